/*
 * Connects the travel student explore details fragment's fields to views in an inflated layout and
 * routes their clicks, following ButterKnife's Unbinder contract. The constructor looks up each
 * view by resource ID under source, stores it on the target, and attaches debounced click
 * listeners. Seven views send clicks to the target's onViewClicked(View), and the buy button sends
 * them to onBuyClicked(). Views that carry listeners are also kept in this object's own fields so
 * unbind() can detach them later. unbind() may be called once after construction, and a second
 * call throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class TravelStudentExploreDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind() sets it to null, and that null is the marker
   * that the bindings have been cleared.
   */
  private TravelStudentExploreDetailsFragment target;

  /**
   * Kept only so unbind() can clear this view's click listener. The other *View fields below do
   * the same for their views.
   */
  private View tvEMITextView;

  private View llPlusPlanView;

  private View llSuperPlanView;

  private View llUltraPlanView;

  private View llStartPlanView;

  private View llSumInsureView;

  private View btnBuyView;

  /**
   * navBackBtn has no matching field on the fragment, so this is the only reference held to it.
   */
  private View navBackBtnView;

  /**
   * Must run on the UI thread. Each required lookup throws if the ID is absent from source, and
   * the cast throws if the view has another type. A layout missing any of these IDs therefore
   * fails here, not later with a null field. The description string appears in that exception's
   * message.
   */
  @UiThread
  public TravelStudentExploreDetailsFragment_ViewBinding(
      final TravelStudentExploreDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvSumInsured = Utils.findRequiredViewAsType(source, R.id.tvSumInsured, "field 'tvSumInsured'", TextView.class);
    // Found as a plain View first because it is needed both for the typed field and for the
    // listener. The shared local view is reused by every listener block below.
    view = Utils.findRequiredView(source, R.id.tvEMIText, "field 'tvEMIText' and method 'onViewClicked'");
    target.tvEMIText = Utils.castView(view, R.id.tvEMIText, "field 'tvEMIText'", TextView.class);
    tvEMITextView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Several views share this handler, so the fragment must tell them apart by the view
        // passed in, for example by its ID.
        target.onViewClicked(p0);
      }
    });
    target.tvPremium = Utils.findRequiredViewAsType(source, R.id.tvPremium, "field 'tvPremium'", TextView.class);
    target.tvPlusPlan = Utils.findRequiredViewAsType(source, R.id.tvPlusPlan, "field 'tvPlusPlan'", TextView.class);
    target.tvSuperPlan = Utils.findRequiredViewAsType(source, R.id.tvSuperPlan, "field 'tvSuperPlan'", TextView.class);
    target.tvUltraPlan = Utils.findRequiredViewAsType(source, R.id.tvUltraPlan, "field 'tvUltraPlan'", TextView.class);
    target.spinnerSumInsured = Utils.findRequiredViewAsType(source, R.id.spinnerSumInsured, "field 'spinnerSumInsured'", Spinner.class);
    target.tvStartPlan = Utils.findRequiredViewAsType(source, R.id.tvStartPlan, "field 'tvStartPlan'", TextView.class);
    target.tvPlus = Utils.findRequiredViewAsType(source, R.id.tvPlus, "field 'tvPlus'", TextView.class);
    target.tvSuper = Utils.findRequiredViewAsType(source, R.id.tvSuper, "field 'tvSuper'", TextView.class);
    target.tvUltra = Utils.findRequiredViewAsType(source, R.id.tvUltra, "field 'tvUltra'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvPlanTitle = Utils.findRequiredViewAsType(source, R.id.tvPlanTitle, "field 'tvPlanTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPlusPlan, "field 'llPlusPlan' and method 'onViewClicked'");
    target.llPlusPlan = Utils.castView(view, R.id.llPlusPlan, "field 'llPlusPlan'", LinearLayout.class);
    llPlusPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSuperPlan, "field 'llSuperPlan' and method 'onViewClicked'");
    target.llSuperPlan = Utils.castView(view, R.id.llSuperPlan, "field 'llSuperPlan'", LinearLayout.class);
    llSuperPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUltraPlan, "field 'llUltraPlan' and method 'onViewClicked'");
    target.llUltraPlan = Utils.castView(view, R.id.llUltraPlan, "field 'llUltraPlan'", LinearLayout.class);
    llUltraPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStartPlan, "field 'llStartPlan' and method 'onViewClicked'");
    target.llStartPlan = Utils.castView(view, R.id.llStartPlan, "field 'llStartPlan'", LinearLayout.class);
    llStartPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSumInsure, "field 'llSumInsure' and method 'onViewClicked'");
    target.llSumInsure = Utils.castView(view, R.id.llSumInsure, "field 'llSumInsure'", LinearLayout.class);
    llSumInsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the layout ID ll_view_options_holder. Renaming either side must
    // keep this mapping.
    target.llAllPlans = Utils.findRequiredViewAsType(source, R.id.ll_view_options_holder, "field 'llAllPlans'", LinearLayout.class);
    // Looked up without a type, so the field receives a plain View.
    target.fragmentContainer = Utils.findRequiredView(source, R.id.flContainerTabs, "field 'fragmentContainer'");
    view = Utils.findRequiredView(source, R.id.btnBuy, "field 'btnBuy' and method 'onBuyClicked'");
    target.btnBuy = Utils.castView(view, R.id.btnBuy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the others, the buy handler takes no argument, so the clicked view is discarded.
        target.onBuyClicked();
      }
    });
    target.rvSumInsured = Utils.findRequiredViewAsType(source, R.id.rv_sum_insured, "field 'rvSumInsured'", RecyclerView.class);
    target.translucentView = Utils.findRequiredView(source, R.id.transparentView, "field 'translucentView'");
    // Bound only for its click. No fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClicked'");
    navBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's view references and then detaches each listener. target is read into a
   * local and nulled before any other work, so a repeated call hits the null check and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    TravelStudentExploreDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvSumInsured = null;
    target.tvEMIText = null;
    target.tvPremium = null;
    target.tvPlusPlan = null;
    target.tvSuperPlan = null;
    target.tvUltraPlan = null;
    target.spinnerSumInsured = null;
    target.tvStartPlan = null;
    target.tvPlus = null;
    target.tvSuper = null;
    target.tvUltra = null;
    target.tvStart = null;
    target.tvPlanTitle = null;
    target.llPlusPlan = null;
    target.llSuperPlan = null;
    target.llUltraPlan = null;
    target.llStartPlan = null;
    target.llSumInsure = null;
    target.llAllPlans = null;
    target.fragmentContainer = null;
    target.btnBuy = null;
    target.rvSumInsured = null;
    target.translucentView = null;

    // Listeners are removed because each anonymous listener captures the fragment. Leaving them
    // attached would keep the fragment reachable from the views.
    tvEMITextView.setOnClickListener(null);
    tvEMITextView = null;
    llPlusPlanView.setOnClickListener(null);
    llPlusPlanView = null;
    llSuperPlanView.setOnClickListener(null);
    llSuperPlanView = null;
    llUltraPlanView.setOnClickListener(null);
    llUltraPlanView = null;
    llStartPlanView.setOnClickListener(null);
    llStartPlanView = null;
    llSumInsureView.setOnClickListener(null);
    llSumInsureView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
  }
}
