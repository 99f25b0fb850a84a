/*
 * Binds the travel explore details layout to its fragment. The constructor fills 30 view fields on
 * the fragment and attaches debounced click listeners to 11 views, which feed four handlers. Eight
 * of those views (the EMI text, the five plan rows, the sum-insured row and the back button) all
 * call onViewClicked with the clicked view, so that method must branch on the view. The details
 * section, buy button and ivDummy each call their own handler, which takes no arguments. unbind
 * reverses both steps once: it nulls the fragment's fields, then removes each stored listener.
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

import com.google.android.material.tabs.TabLayout;
import com.valnodor.healthinsurance.R;

public class TravelExploreDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings were already cleared.
   */
  private TravelExploreDetailsFragment target;

  /**
   * Each view field holds a clickable view only so unbind can remove its listener. For ivDummy and
   * navBackBtn this is the only reference, since the fragment has no field for them.
   */
  private View viewTvEMIText;

  private View viewLlPlusPlan;

  private View viewLlSuperPlan;

  private View viewLlUltraPlan;

  private View viewLlGoldPlan;

  private View viewLlPlatinumPlan;

  private View viewLlSumInsure;

  private View viewDetailsSec;

  private View viewBtnBuy;

  private View viewIvDummy;

  private View viewNavBackBtn;

  @UiThread
  public TravelExploreDetailsFragment_ViewBinding(final TravelExploreDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvSumInsured = Utils.findRequiredViewAsType(source, R.id.tvSumInsured, "field 'tvSumInsured'", TextView.class);
    // findRequiredView followed by castView keeps the untyped View for the listener and still
    // checks that the view is a TextView, which findRequiredViewAsType alone would not provide for
    // the listener.
    view = Utils.findRequiredView(source, R.id.tvEMIText, "field 'tvEMIText' and method 'onViewClicked'");
    target.tvEMIText = Utils.castView(view, R.id.tvEMIText, "field 'tvEMIText'", TextView.class);
    viewTvEMIText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Lookups run in a fixed order. A missing id throws at that point and leaves the fields bound
    // before it already set on the fragment.
    target.spinnerSumInsured = Utils.findRequiredViewAsType(source, R.id.spinnerSumInsured, "field 'spinnerSumInsured'", Spinner.class);
    target.tvPremium = Utils.findRequiredViewAsType(source, R.id.tvPremium, "field 'tvPremium'", TextView.class);
    target.tvPlusPlan = Utils.findRequiredViewAsType(source, R.id.tvPlusPlan, "field 'tvPlusPlan'", TextView.class);
    target.tvSuperPlan = Utils.findRequiredViewAsType(source, R.id.tvSuperPlan, "field 'tvSuperPlan'", TextView.class);
    target.tvUltraPlan = Utils.findRequiredViewAsType(source, R.id.tvUltraPlan, "field 'tvUltraPlan'", TextView.class);
    target.tvGoldPlan = Utils.findRequiredViewAsType(source, R.id.tvGoldPlan, "field 'tvGoldPlan'", TextView.class);
    target.tvPlatinumPlan = Utils.findRequiredViewAsType(source, R.id.tvPlatinumPlan, "field 'tvPlatinumPlan'", TextView.class);
    target.tvPlus = Utils.findRequiredViewAsType(source, R.id.tvPlus, "field 'tvPlus'", TextView.class);
    target.tvSuper = Utils.findRequiredViewAsType(source, R.id.tvSuper, "field 'tvSuper'", TextView.class);
    target.tvUltra = Utils.findRequiredViewAsType(source, R.id.tvUltra, "field 'tvUltra'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tvGold, "field 'tvGold'", TextView.class);
    target.tvPlatinum = Utils.findRequiredViewAsType(source, R.id.tvPlatinum, "field 'tvPlatinum'", TextView.class);
    target.tvPlanTitle = Utils.findRequiredViewAsType(source, R.id.tvPlanTitle, "field 'tvPlanTitle'", TextView.class);
    // The five plan rows share one handler, so a click on any row reaches onViewClicked with that
    // row as the argument.
    view = Utils.findRequiredView(source, R.id.llPlusPlan, "field 'llPlusPlan' and method 'onViewClicked'");
    target.llPlusPlan = Utils.castView(view, R.id.llPlusPlan, "field 'llPlusPlan'", LinearLayout.class);
    viewLlPlusPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSuperPlan, "field 'llSuperPlan' and method 'onViewClicked'");
    target.llSuperPlan = Utils.castView(view, R.id.llSuperPlan, "field 'llSuperPlan'", LinearLayout.class);
    viewLlSuperPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUltraPlan, "field 'llUltraPlan' and method 'onViewClicked'");
    target.llUltraPlan = Utils.castView(view, R.id.llUltraPlan, "field 'llUltraPlan'", LinearLayout.class);
    viewLlUltraPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGoldPlan, "field 'llGoldPlan' and method 'onViewClicked'");
    target.llGoldPlan = Utils.castView(view, R.id.llGoldPlan, "field 'llGoldPlan'", LinearLayout.class);
    viewLlGoldPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPlatinumPlan, "field 'llPlatinumPlan' and method 'onViewClicked'");
    target.llPlatinumPlan = Utils.castView(view, R.id.llPlatinumPlan, "field 'llPlatinumPlan'", LinearLayout.class);
    viewLlPlatinumPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSumInsure, "field 'llSumInsure' and method 'onViewClicked'");
    target.llSumInsure = Utils.castView(view, R.id.llSumInsure, "field 'llSumInsure'", LinearLayout.class);
    viewLlSumInsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llOr = Utils.findRequiredViewAsType(source, R.id.llOr, "field 'llOr'", LinearLayout.class);
    // The field and the id differ here: llAllPlans is bound to ll_view_options_holder, so renaming
    // either side must keep this pairing.
    target.llAllPlans = Utils.findRequiredViewAsType(source, R.id.ll_view_options_holder, "field 'llAllPlans'", LinearLayout.class);
    // The details section's listener drops the clicked view and calls a handler that takes no
    // arguments.
    view = Utils.findRequiredView(source, R.id.details_sec, "field 'detailsSec' and method 'onDetailsSectionClicked'");
    target.detailsSec = Utils.castView(view, R.id.details_sec, "field 'detailsSec'", LinearLayout.class);
    viewDetailsSec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDetailsSectionClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    // fragmentContainer stays a plain View, so no type is checked for flContainerTabs.
    target.fragmentContainer = Utils.findRequiredView(source, R.id.flContainerTabs, "field 'fragmentContainer'");
    view = Utils.findRequiredView(source, R.id.btnBuy, "field 'btnBuy' and method 'onBuyClicked'");
    target.btnBuy = Utils.castView(view, R.id.btnBuy, "field 'btnBuy'", Button.class);
    viewBtnBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBuyClicked();
      }
    });
    target.rvSumInsured = Utils.findRequiredViewAsType(source, R.id.rv_sum_insured, "field 'rvSumInsured'", RecyclerView.class);
    // translucentView is bound to the transparentView id and gets no click listener in this
    // binding.
    target.translucentView = Utils.findRequiredView(source, R.id.transparentView, "field 'translucentView'");
    // ivDummy is looked up only for its click, which goes to onFrameLayoutClicked; the fragment
    // keeps no field for it.
    view = Utils.findRequiredView(source, R.id.ivDummy, "method 'onFrameLayoutClicked'");
    viewIvDummy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFrameLayoutClicked();
      }
    });
    // navBackBtn also has no field on this fragment, unlike in the EMI options binding, and its
    // clicks go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClicked'");
    viewNavBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelExploreDetailsFragment target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 30 fields assigned in the constructor so the fragment no longer holds the views
    // after unbind.
    target.tvToolbarTitle = null;
    target.tvSumInsured = null;
    target.tvEMIText = null;
    target.spinnerSumInsured = null;
    target.tvPremium = null;
    target.tvPlusPlan = null;
    target.tvSuperPlan = null;
    target.tvUltraPlan = null;
    target.tvGoldPlan = null;
    target.tvPlatinumPlan = null;
    target.tvPlus = null;
    target.tvSuper = null;
    target.tvUltra = null;
    target.tvGold = null;
    target.tvPlatinum = null;
    target.tvPlanTitle = null;
    target.llPlusPlan = null;
    target.llSuperPlan = null;
    target.llUltraPlan = null;
    target.llGoldPlan = null;
    target.llPlatinumPlan = null;
    target.llSumInsure = null;
    target.llOr = null;
    target.llAllPlans = null;
    target.detailsSec = null;
    target.tabLayout = null;
    target.fragmentContainer = null;
    target.btnBuy = null;
    target.rvSumInsured = null;
    target.translucentView = null;

    // Removing each listener drops the anonymous listener's reference to the fragment from that
    // view.
    viewTvEMIText.setOnClickListener(null);
    viewTvEMIText = null;
    viewLlPlusPlan.setOnClickListener(null);
    viewLlPlusPlan = null;
    viewLlSuperPlan.setOnClickListener(null);
    viewLlSuperPlan = null;
    viewLlUltraPlan.setOnClickListener(null);
    viewLlUltraPlan = null;
    viewLlGoldPlan.setOnClickListener(null);
    viewLlGoldPlan = null;
    viewLlPlatinumPlan.setOnClickListener(null);
    viewLlPlatinumPlan = null;
    viewLlSumInsure.setOnClickListener(null);
    viewLlSumInsure = null;
    viewDetailsSec.setOnClickListener(null);
    viewDetailsSec = null;
    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
    viewIvDummy.setOnClickListener(null);
    viewIvDummy = null;
    viewNavBackBtn.setOnClickListener(null);
    viewNavBackBtn = null;
  }
}
