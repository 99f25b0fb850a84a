/*
 * Lets a user change the sum insured, add-ons and tenure of a policy being renewed, asks the
 * server for a recalculated premium after each change, and passes the chosen options on to the
 * view/edit policy details screen. The policy arrives as JSON in the fragment arguments and is
 * parsed in onCreate. init records an analytics state and posts initView, which picks the premium
 * mode from the product name, builds the three horizontal lists and then clears the initialized
 * flag. Adapter callbacks update the shared selection fields and call onNext with pendingNext set,
 * so the reply only refreshes the shown premium. A tap on the next button calls onNext with
 * pendingNext normally false, so a successful reply opens the next screen; buildPremiumRequest and
 * onResponse both read the same selection fields.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithTag;
import com.valnodor.healthinsurance.controller.utils.interfaces.RenewalModifyListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.CarePremiumDetails;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.PremiumDetailsModel;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.RenewalsSelectedDetails;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.AddonsList;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.NextSumInsuredDetail;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.PolicyDetails;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.TenureDetail;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.CustomCardViewWith2TextViewsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click and selection listener for its own three adapters and as the network callback
 * for the premium request, so all selection state lives in this fragment's fields.
 */
public class RenewalModifyFragment extends RenewalBaseFragment implements OnGenericRvItemClickListenerWithTag, RenewalModifyListener, ResponseListener, ListenerWithData {

    @BindView(R.id.tv_total_premium) protected TextView tvTotalPremium;
    @BindView(R.id.tv_tenure_title) protected TextView tvTenureTitle;
    @BindView(R.id.tv_addon_title) protected TextView tvAddonTitle;
    @BindView(R.id.rv_sum_insured) protected RecyclerView rvSumInsured;
    @BindView(R.id.rl_sum_insured_left_right_arrows) protected RelativeLayout rlSumInsuredLeftRightArrows;
    @BindView(R.id.ll_increase_sum_insured) protected LinearLayout llIncreaseSumInsured;
    @BindView(R.id.rv_add_ons) protected RecyclerView rvAddons;
    @BindView(R.id.rl_addons_left_right_arrows) protected RelativeLayout rlAddOnsLeftRightArrows;
    @BindView(R.id.ll_addons) protected LinearLayout llAddons;
    @BindView(R.id.ll_tenure) protected LinearLayout llTenure;
    @BindView(R.id.rv_tenure) protected RecyclerView rvTenure;
    @BindView(R.id.view_gradient) protected View viewGradient;
    @BindView(R.id.fmpl_custom_curve) protected RelativeLayout rlCustomCurve;
    @BindView(R.id.tvToolbarTitle) protected TextView tvToolbarTitle;

    /**
     * Parsed from the arguments in onCreate and written back to saved state, because onCreate
     * removes it from the arguments after reading it.
     */
    private PolicyDetails policyDetails;

    /**
     * Becomes true only when both the sum insured and add-on sections are hidden. Because it is
     * set after those adapters are built, only the tenure adapter can receive true.
     */
    private boolean curveAdjusted = false;
    /**
     * Set from the cover type in initView. It decides whether the individual or the family floater
     * sum insured codes are used in the request and in the reply handling.
     */
    private boolean isIndividual = false;

    /**
     * Stays null until a user selection arrives after initialization, because selectedSumInsured
     * ignores calls made while initialized is still true.
     */
    private NextSumInsuredDetail selectedSumInsuredDetail;
    /**
     * Set by every sum insured selection and cleared in the care_v2 branch of onResponse once the
     * add-on amounts have been refreshed.
     */
    private boolean sumInsuredChanged = false;
    /**
     * Product flags set by the switch in initView. Any of the three makes a sum insured selection
     * trigger a premium request at once.
     */
    private boolean isCareV2 = false;
    private boolean isCareV1OrGroup = false;
    private boolean isPosCare = false;

    /**
     * Unlike the sum insured, this is recorded even during initialization, so the policy's current
     * tenure is selected from the start.
     */
    private TenureDetail selectedTenure;
    /**
     * Add-ons whose abbreviations are joined into the request. It is seeded in setupAddons with
     * the add-ons the policy already has selected.
     */
    private ArrayList<AddonsList> selectedAddons = new ArrayList<>();
    /**
     * A second list kept only for the two special add-on abbreviations handled in selectedAddOns.
     * When selectedAddons is empty, a non-empty list here stops the request builder from resetting
     * the add-ons.
     */
    private ArrayList<AddonsList> selectedAddonsForCare = new ArrayList<>();

