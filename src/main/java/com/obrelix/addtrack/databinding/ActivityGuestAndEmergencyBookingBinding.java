/*
 * Wraps the inflated activity_guest_and_emergency_booking layout, giving typed references to its
 * views in place of repeated id lookups. Callers either inflate, which builds the view tree and
 * hands its root to bind, or call bind directly on a tree they already have. bind looks up each
 * required id in a fixed order and throws with that id's resource name at the first one that is
 * absent. Only when all are found does it call the private constructor. Every field is final and
 * is set once there.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityGuestAndEmergencyBookingBinding implements ViewBinding {
    /**
     * The root of the inflated tree, held as the concrete LinearLayout so getRoot can return that
     * type; it is the same object as the public main field.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Each public view field is found by id beneath the root, and bind constructs an instance only
     * after every lookup returned non-null, so none of these references is null in a binding it
     * returns.
     */
    @NonNull
    public final LinearLayout branchRL;
    @NonNull
    public final AppCompatEditText branchTv;
    @NonNull
    public final AppCompatButton cancelBtn;
    @NonNull
    public final LinearLayout canteenLl;
    @NonNull
    public final TextView canteenTypeTv;
    @NonNull
    public final RadioGroup categoryRadioGroup;
    @NonNull
    public final AppCompatEditText companyEv;
    @NonNull
    public final LinearLayout companyRL;
    @NonNull
    public final LinearLayout datePickerLl;
    @NonNull
    public final AppCompatButton displayBtn;
    @NonNull
    public final EditText extraPriceET;
    @NonNull
    public final LinearLayout feeRL;
    @NonNull
    public final TextView feeTv;
    @NonNull
    public final LinearLayout foodRL;
    @NonNull
    public final TextView foodTv;
    @NonNull
    public final AppCompatButton getDetailsBtn;
    @NonNull
    public final Toolbar guestToolbar;
    /**
     * bind does not look this one up by id; it stores the root view itself here, cast to
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final EditText mealPriceET;
    @NonNull
    public final LinearLayout mealTypeRL;
    @NonNull
    public final TextView mealTypeTv;
    @NonNull
    public final AppCompatEditText mobileNumberEt;
    @NonNull
    public final TextView nonVegPriceTv;
    @NonNull
    public final LinearLayout nonVegRL;
    @NonNull
    public final TextView nonVegTv;
    @NonNull
    public final LinearLayout payMealTypeLl;
    @NonNull
    public final TextView payMealTypeTv;
    @NonNull
    public final RadioButton radioButton1;
    @NonNull
    public final RadioButton radioButton2;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final AppCompatEditText selectDateEt;
    @NonNull
    public final AutoCompleteTextView simpleSearchView;
    @NonNull
    public final AppCompatEditText userNameEt;
    /**
     * Separate from userNameEt, although the two names differ only in letter case: this one is a
     * TextInputEditText bound to its own usernameET id.
     */
    @NonNull
    public final TextInputEditText usernameET;
    @NonNull
    public final TextView vegPriceTv;
    @NonNull
    public final LinearLayout vegRL;
    @NonNull
    public final TextView vegTv;

    /**
     * Private, so bind is the only way to get an instance; it stores the references without
     * checking them and relies on bind having rejected any null before the call.
     */
    private ActivityGuestAndEmergencyBookingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout branchRL, @NonNull AppCompatEditText branchTv,
            @NonNull AppCompatButton cancelBtn, @NonNull LinearLayout canteenLl,
            @NonNull TextView canteenTypeTv, @NonNull RadioGroup categoryRadioGroup,
            @NonNull AppCompatEditText companyEv, @NonNull LinearLayout companyRL,
            @NonNull LinearLayout datePickerLl, @NonNull AppCompatButton displayBtn,
            @NonNull EditText extraPriceET, @NonNull LinearLayout feeRL, @NonNull TextView feeTv,
            @NonNull LinearLayout foodRL, @NonNull TextView foodTv,
            @NonNull AppCompatButton getDetailsBtn, @NonNull Toolbar guestToolbar,
            @NonNull LinearLayout main, @NonNull EditText mealPriceET,
            @NonNull LinearLayout mealTypeRL, @NonNull TextView mealTypeTv,
            @NonNull AppCompatEditText mobileNumberEt, @NonNull TextView nonVegPriceTv,
            @NonNull LinearLayout nonVegRL, @NonNull TextView nonVegTv,
            @NonNull LinearLayout payMealTypeLl, @NonNull TextView payMealTypeTv,
            @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
            @NonNull ScrollView scrollView, @NonNull AppCompatEditText selectDateEt,
            @NonNull AutoCompleteTextView simpleSearchView, @NonNull AppCompatEditText userNameEt,
            @NonNull TextInputEditText usernameET, @NonNull TextView vegPriceTv,
            @NonNull LinearLayout vegRL, @NonNull TextView vegTv) {
        this.rootView = rootView;
        this.branchRL = branchRL;
        this.branchTv = branchTv;
        this.cancelBtn = cancelBtn;
        this.canteenLl = canteenLl;
        this.canteenTypeTv = canteenTypeTv;
        this.categoryRadioGroup = categoryRadioGroup;
        this.companyEv = companyEv;
        this.companyRL = companyRL;
        this.datePickerLl = datePickerLl;
        this.displayBtn = displayBtn;
        this.extraPriceET = extraPriceET;
        this.feeRL = feeRL;
        this.feeTv = feeTv;
        this.foodRL = foodRL;
        this.foodTv = foodTv;
        this.getDetailsBtn = getDetailsBtn;
        this.guestToolbar = guestToolbar;
        this.main = main;
        this.mealPriceET = mealPriceET;
        this.mealTypeRL = mealTypeRL;
        this.mealTypeTv = mealTypeTv;
        this.mobileNumberEt = mobileNumberEt;
        this.nonVegPriceTv = nonVegPriceTv;
        this.nonVegRL = nonVegRL;
        this.nonVegTv = nonVegTv;
        this.payMealTypeLl = payMealTypeLl;
        this.payMealTypeTv = payMealTypeTv;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.scrollView = scrollView;
        this.selectDateEt = selectDateEt;
        this.simpleSearchView = simpleSearchView;
        this.userNameEt = userNameEt;
        this.usernameET = usernameET;
        this.vegPriceTv = vegPriceTv;
        this.vegRL = vegRL;
        this.vegTv = vegTv;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use the root as a
     * LinearLayout without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attaches nothing, so the root gets no layout parameters from a
     * container; the shared steps live in the three-argument overload.
     */
    @NonNull
    public static ActivityGuestAndEmergencyBookingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the method calls
     * parent.addView itself and a null parent there throws NullPointerException.
     */
    @NonNull
    public static ActivityGuestAndEmergencyBookingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed so the root's layout parameters can be built, but attaching is left
      // false here: with true, LayoutInflater.inflate returns the parent rather than the new root,
      // and bind would then search the wrong view.
      View root = inflater.inflate(R.layout.activity_guest_and_emergency_booking, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      // The binding is built from the inflated root, not from parent, after any attaching has been
      // done.
      return bind(root);
    }

    /**
     * Precondition: rootView is the root of this layout and is a LinearLayout. The method either
     * returns a binding whose fields all hold found views or throws; it never returns a partly
     * filled binding.
     */
    @NonNull
    public static ActivityGuestAndEmergencyBookingBinding bind(@NonNull View rootView) {
      // Each lookup records its id so a missing view can be reported by name.
      int id;
      // The labeled block holds the success path: the return at its end is reached only if no
      // lookup failed. Any break jumps past it to the error code below with id still set to the
      // lookup that failed. For example, if branchRL is found but branchTv is not, id is
      // R.id.branchTv when the break runs, and the message names branchTv.
      missingId: {
        id = R.id.branchRL;
        // findChildViewById looks among the root's descendants by id and yields null when the id
        // is absent, which is what each following check tests.
        LinearLayout branchRL = ViewBindings.findChildViewById(rootView, id);
        if (branchRL == null) {
          break missingId;
        }

        id = R.id.branchTv;
        AppCompatEditText branchTv = ViewBindings.findChildViewById(rootView, id);
        if (branchTv == null) {
          break missingId;
        }

        id = R.id.cancelBtn;
        AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
        if (cancelBtn == null) {
          break missingId;
        }

        id = R.id.canteenLl;
        LinearLayout canteenLl = ViewBindings.findChildViewById(rootView, id);
        if (canteenLl == null) {
          break missingId;
        }

        id = R.id.canteenTypeTv;
        TextView canteenTypeTv = ViewBindings.findChildViewById(rootView, id);
        if (canteenTypeTv == null) {
          break missingId;
        }

        id = R.id.categoryRadioGroup;
        RadioGroup categoryRadioGroup = ViewBindings.findChildViewById(rootView, id);
        if (categoryRadioGroup == null) {
          break missingId;
        }

        id = R.id.companyEv;
        AppCompatEditText companyEv = ViewBindings.findChildViewById(rootView, id);
        if (companyEv == null) {
          break missingId;
        }

        id = R.id.companyRL;
        LinearLayout companyRL = ViewBindings.findChildViewById(rootView, id);
        if (companyRL == null) {
          break missingId;
        }

        id = R.id.datePickerLl;
        LinearLayout datePickerLl = ViewBindings.findChildViewById(rootView, id);
        if (datePickerLl == null) {
          break missingId;
        }

        id = R.id.displayBtn;
        AppCompatButton displayBtn = ViewBindings.findChildViewById(rootView, id);
        if (displayBtn == null) {
          break missingId;
        }

        id = R.id.extraPriceET;
        EditText extraPriceET = ViewBindings.findChildViewById(rootView, id);
        if (extraPriceET == null) {
          break missingId;
        }

        id = R.id.feeRL;
        LinearLayout feeRL = ViewBindings.findChildViewById(rootView, id);
        if (feeRL == null) {
          break missingId;
        }

        id = R.id.feeTv;
        TextView feeTv = ViewBindings.findChildViewById(rootView, id);
        if (feeTv == null) {
          break missingId;
        }

        id = R.id.foodRL;
        LinearLayout foodRL = ViewBindings.findChildViewById(rootView, id);
        if (foodRL == null) {
          break missingId;
        }

        id = R.id.foodTv;
        TextView foodTv = ViewBindings.findChildViewById(rootView, id);
        if (foodTv == null) {
          break missingId;
        }

        id = R.id.getDetailsBtn;
        AppCompatButton getDetailsBtn = ViewBindings.findChildViewById(rootView, id);
        if (getDetailsBtn == null) {
          break missingId;
        }

        id = R.id.guestToolbar;
        Toolbar guestToolbar = ViewBindings.findChildViewById(rootView, id);
        if (guestToolbar == null) {
          break missingId;
        }

        // The root is cast here, between two lookups, rather than searched for. If the root is not
        // a LinearLayout, this cast throws ClassCastException before the remaining ids are
        // checked, so a missing later view would not be reported in that case.
        LinearLayout main = (LinearLayout) rootView;

        id = R.id.mealPriceET;
        EditText mealPriceET = ViewBindings.findChildViewById(rootView, id);
        if (mealPriceET == null) {
          break missingId;
        }

        id = R.id.mealTypeRL;
        LinearLayout mealTypeRL = ViewBindings.findChildViewById(rootView, id);
        if (mealTypeRL == null) {
          break missingId;
        }

        id = R.id.mealTypeTv;
        TextView mealTypeTv = ViewBindings.findChildViewById(rootView, id);
        if (mealTypeTv == null) {
          break missingId;
        }

        id = R.id.mobileNumberEt;
        AppCompatEditText mobileNumberEt = ViewBindings.findChildViewById(rootView, id);
        if (mobileNumberEt == null) {
          break missingId;
        }

        id = R.id.nonVegPriceTv;
        TextView nonVegPriceTv = ViewBindings.findChildViewById(rootView, id);
        if (nonVegPriceTv == null) {
          break missingId;
        }

        id = R.id.nonVegRL;
        LinearLayout nonVegRL = ViewBindings.findChildViewById(rootView, id);
        if (nonVegRL == null) {
          break missingId;
        }

        id = R.id.nonVegTv;
        TextView nonVegTv = ViewBindings.findChildViewById(rootView, id);
        if (nonVegTv == null) {
          break missingId;
        }

        id = R.id.payMealTypeLl;
        LinearLayout payMealTypeLl = ViewBindings.findChildViewById(rootView, id);
        if (payMealTypeLl == null) {
          break missingId;
        }

        id = R.id.payMealTypeTv;
        TextView payMealTypeTv = ViewBindings.findChildViewById(rootView, id);
        if (payMealTypeTv == null) {
          break missingId;
        }

        id = R.id.radioButton1;
        RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
        if (radioButton1 == null) {
          break missingId;
        }

        id = R.id.radioButton2;
        RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
        if (radioButton2 == null) {
          break missingId;
        }

        id = R.id.scrollView;
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
          break missingId;
        }

        id = R.id.selectDateEt;
        AppCompatEditText selectDateEt = ViewBindings.findChildViewById(rootView, id);
        if (selectDateEt == null) {
          break missingId;
        }

        id = R.id.simpleSearchView;
        AutoCompleteTextView simpleSearchView = ViewBindings.findChildViewById(rootView, id);
        if (simpleSearchView == null) {
          break missingId;
        }

        id = R.id.userNameEt;
        AppCompatEditText userNameEt = ViewBindings.findChildViewById(rootView, id);
        if (userNameEt == null) {
          break missingId;
        }

        id = R.id.usernameET;
        TextInputEditText usernameET = ViewBindings.findChildViewById(rootView, id);
        if (usernameET == null) {
          break missingId;
        }

        id = R.id.vegPriceTv;
        TextView vegPriceTv = ViewBindings.findChildViewById(rootView, id);
        if (vegPriceTv == null) {
          break missingId;
        }

        id = R.id.vegRL;
        LinearLayout vegRL = ViewBindings.findChildViewById(rootView, id);
        if (vegRL == null) {
          break missingId;
        }

        // This is the last of the 36 id lookups; passing this check means every required view was
        // found and control reaches the constructor call.
        id = R.id.vegTv;
        TextView vegTv = ViewBindings.findChildViewById(rootView, id);
        if (vegTv == null) {
          break missingId;
        }

        // The root is passed twice, once as rootView and once as main, because both name the same
        // view. Many parameters share a type, so arguments placed out of order would still
        // compile; this list must follow the constructor's parameter order exactly.
        return new ActivityGuestAndEmergencyBookingBinding((LinearLayout) rootView, branchRL,
            branchTv, cancelBtn, canteenLl, canteenTypeTv, categoryRadioGroup, companyEv,
            companyRL, datePickerLl, displayBtn, extraPriceET, feeRL, feeTv, foodRL, foodTv,
            getDetailsBtn, guestToolbar, main, mealPriceET, mealTypeRL, mealTypeTv, mobileNumberEt,
            nonVegPriceTv, nonVegRL, nonVegTv, payMealTypeLl, payMealTypeTv, radioButton1,
            radioButton2, scrollView, selectDateEt, simpleSearchView, userNameEt, usernameET,
            vegPriceTv, vegRL, vegTv);
      }
      // getResourceName turns the numeric id into its full resource name, of the form
      // package:id/name, so the message for a missing vegTv ends in id/vegTv.
      String missingId = rootView.getResources().getResourceName(id);
      // Only the first absent view in lookup order is reported, because the block is left at the
      // first failed check.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
