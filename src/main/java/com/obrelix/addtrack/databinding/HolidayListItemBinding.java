/*
 * Inflates or wraps the holiday list row layout, exposing its LinearLayout root and three
 * TextViews as final fields. Both inflate overloads end in bind, which finds every child by id
 * before constructing, so a finished binding never holds a missing view.
 */
package com.obrelix.addtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelix.addtrack.R;

public final class HolidayListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView holidayDate;

  @NonNull
  public final TextView holidayName;

  @NonNull
  public final TextView slNo;

  private HolidayListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView holidayDate,
      @NonNull TextView holidayName, @NonNull TextView slNo) {
    this.rootView = rootView;
    this.holidayDate = holidayDate;
    this.holidayName = holidayName;
    this.slNo = slNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolidayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolidayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so attaching happens only through the addView below, while the
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.holiday_list_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolidayListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first view not found; if
    // holiday_name and sl_no are both absent, only holiday_name is reported.
    missingId: {
      id = R.id.holiday_date;
      TextView holidayDate = ViewBindings.findChildViewById(rootView, id);
      if (holidayDate == null) {
        break missingId;
      }

      id = R.id.holiday_name;
      TextView holidayName = ViewBindings.findChildViewById(rootView, id);
      if (holidayName == null) {
        break missingId;
      }

      id = R.id.sl_no;
      TextView slNo = ViewBindings.findChildViewById(rootView, id);
      if (slNo == null) {
        break missingId;
      }

      return new HolidayListItemBinding((LinearLayout) rootView, holidayDate, holidayName,
          slNo);
    }
    // getResourceName gives the "package:type/entry" form, such as
    // "com.obrelix.addtrack:id/sl_no", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
