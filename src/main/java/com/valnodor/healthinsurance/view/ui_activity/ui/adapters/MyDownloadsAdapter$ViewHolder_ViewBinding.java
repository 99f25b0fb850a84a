/*
 * Connects a download row holder to its title, subtitle and delete views. The constructor finds
 * each by id in the row and stores it in the holder, and unbind clears those fields and drops the
 * holder, so unbind can run only once.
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

public class MyDownloadsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyDownloadsAdapter.ViewHolder target;

  @UiThread
  public MyDownloadsAdapter$ViewHolder_ViewBinding(MyDownloadsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.imd_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.imd_sub_title, "field 'tvSubTitle'", TextView.class);
    // imgDelete must be an ImageView; a missing id or another view type throws an exception naming
    // the field.
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDownloadsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.imgDelete = null;
  }
}
