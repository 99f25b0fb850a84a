/*
 * Connects the address fragment's view fields to the views of its layout by id and sends clicks on
 * the back and Next buttons to its onViewClicked; unbind undoes both. The constructor must run
 * with the inflated root before the fragment reads those fields, and unbind may run only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.thyrocare;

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

public class ThyrocareAddressFragment_ViewBinding implements Unbinder {
  private ThyrocareAddressFragment target;

  /**
   * The clicked views are kept only so unbind can detach their listeners.
   */
  private View navBackView;

  private View nextButtonView;

  @UiThread
  public ThyrocareAddressFragment_ViewBinding(final ThyrocareAddressFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.etAddressLine1 = Utils.findRequiredViewAsType(source, R.id.et_address_line_1, "field 'etAddressLine1'", AppCompatEditText.class);
    target.etThyroCity = Utils.findRequiredViewAsType(source, R.id.et_thyro_city, "field 'etThyroCity'", AppCompatAutoCompleteTextView.class);
    target.etThyroState = Utils.findRequiredViewAsType(source, R.id.et_thyro_state, "field 'etThyroState'", AppCompatEditText.class);
    target.etThyroPincode = Utils.findRequiredViewAsType(source, R.id.et_thyro_pincode, "field 'etThyroPincode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClicked'");
    navBackView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_thyro_address_next, "method 'onViewClicked'");
    nextButtonView = view;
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
    ThyrocareAddressFragment target = this.target;
    // A second call fails at once; target is cleared first, so this binding no longer holds the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.etAddressLine1 = null;
    target.etThyroCity = null;
    target.etThyroState = null;
    target.etThyroPincode = null;

    // Listeners are removed because the anonymous classes capture the fragment and would keep it
    // reachable from the views.
    navBackView.setOnClickListener(null);
    navBackView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
