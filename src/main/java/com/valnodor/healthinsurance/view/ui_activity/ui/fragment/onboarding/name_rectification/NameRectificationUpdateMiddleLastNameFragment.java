/*
 * Lets a member change the middle name, the last name or both on their policy record. init
 * rebuilds the MemberDetail from its JSON argument, splits the current name, and wires the proceed
 * button, which first validates the typed names and sets changeType. It then sends a check request
 * (key 889919). The check response either chains straight into the submit request (key 90909090)
 * or reveals the document section and switches docsMode to 1. After that, proceed uploads one
 * bitmap, taken by camera (request 3) or picked from storage (request 5), as a JPEG multipart
 * part. On success the returned case id is appended to the list kept in LocalStorage and a dialog
 * is shown.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithList;
import com.valnodor.healthinsurance.controller.utils.listener.DobFileUploadResponseListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.FileUtils;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.self_help.my_request.EndorsementData;
import com.valnodor.healthinsurance.model.helper.app_model.self_help.my_request.UpdateDetailsModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.DocTypeListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.OpenBitmapsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.UpdateDetailsRequestFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ValnodorAppRater;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ServerResponseDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.api_models.CheckNameRectificationResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * The fragment is its own callback in several roles. It is the listener for the document-type list
 * (onRvItemClick) and receives the keyed network responses and errors (onResponse(Response,int),
 * onVolleyError). It also receives the multipart upload results, since uploadDoc passes this, and
 * the server response dialog's listen callback.
 */
