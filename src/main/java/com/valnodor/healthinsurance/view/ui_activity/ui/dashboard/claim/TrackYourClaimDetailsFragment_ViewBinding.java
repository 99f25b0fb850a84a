/*
 * Binds a TrackYourClaimDetailsFragment to its claim-tracking layout. It assigns text views for
 * claim facts, three stage rows with their timeline connectors, label-and-holder pairs, and an
 * address block. Four views are made clickable: download, upload, payment-stage download and back,
 * each through a debounced listener that calls the matching fragment method. Each clickable view
 * is also kept in a private field, so unbind can still remove its listener after it has nulled
 * every fragment field the constructor set. A second unbind throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class TrackYourClaimDetailsFragment_ViewBinding implements Unbinder {
  private TrackYourClaimDetailsFragment target;

  /**
   * These four fields are the only way unbind reaches the clickable views once the fragment's own
   * fields are cleared. The back view has no fragment field at all.
   */
  private View downloadButtonView;

  private View uploadButtonView;

  private View paymentDownloadButtonView;

  private View backButtonView;

  @UiThread
  public TrackYourClaimDetailsFragment_ViewBinding(final TrackYourClaimDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the ID is absent or the view is not of the stated class. If that
    // happens, fields assigned earlier in the constructor remain set.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvClaimNo = Utils.findRequiredViewAsType(source, R.id.ftycd_claim_no, "field 'tvClaimNo'", TextView.class);
    target.tvClaimType = Utils.findRequiredViewAsType(source, R.id.ftycd_claim_type, "field 'tvClaimType'", TextView.class);
    target.tvIntimationDate = Utils.findRequiredViewAsType(source, R.id.ftycd_intimation_date, "field 'tvIntimationDate'", TextView.class);
    target.tvInsuredName = Utils.findRequiredViewAsType(source, R.id.ftycd_insured_name, "field 'tvInsuredName'", TextView.class);
    target.tvPolicyNo = Utils.findRequiredViewAsType(source, R.id.ftycd_policy_no, "field 'tvPolicyNo'", TextView.class);
    target.tvClientId = Utils.findRequiredViewAsType(source, R.id.ftycd_client_id, "field 'tvClientId'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvMedicalAdjudication = Utils.findRequiredViewAsType(source, R.id.tv_medical_adjudication, "field 'tvMedicalAdjudication'", TextView.class);
    target.tvDocsReceived = Utils.findRequiredViewAsType(source, R.id.tv_docs_received, "field 'tvDocsReceived'", TextView.class);
    // The payment, medical-adjudication and documents-received rows are bound as RelativeLayout.
    // Their text views are the three fields just above.
    target.rlPayment = Utils.findRequiredViewAsType(source, R.id.rl_payment, "field 'rlPayment'", RelativeLayout.class);
    target.rlMedicalAdjudication = Utils.findRequiredViewAsType(source, R.id.rl_medical_adjudication, "field 'rlMedicalAdjudication'", RelativeLayout.class);
    target.rlDocsReceived = Utils.findRequiredViewAsType(source, R.id.rl_docs_received, "field 'rlDocsReceived'", RelativeLayout.class);
    // These come from findRequiredView without a type check, so any view class is accepted, and
    // the fields hold plain View references.
    target.timeLineOne = Utils.findRequiredView(source, R.id.time_line_one, "field 'timeLineOne'");
    target.timeLineTwo = Utils.findRequiredView(source, R.id.time_line_two, "field 'timeLineTwo'");
    target.mLvlTwoButtonHolder = Utils.findRequiredView(source, R.id.ll_lvl_two_btn_container, "field 'mLvlTwoButtonHolder'");
    // The download view is stored without castView, so it can be any View, unlike the
    // payment-stage one below.
    view = Utils.findRequiredView(source, R.id.tv_download_btn, "field 'mTvBtnDownload' and method 'onDownloadClick'");
    target.mTvBtnDownload = view;
    downloadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDownloadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_btn, "field 'mTvBtnUpload' and method 'onUploadClick'");
    target.mTvBtnUpload = view;
    uploadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUploadClick();
      }
    });
    // This lookup goes through castView with TextView, so a different view class under this ID
    // throws here.
    view = Utils.findRequiredView(source, R.id.tv_download_btn_payment_stage, "field 'mTvUploadPaymentStage' and method 'paymentDownloadOnClick'");
    target.mTvUploadPaymentStage = Utils.castView(view, R.id.tv_download_btn_payment_stage, "field 'mTvUploadPaymentStage'", TextView.class);
    paymentDownloadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.paymentDownloadOnClick();
      }
    });
    // Like the timeline views, trackClaimView is taken untyped.
    target.trackClaimView = Utils.findRequiredView(source, R.id.ll_track_claim_view, "field 'trackClaimView'");
    // From here on, most values pair a TextView with the LinearLayout that holds it: intimation
    // time, member, claimed amount and current status. The client-ID holder pairs with tvClientId
    // bound earlier.
    target.ftycdIntimationTime = Utils.findRequiredViewAsType(source, R.id.ftycd_intimation_time, "field 'ftycdIntimationTime'", TextView.class);
    target.llIntimationTimeHolder = Utils.findRequiredViewAsType(source, R.id.ll_intimation_time_holder, "field 'llIntimationTimeHolder'", LinearLayout.class);
    target.viewMemberDetails = Utils.findRequiredViewAsType(source, R.id.view_member_details, "field 'viewMemberDetails'", TextView.class);
    target.llMemberNameHolder = Utils.findRequiredViewAsType(source, R.id.ll_member_name_holder, "field 'llMemberNameHolder'", LinearLayout.class);
    target.tvClaimedAmount = Utils.findRequiredViewAsType(source, R.id.tv_claimed_amount, "field 'tvClaimedAmount'", TextView.class);
    target.llClaimedAmountHolder = Utils.findRequiredViewAsType(source, R.id.ll_claimed_amount_holder, "field 'llClaimedAmountHolder'", LinearLayout.class);
    target.llClientIdHolder = Utils.findRequiredViewAsType(source, R.id.ll_client_id_holder, "field 'llClientIdHolder'", LinearLayout.class);
    target.tvCurrentStatus = Utils.findRequiredViewAsType(source, R.id.tv_current_status, "field 'tvCurrentStatus'", TextView.class);
    target.llCurrentStatusHolder = Utils.findRequiredViewAsType(source, R.id.ll_current_status_holder, "field 'llCurrentStatusHolder'", LinearLayout.class);
    // The address block is untyped, while its two text lines are typed. They are bound line two
    // first, and the order makes no difference to the result.
    target.addressView = Utils.findRequiredView(source, R.id.ll_track_claim_address, "field 'addressView'");
    target.tvAddressLine2 = Utils.findRequiredViewAsType(source, R.id.tv_long_text_two, "field 'tvAddressLine2'", TextView.class);
    target.tvAddressLine1 = Utils.findRequiredViewAsType(source, R.id.tv_long_text_one, "field 'tvAddressLine1'", TextView.class);
    // The back button is bound only for its click, so backButtonView is its sole reference here.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    backButtonView = view;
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
    TrackYourClaimDetailsFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here match, one for one, the 32 fields the constructor assigned. A field
    // added to the constructor needs a matching line here.
    target.tvToolbarTitle = null;
    target.tvClaimNo = null;
    target.tvClaimType = null;
    target.tvIntimationDate = null;
    target.tvInsuredName = null;
    target.tvPolicyNo = null;
    target.tvClientId = null;
    target.tvPayment = null;
    target.tvMedicalAdjudication = null;
    target.tvDocsReceived = null;
    target.rlPayment = null;
    target.rlMedicalAdjudication = null;
    target.rlDocsReceived = null;
    target.timeLineOne = null;
    target.timeLineTwo = null;
    target.mLvlTwoButtonHolder = null;
    target.mTvBtnDownload = null;
    target.mTvBtnUpload = null;
    target.mTvUploadPaymentStage = null;
    target.trackClaimView = null;
    target.ftycdIntimationTime = null;
    target.llIntimationTimeHolder = null;
    target.viewMemberDetails = null;
    target.llMemberNameHolder = null;
    target.tvClaimedAmount = null;
    target.llClaimedAmountHolder = null;
    target.llClientIdHolder = null;
    target.tvCurrentStatus = null;
    target.llCurrentStatusHolder = null;
    target.addressView = null;
    target.tvAddressLine2 = null;
    target.tvAddressLine1 = null;

    // Each of the four listeners is removed through its saved view, which then is nulled as well.
    downloadButtonView.setOnClickListener(null);
    downloadButtonView = null;
    uploadButtonView.setOnClickListener(null);
    uploadButtonView = null;
    paymentDownloadButtonView.setOnClickListener(null);
    paymentDownloadButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
