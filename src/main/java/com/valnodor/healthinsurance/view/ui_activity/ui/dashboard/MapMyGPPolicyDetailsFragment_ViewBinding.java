/*
 * Connects MapMyGPPolicyDetailsFragment to its layout. The constructor assigns the toolbar title
 * and the email and mobile inputs to the fragment, and routes debounced clicks on the back and
 * submit views to backBtnPressed and onSubmitClick. unbind undoes all of it and may run only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class MapMyGPPolicyDetailsFragment_ViewBinding implements Unbinder {
  private MapMyGPPolicyDetailsFragment target;

  /**
   * Both click views are held only so that unbind can detach their listeners.
   */
  private View backButtonView;

  private View submitButtonView;

  @UiThread
  public MapMyGPPolicyDetailsFragment_ViewBinding(final MapMyGPPolicyDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // so a layout mismatch surfaces here rather than as a null later on.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", AppCompatEditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.fmmp_submit, "method 'onSubmitClick'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapMyGPPolicyDetailsFragment target = this.target;
    // target also serves as the bound flag: null means unbind has already run, and a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.etEmail = null;
    target.etMobile = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
