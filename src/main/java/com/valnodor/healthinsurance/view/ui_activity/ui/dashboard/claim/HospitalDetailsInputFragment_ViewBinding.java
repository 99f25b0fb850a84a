/*
 * Binds a HospitalDetailsInputFragment to its layout: five EditText fields, the submit and back
 * buttons, and the toolbar title. Taps on the two buttons go through debounced listeners to
 * onSubmitClick and backBtnPressed. The constructor does every lookup; unbind clears the same
 * eight fragment fields and detaches both listeners, and can run only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class HospitalDetailsInputFragment_ViewBinding implements Unbinder {
  private HospitalDetailsInputFragment target;

  /**
   * The button is kept here as well as in target.btnSubmit, because unbind nulls the fragment
   * fields before it removes the listener and still needs the view.
   */
  private View submitButtonView;

  private View backButtonView;

  @UiThread
  public HospitalDetailsInputFragment_ViewBinding(final HospitalDetailsInputFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing ID or a view of the wrong type throws at once. Fields assigned on earlier lines
    // stay set.
    target.edHospitalNameUserInput = Utils.findRequiredViewAsType(source, R.id.edHospitalNameUserInput, "field 'edHospitalNameUserInput'", EditText.class);
    target.etAddressLine1 = Utils.findRequiredViewAsType(source, R.id.etAddressLine1, "field 'etAddressLine1'", EditText.class);
    target.etAddressLine2 = Utils.findRequiredViewAsType(source, R.id.etAddressLine2, "field 'etAddressLine2'", EditText.class);
    target.etHospitalPincode = Utils.findRequiredViewAsType(source, R.id.etHospitalPincode, "field 'etHospitalPincode'", EditText.class);
    target.etHospitalDistrict = Utils.findRequiredViewAsType(source, R.id.etHospitalDistrict, "field 'etHospitalDistrict'", EditText.class);
    // One lookup serves both the btnSubmit field and the onSubmitClick handler; castView then
    // checks that the view really is a Button.
    view = Utils.findRequiredView(source, R.id.btnSumbitHospitalDetails, "field 'btnSubmit' and method 'onSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSumbitHospitalDetails, "field 'btnSubmit'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmitClick();
      }
    });
    // The back button gets the same single lookup as the submit button, but is cast to ImageButton
    // for navBackBtn.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "field 'navBackBtn' and method 'backBtnPressed'");
    target.navBackBtn = Utils.castView(view, R.id.navBackBtn, "field 'navBackBtn'", ImageButton.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backBtnPressed();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalDetailsInputFragment target = this.target;
    // Calling unbind a second time throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edHospitalNameUserInput = null;
    target.etAddressLine1 = null;
    target.etAddressLine2 = null;
    target.etHospitalPincode = null;
    target.etHospitalDistrict = null;
    target.btnSubmit = null;
    target.navBackBtn = null;
    target.tvToolbarTitle = null;

    // Removing the listeners drops the anonymous classes' references to the fragment after the
    // fields above are cleared.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
