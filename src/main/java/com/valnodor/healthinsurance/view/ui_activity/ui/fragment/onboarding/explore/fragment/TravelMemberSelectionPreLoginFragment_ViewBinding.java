/*
 * Connects TravelMemberSelectionPreLoginFragment to its layout. The constructor looks up each view
 * in source by id and stores it in the fragment's fields. It also wires the next and back clicks
 * to onNextClicked and backBtnPressed through debounced listeners. unbind undoes this and may run
 * only once per binding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valnodor.healthinsurance.R;

public class TravelMemberSelectionPreLoginFragment_ViewBinding implements Unbinder {
  private TravelMemberSelectionPreLoginFragment target;

  private View btnNextView;

  /**
   * The fragment has no field for the back button, so this reference is the only way unbind can
   * reach that view to clear its listener.
   */
  private View navBackBtnView;

  @UiThread
  public TravelMemberSelectionPreLoginFragment_ViewBinding(
      final TravelMemberSelectionPreLoginFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_travel_plan, "field 'viewPager'", ViewPager.class);
    // findRequiredView throws if the id is missing from source, so the layout must contain
    // btnNext. The same view is then cast to Button for the fragment field and kept in btnNextView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNextClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClicked();
      }
    });
    target.translucentView = Utils.findRequiredView(source, R.id.transparentView, "field 'translucentView'");
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelMemberSelectionPreLoginFragment target = this.target;
    // A second unbind throws instead of silently passing, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.btnNext = null;
    target.translucentView = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
  }
}
