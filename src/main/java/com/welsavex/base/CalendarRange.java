package com.welsavex.base;

/**
 * Limits of the month grid; firstDayOfWeek 0 means the calendar's own first day.
 */
public final class CalendarRange {
    public int firstDayOfWeek;
}
