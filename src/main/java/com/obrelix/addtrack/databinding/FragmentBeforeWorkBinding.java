/*
 * Wraps the view tree inflated from the fragment_before_work layout and exposes its root and nine
 * named descendants as typed final fields, so callers need no repeated id lookups. Both inflate
 * overloads build the tree and pass it to bind. bind can also be called on a root that was
 * inflated elsewhere. It finds each child, stops at the first one that is absent, and otherwise
 * hands every reference to the private constructor. After construction the object only holds
 * references and never searches the tree again.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class FragmentBeforeWorkBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; this is the top ConstraintLayout itself, not the
   * result of a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView beforeImage;

  @NonNull
  public final EditText beforeRemark;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView complainId;

  @NonNull
  public final TextInputLayout engineerRemarkInputLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView serviceType;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private FragmentBeforeWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView beforeImage, @NonNull EditText beforeRemark, @NonNull Button btnSubmit,
      @NonNull TextView clientName, @NonNull TextView complainId,
      @NonNull TextInputLayout engineerRemarkInputLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout linearLayout2,
      @NonNull TextView serviceType) {
    this.rootView = rootView;
    this.beforeImage = beforeImage;
    this.beforeRemark = beforeRemark;
    this.btnSubmit = btnSubmit;
    this.clientName = clientName;
    this.complainId = complainId;
    this.engineerRemarkInputLayout = engineerRemarkInputLayout;
    this.fragmentContainer = fragmentContainer;
    this.linearLayout2 = linearLayout2;
    this.serviceType = serviceType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentBeforeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeforeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // deferred here and done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_before_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root that contains all nine ids. A root of another type fails at the
   * cast, and an absent id ends in a NullPointerException that names it.
   */
  @NonNull
  public static FragmentBeforeWorkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block works as a single exit: any break skips the constructor and falls through
    // to the error path, with id still holding the id of the failed lookup.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported. For example, if before_remark and service_type are both absent, the message
      // names before_remark.
      id = R.id.before_image;
      // findChildViewById is generic, so the declared type here sets the cast. A view of the wrong
      // widget class under this id fails with ClassCastException rather than a null result.
      ImageView beforeImage = ViewBindings.findChildViewById(rootView, id);
      if (beforeImage == null) {
        break missingId;
      }

      id = R.id.before_remark;
      EditText beforeRemark = ViewBindings.findChildViewById(rootView, id);
      if (beforeRemark == null) {
        break missingId;
      }

      id = R.id.btn_submit;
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

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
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

      // Reached only after all nine lookups succeeded.
      return new FragmentBeforeWorkBinding((ConstraintLayout) rootView, beforeImage, beforeRemark,
          btnSubmit, clientName, complainId, engineerRemarkInputLayout, fragmentContainer,
          linearLayout2, serviceType);
    }
    // getResourceName turns the numeric id into its full name, such as
    // com.obrelix.addtrack:id/service_type, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
