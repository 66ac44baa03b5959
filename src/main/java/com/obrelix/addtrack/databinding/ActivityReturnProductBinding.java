/*
 * Binds the return-product screen's layout, whose root is a LinearLayout, to typed references for
 * its checkbox, AppCompat buttons and image views, dropdown anchor texts, relative layouts, edit
 * texts and toolbar. The inflate methods build the tree from R.layout.activity_return_product and
 * hand the root to bind. bind fetches each required child by id in field order, and the first one
 * it cannot find aborts the whole bind with an exception naming that id. Unlike the other
 * children, main is not looked up but taken from the root itself, so it and getRoot refer to the
 * same object.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

/**
 * One instance per inflated tree. Its final fields stay pointed at that tree's views for as long
 * as the instance lives.
 */
public final class ActivityReturnProductBinding implements ViewBinding {
  /**
   * Same object as main. bind casts the one root view twice and passes it to both constructor
   * parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatButton closeBtn;

  @NonNull
  public final AppCompatImageView dropDownGoDown;

  @NonNull
  public final AppCompatImageView dropDownTypeImg;

  @NonNull
  public final TextView dropdownAnchorGoDown;

  @NonNull
  public final TextView dropdownAnchorType;

  @NonNull
  public final RelativeLayout goDownRL;

  @NonNull
  public final TextView goDownTV;

  /**
   * The root view itself rather than a descendant, so changes made through main apply to the whole
   * layout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final EditText remarkEditText;

  @NonNull
  public final RelativeLayout returnRL;

  @NonNull
  public final EditText returnSerialNoEditText;

  @NonNull
  public final TextView returnTv;

  @NonNull
  public final AppCompatButton submitBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView usedTextView;

  /**
   * Private, so instances only come from bind after the sixteen child lookups have passed their
   * null checks.
   */
  private ActivityReturnProductBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull AppCompatButton closeBtn, @NonNull AppCompatImageView dropDownGoDown,
      @NonNull AppCompatImageView dropDownTypeImg, @NonNull TextView dropdownAnchorGoDown,
      @NonNull TextView dropdownAnchorType, @NonNull RelativeLayout goDownRL,
      @NonNull TextView goDownTV, @NonNull LinearLayout main, @NonNull EditText remarkEditText,
      @NonNull RelativeLayout returnRL, @NonNull EditText returnSerialNoEditText,
      @NonNull TextView returnTv, @NonNull AppCompatButton submitBtn, @NonNull Toolbar toolbar,
      @NonNull TextView usedTextView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.closeBtn = closeBtn;
    this.dropDownGoDown = dropDownGoDown;
    this.dropDownTypeImg = dropDownTypeImg;
    this.dropdownAnchorGoDown = dropdownAnchorGoDown;
    this.dropdownAnchorType = dropdownAnchorType;
    this.goDownRL = goDownRL;
    this.goDownTV = goDownTV;
    this.main = main;
    this.remarkEditText = remarkEditText;
    this.returnRL = returnRL;
    this.returnSerialNoEditText = returnSerialNoEditText;
    this.returnTv = returnTv;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.usedTextView = usedTextView;
  }

  /**
   * Narrows the return type to LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the optional addView below does the attaching, so the root is
    // never added twice.
    View root = inflater.inflate(R.layout.activity_return_product, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pair true with a
    // real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnProductBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // The id is set before each search, so a break leaves it naming the first absent view; later
    // views are not checked at all.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dropDownGoDown;
      AppCompatImageView dropDownGoDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDownGoDown == null) {
        break missingId;
      }

      id = R.id.dropDownTypeImg;
      AppCompatImageView dropDownTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (dropDownTypeImg == null) {
        break missingId;
      }

      id = R.id.dropdownAnchorGoDown;
      TextView dropdownAnchorGoDown = ViewBindings.findChildViewById(rootView, id);
      if (dropdownAnchorGoDown == null) {
        break missingId;
      }

      id = R.id.dropdownAnchorType;
      TextView dropdownAnchorType = ViewBindings.findChildViewById(rootView, id);
      if (dropdownAnchorType == null) {
        break missingId;
      }

      id = R.id.goDownRL;
      RelativeLayout goDownRL = ViewBindings.findChildViewById(rootView, id);
      if (goDownRL == null) {
        break missingId;
      }

      id = R.id.goDownTV;
      TextView goDownTV = ViewBindings.findChildViewById(rootView, id);
      if (goDownTV == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id could not be found
      // that way. The cast also requires the root to be a LinearLayout, or ClassCastException is
      // thrown.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.remarkEditText;
      EditText remarkEditText = ViewBindings.findChildViewById(rootView, id);
      if (remarkEditText == null) {
        break missingId;
      }

      id = R.id.returnRL;
      RelativeLayout returnRL = ViewBindings.findChildViewById(rootView, id);
      if (returnRL == null) {
        break missingId;
      }

      id = R.id.returnSerialNoEditText;
      EditText returnSerialNoEditText = ViewBindings.findChildViewById(rootView, id);
      if (returnSerialNoEditText == null) {
        break missingId;
      }

      id = R.id.returnTv;
      TextView returnTv = ViewBindings.findChildViewById(rootView, id);
      if (returnTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.usedTextView;
      TextView usedTextView = ViewBindings.findChildViewById(rootView, id);
      if (usedTextView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, since several
      // neighbouring parameters share a type and a swap would still compile.
      return new ActivityReturnProductBinding((LinearLayout) rootView, checkBox, closeBtn,
          dropDownGoDown, dropDownTypeImg, dropdownAnchorGoDown, dropdownAnchorType, goDownRL,
          goDownTV, main, remarkEditText, returnRL, returnSerialNoEditText, returnTv, submitBtn,
          toolbar, usedTextView);
    }
    // Resolves the numeric id to its package:type/entry name, so the message identifies the view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled holder is ever returned: either every field is set or this exception
    // propagates to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
