/*
 * Connects the fragment's annotated view fields and its two click handlers to views looked up in
 * the given root view, and undoes this in unbind. Every lookup is required, so construction fails
 * if the layout lacks any of these ids. Clicks pass through a debouncing listener before they
 * reach the fragment's methods.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class OpdMakePaymentFragment_ViewBinding implements Unbinder {
  private OpdMakePaymentFragment target;

  /**
   * The two click views are kept so that unbind can remove their listeners.
   */
  private View viewNavBack;

  private View viewMakePayment;

  @UiThread
  public OpdMakePaymentFragment_ViewBinding(final OpdMakePaymentFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ContentLoadingProgressBar.class);
    target.etEnterAmount = Utils.findRequiredViewAsType(source, R.id.etEnterAmount, "field 'etEnterAmount'", AppCompatEditText.class);
    target.rvOpdServices = Utils.findRequiredViewAsType(source, R.id.rvOpdServices, "field 'rvOpdServices'", RecyclerView.class);
    target.relativeServices = Utils.findRequiredViewAsType(source, R.id.relativeServices, "field 'relativeServices'", RelativeLayout.class);
    target.tvSelectedService = Utils.findRequiredViewAsType(source, R.id.tvSelectedService, "field 'tvSelectedService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMakePayment, "method 'makePaymentBtnPressed'");
    viewMakePayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makePaymentBtnPressed();
      }
    });
  }

  /**
   * May be called only once, because target is cleared first and a second call throws. Afterwards
   * the fragment holds no references to these views, and the click views have no listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    OpdMakePaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.progressBar = null;
    target.etEnterAmount = null;
    target.rvOpdServices = null;
    target.relativeServices = null;
    target.tvSelectedService = null;

    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewMakePayment.setOnClickListener(null);
    viewMakePayment = null;
  }
}
