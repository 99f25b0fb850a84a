/*
 * Shows a birth date picker: a month calendar capped at today and a year list covering the last
 * hundred years. The result goes to an OnDateTimeSelectListener. The start date is optional; when
 * it is empty or converts to text without a '/', the dialog starts on today. init posts initView,
 * which fills the shared year, month and day fields, moves the calendar and writes the headers.
 * setCalendarDate falls back to today whenever the calendar rejects a date. Year row taps change
 * only the year, and an enabled day tap formats the date, dismisses the dialog and notifies the
 * listener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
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

public class CalendarPickerForBirthDayDialog extends BaseDialog implements OnGenericRvItemClickListener, OnDayClickListener {


    /**
     * May be null, and then closing the dialog reports nothing.
     */
    private OnDateTimeSelectListener listener;
    private Dialog dialog;

    @BindView(R.id.calendarView)
    CalendarView calendarView;

    /**
     * month is zero-based as in Calendar; setCalendarDate may reset all three fields to today.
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
     * Empty means start on today; after a day click it holds the formatted date passed to the
     * listener.
     */
    private String date = "";
    /**
     * -1 means no row in the year list matched year.
     */
    private int selectedYearIndex = -1;

    @Override
    protected int getContentResource() {
        return R.layout.dialog_calendar_picker_custom;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        Calendar calendarToday = Calendar.getInstance();
        calendarToday.add(Calendar.YEAR, 0);


        // Only a non-empty date is converted; otherwise today's fields are used without touching
        // the calendar here.
        if(date.length() > 0) {
            date = Utils.convertDateTimeBirthDateToNormal(date);

            // A null or slash-free conversion result means today is used instead of parsing, which
            // avoids split index errors.
            if(null == date || !date.contains("/")) {
                year = calendarToday.get(Calendar.YEAR);
                month = calendarToday.get(Calendar.MONTH);
                day = calendarToday.get(Calendar.DAY_OF_MONTH);
            } else {
                // Split order is day, month, year; "05/03/1990" gives day 5, month 2 (zero-based)
                // and year 1990.
                year = Integer.parseInt(date.split("/")[2]);
                month = Integer.parseInt(date.split("/")[1]) - 1;
                day = Integer.parseInt(date.split("/")[0]);
            }
            try {
                calendarView.setDate(new Date(Utils.getDateToLong(day + "/" + (month + 1) + "/" + year)));
            } catch (OutOfDateRangeException e) {
                e.printStackTrace();
            }
        } else {
            year = calendarToday.get(Calendar.YEAR);
            month = calendarToday.get(Calendar.MONTH);
            day = calendarToday.get(Calendar.DAY_OF_MONTH);
        }

        // Runs on every path and may reset year, month and day to today, so the headers below are
        // written only after it.
        setCalendarDate(year, month, day);
        tvYear.setText(year + "");
        tvDate.setText(Utils.convertDateToCalendarHeader(day + "/" + (month + 1 ) + "/" + year));

        // Today is the latest day the calendar allows; no minimum is set.
        Calendar maxCal = Calendar.getInstance();

        calendarView.setMaximumDate(maxCal);
        calendarView.setOnDayClickListener(this);
    }

    /**
     * Lists the 101 years from the current year minus 100 through the current year, so index i
     * holds current-100+i and the current year is at 100. A year outside that range records no
     * index here.
     */
    private void populateYears() {
        List<Integer> years = new ArrayList<>();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        for (int i = 0; i <= 100; i++) {
            int s = (currentYear - 100) + i;
            years.add(s);
            if (year == s) {
                selectedYearIndex = i;
            }
        }

        // The list is rebuilt on each open, with this dialog as its row click listener.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        CalendarYearAdapter yearAdapter = new CalendarYearAdapter(year, this, years);
        rvYears.setLayoutManager(linearLayoutManager);
        rvYears.setAdapter(yearAdapter);
        if (selectedYearIndex != -1) {
            linearLayoutManager.scrollToPosition(selectedYearIndex);
        } else {
            // The last row is the current year.
            linearLayoutManager.scrollToPosition(years.size() - 1);
        }

    }

    @SuppressLint("SetTextI18n")
    @OnClick(R.id.tvYear)
    protected void openYearPicker() {
        calendarView.setVisibility(View.GONE);
        rvYears.setVisibility(View.VISIBLE);
        populateYears();
    }

    /**
     * If the calendar rejects the date, the fields are reset to today and today is set instead. A
     * second failure is only printed.
     */
    private void setCalendarDate(int year, int month, int day) {
        try {
            calendarView.setDate(new Date(Utils.getDateToLong(day + "/" + (month + 1) + "/" + year)));
        } catch (OutOfDateRangeException e) {
            e.printStackTrace();
            Calendar today = Calendar.getInstance();
            // this. is needed because the parameters shadow the fields.
            this.year = today.get(Calendar.YEAR);
            this.month = today.get(Calendar.MONTH);
            this.day = today.get(Calendar.DAY_OF_MONTH);
            try {
                calendarView.setDate(new Date(Utils.getDateToLong(this.day + "/" + (this.month + 1) + "/" + this.year)));
            } catch (OutOfDateRangeException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Closes first and then reports date. That is the converted start date if no day was clicked,
     * or empty when none was given. An outside touch cancels without calling this.
     */
    public void dialogDismiss() {
        dialog.dismiss();
        if (listener != null) {
            listener.setSelectedDate(date);
        }
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Posting to the current looper delays initView until after init returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });

        // Stretches the top layout to the display's full pixel width.
        int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        relativeTop.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Stored for dialogDismiss; the window is centred horizontally and an outside touch
        // cancels it.
        dialog = super.onCreateDialog(savedInstanceState);

        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDayClick(EventDay eventDay) {
        String dateTxt = eventDay.getCalendar().toString();
        boolean enable = eventDay.isEnabled();
        // Disabled days, such as those after today, do nothing and leave the dialog open.
        if (enable) {
            int day = eventDay.getCalendar().get(Calendar.DAY_OF_MONTH);
            int month = eventDay.getCalendar().get(Calendar.MONTH);
            int year = eventDay.getCalendar().get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so MONTH 2 is written as 3 in the day/month/year text
            // that gets formatted.
            date = Utils.convertDateTimeDDMMMYYYY(day + "/" + (month + 1) + "/" + year);
            tvYear.setText(year + "");
            tvDate.setText(Utils.convertDateToCalendarHeader(day + "/" + (month + 1) + "/" + year));
            dialogDismiss();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onRvItemClick(View view) {
        rvYears.setVisibility(View.GONE);
        calendarView.setVisibility(View.VISIBLE);
        TextView tvYear = ((TextView) view.findViewById(R.id.textView));
        // The year comes from the row text while month and day are kept. Moving a future day into
        // the current year can throw, and the calendar then falls back to today.
        year = Integer.parseInt(tvYear.getText().toString());

        this.tvYear.setText(year + "");
        setCalendarDate(year, month, day);

        // The row's tag must be an Integer position, or this cast throws.
        int position = (int) (view.getTag());
        selectedYearIndex = position;
    }

    /**
     * Read by initView, so it has to be set before the dialog is shown; an empty string starts on
     * today.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public void setListener(OnDateTimeSelectListener listener) {
        this.listener = listener;
    }

}
