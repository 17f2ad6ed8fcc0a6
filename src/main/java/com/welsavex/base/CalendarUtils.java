package com.welsavex.base;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * UTC calendars for the month grid (Material's UtcDates).
 */
public final class CalendarUtils {

    /** A UTC calendar at the time of from, or cleared to the epoch when from is null. */
    public static Calendar getUtcCalendar(Calendar from) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (from == null) {
            utc.clear();
        } else {
            utc.setTimeInMillis(from.getTimeInMillis());
        }
        return utc;
    }

    public static Calendar copyCalendar(Calendar calendar) {
        return getUtcCalendar(calendar);
    }

    /** Today's date at midnight UTC. */
    public static Calendar getTodayCalendar() {
        Calendar now = Calendar.getInstance();
        Calendar today = getUtcCalendar(null);
        today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        return today;
    }
}
