/*
 * Connects the fragment's layout to its fields and click handlers through ButterKnife's runtime
 * helpers. The constructor finds each view by id in the given root, casts it to the field's
 * declared type and stores it on the fragment. For each clickable view it also keeps the view in a
 * private field and installs a debouncing listener that calls the fragment's handler. unbind()
 * undoes this once: it clears the fragment's fields, removes every listener and drops the stored
 * views. A second call throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

/**
 * Holds the fragment and, separately, every view that received a click listener, so unbind() can
 * detach each listener it installed.
 */
public class UpdateDetailsRequestFragmentCopy_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null, and that null is how a repeated unbind() is
   * detected.
   */
  private UpdateDetailsRequestFragmentCopy target;

  /**
   * Each of the nine stored views below matches one setOnClickListener call in the constructor and
   * is cleared in unbind().
   */
  private View applyButtonView;

  private View relationArrowView;

  private View insuredMemberView;

  private View insuredArrowView;

  private View changeDobView;

  private View docTypeRequiredView;

  private View uploadButtonView;

  private View backButtonView;

  private View docArrowView;

  /**
   * Must run on the main thread because it touches views and sets listeners. Each lookup is
   * required, so a layout missing any of these ids makes construction fail instead of leaving a
   * null field. The quoted description names the field or method in that error.
   */
  @UiThread
  public UpdateDetailsRequestFragmentCopy_ViewBinding(
      final UpdateDetailsRequestFragmentCopy target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvExistingTitle = Utils.findRequiredViewAsType(source, R.id.fudr_existing_title, "field 'tvExistingTitle'", TextView.class);
    target.tvUpdateTitle = Utils.findRequiredViewAsType(source, R.id.fudr_update_title, "field 'tvUpdateTitle'", TextView.class);
    target.tvExistingText = Utils.findRequiredViewAsType(source, R.id.fcar_existing_text, "field 'tvExistingText'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.fcar_edittext_address, "field 'etAddress'", AppCompatEditText.class);
    target.etStreet = Utils.findRequiredViewAsType(source, R.id.fcar_edittext_street, "field 'etStreet'", AppCompatEditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.fcar_edittext_city, "field 'etCity'", AppCompatAutoCompleteTextView.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.fcar_edittext_state, "field 'etState'", AppCompatEditText.class);
    target.etPinCode = Utils.findRequiredViewAsType(source, R.id.fcar_edittext_pin, "field 'etPinCode'", AppCompatEditText.class);
    target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.fudr_edittext_mobile_no, "field 'etMobileNo'", AppCompatEditText.class);
    target.etEmailId = Utils.findRequiredViewAsType(source, R.id.fudr_edittext_email_id, "field 'etEmailId'", AppCompatEditText.class);
    target.etConfirmEmailId = Utils.findRequiredViewAsType(source, R.id.fudr_edittext_retype_email_id, "field 'etConfirmEmailId'", AppCompatEditText.class);
    target.linearAddressSec = Utils.findRequiredViewAsType(source, R.id.fudr_update_address_sec, "field 'linearAddressSec'", LinearLayout.class);
    target.linearMobileNoSec = Utils.findRequiredViewAsType(source, R.id.fudr_update_mobile_no_sec, "field 'linearMobileNoSec'", LinearLayout.class);
    target.linearEmailSec = Utils.findRequiredViewAsType(source, R.id.fudr_update_email_sec, "field 'linearEmailSec'", LinearLayout.class);
    target.linearNomineeSec = Utils.findRequiredViewAsType(source, R.id.fudr_update_nominee_sec, "field 'linearNomineeSec'", LinearLayout.class);
    target.textInputState = Utils.findRequiredViewAsType(source, R.id.fudr_text_input_state, "field 'textInputState'", TextInputLayout.class);
    target.textInputCity = Utils.findRequiredViewAsType(source, R.id.fudr_text_input_city, "field 'textInputCity'", TextInputLayout.class);
    target.linearChangeDob = Utils.findRequiredViewAsType(source, R.id.LinearChangeDob, "field 'linearChangeDob'", LinearLayout.class);
    // Views that are both a field and a click source are found once as plain Views. They are then
    // cast for the field, and the same reference is kept for attaching and later removing the
    // listener.
    view = Utils.findRequiredView(source, R.id.fcar_apply_btn, "field 'btnApply' and method 'applyBtnPressed'");
    target.btnApply = Utils.castView(view, R.id.fcar_apply_btn, "field 'btnApply'", Button.class);
    applyButtonView = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled on the main
    // thread. A fast double tap therefore calls applyBtnPressed once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyBtnPressed();
      }
    });
    target.fcarEdittextNomineeName = Utils.findRequiredViewAsType(source, R.id.fcar_edittext_nominee_name, "field 'fcarEdittextNomineeName'", AppCompatEditText.class);
    target.fcarEdittextNomineeRelation = Utils.findRequiredViewAsType(source, R.id.fcar_edittext_nominee_relation, "field 'fcarEdittextNomineeRelation'", TextView.class);
    // The id is used exactly as spelled in the layout. Renaming it on either side breaks the
    // required lookup at runtime.
    view = Utils.findRequiredView(source, R.id.iv_relaation_arrow, "field 'ivRelationArrow' and method 'setUpRelationNamesRv'");
    target.ivRelationArrow = Utils.castView(view, R.id.iv_relaation_arrow, "field 'ivRelationArrow'", ImageView.class);
    relationArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUpRelationNamesRv();
      }
    });
    target.ctvNomineeAgreement = Utils.findRequiredViewAsType(source, R.id.ctv_nomineeAge, "field 'ctvNomineeAgreement'", AppCompatCheckBox.class);
    target.tvMemberDob = Utils.findRequiredViewAsType(source, R.id.tvMemberDob, "field 'tvMemberDob'", TextView.class);
    // Both the insured-member text and its arrow icon open the same list through
    // setUpInsuredNamesRv. Each view gets its own listener and its own stored reference, so both
    // can be detached.
    view = Utils.findRequiredView(source, R.id.tvInsuredMember, "field 'tvInsuredMem' and method 'setUpInsuredNamesRv'");
    target.tvInsuredMem = Utils.castView(view, R.id.tvInsuredMember, "field 'tvInsuredMem'", TextView.class);
    insuredMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUpInsuredNamesRv();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivArrow, "field 'ivArrow' and method 'setUpInsuredNamesRv'");
    target.ivArrow = Utils.castView(view, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    insuredArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUpInsuredNamesRv();
      }
    });
    target.rvInsuredmember = Utils.findRequiredViewAsType(source, R.id.rvInsuredMember, "field 'rvInsuredmember'", RecyclerView.class);
    target.rvDocType = Utils.findRequiredViewAsType(source, R.id.rvDocType, "field 'rvDocType'", RecyclerView.class);
    target.rvRelationship = Utils.findRequiredViewAsType(source, R.id.rvRelationship, "field 'rvRelationship'", RecyclerView.class);
    // These two are bound as plain View with no cast, so any view type in the layout satisfies
    // them.
    target.underscoreEt = Utils.findRequiredView(source, R.id.line_under_title, "field 'underscoreEt'");
    target.underscoreUt = Utils.findRequiredView(source, R.id.underscore_updateTitle, "field 'underscoreUt'");
    view = Utils.findRequiredView(source, R.id.tvChangeMemberDob, "field 'tvChangeMemberDob' and method 'openDatePickerAdmission'");
    target.tvChangeMemberDob = Utils.castView(view, R.id.tvChangeMemberDob, "field 'tvChangeMemberDob'", TextView.class);
    changeDobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDatePickerAdmission();
      }
    });
    target.tvDocUpload = Utils.findRequiredViewAsType(source, R.id.tv_document_upload_item, "field 'tvDocUpload'", TextView.class);
    // The required-document label and the iv_doc_arrow icon bound further down both call
    // setUpDocsRv.
    view = Utils.findRequiredView(source, R.id.tv_doc_required, "field 'tvDocTypeRequired' and method 'setUpDocsRv'");
    target.tvDocTypeRequired = Utils.castView(view, R.id.tv_doc_required, "field 'tvDocTypeRequired'", TextView.class);
    docTypeRequiredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUpDocsRv();
      }
    });
    target.docUploadRoot = Utils.findRequiredViewAsType(source, R.id.document_upload_root, "field 'docUploadRoot'", LinearLayout.class);
    target.tvformatSupport = Utils.findRequiredViewAsType(source, R.id.tvformatSupport, "field 'tvformatSupport'", TextView.class);
    target.tvExistingRelation = Utils.findRequiredViewAsType(source, R.id.fcar_existing_relation, "field 'tvExistingRelation'", TextView.class);
    // This view has only a method binding, so the fragment gets no field for it. The reference
    // lives only here, for detaching in unbind().
    view = Utils.findRequiredView(source, R.id.img_upload_button, "method 'uploadDocsForDobEndorsment'");
    uploadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadDocsForDobEndorsment();
      }
    });
    // The back button is bound the same way: a click handler only, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_doc_arrow, "method 'setUpDocsRv'");
    docArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUpDocsRv();
      }
    });
  }

  /**
   * Callers that override this must still call it, because it is the only place the listeners and
   * view references are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpdateDetailsRequestFragmentCopy target = this.target;
    // Calling unbind() twice is an error, not a no-op. The first call has already nulled the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its hold on the fragment before anything else is cleared.
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view hierarchy has been
    // torn down. Code in the fragment that reads these fields after unbind() will see null.
    target.tvToolbarTitle = null;
    target.tvExistingTitle = null;
    target.tvUpdateTitle = null;
    target.tvExistingText = null;
    target.etAddress = null;
    target.etStreet = null;
    target.etCity = null;
    target.etState = null;
    target.etPinCode = null;
    target.etMobileNo = null;
    target.etEmailId = null;
    target.etConfirmEmailId = null;
    target.linearAddressSec = null;
    target.linearMobileNoSec = null;
    target.linearEmailSec = null;
    target.linearNomineeSec = null;
    target.textInputState = null;
    target.textInputCity = null;
    target.linearChangeDob = null;
    target.btnApply = null;
    target.fcarEdittextNomineeName = null;
    target.fcarEdittextNomineeRelation = null;
    target.ivRelationArrow = null;
    target.ctvNomineeAgreement = null;
    target.tvMemberDob = null;
    target.tvInsuredMem = null;
    target.ivArrow = null;
    target.rvInsuredmember = null;
    target.rvDocType = null;
    target.rvRelationship = null;
    target.underscoreEt = null;
    target.underscoreUt = null;
    target.tvChangeMemberDob = null;
    target.tvDocUpload = null;
    target.tvDocTypeRequired = null;
    target.docUploadRoot = null;
    target.tvformatSupport = null;
    target.tvExistingRelation = null;

    // Each anonymous listener captured the fragment. Removing the listeners cuts that reference
    // even if the views themselves outlive the binding.
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
    relationArrowView.setOnClickListener(null);
    relationArrowView = null;
    insuredMemberView.setOnClickListener(null);
    insuredMemberView = null;
    insuredArrowView.setOnClickListener(null);
    insuredArrowView = null;
    changeDobView.setOnClickListener(null);
    changeDobView = null;
    docTypeRequiredView.setOnClickListener(null);
    docTypeRequiredView = null;
    uploadButtonView.setOnClickListener(null);
    uploadButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    docArrowView.setOnClickListener(null);
    docArrowView = null;
  }
}
