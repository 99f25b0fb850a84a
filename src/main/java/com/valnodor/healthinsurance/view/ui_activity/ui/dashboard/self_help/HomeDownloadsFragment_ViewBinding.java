/*
 * Binds HomeDownloadsFragment to its layout. The constructor assigns the toolbar title, the
 * downloads grid and the empty-state text from the root view, and throws if any id is missing or
 * of the wrong type. It also forwards back-button clicks to backBtnPressed. unbind clears those
 * fields and the listener, and may run only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class HomeDownloadsFragment_ViewBinding implements Unbinder {
  private HomeDownloadsFragment target;

  private View navBackButton;

  @UiThread
  public HomeDownloadsFragment_ViewBinding(final HomeDownloadsFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.rvSelfDownloads = Utils.findRequiredViewAsType(source, R.id.fbhc_heath_checkup_rv, "field 'rvSelfDownloads'", RecyclerView.class);
    target.tvEmptyDownloads = Utils.findRequiredViewAsType(source, R.id.empty_downloads, "field 'tvEmptyDownloads'", TextView.class);
    // The back button has no fragment field. It is kept here only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDownloadsFragment target = this.target;
    // A second call finds target already null and fails here, before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvSelfDownloads = null;
    target.tvEmptyDownloads = null;

    navBackButton.setOnClickListener(null);
    navBackButton = null;
  }
}
