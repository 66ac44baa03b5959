/*
 * Binds the manage-employee layout: a toolbar, a search icon, a SearchView, an employee counter
 * text and a LinearLayout, each held in a final field. inflate passes its result to bind, which
 * resolves the five ids in turn and either builds the object or throws, naming the first missing
 * one.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class ActivityManageEmployeeBinding implements ViewBinding {
  /**
   * The root, typed LinearLayoutCompat; bind's cast fails if the layout's top element is another
   * class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView SearchIcon;

  @NonNull
  public final Toolbar addToolbar;

  @NonNull
  public final TextView employeeCounterTv;

  @NonNull
  public final LinearLayout linear;

  /**
   * The platform android.widget.SearchView, not the AppCompat one, bound to R.id.simpleSearchView.
   */
  @NonNull
  public final SearchView simpleSearchView;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private ActivityManageEmployeeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView SearchIcon, @NonNull Toolbar addToolbar,
      @NonNull TextView employeeCounterTv, @NonNull LinearLayout linear,
      @NonNull SearchView simpleSearchView) {
    this.rootView = rootView;
    this.SearchIcon = SearchIcon;
    this.addToolbar = addToolbar;
    this.employeeCounterTv = employeeCounterTv;
    this.linear = linear;
    this.simpleSearchView = simpleSearchView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so bind receives the layout root, not the parent; attaching happens
    // on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_manage_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageEmployeeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    // Each id is tried in order; on a miss, id keeps it and control jumps to the throw.
    missingId: {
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

      id = R.id.employeeCounterTv;
      TextView employeeCounterTv = ViewBindings.findChildViewById(rootView, id);
      if (employeeCounterTv == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.simpleSearchView;
      SearchView simpleSearchView = ViewBindings.findChildViewById(rootView, id);
      if (simpleSearchView == null) {
        break missingId;
      }

      return new ActivityManageEmployeeBinding((LinearLayoutCompat) rootView, SearchIcon,
          addToolbar, employeeCounterTv, linear, simpleSearchView);
    }
    // A missing search view, for instance, yields a message ending in :id/simpleSearchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
