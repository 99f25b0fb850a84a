/*
 * Connects RenewalModifyFragment to its layout by filling fourteen of its view fields and
 * attaching six click handlers, all of which are required. Clicks go through
 * DebouncingOnClickListener to backBtnPressed, onNext, and a left and a right arrow handler for
 * each of the add-ons and sum insured sections. Each clickable view is kept in its own field, so
 * unbind can remove its listener. unbind nulls the fragment's fields and listeners and throws if
 * it is called a second time.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class RenewalModifyFragment_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind, whose null check uses it to detect a repeated call.
     */
    private RenewalModifyFragment target;

    /**
     * These six fields exist only so that unbind can detach the click listeners; the fragment
     * never reads them.
     */
    private View viewNavBack;

    private View viewSubmit;

    private View viewLeftAddons;

    private View viewLeftSumInsured;

    private View viewRightAddons;

    private View viewRightSumInsured;

    @UiThread
    public RenewalModifyFragment_ViewBinding(final RenewalModifyFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has another class,
        // and the quoted text names the field in the message.
        target.llIncreaseSumInsured = Utils.findRequiredViewAsType(source, R.id.ll_increase_sum_insured, "field 'llIncreaseSumInsured'", LinearLayout.class);
        target.llAddons = Utils.findRequiredViewAsType(source, R.id.ll_addons, "field 'llAddons'", LinearLayout.class);
        target.llTenure = Utils.findRequiredViewAsType(source, R.id.ll_tenure, "field 'llTenure'", LinearLayout.class);
        target.tvAddonTitle = Utils.findRequiredViewAsType(source, R.id.tv_addon_title, "field 'tvAddonTitle'", TextView.class);
        target.tvTenureTitle = Utils.findRequiredViewAsType(source, R.id.tv_tenure_title, "field 'tvTenureTitle'", TextView.class);
        target.rvSumInsured = Utils.findRequiredViewAsType(source, R.id.rv_sum_insured, "field 'rvSumInsured'", RecyclerView.class);
        target.rvAddons = Utils.findRequiredViewAsType(source, R.id.rv_add_ons, "field 'rvAddons'", RecyclerView.class);
        target.rvTenure = Utils.findRequiredViewAsType(source, R.id.rv_tenure, "field 'rvTenure'", RecyclerView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.tvTotalPremium = Utils.findRequiredViewAsType(source, R.id.tv_total_premium, "field 'tvTotalPremium'", TextView.class);
        target.rlSumInsuredLeftRightArrows = Utils.findRequiredViewAsType(source, R.id.rl_sum_insured_left_right_arrows, "field 'rlSumInsuredLeftRightArrows'", RelativeLayout.class);
        target.rlAddOnsLeftRightArrows = Utils.findRequiredViewAsType(source, R.id.rl_addons_left_right_arrows, "field 'rlAddOnsLeftRightArrows'", RelativeLayout.class);
        // The view with id fmpl_custom_curve is cast to RelativeLayout for the rlCustomCurve
        // field, so the layout must declare it as that type or a subclass.
        target.rlCustomCurve = Utils.findRequiredViewAsType(source, R.id.fmpl_custom_curve, "field 'rlCustomCurve'", RelativeLayout.class);
        // findRequiredView does no cast here, so viewGradient may be any kind of View.
        target.viewGradient = Utils.findRequiredView(source, R.id.view_gradient, "field 'viewGradient'");
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
        viewNavBack = view;
        view.setOnClickListener(new
            DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                target.backBtnPressed();
              }
            });
        // The submit layout, not a button with a next id, is the view that calls onNext.
        view = Utils.findRequiredView(source, R.id.ll_submit, "method 'onNext'");
        viewSubmit = view;
        view.setOnClickListener(new
            DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                target.onNext();
              }
            });
        // Each of the two sections has its own left and right arrow, and each arrow maps to its
        // own method, so there are four separate handlers.
        view = Utils.findRequiredView(source, R.id.ib_left_addons, "method 'onLeftClickAddons'");
        viewLeftAddons = view;
        view.setOnClickListener(new
            DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                target.onLeftClickAddons();
              }
            });
        view = Utils.findRequiredView(source, R.id.ib_left_sum_insured, "method 'onLeftClickSumInsured'");
        viewLeftSumInsured = view;
        view.setOnClickListener(new
            DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                target.onLeftClickSumInsured();
              }
            });
        view = Utils.findRequiredView(source, R.id.ib_right_addons, "method 'onRightClickAddons'");
        viewRightAddons = view;
        view.setOnClickListener(new
            DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                target.onRightClickAddons();
              }
            });
        view = Utils.findRequiredView(source, R.id.ib_right_sum_insured, "method 'onRightClickSumInsured'");
        viewRightSumInsured = view;
        view.setOnClickListener(new
            DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                target.onRightClickSumInsured();
              }
            });
    }

    @Override
    @CallSuper
    public void unbind() {
        RenewalModifyFragment target = this.target;
        // Reading target into a local and nulling the field first makes any later call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fragment's fields to null stops it from holding views after the bindings are
        // cleared.
        target.llIncreaseSumInsured = null;
        target.llAddons = null;
        target.llTenure = null;
        target.tvAddonTitle = null;
        target.tvTenureTitle = null;
        target.rvSumInsured = null;
        target.rvAddons = null;
        target.rvTenure = null;
        target.tvToolbarTitle = null;
        target.tvTotalPremium = null;
        target.rlSumInsuredLeftRightArrows = null;
        target.rlAddOnsLeftRightArrows = null;
        target.rlCustomCurve = null;
        target.viewGradient = null;

        // Removing each listener drops the anonymous class that holds the fragment, and then the
        // view reference itself is released.
        viewNavBack.setOnClickListener(null);
        viewNavBack = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewLeftAddons.setOnClickListener(null);
        viewLeftAddons = null;
        viewLeftSumInsured.setOnClickListener(null);
        viewLeftSumInsured = null;
        viewRightAddons.setOnClickListener(null);
        viewRightAddons = null;
        viewRightSumInsured.setOnClickListener(null);
        viewRightSumInsured = null;
    }
}
