/*
 * Finds the icon and label views of a CustomerAwarenessTabsAdapter.ViewHolder in its item view and
 * sets those fields back to null on unbind. Both lookups are required, so ButterKnife throws if
 * the inflated layout lacks either id.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class CustomerAwarenessTabsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerAwarenessTabsAdapter.ViewHolder target;

  @UiThread
  public CustomerAwarenessTabsAdapter$ViewHolder_ViewBinding(CustomerAwarenessTabsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivAction = Utils.findRequiredViewAsType(source, R.id.ivAction, "field 'ivAction'", ImageView.class);
    target.tvActionTxt = Utils.findRequiredViewAsType(source, R.id.tvActionTxt, "field 'tvActionTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAwarenessTabsAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction = null;
    target.tvActionTxt = null;
  }
}
