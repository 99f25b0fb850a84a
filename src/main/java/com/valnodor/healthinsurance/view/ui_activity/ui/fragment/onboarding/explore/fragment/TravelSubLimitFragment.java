/*
 * Shows sub-limit key/value rows in a RecyclerView, switched between a Medical and a Non-medical
 * radio button. Each newInstance overload serializes its argument to JSON under one argument key.
 * init reads that JSON back as MedicalNNonmedical, whatever type was passed in, and defers
 * initView to a later message. initView fills the list from the medical entries, adds trip options
 * when no "from" argument exists, and installs a listener that rebuilds the adapter whenever the
 * checked button changes.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.GoldMedicalNNonmedical;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.Medical;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.MedicalNNonmedical;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.NonMedical;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.PlatinumMedicalNNonmedical;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TripOption;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.SubLimitAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

public class TravelSubLimitFragment extends BaseFragment implements ResponseListenerWithDiff {

    @BindView(R.id.rgItems)
    protected RadioGroup rgItems;
    @BindView(R.id.rvSubLimit)
    protected RecyclerView rvSubLimit;
    @BindView(R.id.rbMedical)
    protected RadioButton rbMedical;
    @BindView(R.id.rbNonMedical)
    protected RadioButton rbNonMedical;
    /**
     * Set in init only when arguments exist; initView and the radio listener both read its
     * medical, trip-option and non-medical lists.
     */
    private MedicalNNonmedical medicalNonMedicalData;

    /**
     * Null unless the fragment was built with newInstance(Object, String) and a non-null
     * className; while null, trip options are added to the medical list.
     */
    private String fromSource;

    /**
     * The three typed overloads differ only in parameter type and store the same JSON key; none
     * sets "from", so fromSource stays null and trip options are shown.
     */
    public static TravelSubLimitFragment newInstance(MedicalNNonmedical groupSave) {
        Bundle args = new Bundle();
        args.putString("medical_non_medical", new Gson().toJson(groupSave));
        TravelSubLimitFragment fragment = new TravelSubLimitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static TravelSubLimitFragment newInstance(PlatinumMedicalNNonmedical groupSave) {
        Bundle args = new Bundle();
        args.putString("medical_non_medical", new Gson().toJson(groupSave));
        TravelSubLimitFragment fragment = new TravelSubLimitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static TravelSubLimitFragment newInstance(GoldMedicalNNonmedical groupGold) {
        Bundle args = new Bundle();
        args.putString("medical_non_medical", new Gson().toJson(groupGold));
        TravelSubLimitFragment fragment = new TravelSubLimitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores className under "from". initView only tests it for null, so any non-null text
     * suppresses trip options, whatever it says.
     */
    public static TravelSubLimitFragment newInstance(Object obj, String className) {
        Bundle args = new Bundle();
        args.putString("medical_non_medical", new Gson().toJson(obj));
        args.putString("from", className);
        TravelSubLimitFragment fragment = new TravelSubLimitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_travel_sub_limit;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View fragmentRootView) {
        if (getArguments() != null) {
            // Gson maps JSON fields by name onto MedicalNNonmedical, so data serialized from the
            // Platinum or Gold types survives only where their field names match, and other fields
            // are ignored.
            medicalNonMedicalData = new Gson().fromJson(getArguments().getString("medical_non_medical"), new TypeToken<MedicalNNonmedical>() {
            }.getType());
            fromSource = getArguments().getString("from");
        }
        // new Handler() uses the calling thread's looper, so initView runs on a later pass of that
        // message loop after init has returned, not inside it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    private void initView() {
        // A LinkedHashMap keeps rows in list order; a repeated key keeps its first position but
        // takes the later value. Example: medical A=1, B=2 plus trip option B=5 gives rows A=1,
        // B=5.
        Map<String, String> listItems = new LinkedHashMap<>();
        for (Medical medical : medicalNonMedicalData.getMedical()) {
            listItems.put(medical.getKey(), medical.getValue());
        }
        if (fromSource == null) {
            for (TripOption tripOption : medicalNonMedicalData.getTripOptions()) {
                listItems.put(tripOption.getKey(), tripOption.getValue());
            }
        }

        SubLimitAdapter subLimitAdapter = new SubLimitAdapter(listItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // rbMedical is checked before the listener below is attached, so this first check does not
        // trigger a rebuild; the list just set already matches the medical tab.
        if (rvSubLimit != null) {
            rvSubLimit.setLayoutManager(linearLayoutManager);
            rvSubLimit.setAdapter(subLimitAdapter);
            rbMedical.setChecked(true);
            rbMedical.setTextColor(Color.parseColor("#242424"));
            rbNonMedical.setTextColor(Color.parseColor("#242424"));
            CompoundButtonCompat.setButtonTintList(rbMedical, getResources().getColorStateList(R.color.switch_toggle_color_selected));
            rgItems.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The listener reads the group's checked id rather than checkedId. This branch
                    // rebuilds the same medical list as the first load, including trip options
                    // when fromSource is null.
                    if (rgItems.getCheckedRadioButtonId() == R.id.rbMedical) {
                        rbMedical.setTextColor(Color.parseColor("#242424"));
                        rbNonMedical.setTextColor(Color.parseColor("#242424"));
                        CompoundButtonCompat.setButtonTintList(rbMedical, getResources().getColorStateList(R.color.switch_toggle_color_selected));
                        CompoundButtonCompat.setButtonTintList(rbNonMedical, getResources().getColorStateList(R.color.switch_toggle_color_selected));

                        Map<String, String> listItemsMedical = new LinkedHashMap<>();
                        for (Medical medical : medicalNonMedicalData.getMedical()) {
                            listItemsMedical.put(medical.getKey(), medical.getValue());
                        }

                        if (fromSource == null) {
                            for (TripOption tripOption : medicalNonMedicalData.getTripOptions()) {
                                listItemsMedical.put(tripOption.getKey(), tripOption.getValue());
                            }
                        }

                        SubLimitAdapter subLimitAdapter = new SubLimitAdapter(listItemsMedical);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                        rvSubLimit.setLayoutManager(linearLayoutManager);

                        rvSubLimit.setAdapter(subLimitAdapter);
                    }

                    // The non-medical list never includes trip options, whatever fromSource holds.
                    // Both branches install a new adapter and layout manager on every change
                    // instead of updating the old ones.
                    if (rgItems.getCheckedRadioButtonId() == R.id.rbNonMedical) {
                        rbMedical.setTextColor(Color.parseColor("#242424"));
                        rbNonMedical.setTextColor(Color.parseColor("#242424"));
                        CompoundButtonCompat.setButtonTintList(rbMedical, getResources().getColorStateList(R.color.switch_toggle_color_selected));
                        CompoundButtonCompat.setButtonTintList(rbNonMedical, getResources().getColorStateList(R.color.switch_toggle_color_selected));
                        Map<String, String> listItems = new LinkedHashMap<>();
                        for (NonMedical medical : medicalNonMedicalData.getNonMedical()) {
                            listItems.put(medical.getKey(), medical.getValue());
                        }

                        SubLimitAdapter subLimitAdapter = new SubLimitAdapter(listItems);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                        rvSubLimit.setLayoutManager(linearLayoutManager);

                        rvSubLimit.setAdapter(subLimitAdapter);
                    }
                }
            });
        }
    }
}
