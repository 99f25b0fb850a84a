/*
 * Binds the onboarding activity's fragment container from a view tree and clears it on unbind. The
 * one-argument constructor uses the window's decor view as the source, so the layout must already
 * be set or the required lookup throws. Calling unbind twice throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class OnboardActivity_ViewBinding implements Unbinder {
  private OnboardActivity target;

  @UiThread
  public OnboardActivity_ViewBinding(OnboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnboardActivity_ViewBinding(OnboardActivity target, View source) {
    this.target = target;

    target.fragmentContainer = Utils.findRequiredView(source, R.id.fragmentContainer, "field 'fragmentContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
  }
}
