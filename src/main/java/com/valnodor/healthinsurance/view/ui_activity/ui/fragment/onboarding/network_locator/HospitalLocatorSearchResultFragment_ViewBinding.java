/*
 * Binds the toolbar title and result RecyclerView of the search-result layout onto
 * HospitalLocatorSearchResultFragment and sends back-button clicks to backBtnPressed through a
 * debouncing listener. unbind() nulls those fields and removes the stored button's listener, and
 * it throws if called a second time.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class HospitalLocatorSearchResultFragment_ViewBinding implements Unbinder {
  private HospitalLocatorSearchResultFragment target;

  /**
   * Only the back button is kept, because it has no fragment field and unbind() needs it to remove
   * the listener.
   */
  private View viewNavBackBtn;

  @UiThread
  public HospitalLocatorSearchResultFragment_ViewBinding(
      final HospitalLocatorSearchResultFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.fcsr_search_result_rv, "field 'rvSearchResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewNavBackBtn = view;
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
    HospitalLocatorSearchResultFragment target = this.target;
    // A null target means unbind() has already run, so the fields and listener are not cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvSearchResult = null;

    viewNavBackBtn.setOnClickListener(null);
    viewNavBackBtn = null;
  }
}
