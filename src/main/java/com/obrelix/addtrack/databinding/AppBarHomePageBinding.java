/*
 * Binds the app_bar_home_page layout, whose CoordinatorLayout root contains a Toolbar. inflate
 * creates the tree, optionally adds it to a parent, and passes it to bind. bind requires the
 * toolbar to be present, throwing an exception with its resource name if it is not, and then casts
 * the root.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class AppBarHomePageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so a binding can only come from bind, which has already confirmed that the toolbar
   * exists.
   */
  private AppBarHomePageBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, leaving attachment and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, addView performs the attach and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.app_bar_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarHomePageBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // With a single lookup, any failure in bind names the toolbar id.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a CoordinatorLayout.
      return new AppBarHomePageBinding((CoordinatorLayout) rootView, toolbar);
    }
    // The id is turned into its resource name so that the exception identifies the missing
    // toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
