/*
 * Connects the fragment's layout views to its fields and click handlers. The constructor looks up
 * each required view in the source view and casts it into the matching fragment field. It wires
 * the change-number and submit views to onClick, and the back button to backBtnPressed, through
 * debouncing listeners. unbind reverses this by clearing the fields and listeners, and it may run
 * only once per binding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.e_consultation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class GetVisitMobileNumFragment_ViewBinding implements Unbinder {
  private GetVisitMobileNumFragment target;

  /**
   * Click views are kept so unbind can detach their listeners.
   */
  private View changeMobileNumberView;

  private View submitView;

  private View navBackView;

  @UiThread
  public GetVisitMobileNumFragment_ViewBinding(final GetVisitMobileNumFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or of the
    // wrong type, so a layout mismatch shows up at bind time.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvChangeMobileNumber, "field 'tvChangeMobileNumber' and method 'onClick'");
    target.tvChangeMobileNumber = Utils.castView(view, R.id.tvChangeMobileNumber, "field 'tvChangeMobileNumber'", TextView.class);
    changeMobileNumberView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its reset runs on the main
    // thread, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.edMobileNumber = Utils.findRequiredViewAsType(source, R.id.edMobleNumber, "field 'edMobileNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSummit' and method 'onClick'");
    target.btnSummit = Utils.castView(view, R.id.btnSubmit, "field 'btnSummit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.chckbox, "field 'checkBox'", AppCompatCheckBox.class);
    // The back button is bound only for its click; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetVisitMobileNumFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvChangeMobileNumber = null;
    target.edMobileNumber = null;
    target.btnSummit = null;
    target.checkBox = null;

    // Removing the listeners stops a click after unbind from reaching the released fragment.
    changeMobileNumberView.setOnClickListener(null);
    changeMobileNumberView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
  }
}