    private String insuredMemberName;

    /**
     * Chosen once in initView from the product name. In onResponse it selects whether the care
     * premium details are consulted.
     */
    private PremiumCalcMode calcMode;
    /**
     * Starts as the policy's current code and is replaced in buildPremiumRequest whenever a sum
     * insured change is sent. onResponse forwards it to the next screen.
     */
    private String sumInsuredCode = "";
    /**
     * True until initView finishes. It suppresses the premium requests that the adapter callbacks
     * would otherwise send while the initial selections are being marked.
     */
    private boolean initialized = true;
    /**
     * True while a request triggered by a selection change is in flight, so its reply updates the
     * premium without navigating. Every reply and every error clears it.
     */
    private boolean pendingNext = false;
    /**
     * The comma-joined abbreviations last sent to the server, reused in onResponse as the add-ons
     * of the selected details.
     */
    private String addOnsCodes;

    /**
     * One adapter per section; the string tag given to each constructor tells the shared adapter
     * class which kind of card to show.
     */
    CustomCardViewWith2TextViewsAdapter sumInsuredAdapter;
    CustomCardViewWith2TextViewsAdapter addonsAdapter;
    CustomCardViewWith2TextViewsAdapter tenureAdapter;

    
    /**
     * CALCULATE_PREMIUM_CARE_SUMINSURED is used for groupcare, care_v1, care_v2 and POS CARE.
     * Every other product name falls to CALCULATE_PREMIUM.
     */
    enum PremiumCalcMode {
        CALCULATE_PREMIUM, CALCULATE_PREMIUM_CARE_SUMINSURED
    }

