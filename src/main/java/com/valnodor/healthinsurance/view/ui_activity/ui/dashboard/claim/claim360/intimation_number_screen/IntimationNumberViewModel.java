/*
 * Runs the claim network calls for the intimation number screen and turns their replies into
 * LiveData that the fragment observes. Each public request method turns loading on, builds a JSON
 * body of action fields plus an input object, and passes it to NetworkUtils.getData with this
 * object as listener and a request code. onResponse and onVolleyError turn loading off and route
 * by that code: a successful intimation number reply posts its inward numbers, and a successful
 * upload fields reply posts the DocumentsDTO that triggers navigation. Failures become an error
 * message or a posted exception.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.intimation_number_screen;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.livedata.SingleLiveEvent;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.DocumentsDTO;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.intimationnumber.IntimationNumberListResponse;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseViewModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IntimationNumberViewModel extends BaseViewModel implements ResponseListenerWithDiff {
    /**
     * intimationNumbersData is declared as MutableLiveData but created as a SingleLiveEvent, the
     * same kind as the navigation event.
     */
    private SingleLiveEvent<DocumentsDTO> navigateToUploadScreenData = new SingleLiveEvent<>();
    private MutableLiveData<List<IntimationNumberListResponse.InwardNo>> intimationNumbersData =
            new SingleLiveEvent<>();


    public IntimationNumberViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Body for the claim tracking flow: the input carries only a query type and the device id. A
     * JSONException is printed and the object built so far is returned.
     */
    private JSONObject buildUploadFieldsByDeviceRequest(String deviceId){
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, "claimUploadFields");

            JSONObject input = new JSONObject();
            input.put("type","query");
            input.put("device_id",deviceId);

            jsonObject.put("input", input);
        }catch (JSONException je){
            je.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * otherSearchId is sent as policyNumber, so the input holds inwardNo, policyNumber, custId and
     * device_id. JSON errors are printed and the partial object is returned.
     */
    private JSONObject buildUploadFieldsRequest(String intimationNum,String customerId,String
            otherSearchId,String deviceId){
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, "claimUploadFields");

            JSONObject input = new JSONObject();
            input.put("inwardNo",intimationNum);
            input.put("policyNumber",otherSearchId);
            input.put("custId",customerId);
            input.put("device_id",deviceId);

            jsonObject.put("input", input);
        }catch (JSONException je){
            je.printStackTrace();
        }

        return jsonObject;
    }


    /**
     * Unlike the two upload field builders, this one lets JSONException escape, so the catch in
     * getIntimationNumberList handles it.
     */
    private JSONObject buildIntimationNumbersRequest(String policyNumber,String customerId,String
            deviceId) throws JSONException{
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        jsonObject.put(Constants.ACTION, "claimIntimationNumbers");

        JSONObject input = new JSONObject();
        input.put("policyNumber",policyNumber);
        input.put("custId",customerId);
        input.put("device_id",deviceId);

        jsonObject.put("input", input);

        return jsonObject;

    }


    public void getIntimationNumberList(Activity activity,String policyNumber,String customerId,String deviceId){
       // Loading is turned on first, so each path out must turn it off: either the catch here, or
       // onResponse and onVolleyError.
       setLoadingStatus(true);
       try{
           NetworkUtils.getData(
                   activity,
                   "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                   buildIntimationNumbersRequest(policyNumber,customerId,deviceId),
                   IntimationNumberListResponse.class,
                   this,
                   1998);
       }catch (Exception e){
           // Any exception thrown while building or sending becomes the generic error text rather
           // than a posted exception, so the fragment's no-connection dialog is not opened from
           // here.
           setLoadingStatus(false);
           setError(getApplication().getString(R.string.something_went_wrong));
       }
    }


    public LiveData<DocumentsDTO> getNavigateToUploadScreen(){
        return navigateToUploadScreenData;
    }


    public LiveData<List<IntimationNumberListResponse.InwardNo>> getOnIntimationNumLiveData(){
        return intimationNumbersData;
    }


    public void getUploadFieldList(Activity activity,String intimationNum,String customerId,String
            otherSearchId,String deviceId){
        // Normal flow request; the reply comes back under 3998 and, on success, drives navigation.
        setLoadingStatus(true);
        try{
            NetworkUtils.getData(
                    activity,
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildUploadFieldsRequest(intimationNum,customerId,otherSearchId,deviceId),
                    DocumentsDTO.class,
                    this,
                    3998);
        }catch (Exception e){
            // On failure here loading ends and an exception is posted.
            setLoadingStatus(false);
            setException(e);
        }
    }


    @Override
    public void onResponse(Response response, int requestCode) {
        // Loading is turned off for every request code before routing, including codes that
        // neither case handles.
        setLoadingStatus(false);

        switch (requestCode){
            // intimation number list
            case 1998:{
                IntimationNumberListResponse  res = (IntimationNumberListResponse) response;
                // A status equal to Constants.SUCCESS_CODE posts the inward numbers, even an empty
                // list, which the fragment shows as the empty card.
                if(res.getStatus().equals(Constants.SUCCESS_CODE)){
                    intimationNumbersData.setValue(res.getInwardNos());
                }else{
                    setError(getApplication().getString(R.string.something_went_wrong));
                }
                break;
            }

            // upload fields
            case 3998:{
                DocumentsDTO documentsDTO = (DocumentsDTO) response;
                // String.valueOf lets the status be compared whatever its type, and the match
                // ignores case, unlike the check for the intimation number list.
                if(String.valueOf(documentsDTO.getStatus()).equalsIgnoreCase(Constants.SUCCESS_CODE)){
                    navigateToUploadScreenData.setValue(documentsDTO);
                }else{
                    setError(getApplication().getString(R.string.something_went_wrong));
                }
                break;
            }
        }
    }

    @Override
    public void onVolleyError(VolleyError volleyError, int requestCode) {
        // Every network error, for any request code, is posted unchanged; the fragment reacts only
        // to NoConnectionError.
        setLoadingStatus(false);
        setException(volleyError);
    }

    /**
     * Claim tracking overload; it shares request code 3998, so onResponse handles its reply like
     * the normal flow's.
     */
    public void getUploadFieldList(Activity activity,String deviceId){
        setLoadingStatus(true);
        try{
            NetworkUtils.getData(
                    activity,
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildUploadFieldsByDeviceRequest(deviceId),
                    DocumentsDTO.class,
                    this,
                    3998);
        }catch (Exception e){
            setLoadingStatus(false);
            setException(e);
        }
    }

}
