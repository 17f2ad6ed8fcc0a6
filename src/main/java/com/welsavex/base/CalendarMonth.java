package com.welsavex.base;

import java.util.Calendar;

/**
 * One month of the month grid: calendar is set to its first day.
 */
public final class CalendarMonth {
    public final Calendar calendar;
    public final int daysInWeek;
    public final int daysInMonth;

    public CalendarMonth(Calendar calendar) {
        this.calendar = calendar;
        this.daysInWeek = calendar.getMaximum(Calendar.DAY_OF_WEEK);
        this.daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
