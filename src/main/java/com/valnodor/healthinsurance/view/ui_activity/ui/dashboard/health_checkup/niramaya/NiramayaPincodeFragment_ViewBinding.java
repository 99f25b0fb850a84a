/*
 * Binds the pin code fragment's toolbar title and text field, and forwards clicks on the back and
 * validate buttons to its onViewClicked. The two clickable views are kept so unbind can detach
 * their listeners after nulling the fragment's fields; unbind throws if called a second time.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.niramaya;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class NiramayaPincodeFragment_ViewBinding implements Unbinder {
  private NiramayaPincodeFragment target;

  private View navBackButtonView;

  private View validateButtonView;

  /**
   * Each required id must exist in source, or the lookup throws with the quoted description; both
   * listeners drop rapid repeat taps before they reach onViewClicked.
   */
  @UiThread
  public NiramayaPincodeFragment_ViewBinding(NiramayaPincodeFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.etPincode = Utils.findRequiredViewAsType(source, R.id.et_pincode, "field 'etPincode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClicked'");
    navBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_niramaya_pin_validate, "method 'onViewClicked'");
    validateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NiramayaPincodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.etPincode = null;

    navBackButtonView.setOnClickListener(null);
    navBackButtonView = null;
    validateButtonView.setOnClickListener(null);
    validateButtonView = null;
  }
}
