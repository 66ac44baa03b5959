/*
 * Binds the activity_camera_test layout, whose root must be a RelativeLayout, to its two required
 * children: a Button and a TextureView. inflate builds the tree and passes it to bind. bind
 * throws, naming the first child it can't find, or otherwise returns an instance holding final
 * references to both children.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class ActivityCameraTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button takePictureButton;

  @NonNull
  public final TextureView textureView;

  private ActivityCameraTestBinding(@NonNull RelativeLayout rootView,
      @NonNull Button takePictureButton, @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.takePictureButton = takePictureButton;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; attaching, when requested,
    // is done by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraTestBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // takePictureButton is checked before textureView, so if both are missing only
      // takePictureButton's resource name is reported.
      id = R.id.takePictureButton;
      Button takePictureButton = ViewBindings.findChildViewById(rootView, id);
      if (takePictureButton == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      return new ActivityCameraTestBinding((RelativeLayout) rootView, takePictureButton,
          textureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
