/*
 * Binds the views of the activity_product_info_new layout to typed final fields, whose root is a
 * LinearLayoutCompat. Both inflate overloads inflate that layout and hand it to bind. bind
 * resolves 24 child ids one after another and stops at the first that is absent, throwing with
 * that id's resource name. When all are found, it calls the private constructor, so every field of
 * a returned object is non-null. Compared with the layout bound alongside it, the serial-number
 * and year inputs are Spinners rather than auto-complete fields, and a toolbar and two further
 * LinearLayouts are required.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class ActivityProductInfoNewBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept as LinearLayoutCompat because bind casts its argument to
   * that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * ModelNo and modelNo are two distinct ids differing only in letter case; each is looked up and
   * stored on its own.
   */
  @NonNull
  public final TextView ModelNo;

  /**
   * PartNo and partNo are likewise separate ids and separate fields.
   */
  @NonNull
  public final TextView PartNo;

  @NonNull
  public final TextView ProductNm;

  @NonNull
  public final Button addButton;

  @NonNull
  public final AutoCompleteTextView autoCompletePoId;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout cardViewLayout;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText editTextView;

  @NonNull
  public final TextView employee;

  @NonNull
  public final TextView employeeNameTextView;

  @NonNull
  public final LinearLayout leaveForLL;

  @NonNull
  public final LinearLayout leaveTypeLL;

  @NonNull
  public final TextView modelNo;

  @NonNull
  public final TextView partNo;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final TextView projectNameTextView;

  @NonNull
  public final ImageView scannerView;

  /**
   * The serial number here is picked from a Spinner, unlike the AutoCompleteTextView used by the
   * other product-info binding.
   */
  @NonNull
  public final Spinner spinnerSerialNumber;

  @NonNull
  public final Spinner spinnerYear;

  @NonNull
  public final TableLayout tableHeadingLayout;

  @NonNull
  public final RecyclerView tableRecyclerView;

  /**
   * This Toolbar is androidx.appcompat's, so the layout must declare that class for the id, or the
   * typed assignment in bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind after all 24 lookups succeed; the parameter order
   * must match the argument order used there.
   */
  private ActivityProductInfoNewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView ModelNo, @NonNull TextView PartNo, @NonNull TextView ProductNm,
      @NonNull Button addButton, @NonNull AutoCompleteTextView autoCompletePoId,
      @NonNull CardView cardView, @NonNull LinearLayout cardViewLayout,
      @NonNull Button confirmButton, @NonNull EditText editTextView, @NonNull TextView employee,
      @NonNull TextView employeeNameTextView, @NonNull LinearLayout leaveForLL,
      @NonNull LinearLayout leaveTypeLL, @NonNull TextView modelNo, @NonNull TextView partNo,
      @NonNull TextView productNameTextView, @NonNull TextView projectName,
      @NonNull TextView projectNameTextView, @NonNull ImageView scannerView,
      @NonNull Spinner spinnerSerialNumber, @NonNull Spinner spinnerYear,
      @NonNull TableLayout tableHeadingLayout, @NonNull RecyclerView tableRecyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ModelNo = ModelNo;
    this.PartNo = PartNo;
    this.ProductNm = ProductNm;
    this.addButton = addButton;
    this.autoCompletePoId = autoCompletePoId;
    this.cardView = cardView;
    this.cardViewLayout = cardViewLayout;
    this.confirmButton = confirmButton;
    this.editTextView = editTextView;
    this.employee = employee;
    this.employeeNameTextView = employeeNameTextView;
    this.leaveForLL = leaveForLL;
    this.leaveTypeLL = leaveTypeLL;
    this.modelNo = modelNo;
    this.partNo = partNo;
    this.productNameTextView = productNameTextView;
    this.projectName = projectName;
    this.projectNameTextView = projectNameTextView;
    this.scannerView = scannerView;
    this.spinnerSerialNumber = spinnerSerialNumber;
    this.spinnerYear = spinnerYear;
    this.tableHeadingLayout = tableHeadingLayout;
    this.tableRecyclerView = tableRecyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root with its concrete LinearLayoutCompat type instead of plain View.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the caller receives the inflated root detached from
   * any view tree.
   */
  @NonNull
  public static ActivityProductInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root rather than the parent. The
    // parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_product_info_new, parent, false);
    // A true flag with a null parent fails at addView, so attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding's root is the same object just inflated, whether or not it was added to
    // parent.
    return bind(root);
  }

  /**
   * Expects the root of a tree inflated from activity_product_info_new; any other root type fails
   * the final cast even if every id is present.
   */
  @NonNull
  public static ActivityProductInfoNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving this block by break is the only way to reach the error path below; success returns
    // from inside it.
    missingId: {
      id = R.id.ModelNo;
      TextView ModelNo = ViewBindings.findChildViewById(rootView, id);
      if (ModelNo == null) {
        break missingId;
      }

      id = R.id.PartNo;
      TextView PartNo = ViewBindings.findChildViewById(rootView, id);
      if (PartNo == null) {
        break missingId;
      }

      id = R.id.ProductNm;
      TextView ProductNm = ViewBindings.findChildViewById(rootView, id);
      if (ProductNm == null) {
        break missingId;
      }

      id = R.id.addButton;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.autoCompletePoId;
      AutoCompleteTextView autoCompletePoId = ViewBindings.findChildViewById(rootView, id);
      if (autoCompletePoId == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardViewLayout;
      LinearLayout cardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayout == null) {
        break missingId;
      }

      // Here the id is confirmButton in camel case, whereas the older binding looks up
      // confirm_button.
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.editTextView;
      EditText editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.employee;
      TextView employee = ViewBindings.findChildViewById(rootView, id);
      if (employee == null) {
        break missingId;
      }

      id = R.id.employeeNameTextView;
      TextView employeeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameTextView == null) {
        break missingId;
      }

      // leaveForLL and leaveTypeLL are required like every other view; a layout lacking either
      // makes bind throw.
      id = R.id.leaveForLL;
      LinearLayout leaveForLL = ViewBindings.findChildViewById(rootView, id);
      if (leaveForLL == null) {
        break missingId;
      }

      id = R.id.leaveTypeLL;
      LinearLayout leaveTypeLL = ViewBindings.findChildViewById(rootView, id);
      if (leaveTypeLL == null) {
        break missingId;
      }

      id = R.id.modelNo;
      TextView modelNo = ViewBindings.findChildViewById(rootView, id);
      if (modelNo == null) {
        break missingId;
      }

      id = R.id.partNo;
      TextView partNo = ViewBindings.findChildViewById(rootView, id);
      if (partNo == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      TextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.projectName;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.projectNameTextView;
      TextView projectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (projectNameTextView == null) {
        break missingId;
      }

      id = R.id.scannerView;
      ImageView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // The two Spinner lookups replace the autoCompleteProductSlNo and autoCompleteYear lookups
      // of the other binding.
      id = R.id.spinnerSerialNumber;
      Spinner spinnerSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSerialNumber == null) {
        break missingId;
      }

      id = R.id.spinnerYear;
      Spinner spinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerYear == null) {
        break missingId;
      }

      id = R.id.table_heading_layout;
      TableLayout tableHeadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableHeadingLayout == null) {
        break missingId;
      }

      id = R.id.table_recycler_view;
      RecyclerView tableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tableRecyclerView == null) {
        break missingId;
      }

      // Last lookup, so a missing toolbar is reported only when all 23 earlier ids were found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to LinearLayoutCompat throws ClassCastException when the root is of another type;
      // the lookups above do not check the root itself.
      return new ActivityProductInfoNewBinding((LinearLayoutCompat) rootView, ModelNo, PartNo,
          ProductNm, addButton, autoCompletePoId, cardView, cardViewLayout, confirmButton,
          editTextView, employee, employeeNameTextView, leaveForLL, leaveTypeLL, modelNo, partNo,
          productNameTextView, projectName, projectNameTextView, scannerView, spinnerSerialNumber,
          spinnerYear, tableHeadingLayout, tableRecyclerView, toolbar);
    }
    // id is the value set before the failing lookup. If spinnerYear and toolbar were both missing,
    // id would be R.id.spinnerYear and the message would end with
    // com.obrelix.addtrack:id/spinnerYear.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, so fixing it may expose the next missing id on the
    // following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
