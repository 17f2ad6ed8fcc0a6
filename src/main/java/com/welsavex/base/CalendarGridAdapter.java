/*
 * Backs a fixed-size grid of day cells for one month. Cells before the month's first weekday and
 * after its last day are hidden, and the cells between map to day numbers and epoch-millisecond
 * values. getFirstDayPosition sets the offset that getItem, getLastDayPosition and getView all
 * derive from, and the grid size is fixed once from calendar maxima.
 */
package com.welsavex.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welsavex.texttoimage.txt2img.R;

import java.util.Calendar;

public final class CalendarGridAdapter extends BaseAdapter {
    /**
     * Calendar field 4 is WEEK_OF_MONTH, read as a maximum from a UTC calendar.
     */
    public static final int MAX_WEEKS_IN_MONTH = CalendarUtils.getUtcCalendar(null).getMaximum(4);
    public static final int GRID_CELL_COUNT;
    /**
     * Created on the first getView call and reused for every later cell.
     */
    public TodayDrawable todayDrawable;
    public final CalendarMonth month;
    /**
     * A firstDayOfWeek of 0 or less here means the month calendar's own first day of week is used.
     */
    public final CalendarRange constraints;

    static {
        // Fields 5 and 7 are DAY_OF_MONTH and DAY_OF_WEEK, so the grid holds the largest leading
        // offset (one week less a day) plus the longest month: with Gregorian maxima 7 and 31 that
        // is 7 + 31 - 1 = 37 cells.
        final int maxDaysInMonth = CalendarUtils.getUtcCalendar(null).getMaximum(5);
        GRID_CELL_COUNT = CalendarUtils.getUtcCalendar(null).getMaximum(7) + (maxDaysInMonth - 1);
    }

    public CalendarGridAdapter(final CalendarMonth month, final CalendarRange calendarConstraints) {
        this.month = month;
        this.constraints = calendarConstraints;
        // Always fails with a NullPointerException.
        throw null;
    }

    /**
     * Counts blank cells before day 1 as the month calendar's DAY_OF_WEEK (field 7) minus the week
     * start, wrapped into 0 to daysInWeek - 1. Example: Wednesday (4) with a Sunday (1) start
     * gives 3; Sunday (1) with a Monday (2) start gives -1, plus 7 = 6.
     */
    public final int getFirstDayPosition() {
        int firstDayOfWeek = this.constraints.firstDayOfWeek;
        if (firstDayOfWeek <= 0) {
            firstDayOfWeek = this.month.calendar.getFirstDayOfWeek();
        }
        final int offset = this.month.calendar.get(7) - firstDayOfWeek;
        if (offset < 0) {
            return offset + this.month.daysInWeek;
        }
        return offset;
    }

    @Override
    public final Long getItem(final int position) {
        if (position < this.getFirstDayPosition() || position > this.getLastDayPosition()) {
            return null;
        }
        // Example: with 3 leading blanks, position 3 is day 1 and position 9 is day 7; field 5
        // below is DAY_OF_MONTH.
        final int dayOfMonth = position - this.getFirstDayPosition() + 1;
        final Calendar calendar = CalendarUtils.copyCalendar(this.month.calendar);
        calendar.set(5, dayOfMonth);
        return calendar.getTimeInMillis();
    }

    public final int getLastDayPosition() {
        return (this.getFirstDayPosition() + this.month.daysInMonth) - 1;
    }

    @Override
    public final int getCount() {
        // Always the full grid, whatever the month's length; surplus cells are hidden in getView.
        return CalendarGridAdapter.GRID_CELL_COUNT;
    }

    @Override
    public final long getItemId(final int position) {
        // Groups cells by grid row: with 7 days a week, positions 0 to 6 give id 0 and position 15
        // gives 2.
        return position / month.daysInWeek;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup viewGroup) {
        final Context context = viewGroup.getContext();
        if (this.todayDrawable == null) {
            this.todayDrawable = new TodayDrawable(context, 9);
        }
        TextView dayView = (TextView) convertView;
        // A recycled cell is reused; otherwise one is inflated without attaching it, since the
        // grid adds it itself.
        if (convertView == null) {
            dayView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_day, viewGroup, false);
        }
        int dayIndex = position - this.getFirstDayPosition();
        if (dayIndex >= 0) {
            final CalendarMonth month = this.month;
            if (dayIndex < month.daysInMonth) {
                dayView.setTag(month);
                // The day number is formatted in the resources' locale; visibility 0 is
                // View.VISIBLE.
                dayView.setText(String.format(dayView.getResources().getConfiguration().locale, "%d", Integer.valueOf(dayIndex + 1)));
                dayView.setVisibility(0);
                dayView.setEnabled(true);
            } else {
                // 8 is View.GONE; cells after the last day are hidden and disabled.
                dayView.setVisibility(8);
                dayView.setEnabled(false);
            }
        } else {
            // Cells before day 1 are hidden and disabled the same way.
            dayView.setVisibility(8);
            dayView.setEnabled(false);
        }
        if (this.getItem(position) != null && dayView != null) {
            dayView.getContext();
            CalendarUtils.getTodayCalendar().getTimeInMillis();
            throw null;
        }
        return dayView;
    }
}
