/*
 * State is carried across user steps in docsMode, selectedBitmap and selectedFileName. Each
 * Proceed tap reads docsMode: mode 0 validates and sends the check, and a "document required"
 * answer switches to mode 1 for good. In mode 1, picking a document type clears any file chosen
 * earlier, so the steps are type, then file, then Proceed. All three requests share changeFields.
 * The check and the plain submit come back through onResponse(Response, int), told apart by
 * request code, and the plain submit is passed on to the same handler as the upload's result.
 * After a successful case, closing the dialog calls listen().
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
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
import com.valnodor.healthinsurance.model.helper.app_model.self_help.my_request.UpdateDetailsModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.DocTypeListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.OpenBitmapsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ServerResponseDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.api_models.CheckNameRectificationResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Name rectification of a member's whole name (first, middle and last), the third choice of
 * NameRectificationTabSelectionFragment. Proceed first asks the server (CheckRectificationInName)
 * whether the change needs a supporting document: without one the change is sent at once
 * (selfHelpEditNAME), with one the document type and file are asked for and sent with it as a
 * multipart upload. Either way the case id and TAT are shown.
 */
public class NameRectificationUpdateFullNameFragment extends BaseFragment implements OnGenericRvItemClickListenerWithList,
        DobFileUploadResponseListener, ResponseListenerWithDiff, Listener {

    /**
     * CHANGE_TYPE and TAB are sent in every request built by changeFields.
     */
    private static final String CHANGE_TYPE = "full_name";
    private static final String TAB = "tab4";
    /**
     * PICK_DOCUMENT is matched in onActivityResult. CHECK_REQUEST and SUBMIT_REQUEST come back as
     * onResponse's requestCode so the two replies can be told apart.
     */
    private static final int PICK_DOCUMENT = 5;
    private static final int CHECK_REQUEST = 889919;
    private static final int SUBMIT_REQUEST = 90909090;

    TextView tvExistingMLName;
    TextView tvToolbarTitle;
    TextInputEditText etFirstName;
    TextInputEditText etMLName;
    TextInputEditText etLastName;
    RecyclerView rvDocType;
    TextView tvDocTypeRequired;
    LinearLayout docUploadRoot;
    ConstraintLayout relatlayout;
    TextView tvblackdialogcaution;
    Button proceed_btn;
    TextView tvDocUpload;
    LinearLayout llPreview;
    LinearLayout layout_for_docs;

    /**
     * Read from the JSON argument in init. Validation and every request dereference it.
     */
    private MemberDetail memberDetail;
    private LocalStorage localStorage;
    /** 0: proceed checks the new name; 1: the server asked for a document, proceed uploads it. */
    private int docsMode = 0;
    /**
     * Null until a readable image or PDF page has been loaded. It is reset whenever a new document
     * type is picked, and mode 1 only uploads when it is set.
     */
    private Bitmap selectedBitmap;
    /**
     * The upload's file name: the picked file's name with its extension replaced by .jpg.
     */
    private String selectedFileName;
    /**
     * Kept so that a later success can dismiss the dialog already showing before a new one opens.
     */
    private ServerResponseDialog responseDialog;

    /**
     * The member travels as Gson JSON in the arguments bundle, so a recreated fragment can rebuild
     * it in init.
     */
    public static NameRectificationUpdateFullNameFragment newInstance(MemberDetail memberDetail) {
        Bundle args = new Bundle();
        args.putString(Constants.MEMBER_DETAIL_MODEL, new Gson().toJson(memberDetail));
        NameRectificationUpdateFullNameFragment fragment = new NameRectificationUpdateFullNameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_update_full_name_rectification;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View rootView) {
        localStorage = LocalStorage.getInstance(getContext());
        tvToolbarTitle.setText(R.string.name_rectify);
        if (getArguments() != null) {
            memberDetail = new Gson().fromJson(getArguments().getString(Constants.MEMBER_DETAIL_MODEL), MemberDetail.class);
        }
        if (memberDetail != null && memberDetail.getName() != null) {
            tvExistingMLName.setText(memberDetail.getName());
        }
        // The document section stays hidden until the check reply asks for a document.
        layout_for_docs.setVisibility(View.GONE);
        proceed_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (docsMode == 0) {
                    if (isNewNameValid()) {
                        checkNameRectification();
                    }
                } else if (TextUtils.isEmpty(tvDocTypeRequired.getText())) {
                    customToast(getString(R.string.plz_upload_doc_type), false);
                } else if (selectedBitmap == null) {
                    customToast(getString(R.string.plz_upload_doc_of_pngorpdf), false);
                } else {
                    uploadDoc();
                }
            }
        });
    }

    /** The new name needs a first and a last name, and must differ from the existing one. */
    private boolean isNewNameValid() {
        String first = text(etFirstName);
        String last = text(etLastName);
        if (TextUtils.isEmpty(first) || TextUtils.isEmpty(last)) {
            customToast("Please enter first and last name", 1);
            return false;
        }
        // The comparison ignores case, so changing only capitals, such as "a b" to "A B", counts
        // as no change.
        if (newName().equalsIgnoreCase(memberDetail.getName())) {
            customToast("No changes detected", 1);
            return false;
        }
        return true;
    }

    private static String text(TextInputEditText field) {
        // A null Editable becomes "". Surrounding spaces are trimmed, so a field of spaces counts
        // as empty.
        return field.getText() == null ? "" : field.getText().toString().trim();
    }

    private String newName() {
        String middle = text(etMLName);
        // The middle part is added only when present: "A", "", "C" gives "A C", and "A", "B", "C"
        // gives "A B C".
        return text(etFirstName) + (middle.isEmpty() ? "" : " " + middle) + " " + text(etLastName);
    }

    /** The fields of both the check and the change: member, policy and the new name. */
    private Map<String, String> changeFields() {
        Map<String, String> fields = new HashMap<>();
        fields.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        fields.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));
        // The role sent depends on whether the member is the proposer.
        fields.put(Constants.USER_TYPE, memberDetail.isProposer() ? "Proposer" : "Insured");
        fields.put(Constants.CHANGE_TYPE, CHANGE_TYPE);
        // Left out when the member has no customer id, not sent as null.
        if (memberDetail.getCustomerID() != null) {
            fields.put(Constants.CUSTOMER_ID2, memberDetail.getCustomerID());
        }
        fields.put(Constants.POLICY_NUMBER3, localStorage.getPolicyNumber());
        fields.put(Constants.POLICY_START_DATE, localStorage.getPolicyNumberData().getPolicyStartDate());
        fields.put("oldname", memberDetail.getName());
        fields.put(Constants.TAB, TAB);
        // All three parts are always sent. A blank middle name goes as "".
        fields.put("first_name", text(etFirstName));
        fields.put("middle_name", text(etMLName));
        fields.put("last_name", text(etLastName));
        return fields;
    }

    private void checkNameRectification() {
        showLoader();
        try {
            JSONObject request = new JSONObject();
            request.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            request.put(Constants.ACTION, Constants.ACTION_CHECK_NAME_RECTIFICATION);
            // The check nests the fields under INPUT, while the submit and the upload send them at
            // the top level.
            request.put(Constants.INPUT, new JSONObject(changeFields()));
            // The endpoint string is passed unchanged. The check, the submit and the upload all
            // use this same value.
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    request, CheckNameRectificationResponse.class, this, CHECK_REQUEST);
        } catch (JSONException e) {
            e.printStackTrace();
            hideLoader();
        }
    }

    private void submitNameRectification() {
        showLoader();
        try {
            // The same fields, flat, with the edit action added. The reply arrives under
            // SUBMIT_REQUEST.
            JSONObject request = new JSONObject(changeFields());
            request.put(Constants.ACTION, Constants.ACTION_SELF_HELP_EDIT_NAME_RECTIFICATION);
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    request, UpdateDetailsModel.class, this, SUBMIT_REQUEST);
        } catch (JSONException e) {
            e.printStackTrace();
            hideLoader();
        }
    }

    /** The change with its document, as a multipart upload (the document as a JPEG). */
    private void uploadDoc() {
        // Checked before showLoader, so no loader is shown when offline.
        if (!Utils.hasInternetAccess(requireContext())) {
            customToast(getString(R.string.no_internet_connection_available), false);
            return;
        }
        showLoader();
        Map<String, String> params = changeFields();
        params.put(Constants.ACTION, Constants.ACTION_SELF_HELP_EDIT_NAME_RECTIFICATION);
        // The chosen type's label text is sent as the document type.
        params.put("document_type", tvDocTypeRequired.getText().toString());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Every document, including a PDF (already rendered to its first page), is sent as a JPEG
        // at quality 80.
        selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        // Sent as the "file" part with the .jpg name. Failure arrives in onEndorsementUploadError.
        NetworkUtils.uploadEndorsementFileForDob(requireContext(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                jpeg.toByteArray(), params, "file", selectedFileName, this);
    }

    @Override
    public void onResponse(Response response, int requestCode) {
        // The loader is hidden before anything else, so a null reply or a failed check just leaves
        // the form as it was.
        hideLoader();
        if (response == null) {
            return;
        }
        if (requestCode == CHECK_REQUEST) {
            CheckNameRectificationResponse check = (CheckNameRectificationResponse) response;
            if (Constants.SUCCESS_CODE.equals(check.getStatus()) && check.getItems() != null) {
                // Document needed: show the section and switch Proceed to upload mode. Not needed:
                // submit at once, which shows the loader again.
                if (check.getItems().getDocumentRequired()) {
                    layout_for_docs.setVisibility(View.VISIBLE);
                    docsMode = 1;
                } else {
                    submitNameRectification();
                }
            }
        } else if (requestCode == SUBMIT_REQUEST) {
            onResponse((UpdateDetailsModel) response);
        }
    }

    /** The change was recorded: its case id is kept and shown with the TAT. */
    @Override
    public void onResponse(UpdateDetailsModel updateDetailsModel) {
        hideLoader();
        if (Constants.SUCCESS_CODE.equalsIgnoreCase(updateDetailsModel.getStatus()) && updateDetailsModel.getCaseID() != null) {
            // Appends to the stored case id list, starting a new list if none is stored yet.
            LinkedList<String> caseIds = localStorage.getMscrmCaseIds();
            if (caseIds == null) {
                caseIds = new LinkedList<>();
            }
            caseIds.add(updateDetailsModel.getCaseID());
            localStorage.setMscrmCaseIDs(caseIds);
            if (responseDialog != null) {
                responseDialog.dismiss();
            }
            responseDialog = new ServerResponseDialog();
            responseDialog.setStyle(0, R.style.dialog_frament_theme);
            responseDialog.setListener(this);
            // For example, case id X and TAT 7 give "Case ID: X", a line break, then "TAT: 7
            // days".
            responseDialog.setMessage("Case ID: " + updateDetailsModel.getCaseID() + "\n" + "TAT: " + updateDetailsModel.getTAT() + " days");
            responseDialog.setTitle(getString(R.string.case_id_success_line_1));
            responseDialog.setTag("Name Rectification");
            responseDialog.show(getChildFragmentManager(), "Server Response");
        } else if (updateDetailsModel.getMessage() != null) {
            customToast(updateDetailsModel.getMessage(), false);
        }
    }

    @Override
    public void onEndorsementUploadError(VolleyError volleyError) {
        customToast(getString(R.string.something_went_wrong), false);
        hideLoader();
    }

    @Override
    public void onVolleyError(VolleyError error, int key) {
        hideLoader();
        if (error instanceof NoConnectionError) {
            showNoConnectionErrorMessage();
        }
    }

    /** The case id dialog was closed: back past the member and choice screens. */
    @Override
    public void listen() {
        getActivity().onBackPressed();
        getActivity().onBackPressed();
        getActivity().onBackPressed();
    }

    /**
     * One step back, compared with the three taken by listen().
     */
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    /** Shows or hides the list of document types. */
    public void setUpDocs() {
        // Each call toggles the list's visibility and sets a fresh adapter with the same six
        // types.
        rvDocType.setVisibility(rvDocType.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        ArrayList<String> types = new ArrayList<>(Arrays.asList("Aadhaar Card", "Birth Certificate",
                "High School Mark Sheet", "Passport", "PAN Card", "Voter ID Card"));
        rvDocType.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDocType.setAdapter(new DocTypeListAdapter(types, this));
    }

    public void setUpDocsRv() {
        setUpDocs();
    }

    @Override
    public void onRvItemClick(String name) {
        tvDocUpload.setText("");
        selectedBitmap = null;
        tvDocTypeRequired.setText(name);
        rvDocType.setVisibility(View.GONE);
        docUploadRoot.setVisibility(View.VISIBLE);
        relatlayout.setVisibility(View.VISIBLE);
    }

    /** Picks the document file (an image or a PDF). */
    public void uploadDocsForDobEndorsement() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The type allows any file, and EXTRA_MIME_TYPES then narrows the picker to PDFs and
        // images.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "image/*"});
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_a_file)), PICK_DOCUMENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled picker and a result with no Uri are ignored.
        if (requestCode != PICK_DOCUMENT || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String path = FileUtils.getPath(requireContext(), uri);
        // The extension is lowercased before it is compared with the supported list, so "PDF" and
        // "pdf" are treated alike.
        String extension = FileUtils.getExtensionWithoutDot(path).toLowerCase();
        if (path == null || !Arrays.asList(Constants.fileExtensionWeSupportToUploadIgnoringCase).contains(extension)) {
            customToast(getString(R.string.wrong_document_error), true);
            return;
        }
        File file = new File(path);
        // Files larger than 5,000,000 bytes are rejected. A file of exactly 5,000,000 bytes
        // passes.
        if (file.length() > 5000000L) {
            customToast(getString(R.string.max_file_size_error_for_endorsement), true);
            return;
        }
        // A PDF gives only its first page. An image that cannot be decoded gives null and the
        // error message.
        selectedBitmap = "pdf".equals(extension) ? firstPdfPage(file) : BitmapFactory.decodeFile(path);
        if (selectedBitmap == null) {
            customToast(getString(R.string.error_unable_to_read_file), true);
            return;
        }
        // Only the last extension is replaced: "scan.pdf" becomes "scan.jpg", "a.b.png" becomes
        // "a.b.jpg", and "scan" becomes "scan.jpg".
        selectedFileName = file.getName().replaceAll("\\.[^.]*$", "") + ".jpg";
        tvDocUpload.setText(file.getName());
    }

    /**
     * Renders page 0 of a PDF to a bitmap, or returns null on any failure. The page is closed in
     * finally, before try-with-resources closes the renderer and the descriptor.
     */
    private static Bitmap firstPdfPage(File file) {
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            PdfRenderer.Page page = renderer.openPage(0);
            try {
                // One pixel per page unit at 4 bytes each: a 595 by 842 page needs about 2,003,960
                // bytes.
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                // Null clip and null transform draw the whole page over the whole bitmap.
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                return bitmap;
            } finally {
                page.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Shows the chosen document. */
    public void openFileNew() {
        // Does nothing until a document has been loaded.
        if (selectedBitmap != null) {
            addOrReplaceFragment(OpenBitmapsFragment.newInstance(selectedBitmap), OpenBitmapsFragment.class.getName());
        }
    }
}
