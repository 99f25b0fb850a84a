/*
 * Binds the single spinnerText view of an OpdSpinnerRecyclerItemAdapter.ViewHolder by looking up
 * its required id in the root view, and clears it on unbind. The holder reference is dropped on
 * the first unbind, and any later call throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class OpdSpinnerRecyclerItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OpdSpinnerRecyclerItemAdapter.ViewHolder target;

  @UiThread
  public OpdSpinnerRecyclerItemAdapter$ViewHolder_ViewBinding(
      OpdSpinnerRecyclerItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.spinnerText = Utils.findRequiredViewAsType(source, R.id.spinnerText, "field 'spinnerText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpdSpinnerRecyclerItemAdapter.ViewHolder target = this.target;
    // Null here means unbind already ran, so calling it twice fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerText = null;
  }
}
