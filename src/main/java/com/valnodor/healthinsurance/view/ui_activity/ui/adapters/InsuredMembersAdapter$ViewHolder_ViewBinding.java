/*
 * Connects an insured-member row holder to its views. The constructor finds each child of the row
 * by id and stores it in the holder's field, and unbind clears those fields again. The binding
 * keeps its holder only between these two calls, so unbind may run once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class InsuredMembersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InsuredMembersAdapter.ViewHolder target;

  @UiThread
  public InsuredMembersAdapter$ViewHolder_ViewBinding(InsuredMembersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming its field when the id is absent from the row or the
    // view has another type, so the row layout must contain all five ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.iim_name, "field 'tvName'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.iim_relation, "field 'tvRelation'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.iim_age, "field 'tvAge'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.iim_gender, "field 'tvGender'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuredMembersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvRelation = null;
    target.tvAge = null;
    target.tvGender = null;
    target.divider = null;
  }
}
