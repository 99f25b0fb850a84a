/*
 * Binds the many views of AppBookingSelectDateFragment's layout onto that fragment's fields with
 * Butter Knife, from the scroll container and address inputs to the coupon rows and the date and
 * time rows. It also connects four click targets to the fragment's handlers through a debounced
 * listener. Four views keep a reference here only so unbind can detach their listeners. The
 * fragment must call unbind once when its view goes away. unbind nulls every bound field, so no
 * field may be used afterwards, and a second call throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.appointment_booking;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.healthinsurance.R;

public class AppBookingSelectDateFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; that null is the marker a second unbind checks for.
     */
    private AppBookingSelectDateFragment target;

    /**
     * bookNowView is the same object stored in target.mBtnBookNow. calendarView and clockView are
     * the row containers, not the icon fields.
     */
    private View bookNowView;

    private View backButtonView;

    private View calendarView;

    private View clockView;

    @UiThread
    public AppBookingSelectDateFragment_ViewBinding(final AppBookingSelectDateFragment target, View source) {
        this.target = target;

        View view;
        // Every lookup throws an IllegalStateException with the quoted description when the id is
        // missing or the view is not an instance of the named class. The layout must therefore
        // contain every id listed here.
        target.svMain = Utils.findRequiredViewAsType(source, R.id.fab_scrollview, "field 'svMain'", ScrollView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        // The book button is both a field and a click target, so one lookup serves both the cast
        // for mBtnBookNow and the listener.
        view = Utils.findRequiredView(source, R.id.btnBookNow, "field 'mBtnBookNow' and method 'bookNowBtnPressed'");
        target.mBtnBookNow = Utils.castView(view, R.id.btnBookNow, "field 'mBtnBookNow'", Button.class);
        bookNowView = view;
        // Debouncing drops taps that arrive before the first one is handled, so a double tap calls
        // bookNowBtnPressed once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bookNowBtnPressed();
            }
        });
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.fabsd_note_text, "field 'tvNote'", TextView.class);
        target.tvSelectedDate = Utils.findRequiredViewAsType(source, R.id.tvSelectedDate, "field 'tvSelectedDate'", TextView.class);
        target.tvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tvSelectedTime, "field 'tvSelectedTime'", TextView.class);
        target.selectedMembersRv = Utils.findRequiredViewAsType(source, R.id.fabsd_select_members_rv, "field 'selectedMembersRv'", RecyclerView.class);
        target.ll_coupan_code = Utils.findRequiredViewAsType(source, R.id.ll_coupan_code, "field 'll_coupan_code'", LinearLayout.class);
        target.llMembers = Utils.findRequiredViewAsType(source, R.id.ll_member_details, "field 'llMembers'", LinearLayout.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.fbp_update_address, "field 'llAddress'", LinearLayout.class);
        target.tvCouponDiscountCode = Utils.findRequiredViewAsType(source, R.id.tv_coupon_discountCode, "field 'tvCouponDiscountCode'", TextView.class);
        target.tvCouponDiscount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_discount, "field 'tvCouponDiscount'", TextView.class);
        target.tvCouponExpiresOn = Utils.findRequiredViewAsType(source, R.id.tv_coupon_expiresOn, "field 'tvCouponExpiresOn'", TextView.class);
        // The address inputs are bound with the exact widget classes named here. If a layout
        // change gives one of these ids a view that is not an instance of that class, the lookup
        // throws when binding.
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.fcar_edittext_address, "field 'etAddress'", AppCompatEditText.class);
        target.etStreet = Utils.findRequiredViewAsType(source, R.id.fcar_edittext_street, "field 'etStreet'", AppCompatEditText.class);
        target.etCity = Utils.findRequiredViewAsType(source, R.id.fcar_edittext_city, "field 'etCity'", AppCompatAutoCompleteTextView.class);
        target.etState = Utils.findRequiredViewAsType(source, R.id.fcar_edittext_state, "field 'etState'", AppCompatEditText.class);
        target.etPinCode = Utils.findRequiredViewAsType(source, R.id.fcar_edittext_pin, "field 'etPinCode'", AppCompatEditText.class);
        target.textInputState = Utils.findRequiredViewAsType(source, R.id.fudr_text_input_state, "field 'textInputState'", TextInputLayout.class);
        target.textInputCity = Utils.findRequiredViewAsType(source, R.id.fudr_text_input_city, "field 'textInputCity'", TextInputLayout.class);
        // calendarIcon and clock are only displayed. Their clicks are handled by the parent rows
        // linearCalendar and linearClock below.
        target.calendarIcon = Utils.findRequiredViewAsType(source, R.id.calender, "field 'calendarIcon'", ImageView.class);
        target.clock = Utils.findRequiredViewAsType(source, R.id.clock, "field 'clock'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backBtnPressed();
            }
        });
        // openDatePicker and openTimePicker fire on taps anywhere in these rows. The fragment gets
        // no field for the rows themselves.
        view = Utils.findRequiredView(source, R.id.linearCalendar, "method 'openDatePicker'");
        calendarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openDatePicker();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearClock, "method 'openTimePicker'");
        clockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openTimePicker();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppBookingSelectDateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All fields are nulled here, so fragment code that runs after unbind, such as a late
        // callback, must not touch them.
        target.svMain = null;
        target.tvToolbarTitle = null;
        target.tvAddress = null;
        target.mBtnBookNow = null;
        target.tvNote = null;
        target.tvSelectedDate = null;
        target.tvSelectedTime = null;
        target.selectedMembersRv = null;
        target.ll_coupan_code = null;
        target.llMembers = null;
        target.llAddress = null;
        target.tvCouponDiscountCode = null;
        target.tvCouponDiscount = null;
        target.tvCouponExpiresOn = null;
        target.etAddress = null;
        target.etStreet = null;
        target.etCity = null;
        target.etState = null;
        target.etPinCode = null;
        target.textInputState = null;
        target.textInputCity = null;
        target.calendarIcon = null;
        target.clock = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // anonymous listeners that capture the fragment.
        bookNowView.setOnClickListener(null);
        bookNowView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        calendarView.setOnClickListener(null);
        calendarView = null;
        clockView.setOnClickListener(null);
        clockView = null;
    }
}
