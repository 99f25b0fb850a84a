/*
 * Binds the fragment's three view fields by id and routes clicks on both the Next and back buttons
 * to onNextClicked, keeping those button views so that unbind can detach their listeners. The
 * constructor needs the inflated layout, since each required lookup fails when its id is absent.
 * unbind clears every field and the target, and calling it a second time throws
 * IllegalStateException.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.niramaya.memberselection;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class NiramayaMemberSelectionChildFragment_ViewBinding implements Unbinder {
  private NiramayaMemberSelectionChildFragment target;

  private View nextButtonView;

  private View backButtonView;

  @UiThread
  public NiramayaMemberSelectionChildFragment_ViewBinding(
      final NiramayaMemberSelectionChildFragment target, View source) {
    this.target = target;

    View view;
    target.rvThyroMember = Utils.findRequiredViewAsType(source, R.id.rv_amex_members, "field 'rvThyroMember'", RecyclerView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_amex_next_button, "method 'onNextClicked'");
    nextButtonView = view;
    // DebouncingOnClickListener ignores repeated clicks until it re-enables itself, so a fast
    // double tap on Next runs onNextClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onNextClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NiramayaMemberSelectionChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvThyroMember = null;
    target.tvTotalAmount = null;
    target.tvToolbarTitle = null;

    // The listeners are removed before the views are dropped, because each listener holds a
    // reference to the fragment through target.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
