/*
 * Inflates or wraps the nav_header_home_page layout and exposes its LinearLayout root with three
 * TextViews and one ImageView. The inflate overloads build the root and defer to bind, which finds
 * branch_name, comp_name, imageView and version_name in that order, and either returns a binding
 * holding all four or throws for the first one it cannot find.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class NavHeaderHomePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView branchName;

  @NonNull
  public final TextView compName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView versionName;

  private NavHeaderHomePageBinding(@NonNull LinearLayout rootView, @NonNull TextView branchName,
      @NonNull TextView compName, @NonNull ImageView imageView,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.branchName = branchName;
    this.compName = compName;
    this.imageView = imageView;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting root has no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent adds the root via addView below, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.nav_header_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderHomePageBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break skips the return, so control falls to the throw with id
    // naming the missing view; a layout without comp_name, for example, stops before imageView is
    // searched.
    missingId: {
      id = R.id.branch_name;
      TextView branchName = ViewBindings.findChildViewById(rootView, id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.comp_name;
      TextView compName = ViewBindings.findChildViewById(rootView, id);
      if (compName == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a LinearLayout.
      return new NavHeaderHomePageBinding((LinearLayout) rootView, branchName, compName, imageView,
          versionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
