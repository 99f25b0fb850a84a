/*
 * Connects a ClaimIntimationStep5Fragment to its inflated layout by assigning three view fields
 * and routing taps on the submit and back views to the fragment's submitBtnPressed and
 * backBtnPressed. The constructor does all lookups in one pass, and unbind undoes them exactly
 * once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.valnodor.healthinsurance.R;

public class ClaimIntimationStep5Fragment_ViewBinding implements Unbinder {
  private ClaimIntimationStep5Fragment target;

  private View submitButtonView;

  private View backButtonView;

  @UiThread
  public ClaimIntimationStep5Fragment_ViewBinding(final ClaimIntimationStep5Fragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted description in its message, if the ID is
    // missing from source or the view is not of the requested type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.fci_mobile_no, "field 'etMobileNo'", TextInputEditText.class);
    target.etEmailId = Utils.findRequiredViewAsType(source, R.id.fci_email_id, "field 'etEmailId'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'submitBtnPressed'");
    // Only this field keeps the submit view, because the button has no fragment field, and unbind
    // needs it to remove the listener.
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submitBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimIntimationStep5Fragment target = this.target;
    // A second unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.etMobileNo = null;
    target.etEmailId = null;

    // Removing each listener drops the anonymous class's hold on the fragment, so the views no
    // longer keep it reachable.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
