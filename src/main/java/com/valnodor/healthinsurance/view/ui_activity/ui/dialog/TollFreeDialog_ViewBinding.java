/*
 * Binds TollFreeDialog's single recycler view field to the layout and clears it in unbind.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class TollFreeDialog_ViewBinding implements Unbinder {
  private TollFreeDialog target;

  @UiThread
  public TollFreeDialog_ViewBinding(TollFreeDialog target, View source) {
    this.target = target;

    // Throws if rv_toll_free is missing or is not a RecyclerView.
    target.rvTollFree = Utils.findRequiredViewAsType(source, R.id.rv_toll_free, "field 'rvTollFree'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TollFreeDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTollFree = null;
  }
}
