/*
 * Binds the spinnerText view of a SpinnerRecyclerviewItemAdapter.ViewHolder to its row view and
 * clears it again on unbind.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class SpinnerRecyclerviewItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpinnerRecyclerviewItemAdapter.ViewHolder target;

  @UiThread
  public SpinnerRecyclerviewItemAdapter$ViewHolder_ViewBinding(
      SpinnerRecyclerviewItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row view has no R.id.spinnerText or it is not a TextView.
    target.spinnerText = Utils.findRequiredViewAsType(source, R.id.spinnerText, "field 'spinnerText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpinnerRecyclerviewItemAdapter.ViewHolder target = this.target;
    // target becomes null after the first unbind, so calling unbind again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerText = null;
  }
}
