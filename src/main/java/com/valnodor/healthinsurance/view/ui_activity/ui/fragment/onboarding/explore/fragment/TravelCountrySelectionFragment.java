/*
 * Runs the destination step of the explore travel journey as a two-tab pager, with self/family at
 * position 0 and student at position 1. The TravelBasicModel arrives as a Gson string in the
 * arguments, is decoded in init, and is serialized again into each tab's arguments. View setup and
 * analytics run in a Handler post, so they happen after init returns. This fragment is handed to
 * both tabs as their listener, and onRvItemClick switches Next between its enabled and disabled
 * styling. When Next is pressed, the selected tab index picks the path. The self/family path may
 * rewrite the stored destination for multi trips, posts a journey-leads request and opens plan
 * dates. The student path checks university and tenure, then opens member selection.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.VolleyError;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithBoolean;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelBasicModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelLeadsModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.TravelPagerAdapter;

import java.util.HashMap;

import org.json.JSONObject;

public class TravelCountrySelectionFragment extends BaseFragment implements ResponseListenerWithDiff, OnGenericRvItemClickListenerWithBoolean {

    @BindView(R.id.btnNext)
    public Button btnNext;

    @BindView(R.id.linearBottom)
    public LinearLayout linearBottom;
    /**
     * Decoded from the "travel_basic_model" argument in init and passed on to the tab and
     * next-step fragments. It stays null when the fragment has no arguments.
     */
    private TravelBasicModel basicModel;
    /**
     * onNextClicked reads the destination, trip type and student fields from this store, and
     * buildJourneyLeadsPayload reads the proposer details.
     */
    private LocalStorage localStorage;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.viewpager_travel_plan)
    ViewPager viewPager;

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    /**
     * Starts at 0, which is the first page the pager shows. Only the tab listener changes it, so
     * onNextClicked takes the self/family path until the user switches tabs.
     */
    private int selectedTabIndex = 0;

    /**
     * Needs the bound views, so it runs from the Runnable posted in init. localStorage is assigned
     * first because the analytics map below reads proposer details from it.
     */
    private void initView() {
        tvToolbarTitle.setText(getString(R.string.international_travel_insurance));
        localStorage = LocalStorage.getInstance(getContext());

        HashMap<String, String> map = getBaseStateContextData(
                "Travelling Countries Selection Page", "explore", "Travelling Countries Selection Page",
                "Travelling Countries Selection Page", "Proposer Details with mobile number enter page");

        // The userType value depends only on the login flag in local storage at the moment the
        // page opens.
        if (LocalStorage.getInstance(requireContext()).isLogin()) {
            map.put("userType", "signed-In");
        } else {
            map.put("userType", "guest");
        }
        map.put("insuranceName", "explore");
        map.put("insuranceType", "Travel");
        map.put("mobileno", localStorage.getTravelProposerMobile());
        map.put("name", localStorage.getTravelProposerMember());
        map.put("email", localStorage.getTravelProposerEmail());

        MobileCore.trackState("Travelling Countries Selection Page", map);



        // A limit of 3 covers both pages, so both tab fragments stay alive and keep their state
        // when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        setupViewPager();

        // Clears any destination left from an earlier visit. The self/family null check in
        // onNextClicked then passes only after a new destination is stored.
        localStorage.setTravellingTo(null);

        // Next starts disabled; only onRvItemClick(true) gives it the enabled look and makes it
        // clickable.
        btnNext.setTextColor(getResources().getColorStateList(R.color.disable_btn_text_rebranding));
        btnNext.setBackground(getResources().getDrawable(R.drawable.disable_btn_bg_buy_new));
        btnNext.setEnabled(false);

        // Registered after setupViewPager, so user tab changes are what update selectedTabIndex
        // and send an analytics event.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTabIndex = tab.getPosition();
                // Position 0 is reported as self/family; any other position is reported as
                // student.
                if (selectedTabIndex==0) {
                    HashMap<String, String> map = getBaseActionContextData(
                            "Policy Type Selection Page:Self/Family",
                            "Travelling Countries Selection Page"
                    );
                    map.put("insuranceName", "explore");
                    map.put("insuranceType", "Travel");
                    MobileCore.trackState("Travelling Countries Selection Page", map);
                } else {
                    HashMap<String, String> map = getBaseActionContextData(
                            "Policy Type Selection Page:Student",
                            "Travelling Countries Selection Page"
                    );
                    map.put("insuranceName", "explore");
                    map.put("insuranceType", "Travel");
                    MobileCore.trackState("Travelling Countries Selection Page", map);
                }
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {}
            @Override public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    /**
     * The model is stored as a Gson JSON string under "travel_basic_model", the same key init
     * decodes.
     */
    public static TravelCountrySelectionFragment newInstance(TravelBasicModel basicModel) {
        Bundle bundle = new Bundle();
        bundle.putString("travel_basic_model", new Gson().toJson(basicModel));
        TravelCountrySelectionFragment fragment = new TravelCountrySelectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only pages 1 and 2 are added, so the pager has exactly two tabs. getChildFragmentManager
     * makes the pages children of this fragment.
     */
    private void setupViewPager() {
        TravelPagerAdapter adapter = new TravelPagerAdapter(getChildFragmentManager());
        adapter.addFragment(createTabFragment(1));
        adapter.addFragment(createTabFragment(2));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 1 gives the self/family page and 2 gives the student page; each receives this fragment as
     * listener and a fresh bundle holding the serialized model. setArguments replaces any bundle
     * newInstance may have set. Case 3 gives the group page an OPEN_VIEW of 3, and any other
     * number returns null.
     */
    Fragment createTabFragment(int i) {
        Fragment frag;
        switch (i) {
            case 1:
                frag = TravelSelfFamilyCountrySelectionFragment.newInstance(basicModel,this);
                Bundle bundle1 = new Bundle();
                bundle1.putString("travel_basic_model", new Gson().toJson(basicModel));
                frag.setArguments(bundle1);
                return frag;
            case 2:
                frag = TravelStudentCountrySelectionFragment.newInstance(basicModel,this);
                Bundle bundle2 = new Bundle();
                bundle2.putString("travel_basic_model", new Gson().toJson(basicModel));
                frag.setArguments(bundle2);
                return frag;
            case 3:
                frag = TravelGroupCountrySelectionFragment.newInstance("open");
                Bundle bundle3 = new Bundle();
                bundle3.putInt(Constants.OPEN_VIEW, i);
                frag.setArguments(bundle3);
                return frag;
        }
        return null;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected void init(@Nullable Bundle bundle, View frgView) {
        if (getArguments() != null) {
            basicModel = new Gson().fromJson(getArguments().getString("travel_basic_model"), new TypeToken<TravelBasicModel>() {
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
    public void onResponse(Response response, int request) {

    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_travel_country_selection;
    }

    @OnClick(R.id.btnNext)
    protected void onNextClicked() {
        Utils.hideSoftKeyboard(getActivity());
        // localStorage is assigned only in initView, so a click before that posted call runs
        // does nothing.
        if (localStorage != null) {
            // Self/family path: a stored destination is required. For trip type "multi", the code
            // is collapsed to a worldwide code before the journey moves on.
            if (selectedTabIndex==0) {
                if (localStorage.getTravellingTo()!=null) {
                    if (localStorage.getTravelTripType().equals("multi")) {
                        // The stored value must parse as an integer. For example, a stored "2" is
                        // at most 3 and becomes "6", while a stored "4" becomes "5".
                        int index = Integer.parseInt(localStorage.getTravellingTo());
                        if (index<=3) {
                            // set WW-excl. US/Canada  --- 6
                            localStorage.setTravellingTo("6");
                        } else {
                            // set for Explore world Wide plan  --- 5
                            localStorage.setTravellingTo("5");
                        }
                    }
                    // The request is only posted, so its payload is built after this method
                    // finishes and reads the destination already rewritten above.
                    submitJourneyLeads();
                    addOrReplaceFragment(TravelPlanDatesFragment.newInstance(basicModel), Constants.TRAVEL_PLAN_DATES_FRAGMENT);
                    Utils.hideSoftKeyboard(getActivity());
                } else {
                    customToast("Please select your country of travel", 500);
                }
            } else {
                // Student path: the destination must be stored before university and tenure are
                // checked.
                if (localStorage.getTravelStudentTravellingTo() != null) {
                    // University and tenure must both be present, and university must be
                    // non-empty, before moving on. An empty university shows the university
                    // toast.
                    if (localStorage.getTravelStudentUniversity()!=null && localStorage.getTravelStudentTenure()!=null) {
                        if (localStorage.getTravelStudentUniversity()!=null && !localStorage.getTravelStudentUniversity().equals("") && localStorage.getTravelStudentTenure()!=null) {
                            addOrReplaceFragment(TravelStudentMemberSelectionFragment.newInstance(basicModel,"student"), Constants.TRAVEL_STUDENT_MEMBER_SELECTION_FRAGMENT);
                        } else {
                            customToast("Please enter University", 500);
                        }
                    } else if (localStorage.getTravelStudentTenure() == null) {
                        customToast("Please select your Policy Duration", 500);
                    } else {
                        customToast("Please enter University", 500);
                    }
                } else {
                    // The message shown when no student destination is stored asks for the country
                    // of travel.
                    customToast("Please select your country of travel", 500);
                }
            }
        }
    }


    /**
     * The payload is built inside the Runnable, so it reflects LocalStorage as onNextClicked
     * leaves it. Replies come to this fragment with request code 10101022. An exception while
     * starting the request is only printed.
     */
    private void submitJourneyLeads() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildJourneyLeadsPayload(), TravelLeadsModel.class, TravelCountrySelectionFragment.this, 10101022);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Puts the action name and the "journey_leads" action at the top level. Device, visitor,
     * proposer and trip details go in a nested object under Constants.INPUT. If a put throws, the
     * error is printed and the partly filled object is still returned.
     */
    private JSONObject buildJourneyLeadsPayload() {
        JSONObject json = new JSONObject();
        try {
            json.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            json.put(Constants.ACTION, "journey_leads");

            JSONObject input = new JSONObject();
            input.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            input.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());

            // These product, plan and lead-stage values are fixed for every call from this screen.
            input.put("productName", "tr");
            input.put("plan", "explore");

            input.put("email_id", localStorage.getTravelProposerEmail());
            input.put("first_name", localStorage.getTravelProposerMemberFirstName());
            input.put("last_name", localStorage.getTravelProposerMemberLastName());

            input.put("leadStage", "tr3");
            input.put("email_id", localStorage.getTravelProposerEmail());
            input.put("first_name", localStorage.getTravelProposerMemberFirstName());
            input.put("last_name", localStorage.getTravelProposerMemberLastName());
            input.put("country_code", localStorage.getTravelCountryCode());
            input.put("mobile_no", localStorage.getTravelProposerMobile());
            // For multi trips this is the code rewritten in onNextClicked, not the one the tab
            // stored.
            input.put("travelling_to", localStorage.getTravellingTo());
            input.put("trip_type", localStorage.getTravelTripType());
            input.put("max_trip_days", localStorage.getTravelTripDays());

            // is_banner is added only when a banner flag is stored; otherwise the key is absent.
            if (LocalStorage.getInstance(getContext()).getIsFromBanner() != null)
                input.put("is_banner", "1");

            json.put(Constants.INPUT, input);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }


    @Override
    public void onRvItemClick(boolean b) {
        if (b) {
            btnNext.setEnabled(true);
            btnNext.setTextColor(getResources().getColorStateList(R.color.buy_new_journey_black));
            btnNext.setBackground(getResources().getDrawable(R.drawable.travel_bottom_yellow_button_bg));
        } else {
            btnNext.setEnabled(false);
            btnNext.setTextColor(getResources().getColorStateList(R.color.disable_btn_text_rebranding));
            btnNext.setBackground(getResources().getDrawable(R.drawable.disable_btn_bg_buy_new));
        }
    }


    @Override
    public void onVolleyError(VolleyError error, int request) {
        super.onVolleyError(error, request);
        hideLoader();
    }
}
