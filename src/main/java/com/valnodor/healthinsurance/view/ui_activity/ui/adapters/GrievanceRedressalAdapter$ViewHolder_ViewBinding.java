/*
 * Fills the two text fields of a grievance-step row holder from its item view, then clears them on
 * unbind. The constructor looks up each view by id and casts it to TextView, and it throws if an
 * id is missing.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class GrievanceRedressalAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, so a second unbind call throws IllegalStateException.
   */
  private GrievanceRedressalAdapter.ViewHolder target;

  @UiThread
  public GrievanceRedressalAdapter$ViewHolder_ViewBinding(GrievanceRedressalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvStepNo = Utils.findRequiredViewAsType(source, R.id.tvStepNo, "field 'tvStepNo'", TextView.class);
    target.tvGrievanceStepTxt = Utils.findRequiredViewAsType(source, R.id.tvGrievanceStepTxt, "field 'tvGrievanceStepTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrievanceRedressalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStepNo = null;
    target.tvGrievanceStepTxt = null;
  }
}
