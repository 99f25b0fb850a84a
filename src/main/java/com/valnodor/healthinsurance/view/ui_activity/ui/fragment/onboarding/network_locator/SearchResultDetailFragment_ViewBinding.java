/*
 * Looks up SearchResultDetailFragment's views by id inside a root view, stores them in the
 * fragment's fields, and attaches click listeners for the login row and the back control. Every
 * lookup here is required, so construction throws IllegalStateException if the layout is missing
 * any id or holds a view of another type. unbind reverses this once: it nulls the fragment's view
 * fields and removes both listeners, and it throws if called again.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class SearchResultDetailFragment_ViewBinding implements Unbinder {
    private SearchResultDetailFragment target;

    /**
     * Held only so unbind can detach their click listeners.
     */
    private View btnLoginView;
    private View navBackBtnView;

    @UiThread
    public SearchResultDetailFragment_ViewBinding(final SearchResultDetailFragment target, View source) {
        this.target = target;



        target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tvPlanName, "field 'tvPlanName'", TextView.class);
        // The tvToolbar field binds the tvToolbarTitle id. Several fields below also bind ids
        // spelled differently from their names (tvSummInsured, tvProposerNamme, tvCurrentSstatus),
        // so the layout ids must keep these exact spellings.
        target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbar'", TextView.class);


        // The login row is both a field and a click target. It is found once, cast to
        // RelativeLayout, and given a debounced listener that calls onClickLogin.
        View view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClickLogin'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", RelativeLayout.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLogin();
            }
        });


        target.tvdateScheduled = Utils.findRequiredViewAsType(source, R.id.tvdateScheduled, "field 'tvdateScheduled'", TextView.class);
        target.tvSumInsured = Utils.findRequiredViewAsType(source, R.id.tvSummInsured, "field 'tvSumInsured'", TextView.class);
        target.tvProposerName = Utils.findRequiredViewAsType(source, R.id.tvProposerNamme, "field 'tvProposerName'", TextView.class);
        target.tvCurrentStatus = Utils.findRequiredViewAsType(source, R.id.tvCurrentSstatus, "field 'tvCurrentStatus'", TextView.class);
        target.tvApplicationNum = Utils.findRequiredViewAsType(source, R.id.tvApplicationNum, "field 'tvApplicationNum'", TextView.class);
        target.linearapplicationNUm = Utils.findRequiredViewAsType(source, R.id.linearapplicationNUm, "field 'linearapplicationNUm'", LinearLayout.class);
        target.tvPolicyMessage = Utils.findRequiredViewAsType(source, R.id.tvPolicyMessage, "field 'tvPolicyMessage'", TextView.class);


        // The back control has no field on the fragment; only its click is wired, to
        // backBtnPressed.
        View backButton = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
        navBackBtnView = backButton;
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backBtnPressed();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is set to null, which marks
        // the binding as released.
        SearchResultDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tvPlanName = null;
        target.tvToolbar = null;
        target.btnLogin = null;
        target.tvdateScheduled = null;
        target.tvSumInsured = null;
        target.tvProposerName = null;
        target.tvCurrentStatus = null;
        target.tvApplicationNum = null;
        target.linearapplicationNUm = null;
        target.tvPolicyMessage = null;

        // Removing the listeners drops the references that the anonymous listeners hold to the
        // fragment.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        navBackBtnView.setOnClickListener(null);
        navBackBtnView = null;
    }
}
