/*
 * Holds a typed reference to each view that bind requires from the activity_assignment_details
 * layout, whose root is a ScrollView. Callers get an instance in one of two ways. They can call
 * inflate, which builds the view tree from that layout and passes its root to bind, or they can
 * call bind directly on a tree that is already inflated. bind looks up each required id in a fixed
 * order, then either returns a binding whose fields are all set or throws an error naming the
 * first id it could not find. The fields never change after that, so one binding stays tied to the
 * tree it was built from.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class ActivityAssignmentDetailsBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed only through getRoot. It is typed as
   * ScrollView because bind casts the view it receives to that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below points at one view inside rootView. They are final and filled only
   * through the private constructor, so each is set once per binding and none is null once bind
   * has returned normally.
   */
  @NonNull
  public final TextView afterWorkActionTaken;

  @NonNull
  public final TextView afterWorkDate;

  @NonNull
  public final LinearLayout afterworkLayout;

  @NonNull
  public final LinearLayout afterworkdateLayout;

  @NonNull
  public final TextView allocateEmployee;

  @NonNull
  public final TextView allocateEmployeeContact;

  @NonNull
  public final TextView assignDate;

  @NonNull
  public final TextView befWorkObservation;

  @NonNull
  public final TextView befWorkObservationDate;

  @NonNull
  public final LinearLayout beforeWorkOvsDtLayout;

  @NonNull
  public final LinearLayout beforeWorkOvsLayout;

  @NonNull
  public final TextView branchName;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final Button close;

  @NonNull
  public final TextView complainId;

  @NonNull
  public final TextView customerRemark;

  @NonNull
  public final LinearLayout custremLayout;

  @NonNull
  public final TextView departmentName;

  @NonNull
  public final TextView engineerRemark;

  @NonNull
  public final LinearLayout engremLayout;

  @NonNull
  public final TextView issueDetails;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView reportingManager;

  @NonNull
  public final LinearLayout serImageLayout;

  @NonNull
  public final LinearLayout serrepdateLayout;

  /**
   * This is the only ImageView field. Every other field except close, toolbar and the
   * LinearLayouts is a TextView.
   */
  @NonNull
  public final ImageView serviceReportImage;

  @NonNull
  public final TextView serviceReportWorkDate;

  @NonNull
  public final TextView serviceType;

  @NonNull
  public final LinearLayout spareUseRemarkLayout;

  @NonNull
  public final TextView spareUsedDate;

  @NonNull
  public final TextView spareUsedRemark;

  @NonNull
  public final LinearLayout spareUsedtLayout;

  @NonNull
  public final TextView subclientAddress;

  @NonNull
  public final TextView subclientContact;

  @NonNull
  public final TextView subclientName;

  /**
   * This is appcompat's Toolbar, not the platform android.widget.Toolbar, so it is the type
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that only bind creates instances. The parameter order must match the argument order
   * in bind's call. Most arguments share the type TextView or LinearLayout, so two swapped
   * arguments would still compile and would silently bind the wrong views.
   */
  private ActivityAssignmentDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView afterWorkActionTaken, @NonNull TextView afterWorkDate,
      @NonNull LinearLayout afterworkLayout, @NonNull LinearLayout afterworkdateLayout,
      @NonNull TextView allocateEmployee, @NonNull TextView allocateEmployeeContact,
      @NonNull TextView assignDate, @NonNull TextView befWorkObservation,
      @NonNull TextView befWorkObservationDate, @NonNull LinearLayout beforeWorkOvsDtLayout,
      @NonNull LinearLayout beforeWorkOvsLayout, @NonNull TextView branchName,
      @NonNull TextView clientName, @NonNull Button close, @NonNull TextView complainId,
      @NonNull TextView customerRemark, @NonNull LinearLayout custremLayout,
      @NonNull TextView departmentName, @NonNull TextView engineerRemark,
      @NonNull LinearLayout engremLayout, @NonNull TextView issueDetails,
      @NonNull LinearLayout linearLayout, @NonNull TextView reportingManager,
      @NonNull LinearLayout serImageLayout, @NonNull LinearLayout serrepdateLayout,
      @NonNull ImageView serviceReportImage, @NonNull TextView serviceReportWorkDate,
      @NonNull TextView serviceType, @NonNull LinearLayout spareUseRemarkLayout,
      @NonNull TextView spareUsedDate, @NonNull TextView spareUsedRemark,
      @NonNull LinearLayout spareUsedtLayout, @NonNull TextView subclientAddress,
      @NonNull TextView subclientContact, @NonNull TextView subclientName,
      @NonNull Toolbar toolbar) {
    // These are plain assignments with no null checks. The non-null guarantee comes from bind,
    // which checks each view before it reaches this constructor.
    this.rootView = rootView;
    this.afterWorkActionTaken = afterWorkActionTaken;
    this.afterWorkDate = afterWorkDate;
    this.afterworkLayout = afterworkLayout;
    this.afterworkdateLayout = afterworkdateLayout;
    this.allocateEmployee = allocateEmployee;
    this.allocateEmployeeContact = allocateEmployeeContact;
    this.assignDate = assignDate;
    this.befWorkObservation = befWorkObservation;
    this.befWorkObservationDate = befWorkObservationDate;
    this.beforeWorkOvsDtLayout = beforeWorkOvsDtLayout;
    this.beforeWorkOvsLayout = beforeWorkOvsLayout;
    this.branchName = branchName;
    this.clientName = clientName;
    this.close = close;
    this.complainId = complainId;
    this.customerRemark = customerRemark;
    this.custremLayout = custremLayout;
    this.departmentName = departmentName;
    this.engineerRemark = engineerRemark;
    this.engremLayout = engremLayout;
    this.issueDetails = issueDetails;
    this.linearLayout = linearLayout;
    this.reportingManager = reportingManager;
    this.serImageLayout = serImageLayout;
    this.serrepdateLayout = serrepdateLayout;
    this.serviceReportImage = serviceReportImage;
    this.serviceReportWorkDate = serviceReportWorkDate;
    this.serviceType = serviceType;
    this.spareUseRemarkLayout = spareUseRemarkLayout;
    this.spareUsedDate = spareUsedDate;
    this.spareUsedRemark = spareUsedRemark;
    this.spareUsedtLayout = spareUsedtLayout;
    this.subclientAddress = subclientAddress;
    this.subclientContact = subclientContact;
    this.subclientName = subclientName;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same ScrollView that was passed to bind, narrowing ViewBinding's View return type
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Without a parent, the layout_ attributes on the layout's root are not
   * turned into layout params. The root is also left detached for the caller to place.
   */
  @NonNull
  public static ActivityAssignmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static ActivityAssignmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. That makes inflate return the layout's own root rather
    // than parent, which bind needs so it can search that root's children and cast it. parent is
    // still passed so the root gets layout params that suit it; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_assignment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView should be the root of a tree inflated from activity_assignment_details. The cast to
   * ScrollView happens only after every lookup succeeds. A wrong root type with all ids present
   * therefore throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public static ActivityAssignmentDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The checks run in this fixed order and stop at the first miss, so only one id is ever
    // reported. For example, if both close and toolbar were absent, the block breaks at close and
    // the message names close alone.
    missingId: {
      id = R.id.after_Work_ActionTaken;
      // findChildViewById searches the children of rootView and casts any match to the declared
      // type without checking it. A view that has this id but a different class therefore fails
      // with ClassCastException on the assignment, not with the missing-view error.
      TextView afterWorkActionTaken = ViewBindings.findChildViewById(rootView, id);
      if (afterWorkActionTaken == null) {
        break missingId;
      }

      id = R.id.after_WorkDate;
      TextView afterWorkDate = ViewBindings.findChildViewById(rootView, id);
      if (afterWorkDate == null) {
        break missingId;
      }

      id = R.id.afterwork_layout;
      LinearLayout afterworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (afterworkLayout == null) {
        break missingId;
      }

      id = R.id.afterworkdate_layout;
      LinearLayout afterworkdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (afterworkdateLayout == null) {
        break missingId;
      }

      id = R.id.allocate_employee;
      TextView allocateEmployee = ViewBindings.findChildViewById(rootView, id);
      if (allocateEmployee == null) {
        break missingId;
      }

      id = R.id.allocate_employee_contact;
      TextView allocateEmployeeContact = ViewBindings.findChildViewById(rootView, id);
      if (allocateEmployeeContact == null) {
        break missingId;
      }

      id = R.id.assign_date;
      TextView assignDate = ViewBindings.findChildViewById(rootView, id);
      if (assignDate == null) {
        break missingId;
      }

      id = R.id.befWork_Observation;
      TextView befWorkObservation = ViewBindings.findChildViewById(rootView, id);
      if (befWorkObservation == null) {
        break missingId;
      }

      id = R.id.befWork_Observation_date;
      TextView befWorkObservationDate = ViewBindings.findChildViewById(rootView, id);
      if (befWorkObservationDate == null) {
        break missingId;
      }

      id = R.id.beforeWorkOvsDt_layout;
      LinearLayout beforeWorkOvsDtLayout = ViewBindings.findChildViewById(rootView, id);
      if (beforeWorkOvsDtLayout == null) {
        break missingId;
      }

      id = R.id.beforeWorkOvs_layout;
      LinearLayout beforeWorkOvsLayout = ViewBindings.findChildViewById(rootView, id);
      if (beforeWorkOvsLayout == null) {
        break missingId;
      }

      id = R.id.branch_name;
      TextView branchName = ViewBindings.findChildViewById(rootView, id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.close;
      // The view with this id must be a Button or a subclass of it. An AppCompatButton still
      // binds, but an ImageButton does not, since it extends ImageView.
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.complain_id;
      TextView complainId = ViewBindings.findChildViewById(rootView, id);
      if (complainId == null) {
        break missingId;
      }

      id = R.id.customer_Remark;
      TextView customerRemark = ViewBindings.findChildViewById(rootView, id);
      if (customerRemark == null) {
        break missingId;
      }

      id = R.id.custrem_layout;
      LinearLayout custremLayout = ViewBindings.findChildViewById(rootView, id);
      if (custremLayout == null) {
        break missingId;
      }

      id = R.id.department_name;
      TextView departmentName = ViewBindings.findChildViewById(rootView, id);
      if (departmentName == null) {
        break missingId;
      }

      id = R.id.engineer_Remark;
      TextView engineerRemark = ViewBindings.findChildViewById(rootView, id);
      if (engineerRemark == null) {
        break missingId;
      }

      id = R.id.engrem_layout;
      LinearLayout engremLayout = ViewBindings.findChildViewById(rootView, id);
      if (engremLayout == null) {
        break missingId;
      }

      id = R.id.issue_details;
      TextView issueDetails = ViewBindings.findChildViewById(rootView, id);
      if (issueDetails == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // The id keeps its plain name and is found like any other. If two views in the tree carried
      // this id, the first match reached while searching rootView's children in order would be
      // bound.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.reporting_manager;
      TextView reportingManager = ViewBindings.findChildViewById(rootView, id);
      if (reportingManager == null) {
        break missingId;
      }

      id = R.id.ser_image_layout;
      LinearLayout serImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (serImageLayout == null) {
        break missingId;
      }

      id = R.id.serrepdate_layout;
      LinearLayout serrepdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (serrepdateLayout == null) {
        break missingId;
      }

      id = R.id.service_Report_image;
      ImageView serviceReportImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceReportImage == null) {
        break missingId;
      }

      id = R.id.service_ReportWork_Date;
      TextView serviceReportWorkDate = ViewBindings.findChildViewById(rootView, id);
      if (serviceReportWorkDate == null) {
        break missingId;
      }

      id = R.id.service_type;
      TextView serviceType = ViewBindings.findChildViewById(rootView, id);
      if (serviceType == null) {
        break missingId;
      }

      id = R.id.spareUseRemark_layout;
      LinearLayout spareUseRemarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (spareUseRemarkLayout == null) {
        break missingId;
      }

      id = R.id.spare_Used_Date;
      TextView spareUsedDate = ViewBindings.findChildViewById(rootView, id);
      if (spareUsedDate == null) {
        break missingId;
      }

      id = R.id.spare_Used_Remark;
      TextView spareUsedRemark = ViewBindings.findChildViewById(rootView, id);
      if (spareUsedRemark == null) {
        break missingId;
      }

      id = R.id.spareUsedt_layout;
      LinearLayout spareUsedtLayout = ViewBindings.findChildViewById(rootView, id);
      if (spareUsedtLayout == null) {
        break missingId;
      }

      id = R.id.subclient_address;
      TextView subclientAddress = ViewBindings.findChildViewById(rootView, id);
      if (subclientAddress == null) {
        break missingId;
      }

      id = R.id.subclient_contact;
      TextView subclientContact = ViewBindings.findChildViewById(rootView, id);
      if (subclientContact == null) {
        break missingId;
      }

      id = R.id.subclient_name;
      TextView subclientName = ViewBindings.findChildViewById(rootView, id);
      if (subclientName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only when every id was found, so every argument is non-null. The cast
      // still requires rootView itself to be a ScrollView.
      return new ActivityAssignmentDetailsBinding((ScrollView) rootView, afterWorkActionTaken,
          afterWorkDate, afterworkLayout, afterworkdateLayout, allocateEmployee,
          allocateEmployeeContact, assignDate, befWorkObservation, befWorkObservationDate,
          beforeWorkOvsDtLayout, beforeWorkOvsLayout, branchName, clientName, close, complainId,
          customerRemark, custremLayout, departmentName, engineerRemark, engremLayout, issueDetails,
          linearLayout, reportingManager, serImageLayout, serrepdateLayout, serviceReportImage,
          serviceReportWorkDate, serviceType, spareUseRemarkLayout, spareUsedDate, spareUsedRemark,
          spareUsedtLayout, subclientAddress, subclientContact, subclientName, toolbar);
    }
    // Gives the full "package:type/entry" name, e.g. "com.obrelix.addtrack:id/close". An id these
    // resources do not know throws Resources.NotFoundException instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown as a NullPointerException, so it surfaces unchecked from inflate or bind
    // and callers do not have to declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
