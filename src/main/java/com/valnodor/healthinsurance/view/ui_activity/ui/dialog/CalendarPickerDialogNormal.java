/*
 * Shows a date picker dialog with a month calendar and a scrollable year list, and reports the
 * chosen date to an OnDateTimeSelectListener. Callers set the start date, the optional minimum and
 * maximum, and the listener before the dialog is shown. init posts initView, which parses the
 * start date into the shared year, month and day fields and then sets up the calendar. Tapping the
 * year header swaps the calendar for the year list. Picking a year swaps back, keeping month and
 * day. Tapping an enabled day formats the date, dismisses the dialog and passes the date to the
 * listener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnDateTimeSelectListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.CalendarYearAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarPickerDialogNormal extends BaseDialog implements OnDayClickListener, OnGenericRvItemClickListener {

    /**
     * Gets the date text in dialogDismiss; when null, closing reports nothing.
     */
    private OnDateTimeSelectListener listener;
    /**
     * Set in onCreateDialog and used by dialogDismiss to close the window.
     */
    private Dialog dialog;

    @BindView(R.id.calendarView)
    CalendarView calendarView;

    /**
     * month is zero-based like Calendar.MONTH; day and year are plain numbers. initView fills all
     * three, and a year row tap replaces year.
     */
    private int year;
    private int month;
    private int day;
    @BindView(R.id.relativeTop)
    RelativeLayout relativeTop;
    @BindView(R.id.rvYears)
    RecyclerView rvYears;

    @BindView(R.id.tvDate) TextView tvDate;
    @BindView(R.id.tvYear) TextView tvYear;

    /**
     * Holds the caller's start date until initView converts it, then the formatted date of a
     * clicked day; this is what the listener receives.
     */
    private String date = "";
    /**
     * Empty means no bound; otherwise the text goes to Utils.getDateToLong.
     */
    private String minimumDate = "";
    private String maximumDate = "";

    /**
     * Position of year in the year list, or -1 when no row matched; used to scroll the list.
     */
    private int selectedYearIndex = -1;

    @Override
    protected int getContentResource() {
        return R.layout.dialog_calendar_picker_custom;
    }

    private void initView() {
        Calendar min = Calendar.getInstance();
        min.add(Calendar.YEAR, 0);

        // The converted text is split on '/' as day, month, year, so it needs three numeric parts
        // or parsing throws; for "05/03/1990" this gives day 5, month 2 (zero-based) and year
        // 1990.
        date = Utils.convertDateTimeBirthDateToNormal(date);
        year = Integer.parseInt(date.split("/")[2]);
        month = Integer.parseInt(date.split("/")[1]) - 1;
        day = Integer.parseInt(date.split("/")[0]);

        try {
            // The month is made one-based again before the string goes to Utils.getDateToLong; an
            // out-of-range date is only printed, and the headers below still show the parsed
            // values.
            calendarView.setDate(new Date(Utils.getDateToLong(day + "/" + (month + 1) + "/" + year)));
        } catch (OutOfDateRangeException e) {
            e.printStackTrace();
        }

        tvYear.setText(year + "");
        tvDate.setText(Utils.convertDateToCalendarHeader(day + "/" + (month + 1) + "/" + year));

        // An empty string skips the bound, leaving the calendar with no lower limit.
        if (!TextUtils.isEmpty(minimumDate)) {
            Calendar minimumDateCalendar = Calendar.getInstance();
            minimumDateCalendar.setTimeInMillis(Utils.getDateToLong(minimumDate));
            // Both bounds are handed to the calendar as given, so their own days can be picked.
            calendarView.setMinimumDate(minimumDateCalendar);
        }

        if (!TextUtils.isEmpty(maximumDate)) {
            Calendar maximumDateCalendar = Calendar.getInstance();
            maximumDateCalendar.setTimeInMillis(Utils.getDateToLong(maximumDate));
            calendarView.setMaximumDate(maximumDateCalendar);
        }

        // Day clicks are only handled once this registration runs, after the date and bounds are
        // set.
        calendarView.setOnDayClickListener(this);

    }

    /**
     * Builds the year list. The first part runs from 100 years before the current year up to the
     * current year, which is 101 entries at indexes 0 to 100. The second part adds the 200 years
     * after the current year.
     */
    private void populateYears() {
        List<Integer> years = new ArrayList<>();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        for (int i = 0; i <= 100; i++) {
            int s = (currentYear - 100) + i;
            years.add(s);
            // The selected year's index, recorded here or in the second block, is the position
            // scrolled to below.
            if (year == s) {
                selectedYearIndex = i;
            }
        }

        // For current year Y, year Y+3 is found at i = 3 and gets index 100 + 3 = 103.
        for (int i = 1; i <= 200; i++) {
            years.add(currentYear + i);
            if (year == currentYear + i) {
                selectedYearIndex = 100 + i;
            }
        }

        // A new layout manager and adapter are made each time the year picker opens; this dialog
        // is passed as the click listener, so row taps reach onRvItemClick.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        CalendarYearAdapter yearAdapter = new CalendarYearAdapter(year, this, years);
        rvYears.setLayoutManager(linearLayoutManager);
        rvYears.setAdapter(yearAdapter);
        if (selectedYearIndex != -1) {
            linearLayoutManager.scrollToPosition(selectedYearIndex);
        } else {
            // A year outside the 301-entry range has no row, so the list starts at its last row.
            linearLayoutManager.scrollToPosition(years.size() - 1);
        }

    }

    @OnClick(R.id.tvYear)
    protected void openYearPicker() {
        // The calendar and the year list take turns in the same space; onRvItemClick reverses this
        // swap.
        calendarView.setVisibility(View.GONE);
        rvYears.setVisibility(View.VISIBLE);
        populateYears();
    }

    /**
     * Parameters shadow the fields; an OutOfDateRangeException is only printed and the fields stay
     * unchanged.
     */
    private void setCalendarDate(int year, int month, int day) {
        try {
            calendarView.setDate(new Date(Utils.getDateToLong(day + "/" + (month + 1) + "/" + year)));
        } catch (OutOfDateRangeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the window first, then reports date, which is the converted start date if no day was
     * clicked. A touch outside cancels the dialog without this call, so the listener hears
     * nothing.
     */
    public void dialogDismiss() {
        dialog.dismiss();
        if (listener != null) {
            listener.setSelectedDate(date);
        }
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // The handler uses the current thread's looper, so initView runs after init returns rather
        // than during it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });

        // Sets the top layout to the full display width in pixels, with its height wrapping the
        // content.
        int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        relativeTop.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept in a field for dialogDismiss; the window is centred horizontally and closes on
        // outside touches.
        dialog = super.onCreateDialog(savedInstanceState);

        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    @Override
    public void onDayClick(EventDay eventDay) {
        String dateTxt = eventDay.getCalendar().toString();
        boolean enable = eventDay.isEnabled();
        // Disabled days are ignored and the dialog stays open.
        if (enable) {
            int day = eventDay.getCalendar().get(Calendar.DAY_OF_MONTH);
            int month = eventDay.getCalendar().get(Calendar.MONTH);
            int year = eventDay.getCalendar().get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so day 5 with MONTH 2 becomes "5/3/" plus the year
            // before it is formatted.
            date = Utils.convertDateTimeDDMMMYYYY(day + "/" + (month + 1) + "/" + year);
            tvYear.setText(year + "");
            tvDate.setText(Utils.convertDateToCalendarHeader(day + "/" + (month + 1) + "/" + year));
            dialogDismiss();
        }
    }

    @Override
    public void onRvItemClick(View view) {
        // Brings the calendar back and reads the year from the tapped row's text; month and day
        // keep their earlier values.
        rvYears.setVisibility(View.GONE);
        calendarView.setVisibility(View.VISIBLE);
        TextView tvYear = ((TextView) view.findViewById(R.id.textView));
        year = Integer.parseInt(tvYear.getText().toString());

        this.tvYear.setText(year + "");
        setCalendarDate(year, month, day);

        // The row's tag must hold an Integer position, or this cast throws.
        int position = (int) (view.getTag());
        selectedYearIndex = position;
    }

    /**
     * Must be called before initView runs, which happens just after init, because initView
     * converts and parses this value.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public void setListener(OnDateTimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Like the minimum, this is only read in initView, so it has to be set before the dialog is
     * shown.
     */
    public void setMaximumDate(String maximumDate) {
        this.maximumDate = maximumDate;
    }

    public void setMinimumDate(String minimumDate) {
        this.minimumDate = minimumDate;
    }
}
