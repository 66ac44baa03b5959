/*
 * Binds the activity_employee_tracking_list layout to a RecyclerView, a SwipeRefreshLayout and a
 * toolbar under a ConstraintLayout root. inflate inflates without attaching, adds the root to
 * parent only when attachToParent is true, then hands it to bind. bind resolves the three IDs in
 * order and throws a NullPointerException naming the first one missing. IDs and field types match
 * the current-location list binding, so code using one binding's fields reads the same for the
 * other.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class ActivityEmployeeTrackingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView locationRecyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEmployeeTrackingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView locationRecyclerview,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.locationRecyclerview = locationRecyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeeTrackingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeTrackingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_employee_tracking_list, parent, false);
    if (attachToParent) {
      // Added only after inflation so that the value handed to bind is the layout root; if bind
      // then throws, the root stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeTrackingListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookup order is location_recyclerview, swipe_refresh_layout, toolbar, so a tree lacking the
    // recycler view is reported as missing location_recyclerview whatever else is absent.
    missingId: {
      id = R.id.location_recyclerview;
      RecyclerView locationRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (locationRecyclerview == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEmployeeTrackingListBinding((ConstraintLayout) rootView,
          locationRecyclerview, swipeRefreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
