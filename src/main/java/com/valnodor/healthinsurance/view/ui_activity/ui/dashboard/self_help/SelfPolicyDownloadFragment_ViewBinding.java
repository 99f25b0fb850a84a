/*
 * Binds views from the policy download layout into the fragment's fields and connects three click
 * targets to its handler methods. The constructor runs once per view. unbind clears every field it
 * set and detaches the listeners. The three clickable views are kept in fields only so that unbind
 * can reach them. A second unbind call throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class SelfPolicyDownloadFragment_ViewBinding implements Unbinder {
  /**
   * This reference stays set until unbind. A null value means the bindings are already cleared.
   */
  private SelfPolicyDownloadFragment target;

  /**
   * The clickable reason row is a different id from the fshp_reason_sec_main layout bound to
   * reasonSec. It gets a listener but no field.
   */
  private View viewReasonSec;

  private View viewBtnDownload;

  private View viewNavBack;

  @UiThread
  public SelfPolicyDownloadFragment_ViewBinding(SelfPolicyDownloadFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // description appears in that error.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvPolicyNumber = Utils.findRequiredViewAsType(source, R.id.fshp_policy_number, "field 'tvPolicyNumber'", TextView.class);
    target.rvInsuredMembers = Utils.findRequiredViewAsType(source, R.id.fshp_insured_members_rv, "field 'rvInsuredMembers'", RecyclerView.class);
    target.reasonSec = Utils.findRequiredViewAsType(source, R.id.fshp_reason_sec_main, "field 'reasonSec'", LinearLayout.class);
    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tvReasonTitle, "field 'tvReasonTitle'", TextView.class);
    target.tvSelectedRequest = Utils.findRequiredViewAsType(source, R.id.tvSelectedRequest, "field 'tvSelectedRequest'", TextView.class);
    target.rvReason = Utils.findRequiredViewAsType(source, R.id.rvReason, "field 'rvReason'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fmrn_btn_download, "field 'btnDownload' and method 'downloadBtnPressed'");
    target.btnDownload = Utils.castView(view, R.id.fmrn_btn_download, "field 'btnDownload'", Button.class);
    viewBtnDownload = view;
    // DebouncingOnClickListener ignores taps that follow right after an accepted one, so a quick
    // double tap calls downloadBtnPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloadBtnPressed();
      }
    });
    target.tvInsuredMemberTitle = Utils.findRequiredViewAsType(source, R.id.tv_insured_member_title, "field 'tvInsuredMemberTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fshp_reason_sec, "method 'showRecyclerView'");
    viewReasonSec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showRecyclerView();
      }
    });
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewNavBack = view;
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
    SelfPolicyDownloadFragment target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvPolicyNumber = null;
    target.rvInsuredMembers = null;
    target.reasonSec = null;
    target.tvReasonTitle = null;
    target.tvSelectedRequest = null;
    target.rvReason = null;
    target.btnDownload = null;
    target.tvInsuredMemberTitle = null;

    // Removing the listeners stops the views from keeping the fragment alive through the anonymous
    // listener classes.
    viewBtnDownload.setOnClickListener(null);
    viewBtnDownload = null;
    viewReasonSec.setOnClickListener(null);
    viewReasonSec = null;
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
  }
}