    /**
     * The policy is carried as a Gson JSON string in the arguments, and the member name is carried
     * as a plain string read back in onCreate.
     */
    public static RenewalModifyFragment newInstance(PolicyDetails policyDetails, String insuredMemberName) {
        RenewalModifyFragment fragment = new RenewalModifyFragment();
        Bundle args = new Bundle();
        Gson gson = new Gson();
        args.putString(Constants.ACTION_POLICY_DETAILS, gson.toJson(policyDetails));
        args.putString("insured_member", insuredMemberName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_renewal_modify;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View rootView) {

        // Builds the analytics context for this screen, then adds the insured member counts,
        // policy number, sum insured, each add-on name under an indexed key, tenure and premium.
        HashMap hashDashBoard = getBaseStateContextData("rhi:renewal:increase sum assured","renewal","rhi:renewal:increase sum assured","rhi:renewal:increase sum assured","rhi:renewal:policy summary");

        String adult = "ADULT "+policyDetails.getInsuredAdultCount();
        String child ="CHILD "+policyDetails.getInsuredChildCount();
        hashDashBoard.put("insuredmember",adult+"  "+child);
        hashDashBoard.put("policynumber",policyDetails.getPolicyNumber().toString());
        hashDashBoard.put("membersuminsured",policyDetails.getSumInsured().toString());
        // Index for the add-on keys, so a policy with two add-ons yields memberaddons0 and
        // memberaddons1.
        int i = 0;
        if (policyDetails.getAddonsList() != null) for (AddonsList addonsList : policyDetails.getAddonsList()) {

            hashDashBoard.put("memberaddons"+i,addonsList.getName());
            i++;
        }
        hashDashBoard.put("membertenure",policyDetails.getTenure().toString());
        hashDashBoard.put("premium",policyDetails.getPremium());

        MobileCore.trackState("rhi:renewal:increase sum assured", hashDashBoard );

        // The Handler is bound to the current thread's looper, so initView runs in a later message
        // after init has returned.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    /**
     * Shows the loader before sending. The loader is hidden again in onResponse or onVolleyError.
     * Without access, only the no-internet toast is shown and no request is made.
     */
    private void fetchPremium(){
        if (Utils.hasInternetAccess(getContext())) {
            showLoader();
            try {
                // This fragment is passed as the listener, so the parsed PremiumDetailsModel
                // arrives in onResponse and failures arrive in onVolleyError.
                NetworkUtils.getData(getActivity(),
                        "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                        buildPremiumRequest(),
                        PremiumDetailsModel.class,
                        this);
            } catch (Exception e) {
                // A failure while sending is only logged, so the loader stays visible and
                // pendingNext keeps its value.
                e.printStackTrace();
            }
        } else noInternet();
    }

    /**
     * Builds the request from the current selections. Each section sends a change flag, plus the
     * new value only when that value differs from the policy; a JSONException is logged and
     * whatever was built so far is returned.
     */
    private JSONObject buildPremiumRequest(){
        JSONObject json = new JSONObject();
        try {
            json.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            json.put(Constants.ACTION, Constants.RENEWAL_MODIFY);
            JSONObject input = new JSONObject();
            input.put(Constants.POLICY_NUMBER, policyDetails.getPolicyNumber());

            // sum insured
            if (selectedSumInsuredDetail != null) {
                // The current code always comes from the policy. Only the selected code depends on
                // whether the cover is individual or family floater.
                String currentSumInsuredCode;
                String selectedSumInsuredCode;
                if (isIndividual) {
                    currentSumInsuredCode = policyDetails.getSumInsuredCode();
                    selectedSumInsuredCode = selectedSumInsuredDetail.getSumInsuredCodeIndividual();
                } else {
                    currentSumInsuredCode = policyDetails.getSumInsuredCode();
                    selectedSumInsuredCode = selectedSumInsuredDetail.getSumInsuredCodeFamilyFloater();
                }
                boolean sumInsuredCodeChanged = !currentSumInsuredCode.equals(selectedSumInsuredCode);
                // A change is sent when either the amount or the code differs. For example, an
                // equal amount with a different floater code still sends change_suminsured true.
                boolean changeSumInsured = !policyDetails.getSumInsured().equals(selectedSumInsuredDetail.getSumInsuredAmount()) || sumInsuredCodeChanged;
                if (!changeSumInsured) {
                    input.put("change_suminsured", false);
                } else {
                    input.put("change_suminsured", true);
                    if(isIndividual){
                        // The code is also stored in the field, so onResponse forwards the same
                        // code that was sent.
                        sumInsuredCode = selectedSumInsuredDetail.getSumInsuredCodeIndividual();
                        input.put("suminsured", sumInsuredCode);
                    }else{
                        sumInsuredCode = selectedSumInsuredDetail.getSumInsuredCodeFamilyFloater();
                        input.put("suminsured", sumInsuredCode);
                    }
                    input.put("suminsuredamount", selectedSumInsuredDetail.getSumInsuredAmount());
                }
            } else input.put("change_suminsured", false);

            // The group flag comes from the parsed policy in onCreate. groupProductName is sent
            // with the same value whether or not the policy is a group policy.
            if(isGroup){
                input.put("isGroup",true);
            }else{
                input.put("isGroup",false);
            }
            input.put("groupProductName","groupcare");

            // tenure
            if (selectedTenure != null) {
                // Tenure counts as changed only when it differs from the policy's tenure.
                // Reselecting the current tenure sends change_tenure false.
                if(!selectedTenure.getTenure().equals(policyDetails.getTenure())){
                    input.put("change_tenure", true);
                    input.put("tenure", selectedTenure.getTenure());
                }else input.put("change_tenure", false);
            } else input.put("change_tenure", false);

            // addons
            if (selectedAddons.size() > 0) {
                StringBuilder addOnStringBuilder = new StringBuilder();
                boolean addOnChanged = false;
                for (int i = 0; i < selectedAddons.size(); i++) {
                    // Adds a comma before every entry after the first, so abbreviations A and B
                    // give "A,B".
                    if (addOnStringBuilder.toString().length() != 0) addOnStringBuilder.append(",");
                    addOnStringBuilder.append(selectedAddons.get(i).getAddonAbbreviation());
                    // any selected add-on marks the add-ons as changed
                    addOnChanged = true;
                }
                // addOnChanged is true whenever this loop runs, so a non-empty selection always
                // sends change_addons true with the joined codes.
                addOnsCodes = addOnStringBuilder.toString();
                if (addOnChanged) {
                    input.put("change_addons", true);
                    input.put("addons", addOnsCodes);
                } else input.put("change_addons", false);
            } else {
                // With no general add-on selected, the add-ons are reset to none only if the care
                // list is also empty. Otherwise no add-on keys are sent and addOnsCodes keeps its
                // earlier value.
                if (selectedAddonsForCare.size() == 0) {
                    input.put("change_addons", false);
                    input.put("addons", "");
                    addOnsCodes = "";
                }
            }

            // device id sent here
            input.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));

            json.put(Constants.INPUT, input);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Read from the policy in onCreate. It narrows the add-ons to those already selected and the
     * tenure list to the current tenure.
     */
    private boolean isGroup = false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Gson gson = new Gson();
            String policyJson = getArguments().getString(Constants.ACTION_POLICY_DETAILS);
            // Arguments lose the policy JSON after the first read, so on recreation the copy saved
            // in onSaveInstanceState is used instead.
            if (policyJson == null && savedInstanceState != null) policyJson = savedInstanceState.getString(Constants.ACTION_POLICY_DETAILS);
            policyDetails = gson.fromJson(policyJson, new TypeToken<PolicyDetails>() {
            }.getType());
            insuredMemberName = getArguments().getString("insured_member");
            // Removing the JSON keeps the arguments small once the policy has been parsed into the
            // field.
            getArguments().remove(Constants.ACTION_POLICY_DETAILS);
            isGroup = policyDetails.getIsGroup();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the policy, including any selection flags and add-on amounts changed on it since
        // parsing, so onCreate can rebuild it.
        outState.putString(Constants.ACTION_POLICY_DETAILS, new Gson().toJson(policyDetails));
    }

    /**
     * Clears the loader and pendingNext so that the next request starts clean. Only a connection
     * error shows a toast; other errors are silent.
     */
    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();
        pendingNext = false;
        if (error instanceof NoConnectionError) customToast(getString(R.string.no_internet_connection_available), false);
    }

