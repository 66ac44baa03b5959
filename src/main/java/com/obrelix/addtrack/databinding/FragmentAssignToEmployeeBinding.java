/*
 * Wraps the assign-to-employee screen's layout and gives typed, non-null references to 32 of its
 * child views plus the LinearLayout root. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated view to bind. Both paths end in bind, which looks
 * up every view by id in a fixed order. It returns a binding only when all lookups succeed;
 * otherwise it throws, naming the first id it could not find. Once built, the binding only holds
 * the found views and exposes the root through getRoot.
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

public final class FragmentAssignToEmployeeBinding implements ViewBinding {
  /**
   * Holds the same view object that bind received, after the LinearLayout cast. It is private, so
   * callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and assigned once by the constructor, so each keeps pointing at
   * the same view instance for the life of this binding.
   */
  @NonNull
  public final TextInputLayout addressInputLayout;

  @NonNull
  public final EditText advanceTada;

  @NonNull
  public final Spinner allocateEngineer;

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
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final LinearLayout engDetailLayout;

  @NonNull
  public final EditText engineerEmail;

  @NonNull
  public final LinearLayout engineerLayout;

  @NonNull
  public final EditText engineerMobile;

  @NonNull
  public final Spinner hotel;

  @NonNull
  public final EditText issueDetails;

  @NonNull
  public final TextInputLayout issueInputLayout;

  @NonNull
  public final Spinner manager;

  @NonNull
  public final LinearLayout managerLayout;

  @NonNull
  public final TextInputLayout mobileInputLayout;

  @NonNull
  public final Spinner serviceType;

  @NonNull
  public final LinearLayout serviceTypeLayout;

  @NonNull
  public final LinearLayout subClientLayout;

  @NonNull
  public final TextInputLayout tadaInputLayout;

  @NonNull
  public final Spinner ticket;

  /**
   * Takes its arguments by position, and bind's call must list them in exactly this order. Many
   * share a type (several Spinners, EditTexts and LinearLayouts), so swapping two of them would
   * still compile but would silently point a field at the wrong view.
   */
  private FragmentAssignToEmployeeBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout addressInputLayout, @NonNull EditText advanceTada,
      @NonNull Spinner allocateEngineer, @NonNull ImageView bookIcon,
      @NonNull EditText bookingDate, @NonNull Spinner branchName, @NonNull Button btnSubmit,
      @NonNull EditText clientAddress, @NonNull EditText clientContactPerson,
      @NonNull EditText clientMobile, @NonNull Spinner clientName, @NonNull Spinner clientSubName,
      @NonNull TextInputLayout customerMobileInputLayout,
      @NonNull TextInputLayout customerPersonInputLayout, @NonNull Spinner department,
      @NonNull LinearLayout deptLayout, @NonNull TextInputLayout emailInputLayout,
      @NonNull LinearLayout engDetailLayout, @NonNull EditText engineerEmail,
      @NonNull LinearLayout engineerLayout, @NonNull EditText engineerMobile,
      @NonNull Spinner hotel, @NonNull EditText issueDetails,
      @NonNull TextInputLayout issueInputLayout, @NonNull Spinner manager,
      @NonNull LinearLayout managerLayout, @NonNull TextInputLayout mobileInputLayout,
      @NonNull Spinner serviceType, @NonNull LinearLayout serviceTypeLayout,
      @NonNull LinearLayout subClientLayout, @NonNull TextInputLayout tadaInputLayout,
      @NonNull Spinner ticket) {
    // Plain field copies with no checks; the non-null guarantee comes from bind, which only
    // reaches this constructor after all 32 lookups succeed.
    this.rootView = rootView;
    this.addressInputLayout = addressInputLayout;
    this.advanceTada = advanceTada;
    this.allocateEngineer = allocateEngineer;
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
    this.emailInputLayout = emailInputLayout;
    this.engDetailLayout = engDetailLayout;
    this.engineerEmail = engineerEmail;
    this.engineerLayout = engineerLayout;
    this.engineerMobile = engineerMobile;
    this.hotel = hotel;
    this.issueDetails = issueDetails;
    this.issueInputLayout = issueInputLayout;
    this.manager = manager;
    this.managerLayout = managerLayout;
    this.mobileInputLayout = mobileInputLayout;
    this.serviceType = serviceType;
    this.serviceTypeLayout = serviceTypeLayout;
    this.subClientLayout = subClientLayout;
    this.tadaInputLayout = tadaInputLayout;
    this.ticket = ticket;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so a fragment can return this from
   * onCreateView or use the LinearLayout API without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The root therefore gets no parent to resolve
   * its XML layout parameters against, and the caller must add it to the hierarchy.
   */
  @NonNull
  public static FragmentAssignToEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentAssignToEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout parameters suited to it, but always passes
    // false for attaching. Attaching is instead done below, so the returned root is always the
    // inflated layout's own root view, never the parent.
    View root = inflater.inflate(R.layout.fragment_assign_to_employee, parent, false);
    // Attaches before binding, so the views are already in the parent when bind searches under
    // root. If bind then throws, the partly valid layout stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Reuses the same lookup and validation as callers who inflate the view themselves.
    return bind(root);
  }

  /**
   * Validates an existing view tree instead of inflating one. Every listed id must be present
   * under rootView with a type compatible with its local variable; otherwise an exception is
   * thrown instead of returning a binding with null fields.
   */
  @NonNull
  public static FragmentAssignToEmployeeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block replaces a chain of nested ifs: each failed lookup breaks out with id still
    // holding the id that failed, which the error path after the block reads.
    missingId: {
      // The id is stored in the shared variable before each lookup, so a break leaves the failing
      // one behind. Order matters for the message: if both address_input_layout and book_icon are
      // absent, only address_input_layout is reported.
      id = R.id.address_input_layout;
      TextInputLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view with this id exists under rootView. Each check below repeats
      // this pattern, so the first absent id stops all further lookups.
      if (addressInputLayout == null) {
        break missingId;
      }

      id = R.id.advance_tada;
      EditText advanceTada = ViewBindings.findChildViewById(rootView, id);
      if (advanceTada == null) {
        break missingId;
      }

      id = R.id.allocate_engineer;
      Spinner allocateEngineer = ViewBindings.findChildViewById(rootView, id);
      if (allocateEngineer == null) {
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

      id = R.id.hotel;
      Spinner hotel = ViewBindings.findChildViewById(rootView, id);
      if (hotel == null) {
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

      id = R.id.mobile_input_layout;
      TextInputLayout mobileInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileInputLayout == null) {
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

      id = R.id.sub_client_layout;
      LinearLayout subClientLayout = ViewBindings.findChildViewById(rootView, id);
      if (subClientLayout == null) {
        break missingId;
      }

      id = R.id.tada_input_layout;
      TextInputLayout tadaInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (tadaInputLayout == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 32 ids resolved to non-null views.
      id = R.id.ticket;
      Spinner ticket = ViewBindings.findChildViewById(rootView, id);
      if (ticket == null) {
        break missingId;
      }

      // The cast is the only check on the root's own type. It runs after all lookups, so a root
      // that is not a LinearLayout fails with ClassCastException, not the missing-id exception.
      return new FragmentAssignToEmployeeBinding((LinearLayout) rootView, addressInputLayout,
          advanceTada, allocateEngineer, bookIcon, bookingDate, branchName, btnSubmit, clientAddress,
          clientContactPerson, clientMobile, clientName, clientSubName, customerMobileInputLayout,
          customerPersonInputLayout, department, deptLayout, emailInputLayout, engDetailLayout,
          engineerEmail, engineerLayout, engineerMobile, hotel, issueDetails, issueInputLayout,
          manager, managerLayout, mobileInputLayout, serviceType, serviceTypeLayout, subClientLayout,
          tadaInputLayout, ticket);
    }
    // Converts the numeric id left by the break into its full resource name, such as
    // "com.obrelix.addtrack:id/ticket" when ticket was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as NullPointerException, with the resource name appended to a fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
