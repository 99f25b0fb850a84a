/*
 * Shows the student travel insurance plan screen: sum-insured options plus up to four plan tiers
 * (Start, Plus, Super, Ultra), all read from a deserialized PED response. For the chosen tier it
 * shows the premium, the EMI text and a sub-limit fragment. newInstance packs the member list and
 * two models into arguments as Gson JSON; init restores them and posts initView, which fills both
 * sum-insured pickers and runs a tier cascade for entry 0. Picking a sum insured through the
 * spinner (updateData) or the list (onRvItemClick) re-runs that cascade, while tapping a tier
 * changes only the tier. Each choice writes premium and SI key to LocalStorage; Buy stores the
 * plan type, posts a lead request built from LocalStorage and moves on to personal details.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithBoolean;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelBasicModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelLeadsModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelMemberListModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelStudentResponseForPED;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelStudentSiModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.SumInsuredAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements three callbacks. ResponseListenerWithDiff is the listener passed to
 * NetworkUtils.getData. OnGenericRvItemClickListener receives row taps from SumInsuredAdapter as
 * onRvItemClick(View). OnGenericRvItemClickListenerWithBoolean supplies onRvItemClick(boolean),
 * and this fragment is passed to TravelEMIOptionsFragment as a listener. All screen state lives in
 * the fields below and is shared by every handler, so a change to one selection path has to be
 * mirrored in the other three.
 */
