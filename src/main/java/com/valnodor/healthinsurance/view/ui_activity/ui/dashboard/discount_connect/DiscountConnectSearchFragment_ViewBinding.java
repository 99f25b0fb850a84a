/*
 * Connects DiscountConnectSearchFragment to its layout by finding each required view in source,
 * assigning it to a fragment field, and attaching debounced click listeners that call
 * showStatesRv, locateMe, searchBtnPressed and backBtnPressed. The four clickable views are also
 * stored here. unbind later removes their listeners and clears every field the constructor
 * assigned. Construct it on the UI thread after the layout is inflated, and unbind exactly once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.discount_connect;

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

public class DiscountConnectSearchFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value here marks the bindings as released.
     */
    private DiscountConnectSearchFragment target;

    /**
     * Views carrying listeners; relativeState is also a fragment field, while the other three are
     * held only here so their listeners can be removed.
     */
    private View viewLocateMe;
    private View viewRelativeState;
    private View viewSearch;
    private View viewBackButton;

    /**
     * Each id must be present in source because every lookup is a required one; a missing view
     * raises an exception naming the field or method from the description string.
     */
    @UiThread
    public DiscountConnectSearchFragment_ViewBinding(final DiscountConnectSearchFragment target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.atvYourCity = Utils.findRequiredViewAsType(source, R.id.atvYourCity, "field 'atvYourCity'", AppCompatAutoCompleteTextView.class);
        target.atvDoctorCenter = Utils.findRequiredViewAsType(source, R.id.atvDoctorCenter, "field 'atvDoctorCenter'", AppCompatAutoCompleteTextView.class);
        target.tvSelectedService = Utils.findRequiredViewAsType(source, R.id.tvSelectedService, "field 'tvSelectedService'", TextView.class);
        target.rvDiscountServices = Utils.findRequiredViewAsType(source, R.id.rvDiscountServices, "field 'rvDiscountServices'", RecyclerView.class);
        // Found once and cast to RelativeLayout, so the same view serves as the relativeState
        // field and as the trigger for showStatesRv.
        view = Utils.findRequiredView(source, R.id.relativeState, "field 'relativeState' and method 'showStatesRv'");
        target.relativeState = Utils.castView(view, R.id.relativeState, "field 'relativeState'", RelativeLayout.class);
        viewRelativeState = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showStatesRv();
            }
        });
        target.tvSelectedState = Utils.findRequiredViewAsType(source, R.id.tvSelectedState, "field 'tvSelectedState'", TextView.class);
        target.rvState = Utils.findRequiredViewAsType(source, R.id.rvState, "field 'rvState'", RecyclerView.class);
        // The locate, search and back views are not fragment fields; the listener is all the
        // fragment receives from them.
        view = Utils.findRequiredView(source, R.id.tvLocateMe, "method 'locateMe'");
        this.viewLocateMe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.locateMe();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSearch, "method 'searchBtnPressed'");
        this.viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.searchBtnPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
        this.viewBackButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backBtnPressed();
            }
        });
    }

    /**
     * Throws on a second call because target is already null by then.
     */
    @Override
    @CallSuper
    public void unbind() {
        DiscountConnectSearchFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvToolbarTitle = null;
            target.atvYourCity = null;
            target.atvDoctorCenter = null;
            target.tvSelectedService = null;
            target.rvDiscountServices = null;
            target.relativeState = null;
            target.tvSelectedState = null;
            target.rvState = null;
            // Each stored view has its listener detached before the reference is dropped, which
            // breaks the path from the view back to the fragment through the anonymous listener.
            this.viewRelativeState.setOnClickListener(null);
            this.viewRelativeState = null;
            this.viewLocateMe.setOnClickListener(null);
            this.viewLocateMe = null;
            this.viewSearch.setOnClickListener(null);
            this.viewSearch = null;
            this.viewBackButton.setOnClickListener(null);
            this.viewBackButton = null;
        }
    }
}
