/*
 * Connects OpdMakePaymentDetailsFragment to its layout. The constructor finds the toolbar title,
 * progress bar, payment text and details list by id and stores them in the fragment's fields. It
 * then attaches debouncing click listeners that call backBtnPressed and onClickbtnOk. unbind may
 * run once; it nulls those fields and detaches both listeners.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class OpdMakePaymentDetailsFragment_ViewBinding implements Unbinder {
  private OpdMakePaymentDetailsFragment target;

  private View navBackBtnView;

  private View btnOkView;

  @UiThread
  public OpdMakePaymentDetailsFragment_ViewBinding(
      final OpdMakePaymentDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so layout
    // mismatches fail at bind time.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ContentLoadingProgressBar.class);
    target.tvPaymentText = Utils.findRequiredViewAsType(source, R.id.tvPaymentText, "field 'tvPaymentText'", TextView.class);
    target.rvPaymentDetails = Utils.findRequiredViewAsType(source, R.id.rvPaymentDetails, "field 'rvPaymentDetails'", RecyclerView.class);
    // The back and OK views are kept only in this class, not in the fragment, so that unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onClickbtnOk'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickbtnOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpdMakePaymentDetailsFragment target = this.target;
    // A null target means unbind has already run; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.progressBar = null;
    target.tvPaymentText = null;
    target.rvPaymentDetails = null;

    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
