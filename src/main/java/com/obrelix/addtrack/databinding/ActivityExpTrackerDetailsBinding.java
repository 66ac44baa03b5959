/*
 * Gives typed access to the activity_exp_tracker_details layout: a LinearLayout root holding a
 * Toolbar, several EditTexts, TextViews and ImageViews, a CheckBox and a submit Button. inflate
 * builds the tree and passes it to bind. bind resolves all fourteen views by id and throws at the
 * first one it cannot find. Every public field is final and set once by the private constructor,
 * so a binding that exists always has every view in place.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class ActivityExpTrackerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView billImage;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final CheckBox complete;

  @NonNull
  public final EditText da;

  @NonNull
  public final EditText expensesDate;

  @NonNull
  public final ImageView expensesIcon;

  @NonNull
  public final EditText ha;

  @NonNull
  public final EditText mp;

  @NonNull
  public final ImageView otherImage;

  @NonNull
  public final TextView serviceType;

  @NonNull
  public final Button submit;

  @NonNull
  public final EditText ta;

  @NonNull
  public final TextView ticketNo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the root and the fourteen views in field order. Only bind calls it, and only after every
   * lookup has succeeded, so no field is ever null.
   */
  private ActivityExpTrackerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView billImage, @NonNull TextView clientName, @NonNull CheckBox complete,
      @NonNull EditText da, @NonNull EditText expensesDate, @NonNull ImageView expensesIcon,
      @NonNull EditText ha, @NonNull EditText mp, @NonNull ImageView otherImage,
      @NonNull TextView serviceType, @NonNull Button submit, @NonNull EditText ta,
      @NonNull TextView ticketNo, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.billImage = billImage;
    this.clientName = clientName;
    this.complete = complete;
    this.da = da;
    this.expensesDate = expensesDate;
    this.expensesIcon = expensesIcon;
    this.ha = ha;
    this.mp = mp;
    this.otherImage = otherImage;
    this.serviceType = serviceType;
    this.submit = submit;
    this.ta = ta;
    this.ticketNo = ticketNo;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same LinearLayout instance on each call, which is the root of the inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent layout params and is not attached anywhere.
   */
  @NonNull
  public static ActivityExpTrackerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpTrackerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the parent shape the layout params without
    // adding the root twice. The addView below requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_exp_tracker_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpTrackerDetailsBinding bind(@NonNull View rootView) {
    // This is assigned only on a break path. The return at the end of the block means the code
    // after it runs only when some lookup failed.
    int id;
    // Lookups follow the alphabetical order of the field names, and the block is left at the first
    // view that is absent. For example, with both ticket_no and toolbar missing, only ticket_no is
    // named.
    missingId: {
      // findChildViewById returns a generic type that is cast on assignment. A view with this id
      // but of another class fails with ClassCastException rather than the missing-view error.
      ImageView billImage = ViewBindings.findChildViewById(rootView, R.id.bill_image);
      if (billImage == null) {
        id = R.id.bill_image;
        break missingId;
      }

      TextView clientName = ViewBindings.findChildViewById(rootView, R.id.client_name);
      if (clientName == null) {
        id = R.id.client_name;
        break missingId;
      }

      CheckBox complete = ViewBindings.findChildViewById(rootView, R.id.complete);
      if (complete == null) {
        id = R.id.complete;
        break missingId;
      }

      EditText da = ViewBindings.findChildViewById(rootView, R.id.da);
      if (da == null) {
        id = R.id.da;
        break missingId;
      }

      EditText expensesDate = ViewBindings.findChildViewById(rootView, R.id.expenses_date);
      if (expensesDate == null) {
        id = R.id.expenses_date;
        break missingId;
      }

      ImageView expensesIcon = ViewBindings.findChildViewById(rootView, R.id.expenses_icon);
      if (expensesIcon == null) {
        id = R.id.expenses_icon;
        break missingId;
      }

      EditText ha = ViewBindings.findChildViewById(rootView, R.id.ha);
      if (ha == null) {
        id = R.id.ha;
        break missingId;
      }

      EditText mp = ViewBindings.findChildViewById(rootView, R.id.mp);
      if (mp == null) {
        id = R.id.mp;
        break missingId;
      }

      ImageView otherImage = ViewBindings.findChildViewById(rootView, R.id.other_image);
      if (otherImage == null) {
        id = R.id.other_image;
        break missingId;
      }

      TextView serviceType = ViewBindings.findChildViewById(rootView, R.id.service_type);
      if (serviceType == null) {
        id = R.id.service_type;
        break missingId;
      }

      Button submit = ViewBindings.findChildViewById(rootView, R.id.submit);
      if (submit == null) {
        id = R.id.submit;
        break missingId;
      }

      EditText ta = ViewBindings.findChildViewById(rootView, R.id.ta);
      if (ta == null) {
        id = R.id.ta;
        break missingId;
      }

      TextView ticketNo = ViewBindings.findChildViewById(rootView, R.id.ticket_no);
      if (ticketNo == null) {
        id = R.id.ticket_no;
        break missingId;
      }

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      // The root is cast to LinearLayout. A layout whose top element is of another type fails here
      // with ClassCastException, after all lookups have passed.
      return new ActivityExpTrackerDetailsBinding((LinearLayout) rootView, billImage, clientName,
          complete, da, expensesDate, expensesIcon, ha, mp, otherImage, serviceType, submit, ta,
          ticketNo, toolbar);
    }
    // The resource name has the package:type/entry form, so a missing submit button gives a
    // message ending in id/submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
