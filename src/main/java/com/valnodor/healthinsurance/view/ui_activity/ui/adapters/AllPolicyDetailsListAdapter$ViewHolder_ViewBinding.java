/*
 * Wires the view details button of a policy row to the holder's onViewClicked through a debouncing
 * click listener, so quick repeated taps do not fire twice, and removes that listener on unbind.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class AllPolicyDetailsListAdapter$ViewHolder_ViewBinding implements Unbinder {

  private AllPolicyDetailsListAdapter.ViewHolder target;

  private View viewDetailsButton;

  @UiThread
  public AllPolicyDetailsListAdapter$ViewHolder_ViewBinding(
      final AllPolicyDetailsListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the row layout lacks ll_view_details_btn. The button is kept so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_view_details_btn, "method 'onViewClicked'");
    viewDetailsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewDetailsButton.setOnClickListener(null);
    viewDetailsButton = null;
  }
}
