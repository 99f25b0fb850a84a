/*
 * Fourth claim-intimation step: the user picks a room type, admission and discharge dates, an
 * initial diagnosis and an expected amount, then moves on to step five. onCreate reads the
 * arguments packed by newInstance or newInstanceForCityState. init then sends a room-details
 * request. onResponse handles that reply and also the room-types request it starts, and fills the
 * room dropdown. Both date fields share one picker dialog and report back through setSelectedDate,
 * which uses two flags to decide which field to fill. nextBtnPressed validates the inputs, logs an
 * analytics action for the claim type and passes every collected value to the next fragment.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnDateTimeSelectListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnSpinnerRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.claims.FetchRoomDetailsModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.Slot;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.SpinnerRecyclerviewItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.CustomEditText;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.CalendarPickerDialogNormal;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClaimIntimationStep4Fragment extends BaseFragment implements NoInternetListener, OnSpinnerRvItemClickListener, OnDateTimeSelectListener {
  @BindView( R.id.tvToolbarTitle ) protected TextView            tvToolbarTitle;
  @BindView( R.id.tvSelectedState ) protected TextView           tvSelectedState;
  @BindView( R.id.relativeRoomType ) protected RelativeLayout    relativeRoomType;
  @BindView( R.id.rvRoomType ) protected RecyclerView            rvRoomType;
  @BindView( R.id.fci_date_of_admission ) protected CustomEditText   etDateOfAdmission;
  @BindView( R.id.fci_date_of_discharge ) protected CustomEditText   etDateOfDischarge;
  @BindView( R.id.fci_initial_diagnosis ) protected TextInputEditText etInitialDiagnosis;
  @BindView( R.id.fcis_roomtype_description ) protected TextView     tvRoomTypeDescription;
  @BindView( R.id.fci_expected_amount ) protected TextInputEditText etExpectedAmount;

  /**
   * Trimmed text of the amount and diagnosis inputs. Refreshed on each validateInputs call and
   * later forwarded to step five.
   */
  private String                     expectedAmount        = "";
  private String                     initialDiagnosis      = "";

  /**
   * Set from the fragment arguments in onCreate. The empty defaults remain only when there are no
   * arguments; a key missing from the Bundle gives null instead.
   */
  private String                         stateId             = "";
  private String                         cityId              = "";
  private String                         centerId            = "";
  private String                         claimType           = "";
  /**
   * Id of the chosen room. It stays empty until onSpinnerRvItemClick runs, and validateInputs
   * checks it before any other field.
   */
  private String                         roomType            = "";
  /**
   * Kept in the format the picker returns. openDatePickerAdmission seeds admissionDate with today
   * when it is empty. Both dates are converted with Utils.convertDateTimeBirthDateToNormal before
   * they go to step five.
   */
  private String                         admissionDate       = "";
  private String                         dischargeDate       = "";
  /**
   * Room label shown in tvSelectedState and sent as analytics context data.
   */
  private String                         selectedRoomName    = "";
  private String                         city                = "";
  /**
   * Holds the argument stored under uihd. It is sent to analytics as hospital and forwarded to
   * step five.
   */
  private String hospital=null;
  /**
   * One dialog reused by both date fields; openDatePickerDialog dismisses an open one before
   * showing a new one.
   */
  private CalendarPickerDialogNormal datePickerDialog;
  private MemberDetail               memberDetail=null;
  /**
   * Mark which field the next setSelectedDate callback fills. Each flag is cleared once it has
   * been used.
   */
  private boolean                    isAdmissionPickerOpen = false;
  private boolean                    isDischargePickerOpen = false;

  /**
   * Sends the room-details request for the member's policy and claim type. The reply reaches
   * onResponse, which then calls fetchRoomTypes. The loader shown here is hidden in onResponse or
   * onVolleyError.
   */
  private void fetchRoomDetails() {
    showLoader();
    try {

      NetworkUtils.getData( getActivity() ,
                            "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                            buildRoomDetailsRequest(),
                            FetchRoomDetailsModel.class,
                            this );
    } catch ( Exception e ) {
      e.printStackTrace();
    }
  }

  /**
   * Second request of the chain, sending the room entries from the first reply to ask for room
   * types. It uses the same endpoint and model class, so its reply also lands in onResponse, which
   * tells the two apart by which lists are non-null.
   */
  private void fetchRoomTypes( List < Map.Entry <String, String> > roomDetails ) {
    showLoader();
    try {
      NetworkUtils.getData( getActivity() ,
                            "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                            buildRoomTypesRequest( roomDetails ),
                            FetchRoomDetailsModel.class,
                            this );
    } catch ( Exception e ) {
      e.printStackTrace();
    }
  }

  /**
   * Puts the action fields at the top level and an input object holding the policy number from
   * LocalStorage, the member's customer id and the claim type. It needs memberDetail, which
   * onCreate decodes from the arguments. A JSONException is printed and the partly built object is
   * still returned.
   */
  private JSONObject buildRoomDetailsRequest() {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put( Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE );
      jsonObject.put( Constants.ACTION, Constants.ACTION_CI_ROOM_DETAILS );
      JSONObject input = new JSONObject();
      input.put(
          Constants.POLICY_NUMBER2, LocalStorage.getInstance( getContext() ).getPolicyNumber() );
      input.put( Constants.CLIENT_NUMBER, memberDetail.getCustomerID() );
      input.put( Constants.CLAIM_TYPE, claimType );
      jsonObject.put( Constants.INPUT, input );

    } catch ( JSONException e ) {
      e.printStackTrace();
    }
    return jsonObject;
  }

  /**
   * Copies each entry into one room-allowed object under input. With duplicate keys the later
   * entry overwrites the earlier one, and an empty list sends an empty object.
   */
  private JSONObject buildRoomTypesRequest( List < Map.Entry <String, String> > roomDetails ) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put( Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE );
      jsonObject.put( Constants.ACTION, Constants.ACTION_CI_ROOM_TYPES );
      JSONObject input = new JSONObject();
      JSONObject roomAllowedList = new JSONObject();
      for ( Map.Entry <String, String> item : roomDetails ) {
        roomAllowedList.put( item.getKey(), item.getValue() );
      }
      input.put( Constants.ROOM_ALLOWED, roomAllowedList );
      jsonObject.put( Constants.INPUT, input );

    } catch ( JSONException e ) {
      e.printStackTrace();
    }
    return jsonObject;
  }


  /**
   * With five or more entries the list height is fixed at 500 pixels so the list scrolls instead
   * of growing; shorter lists keep the layout's height. This fragment is the click listener, so
   * picks come back to onSpinnerRvItemClick.
   */
  private void showRoomTypeList( List < Map.Entry <String, String> > roomTypes ) {
    if ( roomTypes.size() >= 5 ) {
      rvRoomType.getLayoutParams().height = 500;
    }
    LinearLayoutManager mLayoutManager = new LinearLayoutManager( getContext() );
    SpinnerRecyclerviewItemAdapter itemAdapter =
        new SpinnerRecyclerviewItemAdapter( roomTypes, this, "" );
    rvRoomType.setNestedScrollingEnabled( true );
    rvRoomType.setLayoutManager( mLayoutManager );
    rvRoomType.setAdapter( itemAdapter );
  }

  private void setToolbarTitle() {
    tvToolbarTitle.setText( getString( R.string.claim_intimation ) );
  }

  /**
   * First copies the two text fields into their String members so nextBtnPressed can use them.
   * Then it checks room type, admission date, discharge date, diagnosis and amount in that order,
   * and toasts only the first one missing. A whitespace-only diagnosis or amount counts as empty
   * because it is trimmed; the date fields are not trimmed.
   */
  private boolean validateInputs() {
    initialDiagnosis = etInitialDiagnosis.getText().toString().trim();
    expectedAmount = etExpectedAmount.getText().toString().trim();
    if ( TextUtils.isEmpty( roomType ) ) {
      customToast( getString( R.string.plz_select_room_type ), false );
      return false;
    }else if ( TextUtils.isEmpty( etDateOfAdmission.getText() ) ) {
      customToast( getString( R.string.plz_select_date_of_admission ), false );
      return false;
    } else if ( TextUtils.isEmpty( etDateOfDischarge.getText() ) ) {
      customToast( getString( R.string.plz_select_date_of_discharge ), false );
      return false;
    } else if ( TextUtils.isEmpty( initialDiagnosis ) ) {
      customToast( getString( R.string.plz_enter_initial_diagnosis ), false );
      return false;
    } else if ( TextUtils.isEmpty( expectedAmount ) ) {
      customToast( getString( R.string.plz_enter_amount2 ), false );
      return false;
    }
    return true;
  }

  @Override
  protected int getContentResource() {
    return R.layout.fragment_claim_intimation_step4;
  }

  private void initView() {
    trackScreen("CI Select Room Type Screen");
  }

  /**
   * Packs the inputs into a Bundle so they survive fragment re-creation. The member is stored as
   * Gson JSON, which onCreate decodes again.
   */
  public static ClaimIntimationStep4Fragment newInstance(MemberDetail memberDetail, String stateId,String cityId,String centerId,String claimType,String uihd) {
    Bundle bundle = new Bundle();
    bundle.putString( Constants.MEMBER_DETAILS,new Gson().toJson(memberDetail));
    bundle.putString( Constants.STATE_ID,stateId);
    bundle.putString( Constants.CITY_ID,cityId);
    bundle.putString( "center_id",centerId);
    bundle.putString( Constants.CLAIM_TYPE,claimType);
    bundle.putString( "uihd",uihd);
    ClaimIntimationStep4Fragment fragment = new ClaimIntimationStep4Fragment();
    fragment.setArguments( bundle );
    return fragment;
  }

  /**
   * Same as newInstance, but also stores the city and state names; onCreate reads the city for
   * analytics context data.
   */
  public static ClaimIntimationStep4Fragment newInstanceForCityState(MemberDetail memberDetail, String stateId,String cityId,String centerId,String claimType,String uihd,String state,String city) {
    Bundle bundle = new Bundle();
    bundle.putString( Constants.MEMBER_DETAILS,new Gson().toJson(memberDetail));
    bundle.putString( Constants.STATE_ID,stateId);
    bundle.putString( Constants.CITY_ID,cityId);
    bundle.putString( "center_id",centerId);
    bundle.putString( Constants.CLAIM_TYPE,claimType);
    bundle.putString( "uihd",uihd);
    bundle.putString( Constants.CITY,city );
    bundle.putString( Constants.STATE,state );
    ClaimIntimationStep4Fragment fragment = new ClaimIntimationStep4Fragment();
    fragment.setArguments( bundle );
    return fragment;
  }

  @OnClick( R.id.navBackBtn )
  public void backBtnPressed() {
    getActivity().onBackPressed();
  }

  /**
   * Logs an analytics state matching the claim type, then sets the toolbar and views and starts
   * the first room-details request. It relies on onCreate having set claimType already. A claim
   * type that matches neither string logs no state.
   */
  @Override
  protected void init( @Nullable Bundle savedInstanceState, View view ) {

    if ( claimType.equalsIgnoreCase( getString( R.string.cashless_letter ) ) ){
      MobileCore.trackState("rhi:instaclaim:cashless:room details",getBaseStateContextData("rhi:instaclaim:cashless:room details","instaclaim","rhi:instaclaim:cashless:room details","rhi:instaclaim:cashless:room details","rhi:instaclaim:cashless:claim details"));
    }else if(claimType.equalsIgnoreCase(getString( R.string.reimbursement_letter )))
    {

      MobileCore.trackState("rhi:instaclaim:Reimbursement:room details",getBaseStateContextData("rhi:instaclaim:Reimbursement:room details","instaclaim","rhi:instaclaim:Reimbursement:room details","rhi:instaclaim:Reimbursement:room details","rhi:instaclaim:Reimbursement:claim details"));

    }

    // Posting defers screen tracking to a later turn of this thread's message queue, after init
    // has returned.
    new Handler().post( new Runnable() {
      @Override
      public void run() {
        initView();
      }
    } );
    setToolbarTitle();
    setupViews();
    fetchRoomDetails();
  }

  /**
   * Lets the host close an open room list first. It hides the list and returns true when the list
   * is visible, and returns false otherwise, so true means the call was used up closing the list.
   */
  public boolean isDropDownRvVisible() {
    if ( rvRoomType.getVisibility() == View.VISIBLE ) {
      rvRoomType.setVisibility( View.GONE );
      return true;
    }
    return false;
  }

  /**
   * Stops at the first validation failure. Otherwise, for cashless or reimbursement claims, it
   * logs an action with city, room name, amount and hospital, then opens step five with both dates
   * converted.
   */
  @OnClick( R.id.btnNext )
  protected void nextBtnPressed() {
    if ( !validateInputs() ) return;
    if(claimType.equalsIgnoreCase( getString( R.string.cashless_letter ) )){

      HashMap<String,String> contextData = getBaseActionContextData("claim details:Search","rhi:instaclaim:cashless:room details");
      contextData.put("city",city);
      contextData.put("roomtype",selectedRoomName);
      contextData.put("amount",expectedAmount);
      contextData.put("hospital",hospital);
      MobileCore.trackAction("rhi:instaclaim:cashless:room details",contextData);
    }else  if(claimType.equalsIgnoreCase( getString( R.string.reimbursement_letter ) )){
      HashMap<String, String> contextData = getBaseActionContextData("claim details:Search","rhi:instaclaim:Reimbursement:room details");
      contextData.put("city",city);
      contextData.put("roomtype",selectedRoomName);
      contextData.put("amount",expectedAmount);
      contextData.put("hospital",hospital);

      MobileCore.trackAction("rhi:instaclaim:Reimbursement:room details",contextData);
    }
    addOrReplaceFragment( ClaimIntimationStep5Fragment.newInstance( memberDetail,
                                                                    stateId,
                                                                    cityId,
                                                                    centerId,
                                                                    claimType,
                                                                    roomType,
                                                                    Utils.convertDateTimeBirthDateToNormal(
                                                                        admissionDate ),
                                                                    Utils.convertDateTimeBirthDateToNormal(
                                                                        dischargeDate ),
                                                                    initialDiagnosis,
                                                                    expectedAmount,hospital ),
                          Constants.CLAIM_INTIMATION_5_FRAGMENT );
  }

  private void setupViews() {
  }

  /**
   * Restores every input from the arguments before init runs. Without arguments each field keeps
   * its default and memberDetail stays null.
   */
  @Override
  public void onCreate( @Nullable Bundle savedInstanceState ) {
    super.onCreate( savedInstanceState );
    if ( getArguments() != null ) {
      // The TypeToken gives Gson the MemberDetail type for decoding the JSON written by
      // newInstance.
      memberDetail=new Gson().fromJson(getArguments().getString( Constants.MEMBER_DETAILS ),new TypeToken <MemberDetail>(){}.getType());
      stateId = getArguments().getString( Constants.STATE_ID );
      cityId = getArguments().getString( Constants.CITY_ID );
      centerId = getArguments().getString( "center_id" );
      claimType = getArguments().getString( Constants.CLAIM_TYPE );
      city=getArguments().getString( Constants.CITY );
      getArguments().getString( Constants.STATE );
      hospital=getArguments().getString( "uihd" );

    }
  }

  /**
   * Handles replies to both requests. A reply with room details starts the room-types request; a
   * reply with room types shows the optional display message and fills the list. Any exception, a
   * failed cast included, is printed and the screen is left as it was.
   */
  @Override
  public void onResponse( Response response ) {
    hideLoader();
    if ( response != null ) {
      try {
        FetchRoomDetailsModel model = ( FetchRoomDetailsModel ) response;
        if ( model.getRoomDetails() != null ) {
          fetchRoomTypes( model.getRoomDetails() );
        }
        if ( model.getRoomTypes() != null ) {

          if ( model.getDisplayMsg() != null ) {

            String dispMsg = model.getDisplayMsg();

            // Each comma starts a new line, e.g. "A,B" shows as A and B on separate lines under
            // the fixed first line.
            dispMsg = dispMsg.replaceAll( ",", "\n" );
            dispMsg= dispMsg.trim();


            tvRoomTypeDescription.setText( getString( R.string.room_type_line1 )+"\n"+dispMsg );

          }
          List < Map.Entry <String, String> > roomTypes = model.getRoomTypes();
          // The list is reversed in place before it is shown, so the server's last entry appears
          // first.
          Collections.reverse( roomTypes );
          showRoomTypeList( roomTypes );
        }
      } catch ( Exception e ) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Hides the dropdown, shows the picked name and stores the id in roomType, which validateInputs
   * requires. The position argument is not used.
   */
  @Override public void onSpinnerRvItemClick( String roomId, String roomName, String position ) {
    if ( rvRoomType.getVisibility() == View.VISIBLE ) {
      rvRoomType.setVisibility( View.GONE );
    }
    tvSelectedState.setText( roomName );
    selectedRoomName=roomName;
    roomType = roomId;
  }

  /**
   * Only a missing connection opens the retry dialog, whose retry calls retryConnection. Other
   * errors just hide the loader.
   */
  @Override
  public void onVolleyError( VolleyError volleyError ) {
    hideLoader();
    if ( volleyError instanceof NoConnectionError ) {
      openNoConnectionDialog( this );
    }
  }

  /**
   * Picking a new admission date clears any discharge date, because the discharge lower bound
   * comes from the admission date. Today is formatted as day/month/year with month counted from 1,
   * e.g. day 5 with month index 2 gives 5/3/ followed by the year.
   */
  @OnClick( R.id.fci_date_of_admission )
  protected void openDatePickerAdmission() {
    isAdmissionPickerOpen = true;
    etDateOfDischarge.setText( "" );
    dischargeDate = "";

    Calendar calendar = Calendar.getInstance();
    calendar.add( Calendar.YEAR, 0 );
    int year = calendar.get( Calendar.YEAR );
    int month = calendar.get( Calendar.MONTH );
    int date = calendar.get( Calendar.DATE );
    String minimumDate = date + "/" + ( month + 1 ) + "/" + year;

    if(TextUtils.isEmpty(admissionDate)){
       admissionDate = Utils.convertDateTimeDDMMMYYYY( minimumDate );

    }
    // Cashless claims use today as the lower bound for admission. Other claim types pass an empty
    // string as the minimum.
    if ( claimType.equals( getString( R.string.cashless_letter ) ) ) {
      openDatePickerDialog( admissionDate,minimumDate );
    } else {
      openDatePickerDialog( admissionDate, "" );
    }
  }

  /**
   * Dismissing an earlier dialog keeps only one open. The new one starts at the given date with
   * the given lower bound, and the pick comes back through setSelectedDate on this fragment.
   */
  public void openDatePickerDialog( String date,String minimumDate ) {
    if ( datePickerDialog != null ) datePickerDialog.dismiss();
    datePickerDialog = new CalendarPickerDialogNormal();
    datePickerDialog.setStyle( DialogFragment.STYLE_NORMAL,
                               R.style.dialog_frament_theme );
    datePickerDialog.setListener( ClaimIntimationStep4Fragment.this );
    datePickerDialog.setDate( date );
    datePickerDialog.setMinimumDate(minimumDate);
    datePickerDialog.show( getChildFragmentManager(), "Date picker" );
  }

  /**
   * Needs an admission date first. When there is no discharge date yet, the picker starts at the
   * admission date, and the converted admission date is the lower bound.
   */
  @OnClick( R.id.fci_date_of_discharge )
  protected void openDatePickerDischarge() {
    isAdmissionPickerOpen = false;
    isDischargePickerOpen = true;
    if ( TextUtils.isEmpty( etDateOfAdmission.getText() ) ) {
      customToast( getString( R.string.plz_select_date_of_admission ), false );
      return;
    }
    if ( TextUtils.isEmpty( dischargeDate ) ) {
      dischargeDate = admissionDate;
    }
    String minDate=Utils.convertDateTimeBirthDateToNormal(admissionDate);
    openDatePickerDialog( dischargeDate,minDate);
  }

  /**
   * Called from the no-connection dialog; it restarts the whole request chain from the
   * room-details call.
   */
  @Override
  public void retryConnection() {
    fetchRoomDetails();
  }

  /**
   * The admission flag is checked first. Each flag is cleared after use, so a callback that
   * arrives without a fresh picker click changes nothing.
   */
  @Override
  public void setSelectedDate( String selectedDate ) {
    if ( isAdmissionPickerOpen ) {
      isAdmissionPickerOpen = false;
      admissionDate = selectedDate;
      etDateOfAdmission.setText( selectedDate );
    } else if ( isDischargePickerOpen ) {
      isDischargePickerOpen = false;
      dischargeDate = selectedDate;
      etDateOfDischarge.setText( selectedDate );
    }
  }

  /**
   * Time slots play no part on this screen; the empty body only meets the listener interface.
   */
  @Override
  public void setSelectedTimeSlot( Slot selectedSlot ) {

  }

  /**
   * Hides the keyboard, then toggles the room list. Until room types have arrived the adapter is
   * null, so a toast appears instead.
   */
  @OnClick( R.id.relativeRoomType )
  protected void showRoomTypeRv() {
    Utils.hideSoftKeyboard( getActivity() );
    if ( rvRoomType.getAdapter() == null ) {
      toastMag( getString( R.string.no_room_type ) );
      return;
    }
    if ( rvRoomType.getVisibility() != View.VISIBLE ) {
      rvRoomType.setVisibility( View.VISIBLE );
    } else {
      rvRoomType.setVisibility( View.GONE );
    }
  }
}
