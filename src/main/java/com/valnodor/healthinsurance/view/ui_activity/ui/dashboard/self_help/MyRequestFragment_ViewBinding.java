/*
 * Connects MyRequestFragment's title and case id fields and its Next and back click handlers to
 * the inflated layout, and disconnects them again. The constructor finds each view by id, assigns
 * the two fields, and puts debouncing listeners on the buttons that call nextBtnPressed and
 * backBtnPressed. unbind clears the fields and listeners and may run only once; a second call
 * throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class MyRequestFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MyRequestFragment target;

  /**
   * Kept only so unbind can remove this button's listener.
   */
  private View nextButtonView;

  private View backButtonView;

  @UiThread
  public MyRequestFragment_ViewBinding(final MyRequestFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has a different type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.etCaseID = Utils.findRequiredViewAsType(source, R.id.fmrn_edittext_case_id, "field 'etCaseID'", AppCompatAutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.fmrn_btn_next, "method 'nextBtnPressed'");
    nextButtonView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not start two case
    // status requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.nextBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRequestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later call fails the check above.
    this.target = null;

    target.tvToolbarTitle = null;
    target.etCaseID = null;

    // Removing the listeners stops the buttons from holding references that reach the fragment.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
