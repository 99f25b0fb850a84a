/*
 * Lists the claim documents a user must supply and lets them attach files from the gallery or
 * camera for each one. Each chosen file is checked, then handed to UploadDocumentService, which is
 * bound in onStart and unbound in onStop. While bound, the service's live upload map is observed
 * and copied onto the list rows. The row adapter also reloads saved upload status from
 * DocumentUploadInformationRepository on resume. Submit opens DocumentSubmitFragment only when no
 * upload is running, at least one document has server responses, and the mandatory rows are
 * uploaded.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.document_upoload;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.listener.OnDismissClickListener;
import com.valnodor.healthinsurance.controller.utils.services.UploadDocumentService;
import com.valnodor.healthinsurance.controller.utils.util.ClientException;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.DocumentUploadInformationRepository;
import com.valnodor.healthinsurance.controller.utils.util.DocumentUploadUtils;
import com.valnodor.healthinsurance.controller.utils.util.FileUtils;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.DocumentsDTO;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.UploadField;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.document_upoload.adapter.DocumentListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.document_upoload.document_submit.DocumentSubmitFragment;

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
import java.util.Objects;

/**
 * Acts as the row adapter's OnItemClickListener (row taps, cancels and retries) and as the
 * NoInternetListener for the no-connection dialog, whose retry re-runs submit.
 */
