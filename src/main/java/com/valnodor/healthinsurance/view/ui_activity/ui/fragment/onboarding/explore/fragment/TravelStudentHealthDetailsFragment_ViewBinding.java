/*
 * Binds the travel student health details fragment to its layout. The constructor finds each view
 * under source by resource ID, writes it into the matching fragment field, and wires debounced
 * clicks on the next and back buttons to the fragment's onViewClicked(View). Most bindings are
 * plain field assignments for recycler views, row layouts, segmented button groups, check boxes
 * and a spinner, with no behavior attached. Both clickable views are held in this object's fields
 * so unbind() can remove their listeners. unbind() nulls every fragment field and may be called
 * only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.valnodor.healthinsurance.R;

public class TravelStudentHealthDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() nulls it, and a null value makes a second unbind() throw.
   */
  private TravelStudentHealthDetailsFragment target;

  /**
   * Neither btnNext nor navBackBtn has a fragment field, so these two fields are the only
   * references kept for clearing their listeners.
   */
  private View btnNextView;

  private View navBackBtnView;

  /**
   * Must run on the UI thread. Each lookup throws if its ID is missing or the view has the wrong
   * type. For example, if the layout lacked R.id.cb_go_green, the exception message would name
   * field 'cbGoGreen'. Construction would stop there, with earlier fields already assigned and the
   * later ones left unset.
   */
  @UiThread
  public TravelStudentHealthDetailsFragment_ViewBinding(
      final TravelStudentHealthDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // Seven recycler views and seven row layouts follow, with matching name suffixes. They are
    // bound by ID only, and nothing here links a recycler view to its row, so any pairing between
    // them is handled by the fragment.
    target.rvMemberListCheckboxLiver = Utils.findRequiredViewAsType(source, R.id.rvMemberListCheckboxLiver, "field 'rvMemberListCheckboxLiver'", RecyclerView.class);
    target.rvMemberListCheckboxCancer = Utils.findRequiredViewAsType(source, R.id.rvMemberListCheckboxCancer, "field 'rvMemberListCheckboxCancer'", RecyclerView.class);
    target.rvMemberListCheckboxHeart = Utils.findRequiredViewAsType(source, R.id.rvMemberListCheckboxHeart, "field 'rvMemberListCheckboxHeart'", RecyclerView.class);
    target.rvMemberListCheckboxKidney = Utils.findRequiredViewAsType(source, R.id.rvMemberListCheckboxKidney, "field 'rvMemberListCheckboxKidney'", RecyclerView.class);
    target.rvMemberListCheckboxStroke = Utils.findRequiredViewAsType(source, R.id.rvMemberListCheckboxStroke, "field 'rvMemberListCheckboxStroke'", RecyclerView.class);
    target.rvMemberListCheckboxOther = Utils.findRequiredViewAsType(source, R.id.rvMemberListCheckboxOther, "field 'rvMemberListCheckboxOther'", RecyclerView.class);
    target.rvMemberListCheckboxHospitalization = Utils.findRequiredViewAsType(source, R.id.rvMemberListCheckboxHospitalization, "field 'rvMemberListCheckboxHospitalization'", RecyclerView.class);
    target.llLiver = Utils.findRequiredViewAsType(source, R.id.llLiver, "field 'llLiver'", LinearLayout.class);
    target.llCancer = Utils.findRequiredViewAsType(source, R.id.llCancer, "field 'llCancer'", LinearLayout.class);
    target.llHeart = Utils.findRequiredViewAsType(source, R.id.llHeart, "field 'llHeart'", LinearLayout.class);
    target.llKidney = Utils.findRequiredViewAsType(source, R.id.llKidney, "field 'llKidney'", LinearLayout.class);
    target.llStroke = Utils.findRequiredViewAsType(source, R.id.llStroke, "field 'llStroke'", LinearLayout.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
    target.llOtherHospitalization = Utils.findRequiredViewAsType(source, R.id.llOtherHospitalization, "field 'llOtherHospitalization'", LinearLayout.class);
    target.llQuestion1 = Utils.findRequiredViewAsType(source, R.id.llQuestion1, "field 'llQuestion1'", LinearLayout.class);
    target.llHealthDetails = Utils.findRequiredViewAsType(source, R.id.llHealthDetails, "field 'llHealthDetails'", LinearLayout.class);
    target.llMaternitySpinner = Utils.findRequiredViewAsType(source, R.id.llMaternitySpinner, "field 'llMaternitySpinner'", LinearLayout.class);
    // Bound as SegmentedButtonGroup from the co.ceryle library. No selection listener is attached
    // here, so any reaction to a choice must be registered by the fragment itself.
    target.segmentedButtonGroup = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroup, "field 'segmentedButtonGroup'", SegmentedButtonGroup.class);
    target.segmentedButtonGroup2 = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroup2, "field 'segmentedButtonGroup2'", SegmentedButtonGroup.class);
    target.segmentedButtonGroupLiver = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroupLiver, "field 'segmentedButtonGroupLiver'", SegmentedButtonGroup.class);
    target.segmentedButtonGroupCancer = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroupCancer, "field 'segmentedButtonGroupCancer'", SegmentedButtonGroup.class);
    target.segmentedButtonGroupHeart = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroupHeart, "field 'segmentedButtonGroupHeart'", SegmentedButtonGroup.class);
    target.segmentedButtonGroupKidney = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroupKidney, "field 'segmentedButtonGroupKidney'", SegmentedButtonGroup.class);
    target.segmentedButtonGroupStroke = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroupStroke, "field 'segmentedButtonGroupStroke'", SegmentedButtonGroup.class);
    target.segmentedButtonGroupOther = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroupOther, "field 'segmentedButtonGroupOther'", SegmentedButtonGroup.class);
    target.segmentedButtonGroupOptional1 = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroupOptional1, "field 'segmentedButtonGroupOptional1'", SegmentedButtonGroup.class);
    target.segmentedButtonGroupOptional2 = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroupOptional2, "field 'segmentedButtonGroupOptional2'", SegmentedButtonGroup.class);
    target.segmentedButtonGroupOptional3 = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroupOptional3, "field 'segmentedButtonGroupOptional3'", SegmentedButtonGroup.class);
    target.segmentedButtonGroupOptional4 = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroupOptional4, "field 'segmentedButtonGroupOptional4'", SegmentedButtonGroup.class);
    target.segmentedButtonGroupOptional5 = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroupOptional5, "field 'segmentedButtonGroupOptional5'", SegmentedButtonGroup.class);
    target.segmentedButtonGroupOptional6 = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroupOptional6, "field 'segmentedButtonGroupOptional6'", SegmentedButtonGroup.class);
    // The check boxes are bound without change listeners. Their state is read or observed only by
    // fragment code.
    target.cbNoToAllQuestion = Utils.findRequiredViewAsType(source, R.id.cbNoToAllQuestion, "field 'cbNoToAllQuestion'", CheckBox.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linearBottom, "field 'linearBottom'", LinearLayout.class);
    // Several check boxes use snake_case layout IDs while the fields use camelCase. cb_trip_start
    // maps to cbTripStartFromIndia, a field name that does not follow from the ID.
    target.cbTerms = Utils.findRequiredViewAsType(source, R.id.cb_terms, "field 'cbTerms'", CheckBox.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    target.cbTripStartFromIndia = Utils.findRequiredViewAsType(source, R.id.cb_trip_start, "field 'cbTripStartFromIndia'", CheckBox.class);
    target.cbFieldAlerts = Utils.findRequiredViewAsType(source, R.id.cb_field_alerts, "field 'cbFieldAlerts'", CheckBox.class);
    target.maternitySpinner = Utils.findRequiredViewAsType(source, R.id.maternitySpinner, "field 'maternitySpinner'", Spinner.class);
    // Bound as a plain View with no type check, so any view class carrying this ID is accepted.
    target.translucentView = Utils.findRequiredView(source, R.id.transparentView, "field 'translucentView'");
    target.cbGoGreen = Utils.findRequiredViewAsType(source, R.id.cb_go_green, "field 'cbGoGreen'", CheckBox.class);
    // Bound only for its click. The fragment keeps no field for the Next button.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    btnNextView = view;
    // Debounced, so a quick double tap on Next delivers one call to onViewClicked rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Next and back share this one handler, so the fragment distinguishes them by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClicked'");
    navBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor. The target is captured in a local and the field is nulled first, so
   * a repeated call fails the null check and throws IllegalStateException instead of nulling
   * fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    TravelStudentHealthDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 41 fragment fields are nulled so the fragment holds no view after unbinding. Any field
    // added to the constructor needs a matching line here.
    target.tvToolbarTitle = null;
    target.rvMemberListCheckboxLiver = null;
    target.rvMemberListCheckboxCancer = null;
    target.rvMemberListCheckboxHeart = null;
    target.rvMemberListCheckboxKidney = null;
    target.rvMemberListCheckboxStroke = null;
    target.rvMemberListCheckboxOther = null;
    target.rvMemberListCheckboxHospitalization = null;
    target.llLiver = null;
    target.llCancer = null;
    target.llHeart = null;
    target.llKidney = null;
    target.llStroke = null;
    target.llOther = null;
    target.llOtherHospitalization = null;
    target.llQuestion1 = null;
    target.llHealthDetails = null;
    target.llMaternitySpinner = null;
    target.segmentedButtonGroup = null;
    target.segmentedButtonGroup2 = null;
    target.segmentedButtonGroupLiver = null;
    target.segmentedButtonGroupCancer = null;
    target.segmentedButtonGroupHeart = null;
    target.segmentedButtonGroupKidney = null;
    target.segmentedButtonGroupStroke = null;
    target.segmentedButtonGroupOther = null;
    target.segmentedButtonGroupOptional1 = null;
    target.segmentedButtonGroupOptional2 = null;
    target.segmentedButtonGroupOptional3 = null;
    target.segmentedButtonGroupOptional4 = null;
    target.segmentedButtonGroupOptional5 = null;
    target.segmentedButtonGroupOptional6 = null;
    target.cbNoToAllQuestion = null;
    target.linearBottom = null;
    target.cbTerms = null;
    target.tvTerms = null;
    target.cbTripStartFromIndia = null;
    target.cbFieldAlerts = null;
    target.maternitySpinner = null;
    target.translucentView = null;
    target.cbGoGreen = null;

    // btnNextView and navBackBtnView are dereferenced without null checks, so this step relies on
    // the constructor having completed.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
  }
}
