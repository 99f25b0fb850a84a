/*
 * Runs one screen that collects a single change to the user's details and sends it to the server.
 * The change can be a mobile number, an email, an address, a nominee, a member's date of birth or
 * a PAN. The factory methods put strings in the arguments bundle, onCreate maps the tag to a
 * RequestType, and init sends an analytics state and then posts initView to show the matching
 * section. The requestType field is shared routing state: lookup and check calls overwrite it
 * before a request, and onResponse and onVolleyError switch on it to handle the reply and restore
 * the form type. Email, mobile, address and nominee changes are posted as JSON through
 * NetworkUtils.getData. DOB and PAN changes send a JPEG of the chosen proof, with form fields,
 * through NetworkUtils.uploadEndorsementFileForDob.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.AppBookResponseListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
import com.valnodor.healthinsurance.controller.utils.interfaces.MyDownloadsListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnDateTimeSelectListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithList;
import com.valnodor.healthinsurance.controller.utils.listener.DobFileUploadResponseListener;
import com.valnodor.healthinsurance.controller.utils.listener.EndorsementListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.services.UploadDocumentService;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.DownloadFileFromURL;
import com.valnodor.healthinsurance.controller.utils.util.FileUtils;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.Validator;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.RequestACallbackResponse;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.UploadField;
import com.valnodor.healthinsurance.model.helper.app_model.fetchcitystatebypincode.CityStateByPincodeModel;
import com.valnodor.healthinsurance.model.helper.app_model.forgot_password.ForgotPasswordModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.Slot;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.nomineedetails.NomineeRelationshipModel;
import com.valnodor.healthinsurance.model.helper.app_model.self_help.my_request.EndorsementData;
import com.valnodor.healthinsurance.model.helper.app_model.self_help.my_request.UpdateDetailsModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.AllMemberDetailsListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.DocTypeListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.NomineeRelationsListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.CalendarPickerDialogNormal;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ValnodorAppRater;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ServerResponseDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.UpdateRequestSuccessDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment implements many callback interfaces so that network replies, dialogs, list
 * adapters, the date picker and the upload callbacks all report back to this one object. The bound
 * views below belong to all six forms, and initView shows only the sections of the current one.
 * The private fields after the views hold the form values in progress, which the validate methods
 * fill and the JSON builders and upload methods read.
 */
