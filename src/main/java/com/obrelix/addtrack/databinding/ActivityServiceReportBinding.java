/*
 * Binds the service report layout, whose root is a ConstraintLayout, to typed references. These
 * cover four photo prompts, four image views, four card views, pending and submit buttons, a
 * guideline, six linear layouts and a toolbar. The inflate methods build the tree from
 * R.layout.activity_service_report and pass it to bind. bind resolves all twenty-two children by
 * id in field order, then either constructs the holder or throws, naming the first id it could not
 * find. The fields are final and fixed to one inflated tree.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

/**
 * A holder with no behaviour beyond the lookups. Its fields point into exactly one view tree, so a
 * new tree needs a new bind.
 */
public final class ActivityServiceReportBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, which is what bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addPhoto1;

  @NonNull
  public final TextView addPhoto2;

  @NonNull
  public final TextView addPhoto3;

  @NonNull
  public final TextView addPhoto4;

  @NonNull
  public final Button btnPending;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cardview1;

  @NonNull
  public final CardView cardview2;

  @NonNull
  public final CardView cardview3;

  @NonNull
  public final CardView cardview4;

  /**
   * Guideline is a View subclass, so it is found and null-checked like any other child.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * The image fields are ordered first, fourth, second, third by name rather than by number. That
   * same order is used in the constructor and in bind.
   */
  @NonNull
  public final ImageView imgFirst;

  @NonNull
  public final ImageView imgFourth;

  @NonNull
  public final ImageView imgSecond;

  @NonNull
  public final ImageView imgThird;

  @NonNull
  public final LinearLayout layoutAfter;

  @NonNull
  public final LinearLayout layoutBefore;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutService;

  @NonNull
  public final LinearLayout layoutSpare;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind after all twenty-two lookups succeeded. The
   * parameter order follows the field order, not the numbering in the names.
   */
  private ActivityServiceReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addPhoto1, @NonNull TextView addPhoto2, @NonNull TextView addPhoto3,
      @NonNull TextView addPhoto4, @NonNull Button btnPending, @NonNull Button btnSubmit,
      @NonNull CardView cardview1, @NonNull CardView cardview2, @NonNull CardView cardview3,
      @NonNull CardView cardview4, @NonNull Guideline guideline, @NonNull ImageView imgFirst,
      @NonNull ImageView imgFourth, @NonNull ImageView imgSecond, @NonNull ImageView imgThird,
      @NonNull LinearLayout layoutAfter, @NonNull LinearLayout layoutBefore,
      @NonNull LinearLayout layoutButton, @NonNull LinearLayout layoutFirst,
      @NonNull LinearLayout layoutService, @NonNull LinearLayout layoutSpare,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addPhoto1 = addPhoto1;
    this.addPhoto2 = addPhoto2;
    this.addPhoto3 = addPhoto3;
    this.addPhoto4 = addPhoto4;
    this.btnPending = btnPending;
    this.btnSubmit = btnSubmit;
    this.cardview1 = cardview1;
    this.cardview2 = cardview2;
    this.cardview3 = cardview3;
    this.cardview4 = cardview4;
    this.guideline = guideline;
    this.imgFirst = imgFirst;
    this.imgFourth = imgFourth;
    this.imgSecond = imgSecond;
    this.imgThird = imgThird;
    this.layoutAfter = layoutAfter;
    this.layoutBefore = layoutBefore;
    this.layoutButton = layoutButton;
    this.layoutFirst = layoutFirst;
    this.layoutService = layoutService;
    this.layoutSpare = layoutSpare;
    this.toolbar = toolbar;
  }

  /**
   * Narrows ViewBinding's View return to ConstraintLayout, so callers can use constraint-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params for it, while false defers
    // attaching to the check below.
    View root = inflater.inflate(R.layout.activity_service_report, parent, false);
    // A null parent with attachToParent true fails here, so attaching requires a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceReportBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // id is overwritten before every search, so when a break jumps out it holds the first missing
    // view. Views after that one are never searched.
    missingId: {
      id = R.id.add_photo1;
      TextView addPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto1 == null) {
        break missingId;
      }

      id = R.id.add_photo2;
      TextView addPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto2 == null) {
        break missingId;
      }

      id = R.id.add_photo3;
      TextView addPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto3 == null) {
        break missingId;
      }

      id = R.id.add_photo4;
      TextView addPhoto4 = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto4 == null) {
        break missingId;
      }

      id = R.id.btn_pending;
      Button btnPending = ViewBindings.findChildViewById(rootView, id);
      if (btnPending == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardview1;
      CardView cardview1 = ViewBindings.findChildViewById(rootView, id);
      if (cardview1 == null) {
        break missingId;
      }

      id = R.id.cardview2;
      CardView cardview2 = ViewBindings.findChildViewById(rootView, id);
      if (cardview2 == null) {
        break missingId;
      }

      id = R.id.cardview3;
      CardView cardview3 = ViewBindings.findChildViewById(rootView, id);
      if (cardview3 == null) {
        break missingId;
      }

      id = R.id.cardview4;
      CardView cardview4 = ViewBindings.findChildViewById(rootView, id);
      if (cardview4 == null) {
        break missingId;
      }

      id = R.id.guideline;
      // findChildViewById returns null for an absent id instead of throwing, and this check
      // converts that null into the named exception below.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_first;
      // Looked up in name order: if both img_fourth and img_second are missing, img_fourth is
      // reported because it is checked first.
      ImageView imgFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgFirst == null) {
        break missingId;
      }

      id = R.id.img_fourth;
      ImageView imgFourth = ViewBindings.findChildViewById(rootView, id);
      if (imgFourth == null) {
        break missingId;
      }

      id = R.id.img_second;
      ImageView imgSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgSecond == null) {
        break missingId;
      }

      id = R.id.img_third;
      ImageView imgThird = ViewBindings.findChildViewById(rootView, id);
      if (imgThird == null) {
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

      id = R.id.layout_first;
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The arguments must line up with the constructor's positions. Many neighbouring parameters
      // share a type, such as the four ImageViews, so a swap would compile but bind the wrong
      // view. The cast also requires a ConstraintLayout root.
      return new ActivityServiceReportBinding((ConstraintLayout) rootView, addPhoto1, addPhoto2,
          addPhoto3, addPhoto4, btnPending, btnSubmit, cardview1, cardview2, cardview3, cardview4,
          guideline, imgFirst, imgFourth, imgSecond, imgThird, layoutAfter, layoutBefore,
          layoutButton, layoutFirst, layoutService, layoutSpare, toolbar);
    }
    // Converts the numeric id to its package:type/entry name, so a missing btn_submit is reported
    // as a name ending in id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throw is the only other exit, a returned holder never has a null public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
