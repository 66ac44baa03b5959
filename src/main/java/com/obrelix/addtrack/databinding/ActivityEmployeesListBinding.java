/*
 * Gives typed access to the two views of the activity_employees_list layout. The inflate overloads
 * build the view tree and hand it to bind. bind finds the RecyclerView with id list_item and the
 * Toolbar with id toolbar, then keeps them with the ConstraintLayout root. Callers either inflate
 * or bind an already inflated tree, then use getRoot as the screen's content.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class ActivityEmployeesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listItem;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEmployeesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listItem, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.listItem = listItem;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it, while attaching is
    // left to the branch below; a null parent is therefore allowed only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.activity_employees_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeesListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup records its id and breaks out of this labeled block, so the code after the
    // block runs only for a missing view, and only the first missing one in this order is
    // reported.
    missingId: {
      RecyclerView listItem = ViewBindings.findChildViewById(rootView, R.id.list_item);
      if (listItem == null) {
        id = R.id.list_item;
        break missingId;
      }

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      return new ActivityEmployeesListBinding((ConstraintLayout) rootView, listItem, toolbar);
    }
    // getResourceName gives the package:type/entry form, so a layout without the toolbar gives a
    // message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
