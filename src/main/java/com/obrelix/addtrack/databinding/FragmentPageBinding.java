/*
 * Wraps the fragment_page layout and exposes its root LinearLayout and a single TextView,
 * lbl_page. inflate builds the tree and hands it to bind. bind searches for the label and either
 * builds the binding or throws an exception that names the missing id.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class FragmentPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one looked-up child, found by the id lbl_page below the root.
   */
  @NonNull
  public final TextView lblPage;

  private FragmentPageBinding(@NonNull LinearLayout rootView, @NonNull TextView lblPage) {
    this.rootView = rootView;
    this.lblPage = lblPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root with an lbl_page descendant. A root of another type fails at the
   * cast in the return.
   */
  @NonNull
  public static FragmentPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup there is one break, so leaving this block always means lbl_page was not
    // found.
    missingId: {
      id = R.id.lbl_page;
      TextView lblPage = ViewBindings.findChildViewById(rootView, id);
      if (lblPage == null) {
        break missingId;
      }

      return new FragmentPageBinding((LinearLayout) rootView, lblPage);
    }
    // For example, the message reads "Missing required view with ID:
    // com.obrelix.addtrack:id/lbl_page".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
