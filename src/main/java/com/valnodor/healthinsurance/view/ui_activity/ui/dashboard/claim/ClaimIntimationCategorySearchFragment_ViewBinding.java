/*
 * Connects a ClaimIntimationCategorySearchFragment to its inflated layout. The constructor
 * resolves each view by id from the source view and writes it into the matching fragment field.
 * For six views it also installs a click listener that calls a fragment method: search, the state
 * list, the claim type list, both date pickers and back. Views that need both a field and a
 * handler are fetched once as a plain View and then cast. unbind clears every field it set,
 * detaches the six listeners, and throws if called twice.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.CustomEditText;

public class ClaimIntimationCategorySearchFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private ClaimIntimationCategorySearchFragment target;

  /**
   * The six View fields below hold the click targets so unbind can detach their listeners; the
   * back button and the category row have no field on the fragment, so this binding holds the only
   * reference to them.
   */
  private View searchView;

  private View relativeStateView;

  private View admissionDateView;

  private View dischargeDateView;

  private View backView;

  private View relativeCategoryView;

  /**
   * Lookups run in order, and each required view must exist in source with the expected type, or
   * ButterKnife's Utils throws and the fragment's remaining fields stay unset.
   */
  @UiThread
  public ClaimIntimationCategorySearchFragment_ViewBinding(
          final ClaimIntimationCategorySearchFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.atvYourCity = Utils.findRequiredViewAsType(source, R.id.atvYourCity, "field 'atvYourCity'", AppCompatAutoCompleteTextView.class);
    target.atvDoctorCenter = Utils.findRequiredViewAsType(source, R.id.atvDoctorCenter, "field 'atvDoctorCenter'", AppCompatAutoCompleteTextView.class);
    // The description string names both the field and the method, so a missing view reports every
    // member that depends on it.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'searchBtnPressed'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    searchView = view;
    // The final target lets these anonymous listeners call into the fragment, and they keep it
    // reachable until unbind removes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchBtnPressed();
      }
    });
    // The state row is stored in relativeState and is also made clickable, so a tap anywhere on it
    // calls showStatesRv.
    view = Utils.findRequiredView(source, R.id.relativeState, "field 'relativeState' and method 'showStatesRv'");
    target.relativeState = Utils.castView(view, R.id.relativeState, "field 'relativeState'", RelativeLayout.class);
    relativeStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showStatesRv();
      }
    });
    target.tvSelectedState = Utils.findRequiredViewAsType(source, R.id.tvSelectedState, "field 'tvSelectedState'", TextView.class);
    target.tvSelectClaimType = Utils.findRequiredViewAsType(source, R.id.tvSelectClaimType, "field 'tvSelectClaimType'", TextView.class);
    target.tvLocateMe = Utils.findRequiredViewAsType(source, R.id.tvLocateMe, "field 'tvLocateMe'", TextView.class);
    target.llCityName = Utils.findRequiredViewAsType(source, R.id.llCityName, "field 'llCityName'", LinearLayout.class);
    target.llHospitalName = Utils.findRequiredViewAsType(source, R.id.llHospitalName, "field 'llHospitalName'", LinearLayout.class);
    target.edCityNameUserInput = Utils.findRequiredViewAsType(source, R.id.edCityNameUserInput, "field 'edCityNameUserInput'", EditText.class);
    target.tvDoctorLocalityTitle = Utils.findRequiredViewAsType(source, R.id.fdcs_doctor_locality_title, "field 'tvDoctorLocalityTitle'", TextView.class);
    target.tvReimbursement = Utils.findRequiredViewAsType(source, R.id.adcs_reimbursement_link, "field 'tvReimbursement'", TextView.class);
    target.rvState = Utils.findRequiredViewAsType(source, R.id.rvState, "field 'rvState'", RecyclerView.class);
    target.llOtherHospitalOptionHolder = Utils.findRequiredViewAsType(source, R.id.ll_other_hospital_options, "field 'llOtherHospitalOptionHolder'", LinearLayout.class);
    target.rvClaimType = Utils.findRequiredViewAsType(source, R.id.rvClaimType, "field 'rvClaimType'", RecyclerView.class);
    // Admission and discharge dates are CustomEditText fields that open date pickers on tap; the
    // cast fails if the layout uses a different class for these ids.
    view = Utils.findRequiredView(source, R.id.fci_date_of_admission, "field 'etDateOfAdmission' and method 'openDatePickerAdmission'");
    target.etDateOfAdmission = Utils.castView(view, R.id.fci_date_of_admission, "field 'etDateOfAdmission'", CustomEditText.class);
    admissionDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openDatePickerAdmission();
      }
    });
    view = Utils.findRequiredView(source, R.id.fci_date_of_discharge, "field 'etDateOfDischarge' and method 'openDatePickerDischarge'");
    target.etDateOfDischarge = Utils.castView(view, R.id.fci_date_of_discharge, "field 'etDateOfDischarge'", CustomEditText.class);
    dischargeDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openDatePickerDischarge();
      }
    });
    // From here to the back button the views are field-only: no listener is attached, so unbind
    // only nulls them.
    target.etInitialDiagnosis = Utils.findRequiredViewAsType(source, R.id.fci_initial_diagnosis, "field 'etInitialDiagnosis'", TextInputEditText.class);
    target.etExpectedAmount = Utils.findRequiredViewAsType(source, R.id.fci_expected_amount, "field 'etExpectedAmount'", TextInputEditText.class);
    target.linearDetails = Utils.findRequiredViewAsType(source, R.id.linearDetails, "field 'linearDetails'", LinearLayout.class);
    target.linearStateSection = Utils.findRequiredViewAsType(source, R.id.linearStateSection, "field 'linearStateSection'", LinearLayout.class);
    target.relativeTop = Utils.findRequiredViewAsType(source, R.id.relativeTop, "field 'relativeTop'", RelativeLayout.class);
    target.tvlDiagnosis = Utils.findRequiredViewAsType(source, R.id.tvlDiagnosis, "field 'tvlDiagnosis'", TextInputLayout.class);
    target.tvlExpectedAmount = Utils.findRequiredViewAsType(source, R.id.tvlExpectedAmount, "field 'tvlExpectedAmount'", TextInputLayout.class);
    target.tvlDateOfAdmission = Utils.findRequiredViewAsType(source, R.id.tvlDateOfAdmission, "field 'tvlDateOfAdmission'", TextInputLayout.class);
    target.tvlDateOfDischarge = Utils.findRequiredViewAsType(source, R.id.tvlDateOfDischarge, "field 'tvlDateOfDischarge'", TextInputLayout.class);
    target.edHospitalNameUserInput = Utils.findRequiredViewAsType(source, R.id.edHospitalNameUserInput, "field 'edHospitalNameUserInput'", EditText.class);
    target.etAddressLine1 = Utils.findRequiredViewAsType(source, R.id.etAddressLine1, "field 'etAddressLine1'", EditText.class);
    target.etAddressLine2 = Utils.findRequiredViewAsType(source, R.id.etAddressLine2, "field 'etAddressLine2'", EditText.class);
    target.etHospitalPincode = Utils.findRequiredViewAsType(source, R.id.etHospitalPincode, "field 'etHospitalPincode'", EditText.class);
    target.etHospitalDistrict = Utils.findRequiredViewAsType(source, R.id.etHospitalDistrict, "field 'etHospitalDistrict'", EditText.class);
    // The back button is bound for its click only; the fragment has no field for it, so backView
    // is the sole handle unbind uses.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnPressed();
      }
    });
    // The category row likewise has no fragment field; a tap on it calls showClaimTypeRv.
    view = Utils.findRequiredView(source, R.id.relativeCategory, "method 'showClaimTypeRv'");
    relativeCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showClaimTypeRv();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimIntimationCategorySearchFragment target = this.target;
    // Clearing this.target before the fields means any later call fails fast at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old layout, so fragment code
    // that reads them after unbind sees null.
    target.tvToolbarTitle = null;
    target.atvYourCity = null;
    target.atvDoctorCenter = null;
    target.btnSearch = null;
    target.relativeState = null;
    target.tvSelectedState = null;
    target.tvSelectClaimType = null;
    target.tvLocateMe = null;
    target.llCityName = null;
    target.llHospitalName = null;
    target.edCityNameUserInput = null;
    target.tvDoctorLocalityTitle = null;
    target.tvReimbursement = null;
    target.rvState = null;
    target.llOtherHospitalOptionHolder = null;
    target.rvClaimType = null;
    target.etDateOfAdmission = null;
    target.etDateOfDischarge = null;
    target.etInitialDiagnosis = null;
    target.etExpectedAmount = null;
    target.linearDetails = null;
    target.linearStateSection = null;
    target.relativeTop = null;
    target.tvlDiagnosis = null;
    target.tvlExpectedAmount = null;
    target.tvlDateOfAdmission = null;
    target.tvlDateOfDischarge = null;
    target.edHospitalNameUserInput = null;
    target.etAddressLine1 = null;
    target.etAddressLine2 = null;
    target.etHospitalPincode = null;
    target.etHospitalDistrict = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // anonymous listeners and, through them, the fragment.
    searchView.setOnClickListener(null);
    searchView = null;
    relativeStateView.setOnClickListener(null);
    relativeStateView = null;
    admissionDateView.setOnClickListener(null);
    admissionDateView = null;
    dischargeDateView.setOnClickListener(null);
    dischargeDateView = null;
    backView.setOnClickListener(null);
    backView = null;
    relativeCategoryView.setOnClickListener(null);
    relativeCategoryView = null;
  }
}
