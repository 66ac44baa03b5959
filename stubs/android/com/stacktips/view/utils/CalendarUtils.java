// Stand-in for the custom-calendar-view library's CalendarUtils: date tests for decorators.
package com.stacktips.view.utils;

import java.util.Calendar;
import java.util.Date;

public final class CalendarUtils {
    private CalendarUtils() {
    }

    /** True for a day before today. */
    public static boolean isPastDay(Date date) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return date.before(today.getTime());
    }
}
