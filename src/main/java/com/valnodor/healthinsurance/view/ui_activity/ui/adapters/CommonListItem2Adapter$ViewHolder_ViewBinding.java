/*
 * Populates CommonListItem2Adapter.ViewHolder's title and value TextViews from tv_title and
 * tv_value in the row, and releases them in unbind. A missing or wrongly typed view makes the
 * constructor throw.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class CommonListItem2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonListItem2Adapter.ViewHolder target;

  @UiThread
  public CommonListItem2Adapter$ViewHolder_ViewBinding(CommonListItem2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonListItem2Adapter.ViewHolder target = this.target;
    // unbind may be called once. A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvValue = null;
  }
}
