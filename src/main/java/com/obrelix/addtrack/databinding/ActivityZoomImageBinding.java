/*
 * Binds the activity_zoom_image layout, whose ConstraintLayout root holds a close ImageView and a
 * PhotoView. inflate builds the tree and may attach it to a parent before calling bind. bind looks
 * up both children and returns a binding only if both exist; otherwise it throws an exception
 * naming the missing id.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityZoomImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Typed as PhotoView, an ImageView subclass from the PhotoView library, so its zoom methods are
   * available without a cast.
   */
  @NonNull
  public final PhotoView zoomPhoto;

  private ActivityZoomImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull PhotoView zoomPhoto) {
    this.rootView = rootView;
    this.close = close;
    this.zoomPhoto = zoomPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment happens during inflation, so attachToParent true depends on the explicit
    // addView with a non-null parent.
    View root = inflater.inflate(R.layout.activity_zoom_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoomImageBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // close is checked before zoom_photo, so if both are missing the error names close.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.zoom_photo;
      PhotoView zoomPhoto = ViewBindings.findChildViewById(rootView, id);
      if (zoomPhoto == null) {
        break missingId;
      }

      // Reached only with both views present. The root must be a ConstraintLayout for this cast to
      // succeed.
      return new ActivityZoomImageBinding((ConstraintLayout) rootView, close, zoomPhoto);
    }
    // Produces a readable resource name, in place of a raw integer, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
