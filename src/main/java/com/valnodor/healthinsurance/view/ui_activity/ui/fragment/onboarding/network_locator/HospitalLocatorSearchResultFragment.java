/*
 * Shows a list of hospital or branch search results passed in as arguments, chosen by the tag
 * string: "hl" selects hospitals and any other non-null tag selects branches. newInstance writes
 * both lists and the tag into a Bundle, and onCreate parses them back into fields. init, the
 * BaseFragment override, sets the toolbar title and defers building the RecyclerView. The adapters
 * get this fragment as item, maps and toll-free callback, so row actions come back to
 * onLocationClick and onCall. onCall(String, String) opens a dialog where the number can be edited
 * before it goes to BaseFragment.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.GoogleMapsInterface;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.TollFreeListener;
import com.valnodor.healthinsurance.model.helper.app_model.branch_locator.BranchData;
import com.valnodor.healthinsurance.model.helper.app_model.hospital_locator.HospitalData;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.BranchSearchItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.HLSearchItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HospitalLocatorSearchResultFragment extends BaseFragment implements OnGenericRvItemClickListener,
        GoogleMapsInterface, TollFreeListener {

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.fcsr_search_result_rv)
    protected RecyclerView rvSearchResult;

    /**
     * Filled only in onCreate from the arguments; tag decides which of the two lists is shown.
     */
    private List<HospitalData> hospitalData;
    private List<BranchData> branchData;
    private TollFreeListener tollFreeListener;
    /**
     * Starts empty, but onCreate replaces it with the argument value, which may be null; with
     * null, no adapter and no toolbar title are set.
     */
    private String tag="";

    private void setupRecyclerView() {
        // The same instance is also passed below as the item and maps listener, so rows call back
        // into this fragment for every action.
        tollFreeListener = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSearchResult.setLayoutManager(layoutManager);
        if(tag != null) {
            // Only the exact string "hl" picks the hospital adapter; for example, "bl" or "" falls
            // to the branch adapter with branchData.
            if (tag.equals("hl")) {
                HLSearchItemAdapter adapter = new HLSearchItemAdapter(hospitalData, this, this, tollFreeListener,tag,getContext());
                rvSearchResult.setAdapter(adapter);
            }else{
                rvSearchResult.setAdapter(new BranchSearchItemAdapter(branchData, this, this, tollFreeListener,tag));
            }

        }
    }

    private void initView(){
        setupRecyclerView();
    }

    public static HospitalLocatorSearchResultFragment newInstance(String tag, List<HospitalData> searchResultList,
                                                                  List<BranchData> branchSearchResultList) {
        Bundle bundle = new Bundle();
        // Lists travel as JSON strings; onCreate reverses this with a TypeToken for the concrete
        // ArrayList type.
        bundle.putString("search_list", new Gson().toJson(searchResultList));
        bundle.putString("tag",tag);
        bundle.putString("branch_search_list", new Gson().toJson(branchSearchResultList));
        HospitalLocatorSearchResultFragment fragment = new HospitalLocatorSearchResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_common_search_result;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Reports the screen to Adobe MobileCore analytics, using a context map from the inherited
        // getBaseStateContextData.
        MobileCore.trackState("rhi:Branch Locator:Search Result", getBaseStateContextData(
                "rhi:Branch Locator:Search Result",
                "home",
                "rhi:Branch Locator:Search Result",
                "rhi:Branch Locator:Search Result",
                "rhi:Branch Locator"));
        // Handler() uses the calling thread's looper, so initView runs on a later loop pass, after
        // init has returned and the title below is set.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
        if (tag != null) {
            if (tag.equals("hl")) {
                tvToolbarTitle.setText(getString(R.string.hospital_locator));
            }else{
                tvToolbarTitle.setText(getString(R.string.branch_locator));
            }
        }
    }

    @Override
    public void onCall(final String phoneNumber, String hospitalName) {
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        LayoutInflater inflater = getLayoutInflater();
        View myView = inflater.inflate(R.layout.dialog_hl_call, null);
        dialogBuilder.setView(myView);
        dialogBuilder.setCancelable(true);

        // The tapped number is prefilled but editable; rlCall reads the field again, so the edited
        // text is what gets passed on.
        AppCompatEditText etMobile = (AppCompatEditText) myView.findViewById(R.id.etMobile);
        etMobile.setText(phoneNumber);

        TextView tvHospitalTitle = (TextView) myView.findViewById(R.id.tvHospitalTitle);
        tvHospitalTitle.setText(hospitalName);

        ImageView ivCancel = (ImageView) myView.findViewById(R.id.iv_cancel);
        RelativeLayout rlCall = (RelativeLayout) myView.findViewById(R.id.rl_call);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // opdWalletDialog is an inherited field that is assigned only after these
                // listeners are attached, hence the null check.
                if (opdWalletDialog != null) {
                    opdWalletDialog.cancel();
                }
            }
        });

        rlCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The checks run in order: empty text first, then fewer than 6 characters;
                        // for example, "12345" shows the invalid-number toast and "123456" goes
                        // through.
                        if (TextUtils.isEmpty(etMobile.getText().toString())) {
                            customToast(getString(R.string.plz_enter_mobile), false);
                            etMobile.requestFocus();
                        } else if (etMobile.getText().toString().length() < 6) {
                            customToast(getString(R.string.plz_enter_valid_mobile), false);
                            etMobile.requestFocus();
                        } else {
                            // Calls the one-argument overload, which hands the number to
                            // BaseFragment.
                            onCall(etMobile.getText().toString());
                        }
                    }
                }
        );

        opdWalletDialog = dialogBuilder.create();
        // getWindow() is available once create() has run, so the background can be set before
        // show().
        opdWalletDialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        opdWalletDialog.setCancelable(true);
        opdWalletDialog.show();
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed(){
        getActivity().onBackPressed();
    }

    /**
     * Reads the lists and the tag from the arguments, which stay in place so a recreated fragment
     * shows the same results.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            // The TypeToken keeps the generic ArrayList<HospitalData> type, which a plain class
            // literal cannot carry because of erasure.
            hospitalData = new Gson().fromJson(getArguments().getString("search_list"),
                    new TypeToken<ArrayList<HospitalData>>(){}.getType());
            branchData = new Gson().fromJson(getArguments().getString("branch_search_list"),
                    new TypeToken<ArrayList<BranchData>>(){}.getType());
            tag = getArguments().getString("tag");
        }
    }

    /**
     * Empty: a location click carrying only coordinates does nothing here; only the overload with
     * a hospital name opens maps.
     */
    @Override
    public void onLocationClick(String latitude, String longitude) {
    }

    @Override
    public void onLocationClick(String latitude, String longitude, String hospitalName) {
        openGoogleMaps(latitude,longitude,hospitalName,false);
    }

    @Override
    public void onRvItemClick(View view) {
    }

    @Override
    public void onCall(String mobileNumber) {
        super.onCall(mobileNumber);
    }
}
