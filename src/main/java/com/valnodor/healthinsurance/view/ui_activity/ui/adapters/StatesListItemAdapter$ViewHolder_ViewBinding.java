/*
 * Binds the spinnerText view of a StatesListItemAdapter.ViewHolder to its row view and releases it
 * when unbind is called.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class StatesListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StatesListItemAdapter.ViewHolder target;

  @UiThread
  public StatesListItemAdapter$ViewHolder_ViewBinding(StatesListItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception if R.id.spinnerText is missing from the row or is not a TextView.
    target.spinnerText = Utils.findRequiredViewAsType(source, R.id.spinnerText, "field 'spinnerText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatesListItemAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; after it target is null and later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerText = null;
  }
}
