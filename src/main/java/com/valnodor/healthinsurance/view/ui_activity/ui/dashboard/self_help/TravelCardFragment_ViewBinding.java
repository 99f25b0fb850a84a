/*
 * Connects a TravelCardFragment to the views of an inflated layout. The constructor looks up each
 * view by resource id, stores it in the fragment's fields and attaches debounced click listeners;
 * unbind later undoes both steps. Every listener here passes the tapped view to the fragment's
 * single onViewClicked method, so the fragment tells controls apart by the view it receives. The
 * constructor must run before the fragment reads its bound fields, and unbind can succeed only
 * once, after which those fields are null again.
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

/**
 * Keeps the fragment and each clickable view so that unbind can reach everything it must clear.
 */
public class TravelCardFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private TravelCardFragment target;

  /**
   * Kept only so unbind can detach its listener. The listener captures the fragment, so leaving it
   * attached would keep the fragment reachable from the view.
   */
  private View policyNumberView;

  private View webLinkView;

  private View contact1View;

  private View contact2View;

  private View mailIdView;

  private View addressView;

  private View downloadButtonView;

  private View closeView;

  /**
   * Each lookup throws if source has no view with that id or the view has an unexpected type. The
   * quoted description string names the field or method in that error message.
   */
  @UiThread
  public TravelCardFragment_ViewBinding(final TravelCardFragment target, View source) {
    this.target = target;

    View view;
    target.ivFront = Utils.findRequiredViewAsType(source, R.id.iv_front, "field 'ivFront'", ImageView.class);
    // Looked up once as a plain View, so the same instance both fills the typed field and receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_policy_number, "field 'tvPolicyNumber' and method 'onViewClicked'");
    target.tvPolicyNumber = Utils.castView(view, R.id.tv_policy_number, "field 'tvPolicyNumber'", TextView.class);
    policyNumberView = view;
    // The debouncing listener filters out quick repeated taps before doClick reaches the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
    target.tvPolicyNumberGuide = Utils.findRequiredViewAsType(source, R.id.tv_policy_number_guide, "field 'tvPolicyNumberGuide'", TextView.class);
    target.tvValidityGuide = Utils.findRequiredViewAsType(source, R.id.tv_validity_guide, "field 'tvValidityGuide'", TextView.class);
    target.rvMemberDetails = Utils.findRequiredViewAsType(source, R.id.rv_member_details, "field 'rvMemberDetails'", RecyclerView.class);
    target.rvMemberDetailsGuide = Utils.findRequiredViewAsType(source, R.id.rv_member_details_guide, "field 'rvMemberDetailsGuide'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.constraintRoot = Utils.findRequiredViewAsType(source, R.id.constraint_root, "field 'constraintRoot'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_web_link, "field 'ivWebLink' and method 'onViewClicked'");
    target.ivWebLink = Utils.castView(view, R.id.iv_web_link, "field 'ivWebLink'", ImageView.class);
    webLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contact1, "field 'ivContact1' and method 'onViewClicked'");
    target.ivContact1 = Utils.castView(view, R.id.iv_contact1, "field 'ivContact1'", ImageView.class);
    contact1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contact2, "field 'ivContact2' and method 'onViewClicked'");
    target.ivContact2 = Utils.castView(view, R.id.iv_contact2, "field 'ivContact2'", ImageView.class);
    contact2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mail_id, "field 'ivMailId' and method 'onViewClicked'");
    target.ivMailId = Utils.castView(view, R.id.iv_mail_id, "field 'ivMailId'", ImageView.class);
    mailIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_address, "field 'ivAddress' and method 'onViewClicked'");
    target.ivAddress = Utils.castView(view, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flUserGuide = Utils.findRequiredViewAsType(source, R.id.flUserGuide, "field 'flUserGuide'", FrameLayout.class);
    // The download button and the close icon have no field in the fragment. They are bound only
    // for clicks, so the private listener fields are the only place they are recorded.
    view = Utils.findRequiredView(source, R.id.btn_travelcard_download, "method 'onViewClicked'");
    downloadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * An overriding subclass must still call this, as the CallSuper marker requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    TravelCardFragment target = this.target;
    // A second call finds target already null and fails here, before it would dereference listener
    // fields that the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Copying target into a local first lets the instance field be cleared at once, while the
    // lines below still reach the fragment.
    this.target = null;

    // Nulling the view fields stops the fragment from holding views of a layout that is being torn
    // down.
    target.ivFront = null;
    target.tvPolicyNumber = null;
    target.tvValidity = null;
    target.tvPolicyNumberGuide = null;
    target.tvValidityGuide = null;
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

    // Removing each listener drops its captured reference to the fragment before the view
    // reference itself is released.
    policyNumberView.setOnClickListener(null);
    policyNumberView = null;
    webLinkView.setOnClickListener(null);
    webLinkView = null;
    contact1View.setOnClickListener(null);
    contact1View = null;
    contact2View.setOnClickListener(null);
    contact2View = null;
    mailIdView.setOnClickListener(null);
    mailIdView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    downloadButtonView.setOnClickListener(null);
    downloadButtonView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
