/*
 * Connects TravelPaymentSuccessSummaryFragment to its layout. The constructor assigns twelve
 * display views and the btnClickHere button to the fragment's fields, and routes clicks on five
 * views to the single onViewClicked(View) method. Every listener passes the clicked view, so the
 * fragment tells the five apart by id. unbind nulls the fields, removes the listeners and can run
 * only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class TravelPaymentSuccessSummaryFragment_ViewBinding implements Unbinder {
  private TravelPaymentSuccessSummaryFragment target;

  /**
   * Each view that carries a listener is held here so unbind can clear it. Only btnClickHere also
   * has a fragment field; the other four are reachable only through these references.
   */
  private View btnClickHereView;

  private View navBackBtnView;

  private View btnDownloadView;

  private View tvYesView;

  private View tvNoView;

  @UiThread
  public TravelPaymentSuccessSummaryFragment_ViewBinding(
      final TravelPaymentSuccessSummaryFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view is not of the given class, so any
    // layout used with this fragment must contain all of these ids with matching types.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvTransactionID = Utils.findRequiredViewAsType(source, R.id.tvTransactionID, "field 'tvTransactionID'", TextView.class);
    target.tvPremiumText = Utils.findRequiredViewAsType(source, R.id.tvPremiumText, "field 'tvPremiumText'", TextView.class);
    target.tvPolicyMappedMsg = Utils.findRequiredViewAsType(source, R.id.tvPolicyMappedMsg, "field 'tvPolicyMappedMsg'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPolicyNumber = Utils.findRequiredViewAsType(source, R.id.tvPolicyNumber, "field 'tvPolicyNumber'", TextView.class);
    target.tvPlanType = Utils.findRequiredViewAsType(source, R.id.tv_plan_type, "field 'tvPlanType'", TextView.class);
    target.tvSIAmount = Utils.findRequiredViewAsType(source, R.id.tv_si_amount, "field 'tvSIAmount'", TextView.class);
    target.tvPolicyPeriod = Utils.findRequiredViewAsType(source, R.id.tv_policy_period, "field 'tvPolicyPeriod'", TextView.class);
    target.tvPremiumAmount = Utils.findRequiredViewAsType(source, R.id.tv_premium_amount, "field 'tvPremiumAmount'", TextView.class);
    target.rvMemberList = Utils.findRequiredViewAsType(source, R.id.rvMemberList, "field 'rvMemberList'", RecyclerView.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linearBottom, "field 'linearBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnClickHere, "field 'btnClickHere' and method 'onViewClicked'");
    target.btnClickHere = Utils.castView(view, R.id.btnClickHere, "field 'btnClickHere'", Button.class);
    btnClickHereView = view;
    // DebouncingOnClickListener drops clicks on any debounced view until the main thread
    // re-enables clicks after the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // navBackBtn, btnDownload, tvYes and tvNo have no fragment field; they are looked up only to
    // attach the shared onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClicked'");
    navBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDownload, "method 'onViewClicked'");
    btnDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYes, "method 'onViewClicked'");
    tvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNo, "method 'onViewClicked'");
    tvNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelPaymentSuccessSummaryFragment target = this.target;
    // Copying target to a local and nulling the field first makes a repeated unbind fail fast with
    // IllegalStateException rather than clear fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvTransactionID = null;
    target.tvPremiumText = null;
    target.tvPolicyMappedMsg = null;
    target.tvAddress = null;
    target.tvPolicyNumber = null;
    target.tvPlanType = null;
    target.tvSIAmount = null;
    target.tvPolicyPeriod = null;
    target.tvPremiumAmount = null;
    target.rvMemberList = null;
    target.linearBottom = null;
    target.btnClickHere = null;

    // Listeners are removed before the references are dropped, so views that outlive this binding
    // no longer call back into the fragment.
    btnClickHereView.setOnClickListener(null);
    btnClickHereView = null;
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
    btnDownloadView.setOnClickListener(null);
    btnDownloadView = null;
    tvYesView.setOnClickListener(null);
    tvYesView = null;
    tvNoView.setOnClickListener(null);
    tvNoView = null;
  }
}
