// Stand-in for Material-Calendar-View (com.applandeo.materialcalendarview): a small working
// calendar widget. It shows one month at a time (a header with the month and arrows, the weekday
// names and a grid of day cells); tapping a day reports it, and enabled days become the selected
// date.
package com.applandeo.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A month calendar. Days before the minimum date, after the maximum date or in the disabled list
 * are shown greyed and reported with isEnabled() false; the arrows do not move past the months of
 * the minimum and maximum dates. Each day cell is a TextView holding the day number, tagged with
 * its date as a Calendar.
 */
public class CalendarView extends LinearLayout {

    private static final int SELECTED_COLOR = Color.rgb(0x1E, 0x88, 0xE5);
    private static final int DISABLED_COLOR = Color.rgb(0xBD, 0xBD, 0xBD);
    private static final int DAY_COLOR = Color.rgb(0x21, 0x21, 0x21);

    private final Calendar currentPage = midnight(Calendar.getInstance());
    private Calendar selectedDate;
    private Calendar minimumDate;
    private Calendar maximumDate;
    private final List<Calendar> disabledDays = new ArrayList<>();

    private OnDayClickListener onDayClickListener;
    private OnCalendarPageChangeListener onForwardPageChangeListener;
    private OnCalendarPageChangeListener onPreviousPageChangeListener;

    private TextView monthLabel;
    private TextView previousButton;
    private TextView forwardButton;
    private LinearLayout grid;

    public CalendarView(Context context) {
        super(context);
        build(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        // This stub never reads the layout attributes; the library reads its own XML attributes
        // from them, such as the calendar type and header colours.
        super(context, attrs);
        build(context);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        build(context);
    }

    /** Selects a date and shows its month. */
    public void setDate(Calendar date) throws OutOfDateRangeException {
        Calendar day = midnight(date);
        if (minimumDate != null && day.before(minimumDate)) {
            throw new OutOfDateRangeException("SET DATE EXCEEDS THE MINIMUM DATE");
        }
        if (maximumDate != null && day.after(maximumDate)) {
            throw new OutOfDateRangeException("SET DATE EXCEEDS THE MAXIMUM DATE");
        }
        selectedDate = day;
        currentPage.setTimeInMillis(day.getTimeInMillis());
        render();
    }

    public void setDate(Date date) throws OutOfDateRangeException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        setDate(calendar);
    }

    /** The selected date (today when none was chosen). */
    public Calendar getSelectedDate() {
        return (Calendar) (selectedDate != null ? selectedDate : midnight(Calendar.getInstance())).clone();
    }

    public Calendar getFirstSelectedDate() {
        return getSelectedDate();
    }

    /** The first day of the month being shown. */
    public Calendar getCurrentPageDate() {
        Calendar page = (Calendar) currentPage.clone();
        page.set(Calendar.DAY_OF_MONTH, 1);
        return page;
    }

    public void setMinimumDate(Calendar calendar) {
        minimumDate = calendar == null ? null : midnight(calendar);
        render();
    }

    public void setMaximumDate(Calendar calendar) {
        maximumDate = calendar == null ? null : midnight(calendar);
        render();
    }

    public void setDisabledDays(List<Calendar> days) {
        disabledDays.clear();
        if (days != null) {
            for (Calendar day : days) {
                disabledDays.add(midnight(day));
            }
        }
        render();
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        onDayClickListener = listener;
    }

    public void setOnForwardPageChangeListener(OnCalendarPageChangeListener listener) {
        onForwardPageChangeListener = listener;
    }

    public void setOnPreviousPageChangeListener(OnCalendarPageChangeListener listener) {
        onPreviousPageChangeListener = listener;
    }

    /** Shows the next month; false when the maximum date forbids it. */
    public boolean showNextMonth() {
        Calendar next = getCurrentPageDate();
        next.add(Calendar.MONTH, 1);
        if (maximumDate != null && next.after(maximumDate)) {
            return false;
        }
        currentPage.setTimeInMillis(next.getTimeInMillis());
        render();
        if (onForwardPageChangeListener != null) {
            onForwardPageChangeListener.onChange();
        }
        return true;
    }

    /** Shows the previous month; false when the minimum date forbids it. */
    public boolean showPreviousMonth() {
        Calendar lastOfPrevious = getCurrentPageDate();
        lastOfPrevious.add(Calendar.DAY_OF_MONTH, -1);
        if (minimumDate != null && lastOfPrevious.before(minimumDate)) {
            return false;
        }
        lastOfPrevious.set(Calendar.DAY_OF_MONTH, 1);
        currentPage.setTimeInMillis(lastOfPrevious.getTimeInMillis());
        render();
        if (onPreviousPageChangeListener != null) {
            onPreviousPageChangeListener.onChange();
        }
        return true;
    }

