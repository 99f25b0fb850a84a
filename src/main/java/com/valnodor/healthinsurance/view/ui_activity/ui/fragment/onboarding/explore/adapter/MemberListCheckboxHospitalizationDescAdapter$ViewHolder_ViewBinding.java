/*
 * Connects the hospitalization adapter's row holder to its layout: the constructor finds the
 * required CheckBox and AppCompatEditText by id in the row view and stores them in the holder, and
 * unbind nulls both fields.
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

public class MemberListCheckboxHospitalizationDescAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberListCheckboxHospitalizationDescAdapter.ViewHolder target;

  @UiThread
  public MemberListCheckboxHospitalizationDescAdapter$ViewHolder_ViewBinding(
      MemberListCheckboxHospitalizationDescAdapter.ViewHolder target, View source) {
    this.target = target;

    target.checkboxMember = Utils.findRequiredViewAsType(source, R.id.checkboxMember, "field 'checkboxMember'", CheckBox.class);
    // Both views are required: each lookup raises an error naming the quoted field if its id is
    // absent from the row.
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberListCheckboxHospitalizationDescAdapter.ViewHolder target = this.target;
    // Unbinding works only once: target is cleared first, so a second call throws rather than
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxMember = null;
    target.etDescription = null;
  }
}
