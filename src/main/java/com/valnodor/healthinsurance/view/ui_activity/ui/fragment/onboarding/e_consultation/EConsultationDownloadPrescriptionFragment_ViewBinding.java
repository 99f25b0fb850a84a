/*
 * Connects EConsultationDownloadPrescriptionFragment to its layout. The constructor fills the
 * toolbar title, member list and empty-state card fields by ID and wires the back button to
 * backBtnPressed; unbind reverses all of it. Each lookup is required, so a missing view fails at
 * construction with the quoted name in the message.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.e_consultation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class EConsultationDownloadPrescriptionFragment_ViewBinding implements Unbinder {
  private EConsultationDownloadPrescriptionFragment target;

  private View navBackBtnView;

  @UiThread
  public EConsultationDownloadPrescriptionFragment_ViewBinding(
      final EConsultationDownloadPrescriptionFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.rvMembers = Utils.findRequiredViewAsType(source, R.id.fsm_members_rv, "field 'rvMembers'", RecyclerView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.viewNoData, "field 'viewNoData'", CardView.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    // The view is kept so unbind can remove the listener. The debouncing listener drops a click
    // that arrives before the previous click's re-enable message has run.
    navBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EConsultationDownloadPrescriptionFragment target = this.target;
    // A second unbind throws. Nulling rvMembers and viewNoData here is what the fragment's null
    // checks in onResponse depend on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvMembers = null;
    target.viewNoData = null;

    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
  }
}
