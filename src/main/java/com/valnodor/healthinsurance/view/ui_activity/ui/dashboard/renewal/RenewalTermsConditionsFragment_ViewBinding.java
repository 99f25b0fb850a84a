/*
 * Connects RenewalTermsConditionsFragment to its inflated layout. The constructor looks up four
 * checkboxes, five text views and the submit button by id and stores them in the fragment's
 * fields. It then attaches debounced click listeners that send taps on the submit view to
 * onClickProceedToPay and taps on the back view to backBtnPressed. unbind reverses all of this by
 * clearing the fields and both listeners, and it can succeed only once because it nulls target on
 * the first call.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class RenewalTermsConditionsFragment_ViewBinding implements Unbinder {
  private RenewalTermsConditionsFragment target;

  /**
   * Kept so that unbind can detach the submit listener; the fragment's llSubmit holds the same
   * view cast to Button.
   */
  private View llSubmitView;

  private View navBackBtnView;

  @UiThread
  public RenewalTermsConditionsFragment_ViewBinding(final RenewalTermsConditionsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source lacks the id or the view is not of the given class,
    // so the layout must contain every one of these ids with matching types.
    target.cbTerms = Utils.findRequiredViewAsType(source, R.id.cb_terms, "field 'cbTerms'", AppCompatCheckBox.class);
    target.cbAlerts = Utils.findRequiredViewAsType(source, R.id.cb_alerts, "field 'cbAlerts'", AppCompatCheckBox.class);
    target.cbInstructions = Utils.findRequiredViewAsType(source, R.id.cb_instructions, "field 'cbInstructions'", AppCompatCheckBox.class);
    target.cbJoin = Utils.findRequiredViewAsType(source, R.id.cb_join, "field 'cbJoin'", AppCompatCheckBox.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'tvAlert'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    target.tvInstructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tvInstructions'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // The submit view is looked up once: the plain View gets the listener and its Button cast
    // fills the field.
    view = Utils.findRequiredView(source, R.id.ll_submit, "field 'llSubmit' and method 'onClickProceedToPay'");
    target.llSubmit = Utils.castView(view, R.id.ll_submit, "field 'llSubmit'", Button.class);
    llSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProceedToPay();
      }
    });
    // The back button has no field in the fragment, so only the View is kept here, for removing
    // its listener later.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalTermsConditionsFragment target = this.target;
    // A second unbind call fails here rather than working on references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbTerms = null;
    target.cbAlerts = null;
    target.cbInstructions = null;
    target.cbJoin = null;
    target.tvTerms = null;
    target.tvAlert = null;
    target.tvJoin = null;
    target.tvInstructions = null;
    target.tvToolbarTitle = null;
    target.llSubmit = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // classes that capture target.
    llSubmitView.setOnClickListener(null);
    llSubmitView = null;
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
  }
}
