/*
 * Binds the views of one centre search row to the holder's fields and releases them again. The
 * constructor looks up each of the six required views by id inside the row view and stores it,
 * cast to its widget type, on the target holder. Unbind later nulls those same fields and drops
 * the target, so it can run only once per binding.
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

public class ABCentersSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ABCentersSearchAdapter.ViewHolder target;

  @UiThread
  public ABCentersSearchAdapter$ViewHolder_ViewBinding(ABCentersSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted field name appears in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tvPhoneTitle, "field 'tvPhoneTitle'", TextView.class);
    target.linearDistance = Utils.findRequiredViewAsType(source, R.id.linearDistance, "field 'linearDistance'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ABCentersSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvDistance = null;
    target.tvPhoneTitle = null;
    target.linearDistance = null;
  }
}