    /** Whether a day can be picked. */
    public boolean isDayEnabled(Calendar date) {
        Calendar day = midnight(date);
        if (minimumDate != null && day.before(minimumDate)) {
            return false;
        }
        if (maximumDate != null && day.after(maximumDate)) {
            return false;
        }
        for (Calendar disabled : disabledDays) {
            if (sameDay(disabled, day)) {
                return false;
            }
        }
        return true;
    }

    private void onDayTapped(Calendar day) {
        EventDay eventDay = new EventDay((Calendar) day.clone());
        boolean enabled = isDayEnabled(day);
        eventDay.setEnabled(enabled);
        if (enabled) {
            selectedDate = (Calendar) day.clone();
            render();
        }
        if (onDayClickListener != null) {
            onDayClickListener.onDayClick(eventDay);
        }
    }

    private void build(Context context) {
        setOrientation(VERTICAL);
        // Seven day columns wide enough for a day number, also where the dialog wraps its content.
        setMinimumWidth((int) (7 * 44 * context.getResources().getDisplayMetrics().density));

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        previousButton = headerButton(context, "\u2039");
        previousButton.setContentDescription("Previous month");
        previousButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showPreviousMonth();
            }
        });
        forwardButton = headerButton(context, "\u203A");
        forwardButton.setContentDescription("Next month");
        forwardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showNextMonth();
            }
        });
        monthLabel = new TextView(context);
        monthLabel.setGravity(Gravity.CENTER);
        monthLabel.setTextSize(16);
        header.addView(previousButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(monthLabel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(forwardButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // In this stub, the month changes only through the two header arrows or the show methods;
        // the library shows its months in a pager that can also be swiped.
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        render();
    }

    private static TextView headerButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(22);
        button.setGravity(Gravity.CENTER);
        button.setClickable(true);
        return button;
    }

    private void render() {
        if (grid == null) {
            return;
        }
        Context context = getContext();
        Calendar first = getCurrentPageDate();
        monthLabel.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(first.getTime()));
        grid.removeAllViews();

        int firstDayOfWeek = first.getFirstDayOfWeek();
        String[] weekdayNames = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        LinearLayout names = newRow(context);
        for (int i = 0; i < 7; i++) {
            int weekday = (firstDayOfWeek - 1 + i) % 7 + 1;
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setText(weekdayNames[weekday].substring(0, 1));
            names.addView(name, cellParams());
        }
        grid.addView(names);

        int leading = (first.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = newRow(context);
        for (int i = 0; i < leading; i++) {
            row.addView(new Space(context), cellParams());
        }
        for (int dayOfMonth = 1; dayOfMonth <= days; dayOfMonth++) {
            final Calendar day = (Calendar) first.clone();
            day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 12, 0, 12);
            cell.setText(String.valueOf(dayOfMonth));
            cell.setTag(day);
            boolean enabled = isDayEnabled(day);
            boolean selected = selectedDate != null && sameDay(selectedDate, day);
            cell.setSelected(selected);
            cell.setTextColor(selected ? Color.WHITE : (enabled ? DAY_COLOR : DISABLED_COLOR));
            if (selected) {
                cell.setBackgroundColor(SELECTED_COLOR);
            }
            cell.setClickable(true);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDayTapped(day);
                }
            });
            row.addView(cell, cellParams());
            if (row.getChildCount() == 7) {
                grid.addView(row);
                row = newRow(context);
            }
        }
        if (row.getChildCount() > 0) {
            while (row.getChildCount() < 7) {
                row.addView(new Space(context), cellParams());
            }
            grid.addView(row);
        }

        Calendar lastOfPrevious = (Calendar) first.clone();
        lastOfPrevious.add(Calendar.DAY_OF_MONTH, -1);
        previousButton.setEnabled(minimumDate == null || !lastOfPrevious.before(minimumDate));
        Calendar nextFirst = (Calendar) first.clone();
        nextFirst.add(Calendar.MONTH, 1);
        forwardButton.setEnabled(maximumDate == null || !nextFirst.after(maximumDate));
    }

    private static LinearLayout newRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private static LayoutParams cellParams() {
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
    }

    private static Calendar midnight(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
