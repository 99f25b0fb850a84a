/*
 * Wires LinkAadhaarFragment to its layout. The constructor finds the toolbar title and the two
 * text inputs, assigns them to the fragment's fields, and attaches debouncing click listeners that
 * call backBtnPressed and onSubmitClick. unbind reverses all of this and may run only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class LinkAadhaarFragment_ViewBinding implements Unbinder {
  private LinkAadhaarFragment target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View backButtonView;

  private View submitButtonView;

  @UiThread
  public LinkAadhaarFragment_ViewBinding(final LinkAadhaarFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.etAadhaarNumber = Utils.findRequiredViewAsType(source, R.id.fla_aadhaar_number, "field 'etAadhaarNumber'", AppCompatEditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.fla_name, "field 'etName'", AppCompatEditText.class);
    // findRequiredView throws if the id is missing from source, and the description string names
    // the bound method in that error.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.fla_submit, "method 'onSubmitClick'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkAadhaarFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.etAadhaarNumber = null;
    target.etName = null;

    // Clearing the listeners and references lets the fragment and its views be released even if a
    // view outlives the binding.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
