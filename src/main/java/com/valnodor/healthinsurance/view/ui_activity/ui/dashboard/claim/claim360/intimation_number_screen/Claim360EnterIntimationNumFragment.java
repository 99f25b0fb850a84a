/*
 * Lets the user reach claim document upload in one of two flows chosen by the from_where argument:
 * by picking an intimation number from a loaded list, or directly from values passed in. onCreate
 * reads the arguments for that flow, and init builds the list, attaches LiveData observers, then
 * asks the view model for either the intimation numbers or the upload fields. Picking a row stores
 * its number and requests the upload fields; a successful reply adjusts the DocumentsDTO for the
 * flow and opens DocumentUploadFragment. pendingRequestCode remembers the last request so
 * retryConnection can send it again.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.intimation_number_screen;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.google.android.material.card.MaterialCardView;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.listener.IntimationNumberSelectListener;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.intimationnumber.IntimationNumberListResponse;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.document_upoload.DocumentUploadFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.intimation_number_screen.adapter.IntimationNumberListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Both interfaces are implemented so this fragment can itself be handed to the adapter and to
 * openNoConnectionDialog as their listener.
 */
public class Claim360EnterIntimationNumFragment extends BaseFragment implements NoInternetListener,
        IntimationNumberSelectListener {
    public static final String TAG = "Claim360EnterIntimation";
    private IntimationNumberViewModel viewModel;

    /**
     * Argument key shared by both factories; in the claim tracking flow it carries the description
     * passed to newInstanceForClaimTracking, which is then used as customerId.
     */
    public static final String CUSTOMER_ID = "customer_id";

    private String customerId;
    private String intimationNumber;
    private String policyNumber;
    private String occurrenceNumber;
    private String claimNumber;
    private String fromWhere;
    private IntimationNumberListAdapter intimationNumberAdapter;

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    @BindView(R.id.rv_intimation_list)
    protected RecyclerView mRvIntimationNumberList;

    @BindView(R.id.tv_no_intimation_found)
    protected TextView mTvNoIntimationFoundText;

    @BindView(R.id.card_empty_data)
    protected MaterialCardView cardEmptyData;


    /**
     * The two accepted from_where values; with any other value onCreate reads no further arguments
     * and init sends no request.
     */
    public static final String NORMAL_FLOW = "normal_flow";
    public static final String CLAIM_TRACKING = "claim_tracking";


    /**
     * Backing list shared with the adapter; results are copied into it in place so the adapter
     * keeps pointing at the same list.
     */
    private List<IntimationNumberListResponse.InwardNo> intimationNumbers;
    // 1236: intimation number request, 1356: upload fields request
    private int pendingRequestCode = -1;

    public Claim360EnterIntimationNumFragment() {
        // Required empty public constructor
    }

    private void observeViewModel(){
        viewModel.getIsItLoading().observe(this, isLoading -> {
            // The isLoaderShowing check keeps a second loader from being stacked on one already
            // shown.
            if(isLoading && !isLoaderShowing()){
                showLoader();
            }else if(isLoaderShowing()){
                hideLoader();
            }
        });

        viewModel.getOnShowToast().observe(this, message ->{
            customToast(message,true);
        });


        viewModel.getOnError().observe(this, error ->{
            customToast(error,true);
        });


        viewModel.getNavigateToUploadScreen().observe(this, documentsDTO -> {
            if(documentsDTO != null){
                if(FlowTypeChecker.isClaimTrackingFlow(fromWhere)){
                    // In claim tracking the DTO's policy number is replaced by the claim and
                    // occurrence numbers joined with a fixed separator, e.g. claim CL5 and
                    // occurrence 2 give CL5_$_^^2, and its customer id by the one from the
                    // arguments.
                    String policyNumAndOccurrenceNum = claimNumber + "_$_^^" + occurrenceNumber;
                    documentsDTO.setPolicyNumber(policyNumAndOccurrenceNum);
                    documentsDTO.setCustomerId(customerId);
                }else{
                    // In the normal flow the chosen intimation number is appended to the customer
                    // id the server returned, e.g. C1 and IN9 give C1_IN9.
                    documentsDTO.setCustomerId(documentsDTO.getCustomerId()+"_"+intimationNumber);

                }

                addOrReplaceFragment(DocumentUploadFragment.newInstance(documentsDTO, intimationNumber,fromWhere),
                        "DocumentUploadFragment");
            }
        });


        viewModel.getOnException().observe(this, exception -> {
            // Only a lost connection opens the dialog, with this fragment as its listener; other
            // exceptions posted by the view model are not shown by this observer.
            if (exception instanceof NoConnectionError) {
                openNoConnectionDialog(this);
            }
        });

        viewModel.getOnIntimationNumLiveData().observe(this, inwardNos -> {
            intimationNumbers.clear();
            intimationNumbers.addAll(inwardNos);
            // The adapter is notified for every result, including an empty one, so rows from an
            // earlier load are removed.
            if(intimationNumbers.size() == 0){
                cardEmptyData.setVisibility(View.VISIBLE);
                intimationNumberAdapter.notifyDataSetChanged();
            }else{
                cardEmptyData.setVisibility(View.GONE);
                intimationNumberAdapter.notifyDataSetChanged();
            }
        });

    }


    private void requestIntimationNumbers() {
        // The code is set before the call so a retry after a lost connection repeats this request;
        // the policy number is read from local storage on each call.
        pendingRequestCode = 1236;
        viewModel.getIntimationNumberList(getActivity(),LocalStorage.getInstance(getContext()).getPolicyNumber(),
                customerId,Utils.getDeviceId(getContext()));
    }

    private void requestUploadFields() {
        // The code is set before the policy number check, so a retry runs the check again. The
        // normal flow sends the intimation number, customer id and policy number, claim tracking
        // sends only the device id, and any other flow sends nothing.
        pendingRequestCode = 1356;
        policyNumber = LocalStorage.getInstance(getContext()).getPolicyNumber();
        if(TextUtils.isEmpty(policyNumber)){
            Toast.makeText(getContext(),"No policy number found",Toast.LENGTH_SHORT).show();
            return;
        }

        if(FlowTypeChecker.isNormalFlow(fromWhere)){
            viewModel.getUploadFieldList(getActivity(),intimationNumber,customerId,policyNumber,Utils.getDeviceId(getContext()));
        }else if(FlowTypeChecker.isClaimTrackingFlow(fromWhere)){
            viewModel.getUploadFieldList(getActivity(),Utils.getDeviceId(getContext()));
        }
    }

    private boolean hasText(String string){
        return !TextUtils.isEmpty(string);
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @param customerId Customer ID.
     * @return A new instance of fragment Claim360EnterIntimationNumFragment.
     */
    public static Claim360EnterIntimationNumFragment newInstance(@NonNull String customerId, @Nullable String intimationNumber,String fromWhere) {
        // intimationNumber may be null, in which case init loads the list for the user to pick
        // from. The argument keys here must match those read in onCreate.
        Claim360EnterIntimationNumFragment fragment = new Claim360EnterIntimationNumFragment();
        Bundle args = new Bundle();
        args.putString(CUSTOMER_ID, customerId);
        args.putString("intimation_num",intimationNumber);
        args.putString("from_where",fromWhere);
        fragment.setArguments(args);
        return fragment;
    }

    public static Claim360EnterIntimationNumFragment newInstanceForClaimTracking(String motherPolicyNumber,String occurrenceNumber,
                                                                                 String descriptionToDisplay, String fromWhere) {
        // The claim number argument holds motherPolicyNumber and CUSTOMER_ID holds
        // descriptionToDisplay; onCreate reads these back only when fromWhere equals
        // CLAIM_TRACKING.
        Claim360EnterIntimationNumFragment fragment = new Claim360EnterIntimationNumFragment();
        Bundle args = new Bundle();
        args.putString("occurence_number", occurrenceNumber);
        args.putString("claim_number", motherPolicyNumber);
        args.putString(CUSTOMER_ID, descriptionToDisplay);
        args.putString("from_where",fromWhere);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.navBackBtn})
    public void backBtnPressed(){
        getActivity().onBackPressed();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_claim360_enter_intimation_num;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View rootView) {
        // A screen state is recorded with MobileCore each time init runs.
        MobileCore.trackState("rhi:instaclaim:upload documents",
                getBaseStateContextData("rhi:instaclaim:upload documents",
                        "instaclaim", "rhi:instaclaim:upload documents", "rhi:instaclaim:upload documents",
                        "rhi:instaclaim:select documents"));
        tvToolbarTitle.setText(getString(R.string.upload_document));

        //Clear claim data from local storage
        LocalStorage.getInstance(getContext()).setClaimCategory(null);
        LocalStorage.getInstance(getContext()).setClaimAmount(null);
        LocalStorage.getInstance(getContext()).setClaimType(null);


        // The list must exist before the adapter, which is given this same instance, and both must
        // exist before observeViewModel, whose list observer writes to them.
        intimationNumbers = new ArrayList<>();
        intimationNumberAdapter = new IntimationNumberListAdapter(intimationNumbers,customerId,getContext(),this,this);
        mRvIntimationNumberList.setHasFixedSize(true);
        mRvIntimationNumberList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvIntimationNumberList.setAdapter(intimationNumberAdapter);


        observeViewModel();


        // Claim tracking always asks for upload fields directly; the normal flow skips the list
        // when an intimation number was passed in.
        if(FlowTypeChecker.isClaimTrackingFlow(fromWhere)){
            requestUploadFields();
        }else if(FlowTypeChecker.isNormalFlow(fromWhere)) {
            if(hasText(intimationNumber)){
                requestUploadFields();
            }else{
                requestIntimationNumbers();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so it and its LiveData outlive configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(IntimationNumberViewModel.class);

       // Fields stay null when there are no arguments or when fromWhere matches neither flow.
       if(getArguments() != null){
           fromWhere = getArguments().getString("from_where");
           if(NORMAL_FLOW.equals(fromWhere)){
               customerId = getArguments().getString(CUSTOMER_ID);
               intimationNumber = getArguments().getString("intimation_num");

           }else if(CLAIM_TRACKING.equals(fromWhere)){
               occurrenceNumber = getArguments().getString("occurence_number");
               claimNumber = getArguments().getString("claim_number");
               customerId = getArguments().getString(CUSTOMER_ID);
           }
       }

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    protected void onIntimationNumSelected(){
        // An empty inward number from the list is refused with a message instead of being sent.
        if(hasText(intimationNumber)){
            requestUploadFields();
        }else{
            Toast.makeText(getContext(),getString(R.string.invalid_intimation_number),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSelected(int position) {
        // position indexes the shared list; the stored number is later read by requestUploadFields
        // and by the navigation observer.
        intimationNumber = intimationNumbers.get(position).getInwardNo();
        onIntimationNumSelected();
    }

    public void refreshUploadDate(){
        // Does nothing before init has created the adapter; otherwise it reloads the adapter's
        // upload history and redraws every row.
        if(intimationNumberAdapter != null){
            intimationNumberAdapter.refreshUploadHistoryMap();
            intimationNumberAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void retryConnection() {

        // With -1, meaning nothing has been requested yet, no request is resent.
        switch (pendingRequestCode){
            case 1236:{
                requestIntimationNumbers();
                break;
            }
            case 1356:{
                requestUploadFields();
                break;
            }
        }

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction();
    }


    private static class FlowTypeChecker{
        /**
         * Comparisons are exact and case-sensitive, with fromWhere as the receiver of equals, so
         * callers must pass a non-null value.
         */
        static boolean isNormalFlow(String fromWhere){
            return fromWhere.equals(NORMAL_FLOW);
        }

        static boolean isClaimTrackingFlow(String fromWhere){
            return fromWhere.equals(CLAIM_TRACKING);
        }
    }

}
