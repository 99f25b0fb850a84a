/*
 * Looks up the five row views of an OpdSelectMembersAdapter holder by id and assigns them to its
 * fields, then nulls those fields on unbind. The holder reference also works as a flag: once it is
 * cleared, any further unbind call throws.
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

public class OpdSelectMembersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OpdSelectMembersAdapter.ViewHolder target;

  @UiThread
  public OpdSelectMembersAdapter$ViewHolder_ViewBinding(OpdSelectMembersAdapter.ViewHolder target,
                                                        View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or its
    // view has another type.
    target.item = Utils.findRequiredViewAsType(source, R.id.ism_item, "field 'item'", LinearLayout.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tvRelation, "field 'tvRelation'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpdSelectMembersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding cannot clear the holder a second time.
    this.target = null;

    target.item = null;
    target.tvGender = null;
    target.tvRelation = null;
    target.tvName = null;
    target.tvAge = null;
  }
}
