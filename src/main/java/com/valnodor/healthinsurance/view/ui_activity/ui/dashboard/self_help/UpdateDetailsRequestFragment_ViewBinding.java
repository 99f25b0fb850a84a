/*
 * Connects an UpdateDetailsRequestFragment to its layout. The constructor resolves views by
 * resource id into the fragment's fields, then attaches debounced click listeners to thirteen
 * controls, each calling a no-argument fragment method. Several pairs of views share one handler,
 * and the handler receives no view, so it cannot tell which of the pair was tapped. unbind nulls
 * every field the constructor filled and detaches every listener. It must be called at most once,
 * after the constructor has finished.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.healthinsurance.R;

/**
 * Records the fragment and every view that got a listener, so unbind can undo exactly what the
 * constructor set up.
 */
public class UpdateDetailsRequestFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind relies on this.
   */
  private UpdateDetailsRequestFragment target;

  /**
   * Each of these listener fields exists only so unbind can remove that view's click listener. The
   * anonymous listeners capture the fragment and would otherwise keep it reachable from the views.
   */
  private View applyButtonView;

  private View relationArrowView;

  private View insuredMemberView;

  private View arrowView;

  private View changeMemberDobView;

  private View docRequiredView;

  private View previewView;

  private View previewPancardView;

  private View uploadButtonView;

  private View pancardUploadButtonView;

  private View navBackButtonView;

  private View relativeRelationView;

  private View docArrowView;

  /**
   * The lookups run in a fixed order and throw on the first missing id or wrong widget type. If
   * one throws, only the fields assigned before it are set, and no binder is returned to unbind
   * them.
   */
  @UiThread
  public UpdateDetailsRequestFragment_ViewBinding(final UpdateDetailsRequestFragment target,
      View source) {
    this.target = target;

    View view;
    // The quoted string names the target field and appears in the exception if the lookup fails.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvExistingTitle = Utils.findRequiredViewAsType(source, R.id.fudr_existing_title, "field 'tvExistingTitle'", TextView.class);
    target.tvUpdateTitle = Utils.findRequiredViewAsType(source, R.id.fudr_update_title, "field 'tvUpdateTitle'", TextView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.llMemberName = Utils.findRequiredViewAsType(source, R.id.llMemberName, "field 'llMemberName'", LinearLayout.class);
    target.tvExistingText = Utils.findRequiredViewAsType(source, R.id.fcar_existing_text, "field 'tvExistingText'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.fcar_edittext_address, "field 'etAddress'", AppCompatEditText.class);
    target.etStreet = Utils.findRequiredViewAsType(source, R.id.fcar_edittext_street, "field 'etStreet'", AppCompatEditText.class);
    target.layoutExistingAddress = Utils.findRequiredViewAsType(source, R.id.layout_existing_address, "field 'layoutExistingAddress'", LinearLayout.class);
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
    target.linearChangePanCardNum = Utils.findRequiredViewAsType(source, R.id.LinearChangePanCardNum, "field 'linearChangePanCardNum'", LinearLayout.class);
    // The apply button is both a typed field and a click target, so it is looked up once as a
    // plain View and then cast. This keeps the field and the listener on the same instance.
    view = Utils.findRequiredView(source, R.id.fcar_apply_btn, "field 'btnApply' and method 'applyBtnPressed'");
    target.btnApply = Utils.castView(view, R.id.fcar_apply_btn, "field 'btnApply'", Button.class);
    applyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler receives no view argument, unlike a View.OnClickListener, so the fragment
        // learns only that the button was tapped.
        target.applyBtnPressed();
      }
    });
    target.tvOldProposername = Utils.findRequiredViewAsType(source, R.id.tv_existing_customer_name, "field 'tvOldProposername'", TextView.class);
    target.layoutExistingPanNumber = Utils.findRequiredViewAsType(source, R.id.layout_existing_panNumber, "field 'layoutExistingPanNumber'", LinearLayout.class);
    target.fudr_old_pancard_num = Utils.findRequiredViewAsType(source, R.id.fudr_old_pancard_num, "field 'fudr_old_pancard_num'", TextView.class);
    target.fcar_existing_panNumber = Utils.findRequiredViewAsType(source, R.id.fcar_existing_panNumber, "field 'fcar_existing_panNumber'", TextView.class);
    target.fcarEdittextNomineeName = Utils.findRequiredViewAsType(source, R.id.fcar_edittext_nominee_name, "field 'fcarEdittextNomineeName'", AppCompatEditText.class);
    target.fcarEdittextNomineeRelation = Utils.findRequiredViewAsType(source, R.id.fcar_edittext_nominee_relation, "field 'fcarEdittextNomineeRelation'", TextView.class);
    // This arrow and the relativeRelation container bound later both call setUpRelationNamesRv. A
    // tap on either one runs the same code.
    view = Utils.findRequiredView(source, R.id.iv_relaation_arrow, "field 'ivRelationArrow' and method 'setUpRelationNamesRv'");
    target.ivRelationArrow = Utils.castView(view, R.id.iv_relaation_arrow, "field 'ivRelationArrow'", ImageView.class);
    relationArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setUpRelationNamesRv();
      }
    });
    target.ctvNomineeAgreement = Utils.findRequiredViewAsType(source, R.id.ctv_nomineeAge, "field 'ctvNomineeAgreement'", AppCompatCheckBox.class);
    target.tvMemberDob = Utils.findRequiredViewAsType(source, R.id.tvMemberDob, "field 'tvMemberDob'", TextView.class);
    // The insured member text and the ivArrow icon below share setUpInsuredNamesRv, so the text
    // and its arrow behave the same when tapped.
    view = Utils.findRequiredView(source, R.id.tvInsuredMember, "field 'tvInsuredMem' and method 'setUpInsuredNamesRv'");
    target.tvInsuredMem = Utils.castView(view, R.id.tvInsuredMember, "field 'tvInsuredMem'", TextView.class);
    insuredMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setUpInsuredNamesRv();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivArrow, "field 'ivArrow' and method 'setUpInsuredNamesRv'");
    target.ivArrow = Utils.castView(view, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setUpInsuredNamesRv();
      }
    });
    // These three lists have no click binding here; only their references are stored for the
    // fragment to fill.
    target.rvInsuredmember = Utils.findRequiredViewAsType(source, R.id.rvInsuredMember, "field 'rvInsuredmember'", RecyclerView.class);
    target.rvDocType = Utils.findRequiredViewAsType(source, R.id.rvDocType, "field 'rvDocType'", RecyclerView.class);
    target.rvRelationship = Utils.findRequiredViewAsType(source, R.id.rvRelationship, "field 'rvRelationship'", RecyclerView.class);
    // The field is declared as an ImageView, so castView requires that widget type at this id. A
    // different widget type in the layout makes construction throw here.
    view = Utils.findRequiredView(source, R.id.tvChangeMemberDob, "field 'tvChangeMemberDob' and method 'openDatePickerAdmission'");
    target.tvChangeMemberDob = Utils.castView(view, R.id.tvChangeMemberDob, "field 'tvChangeMemberDob'", ImageView.class);
    changeMemberDobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openDatePickerAdmission();
      }
    });
    target.tvDocUpload = Utils.findRequiredViewAsType(source, R.id.tv_document_upload_item, "field 'tvDocUpload'", TextView.class);
    // This text and the iv_doc_arrow icon bound near the end both call setUpDocsRv.
    view = Utils.findRequiredView(source, R.id.tv_doc_required, "field 'tvDocTypeRequired' and method 'setUpDocsRv'");
    target.tvDocTypeRequired = Utils.castView(view, R.id.tv_doc_required, "field 'tvDocTypeRequired'", TextView.class);
    docRequiredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setUpDocsRv();
      }
    });
    target.tvDocumentUploadItemPancard = Utils.findRequiredViewAsType(source, R.id.tv_document_upload_item_pancard, "field 'tvDocumentUploadItemPancard'", TextView.class);
    target.docUploadRoot = Utils.findRequiredViewAsType(source, R.id.document_upload_root, "field 'docUploadRoot'", LinearLayout.class);
    target.relatlayout = Utils.findRequiredViewAsType(source, R.id.relatlayout, "field 'relatlayout'", RelativeLayout.class);
    target.tvExistingRelation = Utils.findRequiredViewAsType(source, R.id.fcar_existing_relation, "field 'tvExistingRelation'", TextView.class);
    target.tvOldDateOFBirth = Utils.findRequiredViewAsType(source, R.id.tvOldDateOFBirth, "field 'tvOldDateOFBirth'", TextView.class);
    // Both preview containers, this one and previewPancard below, call openFileNew without
    // arguments. The handler gets no hint of which preview was tapped.
    view = Utils.findRequiredView(source, R.id.preview, "field 'llPreview' and method 'openFileNew'");
    target.llPreview = Utils.castView(view, R.id.preview, "field 'llPreview'", LinearLayout.class);
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openFileNew();
      }
    });
    target.fcar_edittext_newpancard = Utils.findRequiredViewAsType(source, R.id.fcar_edittext_newpancard, "field 'fcar_edittext_newpancard'", AppCompatEditText.class);
    target.tvblackdialogcaution = Utils.findRequiredViewAsType(source, R.id.tvblackdialogcaution, "field 'tvblackdialogcaution'", TextView.class);
    view = Utils.findRequiredView(source, R.id.previewPancard, "field 'previewPancard' and method 'openFileNew'");
    target.previewPancard = Utils.castView(view, R.id.previewPancard, "field 'previewPancard'", LinearLayout.class);
    previewPancardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openFileNew();
      }
    });
    // The two upload buttons are bound only for clicks and have no field in the fragment. Both
    // call uploadDocsForDobEndorsment, so the handler cannot tell which button fired it.
    view = Utils.findRequiredView(source, R.id.img_upload_button, "method 'uploadDocsForDobEndorsment'");
    uploadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uploadDocsForDobEndorsment();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pancard_upload_button, "method 'uploadDocsForDobEndorsment'");
    pancardUploadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uploadDocsForDobEndorsment();
      }
    });
    // The back control is bound only for its click; the fragment holds no reference to it.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    navBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnPressed();
      }
    });
    // This is a second tap target for setUpRelationNamesRv, alongside the relation arrow bound
    // earlier.
    view = Utils.findRequiredView(source, R.id.relativeRelation, "method 'setUpRelationNamesRv'");
    relativeRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setUpRelationNamesRv();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_doc_arrow, "method 'setUpDocsRv'");
    docArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setUpDocsRv();
      }
    });
  }

  /**
   * Subclasses that override this must still call it, as the CallSuper marker requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpdateDetailsRequestFragment target = this.target;
    // A repeated call fails here, before it would dereference listener fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment is kept in a local so this field can be cleared first while the nulling below
    // still reaches it.
    this.target = null;

    // Every field assigned in the constructor is nulled, so the fragment keeps no views from a
    // layout being destroyed. A field added to the constructor needs a matching line here.
    target.tvToolbarTitle = null;
    target.tvExistingTitle = null;
    target.tvUpdateTitle = null;
    target.tvMemberName = null;
    target.llMemberName = null;
    target.tvExistingText = null;
    target.etAddress = null;
    target.etStreet = null;
    target.layoutExistingAddress = null;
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
    target.linearChangePanCardNum = null;
    target.btnApply = null;
    target.tvOldProposername = null;
    target.layoutExistingPanNumber = null;
    target.fudr_old_pancard_num = null;
    target.fcar_existing_panNumber = null;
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
    target.tvChangeMemberDob = null;
    target.tvDocUpload = null;
    target.tvDocTypeRequired = null;
    target.tvDocumentUploadItemPancard = null;
    target.docUploadRoot = null;
    target.relatlayout = null;
    target.tvExistingRelation = null;
    target.tvOldDateOFBirth = null;
    target.llPreview = null;
    target.fcar_edittext_newpancard = null;
    target.tvblackdialogcaution = null;
    target.previewPancard = null;

    // Detaching each listener breaks the link from view to fragment that the captured target
    // creates; only after that is the view reference dropped. Each of the thirteen listener views
    // is handled.
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
    relationArrowView.setOnClickListener(null);
    relationArrowView = null;
    insuredMemberView.setOnClickListener(null);
    insuredMemberView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
    changeMemberDobView.setOnClickListener(null);
    changeMemberDobView = null;
    docRequiredView.setOnClickListener(null);
    docRequiredView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    previewPancardView.setOnClickListener(null);
    previewPancardView = null;
    uploadButtonView.setOnClickListener(null);
    uploadButtonView = null;
    pancardUploadButtonView.setOnClickListener(null);
    pancardUploadButtonView = null;
    navBackButtonView.setOnClickListener(null);
    navBackButtonView = null;
    relativeRelationView.setOnClickListener(null);
    relativeRelationView = null;
    docArrowView.setOnClickListener(null);
    docArrowView = null;
  }
}
