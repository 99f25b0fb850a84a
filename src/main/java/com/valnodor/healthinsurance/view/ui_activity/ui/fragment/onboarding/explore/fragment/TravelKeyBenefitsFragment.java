/*
 * Shows a vertical list of key benefits supplied by the caller. newInstance stores the list as
 * JSON in the arguments under "key_benefits". init parses it back into an ArrayList of KeyBenefit
 * and then posts initView. initView attaches a KeyBenefitAdapter over that list. The benefits
 * field is the only state passed from init to initView.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.KeyBenefit;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.KeyBenefitAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TravelKeyBenefitsFragment extends BaseFragment implements ResponseListenerWithDiff {

    @BindView(R.id.rvKeyBenefit)
    protected RecyclerView rvKeyBenefit;

    /**
     * Stays null when the fragment has no arguments or the stored string is absent; the adapter
     * then receives null.
     */
    private List<KeyBenefit> benefits;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_travel_key_benefits;
    }

    private void initView() {
        // Resizes the window for the soft keyboard and keeps the keyboard hidden when this screen
        // appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        KeyBenefitAdapter adapterKeyBenefits = new KeyBenefitAdapter(benefits);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvKeyBenefit.setLayoutManager(linearLayoutManager);
        rvKeyBenefit.setAdapter(adapterKeyBenefits);

    }

    /**
     * Keeping the list as a JSON string means KeyBenefit only needs to be Gson-serializable, and
     * the list stays available when the fragment is recreated from its arguments.
     */
    public static TravelKeyBenefitsFragment newInstance(List<KeyBenefit> keyBenefits) {
        Bundle args = new Bundle();
        String list = new Gson().toJson(keyBenefits);
        args.putString("key_benefits", list);

        TravelKeyBenefitsFragment fragment = new TravelKeyBenefitsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(@Nullable Bundle bundle, View view) {
        if (getArguments() != null) {
            String crBundle = getArguments().getString("key_benefits");
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // KeyBenefit objects rather than maps.
            Type benefitsList = new TypeToken<ArrayList<KeyBenefit>>() {
            }.getType();
            benefits = new Gson().fromJson(crBundle, benefitsList);
        }
        // initView runs on a later pass of this thread's looper, after init has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });

    }

}
