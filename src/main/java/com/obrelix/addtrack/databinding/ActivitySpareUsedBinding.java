/*
 * Gives typed access to the activity_spare_used layout, whose root must be a ConstraintLayout: two
 * buttons, a guideline, five LinearLayouts, a RecyclerView, a TextView and a toolbar. Both inflate
 * overloads inflate the layout and pass its root to bind. bind accepts only a hierarchy that
 * contains every one of those ids and throws NullPointerException naming the first one it cannot
 * find. A returned binding therefore never has a null field.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class ActivitySpareUsedBinding implements ViewBinding {
  /**
   * Returned unchanged by every getRoot call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout layoutAfter;

  @NonNull
  public final LinearLayout layoutBefore;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutService;

  @NonNull
  public final LinearLayout layoutSpare;

  @NonNull
  public final RecyclerView recyclerviewSpare;

  @NonNull
  public final TextView spareTxt;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only through bind, after each view has been found, so no argument here is null.
   */
  private ActivitySpareUsedBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSkip,
      @NonNull Button btnSubmit, @NonNull Guideline guideline, @NonNull LinearLayout layoutAfter,
      @NonNull LinearLayout layoutBefore, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutService, @NonNull LinearLayout layoutSpare,
      @NonNull RecyclerView recyclerviewSpare, @NonNull TextView spareTxt,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnSubmit = btnSubmit;
    this.guideline = guideline;
    this.layoutAfter = layoutAfter;
    this.layoutBefore = layoutBefore;
    this.layoutButton = layoutButton;
    this.layoutService = layoutService;
    this.layoutSpare = layoutSpare;
    this.recyclerviewSpare = recyclerviewSpare;
    this.spareTxt = spareTxt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpareUsedBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout attributes are not turned into layout
    // params and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpareUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning parent instead of the new root. Attachment
    // happens below only when asked for, and a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_spare_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpareUsedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run top to bottom and stop at the first miss, leaving that id in id. If guideline
    // and toolbar are both missing, the message names guideline because it is checked first.
    missingId: {
      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layout_after;
      LinearLayout layoutAfter = ViewBindings.findChildViewById(rootView, id);
      if (layoutAfter == null) {
        break missingId;
      }

      id = R.id.layout_before;
      LinearLayout layoutBefore = ViewBindings.findChildViewById(rootView, id);
      if (layoutBefore == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_service;
      LinearLayout layoutService = ViewBindings.findChildViewById(rootView, id);
      if (layoutService == null) {
        break missingId;
      }

      id = R.id.layout_spare;
      LinearLayout layoutSpare = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpare == null) {
        break missingId;
      }

      id = R.id.recyclerview_spare;
      // Only the RecyclerView itself is bound; no adapter is set here, so it shows nothing until a
      // caller supplies one.
      RecyclerView recyclerviewSpare = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSpare == null) {
        break missingId;
      }

      id = R.id.spareTxt;
      TextView spareTxt = ViewBindings.findChildViewById(rootView, id);
      if (spareTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySpareUsedBinding((ConstraintLayout) rootView, btnSkip, btnSubmit,
          guideline, layoutAfter, layoutBefore, layoutButton, layoutService, layoutSpare,
          recyclerviewSpare, spareTxt, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
