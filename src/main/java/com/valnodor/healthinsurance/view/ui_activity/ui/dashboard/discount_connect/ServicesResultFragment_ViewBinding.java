/*
 * Binder in ButterKnife's generated form that copies the fragment's toolbar title and result list
 * views into its fields by id. It also routes back button clicks to backBtnPressed through a
 * debouncing listener. unbind reverses all of this and may run only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.discount_connect;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class ServicesResultFragment_ViewBinding implements Unbinder {
  private ServicesResultFragment target;

  private View navBackBtnView;

  @UiThread
  public ServicesResultFragment_ViewBinding(final ServicesResultFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted description names the field in that error.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.fcsr_search_result_rv, "field 'rvSearchResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing one on
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicesResultFragment target = this.target;
    // A second call to unbind finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvSearchResult = null;

    // Removing the listener releases the anonymous listener's reference to the fragment held by
    // the button.
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
  }
}
