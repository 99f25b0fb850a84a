/*
 * Butter Knife binding for TravelCountrySelectionFragment. The constructor finds each annotated
 * view in the inflated layout, assigns it to the fragment's field, and wires btnNext and
 * navBackBtn to onNextClicked and backBtnPressed through debouncing listeners. unbind reverses
 * this by nulling the fields and detaching both listeners, and it may run only once per binding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valnodor.healthinsurance.R;

public class TravelCountrySelectionFragment_ViewBinding implements Unbinder {
    private TravelCountrySelectionFragment target;

    private View viewBtnNext;

    private View viewNavBackBtn;

    @UiThread
    public TravelCountrySelectionFragment_ViewBinding(final TravelCountrySelectionFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw if the id is absent from the layout or the view has
        // another type, and the quoted field name goes into the error message.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_travel_plan, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNextClicked'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a
        // quick double tap runs onNextClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClicked();
            }
        });
        target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linearBottom, "field 'linearBottom'", LinearLayout.class);
        // The back button has no field; its view is kept only so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
        viewNavBackBtn = view;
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
        TravelCountrySelectionFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.btnNext = null;
        target.linearBottom = null;

        // The click listeners are removed so the views stop calling into the fragment after
        // unbinding.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewNavBackBtn.setOnClickListener(null);
        viewNavBackBtn = null;
    }
}
