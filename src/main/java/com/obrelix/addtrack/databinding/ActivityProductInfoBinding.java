/*
 * Binds the views of the activity_product_info layout to typed final fields, so callers reach each
 * widget without their own lookups. Both inflate overloads inflate that layout and pass the result
 * to bind. bind looks up 22 child ids in a fixed order and builds the object only when every one
 * is found; otherwise it throws, naming the first id it could not find. The constructor is
 * private, so bind is the only way an instance is made, and getRoot returns the top LinearLayout.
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
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class ActivityProductInfoBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; it is typed LinearLayout because bind casts the view it
   * receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ModelNo and the later modelNo are bound from two separate ids that differ only in case, so
   * each field holds its own view.
   */
  @NonNull
  public final TextView ModelNo;

  /**
   * PartNo and partNo likewise come from two different ids.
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
  public final AutoCompleteTextView autoCompleteProductSlNo;

  @NonNull
  public final AutoCompleteTextView autoCompleteYear;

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
  public final LinearLayout headerLayOut;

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

  @NonNull
  public final TableLayout tableHeadingLayout;

  @NonNull
  public final RecyclerView tableRecyclerView;

  /**
   * Private, so every instance comes from bind, which passes a view for every parameter; no field
   * is ever null once the object exists.
   */
  private ActivityProductInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView ModelNo,
      @NonNull TextView PartNo, @NonNull TextView ProductNm, @NonNull Button addButton,
      @NonNull AutoCompleteTextView autoCompletePoId,
      @NonNull AutoCompleteTextView autoCompleteProductSlNo,
      @NonNull AutoCompleteTextView autoCompleteYear, @NonNull CardView cardView,
      @NonNull LinearLayout cardViewLayout, @NonNull Button confirmButton,
      @NonNull EditText editTextView, @NonNull TextView employee,
      @NonNull TextView employeeNameTextView, @NonNull LinearLayout headerLayOut,
      @NonNull TextView modelNo, @NonNull TextView partNo, @NonNull TextView productNameTextView,
      @NonNull TextView projectName, @NonNull TextView projectNameTextView,
      @NonNull ImageView scannerView, @NonNull TableLayout tableHeadingLayout,
      @NonNull RecyclerView tableRecyclerView) {
    this.rootView = rootView;
    this.ModelNo = ModelNo;
    this.PartNo = PartNo;
    this.ProductNm = ProductNm;
    this.addButton = addButton;
    this.autoCompletePoId = autoCompletePoId;
    this.autoCompleteProductSlNo = autoCompleteProductSlNo;
    this.autoCompleteYear = autoCompleteYear;
    this.cardView = cardView;
    this.cardViewLayout = cardViewLayout;
    this.confirmButton = confirmButton;
    this.editTextView = editTextView;
    this.employee = employee;
    this.employeeNameTextView = employeeNameTextView;
    this.headerLayOut = headerLayOut;
    this.modelNo = modelNo;
    this.partNo = partNo;
    this.productNameTextView = productNameTextView;
    this.projectName = projectName;
    this.projectNameTextView = projectNameTextView;
    this.scannerView = scannerView;
    this.tableHeadingLayout = tableHeadingLayout;
    this.tableRecyclerView = tableRecyclerView;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is returned on its own and nothing is attached.
   */
  @NonNull
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so root is the layout's own top
    // view rather than the parent. The parent, when given, is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_product_info, parent, false);
    // Attaching is done here by hand, so a true flag needs a non-null parent or addView fails on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share bind, so an inflated layout missing an id fails the same way as a
    // view bound directly.
    return bind(root);
  }

  /**
   * rootView must be the top of a view tree built from this layout, since bind casts it to
   * LinearLayout and expects all 22 ids beneath it.
   */
  @NonNull
  public static ActivityProductInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Code after the block runs only when a break leaves it, because a full match returns from
    // inside.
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

      id = R.id.autoCompleteProductSlNo;
      AutoCompleteTextView autoCompleteProductSlNo = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteProductSlNo == null) {
        break missingId;
      }

      id = R.id.autoCompleteYear;
      AutoCompleteTextView autoCompleteYear = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteYear == null) {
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

      // The resource id is confirm_button, with an underscore, while the field is named
      // confirmButton.
      id = R.id.confirm_button;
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

      id = R.id.headerLayOut;
      LinearLayout headerLayOut = ViewBindings.findChildViewById(rootView, id);
      if (headerLayOut == null) {
        break missingId;
      }

      // A separate lookup from ModelNo above; both ids must be present for bind to succeed.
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

      // Ids table_heading_layout and table_recycler_view map to the camel-case fields
      // tableHeadingLayout and tableRecyclerView.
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

      // The cast throws ClassCastException if the root of the given view is not a LinearLayout,
      // even when every child id was found.
      return new ActivityProductInfoBinding((LinearLayout) rootView, ModelNo, PartNo, ProductNm,
          addButton, autoCompletePoId, autoCompleteProductSlNo, autoCompleteYear, cardView,
          cardViewLayout, confirmButton, editTextView, employee, employeeNameTextView,
          headerLayOut, modelNo, partNo, productNameTextView, projectName, projectNameTextView,
          scannerView, tableHeadingLayout, tableRecyclerView);
    }
    // id still holds the value set just before the failed lookup. For example, if both addButton
    // and cardView are absent, the break after addButton leaves id as R.id.addButton, so only that
    // name is reported. getResourceName returns the full package:type/entry form, such as
    // com.obrelix.addtrack:id/addButton.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so callers of bind or inflate get
    // no checked exception to handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
