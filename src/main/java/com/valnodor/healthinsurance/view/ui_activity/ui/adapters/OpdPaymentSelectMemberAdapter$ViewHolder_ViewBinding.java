/*
 * Connects the OpdPaymentSelectMemberAdapter row holder to its five views and lets them go again.
 * The constructor looks up each view by id in the row's root and stores it in the holder's fields.
 * unbind clears those fields and the stored holder, so it can run only once for each binding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class OpdPaymentSelectMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OpdPaymentSelectMemberAdapter.ViewHolder target;

  @UiThread
  public OpdPaymentSelectMemberAdapter$ViewHolder_ViewBinding(
      OpdPaymentSelectMemberAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or its view is not of
    // the given class, so a layout change fails as soon as a row is bound.
    target.item = Utils.findRequiredViewAsType(source, R.id.ism_item, "field 'item'", LinearLayout.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tvRelation, "field 'tvRelation'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpdPaymentSelectMemberAdapter.ViewHolder target = this.target;
    // The first unbind clears the holder reference, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.tvGender = null;
    target.tvRelation = null;
    target.tvName = null;
    target.tvAge = null;
  }
}
