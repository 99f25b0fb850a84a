/*
 * Looks up the icon and label views of one list row by id and stores them in the holder's fields.
 * unbind clears those fields and the stored holder, so neither keeps the row's views after
 * unbinding.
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

public class HomeDownloadsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeDownloadsAdapter.ViewHolder target;

  @UiThread
  public HomeDownloadsAdapter$ViewHolder_ViewBinding(HomeDownloadsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife fails here with an exception naming the field if the row layout lacks the id or
    // holds a different view type.
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.ivAction, "field 'ivAction'", ImageView.class);
    target.tvActionTxt = Utils.findRequiredViewAsType(source, R.id.tvActionTxt, "field 'tvActionTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDownloadsAdapter.ViewHolder target = this.target;
    // A second unbind call ends here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction = null;
    target.tvActionTxt = null;
  }
}
