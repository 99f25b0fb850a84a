/*
 * Connects IntroductionActivity's tab layout and pager fields and its Skip and Next handlers to
 * views under a root view, and removes those links again on unbind. Every lookup is required, so
 * construction fails if the activity's layout lacks any of these views.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.intro;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valnodor.healthinsurance.R;

public class IntroductionActivity_ViewBinding implements Unbinder {
  private IntroductionActivity target;

  private View skipView;

  private View nextView;

  @UiThread
  public IntroductionActivity_ViewBinding(IntroductionActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroductionActivity_ViewBinding(final IntroductionActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.ViewPagerIntro, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvSkip, "method 'onSkipPressed'");
    skipView = view;
    // Butterknife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the first, so a fast double tap on Skip runs onSkipPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSkipPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNext, "method 'onNextPressed'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroductionActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Clearing the listeners removes the views' references back to the activity.
    skipView.setOnClickListener(null);
    skipView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
