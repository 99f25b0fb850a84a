/*
 * Connects RenewalViewEditPolicyDetailsFragment to its inflated layout. The constructor looks up
 * twelve views by id and type and stores them in the fragment's protected fields. It also attaches
 * debounced click listeners that send taps on the back button to backBtnPressed and on the next
 * button to onNextClicked. unbind nulls those fields and detaches both listeners, and it throws if
 * called a second time.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.CustomEditText;

public class RenewalViewEditPolicyDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a repeated call is detected.
   */
  private RenewalViewEditPolicyDetailsFragment target;

  private View navBackBtnView;

  /**
   * Kept only so that unbind can remove the next button's listener; the fragment has no field for
   * this view.
   */
  private View btnNextView;

  @UiThread
  public RenewalViewEditPolicyDetailsFragment_ViewBinding(
      final RenewalViewEditPolicyDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when source lacks the id or the view has another class, so the
    // fragment's layout must provide all twelve ids with these types.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", CustomEditText.class);
    target.etDOB = Utils.findRequiredViewAsType(source, R.id.etDOB, "field 'etDOB'", CustomEditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", CustomEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", CustomEditText.class);
    target.etPincode = Utils.findRequiredViewAsType(source, R.id.etPincode, "field 'etPincode'", CustomEditText.class);
    target.etAddress1 = Utils.findRequiredViewAsType(source, R.id.etAddress1, "field 'etAddress1'", CustomEditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", CustomEditText.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.etState, "field 'etState'", CustomEditText.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.etPan = Utils.findRequiredViewAsType(source, R.id.etPan, "field 'etPan'", CustomEditText.class);
    target.textInputPAN = Utils.findRequiredViewAsType(source, R.id.textInputPAN, "field 'textInputPAN'", TextInputLayout.class);
    target.tvMemberDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_member_details_title, "field 'tvMemberDetailsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnPressed();
      }
    });
    // The debouncing listener drops repeated rapid taps, so onNextClicked is not run twice for a
    // double tap that would open the next screen twice.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onNextClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalViewEditPolicyDetailsFragment target = this.target;
    // Guards against a second unbind after target and the stored views have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etDOB = null;
    target.etMobile = null;
    target.etEmail = null;
    target.etPincode = null;
    target.etAddress1 = null;
    target.etCity = null;
    target.etState = null;
    target.tvToolbarTitle = null;
    target.etPan = null;
    target.textInputPAN = null;
    target.tvMemberDetailsTitle = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // anonymous classes that capture the fragment.
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
