/*
 * Shows EMI plans grouped by bank: a spinner lists bank names, and a list below shows the plans of
 * the chosen bank. A span in the terms line opens a terms dialog. The bank-to-plans map and the
 * terms texts arrive as Gson strings in the arguments and are decoded in init. initView, posted
 * after init, flattens the map into parallel name and plan lists whose indexes match spinner
 * positions. Next and the transparent backdrop, as well as onDetach, report true to the static
 * listener when it is set.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithBoolean;
import com.valnodor.healthinsurance.controller.utils.interfaces.TextViewSpanClickableListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.EmiDetailsModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.EMIOptionsListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.TnCAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelEMIOptionsFragment extends BaseFragment implements ResponseListenerWithDiff, AdapterView.OnItemSelectedListener, OnGenericRvItemClickListener, TextViewSpanClickableListener {
    @BindView(R.id.tvTerms)
    protected TextView tvTerms;

    @BindView(R.id.rvEMIList)
    RecyclerView rvEMIList;

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    @BindView(R.id.navBackBtn)
    ImageView navBackBtn;

    @BindView(R.id.spinnerBankName)
    protected Spinner spinnerBankName;

    @BindView(R.id.transparentView)
    View transparentView;


    /**
     * Filled in the same loop as emiListsByBank, so index i of both lists refers to the same bank;
     * spinner positions index into both.
     */
    private List<String> bankNames;
    List<ArrayList<EmiDetailsModel>> emiListsByBank;
    private EMIOptionsListAdapter emiOptionsAdapter;
    private Dialog tncDialog;

    /**
     * Static, so the most recent newInstance call replaces the listener for every instance. It is
     * cleared in onDetach, and may be null when onDetach or a button tap uses it.
     */
    private static OnGenericRvItemClickListenerWithBoolean listener;


    /**
     * Decoded from "travel_ped_model" in init. Its iteration order sets the order of banks in the
     * spinner.
     */
    private Map<String, List<EmiDetailsModel>> emiDetailsByBank;
    private List<String> tncTexts;
    private LocalStorage localStorage;

    /**
     * Depends on localStorage and emiDetailsByBank, which init sets before it posts this method.
     */
    private void initView() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tvToolbarTitle.setText(getString(R.string.emi_options));
        HashMap<String,String> map =   getBaseStateContextData("EMI Selection Payment Gateway Page", "explore","EMI Selection Payment Gateway Page","EMI Selection Payment Gateway Page","Final Plan Selection Page with buy now click");
        // Turns the stored destination code into a plan name for analytics: "1" gives Explore Asia
        // and "6" gives Explore WW-excl. US/Canada. A null code or any other code leaves plan out
        // of the map.
        if(localStorage.getTravellingTo()!=null){
            if(localStorage.getTravellingTo().equals("1")){
                map.put("plan","Explore Asia");
            }else if(localStorage.getTravellingTo().equals("2")){
                map.put("plan","Explore Africa");
            }else if(localStorage.getTravellingTo().equals("3")){
                map.put("plan","Explore Europe");
            }else if(localStorage.getTravellingTo().equals("4")){
                map.put("plan","Explore Canada");
            }else if(localStorage.getTravellingTo().equals("5")){
                map.put("plan","Explore Worldwide");
            }else if(localStorage.getTravellingTo().equals("6")){
                map.put("plan","Explore WW-excl. US/Canada");
            }

        }

        map.put("premium",localStorage.getTravelPremium());
        map.put("insuranceName","explore");
        map.put("insuranceType","Travel");


        MobileCore.trackState("EMI Selection Payment Gateway Page",map);

        // Characters 23 to 41 of the terms text become the clickable span. The last argument, 1,
        // is the value onTextViewSpanClick tests before opening the dialog.
        setTextViewSpan(tvTerms, getString(R.string.emi_terms_text), 23, 41, this, false, true, true, R.color.buy_new_journey_black, 1);
        bankNames = new ArrayList<>();
        emiListsByBank = new ArrayList<>();


        // With the back arrow hidden, the user leaves through Next or the transparent backdrop.
        navBackBtn.setVisibility(View.GONE);


        for (Map.Entry<String, List<EmiDetailsModel>> entry : emiDetailsByBank.entrySet()) {
            bankNames.add(entry.getKey());
            // The cast holds for lists that Gson decoded, because Gson builds a List as an
            // ArrayList.
            emiListsByBank.add((ArrayList<EmiDetailsModel>) entry.getValue());
        }



        // The list starts with the first bank's plans, so the map must hold at least one bank or
        // get(0) throws.
        emiOptionsAdapter = new EMIOptionsListAdapter(emiListsByBank.get(0), this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvEMIList.setNestedScrollingEnabled(false);
        rvEMIList.setLayoutManager(linearLayoutManager);
        rvEMIList.setAdapter(emiOptionsAdapter);

        spinnerBankName.setOnItemSelectedListener(this);
        ArrayAdapter<String> bankAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, bankNames);
        bankAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBankName.setAdapter(bankAdapter);
        // Replaces the listener set just above. Each spinner selection, including the initial one,
        // hands the plans at the same position to the adapter.
        spinnerBankName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                emiOptionsAdapter.update(emiListsByBank.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
    }

    public TravelEMIOptionsFragment() {
    }

    /**
     * The listener goes into the static field immediately, before the fragment is attached. The
     * map and the terms are stored as JSON under "travel_ped_model" and "emi_tnc".
     */
    public static TravelEMIOptionsFragment newInstance(List<String> tncTexts, Map<String, List<EmiDetailsModel>> map, OnGenericRvItemClickListenerWithBoolean mlistener) {
        Bundle bundle = new Bundle();
        bundle.putString("travel_ped_model", new Gson().toJson(map));
        bundle.putString("emi_tnc", new Gson().toJson(tncTexts));
        listener = mlistener;
        TravelEMIOptionsFragment fragment = new TravelEMIOptionsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init(@Nullable Bundle bundle, View frgView) {
        // Without arguments, emiDetailsByBank and tncTexts stay null, and the posted initView then
        // reaches the null map.
        localStorage = LocalStorage.getInstance(getContext());
        if (getArguments() != null) {
            emiDetailsByBank = new Gson().fromJson(getArguments().getString("travel_ped_model"), new TypeToken<Map<String, List<EmiDetailsModel>>>() {
            }.getType());
            tncTexts = new Gson().fromJson(getArguments().getString("emi_tnc"), new TypeToken<List<String>>() {
            }.getType());
        }
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_travel_emi_options;
    }


    @Override
    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parentView) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (tncDialog != null) {
            tncDialog.dismiss();
        }
        if (listener != null) {
            listener.onRvItemClick(true);
        }
        listener = null;

    }

    @Override
    public void onTextViewSpanClick(int position) {
        if (position == 1) {
            if (tncDialog != null) {
                tncDialog.dismiss();
            }
            tncDialog = new Dialog(getActivity());
            tncDialog.setContentView(R.layout.travel_dialog_tnc_common);
            Window window = tncDialog.getWindow();
            window.setGravity(Gravity.CENTER_HORIZONTAL);
            tncDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            RecyclerView rvTnCText = (RecyclerView) tncDialog.findViewById(R.id.rvTnCText);
            TextView tvTitle = (TextView) tncDialog.findViewById(R.id.tvInnerTitle1);
            TextView tvTitle2 = (TextView) tncDialog.findViewById(R.id.tvInnerTitle2);
            TextView tvText = (TextView) tncDialog.findViewById(R.id.tvInnerText1);
            ImageView ivClose = (ImageView) tncDialog.findViewById(R.id.ivClose);
            ImageView ivLogo = (ImageView) tncDialog.findViewById(R.id.ivLogo);
            LinearLayout llTnCTitle = (LinearLayout) tncDialog.findViewById(R.id.llTnCTitle);


            TnCAdapter tnCAdapter = new TnCAdapter(tncTexts, this);
            rvTnCText.setLayoutManager(new LinearLayoutManager(getContext()));
            rvTnCText.setAdapter(tnCAdapter);
            ivLogo.setVisibility(View.GONE);
            llTnCTitle.setVisibility(View.GONE);
            tvTitle2.setTextColor(getResources().getColor(R.color.dialog_tnc_blue));
            tvTitle2.setText("Terms and conditions");


            tncDialog.setCancelable(true);
            tncDialog.show();

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss closes this dialog, and each span click builds a new dialog.
                    tncDialog.dismiss();
                }
            });
        }
    }

    @OnClick({R.id.btnNext, R.id.navBackBtn, R.id.transparentView})
    public void onViewClicked(View view) {
        // Next and the backdrop pop back and then report true to the listener when it is set; the
        // back button only pops back.
        switch (view.getId()) {
            case R.id.btnNext:
                requireActivity().onBackPressed();
                if (listener != null) {
                    listener.onRvItemClick(true);
                }
                break;

            case R.id.navBackBtn:
                requireActivity().onBackPressed();
                break;
            case R.id.transparentView:
                requireActivity().onBackPressed();
                if (listener != null) {
                    listener.onRvItemClick(true);
                }
                break;

        }
    }

    @Override
    public void onVolleyError(VolleyError error, int request) {
        super.onVolleyError(error, request);
        hideLoader();
    }



    @Override
    public void onRvItemClick(View view) {

    }
}
