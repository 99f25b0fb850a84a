/*
 * Connects the fragment's toolbar title and results list fields to views in the given root. It
 * sends back button clicks to backBtnPressed through Butterknife's debouncing listener, which
 * drops rapid repeat clicks. unbind undoes all of it.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class OpdPaymentSearchResultFragment_ViewBinding implements Unbinder {
  private OpdPaymentSearchResultFragment target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View viewNavBackBtn;

  @UiThread
  public OpdPaymentSearchResultFragment_ViewBinding(final OpdPaymentSearchResultFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.fcsr_search_result_rv, "field 'rvSearchResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewNavBackBtn = view;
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
    OpdPaymentSearchResultFragment target = this.target;
    // A second unbind finds target null and throws, so the bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvSearchResult = null;

    // Removing the listener drops the reference to the fragment that the view held through the
    // anonymous listener.
    viewNavBackBtn.setOnClickListener(null);
    viewNavBackBtn = null;
  }
}
