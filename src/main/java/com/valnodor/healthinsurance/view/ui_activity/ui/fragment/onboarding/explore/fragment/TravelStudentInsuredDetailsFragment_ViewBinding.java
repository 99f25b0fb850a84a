/*
 * Wires TravelStudentInsuredDetailsFragment's views to its fields with ButterKnife and routes
 * clicks on seven views to the fragment's single onViewClicked(View) handler. The constructor
 * looks up each view by id in the given root, checks its type, and stores it on the fragment. For
 * each clickable view it also keeps a private reference here, so that its listener can be removed
 * later. unbind may run once: it nulls the fragment's view fields and detaches every listener set
 * here, and a second call throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

/**
 * Holds the fragment plus every view that received a click listener, because unbind needs those
 * views to detach the listeners; views that are only assigned to fields need no reference here.
 */
public class TravelStudentInsuredDetailsFragment_ViewBinding implements Unbinder {
  private TravelStudentInsuredDetailsFragment target;

  /**
   * btnNext, navBackBtn and llSponsorDOB get no field on the fragment, so these private references
   * are the only handle unbind has to them.
   */
  private View navBackBtnView;

  private View llDobView;

  private View llTitleView;

  private View btnNextView;

  private View llAdditionalDetailsTitleView;

  private View llSponserTitleView;

  private View llSponsorDOBView;

