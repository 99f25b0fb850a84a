/*
 * Binds SearchResultFragment's toolbar title and result list to the views in source and forwards
 * debounced back-button clicks to backBtnPressed. The back view is kept in viewBackButton so
 * unbind can detach its listener. unbind clears the fragment's two fields and throws if it is
 * called a second time.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.discount_connect;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class SearchResultFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind; the null check there rejects a repeated call.
     */
    private SearchResultFragment target;

    private View viewBackButton;

    @UiThread
    public SearchResultFragment_ViewBinding(final SearchResultFragment target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.fcsr_search_result_rv, "field 'rvSearchResult'", RecyclerView.class);
        // navBackBtn is not stored on the fragment; it only receives the listener, and its view is
        // held here so unbind can remove that listener.
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
        this.viewBackButton = view;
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
        SearchResultFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvToolbarTitle = null;
            target.rvSearchResult = null;
            this.viewBackButton.setOnClickListener(null);
            this.viewBackButton = null;
        }
    }
}
