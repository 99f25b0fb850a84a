/*
 * Runs the last plan-selection screen of an international travel purchase: the user picks a sum
 * insured and, for destination codes "5" and "6", a gold or platinum plan, then goes on to
 * personal details. init turns the arguments back into a member list, a basic model and one of two
 * premium responses, choosing by the stored travelling-to code, and posts initView, which fills
 * the views. The spinner, the sum insured list and the plan rows all set selectedIndex and write
 * premium, SI key and plan type to LocalStorage. buildJourneyRequest reads those stored values
 * when Buy is tapped. Tabs swap a key-benefits or sub-limit fragment into flContainerTabs, and
 * most actions send an analytics state through MobileCore.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.google.android.material.tabs.TabLayout;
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
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.SiModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.SiModelGoldPlatinum;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelBasicModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelLeadsModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelMemberListModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelResponseForPED;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelResponseForPEDGoldPlatinum;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.SumInsuredAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Also the callback target for three other flows. NetworkUtils reports the lead reply through
 * ResponseListenerWithDiff. SumInsuredAdapter reports row taps through onRvItemClick(View).
 * TravelEMIOptionsFragment reports through onRvItemClick(boolean), which fades the translucent
 * overlay.
 */
public class TravelExploreDetailsFragment extends BaseFragment
        implements ResponseListenerWithDiff, OnGenericRvItemClickListener, OnGenericRvItemClickListenerWithBoolean {
    /**
     * Container that receives the key-benefits or sub-limit fragment each time a tab is selected.
     */
    @BindView(R.id.flContainerTabs)
    View fragmentContainer;

    /**
     * In the single-premium path initView gives this section a fixed height. Tapping it also
     * closes the sum insured list.
     */
    @BindView(R.id.details_sec)
    protected LinearLayout detailsSec;

    @BindView(R.id.llGoldPlan)
    protected LinearLayout llGoldPlan;

    @BindView(R.id.llSuperPlan)
    protected LinearLayout llSuperPlan;

    @BindView(R.id.llUltraPlan)
    protected LinearLayout llUltraPlan;

    @BindView(R.id.llPlusPlan)
    protected LinearLayout llPlusPlan;

    @BindView(R.id.llPlatinumPlan)
    protected LinearLayout llPlatinumPlan;

    /**
     * Holder of the plan option rows, hidden when the destination code is neither "5" nor "6".
     */
    @BindView(R.id.ll_view_options_holder)
    protected LinearLayout llAllPlans;

    @BindView(R.id.tvGoldPlan)
    protected TextView tvGoldPlan;

    @BindView(R.id.tvSuperPlan)
    protected TextView tvSuperPlan;

    @BindView(R.id.tvUltraPlan)
    protected TextView tvUltraPlan;

    @BindView(R.id.tvPlusPlan)
    protected TextView tvPlusPlan;

    @BindView(R.id.tvPlatinumPlan)
    protected TextView tvPlatinumPlan;


    /**
     * The plan name labels tvSuper, tvUltra, tvPlus, tvGold and tvPlatinum pair with the cost
     * labels above. selectPlanTab and unselectPlanTab always restyle a name and its cost together.
     */
    @BindView(R.id.tvSuper)
    protected TextView tvSuper;

    @BindView(R.id.tvUltra)
    protected TextView tvUltra;

    @BindView(R.id.tvPlus)
    protected TextView tvPlus;

    @BindView(R.id.tvGold)
    protected TextView tvGold;

    @BindView(R.id.tvPlatinum)
    protected TextView tvPlatinum;


    @BindView(R.id.llSumInsure)
    protected LinearLayout llSumInsure;


    /**
     * Shows the premium of the current selection. Its text is copied into every analytics map, so
     * it must be filled before the analytics calls in initView.
     */
    @BindView(R.id.tvPremium)
    protected TextView tvPremium;


    /**
     * Shows currency symbol, value and a trailing "K", for example "$ 50K" for symbol "$" and
     * value "50". The analytics maps also read this text.
     */
    @BindView(R.id.tvSumInsured)
    protected TextView tvSumInsured;

    /**
     * Drop-down list of sum insured values. It is opened from llSumInsure, and nearly every other
     * tap hides it.
     */
    @BindView(R.id.rv_sum_insured)
    protected RecyclerView rvSumInsured;

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    @BindView(R.id.tvPlanTitle)
    protected TextView tvPlanTitle;

    /**
     * Visible only in the gold/platinum path, where two plan prices are offered side by side.
     */
    @BindView(R.id.llOr)
    protected LinearLayout llOr;

    @BindView(R.id.spinnerSumInsured)
    protected Spinner spinnerSumInsured;

    /**
     * Underlined "EMI starting from" text that opens the EMI options screen when tapped.
     */
    @BindView(R.id.tvEMIText)
    protected TextView tvEMIText;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    /**
     * Overlay shown and faded while the EMI options screen is involved.
     */
    @BindView(R.id.transparentView)
    View translucentView;

    @BindView(R.id.btnBuy)
    Button btnBuy;

    /**
     * Deserialized from the arguments in init. It supplies the EMI terms copied into tncList.
     */
    private TravelBasicModel basicModel;

    /**
     * Only one of these two responses is filled. init picks it by the travelling-to code:
     * pedResponseGoldPlatinum for "5" or "6", pedResponse otherwise. Every later read branches the
     * same way.
     */
    private TravelResponseForPED pedResponse;
    private TravelResponseForPEDGoldPlatinum pedResponseGoldPlatinum;

    /**
     * Spinner labels built from getSi() in initView, one per entry and in the same order, so a
     * spinner position is also an index into getSi().
     */
    private List<String> sumInsuredLabels;
    private LocalStorage storage;
    /**
     * EMI terms from basicModel, passed unchanged to TravelEMIOptionsFragment.
     */
    private List<String> tncList;

    /**
     * Travellers deserialized from the arguments. Only entries with isChecked() go into the lead
     * request and the analytics member keys.
     */
    private List<TravelMemberListModel> memberList;
    /**
     * Index into getSi() of the active response. It starts at 0, so the first sum insured entry is
     * shown until the user picks another. The spinner, the list and the plan rows all read it.
     */
    private int selectedIndex = 0;
    /**
     * Currency symbol taken from the active response in initView and put in front of every sum
     * insured label.
     */
    private String currencySymbol;

    /**
     * Puts the key-benefits fragment in the tab container from whichever response init filled. The
     * key benefits live at the top level of both responses, so no plan type is needed here.
     */
    private void showKeyBenefitsFragment() {
        if (!storage.getTravellingTo().equals("5") &&
                !storage.getTravellingTo().equals("6")) {
            //Key Benefits
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.flContainerTabs, TravelKeyBenefitsFragment.newInstance(pedResponse.getMsg().
                    getKeyBenefits()));
            // commitAllowingStateLoss does not throw if the activity has already saved its state;
            // the replacement may then be lost when the activity is restored.
            ft.commitAllowingStateLoss();
        } else {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.flContainerTabs, TravelKeyBenefitsFragment.newInstance(pedResponseGoldPlatinum.getMsg().
                    getKeyBenefits()));
            ft.commitAllowingStateLoss();
        }
    }

    private void submitJourneyLead() {
        // Posting defers the request to a later message on this thread's looper, so the current
        // click handling finishes first.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Sends the body from buildJourneyRequest with TravelLeadsModel as the reply
                    // type, this fragment as listener and a request code. The reply reaches
                    // onResponse, which takes no action.
                    NetworkUtils.getData(getActivity(),
                            "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                            buildJourneyRequest(), TravelLeadsModel.class, TravelExploreDetailsFragment.this
                            ,
                            10101022);

                } catch (Exception e) {
                    // A failure is only printed, and onBuyClicked has already moved on to the next
                    // screen.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the lead request: action name and "journey_leads" at the top level, and under
     * Constants.INPUT the device and visitor ids, fixed product, plan and stage tags, and the
     * proposer and trip details from LocalStorage. premium and si_key are whatever the last sum
     * insured or plan selection stored.
     */
    private JSONObject buildJourneyRequest() {

        JSONObject data = new JSONObject();
        try {
            data.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            data.put(Constants.ACTION, "journey_leads");

            JSONObject input = new JSONObject();
            input.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            LocalStorage localStorage = new LocalStorage(getActivity());
            input.put("visitor_id", localStorage.getVisitorId());
            input.put("productName", "tr");
            input.put("plan", "explore");
            input.put("leadStage", "tr6");
            input.put("email_id", storage.getTravelProposerEmail());
            input.put("first_name", storage.getTravelProposerMemberFirstName());
            input.put("last_name", storage.getTravelProposerMemberLastName());
            input.put("country_code", storage.getTravelCountryCode());
            input.put("mobile_no", storage.getTravelProposerMobile());
            input.put("travelling_to", storage.getTravellingTo());
            input.put("trip_type", storage.getTravelTripType());
            input.put("max_trip_days", storage.getTravelTripDays());
            input.put("start_date", storage.getTravelStartDate());
            input.put("end_date", storage.getTravelEndDate());
            input.put("is_ped", storage.getTravelPed());

            // The is_banner key appears only when the banner flag is non-null. Otherwise it is
            // left out, not sent as "0".
            if (LocalStorage.getInstance(getContext()).getIsFromBanner() != null) {
                input.put("is_banner", "1");
            }
            JSONArray memberArray = new JSONArray();
            JSONObject obj;
            // Null and unchecked members are skipped. For [self checked, spouse unchecked, child
            // checked], member_list gets two objects, each with relation and date of birth.
            for (TravelMemberListModel list : memberList) {
                obj = new JSONObject();
                if (list != null && list.isChecked()) {
                    obj.put(Constants.RELATION, list.getRelation());
                    obj.put(Constants.DOB, list.getDob());
                    memberArray.put(obj);
                }
            }
            input.put("member_list", memberArray);
            // Both paths send si_key and premium. Only the gold/platinum path adds plan_type,
            // which is "gold" or "platinum" from the plan rows.
            if (!storage.getTravellingTo().equals("5") && !storage.getTravellingTo().equals("6")) {
                input.put("si_key", storage.getTravelSIKey());
                input.put("premium",storage.getTravelPremium());
            } else {
                input.put("plan_type", storage.getTravelPlanType());
                input.put("si_key", storage.getTravelSIKey());
                input.put("premium",storage.getTravelPremium());
            }
            data.put(Constants.INPUT, input);

        } catch (Exception ex) {
            // On a JSON error the exception is printed and the object is returned as filled so
            // far, possibly without its input block.
            ex.printStackTrace();
        }

        return data;
    }

    /**
     * Layout resource this fragment is built from.
     */
    @Override
    protected int getContentResource() {
        return R.layout.fragment_travel_group_explore;
    }

    /**
     * Receives the journey-lead reply; no action is taken on it.
     */
    @Override
    public void onResponse(Response response, int requestCode) {
    }

    /**
     * Restyles a plan name and its cost label as not chosen: normal weight, unselected text color
     * and the unselected background drawable.
     */
    private void unselectPlanTab(TextView tvPlanName, TextView tvPlanCost) {

        tvPlanName.setTypeface(null, Typeface.NORMAL);

        tvPlanCost.setTextColor(ContextCompat.getColor(requireContext(), R.color.plan_unselected_text_color_rebranding));
        tvPlanCost.setTypeface(null, Typeface.NORMAL);
        tvPlanCost.setBackground(getResources().getDrawable(R.drawable.unselected_plan));


    }

    /**
     * Counterpart of unselectPlanTab: bold name and cost with the selected background. Callers
     * unselect the other rows of the same group so that one row looks chosen.
     */
    private void selectPlanTab(TextView tvPlanName, TextView tvPlanCost) {
        tvPlanName.setTypeface(null, Typeface.BOLD);

        tvPlanCost.setTextColor(ContextCompat.getColor(requireContext(), R.color.buy_new_journey_black));
        tvPlanCost.setTypeface(null, Typeface.BOLD);
        tvPlanCost.setBackground(getResources().getDrawable(R.drawable.selected_plan_bg_color_blue));

    }


    /**
     * Fills the whole screen once the arguments are read. It must not run before init has set
     * storage and the matching response, because every branch reads them. It sets the defaults for
     * selectedIndex 0, wires the tabs, spinner and list, and sends the first analytics state.
     */
    private void initView() {
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tvToolbarTitle.setText(getString(R.string.international_travel_insurance_for_self));
        // Clears the values left by an earlier visit. The branches below write SI key and premium
        // again, and plan type only for codes "5" and "6", so plan_type stays null in the
        // single-premium path.
        storage.setTravelPlanType(null);
        storage.setTravelSIKey(null);
        storage.setTravelPremium(null);
        // load Key Benefits fragment
        showKeyBenefitsFragment();

        sumInsuredLabels = new ArrayList<>();
        List<String> sumInsuredValues = new ArrayList<>();
        tncList = new ArrayList<>();
        // Student tenure is also cleared; this screen never sets it again.
        storage.setTravelStudentTenure(null);
        tncList.addAll(basicModel.getTnc().getEmiBasicModel().getTnc());

        // Platinum is drawn as the default plan. The gold/platinum branch below stores "platinum"
        // to match.
        unselectPlanTab(tvGold, tvGoldPlan);
        selectPlanTab(tvPlatinum, tvPlatinumPlan);

        // Title by destination code; a code outside "1" to "6" leaves the title as it is in the
        // layout.
        if (storage.getTravellingTo().equals("1")) {
            tvPlanTitle.setText("Explore Asia");
        } else if (storage.getTravellingTo().equals("2")) {
            tvPlanTitle.setText("Explore Africa");
        } else if (storage.getTravellingTo().equals("3")) {
            tvPlanTitle.setText("Explore Europe");
        } else if (storage.getTravellingTo().equals("4")) {
            tvPlanTitle.setText("Explore Canada");
        } else if (storage.getTravellingTo().equals("5")) {
            tvPlanTitle.setText("Explore Worldwide");
        } else if (storage.getTravellingTo().equals("6")) {
            tvPlanTitle.setText("Explore WW-excl. US/Canada");
        }
        // Tab 0 is key benefits and tab 1 is sub limit. The listener tells them apart only by
        // position, so this order must stay the same.
        tabLayout.addTab(tabLayout.newTab().setText("KEY BENEFITS"));
        tabLayout.addTab(tabLayout.newTab().setText("SUB LIMIT"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any tab change closes the sum insured list first.
                rvSumInsured.setVisibility(View.GONE);
                // Both tab branches send the same keys and differ only in the action name, which
                // ends in the tab label. Premium and sum insured come from the views as currently
                // shown.
                if (tab.getPosition() == 0) {
                    HashMap<String, String> map = getBaseActionContextData("Final Plan Selection Page with buy now click:KEY BENEFITS",
                            "Final Plan Selection Page with buy now click");
                    map.put("insuranceName", "explore");
                    map.put("insuranceType", "Travel");
                    map.put("premium", tvPremium.getText().toString());
                    if (storage.getTravellingTo().equals("1")) {
                        map.put("plan", "Explore Asia");
                    } else if (storage.getTravellingTo().equals("2")) {
                        map.put("plan", "Explore Africa");
                    } else if (storage.getTravellingTo().equals("3")) {
                        map.put("plan", "Explore Europe");
                    } else if (storage.getTravellingTo().equals("4")) {
                        map.put("plan", "Explore Canada");
                    } else if (storage.getTravellingTo().equals("5")) {
                        map.put("plan", "Explore Worldwide");
                    } else if (storage.getTravellingTo().equals("6")) {
                        map.put("plan", "Explore WW-excl. US/Canada");
                    }
                    map.put("sumInsured", tvSumInsured.getText().toString());
                    MobileCore.trackState("Final Plan Selection Page with buy now click", map);
                } else {
                    HashMap<String, String> map = getBaseActionContextData("Final Plan Selection Page with buy now click:SUB LIMIT",
                            "Final Plan Selection Page with buy now click");
                    map.put("insuranceName", "explore");
                    map.put("insuranceType", "Travel");
                    map.put("premium", tvPremium.getText().toString());
                    if (storage.getTravellingTo().equals("1")) {
                        map.put("plan", "Explore Asia");
                    } else if (storage.getTravellingTo().equals("2")) {
                        map.put("plan", "Explore Africa");
                    } else if (storage.getTravellingTo().equals("3")) {
                        map.put("plan", "Explore Europe");
                    } else if (storage.getTravellingTo().equals("4")) {
                        map.put("plan", "Explore Canada");
                    } else if (storage.getTravellingTo().equals("5")) {
                        map.put("plan", "Explore Worldwide");
                    } else if (storage.getTravellingTo().equals("6")) {
                        map.put("plan", "Explore WW-excl. US/Canada");
                    }
                    map.put("sumInsured", tvSumInsured.getText().toString());
                    MobileCore.trackState("Final Plan Selection Page with buy now click", map);
                }

                // The tab content comes from the same response init filled. The sub-limit data of
                // the gold/platinum response is split by plan, while the single-premium response
                // has one set.
                if (!storage.getTravellingTo().equals("5") &&
                        !storage.getTravellingTo().equals("6")) {
                    if (tab.getPosition() == 0) {
                        // Key Benefits
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.flContainerTabs, TravelKeyBenefitsFragment.newInstance(pedResponse.getMsg().
                                getKeyBenefits()));
                        ft.commitAllowingStateLoss();
                    } else {
                        //Sub Limit
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.flContainerTabs, TravelSubLimitFragment.newInstance(pedResponse.getMsg().
                                getMedicalNNonmedical()));
                        ft.commitAllowingStateLoss();
                    }
                } else {
                    if (tab.getPosition() == 0) {
                        // Key Benefits
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.flContainerTabs, TravelKeyBenefitsFragment.newInstance(pedResponseGoldPlatinum.getMsg().
                                getKeyBenefits()));
                        ft.commitAllowingStateLoss();
                    } else {
                        //Sub Limit
                        if (storage.getTravelPlanType().equals("gold")) {
                            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.flContainerTabs, TravelSubLimitFragment.newInstance(pedResponseGoldPlatinum.getMsg().
                                    getMedicalNNonmedical().getGold()));
                            ft.commitAllowingStateLoss();
                        } else {
                            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.flContainerTabs, TravelSubLimitFragment.newInstance(pedResponseGoldPlatinum.getMsg().
                                    getMedicalNNonmedical().getPlatinum()));
                            ft.commitAllowingStateLoss();
                        }
                    }
                }
            }

            // Reselecting the current tab does not reload its content, and nothing is sent.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Single-premium path: destination code not "5" or "6", so each sum insured has a single
        // premium.
        if (!storage.getTravellingTo().equals("5") &&
                !storage.getTravellingTo().equals("6")) {

            llOr.setVisibility(View.GONE);
            // A fixed height of 500 given as a raw LayoutParams value, so it is in pixels and not
            // density-independent.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 500);
            detailsSec.setLayoutParams(lp);
            llAllPlans.setVisibility(View.GONE);

            // Starts from the first entry's lowest EMI; updateData and onRvItemClick rewrite this
            // text for later choices.
            tvEMIText.setText("EMI starting from " + getString(R.string.rupee_symbol) + " "
                    + pedResponse.getMsg().getSi().get(selectedIndex).getLowestEmi() + "/ month");
            tvEMIText.setPaintFlags(tvEMIText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


            currencySymbol = pedResponse.getMsg().getSymbol();
            // For symbol "$" and entries with values "50" and "100", the labels are "$ 50" and "$
            // 100". The bare values go to the list adapter, which adds the symbol itself.
            for (SiModel model : pedResponse.getMsg().getSi()) {
                sumInsuredLabels.add(currencySymbol + " " + model.getValue());
                sumInsuredValues.add(model.getValue());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                    R.layout.simple_sum_insured_spinner_item, R.id.text1, sumInsuredLabels);

            adapter.setDropDownViewResource(R.layout.sum_insured_dropdown_item);
            spinnerSumInsured.setAdapter(adapter);

            // A spinner choice goes through updateData, the same refresh the list path does
            // inline, so both controls give the same screen state.
            spinnerSumInsured.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    updateData(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getSi()
                    .get(selectedIndex).getPremium());

            tvGoldPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getSi()
                    .get(selectedIndex).getGold());

            tvPlatinumPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getSi()
                    .get(selectedIndex).getPlatinum());

            tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getSi()
                    .get(selectedIndex).getPremium());

            tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getSi()
                    .get(selectedIndex).getValue() + "K");
            // Stores premium and SI key for entry 0 at once, so Buy works with the default choice
            // even if the user never opens a selector.
            storage.setTravelPremium(pedResponse.getMsg().getSi()
                    .get(selectedIndex).getPremium());
            storage.setTravelSIKey(pedResponse.getMsg().getSi()
                    .get(selectedIndex).getKey());
        } else {
            // Gold/platinum path: each sum insured entry carries a gold and a platinum premium and
            // its own EMI data.
            llOr.setVisibility(View.VISIBLE);
            tvEMIText.setText("EMI starting from " + getString(R.string.rupee_symbol) + " "
                    + pedResponseGoldPlatinum.getMsg().getSi().get(selectedIndex).getLowestEmi() + "/ month");
            tvEMIText.setPaintFlags(tvEMIText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            currencySymbol = pedResponseGoldPlatinum.getMsg().getSymbol();

            for (SiModelGoldPlatinum model : pedResponseGoldPlatinum.getMsg().getSi()) {
                sumInsuredLabels.add(currencySymbol + " " + model.getValue());
                sumInsuredValues.add(model.getValue());
            }
            // Must be set before any sub-limit tab or EMI tap, since those call equals on the
            // stored plan type.
            storage.setTravelPlanType("platinum");

            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                    R.layout.simple_sum_insured_spinner_item, R.id.text1, sumInsuredLabels);

            adapter.setDropDownViewResource(R.layout.sum_insured_dropdown_item);
            spinnerSumInsured.setAdapter(adapter);

            spinnerSumInsured.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    updateData(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Buy text, premium and stored premium all start from the platinum price, matching the
            // default platinum styling above.
            btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol)  + pedResponseGoldPlatinum.getMsg().getSi()
                    .get(selectedIndex).getPlatinum());


            tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponseGoldPlatinum.getMsg().getSi()
                    .get(selectedIndex).getPlatinum());

            tvGoldPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponseGoldPlatinum.getMsg().getSi()
                    .get(selectedIndex).getGold());


            tvPlatinumPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponseGoldPlatinum.getMsg().getSi()
                    .get(selectedIndex).getPlatinum());

            tvSumInsured.setText(currencySymbol + " " + pedResponseGoldPlatinum.getMsg().getSi()
                    .get(selectedIndex).getValue() + "K");

            storage.setTravelPremium(pedResponseGoldPlatinum.getMsg().getSi()
                    .get(selectedIndex).getPlatinum());
            storage.setTravelSIKey(pedResponseGoldPlatinum.getMsg().getSi()
                    .get(selectedIndex).getKey());

        }
        // The sum insured row (llSumInsure) opens this list; a row click selects that sum insured
        // through onRvItemClick(View).
        rvSumInsured.setLayoutManager(new LinearLayoutManager(getContext()));
        // Values are in the same order as getSi(), so a tapped row's adapter position is also the
        // response index used by onRvItemClick.
        rvSumInsured.setAdapter(new SumInsuredAdapter(currencySymbol, sumInsuredValues, this));
        // The two branches send the same page state and differ in the previous page named. Only
        // the logged-in branch lists the insured members.
        if (storage.isLogin()) {
            HashMap<String, String> map = getBaseStateContextData("Final Plan Selection Page with buy now click", "explore",
                    "Final Plan Selection Page with buy now click", "Final Plan Selection Page with buy now click",
                    "Policy Type Selection Page");
            if (LocalStorage.getInstance(requireContext()).isLogin()) {
                map.put("userType", "signed-In");
            } else {
                map.put("userType", "guest");
            }
            map.put("insuranceName", "explore");
            map.put("insuranceType", "Travel");
            map.put("premium", tvPremium.getText().toString());
            if (storage.getTravellingTo().equals("1")) {
                map.put("plan", "Explore Asia");
            } else if (storage.getTravellingTo().equals("2")) {
                map.put("plan", "Explore Africa");
            } else if (storage.getTravellingTo().equals("3")) {
                map.put("plan", "Explore Europe");
            } else if (storage.getTravellingTo().equals("4")) {
                map.put("plan", "Explore Canada");
            } else if (storage.getTravellingTo().equals("5")) {
                map.put("plan", "Explore Worldwide");
            } else if (storage.getTravellingTo().equals("6")) {
                map.put("plan", "Explore WW-excl. US/Canada");
            }
            map.put("sumInsured", tvSumInsured.getText().toString());

            map.put("StartDate", storage.getTravelStartDate());
            map.put("EndDate", storage.getTravelEndDate());
            // Numbering counts only checked members, so the keys have no gaps: with members [self
            // checked, spouse unchecked, child checked], the keys are insuredmember1 for self and
            // insuredmember2 for child.
            int memberCount = 1;
            for (TravelMemberListModel model : memberList) {
                if (model.isChecked()) {
                    map.put("insuredmember" + memberCount, model.getRelationDesc() + ","
                            + model.getDob());
                    memberCount++;
                }
            }
            MobileCore.trackState("Final Plan Selection Page with buy now click", map);
        } else {
            // Guest branch: same plan, premium and date keys, with no member entries.
            HashMap<String, String> map = getBaseStateContextData("Final Plan Selection Page with buy now click", "explore",
                    "Final Plan Selection Page with buy now click", "Final Plan Selection Page with buy now click",
                    "TRIP START AND END DATE SELECTION PAGE");
            if (LocalStorage.getInstance(requireContext()).isLogin()) {
                map.put("userType", "signed-In");
            } else {
                map.put("userType", "guest");
            }
            map.put("premium", tvPremium.getText().toString());
            if (storage.getTravellingTo().equals("1")) {
                map.put("plan", "Explore Asia");
            } else if (storage.getTravellingTo().equals("2")) {
                map.put("plan", "Explore Africa");
            } else if (storage.getTravellingTo().equals("3")) {
                map.put("plan", "Explore Europe");
            } else if (storage.getTravellingTo().equals("4")) {
                map.put("plan", "Explore Canada");
            } else if (storage.getTravellingTo().equals("5")) {
                map.put("plan", "Explore Worldwide");
            } else if (storage.getTravellingTo().equals("6")) {
                map.put("plan", "Explore WW-excl. US/Canada");
            }
            map.put("sumInsured", tvSumInsured.getText().toString());
            map.put("insuranceName", "explore");
            map.put("insuranceType", "Travel");
            map.put("StartDate", storage.getTravelStartDate());
            map.put("EndDate", storage.getTravelEndDate());
            MobileCore.trackState("Final Plan Selection Page with buy now click", map);
        }
    }

    /**
     * Single-premium factory. Every object is stored as a Gson JSON string under a fixed key. The
     * response goes under "travel_ped_model", which init reads only when the stored code is not
     * "5" or "6", so the caller must pick the factory that matches the stored destination.
     */
    public static TravelExploreDetailsFragment newInstance(List<TravelMemberListModel> memberList,
                                                           TravelBasicModel travelBasicModel,
                                                           TravelResponseForPED responseForPED) {
        Bundle arguments = new Bundle();
        arguments.putString(Constants.MEMBER_LIST, new Gson().toJson(memberList));
        arguments.putString("travel_basic_model", new Gson().toJson(travelBasicModel));
        arguments.putString("travel_ped_model", new Gson().toJson(responseForPED));
        TravelExploreDetailsFragment fragment = new TravelExploreDetailsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    /**
     * Gold/platinum factory, same as above except the response is stored under
     * "travel_ped_model_gold_platinum", read only when the stored code is "5" or "6".
     */
    public static TravelExploreDetailsFragment newInstance(List<TravelMemberListModel> memberList,
                                                           TravelBasicModel travelBasicModel,
                                                           TravelResponseForPEDGoldPlatinum responseForPEDGoldPlatinum) {
        Bundle arguments = new Bundle();
        arguments.putString(Constants.MEMBER_LIST, new Gson().toJson(memberList));
        arguments.putString("travel_basic_model", new Gson().toJson(travelBasicModel));
        arguments.putString("travel_ped_model_gold_platinum", new Gson().toJson(responseForPEDGoldPlatinum));


        TravelExploreDetailsFragment fragment = new TravelExploreDetailsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Takes storage from the LocalStorage singleton, then turns the arguments back into objects.
     * Without arguments, memberList, basicModel and both responses stay null.
     */
    @Override
    protected void init(@Nullable Bundle bundle, View rootView) {
        storage = LocalStorage.getInstance(getContext());
        if (getArguments() != null) {
            memberList = new Gson().fromJson(getArguments().getString(Constants.MEMBER_LIST),
                    new TypeToken<ArrayList<TravelMemberListModel>>() {
                    }.getType());

            basicModel = new Gson().fromJson(getArguments().getString("travel_basic_model"),
                    new TypeToken<TravelBasicModel>() {
                    }.getType());

            // The code read here must still match the factory used. Otherwise the wanted key is
            // missing from the arguments and the response it would fill stays null.
            if (!storage.getTravellingTo().equals("5") &&
                    !storage.getTravellingTo().equals("6")) {
                pedResponse = new Gson().fromJson(getArguments().getString("travel_ped_model"),
                        new TypeToken<TravelResponseForPED>() {
                        }.getType());
            } else {
                pedResponseGoldPlatinum = new Gson().fromJson(getArguments().getString("travel_ped_model_gold_platinum"),
                        new TypeToken<TravelResponseForPEDGoldPlatinum>() {
                        }.getType());
            }
        }
        // initView runs in a later looper message, after init has returned, not inline.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    /**
     * Sends the analytics state and posts the lead request, then goes to personal details, handing
     * over the non-resident proofs of the active response with the members and basic model.
     */
    @OnClick(R.id.btnBuy)
    protected void onBuyClicked() {
        rvSumInsured.setVisibility(View.GONE);
        HashMap<String, String> map = getBaseActionContextData("Final Plan Selection Page with buy now click:BuyNow",
                "Final Plan Selection Page with buy now click");
        map.put("insuranceName", "explore");
        map.put("insuranceType", "Travel");
        map.put("premium", tvPremium.getText().toString());
        if (storage.getTravellingTo().equals("1")) {
            map.put("plan", "Explore Asia");
        } else if (storage.getTravellingTo().equals("2")) {
            map.put("plan", "Explore Africa");
        } else if (storage.getTravellingTo().equals("3")) {
            map.put("plan", "Explore Europe");
        } else if (storage.getTravellingTo().equals("4")) {
            map.put("plan", "Explore Canada");
        } else if (storage.getTravellingTo().equals("5")) {
            map.put("plan", "Explore Worldwide");
        } else if (storage.getTravellingTo().equals("6")) {
            map.put("plan", "Explore WW-excl. US/Canada");
        }
        map.put("sumInsured", tvSumInsured.getText().toString());
        MobileCore.trackState("Final Plan Selection Page with buy now click", map);

        // The request is only posted here, so it starts after the fragment change below has been
        // requested. The next screen does not wait for its reply.
        submitJourneyLead();

        if (!storage.getTravellingTo().equals("5") &&
                !storage.getTravellingTo().equals("6")) {

            addOrReplaceFragment(TravelPersonalDetailsFragment.newInstance(pedResponse.getMsg().
                    getNonResidentProofs(), memberList, basicModel), Constants.TRAVEL_PERSONAL_DETAILS_FRAGMENT);

        } else {
            addOrReplaceFragment(TravelPersonalDetailsFragment.newInstance(pedResponseGoldPlatinum.getMsg().
                    getNonResidentProofs(), memberList, basicModel), Constants.TRAVEL_PERSONAL_DETAILS_FRAGMENT);
        }

    }

    /**
     * Tapping the details section only closes the sum insured list.
     */
    @OnClick(R.id.details_sec)
    protected void onDetailsSectionClicked() {
        rvSumInsured.setVisibility(View.GONE);
    }

    /**
     * Tapping the outer frame also just closes the sum insured list.
     */
    @OnClick(R.id.frame_main)
    protected void onFrameLayoutClicked() {
        rvSumInsured.setVisibility(View.GONE);
    }


    /**
     * Called by SumInsuredAdapter for a row tap. The row's adapter position becomes selectedIndex,
     * and the visible prices, Buy text, EMI text and stored premium and SI key are refreshed to
     * match. This is the same work updateData does for the spinner.
     */
    @Override
    public void onRvItemClick(View v) {
        selectedIndex = rvSumInsured.getChildAdapterPosition(v);
        if (rvSumInsured.getVisibility() == View.VISIBLE) {
            rvSumInsured.setVisibility(View.GONE);
        }

        if (!storage.getTravellingTo().equals("5") &&
                !storage.getTravellingTo().equals("6")) {
            llOr.setVisibility(View.GONE);
            tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getSi()
                    .get(selectedIndex).getPremium());
            tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getSi()
                    .get(selectedIndex).getValue() + "K");
            storage.setTravelPremium(pedResponse.getMsg().getSi()
                    .get(selectedIndex).getPremium());
            storage.setTravelSIKey(pedResponse.getMsg().getSi()
                    .get(selectedIndex).getKey());
            btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getSi()
                    .get(selectedIndex).getPremium());;
            tvEMIText.setText("EMI starting from " + getString(R.string.rupee_symbol) + " "
                    + pedResponse.getMsg().getSi().get(selectedIndex).getLowestEmi() + "/ month");
        } else {
            // In the gold/platinum path a new sum insured always resets the plan to platinum.
            // Styling, stored type, premium and Buy text all switch, even if gold was chosen
            // before.
            llOr.setVisibility(View.VISIBLE);
            tvGoldPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponseGoldPlatinum.getMsg().getSi()
                    .get(selectedIndex).getGold());
            tvPlatinumPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponseGoldPlatinum.getMsg().getSi()
                    .get(selectedIndex).getPlatinum());
            tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponseGoldPlatinum.getMsg().getSi()
                    .get(selectedIndex).getPlatinum());

            tvSumInsured.setText(currencySymbol + " " + pedResponseGoldPlatinum.getMsg().getSi()
                    .get(selectedIndex).getValue() + "K");
            storage.setTravelPremium(pedResponseGoldPlatinum.getMsg().getSi()
                    .get(selectedIndex).getPlatinum());
            storage.setTravelSIKey(pedResponseGoldPlatinum.getMsg().getSi()
                    .get(selectedIndex).getKey());
            btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponseGoldPlatinum.getMsg().getSi()
                    .get(selectedIndex).getPlatinum());
            unselectPlanTab(tvGold, tvGoldPlan);
            selectPlanTab(tvPlatinum, tvPlatinumPlan);
            storage.setTravelPlanType("platinum");
            tvEMIText.setText("EMI starting from " + getString(R.string.rupee_symbol) + " "
                    + pedResponseGoldPlatinum.getMsg().getSi().get(selectedIndex).getLowestEmi() + "/ month");
        }
    }

    /**
     * One handler for back, the sum insured row, the EMI text and the plan rows, dispatched by
     * view id.
     */
    @OnClick({R.id.navBackBtn, R.id.llSumInsure,
            R.id.tvEMIText, R.id.llGoldPlan, R.id.llPlatinumPlan, R.id.llUltraPlan, R.id.llSuperPlan, R.id.llPlusPlan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navBackBtn:
                rvSumInsured.setVisibility(View.GONE);
                requireActivity().onBackPressed();
                break;
            // The gold and platinum cases read pedResponseGoldPlatinum, which init fills only for
            // codes "5" and "6". They keep selectedIndex and change the stored plan type, premium
            // and SI key, so the next lead request carries the chosen plan's price.
            case R.id.llPlatinumPlan:
                rvSumInsured.setVisibility(View.GONE);
                unselectPlanTab(tvGold, tvGoldPlan);
                selectPlanTab(tvPlatinum, tvPlatinumPlan);
                storage.setTravelPlanType("platinum");
                storage.setTravelPremium(pedResponseGoldPlatinum.getMsg().getSi()
                        .get(selectedIndex).getPlatinum());
                btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponseGoldPlatinum.getMsg().getSi()
                        .get(selectedIndex).getPlatinum());
                tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponseGoldPlatinum.getMsg().getSi()
                        .get(selectedIndex).getPlatinum());
                storage.setTravelSIKey(pedResponseGoldPlatinum.getMsg().getSi()
                        .get(selectedIndex).getKey());
                tvEMIText.setText("EMI starting from " + getString(R.string.rupee_symbol) + " "
                        + pedResponseGoldPlatinum.getMsg().getSi().get(selectedIndex).getLowestEmi() + "/ month");
                break;
            // Mirror of the platinum case using gold prices. The EMI text keeps the entry-level
            // lowest EMI, which both plans share.
            case R.id.llGoldPlan:
                rvSumInsured.setVisibility(View.GONE);
                unselectPlanTab(tvPlatinum, tvPlatinumPlan);
                selectPlanTab(tvGold, tvGoldPlan);
                storage.setTravelPlanType("gold");
                storage.setTravelPremium(pedResponseGoldPlatinum.getMsg().getSi()
                        .get(selectedIndex).getGold());
                btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponseGoldPlatinum.getMsg().getSi()
                        .get(selectedIndex).getGold());
                tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponseGoldPlatinum.getMsg().getSi()
                        .get(selectedIndex).getGold());
                storage.setTravelSIKey(pedResponseGoldPlatinum.getMsg().getSi()
                        .get(selectedIndex).getKey());
                tvEMIText.setText("EMI starting from " + getString(R.string.rupee_symbol) + " "
                        + pedResponseGoldPlatinum.getMsg().getSi().get(selectedIndex).getLowestEmi() + "/ month");
                break;
            // The plus, super and ultra rows only move the selected styling among themselves;
            // nothing is stored and no price changes.
            case R.id.llPlusPlan:
                selectPlanTab(tvPlus, tvPlusPlan);
                unselectPlanTab(tvSuper, tvSuperPlan);
                unselectPlanTab(tvUltra, tvUltraPlan);
                break;
            case R.id.llSuperPlan:
                unselectPlanTab(tvPlus, tvPlusPlan);
                selectPlanTab(tvSuper, tvSuperPlan);
                unselectPlanTab(tvUltra, tvUltraPlan);
                break;
            case R.id.llUltraPlan:
                unselectPlanTab(tvPlus, tvPlusPlan);
                unselectPlanTab(tvSuper, tvSuperPlan);
                selectPlanTab(tvUltra, tvUltraPlan);
                break;
            // Toggles the sum insured list between hidden and shown.
            case R.id.llSumInsure:
                if (rvSumInsured.getVisibility() == View.GONE) {
                    rvSumInsured.setVisibility(View.VISIBLE);
                } else {
                    rvSumInsured.setVisibility(View.GONE);
                }
                break;
            // Shows the overlay, then opens the EMI options for the current sum insured, with
            // tncList and this fragment as callback. In the gold/platinum path the EMI data is
            // picked by the stored plan type.
            case R.id.tvEMIText:
                rvSumInsured.setVisibility(View.GONE);
                translucentView.setVisibility(View.VISIBLE);
                translucentView.animate().alpha(2.0f).setDuration(1000).setListener(null);

                if (!storage.getTravellingTo().equals("5") &&
                        !storage.getTravellingTo().equals("6")) {
                    addOrReplaceFragment(TravelEMIOptionsFragment.
                            newInstance(tncList, pedResponse.getMsg().
                                    getSi().get(selectedIndex).getEmi(), this), Constants.TRAVEL_EMI_OPTIONS_FRAGMENT);
                } else {
                    if (storage.getTravelPlanType().equals("gold")) {
                        addOrReplaceFragment(TravelEMIOptionsFragment.
                                newInstance(tncList, pedResponseGoldPlatinum.getMsg().
                                        getSi().get(selectedIndex).getEmi().getGold(), this), Constants.TRAVEL_EMI_OPTIONS_FRAGMENT);
                    } else {
                        addOrReplaceFragment(TravelEMIOptionsFragment.
                                newInstance(tncList, pedResponseGoldPlatinum.getMsg().
                                        getSi().get(selectedIndex).getEmi().getPlatinum(), this), Constants.TRAVEL_EMI_OPTIONS_FRAGMENT);
                    }
                }
                break;
        }
    }

    /**
     * Refresh path for a spinner choice; it works like onRvItemClick(View) but takes the position
     * directly. which must be a valid index into getSi() of the active response, and spinner
     * positions are, since the labels were built from that list in order.
     */
    public void updateData(int which) {
        selectedIndex = which;
        if (!storage.getTravellingTo().equals("5") &&
                !storage.getTravellingTo().equals("6")) {
            llOr.setVisibility(View.GONE);
            tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getSi()
                    .get(selectedIndex).getPremium());
            tvSumInsured.setText(currencySymbol + " " + pedResponse.getMsg().getSi()
                    .get(selectedIndex).getValue() + "K");
            storage.setTravelPremium(pedResponse.getMsg().getSi()
                    .get(selectedIndex).getPremium());
            storage.setTravelSIKey(pedResponse.getMsg().getSi()
                    .get(selectedIndex).getKey());
            btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " " + pedResponse.getMsg().getSi()
                    .get(selectedIndex).getPremium());
            tvEMIText.setText("EMI starting from " + getString(R.string.rupee_symbol) + " "
                    + pedResponse.getMsg().getSi().get(selectedIndex).getLowestEmi() + "/ month");
        } else {
            // As in the row-tap path, a new sum insured resets to platinum: price labels, premium,
            // Buy text and stored values switch to the platinum price of the chosen entry.
            llOr.setVisibility(View.VISIBLE);
            tvGoldPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponseGoldPlatinum.getMsg().getSi()
                    .get(selectedIndex).getGold());
            tvPlatinumPlan.setText(getString(R.string.rupee_symbol) + " " + pedResponseGoldPlatinum.getMsg().getSi()
                    .get(selectedIndex).getPlatinum());
            tvPremium.setText(getString(R.string.rupee_symbol) + " " + pedResponseGoldPlatinum.getMsg().getSi()
                    .get(selectedIndex).getPlatinum());
            tvSumInsured.setText(currencySymbol + " " + pedResponseGoldPlatinum.getMsg().getSi()
                    .get(selectedIndex).getValue() + "K");
            storage.setTravelPremium(pedResponseGoldPlatinum.getMsg().getSi()
                    .get(selectedIndex).getPlatinum());
            storage.setTravelSIKey(pedResponseGoldPlatinum.getMsg().getSi()
                    .get(selectedIndex).getKey());
            btnBuy.setText("BUY FOR " + getString(R.string.rupee_symbol) + " "
                    + pedResponseGoldPlatinum.getMsg().getSi()
                    .get(selectedIndex).getPlatinum());
            unselectPlanTab(tvGold, tvGoldPlan);
            selectPlanTab(tvPlatinum, tvPlatinumPlan);
            storage.setTravelPlanType("platinum");
            tvEMIText.setText("EMI starting from " + getString(R.string.rupee_symbol) + " "
                    + pedResponseGoldPlatinum.getMsg().getSi().get(selectedIndex).getLowestEmi() + "/ month");
        }
    }

    /**
     * Callback from the EMI options screen. When not cancelled the overlay is shown and animated;
     * when cancelled it is faded out to alpha 0 and stays in the layout.
     */
    @Override
    public void onRvItemClick(boolean isCancelled) {
        if (!isCancelled) {
            translucentView.setVisibility(View.VISIBLE);
            translucentView.animate().alpha(2.0f).setDuration(1000).setListener(null);
        } else {
            translucentView.animate().alpha(0.0f).setDuration(1000).setListener(null);
        }

    }


}
