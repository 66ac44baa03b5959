/*
 * Connects the activity_prod_assemble_center layout, rooted at a RelativeLayout, to twenty typed
 * view references. inflate builds the layout and passes its root to bind. bind finds each child by
 * resource id in a fixed order, breaking to a single error path at the first one that is null.
 * Only when all twenty are present does it call the private constructor, which stores them in
 * final fields, so each field of a returned binding is non-null. Callers reach the views through
 * these public fields and the tree itself through getRoot.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class ActivityProdAssembleCenterBinding implements ViewBinding {
  /**
   * getRoot returns this typed as RelativeLayout, narrowing the plain View that ViewBinding
   * declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final LinearLayout bottomLl;

  /**
   * Named from the resource id complain_id, with the snake_case converted to camelCase.
   */
  @NonNull
  public final TextView complainId;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView deleteImgView;

  @NonNull
  public final Button details;

  @NonNull
  public final EditText editTextView;

  @NonNull
  public final TextView employeeNameTv;

  /**
   * The field name layout comes straight from the resource id R.id.layout and is used as it
   * stands.
   */
  @NonNull
  public final LinearLayout layout;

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

  @NonNull
  public final ImageView scannerView;

  @NonNull
  public final TableLayout tableHeadingLayout;

  @NonNull
  public final RecyclerView tableRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and called only from bind once every lookup has succeeded; its twenty view parameters
   * must stay in the same order as the arguments bind passes.
   */
  private ActivityProdAssembleCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addButton, @NonNull LinearLayout bottomLl, @NonNull TextView complainId,
      @NonNull Button confirmButton, @NonNull ImageView deleteImgView, @NonNull Button details,
      @NonNull EditText editTextView, @NonNull TextView employeeNameTv,
      @NonNull LinearLayout layout, @NonNull TextView prodCustomerNameTv,
      @NonNull TextView prodDescTv, @NonNull TextView prodModelNumTv,
      @NonNull TextView prodNameTv, @NonNull TextView prodPartNumTv,
      @NonNull TextView prodPoIdTv, @NonNull TextView prodSerialNumTv,
      @NonNull ImageView scannerView, @NonNull TableLayout tableHeadingLayout,
      @NonNull RecyclerView tableRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.bottomLl = bottomLl;
    this.complainId = complainId;
    this.confirmButton = confirmButton;
    this.deleteImgView = deleteImgView;
    this.details = details;
    this.editTextView = editTextView;
    this.employeeNameTv = employeeNameTv;
    this.layout = layout;
    this.prodCustomerNameTv = prodCustomerNameTv;
    this.prodDescTv = prodDescTv;
    this.prodModelNumTv = prodModelNumTv;
    this.prodNameTv = prodNameTv;
    this.prodPartNumTv = prodPartNumTv;
    this.prodPoIdTv = prodPoIdTv;
    this.prodSerialNumTv = prodSerialNumTv;
    this.scannerView = scannerView;
    this.tableHeadingLayout = tableHeadingLayout;
    this.tableRecyclerView = tableRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProdAssembleCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root with no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent has to be non-null, because parent.addView is called on
   * it.
   */
  @NonNull
  public static ActivityProdAssembleCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the layout's own root; passing parent still
    // lets LayoutInflater size the root's layout params for that parent.
    View root = inflater.inflate(R.layout.activity_prod_assemble_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root view of activity_prod_assemble_center; a root of any other type than
   * RelativeLayout fails at the cast with ClassCastException.
   */
  @NonNull
  public static ActivityProdAssembleCenterBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value, the id of the failed lookup, is still
    // readable on the error path.
    int id;
    // Twenty lookups each break out here on null; reaching the end of the block means all
    // succeeded and the return runs.
    missingId: {
      // Order matters for errors only: the first null lookup in this sequence is the one reported,
      // even if later views are also absent.
      id = R.id.addButton;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.bottomLl;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.complain_id;
      TextView complainId = ViewBindings.findChildViewById(rootView, id);
      if (complainId == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.deleteImgView;
      ImageView deleteImgView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImgView == null) {
        break missingId;
      }

      id = R.id.details;
      Button details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.editTextView;
      EditText editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.employeeNameTv;
      TextView employeeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameTv == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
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

      id = R.id.scannerView;
      ImageView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // Resource ids table_heading_layout and table_recycler_view map to the camelCase fields
      // tableHeadingLayout and tableRecyclerView.
      id = R.id.table_heading_layout;
      TableLayout tableHeadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableHeadingLayout == null) {
        break missingId;
      }

      id = R.id.table_recycler_view;
      RecyclerView tableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tableRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every argument here has passed its null check, so the new binding holds no null view
      // fields.
      return new ActivityProdAssembleCenterBinding((RelativeLayout) rootView, addButton, bottomLl,
          complainId, confirmButton, deleteImgView, details, editTextView, employeeNameTv, layout,
          prodCustomerNameTv, prodDescTv, prodModelNumTv, prodNameTv, prodPartNumTv, prodPoIdTv,
          prodSerialNumTv, scannerView, tableHeadingLayout, tableRecyclerView, toolbar);
    }
    // Example: if scannerView is missing, id holds R.id.scannerView after sixteen successful
    // lookups, and this yields a name such as com.obrelix.addtrack:id/scannerView.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as NullPointerException with the resource name appended, so the
    // failure names the exact id rather than surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
