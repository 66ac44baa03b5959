/*
 * Wraps the leave page layout in an object whose fields point straight at its thirteen named child
 * views, so callers need no repeated lookups. Both inflate overloads end in bind, which resolves
 * every view id in a fixed order and either builds the object or throws, naming the first id it
 * could not find. The root view is kept privately and returned through getRoot, and no field
 * changes after construction.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.stacktips.view.CustomCalendarView;

public final class ActivityLeavePageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as LinearLayoutCompat because bind casts the root to that
   * class; a layout whose top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Bound to the separate id R.id.calendar_view and holding the library CustomCalendarView, while
   * calendarView is bound to R.id.calendarView and holds the platform CalendarView; the two fields
   * are different widgets.
   */
  @NonNull
  public final CustomCalendarView calendarView1;

  @NonNull
  public final LinearLayout leaveRequestLL;

  @NonNull
  public final AppCompatRadioButton leaveRequestRb;

  @NonNull
  public final RadioGroup leaveRg;

  @NonNull
  public final LinearLayout monthLL;

  @NonNull
  public final TextView monthTV;

  @NonNull
  public final LinearLayout myLeaveLL;

  @NonNull
  public final AppCompatRadioButton myRequestRb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout yearLL;

  @NonNull
  public final TextView yearTV;

  private ActivityLeavePageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CalendarView calendarView, @NonNull CustomCalendarView calendarView1,
      @NonNull LinearLayout leaveRequestLL, @NonNull AppCompatRadioButton leaveRequestRb,
      @NonNull RadioGroup leaveRg, @NonNull LinearLayout monthLL, @NonNull TextView monthTV,
      @NonNull LinearLayout myLeaveLL, @NonNull AppCompatRadioButton myRequestRb,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull LinearLayout yearLL,
      @NonNull TextView yearTV) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.calendarView1 = calendarView1;
    this.leaveRequestLL = leaveRequestLL;
    this.leaveRequestRb = leaveRequestRb;
    this.leaveRg = leaveRg;
    this.monthLL = monthLL;
    this.monthTV = monthTV;
    this.myLeaveLL = myLeaveLL;
    this.myRequestRb = myRequestRb;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.yearLL = yearLL;
    this.yearTV = yearTV;
  }

  /**
   * Narrows the View return of ViewBinding.getRoot to LinearLayoutCompat so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeavePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes have no parent to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeavePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always false here and done by hand below, so the returned View is the layout root that bind
    // expects rather than the parent.
    View root = inflater.inflate(R.layout.activity_leave_page, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeavePageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed; reaching the return means all thirteen views were found.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CustomCalendarView calendarView1 = ViewBindings.findChildViewById(rootView, id);
      if (calendarView1 == null) {
        break missingId;
      }

      id = R.id.leaveRequestLL;
      LinearLayout leaveRequestLL = ViewBindings.findChildViewById(rootView, id);
      if (leaveRequestLL == null) {
        break missingId;
      }

      id = R.id.leaveRequestRb;
      AppCompatRadioButton leaveRequestRb = ViewBindings.findChildViewById(rootView, id);
      if (leaveRequestRb == null) {
        break missingId;
      }

      id = R.id.leaveRg;
      RadioGroup leaveRg = ViewBindings.findChildViewById(rootView, id);
      if (leaveRg == null) {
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

      id = R.id.myRequestRb;
      AppCompatRadioButton myRequestRb = ViewBindings.findChildViewById(rootView, id);
      if (myRequestRb == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // The cast runs only after every lookup succeeds, so a wrong root type surfaces here rather
      // than as a missing-view error.
      return new ActivityLeavePageBinding((LinearLayoutCompat) rootView, calendarView, calendarView1,
          leaveRequestLL, leaveRequestRb, leaveRg, monthLL, monthTV, myLeaveLL, myRequestRb,
          recyclerView, toolbar, yearLL, yearTV);
    }
    // Turns the numeric id into its full resource name, so a missing yearTV gives a message ending
    // in :id/yearTV, which points straight at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
