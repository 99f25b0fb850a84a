/*
 * Wires the member-selection fragment to its layout. The constructor finds the toolbar title, the
 * member list and the Next button, assigns them to the fragment's fields, and routes Next and back
 * clicks to the fragment's handlers. unbind reverses this and may run only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class SelectMembersForHckPackageFragment_ViewBinding implements Unbinder {
    private SelectMembersForHckPackageFragment target;

    private View viewBtnNext;

    private View viewNavBackBtn;

    @UiThread
    public SelectMembersForHckPackageFragment_ViewBinding(final SelectMembersForHckPackageFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has another
        // type, and the message names the field.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.rvMembers = Utils.findRequiredViewAsType(source, R.id.fsm_members_rv, "field 'rvMembers'", RecyclerView.class);
        // The Next view is stored in the fragment field and also kept here, so unbind can detach
        // its listener.
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'nextBtnPressed'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        // The debouncing listener drops a repeat click that arrives before the main thread
        // re-enables clicks, so a double tap does not open the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nextBtnPressed();
            }
        });
        // The back button has a click handler but no field, so only its view is kept here.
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
        SelectMembersForHckPackageFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.rvMembers = null;
        target.btnNext = null;

        // Removing the listeners drops the anonymous handlers, which still hold the fragment.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewNavBackBtn.setOnClickListener(null);
        viewNavBackBtn = null;
    }
}
