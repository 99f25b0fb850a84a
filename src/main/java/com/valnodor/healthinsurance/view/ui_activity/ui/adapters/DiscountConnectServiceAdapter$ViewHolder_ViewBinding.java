/*
 * Binds the three text views of a DiscountConnectServiceAdapter row holder by id when the binding
 * is built, and sets them back to null on unbind. The binding keeps its own reference to the
 * holder, so unbind can clear the fields only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class DiscountConnectServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscountConnectServiceAdapter.ViewHolder target;

  @UiThread
  public DiscountConnectServiceAdapter$ViewHolder_ViewBinding(
      DiscountConnectServiceAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if source has no view with this id or the
    // view is not a TextView. A layout missing any of these ids therefore fails when the binding
    // is built.
    target.resultName = Utils.findRequiredViewAsType(source, R.id.idcs_result_name, "field 'resultName'", TextView.class);
    target.resultType = Utils.findRequiredViewAsType(source, R.id.idcs_result_type, "field 'resultType'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.idcs_city, "field 'city'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountConnectServiceAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultName = null;
    target.resultType = null;
    target.city = null;
  }
}
