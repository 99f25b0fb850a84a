/*
 * Shows the details of one health-insurance claim in one of two modes, chosen by the factory that
 * built the fragment: an open/closed claim, whose tracking stage is fetched from the server, or an
 * intimated claim, shown only from the data passed in. onCreate parses the claim JSON from the
 * arguments, init posts initView to run later, and initView fills the header and, for open/closed
 * claims, starts the tracking request. Every network call records its request code in
 * lastRequestCode and passes this fragment as listener, so onResponse dispatches on that code and
 * retryConnection repeats the last call after a lost connection. The tracking response fills
 * claimType, docIndex, occurrenceNumber and claimNumber, which the later upload and
 * letter-download actions read.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.MyDownloadsListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.DownloadFileFromURL;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.NullableInSpecialCondition;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.claims.DetailsIntimated;
import com.valnodor.healthinsurance.model.helper.app_model.claims.DetailsOpenClosed;
import com.valnodor.healthinsurance.model.helper.app_model.claims.TrackingDetails;
import com.valnodor.healthinsurance.model.helper.app_model.claims.TrackingDetailsModel;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.DocumentsDTO;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.UploadField;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.gadapter.GenericAdapterForRecyclerView;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.gadapter.NowBindListener;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.document_upoload.DocumentUploadFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.religarealertdialog.ValnodorAlertDialog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackYourClaimDetailsFragment extends BaseFragment implements ResponseListenerWithDiff,
        NoInternetListener, MyDownloadsListener {


    /**
     * Which kind of claim this screen shows; each newInstance overload puts it in the arguments
     * and onCreate reads it back, so it decides which argument key onCreate parses and which
     * branch initView takes.
     */
    private static final String ARG_MODE = "mode";
    /**
     * Holds OPEN_CLOSED_MODE, INTIMATED_MODE or -1 when the arguments carry no mode; with -1
     * initView fills neither claim branch and no tracking request is made.
     */
    private int mode = -1;
    /**
     * Marker values for mode; they are only compared for equality, so any two distinct ints other
     * than -1 work.
     */
    private static int OPEN_CLOSED_MODE = 32;
    private static int INTIMATED_MODE = 54;

    // request codes
    private static final int REQUEST_TRACKING = 10998;
    /**
     * Request code for the upload-field query of an open/closed claim; its successful response
     * opens the document upload screen.
     */
    private static final int CLAIM_UPLOAD_FIELD = 8799;
    /**
     * Request code for the upload-field query of an intimated claim; its successful response is
     * shown as a list in a dialog.
     */
    private static final int INTIMATED_UPLOAD_FIELD = 3998;

    // claim statuses
    private static final String TYC_CASHLESS_APPROVED = "Cashless Approved";
    /**
     * Statuses are compared ignoring case in showDownloadButton to pick the letter type, but
     * TYC_PENDING_REQUIREMENTS is compared with equals in updatePendingRequirementButtons, so its
     * case must match the server's text exactly.
     */
    private static final String TYC_CLAIM_APPROVED = "Claim Approved";
    private static final String TYC_SETTLEMENT_CLAIM_APPROVED_PENDING_PAYMENT = "Settlement claim Approved-Pending payment";
    private static final String TYC_CLAIM_APPROVED_PENDING_PAYMENT = "Claim Approved-pending Payment";
    private static final String TYC_CLAIM_PAID = "Claim Paid";
    private static final String TYC_CASHLESS_SETTLEMENT_CLAIM_PAID = "Cashless Settlement Claim, Paid";
    private static final String TYC_CLAIM_REJECTED = "Claim Rejected";
    private static final String TYC_CASHLESS_REJECTED = "Cashless Rejected";
    private static final String TYC_CLAIM_NON_REGISTERED = "Claim Non Registered";
    private static final String TYC_INTIMATION_CANCELLED = "Intimation Cancelled";
    private static final String TYC_CASHLESS_CANCELLED = "Cashless Cancelled";
    private static final String TYC_PENDING_REQUIREMENTS = "Pending Requirement";

    // letter types
    private static final String APPROVAL_LETTER = "ApprovalLetter";
    /**
     * Values written into letterType, which is passed to DownloadFileFromURL along with a request
     * that itself carries claimType and docIndex.
     */
    private static final String SETTLEMENT_LETTER = "SettlementLetter";
    private static final String REJECTION_LETTER = "RejectionLetter";
    private static final String CLAIM_LETTER = "ClaimLetter";

    /**
     * Tag passed to DocumentUploadFragment.newInstance when it opens with the open/closed upload
     * fields.
     */
    private static final String TAG_FOR_CLAIM = "claim_tracking";

    /**
     * Set only in OPEN_CLOSED_MODE; buildClaimDetailsRequest, the open/closed branch of initView
     * and the REQUEST_TRACKING and CLAIM_UPLOAD_FIELD responses read it without a null check, so
     * those paths belong to that mode.
     */
    @NullableInSpecialCondition
    private DetailsOpenClosed openClosedDetails;
    /**
     * Set only in INTIMATED_MODE; init checks it for null before adding its claim number and type
     * to the analytics data.
     */
    @NullableInSpecialCondition
    private DetailsIntimated intimatedDetails;

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.ftycd_insured_name)
    protected TextView tvInsuredName;
    @BindView(R.id.ftycd_policy_no)
    protected TextView tvPolicyNo;
    @BindView(R.id.ftycd_intimation_date)
    protected TextView tvIntimationDate;
    @BindView(R.id.ftycd_claim_no)
    protected TextView tvClaimNo;
    @BindView(R.id.ftycd_claim_type)
    protected TextView tvClaimType;
    @BindView(R.id.ftycd_client_id)
    protected TextView tvClientId;
    @BindView(R.id.ftycd_intimation_time)
    TextView ftycdIntimationTime;
    @BindView(R.id.tv_claimed_amount)
    TextView tvClaimedAmount;
    @BindView(R.id.tv_current_status)
    TextView tvCurrentStatus;
    @BindView(R.id.view_member_details)
    TextView viewMemberDetails;

    /**
     * initView makes the member-name and client-id holders visible only in open/closed mode; the
     * other holders are not changed in this class.
     */
    @BindView(R.id.ll_claimed_amount_holder)
    LinearLayout llClaimedAmountHolder;
    @BindView(R.id.ll_client_id_holder)
    LinearLayout llClientIdHolder;
    @BindView(R.id.ll_current_status_holder)
    LinearLayout llCurrentStatusHolder;
    @BindView(R.id.ll_intimation_time_holder)
    LinearLayout llIntimationTimeHolder;
    @BindView(R.id.ll_member_name_holder)
    LinearLayout llMemberNameHolder;

    // TRACK YOUR CLAIM START
    @BindView(R.id.tv_docs_received)
    protected TextView tvDocsReceived;
    @BindView(R.id.tv_medical_adjudication)
    protected TextView tvMedicalAdjudication;
    @BindView(R.id.tv_payment)
    protected TextView tvPayment;

    @BindView(R.id.rl_docs_received)
    protected RelativeLayout rlDocsReceived;
    @BindView(R.id.rl_medical_adjudication)
    protected RelativeLayout rlMedicalAdjudication;
    @BindView(R.id.rl_payment)
    protected RelativeLayout rlPayment;

    /**
     * Three-stage timeline (documents, medical adjudication, claim decision); initView hides it
     * and the tracking response shows it when the status names one of the stages.
     */
    @BindView(R.id.ll_track_claim_view)
    protected View trackClaimView;

    /**
     * Connector lines between stages, turned blue as each later stage is reached.
     */
    @BindView(R.id.time_line_one)
    protected View timeLineOne;
    @BindView(R.id.time_line_two)
    View timeLineTwo;
    /**
     * Document-submission text block; after tracking loads it is shown only when the timeline
     * stays hidden, so at most one of the two is visible.
     */
    @BindView(R.id.ll_track_claim_address)
    View addressView;
    @BindView(R.id.tv_long_text_two)
    TextView tvAddressLine2;
    @BindView(R.id.tv_long_text_one)
    TextView tvAddressLine1;

    /**
     * Filled from the tracking response, claimType from the doc type and docIndex from the doc
     * index; buildDownloadLetterRequest refuses to build a request while either is empty.
     */
    private String claimType;
    private String docIndex;
    /**
     * Set together in the tracking response and joined into the upload payload; until then both
     * are null and onUploadClick shows a toast instead of uploading.
     */
    private String occurrenceNumber;
    private String claimNumber;

    /**
     * Upload and download pair, shown only at the medical stage when the status is the
     * pending-requirement text.
     */
    @BindView(R.id.ll_lvl_two_btn_container)
    protected View mLvlTwoButtonHolder; // upload + download Button
    @BindView(R.id.tv_download_btn)
    protected View mTvBtnDownload;
    @BindView(R.id.tv_upload_btn)
    protected View mTvBtnUpload;


    /**
     * Payment-stage letter button, made visible by showDownloadButton once a letter type matches
     * the status.
     */
    @BindView(R.id.tv_download_btn_payment_stage)
    protected TextView mTvUploadPaymentStage;

    /**
     * Request code of the latest call started, switched on by retryConnection; it starts at 0,
     * which falls to the default case and reloads tracking.
     */
    private int lastRequestCode;

    /**
     * Chosen by showDownloadButton or updatePendingRequirementButtons; it stays null until the
     * tracking response leads to one of them, and paymentDownloadOnClick shows a toast instead of
     * downloading while it is empty.
     */
    private String letterType;

    /**
     * Empty until onCreate reads the customer number from the arguments, where Bundle.getString
     * gives null if the key is absent.
     */
    private String customerNumber = "";
    /**
     * Inward number of the shown claim, set by initView for either claim kind; the
     * list-of-documents link does nothing while it is empty.
     */
    private String inwardNumber;
    /**
     * Text view of the most recently initialised list row, written by initializeViews and read by
     * nowBind in the document-list adapter.
     */
    private TextView listItemText;



    /**
     * Layout resource handed to BaseFragment for this screen.
     */
    @Override
    protected int getContentResource() {
        return R.layout.fragment_track_your_claim_detail;
    }

    /**
     * Starts the tracking request for the open/closed claim, whose result comes to onResponse
     * under REQUEST_TRACKING. The request code is recorded first so that a retry after a lost
     * connection repeats this call.
     */
    private void loadTrackingDetails() {
        showLoader();
        lastRequestCode = REQUEST_TRACKING;
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildClaimDetailsRequest(), TrackingDetailsModel.class, this, REQUEST_TRACKING);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads a claim letter through DownloadFileFromURL, which reports back to this fragment as
     * its MyDownloadsListener. Without read-storage permission it asks for it with code 123, and
     * onRequestPermissionsResult calls this again with letterType once the permission is granted.
     * buildDownloadLetterRequest throws when claimType or docIndex is empty, and the catch turns
     * that into the something-went-wrong toast.
     */
    private void downloadLetter(String letterName) {

        if (checkPermissionForReadStorage()) {
            try {
                new DownloadFileFromURL(this, getContext(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildDownloadLetterRequest(), letterName, 1).callDownloader();
            } catch (Exception e) {
                customToast(getString(R.string.something_went_wrong), true);
            }
        } else {
            requestPermissionForReadStorage(123);
        }
    }


    /**
     * Builds the claim-details request: action fields at the top, then an input object with the
     * stored policy number, the customer number and a claimData object that copies eleven fields
     * of the open/closed claim under the server's field names. Any exception, including one from a
     * null openClosedDetails, is printed and the partly filled object is still returned.
     */
    @SuppressWarnings("ConstantConditions")
    private JSONObject buildClaimDetailsRequest() {
        JSONObject parent = new JSONObject();
        try {
            parent.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            parent.put(Constants.ACTION, Constants.ACTION_CLAIM_DETAILS);

            JSONObject mainData = new JSONObject();

            mainData.put(Constants.POLICY_NUMBER2, LocalStorage.getInstance(getContext()).getPolicyNumber());
            mainData.put(Constants.CUSTOMER_NUMBER, customerNumber);

            JSONObject claimData = new JSONObject();

            claimData.put("BNFTGRP", openClosedDetails.getBNFTGRP());
            claimData.put("CLAMNUM", openClosedDetails.getCLAMNUM());
            claimData.put("CLMSRVTP", openClosedDetails.getCLMSRVTP());
            claimData.put("CLNTNUM", openClosedDetails.getCLNTNUM());
            claimData.put("DTEVISIT", openClosedDetails.getDTEVISIT());
            claimData.put("GCOCCNO", openClosedDetails.getGCOCCNO());
            claimData.put("GCSECSTS", openClosedDetails.getGCSECSTS());
            claimData.put("GCSTS", openClosedDetails.getGCSTS());
            claimData.put("INWRDNO", openClosedDetails.getINWRDNO());
            claimData.put("MEMNAME", openClosedDetails.getMEMNAME());
            claimData.put("TLHMOSHR", openClosedDetails.getTLHMOSHR());

            mainData.put(Constants.CLAIM_DATA, claimData);

            parent.put(Constants.INPUT, mainData);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return parent;
    }

    /**
     * Upload-field query for an open/closed claim: only the query type and the device id are sent
     * and the claim itself is not named; claim and occurrence numbers are attached to the response
     * later in onResponse.
     */
    private JSONObject buildUploadFieldsRequest(String deviceId) throws JSONException {
        JSONObject parentObject = new JSONObject();

        parentObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        parentObject.put(Constants.ACTION, "claimUploadFields");

        // INPUT
        JSONObject inputObject = new JSONObject();
        inputObject.put("type", "query");
        inputObject.put(Constants.DEVICE_ID, deviceId);
        parentObject.put(Constants.INPUT, inputObject);

        return parentObject;
    }

    /**
     * Upload-field query for an intimated claim, naming it by inward number, policy number and
     * customer id; a JSON error is printed and the object built so far is returned.
     */
    private JSONObject buildIntimatedUploadFieldsRequest(String inwardNumber, String customerNumber, String policyNumber, String deviceId) {
        JSONObject parentObject = new JSONObject();

        try {
            parentObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            parentObject.put(Constants.ACTION, "claimUploadFields");

            // INPUT
            JSONObject inputObject = new JSONObject();
            inputObject.put("inwardNo", inwardNumber);
            inputObject.put(Constants.POLICY_NUMBER2, policyNumber);
            inputObject.put("custId", customerNumber);
            inputObject.put(Constants.DEVICE_ID, deviceId);
            parentObject.put(Constants.INPUT, inputObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return parentObject;
    }


    /**
     * Joins date and time with one space; a null part appears as the text "null", e.g. ("A", null)
     * gives "A null".
     */
    private String joinDateAndTime(String DocSubDate, String docSubTime) {
        return String.format("%s %s", DocSubDate, docSubTime);
    }

    /**
     * Builds the letter-download request from the claimType and docIndex set by the tracking
     * response, plus the device id. When either is empty it throws IllegalStateException carrying
     * the something-went-wrong text, so callers must catch it; downloadLetter does.
     */
    private JSONObject buildDownloadLetterRequest() throws JSONException {
        JSONObject parentObject = new JSONObject();

        parentObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        parentObject.put(Constants.ACTION, "downloadClaimLetter");

        // INPUT
        JSONObject inputObject = new JSONObject();

        if (!TextUtils.isEmpty(claimType) && !TextUtils.isEmpty(docIndex)) {
            inputObject.put("claimType", claimType);
            inputObject.put("docIndex", docIndex);

        } else {
            throw new IllegalStateException(getString(R.string.something_went_wrong));

        }

        inputObject.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));
        parentObject.put(Constants.INPUT, inputObject);

        return parentObject;
    }

    /**
     * Shows the payment-stage letter button when the tracking details carry a doc index or a doc
     * type. The current status, compared ignoring case, picks the letter: approved statuses give
     * the approval letter, paid statuses the settlement letter, and rejected, non-registered or
     * cancelled statuses the rejection letter. Any other status returns with the button untouched
     * and letterType unchanged. E.g. "claim paid" sets SETTLEMENT_LETTER and the settlement title.
     */
    private void showDownloadButton(TrackingDetails trackingDetails) {
        if (!TextUtils.isEmpty(trackingDetails.getDocIndex()) || !TextUtils.isEmpty(trackingDetails.getDocType())) {
            String currentStatus = trackingDetails.getCurrentStatus();

            String downButtonTitle;
            if (currentStatus.equalsIgnoreCase(TYC_CASHLESS_APPROVED)
                    || currentStatus.equalsIgnoreCase(TYC_CLAIM_APPROVED)
                    || currentStatus.equalsIgnoreCase(TYC_SETTLEMENT_CLAIM_APPROVED_PENDING_PAYMENT)
                    || currentStatus.equalsIgnoreCase(TYC_CLAIM_APPROVED_PENDING_PAYMENT)
            ) {
                letterType = APPROVAL_LETTER;
                downButtonTitle = getString(R.string.download_approval_letter);

            } else if (currentStatus.equalsIgnoreCase(TYC_CLAIM_PAID) || currentStatus.equalsIgnoreCase(TYC_CASHLESS_SETTLEMENT_CLAIM_PAID)) {
                letterType = SETTLEMENT_LETTER;
                downButtonTitle = getString(R.string.download_settlement_letter);

            } else if (currentStatus.equalsIgnoreCase(TYC_CLAIM_REJECTED)
                    || currentStatus.equalsIgnoreCase(TYC_CASHLESS_REJECTED)
                    || currentStatus.equalsIgnoreCase(TYC_CLAIM_NON_REGISTERED)
                    || currentStatus.equalsIgnoreCase(TYC_INTIMATION_CANCELLED)
                    || currentStatus.equalsIgnoreCase(TYC_CASHLESS_CANCELLED)

            ) {
                letterType = REJECTION_LETTER;
                downButtonTitle = getString(R.string.download_rejection_letter);
            } else {
                return;
            }

            SpannableString text = new SpannableString(downButtonTitle);
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.blue_text_color_rebranding)), 0, downButtonTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvUploadPaymentStage.setVisibility(View.VISIBLE);
            mTvUploadPaymentStage.setText(downButtonTitle);
        }
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.track_your_claim));
    }

    /**
     * At the medical stage, shows the upload/download pair only when the status equals the
     * pending-requirement text exactly, case included, and sets letterType to the claim letter.
     * The download half is hidden when docIndex or claimType is empty, because no download request
     * can be built without them; the upload half stays visible.
     */
    private void updatePendingRequirementButtons(String currentStatus) {
        if (currentStatus.equals(TYC_PENDING_REQUIREMENTS)) {
            mLvlTwoButtonHolder.setVisibility(View.VISIBLE);
            letterType = CLAIM_LETTER;
            if (TextUtils.isEmpty(docIndex) || TextUtils.isEmpty(claimType)) {
                mTvBtnDownload.setVisibility(View.GONE);
            }
        } else {
            mLvlTwoButtonHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header from the claim selected by mode and turns parts of the two
     * document-submission paragraphs into links. For open/closed claims it shows the member and
     * client rows, hides the timeline and address block until tracking loads, and starts the
     * tracking request. For intimated claims it hides the timeline and shows the address block
     * unless the intimation is cancelled.
     */
    private void initView() {
        trackScreen("TYC Claim Details Screen");

        tvPolicyNo.setText(LocalStorage.getInstance(getContext()).getPolicyNumber());
        // Clears the stored claim category every time this screen is set up.
        LocalStorage.getInstance(getContext()).setClaimCategory(null);

        if (mode == OPEN_CLOSED_MODE) {
            inwardNumber = openClosedDetails.getINWRDNO();
            tvClaimNo.setText(getString(R.string.claim_no) + openClosedDetails.getCLAMNUM());

            // Service type "R", in any case, is shown as reimbursement and every other value as
            // cashless.
            if (openClosedDetails.getCLMSRVTP().equalsIgnoreCase("R")) {
                tvClaimType.setText(getString(R.string.claim_type) + getString(R.string.reimbursement));
            } else {
                tvClaimType.setText(getString(R.string.claim_type) + getString(R.string.cashless));
            }

            tvIntimationDate.setText(Utils.convertDateToDDMMMYYYY(openClosedDetails.getDTEVISIT()));

            tvClientId.setText(openClosedDetails.getCLNTNUM());
            tvInsuredName.setText(openClosedDetails.getMEMNAME());

            llMemberNameHolder.setVisibility(View.VISIBLE);
            viewMemberDetails.setVisibility(View.VISIBLE);
            llClientIdHolder.setVisibility(View.VISIBLE);
            trackClaimView.setVisibility(View.GONE);
            addressView.setVisibility(View.GONE);
            loadTrackingDetails();

        } else if (mode == INTIMATED_MODE) {
            inwardNumber = intimatedDetails.getInwardNo();

            tvClaimNo.setText(String.format("%s%s", getString(R.string.intimation_num_title), intimatedDetails.getInwardNo()));
            tvClaimType.setText(String.format("%s%s", getString(R.string.claim_type), intimatedDetails.getClaimType()));
            tvIntimationDate.setText(intimatedDetails.getIntimationDate());

            trackClaimView.setVisibility(View.GONE);

            // Only the cancelled status, compared ignoring case, hides the submission instructions
            // for an intimated claim.
            if (TYC_INTIMATION_CANCELLED.equalsIgnoreCase(intimatedDetails.getCurrentStatus())) {  //Intimation Cancelled
                addressView.setVisibility(View.GONE);
            } else {
                addressView.setVisibility(View.VISIBLE);
            }
        }


        // Makes the e-mail address text inside the second paragraph a link that opens a mail
        // chooser addressed to it. The span bounds come from indexOf, so the paragraph resource
        // must contain the address text; otherwise indexOf returns -1 and setSpan throws.
        String longText2 = getString(R.string.doc_submission_long_text2);
        SpannableString spannableString = new SpannableString(longText2);
        final String claimCareInsurance = getString(R.string.claim_care_insurance);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String subject = "Care Health Insurance";
                // A mailto URI built from the scheme resource and the address text, so the SENDTO
                // intent is answered by mail apps.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(getString(R.string.mail_to), claimCareInsurance, null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                // The click can arrive after the fragment is detached, when getContext returns
                // null.
                if (getContext() != null) {
                    getContext().startActivity(Intent.createChooser(emailIntent, null));
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.blue_text_color_rebranding));
            }
        }, longText2.indexOf(claimCareInsurance),
                longText2.indexOf(claimCareInsurance) + claimCareInsurance.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAddressLine2.setText(spannableString);
        tvAddressLine2.setMovementMethod(LinkMovementMethod.getInstance());


        String longText1 = getString(R.string.doc_submission_long_text1);
        String listOfDocuments = getString(R.string.list_of_documents);
        // The first paragraph becomes a link only when it contains the list-of-documents text;
        // otherwise tvAddressLine1 keeps the text from the layout. A click fetches the
        // upload-field list for the shown claim by its inward number and shows it in a dialog.
        if (longText1.contains(listOfDocuments)) {
            SpannableString spannableString1 = new SpannableString(longText1);
            spannableString1.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (!TextUtils.isEmpty(inwardNumber)) {
                        getUploadFieldListForIntimatedClaims(inwardNumber, customerNumber, LocalStorage.getInstance(getContext()).getPolicyNumber(), Utils.getDeviceId(requireContext()));
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(getContext(), R.color.blue_text_color_rebranding));
                }
            }, longText1.indexOf(listOfDocuments),
                    longText1.indexOf(listOfDocuments) + listOfDocuments.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAddressLine1.setText(spannableString1);
            tvAddressLine1.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * This must be used for open/closed claims.
     */
    public static TrackYourClaimDetailsFragment newInstance(DetailsOpenClosed openClosedDetails, String customerNumber, String customerName) {

        // Serialised with Gson under the open/closed key; onCreate reads that key only when mode
        // is OPEN_CLOSED_MODE.
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, OPEN_CLOSED_MODE);
        args.putString(Constants.SELECTED_CLAIM_OPEN_CLOSE, new Gson().toJson(openClosedDetails));
        args.putString(Constants.CUSTOMER_NUMBER, customerNumber);
        args.putString(Constants.CUSTOMER_NAME, customerName);

        TrackYourClaimDetailsFragment fragment = new TrackYourClaimDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This must be used for intimated claims.
     */
    public static TrackYourClaimDetailsFragment newInstance(DetailsIntimated intimatedDetails, String customerNumber, String customerName) {

        // Same argument layout as the open/closed factory, but under the intimated key and mode.
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, INTIMATED_MODE);
        args.putString(Constants.SELECTED_CLAIM_INTIMATED, new Gson().toJson(intimatedDetails));
        args.putString(Constants.CUSTOMER_NUMBER, customerNumber);
        args.putString(Constants.CUSTOMER_NAME, customerName);

        TrackYourClaimDetailsFragment fragment = new TrackYourClaimDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hands the toolbar back arrow to the activity's back handling.
     */
    @OnClick(R.id.iv_back)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }



    //----------------api integration-----------------
    public void getUploadFieldList() {
        // Requests upload fields for the open/closed claim; onUploadClick calls this after
        // checking the claim and occurrence numbers, and the response is handled under
        // CLAIM_UPLOAD_FIELD.
        showLoader();
        lastRequestCode = CLAIM_UPLOAD_FIELD;
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildUploadFieldsRequest(Utils.getDeviceId(requireContext())), DocumentsDTO.class, this, CLAIM_UPLOAD_FIELD);
        } catch (Exception e) {
            hideLoader();
        }
    }


    public void getUploadFieldListForIntimatedClaims(String inwardNumber, String customerNumber, String policyNumber, String deviceId) {
        // Checks connectivity first and only shows a toast when offline, so in that case no loader
        // appears and lastRequestCode keeps its previous value.
        if (Utils.hasInternetAccess(requireContext())) {
            showLoader();
            lastRequestCode = INTIMATED_UPLOAD_FIELD;
            try {
                NetworkUtils.getData(requireActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildIntimatedUploadFieldsRequest(inwardNumber, customerNumber, policyNumber, deviceId), DocumentsDTO.class, this, INTIMATED_UPLOAD_FIELD);
            } catch (Exception e) {
                e.printStackTrace();
                hideLoader();
            }
        } else {
            customToast(getString(R.string.no_internet_connection_available), false);
        }
    }


    @Override
    protected void init(@Nullable Bundle savedInstanceState, View v) {
        // Sends an analytics state with the policy number and, for whichever claim object is set,
        // its claim number and type, or its client id and insured name. Both checks run, but
        // onCreate sets at most one object.
        HashMap<String, String> contextData = getBaseStateContextData("rhi:profile:instaclaim:info page", "instaclaim", "rhi:profile:instaclaim:info page", "rhi:profile:instaclaim:info page", "rhi:profile:instaclaim:claim number");
        contextData.put("policynumber", LocalStorage.getInstance(getContext()).getPolicyNumber());

        if (intimatedDetails != null) {
            contextData.put("claimno", intimatedDetails.getClaimNumber());
            contextData.put("claimtype", intimatedDetails.getClaimType());
        }

        if (openClosedDetails != null) {
            contextData.put("claimno", openClosedDetails.getCLAMNUM());
            contextData.put("clientID", openClosedDetails.getCLNTNUM());
            contextData.put("insuredname", openClosedDetails.getMEMNAME());
        }

        MobileCore.trackState("rhi:profile:instaclaim:info page", contextData);

        // initView is posted to the current thread's looper, so it runs after init returns and
        // after setToolbarTitle.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });

        setToolbarTitle();
    }

    @Override
    public void notifyDownloadCancelled() {
        super.notifyDownloadCancelled();
    }

    @Override
    public void notifyDownloadCompleted() {
        super.notifyDownloadCompleted();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            // Mode is read first, and only the claim JSON that matches it is parsed; with no mode
            // both claim fields stay null. The customer number is read whenever arguments exist.
            mode = getArguments().getInt(ARG_MODE, -1);
            if (mode == OPEN_CLOSED_MODE) {
                openClosedDetails = new Gson().fromJson(getArguments().getString(Constants.SELECTED_CLAIM_OPEN_CLOSE), new TypeToken<DetailsOpenClosed>() {
                }.getType());
            } else if (mode == INTIMATED_MODE) {
                intimatedDetails = new Gson().fromJson(getArguments().getString(Constants.SELECTED_CLAIM_INTIMATED), new TypeToken<DetailsIntimated>() {
                }.getType());
            }
            customerNumber = getArguments().getString(Constants.CUSTOMER_NUMBER);
            getArguments().getString(Constants.CUSTOMER_NAME);

            // The claim JSON and customer fields stay in the arguments, so they are parsed again
            // when the screen is recreated.

        }
    }

    @OnClick(R.id.tv_download_btn)
    protected void onDownloadClick() {
        downloadLetter(letterType);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 123 is handled. A grant retries the download; a denial shows a toast, and the
        // app settings are opened when the system will no longer show the prompt.
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // all good
                downloadLetter(letterType);

            } else if (permissions.length > 0) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
                    // user denied flagging NEVER ASK AGAIN
                    openSettings(getContext());

                } else {
                    customToast(getString(R.string.permission_denied), false);

                }
            } else {
                // Reached when the result arrives with empty arrays, as when the request is
                // interrupted.
                customToast(getString(R.string.permission_denied), false);

            }
        }
    }

    @Override
    public void onResponse(Response response, int requestCode) {
        // Hides the loader for every response, then dispatches on the request code; a null
        // response does nothing further. Each case casts the response to the model class requested
        // for that code and catches any exception, so a malformed response only prints a trace.
        hideLoader();
        if (response != null) {
            switch (requestCode) {


                case REQUEST_TRACKING:
                    // -------- Api call for show tracking details
                    try {
                        // Hidden first and decided again at the end, once the timeline's
                        // visibility is known.
                        addressView.setVisibility(View.GONE);
                        TrackingDetailsModel trackingDetailsModel = (TrackingDetailsModel) response;
                        if (trackingDetailsModel.getMessage() != null) {
                            customToast(trackingDetailsModel.getMessage(), false);
                        }
                        if (trackingDetailsModel.getTrackingDetails() != null) {
                            // Stored for later actions: the doc type becomes claimType and the doc
                            // index docIndex for letter downloads, and the occurrence and claim
                            // numbers feed the upload payload.
                            claimType = trackingDetailsModel.getTrackingDetails().getDocType();
                            docIndex = trackingDetailsModel.getTrackingDetails().getDocIndex();
                            occurrenceNumber = trackingDetailsModel.getTrackingDetails().getOccurrenceNumber();
                            claimNumber = openClosedDetails.getCLAMNUM();

                            // The status picks the stage reached, document, medical or payment;
                            // each later stage ticks the earlier ones and shows the current status
                            // under the stage reached. Any other status leaves the timeline
                            // hidden.
                            if (trackingDetailsModel.getTrackingDetails().getStatus().equalsIgnoreCase(Constants.TYC_DOCUMENT)) {
                                // this is document
                                trackClaimView.setVisibility(View.VISIBLE);

                                rlDocsReceived.setBackgroundResource(R.drawable.ic_blue_tick_1);
                                rlMedicalAdjudication.setBackgroundResource(R.drawable.ic_blue_under_medical_adj_rebranding);
                                timeLineOne.setBackgroundColor(getContext().getResources().getColor(R.color.blue_text_color_rebranding));

                                String docRec = getString(R.string.document_received) + "\n" + "(" + trackingDetailsModel.getTrackingDetails().getCurrentStatus() + ")";
                                tvDocsReceived.setText(docRec);
                                String medicalAdjTitle = getString(R.string.medical_adjudication);
                                tvMedicalAdjudication.setText(medicalAdjTitle);
                                String payTitle = getString(R.string.claim_decision);
                                tvPayment.setText(payTitle);

                            } else if (trackingDetailsModel.getTrackingDetails().getStatus().equalsIgnoreCase(Constants.TYC_MEDICAL)) {
                                // this is medical
                                trackClaimView.setVisibility(View.VISIBLE);
                                rlDocsReceived.setBackgroundResource(R.drawable.ic_blue_tick_1);
                                rlMedicalAdjudication.setBackgroundResource(R.drawable.ic_blue_tick_1);
                                timeLineOne.setBackgroundColor(getContext().getResources().getColor(R.color.blue_text_color_rebranding));

                                StringBuilder mDocRecStatusText = new StringBuilder();
                                // The date and time line is added only when the submission date is
                                // present, so the time is never shown alone.
                                if (!TextUtils.isEmpty(trackingDetailsModel.getTrackingDetails().getDocSubDate())) {
                                    mDocRecStatusText.append(trackingDetailsModel.getTrackingDetails().getDocSubDate());
                                    if (!TextUtils.isEmpty(trackingDetailsModel.getTrackingDetails().getDocSubTime())) {
                                        mDocRecStatusText.append(" ");
                                        mDocRecStatusText.append(trackingDetailsModel.getTrackingDetails().getDocSubTime());
                                    }
                                }
                                String docRec;

                                if (!TextUtils.isEmpty(mDocRecStatusText.toString())) {
                                    docRec = getString(R.string.document_received)
                                            + "\n"
                                            + "(" + getString(R.string.completed) + ")"
                                            + "\n"
                                            + joinDateAndTime(trackingDetailsModel.getTrackingDetails().getDocSubDate(), trackingDetailsModel.getTrackingDetails().getDocSubTime());
                                } else {
                                    docRec = getString(R.string.document_received) + "\n" + "(" + getString(R.string.completed) + ")";
                                }
                                tvDocsReceived.setText(docRec);
                                String medicalAdjTitle = getString(R.string.medical_adjudication) + "\n" + "(" + trackingDetailsModel.getTrackingDetails().getCurrentStatus() + ")";
                                tvMedicalAdjudication.setText(medicalAdjTitle);
                                String payTitle = getString(R.string.claim_decision);
                                tvPayment.setText(payTitle);

                                updatePendingRequirementButtons(trackingDetailsModel.getTrackingDetails().getCurrentStatus());


                            } else if (trackingDetailsModel.getTrackingDetails().getStatus().equalsIgnoreCase(Constants.TYC_PAYMENT)) {
                                // this is payment
                                trackClaimView.setVisibility(View.VISIBLE);
                                rlDocsReceived.setBackgroundResource(R.drawable.ic_blue_tick_1);
                                rlMedicalAdjudication.setBackgroundResource(R.drawable.ic_blue_tick_1);
                                rlPayment.setBackgroundResource(R.drawable.ic_blue_tick_1);
                                timeLineOne.setBackgroundColor(getContext().getResources().getColor(R.color.blue_text_color_rebranding));
                                timeLineTwo.setBackgroundColor(getContext().getResources().getColor(R.color.blue_text_color_rebranding));

                                // At the payment stage the date and time line is added without
                                // checking either part.
                                String docRec = getString(R.string.document_received) + "\n" + "(" + getString(R.string.completed) + ")" + "\n" + joinDateAndTime(trackingDetailsModel.getTrackingDetails().getDocSubDate(), trackingDetailsModel.getTrackingDetails().getDocSubTime());
                                tvDocsReceived.setText(docRec);
                                String medicalAdjTitle = getString(R.string.medical_adjudication) + "\n" + "(" + getString(R.string.completed) + ")";
                                tvMedicalAdjudication.setText(medicalAdjTitle);
                                String payTitle = getString(R.string.claim_decision) + "\n" + "(" + trackingDetailsModel.getTrackingDetails().getCurrentStatus() + ")";

                                // For the claim-approved status the approved amount is appended
                                // after parsing it as a double; a value that is not a number
                                // throws NumberFormatException, which the handler below catches
                                // before the title is set.
                                if (trackingDetailsModel.getTrackingDetails().getCurrentStatus().equalsIgnoreCase(TYC_CLAIM_APPROVED)) {
                                    String approvalAmount = trackingDetailsModel.getTrackingDetails().getApprovalAmount();
                                    if (!TextUtils.isEmpty(approvalAmount)) {
                                        payTitle = payTitle + "\nApproved Amount " + Utils.convertToCurrency(Double.valueOf(approvalAmount));
                                    }
                                }
                                tvPayment.setText(payTitle);
                                showDownloadButton(trackingDetailsModel.getTrackingDetails());
                            }
                            //for addresses
                            if (trackClaimView.getVisibility() == View.VISIBLE) {
                                addressView.setVisibility(View.GONE);
                            } else {
                                addressView.setVisibility(View.VISIBLE);
                            }
                        }

                    } catch (Exception e) {
                        hideLoader();
                        e.printStackTrace();
                    }

                    break;
                case CLAIM_UPLOAD_FIELD: //following block is for Upload the data
                    try {
                        DocumentsDTO documentsDTO = (DocumentsDTO) response;
                        // The status is turned into text with String.valueOf before the
                        // case-insensitive match with the success code; any other status shows the
                        // error toast.
                        if (String.valueOf(documentsDTO.getStatus()).equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                            // The upload screen gets claim and occurrence numbers joined by the
                            // "_$_^^" separator in the policy-number field, e.g. claim "C1" and
                            // occurrence "2" give "C1_$_^^2", and the open/closed client number as
                            // customer id.
                            documentsDTO.setPolicyNumber(claimNumber + "_$_^^" + occurrenceNumber);
                            documentsDTO.setCustomerId(openClosedDetails.getCLNTNUM());
                            // Opened with the inward number that the response itself carries, and
                            // with TAG_FOR_CLAIM.
                            addOrReplaceFragment(DocumentUploadFragment.newInstance(documentsDTO, documentsDTO.getInwardNumber(), TAG_FOR_CLAIM), "DocumentUploadFragment");
                        } else {
                            customToast(getString(R.string.something_went_wrong), true);
                        }

                    } catch (Exception e) {
                        hideLoader();
                        e.printStackTrace();
                    }

                    break;
                case INTIMATED_UPLOAD_FIELD: // following block shows the Document List
                    try {
                        DocumentsDTO documentsDTO = (DocumentsDTO) response;
                        // A status other than the success code shows nothing to the user.
                        if (String.valueOf(documentsDTO.getStatus()).equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                            // The inward number is appended to the customer id after an
                            // underscore, e.g. "X" and "9" give "X_9".
                            documentsDTO.setCustomerId(documentsDTO.getCustomerId() + "_" + inwardNumber);
                            // The list layout is inflated without a parent and handed to the
                            // dialog builder as its content.
                            View mainView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_list_new, null);
                            RecyclerView mDocList = mainView.findViewById(R.id.rv_get_list);
                            // Adapter over the upload fields: initializeViews stores each row's
                            // text view in listItemText and nowBind writes the field name at that
                            // position into it.
                            GenericAdapterForRecyclerView<UploadField> uploadFieldGenericAdapterForRecyclerView = new GenericAdapterForRecyclerView<>(requireContext(), R.layout.item_generic_list, documentsDTO.getUploadFields(), new NowBindListener<UploadField>() {
                                @Override
                                public void nowBind(int position, UploadField data) {
                                    listItemText.setText(documentsDTO.getUploadFields().get(position).getName());

                                }

                                @Override
                                public void initializeViews(RecyclerView.ViewHolder holder, View itemLayoutView) {
                                    listItemText = itemLayoutView.findViewById(R.id.tv_gen_list_text);
                                }
                            });
                            mDocList.setLayoutManager(new LinearLayoutManager(requireContext()));
                            mDocList.setHasFixedSize(true);
                            mDocList.addItemDecoration(new DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL));
                            mDocList.setAdapter(uploadFieldGenericAdapterForRecyclerView);
                            // Shown on the child fragment manager with cancelable set to false.
                            new ValnodorAlertDialog.Builder(mainView).setIsCancelable(false).show(getChildFragmentManager(), "Doc List");
                        }
                    } catch (Exception e) {
                        hideLoader();
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }


    @OnClick(R.id.tv_upload_btn)
    protected void onUploadClick() {
        // Asks for upload fields when at least one of claimNumber and occurrenceNumber is set;
        // with both empty, as before tracking loads, it shows a toast instead.
        if (TextUtils.isEmpty(claimNumber) && TextUtils.isEmpty(occurrenceNumber)) {
            customToast(getString(R.string.invalid_claim_num_or_occurence_num), true);
        } else {
            getUploadFieldList();
        }

    }

    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        // Runs only while the fragment is attached. Only a NoConnectionError opens the
        // no-connection dialog, whose retry reaches retryConnection; other errors just hide the
        // loader.
        if (isAdded() && getActivity() != null) {
            hideLoader();

            if (error instanceof NoConnectionError) {
                openNoConnectionDialog(this);
            }
        }
    }

    @OnClick(R.id.tv_download_btn_payment_stage)
    protected void paymentDownloadOnClick() {
        // letterType stays empty until showDownloadButton or updatePendingRequirementButtons
        // assigns it.
        if (!TextUtils.isEmpty(letterType)) {
            downloadLetter(letterType);
        } else {
            customToast(getString(R.string.something_went_wrong), true);

        }
    }

    @Override
    public void retryConnection() {
        // Repeats the call recorded in lastRequestCode. The open/closed upload case goes through
        // onUploadClick so the claim numbers are checked again, and an unknown or zero code
        // reloads tracking.
        switch (lastRequestCode) {
            case INTIMATED_UPLOAD_FIELD:
                getUploadFieldListForIntimatedClaims(inwardNumber, customerNumber, LocalStorage.getInstance(getContext()).getPolicyNumber(), Utils.getDeviceId(requireContext()));
                break;
            case CLAIM_UPLOAD_FIELD:
                onUploadClick();
                break;
            case REQUEST_TRACKING:
                loadTrackingDetails();
                break;
            default:
                loadTrackingDetails();
                break;
        }
    }

}
