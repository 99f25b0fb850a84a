/*
 * Shows health check-up plan details as seven lists, switched by four tabs, with each section
 * expanded or collapsed by its own click handler. init selects the first tab and attaches an
 * adapter to each of seven member lists. It then fills each list from NiramayaPlanDetails.Factory
 * and notifies that list's adapter, so each adapter and its list share one List object. The tab
 * handlers restyle the tabs and choose which of the seven section containers are visible, while
 * each section handler toggles one RecyclerView. ListCreatorAsync builds any one of the same seven
 * lists on a background thread and hands it to a listener when it finishes.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.niramaya.plandetails;

import android.graphics.Typeface;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.niramaya_plan_details.NiramayaPlanDetails;
import com.valnodor.healthinsurance.controller.utils.niramaya_plan_details.NiramayaPlanDetails.KeyValue;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.NiramayaPlanDetailsListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class NiramayaPlanDetailsSubFragment extends BaseFragment {

    public static final String TAG = "NiramayaPlanDetailsFra";

    /**
     * Four tab labels; after any tab handler runs, exactly one of them has the selected style.
     */
    @BindView(R.id.tv_Kids)
    TextView tvKids;

    @BindView(R.id.tv_Teen)
    TextView tvTeen;

    @BindView(R.id.tv_Adult)
    TextView tvAdult;

    @BindView(R.id.tv_All)
    TextView tvAll;

    /**
     * Section containers 1 to 7. The tab handlers show Kids: 1; Teen: 2 and 3; Adult: 4, 5 and 6;
     * All: 7, and hide all the rest.
     */
    @BindView(R.id.constraint_layout1)
    ConstraintLayout constraintLayout1;

    @BindView(R.id.constraint_layout2)
    ConstraintLayout constraintLayout2;

    @BindView(R.id.constraint_layout3)
    ConstraintLayout constraintLayout3;

    @BindView(R.id.constraint_layout4)
    ConstraintLayout constraintLayout4;

    @BindView(R.id.constraint_layout5)
    ConstraintLayout constraintLayout5;

    @BindView(R.id.constraint_layout6)
    ConstraintLayout constraintLayout6;

    @BindView(R.id.constraint_layout7)
    ConstraintLayout constraintLayout7;

    //================================================================================
    // Recycler Views list
    //================================================================================
    @BindView(R.id.rv_plan_details_kids_special)
    RecyclerView rvPlanDetailsKidsSpecial;

    /**
     * The seven lists are toggled, in order, by the handlers for relativeLayout1 to
     * relativeLayout7.
     */
    @BindView(R.id.rv_plan_details_teen_boys)
    RecyclerView rvPlanDetailsTeenBoys;

    @BindView(R.id.rv_plan_details_teen_girls)
    RecyclerView rvPlanDetailsTeenGirls;

    @BindView(R.id.rv_plan_details_youth)
    RecyclerView rvPlanDetailsYouth;

    @BindView(R.id.rv_plan_details_adult_male)
    RecyclerView rvPlanDetailsAdultMale;

    @BindView(R.id.rv_plan_details_adult_female)
    RecyclerView rvPlanDetailsAdultFemale;

    @BindView(R.id.rv_plan_details_all_ages)
    RecyclerView rvPlanDetailsAllAges;

    //================================================================================
    // Data lists
    //================================================================================
    private List<KeyValue> kidsSpecialData = new ArrayList<>();
    /**
     * Each list is handed to its adapter in init and then filled in place, so the adapter shows
     * whatever the list holds; assigning a new list object to one of these fields would leave its
     * adapter reading the old one.
     */
    private List<KeyValue> teenBoysData = new ArrayList<>();
    private List<KeyValue> teenGirlsData = new ArrayList<>();
    private List<KeyValue> youthData = new ArrayList<>();
    private List<KeyValue> adultMaleData = new ArrayList<>();
    private List<KeyValue> adultFemaleData = new ArrayList<>();
    private List<KeyValue> allAgesData = new ArrayList<>();

    public NiramayaPlanDetailsSubFragment() {
        // Empty constructor is required for Fragment classes
    }

    /**
     * Takes no arguments, so no Bundle is set on the new instance, and its seven data lists start
     * empty.
     */
    public static NiramayaPlanDetailsSubFragment newInstance() {
        return new NiramayaPlanDetailsSubFragment();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_niramaya_plan_details;
    }

    /**
     * Every step runs inside one try block that swallows any exception, so a failure skips all the
     * steps after it. For example, if the teen boys factory call throws, the teen girls, youth,
     * adult and all-ages lists stay empty.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        try {
            // Default selection
            selectTab(tvKids);
            // Only container 1 is made visible here. The other containers keep the visibility set
            // by the layout, and the other three tabs are not deselected.
            constraintLayout1.setVisibility(View.VISIBLE);


            // Prepare all the recycler views
            kidsSpecialData.clear();
            // Clearing before wrapping means a repeated init, on an instance whose lists survive,
            // does not append a second copy of the data.
            NiramayaPlanDetailsListAdapter kidsSpecialListAdapter = new NiramayaPlanDetailsListAdapter(kidsSpecialData);
            teenBoysData.clear();
            NiramayaPlanDetailsListAdapter teenBoysListAdapter = new NiramayaPlanDetailsListAdapter(teenBoysData);
            teenGirlsData.clear();
            NiramayaPlanDetailsListAdapter teenGirlsListAdapter = new NiramayaPlanDetailsListAdapter(teenGirlsData);
            youthData.clear();
            NiramayaPlanDetailsListAdapter adultYouthListAdapter = new NiramayaPlanDetailsListAdapter(youthData);
            adultMaleData.clear();
            NiramayaPlanDetailsListAdapter adultMaleListAdapter = new NiramayaPlanDetailsListAdapter(adultMaleData);
            adultFemaleData.clear();
            NiramayaPlanDetailsListAdapter adultFemaleListAdapter = new NiramayaPlanDetailsListAdapter(adultFemaleData);
            allAgesData.clear();
            NiramayaPlanDetailsListAdapter allAgesListAdapter = new NiramayaPlanDetailsListAdapter(allAgesData);

            // Adapters are attached while their lists are still empty; the data arrives in the
            // steps below.
            rvPlanDetailsKidsSpecial.setAdapter(kidsSpecialListAdapter);
            rvPlanDetailsTeenBoys.setAdapter(teenBoysListAdapter);
            rvPlanDetailsTeenGirls.setAdapter(teenGirlsListAdapter);
            rvPlanDetailsYouth.setAdapter(adultYouthListAdapter);
            rvPlanDetailsAdultMale.setAdapter(adultMaleListAdapter);
            rvPlanDetailsAdultFemale.setAdapter(adultFemaleListAdapter);
            rvPlanDetailsAllAges.setAdapter(allAgesListAdapter);


            // Fill the lists
            kidsSpecialData.addAll(NiramayaPlanDetails.Factory.createAndGetKidsSpecialData());
            // notifyDataSetChanged is needed because addAll changes the list behind the adapter
            // without the adapter being told.
            kidsSpecialListAdapter.notifyDataSetChanged();

            teenBoysData.addAll(NiramayaPlanDetails.Factory.createAndGetTeenBoysData());
            teenBoysListAdapter.notifyDataSetChanged();

            teenGirlsData.addAll(NiramayaPlanDetails.Factory.createAndGetTeenGirlsData());
            teenGirlsListAdapter.notifyDataSetChanged();

            // The youth list comes from createAndGetAdultYouthData, the same call that
            // ListCreatorAsync makes for ADULT_YOUTH.
            youthData.addAll(NiramayaPlanDetails.Factory.createAndGetAdultYouthData());
            adultYouthListAdapter.notifyDataSetChanged();

            adultMaleData.addAll(NiramayaPlanDetails.Factory.createAndGetAdultMaleData());
            adultMaleListAdapter.notifyDataSetChanged();

            adultFemaleData.addAll(NiramayaPlanDetails.Factory.createAndGetAdultFemaleData());
            adultFemaleListAdapter.notifyDataSetChanged();

            allAgesData.addAll(NiramayaPlanDetails.Factory.createAndGetAllAgesData());
            allAgesListAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            // Ignored
        }
    }

    /**
     * Each tab handler restyles all four tabs and sets all seven containers, so the result does
     * not depend on which tab was selected before.
     */
    @OnClick(R.id.tv_Kids)
    public void onTvSelectorKidsClicked() {
        selectTab(tvKids);
        deselectTab(tvTeen);
        deselectTab(tvAdult);
        deselectTab(tvAll);
        constraintLayout1.setVisibility(View.VISIBLE);
        constraintLayout2.setVisibility(View.GONE);
        constraintLayout3.setVisibility(View.GONE);
        constraintLayout4.setVisibility(View.GONE);
        constraintLayout5.setVisibility(View.GONE);
        constraintLayout6.setVisibility(View.GONE);
        constraintLayout7.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_Teen)
    public void onTvSelectorTeenClicked() {
        deselectTab(tvKids);
        selectTab(tvTeen);
        deselectTab(tvAdult);
        deselectTab(tvAll);
        constraintLayout1.setVisibility(View.GONE);
        constraintLayout2.setVisibility(View.VISIBLE);
        constraintLayout3.setVisibility(View.VISIBLE);
        constraintLayout4.setVisibility(View.GONE);
        constraintLayout5.setVisibility(View.GONE);
        constraintLayout6.setVisibility(View.GONE);
        constraintLayout7.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_Adult)
    public void onTvSelectorAdultClicked() {
        deselectTab(tvKids);
        deselectTab(tvTeen);
        selectTab(tvAdult);
        deselectTab(tvAll);
        constraintLayout1.setVisibility(View.GONE);
        constraintLayout2.setVisibility(View.GONE);
        constraintLayout3.setVisibility(View.GONE);
        constraintLayout4.setVisibility(View.VISIBLE);
        constraintLayout5.setVisibility(View.VISIBLE);
        constraintLayout6.setVisibility(View.VISIBLE);
        constraintLayout7.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_All)
    public void onTvSelectorAllClicked() {
        deselectTab(tvKids);
        deselectTab(tvTeen);
        deselectTab(tvAdult);
        selectTab(tvAll);
        constraintLayout1.setVisibility(View.GONE);
        constraintLayout2.setVisibility(View.GONE);
        constraintLayout3.setVisibility(View.GONE);
        constraintLayout4.setVisibility(View.GONE);
        constraintLayout5.setVisibility(View.GONE);
        constraintLayout6.setVisibility(View.GONE);
        constraintLayout7.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles only the list, not its container. A list that is GONE or INVISIBLE becomes VISIBLE,
     * and a VISIBLE one becomes GONE, so two clicks bring back the shown state.
     */
    @OnClick(R.id.relativeLayout1)
    public void onTvSelectorKidSpecialClicked() {
        try {
            if (rvPlanDetailsKidsSpecial.getVisibility() != View.VISIBLE) {
                rvPlanDetailsKidsSpecial.setVisibility(View.VISIBLE);
            } else {
                rvPlanDetailsKidsSpecial.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            // Ignored
        }
    }

    @OnClick(R.id.relativeLayout2)
    public void onTvSelectorTeenBoysClicked() {
        try {
            if (rvPlanDetailsTeenBoys.getVisibility() != View.VISIBLE) {
                rvPlanDetailsTeenBoys.setVisibility(View.VISIBLE);
            } else {
                rvPlanDetailsTeenBoys.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            // Ignored
        }
    }

    @OnClick(R.id.relativeLayout3)
    public void onTvSelectorTeenGirlsClicked() {
        try {
            if (rvPlanDetailsTeenGirls.getVisibility() != View.VISIBLE) {
                rvPlanDetailsTeenGirls.setVisibility(View.VISIBLE);
            } else {
                rvPlanDetailsTeenGirls.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            // Ignored
        }
    }

    @OnClick(R.id.relativeLayout4)
    public void onTvSelectorYouthClicked() {
        try {
            if (rvPlanDetailsYouth.getVisibility() != View.VISIBLE) {
                rvPlanDetailsYouth.setVisibility(View.VISIBLE);
            } else {
                rvPlanDetailsYouth.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            // Ignored
        }
    }

    @OnClick(R.id.relativeLayout5)
    public void onTvSelectorAdultMaleClicked() {
        try {
            if (rvPlanDetailsAdultMale.getVisibility() != View.VISIBLE) {
                rvPlanDetailsAdultMale.setVisibility(View.VISIBLE);
            } else {
                rvPlanDetailsAdultMale.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            // Ignored
        }
    }

    @OnClick(R.id.relativeLayout6)
    public void onTvSelectorAdultFemaleClicked() {
        try {
            if (rvPlanDetailsAdultFemale.getVisibility() != View.VISIBLE) {
                rvPlanDetailsAdultFemale.setVisibility(View.VISIBLE);
            } else {
                rvPlanDetailsAdultFemale.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            // Ignored
        }
    }

    @OnClick(R.id.relativeLayout7)
    public void onTvSelectorAllAgesClicked() {
        try {
            if (rvPlanDetailsAllAges.getVisibility() != View.VISIBLE) {
                rvPlanDetailsAllAges.setVisibility(View.VISIBLE);
            } else {
                rvPlanDetailsAllAges.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            // Ignored
        }
    }

    /**
     * Passing a null typeface along with a style makes the platform use its default family in that
     * style.
     */
    public void setNormalTextStyle(TextView view) {
        view.setTypeface(null, Typeface.NORMAL);
    }

    public void setBoldTextStyle(TextView view) {
        view.setTypeface(null, Typeface.BOLD);
    }

    /**
     * The background is set before the transition starts, because the transition acts on whatever
     * drawable the background holds at that moment. If card_bg is not a TransitionDrawable, the
     * cast fails and that step is skipped.
     */
    private void selectTab(TextView tabView) {
        tabView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
        setBoldTextStyle(tabView);
        tabView.setBackgroundResource(R.drawable.card_bg);
        startTabTransition(tabView);
    }

    /**
     * Applies the selected look to an item: a background transition, bold text and gradient_end
     * text colour.
     */
    public void setItemSelected(TextView item, String amount) {
        startItemTransition(item);
        setBoldTextStyle(item);
        item.setTextColor(ContextCompat.getColor(requireContext(), R.color.gradient_end));
    }

    /**
     * Reverse of selectTab: light_green normal text, a transparent background, then the transition
     * reset to its first layer.
     */
    private void deselectTab(TextView tabView) {
        tabView.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_green));
        setNormalTextStyle(tabView);
        tabView.setBackgroundResource(R.drawable.background_transparent);
        resetTabTransition(tabView);
    }

    /**
     * Reverse of setItemSelected, ending with dark_gray normal text.
     */
    public void setItemNotSelected(TextView item) {
        resetItemTransition(item);
        setNormalTextStyle(item);
        item.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_gray));
    }

    /**
     * startTransition(250) fades from the drawable's first layer to its second over 250
     * milliseconds; a background of any other drawable type is left unchanged through the caught
     * ClassCastException.
     */
    private void startTabTransition(View view) {
        try {
            TransitionDrawable drawable = (TransitionDrawable) view.getBackground();
            drawable.startTransition(250);
        } catch (ClassCastException e) {
            // Do nothing
        }
    }

    /**
     * Same transition as startTabTransition, for list items.
     */
    private void startItemTransition(View view) {
        try {
            TransitionDrawable drawable = (TransitionDrawable) view.getBackground();
            drawable.startTransition(250);
        } catch (ClassCastException e) {
            // Do nothing
        }
    }

    /**
     * resetTransition returns to the first layer at once, with no animation.
     */
    private void resetTabTransition(View view) {
        try {
            TransitionDrawable drawable = (TransitionDrawable) view.getBackground();
            drawable.resetTransition();
        } catch (ClassCastException e) {
            // Do nothing
        }
    }

    private void resetItemTransition(View view) {
        try {
            TransitionDrawable drawable = (TransitionDrawable) view.getBackground();
            drawable.resetTransition();
        } catch (ClassCastException e) {
            // Do nothing
        }
    }


    /**
     * Builds one plan list off the main thread and delivers it on the main thread to the listener
     * given at construction; planType and listener are fixed for the task's single run.
     */
    public static class ListCreatorAsync extends AsyncTask<Void, Void, List<KeyValue>> {
        @PlanType
        private int planType;
        private OnListCreatedListener listener;

        public ListCreatorAsync(@PlanType int planType, OnListCreatedListener listener) {
            this.planType = planType;
            this.listener = listener;
        }

        @Override
        protected List<KeyValue> doInBackground(Void... voids) {
            // Each PlanType code selects one factory call. Any other int, such as 20 or 28, throws
            // IllegalArgumentException on the background thread, so onPostExecute is not reached.
            switch (planType) {
                case PlanType.KIDS_SPECIAL:
                    return NiramayaPlanDetails.Factory.createAndGetKidsSpecialData();

                case PlanType.TEEN_BOYS:
                    return NiramayaPlanDetails.Factory.createAndGetTeenBoysData();

                case PlanType.TEEN_GIRLS:
                    return NiramayaPlanDetails.Factory.createAndGetTeenGirlsData();

                case PlanType.ADULT_YOUTH:
                    return NiramayaPlanDetails.Factory.createAndGetAdultYouthData();

                case PlanType.ADULT_MALE:
                    return NiramayaPlanDetails.Factory.createAndGetAdultMaleData();

                case PlanType.ADULT_FEMALE:
                    return NiramayaPlanDetails.Factory.createAndGetAdultFemaleData();

                case PlanType.ALL_AGES:
                    return NiramayaPlanDetails.Factory.createAndGetAllAgesData();

                default:
                    throw new IllegalArgumentException("Unknown plan type encountered");
            }
        }

        @Override
        protected void onPostExecute(List<KeyValue> list) {
            // A null listener is allowed; the list is then built and discarded.
            if (null != listener) {
                listener.onListCreated(list);
            }
        }

        /**
         * Receives the list built by doInBackground and is called from onPostExecute.
         */
        public interface OnListCreatedListener {
            void onListCreated(List<KeyValue> list);
        }


        /**
         * Holds the plan type codes, 21 to 27, one per factory method, in the same order as the
         * switch in doInBackground.
         */
        public @interface PlanType {
            int KIDS_SPECIAL = 21;
            int TEEN_BOYS = 22;
            int TEEN_GIRLS = 23;
            int ADULT_YOUTH = 24;
            int ADULT_MALE = 25;
            int ADULT_FEMALE = 26;
            int ALL_AGES = 27;
        }
    }
}
