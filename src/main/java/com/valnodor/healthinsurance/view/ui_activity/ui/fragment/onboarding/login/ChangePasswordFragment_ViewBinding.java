/*
 * Binds the change-password layout's views into a ChangePasswordFragment's fields and sends four
 * click targets to its handler methods. The constructor looks up each view by id in the source
 * view and keeps its own reference to every clicked view. unbind clears the fragment's fields and
 * detaches those listeners. unbind is meant to be called once after construction; a second call
 * throws because target is already cleared.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

/**
 * View binding for ChangePasswordFragment.
 */
public class ChangePasswordFragment_ViewBinding implements Unbinder {

    /**
     * Holds the bound fragment until unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private ChangePasswordFragment target;

    /**
     * Clicked views are kept here so unbind can detach their listeners; the back and skip views
     * exist only in these fields, since the fragment has no field for them.
     */
    private View btnSubmitView;
    private View tvForgotPasswordView;
    private View navBackBtnView;
    private View btnSkipView;

    @UiThread
    public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.etOldPassword, "field 'etOldPassword'", AppCompatEditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", AppCompatEditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", AppCompatEditText.class);

        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmit'");
target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap calls
        // onSubmit once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmit();
            }
        });

        target.tvForgotPasswordText = Utils.findRequiredViewAsType(source, R.id.tvForgotPwdTxt, "field 'tvForgotPasswordText'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tvForgotPassword, "field 'tvForgotPassword' and method 'callForgotPwdFragment'");
target.tvForgotPassword = Utils.castView(view, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
        tvForgotPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.callForgotPwdFragment();
            }
        });

        target.forgotPasswordContainer = Utils.findRequiredView(source, R.id.forgot_password_container, "field 'forgotPasswordContainer'");
        target.llSkipContainer = Utils.findRequiredView(source, R.id.ll_skip_container, "field 'llSkipContainer'");

        // Only a method is bound for this id, so the view is cast to nothing and assigned to no
        // fragment field.
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
        navBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backBtnPressed();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_skip, "method 'onSkipClick'");
        btnSkipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSkipClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePasswordFragment target = this.target;
        // Reading target into a local and then nulling the field makes any later unbind call fail
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.etOldPassword = null;
        target.etNewPassword = null;
        target.etConfirmPassword = null;
        target.btnSubmit = null;
        target.tvForgotPasswordText = null;
        target.tvForgotPassword = null;
        target.forgotPasswordContainer = null;
        target.llSkipContainer = null;

        // Listeners are removed before the references are dropped, so the views cannot call back
        // into the fragment after unbinding.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        tvForgotPasswordView.setOnClickListener(null);
        tvForgotPasswordView = null;
        navBackBtnView.setOnClickListener(null);
        navBackBtnView = null;
        btnSkipView.setOnClickListener(null);
        btnSkipView = null;
    }
}
