/*
 * Connects EClaimsFragment's annotated fields and click handlers to views in a layout. The
 * constructor looks up required views, assigns the toolbar title, list and home button, and
 * attaches debounced listeners that call goToHome and backBtnPressed. unbind reverses this by
 * clearing the fields and detaching the listeners, and it may run only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.eclaim;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class EClaimsFragment_ViewBinding implements Unbinder {
  private EClaimsFragment target;

  /**
   * Kept so that unbind can remove the listener; the fragment has no field for navBackBtn, so that
   * view is held only here.
   */
  private View btnHomeView;

  private View navBackBtnView;

  @UiThread
  public EClaimsFragment_ViewBinding(final EClaimsFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.eclaimsRv = Utils.findRequiredViewAsType(source, R.id.eclaimsRv, "field 'eclaimsRv'", RecyclerView.class);
    // One lookup serves both the field and the click handler; a missing view throws with a message
    // naming both uses.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnHome' and method 'goToHome'");
    target.btnHome = Utils.castView(view, R.id.btn_right, "field 'btnHome'", ImageButton.class);
    btnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackBtnView = view;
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
    EClaimsFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.eclaimsRv = null;
    target.btnHome = null;

    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
  }
}
