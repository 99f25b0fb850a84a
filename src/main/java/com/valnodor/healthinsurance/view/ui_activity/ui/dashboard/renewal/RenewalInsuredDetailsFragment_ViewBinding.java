/*
 * Connects RenewalInsuredDetailsFragment to its layout. The constructor looks up the toolbar title
 * and the member list into the fragment's fields. It also routes the back and Next views to
 * backBtnPressed and onNext through debouncing click listeners. unbind clears those fields and
 * listeners, and it may be called once only.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class RenewalInsuredDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a null value marks bindings that are already
     * cleared.
     */
    private RenewalInsuredDetailsFragment target;

    private View viewNavBack;

    private View viewNext;

    @UiThread
    public RenewalInsuredDetailsFragment_ViewBinding(final RenewalInsuredDetailsFragment target, View source) {
        this.target = target;

        View view;
        // A missing view or a view of the wrong type makes the lookup throw, and the quoted text
        // names the field in that error.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.rvMemberDetails = Utils.findRequiredViewAsType(source, R.id.rv_member_details, "field 'rvMemberDetails'", RecyclerView.class);
        // The same local is reused for each clickable view, and the field copy lets unbind remove
        // that listener later.
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
        viewNavBack = view;
        view.setOnClickListener(new
            DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                target.backBtnPressed();
              }
            });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNext'");
        viewNext = view;
        view.setOnClickListener(new
            DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                target.onNext();
              }
            });
    }

    @Override
    @CallSuper
    public void unbind() {
        RenewalInsuredDetailsFragment target = this.target;
        // A second unbind call throws here instead of setting the fields to null again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.rvMemberDetails = null;

        viewNavBack.setOnClickListener(null);
        viewNavBack = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
