/*
 * Holds typed references to the views of the activity_complain_reg_by_manager layout, so callers
 * can reach each one without their own findViewById calls. Either inflate overload builds the
 * layout and hands its root to bind, or a caller passes an already inflated root straight to bind.
 * bind looks up each required id in turn. Only when every one is found does it pass them all to
 * the private constructor, which stores them in final fields. The first id that cannot be found
 * ends the lookup with a NullPointerException naming that id. The root must be a LinearLayout,
 * because bind casts it to one.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityComplainRegByManagerBinding implements ViewBinding {
  /**
   * Root view that was passed to bind. It is the only private field and is reached only through
   * getRoot, while the child views are public final fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once, in the constructor, and cannot be null once bind has
   * returned, because bind throws instead of building the object when any lookup fails.
   */
  @NonNull
  public final TextInputLayout addressInputLayout;

  @NonNull
  public final EditText advanceTada;

  /**
   * Found in bind under R.id.allocate_engineer. Nothing here gives this Spinner, or any other
   * Spinner field, its items, so the caller must supply them.
   */
  @NonNull
  public final Spinner allocateEngineer;

  @NonNull
  public final ImageView bookIcon;

  @NonNull
  public final EditText bookingDate;

  @NonNull
  public final Spinner branchName;

  /**
   * No click listener is attached here; whoever uses the binding must wire up btn_submit.
   */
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
  public final EditText engineerIncharge;

  @NonNull
  public final LinearLayout engineerLayout;

  @NonNull
  public final EditText engineerMobile;

  @NonNull
  public final Spinner hotel;

  @NonNull
  public final TextInputLayout inchargeInputLayout;

  @NonNull
  public final EditText issueDetails;

  @NonNull
  public final TextInputLayout issueInputLayout;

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
   * Typed as the androidx.appcompat Toolbar, so the view under R.id.toolbar must be of that class
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so an instance can only be obtained through bind, either directly or via inflate. It
   * does no checks of its own and relies on bind having already rejected every null before copying
   * the views into the fields.
   */
  private ActivityComplainRegByManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout addressInputLayout, @NonNull EditText advanceTada,
      @NonNull Spinner allocateEngineer, @NonNull ImageView bookIcon,
      @NonNull EditText bookingDate, @NonNull Spinner branchName, @NonNull Button btnSubmit,
      @NonNull EditText clientAddress, @NonNull EditText clientContactPerson,
      @NonNull EditText clientMobile, @NonNull Spinner clientName, @NonNull Spinner clientSubName,
      @NonNull TextInputLayout customerMobileInputLayout,
      @NonNull TextInputLayout customerPersonInputLayout, @NonNull Spinner department,
      @NonNull LinearLayout deptLayout, @NonNull TextInputLayout emailInputLayout,
      @NonNull LinearLayout engDetailLayout, @NonNull EditText engineerEmail,
      @NonNull EditText engineerIncharge, @NonNull LinearLayout engineerLayout,
      @NonNull EditText engineerMobile, @NonNull Spinner hotel,
      @NonNull TextInputLayout inchargeInputLayout, @NonNull EditText issueDetails,
      @NonNull TextInputLayout issueInputLayout, @NonNull TextInputLayout mobileInputLayout,
      @NonNull Spinner serviceType, @NonNull LinearLayout serviceTypeLayout,
      @NonNull LinearLayout subClientLayout, @NonNull TextInputLayout tadaInputLayout,
      @NonNull Spinner ticket, @NonNull Toolbar toolbar) {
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
    this.engineerIncharge = engineerIncharge;
    this.engineerLayout = engineerLayout;
    this.engineerMobile = engineerMobile;
    this.hotel = hotel;
    this.inchargeInputLayout = inchargeInputLayout;
    this.issueDetails = issueDetails;
    this.issueInputLayout = issueInputLayout;
    this.mobileInputLayout = mobileInputLayout;
    this.serviceType = serviceType;
    this.serviceTypeLayout = serviceTypeLayout;
    this.subClientLayout = subClientLayout;
    this.tadaInputLayout = tadaInputLayout;
    this.ticket = ticket;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, so it is never null and is the top of
   * the view tree the fields point into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent from which to build layout parameters for
   * the root, and nothing is attached.
   */
  @NonNull
  public static ActivityComplainRegByManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and, if asked, adds the root to parent itself. When
   * LayoutInflater attaches, it returns parent, not the layout's root, so doing it by hand
   * guarantees bind receives the root. Passing parent still lets the inflater create layout
   * parameters for the root from it. A non-null parent is needed when attachToParent is true,
   * since addView is called on it.
   */
  @NonNull
  public static ActivityComplainRegByManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_complain_reg_by_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order, from address_input_layout to toolbar, and stops at the first
   * miss, so only that one id is reported even when several are absent.
   * ViewBindings.findChildViewById searches the views inside rootView. A view found under an id
   * but of a different class than its local variable gives a ClassCastException at that
   * assignment, rather than this method's NullPointerException.
   */
  @NonNull
  public static ActivityComplainRegByManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup leave with break while id still holds the id
    // that failed. Normal completion of the block ends in return, so control only reaches the code
    // after the block through one of these breaks.
    missingId: {
      id = R.id.address_input_layout;
      TextInputLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInputLayout == null) {
        break missingId;
      }

      // Example: if address_input_layout is present but advance_tada is absent, this check breaks
      // with id equal to R.id.advance_tada, and the exception names advance_tada.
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

      id = R.id.engineer_incharge;
      EditText engineerIncharge = ViewBindings.findChildViewById(rootView, id);
      if (engineerIncharge == null) {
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

      id = R.id.incharge_input_layout;
      TextInputLayout inchargeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inchargeInputLayout == null) {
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

      id = R.id.ticket;
      Spinner ticket = ViewBindings.findChildViewById(rootView, id);
      if (ticket == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityComplainRegByManagerBinding((LinearLayout) rootView, addressInputLayout,
          advanceTada, allocateEngineer, bookIcon, bookingDate, branchName, btnSubmit,
          clientAddress, clientContactPerson, clientMobile, clientName, clientSubName,
          customerMobileInputLayout, customerPersonInputLayout, department, deptLayout,
          emailInputLayout, engDetailLayout, engineerEmail, engineerIncharge, engineerLayout,
          engineerMobile, hotel, inchargeInputLayout, issueDetails, issueInputLayout,
          mobileInputLayout, serviceType, serviceTypeLayout, subClientLayout, tadaInputLayout,
          ticket, toolbar);
    }
    // getResourceName gives the full name, such as com.obrelix.addtrack:id/address_input_layout,
    // which is more useful in a crash report than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // This is the only exit from bind other than the return above. The exception also propagates
    // out of both inflate overloads, so inflating a layout that lacks any of these ids fails the
    // same way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
