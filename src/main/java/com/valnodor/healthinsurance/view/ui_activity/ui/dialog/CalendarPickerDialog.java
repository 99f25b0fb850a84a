/*
 * Lets the user pick an appointment date on a calendar and returns it as text to an
 * OnDateTimeSelectListener. In home-visit mode, any enabled day from tomorrow to a six-month limit
 * is accepted and a tap closes the dialog at once. Otherwise, the range and the disabled days come
 * from the SlotList entries, and a tap closes the dialog only when its formatted date equals a
 * slot's date. Callers set the mode, slots, initial date and listener before showing; init posts
 * initView, which positions the calendar, fills the header, disables days and calls
 * applyDateLimits. Outside home-visit mode, timeSlots must be non-empty because its first and last
 * entries are read.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.annotation.SuppressLint;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnDateTimeSelectListener;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.SlotList;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class CalendarPickerDialog extends BaseDialog implements OnDayClickListener {

    @BindView(R.id.calendarView)
    CalendarView calendarView;
    private Dialog dialog;
    private OnDateTimeSelectListener listener;
    /**
     * Starts as the date given to setDate, is rewritten in converted form by initView, and is
     * replaced with the tapped day's formatted text in onDayClick. dialogDismiss passes this value
     * to the listener.
     */
    private String selectedDate = "";

    @BindView(R.id.tvDate)
    TextView tvDate;

    @BindView(R.id.tvYear)
    TextView tvYear;

    @BindView(R.id.relativeTop)
    RelativeLayout relativeTop;

    /**
     * Sorted in place by initView, so the caller's list is reordered too.
     */
    private List<SlotList> timeSlots;

    private boolean fromHomeVisit;

    /**
     * Makes one Calendar per Date, in the same order; an empty list gives an empty result.
     */
    private List<Calendar> toCalendars(List<Date> dates) {
        List<Calendar> calendars = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dates.get(i));
            calendars.add(calendar);
        }

        return calendars;
    }

    private void initView() {
        try {

            Calendar calendar = Calendar.getInstance();

            // Each branch below replaces these starting values.
            int year = 2017, month = 0, day = 1;

            if (!TextUtils.isEmpty(selectedDate)) {
                selectedDate = Utils.convertDateTimeBirthDateToNormal(selectedDate);

                String s2 = ">>>" + selectedDate;

                // Expects day/month/year after conversion. For example, day 5 and month 3 in the
                // text become day 5 and month index 2, because Calendar months start at 0.
                if (selectedDate.contains("/")) {
                    // DD/MM/YYYY
                    year = Integer.parseInt(selectedDate.split("/")[2]);
                    month = Integer.parseInt(selectedDate.split("/")[1]) - 1;
                    day = Integer.parseInt(selectedDate.split("/")[0]);
                } else {
                    // no '/' separator: fall back to today
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                }
                try {
                    // OutOfDateRangeException is caught only here; the same call repeated below is
                    // outside this inner try, so a failure there skips the rest of initView
                    // through the outer catch.
                    calendarView.setDate(new Date(Utils.getDateToLong(day + "/" + (month + 1) + "/" + year)));
                } catch (OutOfDateRangeException e) {
                    e.printStackTrace();
                }

            } else {

                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
            }

            calendarView.setDate(new Date(Utils.getDateToLong(day + "/" + (month + 1) + "/" + year)));

            tvYear.setText("" + year);

            // The header text is built from day/month/year with the month back to 1-based.
            tvDate.setText(Utils.convertDateToCalendarHeader(day + "/" + (month + 1) + "/" + year));
            if (fromHomeVisit && TextUtils.isEmpty(selectedDate)) {
                calendarView.setDate(new Date(Utils.getDateToLong(day + "/" + (month + 1) + "/" + year)));
            }

            List<Date> disabledDays = new ArrayList<>();
            // Slot-based restrictions apply only outside home-visit mode.
            if (!fromHomeVisit) {

                Calendar cal = Calendar.getInstance();
                int todayYear = cal.get(Calendar.YEAR);
                int todayMonth = cal.get(Calendar.MONTH);
                int todayDay = cal.get(Calendar.DAY_OF_MONTH);

                // The slots have to be in ascending order before the gap check, the initial jump,
                // the gap loop and applyDateLimits, which take the first and last entries as the range.
                Collections.sort(timeSlots, new Comparator<SlotList>() {
                    @Override
                    public int compare(SlotList slot1, SlotList slot2) {
                        return new Date(Utils.getDateToLongNew(slot1.getDate())).
                                compareTo(new Date(Utils.getDateToLongNew(slot2.getDate())));
                    }
                });

                DateTime dateFirst = new DateTime(Utils.getDateToLongNew(timeSlots.get(0).getDate()));
                DateTime startDate = new DateTime(Utils.getDateToLong(todayDay + "/" + (todayMonth + 1) + "/" + todayYear));

                // Whole days from today to the earliest slot, truncated toward zero; a first slot
                // 36 hours ahead gives 1.
                int days = (int) ((dateFirst.getMillis() - startDate.getMillis()) / (1000 * 60 * 60 * 24));
                String s3 = ">>>>>" + days;

                // When the earliest slot is at most two days away, today and tomorrow are
                // disabled.
                if (days <= 2) {

                    disabledDays.add(startDate.toDate());
                    disabledDays.add(startDate.plusDays(1).toDate());
                }

                // Only when no initial date was given: moves the calendar to the first slot at
                // least two days ahead, and stops at that slot or at the first exception.
                if (TextUtils.isEmpty(selectedDate)) {
                    for (int i = 0; i < timeSlots.size(); i++) {
                        DateTime slotDate = new DateTime(Utils.getDateToLongNew(timeSlots.get(i).getDate()));
                        DateTime endDate = new DateTime(Utils.getDateToLong(todayDay + "/" + (todayMonth + 1) + "/" + todayYear));

                        int diff = (int) ((slotDate.getMillis() - endDate.getMillis()) / (1000 * 60 * 60 * 24));
                        if (diff >= 2) {
                            try {
                                calendarView.setDate(new Date(Utils.getDateToLongNew(timeSlots.get(i).getDate())));
                                break;
                            } catch (OutOfDateRangeException e) {
                                e.printStackTrace();
                                break;
                            }
                        }
                    }
                }

                // disable every day lying between two consecutive slot dates
                for (int i = 0; i < timeSlots.size() - 1; i++) {
                    DateTime slotDate = new DateTime(Utils.getDateToLongNew(timeSlots.get(i).getDate()));
                    DateTime nextSlotDate = new DateTime(Utils.getDateToLongNew(timeSlots.get(i + 1).getDate()));
                    DateTime dayBetween = slotDate;
                    // Steps one day at a time from a slot date until reaching the next slot date,
                    // and disables each day in between. Slots on days 10 and 13 disable days 11
                    // and 12. Two slots with the same date disable the following day, and the loop
                    // condition then stops it.
                    while (dayBetween.getMillis() - nextSlotDate.getMillis() != 86400000L) {
                        dayBetween = dayBetween.plusDays(1);
                        if (!dayBetween.equals(nextSlotDate)) {
                            disabledDays.add(dayBetween.toDate());
                        } else {
                            break;
                        }
                    }
                }

                // Converted to Calendars because setDisabledDays takes a list of Calendar.
                calendarView.setDisabledDays(toCalendars(disabledDays));

            }

            calendarView.setOnDayClickListener(this);

            // Runs after the disabled days are set, and is reached in both modes.
            applyDateLimits();

            calendarView.setOnForwardPageChangeListener(new OnCalendarPageChangeListener() {
                @Override
                public void onChange() {
                }
            });

            calendarView.setOnPreviousPageChangeListener(new OnCalendarPageChangeListener() {
                @Override
                public void onChange() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats today as year/month/day with slashes.
     */
    private static String currentDate() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        return dateFormat.format(date);
    }

    /**
     * Sets the selectable range: from tomorrow to about six months ahead in home-visit mode,
     * otherwise from the earliest to the latest slot.
     */
    private void applyDateLimits() {

        try {
            if (fromHomeVisit) {

                Calendar calendarMin = Calendar.getInstance();
                // Tomorrow is the earliest day that can be picked for a home visit.
                calendarMin.add(Calendar.DAY_OF_YEAR, 1);

                calendarView.setMinimumDate(calendarMin);


                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);

                // Counts the months left in this year, including the current one (Calendar.MONTH
                // is 0-based). In March it gives 10, so the maximum becomes September. From August
                // on, the maximum is six months ahead in the next year.
                int pageCount = 12 - calendar.get(Calendar.MONTH);
                Calendar calendarMax = Calendar.getInstance();

                if (pageCount >= 6) {
                    // In July this sets month index 12, which the lenient Calendar rolls over to
                    // January of the next year.
                    calendarMax.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 6);
                } else {
                    calendarMax.add(Calendar.MONTH, 6);
                }

                calendarView.setMaximumDate(calendarMax);
            } else {

                String currentDate = currentDate().replace("/", "-");
                Utils.convertDOBDateTimeYYYYMMDD(currentDate);
                String s4 = ">>>>" + timeSlots.get(0).getDate();
                Calendar calendarMin = Calendar.getInstance();

                calendarMin.setTimeInMillis(Utils.getDateToLongNew(timeSlots.get(0).getDate()));
                // The minimum is set to the day before the earliest slot.
                calendarMin.add(Calendar.DATE, -1);
                calendarView.setMinimumDate(calendarMin);

                String s5 = ">>>>" + timeSlots.get(timeSlots.size() - 1).getDate();

                Calendar calendarMax = Calendar.getInstance();
                // The maximum is the latest slot's date, which relies on the sort in initView.
                calendarMax.setTimeInMillis(Utils.getDateToLongNew(timeSlots.get(timeSlots.size() - 1).getDate()));


                calendarView.setMaximumDate(calendarMax);
            }
        } catch (Exception e) {
            // An empty timeSlots list throws at the first get and lands here, so no limits are
            // set.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.relativeTop)
    protected void openYearPicker() {
    }

    /**
     * Called only from onDayClick. Closing by an outside tap bypasses it, so the listener is not
     * told.
     */
    public void dialogDismiss() {
        dialog.dismiss();

        if (listener != null) {
            listener.setSelectedDate(selectedDate);
        }
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {

                initView();
            }
        });
        // Stretches the header to the display width in pixels.
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        relativeTop.setLayoutParams(new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT));

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // An outside tap closes the dialog without calling dialogDismiss, so no date is reported.
        dialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    @Override
    protected int getContentResource() {
        return R.layout.dialog_calendar_picker_custom;
    }

    /**
     * Ignores disabled days. The tapped date is formatted with convertDateTimeDDMMMYYYY and
     * compared with each slot's date ignoring case. The loop does not stop after a match, so
     * duplicate matching slots call dialogDismiss once per match.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onDayClick(EventDay eventDay) {
        String day2 = eventDay.getCalendar().toString();

        if (eventDay.isEnabled()) {
            int dayOfMonth = eventDay.getCalendar().get(Calendar.DAY_OF_MONTH);
            int month = eventDay.getCalendar().get(Calendar.MONTH);
            int year = eventDay.getCalendar().get(Calendar.YEAR);
            selectedDate = Utils.convertDateTimeDDMMMYYYY(dayOfMonth + "/" + (month + 1) + "/" + year);

            // In home-visit mode, any enabled day is accepted without checking the slots.
            if (fromHomeVisit) {
                dialogDismiss();
            } else {
                for (SlotList slot : timeSlots) {
                    if (slot.getDate().equalsIgnoreCase(selectedDate)) {

                        tvYear.setText("" + year);

                        tvDate.setText(Utils.convertDateToCalendarHeader(dayOfMonth + "/" + (month + 1) + "/" + year));
                        dialogDismiss();
                    }
                }
            }
        }

    }

    public void setIsFromHomeVisit(boolean fromHomeVisit) {
        this.fromHomeVisit = fromHomeVisit;
    }

    public void setTimeSlot(List<SlotList> timeSlots) {
        this.timeSlots = timeSlots;
    }

    public void setDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setListener(OnDateTimeSelectListener listener) {
        this.listener = listener;
    }
}