public class TravelStudentExploreDetailsFragment extends BaseFragment implements ResponseListenerWithDiff, OnGenericRvItemClickListener,
        OnGenericRvItemClickListenerWithBoolean {
    /**
     * Container that each plan choice fills through a replace on R.id.flContainerTabs. Only one
     * TravelSubLimitFragment is left there at a time.
     */
    @BindView(R.id.flContainerTabs)
    View fragmentContainer;

    /**
     * Its label is rewritten on every tier or sum-insured change as "BUY FOR", the rupee symbol
     * and the selected premium. Its click lands in onBuyClicked.
     */
    @BindView(R.id.btnBuy)
    Button btnBuy;


    /**
     * Overlay that is made visible and faded in when the EMI text is tapped, and faded in or out
     * by onRvItemClick(boolean).
     */
    @BindView(R.id.transparentView)
    View translucentView;

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    /**
     * One of the two sum-insured pickers. Its selected position goes straight to updateData, so
     * its entries must stay in the same order as getTravelStudentSiModel.
     */
    @BindView(R.id.spinnerSumInsured)
    protected Spinner spinnerSumInsured;

    /**
     * Tier containers. After a sum-insured change, each cascade block first hides every tier but
     * its own, then shows again each tier whose flag equals 1. As long as one flag equals 1, the
     * final visible set is exactly the flagged tiers.
     */
    @BindView(R.id.llStartPlan)
    protected LinearLayout llStartPlan;

    @BindView(R.id.llPlusPlan)
    protected LinearLayout llPlusPlan;

    @BindView(R.id.llSuperPlan)
    protected LinearLayout llSuperPlan;

    @BindView(R.id.llUltraPlan)
    protected LinearLayout llUltraPlan;

    /**
     * Tier titles. selectPlanTab makes one bold at 15 scaled pixels, and resetPlanTab returns the
     * others to normal weight at 12.
     */
    @BindView(R.id.tvStart)
    protected TextView tvStart;

    @BindView(R.id.tvPlus)
    protected TextView tvPlus;

    @BindView(R.id.tvSuper)
    protected TextView tvSuper;

    @BindView(R.id.tvUltra)
    protected TextView tvUltra;


    /**
     * Tier amount labels showing the rupee symbol and that tier's premium for the current
     * sum-insured entry. A tier that is not flagged keeps whatever amount it showed before,
     * because its label is only written when its flag equals 1.
     */
    @BindView(R.id.tvStartPlan)
    protected TextView tvStartPlan;

    @BindView(R.id.tvPlusPlan)
    protected TextView tvPlusPlan;

    @BindView(R.id.tvSuperPlan)
    protected TextView tvSuperPlan;

    @BindView(R.id.tvUltraPlan)
    protected TextView tvUltraPlan;


    /**
     * Premium of the selected tier for the current sum-insured entry. It is rewritten by every
     * cascade block and every tier tap.
     */
    @BindView(R.id.tvPremium)
    protected TextView tvPremium;

    /**
     * Shows the currency symbol, the entry value and a literal "K". For example, symbol "$" and
     * value "50" display as "$ 50K". Tier taps do not touch it.
     */
    @BindView(R.id.tvSumInsured)
    protected TextView tvSumInsured;

    /**
     * Second sum-insured picker. Tapping llSumInsure toggles it, and it is hidden again whenever a
     * sum insured is chosen from either picker.
     */
    @BindView(R.id.rv_sum_insured)
    protected RecyclerView rvSumInsured;

    /**
     * Row whose tap toggles rvSumInsured; handled in onViewClicked.
     */
    @BindView(R.id.llSumInsure)
    protected LinearLayout llSumInsure;

    @BindView(R.id.ll_view_options_holder)
    protected LinearLayout llAllPlans;


    /**
     * Underlined text "EMI starting from" plus the rupee symbol and the entry's lowest EMI per
     * month. Tapping it opens the EMI options for the selected tier.
     */
    @BindView(R.id.tvEMIText)
    protected TextView tvEMIText;

    /**
     * Tier name, such as "Student Explore Plus". It is set together with selectedPlanType so the
     * two always name the same tier.
     */
    @BindView(R.id.tvPlanTitle)
    protected TextView tvPlanTitle;

    /**
     * Symbol taken from the PED response and used only for sum-insured amounts. Premiums and EMI
     * figures use the rupee string resource instead.
     */
    private String currencySymbol;

    /**
     * Spinner entries, one per sum-insured model in response order. Spinner position N therefore
     * addresses list index N in updateData.
     */
    private List<String> sumInsuredLabels;

    /**
     * Terms lines copied from the basic model's EMI section in initView and handed unchanged to
     * TravelEMIOptionsFragment.
     */
    private List<String> tncTexts;

    /**
     * Index into getTravelStudentSiModel, shared by the cascades, the tier taps and the EMI tap.
     * It starts at 0, so initView needs a non-empty list; get(0) on an empty list throws
     * IndexOutOfBoundsException.
     */
    private int selectedSumInsuredIndex = 0;

    /**
     * Stays 0 until a cascade block or a tier tap runs. With 0, onBuyClicked stores no plan type
     * and tapping the EMI text opens no fragment.
     */
    private int selectedPlanType = 0; //1 = start, 2 = plus, 3 = super, 4 = ultra

    /**
     * Singleton store. buildJourneyLeadsJson reads proposer and trip data from it, and this screen
     * writes plan type, SI key and premium into it as the user chooses.
     */
    private LocalStorage localStorage;

    /**
     * Members restored from arguments and passed on to TravelPersonalDetailsFragment. The lead
     * request reads its members from LocalStorage, not from this field.
     */
    private List<TravelMemberListModel> memberList;

    /**
     * Supplies the EMI terms read in initView and is passed on to the personal details screen.
     */
    private TravelBasicModel basicModel;

    /**
     * Source of the sum-insured entries, per-tier premiums, availability flags, EMI data and
     * sub-limit data for every view on this screen.
     */
    private TravelStudentResponseForPED pedResponse;

    /**
     * Posts the lead request to the current thread's looper, here the main thread. It therefore
     * runs after onBuyClicked returns, by which point the plan type is stored and the personal
     * details fragment has already been requested.
     */
    private void submitJourneyLeads() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Sends the JSON from buildJourneyLeadsJson, to be parsed as TravelLeadsModel
                    // and reported to this fragment's onResponse under request code 10101022. The
                    // JSON is built inside the posted run, so it sees the LocalStorage values as
                    // they are when the post executes.
                    NetworkUtils.getData(getActivity(),
                            "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                            buildJourneyLeadsJson(),
                            TravelLeadsModel.class,
                            TravelStudentExploreDetailsFragment.this,
                            10101022);
                } catch (Exception e) {
                    // Any exception from building or sending is only printed. The user still moves
                    // on, since navigation was requested before this ran.
                    e.printStackTrace();
                }

            }
        });



    }

    /**
     * Builds an object of the form {ACTION_NAME, ACTION: "journey_leads", INPUT: {...}}. INPUT
     * holds device id, visitor id, fixed product, plan and lead-stage tags, and proposer and trip
     * values from LocalStorage. It also reads plan_type, si_key and premium, which onBuyClicked
     * and the selection handlers store, so it must run after those writes.
     */
    private JSONObject buildJourneyLeadsJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, "journey_leads");
            JSONObject jsonObjectInput = new JSONObject();
            jsonObjectInput.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            // Visitor id comes from a freshly created LocalStorage, while the other fields use the
            // localStorage field. Both read the same stored values only as far as LocalStorage
            // keeps them in shared storage.
            jsonObjectInput.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
            jsonObjectInput.put("productName", "tr");
            jsonObjectInput.put("plan", "explore");
            jsonObjectInput.put("leadStage", "tr5");
            jsonObjectInput.put("email_id", localStorage.getTravelProposerEmail());
            jsonObjectInput.put("first_name", localStorage.getTravelProposerMemberFirstName());
            jsonObjectInput.put("last_name", localStorage.getTravelProposerMemberLastName());
            jsonObjectInput.put("country_code", localStorage.getTravelCountryCode());
            jsonObjectInput.put("mobile_no", localStorage.getTravelProposerMobile());
            jsonObjectInput.put("travelling_to", localStorage.getTravelStudentTravellingTo());
            jsonObjectInput.put("tenure", localStorage.getTravelStudentTenure());
            // Trip destination, tenure and PED answer are whatever earlier screens stored. A
            // missing value is sent as whatever the getter returns.
            jsonObjectInput.put("is_ped", localStorage.getTravelStudentPED());

            //added member list...
            JSONArray array = new JSONArray();
            // Sends only members that are non-null and have isChecked() true, each as {RELATION,
            // DOB}. For example, a stored list of [checked self, unchecked spouse, null] gives a
            // one-element array. An empty stored list skips the loop, and an empty array is still
            // sent as member_list.
            if (localStorage.getTravelMemberList().size() != 0) {
                for (TravelMemberListModel model : localStorage.getTravelMemberList()) {
                    JSONObject obj = new JSONObject();
                    if (model != null) {
                        if (model.isChecked()) {
                            obj.put(Constants.RELATION, model.getRelation());
                            obj.put(Constants.DOB, model.getDob());
                            array.put(obj);
                        }
                    }
                }
            }

            jsonObjectInput.put("member_list", array);
            //member list ended here..
            jsonObjectInput.put("plan_type", localStorage.getTravelPlanType());
            // Last SI key and premium written by a cascade block or a tier tap, so they match the
            // tier and sum insured on screen when Buy was pressed.
            jsonObjectInput.put("si_key", localStorage.getTravelSIKey());
            jsonObjectInput.put("premium", localStorage.getTravelPremium());

            // is_banner is added as "1" only when a banner flag is stored. Otherwise the key is
            // left out entirely rather than sent as "0".
            if (LocalStorage.getInstance(getContext()).getIsFromBanner() != null) {
                jsonObjectInput.put("is_banner", "1");
            }

            jsonObject.put(Constants.INPUT, jsonObjectInput);
        } catch (Exception e) {
            // On any exception the partly built object is returned. If the failure happens before
            // INPUT is attached, the request carries only the two action fields.
            e.printStackTrace();
        }

        return jsonObject;
    }


    /**
     * Unselected look for one tier: normal weight, a 12 title, and an 11 amount in the unselected
     * colour on the unselected background. requireContext throws if the fragment is not attached,
     * so this must only run while attached.
     */
    private void resetPlanTab(TextView tvtitle, TextView tvAmount) {
        tvtitle.setTypeface(null, Typeface.NORMAL);
        tvtitle.setTextSize(12);
        tvAmount.setTextSize(11);
        tvAmount.setTextColor(ContextCompat.getColor(requireContext(), R.color.plan_unselected_text_color_rebranding));
        tvAmount.setTypeface(null, Typeface.NORMAL);
        tvAmount.setBackground(getResources().getDrawable(R.drawable.unselected_plan));
    }

    /**
     * Selected look: a bold 15 title and a bold 14 amount in black on the blue selected
     * background. Every block that picks a tier calls this for one tier and resetPlanTab for the
     * other three, so exactly one tier looks selected afterwards.
     */
    private void selectPlanTab(TextView tvtitle, TextView tvAmount) {
        tvtitle.setTypeface(null, Typeface.BOLD);
        tvtitle.setTextSize(15);
        tvAmount.setTextSize(14);
        tvAmount.setTextColor(ContextCompat.getColor(requireContext(), R.color.buy_new_journey_black));
        tvAmount.setTypeface(null, Typeface.BOLD);
        tvAmount.setBackground(getResources().getDrawable(R.drawable.selected_plan_bg_color_blue));
    }

    /**
     * Runs once, posted from init. It clears the stored plan type, SI key and premium, fills both
     * sum-insured pickers from the response, wires the spinner to updateData, and then runs the
     * tier cascade for entry 0. Throws NullPointerException when arguments were missing, because
     * basicModel and pedResponse are then null.
     */
    private void initView() {
        // Keeps the soft keyboard hidden on entry and lets the window resize if it opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tvToolbarTitle.setText(getString(R.string.international_travel_insurance_for_student));
        // Clears values left from an earlier visit, so the lead request only sends a plan type, SI
        // key or premium that this screen writes again.
        localStorage.setTravelPlanType(null);
        localStorage.setTravelSIKey(null);
        localStorage.setTravelPremium(null);
        sumInsuredLabels = new ArrayList<>();
        tncTexts = new ArrayList<>();
        // Copies the terms lines so later changes to the model's list do not alter what the EMI
        // options receive.
        tncTexts.addAll(basicModel.getTnc().getEmiBasicModel().getTnc());
        currencySymbol = pedResponse.getMsg().getSymbol();

        List<String> sumInsuredValues = new ArrayList<>();
        // Builds labels and raw values in one pass so both lists follow response order. For
        // example, symbol "$" with values "50" and "100" gives labels "$ 50" and "$ 100" and
        // values "50" and "100".
        for (TravelStudentSiModel siModel : pedResponse.getMsg().getTravelStudentSiModel()) {
            sumInsuredLabels.add(currencySymbol + " " + siModel.getValue());
            sumInsuredValues.add(siModel.getValue());
        }
        // The sum insured row opens this list; a row click selects that sum insured through
        // onRvItemClick(View).
        rvSumInsured.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSumInsured.setAdapter(new SumInsuredAdapter(currencySymbol, sumInsuredValues, this));



        // The spinner uses the prefixed labels in a custom row layout whose text view is
        // R.id.text1, and a separate layout for drop-down rows.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(
                getContext(), R.layout.simple_sum_insured_spinner_item, R.id.text1, sumInsuredLabels);
        spinnerAdapter.setDropDownViewResource(R.layout.sum_insured_dropdown_item);
        spinnerSumInsured.setAdapter(spinnerAdapter);




        // A spinner selection re-runs the whole tier cascade for that position through updateData.
        // A tier picked by tapping is then replaced by the cascade's choice.
        spinnerSumInsured.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position is passed unchanged; updateData uses it as the index into the
                // response list.
                updateData(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Tier cascade for the current entry. Four independent ifs run in the order Start, Plus,
        // Super, Ultra, each selecting its own tier, so the last flagged tier wins. For example,
        // flags Start=1, Plus=1, Super=0, Ultra=1 end with Ultra selected (type 4), Ultra's
        // premium and sub-limit shown, and Start, Plus and Ultra visible. If no flag equals 1,
        // nothing here changes. A null flag throws NullPointerException on equals.
        if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumStart().equals(1)) {
            resetPlanTab(tvPlus, tvPlusPlan);
            resetPlanTab(tvSuper, tvSuperPlan);
            resetPlanTab(tvUltra, tvUltraPlan);
            selectPlanTab(tvStart, tvStartPlan);
            selectedPlanType = 1;
            // The Start block shows only Start. Its nested checks below select a higher flagged
            // tier but only make that tier visible, and the later top-level blocks finish the
            // visibility.
            llStartPlan.setVisibility(View.VISIBLE);
            llPlusPlan.setVisibility(View.GONE);
            llSuperPlan.setVisibility(View.GONE);
            llUltraPlan.setVisibility(View.GONE);
            // Replace the fragment in the container
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Sub-limit data comes from getMedicalNNonmedical per tier and does not depend on the
            // sum-insured index. Each replace is committed on its own and executed in commit
            // order, so the container ends with the last one committed: the highest flagged tier.
            transaction.replace(R.id.flContainerTabs, TravelSubLimitFragment.newInstance(pedResponse.getMsg().getMedicalNNonmedical().getPremiumStart(), "student"));
            transaction.commit();
            tvPlanTitle.setText("Student Explore Start");
            // Start's amount label is only written when Start is flagged; the same holds for each
            // tier's amount.
            tvStartPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumStart());
            tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumStart());
            // The sum insured uses the response currency symbol and a literal K, while premiums
            // use the rupee resource. For example, value "50" with symbol "$" reads "$ 50K".
            tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getValue() + "K");
            // Premium and SI key are stored together, so the lead request matches what the screen
            // shows for the tier that ends up selected.
            localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumStart());
            localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getKey());
            // Button text follows the same tier as tvPremium, and each later nested or top-level
            // block overwrites it.
            btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumStart());
            // The EMI text depends only on the entry's lowest EMI, not on the tier, so it reads
            // the same whichever block runs last.
            tvEMIText.setText("EMI starting from " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getLowestEmi() + "/ month");
            tvEMIText.setPaintFlags(tvEMIText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // When Plus is also flagged, selection passes from Start to Plus inside the Start
            // block: Plus is shown, styled as selected, and its premium and SI key are stored.
            if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumPlus().equals(1)) {
                llPlusPlan.setVisibility(View.VISIBLE);

                selectPlanTab(tvPlus, tvPlusPlan);
                resetPlanTab(tvSuper, tvSuperPlan);
                resetPlanTab(tvUltra, tvUltraPlan);
                resetPlanTab(tvStart, tvStartPlan);
                selectedPlanType = 2;
                tvPlanTitle.setText("Student Explore Plus");
                tvPlusPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumPlus());
                tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumPlus());
                tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getValue() + "K");
                localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumPlus());
                localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getKey());
                btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumPlus());
            }

            // A flagged Super takes the selection over from Start or Plus. Its premium replaces
            // theirs in storage and on the button.
            if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumSuper().equals(1)) {
                llSuperPlan.setVisibility(View.VISIBLE);
                resetPlanTab(tvPlus, tvPlusPlan);
                selectPlanTab(tvSuper, tvSuperPlan);
                resetPlanTab(tvUltra, tvUltraPlan);
                resetPlanTab(tvStart, tvStartPlan);
                selectedPlanType = 3;
                tvPlanTitle.setText("Student Explore Super");
                tvSuperPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
                tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
                tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getValue() + "K");
                localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
                localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getKey());
                btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
            }

            // A flagged Ultra takes the selection within the Start block. The top-level Ultra
            // block below repeats this and commits Ultra's sub-limit.
            if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumUltra().equals(1)) {
                llUltraPlan.setVisibility(View.VISIBLE);
                resetPlanTab(tvPlus, tvPlusPlan);
                resetPlanTab(tvSuper, tvSuperPlan);
                selectPlanTab(tvUltra, tvUltraPlan);
                resetPlanTab(tvStart, tvStartPlan);
                selectedPlanType = 4;
                tvPlanTitle.setText("Student Explore Ultra");
                tvUltraPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
                tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
                tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getValue() + "K");
                localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
                localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getKey());
                btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
            }
        }

        // Plus block. It runs whenever Plus is flagged, even after the Start block, and first
        // narrows visibility to Plus alone. Start is then shown again if flagged, and Super and
        // Ultra are handled by their nested checks and their own blocks.
        if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumPlus().equals(1)) {
            selectPlanTab(tvPlus, tvPlusPlan);
            resetPlanTab(tvSuper, tvSuperPlan);
            resetPlanTab(tvUltra, tvUltraPlan);
            resetPlanTab(tvStart, tvStartPlan);
            selectedPlanType = 2;
            // Hiding Start here undoes the Start block's visibility; the nested check below shows
            // it again only if Start is flagged.
            llStartPlan.setVisibility(View.GONE);
            llPlusPlan.setVisibility(View.VISIBLE);
            llSuperPlan.setVisibility(View.GONE);
            llUltraPlan.setVisibility(View.GONE);
            tvPlanTitle.setText("Student Explore Plus");
            tvPlusPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumPlus());
            tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumPlus());
            tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getValue() + "K");
            localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumPlus());
            localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getKey());
            btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumPlus());
            // The EMI text is rewritten with the same lowest EMI value, so running this after the
            // Start block leaves it unchanged.
            tvEMIText.setText("EMI starting from " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getLowestEmi() + "/ month");
            tvEMIText.setPaintFlags(tvEMIText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // Replace the fragment in the container
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // When both are flagged, this commit follows the Start commit, so the container ends
            // on Plus unless a higher tier commits later.
            transaction.replace(R.id.flContainerTabs, TravelSubLimitFragment.newInstance(pedResponse.getMsg().getMedicalNNonmedical().getPremiumPlus(), "student"));
            transaction.commit();

            // Start is shown with its amount but not selected, because Plus outranks it in this
            // block.
            if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumStart().equals(1)) {
                llStartPlan.setVisibility(View.VISIBLE);
                tvStartPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumStart());
            }

            // A flagged Super or Ultra takes the selection back from Plus, so the Plus selection
            // only lasts when both higher flags differ from 1.
            if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumSuper().equals(1)) {
                llSuperPlan.setVisibility(View.VISIBLE);
                resetPlanTab(tvPlus, tvPlusPlan);
                selectPlanTab(tvSuper, tvSuperPlan);
                resetPlanTab(tvUltra, tvUltraPlan);
                resetPlanTab(tvStart, tvStartPlan);
                selectedPlanType = 3;
                tvPlanTitle.setText("Student Explore Super");
                tvSuperPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
                tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
                tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getValue() + "K");
                localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
                localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getKey());
                btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
            }

            // With Ultra flagged, Ultra is made visible and selected here, and the top-level Ultra
            // block later repeats the selection with its sub-limit.
            if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumUltra().equals(1)) {
                llUltraPlan.setVisibility(View.VISIBLE);
                resetPlanTab(tvPlus, tvPlusPlan);
                resetPlanTab(tvSuper, tvSuperPlan);
                selectPlanTab(tvUltra, tvUltraPlan);
                resetPlanTab(tvStart, tvStartPlan);
                selectedPlanType = 4;
                tvPlanTitle.setText("Student Explore Ultra");
                tvUltraPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
                tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
                tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getValue() + "K");
                localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
                localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getKey());
                btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
            }
        }

        // Super block. It hides everything but Super, shows flagged Start and Plus again with
        // their amounts but without selecting them, and hands the selection to Ultra if Ultra is
        // flagged.
        if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumSuper().equals(1)) {
            resetPlanTab(tvPlus, tvPlusPlan);
            selectPlanTab(tvSuper, tvSuperPlan);
            resetPlanTab(tvUltra, tvUltraPlan);
            resetPlanTab(tvStart, tvStartPlan);
            selectedPlanType = 3;
            // After this, Super is visible; lower tiers come back through the nested checks and
            // Ultra through its nested check or the Ultra block.
            llStartPlan.setVisibility(View.GONE);
            llPlusPlan.setVisibility(View.GONE);
            llSuperPlan.setVisibility(View.VISIBLE);
            llUltraPlan.setVisibility(View.GONE);
            // Replace the fragment in the container
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // When Super is flagged and Ultra is not, this is the last commit, so Super's
            // sub-limit stays in the container.
            transaction.replace(R.id.flContainerTabs, TravelSubLimitFragment.newInstance(pedResponse.getMsg().getMedicalNNonmedical().getPremiumSuper(), "student"));
            transaction.commit();
            tvPlanTitle.setText("Student Explore Super");
            tvSuperPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
            tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
            tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getValue() + "K");
            localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
            localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getKey());
            btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
            tvEMIText.setText("EMI starting from " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getLowestEmi() + "/ month");
            tvEMIText.setPaintFlags(tvEMIText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // Start and Plus only get their amounts and visibility here. Their selection, if any,
            // was overwritten above by this block's selectPlanTab on Super.
            if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumStart().equals(1)) {
                llStartPlan.setVisibility(View.VISIBLE);
                tvStartPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumStart());
            }

            if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumPlus().equals(1)) {
                llPlusPlan.setVisibility(View.VISIBLE);
                tvPlusPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumPlus());
            }

            // For example, with Super and Ultra both flagged, this nested check moves selection,
            // title, premium, stored values and button text to Ultra.
            if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumUltra().equals(1)) {
                llUltraPlan.setVisibility(View.VISIBLE);
                resetPlanTab(tvPlus, tvPlusPlan);
                resetPlanTab(tvSuper, tvSuperPlan);
                selectPlanTab(tvUltra, tvUltraPlan);
                resetPlanTab(tvStart, tvStartPlan);
                selectedPlanType = 4;
                tvPlanTitle.setText("Student Explore Ultra");
                tvUltraPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
                tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
                tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getValue() + "K");
                localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
                localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getKey());
                btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
            }
        }

        // Ultra block, last in order. When Ultra is flagged it fixes the final state: Ultra
        // selected, its sub-limit committed last, and Start, Plus and Super shown again only if
        // flagged. For example, only Ultra flagged leaves just the Ultra tier visible.
        if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumUltra().equals(1)) {
            resetPlanTab(tvPlus, tvPlusPlan);
            resetPlanTab(tvSuper, tvSuperPlan);
            selectPlanTab(tvUltra, tvUltraPlan);
            resetPlanTab(tvStart, tvStartPlan);
            selectedPlanType = 4;
            llStartPlan.setVisibility(View.GONE);
            llPlusPlan.setVisibility(View.GONE);
            llSuperPlan.setVisibility(View.GONE);
            llUltraPlan.setVisibility(View.VISIBLE);
            // Replace the fragment in the container
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // The last possible commit in the cascade, so Ultra's sub-limit wins whenever Ultra is
            // flagged.
            transaction.replace(R.id.flContainerTabs, TravelSubLimitFragment.newInstance(pedResponse.getMsg().getMedicalNNonmedical().getPremiumUltra(), "student"));
            transaction.commit();
            tvPlanTitle.setText("Student Explore Ultra");
            tvUltraPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
            tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
            tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getValue() + "K");
            localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
            localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getKey());
            btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
            tvEMIText.setText("EMI starting from " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getLowestEmi() + "/ month");
            tvEMIText.setPaintFlags(tvEMIText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // Lower tiers come back with their amounts but keep the unselected look set by the
            // resets above.
            if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumStart().equals(1)) {
                llStartPlan.setVisibility(View.VISIBLE);
                tvStartPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumStart());
            }

            if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumPlus().equals(1)) {
                llPlusPlan.setVisibility(View.VISIBLE);
                tvPlusPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumPlus());
            }

            if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumSuper().equals(1)) {
                llSuperPlan.setVisibility(View.VISIBLE);
                tvSuperPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
            }
        }
    }




    /**
     * Serializes the three inputs to JSON strings with Gson so they fit in a Bundle as plain
     * strings; init reverses this. Because Gson rebuilds new objects, changes made on this screen
     * do not reach the caller's list or models.
     */
    public static TravelStudentExploreDetailsFragment newInstance(List<TravelMemberListModel> list, TravelBasicModel model,
                                                                  TravelStudentResponseForPED pedResponse) {

        Bundle bundle = new Bundle();
        // These keys must match the ones init reads. Gson returns null for a missing string, so a
        // mismatched key would leave the matching field null.
        bundle.putString(Constants.MEMBER_LIST, new Gson().toJson(list));
        bundle.putString("travel_basic_model", new Gson().toJson(model));
        bundle.putString("travel_ped_model", new Gson().toJson(pedResponse));
        TravelStudentExploreDetailsFragment fragment = new TravelStudentExploreDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_travel_student_explore_details;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View root) {
        // Obtained before anything is posted, because initView and the handlers all write through
        // this field.
        localStorage = LocalStorage.getInstance(getContext());
        if (getArguments() != null) {
            memberList = new Gson().fromJson(
                    getArguments().getString(Constants.MEMBER_LIST), new TypeToken<ArrayList<TravelMemberListModel>>() {
                    }.getType());

            basicModel = new Gson().fromJson(
                    getArguments().getString("travel_basic_model"), new TypeToken<TravelBasicModel>() {
                    }.getType());

            pedResponse = new Gson().fromJson(
                    getArguments().getString("travel_ped_model"), new TypeToken<TravelStudentResponseForPED>() {
                    }.getType());
        }


        // initView is posted instead of called so it runs after init returns, in a later pass of
        // the main thread's message queue.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });

    }

    /**
     * Maps selectedPlanType 1 to 4 to the plan type string that the lead request sends as
     * plan_type. Type 0 matches no case and leaves the stored value as it was, null after
     * initView. It then posts the lead request and moves to personal details with the "student"
     * tag, the restored members and the basic model.
     */
    @OnClick({R.id.btnBuy})
    protected void onBuyClicked() {
        switch (selectedPlanType) {
            case 1:
                localStorage.setTravelPlanType("premium_start");
                break;

            case 2:
                localStorage.setTravelPlanType("premium_plus");
                break;

            case 3:
                localStorage.setTravelPlanType("premium_super");
                break;

            case 4:
                localStorage.setTravelPlanType("premium_ultra");
                break;
        }

        // Posted, so the request is built only after this method returns. The plan type set above
        // is already stored by then.
        submitJourneyLeads();

        // Passes memberList and basicModel on unchanged. The premium and SI key travel through
        // LocalStorage, not through these arguments.
        addOrReplaceFragment(TravelPersonalDetailsFragment.newInstance("student", memberList, basicModel)
                , Constants.TRAVEL_PERSONAL_DETAILS_FRAGMENT);
    }

    /**
     * Row tap from the sum-insured list. The row's adapter position becomes the index, the list is
     * hidden, and the same tier cascade as updateData runs for the new entry. A view not attached
     * to the list gives RecyclerView.NO_POSITION (-1), and get(-1) then throws. The spinner
     * selection is not moved to match.
     */
    @Override
    public void onRvItemClick(View view) {
        selectedSumInsuredIndex = rvSumInsured.getChildAdapterPosition(view);


        // Hides the list once a value is chosen; the next tap on llSumInsure shows it again.
        if (rvSumInsured.getVisibility() == View.VISIBLE) {
            rvSumInsured.setVisibility(View.GONE);
        }

        // Same four-block cascade as in initView. The last flagged tier in the order Start, Plus,
        // Super, Ultra ends selected, and only flagged tiers stay visible. For example, entry 1
        // with flags Start=1, Plus=0, Super=1, Ultra=0 ends on Super with Start and Super visible.
        if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumStart().equals(1)) {
            resetPlanTab(tvPlus, tvPlusPlan);
            resetPlanTab(tvSuper, tvSuperPlan);
            resetPlanTab(tvUltra, tvUltraPlan);
            selectPlanTab(tvStart, tvStartPlan);
            selectedPlanType = 1;
            llStartPlan.setVisibility(View.VISIBLE);
            llPlusPlan.setVisibility(View.GONE);
            llSuperPlan.setVisibility(View.GONE);
            llUltraPlan.setVisibility(View.GONE);
            // Replace the fragment in the container
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // The sub-limit comes from the tier-level medical and non-medical data, the same for
            // every sum insured.
            transaction.replace(R.id.flContainerTabs, TravelSubLimitFragment.newInstance(pedResponse.getMsg().getMedicalNNonmedical().getPremiumStart(), "student"));
            transaction.commit();
            tvPlanTitle.setText("Student Explore Start");
            tvStartPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumStart());
            tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumStart());
            tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getValue() + "K");
            localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumStart());
            localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getKey());
            btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumStart());
            // The EMI text is built from the tapped entry's lowest EMI, so it changes with the sum
            // insured but not with the tier.
            tvEMIText.setText("EMI starting from " + getString(R.string.rupee_symbol) + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getLowestEmi() + "/ month");
            tvEMIText.setPaintFlags(tvEMIText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // Nested checks inside the Start block move selection and stored values up to any
            // higher flagged tier.
            if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumPlus().equals(1)) {
                llPlusPlan.setVisibility(View.VISIBLE);

                selectPlanTab(tvPlus, tvPlusPlan);
                resetPlanTab(tvSuper, tvSuperPlan);
                resetPlanTab(tvUltra, tvUltraPlan);
                resetPlanTab(tvStart, tvStartPlan);
                selectedPlanType = 2;
                tvPlanTitle.setText("Student Explore Plus");
                tvPlusPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumPlus());
                tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumPlus());
                tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getValue() + "K");
                localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumPlus());
                localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getKey());
                btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumPlus());
            }

            if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumSuper().equals(1)) {
                llSuperPlan.setVisibility(View.VISIBLE);
                resetPlanTab(tvPlus, tvPlusPlan);
                selectPlanTab(tvSuper, tvSuperPlan);
                resetPlanTab(tvUltra, tvUltraPlan);
                resetPlanTab(tvStart, tvStartPlan);
                selectedPlanType = 3;
                tvPlanTitle.setText("Student Explore Super");
                tvSuperPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
                tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
                tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getValue() + "K");
                localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
                localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getKey());
                btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
            }

            if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumUltra().equals(1)) {
                llUltraPlan.setVisibility(View.VISIBLE);
                resetPlanTab(tvPlus, tvPlusPlan);
                resetPlanTab(tvSuper, tvSuperPlan);
                selectPlanTab(tvUltra, tvUltraPlan);
                resetPlanTab(tvStart, tvStartPlan);
                selectedPlanType = 4;
                tvPlanTitle.setText("Student Explore Ultra");
                tvUltraPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
                tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
                tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getValue() + "K");
                localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
                localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getKey());
                btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
            }
        }

        // Plus block for the tapped entry. It narrows visibility to Plus, shows flagged Start
        // again, and lets Super or Ultra take the selection through nested checks.
        if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumPlus().equals(1)) {
            selectPlanTab(tvPlus, tvPlusPlan);
            resetPlanTab(tvSuper, tvSuperPlan);
            resetPlanTab(tvUltra, tvUltraPlan);
            resetPlanTab(tvStart, tvStartPlan);
            selectedPlanType = 2;
            llStartPlan.setVisibility(View.GONE);
            llPlusPlan.setVisibility(View.VISIBLE);
            llSuperPlan.setVisibility(View.GONE);
            llUltraPlan.setVisibility(View.GONE);
            // Replace the fragment in the container
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Committed after any Start commit above, so Plus replaces Start's sub-limit when both
            // are flagged.
            transaction.replace(R.id.flContainerTabs, TravelSubLimitFragment.newInstance(pedResponse.getMsg().getMedicalNNonmedical().getPremiumPlus(), "student"));
            transaction.commit();
            tvPlanTitle.setText("Student Explore Plus");
            tvPlusPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumPlus());
            tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumPlus());
            tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getValue() + "K");
            localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumPlus());
            localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getKey());
            btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumPlus());
            tvEMIText.setText("EMI starting from " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getLowestEmi() + "/ month");
            tvEMIText.setPaintFlags(tvEMIText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumStart().equals(1)) {
                llStartPlan.setVisibility(View.VISIBLE);
                tvStartPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumStart());
            }

            // A flagged Super overrides Plus here; the Super block below then finishes its
            // visibility and sub-limit.
            if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumSuper().equals(1)) {
                llSuperPlan.setVisibility(View.VISIBLE);
                resetPlanTab(tvPlus, tvPlusPlan);
                selectPlanTab(tvSuper, tvSuperPlan);
                resetPlanTab(tvUltra, tvUltraPlan);
                resetPlanTab(tvStart, tvStartPlan);
                selectedPlanType = 3;
                tvPlanTitle.setText("Student Explore Super");
                tvSuperPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
                tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
                tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getValue() + "K");
                localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
                localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getKey());
                btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
            }

            if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumUltra().equals(1)) {
                llUltraPlan.setVisibility(View.VISIBLE);
                resetPlanTab(tvPlus, tvPlusPlan);
                resetPlanTab(tvSuper, tvSuperPlan);
                selectPlanTab(tvUltra, tvUltraPlan);
                resetPlanTab(tvStart, tvStartPlan);
                selectedPlanType = 4;
                tvPlanTitle.setText("Student Explore Ultra");
                tvUltraPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
                tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
                tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getValue() + "K");
                localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
                localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getKey());
                btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
            }
        }

        // Super block for the tapped entry. Super is selected and shown, flagged Start and Plus
        // come back unselected, and a flagged Ultra takes over.
        if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumSuper().equals(1)) {
            resetPlanTab(tvPlus, tvPlusPlan);
            selectPlanTab(tvSuper, tvSuperPlan);
            resetPlanTab(tvUltra, tvUltraPlan);
            resetPlanTab(tvStart, tvStartPlan);
            selectedPlanType = 3;
            llStartPlan.setVisibility(View.GONE);
            llPlusPlan.setVisibility(View.GONE);
            llSuperPlan.setVisibility(View.VISIBLE);
            llUltraPlan.setVisibility(View.GONE);
            // Replace the fragment in the container
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // The last commit when Ultra is not flagged, so Super's sub-limit remains.
            transaction.replace(R.id.flContainerTabs, TravelSubLimitFragment.newInstance(pedResponse.getMsg().getMedicalNNonmedical().getPremiumSuper(), "student"));
            transaction.commit();
            tvPlanTitle.setText("Student Explore Super");
            tvSuperPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
            tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
            tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getValue() + "K");
            localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
            localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getKey());
            btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
            tvEMIText.setText("EMI starting from " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getLowestEmi() + "/ month");
            tvEMIText.setPaintFlags(tvEMIText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumStart().equals(1)) {
                llStartPlan.setVisibility(View.VISIBLE);
                tvStartPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumStart());
            }

            if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumPlus().equals(1)) {
                llPlusPlan.setVisibility(View.VISIBLE);
                tvPlusPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumPlus());
            }

            if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumUltra().equals(1)) {
                llUltraPlan.setVisibility(View.VISIBLE);
                resetPlanTab(tvPlus, tvPlusPlan);
                resetPlanTab(tvSuper, tvSuperPlan);
                selectPlanTab(tvUltra, tvUltraPlan);
                resetPlanTab(tvStart, tvStartPlan);
                selectedPlanType = 4;
                tvPlanTitle.setText("Student Explore Ultra");
                tvUltraPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
                tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
                tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getValue() + "K");
                localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
                localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getKey());
                btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
            }
        }

        // Ultra block for the tapped entry, the final word whenever Ultra is flagged: Ultra
        // selected and committed last, lower tiers visible only if flagged.
        if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumUltra().equals(1)) {
            resetPlanTab(tvPlus, tvPlusPlan);
            resetPlanTab(tvSuper, tvSuperPlan);
            selectPlanTab(tvUltra, tvUltraPlan);
            resetPlanTab(tvStart, tvStartPlan);
            selectedPlanType = 4;
            llStartPlan.setVisibility(View.GONE);
            llPlusPlan.setVisibility(View.GONE);
            llSuperPlan.setVisibility(View.GONE);
            llUltraPlan.setVisibility(View.VISIBLE);
            // Replace the fragment in the container
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.flContainerTabs, TravelSubLimitFragment.newInstance(pedResponse.getMsg().getMedicalNNonmedical().getPremiumUltra(), "student"));
            transaction.commit();
            tvPlanTitle.setText("Student Explore Ultra");
            tvUltraPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
            tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
            tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getValue() + "K");
            localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
            localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getKey());
            btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
            tvEMIText.setText("EMI starting from " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getLowestEmi() + "/ month");
            tvEMIText.setPaintFlags(tvEMIText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // Restores lower flagged tiers with their amounts for the new entry; an unflagged tier
            // stays hidden with its old amount text.
            if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumStart().equals(1)) {
                llStartPlan.setVisibility(View.VISIBLE);
                tvStartPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumStart());
            }

            if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumPlus().equals(1)) {
                llPlusPlan.setVisibility(View.VISIBLE);
                tvPlusPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumPlus());
            }

            if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumSuper().equals(1)) {
                llSuperPlan.setVisibility(View.VISIBLE);
                tvSuperPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
            }
        }

    }

    /**
     * Handles back, the EMI text, the four tier rows and the sum-insured row.
     */
    @OnClick({R.id.navBackBtn, R.id.tvEMIText, R.id.llSuperPlan, R.id.llStartPlan, R.id.llPlusPlan, R.id.llUltraPlan, R.id.llSumInsure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navBackBtn:
                // Delegates to the activity's back handling instead of popping fragments here.
                requireActivity().onBackPressed();
                break;

            case R.id.llSumInsure:
                // Toggles the list. A second tap, or choosing a sum insured from either picker,
                // hides it.
                if (rvSumInsured.getVisibility() == View.GONE) {
                    rvSumInsured.setVisibility(View.VISIBLE);
                } else {
                    rvSumInsured.setVisibility(View.GONE);
                }
                break;

            // Tier taps change only the selection, title, premium, stored premium and SI key,
            // button text and sub-limit, using the current sum-insured index. Visibility, tier
            // amounts, sum insured and EMI text stay as the last cascade left them. For example,
            // at index 2, tapping Super stores entry 2's Super premium and key.
            case R.id.llSuperPlan:
                resetPlanTab(tvPlus, tvPlusPlan);
                selectPlanTab(tvSuper, tvSuperPlan);
                resetPlanTab(tvUltra, tvUltraPlan);
                resetPlanTab(tvStart, tvStartPlan);
                selectedPlanType = 3;
                // Replace the fragment in the container
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The sub-limit depends only on the tier, so it is the same as the one a cascade
                // would commit for Super.
                transaction.replace(R.id.flContainerTabs, TravelSubLimitFragment.newInstance(pedResponse.getMsg().getMedicalNNonmedical().getPremiumSuper(), "student"));
                transaction.commit();
                tvPlanTitle.setText("Student Explore Super");
                tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
                // Stores the Super premium with the current entry's key, so the lead request uses
                // the tapped tier at the same sum insured.
                localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
                localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getKey());
                btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumSuper());
                break;

            // Plus tap: same steps as the other tier taps, using the Plus premium of the current
            // entry. Tier rows are tappable only while visible, that is, when the last cascade
            // found Plus flagged.
            case R.id.llPlusPlan:
                selectPlanTab(tvPlus, tvPlusPlan);
                resetPlanTab(tvSuper, tvSuperPlan);
                resetPlanTab(tvUltra, tvUltraPlan);
                resetPlanTab(tvStart, tvStartPlan);
                selectedPlanType = 2;
                // Replace the fragment in the container
                FragmentTransaction transaction2 = getActivity().getSupportFragmentManager().beginTransaction();
                transaction2.replace(R.id.flContainerTabs, TravelSubLimitFragment.newInstance(pedResponse.getMsg().getMedicalNNonmedical().getPremiumPlus(), "student"));
                transaction2.commit();
                tvPlanTitle.setText("Student Explore Plus");
                tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumPlus());
                localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumPlus());
                localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getKey());
                btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumPlus());
                break;

            // Start tap. The braces give transaction5 its own scope; the steps match the other
            // tier taps, using the Start premium.
            case R.id.llStartPlan: {
                resetPlanTab(tvPlus, tvPlusPlan);
                resetPlanTab(tvSuper, tvSuperPlan);
                resetPlanTab(tvUltra, tvUltraPlan);
                selectPlanTab(tvStart, tvStartPlan);
                selectedPlanType = 1;
                // Replace the fragment in the container
                FragmentTransaction transaction5 = getActivity().getSupportFragmentManager().beginTransaction();
                transaction5.replace(R.id.flContainerTabs, TravelSubLimitFragment.newInstance(pedResponse.getMsg().getMedicalNNonmedical().getPremiumStart(), "student"));
                transaction5.commit();
                tvPlanTitle.setText("Student Explore Start");
                tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumStart());
                localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumStart());
                localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getKey());
                btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumStart());

            }
            break;

            // Ultra tap: selects Ultra and stores the Ultra premium and key of the current entry,
            // leaving visibility unchanged.
            case R.id.llUltraPlan:
                resetPlanTab(tvPlus, tvPlusPlan);
                resetPlanTab(tvSuper, tvSuperPlan);
                selectPlanTab(tvUltra, tvUltraPlan);
                resetPlanTab(tvStart, tvStartPlan);
                selectedPlanType = 4;
                // Replace the fragment in the container
                FragmentTransaction transaction4 = getActivity().getSupportFragmentManager().beginTransaction();
                transaction4.replace(R.id.flContainerTabs, TravelSubLimitFragment.newInstance(pedResponse.getMsg().getMedicalNNonmedical().getPremiumUltra(), "student"));
                transaction4.commit();
                tvPlanTitle.setText("Student Explore Ultra");
                tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
                localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
                localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getKey());
                btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getPremiumUltra());
                break;

            // Shows the overlay and fades it in over 1000 ms, then opens the EMI options for the
            // selected tier. It passes tncTexts, that tier's EMI data for the current sum insured,
            // and this fragment as the listener. With selectedPlanType 0 the overlay appears but
            // no fragment opens.
            case R.id.tvEMIText:
                translucentView.setVisibility(View.VISIBLE);
                translucentView.animate().alpha(2.0f).setDuration(1000).setListener(null);
                // The four ifs cannot both match, since selectedPlanType holds one value. Each
                // picks the EMI data of the tier it names.
                if (selectedPlanType == 1) {
                    addOrReplaceFragment(TravelEMIOptionsFragment.newInstance(tncTexts, pedResponse.getMsg().getTravelStudentSiModel().get(
                            selectedSumInsuredIndex).getEmi().getPremiumStart(), this), Constants.TRAVEL_EMI_OPTIONS_FRAGMENT);

                }

                if (selectedPlanType == 2) {
                    addOrReplaceFragment(TravelEMIOptionsFragment.newInstance(tncTexts, pedResponse.getMsg().getTravelStudentSiModel().get(
                            selectedSumInsuredIndex).getEmi().getPremiumPlus(), this), Constants.TRAVEL_EMI_OPTIONS_FRAGMENT);

                }

                if (selectedPlanType == 3) {
                    addOrReplaceFragment(TravelEMIOptionsFragment.newInstance(tncTexts, pedResponse.getMsg().getTravelStudentSiModel().get(
                            selectedSumInsuredIndex).getEmi().getPremiumSuper(), this), Constants.TRAVEL_EMI_OPTIONS_FRAGMENT);

                }

                if (selectedPlanType == 4) {
                    addOrReplaceFragment(TravelEMIOptionsFragment.newInstance(tncTexts, pedResponse.getMsg().getTravelStudentSiModel().get(
                            selectedSumInsuredIndex).getEmi().getPremiumUltra(), this), Constants.TRAVEL_EMI_OPTIONS_FRAGMENT);

                }
                break;
        }
    }

    @Override
    public void onResponse(Response response, int request_code) {

    }

    /**
     * Spinner callback. The position is used directly as the index, which works because
     * sumInsuredLabels follows response order. It hides the list if open and runs the tier
     * cascade. The qualified this refers to the same field as the unqualified name.
     */
    public void updateData(int position) {
        // Handle item selection here based on position
        TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex = position;


        // Hides the list so a choice from the spinner also closes it, just as a row tap does.
        if (rvSumInsured.getVisibility() == View.VISIBLE) {
            rvSumInsured.setVisibility(View.GONE);
        }

        // Same four-block cascade as initView, for the spinner's entry. For example, position 0
        // with only Plus flagged runs just the Plus block: Plus selected and visible, every other
        // tier hidden.
        if (pedResponse.getMsg().getTravelStudentSiModel().get(selectedSumInsuredIndex).getIsPremiumStart().equals(1)) {
            resetPlanTab(tvPlus, tvPlusPlan);
            resetPlanTab(tvSuper, tvSuperPlan);
            resetPlanTab(tvUltra, tvUltraPlan);
            selectPlanTab(tvStart, tvStartPlan);
            selectedPlanType = 1;
            llStartPlan.setVisibility(View.VISIBLE);
            llPlusPlan.setVisibility(View.GONE);
            llSuperPlan.setVisibility(View.GONE);
            llUltraPlan.setVisibility(View.GONE);
            // Replace the fragment in the container
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Start's sub-limit; any later flagged block commits after it and takes the container.
            transaction.replace(R.id.flContainerTabs, TravelSubLimitFragment.newInstance(pedResponse.getMsg().getMedicalNNonmedical().getPremiumStart(), "student"));
            transaction.commit();
            tvPlanTitle.setText("Student Explore Start");
            tvStartPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumStart());
            tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumStart());
            tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getValue() + "K");
            localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumStart());
            localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getKey());
            btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumStart());
            tvEMIText.setText("EMI starting from " + getString(R.string.rupee_symbol) + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getLowestEmi() + "/ month");
            tvEMIText.setPaintFlags(tvEMIText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // A flagged Plus takes the selection from Start within this block. Plus's premium and
            // key replace Start's in storage.
            if (pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getIsPremiumPlus().equals(1)) {
                llPlusPlan.setVisibility(View.VISIBLE);

                selectPlanTab(tvPlus, tvPlusPlan);
                resetPlanTab(tvSuper, tvSuperPlan);
                resetPlanTab(tvUltra, tvUltraPlan);
                resetPlanTab(tvStart, tvStartPlan);
                selectedPlanType = 2;
                tvPlanTitle.setText("Student Explore Plus");
                tvPlusPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumPlus());
                tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumPlus());
                tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getValue() + "K");
                localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumPlus());
                localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getKey());
                btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumPlus());
            }

            if (pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getIsPremiumSuper().equals(1)) {
                llSuperPlan.setVisibility(View.VISIBLE);
                resetPlanTab(tvPlus, tvPlusPlan);
                selectPlanTab(tvSuper, tvSuperPlan);
                resetPlanTab(tvUltra, tvUltraPlan);
                resetPlanTab(tvStart, tvStartPlan);
                selectedPlanType = 3;
                tvPlanTitle.setText("Student Explore Super");
                tvSuperPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumSuper());
                tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumSuper());
                tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getValue() + "K");
                localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumSuper());
                localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getKey());
                btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumSuper());
            }

            // A flagged Ultra takes the selection inside the Start block before the later blocks
            // also run.
            if (pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getIsPremiumUltra().equals(1)) {
                llUltraPlan.setVisibility(View.VISIBLE);
                resetPlanTab(tvPlus, tvPlusPlan);
                resetPlanTab(tvSuper, tvSuperPlan);
                selectPlanTab(tvUltra, tvUltraPlan);
                resetPlanTab(tvStart, tvStartPlan);
                selectedPlanType = 4;
                tvPlanTitle.setText("Student Explore Ultra");
                tvUltraPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumUltra());
                tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumUltra());
                tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getValue() + "K");
                localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumUltra());
                localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getKey());
                btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumUltra());
            }
        }

        // Plus block for the spinner's entry. It narrows visibility to Plus, shows flagged Start
        // again, and hands selection on to a flagged Super or Ultra.
        if (pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getIsPremiumPlus().equals(1)) {
            selectPlanTab(tvPlus, tvPlusPlan);
            resetPlanTab(tvSuper, tvSuperPlan);
            resetPlanTab(tvUltra, tvUltraPlan);
            resetPlanTab(tvStart, tvStartPlan);
            selectedPlanType = 2;
            llStartPlan.setVisibility(View.GONE);
            llPlusPlan.setVisibility(View.VISIBLE);
            llSuperPlan.setVisibility(View.GONE);
            llUltraPlan.setVisibility(View.GONE);
            // Replace the fragment in the container
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Committed after any Start commit, so Plus's sub-limit stays unless Super or Ultra
            // commits later.
            transaction.replace(R.id.flContainerTabs, TravelSubLimitFragment.newInstance(pedResponse.getMsg().getMedicalNNonmedical().getPremiumPlus(), "student"));
            transaction.commit();
            tvPlanTitle.setText("Student Explore Plus");
            tvPlusPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumPlus());
            tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumPlus());
            tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getValue() + "K");
            localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumPlus());
            localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getKey());
            btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumPlus());
            tvEMIText.setText("EMI starting from " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getLowestEmi() + "/ month");
            tvEMIText.setPaintFlags(tvEMIText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // Start is shown unselected with its amount, because Plus outranks it here.
            if (pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getIsPremiumStart().equals(1)) {
                llStartPlan.setVisibility(View.VISIBLE);
                tvStartPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumStart());
            }

            if (pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getIsPremiumSuper().equals(1)) {
                llSuperPlan.setVisibility(View.VISIBLE);
                resetPlanTab(tvPlus, tvPlusPlan);
                selectPlanTab(tvSuper, tvSuperPlan);
                resetPlanTab(tvUltra, tvUltraPlan);
                resetPlanTab(tvStart, tvStartPlan);
                selectedPlanType = 3;
                tvPlanTitle.setText("Student Explore Super");
                tvSuperPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumSuper());
                tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumSuper());
                tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getValue() + "K");
                localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumSuper());
                localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getKey());
                btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumSuper());
            }

            if (pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getIsPremiumUltra().equals(1)) {
                llUltraPlan.setVisibility(View.VISIBLE);
                resetPlanTab(tvPlus, tvPlusPlan);
                resetPlanTab(tvSuper, tvSuperPlan);
                selectPlanTab(tvUltra, tvUltraPlan);
                resetPlanTab(tvStart, tvStartPlan);
                selectedPlanType = 4;
                tvPlanTitle.setText("Student Explore Ultra");
                tvUltraPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumUltra());
                tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumUltra());
                tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getValue() + "K");
                localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumUltra());
                localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getKey());
                btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumUltra());
            }
        }

        // Super block for the spinner's entry. Super is selected, flagged Start and Plus come back
        // unselected, and a flagged Ultra takes over.
        if (pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getIsPremiumSuper().equals(1)) {
            resetPlanTab(tvPlus, tvPlusPlan);
            selectPlanTab(tvSuper, tvSuperPlan);
            resetPlanTab(tvUltra, tvUltraPlan);
            resetPlanTab(tvStart, tvStartPlan);
            selectedPlanType = 3;
            llStartPlan.setVisibility(View.GONE);
            llPlusPlan.setVisibility(View.GONE);
            llSuperPlan.setVisibility(View.VISIBLE);
            llUltraPlan.setVisibility(View.GONE);
            // Replace the fragment in the container
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // The final commit unless Ultra is flagged.
            transaction.replace(R.id.flContainerTabs, TravelSubLimitFragment.newInstance(pedResponse.getMsg().getMedicalNNonmedical().getPremiumSuper(), "student"));
            transaction.commit();
            tvPlanTitle.setText("Student Explore Super");
            tvSuperPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumSuper());
            tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumSuper());
            tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getValue() + "K");
            localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumSuper());
            localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getKey());
            btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumSuper());
            tvEMIText.setText("EMI starting from " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getLowestEmi() + "/ month");
            tvEMIText.setPaintFlags(tvEMIText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            if (pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getIsPremiumStart().equals(1)) {
                llStartPlan.setVisibility(View.VISIBLE);
                tvStartPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumStart());
            }

            if (pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getIsPremiumPlus().equals(1)) {
                llPlusPlan.setVisibility(View.VISIBLE);
                tvPlusPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumPlus());
            }

            if (pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getIsPremiumUltra().equals(1)) {
                llUltraPlan.setVisibility(View.VISIBLE);
                resetPlanTab(tvPlus, tvPlusPlan);
                resetPlanTab(tvSuper, tvSuperPlan);
                selectPlanTab(tvUltra, tvUltraPlan);
                resetPlanTab(tvStart, tvStartPlan);
                selectedPlanType = 4;
                tvPlanTitle.setText("Student Explore Ultra");
                tvUltraPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumUltra());
                tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumUltra());
                tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getValue() + "K");
                localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumUltra());
                localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getKey());
                btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumUltra());
            }
        }

        // Ultra block for the spinner's entry, always the final state when Ultra is flagged. For
        // example, with all four flagged, every tier is visible and Ultra is selected with its
        // premium and sub-limit.
        if (pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getIsPremiumUltra().equals(1)) {
            resetPlanTab(tvPlus, tvPlusPlan);
            resetPlanTab(tvSuper, tvSuperPlan);
            selectPlanTab(tvUltra, tvUltraPlan);
            resetPlanTab(tvStart, tvStartPlan);
            selectedPlanType = 4;
            llStartPlan.setVisibility(View.GONE);
            llPlusPlan.setVisibility(View.GONE);
            llSuperPlan.setVisibility(View.GONE);
            llUltraPlan.setVisibility(View.VISIBLE);
            // Replace the fragment in the container
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.flContainerTabs, TravelSubLimitFragment.newInstance(pedResponse.getMsg().getMedicalNNonmedical().getPremiumUltra(), "student"));
            transaction.commit();
            tvPlanTitle.setText("Student Explore Ultra");
            tvUltraPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumUltra());
            tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumUltra());
            tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getValue() + "K");
            localStorage.setTravelPremium(pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumUltra());
            localStorage.setTravelSIKey(pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getKey());
            btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumUltra());
            tvEMIText.setText("EMI starting from " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getLowestEmi() + "/ month");
            tvEMIText.setPaintFlags(tvEMIText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // Lower flagged tiers get their amounts for this entry and keep the unselected look
            // set above.
            if (pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getIsPremiumStart().equals(1)) {
                llStartPlan.setVisibility(View.VISIBLE);
                tvStartPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumStart());
            }

            if (pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getIsPremiumPlus().equals(1)) {
                llPlusPlan.setVisibility(View.VISIBLE);
                tvPlusPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumPlus());
            }

            if (pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getIsPremiumSuper().equals(1)) {
                llSuperPlan.setVisibility(View.VISIBLE);
                tvSuperPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getTravelStudentSiModel().get(TravelStudentExploreDetailsFragment.this.selectedSumInsuredIndex).getPremiumSuper());
            }
        }

    }


    /**
     * Boolean callback from the EMI options flow. false makes the overlay visible and fades it
     * toward alpha 2.0 over 1000 ms; true fades it to alpha 0 over 1000 ms. Passing null to
     * setListener drops any listener set on the view's animator earlier.
     */
    @Override
    public void onRvItemClick(boolean response) {
        if (!response) {
            translucentView.setVisibility(View.VISIBLE);
            translucentView.animate().alpha(2.0f).setDuration(1000).setListener(null);
        } else {
            // Only alpha is animated here; visibility is left as it was.
            translucentView.animate().alpha(0.0f).setDuration(1000).setListener(null);
        }
    }
}
