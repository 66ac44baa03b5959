/*
 * Collects typed references to the views of the activity_spare_demand layout, whose root must be a
 * ConstraintLayout: four TextViews, four ImageViews, four CardViews, an EditText, three buttons,
 * six LinearLayouts, a guideline and a toolbar. The inflate overloads inflate the layout and pass
 * its root to bind, and bind can also wrap a view inflated elsewhere. bind looks up each view in
 * turn and throws on the first one missing. Otherwise it passes all of them to the private
 * constructor, so every field of a returned binding is non-null.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivitySpareDemandBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and every other public view field is final and set once from what bind found. Each keeps
   * pointing at the view present at bind time, even if the hierarchy changes later.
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
  public final CardView cardview1;

  @NonNull
  public final CardView cardview2;

  @NonNull
  public final CardView cardview3;

  @NonNull
  public final CardView cardview4;

  @NonNull
  public final EditText enterRemarkEt;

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

  @NonNull
  public final Button viewRemarksBtn;

  private ActivitySpareDemandBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addPhoto1, @NonNull TextView addPhoto2, @NonNull TextView addPhoto3,
      @NonNull TextView addPhoto4, @NonNull Button btnSkip, @NonNull Button btnSubmit,
      @NonNull CardView cardview1, @NonNull CardView cardview2, @NonNull CardView cardview3,
      @NonNull CardView cardview4, @NonNull EditText enterRemarkEt, @NonNull Guideline guideline,
      @NonNull ImageView imgFirst, @NonNull ImageView imgFourth, @NonNull ImageView imgSecond,
      @NonNull ImageView imgThird, @NonNull LinearLayout layoutAfter,
      @NonNull LinearLayout layoutBefore, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutService,
      @NonNull LinearLayout layoutSpare, @NonNull Toolbar toolbar, @NonNull Button viewRemarksBtn) {
    this.rootView = rootView;
    this.addPhoto1 = addPhoto1;
    this.addPhoto2 = addPhoto2;
    this.addPhoto3 = addPhoto3;
    this.addPhoto4 = addPhoto4;
    this.btnSkip = btnSkip;
    this.btnSubmit = btnSubmit;
    this.cardview1 = cardview1;
    this.cardview2 = cardview2;
    this.cardview3 = cardview3;
    this.cardview4 = cardview4;
    this.enterRemarkEt = enterRemarkEt;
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
    this.viewRemarksBtn = viewRemarksBtn;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers get
   * layout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpareDemandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root element's layout attributes have no parent to be resolved
    // against, so LayoutInflater drops its layout params, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpareDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the inflated root rather than
    // parent; parent is still passed so the root's layout params are built for it. Attaching, when
    // asked, is done by the separate addView call.
    View root = inflater.inflate(R.layout.activity_spare_demand, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpareDemandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before searching, so a failed lookup leaves its own id in id for the
    // message below. Lookups run in the fixed order shown, so only the first missing view is
    // reported: with both btn_skip and toolbar absent, the message names btn_skip.
    missingId: {
      id = R.id.add_photo1;
      // findChildViewById searches rootView's descendants, not rootView itself. The result is
      // assigned to the declared widget type, so a view with this id but an incompatible class
      // fails with ClassCastException.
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

      id = R.id.enterRemarkEt;
      EditText enterRemarkEt = ViewBindings.findChildViewById(rootView, id);
      if (enterRemarkEt == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a view in the hierarchy too, so it is looked up and required like the
      // visible widgets.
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

      id = R.id.viewRemarksBtn;
      Button viewRemarksBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewRemarksBtn == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivitySpareDemandBinding((ConstraintLayout) rootView, addPhoto1, addPhoto2,
          addPhoto3, addPhoto4, btnSkip, btnSubmit, cardview1, cardview2, cardview3, cardview4,
          enterRemarkEt, guideline, imgFirst, imgFourth, imgSecond, imgThird, layoutAfter,
          layoutBefore, layoutButton, layoutFirst, layoutService, layoutSpare, toolbar,
          viewRemarksBtn);
    }
    // The resource name comes in package:type/name form, for example
    // "com.obrelix.addtrack:id/btn_skip".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to handle a layout that lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
