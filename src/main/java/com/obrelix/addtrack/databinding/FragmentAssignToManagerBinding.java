/*
 * Binds the assign-to-manager layout: 19 typed child views plus a LinearLayout root, found by id
 * and kept in final fields. Both inflate overloads inflate the manager layout and then go through
 * bind, the one place where lookups happen. bind checks each id in turn and either builds the
 * binding or throws an exception naming the first id it could not find. This layout shares many
 * ids with the employee screen, but each class binds only its own layout resource.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAssignToManagerBinding implements ViewBinding {
  /**
   * Set from bind's argument after a LinearLayout cast and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout addressInputLayout;

  @NonNull
  public final ImageView bookIcon;

  @NonNull
  public final EditText bookingDate;

  @NonNull
  public final Spinner branchName;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText clientAddress;

  @NonNull
  public final EditText clientContactPerson;

  @NonNull
  public final EditText clientMobile;

  @NonNull
  public final Spinner clientName;

  @NonNull
  public final Spinner clientSubName;

  @NonNull
  public final TextInputLayout customerMobileInputLayout;

  @NonNull
  public final TextInputLayout customerPersonInputLayout;

  @NonNull
  public final Spinner department;

  @NonNull
  public final LinearLayout deptLayout;

  @NonNull
  public final EditText issueDetails;

  @NonNull
  public final TextInputLayout issueInputLayout;

  @NonNull
  public final Spinner manager;

  @NonNull
  public final LinearLayout managerLayout;

  @NonNull
  public final LinearLayout subClientLayout;

  /**
   * Argument order must match the call at the end of bind. Same-typed neighbours, such as the
   * three Spinners in a row, can be swapped without a compile error.
   */
  private FragmentAssignToManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout addressInputLayout, @NonNull ImageView bookIcon,
      @NonNull EditText bookingDate, @NonNull Spinner branchName, @NonNull Button btnSubmit,
      @NonNull EditText clientAddress, @NonNull EditText clientContactPerson,
      @NonNull EditText clientMobile, @NonNull Spinner clientName, @NonNull Spinner clientSubName,
      @NonNull TextInputLayout customerMobileInputLayout,
      @NonNull TextInputLayout customerPersonInputLayout, @NonNull Spinner department,
      @NonNull LinearLayout deptLayout, @NonNull EditText issueDetails,
      @NonNull TextInputLayout issueInputLayout, @NonNull Spinner manager,
      @NonNull LinearLayout managerLayout, @NonNull LinearLayout subClientLayout) {
    this.rootView = rootView;
    this.addressInputLayout = addressInputLayout;
    this.bookIcon = bookIcon;
    this.bookingDate = bookingDate;
    this.branchName = branchName;
    this.btnSubmit = btnSubmit;
    this.clientAddress = clientAddress;
    this.clientContactPerson = clientContactPerson;
    this.clientMobile = clientMobile;
    this.clientName = clientName;
    this.clientSubName = clientSubName;
    this.customerMobileInputLayout = customerMobileInputLayout;
    this.customerPersonInputLayout = customerPersonInputLayout;
    this.department = department;
    this.deptLayout = deptLayout;
    this.issueDetails = issueDetails;
    this.issueInputLayout = issueInputLayout;
    this.manager = manager;
    this.managerLayout = managerLayout;
    this.subClientLayout = subClientLayout;
  }

  /**
   * Covariant override: callers get the LinearLayout type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the view is left unattached for the caller to
   * place.
   */
  @NonNull
  public static FragmentAssignToManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is invoked on it without a
   * check.
   */
  @NonNull
  public static FragmentAssignToManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when a parent is given; it only uses the parent for
    // layout parameters, so the value returned is the layout's root, not parent.
    View root = inflater.inflate(R.layout.fragment_assign_to_manager, parent, false);
    // Manual attach happens before bind, so a bind failure still leaves root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All 19 ids must resolve under rootView for a binding to be returned; there are no optional
   * views in this layout.
   */
  @NonNull
  public static FragmentAssignToManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id set to the lookup that failed.
    missingId: {
      // Lookups run in the order written; when several views are absent, the earliest one in this
      // order is reported.
      id = R.id.address_input_layout;
      TextInputLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInputLayout == null) {
        break missingId;
      }

      id = R.id.book_icon;
      ImageView bookIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookIcon == null) {
        break missingId;
      }

      id = R.id.booking_date;
      EditText bookingDate = ViewBindings.findChildViewById(rootView, id);
      if (bookingDate == null) {
        break missingId;
      }

      id = R.id.branch_name;
      Spinner branchName = ViewBindings.findChildViewById(rootView, id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.client_address;
      EditText clientAddress = ViewBindings.findChildViewById(rootView, id);
      if (clientAddress == null) {
        break missingId;
      }

      id = R.id.client_contact_person;
      EditText clientContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (clientContactPerson == null) {
        break missingId;
      }

      id = R.id.client_mobile;
      EditText clientMobile = ViewBindings.findChildViewById(rootView, id);
      if (clientMobile == null) {
        break missingId;
      }

      id = R.id.client_name;
      Spinner clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.client_sub_name;
      Spinner clientSubName = ViewBindings.findChildViewById(rootView, id);
      if (clientSubName == null) {
        break missingId;
      }

      id = R.id.customer_mobile_input_layout;
      TextInputLayout customerMobileInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerMobileInputLayout == null) {
        break missingId;
      }

      id = R.id.customer_person_input_layout;
      TextInputLayout customerPersonInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerPersonInputLayout == null) {
        break missingId;
      }

      id = R.id.department;
      Spinner department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.dept_layout;
      LinearLayout deptLayout = ViewBindings.findChildViewById(rootView, id);
      if (deptLayout == null) {
        break missingId;
      }

      id = R.id.issue_details;
      EditText issueDetails = ViewBindings.findChildViewById(rootView, id);
      if (issueDetails == null) {
        break missingId;
      }

      id = R.id.issue_input_layout;
      TextInputLayout issueInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (issueInputLayout == null) {
        break missingId;
      }

      id = R.id.manager;
      Spinner manager = ViewBindings.findChildViewById(rootView, id);
      if (manager == null) {
        break missingId;
      }

      id = R.id.manager_layout;
      LinearLayout managerLayout = ViewBindings.findChildViewById(rootView, id);
      if (managerLayout == null) {
        break missingId;
      }

      id = R.id.sub_client_layout;
      LinearLayout subClientLayout = ViewBindings.findChildViewById(rootView, id);
      if (subClientLayout == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded. The root cast can still fail with
      // ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentAssignToManagerBinding((LinearLayout) rootView, addressInputLayout,
          bookIcon, bookingDate, branchName, btnSubmit, clientAddress, clientContactPerson,
          clientMobile, clientName, clientSubName, customerMobileInputLayout,
          customerPersonInputLayout, department, deptLayout, issueDetails, issueInputLayout, manager,
          managerLayout, subClientLayout);
    }
    // Maps the failing id to its package-qualified resource name for the message, e.g.
    // "com.obrelix.addtrack:id/manager_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException with a descriptive message instead of
    // returning null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
