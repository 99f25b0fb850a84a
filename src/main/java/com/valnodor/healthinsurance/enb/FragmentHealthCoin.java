/*
 * Shows the user's health coin balance and redeemable rows, lets the user attach a bill image and
 * an optional cheque image from the camera or a file picker, uploads them, then redeems coins.
 * init requests the coin data, and onResponse fills the balance text and the adapter. uploadFile
 * records which row, slot, size limit and label the next pick is for. The permission callback then
 * opens the camera or picker, and onActivityResult, with resolveFilePath, leaves a decoded bitmap
 * in billBitmap or chequeBitmap. onSubmit checks the amount and uploads the images, and upload
 * success sends the redeem request. The shared isOkClicked flag decides whether the alert buttons
 * start a pick or refresh and leave after redemption.
 */
package com.valnodor.healthinsurance.enb;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.listener.FileUploadResponseListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.FileUtils;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.enb.healthcoin.HCGson;
import com.valnodor.healthinsurance.enb.healthcoin.HCRedeemGson;
import com.valnodor.healthinsurance.enb.model.steps.CustomAlertInterface;
import com.valnodor.healthinsurance.enb.model.steps.RequestBuilder;
import com.valnodor.healthinsurance.enb.model.steps.healthcoin.UploadDocumentListener;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.FileUploadResponse;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.UploadField;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.documentupload.FileUploadErrorResponse;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.ENBModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.HealthCoinAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One object serves as the network listener, the adapter's upload callback, the alert button
 * callback and the file upload listener, so all these flows read and write the same fields below.
 */
public class FragmentHealthCoin extends BaseFragment implements ResponseListener, UploadDocumentListener, CustomAlertInterface, FileUploadResponseListener {

    @BindView(R.id.recycle_healthcoin)
    RecyclerView recycle_healthcoin;

    @BindView(R.id.txt_hc_value)
    TextView txt_hc_value;

    /**
     * Holds the last coin response; onSubmit reads the balance and the chosen row from it, so a
     * successful fetch must come before any submit.
     */
    private HCGson healthCoinGson;
    /**
     * Because getInstance hands back this single object, fields such as attached bitmaps and flags
     * stay on it between uses of the screen.
     */
    private static FragmentHealthCoin instance;
    private int maxFileSizeMb = 0;
    /**
     * Set in onSubmit from the chosen row and the typed amount; uploadDocuments sends title and
     * desc as form fields and redeemCoins later sends key and desc, so they must stay unchanged
     * until the redeem request is built.
     */
    private String membershipTitle, membershipDesc, membershipKey;
    /**
     * Inverse rate from the landing data; the largest allowed amount is coins divided by it, e.g.
     * 500 coins at rate 10 allows at most 50.
     */
    private double coinConversionRate;
    /**
     * Content URI of the camera temp file, given to the camera app as the place to write the
     * photo.
     */
    protected Uri photoURIForEndorsement;
    /**
     * billBitmap and chequeBitmap are the images waiting for upload in the document and cheque
     * slots; selectedBitmap is the latest decoded pick before it is routed to one of them.
     */
    private Bitmap billBitmap = null, selectedBitmap = null, chequeBitmap;
    private String lastIntentText = "";
    /**
     * Set in uploadFile; true routes the next picked image to billBitmap, false to chequeBitmap.
     */
    private boolean isDocumentSlot;
    /**
     * Path of the current camera temp file, kept because the photo is written to EXTRA_OUTPUT and
     * decoded from disk in onActivityResult; createImageFile deletes it before the next capture.
     */
    private String cameraPhotoPath = null;
    /**
     * Tags passed to NetworkUtils.getData and handed back to onResponse and onVolleyError to tell
     * the coin fetch from the redeem call.
     */
    private int coinsRequestCode = 4353, extraRequestCode = 4354, redeemRequestCode = 4355;
    /**
     * Row whose upload was last started; afterSuccessClear is given it once the upload succeeds.
     */
    private int uploadPosition = 0;
    /**
     * Row label that receives the shortened file name once an image is attached.
     */
    private TextView fileNameText;
    private HealthCoinAdapter adapter;
    /**
     * Changes what the alert buttons do: while false, OK opens the camera and No opens the picker;
     * once a successful upload sets it true, OK refetches coins and No leaves the screen.
     */
    private boolean isOkClicked = false;

