/*
 * Binds the five views of a steps week row to the fields of StepsBottomViewWeekAdapter.ViewHolder
 * and later clears them. The constructor looks each view up by id in the given source view and
 * stores it on the holder. unbind() nulls those same fields and can succeed only once per binding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters.steps;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class StepsBottomViewWeekAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StepsBottomViewWeekAdapter.ViewHolder target;

  @UiThread
  public StepsBottomViewWeekAdapter$ViewHolder_ViewBinding(StepsBottomViewWeekAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type throws here, with the
    // quoted field name in the message. Layout ids and field types must therefore match.
    target.txt_steps_value = Utils.findRequiredViewAsType(source, R.id.txt_steps_value, "field 'txt_steps_value'", TextView.class);
    target.txt_date_time = Utils.findRequiredViewAsType(source, R.id.txt_date_time, "field 'txt_date_time'", TextView.class);
    target.txt_distance_value = Utils.findRequiredViewAsType(source, R.id.txt_distance_value, "field 'txt_distance_value'", TextView.class);
    target.dummyView = Utils.findRequiredView(source, R.id.dummyView, "field 'dummyView'");
    target.main_view = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'main_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepsBottomViewWeekAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so the bindings cannot be cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are reset, so the binding no longer points at the
    // holder from here on.
    this.target = null;

    target.txt_steps_value = null;
    target.txt_date_time = null;
    target.txt_distance_value = null;
    target.dummyView = null;
    target.main_view = null;
  }
}
