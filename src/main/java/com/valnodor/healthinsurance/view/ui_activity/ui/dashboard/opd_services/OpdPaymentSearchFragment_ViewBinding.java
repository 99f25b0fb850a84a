/*
 * ButterKnife binding for OpdPaymentSearchFragment. The constructor resolves every required view
 * from the root view into the fragment's fields, including several whose ids differ from their
 * field names. It also wires debounced clicks for the search button, the state row and the back
 * button. unbind nulls the same fields and detaches the three listeners, after which the binding
 * cannot be used again.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services;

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

import com.valnodor.healthinsurance.R;

public class OpdPaymentSearchFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null target marks the binding as already
   * cleared.
   */
  private OpdPaymentSearchFragment target;

  /**
   * The three clickable views are held only so unbind can remove their listeners.
   */
  private View viewBtnSearch;

  private View viewRelativeState;

  private View viewNavBackBtn;

  @UiThread
  public OpdPaymentSearchFragment_ViewBinding(final OpdPaymentSearchFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.atvYourCity = Utils.findRequiredViewAsType(source, R.id.atvYourCity, "field 'atvYourCity'", AppCompatAutoCompleteTextView.class);
    target.atvDoctorCenter = Utils.findRequiredViewAsType(source, R.id.atvDoctorCenter, "field 'atvDoctorCenter'", AppCompatAutoCompleteTextView.class);
    // btnSearch is both a field and a click target. The view is found once, cast to Button for the
    // field and given a listener that calls searchBtnPressed.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'searchBtnPressed'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchBtnPressed();
      }
    });
    // The state row is stored as a RelativeLayout, and a click on it calls showStatesRv.
    view = Utils.findRequiredView(source, R.id.relativeState, "field 'relativeState' and method 'showStatesRv'");
    target.relativeState = Utils.castView(view, R.id.relativeState, "field 'relativeState'", RelativeLayout.class);
    viewRelativeState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showStatesRv();
      }
    });
    target.tvSelectedState = Utils.findRequiredViewAsType(source, R.id.tvSelectedState, "field 'tvSelectedState'", TextView.class);
    target.tvLocateMe = Utils.findRequiredViewAsType(source, R.id.tvLocateMe, "field 'tvLocateMe'", TextView.class);
    target.llCityName = Utils.findRequiredViewAsType(source, R.id.llCityName, "field 'llCityName'", LinearLayout.class);
    target.llHospitalName = Utils.findRequiredViewAsType(source, R.id.llHospitalName, "field 'llHospitalName'", LinearLayout.class);
    target.edCityNameUserInput = Utils.findRequiredViewAsType(source, R.id.edCityNameUserInput, "field 'edCityNameUserInput'", EditText.class);
    // Ids and field names differ here: fdcs_doctor_locality_title fills tvDoctorLocalityTitle,
    // adcs_reimbursement_link fills tvReimbursement, and ll_other_hospital_options below fills
    // llOtherHospitalOptionHolder. Renaming either side must keep this mapping.
    target.tvDoctorLocalityTitle = Utils.findRequiredViewAsType(source, R.id.fdcs_doctor_locality_title, "field 'tvDoctorLocalityTitle'", TextView.class);
    target.tvReimbursement = Utils.findRequiredViewAsType(source, R.id.adcs_reimbursement_link, "field 'tvReimbursement'", TextView.class);
    target.rvState = Utils.findRequiredViewAsType(source, R.id.rvState, "field 'rvState'", RecyclerView.class);
    target.llOtherHospitalOptionHolder = Utils.findRequiredViewAsType(source, R.id.ll_other_hospital_options, "field 'llOtherHospitalOptionHolder'", LinearLayout.class);
    target.edHospitalNameUserInput = Utils.findRequiredViewAsType(source, R.id.edHospitalNameUserInput, "field 'edHospitalNameUserInput'", EditText.class);
    target.etAddressLine1 = Utils.findRequiredViewAsType(source, R.id.etAddressLine1, "field 'etAddressLine1'", EditText.class);
    target.etAddressLine2 = Utils.findRequiredViewAsType(source, R.id.etAddressLine2, "field 'etAddressLine2'", EditText.class);
    target.etHospitalPincode = Utils.findRequiredViewAsType(source, R.id.etHospitalPincode, "field 'etHospitalPincode'", EditText.class);
    target.etHospitalDistrict = Utils.findRequiredViewAsType(source, R.id.etHospitalDistrict, "field 'etHospitalDistrict'", EditText.class);
    // The back button is bound for its click only and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
    viewNavBackBtn = view;
    // Like the other two listeners, this one ignores a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpdPaymentSearchFragment target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment no longer holds views from the
    // destroyed layout.
    target.tvToolbarTitle = null;
    target.atvYourCity = null;
    target.atvDoctorCenter = null;
    target.btnSearch = null;
    target.relativeState = null;
    target.tvSelectedState = null;
    target.tvLocateMe = null;
    target.llCityName = null;
    target.llHospitalName = null;
    target.edCityNameUserInput = null;
    target.tvDoctorLocalityTitle = null;
    target.tvReimbursement = null;
    target.rvState = null;
    target.llOtherHospitalOptionHolder = null;
    target.edHospitalNameUserInput = null;
    target.etAddressLine1 = null;
    target.etAddressLine2 = null;
    target.etHospitalPincode = null;
    target.etHospitalDistrict = null;

    // Listeners are removed from the saved views first, then the views themselves are dropped.
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewRelativeState.setOnClickListener(null);
    viewRelativeState = null;
    viewNavBackBtn.setOnClickListener(null);
    viewNavBackBtn = null;
  }
}
