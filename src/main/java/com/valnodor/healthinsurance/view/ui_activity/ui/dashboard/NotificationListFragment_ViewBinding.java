/*
 * Connects a NotificationListFragment to its inflated layout. The constructor looks up five views
 * by id in the source view and stores each in a field of the fragment. It also routes taps on the
 * refresh and back buttons to the fragment's methods. unbind reverses all of this and may run only
 * once per binding; until then the binding holds the fragment.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.valnodor.healthinsurance.R;

public class NotificationListFragment_ViewBinding implements Unbinder {
  private NotificationListFragment target;

  /**
   * Kept so unbind can detach the refresh listener, because unbind clears the fragment's ibRefresh
   * field before it removes listeners.
   */
  private View refreshView;

  private View backView;

  @UiThread
  public NotificationListFragment_ViewBinding(final NotificationListFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.rvNotifications = Utils.findRequiredViewAsType(source, R.id.rv_notifications, "field 'rvNotifications'", RecyclerView.class);
    target.tvEmptyNotifications = Utils.findRequiredViewAsType(source, R.id.empty_notifications, "field 'tvEmptyNotifications'", TextView.class);
    target.cardEmptyData = Utils.findRequiredViewAsType(source, R.id.card_empty_data, "field 'cardEmptyData'", MaterialCardView.class);
    // One lookup serves both the field and the click handler, so the raw view is fetched first and
    // cast afterwards.
    view = Utils.findRequiredView(source, R.id.dt_refresh, "field 'ibRefresh' and method 'onRefreshBtnClicked'");
    target.ibRefresh = Utils.castView(view, R.id.dt_refresh, "field 'ibRefresh'", ImageButton.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefreshBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationListFragment target = this.target;
    // A second call finds target null and throws here instead of touching listeners that were
    // already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvNotifications = null;
    target.tvEmptyNotifications = null;
    target.cardEmptyData = null;
    target.ibRefresh = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reference it.
    refreshView.setOnClickListener(null);
    refreshView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
