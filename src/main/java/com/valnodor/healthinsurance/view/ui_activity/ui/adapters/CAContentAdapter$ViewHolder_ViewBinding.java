/*
 * Fills the description, question and card container fields of CAContentAdapter.ViewHolder from
 * its item layout, and clears them again on unbind. Each lookup throws if the id is missing or the
 * view has another type, and the quoted field name appears in the message.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class CAContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CAContentAdapter.ViewHolder target;

  @UiThread
  public CAContentAdapter$ViewHolder_ViewBinding(CAContentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.ica_description, "field 'tvDescription'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.ica_question, "field 'tvQuestion'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.ism_item, "field 'item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and the field nulled before the views are cleared, so a second unbind
    // call fails the check and throws.
    CAContentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;
    target.tvQuestion = null;
    target.item = null;
  }
}
