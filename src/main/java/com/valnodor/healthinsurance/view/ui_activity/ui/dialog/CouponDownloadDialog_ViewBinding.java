/*
 * Connects CouponDownloadDialog to its inflated layout. It finds the yes and no buttons, stores
 * them in the dialog's fields, and sends clicks on them and on the close icon to the matching
 * handler methods. Each listener is a DebouncingOnClickListener, so taps in quick succession
 * produce one call. unbind undoes all of this and may run only once per binding; a second call
 * throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class CouponDownloadDialog_ViewBinding implements Unbinder {
  private CouponDownloadDialog target;

  private View yesView;

  private View noView;

  private View closeView;

  @UiThread
  public CouponDownloadDialog_ViewBinding(CouponDownloadDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description names the field
    // and method that needed the view.
    view = Utils.findRequiredView(source, R.id.claim_success_btn_yes, "field 'mBtnYes' and method 'onYesClicked'");
    target.mBtnYes = Utils.castView(view, R.id.claim_success_btn_yes, "field 'mBtnYes'", Button.class);
    // Kept so unbind can detach this view's click listener later.
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.claim_success_btn_no, "field 'mBtnNo' and method 'onNoClicked'");
    target.mBtnNo = Utils.castView(view, R.id.claim_success_btn_no, "field 'mBtnNo'", Button.class);
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoClicked();
      }
    });
    // The close icon has a click handler but no field on the dialog, so it is found but never
    // cast.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onCloseClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and nulls the field first, so a repeated unbind fails the null
    // check.
    CouponDownloadDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the dialog's view fields and the stored views drops the references to the layout
    // after unbinding.
    target.mBtnYes = null;
    target.mBtnNo = null;

    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
