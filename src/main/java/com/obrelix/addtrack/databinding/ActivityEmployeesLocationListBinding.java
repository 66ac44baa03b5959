/*
 * Gives typed access to the activity_employees_location_list layout, which holds a RecyclerView, a
 * SwipeRefreshLayout and a Toolbar under a ConstraintLayout root. Both inflate overloads build the
 * view tree and end in bind. bind looks up each view by id, in a fixed order. It builds the
 * binding only when all three views are found, and otherwise throws.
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

public final class ActivityEmployeesLocationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView locationRecyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEmployeesLocationListBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached until the
   * caller adds it or sets it as content.
   */
  @NonNull
  public static ActivityEmployeesLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeesLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and handled by hand below. The parent
    // still supplies layout params, and it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_employees_location_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeesLocationListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first miss. If both swipe_refresh_layout and
    // toolbar were absent, id would hold swipe_refresh_layout and only that name would be
    // reported.
    missingId: {
      RecyclerView locationRecyclerview = ViewBindings.findChildViewById(rootView, R.id.location_recyclerview);
      if (locationRecyclerview == null) {
        id = R.id.location_recyclerview;
        break missingId;
      }

      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        id = R.id.swipe_refresh_layout;
        break missingId;
      }

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout. Any other root throws
      // ClassCastException here, even after all three views were found.
      return new ActivityEmployeesLocationListBinding((ConstraintLayout) rootView,
          locationRecyclerview, swipeRefreshLayout, toolbar);
    }
    // The id is turned back into its resource name so the exception names the view, for example a
    // message ending in id/location_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
