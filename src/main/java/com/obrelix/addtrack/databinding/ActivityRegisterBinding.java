/*
 * Binds the register screen's layout, whose root is a ScrollView, to typed references for its form
 * widgets: spinners, text fields, a checkbox, a sign-up button and a toolbar. Both inflate methods
 * build the tree from R.layout.activity_register and pass its root to bind. bind is also the entry
 * point for a tree inflated elsewhere. It looks up each required child by id in a fixed order,
 * then either builds the holder through the private constructor or throws, naming the first id it
 * could not find. The references are final, so callers read the public fields directly.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

/**
 * Each instance belongs to one view tree and its fields point into that tree, so every new tree
 * needs its own inflate or bind call.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as ScrollView rather than plain
   * View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout branchLayout;

  @NonNull
  public final Spinner branchName;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout companyLayout;

  @NonNull
  public final Spinner companyName;

  @NonNull
  public final EditText conPassword;

  @NonNull
  public final LinearLayout departmentLayout;

  @NonNull
  public final Spinner departmentName;

  @NonNull
  public final EditText emailId;

  @NonNull
  public final EditText empName;

  @NonNull
  public final Spinner gender;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final EditText mobileNo;

  @NonNull
  public final EditText password;

  @NonNull
  public final Button signUp;

  @NonNull
  public final LinearLayout terms;

  @NonNull
  public final TextView termsPrivecy;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText whatsappNo;

  /**
   * Private, so every instance comes from bind, which has already null-checked all nineteen child
   * views before calling it.
   */
  private ActivityRegisterBinding(@NonNull ScrollView rootView, @NonNull LinearLayout branchLayout,
      @NonNull Spinner branchName, @NonNull CheckBox checkBox,
      @NonNull LinearLayout companyLayout, @NonNull Spinner companyName,
      @NonNull EditText conPassword, @NonNull LinearLayout departmentLayout,
      @NonNull Spinner departmentName, @NonNull EditText emailId, @NonNull EditText empName,
      @NonNull Spinner gender, @NonNull LinearLayout genderLayout, @NonNull EditText mobileNo,
      @NonNull EditText password, @NonNull Button signUp, @NonNull LinearLayout terms,
      @NonNull TextView termsPrivecy, @NonNull Toolbar toolbar, @NonNull EditText whatsappNo) {
    this.rootView = rootView;
    this.branchLayout = branchLayout;
    this.branchName = branchName;
    this.checkBox = checkBox;
    this.companyLayout = companyLayout;
    this.companyName = companyName;
    this.conPassword = conPassword;
    this.departmentLayout = departmentLayout;
    this.departmentName = departmentName;
    this.emailId = emailId;
    this.empName = empName;
    this.gender = gender;
    this.genderLayout = genderLayout;
    this.mobileNo = mobileNo;
    this.password = password;
    this.signUp = signUp;
    this.terms = terms;
    this.termsPrivecy = termsPrivecy;
    this.toolbar = toolbar;
    this.whatsappNo = whatsappNo;
  }

  /**
   * The covariant return narrows ViewBinding's View to ScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params until something adds it to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // always false here and done in the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // Lookups run in field order, and each writes its id before searching. At a break, id
    // therefore names the view that was absent. If two views are missing, only the earlier one is
    // reported: with branch_layout present and branch_name missing, the block stops at the second
    // check.
    missingId: {
      id = R.id.branch_layout;
      // findChildViewById searches the root's descendants and returns null instead of throwing
      // when no view carries this id, which is what each null check relies on.
      LinearLayout branchLayout = ViewBindings.findChildViewById(rootView, id);
      if (branchLayout == null) {
        break missingId;
      }

      id = R.id.branch_name;
      Spinner branchName = ViewBindings.findChildViewById(rootView, id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.company_layout;
      LinearLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.company_name;
      Spinner companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.con_password;
      EditText conPassword = ViewBindings.findChildViewById(rootView, id);
      if (conPassword == null) {
        break missingId;
      }

      id = R.id.department_layout;
      LinearLayout departmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (departmentLayout == null) {
        break missingId;
      }

      id = R.id.department_name;
      Spinner departmentName = ViewBindings.findChildViewById(rootView, id);
      if (departmentName == null) {
        break missingId;
      }

      id = R.id.email_id;
      EditText emailId = ViewBindings.findChildViewById(rootView, id);
      if (emailId == null) {
        break missingId;
      }

      id = R.id.emp_name;
      EditText empName = ViewBindings.findChildViewById(rootView, id);
      if (empName == null) {
        break missingId;
      }

      id = R.id.gender;
      Spinner gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.gender_layout;
      LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.mobile_no;
      EditText mobileNo = ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.sign_up;
      Button signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.terms;
      LinearLayout terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.terms_privecy;
      TextView termsPrivecy = ViewBindings.findChildViewById(rootView, id);
      if (termsPrivecy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.whatsapp_no;
      EditText whatsappNo = ViewBindings.findChildViewById(rootView, id);
      if (whatsappNo == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The layout's root must really be a
      // ScrollView, or this cast throws ClassCastException.
      return new ActivityRegisterBinding((ScrollView) rootView, branchLayout, branchName, checkBox,
          companyLayout, companyName, conPassword, departmentLayout, departmentName, emailId,
          empName, gender, genderLayout, mobileNo, password, signUp, terms, termsPrivecy, toolbar,
          whatsappNo);
    }
    // getResourceName returns the package:type/entry form. If whatsapp_no was the missing view,
    // the message ends in id/whatsapp_no.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partly filled holder means every public field of a returned
    // instance is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
