/*
 * Holds typed references to the views of the client information layout. The root is a
 * ConstraintLayout holding a toolbar, two spinners, latitude and longitude text fields with their
 * TextInputLayout wrappers, a LinearLayout and a submit button. Callers either inflate the layout
 * through an inflate overload or pass an already inflated view to bind, and both paths end in
 * bind. bind looks up every required child by ID and either returns a holder whose references are
 * all non-null or throws a NullPointerException naming the first absent ID. All references are set
 * once in the private constructor and never change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityClientInformationBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as the ConstraintLayout type
   * that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText clientLatitude;

  @NonNull
  public final EditText clientLongitude;

  @NonNull
  public final Spinner clientName;

  @NonNull
  public final Spinner clientSubName;

  @NonNull
  public final TextInputLayout customerLatitudeInputLayout;

  @NonNull
  public final TextInputLayout customerLongitudeInputLayout;

  @NonNull
  public final LinearLayout subClientLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind; the argument order matches the lookups in bind, and
   * each reference is stored unchanged.
   */
  private ActivityClientInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText clientLatitude,
      @NonNull EditText clientLongitude, @NonNull Spinner clientName,
      @NonNull Spinner clientSubName, @NonNull TextInputLayout customerLatitudeInputLayout,
      @NonNull TextInputLayout customerLongitudeInputLayout,
      @NonNull LinearLayout subClientLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clientLatitude = clientLatitude;
    this.clientLongitude = clientLongitude;
    this.clientName = clientName;
    this.clientSubName = clientSubName;
    this.customerLatitudeInputLayout = customerLatitudeInputLayout;
    this.customerLongitudeInputLayout = customerLongitudeInputLayout;
    this.subClientLayout = subClientLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityClientInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false so the inflater returns the layout's own root rather
   * than the parent, then attaches it by hand. parent may be null only when attachToParent is
   * false, because otherwise parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityClientInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_client_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientInformationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every missing view one exit: each lookup first stores its ID in id,
    // so after a break id holds the ID that failed. Checks run in a fixed order, so if both
    // client_name and toolbar are absent, only client_name is reported.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches only the views below rootView; a view found under this ID but
      // of another class throws ClassCastException at this assignment instead of taking the
      // missing-view path.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.client_latitude;
      EditText clientLatitude = ViewBindings.findChildViewById(rootView, id);
      if (clientLatitude == null) {
        break missingId;
      }

      id = R.id.client_longitude;
      EditText clientLongitude = ViewBindings.findChildViewById(rootView, id);
      if (clientLongitude == null) {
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

      id = R.id.customer_latitude_input_layout;
      TextInputLayout customerLatitudeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerLatitudeInputLayout == null) {
        break missingId;
      }

      id = R.id.customer_longitude_input_layout;
      TextInputLayout customerLongitudeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerLongitudeInputLayout == null) {
        break missingId;
      }

      id = R.id.sub_client_layout;
      LinearLayout subClientLayout = ViewBindings.findChildViewById(rootView, id);
      if (subClientLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the passed view to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityClientInformationBinding((ConstraintLayout) rootView, btnSubmit,
          clientLatitude, clientLongitude, clientName, clientSubName, customerLatitudeInputLayout,
          customerLongitudeInputLayout, subClientLayout, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package-qualified resource name, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
