// Stand-in for the custom-calendar-view library's DayDecorator: restyles each day a
// CustomCalendarView shows.
package com.stacktips.view;

public interface DayDecorator {
    void decorate(DayView dayView);
}
