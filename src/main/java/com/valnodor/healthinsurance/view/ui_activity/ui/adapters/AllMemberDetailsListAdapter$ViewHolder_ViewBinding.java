/*
 * Binds the single name view of a member row, found by its tv_txt id inside the row, to the
 * holder's tvMemberName field, and clears that field again on unbind.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class AllMemberDetailsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllMemberDetailsListAdapter.ViewHolder target;

  @UiThread
  public AllMemberDetailsListAdapter$ViewHolder_ViewBinding(AllMemberDetailsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvMemberName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMemberDetailsListAdapter.ViewHolder target = this.target;
    // A second unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberName = null;
  }
}