public class NameRectificationUpdateMiddleLastNameFragment extends BaseFragment implements OnGenericRvItemClickListenerWithList,
        DobFileUploadResponseListener, ResponseListenerWithDiff, Listener {

    /**
     * Set only by a single-item storage pick. openFileNew reads it when sourceType is "GALLERY",
     * and it stays null after a camera capture.
     */
    private Uri selectedUri;
    private MemberDetail memberDetail;
    /**
     * Whole current name taken from memberDetail. init splits it on single spaces into first,
     * middle and last tokens.
     */
    String fullName = "";
    /**
     * The one bitmap that proceed uploads. For a PDF it is the first rendered page, and for a
     * multi-item pick it comes from the last item.
     */
    private Bitmap selectedBitmap = null;
    /**
     * Local file for a single storage pick. openFileNew matches its path text to choose a viewer
     * MIME type.
     */
    private File selectedFile;

    @BindView(R.id.tvblackdialogcaution)
    TextView tvblackdialogcaution;

    @BindView(R.id.tv_existing_ml_name)
    TextView tvExistingMLName;
    @BindView(R.id.btn_proceed)
    Button proceedBtn;
    @BindView(R.id.et_middle_name)
    TextInputEditText et_middle_name;
    @BindView(R.id.middle_layout)
    TextInputLayout middleLayout;

    @BindView(R.id.et_last_name)
    TextInputEditText et_last_name;

    @BindView(R.id.layout_lastname)
    TextInputLayout lastLayout;
    @BindView(R.id.layout_for_docs)
    LinearLayout layout_for_docs;
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.rvDocType)
    RecyclerView rvDocType;
    @BindView(R.id.rvNameType)
    RecyclerView rvNameType;
    @BindView(R.id.relativeCategory)
    RelativeLayout relativeCategory;

    @BindView(R.id.relatlayout)
    ConstraintLayout relatlayout;

    @BindView(R.id.tv_doc_required)
    protected TextView tvDocTypeRequired;
    @BindView(R.id.tvSelectMiddleOrLastName)
    protected TextView tvSelectMiddleOrLastName;
    @BindView(R.id.tv_document_upload_item)
    protected TextView tvDocUpload;
    @BindView(R.id.document_upload_root)
    protected LinearLayout docUploadRoot;

    @BindView(R.id.preview)
    LinearLayout llPreview;
    /**
     * "CAMERA" or "GALLERY" after a successful pick, otherwise null. openFileNew uses it to decide
     * between the in-app bitmap viewer and an external app.
     */
    private String sourceType=null;

    /**
     * Copied from the check response. False leads straight to submitNameRectification, and true
     * opens the document section.
     */
    boolean documentRequired =false;
    /**
     * 0 while names are being entered; 1 once the check response says a document is required. The
     * proceed button branches on it, so after the switch it uploads instead of checking again.
     */
    int docsMode = 0;
    /**
     * Content Uri from FileProvider that the camera app writes the photo to. Case 3 of
     * onActivityResult reads the bitmap back from it.
     */
    protected Uri photoURIForEndorsement;

    private EndorsementData endorsementData;
    private LocalStorage localStorage;
    String existingMiddleName;
    String existingLastName;
    String newMiddleName;
    String newLastName ;
    /**
     * Decides the loader state at the end of the check response. True hides it; false keeps it
     * shown because a submit request has just been started.
     */
    Boolean loaderVisible = true;

    /**
     * Holds "middle_name", "last_name" or "ml_name", set in the proceed click before the check
     * request. It is sent by the check, the submit and the upload. If neither branch of the
     * derivation matches, it keeps its previous value.
     */
    String changeType;
    String activeListTarget;
    /**
     * Regenerated by setPreviewBitmap on each new pick as "IMG_" plus the current millis plus
     * ".jpg". It is used as the upload's file name and as the camera label in tvDocUpload.
     */
    private String photoFileName = "";


    /**
     * String form of the last result Intent. Only written here.
     */
    private String selectedIntentData = "";
    /**
     * At most one server response dialog is live; setServerResponseDialog dismisses the previous
     * one before replacing it.
     */
    private ServerResponseDialog responseDialog;

    /**
     * Re-encodes any bitmap as JPEG at quality 80, so a picked PNG or a rendered PDF page is
     * uploaded as JPEG. If compress throws, whatever was written so far is returned, possibly an
     * empty array.
     */
    private byte[] bitmapToJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Shows the loader and posts the check body with request key 889919. The result arrives in
     * onResponse(Response,int) under case 889919, which hides the loader or chains into the submit
     * request. An exception thrown while sending is only printed.
     */
    private void checkNameRectification() {
         showLoader();
         try {
             NetworkUtils.getData(this.getActivity(),"C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildCheckRequest(), CheckNameRectificationResponse.class, this, 889919);
         } catch(Exception e) {
            e.printStackTrace();
         }

    }

    /**
     * Uses the same endpoint string as the check call. The two differ only by the ACTION value
     * inside the body and by the request key 90909090, which routes the reply to the second case
     * of onResponse(Response,int).
     */
    private void submitNameRectification() {
         showLoader();
         try {
             NetworkUtils.getData(this.getActivity(),"C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildSubmitRequest(), UpdateDetailsModel.class, this, 90909090);
         } catch(Exception e) {
            e.printStackTrace();
         }

    }




    /**
     * Turns a picked Uri into a readable local path, or returns null after showing a toast. It
     * rejects missing files, files over 5,000,000 bytes (about 4.77 MiB) and extensions outside
     * Constants.fileExtensionWeSupportToUploadIgnoringCase. Any exception also yields null, with
     * a toast.
     */
    private String resolveDocumentPath(Uri data) {
        try {
            String filePath = data.getPath();
            File file;
            if (!TextUtils.isEmpty(filePath)) {
                // Some picked Uris carry a prefix in front of the real storage path, so the path
                // is cut to start at "/storage". For example, "/x/storage/emulated/0/a.pdf"
                // becomes "/storage/emulated/0/a.pdf".
                if (filePath.contains("/storage")) {
                    filePath = filePath.substring(filePath.indexOf("/storage"));
                }
                file = new File(filePath);
            } else {
                file = null;
            }

            // When the raw Uri path does not name an existing file, FileUtils.getPath is asked to
            // resolve the Uri instead. An empty result ends with the generic error toast.
            if (file == null || !file.exists()) {
                filePath = FileUtils.getPath(requireContext(), data);
                if (TextUtils.isEmpty(filePath)) {
                    customToast(getString(R.string.something_went_wrong), true);
                    return null;
                }
                file = new File(filePath);
            }

            if (!file.exists()) {
                customToast(getString(R.string.error_unable_to_read_file), true);
                return null;
            }

            // The bound is inclusive: a file of exactly 5,000,000 bytes passes, and 5,000,001
            // bytes is rejected.
            if (file.length() > 5000000L) {
                customToast(getString(R.string.max_file_size_error_for_endorsement), true);
                return null;
            }

            String ext = FileUtils.getExtensionWithoutDot(filePath);

            // The extension is lowercased before the lookup, so "A.PDF" and "a.pdf" are treated
            // the same.
            if (Arrays.asList(Constants.fileExtensionWeSupportToUploadIgnoringCase).contains(ext.toLowerCase())) {
                return filePath;
            } else {
                customToast(getString(R.string.wrong_document_error), true);
            }
        } catch (Exception e) {
            customToast(getString(R.string.something_went_wrong), true);
            return null;
        }
        // Reached only for an unsupported extension, after the wrong-document toast.
        return null;
    }

    /**
     * Unlike the submit body, the member fields here are nested under Constants.INPUT. Any
     * exception while filling (for example a null memberDetail or policy data) is printed, and the
     * partly filled object is still returned and sent.
     */
    private JSONObject buildCheckRequest() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jSONObject.put(Constants.ACTION, Constants.ACTION_CHECK_NAME_RECTIFICATION);
            JSONObject inputObject = new JSONObject();
            inputObject.put(Constants.POLICY_NUMBER3, this.localStorage.getPolicyNumberData().getPolicyNum());
            // The customer id is added only when present, so the key is absent rather than null
            // for members without one.
            if (this.memberDetail.getCustomerID() != null) {
                inputObject.put(Constants.CUSTOMER_ID2, this.memberDetail.getCustomerID());
            }
            inputObject.put(Constants.CHANGE_TYPE, this.changeType);
            inputObject.put(Constants.TAB, "tab3");
            inputObject.put(Constants.POLICY_START_DATE, this.localStorage.getPolicyNumberData().getPolicyStartDate());
            inputObject.put(Constants.DEVICE_ID, Utils.getDeviceId(this.requireContext()));
            jSONObject.put(Constants.INPUT, inputObject);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * Levenshtein edit distance, where insert, delete and substitute each cost 1. Both names are
     * lowercased only when isCaseSensitive is false; when it is true, case differences count as
     * edits. Example: "kitten" and "sitting" give 3. A null argument throws NullPointerException.
     * Memory is (m+1)*(n+1) ints.
     */
    public static int diffInNames(String firstName, String secondName, boolean isCaseSensitive) {
        if (!isCaseSensitive) {
            firstName = firstName.toLowerCase();
            secondName = secondName.toLowerCase();
        }

        //    create matrix
        int m = firstName.length();
        int n = secondName.length();
        int[][] d = new int[m + 1][n + 1];

        //    initialize
        for (int i = 1; i <= m; i++) {
            d[i][0] = i;
        }
        for (int j = 1; j <= n; j++) {
            d[0][j] = j;
        }


        //    compute Levenshtein distance
        for (int j = 1; j <= n; j++) {
            for (int i = 1; i <= m; i++) {
                if (firstName.charAt(i - 1) == secondName.charAt(j - 1)) {
                    d[i][j] = d[i - 1][j - 1];
                } else {
                    d[i][j] = Math.min(d[i - 1][j] + 1,
                            Math.min(d[i][j - 1] + 1,
                            d[i - 1][j - 1] + 1));
                }
            }
        }

        return d[m][n];
    }

    /**
     * Builds the flat submit body. changeType must be set before this runs: a null value throws at
     * the equals call inside the try, and the body is returned without any name fields. Only the
     * fields for the chosen change type are added.
     */
    private JSONObject buildSubmitRequest() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jSONObject.put("device_id", Utils.getDeviceId(this.requireContext()));
            jSONObject.put(Constants.ACTION, Constants.ACTION_SELF_HELP_EDIT_NAME_RECTIFICATION);
            // The member's role decides USER_TYPE: "Proposer" when isProposer() is true, otherwise
            // "Insured".
            if (this.memberDetail.isProposer()) {
                jSONObject.put(Constants.USER_TYPE, "Proposer");
            } else {
                jSONObject.put(Constants.USER_TYPE, "Insured");
            }
            jSONObject.put(Constants.CHANGE_TYPE, changeType);

            if (this.memberDetail.getCustomerID() != null) {
                jSONObject.put(Constants.CUSTOMER_ID2, this.memberDetail.getCustomerID());

            }
            jSONObject.put("policy_start_date", this.localStorage.getPolicyNumberData().getPolicyStartDate());
           jSONObject.put("oldname", this.memberDetail.getName());
            jSONObject.put(Constants.POLICY_NUMBER3, this.localStorage.getPolicyNumberData().getPolicyNum());
            jSONObject.put(Constants.TAB, "tab3");
            jSONObject.put(Constants.POLICY_START_DATE, this.localStorage.getPolicyNumberData().getPolicyStartDate());
            if (changeType.equals("middle_name")){
                jSONObject.put("middle_name", et_middle_name.getText().toString());

            }else if (changeType.equals("last_name")){

                jSONObject.put("last_name", et_last_name.getText().toString().trim());

            }else if (changeType.equals("ml_name")){

                jSONObject.put("middle_name", et_middle_name.getText().toString());
                jSONObject.put("last_name", et_last_name.getText().toString().trim());

            }

        } catch (Exception info) {
            info.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * requireNonNull throws if the fragment is no longer attached to an activity.
     */
    @OnClick({R.id.backBtn})
    public void backBtnPressed() {
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    /**
     * Walks the fragments from the second-to-last down to index 0, so the topmost one, taken to be
     * this screen, is skipped. Non-home fragments are removed and popped. Reaching a HomeFragment
     * triggers a back press instead, and the loop stops there.
     */
    @Override
    public void backToHome() {
        try {
            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                List<Fragment> fragments = fm.getFragments();

                // Example: with fragments [Home, A, this], i starts at 1 and removes and pops A.
                // At i = 0 it finds Home, presses back once and stops. With no HomeFragment at
                // all, every lower fragment is removed and popped.
                for (int i = fragments.size() - 2; i >= 0; i--) {
                    if (fragments.get(i) instanceof HomeFragment) {
                        getActivity().onBackPressed();
                        break;
                    } else {
                        Fragment existingObj = fragments.get(i);
                        fm.beginTransaction().remove(existingObj).commit();
                        fm.popBackStack();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void init(@Nullable Bundle savedInstanceState, View rootView) {

        // Reads the arguments written by newInstance. Without arguments memberDetail stays null,
        // and later proceed and request building depend on it.
        localStorage = LocalStorage.getInstance(getContext());
        if (getArguments() != null) {
            Gson gson = new Gson();
            memberDetail
                    = gson.fromJson(getArguments().getString("member_detail_model"),
                    new TypeToken<MemberDetail>() {
                    }.getType());


            if (memberDetail != null) {
                if (memberDetail.getName() != null) {
                    fullName = memberDetail.getName();


                    // Example splits: "A B C D" gives last "D" and middle "B C". "A B" leaves the
                    // middle null and gives last "B". A single token "A" makes it the last name.
                    String[] parts = fullName.split(" ");
                    String firstName = parts[0];
                    existingLastName = parts[parts.length - 1];

                    if (parts.length > 2) {
                        for (int k = 1; k < parts.length - 1; k++) {
                            String midname = parts[k];
                            // Each later middle token is appended after a space, so tokens keep
                            // their order.
                            if (existingMiddleName != null) {
                                existingMiddleName = existingMiddleName + " " + midname;
                            } else {
                                existingMiddleName = midname;
                            }
                        }
                    }

                    // Each later setText overwrites the one before. The label ends as "middle
                    // last" when both exist, otherwise as the last token alone.
                    if (existingMiddleName != null) {
                        tvExistingMLName.setText(existingMiddleName);
                    }
                    if (existingLastName != null) {
                        tvExistingMLName.setText(existingLastName);
                    }

                    if (existingMiddleName != null && existingLastName != null) {
                        tvExistingMLName.setText(existingMiddleName + " " + existingLastName);
                    }

                }
            }

        }

        // In docsMode 1 the button only validates and uploads. Otherwise it validates the names,
        // derives changeType and starts the check request.
        proceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(getActivity());
                if (docsMode == 1) {
                    if (layout_for_docs.getVisibility() == View.VISIBLE) {

                        // Order matters: a document type must be chosen first, then a file. The
                        // upload starts only once a bitmap and a file name exist.
                        if (tvDocTypeRequired.getText().toString().isEmpty()) {
                            customToast(getString(R.string.plz_upload_doc_type), false);
                        } else if (tvDocUpload.getText().toString().isEmpty() && !tvDocTypeRequired.getText().toString().isEmpty()) {
                            customToast(getString(R.string.plz_upload_doc_of_pngorpdf), false);
                        } else if(selectedBitmap != null && photoFileName != null) {
                            uploadDoc(selectedBitmap, photoFileName);
                        }
                    }


                } else {


                    newLastName = et_last_name.getText().toString().trim();
                    newMiddleName = et_middle_name.getText().toString().trim();


                    // These literals must equal the name-type list items in the category click
                    // handler, because validation compares against the text copied from the tapped
                    // item.
                    if (tvSelectMiddleOrLastName.getText().toString().isEmpty()) {
                        customToast("Please select middle/last name option", 1);
                    } else if (tvSelectMiddleOrLastName.getText().toString().contentEquals("Last Name") && newLastName.isEmpty()) {
                        customToast("Please enter last name", 1);
                    } else if (tvSelectMiddleOrLastName.getText().toString().contentEquals("Middle Name") && newMiddleName.isEmpty()) {
                        customToast("Please enter middle name", 1);
                    } else if (tvSelectMiddleOrLastName.getText().toString().contentEquals("Both Middle & Last Name") && newMiddleName.isEmpty()) {
                        customToast("Please enter middle name", 1);
                    } else if (tvSelectMiddleOrLastName.getText().toString().contentEquals("Both Middle & Last Name") && newLastName.isEmpty()) {
                        customToast("Please enter last name", 1);
                    } else if (newLastName.equals(existingLastName) && newMiddleName.equals(existingMiddleName == null ? "" : existingMiddleName)) {
                        customToast("No changes detected", 1);
                    } else {


                        // Example with existing middle "B" and last "C": entering middle "B" and
                        // last "D" gives last_name, entering "E" and "C" gives middle_name, and
                        // entering "E" and "D" gives ml_name. Hidden fields keep their text, so a
                        // value typed before switching options still counts here.
                        if (!newLastName.isEmpty() && !newLastName.equals(existingLastName)) {
                            changeType = "last_name";

                        } else if (!newMiddleName.isEmpty()&& !newMiddleName.equals(existingMiddleName)) {
                            changeType = "middle_name";
                        }

                        // Overrides the single-field choice with ml_name only when both fields are
                        // filled and both differ from the existing values.
                        if (!newLastName.isEmpty() && !newMiddleName.isEmpty()) {

                            if (!newLastName.equals(existingLastName) && !newMiddleName.equals(existingMiddleName)) {
                                changeType = "ml_name";
                            }

                        }


                        // The check response decides whether the change is submitted at once or
                        // needs a supporting document first.
                        checkNameRectification();
                    }
                }
            }
        });


        // Posting to a Handler defers the window change until the current UI work has finished,
        // when getActivity() and its window are ready.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                adjustSoftInput();
            }
        });

        setToolbarTitle();


        // Each tap toggles the name-type list and rebuilds its adapter from scratch.
        relativeCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                activeListTarget = "rvName";


                if (rvNameType.getVisibility() == View.GONE) {
                    rvNameType.setVisibility(View.VISIBLE);

                } else {
                    rvNameType.setVisibility(View.GONE);
                }


                ArrayList<String> arrayList = new ArrayList();
                arrayList.add("Middle Name");
                arrayList.add("Last Name");
                arrayList.add("Both Middle & Last Name");


                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                // This inline listener is separate from the fragment's own onRvItemClick, which
                // serves the document-type list. Each choice shows only the input layouts that the
                // choice needs.
                DocTypeListAdapter docTypeListAdapter = new DocTypeListAdapter(arrayList, new OnGenericRvItemClickListenerWithList() {
                    @Override
                    public void onRvItemClick(String name) {

                            rvNameType.setVisibility(View.GONE);
                            if (name.equals("Middle Name")) {
                                tvSelectMiddleOrLastName.setText(name);
                                middleLayout.setVisibility(View.VISIBLE);
                                lastLayout.setVisibility(View.GONE);
                            }else if (name.equals("Last Name")){

                                tvSelectMiddleOrLastName.setText(name);
                                lastLayout.setVisibility(View.VISIBLE);
                                middleLayout.setVisibility(View.GONE);

                            }else if (name.equals("Both Middle & Last Name")) {
                                tvSelectMiddleOrLastName.setText(name);
                                middleLayout.setVisibility(View.VISIBLE);
                                lastLayout.setVisibility(View.VISIBLE);
                            }

                    }
                });
                rvNameType.setNestedScrollingEnabled(true);
                rvNameType.setLayoutManager(linearLayoutManager);
                rvNameType.setAdapter(docTypeListAdapter);


            }
        });

    }

    /**
     * Invoked through the listener set on the server response dialog. Each onBackPressed goes back
     * one step, so the user is taken three steps back from this screen.
     */
    @Override
    public  void listen(){
        getActivity().onBackPressed();
        getActivity().onBackPressed();
        getActivity().onBackPressed();
    }

    @Override
    protected int getContentResource() {
        // Layout inflated by BaseFragment, which binds the @BindView fields before init uses them.
        return R.layout.fragment_update_ml_name_rectification;
    }


    /**
     * ADJUST_RESIZE shrinks the window so the name fields stay visible above the keyboard, and
     * STATE_HIDDEN keeps the keyboard closed on entry.
     */
    private void adjustSoftInput() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }


    /**
     * Request code 3 must match the camera case in onActivityResult. The full-size photo is
     * written to the file created here and read back from it. A failure to create the
     * file aborts silently.
     */
    private void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app can handle the capture intent. In that case
        // only the permission toast is shown.
        if (takePictureIntent.resolveActivity(requireActivity().getPackageManager()) != null) {

            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }

            if (photoFile != null) {

                photoURIForEndorsement = FileProvider.getUriForFile(requireContext(),
                        "com.valnodor.healthinsurance.provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURIForEndorsement);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                String thePhotoUri = photoFile.getAbsolutePath();

                startActivityForResult(Intent.createChooser(takePictureIntent, "Open Camera"), 3);

            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.permission_required), Toast.LENGTH_SHORT).show();
        }

    }

    private File createImageFile() throws IOException {
        // The timestamp gives names such as "IMG_yyyyMMdd_HHmmss". createTempFile then adds random
        // digits before ".jpg", so two captures within one second still get distinct files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", new Locale("en", "in")).format(new Date());
        String imageFileName = "IMG_" + timeStamp;
        File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
               storageDir      /* directory */
        );
        // The path is also kept in mCurrentPhotoPath. deleteOnExit marks the file for deletion
        // when the VM exits.
        mCurrentPhotoPath = image.getAbsolutePath();
        image.deleteOnExit();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_CANCELED is 0, so backing out of the picker or camera changes nothing.
        if (resultCode != 0) {

            try {
                switch (requestCode) {
                    case 5:
                        if (resultCode == Activity.RESULT_OK) {

                            // A single pick arrives in getData(). Multiple selections, which
                            // openFilePicker allows, arrive in getClipData() instead and take the
                            // else branch.
                            if (data != null && data.getData() != null && data.getData().getPath() != null) {
                                try {
                                    sourceType = "GALLERY";
                                    llPreview.setVisibility(View.VISIBLE);
                                    String filePath = resolveDocumentPath(data.getData());

                                    Uri uri = data.getData();


                                    // requireNonNull throws when FileUtils.getPath cannot resolve
                                    // the Uri. The catch below then shows the exception's message
                                    // or the generic error.
                                    selectedFile = new File(Objects.requireNonNull(FileUtils.getPath(getContext(), uri)));
                                    selectedUri = uri;
                                    String temp = selectedFile.toString();
                                    // The preview and label are filled only when
                                    // resolveDocumentPath accepted the file. Otherwise the toast
                                    // it showed is the only feedback.
                                    if (!TextUtils.isEmpty(filePath)) {
                                        List<String> selectedPaths = new ArrayList<>();
                                        ArrayList<Bitmap> bitmaps = new ArrayList<>();
                                        selectedPaths.add(filePath);
                                        // PDFs are previewed as their first page. If rendering
                                        // yields no pages, the file cannot be read.
                                        if (filePath.toLowerCase().contains(".pdf")) {

                                            ArrayList<Bitmap> bitmaps1 = new ArrayList<>();
                                            bitmaps1 = renderPdfPages(new File(filePath));
                                            if (bitmaps1.isEmpty()) {
                                                customToast(getString(R.string.error_unable_to_read_file), true);
                                                return;
                                            }
                                            selectedBitmap = bitmaps1.get(0);
                                        } else {
                                            selectedBitmap = MediaStore.Images.Media
                                                    .getBitmap(requireActivity().getContentResolver(),
                                                            data.getData());
                                        }

                                        setPreviewBitmap(selectedBitmap);

                                        String str = filePath;
                                        // Keeps the text after the last slash. For example,
                                        // "/storage/emulated/0/Download/id.pdf" shows as "id.pdf".
                                        String fileName = str.substring(str.lastIndexOf("/") + 1);

                                        selectedIntentData = data.toString();
                                        tvDocUpload.setText(fileName);
                                    }

                                } catch (Exception e) {
                                    String errorMessage = TextUtils.isEmpty(e.getMessage()) ? getString(R.string.something_went_wrong) : e.getMessage();
                                    customToast(errorMessage, true);
                                    e.printStackTrace();
                                }
                            } else {
                                if (resultCode == Activity.RESULT_OK && data.getClipData() != null) {
                                    llPreview.setVisibility(View.VISIBLE);
                                    int totalItems = data.getClipData().getItemCount();
                                    List<String> selectedPaths = new ArrayList<>();
                                    String filePath = null;
                                    boolean filesPickedSuccessfully = true;
                                    // Every item is validated in order, and the first rejected one
                                    // stops the loop. Nothing is previewed then, because the
                                    // resolver has already shown its toast.
                                    for (int i = 0; i < totalItems; i++) {
                                        ClipData.Item currentItem = data.getClipData().getItemAt(i);
                                        Uri currentFileUri = currentItem.getUri();
                                        filePath = resolveDocumentPath(currentFileUri);
                                        if (!TextUtils.isEmpty(filePath)) {
                                            selectedPaths.add(filePath);
                                        } else {
                                            filesPickedSuccessfully = false;
                                            break;
                                        }
                                    }

                                    // Only the last picked item becomes selectedBitmap, so a
                                    // multi-item pick still uploads one bitmap.
                                    if (filesPickedSuccessfully && !TextUtils
                                            .isEmpty(filePath)) {

                                        ArrayList<Bitmap> bitmaps = new ArrayList<>();
                                        // filePath belongs to the last picked item, so that
                                        // item's Uri is used for the preview.
                                        Uri lastUri = data.getClipData().getItemAt(totalItems - 1).getUri();
                                        if (filePath.toLowerCase().contains(".pdf")) {
                                            bitmaps = renderPdfPages(new File(filePath));
                                            if (bitmaps.isEmpty()) {
                                                customToast(getString(R.string.error_unable_to_read_file), true);
                                                return;
                                            }
                                            selectedBitmap = bitmaps.get(0);
                                        } else {
                                            selectedBitmap = MediaStore.Images.Media
                                                    .getBitmap(requireActivity().getContentResolver(),
                                                            lastUri);
                                        }

                                        setPreviewBitmap(selectedBitmap);

                                        String str = filePath;
                                        String fileName = str.substring(str.lastIndexOf("/") + 1);

                                        selectedIntentData = data.toString();
                                        tvDocUpload.setText(fileName);
                                    }

                                }
                            }
                        }
                        break;

                    case 3:
                        if (resultCode == Activity.RESULT_OK) {
                            // selectedUri and selectedFile are not updated here, so openFileNew
                            // relies on the "CAMERA" source type to show the bitmap.
                            sourceType = "CAMERA";
                            llPreview.setVisibility(View.VISIBLE);

                            Uri targetUri = photoURIForEndorsement;

                            try {
                                // ACTION_IMAGE_CAPTURE with EXTRA_OUTPUT writes the full-size
                                // photo to the file from createImageFile, which is read here.
                                selectedBitmap = MediaStore.Images.Media
                                        .getBitmap(requireActivity().getContentResolver(), targetUri);
                                setPreviewBitmap(selectedBitmap);
                                // With EXTRA_OUTPUT the returned Intent may be null.
                                // String.valueOf then stores "null" instead of throwing.
                                selectedIntentData = String.valueOf(data);
                                tvDocUpload.setText(photoFileName);
                            } catch (Exception e) {
                                customToast(getString(R.string.something_went_wrong), true);
                                e.printStackTrace();
                            }
                        }
                        break;

                    default:
                        super.onActivityResult(requestCode, resultCode, data);
                        break;
                }

            } catch (Exception info) {
                info.printStackTrace();

            }
        }
    }

    /**
     * Serialises the member to JSON under "member_detail_model", the same key init reads back with
     * Gson.
     */
    public static NameRectificationUpdateMiddleLastNameFragment newInstance(MemberDetail memberDetail) {
        Gson gson = new Gson();
        String json = gson.toJson(memberDetail);
        Bundle args = new Bundle();
        args.putString("member_detail_model", json);
        NameRectificationUpdateMiddleLastNameFragment fragment = new NameRectificationUpdateMiddleLastNameFragment();
        fragment.setArguments(args);
        return fragment;
    }





    private void openFilePicker() {
        String[] extraMimeTypes = {"application/pdf", "image/*"};
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, extraMimeTypes);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY,true);
        startActivityForResult(
                Intent.createChooser(intent,
                        getString(R.string.select_a_file)), 5);
    }


    /**
     * Multipart upload of the chosen bitmap, re-encoded as JPEG whatever the source was. For a PDF
     * only the first rendered page is sent. The loader is shown before the connectivity check and
     * hidden again on the no-internet path.
     */
    protected void uploadDoc(Bitmap bitmap, String imageName) {
        showLoader();
        if (Utils.hasInternetAccess(requireContext())) {
            // Sends the same fields as the submit body, as flat form parameters. The policy number
            // is read through getPolicyNumber() rather than getPolicyNumberData().
            Map<String, String> params = new HashMap<>();
            params.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            params.put("device_id", Utils.getDeviceId(this.requireContext()));
            params.put(Constants.ACTION, Constants.ACTION_SELF_HELP_EDIT_NAME_RECTIFICATION);

            if (this.memberDetail.isProposer()) {
                params.put(Constants.USER_TYPE, "Proposer");
            } else {
                params.put(Constants.USER_TYPE, "Insured");
            }
            params.put(Constants.CHANGE_TYPE, changeType);
            if (this.memberDetail.getCustomerID() != null) {
                params.put(Constants.CUSTOMER_ID2, this.memberDetail.getCustomerID());
            }
            params.put(Constants.POLICY_NUMBER3, LocalStorage.getInstance(this.requireContext()).getPolicyNumber());
            params.put("policy_start_date", this.localStorage.getPolicyNumberData().getPolicyStartDate());
            params.put("oldname", this.memberDetail.getName());
            params.put("tab", "tab3");

            // The name fields follow changeType exactly as in buildSubmitRequest; a null
            // changeType throws here.
            if (changeType.equals("middle_name")){
                params.put("middle_name", et_middle_name.getText().toString());

            }else if (changeType.equals("last_name")){

                params.put("last_name", et_last_name.getText().toString().trim());

            }else if (changeType.equals("ml_name")){

                params.put("middle_name", et_middle_name.getText().toString());
                params.put("last_name", et_last_name.getText().toString().trim());

            }


            // The bitmap goes in the part named "file" under imageName. This fragment is passed as
            // the callback, and its upload handlers hide the loader.
            NetworkUtils.uploadEndorsementFileForDob(this.requireContext(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", bitmapToJpegBytes(bitmap), params, "file", imageName, this);
        } else {
            customToast(getString(R.string.no_internet_connection_available), false);
            hideLoader();
        }

    }

    /**
     * Every upload failure shows the same generic toast; the VolleyError itself is not inspected.
     */
    @Override
    public void onEndorsementUploadError(VolleyError volleyError) {


        customToast(getString(R.string.something_went_wrong), false);
        hideLoader();
    }

    /**
     * On success the stored case-id list is loaded, or created when absent, and the new id is
     * appended and saved back. A response with data shows a message dialog whose OK returns home;
     * a bare case id shows the case id and TAT dialog instead. A non-success status only hides the
     * loader.
     */
    @Override
    public void onResponse(UpdateDetailsModel updateDetailsModel) {
        if (Constants.SUCCESS_CODE.equalsIgnoreCase(updateDetailsModel.getStatus())) {
            ValnodorAppRater.with(requireContext(), requireActivity(),
                    new NameRectificationUpdateMiddleLastNameFragment()).plantAppRater();

            LinkedList<String> mscrmCaseIds = this.localStorage.getMscrmCaseIds();
            if (mscrmCaseIds == null) {
                mscrmCaseIds = new LinkedList<>();
            }
            if (updateDetailsModel.getData() != null) {
                this.endorsementData = updateDetailsModel.getData();
                ValnodorAppRater.with(requireContext(), requireActivity(),
                        new NameRectificationUpdateMiddleLastNameFragment()).plantAppRater();
                showMessageDialog(updateDetailsModel.getMessage());
                mscrmCaseIds.add(this.endorsementData.getMscrmCaseID());
            } else if (updateDetailsModel.getCaseID() != null) {
                setServerResponseDialog(updateDetailsModel.getCaseID(), updateDetailsModel.getTAT());
                mscrmCaseIds.add(updateDetailsModel.getCaseID());
            }
            this.localStorage.setMscrmCaseIDs(mscrmCaseIds);
        }
        hideLoader();
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(R.string.name_rectify);
    }


    /**
     * Gives every new pick a fresh name, "IMG_" plus the current millis plus ".jpg". The original
     * file name shown in the label is not used for the upload.
     */
    private void setPreviewBitmap(Bitmap bitmap) {
        selectedBitmap = bitmap;
        photoFileName = "IMG_" + Calendar.getInstance().getTimeInMillis() + ".jpg";
    }


    /**
     * Bound to both the open-file button and the name-option label. Each tap toggles the
     * document-type list and rebuilds its adapter, with this fragment as the click listener.
     */
    @OnClick({R.id.btnOpenFile, R.id.tvSelectMiddleOrLastName})
    public void setUpDocs() {
        if (rvDocType.getVisibility() == View.GONE) {
            rvDocType.setVisibility(View.VISIBLE);

        } else {
            rvDocType.setVisibility(View.GONE);
        }


        ArrayList<String> arrayList = new ArrayList();
        arrayList.add("Aadhaar Card");
        arrayList.add("Birth Certificate");
        arrayList.add("High School Mark Sheet");
        arrayList.add("Passport");
        arrayList.add("PAN Card");
        arrayList.add("Voter ID Card");


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        DocTypeListAdapter docTypeListAdapter = new DocTypeListAdapter(arrayList, NameRectificationUpdateMiddleLastNameFragment.this);
        rvDocType.setNestedScrollingEnabled(true);
        rvDocType.setLayoutManager(linearLayoutManager);
        rvDocType.setAdapter(docTypeListAdapter);

    }

    /**
     * Clearing the upload label forces a new file pick after changing the document type. Proceed
     * checks that label before it will upload.
     */
    @Override
    public void onRvItemClick(String name) {
        tvDocUpload.setText("");
        tvDocTypeRequired.setText(name);
        rvDocType.setVisibility(View.GONE);
        docUploadRoot.setVisibility(View.VISIBLE);
        relatlayout.setVisibility(View.VISIBLE);
    }


    /**
     * Only a missing connection shows a message. Any other VolleyError just hides the loader.
     */
    @Override
    public void onVolleyError(VolleyError error, int key) {
        hideLoader();
        if (error instanceof NoConnectionError) {
            showNoConnectionErrorMessage();

        }

    }

    @OnClick(R.id.tv_document_upload_item)
    public void openFileNew() {
        // Camera captures and non-PDF storage picks open the in-app bitmap viewer. Everything else
        // goes to an external app through selectedUri.
        if ("CAMERA".equalsIgnoreCase(sourceType) || ("GALLERY".equalsIgnoreCase(sourceType) && !selectedUri.toString()
                .contains(".pdf"))) {
            addOrReplaceFragment(OpenBitmapsFragment.newInstance(selectedBitmap),
                    OpenBitmapsFragment.class.getName());
            return;
        }

        try {
            if (selectedFile != null) {
                File fileWithinMyDir = new File(Environment.getExternalStorageDirectory(),
                        selectedFile.getAbsolutePath());

                Uri uriFromPath = FileProvider
                        .getUriForFile(requireContext(),
                                "com.valnodor.healthinsurance.provider", fileWithinMyDir);

                Uri uri = selectedUri;
                String temp = uri.toString();
                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                // Each test is a substring match on the whole path, and the first match wins. A
                // path containing ".doc" anywhere takes the Word branch, and ".docx" is covered by
                // the same test.
                if (fileWithinMyDir.toString().contains(".doc") || fileWithinMyDir.toString().contains(".docx")) {
                    // Word document
                    intentUrl.setDataAndType(uri, "application/msword");
                } else if (fileWithinMyDir.toString().contains(".pdf")) {
                    // PDF file

                    intentUrl.setDataAndType(uri, UpdateDetailsRequestFragment.getMimeType(fileWithinMyDir.getAbsolutePath()));
                } else if (selectedFile.toString().contains(".ppt") || selectedFile.toString().contains(".pptx")) {
                    // Powerpoint file
                    intentUrl.setDataAndType(uri, "application/vnd.ms-powerpoint");
                } else if (selectedFile.toString().contains(".xls") || selectedFile.toString().contains(".xlsx")) {
                    // Excel file
                    intentUrl.setDataAndType(uri, "application/vnd.ms-excel");
                } else if (selectedFile.toString().contains(".zip")) {
                    // ZIP file
                    intentUrl.setDataAndType(uri, "application/zip");
                } else if (selectedFile.toString().contains(".rar")) {
                    // RAR file
                    intentUrl.setDataAndType(uri, "application/x-rar-compressed");
                } else if (selectedFile.toString().contains(".rtf")) {
                    // RTF file
                    intentUrl.setDataAndType(uri, "application/rtf");
                } else if (selectedFile.toString().contains(".wav") || selectedFile.toString().contains(".mp3")) {
                    // Audio file
                    intentUrl.setDataAndType(uri, "audio/x-wav");
                } else if (selectedFile.toString().contains(".gif")) {
                    // GIF file
                    intentUrl.setDataAndType(uri, "image/gif");
                } else if (selectedFile.toString().contains(".jpg")
                        || selectedFile.toString().contains(".jpeg") || selectedFile.toString().contains(".png")) {
                    // Image file
                    intentUrl.setDataAndType(uri, fileWithinMyDir.getAbsolutePath());
                } else if (selectedFile.toString().contains(".txt")) {
                    // Text file
                    intentUrl.setDataAndType(uri, "text/plain");
                } else if (selectedFile.toString().contains(".3gp") || selectedFile.toString().contains(".mpg") ||
                        selectedFile.toString().contains(".mpeg") || selectedFile.toString().contains(".mpe") || selectedFile.toString().contains(".mp4")
                        || selectedFile.toString().contains(".avi")) {
                    // Video files
                    intentUrl.setDataAndType(uri, "video/*");
                } else {

                    intentUrl.setDataAndType(uri, "*/*");
                }

                // Grants the viewer app read access to selectedUri for this one intent.
                intentUrl.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                requireContext().startActivity(intentUrl);
            }
        } catch (ActivityNotFoundException e) {
            // Shown when no installed app can handle the chosen data and type.
            Toast.makeText(requireContext(), "No application found which can open the file", Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Renders every page at the screen's xdpi, scaling PDF points by xdpi/72 on both axes. On
     * older systems it returns an empty list, which callers treat as an unreadable file.
     */
    private ArrayList<Bitmap> renderPdfPages(File file) {

        ArrayList<Bitmap> pages = new ArrayList<>();

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                PdfRenderer renderer = null;
                try {
                    renderer = new PdfRenderer(descriptor);

                    final int pageCount = renderer.getPageCount();
                    for (int i = 0; i < pageCount; i++) {
                        PdfRenderer.Page page = renderer.openPage(i);
                        try {
                            // PDF page sizes are in points (1/72 inch)
                            int width = (int) ((getResources().getDisplayMetrics().xdpi / 72.0F) * page.getWidth());
                            int height = (int) ((getResources().getDisplayMetrics().xdpi / 72.0F) * page.getHeight());

                            Bitmap bitmap = Bitmap.createBitmap(
                                    width, height, Bitmap.Config.ARGB_8888);
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            pages.add(bitmap);
                        } finally {
                            page.close();
                        }
                    }
                } finally {
                    // Closing the PdfRenderer also closes the descriptor it was given. The
                    // descriptor is closed directly only when the renderer was never created.
                    if (renderer != null) {
                        renderer.close();
                    } else {
                        descriptor.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return pages;
    }

    /**
     * Dismisses any previous dialog first, so only one is shown. The message reads "Case ID: <id>"
     * and, on the next line, "TAT: <tat> days". Its listener is this fragment, so closing it runs
     * listen().
     */
    public void setServerResponseDialog(String id, String tat) {
        if (this.responseDialog != null) {
            this.responseDialog.dismiss();
        }
        this.responseDialog = new ServerResponseDialog();
        this.responseDialog.setStyle(0, R.style.dialog_frament_theme);
        this.responseDialog.setListener(this);
        this.responseDialog.setMessage("Case ID: " + id + "\n" + "TAT: " + tat + " days");
        this.responseDialog.setTitle(getString(R.string.case_id_success_line_1));
        this.responseDialog.setTag("Name Rectification");
        this.responseDialog.show(getChildFragmentManager(), "Server Response");
    }

    @Override
    public void onResponse(Response response, int requestCode) {
        if (response != null) {
            switch (requestCode){


                case 889919:

                    if(et_middle_name.getText() !=null){

                        et_middle_name.getText().toString();
                    } else if (et_last_name.getText() !=null){
                        et_last_name.getText().toString().trim();
                    }


                    // Reset on every check response, so a leftover false from an earlier reply
                    // cannot keep the loader shown.
                    loaderVisible = true;
                    CheckNameRectificationResponse checkNameRectificationResponse = (CheckNameRectificationResponse) response;
                    if (checkNameRectificationResponse.getStatus().equals(Constants.SUCCESS_CODE)) {

                        if (checkNameRectificationResponse.getItems() != null){

                            documentRequired = checkNameRectificationResponse.getItems().getDocumentRequired();

                            // When no document is needed, the submit starts at once and the loader
                            // stays up for it. Otherwise the document section appears and docsMode
                            // 1 makes the next proceed tap upload instead of checking.
                            if(!documentRequired){
                                loaderVisible = false;
                                submitNameRectification();

                            }else {
                                layout_for_docs.setVisibility(View.VISIBLE);

                                docsMode = 1;
                            }


                        }

                    }
                    // Non-success statuses and empty items keep loaderVisible true, so the loader
                    // is hidden.
                    if (loaderVisible) {
                        hideLoader();
                    } else {
                        showLoader();
                    }



                    break;

                // Handles the submit reply in the same way as the upload reply in
                // onResponse(UpdateDetailsModel): it saves the case id and shows the matching
                // dialog.
                case 90909090:
                    UpdateDetailsModel updateDetailsModel = (UpdateDetailsModel) response;
                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(updateDetailsModel.getStatus())) {
                        ValnodorAppRater.with(requireContext(), requireActivity(),
                                new NameRectificationUpdateMiddleLastNameFragment()).plantAppRater();

                        LinkedList<String> mscrmCaseIds = this.localStorage.getMscrmCaseIds();
                        if (mscrmCaseIds == null) {
                            mscrmCaseIds = new LinkedList<>();
                        }
                        if (updateDetailsModel.getData() != null) {
                            this.endorsementData = updateDetailsModel.getData();
                            ValnodorAppRater.with(requireContext(), requireActivity(),
                                    new NameRectificationUpdateMiddleLastNameFragment()).plantAppRater();
                            showMessageDialog(updateDetailsModel.getMessage());
                            mscrmCaseIds.add(this.endorsementData.getMscrmCaseID());
                        } else if (updateDetailsModel.getCaseID() != null) {
                            setServerResponseDialog(updateDetailsModel.getCaseID(),updateDetailsModel.getTAT());
                            mscrmCaseIds.add(updateDetailsModel.getCaseID());
                        }
                        this.localStorage.setMscrmCaseIDs(mscrmCaseIds);
                    }
                    hideLoader();
                    break;
            }


        }
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out. OK dismisses it and runs
     * backToHome. The dialog is kept in opdWalletDialog, the same field the upload chooser uses.
     */
    private void showMessageDialog(String message) {

        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        final LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.custom_alert_dialog_popup, null);
        View btnLayout = view.findViewById(R.id.btn_layout);
        btnLayout.setVisibility(View.GONE);
        ConstraintLayout btnLayout2 = view.findViewById(R.id.layout_positive_btn);
        btnLayout2.setVisibility(View.VISIBLE);
        builder.setView(view);
        TextView tv_message = view.findViewById(R.id.tv_message);
        tv_message.setText(message);
        TextView btn = view.findViewById(R.id.btn);
        btn.setText("OK");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (opdWalletDialog != null) {
                    opdWalletDialog.dismiss();
                    backToHome();
                }

            }
        });

        opdWalletDialog = builder.create();
        opdWalletDialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        opdWalletDialog.setCancelable(false);
        opdWalletDialog.show();

    }

    /**
     * Offers camera or storage as the document source. Each choice first checks its permission and
     * requests it when missing, and the chooser is dismissed either way.
     */
    @OnClick({R.id.documentContainer})
    public void uploadDocsForDobEndorsement() {


        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.dialog_document_upload_header, null);
        builder.setView(view);

        TextView tv_title = view.findViewById(R.id.title);
        tv_title.setText("Upload Image");

        TextView takePhoto = view.findViewById(R.id.take_photo);
        TextView selectFile = view.findViewById(R.id.select_file);
        takePhoto.setText("Take Camera Picture");
        selectFile.setText("Choose from Storage");
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (checkCameraPermission()) {
                    launchCamera();
                } else {
                    requestCameraPermission();
                }
                if (opdWalletDialog != null) {
                    opdWalletDialog.dismiss();
                }
            }
        });
        selectFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (checkPermissionForReadStorage()) {
                    openFilePicker();
                } else {
                    requestPermissionForReadStorageForProfile();
                }
                if (opdWalletDialog != null) {
                    opdWalletDialog.dismiss();
                }
            }
        });


        opdWalletDialog = builder.create();
        opdWalletDialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);

        opdWalletDialog.show();


    }


}
