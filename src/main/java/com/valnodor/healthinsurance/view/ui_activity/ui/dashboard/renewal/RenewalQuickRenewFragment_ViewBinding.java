/*
 * Wires the fragment's annotated fields and click handlers to the inflated layout. The constructor
 * looks up each required view by id and type and assigns it into the fragment. It also attaches
 * debounced click listeners to the back button and the submit area, which call backBtnPressed and
 * onSubmitClick. unbind reverses all of it and may run once per binding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class RenewalQuickRenewFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as already released.
   */
  private RenewalQuickRenewFragment target;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  private View backButtonView;

  private View submitView;

  @UiThread
  public RenewalQuickRenewFragment_ViewBinding(final RenewalQuickRenewFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so every bound id must exist in the fragment layout.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.rrMainLayout = Utils.findRequiredViewAsType(source, R.id.rrMainLayout, "field 'rrMainLayout'", RelativeLayout.class);
    target.rrOuterMainLayout = Utils.findRequiredViewAsType(source, R.id.rrOuterMainLayout, "field 'rrOuterMainLayout'", RelativeLayout.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tvPlanName, "field 'tvPlanName'", TextView.class);
    target.tvPlanDesc1 = Utils.findRequiredViewAsType(source, R.id.tvPlanDesc1, "field 'tvPlanDesc1'", TextView.class);
    target.tvPlanDesc2 = Utils.findRequiredViewAsType(source, R.id.tvPlanDesc2, "field 'tvPlanDesc2'", TextView.class);
    target.tvPremiumAmount = Utils.findRequiredViewAsType(source, R.id.tvPremiumAmount, "field 'tvPremiumAmount'", TextView.class);
    target.rvBenefits = Utils.findRequiredViewAsType(source, R.id.rvBenefits, "field 'rvBenefits'", RecyclerView.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    backButtonView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_submit, "method 'onSubmitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalQuickRenewFragment target = this.target;
    // A second call to unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rrMainLayout = null;
    target.rrOuterMainLayout = null;
    target.tvPlanName = null;
    target.tvPlanDesc1 = null;
    target.tvPlanDesc2 = null;
    target.tvPremiumAmount = null;
    target.rvBenefits = null;
    target.ivChecked = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through the
    // anonymous handlers after unbinding.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