    /**
     * Creates the fragment on the first call and returns that same object on every later call.
     */
    public static FragmentHealthCoin getInstance() {
        if (instance == null) {
            instance = new FragmentHealthCoin();
        }
        return instance;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_healthcoin;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        ((ENBActivity) getActivity()).showBackButton(true);
        ((ENBActivity) getActivity()).showMenu(true);
        ((ENBActivity) getActivity()).showWalletAction(false);

        recycle_healthcoin.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle_healthcoin.addItemDecoration(new DividerItemDecoration(recycle_healthcoin.getContext(), DividerItemDecoration.VERTICAL));
        UploadField uploadField = new UploadField();
        adapter = new HealthCoinAdapter(this, new ArrayList<>(), recycle_healthcoin, this);
        recycle_healthcoin.setAdapter(adapter);

        fetchHealthCoins();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Sends the redeem request with the key and amount saved by onSubmit; it is called only from
     * the upload success callback, so it runs after the documents have been sent.
     */
    private void redeemCoins() {
        showLoader();
        LocalStorage storage = LocalStorage.getInstance(getContext());
        NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", RequestBuilder.getRedeemPayload(storage, Utils.getDeviceId(getContext()), membershipKey, membershipDesc), HCRedeemGson.class, this, redeemRequestCode);
    }

    /**
     * Requests the balance and the rows; called from init and again when OK is pressed after a
     * redemption.
     */
    private void fetchHealthCoins() {
        showLoader();
        LocalStorage storage = LocalStorage.getInstance(getContext());
        NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", RequestBuilder.getHealCoinPayLoads(storage, Utils.getDeviceId(getContext())), HCGson.class, this, coinsRequestCode);
    }

    @Override
    public void onResponse(Response response, int requestType) {
        hideLoader();

        if (requestType == coinsRequestCode) {
            healthCoinGson = (HCGson) response;
            // The balance string is parsed and shown as a float, so "120" is displayed as "120.0".
            txt_hc_value.setText(String.valueOf(Float.parseFloat(healthCoinGson.getItems().getData().getCurrentCoins())));
            // The rows and the raw balance string go to the adapter together.
            adapter.addItems(healthCoinGson.getItems().getData().getData(), healthCoinGson.getItems().getData().getCurrentCoins());
        } else if (requestType == extraRequestCode) {

        } else if (requestType == redeemRequestCode) {
            HCRedeemGson redeemGson = (HCRedeemGson) response;
            // The thank-you alert has no listener, so nothing would clear this flag; it is
            // cleared so that the next camera/gallery dialog opens a picker.
            isOkClicked = false;
            showAlert("Thank you", redeemGson.getItems().getResponseMessage(), "OK", 121, null);
        }
    }

    @Override
    public void onVolleyError(VolleyError e, int requestType) {
        hideLoader();
        if (requestType == redeemRequestCode)
            isOkClicked = false;
        customToast(getString(R.string.something_went_wrong), true);
    }

    @Override
    public void onSubmit(int position, String membership) {
        double coins = Double.valueOf(healthCoinGson.getItems().getData().getCurrentCoins());
        coinConversionRate = Double.parseDouble(Constants.getEnbLandingGSON().getItems().getData().getCoinConversionRateInverse());
        if (TextUtils.isEmpty(membership))
            customToast("Please Enter Amount", 0);
        else if (Double.valueOf(membership) < 1)
            customToast("Please Enter valid Amount", 0);
        else if (Double.valueOf(membership) > coins / coinConversionRate)
            customToast("You can Enter max amount " + coins / coinConversionRate, 0);
        else if (billBitmap == null)
            customToast("Please upload Bill/Report image of size less than 5 MB", 0);
        else {
            membershipTitle = healthCoinGson.getItems().getData().getData().get(position).getName();
            membershipKey = healthCoinGson.getItems().getData().getData().get(position).getKey().toUpperCase();
            membershipDesc = membership;
            // Both names carry the current time in milliseconds, so each submit uses new names.
            uploadDocuments(billBitmap, chequeBitmap, "IMG_DOC" + Calendar.getInstance().getTimeInMillis(), "IMG_CHQ" + Calendar.getInstance().getTimeInMillis());
        }
    }

    @Override
    public void isOkSelected() {
        if (!isOkClicked)
            onBtnTakePicture();
        else {
            isOkClicked = false;
            fetchHealthCoins();
        }
    }

    @Override
    public void isNoSelected() {
        if (!isOkClicked)
            onBtnPickGallery();
        else {
            isOkClicked = false;
            getActivity().onBackPressed();
        }
    }

    @Override
    public void uploadFile(int position, boolean isDoc, int maxSize, TextView txtName, String endorsement) {
        fileNameText = txtName;
        uploadPosition = position;
        isDocumentSlot = isDoc;
        maxFileSizeMb = maxSize;
        Utils.fileUpload(getContext(), this);
    }

    @Override
    public void onBtnPickGallery() {
        // The result arrives in onRequestPermissionsResult, which opens the picker under the same
        // code.
        requestPermissionForReadStorage(Constants.GALLERY_REQUEST_CODE);
    }

    @Override
    public void onBtnTakePicture() {
        requestPermissionForCamera(Constants.CAMERA_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constants.GALLERY_REQUEST_CODE) {
            openFilePicker(grantResults);
        } else if (requestCode == Constants.CAMERA_REQUEST_CODE) {
            openCameraIntent(grantResults);
        }
    }

    /**
     * Creates a temp file, exposes it through the FileProvider authority and asks the camera to
     * write there, keeping the path for onActivityResult. If no camera app resolves or the file
     * cannot be created, nothing opens and no message is shown.
     */
    private void openCameraIntent(int[] grantResults) {
        // grantResults is empty if the permission request was interrupted, which counts as a
        // denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File
                }
                if (photoFile != null) {
                    photoURIForEndorsement = FileProvider.getUriForFile(requireContext(), "com.valnodor.healthinsurance.provider", photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURIForEndorsement);
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    cameraPhotoPath = photoFile.getAbsolutePath();
                    // Request code 3 is the value onActivityResult checks for camera results.
                    startActivityForResult(Intent.createChooser(takePictureIntent, "Open Camera"), 3);
                }
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.permission_required), Toast.LENGTH_SHORT).show();
        }
    }

    private void openFilePicker(int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            String[] mimetypes = {"application/pdf", "image/*"};
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            // A single pick comes back in getData and a multiple pick in getClipData;
            // onActivityResult handles both.
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_a_file)), Constants.GALLERY_REQUEST_CODE);
        } else
            Toast.makeText(getActivity(), getString(R.string.permission_required), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is RESULT_CANCELED, so a cancelled pick leaves the attached images and
        // labels unchanged.
        if (resultCode == 0) {
            return;
        }
        try {
            if (requestCode == 3) {
                if (resultCode == Activity.RESULT_OK) {
                    // The file name shown to the user and the bitmap itself both come from the
                    // temp file path.
                    String imageFileName = cameraPhotoPath.split("/")[cameraPhotoPath.split("/").length - 1];
                    // If the photo cannot be read, decoding returns null and no image is attached.
                    selectedBitmap = BitmapFactory.decodeFile(cameraPhotoPath);

                    if (isDocumentSlot)
                        billBitmap = selectedBitmap;
                    else
                        chequeBitmap = selectedBitmap;

                    // Names longer than 12 characters keep their first 12 characters plus "...",
                    // so a 20-character name is shown as 15 characters.
                    if (imageFileName.length() > 12) {
                        imageFileName = imageFileName.substring(0, 12) + "...";
                    }
                    fileNameText.setText((TextUtils.isEmpty(imageFileName) ? "File Uploaded" : imageFileName));

                    lastIntentText = String.valueOf(data);
                    File file = new File(cameraPhotoPath);
                    if (data != null && data.getExtras() != null)
                        data.getExtras().toString();
                }
            } else if (requestCode == Constants.GALLERY_REQUEST_CODE) {
                // A pick with a data URI takes this branch; a multiple pick without one falls to
                // the ClipData branch.
                if (resultCode == Activity.RESULT_OK && data.getData() != null && data.getData().getPath() != null) {
                    String finalFilePath = "";
                    try {
                        // resolveFilePath has already shown its own message when it returns empty,
                        // so returning quietly is enough.
                        finalFilePath = resolveFilePath(data.getData());
                        if (TextUtils.isEmpty(finalFilePath)) {
                            return;
                        }
                        List<String> documentsURIList = new ArrayList<>();
                        List<Bitmap> bitmapList = new ArrayList<>();
                        documentsURIList.add(finalFilePath);

                        // For a PDF only the first rendered page becomes the bitmap; other files
                        // are loaded as images from the content URI.
                        if (finalFilePath.contains(".pdf"))
                            selectedBitmap = RequestBuilder.pdfToBitmap(new File(finalFilePath), getContext()).get(0);
                        else
                            selectedBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), data.getData());

                        String imageFileName = finalFilePath.substring(finalFilePath.lastIndexOf("/") + 1);

                        if (isDocumentSlot)
                            billBitmap = selectedBitmap;
                        else
                            chequeBitmap = selectedBitmap;

                        if (imageFileName.length() > 12)
                            imageFileName = imageFileName.substring(0, 12) + "...";

                        fileNameText.setText((TextUtils.isEmpty(imageFileName) ? "File Uploaded" : imageFileName));

                        lastIntentText = data.toString();
                        File file = new File(finalFilePath);
                    } catch (Exception ex) {
                        customToast(TextUtils.isEmpty(ex.getMessage()) ? getString(R.string.something_went_wrong) : ex.getMessage(), true);
                        ex.printStackTrace();
                    }
                } else if (resultCode == Activity.RESULT_OK && data.getClipData() != null) {
                    boolean isValid = true;
                    String finalFilePath = null;
                    int itemCount = data.getClipData().getItemCount();
                    List<String> documentsList = new ArrayList<>();
                    // Every item must resolve; the first failure stops the loop and nothing is
                    // attached.
                    for (int i = 0; i < itemCount; i++) {
                        finalFilePath = resolveFilePath(data.getClipData().getItemAt(i).getUri());
                        if (TextUtils.isEmpty(finalFilePath)) {
                            isValid = false;
                            break;
                        }
                        documentsList.add(finalFilePath);
                    }

                    if (!isValid || TextUtils.isEmpty(finalFilePath)) {
                        return;
                    }

                    List<Bitmap> bitmapList = new ArrayList<>();

                    // The preview is taken from the last selected item
                    if (finalFilePath.contains(".pdf"))
                        selectedBitmap = RequestBuilder.pdfToBitmap(new File(finalFilePath), getContext()).get(0);
                    else
                        selectedBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), data.getClipData().getItemAt(itemCount - 1).getUri());

                    String imageFileName = finalFilePath.substring(finalFilePath.lastIndexOf("/") + 1);
                    if (imageFileName.length() > 12) {
                        imageFileName = imageFileName.substring(0, 12) + "...";
                    }

                    if (isDocumentSlot)
                        billBitmap = selectedBitmap;
                    else
                        chequeBitmap = selectedBitmap;

                    fileNameText.setText((TextUtils.isEmpty(imageFileName) ? "File Uploaded" : imageFileName));

                    lastIntentText = data.toString();
                    File file = new File(finalFilePath);
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            if (requestCode == 3) {
                try {
                    customToast(getString(R.string.something_went_wrong), true);
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                customToast(getString(R.string.something_went_wrong), true);
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns a picked URI into a usable file path, or returns null after showing a message. It
     * first tries the URI path, trimmed to start at /storage, and falls back to FileUtils.getPath
     * when that file does not exist. It then checks that the file exists, is within the size limit
     * and has a supported extension.
     */
    private String resolveFilePath(Uri uri) {
        try {
            String finalFilePath = uri.getPath();
            File file = null;
            if (!TextUtils.isEmpty(finalFilePath)) {
                if (finalFilePath.contains("/storage")) {
                    // e.g. /x/storage/emulated/0/a.pdf becomes /storage/emulated/0/a.pdf.
                    finalFilePath = finalFilePath.substring(finalFilePath.indexOf("/storage"));
                }
                file = new File(finalFilePath);
            }
            if (file == null || !file.exists()) {
                finalFilePath = FileUtils.getPath(requireContext(), uri);
                if (TextUtils.isEmpty(finalFilePath)) {
                    customToast(getString(R.string.something_went_wrong), true);
                    return null;
                }
                file = new File(finalFilePath);
            }
            if (!file.exists()) {
                customToast(getString(R.string.error_unable_to_read_file), true);
                return null;
            }

            // The size is compared in bytes, so with a 5 MB limit a 5.9 MB file is rejected. If
            // maxFileSizeMb is still 0, any non-empty file is rejected.
            if (file.length() > maxFileSizeMb * 1024L * 1024L) {
                customToast(getString(R.string.max_file_size_error_for_endorsement), true);
                return null;
            }

            String fileExtension = FileUtils.getExtensionWithoutDot(finalFilePath);

            // The extension is lowercased before lookup, so "PDF" and "pdf" match the same entry.
            if (!Arrays.asList(Constants.fileExtensionWeSupportToUploadIgnoringCase).contains(fileExtension.toLowerCase())) {
                customToast(getString(R.string.wrong_document_error), true);
                return null;
            }
            return finalFilePath;
        } catch (Exception e) {
            customToast(getString(R.string.something_went_wrong), true);
            return null;
        }
    }

    @Override
    public void onError(FileUploadErrorResponse fileUploadErrorResponse) {
        hideLoader();
        customToast(TextUtils.isEmpty(fileUploadErrorResponse.getMsg()) ? "Failed" : fileUploadErrorResponse.getMsg(), 0);
    }

    @Override
    public void onResponse(FileUploadResponse fileUploadResponse) {
        hideLoader();
        isOkClicked = true;
        redeemCoins();
        adapter.afterSuccessClear(uploadPosition);
    }

    /**
     * Makes a JPEG in the app's external Pictures folder; createTempFile adds random characters
     * after the timestamp prefix, so two captures in the same second still get different files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", new Locale("en", "in")).format(new Date());
        String imageFileName = "IMG_" + timeStamp;

        // Removes the previous camera temp file so only the latest one is kept.
        if (cameraPhotoPath != null)
            new File(cameraPhotoPath).delete();
        File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        mCurrentPhotoPath = image.getAbsolutePath();
        // The file is marked for deletion when the VM exits normally.
        image.deleteOnExit();
        return image;
    }

    /**
     * Compresses each bitmap that is present to JPEG at quality 80 and sends both with member and
     * policy fields in one upload call; a missing bitmap is sent as null bytes. The result comes
     * back to onResponse(FileUploadResponse) or onError.
     */
    private void uploadDocuments(Bitmap docBitmap, Bitmap chequeBitmap, String docName, String chequeName) {
        showLoader();
        LocalStorage storage = LocalStorage.getInstance(getContext());
        ENBModel enbModel = storage.getEnbModel();

        if (Utils.hasInternetAccess(requireContext())) {
            showLoader();

            byte[] imageAsByte;
            if (docBitmap != null) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                docBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                imageAsByte = outputStream.toByteArray();
            } else {
                imageAsByte = null;
            }

            byte[] chequeAsByte;
            if (chequeBitmap != null) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                chequeBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                chequeAsByte = outputStream.toByteArray();
            } else {
                chequeAsByte = null;
            }

            // Customer and policy fields come from the stored ENB model, and membership title and
            // amount come from the values saved in onSubmit.
            Map<String, String> params = new HashMap<>();
            params.put("device_id", Utils.getDeviceId(requireContext()));
            params.put(Constants.CUSTOMER_ID, enbModel.getCustomerId());
            params.put("membership_title", membershipTitle);
            params.put("membership_desc", membershipDesc);
            params.put(Constants.POLICY_NUMBER, enbModel.getPolicyNumber());
            params.put(Constants.POLICY_TYPE, enbModel.getPolicyType());
            params.put("action", Constants.ACTION_MEMBER_UPLOAD_SANDBOX);
            params.put("event_type", "earn");
            params.put("name", "rhicl");

            RequestBuilder.uploadFile(getContext(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", imageAsByte, chequeAsByte, params, Constants.ACTION_MEMBER_UPLOAD_SANDBOX, docName, chequeName, docName, this);
        } else {
            hideLoader();
            customToast(getString(R.string.no_internet_connection_available), false);
        }
        // Clears the bill and cheque even when there is no connection, so the user must attach
        // them again before the next submit.
        billBitmap = null;
        this.chequeBitmap = null;
    }
}