  /**
   * Must run on the UI thread. Each Utils.findRequired call throws IllegalStateException, with the
   * description string in its message, if the id is absent from source or the view is not of the
   * stated class. The layout must therefore contain every id bound here. Views are written
   * straight into the fragment's fields, so those fields cannot be private.
   */
  @UiThread
  public TravelStudentInsuredDetailsFragment_ViewBinding(
      final TravelStudentInsuredDetailsFragment target, View source) {
    this.target = target;

    // Temporary for views that get both a field and a listener: the view is found once with
    // findRequiredView, and castView checks its type, so the same instance is stored on the
    // fragment and given the listener.
    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.llDetails, "field 'llDetails'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llTitle, "field 'llTitle' and method 'onViewClicked'");
    target.llTitle = Utils.castView(view, R.id.llTitle, "field 'llTitle'", RelativeLayout.class);
    llTitleView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been released, so a quick double tap reaches onViewClicked once; the clicked view is
    // passed on because all seven sources share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llAdditionalDetails = Utils.findRequiredViewAsType(source, R.id.llAddionalDetails, "field 'llAdditionalDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llAddionalDetailsTitle, "field 'llAdditionalDetailsTitle' and method 'onViewClicked'");
    target.llAdditionalDetailsTitle = Utils.castView(view, R.id.llAddionalDetailsTitle, "field 'llAdditionalDetailsTitle'", RelativeLayout.class);
    llAdditionalDetailsTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llSponserDetails = Utils.findRequiredViewAsType(source, R.id.llSponserDetails, "field 'llSponserDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llSponserTitle, "field 'llSponserTitle' and method 'onViewClicked'");
    target.llSponserTitle = Utils.castView(view, R.id.llSponserTitle, "field 'llSponserTitle'", RelativeLayout.class);
    llSponserTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // llDOB is a RelativeLayout bound to R.id.llDOB and has no listener; it is separate from llDob
    // further down, a LinearLayout bound to R.id.llDob that is clickable; the two names differ
    // only in case.
    target.llDOB = Utils.findRequiredViewAsType(source, R.id.llDOB, "field 'llDOB'", RelativeLayout.class);
    target.spinnerRelation = Utils.findRequiredViewAsType(source, R.id.spinnerRelation, "field 'spinnerRelation'", Spinner.class);
    target.spinnerSponserRelation = Utils.findRequiredViewAsType(source, R.id.spinnerSponserRelation, "field 'spinnerSponserRelation'", Spinner.class);
    target.etFname = Utils.findRequiredViewAsType(source, R.id.et_fname, "field 'etFname'", EditText.class);
    target.etSponsorName = Utils.findRequiredViewAsType(source, R.id.et_sponsor_name, "field 'etSponsorName'", EditText.class);
    target.etLname = Utils.findRequiredViewAsType(source, R.id.et_lname, "field 'etLname'", EditText.class);
    target.et_passport = Utils.findRequiredViewAsType(source, R.id.et_passport, "field 'et_passport'", EditText.class);
    target.etInstitute = Utils.findRequiredViewAsType(source, R.id.et_institute, "field 'etInstitute'", EditText.class);
    target.etCourse = Utils.findRequiredViewAsType(source, R.id.et_course, "field 'etCourse'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etCountry = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'etCountry'", EditText.class);
    target.tvDOB = Utils.findRequiredViewAsType(source, R.id.tvDob, "field 'tvDOB'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSponserDob = Utils.findRequiredViewAsType(source, R.id.tvSponserDob, "field 'tvSponserDob'", TextView.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linearBottom, "field 'linearBottom'", LinearLayout.class);
    // viewDetails, viewAdditional and viewSpouse are bound as plain View, so no cast or type check
    // applies to them.
    target.viewDetails = Utils.findRequiredView(source, R.id.viewDetails, "field 'viewDetails'");
    target.viewAdditional = Utils.findRequiredView(source, R.id.viewAdditional, "field 'viewAdditional'");
    target.viewSpouse = Utils.findRequiredView(source, R.id.viewSpouse, "field 'viewSpouse'");
    target.llSelectStatus = Utils.findRequiredViewAsType(source, R.id.llSelectStatus, "field 'llSelectStatus'", RelativeLayout.class);
    target.rrMale = Utils.findRequiredViewAsType(source, R.id.rrMale, "field 'rrMale'", RelativeLayout.class);
    target.rrFemale = Utils.findRequiredViewAsType(source, R.id.rrFemale, "field 'rrFemale'", RelativeLayout.class);
    target.ivMale = Utils.findRequiredViewAsType(source, R.id.ivMale, "field 'ivMale'", ImageView.class);
    target.ivFemale = Utils.findRequiredViewAsType(source, R.id.ivFemale, "field 'ivFemale'", ImageView.class);
    target.llRelation = Utils.findRequiredViewAsType(source, R.id.llRelation, "field 'llRelation'", LinearLayout.class);
    target.ll_fname = Utils.findRequiredViewAsType(source, R.id.ll_fname, "field 'll_fname'", LinearLayout.class);
    target.ll_lname = Utils.findRequiredViewAsType(source, R.id.ll_lname, "field 'll_lname'", LinearLayout.class);
    // llDob is stored on the fragment and also routed to onViewClicked, so both its field and
    // llDobView must be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.llDob, "field 'llDob' and method 'onViewClicked'");
    target.llDob = Utils.castView(view, R.id.llDob, "field 'llDob'", LinearLayout.class);
    llDobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_passport = Utils.findRequiredViewAsType(source, R.id.ll_passport, "field 'll_passport'", LinearLayout.class);
    target.ll_institute = Utils.findRequiredViewAsType(source, R.id.ll_institute, "field 'll_institute'", LinearLayout.class);
    target.ll_course = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'll_course'", LinearLayout.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.ll_country = Utils.findRequiredViewAsType(source, R.id.ll_country, "field 'll_country'", LinearLayout.class);
    target.ll_sponser_name = Utils.findRequiredViewAsType(source, R.id.ll_sponser_name, "field 'll_sponser_name'", LinearLayout.class);
    target.llSponserRelation = Utils.findRequiredViewAsType(source, R.id.llSponserRelation, "field 'llSponserRelation'", LinearLayout.class);
    target.llSponserDob = Utils.findRequiredViewAsType(source, R.id.llSponserDob, "field 'llSponserDob'", LinearLayout.class);
    // These three views are looked up only for their clicks: the description names a method and no
    // field, and nothing is assigned on the fragment. R.id.llSponsorDOB is a different id from
    // R.id.llSponserDob, which is bound to the llSponserDob field above.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClicked'");
    navBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSponsorDOB, "method 'onViewClicked'");
    llSponsorDOBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * this.target is cleared before anything else, so a repeated call finds null and throws
   * "Bindings already cleared." instead of running twice. After that, every fragment field set in
   * the constructor is nulled, so the fragment no longer holds these views.
   */
  @Override
  @CallSuper
  public void unbind() {
    TravelStudentInsuredDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.llDetails = null;
    target.llTitle = null;
    target.llAdditionalDetails = null;
    target.llAdditionalDetailsTitle = null;
    target.llSponserDetails = null;
    target.llSponserTitle = null;
    target.llDOB = null;
    target.spinnerRelation = null;
    target.spinnerSponserRelation = null;
    target.etFname = null;
    target.etSponsorName = null;
    target.etLname = null;
    target.et_passport = null;
    target.etInstitute = null;
    target.etCourse = null;
    target.etAddress = null;
    target.etCountry = null;
    target.tvDOB = null;
    target.tvTitle = null;
    target.tvSponserDob = null;
    target.linearBottom = null;
    target.viewDetails = null;
    target.viewAdditional = null;
    target.viewSpouse = null;
    target.llSelectStatus = null;
    target.rrMale = null;
    target.rrFemale = null;
    target.ivMale = null;
    target.ivFemale = null;
    target.llRelation = null;
    target.ll_fname = null;
    target.ll_lname = null;
    target.llDob = null;
    target.ll_passport = null;
    target.ll_institute = null;
    target.ll_course = null;
    target.ll_address = null;
    target.ll_country = null;
    target.ll_sponser_name = null;
    target.llSponserRelation = null;
    target.llSponserDob = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the fragment and would otherwise keep it reachable from the view; any view given a
    // listener in the constructor needs a matching pair here.
    llTitleView.setOnClickListener(null);
    llTitleView = null;
    llAdditionalDetailsTitleView.setOnClickListener(null);
    llAdditionalDetailsTitleView = null;
    llSponserTitleView.setOnClickListener(null);
    llSponserTitleView = null;
    llDobView.setOnClickListener(null);
    llDobView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
    llSponsorDOBView.setOnClickListener(null);
    llSponsorDOBView = null;
  }
}
