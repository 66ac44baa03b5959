/*
 * Binds the activity_visit_plan_update layout, whose ConstraintLayout root holds a card, two
 * FrameLayouts, a toolbar and four text views. inflate creates the tree and, if asked, adds it to
 * a parent before delegating to bind. bind fetches the eight children by id one after another and
 * builds the binding only when every lookup succeeds; otherwise it throws an exception naming the
 * first missing id.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class ActivityVisitPlanUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * fabIn and fabOut share the FrameLayout type but come from the distinct ids fab_in and fab_out,
   * so swapping the ids in bind would swap the fields silently without any error.
   */
  @NonNull
  public final FrameLayout fabIn;

  @NonNull
  public final FrameLayout fabOut;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtClientName;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtPriority;

  @NonNull
  public final TextView txtPurpose;

  /**
   * Private, so instances can only be created by bind after it has checked all eight views.
   */
  private ActivityVisitPlanUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull FrameLayout fabIn, @NonNull FrameLayout fabOut,
      @NonNull Toolbar toolbar, @NonNull TextView txtClientName, @NonNull TextView txtDate,
      @NonNull TextView txtPriority, @NonNull TextView txtPurpose) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fabIn = fabIn;
    this.fabOut = fabOut;
    this.toolbar = toolbar;
    this.txtClientName = txtClientName;
    this.txtDate = txtDate;
    this.txtPriority = txtPriority;
    this.txtPurpose = txtPurpose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitPlanUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is built without attaching and with its own layout params left
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitPlanUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater never attaches, attachToParent true relies on addView with a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_visit_plan_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitPlanUpdateBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups go from cardView through to txtPurpose. A layout that lacks both txt_date and
      // txt_purpose reports only txt_date, since bind stops at the first null.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fab_in;
      FrameLayout fabIn = ViewBindings.findChildViewById(rootView, id);
      if (fabIn == null) {
        break missingId;
      }

      id = R.id.fab_out;
      FrameLayout fabOut = ViewBindings.findChildViewById(rootView, id);
      if (fabOut == null) {
        break missingId;
      }

      // The search is confined to views beneath rootView, so the toolbar id reused by other
      // layouts resolves to this layout's own toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_client_name;
      TextView txtClientName = ViewBindings.findChildViewById(rootView, id);
      if (txtClientName == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_priority;
      TextView txtPriority = ViewBindings.findChildViewById(rootView, id);
      if (txtPriority == null) {
        break missingId;
      }

      id = R.id.txt_purpose;
      TextView txtPurpose = ViewBindings.findChildViewById(rootView, id);
      if (txtPurpose == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout, or this cast throws even though all eight
      // children were found.
      return new ActivityVisitPlanUpdateBinding((ConstraintLayout) rootView, cardView, fabIn,
          fabOut, toolbar, txtClientName, txtDate, txtPriority, txtPurpose);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
