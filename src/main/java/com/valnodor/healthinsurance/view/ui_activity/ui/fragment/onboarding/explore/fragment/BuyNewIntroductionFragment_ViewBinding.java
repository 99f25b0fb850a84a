/*
 * Connects BuyNewIntroductionFragment to its inflated layout by filling its welcome text field and
 * attaching click listeners to the back, query and buy views. Every listener forwards the clicked
 * view to the one onViewClicked method, which then chooses the action by id. The views are kept so
 * unbind can detach the listeners and clear the field.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class BuyNewIntroductionFragment_ViewBinding implements Unbinder {
  private BuyNewIntroductionFragment target;

  private View ivBackView;

  private View llQueryHealthView;

  private View llBuyNewHealthView;

  /**
   * Each lookup fails at once if the layout lacks the id, so layout and fragment must stay in
   * step.
   */
  @UiThread
  public BuyNewIntroductionFragment_ViewBinding(final BuyNewIntroductionFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvWelComeUser = Utils.findRequiredViewAsType(source, R.id.tv_welcome_user, "field 'tvWelComeUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops a second click that arrives in quick succession, which avoids
    // starting two requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llQueryHealth, "method 'onViewClicked'");
    llQueryHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBuyNewHealth, "method 'onViewClicked'");
    llBuyNewHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Calling unbind twice throws, because target is cleared on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuyNewIntroductionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWelComeUser = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llQueryHealthView.setOnClickListener(null);
    llQueryHealthView = null;
    llBuyNewHealthView.setOnClickListener(null);
    llBuyNewHealthView = null;
  }
}
