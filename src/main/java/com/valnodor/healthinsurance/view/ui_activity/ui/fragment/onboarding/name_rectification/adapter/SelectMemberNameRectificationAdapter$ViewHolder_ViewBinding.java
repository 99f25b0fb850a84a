/*
 * Fills the three view fields of an adapter row holder from its inflated layout and clears them on
 * unbind, in the class form ButterKnife.bind looks up from the holder's binary class name plus
 * _ViewBinding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.valnodor.healthinsurance.R;

public class SelectMemberNameRectificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectMemberNameRectificationAdapter.ViewHolder target;

  @UiThread
  public SelectMemberNameRectificationAdapter$ViewHolder_ViewBinding(
      SelectMemberNameRectificationAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // naming the field in the message.
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvMemberId = Utils.findRequiredViewAsType(source, R.id.tv_member_id, "field 'tvMemberId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMemberNameRectificationAdapter.ViewHolder target = this.target;
    // target is set to null just below, so a second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.tvMemberName = null;
    target.tvMemberId = null;
  }
}
