/*
 * Connects a member row's holder to its two views: the constructor finds the checkbox and the
 * description field by id inside the row view and stores them on the holder, and unbind later
 * clears both fields and the stored holder reference.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class MemberListCheckboxOtherDescAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberListCheckboxOtherDescAdapter.ViewHolder viewHolder;

  @UiThread
  public MemberListCheckboxOtherDescAdapter$ViewHolder_ViewBinding(
      MemberListCheckboxOtherDescAdapter.ViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;

    // Each lookup throws with a message naming the field if the id is absent from the row layout
    // or the view found has another type.
    viewHolder.checkboxMember = Utils.findRequiredViewAsType(view, R.id.checkboxMember, "field 'checkboxMember'", CheckBox.class);
    viewHolder.etDescription = Utils.findRequiredViewAsType(view, R.id.etDescription, "field 'etDescription'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberListCheckboxOtherDescAdapter.ViewHolder viewHolder = this.viewHolder;
    // A second unbind finds the reference already null and throws.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.checkboxMember = null;
    viewHolder.etDescription = null;
  }
}
