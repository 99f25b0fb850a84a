/*
 * Butter Knife binding for BranchSearchItemAdapter.ViewHolder. The constructor looks up each row
 * view by id and assigns it to the matching holder field, and unbind clears those fields again.
 * findRequiredViewAsType throws when a view is missing or has another type, and the message names
 * the field.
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

public class BranchSearchItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BranchSearchItemAdapter.ViewHolder target;

  @UiThread
  public BranchSearchItemAdapter$ViewHolder_ViewBinding(BranchSearchItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the inflated row view. The field name in the message points straight to
    // the holder field whose view is missing from the layout.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.linearDistance = Utils.findRequiredViewAsType(source, R.id.linearDistance, "field 'linearDistance'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchSearchItemAdapter.ViewHolder target = this.target;
    // Bindings can be released only once, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvDistance = null;
    target.linearDistance = null;
    target.llPhone = null;
  }
}
