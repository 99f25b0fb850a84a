/*
 * Attaches the member CheckBox of a row to MemberListCheckboxCancerAdapter.ViewHolder and detaches
 * it again in unbind().
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class MemberListCheckboxCancerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberListCheckboxCancerAdapter.ViewHolder target;

  @UiThread
  public MemberListCheckboxCancerAdapter$ViewHolder_ViewBinding(
      MemberListCheckboxCancerAdapter.ViewHolder target, View source) {
    this.target = target;

    // This throws when the row has no view with this id or that view is not a CheckBox, so the row
    // layout must contain one.
    target.checkboxMember = Utils.findRequiredViewAsType(source, R.id.checkboxMember, "field 'checkboxMember'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberListCheckboxCancerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind() call throws above instead of clearing
    // the field again.
    this.target = null;

    target.checkboxMember = null;
  }
}
