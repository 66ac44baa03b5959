/*
 * Wraps the view tree of the fragment_service_report layout and exposes its ConstraintLayout root
 * plus ten named descendants as typed final fields. The inflate overloads create the tree and
 * delegate to bind. bind finds each child in a fixed order and either passes all references to the
 * private constructor or throws for the first id it cannot find. The fields are final, and the
 * tree is never searched again after bind returns.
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

public final class FragmentServiceReportBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot. It is the layout's top ConstraintLayout, not a lookup
   * result.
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
  public final EditText custRemark;

  @NonNull
  public final TextInputLayout customerRemarkInputLayout;

  @NonNull
  public final EditText engRemark;

  @NonNull
  public final TextInputLayout engineerRemarkInputLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageView reportImage;

  @NonNull
  public final TextView serviceType;

  /**
   * Only bind calls this, and only after each of the ten references has been confirmed non-null.
   */
  private FragmentServiceReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull TextView clientName, @NonNull TextView complainId,
      @NonNull EditText custRemark, @NonNull TextInputLayout customerRemarkInputLayout,
      @NonNull EditText engRemark, @NonNull TextInputLayout engineerRemarkInputLayout,
      @NonNull LinearLayout linearLayout2, @NonNull ImageView reportImage,
      @NonNull TextView serviceType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clientName = clientName;
    this.complainId = complainId;
    this.custRemark = custRemark;
    this.customerRemarkInputLayout = customerRemarkInputLayout;
    this.engRemark = engRemark;
    this.engineerRemarkInputLayout = engineerRemarkInputLayout;
    this.linearLayout2 = linearLayout2;
    this.reportImage = reportImage;
    this.serviceType = serviceType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root gets no container layout params and stays detached.
   */
  @NonNull
  public static FragmentServiceReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params. Attaching happens by hand below, so
    // attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.fragment_service_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout holding all ten ids. A different root type throws
   * ClassCastException at the return, and a missing id throws a NullPointerException that names
   * it.
   */
  @NonNull
  public static FragmentServiceReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break jumps past the constructor call to the error lines, where id still holds the
    // lookup that failed.
    missingId: {
      // The order here decides which id is reported when several are missing. For example, if
      // cust_remark and report_image are both absent, only cust_remark is named.
      id = R.id.btn_submit;
      // The generic lookup casts to the declared type, so a view of another widget class under
      // this id throws ClassCastException instead of returning null.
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

      id = R.id.cust_remark;
      EditText custRemark = ViewBindings.findChildViewById(rootView, id);
      if (custRemark == null) {
        break missingId;
      }

      id = R.id.customer_remark_input_layout;
      TextInputLayout customerRemarkInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerRemarkInputLayout == null) {
        break missingId;
      }

      id = R.id.eng_remark;
      EditText engRemark = ViewBindings.findChildViewById(rootView, id);
      if (engRemark == null) {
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

      id = R.id.report_image;
      ImageView reportImage = ViewBindings.findChildViewById(rootView, id);
      if (reportImage == null) {
        break missingId;
      }

      id = R.id.service_type;
      TextView serviceType = ViewBindings.findChildViewById(rootView, id);
      if (serviceType == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new FragmentServiceReportBinding((ConstraintLayout) rootView, btnSubmit, clientName,
          complainId, custRemark, customerRemarkInputLayout, engRemark, engineerRemarkInputLayout,
          linearLayout2, reportImage, serviceType);
    }
    // Converts the numeric id into a name such as com.obrelix.addtrack:id/eng_remark for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
