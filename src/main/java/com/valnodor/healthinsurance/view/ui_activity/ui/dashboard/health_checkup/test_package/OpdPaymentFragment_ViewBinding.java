/*
 * Connects OpdPaymentFragment to its inflated layout. The constructor looks up each labelled
 * TextView by id and stores it in the matching fragment field. It also wires the OK button to
 * proceedToHome and the back button to backBtnPressed. unbind reverses all of this and may run
 * only once per binding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class OpdPaymentFragment_ViewBinding implements Unbinder {
  private OpdPaymentFragment target;

  /**
   * The button views are kept so unbind can detach their listeners.
   */
  private View okBtnView;

  private View navBackBtnView;

  @UiThread
  public OpdPaymentFragment_ViewBinding(final OpdPaymentFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id, or a view of another type, throws with the field name
    // in the message.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvValnodorShare = Utils.findRequiredViewAsType(source, R.id.tvValnodorShare, "field 'tvValnodorShare'", TextView.class);
    target.tvCustomerShare = Utils.findRequiredViewAsType(source, R.id.tv_CustomerShare, "field 'tvCustomerShare'", TextView.class);
    target.tvMemberForOpd = Utils.findRequiredViewAsType(source, R.id.tvMemberForOpd, "field 'tvMemberForOpd'", TextView.class);
    target.tvTransactionId = Utils.findRequiredViewAsType(source, R.id.tvTransactionID, "field 'tvTransactionId'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvEGenderForOpd, "field 'tvGender'", TextView.class);
    target.tvThankyou = Utils.findRequiredViewAsType(source, R.id.tv_thank_you, "field 'tvThankyou'", TextView.class);
    target.tvAppointmentId = Utils.findRequiredViewAsType(source, R.id.tvAppointmentId, "field 'tvAppointmentId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.okBTn, "method 'proceedToHome'");
    okBtnView = view;
    // DebouncingOnClickListener drops further taps until the main thread has run again, so a
    // double tap calls proceedToHome once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.proceedToHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpdPaymentFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvValnodorShare = null;
    target.tvCustomerShare = null;
    target.tvMemberForOpd = null;
    target.tvTransactionId = null;
    target.tvGender = null;
    target.tvThankyou = null;
    target.tvAppointmentId = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the fragment.
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
  }
}
