/*
 * Links ClaimUploadDocumentPopUpAdapter.ViewHolder to the tv_number and tv_value TextViews of its
 * row. It sets both fields in the constructor and nulls them in unbind. Each lookup throws if its
 * id is absent from the row or the view is not a TextView.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class ClaimUploadDocumentPopUpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClaimUploadDocumentPopUpAdapter.ViewHolder target;

  @UiThread
  public ClaimUploadDocumentPopUpAdapter$ViewHolder_ViewBinding(
      ClaimUploadDocumentPopUpAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimUploadDocumentPopUpAdapter.ViewHolder target = this.target;
    // Guards against a second unbind. The holder reference is dropped before its fields are
    // cleared, so a repeated call is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvValue = null;
  }
}
