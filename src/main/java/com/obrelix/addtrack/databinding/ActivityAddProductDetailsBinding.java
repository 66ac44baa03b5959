/*
 * Holds typed references to the views of the add product details layout, so callers do not have to
 * look them up by id again. Either inflate method builds the view tree from
 * R.layout.activity_add_product_details and hands its root to bind. bind finds each of thirteen
 * child views by id and builds the object only when all of them exist. The fields never change
 * after construction, and instances share no state. A missing view ends binding with a
 * NullPointerException rather than a partly filled object.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class ActivityAddProductDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the view it receives to LinearLayoutCompat, so getRoot
   * can return that narrower type without callers casting.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each field name matches its XML id exactly, including the capital letter in AddToolbar, as the
   * lookups in bind show.
   */
  @NonNull
  public final Toolbar AddToolbar;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final LinearLayout goDownType;

  @NonNull
  public final LinearLayout linearReturnSlNoEditText;

  @NonNull
  public final LinearLayout linearUsedSlNoText;

  @NonNull
  public final EditText remarkTextView;

  @NonNull
  public final EditText returnSlNoEditTextView;

  @NonNull
  public final LinearLayout returnType;

  @NonNull
  public final Spinner spinnerGoDown;

  @NonNull
  public final Spinner spinnerReturnType;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText usedSlNoTextView;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the
   * arguments is null. The argument order must match the call in bind. Several arguments share a
   * type (four LinearLayouts, three EditTexts, two Spinners, two Buttons), so a swap would still
   * compile but bind the wrong view.
   */
  private ActivityAddProductDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Toolbar AddToolbar, @NonNull CheckBox checkBox, @NonNull Button closeButton,
      @NonNull LinearLayout goDownType, @NonNull LinearLayout linearReturnSlNoEditText,
      @NonNull LinearLayout linearUsedSlNoText, @NonNull EditText remarkTextView,
      @NonNull EditText returnSlNoEditTextView, @NonNull LinearLayout returnType,
      @NonNull Spinner spinnerGoDown, @NonNull Spinner spinnerReturnType,
      @NonNull Button submitButton, @NonNull EditText usedSlNoTextView) {
    this.rootView = rootView;
    this.AddToolbar = AddToolbar;
    this.checkBox = checkBox;
    this.closeButton = closeButton;
    this.goDownType = goDownType;
    this.linearReturnSlNoEditText = linearReturnSlNoEditText;
    this.linearUsedSlNoText = linearUsedSlNoText;
    this.remarkTextView = remarkTextView;
    this.returnSlNoEditTextView = returnSlNoEditTextView;
    this.returnType = returnType;
    this.spinnerGoDown = spinnerGoDown;
    this.spinnerReturnType = spinnerReturnType;
    this.submitButton = submitButton;
    this.usedSlNoTextView = usedSlNoTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachment is requested, so inflate returns the layout's own
    // top view rather than the parent, and the parent still supplies layout params. When
    // attachToParent is true the parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_add_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProductDetailsBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If both checkBox and submitButton
    // were absent, the exception would name only checkBox, since it is checked first.
    missingId: {
      id = R.id.AddToolbar;
      Toolbar AddToolbar = ViewBindings.findChildViewById(rootView, id);
      if (AddToolbar == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.goDownType;
      LinearLayout goDownType = ViewBindings.findChildViewById(rootView, id);
      if (goDownType == null) {
        break missingId;
      }

      id = R.id.linearReturnSlNoEditText;
      LinearLayout linearReturnSlNoEditText = ViewBindings.findChildViewById(rootView, id);
      if (linearReturnSlNoEditText == null) {
        break missingId;
      }

      id = R.id.linearUsedSlNoText;
      LinearLayout linearUsedSlNoText = ViewBindings.findChildViewById(rootView, id);
      if (linearUsedSlNoText == null) {
        break missingId;
      }

      id = R.id.remarkTextView;
      EditText remarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (remarkTextView == null) {
        break missingId;
      }

      id = R.id.returnSlNoEditTextView;
      EditText returnSlNoEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (returnSlNoEditTextView == null) {
        break missingId;
      }

      id = R.id.returnType;
      LinearLayout returnType = ViewBindings.findChildViewById(rootView, id);
      if (returnType == null) {
        break missingId;
      }

      id = R.id.spinnerGoDown;
      Spinner spinnerGoDown = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGoDown == null) {
        break missingId;
      }

      id = R.id.spinnerReturnType;
      Spinner spinnerReturnType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReturnType == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.usedSlNoTextView;
      EditText usedSlNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (usedSlNoTextView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups return a view, which is what backs the NonNull
      // fields. The cast throws ClassCastException if the view passed to bind is not a
      // LinearLayoutCompat.
      return new ActivityAddProductDetailsBinding((LinearLayoutCompat) rootView, AddToolbar,
          checkBox, closeButton, goDownType, linearReturnSlNoEditText, linearUsedSlNoText,
          remarkTextView, returnSlNoEditTextView, returnType, spinnerGoDown, spinnerReturnType,
          submitButton, usedSlNoTextView);
    }
    // The name has the form package:type/entry, for instance com.obrelix.addtrack:id/checkBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
