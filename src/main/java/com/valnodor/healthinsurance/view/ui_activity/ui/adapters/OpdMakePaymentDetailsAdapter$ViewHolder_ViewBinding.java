/*
 * Looks up the key and value text views of a payment details row and stores them on the row
 * holder. unbind sets both back to null and drops the holder, so a second unbind throws "Bindings
 * already cleared."
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class OpdMakePaymentDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OpdMakePaymentDetailsAdapter.ViewHolder target;

  @UiThread
  public OpdMakePaymentDetailsAdapter$ViewHolder_ViewBinding(
      OpdMakePaymentDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The row layout must contain tvKey and tvValue as TextViews, or creating the row throws with
    // the field name in the message.
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tvKey, "field 'tvKey'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpdMakePaymentDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvValue = null;
  }
}
