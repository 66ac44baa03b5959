/*
 * Binds the activity_data_collection layout, whose root is a ConstraintLayout, to typed fields for
 * two spinners, two edit texts, two image views, two linear layouts, a button, a text view and a
 * toolbar. inflate creates the tree and passes it to bind. bind resolves each ID below the root
 * and either builds the binding or throws a NullPointerException naming the first ID it could not
 * find. Callers then use the public final fields and place getRoot in the activity.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

/**
 * Holds no state beyond view references, all final and assigned once by the private constructor.
 */
public final class ActivityDataCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields use concrete widget types, so the generic lookups in bind cast to Spinner, EditText and
   * so on; a layout element of another class with a matching ID fails with ClassCastException.
   */
  @NonNull
  public final ImageView addProduct;

  @NonNull
  public final Spinner clientName;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final Spinner product;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final LinearLayout subProductLayout;

  @NonNull
  public final EditText subProductName;

  @NonNull
  public final EditText subProductSl;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView textview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, and only after all eleven lookups returned non-null views.
   */
  private ActivityDataCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addProduct, @NonNull Spinner clientName,
      @NonNull LinearLayout imageLayout, @NonNull Spinner product, @NonNull ImageView productImage,
      @NonNull LinearLayout subProductLayout, @NonNull EditText subProductName,
      @NonNull EditText subProductSl, @NonNull Button submit, @NonNull TextView textview,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addProduct = addProduct;
    this.clientName = clientName;
    this.imageLayout = imageLayout;
    this.product = product;
    this.productImage = productImage;
    this.subProductLayout = subProductLayout;
    this.subProductName = subProductName;
    this.subProductSl = subProductSl;
    this.submit = submit;
    this.textview = textview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ActivityDataCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root bind expects; a
    // given parent still supplies LayoutParams, and the addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_data_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Checks run in field order; with client_name and submit both absent, the message names
    // client_name because the break happens at the first failure.
    missingId: {
      id = R.id.add_product;
      // findChildViewById returns null when rootView is not a ViewGroup, so such a view fails here
      // on add_product.
      ImageView addProduct = ViewBindings.findChildViewById(rootView, id);
      if (addProduct == null) {
        break missingId;
      }

      id = R.id.client_name;
      Spinner clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.product;
      Spinner product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.sub_product_layout;
      LinearLayout subProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (subProductLayout == null) {
        break missingId;
      }

      id = R.id.sub_product_name;
      EditText subProductName = ViewBindings.findChildViewById(rootView, id);
      if (subProductName == null) {
        break missingId;
      }

      id = R.id.sub_product_sl;
      EditText subProductSl = ViewBindings.findChildViewById(rootView, id);
      if (subProductSl == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all lookups succeed; a tree whose root is another
      // ViewGroup throws ClassCastException here.
      return new ActivityDataCollectionBinding((ConstraintLayout) rootView, addProduct, clientName,
          imageLayout, product, productImage, subProductLayout, subProductName, subProductSl,
          submit, textview, toolbar);
    }
    // For example, a layout without submit produces "Missing required view with ID:
    // com.obrelix.addtrack:id/submit".
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting the missing ID here stops an incomplete layout from reaching callers as a binding
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