public class UpdateDetailsRequestFragment extends BaseFragment implements AppBookResponseListener,
        ResponseListener, Listener, MyDownloadsListener, OnDateTimeSelectListener,
        AllMemberDetailsListAdapter.OnClickAllMemberDetailListener, OnGenericRvItemClickListenerWithList, DobFileUploadResponseListener, NomineeRelationsListAdapter.OnClickNomineeRelationItemListener, EndorsementListener {

    /**
     * Views of the PAN section: the file name of the chosen proof, its preview row, the section
     * container, the row and texts for the existing number, the input for the new number and the
     * proposer's name.
     */
    @BindView(R.id.tv_document_upload_item_pancard)
    protected TextView tvDocumentUploadItemPancard;
    @BindView(R.id.previewPancard)
    LinearLayout previewPancard;
    @BindView(R.id.LinearChangePanCardNum)
    protected LinearLayout linearChangePanCardNum;
    @BindView(R.id.layout_existing_panNumber)
    LinearLayout layoutExistingPanNumber;
    @BindView(R.id.fcar_existing_panNumber)
    TextView fcar_existing_panNumber;
    @BindView(R.id.fudr_old_pancard_num)
    TextView fudr_old_pancard_num;
    @BindView(R.id.fcar_edittext_newpancard)
    AppCompatEditText fcar_edittext_newpancard;
    @BindView(R.id.tv_existing_customer_name)
    TextView tvOldProposername;

    /**
     * Address inputs: the PIN field drives the city lookup, and the state and city inputs stay
     * hidden until a lookup succeeds.
     */
    @BindView(R.id.fcar_edittext_pin)
    protected AppCompatEditText etPinCode;
    @BindView(R.id.fudr_text_input_state)
    protected TextInputLayout textInputState;

    @BindView(R.id.document_upload_root)
    protected LinearLayout docUploadRoot;

    @BindView(R.id.fudr_text_input_city)
    protected TextInputLayout textInputCity;

    @BindView(R.id.fcar_edittext_city)
    protected AppCompatAutoCompleteTextView etCity;

    @BindView(R.id.fcar_edittext_state)
    protected AppCompatEditText etState;

    /**
     * Three pop-up lists are shown and hidden by toggling their visibility: nominee relations,
     * insured members for DOB changes, and proof document types.
     */
    @BindView(R.id.rvRelationship)
    protected RecyclerView rvRelationship;

    @BindView(R.id.rvInsuredMember)
    RecyclerView rvInsuredmember;

    @BindView(R.id.rvDocType)
    protected RecyclerView rvDocType;

    @BindView(R.id.fcar_edittext_nominee_relation)
    protected TextView fcarEdittextNomineeRelation;
    @BindView(R.id.fcar_edittext_nominee_name)
    protected AppCompatEditText fcarEdittextNomineeName;

    @BindView(R.id.fudr_update_title)
    protected TextView tvUpdateTitle;

    @BindView(R.id.fudr_existing_title)
    protected TextView tvExistingTitle;

    @BindView(R.id.fudr_update_mobile_no_sec)
    protected LinearLayout linearMobileNoSec;

    @BindView(R.id.fudr_update_nominee_sec)
    protected LinearLayout linearNomineeSec;

    @BindView(R.id.fudr_update_address_sec)
    protected LinearLayout linearAddressSec;

    @BindView(R.id.fudr_update_email_sec)
    protected LinearLayout linearEmailSec;

    @BindView(R.id.LinearChangeDob)
    protected LinearLayout linearChangeDob;

    @BindView(R.id.fudr_edittext_mobile_no)
    protected AppCompatEditText etMobileNo;

    /**
     * Declaration checkbox for nominee changes; checkNomineeAgreement requires it to be ticked
     * before a nominee update is sent.
     */
    @BindView(R.id.ctv_nomineeAge)
    protected AppCompatCheckBox ctvNomineeAgreement;


    @BindView(R.id.fudr_edittext_email_id)
    protected AppCompatEditText etEmailId;

    @BindView(R.id.fudr_edittext_retype_email_id)
    protected AppCompatEditText etConfirmEmailId;

    @BindView(R.id.fcar_apply_btn)
    protected Button btnApply;

    @BindView(R.id.fcar_edittext_address)
    protected AppCompatEditText etAddress;

    @BindView(R.id.fcar_edittext_street)
    protected AppCompatEditText etStreet;

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    @BindView(R.id.preview)
    LinearLayout llPreview;

    @BindView(R.id.layout_existing_address)
    protected LinearLayout layoutExistingAddress;

    @BindView(R.id.fcar_existing_text)
    protected TextView tvExistingText;

    @BindView(R.id.fcar_existing_relation)
    protected TextView tvExistingRelation;

    @BindView(R.id.ivArrow)
    ImageView ivArrow;

    @BindView(R.id.iv_relaation_arrow)
    ImageView ivRelationArrow;
    /**
     * Shows the proof document type chosen from rvDocType; validateMemberDob requires it to be
     * non-empty.
     */
    @BindView(R.id.tv_doc_required)
    protected TextView tvDocTypeRequired;

    @BindView(R.id.tvOldDateOFBirth)
    TextView tvOldDateOFBirth;
    @BindView(R.id.tvChangeMemberDob)
    protected ImageView tvChangeMemberDob;
    @BindView(R.id.tvMemberDob)
    protected TextView tvMemberDob;
    @BindView(R.id.tvInsuredMember)
    TextView tvInsuredMem;
    @BindView(R.id.llMemberName)
    protected LinearLayout llMemberName;

    /**
     * Shows the name of the proof file for a DOB change; a non-empty value is what
     * validateMemberDob treats as an uploaded proof.
     */
    @BindView(R.id.tv_document_upload_item)
    protected TextView tvDocUpload;
    @BindView(R.id.tv_member_name)
    protected TextView tvMemberName;

    @BindView(R.id.tvblackdialogcaution)
    TextView tvblackdialogcaution;
    @BindView(R.id.relatlayout)
    RelativeLayout relatlayout;

    /**
     * Set only from a successful update reply that carries data. buildDownloadEndorsementJson
     * reads every field from it, so an endorsement download only makes sense after such a reply
     * has been handled.
     */
    private EndorsementData endorsementData;
    /**
     * Assigned in init and read by most later steps for the stored policy data: the member list,
     * the policy number, the policy type, the member flag and the stored case id list.
     */
    private LocalStorage localStorage23;

    private ServerResponseDialog serverResponseDialog;
    private UpdateRequestSuccessDialog successDialog;
    /**
     * Set true only when a self update reply includes endorsement data; isChanged exposes it to
     * the host screen.
     */
    private boolean changed = false;
    /**
     * Set true when the user closes the thank-you popup after a member mobile change; readable and
     * writable from outside through the accessor pair.
     */
    private boolean memberMobileChanged = false;
    private Dialog thankYouDialog;
    private Dialog checkMobileDialog;
    /**
     * Holds the city picked from the drop-down. Any edit of the city text clears it, and only a
     * drop-down selection sets it, so validateAddress accepts a city only when it was chosen from
     * the loaded list.
     */
    private String city = "";
    private CalendarPickerDialogNormal datePickerDialog;

    private String tag = "";
    /**
     * Current value shown as the existing one. Depending on the form it is the email, the mobile
     * number or the address, the nominee's name, the member's name for DOB changes, or the
     * proposer's name for PAN changes. The update builders also send it as the old value.
     */
    private String existingValue = "";
    private String newAddressLine1 = "";
    private String newAddressLine2 = "";
    private String newState = "";
    private String newPinCode = "";
    private String newMobileNo = "";
    private String newEmail = "";
    private String confirmEmail = "";
    private String pageFrom = "";

    /**
     * Sent as the type input of every nominee update; nothing in this class assigns it another
     * value.
     */
    private String nomineeType = "nominee_name";

    /**
     * Holds the nominee's current relation for nominee changes. For PAN changes it holds the
     * current PAN, because both arrive through the same existing_relation argument.
     */
    private String existingRelation = "";
    /**
     * Filled by validateNominee with the relation text shown; buildUpdateRequestJson maps it back
     * to its key from relationNames.
     */
    private String newNomineeRelation = null;
    private String oldNomineeFirstName = "";
    private String newNomineeName = "";
    private String oldNomineeLastName = "";

    /**
     * Raw DOB from the arguments; it is shown reformatted, sent as the old DOB and used as the
     * picker's starting date.
     */
    private String existingDob = "";
    private String newMemberDob = "";

    /**
     * Non-null only when the member factory supplied a customer id. When it is present,
     * applyBtnPressed validates a mobile number and checks whether that number is registered
     * before submitting, and the reply opens the thank-you popup instead of the success dialogs.
     */
    private String memberCustomerId;
    private String selectedCustomerId = "";
    private String existingCustomerId = "";

    /**
     * The PAN values sent by uploadDocForPancard: oldPan is fixed in initView, and newPan is
     * filled by validatePan.
     */
    private String oldPan = "";
    private String newPan = "";

    private String memberName;
    /**
     * Member tapped in the insured list; uploadDoc uses its customer id only when no customer id
     * came in the arguments.
     */
    private MemberDetail selectedMember;
    /**
     * Proof images for DOB and PAN changes. Each upload compresses the matching bitmap to JPEG,
     * and the file pick and camera handlers choose which field to fill from the visible section.
     */
    private Bitmap photo = null;
    private Bitmap panPhoto = null;
    /**
     * Set only by the MemberDetail factory; uploadDoc prefers it to the member picked from the
     * list.
     */
    private String customerIdArg = "";
    private String selfCustomerId;

    /**
     * Key and display-value pairs from the nominee relations reply. The list is empty until that
     * reply arrives. Both validation and the relation picker read it, and the update builder
     * converts displayed values back to keys through it.
     */
    private List<Map.Entry<String, String>> relationNames = new ArrayList<>();

    /**
     * Name sent with the proof upload. storeCapturedBitmap sets it to IMG_ followed by the current
     * millisecond clock value and .jpg, whatever the source file was called.
     */
    private String fileName = "";
    private String lastIntentData = "";
    /**
     * FileProvider Uri that the camera writes the full-size photo to; onActivityResult reads the
     * photo back from it for request code 3.
     */
    protected Uri photoURIForEndorsement;
    /**
     * Last single file picked from storage; openFileNew uses its path, Uri and name to build a
     * view intent for files that are not previewed in memory.
     */
    private File selectedFile;
    private String selectedFilePath;
    private Uri selectedFileUri;

    private String uploadSource = null;

    private MyDownloadsListener downloadListener;
    private EndorsementListener endorsementListener;

    /**
     * The first six values name the form shown and come from the tag. The others mark which call
     * is in flight, so that onResponse and onVolleyError can tell the replies apart.
     */
    private enum RequestType {
        ADDRESS_REQUEST, MOBILE_REQUEST, EMAIL_REQUEST, LOGIN_UPDATE, FETCH_CITIES, NOMINEE_REQUEST, NOMINEE_RELATIONS, MEMBER_DOB_REQUEST, CHECK_MOBILE_REGISTERED, LOGOUT, PANCARD_DETAILS_REQUEST
    }

    /**
     * Null until onCreate maps the tag. The tag must be one of the six known values, because init
     * and initView switch on this field, and a switch on a null enum throws NullPointerException.
     */
    private UpdateDetailsRequestFragment.RequestType requestType = null;
    /**
     * False until a city reply fills the drop-down. Any PIN edit resets it, and while it is false
     * validateAddress starts a lookup instead of letting the address be submitted.
     */
    private boolean cityListLoaded = false;


    /**
     * Factory for forms with a second existing value. init and initView read existing_relation as
     * the nominee's relation for nominee changes and as the current PAN for PAN changes.
     */
    public static UpdateDetailsRequestFragment newInstance(String existingString, String existingRelation, String tag, String pageFrom) {

        Bundle args = new Bundle();
        args.putString("existing_string", existingString);
        args.putString("existing_relation", existingRelation);
        args.putString("tag", tag);
        args.putString(Constants.PAGE_FROM, pageFrom);
        UpdateDetailsRequestFragment fragment = new UpdateDetailsRequestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for a member's DOB change. The member's name becomes the existing value, and the
     * customer id and DOB are stored so uploadDoc can send them without a pick from the list. A
     * null DOB is simply not stored, which leaves existingDob null after onCreate.
     */
    public static UpdateDetailsRequestFragment newInstance(MemberDetail memberDetail, String tag, String pageFrom) {

        Bundle args = new Bundle();
        args.putString("existing_string", memberDetail.getName());
        args.putString("customer_ID", memberDetail.getCustomerID());
        if (memberDetail.getDob() != null) {
            args.putString("existing_dob", memberDetail.getDob());
        }
        args.putString("tag", tag);
        args.putString(Constants.PAGE_FROM, pageFrom);
        UpdateDetailsRequestFragment fragment = new UpdateDetailsRequestFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Factory for forms that need only the existing value; relation, DOB and customer id stay
     * unset.
     */
    public static UpdateDetailsRequestFragment newInstance(String existingString, String tag, String pageFrom) {

        Bundle args = new Bundle();
        args.putString("existing_string", existingString);
        args.putString("tag", tag);
        args.putString(Constants.PAGE_FROM, pageFrom);
        UpdateDetailsRequestFragment fragment = new UpdateDetailsRequestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for a member's mobile change. The customer id stored under Constants.CUSTOMER_ID
     * becomes memberCustomerId, which switches applyBtnPressed to the registration check and the
     * reply to the member thank-you popup.
     */
    public static UpdateDetailsRequestFragment newInstance(String existingString, String tag, String pageFrom, String memberCustomerId, String memberName) {

        Bundle args = new Bundle();
        args.putString("existing_string", existingString);
        args.putString("tag", tag);
        args.putString(Constants.PAGE_FROM, pageFrom);
        args.putString(Constants.CUSTOMER_ID, memberCustomerId);
        args.putString(Constants.MEMBER_NAME, memberName);
        UpdateDetailsRequestFragment fragment = new UpdateDetailsRequestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_update_details_request;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every value keeps its initial value and requestType stays null.
        if (getArguments() != null) {
            existingValue = getArguments().getString("existing_string");
            existingRelation = getArguments().getString("existing_relation");
            existingDob = getArguments().getString("existing_dob");
            customerIdArg = getArguments().getString("customer_ID");
            tag = getArguments().getString("tag");
            pageFrom = getArguments().getString(Constants.PAGE_FROM);
            memberCustomerId = getArguments().getString(Constants.CUSTOMER_ID);
            memberName = getArguments().getString(Constants.MEMBER_NAME);
            // Tags are matched exactly and case-sensitively. The PAN tag contains a space instead
            // of an underscore, so callers must pass it exactly as written. A missing tag argument
            // makes the equals call throw.
            if (tag.equals("address_request")) {
                requestType = RequestType.ADDRESS_REQUEST;
            } else if (tag.equals("mobile_request")) {
                requestType = RequestType.MOBILE_REQUEST;
            } else if (tag.equals("email_request")) {
                requestType = RequestType.EMAIL_REQUEST;
            } else if (tag.equals("nominee_request")) {
                requestType = RequestType.NOMINEE_REQUEST;
            } else if (tag.equals("dob_request")) {
                requestType = RequestType.MEMBER_DOB_REQUEST;
            } else if (tag.equals("pancard request")) {
                requestType = RequestType.PANCARD_DETAILS_REQUEST;
            }
        }
    }

    /**
     * Returns true only when the declaration box is ticked; otherwise it shows a toast through the
     * integer overload of customToast and returns false.
     */
    private boolean checkNomineeAgreement() {
        if (ctvNomineeAgreement.isChecked()) {
            return true;
        } else {
            customToast(getString(R.string.agree_terms_con), 0);
        }
        return false;
    }

    /**
     * Reads the shown date into newMemberDob, which the analytics action then reports. The change
     * is accepted only when the date is non-empty, a document type is shown and a proof file name
     * is shown. An empty date returns false without a message.
     */
    private boolean validateMemberDob() {
        newMemberDob = tvMemberDob.getText().toString().trim();
        if (!newMemberDob.isEmpty()) {
            if (!tvDocTypeRequired.getText().toString().isEmpty()) {
                if (!tvDocUpload.getText().toString().isEmpty() || tvDocTypeRequired.getText().toString().isEmpty()) {
                    return true;
                } else {
                    customToast(getString(R.string.plz_upload_doc_of_pngorpdf), false);
                    return false;
                }
            } else {
                customToast(getString(R.string.plz_upload_doc_type), false);
                return false;
            }

        }
        return false;
    }

    /**
     * Compresses at JPEG quality 80 into memory. If compress throws, the stream's bytes so far are
     * returned. A null bitmap throws inside the try block, so the result is an empty array instead
     * of an exception.
     */
    private byte[] bitmapToJpegBytes(Bitmap bmp) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        try {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stream.toByteArray();
    }


    /**
     * Stores the trimmed input in newMobileNo as a side effect, and buildCheckMobileJson and
     * buildUpdateRequestJson read it later. Both failure cases focus the field and show their own
     * toast. The format rules belong to Validator.isValidMobileNumber.
     */
    private boolean validateMobile() {
        newMobileNo = etMobileNo.getText().toString().trim();
        if (newMobileNo.isEmpty()) {
            customToast(getString(R.string.plz_enter_mobile), false);
            etMobileNo.requestFocus();
            return false;
        }
        if (!Validator.isValidMobileNumber(newMobileNo)) {
            customToast(getString(R.string.plz_enter_valid_mobile), false);
            etMobileNo.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Reads the name and relation into the fields that buildUpdateRequestJson sends. Name and
     * relation must be non-empty, and the relation must equal one of the fetched relation values,
     * ignoring case.
     */
    private boolean validateNominee() {
        newNomineeName = fcarEdittextNomineeName.getEditableText().toString().trim();
        newNomineeRelation = fcarEdittextNomineeRelation.getText().toString().trim();

        int check = 0;
        if (newNomineeName.isEmpty()) {
            customToast(getString(R.string.plz_enter_nominee_name), false);
            fcarEdittextNomineeName.requestFocus();
            return false;
        }
        if (newNomineeRelation.isEmpty()) {
            customToast(getString(R.string.plz_enter_nominee_relation), false);
            fcarEdittextNomineeRelation.requestFocus();
            return false;
        }

        // Counts matches against the fetched values. If the relations call failed or has not
        // answered, the list is empty, the count stays 0 and the user sees the select-relationship
        // toast.
        for (int index = 0; index < relationNames.size(); index++) {
            if (newNomineeRelation.equalsIgnoreCase(relationNames.get(index).getValue())) {
                check++;
            }
        }
        if (check == 0) {
            customToast(getString(R.string.plz_select_relationship), false);
            return false;
        }

        return true;
    }

    /**
     * Checks run in order: the field is non-empty, it has at least 10 characters,
     * Utils.validatePanNumber accepts it, and a proof file name is shown. An empty field falls
     * through to the enter-PAN toast at the end. A nine-character value stops at the length check
     * before the pattern check runs.
     */
    private boolean validatePan() {
        newPan = fcar_edittext_newpancard.getEditableText().toString().trim();
        if (!newPan.isEmpty()) {
            if (newPan.length() >= 10) {
                if (Utils.validatePanNumber(newPan)) {
                    if (!tvDocumentUploadItemPancard.getText().toString().isEmpty() && !tvDocumentUploadItemPancard.getText().toString().isEmpty()) {
                        return true;
                    } else {
                        customToast(getString(R.string.plz_upload_doc_of_pngorpdf), false);
                        return false;
                    }


                } else {
                    toastMag(getString(R.string.valid_pan_number));
                    return false;
                }
            } else {
                customToast(getString(R.string.plz_enter_valid_pancard_number), false);
                return false;
            }

        }
        customToast(getString(R.string.plz_enter_pancard_number), false);
        return false;
    }

    @Override
    protected void init(@Nullable Bundle bundle, View view) {
        // Html.fromHtml lets the leading asterisk carry its own font colour inside the checkbox
        // label.
        ctvNomineeAgreement.setText(Html.fromHtml("<font color='#282425'>*</font> I hereby declare that nominee <br/> is 18 years and above."));

        localStorage23 = LocalStorage.getInstance(getContext());
        String pageName = "";
        String pageCategory = "";
        String channelName = "";
        String subSection = "";

        HashMap<String, String> additionalData;

        // Each case sends one analytics state together with the existing values relevant to that
        // form. The names differ only by origin: the self help names are used when pageFrom equals
        // Policy Related Services (ignoring case), and the profile names otherwise. A null
        // pageFrom would throw at the first comparison.
        switch (requestType) {
            case MOBILE_REQUEST:

                pageName = (pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change mobile no" : "rhi:profile:change mobile no");
                pageCategory = (pageFrom.equalsIgnoreCase("Policy Related Services") ? "self help" : "profile");
                channelName = (pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change mobile no" : "rhi:profile:change mobile no");
                subSection = (pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change mobile no" : "rhi:profile:change mobile no");

                additionalData = getBaseStateContextData(pageName, pageCategory, channelName, subSection, "rhi:self help:update details");
                additionalData.put("existmobno", existingValue);

                MobileCore.trackState(

                        pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change mobile no"
                                : "rhi:profile:change mobile no",

                        additionalData);


                break;
            case EMAIL_REQUEST:

                pageName = pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change email id"
                        : "rhi:profile:change email id";
                pageCategory = pageFrom.equalsIgnoreCase("Policy Related Services") ? "self help" : "profile";
                channelName = pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change email id" : "rhi:profile:change email id";
                subSection = pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change email id" : "rhi:profile:change email id";

                additionalData = getBaseStateContextData(pageName, pageCategory, channelName, subSection, "rhi:self help:update details");
                additionalData.put("existemail", existingValue);


                MobileCore.trackState(

                        pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change email id"
                                : "rhi:profile:change email id",

                        additionalData);


                break;
            case ADDRESS_REQUEST:
                pageName = (pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change address" : "rhi:profile:change address");
                pageCategory = pageFrom.equalsIgnoreCase("Policy Related Services") ? "self help" : "profile";
                channelName = pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change address" : "rhi:profile:change address";
                subSection = pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change address" : "rhi:profile:change address";

                additionalData = getBaseStateContextData(pageName, pageCategory, channelName, subSection, "rhi:self help:update details");
                additionalData.put("existaddress", existingValue);

                MobileCore.trackState(

                        pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change address" :
                                "rhi:profile:change address",

                        additionalData);


                break;
            case NOMINEE_REQUEST:
                pageName = pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change nominee details"
                        : "rhi:profile:change nominee details";
                pageCategory = pageFrom.equalsIgnoreCase("Policy Related Services") ? "self help" : "profile";
                channelName = pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change nominee details" : "rhi:profile:change nominee details";
                subSection = pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change nominee details" : "rhi:profile:change nominee details";

                additionalData = getBaseStateContextData(pageName, pageCategory, channelName, subSection, "rhi:self help:update details");
                additionalData.put("existnomineename", existingValue);
                additionalData.put("existnomineerelation", existingRelation);


                MobileCore.trackState(
                        pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change nominee details" : "rhi:profile:change nominee details",


                        additionalData);


                break;

            case MEMBER_DOB_REQUEST:
                pageName = pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change member dob"
                        : "rhi:profile:change member dob";
                pageCategory = pageFrom.equalsIgnoreCase("Policy Related Services") ? "self help" : "profile";
                channelName = pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change member dob" : "rhi:profile:change member dob";
                subSection = pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change member dob" : "rhi:profile:change member dob";

                additionalData = getBaseStateContextData(pageName, pageCategory, channelName, subSection, "rhi:self help:update details");
                additionalData.put("existmemnamefordob", existingValue);
                // The DOB state reports the member's name, existingCustomerId and the raw existing
                // DOB under their own keys.
                additionalData.put("existingcustomerid", existingCustomerId);
                additionalData.put("existingdob", existingDob);


                MobileCore.trackState(
                        pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change member dob" : "rhi:profile:change member dob",


                        additionalData);


                break;

            case PANCARD_DETAILS_REQUEST:
                pageName = pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change pancard number"
                        : "rhi:profile:change pancard number";
                pageCategory = pageFrom.equalsIgnoreCase("Policy Related Services") ? "self help" : "profile";
                channelName = pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change pancard number" : "rhi:profile:change pancard number";
                subSection = pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change pancard number" : "rhi:profile:change pancard number";

                additionalData = getBaseStateContextData(pageName, pageCategory, channelName, subSection, "rhi:self help:update details");
                additionalData.put("existcustomername", existingValue);
                // For PAN changes existing_relation carries the current PAN, so it is reported
                // here as the existing PAN number.
                additionalData.put("existingpannumber", existingRelation);


                MobileCore.trackState(
                        pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change pancard number" : "rhi:profile:change pancard number",


                        additionalData);


                break;

            default:

        }
        // initView is posted to this thread's message queue instead of being called directly, so
        // it runs after init and its caller have returned. A Handler created without a Looper uses
        // the current thread's looper.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
        // The PIN and city listeners are attached for every form type, though only the address
        // section shows those fields.
        setupCityWatchers();

    }

    private void setupCityWatchers() {
        etPinCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any PIN edit discards the previous lookup. It clears the city and state, removes
                // the suggestions, hides both inputs and resets the button to Next, so a city from
                // an earlier PIN cannot be submitted with a new one. Clearing etCity also fires
                // the city watcher, which empties city.
                cityListLoaded = false;
                etCity.setText("");
                etCity.setAdapter(null);
                etState.setText("");
                if (textInputState.getVisibility() == View.VISIBLE)
                    textInputState.setVisibility(View.GONE);
                if (textInputCity.getVisibility() == View.VISIBLE)
                    textInputCity.setVisibility(View.GONE);
                btnApply.setText(getString(R.string.next));
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = ">>" + s.length();
                // Reaching exactly six characters calls applyBtnPressed. For an address change
                // with both address lines filled, that runs validateAddress, which starts the city
                // lookup because cityListLoaded was just reset. Typing the sixth digit therefore
                // fetches cities without a tap.
                if (s.length() == 6) {
                    applyBtnPressed();
                }
            }
        });
        etCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String temp = ">>>" + parent.getAdapter().getItem(position);
                Utils.hideSoftKeyboard(getActivity());
                // The only place where city gets a non-empty value: the text of the chosen
                // suggestion.
                city = "" + parent.getAdapter().getItem(position);
            }
        });

        etCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Opens the suggestion list as soon as the field gains focus, so the user can
                    // pick from the loaded cities without typing.
                    etCity.showDropDown();
                }

            }
        });
        etCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to the city text empties city, including the clearing done by the
                // PIN watcher; validateAddress then asks the user to select a city.
                city = "";
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initView() {
        // The member name label is filled only when both member arguments were passed and the
        // views are bound.
        if (memberName != null && memberCustomerId != null && llMemberName != null) {
            if (tvMemberName != null)
                tvMemberName.setText(memberName);
        }

        // Kept so that downloadEndorsementPdf can pass this fragment to the downloader as both the
        // download listener and the endorsement listener.
        this.downloadListener = this;
        this.endorsementListener = this;


        // The existing-value block starts visible for all forms; the DOB and PAN cases hide it
        // again below.
        layoutExistingAddress.setVisibility(View.VISIBLE);
        tvExistingText.setText(existingValue);

        switch (requestType) {
            case EMAIL_REQUEST:
                trackScreen("SH Update Email Screen");
                tvToolbarTitle.setText(getString(R.string.change_email_id));
                tvExistingTitle.setText(getString(R.string.your_existing_email_id));
                tvUpdateTitle.setText(getString(R.string.update_your_email_id));
                linearEmailSec.setVisibility(View.VISIBLE);
                break;
            case ADDRESS_REQUEST:
                trackScreen("SH Update Address Screen");
                btnApply.setText(getString(R.string.next));
                tvToolbarTitle.setText(getString(R.string.change_address_request));
                tvExistingTitle.setText(getString(R.string.your_existing_address));
                tvUpdateTitle.setText(getString(R.string.update_your_address));
                linearAddressSec.setVisibility(View.VISIBLE);
                break;
            case NOMINEE_REQUEST:

                trackScreen("SH Update Nominee Screen");

                tvToolbarTitle.setText(R.string.change_nominee_details);
                tvExistingTitle.setText(R.string.your_existing_nominee_details);
                tvUpdateTitle.setText(getString(R.string.update_your_nominee_details));

                // Nominee changes prefix labels to the existing name and relation. The relation
                // list is fetched at once, because validateNominee and the relation picker both
                // depend on it.
                if (existingValue != null)
                    tvExistingText.setText("Name: " + existingValue);

                tvExistingRelation.setVisibility(View.VISIBLE);

                if (existingRelation != null)
                    tvExistingRelation.setText("Relationship with Proposer: " + existingRelation);

                linearNomineeSec.setVisibility(View.VISIBLE);
                fetchNomineeRelations();
                break;
            case MOBILE_REQUEST:
                trackScreen("SH Update Mobile Screen");
                // Only an exact, case-sensitive match of the origin shows the mobile-number title;
                // any other origin shows the alternate-number title.
                if ("Policy Related Services".equals(pageFrom))
                    tvToolbarTitle.setText(getString(R.string.change_mobile_no));
                else
                    tvToolbarTitle.setText(getString(R.string.alternate_number_change));
                tvExistingTitle.setText(getString(R.string.your_existing_mobile_no));
                tvUpdateTitle.setText(getString(R.string.update_your_mobile_no));
                linearMobileNoSec.setVisibility(View.VISIBLE);
                break;

            case MEMBER_DOB_REQUEST:
                // The DOB case hides the generic existing and update titles and shows its own
                // section, which has the member picker and the date picker.
                trackScreen("SH Update Nominee Screen");


                tvToolbarTitle.setText(R.string.change_member_dob);

                tvUpdateTitle.setVisibility(View.GONE);

                layoutExistingAddress.setVisibility(View.GONE);

                tvExistingTitle.setVisibility(View.GONE);

                linearChangeDob.setVisibility(View.VISIBLE);
                // Both the old-date text and the editable date start from the argument date. dob
                // keeps the raw value, which openDatePickerAdmission hands to the picker as its
                // starting date.
                tvOldDateOFBirth.setText(Utils.convertDOBDateTimeDDMMYYYY(existingDob));
                tvMemberDob.setText(Utils.convertDOBDateTimeDDMMYYYY(existingDob));
                dob = existingDob;

                tvInsuredMem.setText(existingValue);

                break;

            case PANCARD_DETAILS_REQUEST:
                trackScreen("SH Update Nominee Screen");


                tvToolbarTitle.setText(R.string.change_pancard_number);

                tvUpdateTitle.setVisibility(View.GONE);


                layoutExistingAddress.setVisibility(View.GONE);


                tvExistingTitle.setVisibility(View.GONE);

                tvOldProposername.setText(existingValue);

                // Customer id from the stored policy data; uploadDocForPancard later replaces it
                // with the id of the SELF or MMBR member when one exists.
                selfCustomerId = localStorage23.getPolicyNumberData().getCustomerId();

                // oldPan is never null after this line. A null or empty current PAN hides both
                // rows of the existing number; otherwise that number is shown.
                oldPan = existingRelation == null ? "" : existingRelation;
                if (existingRelation == null || existingRelation.equalsIgnoreCase("")) {
                    layoutExistingPanNumber.setVisibility(View.GONE);
                    fudr_old_pancard_num.setVisibility(View.GONE);
                } else {
                    layoutExistingPanNumber.setVisibility(View.VISIBLE);
                    fudr_old_pancard_num.setVisibility(View.VISIBLE);
                    fcar_existing_panNumber.setText(existingRelation);

                }

                linearChangeDob.setVisibility(View.GONE);
                previewPancard.setVisibility(View.GONE);
                linearChangePanCardNum.setVisibility(View.VISIBLE);
                btnApply.setText("CHANGE");

                break;
            default:
        }
    }

    @OnClick(R.id.fcar_apply_btn)
    protected void applyBtnPressed() {
        // Each case validates its form and returns on failure, then sends one analytics action
        // with the new values. The request itself is sent only after the switch.
        Utils.hideSoftKeyboard(getActivity());

        String pageName = "";
        String linkName = "";
        String linkPageName = "";

        HashMap<String, String> additionalData;


        switch (requestType) {

            case EMAIL_REQUEST:
                if (!validateEmail())
                    return;
                pageName = pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change email id"
                        : "rhi:profile:change email id";
                linkName = "Change email id:Apply";
                linkPageName = "rhi:self help:change email id";


                additionalData = getBaseActionContextData(linkName, pageName);
                additionalData.put("linkname", linkName);
                additionalData.put("updateemail", newEmail);
                additionalData.put("linkpagename", linkPageName);


                MobileCore.trackAction(

                        pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change email id" : "rhi:profile:change email id",

                        additionalData);


                break;

            case MOBILE_REQUEST:


                if (!validateMobile())
                    return;
                pageName = pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change mobile no"
                        : "rhi:profile:change mobile no";
                linkName = "Change no:Apply";
                linkPageName = "rhi:self help:change mobile no";


                additionalData = getBaseActionContextData(linkName, pageName);
                additionalData.put("linkname", linkName);
                additionalData.put("updatemobno", newMobileNo);
                additionalData.put("linkpagename", linkPageName);


                MobileCore.trackAction(

                        pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change mobile no"
                                : "rhi:profile:change mobile no",

                        additionalData);


                break;
            case NOMINEE_REQUEST:

                if (!validateNominee())
                    return;

                // Once the field checks pass, the declaration box must also be ticked, or the
                // method returns with the agreement toast.
                if (validateNominee() && !checkNomineeAgreement())
                    return;
                pageName = pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change nominee details"
                        : "rhi:profile:change nominee details";
                linkName = "Change nominee details:Apply";
                linkPageName = "rhi:self help:change nominee details";


                additionalData = getBaseActionContextData(linkName, pageName);
                additionalData.put("linkname", linkName);
                additionalData.put("updatenomineename", newNomineeName);
                additionalData.put("updatenomineerelation", newNomineeRelation);
                additionalData.put("linkpagename", linkPageName);


                MobileCore.trackAction(

                        pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change nominee details" : "rhi:profile:change nominee details",

                        additionalData);


                break;

            case ADDRESS_REQUEST:

                // For addresses the first press that passes the field checks only fetches cities.
                // validateAddress returns false until cityListLoaded is set, and the button text
                // changes from Next to Apply when the list arrives.
                if (!validateAddress())
                    return;

                pageName = pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change address" :
                        "rhi:profile:change address";

                linkName = "Change address:Next";


                additionalData = getBaseActionContextData(linkName, pageName);
                additionalData.put("pincode", newPinCode);
                additionalData.put("updateaddress",
                        newAddressLine1 + ", " + newAddressLine2 + ", " + city + ", " + newState);

                MobileCore.trackAction(

                        pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change address" :
                                "rhi:profile:change address",

                        additionalData);


                break;

            case MEMBER_DOB_REQUEST:

                // Fails without a message when no date is shown; otherwise it checks the document
                // type and the proof, in that order.
                if (!validateMemberDob())
                    return;

                pageName = pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change member dob"
                        : "rhi:profile:change member dob";
                linkName = "Change member dob:Apply";
                linkPageName = "rhi:self help:change member dob";
                additionalData = getBaseActionContextData(linkName, pageName);
                additionalData.put("linkname", linkName);
                additionalData.put("memberdob", newMemberDob);
                additionalData.put("linkpagename", linkPageName);


                MobileCore.trackAction(

                        pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change member dob" : "rhi:profile:change member dob",

                        additionalData);


                break;

            case PANCARD_DETAILS_REQUEST:

                if (!validatePan())
                    return;

                pageName = pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change pancard number"
                        : "rhi:profile:change pancard number";
                linkName = "Change pancard number:Apply";
                linkPageName = "rhi:self help:change pancard number";
                additionalData = getBaseActionContextData(linkName, pageName);
                additionalData.put("linkname", linkName);
                additionalData.put("updatepannumber", newPan);
                additionalData.put("linkpagename", linkPageName);


                MobileCore.trackAction(

                        pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:change pancard number" : "rhi:profile:change pancard number",

                        additionalData);


                break;

            default:

                break;
        }

        // A member customer id sends every form through the mobile registration check first, so
        // the mobile number is validated again here. Without one the request goes straight to
        // submitUpdateRequest.
        if (memberCustomerId != null) {
            if (!validateMobile()) {
                return;
            }
            checkMobileRegistered();
        } else {
            submitUpdateRequest();
        }


    }


    /**
     * Starts the endorsement download only when read storage permission is already granted;
     * otherwise it asks for the permission, and onRequestPermissionsResult calls this method again
     * once it is granted. Any exception is printed and dropped.
     */
    private void downloadEndorsementPdf() {
        try {
            if (checkPermissionForReadStorage()) {
                new DownloadFileFromURL(downloadListener, endorsementListener, getContext(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76"
                        , buildDownloadEndorsementJson(), "UpdateDetails", 1, true).callDownloader();
            } else {
                requestPermissionForReadStorage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback from the success dialog. It starts the endorsement download and then closes the
     * dialog. successDialog is set in showSuccessDialog, which runs before the dialog can call
     * back.
     */
    @Override
    public void downloadCouponListen() {
        downloadEndorsementPdf();
        successDialog.dismiss();
    }

    /**
     * Raw DOB of the member being edited. It starts from existingDob, is replaced by a tapped
     * member's DOB, and setSelectedDate stores a picked date here as yyyy-MM-dd.
     */
    String dob = "";


    @OnClick(R.id.tvChangeMemberDob)
    protected void openDatePickerAdmission() {
        newMemberDob = "";
        // Builds today's date as day/month/year without zero padding. Calendar months start at 0,
        // hence the +1, so the fifth day of the third month gives 5/3/ followed by the year. This
        // string is passed to the picker as the latest allowed date, so a future birth date cannot
        // be picked.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 0);
        int choose_year = calendar.get(Calendar.YEAR);
        int choose_month = calendar.get(Calendar.MONTH);
        int choose_date = calendar.get(Calendar.DATE);

        String MaxDate = choose_date + "/" + (choose_month + 1) + "/" + choose_year;
        if (TextUtils.isEmpty(newMemberDob)) {
            newMemberDob = Utils.convertDateTimeDDMMMYYYY(MaxDate);

        }
        try {
            // The picker opens on the current dob after conversion; a conversion failure is
            // printed and no picker is shown.
            openDatePickerDialog(Utils.convertDateTimeDDMMMYYYYNew(dob), MaxDate);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({2131362823, 2131363871})
    public void setUpInsuredNamesRv() {
        // Each call toggles the member list and rebuilds its adapter from the stored policy
        // members. A missing policy or member list gives an empty list.
        if (rvInsuredmember.getVisibility() == View.GONE) {
            rvInsuredmember.setVisibility(View.VISIBLE);
        } else {
            rvInsuredmember.setVisibility(View.GONE);
        }
        ArrayList<MemberDetail> memberList = new ArrayList<>();
        if (localStorage23.getPolicyNumberData() != null && localStorage23.getPolicyNumberData().getMemberDetails() != null) {

            for (MemberDetail details : localStorage23.getPolicyNumberData().getMemberDetails()) {
                memberList.add(details);
            }

        }
        RecyclerView.LayoutManager lm = new LinearLayoutManager(requireContext());
        AllMemberDetailsListAdapter adapter = new AllMemberDetailsListAdapter(memberList, this);
        rvInsuredmember.setLayoutManager(lm);
        rvInsuredmember.setAdapter(adapter);
    }

    /**
     * DOB and PAN changes upload their proof bitmap with the shared fileName. The other forms post
     * the JSON from buildUpdateRequestJson, and the reply comes back to onResponse(Response) as an
     * UpdateDetailsModel.
     */
    private void submitUpdateRequest() {
        showLoader();
        try {
            if (requestType.equals(UpdateDetailsRequestFragment.RequestType.MEMBER_DOB_REQUEST)) {
                uploadDoc(photo, fileName);
            } else if (requestType.equals(UpdateDetailsRequestFragment.RequestType.PANCARD_DETAILS_REQUEST)) {
                uploadDocForPancard(panPhoto, fileName);
            } else {
                NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildUpdateRequestJson(), UpdateDetailsModel.class, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkMobileRegistered() {
        try {
            // Switching requestType lets onResponse route the reply to the registration branch;
            // buildUpdateRequestJson later switches it back to MOBILE_REQUEST when it builds the
            // member update.
            requestType = RequestType.CHECK_MOBILE_REGISTERED;
            showLoader();
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildCheckMobileJson(), RequestACallbackResponse.class, this);

        } catch (Exception e) {
            // When sending throws, the loader is hidden here, because no reply will arrive to hide
            // it.
            hideLoader();
            e.printStackTrace();
        }
    }

    private boolean validateAddress() {
        // Stores all four inputs in fields before any check, so buildFetchCitiesJson and
        // buildUpdateRequestJson see the latest text.
        newAddressLine1 = etAddress.getText().toString().trim();
        newAddressLine2 = etStreet.getText().toString().trim();
        newState = etState.getText().toString().trim();
        newPinCode = etPinCode.getText().toString().trim();

        if (newAddressLine1.isEmpty()) {
            customToast(getString(R.string.plz_enter_address_hint), false);
            etAddress.requestFocus();
            return false;
        } else if (newAddressLine2.isEmpty()) {
            customToast(getString(R.string.plz_enter_street_hint), false);
            etStreet.requestFocus();
            return false;
        } else if (newPinCode.isEmpty()) {
            customToast(getString(R.string.plz_enter_pin_hint), false);
            etPinCode.requestFocus();
            return false;
        } else if (newPinCode.length() != 6) {
            customToast(getString(R.string.plz_enter_valid_pin), false);
            etPinCode.requestFocus();
            return false;
        }
        // The first press to get this far starts the city lookup and stops. After the cities load,
        // the next press checks the state and the chosen city.
        if (!cityListLoaded) {
            fetchCities();
            return false;
        }
        if (newState.isEmpty()) {
            customToast(getString(R.string.plz_enter_state_hint), false);
            etState.requestFocus();
            return false;
        }
        if (city.isEmpty()) {
            customToast(getString(R.string.plz_select_city), false);
            etCity.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Lets the host screen know whether a self update with endorsement data succeeded.
     */
    public boolean isChanged() {
        return changed;
    }

    public boolean isMemberMobileChanged() {
        return memberMobileChanged;
    }

    public void setMemberMobileChanged(boolean memberMobileChanged) {
        this.memberMobileChanged = memberMobileChanged;
    }

    /**
     * Requires a valid address and an exact, case-sensitive match with the retyped address; each
     * failure focuses the field at fault.
     */
    private boolean validateEmail() {
        newEmail = etEmailId.getText().toString().trim();
        confirmEmail = etConfirmEmailId.getText().toString().trim();
        if (newEmail.isEmpty()) {
            customToast(getString(R.string.plz_enter_email), false);
            etEmailId.requestFocus();
            return false;
        }
        if (!Validator.isValidEmail(newEmail)) {
            customToast(getString(R.string.plz_enter_valid_email), false);
            etEmailId.requestFocus();
            return false;
        }
        if (confirmEmail.isEmpty()) {
            customToast(getString(R.string.plz_retype_email), false);
            etConfirmEmailId.requestFocus();
            return false;
        }
        if (!newEmail.equals(confirmEmail)) {
            customToast(getString(R.string.confirm_email_fail), false);
            etConfirmEmailId.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Asks the server whether newMobileNo, set by validateMobile, is already registered. A JSON
     * error is printed, and the partly built object is still returned and sent.
     */
    private JSONObject buildCheckMobileJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            json.put(Constants.ACTION, Constants.ACTION_CHECK_PHONE_NUMBER_REGISTERED);
            JSONObject inputJson = new JSONObject();
            inputJson.put(Constants.PHONE_NUMBER, newMobileNo);
            json.put(Constants.INPUT, inputJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private JSONObject buildUpdateRequestJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            JSONObject inputJson = new JSONObject();
            inputJson.put(Constants.POLICY_NUMBER3, localStorage23.getPolicyNumber());
            // For self changes the customer id comes from the first stored member whose
            // relationship is SELF or MMBR; if none matches, no customer id is added. Member
            // changes send memberCustomerId in the CHECK_MOBILE_REGISTERED branch instead.
            if (memberCustomerId == null) {
                for (MemberDetail details : localStorage23.getPolicyNumberData().getMemberDetails()) {
                    if (details.getRelationship().equals("SELF") || details.getRelationship().equals("MMBR")) {
                        inputJson.put(Constants.CUSTOMER_ID2, details.getCustomerID());
                        break;
                    }
                }
            }
            if (requestType.equals(RequestType.EMAIL_REQUEST)) {
                json.put(Constants.ACTION, Constants.ACTION_SELF_EDIT_EMAIL);
                inputJson.put(Constants.OLD_EMAIL, existingValue);
                inputJson.put(Constants.NEW_EMAIL, newEmail);
            } else if (requestType.equals(RequestType.ADDRESS_REQUEST)) {
                json.put(Constants.ACTION, Constants.ACTION_SELF_EDIT_ADDRESS);
                inputJson.put(Constants.OLD_ADDRESS, existingValue);
                inputJson.put(Constants.NEW_ADDRESS_1, newAddressLine1);
                inputJson.put(Constants.NEW_ADDRESS_2, newAddressLine2);
                inputJson.put(Constants.NEW_CITY, city);
                inputJson.put(Constants.NEW_STATE, newState);
                inputJson.put(Constants.NEW_PIN_CODE, newPinCode);
            } else if (requestType.equals(RequestType.MOBILE_REQUEST)) {
                json.put(Constants.ACTION, Constants.ACTION_SELF_EDIT_MOBILE);
                inputJson.put(Constants.OLD_PHONE_NO, existingValue);
                inputJson.put(Constants.NEW_PHONE_NO, newMobileNo);
            } else if (requestType.equals(RequestType.NOMINEE_REQUEST)) {
                // first word is the first name, up to four following words form the last name
                String[] nameParts = newNomineeName.split(" ");
                // Example: a nominee name of three words A B C gives first name A and last name B
                // C. A one-word name sends an empty last name, and any words after the fifth are
                // dropped.
                String newFirstName = nameParts[0];
                String newLastName = nameParts.length == 3 ? nameParts[1] + " " + nameParts[2] : "";
                if (nameParts.length == 2) {
                    newLastName = nameParts[1];
                }
                if (nameParts.length == 4) {
                    newLastName = nameParts[1] + " " + nameParts[2] + " " + nameParts[3];
                }
                if (nameParts.length >= 5) {
                    newLastName = nameParts[1] + " " + nameParts[2] + " " + nameParts[3] + " " + nameParts[4];
                }
                if (existingValue != null && !existingValue.isEmpty()) {
                    // Only the first two words of the existing name are used, so A B C gives old
                    // first name A and old last name B. With no existing name, the old last name
                    // keeps its previous value, which starts empty.
                    String[] oldNameParts = existingValue.split(" ");
                    if (oldNameParts.length > 0) {
                        oldNomineeFirstName = oldNameParts[0];
                    } else {
                        oldNomineeFirstName = "";
                    }
                    if (oldNameParts.length > 1) {
                        oldNomineeLastName = oldNameParts[1];
                    }
                } else {
                    oldNomineeFirstName = "";
                }
                // Relations are sent as their keys: the displayed text is matched
                // case-insensitively against the values from the relations call. If no value
                // matches (or the policy has no nominee yet), the key field is left out.
                for (int index = 0; index < relationNames.size(); index++) {
                    if (relationNames.get(index).getValue().equalsIgnoreCase(existingRelation)) {
                        inputJson.put(Constants.OLD_NOMINEE_RELATION, relationNames.get(index).getKey());
                        break;
                    }
                }
                for (int index = 0; index < relationNames.size(); index++) {
                    if (newNomineeRelation.equalsIgnoreCase(relationNames.get(index).getValue())) {
                        inputJson.put(Constants.NEW_NOMINEE_RELATION, relationNames.get(index).getKey());
                        break;
                    }
                }
                json.put(Constants.ACTION, "selfHelpEditNominee");
                // The nominee update also carries the device id, which none of the other JSON
                // updates here send.
                inputJson.put(Constants.TYPE_INPUT, nomineeType);
                inputJson.put(Constants.OLD_FIRST_NAME, oldNomineeFirstName);
                inputJson.put(Constants.OLD_LAST_NAME, oldNomineeLastName);
                inputJson.put(Constants.NEW_FIRST_NAME, newFirstName);
                inputJson.put(Constants.NEW_LAST_NAME, newLastName);
                inputJson.put(Constants.DEVICE_ID, Utils.getDeviceId(getActivity()));
            } else if (requestType.equals(RequestType.CHECK_MOBILE_REGISTERED) && memberCustomerId != null) {
                requestType = RequestType.MOBILE_REQUEST;
                json.put(Constants.ACTION, Constants.ACTION_SELF_EDIT_MOBILE);
                inputJson.put(Constants.OLD_PHONE_NO, existingValue);
                inputJson.put(Constants.NEW_PHONE_NO, newMobileNo);
                inputJson.put(Constants.CUSTOMER_ID2, memberCustomerId);
                inputJson.put(Constants.POLICY_TYPE, localStorage23.getPolicyNumberData().getPolicyType());
                inputJson.put(Constants.TYPE_INPUT, "member");
            }
            json.put(Constants.INPUT, inputJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Uses newPinCode as set by validateAddress, which is the only caller of fetchCities.
     */
    private JSONObject buildFetchCitiesJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            json.put(Constants.ACTION, Constants.ACTION_FETCH_CITIES_BY_PINCODE);
            JSONObject inputJson = new JSONObject();
            inputJson.put(Constants.PINCODE, newPinCode);
            json.put(Constants.INPUT, inputJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Copies each EndorsementData field into the download input. A null endorsementData throws
     * inside the try block and returns the envelope without an input object.
     */
    private JSONObject buildDownloadEndorsementJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            json.put(Constants.ACTION, Constants.ACTION_DOWNLOAD_ENDORSEMENT);
            JSONObject inputJson = new JSONObject();
            inputJson.put("id", endorsementData.getId());
            inputJson.put("date", endorsementData.getDate());
            inputJson.put("customerName", endorsementData.getCustomerName());
            inputJson.put("addressLine1", endorsementData.getAddressLine1());
            inputJson.put("addressLine2", endorsementData.getAddressLine2());
            inputJson.put("addressLine3", endorsementData.getAddressLine3());
            inputJson.put("pincode", endorsementData.getPincode());
            inputJson.put("contact_no", endorsementData.getContact_no());
            inputJson.put("policyNum", endorsementData.getPolicyNum());
            inputJson.put("sr_type", endorsementData.getSr_type());
            inputJson.put("oldValue", endorsementData.getOldValue());
            inputJson.put("newValue", endorsementData.getNewValue());
            inputJson.put("effDate", endorsementData.getEffDate());
            inputJson.put("mscrmCaseID", endorsementData.getMscrmCaseID());
            json.put(Constants.INPUT, inputJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    private void fetchCities() {
        showLoader();
        try {
            // The reply, whether success or error, resets requestType to ADDRESS_REQUEST, so the
            // next Apply press is handled as an address change again.
            requestType = RequestType.FETCH_CITIES;
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildFetchCitiesJson(), CityStateByPincodeModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchNomineeRelations() {
        showLoader();
        try {
            // The reply, whether success or error, resets requestType to NOMINEE_REQUEST; until
            // then relationNames stays as it was.
            requestType = RequestType.NOMINEE_RELATIONS;
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildNomineeRelationsJson(), NomineeRelationshipModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({2131363293, 2131363295})
    public void openFileNew() {
        // CAMERA and non-PDF gallery picks are previewed from the in-memory bitmap; everything
        // else is opened in an outside app. uploadSource stays null until a single file is
        // picked or a photo taken; a pick of several files leaves it null.
        if ("CAMERA".equalsIgnoreCase(uploadSource) || ("GALLERY".equalsIgnoreCase(uploadSource) && !selectedFilePath.toString().contains(".pdf"))) {
            // The visible section or the request type decides which in-memory bitmap is previewed:
            // the DOB photo or the PAN photo.
            if (linearChangeDob.getVisibility() == View.VISIBLE || requestType == RequestType.MEMBER_DOB_REQUEST) {
                addOrReplaceFragment(OpenBitmapsFragment.newInstance(photo), OpenBitmapsFragment.class.getName());
            } else if (linearChangePanCardNum.getVisibility() == View.VISIBLE || requestType == RequestType.PANCARD_DETAILS_REQUEST) {
                addOrReplaceFragment(OpenBitmapsFragment.newInstance(panPhoto), OpenBitmapsFragment.class.getName());
            }
        } else {
            try {
                if (selectedFile != null) {
                    File partBmp = new File(Environment.getExternalStorageDirectory(), selectedFile.getAbsolutePath());
                    Uri attachedImageUri = FileProvider.getUriForFile(requireContext(), "com.valnodor.healthinsurance.provider", partBmp);
                    Uri selectedFileToOpen = selectedFileUri;
                    String url = selectedFileUri.toString();

                    // The MIME type is chosen by substring tests on the path, in the order
                    // written, and the first test that matches wins; a name containing both .doc
                    // and .pdf opens as a Word document. The intent always carries the picked
                    // content Uri, and the read grant lets the receiving app open it.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (partBmp.toString().contains(".doc") || partBmp.toString().contains(".docx")) {
                        // Word document
                        intent.setDataAndType(selectedFileToOpen, "application/msword");
                    } else if (partBmp.toString().contains(".pdf")) {
                        // PDF file
                        intent.setDataAndType(selectedFileToOpen, getMimeType(partBmp.getAbsolutePath()));
                    } else if (selectedFile.toString().contains(".ppt") || selectedFile.toString().contains(".pptx")) {
                        // Powerpoint file
                        intent.setDataAndType(selectedFileToOpen, "application/vnd.ms-powerpoint");
                    } else if (selectedFile.toString().contains(".xls") || selectedFile.toString().contains(".xlsx")) {
                        // Excel file
                        intent.setDataAndType(selectedFileToOpen, "application/vnd.ms-excel");
                    } else if (selectedFile.toString().contains(".zip")) {
                        // ZIP file
                        intent.setDataAndType(selectedFileToOpen, "application/zip");
                    } else if (selectedFile.toString().contains(".rar")) {
                        // RAR file
                        intent.setDataAndType(selectedFileToOpen, "application/x-rar-compressed");
                    } else if (selectedFile.toString().contains(".rtf")) {
                        // RTF file
                        intent.setDataAndType(selectedFileToOpen, "application/rtf");
                    } else if (selectedFile.toString().contains(".wav") || selectedFile.toString().contains(".mp3")) {
                        // WAV audio file
                        intent.setDataAndType(selectedFileToOpen, "audio/x-wav");
                    } else if (selectedFile.toString().contains(".gif")) {
                        // GIF file
                        intent.setDataAndType(selectedFileToOpen, "image/gif");
                    } else if (selectedFile.toString().contains(".jpg") || selectedFile.toString().contains(".jpeg") || selectedFile.toString().contains(".png")) {
                        // JPG file
                        intent.setDataAndType(selectedFileToOpen, partBmp.getAbsolutePath());
                    } else if (selectedFile.toString().contains(".txt")) {
                        // Text file
                        intent.setDataAndType(selectedFileToOpen, "text/plain");
                    } else if (selectedFile.toString().contains(".3gp") || selectedFile.toString().contains(".mpg") ||
                            selectedFile.toString().contains(".mpeg") || selectedFile.toString().contains(".mpe") || selectedFile.toString().contains(".mp4") || selectedFile.toString().contains(".avi")) {
                        // Video files
                        intent.setDataAndType(selectedFileToOpen, "video/*");
                    } else {
                        intent.setDataAndType(selectedFileToOpen, "*/*");
                    }

                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    requireContext().startActivity(intent);
                }

            } catch (ActivityNotFoundException e) {
                // When no installed app handles the chosen type, the user sees a short toast
                // instead of the activity error.
                Toast.makeText(requireContext(), "No application found which can open the file", Toast.LENGTH_SHORT).show();
            }
        }


    }


    /**
     * Takes the text after the last dot as the extension and looks it up in Android's MimeTypeMap,
     * so /x/proof.pdf gives pdf and then application/pdf. An unknown extension returns null. With
     * no dot, lastIndexOf returns -1 and the whole string is looked up.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = url.substring(url.lastIndexOf(".") + 1);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Opens a chooser for local openable content with request code 5. Multiple selection is
     * allowed, so onActivityResult handles both a single Uri and clip data.
     */
    private void openFilePicker() {
        String[] mimeTypes =
                {"application/pdf", "image/*", "content://downloads/public_downloads", "content://downloads/my_downloads"};
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_a_file)), 5);
    }

    /**
     * Renders every page of a local PDF into ARGB bitmaps. Any failure is printed, and the pages
     * rendered so far are returned. Callers use only the first bitmap, so an empty list makes
     * their get(0) throw, which their own catch blocks handle.
     */
    private ArrayList<Bitmap> pdfToBitmaps(File pdfFile) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        try {
            // PdfRenderer exists only from Lollipop on; older versions get an empty list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY));
                try {
                    final int pageCount = renderer.getPageCount();

                    for (int i = 0; i < pageCount; i++) {
                        PdfRenderer.Page page = renderer.openPage(i);
                        try {
                            // PDF page sizes are in points of 1/72 inch, so scaling by xdpi/72
                            // renders at screen density. At 320 xdpi a 595 by 842 point page
                            // becomes 2644 by 3742 pixels.
                            int width = (int) ((getResources().getDisplayMetrics().xdpi / 72) * page.getWidth());
                            int height = (int) ((getResources().getDisplayMetrics().xdpi / 72) * page.getHeight());
                            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            // The try/finally closes each page before the next one opens, because
                            // a PdfRenderer allows only one open page at a time.
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            bitmaps.add(bitmap);
                        } finally {
                            // close the page
                            page.close();
                        }
                    }
                } finally {
                    // close the renderer
                    renderer.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmaps;
    }

    /**
     * After a failed lookup the form type is restored, so a later Apply press is routed correctly.
     * Only connection failures show a message; other errors just hide the loader.
     */
    @Override
    public void onVolleyError(VolleyError volleyError) {
        hideLoader();
        if (requestType.equals(RequestType.FETCH_CITIES)) {
            requestType = RequestType.ADDRESS_REQUEST;
        } else if (requestType.equals(RequestType.NOMINEE_RELATIONS)) {
            requestType = RequestType.NOMINEE_REQUEST;
        }
        if (volleyError instanceof NoConnectionError) {
            // connection error
            customToast(getString(R.string.error_internet), false);
        }
    }

    /**
     * Failure callback for DOB and PAN proof uploads: shows a generic error and hides the loader.
     */
    @Override
    public void onEndorsementUploadError(VolleyError error) {
        customToast(getString(R.string.something_went_wrong), false);
        hideLoader();
    }

    @Override
    public void onResponse(Response responseObj) {
        // A null reply returns at once and leaves the loader as it was.
        if (responseObj == null) {
            return;
        }
        switch (requestType) {
            // A non-success status here hides the loader and shows an error; nothing is
            // submitted.
            case CHECK_MOBILE_REGISTERED:
                RequestACallbackResponse checkMobileResponse = (RequestACallbackResponse) responseObj;
                // On success a reply message of registered opens the confirmation popup, and any
                // other message submits the update at once with the loader still showing.
                if (checkMobileResponse.getStatus().equals(Constants.SUCCESS_CODE)) {
                    if (checkMobileResponse.getMsg().equals("registered")) {
                        hideLoader();
                        showMobileRegisteredPopup();
                    } else {
                        submitUpdateRequest();
                    }
                } else {
                    hideLoader();
                    customToast(getString(R.string.something_went_wrong), false);
                }
                break;
            case FETCH_CITIES:
                CityStateByPincodeModel cityStateByPincodeModel = (CityStateByPincodeModel) responseObj;

                // The state comes from the first city entry, and every entry's city name goes into
                // the drop-down. An empty or missing list shows the invalid-PIN toast and leaves
                // cityListLoaded false, so the next Apply press fetches again.
                if (cityStateByPincodeModel.getCities() != null && cityStateByPincodeModel.getCities().size() > 0) {
                    List<String> citiesStrings = new ArrayList<>();
                    for (int index = 0; index < cityStateByPincodeModel.getCities().size(); index++) {
                        citiesStrings.add(cityStateByPincodeModel.getCities().get(index).getCity());
                    }
                    etState.setText(cityStateByPincodeModel.getCities().get(0).getState());
                    showCityList(citiesStrings);
                } else {
                    customToast(getString(R.string.invalid_pincode), false);
                }
                requestType = RequestType.ADDRESS_REQUEST;
                hideLoader();
                break;
            case LOGOUT:
                // Reached after the thank-you popup sets LOGOUT and calls doLogout with true; a
                // success status then calls doLogout with false.
                ForgotPasswordModel forgotPasswordModel = (ForgotPasswordModel) responseObj;

                if (Constants.SUCCESS_CODE.equalsIgnoreCase(forgotPasswordModel.getStatus())) {
                    doLogout(false, 0);
                }
                hideLoader();
                break;
            case NOMINEE_RELATIONS:
                NomineeRelationshipModel model = (NomineeRelationshipModel) responseObj;
                // The field is set before the status check; a reply without a list leaves
                // relationNames empty, which validateNominee and setUpRelationNamesRv iterate.
                relationNames = model.getRelationsNames() != null ? model.getRelationsNames() : new ArrayList<Map.Entry<String, String>>();
                if (model.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE) && model.getRelationsNames() != null) {
                    List<Map.Entry<String, String>> getRelationsNames = model.getRelationsNames();
                    ArrayList<String> relationNames = new ArrayList<>();

                    for (int i = 0; i < getRelationsNames.size(); i++) {
                        String relationName = getRelationsNames.get(i).getValue();
                        relationNames.add(relationName);

                    }

                    // The reversed list here is local; setUpRelationNamesRv builds its own
                    // reversed copy from the field each time the picker opens.
                    Collections.reverse(relationNames);
                }
                requestType = RequestType.NOMINEE_REQUEST;
                hideLoader();
                break;
            case LOGIN_UPDATE:
                updateLoginResponse(responseObj);
                break;
            default:
                // Handles replies to the JSON updates, and only a success status acts. Member
                // changes show the thank-you popup. Self changes plant the app rater and then show
                // the success dialog with its download option when data is returned, or the case
                // dialog when only a case id is returned. In both self cases the new case id is
                // added to the stored list.
                UpdateDetailsModel updateDetailsModel = (UpdateDetailsModel) responseObj;

                if (Constants.SUCCESS_CODE.equalsIgnoreCase(updateDetailsModel.getStatus())) {
                    if (memberCustomerId != null) {
                        showThankYouPopup(updateDetailsModel.getMessage().toString());
                    } else {
                        ValnodorAppRater.with(requireContext(), requireActivity(), new UpdateDetailsRequestFragment()).plantAppRater();
                        // When no list is stored yet a new one is started; the list is written
                        // back even when the reply had neither data nor a case id.
                        LinkedList<String> mscrmIDs = localStorage23.getMscrmCaseIds();
                        if (mscrmIDs == null) {
                            mscrmIDs = new LinkedList<>();
                        }
                        if (updateDetailsModel.getData() != null) {
                            endorsementData = updateDetailsModel.getData();
                            ValnodorAppRater.with(getContext(), requireActivity(), new UpdateDetailsRequestFragment()).plantAppRater();
                            showSuccessDialog(updateDetailsModel.getMessage());
                            mscrmIDs.add(endorsementData.getMscrmCaseID());
                            changed = true;
                        } else if (updateDetailsModel.getCaseID() != null) {
                            setServerResponseDialog(updateDetailsModel.getCaseID(), updateDetailsModel.getTAT());
                            mscrmIDs.add(updateDetailsModel.getCaseID());
                        }
                        localStorage23.setMscrmCaseIDs(mscrmIDs);
                    }
                }
                hideLoader();
                break;
        }
    }

    /**
     * Receives the replies to the DOB and PAN uploads. It handles them the same way as the
     * self-update branch of onResponse(Response), with no member popup, and hides the loader
     * whatever the status.
     */
    @Override
    public void onResponse(UpdateDetailsModel updateDetailsModel) {
        if (Constants.SUCCESS_CODE.equalsIgnoreCase(updateDetailsModel.getStatus())) {
            ValnodorAppRater.with(requireContext(), requireActivity(), new UpdateDetailsRequestFragment()).plantAppRater();
            LinkedList<String> mscrmIDs = localStorage23.getMscrmCaseIds();
            if (mscrmIDs == null) {
                mscrmIDs = new LinkedList<>();
            }
            if (updateDetailsModel.getData() != null) {
                endorsementData = updateDetailsModel.getData();
                ValnodorAppRater.with(requireContext(), requireActivity(), new UpdateDetailsRequestFragment()).plantAppRater();
                showSuccessDialog(updateDetailsModel.getMessage());
                mscrmIDs.add(endorsementData.getMscrmCaseID());
                changed = true;
            } else if (updateDetailsModel.getCaseID() != null) {
                setServerResponseDialog(updateDetailsModel.getCaseID(), updateDetailsModel.getTAT());
                mscrmIDs.add(updateDetailsModel.getCaseID());
            }
            localStorage23.setMscrmCaseIDs(mscrmIDs);
        }
        hideLoader();
    }

    /**
     * Marks the cities as loaded, shows the city and state inputs and relabels the button Apply,
     * so the next press can submit the address once a city is picked.
     */
    private void showCityList(List<String> citiesStrings) {
        cityListLoaded = true;
        textInputCity.setVisibility(View.VISIBLE);
        textInputState.setVisibility(View.VISIBLE);
        btnApply.setText(getString(R.string.apply));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, citiesStrings);
        etCity.setAdapter(adapter);
    }

    /**
     * The popup cannot be cancelled. Not now only closes it, and no update is sent. Continue
     * closes it and submits the update despite the registered number.
     */
    private void showMobileRegisteredPopup() {
        checkMobileDialog = new Dialog(getActivity());
        checkMobileDialog.setContentView(R.layout.layout_check_mobile_registered_popup);
        checkMobileDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        checkMobileDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button notNow = (Button) checkMobileDialog.findViewById(R.id.btnNotNow);
        Button cont = (Button) checkMobileDialog.findViewById(R.id.btnContinue);

        checkMobileDialog.setCancelable(false);
        checkMobileDialog.show();
        notNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkMobileDialog.dismiss();
            }
        });
        cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkMobileDialog.dismiss();
                submitUpdateRequest();
            }
        });

    }


    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Runs only when some app can handle the capture intent; otherwise the user sees the
        // permission toast. When the target file cannot be created, the exception is swallowed and
        // nothing opens.
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                photoURIForEndorsement = FileProvider.getUriForFile(requireContext(),
                        "com.valnodor.healthinsurance.provider",
                        photoFile);
                // The camera writes the full-size photo to this FileProvider Uri. It gets write
                // and read grants, and the result returns with request code 3.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURIForEndorsement);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                mCurrentPhotoPath = photoFile.getAbsolutePath();
                startActivityForResult(Intent.createChooser(intent, "Open Camera"), 3);

            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.permission_required), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The name is IMG_ plus a yyyyMMdd_HHmmss stamp, and createTempFile adds its own unique part
     * before .jpg. The file lives in the app's external pictures directory, is marked for deletion
     * on normal VM exit, and its path is stored in mCurrentPhotoPath.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", new Locale("en", "in")).format(new Date());
        File image = File.createTempFile("IMG_" + timeStamp, ".jpg",
                requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        mCurrentPhotoPath = image.getAbsolutePath();
        image.deleteOnExit();
        return image;
    }

    /**
     * Stores the bitmap in the field of the visible section and always renews fileName. The
     * uploaded name is therefore the generated IMG_ name, not the source file's name, even when
     * the preview shows the original.
     */
    private void storeCapturedBitmap(Bitmap bitmap) {
        if (linearChangeDob.getVisibility() == View.VISIBLE || requestType == RequestType.MEMBER_DOB_REQUEST) {
            photo = bitmap;
        } else if (linearChangePanCardNum.getVisibility() == View.VISIBLE) {
            panPhoto = bitmap;
        }
        fileName = "IMG_" + Calendar.getInstance().getTimeInMillis() + ".jpg";
    }


    /**
     * When the stored policy marks the user as a member, the popup says the number changed, and
     * both close buttons set LOGOUT and log out. Otherwise it shows the server message and both
     * buttons go back. The popup cannot be cancelled, so one of the two buttons must be used.
     */
    private void showThankYouPopup(String message) {
        thankYouDialog = new Dialog(getActivity());
        thankYouDialog.setContentView(R.layout.layout_thankyou_popup);
        thankYouDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        thankYouDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvInner = (TextView) thankYouDialog.findViewById(R.id.tvInnerText1);
        ImageView ivClose = (ImageView) thankYouDialog.findViewById(R.id.ivClose);
        Button btnOk = (Button) thankYouDialog.findViewById(R.id.btnOK);
        if (localStorage23.getPolicyNumberData().getIsMember().equalsIgnoreCase("true")) {
            tvInner.setText("Your mobile number has been changed, please login again.");
        } else {
            tvInner.setText(message);
        }

        thankYouDialog.setCancelable(false);
        thankYouDialog.show();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thankYouDialog.dismiss();
                memberMobileChanged = true;
                if (localStorage23.getPolicyNumberData().getIsMember().equalsIgnoreCase("true")) {
                    requestType = RequestType.LOGOUT;
                    doLogout(true, 0);
                } else {
                    getActivity().onBackPressed();
                }
            }
        });


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thankYouDialog.dismiss();
                memberMobileChanged = true;
                if (localStorage23.getPolicyNumberData().getIsMember().equalsIgnoreCase("true")) {
                    requestType = RequestType.LOGOUT;
                    doLogout(true, 0);
                } else {
                    getActivity().onBackPressed();
                }
            }
        });
    }


    /**
     * Sets the inherited isSelfDetailsScreenVisible flag before going back.
     */
    @OnClick(2131363219)
    public void backBtnPressed() {
        isSelfDetailsScreenVisible = true;
        getActivity().onBackPressed();
    }

    /**
     * Copies the tapped member's DOB into both date texts and into dob, shows the name, keeps the
     * member for uploadDoc and closes the list.
     */
    @Override
    public void clickListener(AllMemberDetailsListAdapter.ViewHolder viewHolder, List<MemberDetail> list) {
        tvOldDateOFBirth.setText(Utils.convertDOBDateTimeDDMMYYYY(list.get(viewHolder.getAdapterPosition()).getDob()));
        tvMemberDob.setText(Utils.convertDOBDateTimeDDMMYYYY(list.get(viewHolder.getAdapterPosition()).getDob()));
        dob = list.get(viewHolder.getAdapterPosition()).getDob();
        tvInsuredMem.setText(list.get(viewHolder.getAdapterPosition()).getName());
        selectedMember = list.get(viewHolder.getAdapterPosition());
        rvInsuredmember.setVisibility(View.GONE);
        if (selectedCustomerId == null) {
            selectedCustomerId = list.get(viewHolder.getAdapterPosition()).getCustomerID();
        }
    }


    /**
     * Listener callback, received by the server response dialog through setListener; it leaves the
     * screen like the back button.
     */
    @Override
    public void listen() {
        backBtnPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture returns here, so the proof chosen earlier stays in place.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        try {
            switch (requestCode) {
                case 5:
                    // Single pick: resolveFilePath checks existence, size and extension, and shows
                    // a toast and returns null on failure, which ends handling with nothing
                    // changed.
                    if (resultCode == Activity.RESULT_OK && data.getData() != null && data.getData().getPath() != null) {
                        try {
                            String path = resolveFilePath(data.getData());
                            if (TextUtils.isEmpty(path)) {
                                return;
                            }
                            uploadSource = "GALLERY";
                            if (requestType == RequestType.MEMBER_DOB_REQUEST) {
                                llPreview.setVisibility(View.VISIBLE);
                            }
                            Uri selectedFileUri = data.getData();
                            // FileUtils.getPath must return a path here; a null makes
                            // requireNonNull throw, and the catch below shows the exception
                            // message.
                            selectedFile = new File(Objects.requireNonNull(FileUtils.getPath(getContext(), selectedFileUri)));
                            selectedFilePath = path;
                            this.selectedFileUri = selectedFileUri;
                            selectedFile.toString();
                            if (!TextUtils.isEmpty(path)) {
                                List<String> paths = new ArrayList<>();
                                paths.add(path);
                                // A PDF proof is converted to a bitmap of its first page and
                                // uploaded as JPEG; other files are decoded straight into a
                                // bitmap.
                                if (path.contains(".pdf")) {
                                    File pdfFile = new File(path);
                                    ArrayList<Bitmap> imagesList = pdfToBitmaps(pdfFile);
                                    if (linearChangeDob.getVisibility() == View.VISIBLE || requestType == RequestType.MEMBER_DOB_REQUEST) {
                                        photo = imagesList.get(0);
                                    } else if (linearChangePanCardNum.getVisibility() == View.VISIBLE) {
                                        panPhoto = imagesList.get(0);
                                        byte[] byteArray = readFileBytes(new File(path));
                                        File file = new File(path);

                                    }

                                } else {
                                    if (linearChangeDob.getVisibility() == View.VISIBLE || requestType == RequestType.MEMBER_DOB_REQUEST) {
                                        photo = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), data.getData());
                                    } else if (linearChangePanCardNum.getVisibility() == View.VISIBLE) {
                                        panPhoto = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), data.getData());
                                    }

                                }

                                // Passes the bitmap just stored through storeCapturedBitmap, which
                                // renews fileName for the upload.
                                if (linearChangeDob.getVisibility() == View.VISIBLE || requestType == RequestType.MEMBER_DOB_REQUEST) {
                                    storeCapturedBitmap(photo);
                                } else {
                                    storeCapturedBitmap(panPhoto);
                                }


                                // The displayed name is the last path segment, so
                                // /storage/emulated/0/Download/proof.pdf shows proof.pdf, while
                                // the upload uses the generated fileName.
                                String filenameSplit = path.substring(path.lastIndexOf("/") + 1);

                                lastIntentData = data.toString();
                                if (linearChangeDob.getVisibility() == View.VISIBLE || requestType == RequestType.MEMBER_DOB_REQUEST) {
                                    tvDocUpload.setText(filenameSplit);
                                } else {
                                    tvDocumentUploadItemPancard.setText(filenameSplit);
                                    previewPancard.setVisibility(View.VISIBLE);
                                }
                            }

                        } catch (Exception e) {
                            customToast(TextUtils.isEmpty(e.getMessage()) ? getString(R.string.something_went_wrong) : e.getMessage(), true);
                            e.printStackTrace();
                        }
                    } else if (resultCode == Activity.RESULT_OK && data.getClipData() != null) {
                        if (requestType == RequestType.MEMBER_DOB_REQUEST) {
                            llPreview.setVisibility(View.VISIBLE);
                        }
                        int count = data.getClipData().getItemCount();
                        boolean valid = true;
                        List<String> paths = new ArrayList<>();
                        String path = null;
                        for (int i = 0; i < count; i++) {
                            path = resolveFilePath(data.getClipData().getItemAt(i).getUri());

                            if (TextUtils.isEmpty(path)) {
                                valid = false;
                                break;
                            }
                            paths.add(path);
                        }
                        if (valid && !TextUtils.isEmpty(path)) {
                            if (path.contains(".pdf")) {
                                File pdfFile = new File(path);
                                photo = pdfToBitmaps(pdfFile).get(0);
                            } else {
                                photo = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), data.getClipData().getItemAt(count - 1).getUri());
                            }
                            storeCapturedBitmap(photo);
                            String filenameSplit = path.substring(path.lastIndexOf("/") + 1);

                            lastIntentData = data.toString();
                            if (linearChangeDob.getVisibility() == View.VISIBLE || requestType == RequestType.MEMBER_DOB_REQUEST) {
                                tvDocUpload.setText(filenameSplit);
                            } else {
                                tvDocumentUploadItemPancard.setText(filenameSplit);
                                previewPancard.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                    break;
                case 3:

                    // The camera returns its photo through the output Uri, so only an OK result is
                    // processed.
                    if (resultCode != Activity.RESULT_OK) {
                        return;
                    }

                    uploadSource = "CAMERA";
                    if (requestType == RequestType.MEMBER_DOB_REQUEST) {
                        llPreview.setVisibility(View.VISIBLE);
                    }

                    // Uses the Uri saved by openCamera; the photo is read back from that file, not
                    // from the returned intent.
                    Uri capturedImageUri = photoURIForEndorsement;

                    try {
                        if (linearChangeDob.getVisibility() == View.VISIBLE || requestType == RequestType.MEMBER_DOB_REQUEST) {
                            // The camera writes the full-size photo to the file made in
                            // createImageFile, which is read here.
                            photo = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), capturedImageUri);
                            storeCapturedBitmap(photo);
                        } else if (linearChangePanCardNum.getVisibility() == View.VISIBLE) {
                            panPhoto = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), capturedImageUri);
                            storeCapturedBitmap(panPhoto);
                        }


                        lastIntentData = String.valueOf(data);
                        if (linearChangeDob.getVisibility() == View.VISIBLE || requestType == RequestType.MEMBER_DOB_REQUEST) {
                            // Camera proofs show the generated file name, since there is no source
                            // file name.
                            tvDocUpload.setText(fileName);
                        } else {
                            tvDocumentUploadItemPancard.setText(fileName);
                            previewPancard.setVisibility(View.VISIBLE);
                        }

                        String test = String.valueOf(data);
                    } catch (Exception e) {
                        customToast(getString(R.string.something_went_wrong), true);
                        e.printStackTrace();
                    }
                    break;

                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses any previous picker so only one is open, then sets the starting date, the latest
     * allowed date and this fragment as the listener that receives setSelectedDate.
     */
    public void openDatePickerDialog(String MinDate, String MaxDate) {
        if (datePickerDialog != null) {
            datePickerDialog.dismiss();
        }
        datePickerDialog = new CalendarPickerDialogNormal();
        datePickerDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        datePickerDialog.setListener(this);
        datePickerDialog.setDate(MinDate);
        datePickerDialog.setMaximumDate(MaxDate);
        datePickerDialog.show(getChildFragmentManager(), "Date picker");
    }

    /**
     * Parses dd-MMM-yyyy with the app's default locale, stores yyyy-MM-dd in dob and shows the
     * date reformatted; for example 05-Mar-YYYY becomes YYYY-03-05. An unparsable value leaves
     * mDate null, and format then throws.
     */
    @Override
    public void setSelectedDate(String selectedYear) {
        SimpleDateFormat incomingDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Utils.defaultLocale);
        Date mDate = null;
        try {
            mDate = incomingDateFormat.parse(selectedYear);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat outPutDate = new SimpleDateFormat("yyyy-MM-dd");
        String outPutDateValue = outPutDate.format(mDate);
        System.out.println(outPutDateValue);
        tvMemberDob.setText(Utils.convertDOBDateTimeDDMMYYYY(outPutDateValue));
        dob = outPutDateValue;
    }


    /**
     * Replaces any previous dialog. The message reads Case ID followed by the id, then TAT
     * followed by the count and days on a second line, and the dialog is tagged self.
     */
    public void setServerResponseDialog(String caseId, String tat) {
        if (serverResponseDialog != null) {
            serverResponseDialog.dismiss();
        }
        serverResponseDialog = new ServerResponseDialog();
        serverResponseDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        serverResponseDialog.setListener(this);
        serverResponseDialog.setMessage("Case ID: " + caseId + "\nTAT: " + tat + " days");
        serverResponseDialog.setTitle(getString(R.string.case_id_success_line_1));
        serverResponseDialog.setTag("self");
        serverResponseDialog.show(getChildFragmentManager(), "Server Response");
    }

    /**
     * Replaces any previous dialog. It cannot be cancelled, and its listener is this fragment,
     * whose downloadCouponListen starts the endorsement download and dismisses it.
     */
    private void showSuccessDialog(String data) {
        if (successDialog != null) {
            successDialog.dismiss();
        }
        successDialog = new UpdateRequestSuccessDialog();
        successDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        successDialog.setListener(this);
        successDialog.setMessage(data);
        successDialog.setCancelable(false);
        successDialog.show(getChildFragmentManager(), "Update Request Response");

    }


    /**
     * Only forwards to the base class.
     */
    @Override
    public void notifyDownloadCompleted() {
        super.notifyDownloadCompleted();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 5 is the one used for the storage permission before the endorsement
        // download, 9109 the storage permission before picking a proof and 4 the camera
        // permission before taking one; a permanent denial sends the user to the settings screen.
        if (requestCode == 5 && grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadEndorsementPdf();
        } else if (requestCode == 9109 && grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openFilePicker();
        } else if (requestCode == 4 && grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
            openSettings(getContext());
        } else {
            customToast(getString(R.string.permission_denied), false);
        }
    }

    /**
     * Cancel callback from the dialogs that hold this fragment as listener; it leaves the screen.
     */
    @Override
    public void onClickCancel() {
        requireActivity().onBackPressed();
    }

    @OnClick({2131364038, 2131362859})
    public void setUpDocsRv() {
        // Each call toggles the list and rebuilds it from the fixed six proof types; a tap calls
        // onRvItemClick.
        if (rvDocType.getVisibility() == View.GONE) {
            rvDocType.setVisibility(View.VISIBLE);
        } else {
            rvDocType.setVisibility(View.GONE);
        }

        ArrayList<String> docList = new ArrayList<>();
        docList.add("Aadhar Card");
        docList.add("Birth Certificate");
        docList.add("High School Mark Sheet");
        docList.add("Passport");
        docList.add("Pan Card");
        docList.add("Voter Id");

        RecyclerView.LayoutManager lm = new LinearLayoutManager(getContext());
        DocTypeListAdapter docTypeListAdapter = new DocTypeListAdapter(docList, this);
        rvDocType.setNestedScrollingEnabled(true);
        rvDocType.setLayoutManager(lm);
        rvDocType.setAdapter(docTypeListAdapter);

    }

    /**
     * Shows the chosen type, which validateMemberDob requires, and reveals the upload area and the
     * caution text.
     */
    @Override
    public void onRvItemClick(String type) {
        tvDocTypeRequired.setText(type);
        rvDocType.setVisibility(View.GONE);
        docUploadRoot.setVisibility(View.VISIBLE);
        relatlayout.setVisibility(View.VISIBLE);
        tvblackdialogcaution.setVisibility(View.VISIBLE);
    }


    @OnClick({2131362874, 2131363360})
    public void setUpRelationNamesRv() {
        // Each call toggles the picker and rebuilds it from relationNames, listing the values in
        // the reverse of their order in the reply.
        if (rvRelationship.getVisibility() == View.GONE) {
            rvRelationship.setVisibility(View.VISIBLE);
        } else {
            rvRelationship.setVisibility(View.GONE);
        }

        // With five or more relations, the height field of the list's layout params is set to 300
        // pixels so the list scrolls within that height.
        if (relationNames.size() >= 5) {
            ViewGroup.LayoutParams layoutParams = rvRelationship.getLayoutParams();
            layoutParams.height = 300;
        }
        ArrayList<String> relationNames = new ArrayList<>();
        for (int index = 0; index < this.relationNames.size(); index++) {
            String relationName = this.relationNames.get(index).getValue();
            relationNames.add(relationName);
        }
        Collections.reverse(relationNames);
        RecyclerView.LayoutManager lm = new LinearLayoutManager(getContext());
        NomineeRelationsListAdapter relationsListAdapter = new NomineeRelationsListAdapter(relationNames, this);
        rvRelationship.setLayoutManager(lm);
        rvRelationship.setAdapter(relationsListAdapter);

    }

    /**
     * The picked value fills the relation text, which validateNominee later matches against the
     * fetched values and buildUpdateRequestJson maps back to its key.
     */
    @Override
    public void setOnClickNomineeRelation(String selectedRelation) {
        fcarEdittextNomineeRelation.setText(selectedRelation);
        rvRelationship.setVisibility(View.GONE);
    }

    /**
     * Offers a camera capture or a file from storage. Each option checks its permission and
     * requests it if missing, and the chooser is dismissed in both cases. The dialog is kept in
     * the inherited opdWalletDialog field so the click handlers can close it.
     */
    @OnClick({2131362736, 2131362728})
    public void uploadDocsForDobEndorsment() {


        AlertDialog.Builder message = new AlertDialog.Builder(getContext());
        View layout = getLayoutInflater().inflate(R.layout.dialog_document_upload_header, null);
        message.setView(layout);
        TextView title = layout.findViewById(R.id.title);
        title.setText("Upload Image");

        TextView tvTakePhoto = layout.findViewById(R.id.take_photo);
        TextView tvSelectFile = layout.findViewById(R.id.select_file);
        tvTakePhoto.setText("Take Camera Picture");
        tvSelectFile.setText("Choose from Storage");


        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (checkCameraPermission()) {
                    openCamera();
                } else {
                    requestCameraPermission();
                }

                if (opdWalletDialog != null)
                    opdWalletDialog.dismiss();
            }
        });
        tvSelectFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPermissionForReadStorage()) {
                    openFilePicker();
                } else {
                    requestPermissionForReadStorageForProfile();
                }

                if (opdWalletDialog != null)
                    opdWalletDialog.dismiss();
            }
        });

        opdWalletDialog = message.create();
        opdWalletDialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);

        opdWalletDialog.show();
    }

    @Override
    public void setSelectedTimeSlot(Slot selectedSlot) {

    }

    /**
     * Records an analytics action, adding the number of paths for Address Proof. It then starts
     * the upload service, as a foreground service on Android O and later as that version requires.
     * Without internet only a toast is shown.
     */
    public void startService(UploadField uploadField) {
        if (uploadField.getName().equalsIgnoreCase("Address Proof"))
            MobileCore.trackAction("rhi:instaclaim:select documents", getBaseActionContextData("Upload:" + uploadField.getName() + "-" + uploadField.getPaths().size(), "rhi:instaclaim:select documents"));
        else
            MobileCore.trackAction("rhi:instaclaim:select documents",
                    getBaseActionContextData("Upload:" + uploadField.getName(), "rhi:instaclaim:select documents"));


        if (Utils.hasInternetAccess(getContext())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requireContext().startForegroundService(UploadDocumentService.getIntent(getContext(), uploadField));
            } else {
                getContext().startService(UploadDocumentService.getIntent(getContext(), uploadField));
            }
        } else {
            customToast(getString(R.string.no_internet_connection_available), true);
        }

    }

    protected void uploadDoc(Bitmap photo, String fileName) {
        tvMemberDob.getText().toString();
        String user_dob = tvMemberDob.getText().toString().replace("-", "/");
        // Converts the shown date to the server's date format; this value is sent as the new DOB.
        String dateConvert = Utils.convertDateTimeYYYYMMDDDateFormat(tvMemberDob.getText().toString());
        // Restores MEMBER_DOB_REQUEST, because the registration check for member changes may have
        // switched requestType before this runs.
        requestType = RequestType.MEMBER_DOB_REQUEST;
        if (Utils.hasInternetAccess(requireContext())) {
            Map<String, String> mapParamString = new HashMap<>();
            mapParamString.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            mapParamString.put("device_id", Utils.getDeviceId(requireContext()));
            mapParamString.put(Constants.ACTION, "selfHelpEditDOB");
            mapParamString.put(Constants.OLD_DOB, existingDob);

            // The customer id from the arguments wins. Otherwise the member tapped in the list is
            // used, and one must have been tapped, or the call fails and submitUpdateRequest's
            // catch prints the exception.
            if (customerIdArg != null) {
                mapParamString.put(Constants.CUSTOMER_ID2, customerIdArg);
            } else {
                mapParamString.put(Constants.CUSTOMER_ID2, selectedMember.getCustomerID());
            }

            mapParamString.put(Constants.NEW_DOB, dateConvert);
            mapParamString.put(Constants.POLICY_NUMBER3, LocalStorage.getInstance(requireContext()).getPolicyNumber());


            // The JPEG bytes, the form fields, the part name file and the generated fileName go to
            // the upload helper, with this fragment as the callback for the reply or the error.
            NetworkUtils.uploadEndorsementFileForDob(
                    requireContext(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    bitmapToJpegBytes(photo), mapParamString,
                    "file", fileName, this);
        } else {
            customToast(getString(R.string.no_internet_connection_available), false);
        }
    }

    protected void uploadDocForPancard(Bitmap photo, String fileName) {

        // Looks up the SELF or MMBR member's customer id; if none matches, the id set in initView
        // is kept.
        for (MemberDetail details : LocalStorage.getInstance(requireContext()).getPolicyNumberData().getMemberDetails()) {
            if (details.getRelationship().equals("SELF") ||
                    details.getRelationship().equals("MMBR")) {
                selfCustomerId = details.getCustomerID();
                break;
            }
        }

        requestType = RequestType.PANCARD_DETAILS_REQUEST;
        if (Utils.hasInternetAccess(requireContext())) {
            Map<String, String> mapParamString = new HashMap<>();
            mapParamString.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            mapParamString.put("device_id", Utils.getDeviceId(requireContext()));
            mapParamString.put(Constants.ACTION, "selfHelpEditPAN");

            if (!oldPan.equalsIgnoreCase("")) {
                mapParamString.put("oldPAN", oldPan);
            } else {
                mapParamString.put("oldPAN", oldPan);
            }

            // The upload sends the old PAN, which may be empty, the new PAN from validatePan, the
            // customer id and the policy number.
            mapParamString.put(Constants.CUSTOMER_ID2, selfCustomerId);

            mapParamString.put("newPAN", newPan);
            mapParamString.put(Constants.POLICY_NUMBER3, LocalStorage.getInstance(requireContext()).getPolicyNumber());


            NetworkUtils.uploadEndorsementFileForDob(
                    requireContext(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    bitmapToJpegBytes(photo), mapParamString,
                    "file", fileName, this);
        } else {
            customToast(getString(R.string.no_internet_connection_available), false);
        }
    }


    /**
     * Only the device id goes in the input of the relations request.
     */
    private JSONObject buildNomineeRelationsJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            json.put(Constants.ACTION, Constants.ACTION_FETCH_NOMINEE_RELATIONS);
            JSONObject inputJson = new JSONObject();
            inputJson.put(Constants.DEVICE_ID, Utils.getDeviceId(getActivity()));
            json.put(Constants.INPUT, inputJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }


    /**
     * Reads up to the file's length, stopping early at end of stream, and returns exactly the
     * bytes read; if only 100 of 120 bytes arrive, a 100-byte array comes back. On an error, the
     * full-length buffer is returned as it stands.
     */
    private byte[] readFileBytes(File requestFile) {
        byte[] byteFile = new byte[(int) requestFile.length()];
        try (FileInputStream fileInputStream = new FileInputStream(requestFile)) {
            int offset = 0;
            int read;
            while (offset < byteFile.length && (read = fileInputStream.read(byteFile, offset, byteFile.length - offset)) != -1) {
                offset += read;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            baos.write(byteFile, 0, offset);
            byteFile = baos.toByteArray();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return byteFile;
    }

    /**
     * Turns a picked Uri into a local path the upload code can read, or returns null after showing
     * a toast when the file cannot be found, is too large or has an unsupported extension.
     */
    private String resolveFilePath(Uri data) {
        try {
            File file = null;
            String path = data.getPath();
            if (!TextUtils.isEmpty(path)) {
                // If the Uri path contains /storage, everything before it is dropped;
                // /document/raw:/storage/emulated/0/a.pdf becomes /storage/emulated/0/a.pdf.
                if (path.contains("/storage")) {
                    path = path.substring(path.indexOf("/storage"));
                }
                file = new File(path);
            }
            // Falls back to FileUtils.getPath when the raw path is empty or names no existing
            // file.
            if (file == null || !file.exists()) {
                path = FileUtils.getPath(requireContext(), data);
                if (TextUtils.isEmpty(path)) {
                    customToast(getString(R.string.something_went_wrong), true);
                    return null;
                }
                file = new File(path);
            }
            if (!file.exists()) {
                customToast(getString(R.string.error_unable_to_read_file), true);
                return null;
            }
            // The limit is 5,000,000 bytes, counted in decimal; a file of 5,000,001 bytes is
            // rejected.
            final long MAX_ALLOWED_FILE_SIZE = 5000000;
            if (file.length() > MAX_ALLOWED_FILE_SIZE) {
                customToast(getString(R.string.max_file_size_error_for_endorsement), true);
                return null;
            } else if (file.length() > MAX_ALLOWED_FILE_SIZE && linearChangePanCardNum.getVisibility() == View.VISIBLE) {
                customToast(getString(R.string.max_file_size_error_for_endorsement), true);
                return null;
            }
            String fileExt = FileUtils.getExtensionWithoutDot(path);
            // The extension is lower-cased before the lookup in the supported list from Constants,
            // so PROOF.PDF passes whenever pdf is listed.
            if (Arrays.asList(Constants.fileExtensionWeSupportToUploadIgnoringCase).contains(fileExt.toLowerCase())) {
                return path;
            } else {
                customToast(getString(R.string.wrong_document_error), true);
                return null;
            }
        } catch (Exception e) {
            customToast(getString(R.string.something_went_wrong), true);
            e.printStackTrace();
        }
        return null;
    }

}
