// Stand-in for the custom-calendar-view library's CustomCalendarView: shows one month (a title
// with < and > to turn months, the weekday names, six weeks of DayViews), lets the user pick a
// day by tapping it and tells the CalendarListener.
package com.stacktips.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CustomCalendarView extends LinearLayout {
    private final TextView title;
    private final LinearLayout weekdayNames;
    private final LinearLayout weeks;
    private Calendar month;
    private int firstDayOfWeek = Calendar.SUNDAY;
    private boolean showOverflowDate = true;
    private CalendarListener listener;
    private List<DayDecorator> decorators = new ArrayList<>();
    private Date selected;

    /**
     * Only the standard view attributes reach the super constructor. The library's own calendar
     * attributes in XML, such as its background, text and selected-day colours, are not read, so
     * styling the calendar from layout XML has no effect here.
     */
    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(monthButton("<", -1));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(monthButton(">", 1));
        header.setGravity(Gravity.CENTER_VERTICAL);
        addView(header);
        weekdayNames = new LinearLayout(context);
        addView(weekdayNames);
        weeks = new LinearLayout(context);
        weeks.setOrientation(VERTICAL);
        addView(weeks);
        refreshCalendar(Calendar.getInstance());
    }

    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }

    public void setShowOverflowDate(boolean show) {
        showOverflowDate = show;
    }

    public void setCalendarListener(CalendarListener listener) {
        this.listener = listener;
    }

    public void setDecorators(List<DayDecorator> decorators) {
        this.decorators = decorators;
    }

    /** Shows the month of the given day, with the current settings and decorators. */
    public void refreshCalendar(Calendar day) {
        month = (Calendar) day.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        build();
    }

    /** Picks the tapped day; a day of another month turns the calendar to that month. */
    private void select(Date date) {
        selected = date;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        boolean otherMonth = c.get(Calendar.MONTH) != month.get(Calendar.MONTH) || c.get(Calendar.YEAR) != month.get(Calendar.YEAR);
        refreshCalendar(c);
        if (listener != null) {
            if (otherMonth) listener.onMonthChanged(month.getTime());
            listener.onDateSelected(date);
        }
    }

    private Button monthButton(String label, int step) {
        Button b = new Button(getContext());
        b.setText(label);
        b.setOnClickListener(v -> {
            month.add(Calendar.MONTH, step);
            build();
            if (listener != null) listener.onMonthChanged(month.getTime());
        });
        return b;
    }

    private void build() {
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        weekdayNames.removeAllViews();
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(getContext());
            name.setText(names[(firstDayOfWeek - 1 + i) % 7 + 1]);
            name.setGravity(Gravity.CENTER);
            weekdayNames.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        weeks.removeAllViews();
        Calendar day = (Calendar) month.clone();
        day.add(Calendar.DATE, -((day.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7));
        for (int w = 0; w < 6; w++) {
            LinearLayout week = new LinearLayout(getContext());
            for (int d = 0; d < 7; d++, day.add(Calendar.DATE, 1)) {
                DayView view = new DayView(getContext(), day.getTime());
                if (day.get(Calendar.MONTH) != month.get(Calendar.MONTH)) {
                    view.setTextColor(Color.GRAY);
                    view.setVisibility(showOverflowDate ? VISIBLE : INVISIBLE);
                }
                if (selected != null && sameDay(selected, day)) {
                    view.setBackgroundColor(Color.parseColor("#90caf9"));
                }
                view.setOnClickListener(v -> select(view.getDate()));
                for (DayDecorator decorator : decorators) decorator.decorate(view);
                week.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            weeks.addView(week);
        }
    }

    private static boolean sameDay(Date date, Calendar day) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.YEAR) == day.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }
}
