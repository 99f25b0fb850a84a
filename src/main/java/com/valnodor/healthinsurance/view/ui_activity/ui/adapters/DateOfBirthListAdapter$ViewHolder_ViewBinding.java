/*
 * Attaches the three text views of a date-of-birth row to the matching fields of
 * DateOfBirthListAdapter.ViewHolder, and later releases them. The constructor finds each view by
 * id inside the row. unbind clears the same fields and may run once per binding object.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class DateOfBirthListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DateOfBirthListAdapter.ViewHolder target;

  @UiThread
  public DateOfBirthListAdapter$ViewHolder_ViewBinding(DateOfBirthListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the row or
    // is not a TextView, so the layout and these ids must stay in step.
    target.tvDob = Utils.findRequiredViewAsType(source, R.id.tv_dob, "field 'tvDob'", TextView.class);
    target.tvMemName = Utils.findRequiredViewAsType(source, R.id.tv_mem_name, "field 'tvMemName'", TextView.class);
    target.tvEditDob = Utils.findRequiredViewAsType(source, R.id.fud_edit_dob, "field 'tvEditDob'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateOfBirthListAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDob = null;
    target.tvMemName = null;
    target.tvEditDob = null;
  }
}
