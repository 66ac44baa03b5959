/*
 * Binds the activity_emp_out_time_location layout in the same shape as the in-time binding: a
 * ConstraintLayout root and a single numbers TextView. Both inflate overloads end in bind, which
 * finds R.id.numbers below the root or throws a NullPointerException naming it.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class ActivityEmpOutTimeLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView numbers;

  private ActivityEmpOutTimeLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView numbers) {
    this.rootView = rootView;
    this.numbers = numbers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmpOutTimeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmpOutTimeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; a given parent only
    // supplies LayoutParams until addView attaches the root below.
    View root = inflater.inflate(R.layout.activity_emp_out_time_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmpOutTimeLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.numbers;
      TextView numbers = ViewBindings.findChildViewById(rootView, id);
      if (numbers == null) {
        break missingId;
      }

      // The cast throws ClassCastException if a view passed straight to bind is not a
      // ConstraintLayout.
      return new ActivityEmpOutTimeLocationBinding((ConstraintLayout) rootView, numbers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
