/*
 * Connects a popular-service row holder to its icon, label and clickable container. The
 * constructor finds each view by id inside the row and stores it on the holder, and unbind nulls
 * them again. unbind may be called only once; a second call throws.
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

public class CsForLoggedInUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are set; it is null once unbound.
   */
  private CsForLoggedInUserAdapter.ViewHolder target;

  @UiThread
  public CsForLoggedInUserAdapter$ViewHolder_ViewBinding(CsForLoggedInUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivAction = Utils.findRequiredViewAsType(source, R.id.ivAction, "field 'ivAction'", ImageView.class);
    target.tvActionTxt = Utils.findRequiredViewAsType(source, R.id.tvActionTxt, "field 'tvActionTxt'", TextView.class);
    target.parent_id = Utils.findRequiredViewAsType(source, R.id.parent_id, "field 'parent_id'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CsForLoggedInUserAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction = null;
    target.tvActionTxt = null;
    target.parent_id = null;
  }
}
