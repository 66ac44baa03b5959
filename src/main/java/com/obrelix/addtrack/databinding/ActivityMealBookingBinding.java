/*
 * Connects the activity_meal_booking layout to typed view references. inflate builds the view tree
 * from the layout and hands its root to bind. bind looks up fourteen child views by resource id
 * and passes them, with the root, to the private constructor, which stores each in a final field.
 * Because bind checks every lookup before constructing, a binding object only exists when all its
 * view fields are non-null. A missing view makes bind throw instead of returning a partial
 * binding.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class ActivityMealBookingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayoutCompat, so callers get the root as that type without casting.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final Button goBtn;

  @NonNull
  public final LinearLayout leaveRequestLL;

  @NonNull
  public final AppCompatRadioButton mealBookingRb;

  @NonNull
  public final AppCompatRadioButton mealHistoryRb;

  @NonNull
  public final RadioGroup mealRg;

  @NonNull
  public final LinearLayout monthLL;

  @NonNull
  public final TextView monthTV;

  @NonNull
  public final LinearLayout myLeaveLL;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout yearLL;

  @NonNull
  public final TextView yearTV;

  /**
   * Only bind calls this constructor, after all fourteen lookups succeed, so its parameter order
   * has to match the argument list at the end of bind.
   */
  private ActivityMealBookingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CalendarView calendarView, @NonNull Button goBtn,
      @NonNull LinearLayout leaveRequestLL, @NonNull AppCompatRadioButton mealBookingRb,
      @NonNull AppCompatRadioButton mealHistoryRb, @NonNull RadioGroup mealRg,
      @NonNull LinearLayout monthLL, @NonNull TextView monthTV, @NonNull LinearLayout myLeaveLL,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTv, @NonNull Toolbar toolbar,
      @NonNull LinearLayout yearLL, @NonNull TextView yearTV) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.goBtn = goBtn;
    this.leaveRequestLL = leaveRequestLL;
    this.mealBookingRb = mealBookingRb;
    this.mealHistoryRb = mealHistoryRb;
    this.mealRg = mealRg;
    this.monthLL = monthLL;
    this.monthTV = monthTV;
    this.myLeaveLL = myLeaveLL;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.yearLL = yearLL;
    this.yearTV = yearTV;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither given layout params from a parent nor
   * attached anywhere; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityMealBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true flag leads to
   * parent.addView being called.
   */
  @NonNull
  public static ActivityMealBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build the root's layout
    // params from it while still returning the layout's own root rather than the parent; attaching
    // is then done separately below.
    View root = inflater.inflate(R.layout.activity_meal_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of activity_meal_booking; if it is not a LinearLayoutCompat, the
   * cast before construction throws ClassCastException.
   */
  @NonNull
  public static ActivityMealBookingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, for the error message.
    int id;
    // Any null lookup breaks out of this block to the throw below; the only other way out is the
    // return at its end.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view; if both goBtn and
      // yearTV were absent, only goBtn would be reported.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.goBtn;
      Button goBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBtn == null) {
        break missingId;
      }

      id = R.id.leaveRequestLL;
      LinearLayout leaveRequestLL = ViewBindings.findChildViewById(rootView, id);
      if (leaveRequestLL == null) {
        break missingId;
      }

      id = R.id.mealBookingRb;
      AppCompatRadioButton mealBookingRb = ViewBindings.findChildViewById(rootView, id);
      if (mealBookingRb == null) {
        break missingId;
      }

      id = R.id.mealHistoryRb;
      AppCompatRadioButton mealHistoryRb = ViewBindings.findChildViewById(rootView, id);
      if (mealHistoryRb == null) {
        break missingId;
      }

      id = R.id.mealRg;
      RadioGroup mealRg = ViewBindings.findChildViewById(rootView, id);
      if (mealRg == null) {
        break missingId;
      }

      id = R.id.monthLL;
      LinearLayout monthLL = ViewBindings.findChildViewById(rootView, id);
      if (monthLL == null) {
        break missingId;
      }

      id = R.id.monthTV;
      TextView monthTV = ViewBindings.findChildViewById(rootView, id);
      if (monthTV == null) {
        break missingId;
      }

      id = R.id.myLeaveLL;
      LinearLayout myLeaveLL = ViewBindings.findChildViewById(rootView, id);
      if (myLeaveLL == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.yearLL;
      LinearLayout yearLL = ViewBindings.findChildViewById(rootView, id);
      if (yearLL == null) {
        break missingId;
      }

      id = R.id.yearTV;
      TextView yearTV = ViewBindings.findChildViewById(rootView, id);
      if (yearTV == null) {
        break missingId;
      }

      return new ActivityMealBookingBinding((LinearLayoutCompat) rootView, calendarView, goBtn,
          leaveRequestLL, mealBookingRb, mealHistoryRb, mealRg, monthLL, monthTV, myLeaveLL,
          recyclerView, titleTv, toolbar, yearLL, yearTV);
    }
    // Turns the stored id into its full resource name, in the form package:id/entry, for example
    // com.obrelix.addtrack:id/goBtn when goBtn is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
