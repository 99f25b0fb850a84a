/*
 * Connects the views of one inflated layout to the fields and click handlers of a
 * NiramayaPlanDetailsFragment, and later disconnects them. The constructor looks up each required
 * view in source by id and casts it where a field needs a specific type. Where a view is
 * clickable, it also attaches a debouncing listener that forwards the click to a method on target,
 * and keeps that view in one of this object's own fields. unbind reverses all of this and can run
 * only once after construction, because a second call finds target already null and throws.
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

public class NiramayaPlanDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private NiramayaPlanDetailsFragment target;

  /**
   * Each of these view fields holds a view that received a click listener, so that unbind can
   * remove it; they stay non-null from the end of the constructor until unbind.
   */
  private View viewTvKids;

  private View viewTvTeen;

  private View viewTvAdult;

  private View viewTvAll;

  private View viewNavBackBtn;

  private View viewRelativeLayout1;

  private View viewRelativeLayout2;

  private View viewRelativeLayout3;

  private View viewRelativeLayout4;

  private View viewRelativeLayout5;

  private View viewRelativeLayout6;

  private View viewRelativeLayout7;

  /**
   * Must run on the main thread. Lookups happen in order, so if an id is absent from source the
   * required-view lookup throws, and fields later in the sequence are never set, leaving target
   * only partly bound.
   */
  @UiThread
  public NiramayaPlanDetailsFragment_ViewBinding(final NiramayaPlanDetailsFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view while it is cast, stored and given a
    // listener.
    View view;
    // The quoted text only names the field in the error raised when the id is absent from source;
    // it plays no part in the lookup itself.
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
    // The description names both a field and a method because this one view both fills tvKids and
    // receives clicks.
    view = Utils.findRequiredView(source, R.id.tv_Kids, "field 'tvKids' and method 'onTvSelectorKidsClicked'");
    // castView checks the view already found against TextView rather than searching the hierarchy
    // again, so each id is looked up once.
    target.tvKids = Utils.castView(view, R.id.tv_Kids, "field 'tvKids'", TextView.class);
    viewTvKids = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so a quick double tap calls onTvSelectorKidsClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSelectorKidsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Teen, "field 'tvTeen' and method 'onTvSelectorTeenClicked'");
    target.tvTeen = Utils.castView(view, R.id.tv_Teen, "field 'tvTeen'", TextView.class);
    viewTvTeen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSelectorTeenClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Adult, "field 'tvAdult' and method 'onTvSelectorAdultClicked'");
    target.tvAdult = Utils.castView(view, R.id.tv_Adult, "field 'tvAdult'", TextView.class);
    viewTvAdult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSelectorAdultClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_All, "field 'tvAll' and method 'onTvSelectorAllClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_All, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSelectorAllClicked();
      }
    });
    // The title view only fills a field; no click handling is attached to it.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // The back button has no field in target; it is kept only in viewNavBackBtn so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClick'");
    viewNavBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler is passed the clicked view p0; every other handler here takes no
        // argument.
        target.onViewClick(p0);
      }
    });
    // The seven relativeLayout ids map one-to-one, in order, onto seven handlers; these rows
    // receive clicks but are not stored in target.
    view = Utils.findRequiredView(source, R.id.relativeLayout1, "method 'onTvSelectorKidSpecialClicked'");
    viewRelativeLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSelectorKidSpecialClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout2, "method 'onTvSelectorTeenBoysClicked'");
    viewRelativeLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSelectorTeenBoysClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout3, "method 'onTvSelectorTeenGirlsClicked'");
    viewRelativeLayout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSelectorTeenGirlsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout4, "method 'onTvSelectorYouthClicked'");
    viewRelativeLayout4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSelectorYouthClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout5, "method 'onTvSelectorAdultMaleClicked'");
    viewRelativeLayout5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSelectorAdultMaleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout6, "method 'onTvSelectorAdultFemaleClicked'");
    viewRelativeLayout6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSelectorAdultFemaleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout7, "method 'onTvSelectorAllAgesClicked'");
    viewRelativeLayout7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSelectorAllAgesClicked();
      }
    });
  }

  /**
   * Overriding versions are required to call super. target is read and cleared first, so a second
   * call throws IllegalStateException instead of writing to an already released fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    NiramayaPlanDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the inflated hierarchy.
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
    target.tvToolbarTitle = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds target and would keep the fragment reachable through the view.
    viewTvKids.setOnClickListener(null);
    viewTvKids = null;
    viewTvTeen.setOnClickListener(null);
    viewTvTeen = null;
    viewTvAdult.setOnClickListener(null);
    viewTvAdult = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewNavBackBtn.setOnClickListener(null);
    viewNavBackBtn = null;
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
