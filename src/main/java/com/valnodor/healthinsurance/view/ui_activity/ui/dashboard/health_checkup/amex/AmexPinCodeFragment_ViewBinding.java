/*
 * Connects AmexPinCodeFragment to its layout: it looks up the toolbar title and the pin code
 * field, routes clicks on the back and validate buttons through debounced listeners to
 * onViewClicked, and unbind clears all of it.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class AmexPinCodeFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which makes a second call throw.
   */
  private AmexPinCodeFragment target;

  private View viewNavBackBtn;

  private View viewBtnAmexPinValidate;

  @UiThread
  public AmexPinCodeFragment_ViewBinding(final AmexPinCodeFragment target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing or the view is of another type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.etPincode = Utils.findRequiredViewAsType(source, R.id.et_pincode, "field 'etPincode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClicked'");
    viewNavBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_amex_pin_validate, "method 'onViewClicked'");
    viewBtnAmexPinValidate = view;
    // The validate click reaches onViewClicked only through this listener, and the id used here
    // has to match the case in the fragment's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AmexPinCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.etPincode = null;

    // Listeners are removed so the buttons no longer call into the fragment after unbind.
    viewNavBackBtn.setOnClickListener(null);
    viewNavBackBtn = null;
    viewBtnAmexPinValidate.setOnClickListener(null);
    viewBtnAmexPinValidate = null;
  }
}
