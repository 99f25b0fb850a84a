/*
 * Binds the views of one OpdServicesAdapter.ViewHolder and later releases them. The constructor
 * looks up each required id inside the given root view, casts it to its widget type and stores it
 * in the matching holder field. unbind undoes exactly those assignments, so the two lists must
 * stay in step with each other and with the holder's @BindView fields. The holder is kept only
 * until unbind, and a second unbind fails instead of passing silently.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class OpdServicesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null once unbind has run, which is how a repeated unbind is detected.
   */
  private OpdServicesAdapter.ViewHolder target;

  @UiThread
  public OpdServicesAdapter$ViewHolder_ViewBinding(OpdServicesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.iosnb_top_view = Utils.findRequiredViewAsType(source, R.id.iosnb_top_view, "field 'iosnb_top_view'", LinearLayout.class);
    target.iosnb_child_view = Utils.findRequiredViewAsType(source, R.id.iosnb_child_view, "field 'iosnb_child_view'", LinearLayout.class);
    target.llVisit = Utils.findRequiredViewAsType(source, R.id.ll_visit, "field 'llVisit'", LinearLayout.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.iosnb_view = Utils.findRequiredViewAsType(source, R.id.iosnb_view, "field 'iosnb_view'", ImageView.class);
    // Field names and ids differ here (tvServiceName is iotp_title, tvVisits is iosb_visits), so
    // match on the id when editing.
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.iotp_title, "field 'tvServiceName'", TextView.class);
    target.tvVisits = Utils.findRequiredViewAsType(source, R.id.iosb_visits, "field 'tvVisits'", TextView.class);
    target.tvTotalVIsit = Utils.findRequiredViewAsType(source, R.id.iosb_total_visit_tv, "field 'tvTotalVIsit'", TextView.class);
    target.tvAvailableVIsit = Utils.findRequiredViewAsType(source, R.id.iosb_available_visit_tv, "field 'tvAvailableVIsit'", TextView.class);
    target.tvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.iosb_available_balance_tv, "field 'tvAvailableBalance'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.iosb_total_amount_tv, "field 'tvTotalAmount'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.iosb_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpdServicesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the holder is detached even though the fields are
    // only reset afterwards.
    this.target = null;

    target.iosnb_top_view = null;
    target.iosnb_child_view = null;
    target.llVisit = null;
    target.llAmount = null;
    target.llMore = null;
    target.iosnb_view = null;
    target.tvServiceName = null;
    target.tvVisits = null;
    target.tvTotalVIsit = null;
    target.tvAvailableVIsit = null;
    target.tvAvailableBalance = null;
    target.tvTotalAmount = null;
    target.tvAmount = null;
  }
}
