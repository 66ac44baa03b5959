/*
 * Connects the activity_product_assemble layout, rooted at a LinearLayoutCompat, to eleven typed
 * view references. inflate builds the tree and passes the root to bind. bind looks up each view by
 * resource id, stopping at the first null with an exception that names the id. Only a complete set
 * of lookups reaches the private constructor, so every field of a returned binding is non-null.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class ActivityProductAssembleBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it as LinearLayoutCompat rather than plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The capitalised field name matches the resource id R.id.SearchIcon exactly.
   */
  @NonNull
  public final ImageView SearchIcon;

  @NonNull
  public final Toolbar addToolbar;

  /**
   * Typed as AppCompatImageView, while SearchIcon is a plain ImageView, because each field takes
   * the view class that bind looks it up as.
   */
  @NonNull
  public final AppCompatImageView dropDownTypeImg;

  @NonNull
  public final TextView dropdownAnchorType;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView poidRV;

  @NonNull
  public final TextView productAssembleCounterTv;

  @NonNull
  public final RecyclerView productAssembleRV;

  @NonNull
  public final SearchView simpleSearchView;

  @NonNull
  public final RelativeLayout yearRL;

  @NonNull
  public final TextView yearTv;

  /**
   * Reached only from bind after all eleven views are found; parameter order must match the call
   * that ends bind.
   */
  private ActivityProductAssembleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView SearchIcon, @NonNull Toolbar addToolbar,
      @NonNull AppCompatImageView dropDownTypeImg, @NonNull TextView dropdownAnchorType,
      @NonNull LinearLayout linear, @NonNull RecyclerView poidRV,
      @NonNull TextView productAssembleCounterTv, @NonNull RecyclerView productAssembleRV,
      @NonNull SearchView simpleSearchView, @NonNull RelativeLayout yearRL,
      @NonNull TextView yearTv) {
    this.rootView = rootView;
    this.SearchIcon = SearchIcon;
    this.addToolbar = addToolbar;
    this.dropDownTypeImg = dropDownTypeImg;
    this.dropdownAnchorType = dropdownAnchorType;
    this.linear = linear;
    this.poidRV = poidRV;
    this.productAssembleCounterTv = productAssembleCounterTv;
    this.productAssembleRV = productAssembleRV;
    this.simpleSearchView = simpleSearchView;
    this.yearRL = yearRL;
    this.yearTv = yearTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductAssembleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false yield a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since the root is added with parent.addView.
   */
  @NonNull
  public static ActivityProductAssembleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind needs, while the
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_product_assemble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root; a non-LinearLayoutCompat root fails the cast with
   * ClassCastException.
   */
  @NonNull
  public static ActivityProductAssembleBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the error path can name the view that was missing.
    int id;
    // Each null lookup breaks to the throw below; only a full pass reaches the return.
    missingId: {
      // Lookups stop at the first missing view in this order, so if yearTv is the only one absent,
      // all ten earlier lookups succeed first and yearTv is reported.
      id = R.id.SearchIcon;
      ImageView SearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (SearchIcon == null) {
        break missingId;
      }

      id = R.id.addToolbar;
      Toolbar addToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addToolbar == null) {
        break missingId;
      }

      id = R.id.dropDownTypeImg;
      AppCompatImageView dropDownTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (dropDownTypeImg == null) {
        break missingId;
      }

      id = R.id.dropdownAnchorType;
      TextView dropdownAnchorType = ViewBindings.findChildViewById(rootView, id);
      if (dropdownAnchorType == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.poidRV;
      RecyclerView poidRV = ViewBindings.findChildViewById(rootView, id);
      if (poidRV == null) {
        break missingId;
      }

      id = R.id.productAssembleCounterTv;
      TextView productAssembleCounterTv = ViewBindings.findChildViewById(rootView, id);
      if (productAssembleCounterTv == null) {
        break missingId;
      }

      id = R.id.productAssembleRV;
      RecyclerView productAssembleRV = ViewBindings.findChildViewById(rootView, id);
      if (productAssembleRV == null) {
        break missingId;
      }

      id = R.id.simpleSearchView;
      SearchView simpleSearchView = ViewBindings.findChildViewById(rootView, id);
      if (simpleSearchView == null) {
        break missingId;
      }

      id = R.id.yearRL;
      RelativeLayout yearRL = ViewBindings.findChildViewById(rootView, id);
      if (yearRL == null) {
        break missingId;
      }

      id = R.id.yearTv;
      TextView yearTv = ViewBindings.findChildViewById(rootView, id);
      if (yearTv == null) {
        break missingId;
      }

      // The cast happens only here, after all lookups, so a wrong root type is detected only once
      // every child view has been found.
      return new ActivityProductAssembleBinding((LinearLayoutCompat) rootView, SearchIcon, addToolbar,
          dropDownTypeImg, dropdownAnchorType, linear, poidRV, productAssembleCounterTv,
          productAssembleRV, simpleSearchView, yearRL, yearTv);
    }
    // Converts the failing id to a full name such as com.obrelix.addtrack:id/yearTv for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
