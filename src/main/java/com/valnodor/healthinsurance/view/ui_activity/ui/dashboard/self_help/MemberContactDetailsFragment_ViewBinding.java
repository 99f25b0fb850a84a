/*
 * Connects MemberContactDetailsFragment to its layout. The constructor looks up three required
 * views by id, stores them in the fragment's fields, and wires the back button to backBtnPressed
 * through a debouncing click listener. unbind clears those fields and the listener, and may be
 * called only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class MemberContactDetailsFragment_ViewBinding implements Unbinder {
  private MemberContactDetailsFragment target;

  private View navBackBtnView;

  @UiThread
  public MemberContactDetailsFragment_ViewBinding(final MemberContactDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field or method name if the view is missing or has another
    // type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.modifyDetailSection = Utils.findRequiredViewAsType(source, R.id.modify_detail_section, "field 'modifyDetailSection'", LinearLayout.class);
    target.rvMemberList = Utils.findRequiredViewAsType(source, R.id.rvMemberList, "field 'rvMemberList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    // Kept so that unbind can detach the listener.
    navBackBtnView = view;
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
    MemberContactDetailsFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.modifyDetailSection = null;
    target.rvMemberList = null;

    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
  }
}
