/*
 * Shows four product tiles on the plan selection page. Tapping a tile highlights it. After 200 ms
 * the tile's look is put back, an analytics action is sent, and TravelProposerDetailFragment opens
 * with the stored TravelBasicModel and a product label. The model travels as JSON in the fragment
 * arguments: newInstance writes it under "travel_basic_model", and init reads it back into
 * basicModel, which every tile step passes on. init also reports a page-view state that includes
 * whether the user is signed in. All four tiles schedule their delayed step on tileHandler, so
 * onPause (when the fragment is being removed) and onDestroyView can cancel it.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelBasicModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.HashMap;

public class TravelHomeFragment extends BaseFragment implements ResponseListenerWithDiff {

    @BindView(R.id.mediclaim_right_arrow)
    protected ImageView ivMediclaimRightArrow;
    @BindView(R.id.personal_right_arrow)
    protected ImageView ivPersonalRightArrow;
    @BindView(R.id.travel_right_arrow)
    protected ImageView ivTravelRightArrow;
    @BindView(R.id.health_right_arrow)
    protected ImageView ivHealthRightArrow;

    @BindView(R.id.tvMediclaim)
    protected TextView tvMediclaim;
    @BindView(R.id.tvPersonal)
    protected TextView tvPersonal;
    @BindView(R.id.tvTravel)
    protected TextView tvTravel;
    @BindView(R.id.tvHealth)
    protected TextView tvHealth;

    @BindView(R.id.ivSuperMediclaim)
    protected ImageView ivSuperMediclaim;
    @BindView(R.id.ivPersonalAccidentInsurance)
    protected ImageView ivPersonalAccidentInsurance;
    @BindView(R.id.ivTravelInsurance)
    protected ImageView ivTravelInsurance;
    @BindView(R.id.ivHealthInsurance)
    protected ImageView ivHealthInsurance;

    @BindView(R.id.llHealth)
    protected LinearLayout llHealth;
    @BindView(R.id.llMediclaim)
    protected LinearLayout llMediclaim;
    @BindView(R.id.llTravel)
    protected LinearLayout llTravel;
    @BindView(R.id.llPersonal)
    protected LinearLayout llPersonal;

    /**
     * Stays null when the fragment has no arguments, and that null is then passed on to
     * TravelProposerDetailFragment.newInstance.
     */
    private TravelBasicModel basicModel;
    /** Runs the tiles' delayed steps; onPause and onDestroyView drop what it still holds. */
    private final Handler tileHandler = new Handler();


    public TravelHomeFragment() {
        // Required empty public constructor
    }

    /**
     * Serializes the model with Gson under the key "travel_basic_model". init must read that same
     * key, so the two strings have to change together.
     */
    public static TravelHomeFragment newInstance(TravelBasicModel basicModel) {
        Bundle args = new Bundle();
        Gson gson = new Gson();
        String json = gson.toJson(basicModel);
        args.putString("travel_basic_model", json);

        TravelHomeFragment fragment = new TravelHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        // The layout whose views the @BindView fields refer to.
        return R.layout.fragment_travel_home;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // The base class builds the tracking map; here only userType is added before the state is
        // sent.
        HashMap<String, String> tcMap = getBaseStateContextData("PLAN SELECTION PAGE", "splash screen", "PLAN SELECTION PAGE", "PLAN SELECTION PAGE", "rhi:landing");
        // The sign-in flag from LocalStorage picks the userType value, either "signed-In" or
        // "guest".
        if (LocalStorage.getInstance(requireContext()).isLogin()) {
            tcMap.put("userType", "signed-In");
        } else {
            tcMap.put("userType", "guest");
        }

        MobileCore.trackState("PLAN SELECTION PAGE", tcMap);

        // Without arguments, for example when the fragment is made through the empty constructor,
        // parsing is skipped and basicModel keeps its null.
        if (getArguments() != null) {
            Gson gson = new Gson();
            String json = getArguments().getString("travel_basic_model");
            // The TypeToken yields the same type as TravelBasicModel.class, so the JSON written by
            // newInstance is read back into that class.
            basicModel = gson.fromJson(json, new TypeToken<TravelBasicModel>() {
            }.getType());

        }

        // Posting to the current thread's looper delays initView until init and the code that
        // called it have returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }


    private void initView() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // A screen closed by back drops the tile step still pending; one that is only paused
        // keeps it.
        if (isRemoving()) {
            tileHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroyView() {
        // Pending tile steps use the bound views and getResources, so they are cleared before
        // super runs and the views are released.
        tileHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onVolleyError(VolleyError error, int responseCode) {
        // The base class handles the error first, then the loader is hidden so it does not stay on
        // screen.
        super.onVolleyError(error, responseCode);
        hideLoader();
    }

    @Override
    public void onResponse(Response response, int responseCode) {
        // A null response returns early and leaves the loader showing.
        if (response == null) return;
        // Only this response code hides the loader; other codes leave it as it is.
        if (responseCode == 10101023) {
            hideLoader();

        }
    }


    /**
     * Routes taps on the four tiles and the back icon to this method, which tells them apart by
     * view id.
     */
    @OnClick({R.id.llMediclaim, R.id.ivBack, R.id.llTravel, R.id.llHealth, R.id.llPersonal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llMediclaim:
                // The tile is highlighted and its step scheduled only when its layout and label
                // are bound.
                if (llMediclaim != null && tvMediclaim != null) {
                    llMediclaim.setBackground(getResources().getDrawable(R.drawable.travel_home_blue_button));
                    tvMediclaim.setTextColor(getResources().getColor(R.color.white));
                    ivSuperMediclaim.setImageResource(R.drawable.ic_selected_super_mediclaim_insurance);
                    ivMediclaimRightArrow.setImageResource(R.drawable.ic_right_arrow_white_buy_new_journey);

                    // After 200 ms the tile's normal look is put back, then the choice is tracked
                    // and the next screen opened, so the selected style is visible for that short
                    // time. The runnable is dropped if the screen is closed or its view destroyed
                    // before it runs.
                    tileHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            llMediclaim.setBackground(getResources().getDrawable(R.drawable.rounded_button_bg));
                            tvMediclaim.setTextColor(getResources().getColor(R.color.blue_buy_new_policy_flow));
                            ivSuperMediclaim.setImageResource(R.drawable.ic_super_mediclaim_insurance);
                            ivMediclaimRightArrow.setImageResource(R.drawable.ic_right_arrow_buy_new_journey);

                            // The action name identifies the tile; insuranceName and insuranceType
                            // are added to the map before it is sent.
                            HashMap<String, String> tcMap = getBaseActionContextData("PLAN SELECTION PAGE:Super Mediclaim Insurance Clicked", "PLAN SELECTION PAGE");
                            tcMap.put("insuranceName", "cancer");
                            tcMap.put("insuranceType", "Health");
                            MobileCore.trackAction("PLAN SELECTION PAGE", tcMap);

                            // "Cancer" is the product label passed on; the four tiles differ only
                            // in this label, the tracking values and the drawables.
                            addOrReplaceFragment(TravelProposerDetailFragment.newInstance(basicModel, "Cancer"), Constants.TRAVEL_PROPOSER_DETAIL_FRAGMENT);

                        }
                    }, 200);
                }
                break;
            case R.id.llPersonal:
                if (llPersonal != null && tvPersonal != null) {
                    llPersonal.setBackground(getResources().getDrawable(R.drawable.travel_home_blue_button));
                    tvPersonal.setTextColor(getResources().getColor(R.color.white));
                    ivPersonalAccidentInsurance.setImageResource(R.drawable.ic_selected_personal_accident_insurance);
                    ivPersonalRightArrow.setImageResource(R.drawable.ic_right_arrow_white_buy_new_journey);

                    // Follows the same 200 ms pattern as the Mediclaim tile and is also held on
                    // tileHandler, so it is cancelled in the same cases.
                    tileHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            llPersonal.setBackground(getResources().getDrawable(R.drawable.rounded_button_bg));
                            tvPersonal.setTextColor(getResources().getColor(R.color.blue_buy_new_policy_flow));
                            ivPersonalAccidentInsurance.setImageResource(R.drawable.ic_personal_rebranding);
                            ivPersonalRightArrow.setImageResource(R.drawable.ic_right_arrow_buy_new_journey);

                            HashMap<String, String> tcMap = getBaseActionContextData("PLAN SELECTION PAGE:Personal Accident Insurance", "PLAN SELECTION PAGE");
                            tcMap.put("insuranceName", "Fixed Benefit Plans");
                            tcMap.put("insuranceType", "Secure");
                            MobileCore.trackAction("PLAN SELECTION PAGE", tcMap);

                            // The next screen receives "Secure" as its product label, together
                            // with the same basicModel.
                            addOrReplaceFragment(TravelProposerDetailFragment.newInstance(basicModel, "Secure"), Constants.TRAVEL_PROPOSER_DETAIL_FRAGMENT);

                        }
                    }, 200);
                }
                break;
            case R.id.llTravel:
                if (llTravel != null && tvTravel != null) {
                    llTravel.setBackground(getResources().getDrawable(R.drawable.travel_home_blue_button));
                    tvTravel.setTextColor(getResources().getColor(R.color.white));
                    ivTravelInsurance.setImageResource(R.drawable.ic_selected_travel_insurance);
                    ivTravelRightArrow.setImageResource(R.drawable.ic_right_arrow_white_buy_new_journey);

                    tileHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            llTravel.setBackground(getResources().getDrawable(R.drawable.rounded_button_bg));
                            // The Travel and Health tiles restore their label to
                            // blue_text_color_rebranding, while Mediclaim and Personal use
                            // blue_buy_new_policy_flow.
                            tvTravel.setTextColor(getResources().getColor(R.color.blue_text_color_rebranding));
                            ivTravelInsurance.setImageResource(R.drawable.ic_travel4_rebranding);
                            ivTravelRightArrow.setImageResource(R.drawable.ic_right_arrow_buy_new_journey);

                            HashMap<String, String> tcMap = getBaseActionContextData("PLAN SELECTION PAGE:Travel Insurance Clicked", "PLAN SELECTION PAGE");
                            tcMap.put("insuranceName", "explore");
                            tcMap.put("insuranceType", "Travel");
                            MobileCore.trackAction("PLAN SELECTION PAGE", tcMap);

                            // Opens the proposer screen with the "Travel" label, under the same
                            // tag as the other tiles.
                            addOrReplaceFragment(TravelProposerDetailFragment.newInstance(basicModel, "Travel"), Constants.TRAVEL_PROPOSER_DETAIL_FRAGMENT);

                        }
                    }, 200);
                }
                break;
            case R.id.llHealth:
                if (llHealth != null && tvHealth != null) {
                    llHealth.setBackground(getResources().getDrawable(R.drawable.travel_home_blue_button));
                    tvHealth.setTextColor(getResources().getColor(R.color.white));
                    ivHealthInsurance.setImageResource(R.drawable.ic_selected_health_insurance_rebranding);
                    ivHealthRightArrow.setImageResource(R.drawable.ic_right_arrow_white_buy_new_journey);

                    tileHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            llHealth.setBackground(getResources().getDrawable(R.drawable.rounded_button_bg));
                            tvHealth.setTextColor(getResources().getColor(R.color.blue_text_color_rebranding));
                            ivHealthInsurance.setImageResource(R.drawable.ic_health_insurance);
                            ivHealthRightArrow.setImageResource(R.drawable.ic_right_arrow_buy_new_journey);

                            HashMap<String, String> tcMap = getBaseActionContextData("PLAN SELECTION PAGE:Health Insurance Clicked", "PLAN SELECTION PAGE");
                            tcMap.put("insuranceName", "care");
                            tcMap.put("insuranceType", "Health");
                            MobileCore.trackAction("PLAN SELECTION PAGE", tcMap);

                            // The "Health" label is passed with the shared basicModel, as in the
                            // other tile steps.
                            addOrReplaceFragment(TravelProposerDetailFragment.newInstance(basicModel, "Health"), Constants.TRAVEL_PROPOSER_DETAIL_FRAGMENT);

                        }
                    }, 200);
                }
                break;
            case R.id.ivBack:
                // The back icon hands off to the activity's back handling, which can remove this
                // fragment and so trigger the cleanup in onPause.
                requireActivity().onBackPressed();
                break;
        }
    }
}
