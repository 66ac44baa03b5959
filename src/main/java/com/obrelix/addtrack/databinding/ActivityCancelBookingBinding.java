/*
 * Gives typed references to the views of the activity_cancel_booking layout: a RelativeLayout root
 * plus nineteen required children, which bind finds by ID. The root is also exposed under a second
 * field, main. inflate builds the tree from R.layout.activity_cancel_booking and always hands it
 * to bind. bind builds the object only if every lookup succeeds; otherwise it throws, naming the
 * first ID in its fixed order that has no matching view. All fields are final, so each instance
 * stays tied to one tree.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CalendarView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityCancelBookingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout branchRL;

  @NonNull
  public final TextView branchTv;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final Toolbar cancelToolbar;

  @NonNull
  public final RelativeLayout companyRL;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final AppCompatButton displayBtn;

  @NonNull
  public final AppCompatImageView dropDownBranchImg;

  @NonNull
  public final AppCompatImageView dropDownCompanyImg;

  @NonNull
  public final AppCompatImageView dropDownMealImg;

  @NonNull
  public final TextView dropdownAnchorBranch;

  @NonNull
  public final TextView dropdownAnchorCompany;

  @NonNull
  public final TextView dropdownAnchorMeal;

  /**
   * The same object as rootView and as the value getRoot returns, not a separate child view.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout mealRL;

  @NonNull
  public final TextView mealTv;

  @NonNull
  public final SearchView nameSearchView;

  /**
   * Typed as AutoCompleteTextView; of the two search fields, only nameSearchView is a SearchView.
   */
  @NonNull
  public final AutoCompleteTextView simpleSearchView;

  /**
   * main and rootView receive the same reference. Many parameters share a type, such as TextView
   * and RelativeLayout, so an order mismatch with the call in bind would compile but bind the
   * wrong views.
   */
  private ActivityCancelBookingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout branchRL, @NonNull TextView branchTv,
      @NonNull CalendarView calendarView, @NonNull AppCompatButton cancelBtn,
      @NonNull Toolbar cancelToolbar, @NonNull RelativeLayout companyRL,
      @NonNull TextView companyTv, @NonNull TextView dateTV, @NonNull AppCompatButton displayBtn,
      @NonNull AppCompatImageView dropDownBranchImg,
      @NonNull AppCompatImageView dropDownCompanyImg, @NonNull AppCompatImageView dropDownMealImg,
      @NonNull TextView dropdownAnchorBranch, @NonNull TextView dropdownAnchorCompany,
      @NonNull TextView dropdownAnchorMeal, @NonNull RelativeLayout main,
      @NonNull RelativeLayout mealRL, @NonNull TextView mealTv, @NonNull SearchView nameSearchView,
      @NonNull AutoCompleteTextView simpleSearchView) {
    this.rootView = rootView;
    this.branchRL = branchRL;
    this.branchTv = branchTv;
    this.calendarView = calendarView;
    this.cancelBtn = cancelBtn;
    this.cancelToolbar = cancelToolbar;
    this.companyRL = companyRL;
    this.companyTv = companyTv;
    this.dateTV = dateTV;
    this.displayBtn = displayBtn;
    this.dropDownBranchImg = dropDownBranchImg;
    this.dropDownCompanyImg = dropDownCompanyImg;
    this.dropDownMealImg = dropDownMealImg;
    this.dropdownAnchorBranch = dropdownAnchorBranch;
    this.dropdownAnchorCompany = dropdownAnchorCompany;
    this.dropdownAnchorMeal = dropdownAnchorMeal;
    this.main = main;
    this.mealRL = mealRL;
    this.mealTv = mealTv;
    this.nameSearchView = nameSearchView;
    this.simpleSearchView = simpleSearchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root; a non-null parent only
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_cancel_booking, parent, false);
    if (attachToParent) {
      // Attaching is done here instead; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; the cast partway through the lookups throws
   * ClassCastException otherwise.
   */
  @NonNull
  public static ActivityCancelBookingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if cancelBtn and
      // mealTv are both absent, id holds R.id.cancelBtn when the block exits, and only that name
      // is reported.
      id = R.id.branchRL;
      RelativeLayout branchRL = ViewBindings.findChildViewById(rootView, id);
      if (branchRL == null) {
        break missingId;
      }

      id = R.id.branchTv;
      TextView branchTv = ViewBindings.findChildViewById(rootView, id);
      if (branchTv == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancelToolbar;
      Toolbar cancelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cancelToolbar == null) {
        break missingId;
      }

      id = R.id.companyRL;
      RelativeLayout companyRL = ViewBindings.findChildViewById(rootView, id);
      if (companyRL == null) {
        break missingId;
      }

      id = R.id.companyTv;
      TextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.dateTV;
      TextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.displayBtn;
      AppCompatButton displayBtn = ViewBindings.findChildViewById(rootView, id);
      if (displayBtn == null) {
        break missingId;
      }

      id = R.id.dropDownBranchImg;
      AppCompatImageView dropDownBranchImg = ViewBindings.findChildViewById(rootView, id);
      if (dropDownBranchImg == null) {
        break missingId;
      }

      id = R.id.dropDownCompanyImg;
      AppCompatImageView dropDownCompanyImg = ViewBindings.findChildViewById(rootView, id);
      if (dropDownCompanyImg == null) {
        break missingId;
      }

      id = R.id.dropDownMealImg;
      AppCompatImageView dropDownMealImg = ViewBindings.findChildViewById(rootView, id);
      if (dropDownMealImg == null) {
        break missingId;
      }

      id = R.id.dropdownAnchorBranch;
      TextView dropdownAnchorBranch = ViewBindings.findChildViewById(rootView, id);
      if (dropdownAnchorBranch == null) {
        break missingId;
      }

      id = R.id.dropdownAnchorCompany;
      TextView dropdownAnchorCompany = ViewBindings.findChildViewById(rootView, id);
      if (dropdownAnchorCompany == null) {
        break missingId;
      }

      id = R.id.dropdownAnchorMeal;
      TextView dropdownAnchorMeal = ViewBindings.findChildViewById(rootView, id);
      if (dropdownAnchorMeal == null) {
        break missingId;
      }

      // main is not searched for, because ViewBindings.findChildViewById skips the view it starts
      // from, and main is that view. The cast runs before the mealRL lookup, so a root of the
      // wrong type throws ClassCastException here, even if later children are missing.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.mealRL;
      RelativeLayout mealRL = ViewBindings.findChildViewById(rootView, id);
      if (mealRL == null) {
        break missingId;
      }

      id = R.id.mealTv;
      TextView mealTv = ViewBindings.findChildViewById(rootView, id);
      if (mealTv == null) {
        break missingId;
      }

      id = R.id.nameSearchView;
      SearchView nameSearchView = ViewBindings.findChildViewById(rootView, id);
      if (nameSearchView == null) {
        break missingId;
      }

      id = R.id.simpleSearchView;
      AutoCompleteTextView simpleSearchView = ViewBindings.findChildViewById(rootView, id);
      if (simpleSearchView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; rootView is passed twice, as the
      // root and as main.
      return new ActivityCancelBookingBinding((RelativeLayout) rootView, branchRL, branchTv,
          calendarView, cancelBtn, cancelToolbar, companyRL, companyTv, dateTV, displayBtn,
          dropDownBranchImg, dropDownCompanyImg, dropDownMealImg, dropdownAnchorBranch,
          dropdownAnchorCompany, dropdownAnchorMeal, main, mealRL, mealTv, nameSearchView,
          simpleSearchView);
    }
    // id is the ID whose lookup failed, because each step assigns it just before searching;
    // getResourceName gives the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
