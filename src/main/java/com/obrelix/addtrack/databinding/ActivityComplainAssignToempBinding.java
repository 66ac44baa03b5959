/*
 * Holds typed references to the views of a work assignment layout rooted at a LinearLayout. It has
 * twenty-nine children: fifteen EditText fields, three spinners, five TextInputLayout wrappers,
 * four LinearLayout containers, one button and a toolbar. The inflate overloads inflate that
 * layout and hand its root to bind. bind looks up each child by ID and builds the holder only when
 * every lookup succeeds; otherwise it throws with the name of the first missing ID. References are
 * fixed in the private constructor and exposed as public final fields, with the root reached
 * through getRoot.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityComplainAssignToempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner allocateEngineer;

  @NonNull
  public final EditText branchName;

  @NonNull
  public final Button btnSubmit;

  /**
   * Unlike the client information screen, client_name is bound here as an EditText; each field's
   * type follows the layout this class binds, so the same ID name can be a different widget class
   * in another layout.
   */
  @NonNull
  public final EditText clientName;

  @NonNull
  public final EditText clientSubAddress;

  @NonNull
  public final EditText clientSubContactNo;

  @NonNull
  public final EditText clientSubName;

  @NonNull
  public final EditText clientSubPrimaryContactPerson;

  @NonNull
  public final EditText complainId;

  /**
   * Despite its name this is the TextInputLayout wrapper, not a text field; its typed text is
   * reached through getEditText(), which can return null.
   */
  @NonNull
  public final TextInputLayout customerName;

  @NonNull
  public final EditText departmentName;

  @NonNull
  public final EditText edtPoDesc;

  @NonNull
  public final EditText edtRemark;

  @NonNull
  public final TextInputLayout emailInputLayout;

  /**
   * engDetailLayout, engineerLayout, ponoLayout and serviceTypeLayout are bound as plain
   * LinearLayout containers, so one reference can show or hide a whole group of fields.
   */
  @NonNull
  public final LinearLayout engDetailLayout;

  @NonNull
  public final EditText engineerEmail;

  @NonNull
  public final LinearLayout engineerLayout;

  @NonNull
  public final EditText engineerMobile;

  @NonNull
  public final EditText issueDetails;

  @NonNull
  public final TextInputLayout mobileInputLayout;

  @NonNull
  public final TextInputLayout poDescLayout;

  @NonNull
  public final LinearLayout ponoLayout;

  @NonNull
  public final TextInputLayout remarkLayout;

  @NonNull
  public final EditText reportingManager;

  @NonNull
  public final Spinner serviceType;

  @NonNull
  public final LinearLayout serviceTypeLayout;

  @NonNull
  public final Spinner spinPoNo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText workAssignDate;

  /**
   * Many parameters share the EditText type, so the compiler cannot catch swapped arguments. Keep
   * this order identical to the call in bind, or fields will point at the wrong views.
   */
  private ActivityComplainAssignToempBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner allocateEngineer, @NonNull EditText branchName, @NonNull Button btnSubmit,
      @NonNull EditText clientName, @NonNull EditText clientSubAddress,
      @NonNull EditText clientSubContactNo, @NonNull EditText clientSubName,
      @NonNull EditText clientSubPrimaryContactPerson, @NonNull EditText complainId,
      @NonNull TextInputLayout customerName, @NonNull EditText departmentName,
      @NonNull EditText edtPoDesc, @NonNull EditText edtRemark,
      @NonNull TextInputLayout emailInputLayout, @NonNull LinearLayout engDetailLayout,
      @NonNull EditText engineerEmail, @NonNull LinearLayout engineerLayout,
      @NonNull EditText engineerMobile, @NonNull EditText issueDetails,
      @NonNull TextInputLayout mobileInputLayout, @NonNull TextInputLayout poDescLayout,
      @NonNull LinearLayout ponoLayout, @NonNull TextInputLayout remarkLayout,
      @NonNull EditText reportingManager, @NonNull Spinner serviceType,
      @NonNull LinearLayout serviceTypeLayout, @NonNull Spinner spinPoNo,
      @NonNull Toolbar toolbar, @NonNull EditText workAssignDate) {
    this.rootView = rootView;
    this.allocateEngineer = allocateEngineer;
    this.branchName = branchName;
    this.btnSubmit = btnSubmit;
    this.clientName = clientName;
    this.clientSubAddress = clientSubAddress;
    this.clientSubContactNo = clientSubContactNo;
    this.clientSubName = clientSubName;
    this.clientSubPrimaryContactPerson = clientSubPrimaryContactPerson;
    this.complainId = complainId;
    this.customerName = customerName;
    this.departmentName = departmentName;
    this.edtPoDesc = edtPoDesc;
    this.edtRemark = edtRemark;
    this.emailInputLayout = emailInputLayout;
    this.engDetailLayout = engDetailLayout;
    this.engineerEmail = engineerEmail;
    this.engineerLayout = engineerLayout;
    this.engineerMobile = engineerMobile;
    this.issueDetails = issueDetails;
    this.mobileInputLayout = mobileInputLayout;
    this.poDescLayout = poDescLayout;
    this.ponoLayout = ponoLayout;
    this.remarkLayout = remarkLayout;
    this.reportingManager = reportingManager;
    this.serviceType = serviceType;
    this.serviceTypeLayout = serviceTypeLayout;
    this.spinPoNo = spinPoNo;
    this.toolbar = toolbar;
    this.workAssignDate = workAssignDate;
  }

  /**
   * Returns the LinearLayout that bind received, typed narrowly through a covariant override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static ActivityComplainAssignToempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. When attachToParent is true, the root is added with addView
   * afterwards, which needs a non-null parent, and the inflated root rather than the parent is
   * what reaches bind.
   */
  @NonNull
  public static ActivityComplainAssignToempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_complain_assign_toemp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplainAssignToempBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-nine lookups run in alphabetical order of their IDs. The first null breaks out of the
    // block with id still set for that lookup, so only the earliest missing view is reported. For
    // example, if both remark_layout and work_assign_date are absent, the message names
    // remark_layout.
    missingId: {
      id = R.id.allocate_engineer;
      // A view that exists under this ID but is not a Spinner throws ClassCastException on
      // assignment instead of the missing-view exception; the same holds for every lookup below.
      Spinner allocateEngineer = ViewBindings.findChildViewById(rootView, id);
      if (allocateEngineer == null) {
        break missingId;
      }

      id = R.id.branch_name;
      EditText branchName = ViewBindings.findChildViewById(rootView, id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.client_name;
      EditText clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.client_sub_address;
      EditText clientSubAddress = ViewBindings.findChildViewById(rootView, id);
      if (clientSubAddress == null) {
        break missingId;
      }

      id = R.id.client_sub_contact_no;
      EditText clientSubContactNo = ViewBindings.findChildViewById(rootView, id);
      if (clientSubContactNo == null) {
        break missingId;
      }

      id = R.id.client_sub_name;
      EditText clientSubName = ViewBindings.findChildViewById(rootView, id);
      if (clientSubName == null) {
        break missingId;
      }

      id = R.id.client_sub_primary_contact_person;
      EditText clientSubPrimaryContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (clientSubPrimaryContactPerson == null) {
        break missingId;
      }

      id = R.id.complain_id;
      EditText complainId = ViewBindings.findChildViewById(rootView, id);
      if (complainId == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextInputLayout customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.department_name;
      EditText departmentName = ViewBindings.findChildViewById(rootView, id);
      if (departmentName == null) {
        break missingId;
      }

      id = R.id.edt_po_desc;
      EditText edtPoDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtPoDesc == null) {
        break missingId;
      }

      id = R.id.edt_remark;
      EditText edtRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.eng_detail_layout;
      LinearLayout engDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (engDetailLayout == null) {
        break missingId;
      }

      id = R.id.engineer_email;
      EditText engineerEmail = ViewBindings.findChildViewById(rootView, id);
      if (engineerEmail == null) {
        break missingId;
      }

      id = R.id.engineer_layout;
      LinearLayout engineerLayout = ViewBindings.findChildViewById(rootView, id);
      if (engineerLayout == null) {
        break missingId;
      }

      id = R.id.engineer_mobile;
      EditText engineerMobile = ViewBindings.findChildViewById(rootView, id);
      if (engineerMobile == null) {
        break missingId;
      }

      id = R.id.issue_details;
      EditText issueDetails = ViewBindings.findChildViewById(rootView, id);
      if (issueDetails == null) {
        break missingId;
      }

      id = R.id.mobile_input_layout;
      TextInputLayout mobileInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileInputLayout == null) {
        break missingId;
      }

      id = R.id.po_desc_layout;
      TextInputLayout poDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (poDescLayout == null) {
        break missingId;
      }

      id = R.id.pono_layout;
      LinearLayout ponoLayout = ViewBindings.findChildViewById(rootView, id);
      if (ponoLayout == null) {
        break missingId;
      }

      id = R.id.remark_layout;
      TextInputLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.reporting_manager;
      EditText reportingManager = ViewBindings.findChildViewById(rootView, id);
      if (reportingManager == null) {
        break missingId;
      }

      id = R.id.service_type;
      Spinner serviceType = ViewBindings.findChildViewById(rootView, id);
      if (serviceType == null) {
        break missingId;
      }

      id = R.id.service_type_layout;
      LinearLayout serviceTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeLayout == null) {
        break missingId;
      }

      id = R.id.spin_po_no;
      Spinner spinPoNo = ViewBindings.findChildViewById(rootView, id);
      if (spinPoNo == null) {
        break missingId;
      }

      // toolbar is an ID name shared with the other layouts bound in this package;
      // findChildViewById searches only below this rootView, so a toolbar elsewhere in the window
      // is never picked up.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.work_assign_date;
      EditText workAssignDate = ViewBindings.findChildViewById(rootView, id);
      if (workAssignDate == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeed; the cast needs rootView to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityComplainAssignToempBinding((LinearLayout) rootView, allocateEngineer,
          branchName, btnSubmit, clientName, clientSubAddress, clientSubContactNo, clientSubName,
          clientSubPrimaryContactPerson, complainId, customerName, departmentName, edtPoDesc,
          edtRemark, emailInputLayout, engDetailLayout, engineerEmail, engineerLayout,
          engineerMobile, issueDetails, mobileInputLayout, poDescLayout, ponoLayout,
          remarkLayout, reportingManager, serviceType, serviceTypeLayout, spinPoNo, toolbar,
          workAssignDate);
    }
    // After a break, getResourceName converts the failing numeric ID into its package-qualified
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial holder keeps every public field non-null, as its
    // annotation states.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
