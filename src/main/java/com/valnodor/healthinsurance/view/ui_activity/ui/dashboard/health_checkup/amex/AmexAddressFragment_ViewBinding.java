/*
 * Connects AmexAddressFragment to its layout: the constructor looks up five views by id into the
 * fragment's fields and routes clicks on the back and Next buttons to onViewClicked, and unbind
 * undoes both.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex;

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

public class AmexAddressFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private AmexAddressFragment target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View viewNavBackBtn;

  private View viewBtnAddressNext;

  @UiThread
  public AmexAddressFragment_ViewBinding(final AmexAddressFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so layout edits must keep these ids and classes.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.etAddressLine1 = Utils.findRequiredViewAsType(source, R.id.et_address_line_1, "field 'etAddressLine1'", AppCompatEditText.class);
    target.etThyroCity = Utils.findRequiredViewAsType(source, R.id.et_thyro_city, "field 'etThyroCity'", AppCompatAutoCompleteTextView.class);
    target.etThyroState = Utils.findRequiredViewAsType(source, R.id.et_thyro_state, "field 'etThyroState'", AppCompatEditText.class);
    target.etThyroPincode = Utils.findRequiredViewAsType(source, R.id.et_thyro_pincode, "field 'etThyroPincode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClicked'");
    viewNavBackBtn = view;
    // Both buttons share one handler, which tells them apart by view id; the debouncing listener
    // drops a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_address_next, "method 'onViewClicked'");
    viewBtnAddressNext = view;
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
    AmexAddressFragment target = this.target;
    // A second call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners lets the old views be released once the fragment's view is
    // destroyed.
    target.tvToolbarTitle = null;
    target.etAddressLine1 = null;
    target.etThyroCity = null;
    target.etThyroState = null;
    target.etThyroPincode = null;

    viewNavBackBtn.setOnClickListener(null);
    viewNavBackBtn = null;
    viewBtnAddressNext.setOnClickListener(null);
    viewBtnAddressNext = null;
  }
}
