/*
 * Gives typed access to the activity_face_detection layout, whose ConstraintLayout root holds
 * eight views. These include an ImageButton, an ImageView, a TextView, a FrameLayout, a Toolbar, a
 * CameraX PreviewView and the app's GraphicOverlay. inflate builds the tree and hands it to bind.
 * bind resolves each view by id and builds the binding only when all eight are found. The fields
 * are final and set once in the private constructor.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.util.facedetection.graphic.GraphicOverlay;

public final class ActivityFaceDetectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton captureIB;

  @NonNull
  public final ImageView captureImgView;

  @NonNull
  public final TextView faceStatusTv;

  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final FrameLayout middleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PreviewView viewCameraPreview;

  @NonNull
  public final GraphicOverlay viewGraphicOverlay;

  /**
   * Only bind calls this, after all eight lookups succeeded, so each stored view is non-null.
   */
  private ActivityFaceDetectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton captureIB, @NonNull ImageView captureImgView,
      @NonNull TextView faceStatusTv, @NonNull LinearLayoutCompat ll,
      @NonNull FrameLayout middleView, @NonNull Toolbar toolbar,
      @NonNull PreviewView viewCameraPreview, @NonNull GraphicOverlay viewGraphicOverlay) {
    this.rootView = rootView;
    this.captureIB = captureIB;
    this.captureImgView = captureImgView;
    this.faceStatusTv = faceStatusTv;
    this.ll = ll;
    this.middleView = middleView;
    this.toolbar = toolbar;
    this.viewCameraPreview = viewCameraPreview;
    this.viewGraphicOverlay = viewGraphicOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and has no parent layout params.
   */
  @NonNull
  public static ActivityFaceDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens in the branch below. That
    // branch needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_face_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceDetectionBinding bind(@NonNull View rootView) {
    // This is assigned only on the failure paths. A successful run returns from inside the block
    // before the code that reads it.
    int id;
    // Lookups run in alphabetical field order and stop at the first missing view. With both
    // middleView and toolbar absent, only middleView is reported.
    missingId: {
      ImageButton captureIB = ViewBindings.findChildViewById(rootView, R.id.captureIB);
      if (captureIB == null) {
        id = R.id.captureIB;
        break missingId;
      }

      ImageView captureImgView = ViewBindings.findChildViewById(rootView, R.id.captureImgView);
      if (captureImgView == null) {
        id = R.id.captureImgView;
        break missingId;
      }

      TextView faceStatusTv = ViewBindings.findChildViewById(rootView, R.id.faceStatusTv);
      if (faceStatusTv == null) {
        id = R.id.faceStatusTv;
        break missingId;
      }

      LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, R.id.ll);
      if (ll == null) {
        id = R.id.ll;
        break missingId;
      }

      FrameLayout middleView = ViewBindings.findChildViewById(rootView, R.id.middleView);
      if (middleView == null) {
        id = R.id.middleView;
        break missingId;
      }

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      PreviewView viewCameraPreview = ViewBindings.findChildViewById(rootView, R.id.viewCameraPreview);
      if (viewCameraPreview == null) {
        id = R.id.viewCameraPreview;
        break missingId;
      }

      // The assignment casts the generic result to the app's GraphicOverlay type. The layout
      // element with this id must be that class or a subclass, or a ClassCastException is thrown
      // here.
      GraphicOverlay viewGraphicOverlay = ViewBindings.findChildViewById(rootView, R.id.viewGraphicOverlay);
      if (viewGraphicOverlay == null) {
        id = R.id.viewGraphicOverlay;
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise the lookups pass
      // but the binding is never built.
      return new ActivityFaceDetectionBinding((ConstraintLayout) rootView, captureIB, captureImgView,
          faceStatusTv, ll, middleView, toolbar, viewCameraPreview, viewGraphicOverlay);
    }
    // The id becomes a package:type/entry name, so a missing preview view gives a message ending
    // in id/viewCameraPreview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
