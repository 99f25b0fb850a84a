/*
 * Builds and sends the claim document submission request and reports the outcome through LiveData.
 * submitUploadedFile reads the stored upload state for an intimation number and gathers the files
 * the caller chose into a request. It also announces which fields can leave the upload list, then
 * hands the request to submitUploadRequest. That method posts it through NetworkUtils with this
 * object as listener. onResponse or onVolleyError then clears the loading state and turns the
 * result into a message or an error.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.document_upoload;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.livedata.SingleLiveEvent;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.DocumentUploadInformationRepository;
import com.valnodor.healthinsurance.controller.utils.util.DocumentUploadUtils;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.FileUploadResponse;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.UploadField;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.documentupload.UploadSubmitRequest;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.documentupload.UploadSubmitResponse;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class DocumentUploadViewModel extends BaseViewModel implements ResponseListener {

    /**
     * Carries the server's message after a successful submission.
     */
    private SingleLiveEvent<String> uploadSubmitResponseLiveData = new SingleLiveEvent<>();

    /**
     * Carries the ids of fields whose status is uploaded or failed. It is set on every attempt
     * that finds stored data, before any request is sent and even when no file ends up selected.
     */
    private SingleLiveEvent<List<String>> removeItemFromUploadTasks = new SingleLiveEvent<>();

    public DocumentUploadViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * The request is serialised with Gson and rebuilt as a JSONObject for NetworkUtils. Any
     * exception on the way, such as a JSON parse failure, clears the loading flag and reports the
     * generic error, so a throw here does not leave loading switched on.
     */
    private void submitUploadRequest(Activity application, UploadSubmitRequest request) {
        // show progress bar
        setLoadingStatus(true);
        try {
            Gson gson = new Gson();
            String requestJson = gson.toJson(request);
            NetworkUtils.getData(application, "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", new JSONObject(requestJson), UploadSubmitResponse.class, this);
        } catch (Exception ex) {
            setLoadingStatus(false);
            setError(getApplication().getString(R.string.something_went_wrong));
        }

    }


    /**
     * Both getters expose the events as read-only LiveData, so observers cannot post values.
     */
    public LiveData<List<String>> getRemoveItemFromUploadTasks() {
        return removeItemFromUploadTasks;
    }

    public LiveData<String> getUploadSubmitResponseLiveData() {
        return uploadSubmitResponseLiveData;
    }

    @Override
    public void onResponse(Response response) {
        setLoadingStatus(false);

        UploadSubmitResponse uploadResponse = (UploadSubmitResponse) response;

        // Only a status equal to SUCCESS_CODE counts as success. Any other status shows the
        // generic error, and the server message is dropped.
        if (uploadResponse.getStatus().equals(Constants.SUCCESS_CODE)) {
            uploadSubmitResponseLiveData.setValue(uploadResponse.getMsg());
        } else {
            setError(getApplication().getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void onVolleyError(VolleyError error) {
        setLoadingStatus(false);
        setException(error);

    }

    /**
     * Submit the uploaded files to server
     *
     * @param activity         calling activity
     * @param intimationNumber identifier under which the upload status is stored
     * @param filesToSubmit    uuids of the files to submit
     */
    public void submitUploadedFile(Activity activity, String intimationNumber, List<String> filesToSubmit) {
        DocumentUploadInformationRepository repository = DocumentUploadInformationRepository.getInstance(activity);
        Map<String, UploadField> uploadFieldMap = repository.getUploadStatusData(intimationNumber);
        if (uploadFieldMap != null && uploadFieldMap.size() > 0) {

            String inwardNumber = null;

            UploadSubmitRequest submitRequest = new UploadSubmitRequest();
            UploadSubmitRequest.Input input = new UploadSubmitRequest.Input();
            List<UploadSubmitRequest.DocUpload> docUploadList = new ArrayList<>();
                List<String> uploadedFieldId = new ArrayList<>();
            // This loop drives everything below, so which entry supplies inwardNumber depends on
            // the map's iteration order.
            for (Map.Entry<String, UploadField> entry : uploadFieldMap.entrySet()) {
                if (entry.getValue().getUploadStatus().equals("status_uploaded") || entry.getValue().getUploadStatus().equals("status_failed")) {

                    uploadedFieldId.add(entry.getKey());

                }
                // Only entries that have a response list contribute files. The inward number comes
                // from the first such entry and stays null if there is none.
                if (entry.getValue().getFileUploadResponseList() != null && entry.getValue().getFileUploadResponseList().get(0) != null) {

                    if (inwardNumber == null)
                        inwardNumber = entry.getValue().getIntimationNumber();

                    for (FileUploadResponse response : entry.getValue().getFileUploadResponseList()) {
                        // Files are matched by uuid, so an uploaded file missing from
                        // filesToSubmit is left out. A match on field "Discharge Summary" with ext
                        // "pdf" is sent as "Discharge Summary.pdf", with the field id as its type.
                        if (filesToSubmit.contains(response.getFileUuid())) {
                            UploadSubmitRequest.DocUpload docUpload = new UploadSubmitRequest.DocUpload();
                            docUpload.setDocumentName(String.format("%s.%s", entry.getValue().getName(), response.getExt()));
                            docUpload.setDocumentType(entry.getValue().getId().toString());
                            docUpload.setReferenceNo(response.getUniqueReference());
                            docUploadList.add(docUpload);
                        }
                    }


                }
            }

            removeItemFromUploadTasks.setValue(uploadedFieldId);
            input.setDeviceId(com.valnodor.healthinsurance.controller.utils.util.Utils.getDeviceId(activity));
            input.setDocUpload(docUploadList);

            // get claim and occurrence number from the identifier
            String policyDetails = DocumentUploadUtils.getPolicyNumberFromUserIdentifier(intimationNumber);
            // The separator holds $ and ^, which are regex metacharacters, so split needs
            // Pattern.quote. For example "CL100_$_^^2" gives claim "CL100" and occurrence "2",
            // with an empty inward number. Without the separator only inwardNumber is sent.
            if (policyDetails.contains("_$_^^")) {
                String[] detailsArray = policyDetails.split(Pattern.quote("_$_^^"));
                input.setClaimNo(detailsArray[0]);
                input.setOccurrenceNo(detailsArray[1]);
                input.setInwardNo("");
            } else {
                input.setClaimNo("");

                input.setOccurrenceNo("");
                input.setInwardNo(inwardNumber);
            }
            // The claim category gates all four locally stored claim details, so when it is null
            // none of them is set.
            if (LocalStorage.getInstance(activity).getClaimCategory() != null) {
                input.setExptAmt(LocalStorage.getInstance(activity).getClaimAmount());
                input.setBenefitType(LocalStorage.getInstance(activity).getClaimCategory());
                input.setPolicyType(LocalStorage.getInstance(activity).getPolicyNumberData().getPolicyType().toUpperCase());
                input.setClaimType(LocalStorage.getInstance(activity).getClaimType());
            }
            submitRequest.setName(Constants.ACTION_NAME_VALUE);
            submitRequest.setAction("claimUploadSubmit");

            submitRequest.setInput(input);

            // An empty document list sends nothing and shows the same toast as having no stored
            // data at all.
            if (submitRequest.getInput().getDocUpload().size() == 0) {
                setToast(getApplication().getString(R.string.no_documents_uploaded_error));
            } else {
                submitUploadRequest(activity, submitRequest);

            }

        } else {
            setToast(getApplication().getString(R.string.no_documents_uploaded_error));
        }
    }

}
