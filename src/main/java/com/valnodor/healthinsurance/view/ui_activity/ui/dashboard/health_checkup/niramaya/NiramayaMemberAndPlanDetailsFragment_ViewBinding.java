/*
 * Finds the toolbar title, both tab labels, the fragment holder, the gradient view, the root
 * layout and the pager in the inflated layout, and writes them into the member-and-plan fragment's
 * fields. The two tab labels and the back button get click listeners that forward to the
 * fragment's onViewClicked. Their views are kept here so unbind can remove those listeners after
 * clearing the fragment's fields.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.niramaya;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class NiramayaMemberAndPlanDetailsFragment_ViewBinding implements Unbinder {
  private NiramayaMemberAndPlanDetailsFragment target;

  private View memberSelectionTabView;

  private View planDetailsTabView;

  private View navBackButtonView;

  /**
   * A missing id makes the lookup throw with a message built from the description string;
   * gradientBackground is a plain View, so it needs no cast.
   */
  @UiThread
  public NiramayaMemberAndPlanDetailsFragment_ViewBinding(
      NiramayaMemberAndPlanDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_option_select_member, "field 'tvOptionSelectMember' and method 'onViewClicked'");
    target.tvOptionSelectMember = Utils.castView(view, R.id.tv_option_select_member, "field 'tvOptionSelectMember'", TextView.class);
    memberSelectionTabView = view;
    // Listeners forward the clicked view, so onViewClicked can tell the tabs and the back button
    // apart by id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_plan_details, "field 'tvOptionPlanDetails' and method 'onViewClicked'");
    target.tvOptionPlanDetails = Utils.castView(view, R.id.tv_option_plan_details, "field 'tvOptionPlanDetails'", TextView.class);
    planDetailsTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.thyroMemberFragmentHolder = Utils.findRequiredViewAsType(source, R.id.thyro_member_fragment_holder, "field 'thyroMemberFragmentHolder'", FrameLayout.class);
    target.gradientBackground = Utils.findRequiredView(source, R.id.view_gradient_bg, "field 'gradientBackground'");
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", ConstraintLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.thyro_view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClicked'");
    navBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling target first makes a repeated call throw. The fragment's view fields are cleared
   * before the listeners are removed, and after this the fragment must not touch those views.
   */
  @Override
  @CallSuper
  public void unbind() {
    NiramayaMemberAndPlanDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvOptionSelectMember = null;
    target.tvOptionPlanDetails = null;
    target.thyroMemberFragmentHolder = null;
    target.gradientBackground = null;
    target.rootLayout = null;
    target.viewPager = null;

    memberSelectionTabView.setOnClickListener(null);
    memberSelectionTabView = null;
    planDetailsTabView.setOnClickListener(null);
    planDetailsTabView = null;
    navBackButtonView.setOnClickListener(null);
    navBackButtonView = null;
  }
}
