/*
 * Wraps the view tree of the fragment_start layout and exposes its LinearLayout root and seventeen
 * named descendants. These are mostly text inputs, plus a Spinner, three ImageViews, a Button and
 * three nested LinearLayouts. The inflate overloads create the tree and pass it to bind. bind
 * walks the seventeen ids in a fixed order, throws on the first one it cannot find, and otherwise
 * gives every reference to the private constructor. After that the fields are final, and the tree
 * is not searched again.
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

public final class FragmentStartBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the top LinearLayout itself, so bind expects a
   * LinearLayout root here rather than a ConstraintLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView calIcon;

  @NonNull
  public final TextInputLayout clientInputLayout;

  /**
   * Typed as EditText here, so the client_name view in this layout must be editable text; a plain
   * TextView under that id would fail the cast in bind.
   */
  @NonNull
  public final EditText clientName;

  @NonNull
  public final EditText desc;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout meetingLayout;

  @NonNull
  public final EditText officerDesignation;

  @NonNull
  public final EditText officerEmail;

  /**
   * Bound to the id officer_Mobile, capital M included, so an error for this view shows that exact
   * spelling.
   */
  @NonNull
  public final EditText officerMobile;

  @NonNull
  public final EditText officerName;

  @NonNull
  public final LinearLayout purposeLayout;

  /**
   * The one Spinner in the bindings, looked up under purpose_type.
   */
  @NonNull
  public final Spinner purposeType;

  @NonNull
  public final EditText startTime;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final EditText travelDate;

  @NonNull
  public final ImageView visitImage;

  /**
   * Private so that only bind creates instances, after each of the seventeen views has been
   * checked for null.
   */
  private FragmentStartBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView calIcon, @NonNull TextInputLayout clientInputLayout,
      @NonNull EditText clientName, @NonNull EditText desc, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout meetingLayout, @NonNull EditText officerDesignation,
      @NonNull EditText officerEmail, @NonNull EditText officerMobile,
      @NonNull EditText officerName, @NonNull LinearLayout purposeLayout,
      @NonNull Spinner purposeType, @NonNull EditText startTime, @NonNull ImageView timeIcon,
      @NonNull EditText travelDate, @NonNull ImageView visitImage) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.calIcon = calIcon;
    this.clientInputLayout = clientInputLayout;
    this.clientName = clientName;
    this.desc = desc;
    this.linearLayout4 = linearLayout4;
    this.meetingLayout = meetingLayout;
    this.officerDesignation = officerDesignation;
    this.officerEmail = officerEmail;
    this.officerMobile = officerMobile;
    this.officerName = officerName;
    this.purposeLayout = purposeLayout;
    this.purposeType = purposeType;
    this.startTime = startTime;
    this.timeIcon = timeIcon;
    this.travelDate = travelDate;
    this.visitImage = visitImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent leaves the root without container layout params and unattached.
   */
  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attachment is done by hand below, so attachToParent
    // true with a null parent fails.
    View root = inflater.inflate(R.layout.fragment_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root that contains all seventeen ids. A root of another type fails at
   * the cast in the return, and an absent id throws a NullPointerException carrying its resource
   * name.
   */
  @NonNull
  public static FragmentStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break anywhere inside leaves id pointing at the lookup that returned null and jumps
    // straight to the error lines after the block.
    missingId: {
      // Order matters for reporting: only the first missing id in this sequence is named. For
      // example, if desc and travel_date are both absent, the message shows desc.
      id = R.id.btn_submit;
      // The generic lookup casts to the declared type, so a different widget class under this id
      // throws ClassCastException rather than returning null.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cal_icon;
      ImageView calIcon = ViewBindings.findChildViewById(rootView, id);
      if (calIcon == null) {
        break missingId;
      }

      id = R.id.client_input_layout;
      TextInputLayout clientInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientInputLayout == null) {
        break missingId;
      }

      id = R.id.client_name;
      EditText clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.desc;
      EditText desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.meeting_layout;
      LinearLayout meetingLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingLayout == null) {
        break missingId;
      }

      id = R.id.officer_designation;
      EditText officerDesignation = ViewBindings.findChildViewById(rootView, id);
      if (officerDesignation == null) {
        break missingId;
      }

      id = R.id.officer_email;
      EditText officerEmail = ViewBindings.findChildViewById(rootView, id);
      if (officerEmail == null) {
        break missingId;
      }

      // Note the capital M in this id name, which differs from the lower-case style of the other
      // ids.
      id = R.id.officer_Mobile;
      EditText officerMobile = ViewBindings.findChildViewById(rootView, id);
      if (officerMobile == null) {
        break missingId;
      }

      id = R.id.officer_name;
      EditText officerName = ViewBindings.findChildViewById(rootView, id);
      if (officerName == null) {
        break missingId;
      }

      id = R.id.purpose_layout;
      LinearLayout purposeLayout = ViewBindings.findChildViewById(rootView, id);
      if (purposeLayout == null) {
        break missingId;
      }

      id = R.id.purpose_type;
      // A Spinner is required here; any other widget class under purpose_type fails the cast.
      Spinner purposeType = ViewBindings.findChildViewById(rootView, id);
      if (purposeType == null) {
        break missingId;
      }

      id = R.id.start_time;
      EditText startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.time_icon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.travel_date;
      EditText travelDate = ViewBindings.findChildViewById(rootView, id);
      if (travelDate == null) {
        break missingId;
      }

      id = R.id.visit_image;
      ImageView visitImage = ViewBindings.findChildViewById(rootView, id);
      if (visitImage == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded.
      return new FragmentStartBinding((LinearLayout) rootView, btnSubmit, calIcon, clientInputLayout,
          clientName, desc, linearLayout4, meetingLayout, officerDesignation, officerEmail,
          officerMobile, officerName, purposeLayout, purposeType, startTime, timeIcon, travelDate,
          visitImage);
    }
    // Yields a name such as com.obrelix.addtrack:id/officer_Mobile to put in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
