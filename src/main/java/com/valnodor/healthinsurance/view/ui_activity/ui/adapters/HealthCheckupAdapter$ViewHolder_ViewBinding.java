/*
 * Binds the five views of a health-checkup plan holder from its row view and clears them on
 * unbind. Ids and field names differ here; for example, ihc_buy_now_button feeds btnBuyNow, so a
 * renamed layout id must be matched in both places. A missing id or a wrong view type throws
 * during construction. unbind can run once and throws if repeated.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class HealthCheckupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthCheckupAdapter.ViewHolder target;

  @UiThread
  public HealthCheckupAdapter$ViewHolder_ViewBinding(HealthCheckupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.ihc_package_name, "field 'tvPackageName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.ihc_package_description, "field 'tvDescription'", TextView.class);
    target.ihc_package_for = Utils.findRequiredViewAsType(source, R.id.ihc_package_for, "field 'ihc_package_for'", TextView.class);
    target.btnBuyNow = Utils.findRequiredViewAsType(source, R.id.ihc_buy_now_button, "field 'btnBuyNow'", Button.class);
    // btnDownloadDetails is looked up as a TextView, not a Button, so the view behind this id only
    // has to be a TextView.
    target.btnDownloadDetails = Utils.findRequiredViewAsType(source, R.id.ihc_download_details_button, "field 'btnDownloadDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthCheckupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPackageName = null;
    target.tvDescription = null;
    target.ihc_package_for = null;
    target.btnBuyNow = null;
    target.btnDownloadDetails = null;
  }
}
