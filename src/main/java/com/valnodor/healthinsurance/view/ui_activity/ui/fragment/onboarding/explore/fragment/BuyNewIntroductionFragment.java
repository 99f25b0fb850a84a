/*
 * Shows the buy-new introduction screen, greets the user by the name passed in at creation, and
 * routes its three tappable views to going back, opening the request screen, or starting the
 * travel journey. Buying records an analytics action, then posts a network call whose JSON payload
 * carries the device and visitor ids. The response arrives through the listener callbacks on this
 * fragment, which hide the loader and, on success, swap in the travel home screen built from the
 * parsed model.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelBasicModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.MakeARequestFragment;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyNewIntroductionFragment extends BaseFragment implements ResponseListenerWithDiff {

    @BindView(R.id.tv_welcome_user)
    TextView tvWelComeUser;

    String userName;

    HashMap<String, String> queryParams;

    /**
     * The name is stored as Gson JSON and decoded again in init, so a null name becomes the text
     * "null" and reads back as null, leaving the welcome text unchanged.
     */
    public static BuyNewIntroductionFragment newInstance(String userName) {
        BuyNewIntroductionFragment fragment = new BuyNewIntroductionFragment();
        Bundle args = new Bundle();
        args.putString("user_name", new Gson().toJson(userName));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any JSONException is only logged, so a partly filled object is returned instead of failing.
     */
    private JSONObject buildJourneyBasicsPayload() {
        JSONObject request = new JSONObject();
        JSONObject inputObj = new JSONObject();
        try {
            request.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            request.put(Constants.ACTION, Constants.ACTION_JOURNEY_BASICS);
            // requireNonNull throws once the fragment is detached; since the payload is built
            // inside the posted runnable's try, that exception is caught there and the loader is
            // hidden.
            inputObj.put(Constants.DEVICE_ID, Utils.getDeviceId(Objects.requireNonNull(getActivity())));
            inputObj.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
            request.put(Constants.INPUT, inputObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return request;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_buy_new_introduction;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        if (getArguments() != null) {
            Gson gson = new Gson();
            String userString = getArguments().getString("user_name");
            // Reverses the Gson encoding from newInstance, turning the JSON string back into the
            // raw name.
            userName = gson.fromJson(userString, new TypeToken<String>() {
            }.getType());
        }

        // A missing arguments bundle or a null name keeps the layout's default welcome text.
        if (userName != null) {
            tvWelComeUser.setText(userName);
        }
    }

    /**
     * One handler serves all three views and picks the action by the clicked view's id.
     */
    @OnClick({R.id.ivBack, R.id.llQueryHealth, R.id.llBuyNewHealth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                requireActivity().onBackPressed();
                break;
            case R.id.llQueryHealth:
                addOrReplaceFragment(MakeARequestFragment.newInstance("", Constants.BUY_NEW_INTRO_FRAGMENT), Constants.BUY_NEW_INTRO_FRAGMENT);
                break;

            case R.id.llBuyNewHealth:
                // The context data is kept in a field and passed with the tracked action before
                // the request starts.
                queryParams = getBaseActionContextData("landing: Buy Heath Insurance", "rhi:landing");

                MobileCore.trackAction("rhi:health checkup:book an appointment", queryParams);
                apiCallForTravelJourneyBasic();


                break;
        }
    }

    @Override
    public void apiCallForTravelJourneyBasic() {
        // A no-argument Handler posts to the looper of the calling thread, which here is the click
        // thread, so the loader and request start after the click handler returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    showLoader();
                    // The response is parsed into TravelBasicModel and delivered to onResponse or
                    // onVolleyError on this fragment, with the given tag.
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildJourneyBasicsPayload(), TravelBasicModel.class, BuyNewIntroductionFragment.this, 890);
                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoader();
                }
            }
        });

    }

    /**
     * The tag is not checked and the response is cast to TravelBasicModel, so this expects only
     * the journey-basics request; the banner flag is cleared before moving to the travel home
     * screen.
     */
    @Override
    public void onResponse(Response response, int tag) {
        if (response != null) {
            hideLoader();
            LocalStorage.getInstance(getContext()).setIsFromBanner(null);
            addOrReplaceFragment(TravelHomeFragment.newInstance((TravelBasicModel) response), Constants.TRAVEL_HOME_FRAGMENT);
        }
    }

    /**
     * Only the loader is hidden; the user stays on this screen with no message.
     */
    @Override
    public void onVolleyError(VolleyError error, int tag) {
        hideLoader();

    }

}
