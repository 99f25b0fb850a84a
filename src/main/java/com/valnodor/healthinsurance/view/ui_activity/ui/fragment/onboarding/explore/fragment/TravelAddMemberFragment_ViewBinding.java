/*
 * Binds TravelAddMemberFragment to its layout by filling its toolbar title, add-member row, group
 * layout, outer layout, member list and overlay fields, and by wiring three click handlers. Unlike
 * the introduction screen, each view calls its own no-argument method: add member, back, or
 * proceed to quote. References to the clickable views are held here so unbind can remove their
 * listeners after clearing the fragment's fields.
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

public class TravelAddMemberFragment_ViewBinding implements Unbinder {
  private TravelAddMemberFragment target;

  private View llAddMemberView;

  private View navBackBtnView;

  private View btnNextView;

  @UiThread
  public TravelAddMemberFragment_ViewBinding(final TravelAddMemberFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast to
    // LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.ll_add_member, "field 'llAddMember' and method 'onAddMemberClicked'");
    target.llAddMember = Utils.castView(view, R.id.ll_add_member, "field 'llAddMember'", LinearLayout.class);
    llAddMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed, because the target method takes no arguments.
        target.onAddMemberClicked();
      }
    });
    target.rrGroup = Utils.findRequiredViewAsType(source, R.id.rr_group, "field 'rrGroup'", RelativeLayout.class);
    target.dummyOuterLayout = Utils.findRequiredViewAsType(source, R.id.dummy_outer_layout, "field 'dummyOuterLayout'", LinearLayout.class);
    target.rvMemberListSelf = Utils.findRequiredViewAsType(source, R.id.rvMemberList, "field 'rvMemberListSelf'", RecyclerView.class);
    // The overlay is kept as a plain View, so no type cast is done.
    target.translucentView = Utils.findRequiredView(source, R.id.transparentView, "field 'translucentView'");
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onProceedToQuoteClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onProceedToQuoteClicked();
      }
    });
  }

  /**
   * Clears the six fragment fields and the three listeners; a second call throws because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TravelAddMemberFragment target = this.target;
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
