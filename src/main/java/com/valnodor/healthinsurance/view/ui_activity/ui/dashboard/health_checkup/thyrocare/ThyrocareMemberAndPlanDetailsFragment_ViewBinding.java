/*
 * Looks up the fragment's toolbar title, two option tabs, member fragment holder, gradient
 * background, root layout and view pager in an inflated view and assigns them to the fragment's
 * fields. The lookups go through ButterKnife's Utils, which fail if a required id is missing or
 * has the wrong type. The two option tabs and the back button each get a DebouncingOnClickListener
 * that forwards to the fragment's single onViewClicked, which has to branch on the clicked view's
 * id. The clickable views are kept in fields so that unbind can detach their listeners; unbind
 * works once, after which the fragment's bound fields are null.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.thyrocare;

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

public class ThyrocareMemberAndPlanDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared, and that is how a
   * second unbind is detected.
   */
  private ThyrocareMemberAndPlanDetailsFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View selectMemberView;

  private View planDetailsView;

  private View navBackView;

  @UiThread
  public ThyrocareMemberAndPlanDetailsFragment_ViewBinding(
      final ThyrocareMemberAndPlanDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // The description names both the field and the method because this one view is assigned to a
    // field and also wired to a click handler; it appears in the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_option_select_member, "field 'tvOptionSelectMember' and method 'onViewClicked'");
    target.tvOptionSelectMember = Utils.castView(view, R.id.tv_option_select_member, "field 'tvOptionSelectMember'", TextView.class);
    selectMemberView = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap on the tab reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_plan_details, "field 'tvOptionPlanDetails' and method 'onViewClicked'");
    target.tvOptionPlanDetails = Utils.castView(view, R.id.tv_option_plan_details, "field 'tvOptionPlanDetails'", TextView.class);
    planDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.thyroMemberFragmentHolder = Utils.findRequiredViewAsType(source, R.id.thyro_member_fragment_holder, "field 'thyroMemberFragmentHolder'", FrameLayout.class);
    // Bound as a plain View, so no cast or type check is applied.
    target.gradientBackground = Utils.findRequiredView(source, R.id.view_gradient_bg, "field 'gradientBackground'");
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", ConstraintLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.thyro_view_pager, "field 'viewPager'", ViewPager.class);
    // The back button has a click handler but no fragment field, so only navBackView keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClicked'");
    navBackView = view;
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
    ThyrocareMemberAndPlanDetailsFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvOptionSelectMember = null;
    target.tvOptionPlanDetails = null;
    target.thyroMemberFragmentHolder = null;
    target.gradientBackground = null;
    target.rootLayout = null;
    target.viewPager = null;

    // Removing the listeners drops their references to the fragment, so the views no longer route
    // clicks to a fragment whose fields are now null.
    selectMemberView.setOnClickListener(null);
    selectMemberView = null;
    planDetailsView.setOnClickListener(null);
    planDetailsView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
  }
}
