/*
 * Connects a ClaimIntimationSearchResultFragment to its layout: the toolbar title and the result
 * list are stored in fragment fields, and taps on the back button call backBtnPressed. unbind
 * clears both fields, detaches the back listener, and throws on a second call.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class ClaimIntimationSearchResultFragment_ViewBinding implements Unbinder {
  private ClaimIntimationSearchResultFragment target;

  /**
   * Only holder of the back button, which has no fragment field; unbind needs it to remove the
   * listener.
   */
  private View backView;

  @UiThread
  public ClaimIntimationSearchResultFragment_ViewBinding(
          final ClaimIntimationSearchResultFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.fcsr_search_result_rv, "field 'rvSearchResult'", RecyclerView.class);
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
    ClaimIntimationSearchResultFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvSearchResult = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
