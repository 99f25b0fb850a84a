/*
 * Connects TravelVerifyOTPFragment to its inflated layout by assigning its view fields and routing
 * clicks on verify, resend and back to onViewClicked, and unbind undoes all of it. Required
 * lookups fail when an id is missing from the layout or the view has the wrong type. The three
 * clicked views are kept so unbind can clear their listeners.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class TravelVerifyOTPFragment_ViewBinding implements Unbinder
{
    private TravelVerifyOTPFragment target;

    /**
     * Held only so unbind can remove the click listener; tvTravelResendOTPView and navBackBtnView
     * serve the same purpose.
     */
    private View btnVerifyOTPView;

    private View tvTravelResendOTPView;

    private View navBackBtnView;

    @UiThread
    public TravelVerifyOTPFragment_ViewBinding(final TravelVerifyOTPFragment target, View source)
    {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.tvTransactionID = Utils.findRequiredViewAsType(source, R.id.tvTransactionID, "field 'tvTransactionID'", TextView.class);
        target.etEnterOTP = Utils.findRequiredViewAsType(source, R.id.etEnterOTP, "field 'etEnterOTP'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnVerifyOTP, "field 'btnVerifyOTP' and method 'onViewClicked'");
        target.btnVerifyOTP = Utils.castView(view, R.id.btnVerifyOTP, "field 'btnVerifyOTP'", Button.class);
        btnVerifyOTPView = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before its reset runs on
        // the main thread, so a fast double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTravelResendOTP, "field 'tvTravelResendOTP' and method 'onViewClicked'");
        target.tvTravelResendOTP = Utils.castView(view, R.id.tvTravelResendOTP, "field 'tvTravelResendOTP'", TextView.class);
        tvTravelResendOTPView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClicked'");
        navBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Works only once, and a second call throws IllegalStateException. Nulling the fragment fields
     * makes its null checks on tvTravelResendOTP skip timer updates after unbinding.
     */
    @Override
    @CallSuper
    public void unbind() {
        TravelVerifyOTPFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.tvTransactionID = null;
        target.etEnterOTP = null;
        target.btnVerifyOTP = null;
        target.tvTravelResendOTP = null;

        btnVerifyOTPView.setOnClickListener(null);
        btnVerifyOTPView = null;
        tvTravelResendOTPView.setOnClickListener(null);
        tvTravelResendOTPView = null;
        navBackBtnView.setOnClickListener(null);
        navBackBtnView = null;
    }
}
