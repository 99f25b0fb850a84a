/*
 * Connects the plan-details sub-fragment to its inflated layout. The constructor looks up seven
 * RecyclerViews, seven ConstraintLayouts and four TextViews by resource id and stores them in the
 * fragment's fields. It also attaches debounced click listeners that forward taps on the four
 * age-group TextViews and the seven relativeLayout containers to the fragment's matching
 * no-argument handlers. unbind reverses this by nulling the fragment's fields and detaching every
 * listener. The constructor must run before the fragment touches those fields, and unbind may run
 * only once after it.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.niramaya.plandetails;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class NiramayaPlanDetailsSubFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views and the click callbacks; set in the constructor and nulled
     * by unbind, which treats null as the marker that the bindings are already cleared.
     */
    private NiramayaPlanDetailsSubFragment target;

    /**
     * Each view that carries a click listener is kept here as well, so unbind can detach the
     * listener later; the relativeLayout views have no fragment field, so these are the only
     * references to them.
     */
    private View viewTvKids;
    private View viewTvTeen;
    private View viewTvAdult;
    private View viewTvAll;
    private View viewRelativeLayout1;
    private View viewRelativeLayout2;
    private View viewRelativeLayout3;
    private View viewRelativeLayout4;
    private View viewRelativeLayout5;
    private View viewRelativeLayout6;
    private View viewRelativeLayout7;

    /**
     * Must run on the main thread with a root view that contains every id below; a required lookup
     * that finds no view, or a view of the wrong type, throws, and the quoted text naming the
     * field or method goes into that error.
     */
    @UiThread
    public NiramayaPlanDetailsSubFragment_ViewBinding(final NiramayaPlanDetailsSubFragment target, View source) {
        this.target = target;

        View view;
        // Views the fragment only reads, with no click handling, are bound first; the seven lists
        // and seven containers pair up by number and age group in the layout ids.
        target.rvPlanDetailsKidsSpecial = Utils.findRequiredViewAsType(source, R.id.rv_plan_details_kids_special, "field 'rvPlanDetailsKidsSpecial'", RecyclerView.class);
        target.rvPlanDetailsTeenBoys = Utils.findRequiredViewAsType(source, R.id.rv_plan_details_teen_boys, "field 'rvPlanDetailsTeenBoys'", RecyclerView.class);
        target.rvPlanDetailsTeenGirls = Utils.findRequiredViewAsType(source, R.id.rv_plan_details_teen_girls, "field 'rvPlanDetailsTeenGirls'", RecyclerView.class);
        target.rvPlanDetailsYouth = Utils.findRequiredViewAsType(source, R.id.rv_plan_details_youth, "field 'rvPlanDetailsYouth'", RecyclerView.class);
        target.rvPlanDetailsAdultMale = Utils.findRequiredViewAsType(source, R.id.rv_plan_details_adult_male, "field 'rvPlanDetailsAdultMale'", RecyclerView.class);
        target.rvPlanDetailsAdultFemale = Utils.findRequiredViewAsType(source, R.id.rv_plan_details_adult_female, "field 'rvPlanDetailsAdultFemale'", RecyclerView.class);
        target.rvPlanDetailsAllAges = Utils.findRequiredViewAsType(source, R.id.rv_plan_details_all_ages, "field 'rvPlanDetailsAllAges'", RecyclerView.class);
        target.constraintLayout1 = Utils.findRequiredViewAsType(source, R.id.constraint_layout1, "field 'constraintLayout1'", ConstraintLayout.class);
        target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraint_layout2, "field 'constraintLayout2'", ConstraintLayout.class);
        target.constraintLayout3 = Utils.findRequiredViewAsType(source, R.id.constraint_layout3, "field 'constraintLayout3'", ConstraintLayout.class);
        target.constraintLayout4 = Utils.findRequiredViewAsType(source, R.id.constraint_layout4, "field 'constraintLayout4'", ConstraintLayout.class);
        target.constraintLayout5 = Utils.findRequiredViewAsType(source, R.id.constraint_layout5, "field 'constraintLayout5'", ConstraintLayout.class);
        target.constraintLayout6 = Utils.findRequiredViewAsType(source, R.id.constraint_layout6, "field 'constraintLayout6'", ConstraintLayout.class);
        target.constraintLayout7 = Utils.findRequiredViewAsType(source, R.id.constraint_layout7, "field 'constraintLayout7'", ConstraintLayout.class);
        // One lookup serves both the field and the listener, so the description names both uses
        // and a missing view reports them together in one error.
        view = Utils.findRequiredView(source, R.id.tv_Kids, "field 'tvKids' and method 'onTvSelectorKidsClicked'");
        target.tvKids = Utils.castView(view, R.id.tv_Kids, "field 'tvKids'", TextView.class);
        viewTvKids = view;
        // DebouncingOnClickListener drops further clicks that arrive before the previous one has
        // been handled, so a fast double tap calls the handler once; the anonymous listener
        // captures target, which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTvSelectorKidsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Teen, "field 'tvTeen' and method 'onTvSelectorTeenClicked'");
        target.tvTeen = Utils.castView(view, R.id.tv_Teen, "field 'tvTeen'", TextView.class);
        viewTvTeen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTvSelectorTeenClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Adult, "field 'tvAdult' and method 'onTvSelectorAdultClicked'");
        target.tvAdult = Utils.castView(view, R.id.tv_Adult, "field 'tvAdult'", TextView.class);
        viewTvAdult = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTvSelectorAdultClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_All, "field 'tvAll' and method 'onTvSelectorAllClicked'");
        target.tvAll = Utils.castView(view, R.id.tv_All, "field 'tvAll'", TextView.class);
        viewTvAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTvSelectorAllClicked();
            }
        });
        // These containers are bound only for their clicks and have no fragment field; each
        // forwards to its own handler with no argument, so the fragment learns which row was
        // tapped from which method runs, not from the view.
        view = Utils.findRequiredView(source, R.id.relativeLayout1, "method 'onTvSelectorKidSpecialClicked'");
        viewRelativeLayout1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTvSelectorKidSpecialClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayout2, "method 'onTvSelectorTeenBoysClicked'");
        viewRelativeLayout2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTvSelectorTeenBoysClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayout3, "method 'onTvSelectorTeenGirlsClicked'");
        viewRelativeLayout3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTvSelectorTeenGirlsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayout4, "method 'onTvSelectorYouthClicked'");
        viewRelativeLayout4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTvSelectorYouthClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayout5, "method 'onTvSelectorAdultMaleClicked'");
        viewRelativeLayout5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTvSelectorAdultMaleClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayout6, "method 'onTvSelectorAdultFemaleClicked'");
        viewRelativeLayout6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTvSelectorAdultFemaleClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayout7, "method 'onTvSelectorAllAgesClicked'");
        viewRelativeLayout7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTvSelectorAllAgesClicked();
            }
        });
    }

    /**
     * Subclasses that override this must call super; a second call throws because the first one
     * nulled target.
     */
    @Override
    @CallSuper
    public void unbind() {
        NiramayaPlanDetailsSubFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the old view tree be released while the fragment
        // instance stays alive; the fragment must not read these fields again until a new binding
        // is made.
        target.rvPlanDetailsKidsSpecial = null;
        target.rvPlanDetailsTeenBoys = null;
        target.rvPlanDetailsTeenGirls = null;
        target.rvPlanDetailsYouth = null;
        target.rvPlanDetailsAdultMale = null;
        target.rvPlanDetailsAdultFemale = null;
        target.rvPlanDetailsAllAges = null;
        target.constraintLayout1 = null;
        target.constraintLayout2 = null;
        target.constraintLayout3 = null;
        target.constraintLayout4 = null;
        target.constraintLayout5 = null;
        target.constraintLayout6 = null;
        target.constraintLayout7 = null;
        target.tvKids = null;
        target.tvTeen = null;
        target.tvAdult = null;
        target.tvAll = null;

        // Removing each listener drops the reference from the view to the fragment held by the
        // captured target, and the cached view is then nulled too, so this binding no longer holds
        // any view.
        viewTvKids.setOnClickListener(null);
        viewTvKids = null;
        viewTvTeen.setOnClickListener(null);
        viewTvTeen = null;
        viewTvAdult.setOnClickListener(null);
        viewTvAdult = null;
        viewTvAll.setOnClickListener(null);
        viewTvAll = null;
        viewRelativeLayout1.setOnClickListener(null);
        viewRelativeLayout1 = null;
        viewRelativeLayout2.setOnClickListener(null);
        viewRelativeLayout2 = null;
        viewRelativeLayout3.setOnClickListener(null);
        viewRelativeLayout3 = null;
        viewRelativeLayout4.setOnClickListener(null);
        viewRelativeLayout4 = null;
        viewRelativeLayout5.setOnClickListener(null);
        viewRelativeLayout5 = null;
        viewRelativeLayout6.setOnClickListener(null);
        viewRelativeLayout6 = null;
        viewRelativeLayout7.setOnClickListener(null);
        viewRelativeLayout7 = null;
    }
}
