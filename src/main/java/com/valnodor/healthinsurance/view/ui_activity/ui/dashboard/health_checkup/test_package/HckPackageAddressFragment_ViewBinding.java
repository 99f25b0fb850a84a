/*
 * Wires an HckPackageAddressFragment to its inflated layout using ButterKnife. The constructor
 * looks up nine required views by id, stores them in the fragment's fields, and attaches debounced
 * click listeners to the back and next buttons. unbind reverses this by nulling the fragment
 * fields and detaching both listeners. It can run only once per binding, because target is cleared
 * at its start. The two button views are kept in fields so that unbind can remove their listeners.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.healthinsurance.R;

public class HckPackageAddressFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private HckPackageAddressFragment target;

    private View navBackBtnView;

    private View addressNextBtnView;

    @UiThread
    public HckPackageAddressFragment_ViewBinding(final HckPackageAddressFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is missing from source or the view is
        // not of the given class, and the quoted text is used in that error message.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.etAddressLine1 = Utils.findRequiredViewAsType(source, R.id.et_address_line_1, "field 'etAddressLine1'", AppCompatEditText.class);
        target.etThyroCity = Utils.findRequiredViewAsType(source, R.id.et_thyro_city, "field 'etThyroCity'", AppCompatAutoCompleteTextView.class);
        target.etThyroState = Utils.findRequiredViewAsType(source, R.id.et_thyro_state, "field 'etThyroState'", AppCompatEditText.class);
        target.etThyroPincode = Utils.findRequiredViewAsType(source, R.id.et_thyro_pincode, "field 'etThyroPincode'", AppCompatEditText.class);
        target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.et_mobile_no, "field 'etMobileNo'", AppCompatEditText.class);
        target.tvMobileNum = Utils.findRequiredViewAsType(source, R.id.tvMobileNum, "field 'tvMobileNum'", TextView.class);
        target.tilMobileNumber = Utils.findRequiredViewAsType(source, R.id.tilMobileNumber, "field 'tilMobileNumber'", TextInputLayout.class);
        target.cb_disclaimer = Utils.findRequiredViewAsType(source, R.id.cb_disclaimer, "field 'cb_disclaimer'", AppCompatCheckBox.class);
        // The back button runs two fragment methods per click, in this order: onViewClicked first,
        // then backBtnPressed.
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClicked' and method 'backBtnPressed'");
        navBackBtnView = view;
        // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
        // being handled, so a quick double tap does not run the handlers twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
                target.backBtnPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_address_next, "method 'onViewClicked'");
        addressNextBtnView = view;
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
        HckPackageAddressFragment target = this.target;
        // A second call to unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.etAddressLine1 = null;
        target.etThyroCity = null;
        target.etThyroState = null;
        target.etThyroPincode = null;
        target.etMobileNo = null;
        target.tvMobileNum = null;
        target.tilMobileNumber = null;
        target.cb_disclaimer = null;

        // Removing the listeners drops the anonymous listener objects, which hold a reference to
        // the fragment, from the button views.
        navBackBtnView.setOnClickListener(null);
        navBackBtnView = null;
        addressNextBtnView.setOnClickListener(null);
        addressNextBtnView = null;
    }
}
