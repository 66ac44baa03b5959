/*
 * Wraps the view tree of the fragment_spare_used layout and exposes its ConstraintLayout root and
 * ten named descendants as typed final fields. Either inflate overload builds the tree and hands
 * it to bind. bind checks each id in a fixed sequence, throws for the first one that is missing,
 * and otherwise constructs the binding from the found views. No field changes after construction.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSpareUsedBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the top ConstraintLayout of the layout, not found by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView complainId;

  @NonNull
  public final TextInputLayout engineerRemarkInputLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView serviceType;

  @NonNull
  public final ImageView spareImage;

  @NonNull
  public final EditText spareRemark;

  @NonNull
  public final EditText spareUsed;

  @NonNull
  public final TextInputLayout spareUsedInputLayout;

  /**
   * Reachable only through bind, which has already verified that every argument is non-null.
   */
  private FragmentSpareUsedBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextView clientName, @NonNull TextView complainId,
      @NonNull TextInputLayout engineerRemarkInputLayout, @NonNull LinearLayout linearLayout2,
      @NonNull TextView serviceType, @NonNull ImageView spareImage, @NonNull EditText spareRemark,
      @NonNull EditText spareUsed, @NonNull TextInputLayout spareUsedInputLayout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clientName = clientName;
    this.complainId = complainId;
    this.engineerRemarkInputLayout = engineerRemarkInputLayout;
    this.linearLayout2 = linearLayout2;
    this.serviceType = serviceType;
    this.spareImage = spareImage;
    this.spareRemark = spareRemark;
    this.spareUsed = spareUsed;
    this.spareUsedInputLayout = spareUsedInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container-specific layout params and is not
   * attached.
   */
  @NonNull
  public static FragmentSpareUsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpareUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. The manual addView below means attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_spare_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout with all ten ids beneath it. A wrong root type fails at
   * the cast, and a missing id fails with a NullPointerException naming it.
   */
  @NonNull
  public static FragmentSpareUsedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips construction and leaves id set to the lookup that returned
    // null.
    missingId: {
      // Because lookups run top to bottom, the first missing id in this sequence is the one
      // reported. For example, if spare_image and spare_used are both gone, the message names
      // spare_image.
      id = R.id.btn_submit;
      // The declared type drives the generic cast, so a view of an unexpected widget class here
      // raises ClassCastException.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.complain_id;
      TextView complainId = ViewBindings.findChildViewById(rootView, id);
      if (complainId == null) {
        break missingId;
      }

      id = R.id.engineer_remark_input_layout;
      TextInputLayout engineerRemarkInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (engineerRemarkInputLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.service_type;
      TextView serviceType = ViewBindings.findChildViewById(rootView, id);
      if (serviceType == null) {
        break missingId;
      }

      id = R.id.spare_image;
      ImageView spareImage = ViewBindings.findChildViewById(rootView, id);
      if (spareImage == null) {
        break missingId;
      }

      id = R.id.spare_remark;
      EditText spareRemark = ViewBindings.findChildViewById(rootView, id);
      if (spareRemark == null) {
        break missingId;
      }

      id = R.id.spare_used;
      EditText spareUsed = ViewBindings.findChildViewById(rootView, id);
      if (spareUsed == null) {
        break missingId;
      }

      id = R.id.spare_used_input_layout;
      TextInputLayout spareUsedInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (spareUsedInputLayout == null) {
        break missingId;
      }

      // Runs only after all ten lookups returned views.
      return new FragmentSpareUsedBinding((ConstraintLayout) rootView, btnSubmit, clientName,
          complainId, engineerRemarkInputLayout, linearLayout2, serviceType, spareImage,
          spareRemark, spareUsed, spareUsedInputLayout);
    }
    // Produces the full resource name, for example com.obrelix.addtrack:id/spare_used, to put in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
