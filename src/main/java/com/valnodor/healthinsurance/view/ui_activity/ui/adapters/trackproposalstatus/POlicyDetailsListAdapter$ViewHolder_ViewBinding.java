/*
 * Binds the single text view of a policy details row to POlicyDetailsListAdapter.ViewHolder and
 * clears it on unbind. The lookup uses the id tv_txt for the field tvText.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters.trackproposalstatus;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class POlicyDetailsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private POlicyDetailsListAdapter.ViewHolder target;

  @UiThread
  public POlicyDetailsListAdapter$ViewHolder_ViewBinding(POlicyDetailsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // This is a required lookup: if the source view lacks tv_txt or it is not a TextView, this
    // throws.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    POlicyDetailsListAdapter.ViewHolder target = this.target;
    // A second call throws, since the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
