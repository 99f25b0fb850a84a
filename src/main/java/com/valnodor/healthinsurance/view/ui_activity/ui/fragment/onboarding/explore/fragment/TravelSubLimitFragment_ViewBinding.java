/*
 * Binds the four views TravelSubLimitFragment uses for its radio tabs and sub-limit list, throwing
 * IllegalStateException if an id is missing from the layout or a view has another type. No click
 * listeners are set, so unbind only nulls the fields, and a second call throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class TravelSubLimitFragment_ViewBinding implements Unbinder {
  private TravelSubLimitFragment target;

  /**
   * Must run on the UI thread; views are assigned directly to the fragment's fields, which is why
   * they are declared protected there.
   */
  @UiThread
  public TravelSubLimitFragment_ViewBinding(TravelSubLimitFragment target, View source) {
    this.target = target;

    target.rgItems = Utils.findRequiredViewAsType(source, R.id.rgItems, "field 'rgItems'", RadioGroup.class);
    target.rvSubLimit = Utils.findRequiredViewAsType(source, R.id.rvSubLimit, "field 'rvSubLimit'", RecyclerView.class);
    target.rbMedical = Utils.findRequiredViewAsType(source, R.id.rbMedical, "field 'rbMedical'", RadioButton.class);
    target.rbNonMedical = Utils.findRequiredViewAsType(source, R.id.rbNonMedical, "field 'rbNonMedical'", RadioButton.class);
  }

  /**
   * target is cleared first, so a repeated call finds null and throws instead of nulling the
   * fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    TravelSubLimitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgItems = null;
    target.rvSubLimit = null;
    target.rbMedical = null;
    target.rbNonMedical = null;
  }
}
