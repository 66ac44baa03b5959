// Stand-in for the custom-calendar-view library's CalendarListener: told the day picked on a
// CustomCalendarView and the month it turned to.
package com.stacktips.view;

import java.util.Date;

public interface CalendarListener {
    void onDateSelected(Date date);

    void onMonthChanged(Date date);
}
