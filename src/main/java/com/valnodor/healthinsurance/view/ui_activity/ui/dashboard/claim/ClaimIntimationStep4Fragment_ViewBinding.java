/*
 * Binds ClaimIntimationStep4Fragment to its inflated layout through ButterKnife's Unbinder
 * contract. The constructor finds each view by id in the given root, stores it in the matching
 * fragment field and attaches click listeners that call the fragment's handlers. unbind reverses
 * this: it nulls the fragment's view fields and detaches every listener, and it may run only once
 * per binding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.CustomEditText;

public class ClaimIntimationStep4Fragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the bindings are already gone, which
   * makes a second unbind throw.
   */
  private ClaimIntimationStep4Fragment target;

  /**
   * Clickable views are kept only so that unbind can detach their listeners later.
   */
  private View viewRelativeRoomType;

  private View viewDateOfAdmission;

  private View viewDateOfDischarge;

  private View viewBtnNext;

  private View viewNavBackBtn;

  /**
   * Must run on the UI thread with the fragment's inflated root as source. findRequiredView throws
   * when an id is missing from the layout, and castView checks the view's class, so a mismatch
   * between layout and fragment shows up at bind time. The description strings name the field or
   * method in those error messages.
   */
  @UiThread
  public ClaimIntimationStep4Fragment_ViewBinding( final ClaimIntimationStep4Fragment
                                                       fragment, View source ) {
    target = fragment;

    View view;
    fragment.tvToolbarTitle = Utils.findRequiredViewAsType( source, R.id.tvToolbarTitle,
                                                            "field 'tvToolbarTitle'",
                                                            TextView.class );
    fragment.tvSelectedState = Utils.findRequiredViewAsType( source, R.id.tvSelectedState,
                                                             "field 'tvSelectedState'",
                                                             TextView.class );
    // The room-type row needs both a field and a click handler, so it is looked up untyped once,
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView( source, R.id.relativeRoomType,
                                   "field 'relativeRoomType' and method 'showRoomTypeRv'" );
    fragment.relativeRoomType = Utils.castView( view, R.id.relativeRoomType,
                                                "field 'relativeRoomType'",
                                                RelativeLayout.class );
    viewRelativeRoomType = view;
    // A DebouncingOnClickListener ignores further clicks until its reset has run, so a fast double
    // tap opens the room list, a picker or step five only once.
    view.setOnClickListener( new DebouncingOnClickListener() {
      @Override
      public void doClick( View clickedView ) {
        fragment.showRoomTypeRv();
      }
    } );
    // Plain fields without handlers are looked up and type-checked in a single call.
    fragment.rvRoomType = Utils.findRequiredViewAsType( source, R.id.rvRoomType,
                                                        "field 'rvRoomType'",
                                                        RecyclerView.class );
    view = Utils.findRequiredView( source, R.id.fci_date_of_admission,
                                   "field 'etDateOfAdmission' and method 'openDatePickerAdmission'" );
    fragment.etDateOfAdmission = Utils.castView( view, R.id.fci_date_of_admission,
                                                 "field 'etDateOfAdmission'",
                                                 CustomEditText.class );
    viewDateOfAdmission = view;
    view.setOnClickListener( new DebouncingOnClickListener() {
      @Override
      public void doClick( View clickedView ) {
        fragment.openDatePickerAdmission();
      }
    } );
    view = Utils.findRequiredView( source, R.id.fci_date_of_discharge,
                                   "field 'etDateOfDischarge' and method 'openDatePickerDischarge'" );
    fragment.etDateOfDischarge = Utils.castView( view, R.id.fci_date_of_discharge,
                                                 "field 'etDateOfDischarge'",
                                                 CustomEditText.class );
    viewDateOfDischarge = view;
    view.setOnClickListener( new DebouncingOnClickListener() {
      @Override
      public void doClick( View clickedView ) {
        fragment.openDatePickerDischarge();
      }
    } );
    fragment.etInitialDiagnosis = Utils.findRequiredViewAsType( source, R.id.fci_initial_diagnosis,
                                                                "field 'etInitialDiagnosis'",
                                                                TextInputEditText.class );
    fragment.tvRoomTypeDescription = Utils.findRequiredViewAsType( source,
                                                                   R.id.fcis_roomtype_description,
                                                                   "field 'tvRoomTypeDescription'",
                                                                   TextView.class );
    fragment.etExpectedAmount = Utils.findRequiredViewAsType( source, R.id.fci_expected_amount,
                                                              "field 'etExpectedAmount'",
                                                              TextInputEditText.class );
    // The Next and back buttons have no fragment fields, only click handlers, so only their views
    // are kept here.
    view = Utils.findRequiredView( source, R.id.btnNext, "method 'nextBtnPressed'" );
    viewBtnNext = view;
    view.setOnClickListener( new DebouncingOnClickListener() {
      @Override
      public void doClick( View clickedView ) {
        fragment.nextBtnPressed();
      }
    } );
    view = Utils.findRequiredView( source, R.id.navBackBtn, "method 'backBtnPressed'" );
    viewNavBackBtn = view;
    view.setOnClickListener( new DebouncingOnClickListener() {
      @Override
      public void doClick( View clickedView ) {
        fragment.backBtnPressed();
      }
    } );
  }

  /**
   * Clears target first, so a second call throws IllegalStateException. Nulling the fragment's
   * fields lets the views be released with their hierarchy. Detaching the listeners removes the
   * references from those views back to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClaimIntimationStep4Fragment fragment = target;
    if ( fragment == null ) throw new IllegalStateException( "Bindings already cleared." );
    target = null;

    fragment.tvToolbarTitle = null;
    fragment.tvSelectedState = null;
    fragment.relativeRoomType = null;
    fragment.rvRoomType = null;
    fragment.etDateOfAdmission = null;
    fragment.etDateOfDischarge = null;
    fragment.etInitialDiagnosis = null;
    fragment.tvRoomTypeDescription = null;
    fragment.etExpectedAmount = null;

    viewRelativeRoomType.setOnClickListener( null );
    viewRelativeRoomType = null;
    viewDateOfAdmission.setOnClickListener( null );
    viewDateOfAdmission = null;
    viewDateOfDischarge.setOnClickListener( null );
    viewDateOfDischarge = null;
    viewBtnNext.setOnClickListener( null );
    viewBtnNext = null;
    viewNavBackBtn.setOnClickListener( null );
    viewNavBackBtn = null;
  }
}
