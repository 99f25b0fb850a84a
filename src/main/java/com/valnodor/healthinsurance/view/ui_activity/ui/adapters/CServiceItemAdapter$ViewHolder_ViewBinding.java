/*
 * Fills the icon, label and tap container fields of CServiceItemAdapter.ViewHolder from its item
 * layout, and clears them on unbind. A missing id or a view of another type makes the lookup
 * throw, naming the field in the message.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class CServiceItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CServiceItemAdapter.ViewHolder target;

  @UiThread
  public CServiceItemAdapter$ViewHolder_ViewBinding(CServiceItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivAction = Utils.findRequiredViewAsType(source, R.id.ivAction, "field 'ivAction'", ImageView.class);
    target.tvActionTxt = Utils.findRequiredViewAsType(source, R.id.tvActionTxt, "field 'tvActionTxt'", TextView.class);
    target.parent_id = Utils.findRequiredViewAsType(source, R.id.parent_id, "field 'parent_id'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target and nulling the field first makes any second unbind fail the check and
    // throw instead of clearing again.
    CServiceItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction = null;
    target.tvActionTxt = null;
    target.parent_id = null;
  }
}
