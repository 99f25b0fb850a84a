/*
 * Connects FragmentWellnessBible's tab, pager and plus-button fields to views in the inflated
 * layout, and sends clicks on the plus button to its onClick; unbind clears both.
 */
package com.valnodor.healthinsurance.enb;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valnodor.healthinsurance.R;

public class FragmentWellnessBible_ViewBinding implements Unbinder {
  private FragmentWellnessBible target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View viewTxtPlus;

  @UiThread
  public FragmentWellnessBible_ViewBinding(final FragmentWellnessBible target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has the wrong type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.txt_plus, "field 'txt_plus' and method 'onClick'");
    target.txt_plus = Utils.castView(view, R.id.txt_plus, "field 'txt_plus'", TextView.class);
    viewTxtPlus = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWellnessBible target = this.target;
    // A second unbind throws, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.txt_plus = null;

    viewTxtPlus.setOnClickListener(null);
    viewTxtPlus = null;
  }
}
