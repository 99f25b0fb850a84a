/*
 * Binds the pin code fragment's toolbar title and pin code field, and routes clicks on the back
 * and validate buttons to its onViewClicked through debouncing listeners. Those two buttons are
 * kept in fields so that unbind can detach their listeners. unbind nulls the fragment's bound
 * fields and throws if it is called a second time.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.thyrocare;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class ThyrocarePincodeFragment_ViewBinding implements Unbinder {
  private ThyrocarePincodeFragment target;

  private View navBackView;

  private View validateView;

  @UiThread
  public ThyrocarePincodeFragment_ViewBinding(final ThyrocarePincodeFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.etPincode = Utils.findRequiredViewAsType(source, R.id.et_pincode, "field 'etPincode'", EditText.class);
    // Neither button has a fragment field; both ids have to match the cases in onViewClicked's
    // switch, or the click is ignored there.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClicked'");
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_thyro_pin_validate, "method 'onViewClicked'");
    validateView = view;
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
    ThyrocarePincodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the other steps makes any later unbind call fail at the null
    // check above.
    this.target = null;

    target.tvToolbarTitle = null;
    target.etPincode = null;

    // Detaching the listeners drops their references to the fragment, so a click after unbind
    // cannot reach it.
    navBackView.setOnClickListener(null);
    navBackView = null;
    validateView.setOnClickListener(null);
    validateView = null;
  }
}
