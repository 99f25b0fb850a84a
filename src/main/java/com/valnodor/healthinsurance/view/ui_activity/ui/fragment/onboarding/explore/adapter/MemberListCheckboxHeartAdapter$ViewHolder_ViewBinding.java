/*
 * Connects the heart adapter's row holder to its layout: the constructor finds the required
 * CheckBox by id in the row view and stores it in the holder, and unbind clears that field once
 * per binding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class MemberListCheckboxHeartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberListCheckboxHeartAdapter.ViewHolder target;

  @UiThread
  public MemberListCheckboxHeartAdapter$ViewHolder_ViewBinding(
      MemberListCheckboxHeartAdapter.ViewHolder target, View source) {
    this.target = target;

    target.checkboxMember = Utils.findRequiredViewAsType(source, R.id.checkboxMember, "field 'checkboxMember'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberListCheckboxHeartAdapter.ViewHolder target = this.target;
    // The target is cleared before the field, so a second unbind finds it null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxMember = null;
  }
}
