/*
 * Binds the remarks_detail layout, rooted in a RelativeLayout, to typed fields for its
 * LinearLayoutCompat and Toolbar. Both inflate overloads build the view tree and hand it to bind.
 * bind looks up each required child by id and either returns a filled instance or throws with the
 * missing id's name. getRoot returns the root so it can be attached or shown.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class RemarksDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat RemarksLL;

  @NonNull
  public final Toolbar toolbar;

  private RemarksDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat RemarksLL, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.RemarksLL = RemarksLL;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemarksDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemarksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, while the addView
    // below does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.remarks_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemarksDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block and report the id that was looked up last.
    int id;
    missingId: {
      id = R.id.RemarksLL;
      LinearLayoutCompat RemarksLL = ViewBindings.findChildViewById(rootView, id);
      if (RemarksLL == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a RelativeLayout, so bind suits only
      // the root of this layout.
      return new RemarksDetailBinding((RelativeLayout) rootView, RemarksLL, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
