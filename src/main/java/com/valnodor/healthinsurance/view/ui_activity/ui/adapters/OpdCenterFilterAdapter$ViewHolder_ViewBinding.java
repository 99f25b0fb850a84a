/*
 * Looks up the centre name text and the AppCompat checkbox of an OPD centre filter row and stores
 * them on the row holder. unbind sets both back to null and drops the holder, so a second unbind
 * throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class OpdCenterFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OpdCenterFilterAdapter.ViewHolder target;

  @UiThread
  public OpdCenterFilterAdapter$ViewHolder_ViewBinding(OpdCenterFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Either lookup throws when the row is created if its id is missing from the layout or the
    // view has another type, and the quoted field name goes into the error message.
    target.tvCenterName = Utils.findRequiredViewAsType(source, R.id.iopd_center_name, "field 'tvCenterName'", TextView.class);
    target.cbCenter = Utils.findRequiredViewAsType(source, R.id.icb_opd_center, "field 'cbCenter'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpdCenterFilterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenterName = null;
    target.cbCenter = null;
  }
}
