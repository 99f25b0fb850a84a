/*
 * Connects the liver adapter's row holder to its row view. The constructor assigns checkboxMember
 * from the required CheckBox, and unbind nulls both the holder reference and the field.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class MemberListCheckboxLiverAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberListCheckboxLiverAdapter.ViewHolder target;

  @UiThread
  public MemberListCheckboxLiverAdapter$ViewHolder_ViewBinding(MemberListCheckboxLiverAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when the view is absent or is not a CheckBox, naming the field in the message.
    target.checkboxMember = Utils.findRequiredViewAsType(source, R.id.checkboxMember, "field 'checkboxMember'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberListCheckboxLiverAdapter.ViewHolder target = this.target;
    // Unbinding twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxMember = null;
  }
}
