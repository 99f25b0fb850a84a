/*
 * Finds the intro page's text and image views under the fragment's root view and stores them in
 * its fields, then clears them on unbind. Both lookups are required, so a layout lacking either
 * view fails at bind time.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.intro;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

import pl.droidsonroids.gif.GifImageView;

public class IntroductionFragment_ViewBinding implements Unbinder {
  private IntroductionFragment target;

  @UiThread
  public IntroductionFragment_ViewBinding(IntroductionFragment target, View source) {
    this.target = target;

    target.introDesc = Utils.findRequiredViewAsType(source, R.id.introDesc, "field 'introDesc'", AppCompatTextView.class);
    target.introImage = Utils.findRequiredViewAsType(source, R.id.introImage, "field 'introImage'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroductionFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introDesc = null;
    target.introImage = null;
  }
}
