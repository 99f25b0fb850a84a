/*
 * Binds the views of AppBookingCenterSearchFragment's layout to that fragment's fields with Butter
 * Knife, and connects four click targets to the fragment's handler methods. The constructor finds
 * each view under source and stores it on the target. It also keeps its own reference to every
 * view that has a listener, and unbind later undoes both. The fragment must call unbind once,
 * before its view is discarded; a second call throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.appointment_booking;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class AppBookingCenterSearchFragment_ViewBinding implements Unbinder {
    private AppBookingCenterSearchFragment target;

    /**
     * Views that own a click listener are kept here so unbind can detach the listener.
     * relativeStateView is the same object as target.relativeState.
     */
    private View relativeStateView;

    private View nearMeView;

    private View searchButtonView;

    private View backButtonView;

    @UiThread
    public AppBookingCenterSearchFragment_ViewBinding(final AppBookingCenterSearchFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws an IllegalStateException, quoting the field
        // description, when the id is absent from source or the view is of another type. The
        // layout must therefore contain every id used here.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.atvSearch = Utils.findRequiredViewAsType(source, R.id.atvSearch, "field 'atvSearch'", AppCompatAutoCompleteTextView.class);
        target.insuredMembersRv = Utils.findRequiredViewAsType(source, R.id.fmpl_insured_members_rv, "field 'insuredMembersRv'", RecyclerView.class);
        // relativeState is both a field and a click target, so the view is looked up once, cast
        // for the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.relativeState, "field 'relativeState' and method 'showStatesRv'");
        target.relativeState = Utils.castView(view, R.id.relativeState, "field 'relativeState'", RelativeLayout.class);
        relativeStateView = view;
        // DebouncingOnClickListener drops taps that arrive before the first one has been handled,
        // so a quick double tap calls showStatesRv once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showStatesRv();
            }
        });
        target.tvSelectedState = Utils.findRequiredViewAsType(source, R.id.tvSelectedState, "field 'tvSelectedState'", TextView.class);
        target.rvState = Utils.findRequiredViewAsType(source, R.id.rvState, "field 'rvState'", RecyclerView.class);
        target.etYourCity = Utils.findRequiredViewAsType(source, R.id.etYourCity, "field 'etYourCity'", AppCompatAutoCompleteTextView.class);
        // tvNearMe and the buttons below are click targets only. The fragment gets no field for
        // them, just the handler call.
        view = Utils.findRequiredView(source, R.id.tvNearMe, "method 'nearMeBtnPressed'");
        nearMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nearMeBtnPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onSearchBtnPressed'");
        searchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchBtnPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backBtnPressed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppBookingCenterSearchFragment target = this.target;
        // Because target is cleared first, a second unbind finds null and throws instead of
        // touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.atvSearch = null;
        target.insuredMembersRv = null;
        target.relativeState = null;
        target.tvSelectedState = null;
        target.rvState = null;
        target.etYourCity = null;

        relativeStateView.setOnClickListener(null);
        relativeStateView = null;
        nearMeView.setOnClickListener(null);
        nearMeView = null;
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
