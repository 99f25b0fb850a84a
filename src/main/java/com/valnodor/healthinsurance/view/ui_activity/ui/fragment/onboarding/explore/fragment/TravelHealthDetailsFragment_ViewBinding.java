/*
 * Binds the view fields of TravelHealthDetailsFragment to views found in a layout, and wires the
 * clicks of two buttons, then releases both when unbind is called. The constructor looks up each
 * field by its id inside source. It fails at once if a view is absent or has the wrong type. It
 * then sets listeners on btnNext and navBackBtn, and both forward to target.onViewClicked. unbind
 * undoes all of this in one pass: it clears every bound field on the fragment and detaches both
 * listeners. A second call to unbind throws instead of repeating the work.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.valnodor.healthinsurance.R;

public class TravelHealthDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; setting it to null is what marks the bindings as
   * released.
   */
  private TravelHealthDetailsFragment target;

  /**
   * Kept only so that unbind can detach the listener later; the fragment has no field of its own
   * for this button.
   */
  private View btnNextView;

  /**
   * Held for the same reason as btnNextView: it is the second view whose listener unbind must
   * remove.
   */
  private View navBackBtnView;

  /**
   * Must run on the main thread, since it reads and changes views.
   */
  @UiThread
  public TravelHealthDetailsFragment_ViewBinding(final TravelHealthDetailsFragment target,
      View source) {
    this.target = target;

    // Reused for both click targets; each one is stored in its own field before the variable is
    // overwritten.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view cannot be cast to the given class; the quoted text names the field in that message.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.rvMemberListCheckboxLiver = Utils.findRequiredViewAsType(source, R.id.rvMemberListCheckboxLiver, "field 'rvMemberListCheckboxLiver'", RecyclerView.class);
    target.rvMemberListCheckboxCancer = Utils.findRequiredViewAsType(source, R.id.rvMemberListCheckboxCancer, "field 'rvMemberListCheckboxCancer'", RecyclerView.class);
    target.rvMemberListCheckboxHeart = Utils.findRequiredViewAsType(source, R.id.rvMemberListCheckboxHeart, "field 'rvMemberListCheckboxHeart'", RecyclerView.class);
    target.rvMemberListCheckboxKidney = Utils.findRequiredViewAsType(source, R.id.rvMemberListCheckboxKidney, "field 'rvMemberListCheckboxKidney'", RecyclerView.class);
    target.rvMemberListCheckboxStroke = Utils.findRequiredViewAsType(source, R.id.rvMemberListCheckboxStroke, "field 'rvMemberListCheckboxStroke'", RecyclerView.class);
    target.rvMemberListCheckboxOther = Utils.findRequiredViewAsType(source, R.id.rvMemberListCheckboxOther, "field 'rvMemberListCheckboxOther'", RecyclerView.class);
    target.rvMemberListCheckboxHospitalization = Utils.findRequiredViewAsType(source, R.id.rvMemberListCheckboxHospitalization, "field 'rvMemberListCheckboxHospitalization'", RecyclerView.class);
    target.rvMemberListCheckboxClaimReason = Utils.findRequiredViewAsType(source, R.id.rvMemberListCheckboxClaimReason, "field 'rvMemberListCheckboxClaimReason'", RecyclerView.class);
    target.llLiver = Utils.findRequiredViewAsType(source, R.id.llLiver, "field 'llLiver'", LinearLayout.class);
    target.llCancer = Utils.findRequiredViewAsType(source, R.id.llCancer, "field 'llCancer'", LinearLayout.class);
    target.llHeart = Utils.findRequiredViewAsType(source, R.id.llHeart, "field 'llHeart'", LinearLayout.class);
    target.llKidney = Utils.findRequiredViewAsType(source, R.id.llKidney, "field 'llKidney'", LinearLayout.class);
    target.llStroke = Utils.findRequiredViewAsType(source, R.id.llStroke, "field 'llStroke'", LinearLayout.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
    target.llOtherHospitalization = Utils.findRequiredViewAsType(source, R.id.llOtherHospitalization, "field 'llOtherHospitalization'", LinearLayout.class);
    target.llClaimReason = Utils.findRequiredViewAsType(source, R.id.llClaimReason, "field 'llClaimReason'", LinearLayout.class);
    target.llQuestion1 = Utils.findRequiredViewAsType(source, R.id.llQuestion1, "field 'llQuestion1'", LinearLayout.class);
    target.llHealthDetails = Utils.findRequiredViewAsType(source, R.id.llHealthDetails, "field 'llHealthDetails'", LinearLayout.class);
    target.segmentedButtonGroup = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroup, "field 'segmentedButtonGroup'", SegmentedButtonGroup.class);
    target.segmentedButtonGroup2 = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroup2, "field 'segmentedButtonGroup2'", SegmentedButtonGroup.class);
    target.segmentedButtonGroup3 = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroup3, "field 'segmentedButtonGroup3'", SegmentedButtonGroup.class);
    target.segmentedButtonGroupLiver = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroupLiver, "field 'segmentedButtonGroupLiver'", SegmentedButtonGroup.class);
    target.segmentedButtonGroupCancer = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroupCancer, "field 'segmentedButtonGroupCancer'", SegmentedButtonGroup.class);
    target.segmentedButtonGroupHeart = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroupHeart, "field 'segmentedButtonGroupHeart'", SegmentedButtonGroup.class);
    target.segmentedButtonGroupKidney = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroupKidney, "field 'segmentedButtonGroupKidney'", SegmentedButtonGroup.class);
    target.segmentedButtonGroupStroke = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroupStroke, "field 'segmentedButtonGroupStroke'", SegmentedButtonGroup.class);
    target.segmentedButtonGroupOther = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroupOther, "field 'segmentedButtonGroupOther'", SegmentedButtonGroup.class);
    target.cbNoToAllQuestion = Utils.findRequiredViewAsType(source, R.id.cbNoToAllQuestion, "field 'cbNoToAllQuestion'", CheckBox.class);
    // Here the layout ids use underscores while the field names do not, so the quoted text carries
    // the field's own name into any error message.
    target.cbTerms = Utils.findRequiredViewAsType(source, R.id.cb_terms, "field 'cbTerms'", CheckBox.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    target.cbGoGreen = Utils.findRequiredViewAsType(source, R.id.cb_goGreen, "field 'cbGoGreen'", CheckBox.class);
    target.cbTripStartFromIndia = Utils.findRequiredViewAsType(source, R.id.cb_trip_start, "field 'cbTripStartFromIndia'", CheckBox.class);
    target.cbFieldAlerts = Utils.findRequiredViewAsType(source, R.id.cb_field_alerts, "field 'cbFieldAlerts'", CheckBox.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linearBottom, "field 'linearBottom'", LinearLayout.class);
    // Bound as a plain View with findRequiredView, so only its presence is checked, not its type.
    target.translucentView = Utils.findRequiredView(source, R.id.transparentView, "field 'translucentView'");
    // The description names the handler method rather than a field, so a missing button is
    // reported as a missing click target.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    btnNextView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before it is re-enabled, so a
    // quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both buttons pass the clicked view to the same method, so the fragment must tell them
        // apart by the view's id.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target has already been set to null.
    TravelHealthDetailsFragment target = this.target;
    // A second unbind finds target null and stops here, so no field is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvMemberListCheckboxLiver = null;
    target.rvMemberListCheckboxCancer = null;
    target.rvMemberListCheckboxHeart = null;
    target.rvMemberListCheckboxKidney = null;
    target.rvMemberListCheckboxStroke = null;
    target.rvMemberListCheckboxOther = null;
    target.rvMemberListCheckboxHospitalization = null;
    target.rvMemberListCheckboxClaimReason = null;
    target.llLiver = null;
    target.llCancer = null;
    target.llHeart = null;
    target.llKidney = null;
    target.llStroke = null;
    target.llOther = null;
    target.llOtherHospitalization = null;
    target.llClaimReason = null;
    target.llQuestion1 = null;
    target.llHealthDetails = null;
    target.segmentedButtonGroup = null;
    target.segmentedButtonGroup2 = null;
    target.segmentedButtonGroup3 = null;
    target.segmentedButtonGroupLiver = null;
    target.segmentedButtonGroupCancer = null;
    target.segmentedButtonGroupHeart = null;
    target.segmentedButtonGroupKidney = null;
    target.segmentedButtonGroupStroke = null;
    target.segmentedButtonGroupOther = null;
    target.cbNoToAllQuestion = null;
    target.cbTerms = null;
    target.tvTerms = null;
    target.cbGoGreen = null;
    target.cbTripStartFromIndia = null;
    target.cbFieldAlerts = null;
    target.linearBottom = null;
    target.translucentView = null;

    // The anonymous listeners capture target, so removing them stops the button views from keeping
    // the fragment reachable after unbind.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
  }
}
