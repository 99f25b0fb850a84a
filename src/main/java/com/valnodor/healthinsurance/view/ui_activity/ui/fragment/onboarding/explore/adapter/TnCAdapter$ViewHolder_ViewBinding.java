/*
 * Fills TnCAdapter row holders with their tvInnerText2 TextView and clears that field when unbind
 * is called.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class TnCAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TnCAdapter.ViewHolder holder;

  @UiThread
  public TnCAdapter$ViewHolder_ViewBinding(TnCAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // A missing or wrongly typed tvInnerText2 view makes this throw while the holder is being
    // created.
    holder.tvInnerText2 = Utils.findRequiredViewAsType(source, R.id.tvInnerText2, "field 'tvInnerText2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TnCAdapter.ViewHolder holder = this.holder;
    // Rejects a second unbind, since the first one already nulled holder.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvInnerText2 = null;
  }
}
