/*
 * Inflates or wraps the remark item layout and exposes its ConstraintLayout root with a nested
 * LinearLayout and two TextViews for the remark and its date. bind finds linearLayout,
 * remarksDateTv and remarksTv in that order and constructs the binding only once all three are
 * present; the inflate overloads produce the root and defer to bind.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class RemarkItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView remarksDateTv;

  @NonNull
  public final TextView remarksTv;

  private RemarkItemsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull TextView remarksDateTv, @NonNull TextView remarksTv) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.remarksDateTv = remarksDateTv;
    this.remarksTv = remarksTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemarkItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemarkItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation and done by addView below, which throws if attachToParent
    // is true but parent is null.
    View root = inflater.inflate(R.layout.remark_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemarkItemsBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id set to it; a layout lacking remarksDateTv reports
    // that id and never looks for remarksTv.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.remarksDateTv;
      TextView remarksDateTv = ViewBindings.findChildViewById(rootView, id);
      if (remarksDateTv == null) {
        break missingId;
      }

      id = R.id.remarksTv;
      TextView remarksTv = ViewBindings.findChildViewById(rootView, id);
      if (remarksTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new RemarkItemsBinding((ConstraintLayout) rootView, linearLayout, remarksDateTv,
          remarksTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
