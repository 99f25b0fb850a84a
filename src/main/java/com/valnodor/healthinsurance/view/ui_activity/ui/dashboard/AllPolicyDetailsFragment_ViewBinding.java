/*
 * Butter Knife binding for AllPolicyDetailsFragment. The constructor looks up each annotated view
 * in the inflated layout, assigns it to the fragment's fields and wires three debounced click
 * listeners to the fragment's handlers; unbind undoes all of it. Each clickable view is also kept
 * here so unbind can detach its listener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class AllPolicyDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null so that a second unbind is detected.
     */
    private AllPolicyDetailsFragment target;

    private View navBackBtnView;
    private View mapPolicyView;
    private View refreshView;

    @UiThread
    public AllPolicyDetailsFragment_ViewBinding(final AllPolicyDetailsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, naming the field and
        // method in the message.
        view = Utils.findRequiredView(source, R.id.navBackBtn, "field 'navBackBtn' and method 'backBtnPressed'");
        target.navBackBtn = Utils.castView(view, R.id.navBackBtn, "field 'navBackBtn'", ImageButton.class);
        navBackBtnView = view;
        // The debouncing listener drops further clicks posted in the same frame, so a double tap
        // calls backBtnPressed once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backBtnPressed();
            }
        });
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.rvIntimationList = Utils.findRequiredViewAsType(source, R.id.rv_policy_list, "field 'rvIntimationList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_map_policy, "field 'mBtnMapMyPolicy' and method 'onMapPolicyClick'");
        // The field is typed as a plain View, so no cast is needed.
        target.mBtnMapMyPolicy = view;
        mapPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMapPolicyClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.dt_refresh, "field 'ibRefresh' and method 'OnRefreshClick'");
        target.ibRefresh = Utils.castView(view, R.id.dt_refresh, "field 'ibRefresh'", ImageButton.class);
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnRefreshClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AllPolicyDetailsFragment target = this.target;
        // Calling unbind twice fails fast here rather than touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navBackBtn = null;
        target.tvToolbarTitle = null;
        target.rvIntimationList = null;
        target.mBtnMapMyPolicy = null;
        target.ibRefresh = null;

        // Clearing the listeners stops these views from holding the anonymous listeners, which
        // reference the fragment.
        navBackBtnView.setOnClickListener(null);
        navBackBtnView = null;
        mapPolicyView.setOnClickListener(null);
        mapPolicyView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
