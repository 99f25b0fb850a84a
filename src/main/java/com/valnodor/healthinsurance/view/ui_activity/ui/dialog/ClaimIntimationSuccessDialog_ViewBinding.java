/*
 * Binds the message text and the yes and no buttons into the dialog's fields. It forwards
 * debounced taps on yes, no and the close icon to the dialog's handlers. unbind clears those
 * fields and listeners, and it may run once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class ClaimIntimationSuccessDialog_ViewBinding implements Unbinder {
  private ClaimIntimationSuccessDialog target;

  private View yesView;

  private View noView;

  private View closeView;

  @UiThread
  public ClaimIntimationSuccessDialog_ViewBinding(ClaimIntimationSuccessDialog target,
      View source) {
    this.target = target;

    View view;
    // The message view has no click handler, so it is only found and cast.
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.claim_success_btn_yes, "field 'mBtnYes' and method 'onYesClicked'");
    target.mBtnYes = Utils.castView(view, R.id.claim_success_btn_yes, "field 'mBtnYes'", TextView.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.claim_success_btn_no, "field 'mBtnNo' and method 'onNoClicked'");
    target.mBtnNo = Utils.castView(view, R.id.claim_success_btn_no, "field 'mBtnNo'", TextView.class);
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoClicked();
      }
    });
    // The close icon has no field in the dialog; closeView is its only stored reference.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  /**
   * A second call throws. The local copy lets the dialog's fields be nulled after this.target is
   * cleared, and the three views then lose their listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClaimIntimationSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessage = null;
    target.mBtnYes = null;
    target.mBtnNo = null;

    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
