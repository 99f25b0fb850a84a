/*
 * Binds SearchTrackStatusFragment's toolbar title and result list by id from a root view and wires
 * the back control to backBtnPressed. unbind clears those fields and the listener, and a second
 * unbind throws IllegalStateException.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class SearchTrackStatusFragment_ViewBinding implements Unbinder {
    private SearchTrackStatusFragment target;

    /**
     * Kept only so unbind can remove the back listener.
     */
    private View navBackBtnView;

    @UiThread
    public SearchTrackStatusFragment_ViewBinding(final SearchTrackStatusFragment target, View source) {
        this.target = target;



        // Both lookups are required; a missing id or a wrong view type throws
        // IllegalStateException naming the field.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.fcsr_search_result_rv = Utils.findRequiredViewAsType(source, R.id.fcsr_search_result_rv, "field 'fcsr_search_result_rv'", RecyclerView.class);


        View view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
        navBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backBtnPressed();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so the fields can be nulled after the binding is marked as released.
        SearchTrackStatusFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tvToolbarTitle = null;
        target.fcsr_search_result_rv = null;

        navBackBtnView.setOnClickListener(null);
        navBackBtnView = null;
    }
}
