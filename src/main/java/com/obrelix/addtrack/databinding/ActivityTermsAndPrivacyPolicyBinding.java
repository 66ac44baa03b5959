/*
 * Wraps the activity_terms_and_privacy_policy layout, whose root must be a ScrollView, and exposes
 * no child views. The inflate overloads inflate the layout and pass its root to bind, which only
 * checks it and wraps it.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrelix.addtrack.R;

public final class ActivityTermsAndPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ActivityTermsAndPrivacyPolicyBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsAndPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_terms_and_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsAndPrivacyPolicyBinding bind(@NonNull View rootView) {
    // With no child views to look up, a null root is the only failure bind reports itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ScrollView.
    return new ActivityTermsAndPrivacyPolicyBinding((ScrollView) rootView);
  }
}
