/*
 * Binds SelectMembersFragment's toolbar title, member list and submit button by id with Butter
 * Knife. It wires the submit and back buttons to setBtnSubmit and backBtnPressed. unbind may run
 * once; it nulls the fragment's view fields and detaches both click listeners.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.buyhealthcheckup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class SelectMembersFragment_ViewBinding implements Unbinder {
  private SelectMembersFragment target;

  private View viewSubmit;

  /**
   * The back button has no field in the fragment; this reference exists only to remove its
   * listener in unbind.
   */
  private View viewBackButton;

  @UiThread
  public SelectMembersFragment_ViewBinding(final SelectMembersFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.rvMembers = Utils.findRequiredViewAsType(source, R.id.fsm_members_rv, "field 'rvMembers'", RecyclerView.class);
    // One lookup serves both the btnSubmit field and its click handler, so the view is cast to
    // Button and also kept in viewSubmit for unbind.
    view = Utils.findRequiredView(source, R.id.fsm_submit, "field 'btnSubmit' and method 'setBtnSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.fsm_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtnSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewBackButton = view;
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
    SelectMembersFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvMembers = null;
    target.btnSubmit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
