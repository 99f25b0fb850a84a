/*
 * Wires DiscountConnectItemInfoFragment to its layout: the constructor looks up each required view
 * in source, stores it in the fragment's fields, and attaches debounced click listeners that call
 * applyRating, backBtnPressed, locationNavigation and downloadCouponBtnPressed on the fragment.
 * The clicked views are also kept in private fields here so that unbind can detach their listeners
 * later. The constructor must run on the UI thread after the layout exists, and unbind must be
 * called once afterwards; it clears every fragment field the constructor set and every listener it
 * attached.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.discount_connect;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class DiscountConnectItemInfoFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields receive the views; unbind sets it to null, and that null is how a
     * second unbind is detected.
     */
    private DiscountConnectItemInfoFragment target;

    /**
     * Views that carry click listeners, kept so unbind can set those listeners back to null; of
     * these, only the apply-feedback button is also exposed as a fragment field.
     */
    private View viewDownloadCoupon;
    private View viewBackButton;
    private View viewApplyRating;
    private View viewLocationNavigation;

    /**
     * Every lookup is a required one, so each id used here must exist in source or construction
     * fails with an exception whose message uses the description string, such as "field 'rating'".
     */
    @UiThread
    public DiscountConnectItemInfoFragment_ViewBinding(final DiscountConnectItemInfoFragment target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.idcs_doctor_name = Utils.findRequiredViewAsType(source, R.id.idcs_doctor_name, "field 'idcs_doctor_name'", TextView.class);
        target.idcs_service = Utils.findRequiredViewAsType(source, R.id.idcs_service, "field 'idcs_service'", TextView.class);
        target.idcs_phone_no = Utils.findRequiredViewAsType(source, R.id.idcs_phone_no, "field 'idcs_phone_no'", TextView.class);
        target.idcs_address = Utils.findRequiredViewAsType(source, R.id.idcs_address, "field 'idcs_address'", TextView.class);
        target.ll_coupan_code = Utils.findRequiredViewAsType(source, R.id.ll_coupan_code, "field 'll_coupan_code'", LinearLayout.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
        target.tvCouponDiscountCode = Utils.findRequiredViewAsType(source, R.id.tv_coupon_discountCode, "field 'tvCouponDiscountCode'", TextView.class);
        target.tvCouponDiscount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_discount, "field 'tvCouponDiscount'", TextView.class);
        target.tvCouponExpiresOn = Utils.findRequiredViewAsType(source, R.id.tv_coupon_expiresOn, "field 'tvCouponExpiresOn'", TextView.class);
        target.rating = Utils.findRequiredViewAsType(source, R.id.fdci_rating, "field 'rating'", RatingBar.class);
        // Found once as a plain View and then cast, because the same view both fills
        // btnApplyRating and receives the applyRating listener; the description names both uses.
        view = Utils.findRequiredView(source, R.id.btn_apply_feedback, "field 'btnApplyRating' and method 'applyRating'");
        target.btnApplyRating = Utils.castView(view, R.id.btn_apply_feedback, "field 'btnApplyRating'", Button.class);
        viewApplyRating = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // fast double tap reaches applyRating once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.applyRating();
            }
        });
        target.llFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
        // The back, location and coupon views are not fragment fields; the fragment only gets the
        // listener, and the view is held here for unbind.
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
        this.viewBackButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backBtnPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLocationNavigation, "method 'locationNavigation'");
        this.viewLocationNavigation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.locationNavigation();
            }
        });
        view = Utils.findRequiredView(source, R.id.fdci_download_coupon, "method 'downloadCouponBtnPressed'");
        this.viewDownloadCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.downloadCouponBtnPressed();
            }
        });
    }

    /**
     * A second call finds target already null and throws IllegalStateException instead of touching
     * views that were already released.
     */
    @Override
    @CallSuper
    public void unbind() {
        DiscountConnectItemInfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields so the guard above trips on any later call; the rest of
            // this block works through the local copy.
            this.target = null;
            target.tvToolbarTitle = null;
            target.idcs_doctor_name = null;
            target.idcs_service = null;
            target.idcs_phone_no = null;
            target.idcs_address = null;
            target.ll_coupan_code = null;
            target.tvDiscount = null;
            target.tvCouponDiscountCode = null;
            target.tvCouponDiscount = null;
            target.tvCouponExpiresOn = null;
            target.rating = null;
            target.btnApplyRating = null;
            target.llFeedback = null;
            // Each listener is removed before its view reference is dropped, so the view no longer
            // holds an anonymous listener that reaches back to the fragment.
            this.viewApplyRating.setOnClickListener(null);
            this.viewApplyRating = null;
            this.viewBackButton.setOnClickListener(null);
            this.viewBackButton = null;
            this.viewLocationNavigation.setOnClickListener(null);
            this.viewLocationNavigation = null;
            this.viewDownloadCoupon.setOnClickListener(null);
            this.viewDownloadCoupon = null;
        }
    }
}
