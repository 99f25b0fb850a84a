/*
 * Connects the fragment's annotated views and its add-member click handler, then disconnects them
 * in unbind. The constructor looks up the three fields in the source view and makes the
 * ll_add_member view call onAddMemberClicked. unbind clears those fields and the click listener,
 * and it may be called only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class TravelAddMemberSelfPreLoginFragment_ViewBinding implements Unbinder {

  private TravelAddMemberSelfPreLoginFragment target;

  private View addMemberView;

  @UiThread
  public TravelAddMemberSelfPreLoginFragment_ViewBinding(final TravelAddMemberSelfPreLoginFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has another type, and names the field in
    // the message.
    target.rrGroup = Utils.findRequiredViewAsType(source, R.id.rr_group, "field 'rrGroup'", RelativeLayout.class);
    target.dummyOuterLayout = Utils.findRequiredViewAsType(source, R.id.dummy_outer_layout, "field 'dummyOuterLayout'", LinearLayout.class);
    target.rvMemberListSelf = Utils.findRequiredViewAsType(source, R.id.rvMemberList, "field 'rvMemberListSelf'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_member, "method 'onAddMemberClicked'");
    addMemberView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // double tap does not run onAddMemberClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddMemberClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelAddMemberSelfPreLoginFragment target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rrGroup = null;
    target.dummyOuterLayout = null;
    target.rvMemberListSelf = null;

    // Removing the listener drops the view's reference to the fragment through the click handler.
    addMemberView.setOnClickListener(null);
    addMemberView = null;
  }
}