    @Override
    public void noInternet() {
        customToast(getString(R.string.no_internet_connection_available), true);
    }

    @Override
    public void onRvItemClick(View v, String tag) {
    }

    @Override
    public void onListen(int position) {
    }

    /**
     * Lists the add-ons a user may see: for group policies only those already selected, otherwise
     * those selected or alterable. Each selected one is pre-marked and seeded into both selection
     * lists.
     */
    private void setupAddons() {
        if (policyDetails.getAddonsList() != null && policyDetails.getAddonsList().size() > 0) {
            for (AddonsList addonsList : policyDetails.getAddonsList()) {
                if(isGroup){
                    if(addonsList.getIsSelected()) addonsList1.add(addonsList);
                }else {
                    if (addonsList.getIsSelected() || addonsList.getIsAlter())
                        addonsList1.add(addonsList);
                }
            }
            for (int i = 0; i < addonsList1.size(); i++) {
                if (addonsList1.get(i).getIsSelected()) {
                    addonsList1.get(i).setSelectedByUser(true);
                    selectedAddons.add(addonsList1.get(i));
                    selectedAddonsForCare.add(addonsList1.get(i));
                }
            }
            // Hides the whole add-on section when the filter left nothing, even though the policy
            // had add-ons.
            if (addonsList1.size() < 1) {
                llAddons.setVisibility(View.GONE);
                rvAddons.setVisibility(View.GONE);
                rlAddOnsLeftRightArrows.setVisibility(View.GONE);
            }
            // The scroll arrows are hidden when two cards or fewer fit without scrolling.
            if (addonsList1.size() <= 2)
                rlAddOnsLeftRightArrows.setVisibility(View.GONE);
            addonsAdapter = new CustomCardViewWith2TextViewsAdapter(addonsList1, null, null, "addons", this, curveAdjusted, isIndividual, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvAddons.setLayoutManager(linearLayoutManager);
            rvAddons.setAdapter(addonsAdapter);
        }
    }

    /**
     * Marks the starting sum insured: for care_v2 the first option, otherwise the option whose
     * amount equals the policy's. selectedSumInsured is called, but it returns early because
     * initialized is still true.
     */
    private void setupSumInsured() {
        if (policyDetails.getNextSumInsuredDetails().size() > 0) {
            if (!isCareV2) {
                for (int i = 0; i < policyDetails.getNextSumInsuredDetails().size(); i++) {
                    if(policyDetails.getNextSumInsuredDetails().get(i).getSumInsuredAmount().equals(policyDetails.getSumInsured())){
                        policyDetails.getNextSumInsuredDetails().get(i).setSelectedByUser(true);
                        selectedSumInsured(policyDetails.getNextSumInsuredDetails().get(i),true);
                        break;
                    }
                }
            }else {
                policyDetails.getNextSumInsuredDetails().get(0).setSelectedByUser(true);
                selectedSumInsured(policyDetails.getNextSumInsuredDetails().get(0),true);
            }
        }
        // Same two-card threshold as the add-on arrows.
        if (policyDetails.getNextSumInsuredDetails().size() <= 2)
            rlSumInsuredLeftRightArrows.setVisibility(View.GONE);
        sumInsuredAdapter = new CustomCardViewWith2TextViewsAdapter(null, policyDetails.getNextSumInsuredDetails(), null,
                "increased_sum_insured", this, curveAdjusted, isIndividual, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSumInsured.setLayoutManager(linearLayoutManager);
        rvSumInsured.setAdapter(sumInsuredAdapter);
    }


    /**
     * Marks the tenure option equal to the policy's tenure. Because selectedTenure stores its
     * argument before checking initialized, that option becomes selectedTenure.
     */
    private void setupTenure() {
        for (int i = 0; i < policyDetails.getTenureDetails().size(); i++) {
            if (policyDetails.getTenure().equals(policyDetails.getTenureDetails().get(i).getTenure())) {
                policyDetails.getTenureDetails().get(i).setSelectedByUser(true);
                selectedTenure(policyDetails.getTenureDetails().get(i));
                break;
            }
        }

        List<TenureDetail> tenureDetails = new ArrayList<>();
        tenureDetails.add(selectedTenure);

        // Group policies are shown only the current tenure, so they cannot choose another one;
        // other policies get every tenure option.
        if(isGroup){
            tenureAdapter = new CustomCardViewWith2TextViewsAdapter(null, null, tenureDetails, "tenure", this, curveAdjusted, isIndividual, this);
        }else {
            tenureAdapter = new CustomCardViewWith2TextViewsAdapter(null, null, policyDetails.getTenureDetails(),
                    "tenure", this, curveAdjusted, isIndividual, this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTenure.setLayoutManager(linearLayoutManager);
        rvTenure.setAdapter(tenureAdapter);
    }

    /**
     * Ignored during initialization. After that a deselect clears the choice, and only the three
     * care product kinds request a new premium at once; other products send the choice when next
     * is tapped.
     */
    @Override
    public void selectedSumInsured(NextSumInsuredDetail nextSumInsuredDetail, boolean isSelected) {
        if (initialized) return;
        if (isSelected) {
            selectedSumInsuredDetail = nextSumInsuredDetail;
        } else {
            selectedSumInsuredDetail = null;
        }
        sumInsuredChanged = true;
        if (isCareV2 || isCareV1OrGroup || isPosCare) {
            pendingNext = true;
            onNext();
        }
    }

    /**
     * Every tenure change after initialization requests a new premium immediately as a pending
     * request, so no navigation follows.
     */
    @Override
    public void selectedTenure(TenureDetail tenureDetail) {
        this.selectedTenure = tenureDetail;
        if (initialized) return;
        pendingNext = true;
        onNext();
    }

    /**
     * Looks through the current selections. If any of them has one of two special abbreviations,
     * the clicked add-on is toggled in both lists; if one has the clicked add-on's abbreviation,
     * it is toggled in selectedAddons only.
     */
    @Override
    public void selectedAddOns(AddonsList addonsList, boolean isSelected) {
        if(selectedAddons.size() > 0) {
            for (AddonsList list : selectedAddons) {
                if (list.getAddonAbbreviation().equalsIgnoreCase("CARESHILED1104") ||
                        list.getAddonAbbreviation().equalsIgnoreCase("CARESHILEDCF1209")) {
                    if (isSelected) {
                        selectedAddons.add(addonsList);
                        selectedAddonsForCare.add(addonsList);
                    } else {
                        selectedAddons.remove(addonsList);
                        selectedAddonsForCare.remove(addonsList);
                    }
                    onSelectionChanged();
                    return;
                }
                if (list.getAddonAbbreviation().equals(addonsList.getAddonAbbreviation())) {
                    if (isSelected) selectedAddons.add(addonsList);
                    else selectedAddons.remove(addonsList);
                    onSelectionChanged();
                    return;
                }
            }
        }
        // Reached when the list is empty or no selected entry matched, and the add-on is appended.
        selectedAddons.add(addonsList);
        onSelectionChanged();
    }

    /**
     * Shared by add-on changes; like the tenure path, it sends a pending request so the premium
     * refreshes without leaving the screen.
     */
    private void onSelectionChanged() {
        if (initialized) return;
        pendingNext = true;
        onNext();
    }

    /**
     * Runs once from init. It sets the product flags and calculation mode before the lists are
     * built, shows or hides each section, shows the policy's premium, and only then ends
     * initialization. Any exception is logged and leaves initialized true, which suppresses every
     * later selection-triggered request.
     */
    private void initView() {
        try {
            tvToolbarTitle.setText(getString(R.string.renewal_title));
            LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("RP");
            LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("MP");

            boolean shouldShowTenure = policyDetails.getTenureDetails() != null && policyDetails.getTenureDetails().size() > 0;
            boolean shouldShowSIModify = policyDetails.getNextSumInsuredDetails() != null && policyDetails.getNextSumInsuredDetails().size() > 0;

            if (policyDetails.getCoverType().equals("INDIVIDUAL")) {
                isIndividual = true;
            } else {
                isIndividual = false;
            }
            // Starts from the policy's code, so a request with no sum insured change still
            // forwards the current code.
            sumInsuredCode = policyDetails.getSumInsuredCode();

            switch (policyDetails.getProductName()){
                case "groupcare":
                case "care_v1":
                    calcMode = PremiumCalcMode.CALCULATE_PREMIUM_CARE_SUMINSURED;
                    isCareV1OrGroup = true;
                    break;
                case "care_v2":
                    calcMode = PremiumCalcMode.CALCULATE_PREMIUM_CARE_SUMINSURED;
                    isCareV2 = true;
                    break;
                case "POS CARE":
                    calcMode = PremiumCalcMode.CALCULATE_PREMIUM_CARE_SUMINSURED;
                    isPosCare = true;
                    break;
                case "secure":
                case "assure":
                case "enhance_1":
                case "enhance_2":
                case "care_freedom":
                    calcMode = PremiumCalcMode.CALCULATE_PREMIUM;
                    break;
                default:
                    calcMode = PremiumCalcMode.CALCULATE_PREMIUM;
                    break;
            }

            if (!shouldShowSIModify) {
                llIncreaseSumInsured.setVisibility(View.GONE);
                rvSumInsured.setVisibility(View.GONE);
                rlSumInsuredLeftRightArrows.setVisibility(View.GONE);
            } else {
                setupSumInsured();
            }

            boolean shouldShowAddons = policyDetails.getAddonsList() != null && policyDetails.getAddonsList().size() > 0;

            if (!shouldShowAddons) {
                llAddons.setVisibility(View.GONE);
                rvAddons.setVisibility(View.GONE);
                rlAddOnsLeftRightArrows.setVisibility(View.GONE);
            } else {
                // With the sum insured section gone, add-ons become the first section and take the
                // highlighted title colour.
                if (llIncreaseSumInsured.getVisibility() == View.GONE) {
                    tvAddonTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_text_color_rebranding));
                }
                setupAddons();
            }
            if (!shouldShowTenure) {
                llTenure.setVisibility(View.GONE);
            } else {
                // With tenure as the only section, its title is highlighted and the curved
                // background is moved to 180dp from the top.
                if (llIncreaseSumInsured.getVisibility() == View.GONE && llAddons.getVisibility() == View.GONE){
                    tvTenureTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_text_color_rebranding));
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlCustomCurve.getLayoutParams();
                    params.setMargins(0, Math.round(Utils.convertDpToPixel(180, getContext())),0,0);
                    rlCustomCurve.setLayoutParams(params);
                    curveAdjusted = true;
                }
                setupTenure();
            }
            // Shows the policy's stored premium until the first server reply replaces it.
            String totalPremiumValue = " " + Utils.convertToCurrency(Double.valueOf(policyDetails.getPremium()));
            tvTotalPremium.setText(totalPremiumValue);
            // Cleared last, so callbacks fired while the adapters were being built cannot send
            // requests.
            initialized = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @OnClick(R.id.rl_back_arrow)
    public void backBtnPressed(){
        getActivity().onBackPressed();
    }

    @OnClick(R.id.tv_next)
    public void onNext() {
        fetchPremium();
    }

    /**
     * Handles the premium reply. A success with a message shows an alert; a success without one
     * builds the selected details, updates the shown premium and navigates only for a non-pending
     * request. pendingNext is cleared and the loader hidden on every path.
     */
    @Override
    public void onResponse(Response response) {
        if (response != null) {
            PremiumDetailsModel premiumDetailsModel = (PremiumDetailsModel) response;
            if (Constants.SUCCESS_CODE.equalsIgnoreCase(premiumDetailsModel.getStatus())) {
                if(premiumDetailsModel.getMessage() != null){
                    showAlert("",premiumDetailsModel.getMessage(), this,Constants.RENEWAL_ERROR);
                }else {
                    RenewalsSelectedDetails selectedDetails = new RenewalsSelectedDetails();
                    selectedDetails.setAddOns(addOnsCodes);
                    // Falls back to the policy's tenure and sum insured amount when no selection
                    // was made. A chosen sum insured may override the amount below.
                    selectedDetails.setTenure(selectedTenure != null ? selectedTenure.getTenure() : policyDetails.getTenure());
                    selectedDetails.setSumInsuredCode(sumInsuredCode);
                    selectedDetails.setSumInsuredAmount(policyDetails.getSumInsured());
                    if (selectedSumInsuredDetail != null) {
                        selectedDetails.setSumInsuredDetail(selectedSumInsuredDetail);
                    } else {
                        // Without a user choice, looks up the option matching the forwarded code
                        // by either code type. The last match in the list wins.
                        if (sumInsuredCode != null) {
                            if (policyDetails.getNextSumInsuredDetails() != null) {
                                for (NextSumInsuredDetail detail : policyDetails.getNextSumInsuredDetails()) {
                                    if (sumInsuredCode.equalsIgnoreCase(detail.getSumInsuredCodeIndividual()) || sumInsuredCode.equalsIgnoreCase(detail.getSumInsuredCodeFamilyFloater())) {
                                        selectedDetails.setSumInsuredDetail(detail);
                                    }
                                }
                            }
                        }
                    }

                    int totalPremium;
                    switch (calcMode) {
                        case CALCULATE_PREMIUM_CARE_SUMINSURED:
                            // A care_v2 sum insured change only refreshes the add-on prices and
                            // the total on this screen. This branch never navigates, even for a
                            // tap on next.
                            if (sumInsuredChanged && isCareV2) {
                                if (premiumDetailsModel.getCarePremiumDetails() != null) {
                                    CarePremiumDetails carePremiumDetails = premiumDetailsModel.getCarePremiumDetails();
                                    HashMap<String, String> temp = carePremiumDetails.getAddons();
                                    List<AddonsList> addonsList = policyDetails.getAddonsList();
                                    addonsList1.clear();
                                    for (int i = 0; i < addonsList.size(); i++) {
                                        AddonsList addonsL = addonsList.get(i);
                                        // Copies each add-on price from the reply's map by
                                        // abbreviation. An add-on missing from the map keeps its
                                        // old amount.
                                        for (Map.Entry e : temp.entrySet()) {
                                            if (e.getKey().toString().equals(addonsL.getAddonAbbreviation())) {
                                                addonsL.setAmount(e.getValue().toString());
                                                break;
                                            }
                                        }
                                        // Refills addonsList1, the list given to the add-ons
                                        // adapter, with the same filter setupAddons uses for
                                        // non-group policies.
                                        if(addonsL.getIsSelected() || addonsL.getIsAlter()){
                                            addonsList1.add(addonsL);
                                        }
                                        addonsList.set(i, addonsL);
                                    }
                                    policyDetails.setAddonsList(addonsList);
                                    if (addonsAdapter != null) addonsAdapter.notifyDataSetChanged();
                                    sumInsuredChanged = false;
                                    String totalPremiumValue = " " + Utils.convertToCurrency(carePremiumDetails.getTotalPremium());
                                    tvTotalPremium.setText(totalPremiumValue);
                                    pendingNext = false;
                                } else {
                                    if (addonsAdapter != null) addonsAdapter.notifyDataSetChanged();
                                    sumInsuredChanged = false;
                                    String totalPremiumValue = " " + Utils.convertToCurrency(premiumDetailsModel.getPremium());
                                    tvTotalPremium.setText(totalPremiumValue);
                                    pendingNext = false;
                                }
                            } else {
                                // Prefers the care total when present and falls back to the plain
                                // premium.
                                if (premiumDetailsModel.getCarePremiumDetails() != null) {
                                    totalPremium = premiumDetailsModel.getCarePremiumDetails().getTotalPremium();
                                } else {
                                    totalPremium = premiumDetailsModel.getPremium();
                                }
                                selectedDetails.setTotalPremium(totalPremium);
                                if (policyDetails.getNextSumInsuredDetails() != null && selectedSumInsuredDetail != null) {
                                    for (NextSumInsuredDetail tempDetail : policyDetails.getNextSumInsuredDetails()) {
                                        // Matches the chosen option by individual code only for
                                        // individual cover. Otherwise it matches by floater code,
                                        // and the first match sets the forwarded amount, code and
                                        // detail.
                                        if (selectedSumInsuredDetail.getSumInsuredCodeIndividual().equals(tempDetail.getSumInsuredCodeIndividual()) && isIndividual) {
                                            selectedDetails.setSumInsuredAmount(tempDetail.getSumInsuredAmount());
                                            selectedDetails.setSumInsuredCode(tempDetail.getSumInsuredCodeIndividual());
                                            selectedDetails.setSumInsuredDetail(tempDetail);
                                            break;
                                        }
                                        if (selectedSumInsuredDetail.getSumInsuredCodeFamilyFloater().equals(tempDetail.getSumInsuredCodeFamilyFloater())) {
                                            selectedDetails.setSumInsuredAmount(tempDetail.getSumInsuredAmount());
                                            selectedDetails.setSumInsuredCode(tempDetail.getSumInsuredCodeFamilyFloater());
                                            selectedDetails.setSumInsuredDetail(tempDetail);
                                            break;
                                        }
                                    }
                                }
                                String totalPremiumValue = " " + Utils.convertToCurrency(Integer.valueOf(totalPremium));
                                tvTotalPremium.setText(totalPremiumValue);
                                // Opens the details screen only when the request came from the
                                // next button. A reply to a selection-triggered request just
                                // updates the total.
                                if (!pendingNext) {
                                    addOrReplaceFragment(RenewalViewEditPolicyDetailsFragment.newInstance(policyDetails, selectedDetails, insuredMemberName),
                                            Constants.RENEWALS_VIEW_EDIT_POLICY_DETAILS_FRAGMENT);
                                }
                                pendingNext = false;
                            }
                            break;
                        case CALCULATE_PREMIUM:
                            totalPremium = premiumDetailsModel.getPremium();
                            selectedDetails.setTotalPremium(totalPremium);
                            String totalPremiumValue = " " + Utils.convertToCurrency(totalPremium);
                            tvTotalPremium.setText(totalPremiumValue);
                            if (!pendingNext) {
                                addOrReplaceFragment(RenewalViewEditPolicyDetailsFragment.newInstance(policyDetails, selectedDetails, insuredMemberName),
                                        Constants.RENEWALS_VIEW_EDIT_POLICY_DETAILS_FRAGMENT);
                            }
                            pendingNext = false;
                            break;
                    }
                }
            }
        }
        pendingNext = false;
        hideLoader();
    }

    /**
     * The add-on cards shown on screen. It is filled once in setupAddons and rebuilt in onResponse
     * after a care_v2 sum insured change.
     */
    List<AddonsList> addonsList1 = new ArrayList<>();
    @OnClick(R.id.text_view_step_down_addons_right)
    public void onRightClickAddons() {
        ((LinearLayoutManager) rvAddons.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        // Scrolls the add-on cards right by 160dp, posted so the scroll runs in a later message on
        // this thread's looper.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                rvAddons.scrollBy(Math.round(Utils.convertDpToPixel(160, getContext())),0);
            }
        });
    }

