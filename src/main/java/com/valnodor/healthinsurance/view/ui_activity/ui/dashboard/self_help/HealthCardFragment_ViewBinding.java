/*
 * Connects HealthCardFragment to its inflated layout. The constructor finds each required view by
 * id and casts it into the fragment's bound fields. For the eight clickable ids it also installs a
 * debounced listener that calls onViewClicked, and keeps the view here so unbind can detach that
 * listener later. unbind clears the fragment's fields and these references, and it may run only
 * once: a second call throws IllegalStateException.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class HealthCardFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to detect a repeated call.
   */
  private HealthCardFragment target;

  /**
   * Each click view is kept only so unbind can remove its listener.
   */
  private View tvPolicyNumberView;
  private View ivWebLinkView;
  private View ivContact1View;
  private View ivContact2View;
  private View ivMailIdView;
  private View ivAddressView;
  private View btnHealthcardDownloadView;
  private View ivCloseView;

  /**
   * Runs on the UI thread. findRequiredView throws if source lacks the id, and the quoted text
   * names the field or method in that error.
   */
  @UiThread
  public HealthCardFragment_ViewBinding(final HealthCardFragment target, View source) {
    this.target = target;

    View view;
    target.ivFront = Utils.findRequiredViewAsType(source, R.id.iv_front, "field 'ivFront'", ImageView.class);
    // tv_policy_number is both a bound field and a click target. It is found once as a plain View
    // for the listener, then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_policy_number, "field 'tvPolicyNumber' and method 'onViewClicked'");
    target.tvPolicyNumber = Utils.castView(view, R.id.tv_policy_number, "field 'tvPolicyNumber'", TextView.class);
    tvPolicyNumberView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // debounced, so a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPolicyNumberGuide = Utils.findRequiredViewAsType(source, R.id.tv_policy_number_guide, "field 'tvPolicyNumberGuide'", TextView.class);
    target.rvMemberDetails = Utils.findRequiredViewAsType(source, R.id.rv_member_details, "field 'rvMemberDetails'", RecyclerView.class);
    target.rvMemberDetailsGuide = Utils.findRequiredViewAsType(source, R.id.rv_member_details_guide, "field 'rvMemberDetailsGuide'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.constraintRoot = Utils.findRequiredViewAsType(source, R.id.constraint_root, "field 'constraintRoot'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_web_link, "field 'ivWebLink' and method 'onViewClicked'");
    target.ivWebLink = Utils.castView(view, R.id.iv_web_link, "field 'ivWebLink'", ImageView.class);
    ivWebLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contact1, "field 'ivContact1' and method 'onViewClicked'");
    target.ivContact1 = Utils.castView(view, R.id.iv_contact1, "field 'ivContact1'", ImageView.class);
    ivContact1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contact2, "field 'ivContact2' and method 'onViewClicked'");
    target.ivContact2 = Utils.castView(view, R.id.iv_contact2, "field 'ivContact2'", ImageView.class);
    ivContact2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mail_id, "field 'ivMailId' and method 'onViewClicked'");
    target.ivMailId = Utils.castView(view, R.id.iv_mail_id, "field 'ivMailId'", ImageView.class);
    ivMailIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_address, "field 'ivAddress' and method 'onViewClicked'");
    target.ivAddress = Utils.castView(view, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    ivAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // flUserGuide is only a field; its tap handling is set up in HealthCardFragment.init.
    target.flUserGuide = Utils.findRequiredViewAsType(source, R.id.flUserGuide, "field 'flUserGuide'", FrameLayout.class);
    // The download button and close icon are bound only for clicks, so no fragment field receives
    // them.
    view = Utils.findRequiredView(source, R.id.btn_healthcard_download, "method 'onViewClicked'");
    btnHealthcardDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears target first, so a second call fails at the check above instead of touching views that
   * were already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    HealthCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree.
    target.ivFront = null;
    target.tvPolicyNumber = null;
    target.tvPolicyNumberGuide = null;
    target.rvMemberDetails = null;
    target.rvMemberDetailsGuide = null;
    target.ivBack = null;
    target.constraintRoot = null;
    target.ivWebLink = null;
    target.ivContact1 = null;
    target.ivContact2 = null;
    target.ivMailId = null;
    target.ivAddress = null;
    target.flUserGuide = null;

    // Detaching each listener stops later clicks on these views from reaching onViewClicked after
    // unbind.
    tvPolicyNumberView.setOnClickListener(null);
    tvPolicyNumberView = null;
    ivWebLinkView.setOnClickListener(null);
    ivWebLinkView = null;
    ivContact1View.setOnClickListener(null);
    ivContact1View = null;
    ivContact2View.setOnClickListener(null);
    ivContact2View = null;
    ivMailIdView.setOnClickListener(null);
    ivMailIdView = null;
    ivAddressView.setOnClickListener(null);
    ivAddressView = null;
    btnHealthcardDownloadView.setOnClickListener(null);
    btnHealthcardDownloadView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
