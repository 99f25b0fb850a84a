/*
 * Shows the summary of an OPD payment as a list of label-value rows for the amounts, service,
 * member and center, plus a copay sentence. newInstance packs the member and transaction as Gson
 * JSON, together with the center and service strings, into the arguments. onCreate parses them
 * into fields and strips them from the arguments, while onSaveInstanceState writes the fields into
 * a nested bundle that onCreate merges back after recreation. initView runs on a posted message
 * and reads those fields. Both the OK button and the back button leave through backToHome.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevik.utils.StringUtils;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.opd.payment_by_center.OpdTransactionData;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.OpdMakePaymentDetailsAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OpdMakePaymentDetailsFragment extends BaseFragment {
  @BindView(R.id.tvToolbarTitle)
  TextView tvToolbarTitle;
  @BindView(R.id.progressBar)
  ContentLoadingProgressBar progressBar;
  @BindView(R.id.tvPaymentText)
  TextView tvPaymentText;
  @BindView(R.id.rvPaymentDetails)
  RecyclerView rvPaymentDetails;

  private MemberDetail member;
  private OpdTransactionData transactionData;

  /**
   * These three stay empty strings unless onCreate finds arguments; getString can also set them to
   * null when a key is absent.
   */
  private String centerId = "";
  private String centerName = "";
  private String serviceName = "";

  /**
   * The pattern always prints two fraction digits, so 150.5 becomes "150.50" and 99 becomes
   * "99.00".
   */
  private DecimalFormat amountFormat = new DecimalFormat("0.00");

  public static OpdMakePaymentDetailsFragment newInstance(MemberDetail member,
                                                          OpdTransactionData transactionData,
                                                          String centerId,
                                                          String centername, String serviceName) {
    Bundle args = new Bundle();
    // These key strings must match the ones read in onCreate and written in onSaveInstanceState;
    // "center_id" is a literal in all three places.
    args.putString(Constants.MEMBER_DETAILS, new Gson().toJson(member));
    args.putString(Constants.OPD_TRANSACTION, new Gson().toJson(transactionData));
    args.putString("center_id", centerId);
    args.putString(Constants.CENTER_NAME, centername);
    args.putString(Constants.SERVICE_NAME, serviceName);
    OpdMakePaymentDetailsFragment fragment = new OpdMakePaymentDetailsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getContentResource() {
    return R.layout.fragment_opd_make_payment_details;
  }

  @Override
  protected void init(@Nullable Bundle savedInstanceState, View rootView) {

    // Defer the view setup to a later pass of the message loop
    new Handler().post(new Runnable() {
      @Override
      public void run() {
        initView();
      }
    });
  }

  @OnClick(R.id.btnOk)
  protected void onClickbtnOk() {
    backToHome();
  }

  /**
   * Requires transactionData and member to have been parsed in onCreate; with no arguments they
   * stay null and the calls below throw.
   */
  private void initView() {
    trackScreen("OPD Payment Details Screen");
    tvToolbarTitle.setText(getString(R.string.opd_payment));
    // Caps the fraction digits at two, and the pattern already fixes the minimum at two, so
    // amounts are rounded to two places.
    amountFormat.setMaximumFractionDigits(2);
    populateDetailsList();
    // As with the customer share row in populateDetailsList, the payment text needs a copay.
    if (transactionData.getItems().getCopay() != null) {
      // For a copay of "50" the text is opd_copay_text1, then " 50.00 ", then opd_copay_text2; a
      // copay string that is not a number makes parseFloat throw.
      String copay = getString(R.string.opd_copay_text1) + " " + amountFormat.format(Float.parseFloat(
          transactionData.getItems().getCopay())) + " " + getString(R.string.opd_copay_text2);
      tvPaymentText.setText(copay);
    }
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The saved bundle is merged into the arguments before anything is read, so after a recreation
    // the reads below see the same values as on the first creation.
    if (savedInstanceState != null && getArguments() != null
        && savedInstanceState.getBundle("opd_payment_args") != null) {
      getArguments().putAll(savedInstanceState.getBundle("opd_payment_args"));
    }
    if(getArguments() != null) {
      member = (new Gson().fromJson(getArguments().getString(Constants.MEMBER_DETAILS),
          new TypeToken<MemberDetail>() {}.getType()));
      transactionData = (new Gson().fromJson(getArguments().getString(Constants.OPD_TRANSACTION),
          new TypeToken<OpdTransactionData>() {}.getType()));
      centerId = getArguments().getString("center_id");
      centerName =  getArguments().getString(Constants.CENTER_NAME);
      serviceName =  getArguments().getString(Constants.SERVICE_NAME);
      // The keys are removed once read; onSaveInstanceState keeps the values so a recreated
      // fragment can put them back.
      getArguments().remove(Constants.MEMBER_DETAILS);
      getArguments().remove(Constants.OPD_TRANSACTION);
      getArguments().remove("center_id");
      getArguments().remove(Constants.CENTER_NAME);
      getArguments().remove(Constants.SERVICE_NAME);
    }
  }

  /**
   * The values come from the fields rather than the arguments and are stored under
   * "opd_payment_args", the key that onCreate looks for.
   */
  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    Bundle state = new Bundle();
    state.putString(Constants.MEMBER_DETAILS, new Gson().toJson(member));
    state.putString(Constants.OPD_TRANSACTION, new Gson().toJson(transactionData));
    state.putString("center_id", centerId);
    state.putString(Constants.CENTER_NAME, centerName);
    state.putString(Constants.SERVICE_NAME, serviceName);
    outState.putBundle("opd_payment_args", state);
  }

  /**
   * Each row is a one-entry map from a label ending in ":" to its value. The rows come in a fixed
   * order: deducted value, copay share if present, service, member name, date of birth, gender,
   * then center.
   */
  private void populateDetailsList() {
    List<HashMap<String, String>> dataList = new ArrayList<>();
    HashMap<String, String> map = new HashMap<>();
    map.put(getString(R.string.opd_valnodor_share) + ":", getString(R.string.rupee_symbol) + " " +
        amountFormat.format(Float.parseFloat(transactionData.getItems().getValueDeducted())));
    dataList.add(map);
    map = new HashMap<>();
    if (transactionData.getItems().getCopay() != null) {
      map.put(getString(R.string.opd_customerr_share) + ":", getString(R.string.rupee_symbol) + " " +
          amountFormat.format(Float.parseFloat(transactionData.getItems().getCopay())));
      dataList.add(map);
    }
    map = new HashMap<>();
    map.put(getString(R.string.service) + ":", serviceName);
    dataList.add(map);
    map = new HashMap<>();
    map.put(getString(R.string.member) + ":", member.getName());
    dataList.add(map);
    map = new HashMap<>();
    map.put(getString(R.string.opd_dob) + ":",
        Utils.convertDOBDateTimeYYYYMMDDToDDMMMMYYYY(member.getDob()));
    dataList.add(map);
    map = new HashMap<>();
    map.put(getString(R.string.opd_gender)+":", StringUtils.capitalize(member.getGender()));
    dataList.add(map);
    map = new HashMap<>();
    // The center name is preferred; when it is null or empty, the center id is shown instead under
    // its own label.
    if (!TextUtils.isEmpty(centerName)) {
      map.put(getString(R.string.center_name) + ":", centerName);
    } else {
      map.put(getString(R.string.opd_center_id) + ":", centerId);
    }
    dataList.add(map);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    OpdMakePaymentDetailsAdapter adapter = new OpdMakePaymentDetailsAdapter(dataList);
    rvPaymentDetails.setLayoutManager(layoutManager);
    rvPaymentDetails.setAdapter(adapter);
  }

  /**
   * Back behaves exactly like the OK button.
   */
  @OnClick(R.id.navBackBtn)
  public void backBtnPressed() {
    onClickbtnOk();
  }

}
