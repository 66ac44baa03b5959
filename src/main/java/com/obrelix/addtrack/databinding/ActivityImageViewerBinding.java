/*
 * Wraps the inflated activity_image_viewer layout, whose root is a RelativeLayout, exposing its
 * Toolbar and an ImageView as typed fields. inflate builds the tree and passes the root to bind,
 * which finds both views by id. bind returns a binding only when both exist and otherwise throws
 * with the missing id's name.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class ActivityImageViewerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView workImgView;

    private ActivityImageViewerBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar,
            @NonNull ImageView workImgView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.workImgView = workImgView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is left to addView below so that root is the inflated view, not the parent; a
      // true attachToParent with a null parent fails there with NullPointerException.
      View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityImageViewerBinding bind(@NonNull View rootView) {
      // Each lookup records its id so a missing view can be reported by name.
      int id;
      // toolbar is checked before workImgView; when both are absent, only toolbar is named,
      // because the break happens at the first failure.
      missingId: {
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        id = R.id.workImgView;
        ImageView workImgView = ViewBindings.findChildViewById(rootView, id);
        if (workImgView == null) {
          break missingId;
        }

        // The root must be a RelativeLayout for this cast to succeed.
        return new ActivityImageViewerBinding((RelativeLayout) rootView, toolbar, workImgView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
