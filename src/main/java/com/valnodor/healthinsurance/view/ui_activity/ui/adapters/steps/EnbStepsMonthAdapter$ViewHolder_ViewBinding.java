/*
 * Wires EnbStepsMonthAdapter's holder to its row: construction looks up btn_steps in the given
 * view as a Button and assigns it to the holder, and unbind drops that reference.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters.steps;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class EnbStepsMonthAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EnbStepsMonthAdapter.ViewHolder target;

  @UiThread
  public EnbStepsMonthAdapter$ViewHolder_ViewBinding(EnbStepsMonthAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.btn_steps = Utils.findRequiredViewAsType(source, R.id.btn_steps, "field 'btn_steps'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnbStepsMonthAdapter.ViewHolder target = this.target;
    // Because target is nulled just after this check, calling unbind twice throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_steps = null;
  }
}
