/*
 * Gives typed access to the activity_expenses_tracker layout, whose LinearLayout root holds
 * twenty-one required views. These are EditTexts paired with Material TextInputLayouts, TextViews,
 * a Spinner, an ImageView, a RecyclerView, a submit Button and a Toolbar. inflate builds the tree
 * and hands it to bind. bind checks each id in turn and builds the binding through the private
 * constructor only when all are present. Because every field is final and non-null, code holding a
 * binding can read any view without null checks.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityExpensesTrackerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final ImageView billImage;

  /**
   * Each EditText and its TextInputLayout, such as daExp and daInputLayout, are bound as separate
   * fields by separate ids. Nothing here checks that one sits inside the other, and both must
   * exist in the layout.
   */
  @NonNull
  public final EditText daExp;

  @NonNull
  public final TextInputLayout daInputLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final RecyclerView expensesRecyclerview;

  @NonNull
  public final EditText haExp;

  @NonNull
  public final TextInputLayout haInputLayout;

  @NonNull
  public final EditText localExp;

  @NonNull
  public final TextInputLayout localInputLayout;

  @NonNull
  public final Spinner locationType;

  @NonNull
  public final EditText mpExp;

  @NonNull
  public final EditText otherExp;

  @NonNull
  public final EditText otherExpRemark;

  @NonNull
  public final TextInputLayout otherInputLayout;

  @NonNull
  public final TextInputLayout remarkInputLayout;

  @NonNull
  public final TextView rest;

  @NonNull
  public final Button submit;

  @NonNull
  public final EditText taExp;

  @NonNull
  public final TextInputLayout taInputLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the alphabetical field order used by bind. Adding a view means changing the
   * fields, this signature, the lookups and the call in bind together.
   */
  private ActivityExpensesTrackerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balance, @NonNull ImageView billImage, @NonNull EditText daExp,
      @NonNull TextInputLayout daInputLayout, @NonNull TextView date,
      @NonNull RecyclerView expensesRecyclerview, @NonNull EditText haExp,
      @NonNull TextInputLayout haInputLayout, @NonNull EditText localExp,
      @NonNull TextInputLayout localInputLayout, @NonNull Spinner locationType,
      @NonNull EditText mpExp, @NonNull EditText otherExp, @NonNull EditText otherExpRemark,
      @NonNull TextInputLayout otherInputLayout, @NonNull TextInputLayout remarkInputLayout,
      @NonNull TextView rest, @NonNull Button submit, @NonNull EditText taExp,
      @NonNull TextInputLayout taInputLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.balance = balance;
    this.billImage = billImage;
    this.daExp = daExp;
    this.daInputLayout = daInputLayout;
    this.date = date;
    this.expensesRecyclerview = expensesRecyclerview;
    this.haExp = haExp;
    this.haInputLayout = haInputLayout;
    this.localExp = localExp;
    this.localInputLayout = localInputLayout;
    this.locationType = locationType;
    this.mpExp = mpExp;
    this.otherExp = otherExp;
    this.otherExpRemark = otherExpRemark;
    this.otherInputLayout = otherInputLayout;
    this.remarkInputLayout = remarkInputLayout;
    this.rest = rest;
    this.submit = submit;
    this.taExp = taExp;
    this.taInputLayout = taInputLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the LinearLayout root, the same instance on each call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached and without parent layout params.
   */
  @NonNull
  public static ActivityExpensesTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpensesTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does that on request. A null parent is valid
    // only with attachToParent false, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_expenses_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpensesTrackerBinding bind(@NonNull View rootView) {
    // This is set only just before a break. When every view is found, the return inside the block
    // skips the code that reads it.
    int id;
    // The twenty-one lookups run in alphabetical field order and stop at the first miss. If both
    // other_input_layout and remark_input_layout were absent, only other_input_layout would be
    // reported.
    missingId: {
      // The generic result is cast on assignment, so a view with this id but of the wrong class
      // throws ClassCastException instead of the missing-view error.
      TextView balance = ViewBindings.findChildViewById(rootView, R.id.balance);
      if (balance == null) {
        id = R.id.balance;
        break missingId;
      }

      ImageView billImage = ViewBindings.findChildViewById(rootView, R.id.bill_image);
      if (billImage == null) {
        id = R.id.bill_image;
        break missingId;
      }

      EditText daExp = ViewBindings.findChildViewById(rootView, R.id.da_exp);
      if (daExp == null) {
        id = R.id.da_exp;
        break missingId;
      }

      TextInputLayout daInputLayout = ViewBindings.findChildViewById(rootView, R.id.da_input_layout);
      if (daInputLayout == null) {
        id = R.id.da_input_layout;
        break missingId;
      }

      TextView date = ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        id = R.id.date;
        break missingId;
      }

      RecyclerView expensesRecyclerview = ViewBindings.findChildViewById(rootView, R.id.expenses_recyclerview);
      if (expensesRecyclerview == null) {
        id = R.id.expenses_recyclerview;
        break missingId;
      }

      EditText haExp = ViewBindings.findChildViewById(rootView, R.id.ha_exp);
      if (haExp == null) {
        id = R.id.ha_exp;
        break missingId;
      }

      TextInputLayout haInputLayout = ViewBindings.findChildViewById(rootView, R.id.ha_input_layout);
      if (haInputLayout == null) {
        id = R.id.ha_input_layout;
        break missingId;
      }

      EditText localExp = ViewBindings.findChildViewById(rootView, R.id.local_exp);
      if (localExp == null) {
        id = R.id.local_exp;
        break missingId;
      }

      TextInputLayout localInputLayout = ViewBindings.findChildViewById(rootView, R.id.local_input_layout);
      if (localInputLayout == null) {
        id = R.id.local_input_layout;
        break missingId;
      }

      // The Spinner is found by id like the other views; nothing here sets its entries or
      // selection.
      Spinner locationType = ViewBindings.findChildViewById(rootView, R.id.location_type);
      if (locationType == null) {
        id = R.id.location_type;
        break missingId;
      }

      EditText mpExp = ViewBindings.findChildViewById(rootView, R.id.mp_exp);
      if (mpExp == null) {
        id = R.id.mp_exp;
        break missingId;
      }

      EditText otherExp = ViewBindings.findChildViewById(rootView, R.id.other_exp);
      if (otherExp == null) {
        id = R.id.other_exp;
        break missingId;
      }

      EditText otherExpRemark = ViewBindings.findChildViewById(rootView, R.id.other_exp_remark);
      if (otherExpRemark == null) {
        id = R.id.other_exp_remark;
        break missingId;
      }

      TextInputLayout otherInputLayout = ViewBindings.findChildViewById(rootView, R.id.other_input_layout);
      if (otherInputLayout == null) {
        id = R.id.other_input_layout;
        break missingId;
      }

      TextInputLayout remarkInputLayout = ViewBindings.findChildViewById(rootView, R.id.remark_input_layout);
      if (remarkInputLayout == null) {
        id = R.id.remark_input_layout;
        break missingId;
      }

      TextView rest = ViewBindings.findChildViewById(rootView, R.id.rest);
      if (rest == null) {
        id = R.id.rest;
        break missingId;
      }

      Button submit = ViewBindings.findChildViewById(rootView, R.id.submit);
      if (submit == null) {
        id = R.id.submit;
        break missingId;
      }

      EditText taExp = ViewBindings.findChildViewById(rootView, R.id.ta_exp);
      if (taExp == null) {
        id = R.id.ta_exp;
        break missingId;
      }

      TextInputLayout taInputLayout = ViewBindings.findChildViewById(rootView, R.id.ta_input_layout);
      if (taInputLayout == null) {
        id = R.id.ta_input_layout;
        break missingId;
      }

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or a ClassCastException
      // follows even when every child was found.
      return new ActivityExpensesTrackerBinding((LinearLayout) rootView, balance, billImage, daExp,
          daInputLayout, date, expensesRecyclerview, haExp, haInputLayout, localExp, localInputLayout,
          locationType, mpExp, otherExp, otherExpRemark, otherInputLayout, remarkInputLayout, rest,
          submit, taExp, taInputLayout, toolbar);
    }
    // getResourceName yields package:type/entry, so a missing remark_input_layout gives a message
    // ending in id/remark_input_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
