/*
 * Finds FragmentSteps' tab layout and view pager in an inflated view by resource id and assigns
 * them to its tabLayout and viewPager fields. Each lookup throws, naming the field, if the view is
 * missing or of the wrong type. unbind clears both fields and its target, and throws
 * IllegalStateException if called again.
 */
package com.valnodor.healthinsurance.enb;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valnodor.healthinsurance.R;

public class FragmentSteps_ViewBinding implements Unbinder {
  private FragmentSteps target;

  @UiThread
  public FragmentSteps_ViewBinding(FragmentSteps target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSteps target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
