/*
 * Binds the assemble_card_item layout, whose LinearLayout root holds eight TextViews, two Buttons
 * and a nested LinearLayout. inflate builds the tree, may add it to a parent, and then calls bind.
 * bind resolves all eleven children by id in the order they are declared. It constructs the
 * binding only when every lookup is non-null, and otherwise throws an exception that names the
 * first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class AssembleCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView complainId;

  @NonNull
  public final Button details;

  /**
   * A nested LinearLayout found by the layout id; it is separate from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Button prodAssembleBtn;

  @NonNull
  public final TextView prodCustomerNameTv;

  @NonNull
  public final TextView prodDescTv;

  @NonNull
  public final TextView prodModelNumTv;

  @NonNull
  public final TextView prodNameTv;

  @NonNull
  public final TextView prodPartNumTv;

  @NonNull
  public final TextView prodPoIdTv;

  @NonNull
  public final TextView prodSerialNumTv;

  /**
   * Private, so instances exist only through bind, after all eleven children have been confirmed
   * non-null.
   */
  private AssembleCardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView complainId,
      @NonNull Button details, @NonNull LinearLayout layout, @NonNull Button prodAssembleBtn,
      @NonNull TextView prodCustomerNameTv, @NonNull TextView prodDescTv,
      @NonNull TextView prodModelNumTv, @NonNull TextView prodNameTv,
      @NonNull TextView prodPartNumTv, @NonNull TextView prodPoIdTv,
      @NonNull TextView prodSerialNumTv) {
    this.rootView = rootView;
    this.complainId = complainId;
    this.details = details;
    this.layout = layout;
    this.prodAssembleBtn = prodAssembleBtn;
    this.prodCustomerNameTv = prodCustomerNameTv;
    this.prodDescTv = prodDescTv;
    this.prodModelNumTv = prodModelNumTv;
    this.prodNameTv = prodNameTv;
    this.prodPartNumTv = prodPartNumTv;
    this.prodPoIdTv = prodPoIdTv;
    this.prodSerialNumTv = prodSerialNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout that was passed to bind, not the nested one held in the
    // layout field.
    return rootView;
  }

  @NonNull
  public static AssembleCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The three-argument overload with a parent and attachToParent
    // false instead lets the root's layout params be resolved against that parent while the caller
    // still decides when to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssembleCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so attachToParent true relies on addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.assemble_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssembleCardItemBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Eleven lookups run from complain_id to prodSerialNumTv. If prodNameTv and prodPoIdTv were
      // both missing, the error would name prodNameTv, since bind leaves at the first null and
      // skips the remaining lookups.
      id = R.id.complain_id;
      TextView complainId = ViewBindings.findChildViewById(rootView, id);
      if (complainId == null) {
        break missingId;
      }

      id = R.id.details;
      Button details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The ids are matched by their exact R.id names, such as prodAssembleBtn here, so renaming
      // an id in the layout means changing the matching lookup.
      id = R.id.prodAssembleBtn;
      Button prodAssembleBtn = ViewBindings.findChildViewById(rootView, id);
      if (prodAssembleBtn == null) {
        break missingId;
      }

      id = R.id.prodCustomerNameTv;
      TextView prodCustomerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (prodCustomerNameTv == null) {
        break missingId;
      }

      id = R.id.prodDescTv;
      TextView prodDescTv = ViewBindings.findChildViewById(rootView, id);
      if (prodDescTv == null) {
        break missingId;
      }

      id = R.id.prodModelNumTv;
      TextView prodModelNumTv = ViewBindings.findChildViewById(rootView, id);
      if (prodModelNumTv == null) {
        break missingId;
      }

      id = R.id.prodNameTv;
      TextView prodNameTv = ViewBindings.findChildViewById(rootView, id);
      if (prodNameTv == null) {
        break missingId;
      }

      id = R.id.prodPartNumTv;
      TextView prodPartNumTv = ViewBindings.findChildViewById(rootView, id);
      if (prodPartNumTv == null) {
        break missingId;
      }

      id = R.id.prodPoIdTv;
      TextView prodPoIdTv = ViewBindings.findChildViewById(rootView, id);
      if (prodPoIdTv == null) {
        break missingId;
      }

      id = R.id.prodSerialNumTv;
      TextView prodSerialNumTv = ViewBindings.findChildViewById(rootView, id);
      if (prodSerialNumTv == null) {
        break missingId;
      }

      // Runs only when all eleven views were found. The cast assumes the root of
      // assemble_card_item is a LinearLayout.
      return new AssembleCardItemBinding((LinearLayout) rootView, complainId, details, layout,
          prodAssembleBtn, prodCustomerNameTv, prodDescTv, prodModelNumTv, prodNameTv,
          prodPartNumTv, prodPoIdTv, prodSerialNumTv);
    }
    // Converts the first missing id into its package:type/entry name, so the message identifies
    // which of the eleven views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
