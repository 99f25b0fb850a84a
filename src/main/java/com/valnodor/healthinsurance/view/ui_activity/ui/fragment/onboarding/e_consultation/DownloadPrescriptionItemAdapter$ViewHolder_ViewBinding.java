/*
 * Connects a DownloadPrescriptionItemAdapter.ViewHolder to its row layout. The constructor looks
 * up the four row views by ID and stores them in the holder's fields, and unbind later sets those
 * fields back to null. Each lookup is required, so a missing view, or one of the wrong type, fails
 * at construction with the quoted field name in the message.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.e_consultation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class DownloadPrescriptionItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownloadPrescriptionItemAdapter.ViewHolder target;

  @UiThread
  public DownloadPrescriptionItemAdapter$ViewHolder_ViewBinding(
      DownloadPrescriptionItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgDownloadPrescription = Utils.findRequiredViewAsType(source, R.id.imgDownloadPrescription, "field 'imgDownloadPrescription'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tvMemberName, "field 'tvMemberName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadPrescriptionItemAdapter.ViewHolder target = this.target;
    // The target field doubles as the bound flag. A second unbind finds it null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDownloadPrescription = null;
    target.tvDate = null;
    target.tvMemberName = null;
    target.tvAge = null;
  }
}
