/*
 * Shows a screen of Niramaya plan details grouped by age and gender. Four selector labels (Kids,
 * Teen, Adult, All) restyle themselves and switch which of seven ConstraintLayout sections is
 * visible. Inside a section, a header click toggles its RecyclerView open or shut. On setup, init
 * gives each of seven RecyclerViews its own adapter and fills the matching list from
 * NiramayaPlanDetails.Factory. The nested ListCreatorAsync builds any one of those lists on a
 * background thread and passes it to a listener on the main thread.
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
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.NiramayaPlanDetailsListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class NiramayaPlanDetailsFragment extends BaseFragment {
    public static final String TAG = "NiramayaPlanDetailsFra";

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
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
    @BindView(R.id.tv_All)
    TextView tvAll;
    @BindView(R.id.tv_Adult)
    TextView tvAdult;
    @BindView(R.id.tv_Teen)
    TextView tvTeen;
    @BindView(R.id.tv_Kids)
    TextView tvKids;
    @BindView(R.id.rv_plan_details_kids_special)
    RecyclerView rvPlanDetailsKidsSpecial;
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

    /**
     * One backing list per plan group; init gives each one to its own adapter and fills it from
     * the matching Factory method. Because these fields belong to the fragment instance rather
     * than to its view, they keep their contents when init runs again.
     */
    private List<NiramayaPlanDetails.KeyValue> kidsSpecialItems = new ArrayList<>();
    private List<NiramayaPlanDetails.KeyValue> teenBoysItems = new ArrayList<>();
    private List<NiramayaPlanDetails.KeyValue> teenGirlsItems = new ArrayList<>();
    private List<NiramayaPlanDetails.KeyValue> adultYouthItems = new ArrayList<>();
    private List<NiramayaPlanDetails.KeyValue> adultMaleItems = new ArrayList<>();
    private List<NiramayaPlanDetails.KeyValue> adultFemaleItems = new ArrayList<>();
    private List<NiramayaPlanDetails.KeyValue> allAgesItems = new ArrayList<>();

    /**
     * Uses the plain constructor and sets no arguments Bundle, so init has no arguments to read.
     */
    public static NiramayaPlanDetailsFragment newInstance() {
        NiramayaPlanDetailsFragment fragment = new NiramayaPlanDetailsFragment();
        return fragment;
    }

    @OnClick(R.id.navBackBtn)
    void onViewClick(View v){
        // Only navBackBtn is bound to this handler, so the id check always passes today; the
        // activity's back handling then closes or pops this screen.
        if(v.getId() == R.id.navBackBtn){
            requireActivity().onBackPressed();
        }
    }

    @Override
    protected void init(@androidx.annotation.Nullable Bundle savedInstanceState, View view) {
        try{
            // The toolbar shows the book_appointments string rather than a title specific to this
            // plan.
            tvToolbarTitle.setText(getString(R.string.book_appointments));
            // Marks Kids as the starting tab; the other three labels keep whatever style the
            // layout gives them.
            applySelectedStyle(tvKids);
            // This flips section 1 rather than forcing it on: if the layout inflates it GONE or
            // INVISIBLE it becomes VISIBLE, and if it inflates VISIBLE it becomes GONE. Sections 2
            // to 7 keep their layout visibility until a selector is clicked.
            if(constraintLayout1.getVisibility() != View.VISIBLE){
                constraintLayout1.setVisibility(View.VISIBLE);
            } else {
                constraintLayout1.setVisibility(View.GONE);
            }

            // Each list is emptied before it gets an adapter, so running init again on a new view
            // does not add the same entries twice.
            kidsSpecialItems.clear();
            final NiramayaPlanDetailsListAdapter kidsSpecialListAdapter = new NiramayaPlanDetailsListAdapter(kidsSpecialItems);
            teenBoysItems.clear();
            final NiramayaPlanDetailsListAdapter teenBoysListAdapter = new NiramayaPlanDetailsListAdapter(teenBoysItems);
            teenGirlsItems.clear();
            final NiramayaPlanDetailsListAdapter teenGirlsListAdapter = new NiramayaPlanDetailsListAdapter(teenGirlsItems);
            adultYouthItems.clear();
            final NiramayaPlanDetailsListAdapter adultYouthListAdapter = new NiramayaPlanDetailsListAdapter(adultYouthItems);
            adultMaleItems.clear();
            final NiramayaPlanDetailsListAdapter adultMaleListAdapter = new NiramayaPlanDetailsListAdapter(adultMaleItems);
            adultFemaleItems.clear();
            final NiramayaPlanDetailsListAdapter adultFemaleListAdapter = new NiramayaPlanDetailsListAdapter(adultFemaleItems);
            allAgesItems.clear();
            final NiramayaPlanDetailsListAdapter allAgesListAdapter = new NiramayaPlanDetailsListAdapter(allAgesItems);
            rvPlanDetailsKidsSpecial.setAdapter(kidsSpecialListAdapter);
            rvPlanDetailsTeenBoys.setAdapter(teenBoysListAdapter);
            rvPlanDetailsTeenGirls.setAdapter(teenGirlsListAdapter);
            rvPlanDetailsYouth.setAdapter(adultYouthListAdapter);
            rvPlanDetailsAdultMale.setAdapter(adultMaleListAdapter);
            rvPlanDetailsAdultFemale.setAdapter(adultFemaleListAdapter);
            rvPlanDetailsAllAges.setAdapter(allAgesListAdapter);

            //Initialize the lists here
            kidsSpecialItems.addAll(NiramayaPlanDetails.Factory.createAndGetKidsSpecialData());
            // Each addAll is followed by notifyDataSetChanged so the adapter, already attached
            // above, is told its list now has content.
            kidsSpecialListAdapter.notifyDataSetChanged();
            teenBoysItems.addAll(NiramayaPlanDetails.Factory.createAndGetTeenBoysData());
            teenBoysListAdapter.notifyDataSetChanged();
            teenGirlsItems.addAll(NiramayaPlanDetails.Factory.createAndGetTeenGirlsData());
            teenGirlsListAdapter.notifyDataSetChanged();
            adultYouthItems.addAll(NiramayaPlanDetails.Factory.createAndGetAdultYouthData());
            adultYouthListAdapter.notifyDataSetChanged();
            adultMaleItems.addAll(NiramayaPlanDetails.Factory.createAndGetAdultMaleData());
            adultMaleListAdapter.notifyDataSetChanged();
            adultFemaleItems.addAll(NiramayaPlanDetails.Factory.createAndGetAdultFemaleData());
            adultFemaleListAdapter.notifyDataSetChanged();
            allAgesItems.addAll(NiramayaPlanDetails.Factory.createAndGetAllAgesData());
            allAgesListAdapter.notifyDataSetChanged();

        } catch (Exception e){
        }
    }

    @Override
    protected int getContentResource() {
        // Layout resource supplied to BaseFragment; every @BindView and @OnClick id in this class
        // must exist in it.
        return R.layout.fragment_plan_details_niramaya;
    }

    /**
     * Selected look: green text, bold, card_bg background, then an animated transition. The
     * background is set before the transition starts, so the transition runs on the new card_bg
     * drawable.
     */
    private void applySelectedStyle(TextView tv){
        tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.green));
        setBoldTextStyle(tv);
        tv.setBackgroundResource(R.drawable.card_bg);
        animateBackgroundTransition(tv);
    }

    /**
     * Reverses applySelectedStyle: hint_color text, normal weight, transparent background, and the
     * transition is reset to its first layer.
     */
    private void applyUnselectedStyle(TextView tv){
        tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.hint_color));
        setNormalTextStyle(tv);
        tv.setBackgroundResource(R.drawable.background_transparent);
        resetBackgroundTransition(tv);
    }

    private void startBackgroundTransition(final View view) {
        final TransitionDrawable background;
        // Runs a 250 ms transition only if the background is a TransitionDrawable; any other
        // drawable type throws ClassCastException, which is caught, so the view simply does not
        // animate.
        try {
            background = (TransitionDrawable) view.getBackground();
            background.startTransition(250);
        } catch (final ClassCastException e) {
        }
    }

    private void animateBackgroundTransition(final View view) {
        final TransitionDrawable background;
        // Same 250 ms TransitionDrawable start as startBackgroundTransition; applySelectedStyle
        // calls this one.
        try {
            background = (TransitionDrawable) view.getBackground();
            background.startTransition(250);
        } catch (final ClassCastException e) {
        }
    }

    private void resetBackgroundTransition(final View view){
        final TransitionDrawable background;
        // resetTransition jumps straight back to the first layer with no animation; a background
        // of any other type is left alone.
        try {
            background = (TransitionDrawable) view.getBackground();
            background.resetTransition();
        } catch (final ClassCastException e) {
        }
    }

    private void clearBackgroundTransition(final View view){
        final TransitionDrawable background;
        try {
            // Same reset as resetBackgroundTransition; setItemNotSelected calls this one.
            background = (TransitionDrawable) view.getBackground();
            background.resetTransition();
        } catch (final ClassCastException e) {
        }
    }

    /**
     * Each selector handler styles all four labels and sets all seven sections explicitly, so
     * nothing from the earlier tab stays visible. Kids shows section 1 only.
     */
    @OnClick(R.id.tv_Kids)
    public void onTvSelectorKidsClicked(){
        applySelectedStyle(tvKids);
        applyUnselectedStyle(tvTeen);
        applyUnselectedStyle(tvAdult);
        applyUnselectedStyle(tvAll);
        constraintLayout1.setVisibility(View.VISIBLE);
        constraintLayout2.setVisibility(View.GONE);
        constraintLayout3.setVisibility(View.GONE);
        constraintLayout4.setVisibility(View.GONE);
        constraintLayout5.setVisibility(View.GONE);
        constraintLayout6.setVisibility(View.GONE);
        constraintLayout7.setVisibility(View.GONE);
    }

    /**
     * Teen shows sections 2 and 3, the two sections whose headers toggle the teen boys and teen
     * girls lists.
     */
    @OnClick(R.id.tv_Teen)
    public void onTvSelectorTeenClicked(){
        applyUnselectedStyle(tvKids);
        applySelectedStyle(tvTeen);
        applyUnselectedStyle(tvAdult);
        applyUnselectedStyle(tvAll);
        constraintLayout1.setVisibility(View.GONE);
        constraintLayout2.setVisibility(View.VISIBLE);
        constraintLayout3.setVisibility(View.VISIBLE);
        constraintLayout4.setVisibility(View.GONE);
        constraintLayout5.setVisibility(View.GONE);
        constraintLayout6.setVisibility(View.GONE);
        constraintLayout7.setVisibility(View.GONE);
    }

    /**
     * Adult shows sections 4, 5 and 6, which hold the youth, adult male and adult female lists.
     */
    @OnClick(R.id.tv_Adult)
    public void onTvSelectorAdultClicked(){
        applyUnselectedStyle(tvKids);
        applyUnselectedStyle(tvTeen);
        applySelectedStyle(tvAdult);
        applyUnselectedStyle(tvAll);
        constraintLayout1.setVisibility(View.GONE);
        constraintLayout2.setVisibility(View.GONE);
        constraintLayout3.setVisibility(View.GONE);
        constraintLayout4.setVisibility(View.VISIBLE);
        constraintLayout5.setVisibility(View.VISIBLE);
        constraintLayout6.setVisibility(View.VISIBLE);
        constraintLayout7.setVisibility(View.GONE);
    }

    /**
     * All shows section 7 alone, which holds the all ages list.
     */
    @OnClick(R.id.tv_All)
    public void onTvSelectorAllClicked(){
        applyUnselectedStyle(tvKids);
        applyUnselectedStyle(tvTeen);
        applyUnselectedStyle(tvAdult);
        applySelectedStyle(tvAll);
        constraintLayout1.setVisibility(View.GONE);
        constraintLayout2.setVisibility(View.GONE);
        constraintLayout3.setVisibility(View.GONE);
        constraintLayout4.setVisibility(View.GONE);
        constraintLayout5.setVisibility(View.GONE);
        constraintLayout6.setVisibility(View.GONE);
        constraintLayout7.setVisibility(View.VISIBLE);
    }

    /**
     * Each header handler flips one RecyclerView: VISIBLE becomes GONE, and GONE or INVISIBLE
     * becomes VISIBLE. Clicking twice returns it to VISIBLE and GONE, whatever its layout start.
     */
    @OnClick(R.id.tv_selector_kid_special)
    public void onTvSelectorKidSpecialClicked(){
        try{
            if(rvPlanDetailsKidsSpecial.getVisibility() != View.VISIBLE){
                rvPlanDetailsKidsSpecial.setVisibility(View.VISIBLE);
            } else {
                rvPlanDetailsKidsSpecial.setVisibility(View.GONE);
            }
        } catch (Exception e){

        }
    }

    /**
     * Opens or closes the teen boys list.
     */
    @OnClick(R.id.tv_selector_teen_boys)
    public void onTvSelectorTeenBoysClicked(){
        try{
            if(rvPlanDetailsTeenBoys.getVisibility() != View.VISIBLE){
                rvPlanDetailsTeenBoys.setVisibility(View.VISIBLE);
            } else {
                rvPlanDetailsTeenBoys.setVisibility(View.GONE);
            }
        } catch (Exception e){

        }
    }

    /**
     * Opens or closes the teen girls list.
     */
    @OnClick(R.id.tv_selector_teen_girls)
    public void onTvSelectorTeenGirlsClicked(){
        try{
            if(rvPlanDetailsTeenGirls.getVisibility() != View.VISIBLE){
                rvPlanDetailsTeenGirls.setVisibility(View.VISIBLE);
            } else {
                rvPlanDetailsTeenGirls.setVisibility(View.GONE);
            }
        } catch (Exception e){

        }
    }

    /**
     * Opens or closes the youth list.
     */
    @OnClick(R.id.tv_selector_youth)
    public void onTvSelectorYouthClicked(){
        try{
            if(rvPlanDetailsYouth.getVisibility() != View.VISIBLE){
                rvPlanDetailsYouth.setVisibility(View.VISIBLE);
            } else {
                rvPlanDetailsYouth.setVisibility(View.GONE);
            }
        } catch (Exception e){

        }
    }

    /**
     * Opens or closes the adult male list.
     */
    @OnClick(R.id.tv_selector_adult_male)
    public void onTvSelectorAdultMaleClicked(){
        try{
            if(rvPlanDetailsAdultMale.getVisibility() != View.VISIBLE){
                rvPlanDetailsAdultMale.setVisibility(View.VISIBLE);
            } else {
                rvPlanDetailsAdultMale.setVisibility(View.GONE);
            }
        } catch (Exception e){

        }
    }

    /**
     * Opens or closes the adult female list.
     */
    @OnClick(R.id.tv_selector_adult_female)
    public void onTvSelectorAdultFemaleClicked(){
        try{
            if(rvPlanDetailsAdultFemale.getVisibility() != View.VISIBLE){
                rvPlanDetailsAdultFemale.setVisibility(View.VISIBLE);
            } else {
                rvPlanDetailsAdultFemale.setVisibility(View.GONE);
            }
        } catch (Exception e){

        }
    }

    /**
     * Opens or closes the all ages list.
     */
    @OnClick(R.id.tv_selector_all_ages)
    public void onTvSelectorAllAgesClicked(){
        try{
            if(rvPlanDetailsAllAges.getVisibility() != View.VISIBLE){
                rvPlanDetailsAllAges.setVisibility(View.VISIBLE);
            } else {
                rvPlanDetailsAllAges.setVisibility(View.GONE);
            }
        } catch (Exception e){

        }
    }

    public void setBoldTextStyle(TextView textView) {
        // A null typeface with BOLD keeps the default font family and only changes the weight.
        textView.setTypeface(null, Typeface.BOLD);
    }

    /**
     * A second unselected style: it resets the transition and uses dark_gray text. Unlike
     * applyUnselectedStyle, it does not replace the background.
     */
    public void setItemNotSelected(TextView view) {
        clearBackgroundTransition(view);
        setNormalTextStyle(view);
        view.setTextColor(ContextCompat.getColor(
                requireContext(), R.color.dark_gray));
    }

    /**
     * Starts the transition on whatever background the view already has, then sets bold
     * gradient_end text. It sets no background resource, so it only animates if the view's
     * background is already a TransitionDrawable.
     */
    public void setItemSelected(TextView view, String category) {
        startBackgroundTransition(view);
        setBoldTextStyle(view);
        view.setTextColor(ContextCompat.getColor(
                requireContext(), R.color.gradient_end));
    }

    public void setNormalTextStyle(TextView textView) {
        // A null typeface with NORMAL restores the regular weight of the default font family.
        textView.setTypeface(null, Typeface.NORMAL);
    }

    /**
     * Builds one plan list off the main thread: doInBackground picks the Factory method for
     * planType, and onPostExecute hands the result to the listener on the main thread.
     */
    public static class ListCreatorAsync extends AsyncTask<Void, Void, List<NiramayaPlanDetails.KeyValue>> {
        /**
         * The int constants 21 to 27 name the plan types the constructor accepts; they are the
         * only values doInBackground has a case for.
         */
        public @interface PlanType{
            int KIDS_SPECIAL = 21;
            int TEEN_BOYS = 22;
            int TEEN_GIRLS = 23;
            int ADULT_YOUTH = 24;
            int ADULT_MALE = 25;
            int ADULT_FEMALE = 26;
            int ALL_AGES = 27;
        }

        @PlanType
        private int planType;
        /**
         * Receives the finished list; it may be null, in which case the result is dropped.
         */
        private OnListCreatedListener listener;

        public interface OnListCreatedListener{
            void onListCreated(final List<NiramayaPlanDetails.KeyValue> list);
        }

        /**
         * Stores the plan type and the listener; nothing runs until the caller executes the task.
         */
        public ListCreatorAsync(@PlanType int planType, final OnListCreatedListener listener){
            this.planType = planType;
            this.listener = listener;
        }

        @Override
        protected List<NiramayaPlanDetails.KeyValue> doInBackground(Void... voids) {
            // Each case returns straight from its Factory method, so no case falls through. For
            // example, 24 (ADULT_YOUTH) returns createAndGetAdultYouthData.
            switch (planType){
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
            }
            // Reached only when planType matches none of the seven constants, such as 20 or 28.
            throw new IllegalArgumentException("Unknown plan type encountered");
        }

        @Override
        protected void onPostExecute(List<NiramayaPlanDetails.KeyValue> list) {
            // Runs on the main thread after doInBackground returns, so the listener may touch
            // views or adapters directly.
            if (listener != null) {
                listener.onListCreated(list);
            }
        }
    }
}
