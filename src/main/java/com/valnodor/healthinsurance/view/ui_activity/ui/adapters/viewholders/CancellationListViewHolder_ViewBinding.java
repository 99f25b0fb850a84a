/*
 * Wires CancellationListViewHolder's reason field and its click handler to the tv_reason view
 * found under the given root, and undoes that wiring on unbind.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class CancellationListViewHolder_ViewBinding implements Unbinder {
  private CancellationListViewHolder target;

  private View reasonView;

  @UiThread
  public CancellationListViewHolder_ViewBinding(final CancellationListViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'reason' and method 'onReasonClicked'");
    target.reason = Utils.castView(view, R.id.tv_reason, "field 'reason'", TextView.class);
    reasonView = view;
    // Taps go through ButterKnife's DebouncingOnClickListener, which calls doClick and so reaches
    // the holder's onReasonClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReasonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationListViewHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reason = null;

    // Clearing the listener stops the view from keeping the anonymous listener alive, since that
    // listener refers to target.
    reasonView.setOnClickListener(null);
    reasonView = null;
  }
}
