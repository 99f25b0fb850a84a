/*
 * Connects HckPackagePinCodeFragment to its layout. The constructor finds the toolbar title and
 * the pincode field, and routes clicks on the back and validate buttons to the fragment's
 * onViewClicked through debounced listeners. unbind clears the fragment's view fields and detaches
 * both listeners, and it throws if called again after the binding was released.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class HckPackagePinCodeFragment_ViewBinding implements Unbinder {
    private HckPackagePinCodeFragment target;

    private View navBackBtnView;

    private View pinValidateBtnView;

    @UiThread
    public HckPackagePinCodeFragment_ViewBinding(final HckPackagePinCodeFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong class makes this lookup throw, naming the field in
        // the message.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.etPincode = Utils.findRequiredViewAsType(source, R.id.et_pincode, "field 'etPincode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClicked'");
        navBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Both buttons share one handler, and onViewClicked tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_amex_pin_validate, "method 'onViewClicked'");
        pinValidateBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HckPackagePinCodeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.etPincode = null;

        // Removing the listeners drops their reference to the fragment, so the released views no
        // longer reach it.
        navBackBtnView.setOnClickListener(null);
        navBackBtnView = null;
        pinValidateBtnView.setOnClickListener(null);
        pinValidateBtnView = null;
    }
}
