/*
 * Binds TravelStudentMemberSelectionFragment's views to its fields with ButterKnife and sends
 * clicks on three views to onAddMemberClicked, backBtnPressed and onProceedToQuoteClicked
 * respectively. Lookups throw if the layout lacks an id or a view has the wrong type. unbind
 * detaches the listeners and clears the fields, and may run only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class TravelStudentMemberSelectionFragment_ViewBinding implements Unbinder {
  private TravelStudentMemberSelectionFragment target;

  private View navBackBtnView;

  private View llAddMemberView;

  private View btnNextView;

  @UiThread
  public TravelStudentMemberSelectionFragment_ViewBinding(
      final TravelStudentMemberSelectionFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // ll_add_member is both stored as llAddMember and made clickable; its handler takes no view
    // argument, because each clickable view here calls its own method.
    view = Utils.findRequiredView(source, R.id.ll_add_member, "field 'llAddMember' and method 'onAddMemberClicked'");
    target.llAddMember = Utils.castView(view, R.id.ll_add_member, "field 'llAddMember'", LinearLayout.class);
    llAddMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddMemberClicked();
      }
    });
    target.rrGroup = Utils.findRequiredViewAsType(source, R.id.rr_group, "field 'rrGroup'", RelativeLayout.class);
    target.dummyOuterLayout = Utils.findRequiredViewAsType(source, R.id.dummy_outer_layout, "field 'dummyOuterLayout'", LinearLayout.class);
    // Field names differ from ids here: rvMemberListSelf holds R.id.rvMemberList and
    // translucentView holds R.id.transparentView.
    target.rvMemberListSelf = Utils.findRequiredViewAsType(source, R.id.rvMemberList, "field 'rvMemberListSelf'", RecyclerView.class);
    target.translucentView = Utils.findRequiredView(source, R.id.transparentView, "field 'translucentView'");
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onProceedToQuoteClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProceedToQuoteClicked();
      }
    });
  }

  /**
   * target is nulled first, so a second unbind throws; fragment fields are cleared before the
   * three listeners are detached and their references dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    TravelStudentMemberSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.llAddMember = null;
    target.rrGroup = null;
    target.dummyOuterLayout = null;
    target.rvMemberListSelf = null;
    target.translucentView = null;

    llAddMemberView.setOnClickListener(null);
    llAddMemberView = null;
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
