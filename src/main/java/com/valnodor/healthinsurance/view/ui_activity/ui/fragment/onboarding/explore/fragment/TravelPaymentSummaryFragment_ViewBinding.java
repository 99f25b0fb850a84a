/*
 * Binds the views of a travel payment summary screen to the fields of a
 * TravelPaymentSummaryFragment and routes its four clickable views to one click handler. The
 * constructor looks up every view in the inflated layout under source, writes it into the
 * fragment, and attaches a debouncing listener to each clickable view. unbind reverses this: it
 * nulls the fragment's fields and detaches the listeners. It may run only once per binding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class TravelPaymentSummaryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null so that a second unbind call
   * fails instead of silently repeating.
   */
  private TravelPaymentSummaryFragment target;

  /**
   * The binding keeps its own references to each clickable view because unbind nulls the
   * fragment's fields before it detaches the listeners.
   */
  private View btnProceedToPay;

  private View btnBack;

  private View transparentView;

  private View navBackBtn;

  @UiThread
  public TravelPaymentSummaryFragment_ViewBinding(final TravelPaymentSummaryFragment target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife throws if the id is absent from source or the view has another type, and the
    // quoted description appears in that error, so a layout change fails here at bind time.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvPremium = Utils.findRequiredViewAsType(source, R.id.tvPremium, "field 'tvPremium'", TextView.class);
    target.tvPremiumText = Utils.findRequiredViewAsType(source, R.id.tvPremiumText, "field 'tvPremiumText'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvProposalNumber = Utils.findRequiredViewAsType(source, R.id.tvProposalNumber, "field 'tvProposalNumber'", TextView.class);
    target.tvPlanType = Utils.findRequiredViewAsType(source, R.id.tv_plan_type, "field 'tvPlanType'", TextView.class);
    target.tvSIAmount = Utils.findRequiredViewAsType(source, R.id.tv_si_amount, "field 'tvSIAmount'", TextView.class);
    target.tvPolicyPeriod = Utils.findRequiredViewAsType(source, R.id.tv_policy_period, "field 'tvPolicyPeriod'", TextView.class);
    target.rvMemberList = Utils.findRequiredViewAsType(source, R.id.rvMemberList, "field 'rvMemberList'", RecyclerView.class);
    // Finding the view and casting it are separate steps because the same uncast view is also
    // stored in this binding and given the listener.
    view = Utils.findRequiredView(source, R.id.btnProceedToPay, "field 'btnProceedToPay' and method 'onViewClicked'");
    target.btnProceedToPay = Utils.castView(view, R.id.btnProceedToPay, "field 'btnProceedToPay'", Button.class);
    btnProceedToPay = view;
    // The anonymous listener holds the final target, so the fragment stays reachable through this
    // view until unbind removes the listener; Butter Knife's debouncing drops repeated clicks that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", Button.class);
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fragment field is a plain View here, so there is no cast step.
    view = Utils.findRequiredView(source, R.id.transparentView, "field 'transparentView' and method 'onViewClicked'");
    target.transparentView = view;
    transparentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navBackBtn, "field 'navBackBtn' and method 'onViewClicked'");
    target.navBackBtn = Utils.castView(view, R.id.navBackBtn, "field 'navBackBtn'", ImageView.class);
    navBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelPaymentSummaryFragment target = this.target;
    // Calling unbind a second time throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvPremium = null;
    target.tvPremiumText = null;
    target.tvAddress = null;
    target.tvProposalNumber = null;
    target.tvPlanType = null;
    target.tvSIAmount = null;
    target.tvPolicyPeriod = null;
    target.rvMemberList = null;
    target.btnProceedToPay = null;
    target.btnBack = null;
    target.transparentView = null;
    target.navBackBtn = null;

    // The listeners are detached through the binding's own copies, since the fragment fields were
    // nulled above; this drops the last references from the views back to the fragment.
    btnProceedToPay.setOnClickListener(null);
    btnProceedToPay = null;
    btnBack.setOnClickListener(null);
    btnBack = null;
    transparentView.setOnClickListener(null);
    transparentView = null;
    navBackBtn.setOnClickListener(null);
    navBackBtn = null;
  }
}
