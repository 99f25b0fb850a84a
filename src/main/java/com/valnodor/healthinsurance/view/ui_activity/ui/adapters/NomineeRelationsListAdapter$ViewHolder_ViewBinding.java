/*
 * Looks up the text view of a nominee relation row and stores it on the row holder. unbind hands
 * the field back as null and drops the holder, so unbind can run only once and a second call
 * throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class NomineeRelationsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NomineeRelationsListAdapter.ViewHolder target;

  @UiThread
  public NomineeRelationsListAdapter$ViewHolder_ViewBinding(NomineeRelationsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when the row layout has no view with this id or that view is not a TextView, and the
    // quoted field name goes into that error message.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NomineeRelationsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
