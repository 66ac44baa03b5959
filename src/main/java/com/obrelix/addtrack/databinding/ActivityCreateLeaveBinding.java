/*
 * Binds the views of the activity_create_leave layout, whose root is a LinearLayoutCompat, to
 * public final fields: edit texts, text views, linear layouts, an image, a button and a toolbar.
 * inflate creates the layout and passes its root to bind. bind resolves each of the seventeen ids
 * in a fixed order and builds the binding only when all are present. The first id not found stops
 * the lookup and is reported by its resource name in a NullPointerException.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class ActivityCreateLeaveBinding implements ViewBinding {
  /**
   * Stored as LinearLayoutCompat, so getRoot returns that type and bind requires the inflated root
   * to be one.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button applyBtn;

  @NonNull
  public final EditText availableLeaveET;

  @NonNull
  public final EditText daysET;

  /**
   * The name documentImage comes from the resource id document_image, the only id here written
   * with underscores. The other ids are already camel case and match their field names exactly.
   */
  @NonNull
  public final ImageView documentImage;

  @NonNull
  public final TextView emergencyLabelTV;

  @NonNull
  public final EditText fromDateET;

  @NonNull
  public final LinearLayout leaveForLL;

  @NonNull
  public final TextView leaveForTV;

  @NonNull
  public final LinearLayout leaveTimeLL;

  @NonNull
  public final TextView leaveTimeTV;

  @NonNull
  public final LinearLayout leaveTypeLL;

  @NonNull
  public final TextView leaveTypeTV;

  @NonNull
  public final EditText reasonET;

  @NonNull
  public final EditText reportingManagerET;

  /**
   * sickLeaveLL is a LinearLayoutCompat, while leaveForLL, leaveTimeLL and leaveTypeLL are plain
   * LinearLayouts. Changing either class in the layout requires changing the matching field type
   * here.
   */
  @NonNull
  public final LinearLayoutCompat sickLeaveLL;

  @NonNull
  public final EditText toDateET;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind. It assumes bind has already checked all seventeen
   * views for null.
   */
  private ActivityCreateLeaveBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button applyBtn,
      @NonNull EditText availableLeaveET, @NonNull EditText daysET,
      @NonNull ImageView documentImage, @NonNull TextView emergencyLabelTV,
      @NonNull EditText fromDateET, @NonNull LinearLayout leaveForLL,
      @NonNull TextView leaveForTV, @NonNull LinearLayout leaveTimeLL,
      @NonNull TextView leaveTimeTV, @NonNull LinearLayout leaveTypeLL,
      @NonNull TextView leaveTypeTV, @NonNull EditText reasonET,
      @NonNull EditText reportingManagerET, @NonNull LinearLayoutCompat sickLeaveLL,
      @NonNull EditText toDateET, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.availableLeaveET = availableLeaveET;
    this.daysET = daysET;
    this.documentImage = documentImage;
    this.emergencyLabelTV = emergencyLabelTV;
    this.fromDateET = fromDateET;
    this.leaveForLL = leaveForLL;
    this.leaveForTV = leaveForTV;
    this.leaveTimeLL = leaveTimeLL;
    this.leaveTimeTV = leaveTimeTV;
    this.leaveTypeLL = leaveTypeLL;
    this.leaveTypeTV = leaveTypeTV;
    this.reasonET = reasonET;
    this.reportingManagerET = reportingManagerET;
    this.sickLeaveLL = sickLeaveLL;
    this.toDateET = toDateET;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is the layout's own root, then attaches it
   * manually if asked. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityCreateLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateLeaveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves this block with id set to the lookup that failed; only a full pass through
    // all seventeen lookups reaches the return.
    missingId: {
      id = R.id.applyBtn;
      Button applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.availableLeaveET;
      EditText availableLeaveET = ViewBindings.findChildViewById(rootView, id);
      if (availableLeaveET == null) {
        break missingId;
      }

      id = R.id.daysET;
      EditText daysET = ViewBindings.findChildViewById(rootView, id);
      if (daysET == null) {
        break missingId;
      }

      id = R.id.document_image;
      ImageView documentImage = ViewBindings.findChildViewById(rootView, id);
      if (documentImage == null) {
        break missingId;
      }

      id = R.id.emergencyLabelTV;
      TextView emergencyLabelTV = ViewBindings.findChildViewById(rootView, id);
      if (emergencyLabelTV == null) {
        break missingId;
      }

      id = R.id.fromDateET;
      EditText fromDateET = ViewBindings.findChildViewById(rootView, id);
      if (fromDateET == null) {
        break missingId;
      }

      id = R.id.leaveForLL;
      LinearLayout leaveForLL = ViewBindings.findChildViewById(rootView, id);
      if (leaveForLL == null) {
        break missingId;
      }

      id = R.id.leaveForTV;
      TextView leaveForTV = ViewBindings.findChildViewById(rootView, id);
      if (leaveForTV == null) {
        break missingId;
      }

      id = R.id.leaveTimeLL;
      LinearLayout leaveTimeLL = ViewBindings.findChildViewById(rootView, id);
      if (leaveTimeLL == null) {
        break missingId;
      }

      id = R.id.leaveTimeTV;
      TextView leaveTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (leaveTimeTV == null) {
        break missingId;
      }

      id = R.id.leaveTypeLL;
      LinearLayout leaveTypeLL = ViewBindings.findChildViewById(rootView, id);
      if (leaveTypeLL == null) {
        break missingId;
      }

      id = R.id.leaveTypeTV;
      TextView leaveTypeTV = ViewBindings.findChildViewById(rootView, id);
      if (leaveTypeTV == null) {
        break missingId;
      }

      id = R.id.reasonET;
      EditText reasonET = ViewBindings.findChildViewById(rootView, id);
      if (reasonET == null) {
        break missingId;
      }

      id = R.id.reportingManagerET;
      EditText reportingManagerET = ViewBindings.findChildViewById(rootView, id);
      if (reportingManagerET == null) {
        break missingId;
      }

      // Looked up as LinearLayoutCompat, which is not a subclass of LinearLayout. A plain
      // LinearLayout under this id would pass the null check but fail with ClassCastException at
      // this assignment.
      id = R.id.sickLeaveLL;
      LinearLayoutCompat sickLeaveLL = ViewBindings.findChildViewById(rootView, id);
      if (sickLeaveLL == null) {
        break missingId;
      }

      id = R.id.toDateET;
      EditText toDateET = ViewBindings.findChildViewById(rootView, id);
      if (toDateET == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to LinearLayoutCompat fails if the
      // layout's root is of another class.
      return new ActivityCreateLeaveBinding((LinearLayoutCompat) rootView, applyBtn,
          availableLeaveET, daysET, documentImage, emergencyLabelTV, fromDateET, leaveForLL,
          leaveForTV, leaveTimeLL, leaveTimeTV, leaveTypeLL, leaveTypeTV, reasonET,
          reportingManagerET, sickLeaveLL, toDateET, toolbar);
    }
    // For example, if daysET were missing, applyBtn and availableLeaveET would already have been
    // found, id would hold R.id.daysET, and the message would end with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
