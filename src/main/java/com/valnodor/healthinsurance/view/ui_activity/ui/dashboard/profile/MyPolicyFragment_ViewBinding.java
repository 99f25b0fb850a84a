/*
 * Binds MyPolicyFragment's annotated view fields and its back-button handler to views inside a
 * given root view. The constructor looks up each view by id, failing if one is missing or has the
 * wrong type, and sets a debounced click listener on the back button. unbind clears these
 * references and the listener, and may run only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class MyPolicyFragment_ViewBinding implements Unbinder {
    private MyPolicyFragment target;

    /**
     * Kept so unbind can remove the listener it set.
     */
    private View navBackBtnView;

    @UiThread
    public MyPolicyFragment_ViewBinding(MyPolicyFragment target, View source) {
        this.target = target;

        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.policyDocsRv = Utils.findRequiredViewAsType(source, R.id.fmpl_policy_documents_rv, "field 'policyDocsRv'", RecyclerView.class);
        target.insuredMembersRv = Utils.findRequiredViewAsType(source, R.id.fmpl_insured_members_rv, "field 'insuredMembersRv'", RecyclerView.class);
        target.tvPolicyNumber = Utils.findRequiredViewAsType(source, R.id.tv_policy_number, "field 'tvPolicyNumber'", TextView.class);
        target.tvNoDocuments = Utils.findRequiredViewAsType(source, R.id.tv_no_policy_documents, "field 'tvNoDocuments'", TextView.class);
        View view;
        // The description string names the bound method in the error raised if the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
        navBackBtnView = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks that follow one another in quick
        // succession, so rapid taps call backBtnPressed once.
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
        MyPolicyFragment target = this.target;
        // A second call finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.policyDocsRv = null;
        target.insuredMembersRv = null;
        target.tvPolicyNumber = null;
        target.tvNoDocuments = null;

        // Clearing the listener stops the view from holding a reference back to the fragment after
        // unbinding.
        navBackBtnView.setOnClickListener(null);
        navBackBtnView = null;
    }
}
