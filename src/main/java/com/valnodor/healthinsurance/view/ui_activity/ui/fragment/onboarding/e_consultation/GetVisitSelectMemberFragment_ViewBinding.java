/*
 * Binds the fragment's toolbar title and member list fields to views in its layout and links the
 * back and contact buttons to backBtnPressed and apiCall. unbind reverses all of this once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.e_consultation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class GetVisitSelectMemberFragment_ViewBinding implements Unbinder {
  private GetVisitSelectMemberFragment target;

  private View navBackBtnView;

  private View contactButtonView;

  @UiThread
  public GetVisitSelectMemberFragment_ViewBinding(final GetVisitSelectMemberFragment target,
      View source) {
    this.target = target;

    View view;
    // A view that is missing or has the wrong type makes this lookup throw, naming the field in
    // its message.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.fsm_members_rv = Utils.findRequiredViewAsType(source, R.id.fsm_members_rv, "field 'fsm_members_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnContact2, "method 'apiCall'");
    contactButtonView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap on the contact button triggers apiCall once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.apiCall();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetVisitSelectMemberFragment target = this.target;
    // Because target is cleared first, a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.fsm_members_rv = null;

    // Removing the listeners drops their references to the fragment.
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
    contactButtonView.setOnClickListener(null);
    contactButtonView = null;
  }
}
