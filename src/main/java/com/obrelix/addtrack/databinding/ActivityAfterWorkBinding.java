/*
 * Gives typed access to the views of the after-work layout: four TextView, CardView and ImageView
 * slots, six LinearLayout sections, a submit Button and a Toolbar. The inflate overloads create
 * the tree from R.layout.activity_after_work and pass its root to bind. bind resolves all twenty
 * views by id in turn and builds the object only after every one is found. Once built, an instance
 * only hands out the same final references, and nothing is shared between instances. A missing
 * view aborts binding with a NullPointerException that names its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class ActivityAfterWorkBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout, since bind casts the view it receives to this type before
   * storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are the XML ids in camel case, so the view with id add_photo1 is stored in
   * addPhoto1 and img_first in imgFirst.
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
   * The image fields are declared in alphabetical order of name, so imgFourth comes before
   * imgSecond and imgThird rather than in numeric order.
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
   * Private, so instances come only from bind. The arguments follow the alphabetical field order,
   * so the images arrive as first, fourth, second, third. Many arguments share a type (four
   * TextViews, four CardViews, four ImageViews, six LinearLayouts), so swapping two of the same
   * type still compiles but stores a view under the wrong name.
   */
  private ActivityAfterWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addPhoto1, @NonNull TextView addPhoto2, @NonNull TextView addPhoto3,
      @NonNull TextView addPhoto4, @NonNull Button btnSubmit, @NonNull CardView cardview1,
      @NonNull CardView cardview2, @NonNull CardView cardview3, @NonNull CardView cardview4,
      @NonNull ImageView imgFirst, @NonNull ImageView imgFourth, @NonNull ImageView imgSecond,
      @NonNull ImageView imgThird, @NonNull LinearLayout layoutAfter,
      @NonNull LinearLayout layoutBefore, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutService,
      @NonNull LinearLayout layoutSpare, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addPhoto1 = addPhoto1;
    this.addPhoto2 = addPhoto2;
    this.addPhoto3 = addPhoto3;
    this.addPhoto4 = addPhoto4;
    this.btnSubmit = btnSubmit;
    this.cardview1 = cardview1;
    this.cardview2 = cardview2;
    this.cardview3 = cardview3;
    this.cardview4 = cardview4;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfterWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no layout params from a container and is left unattached;
    // the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, which bind
    // needs. Attaching is done separately through addView, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_after_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so every instance, however created, passes the same checks
    // in bind.
    return bind(root);
  }

  @NonNull
  public static ActivityAfterWorkBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // The checks follow the same alphabetical order as the fields and stop at the first miss. For
    // example, if img_second and toolbar were both absent, id would hold R.id.img_second when the
    // block is left, so only that view is reported.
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

      // Reached only after all twenty lookups return non-null views, which is what backs the
      // NonNull fields. A root of any other type fails this cast with ClassCastException.
      return new ActivityAfterWorkBinding((ConstraintLayout) rootView, addPhoto1, addPhoto2,
          addPhoto3, addPhoto4, btnSubmit, cardview1, cardview2, cardview3, cardview4, imgFirst,
          imgFourth, imgSecond, imgThird, layoutAfter, layoutBefore, layoutButton, layoutFirst,
          layoutService, layoutSpare, toolbar);
    }
    // The message carries the XML id, not the field name, for instance
    // com.obrelix.addtrack:id/btn_submit rather than btnSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
