/*
 * Binds the activity_emp_in_time_location layout, exposing its ConstraintLayout root and one
 * TextView named numbers. inflate passes the new tree to bind, which looks up R.id.numbers below
 * the root. bind either builds the binding or throws a NullPointerException naming that ID.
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

public final class ActivityEmpInTimeLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only required view, so the error path in bind can name nothing but R.id.numbers.
   */
  @NonNull
  public final TextView numbers;

  private ActivityEmpInTimeLocationBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityEmpInTimeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmpInTimeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not parent, reaches bind; the addView
    // below then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_emp_in_time_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmpInTimeLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.numbers;
      TextView numbers = ViewBindings.findChildViewById(rootView, id);
      if (numbers == null) {
        break missingId;
      }

      return new ActivityEmpInTimeLocationBinding((ConstraintLayout) rootView, numbers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