public class DocumentUploadFragment extends BaseFragment implements OnItemClickListener, NoInternetListener {
    public static final String TAG = "DocumentUploadFragment";
    /**
     * Argument key under which newInstance stores the DocumentsDTO; onCreate reads it once and
     * then removes it.
     */
    public static final String DOCUMENT_LIST = "document_list";
    public static final String INTIMATION_NUM_PARAM = "intimation_number";
    @BindView(R.id.navBackBtn)
    ImageButton navBackBtn;
    @BindView(R.id.btn_submit_upload_frag)
    protected Button mUploadButton;
    @BindView(R.id.document_upload_list)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.tv_select_doc)
    protected TextView tvSelectDocText;
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    /**
     * Holds whichever dialog onClick or onCancel built last, so each button lambda can dismiss the
     * dialog that is showing now.
     */
    protected AlertDialog opdWalletDialog;
    /**
     * Set to false only when the submission alert is dismissed, so shouldShowTheSubmissionPopup
     * returns false from then on.
     */
    private boolean showSubmissionPopup = true;
    /**
     * Data
     */
    private List<UploadField> uploadFields;
    /**
     * Source of the policy number, customer id and user identifier used to key every repository
     * read and every upload identifier on this screen.
     */
    private DocumentsDTO documentsDTO;
    private DocumentUploadViewModel viewModel;
    private DocumentListAdapter documentListAdapter;
    private String intimationNumber;
    /**
     * Row chosen in onClick; later read by createImageFile and by the gallery and camera branches
     * of onActivityResult, so a picker result always goes to the row last tapped.
     */
    private UploadField currentUploadField;
    /**
     * Absolute path of the temp file passed to the camera, kept because the camera writes to that
     * file instead of returning the image in the result intent.
     */
    private String cameraImagePath;
    private String fromWhere;
    private UploadDocumentService uploadService;
    /**
     * True only between onServiceConnected and a disconnect or onStop, while serviceBindRequested
     * records whether bindService reported success.
     */
    private boolean serviceBound;
    private boolean serviceBindRequested;
    /**
     * Runs once the service binds: it drops stale ongoing-upload cache, refreshes the adapter, and
     * then mirrors the service's upload map onto the rows for as long as this fragment's lifecycle
     * allows.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            UploadDocumentService.UploadServiceBinder uploadServiceBinder = (UploadDocumentService.UploadServiceBinder) iBinder;
            uploadService = uploadServiceBinder.getService();
            serviceBound = true;
            // Placed here because the method dereferences uploadService, which is only non-null
            // after the binder has been unwrapped.
            clearOngoingUploadCacheIfIdle();
            if (documentListAdapter != null) {
                // Lets the adapter merge in the service's state now that it is reachable.
                documentListAdapter.mergeAndNotifyDataSet();
            }
            // observe the uploading list
            uploadService.getUploadTasksLive().observe(DocumentUploadFragment.this, new Observer<Map<String, UploadField>>() {
                @Override
                public void onChanged(@Nullable Map<String, UploadField> uploadFieldMap) {
                    if (uploadFieldMap != null) {
                        for (Map.Entry<String, UploadField> entry : uploadFieldMap.entrySet()) {
                            // only upload fields of the current user
                            if (DocumentUploadUtils.getUserIdentifier(entry.getKey()).equals(
                                    DocumentUploadUtils.getUserIdentifier(documentsDTO))) {
                                UploadField uploadField = entry.getValue();
                                // indexOf relies on UploadField.equals to find the matching row;
                                // entries with no row here (index -1) are ignored.
                                int index = uploadFields.indexOf(uploadField);
                                if (index != -1) {
                                    // A finished or failed upload changes what is stored, so the
                                    // upload date and the saved status map are reloaded before the
                                    // row is redrawn.
                                    if (uploadField.getUploadStatus().equals("status_uploaded")
                                            || uploadField.getUploadStatus().equals("status_failed")) {
                                        documentListAdapter.updateUploadDate(); // update for expired check
                                        documentListAdapter.updatePreferenceUploadFields(uploadFieldMap);
                                    }
                                    // Copies progress fields one by one onto the existing row
                                    // object instead of swapping it out, so the adapter keeps the
                                    // same instance.
                                    uploadFields.get(index).setProgress(uploadField.getProgress());
                                    uploadFields.get(index).
                                            setCurrentUploadPosition(uploadField.getCurrentUploadPosition());
                                    uploadFields.get(index).setUploadStatus(uploadField.getUploadStatus());
                                    uploadFields.get(index).setNumberOfTotalFilesToUpload(uploadField.getNumberOfTotalFilesToUpload());
                                    documentListAdapter.notifyItemChanged(index);
                                }
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Called when the service's process dies; the upload map observer stays registered,
            // and callers check uploadService for null.
            serviceBound = false;
            uploadService = null;
        }
    };

    /**
     * Routes the activity-scoped view model's loading, error, toast and removal events to the
     * screen.
     */
    private void observeViewModel() {
        viewModel.getIsItLoading().observe(DocumentUploadFragment.this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                // Shows the loader when loading is true and none is showing; in the other cases it
                // hides a loader that is showing.
                if (isLoading != null && isLoading && !isLoaderShowing()) {
                    showLoader();
                } else if (isLoaderShowing()) {
                    hideLoader();
                }
            }
        });

        viewModel.getOnException().observe(DocumentUploadFragment.this, new Observer<Exception>() {
            @Override
            public void onChanged(@Nullable Exception exception) {
                // A ClientException shows its own message; a Volley NoConnectionError opens the
                // no-connection dialog, which calls retryConnection; other exception types show
                // nothing.
                if (exception instanceof ClientException) {
                    customToast(exception.getMessage(), true);
                } else if (exception instanceof NoConnectionError) {
                    openNoConnectionDialog(DocumentUploadFragment.this);
                }
            }
        });

        viewModel.getOnError().observe(DocumentUploadFragment.this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String message) {
                customToast(message, true);
            }
        });

        viewModel.getOnShowToast().observe(DocumentUploadFragment.this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                customToast(s, true);
            }
        });

        viewModel.getRemoveItemFromUploadTasks().observe(DocumentUploadFragment.this, new Observer<List<String>>() {
            @Override
            public void onChanged(@Nullable List<String> strings) {
                // A null list throws here; null identifiers are skipped, and nothing is removed
                // while the service is not bound.
                for (String identifier : Objects.requireNonNull(strings)) {
                    if (uploadService != null) {
                        if (identifier != null) {
                            uploadService.removeFromUploadTasks(identifier);
                        }
                    }
                }
            }
        });
    }

    /**
     * Turns a picked Uri into a readable local path. It returns null, after showing a toast, when
     * the file can't be found, is too large or has an unsupported extension. Any exception also
     * yields null, after a toast.
     */
    private String getFilePathFromUri(Uri fileUri) {
        // The raw Uri path is tried first and, if it contains "/storage", cut to start there; for
        // example "/external_files/storage/emulated/0/a.pdf" becomes "/storage/emulated/0/a.pdf".
        // If that file does not exist, FileUtils.getPath resolves the Uri instead.
        try {
            String path= fileUri.getPath();
            File file=null;
            if(!TextUtils.isEmpty(path)){
                if(path.contains("/storage")) path=path.substring(path.indexOf("/storage"));
                file=new File(path);
            }
            // Covers both an empty Uri path and a trimmed path that does not exist on disk.
            if (file==null || !file.exists()){
                path= FileUtils.getPath(requireContext(), fileUri);
                if (TextUtils.isEmpty(path)){
                    customToast(getString(R.string.something_went_wrong),true);
                    return null;
                }
                file=new File(path);
            }
            if (!file.exists()){
                customToast(getString(R.string.error_unable_to_read_file),true);
                return null;
            }
            // Files larger than 35,000,000 bytes are rejected; a 36,000,000-byte PDF returns null
            // here after the size toast.
            if (file.length()>35000000L){
                customToast(getString(R.string.max_file_size_error),true);
                return null;
            }
            // The extension is lower-cased before the membership check, so "SCAN.PDF" matches a
            // lower-case "pdf" entry.
            String extension=FileUtils.getExtensionWithoutDot(path);
            boolean isContain=Arrays.asList(Constants.fileExtensionWeSupportToUploadIgnoringCase)
                    .contains(extension.toLowerCase());
            if (!isContain){
                customToast(getString(R.string.wrong_document_error),true);
                return null;
            }
            return path;
        } catch (Exception e) {
            customToast(getString(R.string.something_went_wrong),true);
            e.printStackTrace();
        }
        return null;
    }

    private void setupRecyclerView() {
        // Passes this fragment both as host and as listener, plus the user identifier, so the
        // adapter can read the same repository keys this class writes.
        documentListAdapter = new DocumentListAdapter(this, uploadFields,
                getContext(), intimationNumber,
                DocumentUploadUtils.getUserIdentifier(documentsDTO), this);

        // Turning off change animations on the next line stops rows from flickering under the
        // frequent notifyItemChanged calls made for upload progress.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(documentListAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    /**
     * True when the repository has at least one saved upload status for this user; null and empty
     * maps both count as none.
     */
    private boolean hasUploadStatusData() {
        Map<String, UploadField> uploadFieldList = DocumentUploadInformationRepository.getInstance(getContext())
                .getUploadStatusData(DocumentUploadUtils.getUserIdentifier(documentsDTO));
        return uploadFieldList != null && uploadFieldList.size() != 0;
    }

    private void clearOngoingUploadCacheIfIdle() {
        // Needs a bound service, so it is only called from onServiceConnected; the cache is
        // cleared only when the service reports no upload in progress.
        if (!uploadService.ifThereIsAnyOngoingUpload()) {
            DocumentUploadInformationRepository.getInstance(getContext()).removeOngoingUploadCache(
                    DocumentUploadUtils.getUserIdentifier(documentsDTO.getPolicyNumber(),documentsDTO.getCustomerId()));
        }
    }

    /**
     * The back argument is stored under "fromWhere", and isItFromClaimTracking compares it with
     * "claim_tracking".
     */
    public static DocumentUploadFragment newInstance(@NonNull DocumentsDTO document, @NonNull String intimationNumber, String back) {
        DocumentUploadFragment fragment = new DocumentUploadFragment();
        Bundle args = new Bundle();
        args.putSerializable(DOCUMENT_LIST, document);
        args.putString(INTIMATION_NUM_PARAM, intimationNumber);
        args.putString("fromWhere",back);
        fragment.setArguments(args);
        return fragment;
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", new Locale("en", "in")).format(new Date());
        // The name is "UD_", the row id, "_" and a yyyyMMdd_HHmmss timestamp; createTempFile adds
        // random characters before ".jpg", so repeated shots in the same second still get distinct
        // files.
        String imageFileName = "UD" + "_" + currentUploadField.getId() + "_" + timeStamp;
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* directory */
        );

        // Remember the path for the camera result
        cameraImagePath = image.getAbsolutePath();
        // Marks the file for deletion when the JVM exits, after the camera has written it and the
        // service has been given its path.
        image.deleteOnExit();
        return image;
    }


    @OnClick(R.id.navBackBtn)
    public void backBtnPressed(){
        requireActivity().onBackPressed();
    }

    /**
     * Pops every back-stack entry above and including the one recorded under TAG; it does nothing
     * if the activity is gone or finishing.
     */
    public void goToClaimTracking(){
        if (getActivity()!=null && !getActivity().isFinishing())
            getActivity().getSupportFragmentManager().popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Records the screen view with the analytics SDK before setup, whether or not the DTO was
        // read.
        MobileCore.trackState("rhi:instaclaim:select documents",
                getBaseStateContextData("rhi:instaclaim:select documents",
                        "instaclaim",
                        "rhi:instaclaim:select documents", "rhi:instaclaim:select documents",
                        "rhi:instaclaim:upload documents"));

        // documentsDTO is null when onCreate found no arguments or no DTO; in that case the screen
        // backs out instead of building the list.
        if (documentsDTO != null) {
            tvToolbarTitle.setText(getString(R.string.upload_document));
            setupRecyclerView();
            observeViewModel();
        } else {
            somethingWentWrongAndBackPress();
        }
    }

    public boolean isItFromClaimTracking() {
        // Only the exact value "claim_tracking" counts; null and empty strings give false.
        return !TextUtils.isEmpty(fromWhere) && fromWhere.equals("claim_tracking");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The gallery and camera codes start the upload on success; code 0 is consumed silently,
        // and any other code goes to the superclass.
        switch (requestCode) {
            case 0:
                // request code 0 is ignored
                break;
            case Constants.GALLERY_REQUEST_CODE:
                // One picked file arrives as the intent's data Uri; several picked files come as
                // ClipData instead, and the next branch handles that.
                if (resultCode == Activity.RESULT_OK && data.getData() != null && data.getData().getPath() != null) {
                    try {
                        String filePath = getFilePathFromUri(data.getData());
                        if (!TextUtils.isEmpty(filePath)) {
                            List<String> paths = new ArrayList<>();
                            paths.add(filePath);
                            currentUploadField.setPaths(paths);
                            startService(currentUploadField);
                        }
                    } catch (Exception e) {
                        customToast(TextUtils.isEmpty(e.getMessage()) ? getString(R.string.something_went_wrong) :
                                e.getMessage(), true);
                        e.printStackTrace();
                    }
                }
                else if (resultCode==Activity.RESULT_OK && data.getClipData()!=null){
                    // Every clip item must pass getFilePathFromUri; the first failure stops the
                    // loop and drops the whole selection, so two good files and one bad one upload
                    // nothing.
                    int total=data.getClipData().getItemCount();
                    List<String> files=new ArrayList<>();
                    boolean isSuccess=true;
                    for (int i=0;i<total;i++){
                        String path=getFilePathFromUri(data.getClipData().getItemAt(i).getUri());
                        if (!TextUtils.isEmpty(path)) files.add(path);
                        else {
                            isSuccess=false;
                            break;
                        }
                    }
                    // The paths replace any paths the row held before, and one service start
                    // covers all the files.
                    if (isSuccess){
                        currentUploadField.setPaths(files);
                        startService(currentUploadField);
                    }
                }
                break;
            case Constants.CAMERA_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // Either value can be null if the camera result arrives when no capture was
                    // set up through createImageFile.
                    if (cameraImagePath == null || currentUploadField == null) {
                        customToast(getString(R.string.something_went_wrong),true);
                        return;
                    }
                    File file=new File(cameraImagePath);
                    // Applies the same 35,000,000-byte limit as getFilePathFromUri; no extension
                    // check is needed because the camera file is always a .jpg.
                    if (file.length()>35000000L){
                        customToast(getString(R.string.max_file_size_error),true);
                        return;
                    }
                    List<String> paths = new ArrayList<>();
                    paths.add(cameraImagePath);
                    currentUploadField.setPaths(paths);
                    startService(currentUploadField);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);

        }
    }

    /**
     * The picker opens only from onRequestPermissionsResult once the read-storage permission is
     * granted.
     */
    public void onBtnPickGallery() {
        requestPermissionForReadStorage(Constants.GALLERY_REQUEST_CODE);
    }

    public void onBtnTakePicture() {
        requestPermissionForCamera(Constants.CAMERA_REQUEST_CODE);
    }

    /**
     * Nothing happens while the service is unbound, because cancelling needs
     * uploadService.cancelRequest.
     */
    @Override
    public void onCancel(int adapterPosition, String identifier) {
        if (uploadService != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View alertCustomdialog = getLayoutInflater().inflate(R.layout.custom_alert_dialog_popup, null);
            builder.setView(alertCustomdialog);

            TextView alertTextMsg = alertCustomdialog.findViewById(R.id.tv_message);
            TextView btnNo = alertCustomdialog.findViewById(R.id.btnno);
            TextView btnYes = alertCustomdialog.findViewById(R.id.btnYes);
            alertTextMsg.setText(R.string.do_you_wanna_cancel_text);
            // This button only closes the dialog.
            btnYes.setOnClickListener(v -> {
                if (opdWalletDialog != null) {
                    opdWalletDialog.dismiss();
                }
            });
            btnNo.setOnClickListener(v -> {
                // This button performs the cancel, building the full key from policy number,
                // customer id and the row's identifier, the same form onClick uses.
                String fullIdentifier = DocumentUploadUtils.formatIdentifier(documentsDTO.getPolicyNumber(), documentsDTO.getCustomerId(), identifier);
                // A stub field with id -1 is saved under the cancelled key, overwriting that
                // upload's stored status so the row no longer shows it as in progress.
                UploadField cancelledUploadField = new UploadField();
                cancelledUploadField.setId(-1);
                cancelledUploadField.setIdentifier(fullIdentifier);

                // The stub is saved before the adapter reloads from the repository, so the redraw
                // already reflects the cancel.
                DocumentUploadInformationRepository.getInstance(requireContext())
                        .saveUploadStatusData(DocumentUploadUtils.getUserIdentifier(fullIdentifier),
                                cancelledUploadField);

                documentListAdapter.updatePreferenceUploadFields(DocumentUploadInformationRepository
                        .getInstance(getContext()).getUploadStatusData(DocumentUploadUtils.getUserIdentifier(fullIdentifier)));
                documentListAdapter.notifyItemChanged(adapterPosition);

                // Checked again because the service may have disconnected while the dialog was
                // open.
                if (uploadService != null) {
                    uploadService.cancelRequest(fullIdentifier);
                }
                if (opdWalletDialog != null) {
                    opdWalletDialog.dismiss();
                }
            });
            // The window background is set to a transparent drawable so only the inflated layout's
            // own shape shows.
            opdWalletDialog = builder.create();
            Objects.requireNonNull(opdWalletDialog.getWindow()).setBackgroundDrawableResource(R.drawable.transparent_bg);
            opdWalletDialog.show();
        }

    }

    @Override
    public void onClick(UploadField uploadField) {
        // Identity and intimation data are written onto the row before the chooser opens, so
        // whichever source is picked, the service receives a fully keyed field.
        currentUploadField = uploadField;
        currentUploadField.setmCustomerId(documentsDTO.getCustomerId());
        currentUploadField.setPolicyNumber(documentsDTO.getPolicyNumber());
        currentUploadField.setmIntimationNumber(intimationNumber);
        // The identifier joins policy number, customer id and row id, which is how the live-map
        // observer and onCancel later find this upload.
        currentUploadField.setIdentifier(DocumentUploadUtils.formatIdentifier(documentsDTO.getPolicyNumber(),documentsDTO.getCustomerId(), uploadField.getId().toString()));

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View alertCustomdialog = getLayoutInflater().inflate
                (R.layout.dialog_document_upload_header, null);
        builder.setView(alertCustomdialog);
        TextView title = alertCustomdialog.findViewById(R.id.title);
        TextView takePhoto = alertCustomdialog.findViewById(R.id.take_photo);
        TextView chooseFromGallery = alertCustomdialog.findViewById(R.id.select_file);
        title.setText(R.string.upload_photo);
        takePhoto.setText(R.string.action_take_a_photo);
        chooseFromGallery.setText(R.string.select_a_file);
        // Starting the permission request before dismissing is safe because the request does not
        // depend on the dialog.
        takePhoto.setOnClickListener(v -> {
            onBtnTakePicture();
            if (opdWalletDialog != null) {
                opdWalletDialog.dismiss();
            }
        });
        chooseFromGallery.setOnClickListener(v -> {
            onBtnPickGallery();
            if (opdWalletDialog != null) {
                opdWalletDialog.dismiss();
            }
        });

        opdWalletDialog = builder.create();
        Objects.requireNonNull(opdWalletDialog.getWindow()).setBackgroundDrawableResource(R.drawable.transparent_bg);
        opdWalletDialog.show();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_document_upload;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so other fragments in the same activity share this view model
        // and its events.
        viewModel = ViewModelProviders.of(requireActivity()).get(DocumentUploadViewModel.class);
        uploadFields = new ArrayList<>();
        try {
            if (getArguments() != null) {
                documentsDTO = (DocumentsDTO) getArguments().getSerializable(DOCUMENT_LIST);
                if (documentsDTO != null) {
                    // ArrayList.addAll copies references, so the rows are the same UploadField
                    // objects that were in the DTO's list at that moment.
                    uploadFields.addAll(documentsDTO.getUploadFields());
                } else {
                    uploadFields = new ArrayList<>();
                }
                intimationNumber = getArguments().getString(INTIMATION_NUM_PARAM);
                fromWhere=getArguments().getString("fromWhere");
                // After the keys are removed, a later read of these arguments returns null for
                // them.
                getArguments().remove(DOCUMENT_LIST);
                getArguments().remove(INTIMATION_NUM_PARAM);
                getArguments().remove("fromWhere");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constants.GALLERY_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                String[] mimeTypes = { "application/pdf","image/*"};
                Intent i = new Intent();
                i.setAction(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                // Allowing several files is why onActivityResult also reads ClipData.
                i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,true);

                i.setType("*/*");
                i.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                // EXTRA_LOCAL_ONLY asks providers for content already on the device, which
                // getFilePathFromUri needs in order to reach a real file.
                i.putExtra(Intent.EXTRA_LOCAL_ONLY,true);
                startActivityForResult(Intent.createChooser(i, getString(R.string.select_a_file)), Constants.GALLERY_REQUEST_CODE);
            }else {
                Toast.makeText(getActivity(),getString(R.string.permission_required),Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == Constants.CAMERA_REQUEST_CODE) {
            // Both branches treat only the first grant result as decisive, and a denial just shows
            // a permission toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Ensure that there's a camera activity to handle the intent
                if (takePictureIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // The file is exposed through a FileProvider content Uri because the
                        // camera app runs in another process and cannot be handed a raw file path.
                        Uri photoURI = FileProvider.getUriForFile(requireContext(),
                                "com.valnodor.healthinsurance.provider",
                                photoFile);
                        // With EXTRA_OUTPUT set, the camera writes the image to photoFile, and the
                        // result is read back through cameraImagePath.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                        startActivityForResult(takePictureIntent, Constants.CAMERA_REQUEST_CODE);
                    }
                }
            }else {
                Toast.makeText(getActivity(),getString(R.string.permission_required),Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The adapter is null until init has run with a valid DTO; on resume the upload date and
        // saved statuses are reloaded so changes made while paused appear.
        if (documentListAdapter != null) {
            documentListAdapter.updateUploadDate();//to check upload date expire
            documentListAdapter.updatePreferenceUploadFields(DocumentUploadInformationRepository
                    .getInstance(getContext()).getUploadStatusData(
                            DocumentUploadUtils.getUserIdentifier(documentsDTO)));
        }
    }

    @Override
    public void onRetry(UploadField uploadField) {
        // Re-sends the row with whatever paths it already holds, without opening a picker.
        startService(uploadField);
    }

    @Override
    public void onStart() {
        super.onStart();
        Intent intent = new Intent(getContext(), UploadDocumentService.class);
        // Binding is repeated on each start and undone in onStop; BIND_AUTO_CREATE creates the
        // service if it is not running.
        serviceBindRequested = requireActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // serviceBindRequested guards against unbinding a connection that was never bound, which
        // would throw.
        if (serviceBindRequested) {
            // Clearing both flags keeps a second onStop from unbinding again, and a later onStart
            // sets them once more.
            requireActivity().unbindService(serviceConnection);
            serviceBindRequested = false;
            serviceBound = false;
        }
    }

    @OnClick(R.id.tv_select_doc)
    public void onSelectDocTextClick() {
    }

    @OnClick(R.id.btn_submit_upload_frag)
    public void onSubmitButtonPressed() {
        // Only checked while bound; when unbound, submit continues using saved repository data
        // alone.
        if (uploadService != null && uploadService.ifThereIsAnyOngoingUpload()) {
            customToast(getString(R.string.cant_sumbit_during_upload), true);
            return;
        }

        // Stored statuses for this user decide whether anything has reached the server.
        Map<String, UploadField> uploadFieldList = DocumentUploadInformationRepository.getInstance(getContext())
                .getUploadStatusData(DocumentUploadUtils.getUserIdentifier(documentsDTO));
        // Mandatory status is read from the DTO's own list, whose UploadField objects are updated
        // by the service observer through the shared references.
        List<UploadField> documentsList = documentsDTO.getUploadFields();

        // A null or empty map means nothing was ever attempted, which gets its own warning.
        if (uploadFieldList == null || uploadFieldList.size() == 0) {
            customToast(getString(R.string.warn_no_document_is_uploaded_yet), true);
        } else {
            boolean isAnyDocumentUploaded = false;

            // A document counts as uploaded once it has at least one file upload response; one is
            // enough.
            for (Map.Entry<String, UploadField> eachDoc : uploadFieldList.entrySet()) {
                if (eachDoc.getValue().getFileUploadResponseList() != null &&
                        !eachDoc.getValue().getFileUploadResponseList().isEmpty()) {
                    isAnyDocumentUploaded = true;
                    break;
                }
            }

            boolean allMandatoryDocumentsUploaded = true;
            // The mandatory check runs only when a claim category is stored; otherwise
            // allMandatoryDocumentsUploaded stays true.
            if (LocalStorage.getInstance(getContext()).getClaimCategory() != null) {
                for (UploadField eachDoc : documentsList) {
                    if (!eachDoc.getUploadStatus().equalsIgnoreCase("status_uploaded") &&
                            eachDoc.isMandateField().equalsIgnoreCase("true")) {
                        allMandatoryDocumentsUploaded = false;
                        break;
                    }
                }
            }
            if (isAnyDocumentUploaded) {
                if (allMandatoryDocumentsUploaded) {
                    MobileCore.trackAction("rhi:instaclaim:select documents",
                            getBaseActionContextData("select documents:review & submit",
                                    "rhi:instaclaim:select documents"));
                    // The submit screen gets a copy of the map, so later repository changes do not
                    // alter what it was opened with.
                    addOrReplaceFragment(DocumentSubmitFragment.newInstance(new HashMap<>(uploadFieldList),
                            DocumentUploadUtils.getUserIdentifier(documentsDTO)), "DocumentSubmitFragment");
                } else {
                    // This call passes 500 as its second argument, while the other toasts here
                    // pass true.
                    customToast(getString(R.string.mandatory_document_error), 500);
                }
            } else {
                customToast(getString(R.string.no_documents_uploaded_error), true);
            }
        }
    }

    @Override
    public void retryConnection() {
        // Called from the no-connection dialog, so a retry repeats the whole submit check.
        onSubmitButtonPressed();
    }

    public boolean shouldShowTheSubmissionPopup() {
        // True only when saved upload data exists and the alert has not yet been dismissed on this
        // instance.
        return hasUploadStatusData() && showSubmissionPopup;
    }

    public void showSubmissionAlert() {
        DocumentSubmittedDialog dialog = DocumentSubmittedDialog.newInstance("", "It seems that you have uploaded some " +
                "document. \nYou can submit them by clicking on the Submit button.", false);
        dialog.setTitle("");
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        // The flag is cleared before onBackPressed, so shouldShowTheSubmissionPopup returns false
        // during that back press.
        dialog.setListener(new OnDismissClickListener() {
            @Override
            public void onDismissClick() {
                showSubmissionPopup = false;
                dialog.dismiss();
                requireActivity().onBackPressed();
            }
        });
        dialog.show(getChildFragmentManager(), "DocumentSubmittedDialog");
    }

    public void startService(UploadField uploadField) {
        // For "Address Proof" the analytics label also carries the number of paths, for example
        // "Upload:Address Proof-3".
        if (uploadField.getName().equalsIgnoreCase("Address Proof")){
            MobileCore.trackAction("rhi:instaclaim:select documents",
                    getBaseActionContextData("Upload:"+uploadField.getName()+"-"+uploadField.getPaths().size(),
                            "rhi:instaclaim:select documents"));
        }
        else {
            MobileCore.trackAction("rhi:instaclaim:select documents",
                    getBaseActionContextData("Upload:"+uploadField.getName(),
                            "rhi:instaclaim:select documents"));
        }

        // With no network access the field is not queued and only a toast is shown; the user
        // starts again through retry or a new pick.
        if (Utils.hasInternetAccess(getContext())) {
            // From Android O on, the service must be started as a foreground service;
            // UploadDocumentService.getIntent carries the field to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requireContext().startForegroundService(UploadDocumentService.getIntent(getContext(), uploadField));
            } else {
                getContext().startService(UploadDocumentService.getIntent(getContext(), uploadField));
            }
        } else {
            customToast(getString(R.string.no_internet_connection_available), true);
        }
    }
}
