/*
 * Binds AppBookingSearchResultFragment's toolbar title and result list to its fields with Butter
 * Knife, and sends debounced taps on the back button to backBtnPressed. unbind clears those fields
 * and removes the listener, and it throws if called a second time.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.appointment_booking;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class AppBookingSearchResultFragment_ViewBinding implements Unbinder {
    private AppBookingSearchResultFragment target;

    private View backButtonView;

    @UiThread
    public AppBookingSearchResultFragment_ViewBinding(final AppBookingSearchResultFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type throws here, so the result layout must contain both of
        // these views and navBackBtn.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.searchResultRV = Utils.findRequiredViewAsType(source, R.id.fcsr_search_result_rv, "field 'searchResultRV'", RecyclerView.class);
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
        AppBookingSearchResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else is what makes a repeated unbind fail at once.
        this.target = null;

        target.tvToolbarTitle = null;
        target.searchResultRV = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
