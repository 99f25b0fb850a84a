/*
 * Connects the kidney adapter's row holder to its row view. The constructor assigns checkboxMember
 * from the row's required CheckBox, and unbind drops both the holder reference and that field.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class MemberListCheckboxKidneyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberListCheckboxKidneyAdapter.ViewHolder target;

  @UiThread
  public MemberListCheckboxKidneyAdapter$ViewHolder_ViewBinding(
      MemberListCheckboxKidneyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view is not a CheckBox; the quoted field
    // name goes into the error message.
    target.checkboxMember = Utils.findRequiredViewAsType(source, R.id.checkboxMember, "field 'checkboxMember'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberListCheckboxKidneyAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxMember = null;
  }
}
