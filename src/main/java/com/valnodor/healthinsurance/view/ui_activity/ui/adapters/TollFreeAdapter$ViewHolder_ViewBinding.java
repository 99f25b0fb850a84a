/*
 * ButterKnife binding that finds tv_number in the row view and assigns it to
 * TollFreeAdapter.ViewHolder.tvNumber, throwing if the view is missing or has the wrong type.
 * unbind nulls the field.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class TollFreeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TollFreeAdapter.ViewHolder target;

  @UiThread
  public TollFreeAdapter$ViewHolder_ViewBinding(TollFreeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TollFreeAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
  }
}
