/*
 * Gives callers direct, typed references to the twenty-two views the activity_before_work layout
 * must contain, so each view is found once instead of on every use. inflate builds the tree from
 * R.layout.activity_before_work and always hands it to bind; bind can also be called alone on a
 * tree that already exists. bind searches for each required child in a fixed order and builds the
 * object only if every one is found; otherwise it throws, naming the first missing ID. Once built,
 * nothing changes, because every field is final.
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
 * The constructor is private, so bind is the only way to get an instance, and each instance is
 * tied to one view tree.
 */
public final class ActivityBeforeWorkBinding implements ViewBinding {
  /**
   * The top of the tree, which bind requires to be a ConstraintLayout; getRoot hands it out so a
   * caller can attach or show it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind supplies each public field from the tree and never passes null, so the field stays bound
   * to the same view for the life of this object.
   */
  @NonNull
  public final TextView addPhoto1;

  @NonNull
  public final TextView addPhoto2;

  @NonNull
  public final TextView addPhoto3;

  @NonNull
  public final TextView addPhoto4;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardview2;

  @NonNull
  public final CardView cardview3;

  @NonNull
  public final CardView cardview4;

  @NonNull
  public final Guideline guideline;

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
   * The parameter order must match the argument list in bind exactly. Several parameters share a
   * type, such as the four ImageViews, so swapping two of them would still compile but bind the
   * wrong views.
   */
  private ActivityBeforeWorkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addPhoto1,
      @NonNull TextView addPhoto2, @NonNull TextView addPhoto3, @NonNull TextView addPhoto4,
      @NonNull Button btnSkip, @NonNull Button btnSubmit, @NonNull CardView cardView1,
      @NonNull CardView cardview2, @NonNull CardView cardview3, @NonNull CardView cardview4,
      @NonNull Guideline guideline, @NonNull ImageView imgFirst, @NonNull ImageView imgFourth,
      @NonNull ImageView imgSecond, @NonNull ImageView imgThird, @NonNull LinearLayout layoutAfter,
      @NonNull LinearLayout layoutBefore, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutService,
      @NonNull LinearLayout layoutSpare, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addPhoto1 = addPhoto1;
    this.addPhoto2 = addPhoto2;
    this.addPhoto3 = addPhoto3;
    this.addPhoto4 = addPhoto4;
    this.btnSkip = btnSkip;
    this.btnSubmit = btnSubmit;
    this.cardView1 = cardView1;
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
   * Returns the stored root reference that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so by LayoutInflater's rules the layout parameters declared on the root
   * element are not resolved against any container.
   */
  @NonNull
  public static ActivityBeforeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeforeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent; a non-null parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_before_work, parent, false);
    // Attaching is done by hand after inflation; if attachToParent is true while parent is null,
    // this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at construction throws ClassCastException,
   * and that only happens after every lookup has succeeded.
   */
  @NonNull
  public static ActivityBeforeWorkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The lookups run in field order and the first null ends the block. For example, if both
      // btn_skip and toolbar are absent, id still holds R.id.btn_skip at exit, so only that name
      // is reported.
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

      id = R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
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
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_first;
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

      return new ActivityBeforeWorkBinding((ConstraintLayout) rootView, addPhoto1, addPhoto2,
          addPhoto3, addPhoto4, btnSkip, btnSubmit, cardView1, cardview2, cardview3, cardview4,
          guideline, imgFirst, imgFourth, imgSecond, imgThird, layoutAfter, layoutBefore,
          layoutButton, layoutFirst, layoutService, layoutSpare, toolbar);
    }
    // Each step assigns id before its search, so id is the one that failed; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never get a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
