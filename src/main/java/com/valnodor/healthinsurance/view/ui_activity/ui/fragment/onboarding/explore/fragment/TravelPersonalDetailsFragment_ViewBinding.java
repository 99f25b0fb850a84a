/*
 * Binds the views of a travel personal-details form to a TravelPersonalDetailsFragment: section
 * headers and bodies for personal, address and nominee details, text inputs, spinners, gender
 * choices and navigation. The constructor finds each view in the inflated layout under source and
 * stores most of them in fields on the fragment. It attaches a debouncing listener to nine views,
 * and every one of them forwards to the same onViewClicked method with the clicked view. unbind
 * clears the fragment fields, then detaches those nine listeners through references held by this
 * binding, and it can run only once.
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

public class TravelPersonalDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared, and unbind then throws.
   */
  private TravelPersonalDetailsFragment target;

  /**
   * These nine private View fields hold the clickable views so that unbind can remove their
   * listeners. Four of them (btnNext, navBackBtn, rrMale, rrFemale) have no fragment field, so
   * these are the binding's only references to them.
   */
  private View llPersonalTitle;

  private View llStartDateLayout;

  private View llAddressTitle;

  private View llNomineeTitle;

  private View llDOB;

  private View btnNext;

  private View navBackBtn;

  private View rrMale;

  private View rrFemale;

  @UiThread
  public TravelPersonalDetailsFragment_ViewBinding(final TravelPersonalDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws, with the quoted description in the message, if the
    // id is not in the layout or the view is not of the given type. A mismatched layout therefore
    // fails when the binding is built.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // For clickable views that also fill a fragment field, the view is found once, cast into the
    // field, kept here uncast, and then given a listener.
    view = Utils.findRequiredView(source, R.id.llPersonalTitle, "field 'llPersonalTitle' and method 'onViewClicked'");
    target.llPersonalTitle = Utils.castView(view, R.id.llPersonalTitle, "field 'llPersonalTitle'", RelativeLayout.class);
    llPersonalTitle = view;
    // Every listener in this constructor calls the same onViewClicked, and the view passed in is
    // the only thing that tells the handler which of the nine views fired. The listener captures
    // target, which keeps the fragment reachable until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header, start-date and DOB rows are clickable, but the matching detail containers are
    // bound only as fields and get no listener.
    target.llPersonalDetails = Utils.findRequiredViewAsType(source, R.id.llPersonalDetails, "field 'llPersonalDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llStartDateLayout, "field 'llStartDateLayout' and method 'onViewClicked'");
    target.llStartDateLayout = Utils.castView(view, R.id.llStartDateLayout, "field 'llStartDateLayout'", LinearLayout.class);
    llStartDateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddressTitle, "field 'llAddressTitle' and method 'onViewClicked'");
    target.llAddressTitle = Utils.castView(view, R.id.llAddressTitle, "field 'llAddressTitle'", RelativeLayout.class);
    llAddressTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddressDetails = Utils.findRequiredViewAsType(source, R.id.llAddressDetails, "field 'llAddressDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llNomineeTitle, "field 'llNomineeTitle' and method 'onViewClicked'");
    target.llNomineeTitle = Utils.castView(view, R.id.llNomineeTitle, "field 'llNomineeTitle'", RelativeLayout.class);
    llNomineeTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNomineeDetails = Utils.findRequiredViewAsType(source, R.id.llNomineeDetails, "field 'llNomineeDetails'", LinearLayout.class);
    target.llPanCard = Utils.findRequiredViewAsType(source, R.id.llPanCard, "field 'llPanCard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llDOB, "field 'llDOB' and method 'onViewClicked'");
    target.llDOB = Utils.castView(view, R.id.llDOB, "field 'llDOB'", LinearLayout.class);
    llDOB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llStartDate = Utils.findRequiredViewAsType(source, R.id.llStartDate, "field 'llStartDate'", LinearLayout.class);
    // The gender images are bound for display only; the clicks for male and female go to the
    // rrMale and rrFemale views bound further down.
    target.ivMale = Utils.findRequiredViewAsType(source, R.id.ivMale, "field 'ivMale'", ImageView.class);
    target.ivFemale = Utils.findRequiredViewAsType(source, R.id.ivFemale, "field 'ivFemale'", ImageView.class);
    target.spinnerRelation = Utils.findRequiredViewAsType(source, R.id.spinnerRelation, "field 'spinnerRelation'", Spinner.class);
    target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinnerCity, "field 'spinnerCity'", Spinner.class);
    // The text fields and their wrapping ll_ layouts are bound as separate fields, so the fragment
    // can reach a field's input and its container independently.
    target.etFname = Utils.findRequiredViewAsType(source, R.id.et_fname, "field 'etFname'", EditText.class);
    target.etLname = Utils.findRequiredViewAsType(source, R.id.et_lname, "field 'etLname'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPan = Utils.findRequiredViewAsType(source, R.id.et_pan, "field 'etPan'", EditText.class);
    target.etAddress1 = Utils.findRequiredViewAsType(source, R.id.et_address1, "field 'etAddress1'", EditText.class);
    target.etAddress2 = Utils.findRequiredViewAsType(source, R.id.et_address2, "field 'etAddress2'", EditText.class);
    target.etPincode = Utils.findRequiredViewAsType(source, R.id.et_pincode, "field 'etPincode'", EditText.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'etState'", EditText.class);
    target.etLandmark = Utils.findRequiredViewAsType(source, R.id.et_landmark, "field 'etLandmark'", EditText.class);
    target.etNomineeName = Utils.findRequiredViewAsType(source, R.id.et_nominee_name, "field 'etNomineeName'", EditText.class);
    target.tvDOB = Utils.findRequiredViewAsType(source, R.id.tvDOB, "field 'tvDOB'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linearBottom, "field 'linearBottom'", LinearLayout.class);
    target.ll_fname = Utils.findRequiredViewAsType(source, R.id.ll_fname, "field 'll_fname'", LinearLayout.class);
    target.ll_lname = Utils.findRequiredViewAsType(source, R.id.ll_lname, "field 'll_lname'", LinearLayout.class);
    target.ll_mobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'll_mobile'", LinearLayout.class);
    target.ll_email = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'll_email'", LinearLayout.class);
    target.ll_address1 = Utils.findRequiredViewAsType(source, R.id.ll_address1, "field 'll_address1'", LinearLayout.class);
    target.ll_address2 = Utils.findRequiredViewAsType(source, R.id.ll_address2, "field 'll_address2'", LinearLayout.class);
    target.ll_landmark = Utils.findRequiredViewAsType(source, R.id.ll_landmark, "field 'll_landmark'", LinearLayout.class);
    target.ll_pincode = Utils.findRequiredViewAsType(source, R.id.ll_pincode, "field 'll_pincode'", LinearLayout.class);
    target.ll_city = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'll_city'", LinearLayout.class);
    target.ll_state = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'll_state'", LinearLayout.class);
    target.ll_nominee_name = Utils.findRequiredViewAsType(source, R.id.ll_nominee_name, "field 'll_nominee_name'", LinearLayout.class);
    target.llRelation = Utils.findRequiredViewAsType(source, R.id.llRelation, "field 'llRelation'", LinearLayout.class);
    // These three are bound as plain View through findRequiredView, so they carry no type check.
    target.viewPersonal = Utils.findRequiredView(source, R.id.viewPersonal, "field 'viewPersonal'");
    target.viewAddress = Utils.findRequiredView(source, R.id.viewAddress, "field 'viewAddress'");
    target.viewNominee = Utils.findRequiredView(source, R.id.viewNominee, "field 'viewNominee'");
    // From here on, the views are needed only for clicks, so nothing is written to the fragment
    // and the binding's own field is the sole reference.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    btnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClicked'");
    navBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rrMale, "method 'onViewClicked'");
    rrMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rrFemale, "method 'onViewClicked'");
    rrFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelPersonalDetailsFragment target = this.target;
    // A second call, or a call after construction failed to finish, hits the null target and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the once-only guard above holds even if anything
    // below throws.
    this.target = null;

    // Only the fragment fields assigned in the constructor are cleared here; btnNext, navBackBtn,
    // rrMale and rrFemale have no fragment fields and are handled in the listener block below.
    target.tvToolbarTitle = null;
    target.llPersonalTitle = null;
    target.llPersonalDetails = null;
    target.llStartDateLayout = null;
    target.llAddressTitle = null;
    target.llAddressDetails = null;
    target.llNomineeTitle = null;
    target.llNomineeDetails = null;
    target.llPanCard = null;
    target.llDOB = null;
    target.llStartDate = null;
    target.ivMale = null;
    target.ivFemale = null;
    target.spinnerRelation = null;
    target.spinnerCity = null;
    target.etFname = null;
    target.etLname = null;
    target.etMobile = null;
    target.etEmail = null;
    target.etPan = null;
    target.etAddress1 = null;
    target.etAddress2 = null;
    target.etPincode = null;
    target.etState = null;
    target.etLandmark = null;
    target.etNomineeName = null;
    target.tvDOB = null;
    target.tvStartDate = null;
    target.linearBottom = null;
    target.ll_fname = null;
    target.ll_lname = null;
    target.ll_mobile = null;
    target.ll_email = null;
    target.ll_address1 = null;
    target.ll_address2 = null;
    target.ll_landmark = null;
    target.ll_pincode = null;
    target.ll_city = null;
    target.ll_state = null;
    target.ll_nominee_name = null;
    target.llRelation = null;
    target.viewPersonal = null;
    target.viewAddress = null;
    target.viewNominee = null;

    // Detaching each listener removes the captured target reference from its view. Nulling the
    // binding's copy lets the view be collected along with the layout.
    llPersonalTitle.setOnClickListener(null);
    llPersonalTitle = null;
    llStartDateLayout.setOnClickListener(null);
    llStartDateLayout = null;
    llAddressTitle.setOnClickListener(null);
    llAddressTitle = null;
    llNomineeTitle.setOnClickListener(null);
    llNomineeTitle = null;
    llDOB.setOnClickListener(null);
    llDOB = null;
    btnNext.setOnClickListener(null);
    btnNext = null;
    navBackBtn.setOnClickListener(null);
    navBackBtn = null;
    rrMale.setOnClickListener(null);
    rrMale = null;
    rrFemale.setOnClickListener(null);
    rrFemale = null;
  }
}
