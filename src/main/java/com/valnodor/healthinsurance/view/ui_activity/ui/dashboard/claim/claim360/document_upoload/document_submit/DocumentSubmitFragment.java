/*
 * Shows the files already uploaded for a claim, grouped by upload field, lets the user mark single
 * files as deleted or restore them, and submits the file UUIDs that are left. newInstance puts the
 * field map and user identifier into the arguments. init turns those arguments into a sorted
 * ListData list, gives it to the adapter, and observes the activity-scoped view model. The adapter
 * sends delete taps back through onDeleteClick, which flips a flag on the file rather than
 * removing it, so submitDocuments filters on that flag. A non-null submit response clears the
 * user's upload cache and shows a dialog that leads back home.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.document_upoload.document_submit;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.listener.FileSubmissionClickListener;
import com.valnodor.healthinsurance.controller.utils.listener.OnDismissClickListener;
import com.valnodor.healthinsurance.controller.utils.util.ClientException;
import com.valnodor.healthinsurance.controller.utils.util.DocumentUploadInformationRepository;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.FileUploadResponse;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.UploadField;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.uimodel.FileInfoModel;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.uimodel.ListData;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.FileSubmissionListParentAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.document_upoload.DocumentSubmittedDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.document_upoload.DocumentUploadViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentSubmitFragment extends BaseFragment implements FileSubmissionClickListener {
    @BindView(R.id.tvToolbarTitle)
    TextView           tvToolbarTitle;
    @BindView(R.id.document_list)
    RecyclerView       documentList;
    @BindView(R.id.btn_submit_upload_frag)
    Button             btnSubmitSubmitFrag;
    @BindView(R.id.tv_no_doc_error)
    TextView           tvNoDocError;
    public static final String ARG_USER_IDENTIFIER = "user_identifier";
    public static final String ARG_UPLOAD_DATA     = "upload_data";


    /**
     * Upload fields keyed by their upload id, filled from the arguments in init; it stays empty
     * when there are no arguments.
     */
    private Map<String, UploadField> uploadFieldMap = new HashMap<>();
    /**
     * Groups shown in the list, sorted by document name; onDeleteClick uses positions in this list
     * as adapter positions.
     */
    private List<ListData>           listDataList   = new ArrayList<>();
    private DocumentUploadViewModel  viewModel;
    /**
     * Used for the submit request and to clear the cached uploads; it stays null if the fragment
     * has no arguments.
     */
    private String                   userIdentifier;
    public static final  String                TAG = "DocumentSubmitFragment";
    private FileSubmissionListParentAdapter fileListAdapter;

    /**
     * The map goes in as a Serializable argument so init can read it back after the fragment is
     * recreated; init casts it back to HashMap.
     */
    public static DocumentSubmitFragment newInstance(HashMap<String, UploadField> uploadDataMap, String userIdentifier) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_UPLOAD_DATA, uploadDataMap);
        bundle.putString(ARG_USER_IDENTIFIER, userIdentifier);
        DocumentSubmitFragment fragment = new DocumentSubmitFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_document_submit;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so any fragment in the same activity that asks for
        // DocumentUploadViewModel this way gets this same instance and its LiveData.
        viewModel = ViewModelProviders.of(requireActivity()).get(DocumentUploadViewModel.class);
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        MobileCore.trackState( "rhi:instaclaim:confirm documents", getBaseStateContextData( "rhi:instaclaim:confirm documents", "instaclaim", "rhi:instaclaim:confirm documents",
                "rhi:instaclaim:confirm documents", "rhi:instaclaim:select documents" ) );
        tvToolbarTitle.setText(getString(R.string.upload_document));
        ((SimpleItemAnimator)documentList.getItemAnimator()).setSupportsChangeAnimations(false);
        if (getArguments() != null) {
            HashMap<String, UploadField> rawMap = (HashMap<String, UploadField>) getArguments().getSerializable(ARG_UPLOAD_DATA);
            uploadFieldMap.putAll(rawMap);
            userIdentifier = getArguments().getString(ARG_USER_IDENTIFIER);
        }
        // When there are no fields at all, the error text replaces both the list and the submit
        // button.
        if (uploadFieldMap.isEmpty()) {
            tvNoDocError.setVisibility(View.VISIBLE);
            documentList.setVisibility(View.GONE);
            btnSubmitSubmitFrag.setVisibility(View.GONE);
        } else {
            List<ListData> rawListData = new ArrayList<>();

            if (uploadFieldMap != null && uploadFieldMap.size() != 0) {
                // Builds one ListData per field; for example, a field "bill" with two responses
                // gives one group holding two FileInfoModels.
                for (Map.Entry<String, UploadField> fieldEntry : uploadFieldMap.entrySet()) {

                    ListData listData = new ListData();
                    listData.setDocumentUploadId(fieldEntry.getKey());
                    listData.setDocName(fieldEntry.getValue().getName());
                    List<FileInfoModel> fileInfoModels = new ArrayList<>();
                    // A field whose response list is null gets no group, so a map made only of
                    // such fields ends in the empty-list case below.
                    if (fieldEntry.getValue().getFileUploadResponseList() != null) {
                        for (FileUploadResponse fileUploadResponse : fieldEntry.getValue().getFileUploadResponseList()) {

                            // Each file carries its parent field key and name, which onDeleteClick
                            // uses to find its group again.
                            fileInfoModels.add(new FileInfoModel(fileUploadResponse, fieldEntry.getKey(), fieldEntry.getValue().getName(), false));
                        }
                        listData.setListOfUploadedFiles(fileInfoModels);
                        listData.setDocId(fieldEntry.getValue().getId());
                        rawListData.add(listData);
                    }
                }

                listDataList.clear();
                listDataList.addAll(rawListData);
                // String.compareTo is case-sensitive, so "Bill" sorts before "assessment" because
                // 'B' (66) comes before 'a' (97).
                Collections.sort(listDataList, new Comparator<ListData>() {
                            @Override
                            public int compare(ListData o1, ListData o2) {
                                return o1.getDocName().compareTo(o2.getDocName());
                            }
                        }
                );
                fileListAdapter =new FileSubmissionListParentAdapter(listDataList, this);
                documentList.setHasFixedSize(true);
                documentList.setAdapter(fileListAdapter);
                // The map had entries, but none of them had a file list, so the same error layout
                // as the empty-map case is shown.
                if (listDataList.isEmpty()) {
                    tvNoDocError.setVisibility(View.VISIBLE);
                    documentList.setVisibility(View.GONE);
                    btnSubmitSubmitFrag.setVisibility(View.GONE);
                }
            }
        }

        viewModel.getUploadSubmitResponseLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // A non-null message means the submission went through; null values are ignored.
                if (s != null) {
                    DocumentUploadInformationRepository.getInstance(getContext()).removeUploadedCache(userIdentifier);
                    DocumentSubmittedDialog documentSubmittedDialog = DocumentSubmittedDialog.newInstance(getString(R.string.thanks_you_exclamation), s, true);
                    documentSubmittedDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
                    documentSubmittedDialog.setListener(new OnDismissClickListener() {
                        @Override
                        public void onDismissClick() {
                            backToHome();
                        }
                    });
                    // Back press and outside touches cannot close the dialog, so leaving it goes
                    // through the dismiss listener to backToHome.
                    documentSubmittedDialog.setCancelable(false);
                    documentSubmittedDialog.show(getChildFragmentManager(), "DocumentSubmittedDialog");
                }
            }
        });

        viewModel.getIsItLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // A null value counts as not loading; the isLoaderShowing checks stop the loader
                // being shown or hidden twice.
                if (aBoolean != null && aBoolean) {
                    if (!isLoaderShowing()) showLoader();
                } else {
                    if (isLoaderShowing()) hideLoader();
                }
            }
        });

        viewModel.getOnException().observe(this, new Observer<Exception>() {
            @Override
            public void onChanged(@Nullable Exception e) {
                // Only ClientException messages are shown to the user; other exception types are
                // ignored here.
                if (e instanceof ClientException) {
                    customToast(e.getMessage(), true);
                }
            }
        });

        viewModel.getOnError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String o) {
                customToast(o, true);
            }
        });

        viewModel.getOnShowToast().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                customToast(s, true);
            }
        });

    }

    @OnClick({R.id.navBackBtn, R.id.btn_submit_upload_frag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navBackBtn:
                requireActivity().onBackPressed();
                break;
            case R.id.btn_submit_upload_frag:
                // Records the submit tap before validating, so it is tracked even when nothing
                // gets sent.
                MobileCore.trackAction( "rhi:instaclaim:confirm documents", getBaseActionContextData( "confirm documents:submit",

                        "rhi:instaclaim:confirm documents" ) );
                submitDocuments();
                break;
        }
    }

    private void submitDocuments() {
        // The submit button is hidden when the list is empty, so this guard only matters for calls
        // from other paths.
        if (listDataList == null || listDataList.isEmpty()) return;
        List<String> fileUUIDs = new ArrayList<>();
        for (ListData data : listDataList) {
            // Files toggled as deleted are skipped; for example, groups of 2 and 1 files with one
            // deleted give two UUIDs.
            for (FileInfoModel fileInfoModel : data.getListOfUploadedFiles()) {
                if (!fileInfoModel.isDeleted()) {
                    fileUUIDs.add(fileInfoModel.getFileUploadResponse().getFileUuid());
                }
            }
        }
        if (!fileUUIDs.isEmpty()) {
            viewModel.submitUploadedFile(requireActivity(), userIdentifier, fileUUIDs);
            MobileCore.trackState( "rhi:instaclaim:upload documents:success", getBaseStateContextData( "rhi:instaclaim:upload documents:success", "instaclaim",
                    "rhi:instaclaim:upload documents:success", "rhi:instaclaim:upload documents:success",
                    "rhi:instaclaim:confirm documents" ) );
        } else {
            // Every file has been marked deleted, so no request is made and the user gets a
            // warning instead.
            customToast(getString(R.string.warn_no_document_to_submit), false);
        }
    }

    @Override
    public void onDeleteClick(FileInfoModel fileInfoModel) {
        // Builds a lookup ListData from the file's parent id and name; contains and indexOf find
        // the real group through ListData equality.
        ListData listData = ListData.getListData(fileInfoModel.getParentId(), fileInfoModel.getParentName());
        if (listDataList.contains(listData)) {
            int index = listDataList.indexOf(listData);
            int fileIndex = listDataList.get(index).getListOfUploadedFiles().indexOf(fileInfoModel);
            boolean isDeleted = listDataList.get(index).getListOfUploadedFiles().get(fileIndex).isDeleted();
            // Toggles instead of removing, so a second tap on the same file restores it and the
            // list size never changes.
            listDataList.get(index).getListOfUploadedFiles().get(fileIndex).setDeleted(!isDeleted);
            if (listDataList.isEmpty()) {
                requireActivity().onBackPressed();
                return;
            }
            boolean isListDataEmpty = listDataList.get(index).getListOfUploadedFiles().isEmpty();
            // Redraws only the affected group row, which then reflects the new deleted flag.
            fileListAdapter.notifyItemChanged(index);
        }
    }
}
