/*
 * Inflates or wraps the leave item layout and exposes its LinearLayout root plus eleven child
 * views: ten TextViews and a nested LinearLayout held in the field layout. Both inflate overloads
 * route the root through bind, which resolves the eleven ids one by one and only then calls the
 * private constructor, so every public field of a returned binding is non-null. A root lacking any
 * of these ids fails with a NullPointerException naming the first missing one.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class MyLeaveItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionTV;

  @NonNull
  public final TextView employeeNameTV;

  @NonNull
  public final TextView fromDateTV;

  /**
   * A LinearLayout inside the root, distinct from rootView itself; bind requires it just like the
   * TextViews.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView leaveForTV;

  @NonNull
  public final TextView leaveTypeTV;

  @NonNull
  public final TextView manageRemarksTV;

  @NonNull
  public final TextView manageStatusTV;

  @NonNull
  public final TextView reasonForLeaveTV;

  @NonNull
  public final TextView toDateTV;

  @NonNull
  public final TextView totalDaysTV;

  /**
   * Private so that instances come only from bind, which has already checked each argument.
   */
  private MyLeaveItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView actionTV,
      @NonNull TextView employeeNameTV, @NonNull TextView fromDateTV,
      @NonNull LinearLayout layout, @NonNull TextView leaveForTV, @NonNull TextView leaveTypeTV,
      @NonNull TextView manageRemarksTV, @NonNull TextView manageStatusTV,
      @NonNull TextView reasonForLeaveTV, @NonNull TextView toDateTV,
      @NonNull TextView totalDaysTV) {
    this.rootView = rootView;
    this.actionTV = actionTV;
    this.employeeNameTV = employeeNameTV;
    this.fromDateTV = fromDateTV;
    this.layout = layout;
    this.leaveForTV = leaveForTV;
    this.leaveTypeTV = leaveTypeTV;
    this.manageRemarksTV = manageRemarksTV;
    this.manageStatusTV = manageStatusTV;
    this.reasonForLeaveTV = reasonForLeaveTV;
    this.toDateTV = toDateTV;
    this.totalDaysTV = totalDaysTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLeaveItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root itself and it gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLeaveItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the parent only provides layout params
    // here, and addView below does the attaching, which throws if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.my_leave_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLeaveItemsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order actionTV, employeeNameTV, fromDateTV, layout, leaveForTV,
    // leaveTypeTV, manageRemarksTV, manageStatusTV, reasonForLeaveTV, toDateTV, totalDaysTV; id is
    // set before each, so if fromDateTV and totalDaysTV are both missing the error names
    // fromDateTV and the last eight lookups never run.
    missingId: {
      id = R.id.actionTV;
      TextView actionTV = ViewBindings.findChildViewById(rootView, id);
      if (actionTV == null) {
        break missingId;
      }

      id = R.id.employeeNameTV;
      TextView employeeNameTV = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameTV == null) {
        break missingId;
      }

      id = R.id.fromDateTV;
      TextView fromDateTV = ViewBindings.findChildViewById(rootView, id);
      if (fromDateTV == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.leaveForTV;
      TextView leaveForTV = ViewBindings.findChildViewById(rootView, id);
      if (leaveForTV == null) {
        break missingId;
      }

      id = R.id.leaveTypeTV;
      TextView leaveTypeTV = ViewBindings.findChildViewById(rootView, id);
      if (leaveTypeTV == null) {
        break missingId;
      }

      id = R.id.manageRemarksTV;
      TextView manageRemarksTV = ViewBindings.findChildViewById(rootView, id);
      if (manageRemarksTV == null) {
        break missingId;
      }

      id = R.id.manageStatusTV;
      TextView manageStatusTV = ViewBindings.findChildViewById(rootView, id);
      if (manageStatusTV == null) {
        break missingId;
      }

      id = R.id.reasonForLeaveTV;
      TextView reasonForLeaveTV = ViewBindings.findChildViewById(rootView, id);
      if (reasonForLeaveTV == null) {
        break missingId;
      }

      id = R.id.toDateTV;
      TextView toDateTV = ViewBindings.findChildViewById(rootView, id);
      if (toDateTV == null) {
        break missingId;
      }

      id = R.id.totalDaysTV;
      TextView totalDaysTV = ViewBindings.findChildViewById(rootView, id);
      if (totalDaysTV == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root view is not a LinearLayout.
      return new MyLeaveItemsBinding((LinearLayout) rootView, actionTV, employeeNameTV,
          fromDateTV, layout, leaveForTV, leaveTypeTV, manageRemarksTV, manageStatusTV,
          reasonForLeaveTV, toDateTV, totalDaysTV);
    }
    // Reached only through a break; the resolved name reads like
    // "com.obrelix.addtrack:id/fromDateTV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
