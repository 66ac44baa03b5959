/*
 * Binds the activity_task_assignment layout, a LinearLayout root, to typed fields: a TextView, an
 * appcompat SearchView, a RecyclerView, a plain View, a SwipeRefreshLayout and a toolbar. inflate
 * either builds the hierarchy and passes its root to bind, or bind is called directly on an
 * existing one. bind fills the fields only when all six ids are found beneath the root.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class ActivityTaskAssignmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assignmentCounterTv;

  /**
   * Typed as the androidx.appcompat SearchView, so a framework android.widget.SearchView with this
   * id would fail the lookup's cast with ClassCastException.
   */
  @NonNull
  public final SearchView editTextView;

  @NonNull
  public final RecyclerView listItem;

  @NonNull
  public final View mainPositionView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTaskAssignmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView assignmentCounterTv, @NonNull SearchView editTextView,
      @NonNull RecyclerView listItem, @NonNull View mainPositionView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.assignmentCounterTv = assignmentCounterTv;
    this.editTextView = editTextView;
    this.listItem = listItem;
    this.mainPositionView = mainPositionView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the return value is the new root. Passing
    // parent still gives the root layout params, and addView then attaches it when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_task_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskAssignmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The id of each view is recorded before it is searched for. The first null result breaks out
    // with that id still set: if editTextView is missing, assignmentCounterTv was found and the
    // message names editTextView.
    missingId: {
      id = R.id.assignmentCounterTv;
      TextView assignmentCounterTv = ViewBindings.findChildViewById(rootView, id);
      if (assignmentCounterTv == null) {
        break missingId;
      }

      id = R.id.editTextView;
      SearchView editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.list_item;
      RecyclerView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.main_position_view;
      View mainPositionView = ViewBindings.findChildViewById(rootView, id);
      if (mainPositionView == null) {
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

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityTaskAssignmentBinding((LinearLayout) rootView, assignmentCounterTv,
          editTextView, listItem, mainPositionView, swipeRefreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
