/*
 * Looks up the seven views of a notification row and stores them on the row holder: the header
 * block and its title, the item block, the clear-all button, and the title, message and date
 * texts. unbind sets all seven back to null and drops the holder, so unbind can run only once and
 * a second call throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class NotificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationListAdapter.ViewHolder target;

  @UiThread
  public NotificationListAdapter$ViewHolder_ViewBinding(NotificationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated row or the view has another type,
    // and the message names the field, so a layout change fails when the row is created rather
    // than when it is bound.
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ill_notification_header, "field 'llHeader'", LinearLayout.class);
    target.llItemView = Utils.findRequiredViewAsType(source, R.id.ill_notification_itemview, "field 'llItemView'", LinearLayout.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.iheader_title, "field 'tvHeaderTitle'", TextView.class);
    target.btnClearAll = Utils.findRequiredViewAsType(source, R.id.ibtn_clear_all, "field 'btnClearAll'", Button.class);
    target.tvNotificationTitle = Utils.findRequiredViewAsType(source, R.id.inotification_title, "field 'tvNotificationTitle'", TextView.class);
    target.tvNotificationMessage = Utils.findRequiredViewAsType(source, R.id.inotification_message, "field 'tvNotificationMessage'", TextView.class);
    target.tvNotificationDate = Utils.findRequiredViewAsType(source, R.id.inotification_date, "field 'tvNotificationDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is dropped before its fields are cleared, and that is what makes a repeated
    // unbind reach the check above and throw.
    this.target = null;

    target.llHeader = null;
    target.llItemView = null;
    target.tvHeaderTitle = null;
    target.btnClearAll = null;
    target.tvNotificationTitle = null;
    target.tvNotificationMessage = null;
    target.tvNotificationDate = null;
  }
}
