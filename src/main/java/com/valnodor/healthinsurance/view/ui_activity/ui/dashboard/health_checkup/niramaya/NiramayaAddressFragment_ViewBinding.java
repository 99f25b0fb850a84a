/*
 * Binds NiramayaAddressFragment's toolbar title and four address inputs by id with Butter Knife.
 * Clicks on the back and Next buttons go to the single onViewClicked handler. unbind, allowed
 * once, nulls those fields and detaches both listeners.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.niramaya;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class NiramayaAddressFragment_ViewBinding implements Unbinder {
  private NiramayaAddressFragment target;

  /**
   * The two buttons have no fields in the fragment; these references exist only so unbind can
   * remove their listeners.
   */
  private View viewBackButton;

  private View viewAddressNext;

  @UiThread
  public NiramayaAddressFragment_ViewBinding(final NiramayaAddressFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.etAddressLine1 = Utils.findRequiredViewAsType(source, R.id.et_address_line_1, "field 'etAddressLine1'", AppCompatEditText.class);
    target.etThyroCity = Utils.findRequiredViewAsType(source, R.id.et_thyro_city, "field 'etThyroCity'", AppCompatAutoCompleteTextView.class);
    target.etThyroState = Utils.findRequiredViewAsType(source, R.id.et_thyro_state, "field 'etThyroState'", AppCompatEditText.class);
    target.etThyroPincode = Utils.findRequiredViewAsType(source, R.id.et_thyro_pincode, "field 'etThyroPincode'", AppCompatEditText.class);
    // The description names only the method, since no field receives this view; it appears in the
    // exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClicked'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on because onViewClicked chooses its action by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_thyro_address_next, "method 'onViewClicked'");
    viewAddressNext = view;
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
    NiramayaAddressFragment target = this.target;
    // target is null only after a previous unbind, so a second call throws instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.etAddressLine1 = null;
    target.etThyroCity = null;
    target.etThyroState = null;
    target.etThyroPincode = null;

    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewAddressNext.setOnClickListener(null);
    viewAddressNext = null;
  }
}
