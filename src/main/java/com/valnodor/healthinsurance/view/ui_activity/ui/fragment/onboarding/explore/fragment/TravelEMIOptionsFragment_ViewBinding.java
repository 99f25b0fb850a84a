/*
 * Wires the TravelEMIOptionsFragment layout to the fragment's fields and sends clicks on three
 * views to its onViewClicked method. The constructor looks up each view in the given root and
 * fails at once if one is missing or has the wrong type. It also keeps its own references to the
 * clickable views. unbind later clears the fragment's fields and removes those listeners, and it
 * may run only once per binding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class TravelEMIOptionsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private TravelEMIOptionsFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so unbind can detach
   * their listeners; btnNext has no field on the fragment at all.
   */
  private View viewTransparentView;

  private View viewNavBackBtn;

  private View viewBtnNext;

  @UiThread
  public TravelEMIOptionsFragment_ViewBinding(final TravelEMIOptionsFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tvTerms, "field 'tvTerms'", TextView.class);
    target.spinnerBankName = Utils.findRequiredViewAsType(source, R.id.spinnerBankName, "field 'spinnerBankName'", Spinner.class);
    target.rvEMIList = Utils.findRequiredViewAsType(source, R.id.rvEMIList, "field 'rvEMIList'", RecyclerView.class);
    // The transparent overlay is stored on the fragment and also made clickable. All three
    // listeners pass the clicked view to one handler, which must tell them apart by that view.
    view = Utils.findRequiredView(source, R.id.transparentView, "field 'transparentView' and method 'onViewClicked'");
    target.transparentView = view;
    viewTransparentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.navBackBtn, "field 'navBackBtn' and method 'onViewClicked'");
    target.navBackBtn = Utils.castView(view, R.id.navBackBtn, "field 'navBackBtn'", ImageView.class);
    viewNavBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // btnNext is looked up only for its click; the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelEMIOptionsFragment target = this.target;
    // A second call to unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvTerms = null;
    target.spinnerBankName = null;
    target.rvEMIList = null;
    target.transparentView = null;
    target.navBackBtn = null;

    // Removing the listeners means these views no longer reach the fragment through the anonymous
    // listener objects.
    viewTransparentView.setOnClickListener(null);
    viewTransparentView = null;
    viewNavBackBtn.setOnClickListener(null);
    viewNavBackBtn = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
