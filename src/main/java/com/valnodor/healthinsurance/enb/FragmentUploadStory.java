/*
 * Lets a member write a story with a title and description, attach one picture or PDF from the
 * camera or from storage, and send it as a public or private story in a multipart upload. The
 * upload area hands this fragment to Utils.fileUpload as listener. onBtnTakePicture and
 * onBtnPickGallery ask for a permission, onRequestPermissionsResult opens the camera or the file
 * picker, and onActivityResult turns the result into selectedBitmap and fileName. The submit
 * button runs validateInputs, then uploadStory builds the request from the text fields, stored ENB
 * and policy data, and the switch state. submitEnabled blocks a second submit until a response, an
 * error or the offline branch resets it.
 */
package com.valnodor.healthinsurance.enb;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.listener.FileUploadResponseListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.FileUtils;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.enb.model.steps.CustomAlertInterface;
import com.valnodor.healthinsurance.enb.model.steps.RequestBuilder;
import com.valnodor.healthinsurance.enb.model.steps.ghc.GHCGson;
import com.valnodor.healthinsurance.enb.model.steps.healthcoin.UploadDocumentListener;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.documentupload.FileUploadErrorResponse;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.ENBModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.text.StringEscapeUtils;

public class FragmentUploadStory extends BaseFragment implements View.OnClickListener, ResponseListener, CustomAlertInterface,
        FileUploadResponseListener, UploadDocumentListener, ListenerWithData {

    @BindView(R.id.switch_type)
    SwitchCompat switch_type;

    @BindView(R.id.rl_upload_file)
    RelativeLayout rl_upload_file;

    @BindView(R.id.edt_story_title)
    EditText edt_story_title;

    @BindView(R.id.edt_story_desc)
    EditText edt_story_desc;

    @BindView(R.id.txt_file_upload_static)
    TextView txt_file_upload_static;

    @BindView(R.id.btn_explore_more)
    TextView btn_explore_more;

    @BindView(R.id.rl_btn)
    RelativeLayout rl_btn;

    @BindView(R.id.input_view)
    TextInputLayout input_view;

    /**
     * The one image sent on submit; for a PDF it is the bitmap of the first page. It stays null
     * until a file is picked, and validateInputs refuses to submit while it is null.
     */
    private Bitmap selectedBitmap;
    /**
     * Compared with whole megabytes after integer division in getFilePathFromUri, so a 5.9 MB file
     * counts as 5 and passes, while 6,291,456 bytes counts as 6 and is refused.
     */
    private int maxFileSizeMb = 5; //MB
    /**
     * Absolute path of the file created for the camera in openCamera, read back in
     * onActivityResult to get the shown name.
     */
    private String photoPath;
    private static FragmentUploadStory instance;
    private String fileName;
    /**
     * Set while the public-story confirmation dialog is the pending question, so isNoSelected and
     * isOkSelected clear it instead of acting on backPressPending.
     */
    boolean switchDialogShown = false;


    /**
     * FileProvider URI given to the camera as EXTRA_OUTPUT; the full-size photo is read back from
     * it after capture.
     */
    protected Uri photoURIForEndorsement;

    /**
     * Creates the fragment on first call and then returns that same object, so state such as
     * selectedBitmap lives on between uses unless init resets it.
     */
    public static FragmentUploadStory getInstance() {
        if (instance == null) {
            instance = new FragmentUploadStory();
        }
        return instance;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_upload_story;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View rootView) {
        // The shared instance is reused, so each new view starts with empty text, no attachment
        // and no pending dialog.
        edt_story_desc.setText("");
        edt_story_title.setText("");
        edt_story_title.setHint(getContext().getString(R.string.story_title));

        switchDialogShown = false;
        selectedBitmap = null;
        // Hides the TextInputLayout hint while the description has focus, and when focus leaves
        // restores the prompt only if the description is still empty.
        edt_story_desc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {


                if (hasFocus) {

                    input_view.setHint("");


                } else {

                    if (edt_story_desc != null) {
                        if (edt_story_desc.getText().length() > 0) {

                            input_view.setHint("");
                        } else {

                            input_view.setHint(getContext().getString(R.string.write_wellness_story_here));
                        }
                    }
                }

            }
        });

        // Unchecked before the listener is attached, so this reset never raises the confirmation
        // dialog.
        switch_type.setChecked(false);
        switch_type.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                // Only switching on asks for confirmation; switching off happens without a dialog.
                if (isChecked) {

                    switchDialogShown = true;
                    String desc = "";
                    if (isChecked) {
                        desc = getString(R.string.public_switch_desc);
                    }

                    showConfirmDialog(getString(R.string.change_story), desc,
                            FragmentUploadStory.this, true, true);
                }
            }
        });

    }


    /**
     * Clears the switch-dialog flag if it is set, otherwise handles a pending back press, and then
     * in either case starts the storage-permission request for the gallery.
     */
    @Override
    public void isNoSelected() {

        if (switchDialogShown) {
            switchDialogShown = false;
        } else if (backPressPending) {
            backPressPending = false;
            getActivity().onBackPressed();
        }
        FragmentUploadStory.this.onBtnPickGallery();
    }

    /**
     * Same flag handling as isNoSelected, then starts the camera-permission request.
     */
    @Override
    public void isOkSelected() {

        if (switchDialogShown) {
            switchDialogShown = false;
        } else if (backPressPending) {
            backPressPending = false;
            getActivity().onBackPressed();
        }
        FragmentUploadStory.this.onBtnTakePicture();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 equals Activity.RESULT_CANCELED, so a dismissed picker or camera
        // changes nothing.
        if (resultCode == 0) return;
        try {


            switch (requestCode) {
                case Constants.GALLERY_REQUEST_CODE:

                    // Single selection arrives in getData; multiple selection arrives in ClipData
                    // and is handled below.
                    if (resultCode == Activity.RESULT_OK && data.getData() != null && data.getData().getPath() != null) {


                        try {
                            String path = getFilePathFromUri(data.getData());
                            if (!TextUtils.isEmpty(path)) {
                                List<String> files = new ArrayList<>();

                                ArrayList<Bitmap> multiSelectBitmap = new ArrayList<>();
                                files.add(path);

                                // Decided by a substring test on the path; only the first page
                                // bitmap from pdfToBitmap is kept.
                                if (path.contains(".pdf")) {
                                    selectedBitmap = RequestBuilder.pdfToBitmap(new File(path), getContext()).get(0);
                                } else {
                                    selectedBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), data.getData());
                                }
                                // Names longer than 18 characters are cut: a 25-character name
                                // shows its first 18 characters plus "...", and shorter names are
                                // shown in full.
                                fileName = path.substring(path.lastIndexOf("/") + 1);
                                if (fileName.length() > 18) {
                                    txt_file_upload_static.setText(fileName.substring(0, 18) + "...");
                                } else {
                                    txt_file_upload_static.setText(fileName);
                                }
                            }
                        } catch (Exception e) {
                            customToast(TextUtils.isEmpty(e.getMessage()) ? getString(R.string.something_went_wrong) : e.getMessage(), true);
                            e.printStackTrace();
                        }
                        return;

                    } else if (resultCode == Activity.RESULT_OK && data.getClipData() != null) {
                        String path = null;
                        int numOfFiles = data.getClipData().getItemCount();
                        //Loop for checking validation for all files selected
                        boolean isAllFilesOkOrNot = true;
                        List<String> tempFilesData = new ArrayList<>();
                        for (int i = 0; i < numOfFiles; i++) {
                            path = getFilePathFromUri(data.getClipData().getItemAt(i).getUri());
                            if (!TextUtils.isEmpty(path)) {
                                tempFilesData.add(path);
                            } else {
                                isAllFilesOkOrNot = false;
                                break;
                            }
                        }
                        // The path check also covers a ClipData with no items, where path stays
                        // null.
                        if (isAllFilesOkOrNot && !TextUtils.isEmpty(path)) {
                            ArrayList<Bitmap> multiSelectBitmap = new ArrayList<>();
                            // The last selected item is the one whose path is kept
                            Uri lastUri = data.getClipData().getItemAt(numOfFiles - 1).getUri();

                            if (path.contains(".pdf")) {
                                selectedBitmap = RequestBuilder.pdfToBitmap(new File(path), getContext()).get(0);
                            } else {

                                selectedBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), lastUri);
                            }
                            fileName = path.substring(path.lastIndexOf("/") + 1);
                            if (fileName.length() > 18) {
                                txt_file_upload_static.setText(fileName.substring(0, 18) + "...");
                            } else {
                                txt_file_upload_static.setText(fileName);
                            }
                        }

                    }
                    break;

                // Matches the request code 3 that openCamera passes to startActivityForResult.
                case 3:

                    if (resultCode == Activity.RESULT_OK) {

                        try {
                            // Takes the last path segment of the file created in openCamera.
                            fileName = photoPath.split("/")[photoPath.split("/").length - 1];
                            if (fileName.length() > 18) {
                                txt_file_upload_static.setText(fileName.substring(0, 18) + "...");
                            }
                            // The bitmap is read from the full-size photo written to
                            // photoURIForEndorsement.
                            selectedBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), photoURIForEndorsement);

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
        } catch (Exception e) {
            customToast(getString(R.string.something_went_wrong), true);
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routes by the same codes used when asking for permission; openFilePicker and openCamera
        // each check the grant themselves.
        switch (requestCode) {
            case Constants.GALLERY_REQUEST_CODE:
                openFilePicker(grantResults);
                break;
            case Constants.CAMERA_REQUEST_CODE:
                openCamera(grantResults);
                break;

        }
    }

    @Override
    public void onBtnTakePicture() {
        requestPermissionForCamera(Constants.CAMERA_REQUEST_CODE);
    }

    @Override
    public void onBtnPickGallery() {
        requestPermissionForReadStorage(Constants.GALLERY_REQUEST_CODE);
    }

    /**
     * Resolves a picked URI to a file path and checks that the file exists, its size, and its
     * extension. It returns the path, or null after showing a toast, also when an exception
     * occurs.
     */
    private String getFilePathFromUri(Uri uri) {

        try {
            File file = null;
            String path = uri.getPath();
            if (!TextUtils.isEmpty(path)) {
                // Raw URI paths that embed a /storage segment are cut to start there, e.g.
                // /document/raw:/storage/emulated/0/a.pdf becomes /storage/emulated/0/a.pdf.
                if (path.contains("/storage")) {
                    path = path.substring(path.indexOf("/storage"));
                }
                file = new File(path);
            }
            // When the URI path does not name an existing file, as with content URIs,
            // FileUtils.getPath resolves it instead.
            if (file == null || !file.exists()) {
                path = FileUtils.getPath(requireContext(), uri);
                if (TextUtils.isEmpty(path)) {
                    customToast(getString(R.string.something_went_wrong), true);
                    return null;
                }
                file = new File(path);
            }

            // Checks run in order (existence, size, extension) and only the first failing check
            // shows its toast.
            if (!file.exists()) {
                customToast(getString(R.string.error_unable_to_read_file), true);
            } else if ((file.length() / 1024) / 1024 > maxFileSizeMb) {
                customToast(getString(R.string.max_file_size_error_for_endorsement), true);
            } else if (!Arrays.asList(Constants.fileExtensionWeSupportToUploadIgnoringCase).contains(FileUtils.getExtensionWithoutDot(path).toLowerCase())) {
                customToast(getString(R.string.wrong_document_error), true);
            } else {
                return path;
            }
        } catch (Exception e) {
            customToast(getString(R.string.something_went_wrong), true);
        }
        return null;
    }

    private void openCamera(@NonNull int[] grantResults) {

        // Only the first grant result is checked, since one permission is asked for at a time.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {

                // Create the File where the photo should go
                File photoFile = null;
                // An IOException leaves photoFile null, so the camera is not launched and no
                // message is shown.
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {

                }
                // Continue only if the File was successfully created
                if (photoFile != null) {

                    // The authority string must match a FileProvider declared by the app, or
                    // getUriForFile throws.
                    photoURIForEndorsement = FileProvider.getUriForFile(requireContext(), "com.valnodor.healthinsurance.provider", photoFile);

                    photoPath = photoFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURIForEndorsement);
                    // The grant flags let the camera app write the photo into the app's
                    // FileProvider URI.
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    startActivityForResult(Intent.createChooser(takePictureIntent, "Open Camera"), 3);

                }
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.permission_required), Toast.LENGTH_SHORT).show();
        }
    }

    private void openFilePicker(@NonNull int[] grantResults) {

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            String[] mimeTypes = {"image/*", "application/pdf"};
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_a_file)), Constants.GALLERY_REQUEST_CODE);
        } else {
            Toast.makeText(getActivity(), getString(R.string.permission_required), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Both attachments are compressed with JPEG quality 80 before upload.
     */
    private byte[] bitmapToJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
        return outputStream.toByteArray();
    }

    /**
     * The dialog is built with setCancelable(false), so only its two buttons close it. An empty
     * title or description hides that view, and isCancelable false hides the cancel button.
     */
    private void showConfirmDialog(String title, String desc, CustomAlertInterface customAlertListener, boolean isCancelable,
                                   boolean isVisible) {
        View layout = getLayoutInflater().inflate(R.layout.custom_dialogalert, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        builder.setView(layout);

        AlertDialog dialog = builder.create();
        dialog.show();
        final TextView txt_ok = (AppCompatTextView) layout.findViewById(R.id.txt_ok);
        final TextView dialogTitle = (TextView) layout.findViewById(R.id.dialog_title);
        final TextView dialogDesc = (TextView) layout.findViewById(R.id.dialog_desc);
        final TextView txt_cancel = (AppCompatTextView) layout.findViewById(R.id.txt_cancel);
        if (TextUtils.isEmpty(title))
            dialogTitle.setVisibility(View.GONE);
        else
            dialogTitle.setText(title);
        if (TextUtils.isEmpty(desc))
            dialogDesc.setVisibility(View.GONE);
        else
            dialogDesc.setText(desc);

        if (!isCancelable) {
            txt_cancel.setVisibility(View.GONE);
        }
        if (!isVisible) {
            txt_ok.setVisibility(View.VISIBLE);
        }

        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                switchDialogShown = true;
                // The switch is already on, and CompoundButton only notifies on a real change, so
                // this does not reopen the dialog.
                switch_type.setChecked(true);
            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

                switchDialogShown = false;
                // Turning the switch off calls the listener with false, which shows nothing, so
                // cancelling undoes the toggle quietly.
                switch_type.setChecked(false);
            }
        });

    }

    private void uploadStory(Bitmap bitmap, Bitmap bitmap2, String fileName, String fileName2) {
        showLoader();

        LocalStorage localDataStorage = LocalStorage.getInstance(getContext());
        ENBModel enbModel = localDataStorage.getEnbModel();

        if (Utils.hasInternetAccess(requireContext())) {
            showLoader();
            Map<String, String> requestParams = new HashMap<>();
            requestParams.put(Constants.CUSTOMER_ID, enbModel.getCustomerId());
            // escapeJava turns quotes, backslashes, line breaks and non-ASCII characters into Java
            // escape sequences; a line break in the description is sent as a backslash followed by
            // n.
            String sanitizedStoryTitle1 = StringEscapeUtils.escapeJava(edt_story_title.getText().toString());
            String sanitizedStoryDesc1 = StringEscapeUtils.escapeJava(edt_story_desc.getText().toString());
            requestParams.put("story_title", sanitizedStoryTitle1);
            requestParams.put("story_desc", sanitizedStoryDesc1);
            requestParams.put(Constants.POLICY_NUMBER, enbModel.getPolicyNumber());
            requestParams.put(Constants.POLICY_TYPE, enbModel.getPolicyType());

            // The switch decides the story type: checked sends PUBLIC, unchecked sends PRIVATE.
            if (switch_type.isChecked()) {
                requestParams.put("story_type", "PUBLIC");
            } else {
                requestParams.put("story_type", "PRIVATE");
            }

            // The first member whose relationship is MMBR or SELF supplies user_name; if none
            // matches, the key is left out.
            for (MemberDetail memberDetail : localDataStorage.getPolicyNumberData().getMemberDetails()) {
                if ("MMBR".equalsIgnoreCase(memberDetail.getRelationship()) || "SELF".equalsIgnoreCase(memberDetail.getRelationship())) {
                    requestParams.put("user_name", memberDetail.getName());
                    break;
                }
            }

            requestParams.put("action", Constants.ACTION_CREATE_STORY_SANDBOX);
            requestParams.put("name", "rhicl");


            // Each bitmap is converted to JPEG bytes only when present. This fragment is passed as
            // both listeners, so the result comes back through onResponse, onError or
            // onVolleyError, each of which resets submitEnabled.
            RequestBuilder.uploadFile(getContext(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    bitmap != null ? bitmapToJpegBytes(bitmap) : null, bitmap2 != null ? bitmapToJpegBytes(bitmap2) : null, requestParams, Constants.ACTION_MEMBER_UPLOAD_SANDBOX
                    , fileName, fileName2, fileName, this, 1111, this);

        } else {
            // Without a connection nothing is sent, and submit is re-enabled so the member can
            // retry.
            hideLoader();
            submitEnabled = true;
            customToast(getString(R.string.no_internet_connection_available), false);
        }

    }


    /*
     * file upload click listeners
     * */
    @Override
    @OnClick(value = {R.id.rl_upload_file, R.id.rl_btn})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rl_upload_file:
                Utils.fileUpload(getContext(), this);
                break;

            case R.id.rl_btn: {
                // validateInputs runs before the submitEnabled check, so its toasts appear even
                // while an upload is in flight. submitEnabled is cleared before the upload to
                // block double taps.
                if (validateInputs() && submitEnabled) {
                    submitEnabled = false;
                    // Only one attachment is sent; the second bitmap slot is null.
                    uploadStory(selectedBitmap, null, fileName, fileName);
                }
            }
            break;
        }
    }

    /**
     * Checks title, description and attachment in that order and stops at the first missing one.
     * TextUtils.isEmpty accepts spaces, so a title of only spaces passes.
     */
    private boolean validateInputs() {

        String strTitle = edt_story_title.getText().toString();
        String strDesc = edt_story_desc.getText().toString();


        if (TextUtils.isEmpty(strTitle)) {
            customToast("Please add story title", 0);
            return false;
        } else if (TextUtils.isEmpty(strDesc)) {
            customToast("Please add story description", 0);
            return false;
        } else if (selectedBitmap == null) {
            customToast(getString(R.string.max_file_size_error_for_endorsement), 0);
            return false;
        }
        return true;
    }



    @Override
    public void onSubmit(int requestCode, String btnTitle) {

    }

    @Override
    public void onResponse(Response response, int requestCode) {
        hideLoader();
        // The response is cast to GHCGson. The alert shows the server message, or a default text
        // when it is empty, and code 121 routes the alert's button to onListen.
        GHCGson gHCMemberData = (GHCGson) response;
        submitEnabled = true;
        showAlert("Successfully", TextUtils.isEmpty(gHCMemberData.getItems().getResponseMessage())
                ? "File Uploaded Successfully" : gHCMemberData.getItems().getResponseMessage(), "OK", 121, this);

    }

    @Override
    public void onError(FileUploadErrorResponse error) {
        hideLoader();
        submitEnabled = true;

        // Re-enables submit and shows the server's message, or a fixed text when it is empty.
        customToast(TextUtils.isEmpty(error.getMsg()) ? "Failed to Create Your Story" : error.getMsg(), 0);

    }

    @Override
    public void uploadFile(int willBeImageAdded, boolean shouldDrawLine, int ghcUploadRequestCode, TextView docNumberView, String selectedDocument) {

    }

    public static String toUnicode(String ch) {

        StringBuffer ret = new StringBuffer();
        for (int i = 0; i < ch.length(); ) {
            int cp = ch.codePointAt(i);
            if (cp > 0xffff) //following a surrogate
                i++;
            String s = Integer.toHexString(cp);
            ret.append("\\u");
            for (int j = 0; j < 4 - s.length(); j++)
                ret.append("0");
            ret.append(s);
            i++;
        }
        return ret.toString();
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", new Locale("en", "in")).format(new Date());
        String imageFileName = "IMG_" + timeStamp;
        // If getExternalFilesDir returns null, createTempFile falls back to the default temporary
        // directory.
        File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        mCurrentPhotoPath = image.getAbsolutePath();
        // The file is removed when the JVM exits normally, so captured photos are not kept for
        // later sessions.
        image.deleteOnExit();

        return image;
    }

    /**
     * When set and no switch dialog is pending, a dialog answer first navigates back.
     */
    private boolean backPressPending = false;

    /**
     * Guards against double submits: false from the submit tap until a response, an upload error,
     * a network error or the offline branch restores it.
     */
    private boolean submitEnabled = true;

    @Override
    public void onListen(int from) {

        switch (from) {
            // 121 is the code given to the success alert in onResponse; confirming it leaves this
            // screen.
            case 121: {
                submitEnabled = true;
                getActivity().onBackPressed();

            }
            break;
        }
    }

    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        // After the base class handles the network error, submit is re-enabled and the loader is
        // hidden.
        super.onVolleyError(error, requestCode);
        submitEnabled = true;
        hideLoader();
    }
}
