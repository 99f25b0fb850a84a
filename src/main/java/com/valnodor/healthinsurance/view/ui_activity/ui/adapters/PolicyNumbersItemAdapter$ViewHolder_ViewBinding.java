/*
 * Connects the two text views of a PolicyNumbersItemAdapter.ViewHolder to a policy row's layout by
 * resource id, and clears them on unbind. unbind throws if it is called a second time.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class PolicyNumbersItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PolicyNumbersItemAdapter.ViewHolder target;

  @UiThread
  public PolicyNumbersItemAdapter$ViewHolder_ViewBinding(PolicyNumbersItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.dpn_care_policy_num = Utils.findRequiredViewAsType(source, R.id.dpn_care_policy_num, "field 'dpn_care_policy_num'", TextView.class);
    target.mTvProposerName = Utils.findRequiredViewAsType(source, R.id.dpn_proposer_name, "field 'mTvProposerName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyNumbersItemAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a repeat call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dpn_care_policy_num = null;
    target.mTvProposerName = null;
  }
}
