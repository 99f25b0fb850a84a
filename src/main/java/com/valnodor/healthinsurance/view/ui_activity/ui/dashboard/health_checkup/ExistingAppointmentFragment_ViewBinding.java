/*
 * Connects an ExistingAppointmentFragment to the views under a given root view and sends taps on
 * five of those views to methods on the fragment. The constructor looks up each required id in
 * source, casts the view to the declared widget type and stores it on the fragment. It also keeps
 * each clickable view in a private field of its own. unbind undoes this once: it nulls the
 * fragment's view fields and removes every listener, and a second call throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.WrapContentHeightViewPager;

public class ExistingAppointmentFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ExistingAppointmentFragment target;

  /**
   * The clickable views are held apart from the fragment fields so unbind can still remove their
   * listeners after it has cleared the fragment's references.
   */
  private View viewSpinner;

  private View viewPrevious;

  private View viewNext;

  private View viewDownload;

  private View viewBack;

  /**
   * This runs on the UI thread, and source must contain every id used below. Each required lookup
   * throws instead of leaving a field null, and the message names the field or method that needed
   * the view.
   */
  @UiThread
  public ExistingAppointmentFragment_ViewBinding(final ExistingAppointmentFragment target,
      View source) {
    this.target = target;

    // A scratch reference reused for each view that is both stored and clicked: it is looked up
    // once, cast into the fragment field, remembered, and then given a listener.
    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvButtonHint = Utils.findRequiredViewAsType(source, R.id.fea_completed_button_hint, "field 'tvButtonHint'", TextView.class);
    target.appointmentDetailsPager = Utils.findRequiredViewAsType(source, R.id.fea_appointment_details, "field 'appointmentDetailsPager'", WrapContentHeightViewPager.class);
    target.rvAppointmentStatus = Utils.findRequiredViewAsType(source, R.id.rvAppointmentStatus, "field 'rvAppointmentStatus'", RecyclerView.class);
    target.tvSelectedNetwork = Utils.findRequiredViewAsType(source, R.id.tvSelectedNetwork, "field 'tvSelectedNetwork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fea_appointment_spinner, "field 'relativeSpinner' and method 'showSpinnerRv'");
    target.relativeSpinner = Utils.castView(view, R.id.fea_appointment_spinner, "field 'relativeSpinner'", RelativeLayout.class);
    viewSpinner = view;
    // The debounced listener drops a second tap that arrives before the main thread has handled
    // the first, so a quick double tap calls showSpinnerRv only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSpinnerRv();
      }
    });
    target.linearAppDetails = Utils.findRequiredViewAsType(source, R.id.fea_linear_app_details, "field 'linearAppDetails'", LinearLayout.class);
    target.tvNoAppointmentFount = Utils.findRequiredViewAsType(source, R.id.fabcs_no_appointments_found, "field 'tvNoAppointmentFount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'tvPrevious' and method 'onPrevious'");
    target.tvPrevious = Utils.castView(view, R.id.btn_previous, "field 'tvPrevious'", TextView.class);
    viewPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrevious();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'tvNNext' and method 'onNext'");
    target.tvNNext = Utils.castView(view, R.id.btn_next, "field 'tvNNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.fea_download_btn, "field 'fea_download_btn' and method 'downloadBtnPressed'");
    target.fea_download_btn = Utils.castView(view, R.id.fea_download_btn, "field 'fea_download_btn'", Button.class);
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloadBtnPressed();
      }
    });
    // The back button is only a click target and is not stored on the fragment, so viewBack is the
    // only reference that lets unbind reach it.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewBack = view;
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
    ExistingAppointmentFragment target = this.target;
    // The check comes before any clearing, so a second unbind fails loudly instead of calling
    // setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field assigned in the constructor is nulled, so the fragment keeps no views
    // from this layout after unbinding.
    target.tvToolbarTitle = null;
    target.tvButtonHint = null;
    target.appointmentDetailsPager = null;
    target.rvAppointmentStatus = null;
    target.tvSelectedNetwork = null;
    target.relativeSpinner = null;
    target.linearAppDetails = null;
    target.tvNoAppointmentFount = null;
    target.tvPrevious = null;
    target.tvNNext = null;
    target.fea_download_btn = null;

    // Each anonymous listener captures the fragment. Removing the listeners breaks the link from
    // these views back to the fragment.
    viewSpinner.setOnClickListener(null);
    viewSpinner = null;
    viewPrevious.setOnClickListener(null);
    viewPrevious = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
