/*
 * Binds the six views of a hospital search result holder, four TextViews and two LinearLayouts,
 * from its row view and releases them on unbind. Each lookup requires the id to exist and the view
 * to be of the stated type, otherwise construction throws. unbind nulls target before clearing the
 * fields, so it can run only once; a second call throws IllegalStateException.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class HLSearchItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HLSearchItemAdapter.ViewHolder target;

  @UiThread
  public HLSearchItemAdapter$ViewHolder_ViewBinding(HLSearchItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.linearDistance = Utils.findRequiredViewAsType(source, R.id.linearDistance, "field 'linearDistance'", LinearLayout.class);
    // The field llPhone maps to the id ll_phone, the only pair here whose names differ.
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HLSearchItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvDistance = null;
    target.linearDistance = null;
    target.llPhone = null;
  }
}
