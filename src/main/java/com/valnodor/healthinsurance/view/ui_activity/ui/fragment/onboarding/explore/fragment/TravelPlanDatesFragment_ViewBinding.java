/*
 * Connects TravelPlanDatesFragment to its layout. The constructor finds each annotated view by id
 * in source, assigns it to the fragment's field, and attaches DebouncingOnClickListener handlers.
 * These forward taps on the start date, end date, Next and back views to the fragment's methods.
 * The four clickable views are kept here so that unbind can detach their listeners and clear every
 * field; a second unbind throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.valnodor.healthinsurance.R;

public class TravelPlanDatesFragment_ViewBinding implements Unbinder {
    private TravelPlanDatesFragment target;
    /**
     * These views are kept only so that unbind can remove their click listeners.
     */
    private View startDateView;
    private View endDateView;
    private View nextView;
    private View backView;

    /**
     * Every lookup is required, so binding fails with an exception naming the field or method if
     * the layout lacks any of these ids. The debouncing listeners ignore taps that follow too
     * closely after an accepted one, so a quick double tap on Next calls onNextClicked once.
     */
    @UiThread
    public TravelPlanDatesFragment_ViewBinding(final TravelPlanDatesFragment target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llStartDate, "field 'llStartDate' and method 'onStartDateClicked'");
        target.llStartDate = Utils.castView(view, R.id.llStartDate, "field 'llStartDate'", LinearLayout.class);
        startDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartDateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.llEndDate, "field 'llEndDate' and method 'onEndDateClicked'");
        target.llEndDate = Utils.castView(view, R.id.llEndDate, "field 'llEndDate'", LinearLayout.class);
        endDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEndDateClicked();
            }
        });
        target.llProgressPostLogin = Utils.findRequiredViewAsType(source, R.id.llProgressPostLogin, "field 'llProgressPostLogin'", LinearLayout.class);
        target.llProgressPreLogin = Utils.findRequiredViewAsType(source, R.id.llProgressPreLogin, "field 'llProgressPreLogin'", LinearLayout.class);
        target.segmentedButtonGroup = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroup, "field 'segmentedButtonGroup'", SegmentedButtonGroup.class);
        target.ivInfoIcon = Utils.findRequiredViewAsType(source, R.id.ivInfoIcon, "field 'ivInfoIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNextClicked'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClicked();
            }
        });
        // navBackBtn has no field; only its listener is bound, to backBtnPressed.
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backBtnPressed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a repeated unbind take the IllegalStateException branch. The
        // fragment's view fields are then nulled and the listeners removed, so the views no longer
        // call back into the fragment.
        TravelPlanDatesFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvToolbarTitle = null;
            target.tvStartDate = null;
            target.tvEndDate = null;
            target.llStartDate = null;
            target.llEndDate = null;
            target.llProgressPostLogin = null;
            target.llProgressPreLogin = null;
            target.segmentedButtonGroup = null;
            target.ivInfoIcon = null;
            target.btnNext = null;
            this.startDateView.setOnClickListener(null);
            this.startDateView = null;
            this.endDateView.setOnClickListener(null);
            this.endDateView = null;
            this.nextView.setOnClickListener(null);
            this.nextView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }
}
