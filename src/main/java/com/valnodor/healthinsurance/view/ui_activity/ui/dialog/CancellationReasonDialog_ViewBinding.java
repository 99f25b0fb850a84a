/*
 * Looks up each view the dialog declares by id and stores it in the dialog's fields. It sends
 * clicks on the yes and no boxes, the OK text, the close icon and the spinner row to the dialog's
 * handlers through debouncing listeners. All wiring happens in the constructor against the
 * inflated layout. unbind reverses it by nulling the dialog's fields and detaching the listeners,
 * and it may run once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class CancellationReasonDialog_ViewBinding implements Unbinder {
  private CancellationReasonDialog target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View cbYesView;

  private View cbNoView;

  private View okBtnTextView;

  private View ivCloseView;

  /**
   * The rl_intimationSpinner row has no field in the dialog, so this reference alone holds it for
   * unbind.
   */
  private View spinnerView;

  /**
   * findRequiredView throws if an id is missing from the layout, and the quoted text names the
   * field and method in that error. DebouncingOnClickListener drops a tap that arrives before the
   * previous one has been handled.
   */
  @UiThread
  public CancellationReasonDialog_ViewBinding(CancellationReasonDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cb_yes, "field 'cbYes' and method 'onCbYesClicked'");
    // castView fails with the quoted field name if the view is not an AppCompatCheckBox.
    target.cbYes = Utils.castView(view, R.id.cb_yes, "field 'cbYes'", AppCompatCheckBox.class);
    cbYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCbYesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_no, "field 'cbNo' and method 'onCbNoClicked'");
    target.cbNo = Utils.castView(view, R.id.cb_no, "field 'cbNo'", AppCompatCheckBox.class);
    cbNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCbNoClicked();
      }
    });
    // Views without click handlers are found and cast in one call.
    target.tvSelectedReason = Utils.findRequiredViewAsType(source, R.id.tv_selected_reason, "field 'tvSelectedReason'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.rvReasonsList = Utils.findRequiredViewAsType(source, R.id.rv_reason_list, "field 'rvReasonsList'", RecyclerView.class);
    target.etUserReason = Utils.findRequiredViewAsType(source, R.id.et_user_reason, "field 'etUserReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ok_btn_text, "field 'okBtnText' and method 'onOkBtnTextClicked'");
    target.okBtnText = Utils.castView(view, R.id.ok_btn_text, "field 'okBtnText'", TextView.class);
    okBtnTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkBtnTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onIvCloseClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCloseClicked();
      }
    });
    target.spinnerContainer = Utils.findRequiredViewAsType(source, R.id.spinner_container, "field 'spinnerContainer'", ConstraintLayout.class);
    target.tvTopMessage = Utils.findRequiredViewAsType(source, R.id.tv_top_message, "field 'tvTopMessage'", TextView.class);
    // The row is bound only for its click; nothing is stored in the dialog.
    view = Utils.findRequiredView(source, R.id.rl_intimationSpinner, "method 'onSpinnerClickedClicked'");
    spinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpinnerClickedClicked();
      }
    });
  }

  /**
   * A second call throws. The target is copied to a local before this.target is nulled so its
   * fields can still be cleared, and detaching the listeners drops the anonymous handlers' hold on
   * the dialog.
   */
  @Override
  @CallSuper
  public void unbind() {
    CancellationReasonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbYes = null;
    target.cbNo = null;
    target.tvSelectedReason = null;
    target.ivArrow = null;
    target.rvReasonsList = null;
    target.etUserReason = null;
    target.okBtnText = null;
    target.ivClose = null;
    target.spinnerContainer = null;
    target.tvTopMessage = null;

    cbYesView.setOnClickListener(null);
    cbYesView = null;
    cbNoView.setOnClickListener(null);
    cbNoView = null;
    okBtnTextView.setOnClickListener(null);
    okBtnTextView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    spinnerView.setOnClickListener(null);
    spinnerView = null;
  }
}
