/*
 * Attaches the member CheckBox and the description field of a row to
 * MemberListCheckboxClaimReasonDescAdapter.ViewHolder, and detaches both in unbind().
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

public class MemberListCheckboxClaimReasonDescAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberListCheckboxClaimReasonDescAdapter.ViewHolder target;

  @UiThread
  public MemberListCheckboxClaimReasonDescAdapter$ViewHolder_ViewBinding(
      MemberListCheckboxClaimReasonDescAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the row lacks the id or the view has the wrong type, so the row must
    // hold a CheckBox and an AppCompatEditText with these ids.
    target.checkboxMember = Utils.findRequiredViewAsType(source, R.id.checkboxMember, "field 'checkboxMember'", CheckBox.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberListCheckboxClaimReasonDescAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so calling unbind() twice throws above.
    this.target = null;

    target.checkboxMember = null;
    target.etDescription = null;
  }
}
