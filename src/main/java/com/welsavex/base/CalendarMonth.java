package com.welsavex.base;

import java.util.Calendar;

/**
 * One month of the month grid: calendar is set to its first day; the days in a week and in the
 * month.
 */
public final class CalendarMonth {
    public Calendar calendar;
    public int daysInWeek;
    public int daysInMonth;
}
