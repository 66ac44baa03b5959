/*
 * Holds typed references to eight child views of the activity_view_product_details layout, plus
 * its LinearLayoutCompat root. Either inflate overload builds the view tree, optionally adds it to
 * a parent, and hands it to bind. bind looks up each child by id in a fixed order and either
 * constructs the binding from all of them or throws an exception naming the first id it could not
 * find. All fields are final, so a binding stays tied to the one tree it was bound from.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class ActivityViewProductDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout Linear;

  @NonNull
  public final Toolbar ProductToolbar;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView serialRecyclerView;

  @NonNull
  public final SearchView simpleSearchView;

  @NonNull
  public final Button viewButton;

  /**
   * Private, so every instance comes from bind, where each argument has already been checked for
   * null.
   */
  private ActivityViewProductDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout Linear, @NonNull Toolbar ProductToolbar,
      @NonNull ImageView iconImage, @NonNull ProgressBar progressbar,
      @NonNull ImageView searchIcon, @NonNull RecyclerView serialRecyclerView,
      @NonNull SearchView simpleSearchView, @NonNull Button viewButton) {
    this.rootView = rootView;
    this.Linear = Linear;
    this.ProductToolbar = ProductToolbar;
    this.iconImage = iconImage;
    this.progressbar = progressbar;
    this.searchIcon = searchIcon;
    this.serialRecyclerView = serialRecyclerView;
    this.simpleSearchView = simpleSearchView;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same view that bind cast to LinearLayoutCompat; the child fields were all found
    // beneath this view.
    return rootView;
  }

  @NonNull
  public static ActivityViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's own layout_ attributes get no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a parent supply layout params without adding the view; the explicit
    // addView then depends on parent being non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_view_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewProductDetailsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The lookups run in the order written. If both Linear and viewButton were absent, only the
      // id of Linear would be reported, because the block is left at the first null.
      id = R.id.Linear;
      LinearLayout Linear = ViewBindings.findChildViewById(rootView, id);
      if (Linear == null) {
        break missingId;
      }

      id = R.id.ProductToolbar;
      Toolbar ProductToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ProductToolbar == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.serial_recycler_view;
      RecyclerView serialRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serialRecyclerView == null) {
        break missingId;
      }

      id = R.id.simpleSearchView;
      SearchView simpleSearchView = ViewBindings.findChildViewById(rootView, id);
      if (simpleSearchView == null) {
        break missingId;
      }

      id = R.id.viewButton;
      Button viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The cast requires the root of the
      // inflated layout to be a LinearLayoutCompat.
      return new ActivityViewProductDetailsBinding((LinearLayoutCompat) rootView, Linear,
          ProductToolbar, iconImage, progressbar, searchIcon, serialRecyclerView, simpleSearchView,
          viewButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
