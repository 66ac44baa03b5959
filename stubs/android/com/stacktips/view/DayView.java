// Stand-in for the custom-calendar-view library's DayView: one day cell of a CustomCalendarView.
package com.stacktips.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import java.util.Calendar;
import java.util.Date;

/**
 * Centred day-of-month cell with 8dp padding above and below.
 */
public class DayView extends TextView {
    private final Date date;

    DayView(Context context, Date date) {
        super(context);
        this.date = date;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        setText(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
        setGravity(Gravity.CENTER);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
    }

    public Date getDate() {
        return date;
    }
}
