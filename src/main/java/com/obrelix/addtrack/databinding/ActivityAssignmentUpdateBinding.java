/*
 * Wraps the activity_assignment_update layout, whose root is a LinearLayout, and exposes its
 * ViewPager, StepperIndicator and Toolbar. inflate builds the tree and passes its root to bind.
 * bind finds the three children in order, then either returns the binding or throws an error
 * naming the first id it could not find.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obrelix.addtrack.R;
import com.badoualy.stepperindicator.StepperIndicator;

public final class ActivityAssignmentUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final StepperIndicator stepperIndicator;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAssignmentUpdateBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
      @NonNull StepperIndicator stepperIndicator, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.pager = pager;
    this.stepperIndicator = stepperIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root rather than parent.
    // Attaching, when requested, happens afterwards through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_assignment_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignmentUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The lookup order is pager, stepper_indicator, then toolbar. If pager and toolbar were both
    // absent, the error would name pager only.
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.stepper_indicator;
      StepperIndicator stepperIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stepperIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAssignmentUpdateBinding((LinearLayout) rootView, pager, stepperIndicator,
          toolbar);
    }
    // The id from the failed check is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