    @OnClick(R.id.text_view_step_down_addons_left)
    public void onLeftClickAddons() {
        // The left scroll is skipped when the last visible card index is 0, meaning the list is
        // already at its start.
        int lastVisibleItemIndex = ((LinearLayoutManager) rvAddons.getLayoutManager()).findLastVisibleItemPosition();
        if (lastVisibleItemIndex != 0) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    rvAddons.scrollBy(Math.round(Utils.convertDpToPixel(-160, getContext())),0);
                }
            });
        }
    }

    @OnClick(R.id.text_view_step_down_sum_insured_right)
    public void onRightClickSumInsured() {
        ((LinearLayoutManager) rvSumInsured.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        // Scrolls the sum insured cards right by 160dp, the same step as the add-ons.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                rvSumInsured.scrollBy(Math.round(Utils.convertDpToPixel(160, getContext())),0);
            }
        });
    }

    @OnClick(R.id.text_view_step_down_sum_insured_left)
    public void onLeftClickSumInsured() {
        // Same start-of-list check as the add-on left arrow, before scrolling the sum insured
        // cards left by 160dp.
        int lastVisibleItemIndex = ((LinearLayoutManager) rvSumInsured.getLayoutManager()).findLastVisibleItemPosition();
        if (lastVisibleItemIndex != 0) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    rvSumInsured.scrollBy(Math.round(Utils.convertDpToPixel(-160, getContext())),0);
                }
            });
        }
    }
}
