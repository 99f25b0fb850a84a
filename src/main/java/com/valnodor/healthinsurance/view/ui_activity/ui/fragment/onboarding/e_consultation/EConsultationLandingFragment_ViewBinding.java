/*
 * Connects EConsultationLandingFragment to its layout. The constructor fills tvToolbarTitle and
 * wires four required views to click handlers: the back button to backBtnPressed, and the
 * parent_id1, parent_id4 and parent_id5 tiles to the tele-consultation, download-prescription and
 * FAQ handlers. Each view is kept in a field so unbind can detach its listener, and unbind also
 * nulls the title field.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.e_consultation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class EConsultationLandingFragment_ViewBinding implements Unbinder {
  private EConsultationLandingFragment target;

  private View navBackBtnView;

  private View teleConsultationView;

  private View downloadPrescriptionView;

  private View faqView;

  @UiThread
  public EConsultationLandingFragment_ViewBinding(final EConsultationLandingFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackBtnView = view;
    // Debouncing listeners share one enabled flag, so a click on any wired view is dropped if it
    // arrives before the previous click's re-enable message has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.parent_id1, "method 'onTeleConsultationClicked'");
    teleConsultationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTeleConsultationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.parent_id4, "method 'onDownloadPrescriptionClicked'");
    downloadPrescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadPrescriptionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.parent_id5, "method 'onFAQClicked'");
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFAQClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EConsultationLandingFragment target = this.target;
    // A second unbind throws; the target field also records whether the bindings are still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;

    // Removing the listeners stops a late click from reaching a fragment whose bound fields are
    // already cleared.
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
    teleConsultationView.setOnClickListener(null);
    teleConsultationView = null;
    downloadPrescriptionView.setOnClickListener(null);
    downloadPrescriptionView = null;
    faqView.setOnClickListener(null);
    faqView = null;
  }
}
