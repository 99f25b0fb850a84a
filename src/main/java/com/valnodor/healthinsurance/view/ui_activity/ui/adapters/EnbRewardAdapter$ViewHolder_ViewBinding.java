/*
 * Binds the content container, date text and spacer view of an EnbRewardAdapter row holder, then
 * clears all three on unbind.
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

public class EnbRewardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EnbRewardAdapter.ViewHolder target;

  @UiThread
  public EnbRewardAdapter$ViewHolder_ViewBinding(EnbRewardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    // findRequiredView only checks that the id exists. The two lookups above also check that the
    // view has the expected type.
    target.view_dummy = Utils.findRequiredView(source, R.id.view_dummy, "field 'view_dummy'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EnbRewardAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;
    target.txt_date = null;
    target.view_dummy = null;
  }
}
