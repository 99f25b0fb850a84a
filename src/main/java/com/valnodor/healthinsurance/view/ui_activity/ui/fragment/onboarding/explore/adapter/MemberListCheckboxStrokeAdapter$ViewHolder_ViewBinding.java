/*
 * Connects a stroke-adapter row's holder to its single checkbox: the constructor finds it by id in
 * the row view and stores it on the holder, and unbind clears it and the holder reference.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class MemberListCheckboxStrokeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberListCheckboxStrokeAdapter.ViewHolder viewHolder;

  @UiThread
  public MemberListCheckboxStrokeAdapter$ViewHolder_ViewBinding(
      MemberListCheckboxStrokeAdapter.ViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;

    viewHolder.checkboxMember = Utils.findRequiredViewAsType(view, R.id.checkboxMember, "field 'checkboxMember'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberListCheckboxStrokeAdapter.ViewHolder viewHolder = this.viewHolder;
    // Unbinding twice throws, since the first call already cleared the holder reference.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.checkboxMember = null;
  }
}
