/*
 * Collects a hospital's name, two address lines, district and pincode, checks them, and passes
 * them as JSON to the next claim-intimation step. newInstance stores the claim context (member,
 * state, city, center and claim type) in the arguments, and onCreate reads it back into fields. A
 * submit tap runs buildHospitalDetailsJson. Only when that returns text does it open
 * ClaimIntimationStep4Fragment with the unchanged context and the new JSON. Validation stops at
 * the first bad field and shows a toast instead of moving on.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.model.helper.app_model.claims.UserInputHospitalData;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

public class HospitalDetailsInputFragment extends BaseFragment {

    public final static String TAG = "HospitalDetailsInputFra";
    @BindView(R.id.edHospitalNameUserInput)
    EditText edHospitalNameUserInput;
    @BindView(R.id.etAddressLine1)
    EditText etAddressLine1;
    @BindView(R.id.etAddressLine2)
    EditText etAddressLine2;
    @BindView(R.id.etHospitalPincode)
    EditText etHospitalPincode;
    @BindView(R.id.etHospitalDistrict)
    EditText etHospitalDistrict;
    @BindView(R.id.btnSumbitHospitalDetails)
    Button btnSubmit;
    /**
     * Stays null when the fragment was created without arguments, because onCreate then skips
     * parsing.
     */
    private MemberDetail memberDetail;
    @BindView(R.id.navBackBtn)
    ImageButton navBackBtn;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    /**
     * These empty defaults hold only without arguments. Otherwise onCreate overwrites them with
     * whatever getString returns, which is null for an absent key.
     */
    private String stateId = "";
    private String cityId = "";
    private String claimType = "";
    private String centerId = "";

    @Override
    protected int getContentResource() {
        return R.layout.layout_user_inputs_hospital_details;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        tvToolbarTitle.setText(getString(R.string.hospital_details));

    }

    /**
     * MemberDetail goes into the Bundle as a Gson JSON string, and onCreate turns it back into an
     * object. The center ID uses the literal key "center_id", which onCreate must read back with
     * the same literal.
     */
    public static HospitalDetailsInputFragment newInstance(MemberDetail memberDetail, String stateId, String cityId, String centerId, String claimType) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.MEMBER_DETAILS, new Gson().toJson(memberDetail));
        bundle.putString(Constants.STATE_ID, stateId);
        bundle.putString(Constants.CITY_ID, cityId);
        bundle.putString("center_id", centerId);
        bundle.putString(Constants.CLAIM_TYPE, claimType);
        HospitalDetailsInputFragment hospitalDetailsInputFragment = new HospitalDetailsInputFragment();
        hospitalDetailsInputFragment.setArguments(bundle);
        return hospitalDetailsInputFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            // The TypeToken supplies MemberDetail as the target type for Gson. A missing argument
            // string gives a null memberDetail rather than an exception.
            memberDetail = new Gson()

                    .fromJson(getArguments().getString(Constants.MEMBER_DETAILS),
                            new TypeToken<MemberDetail>() {
                            }.getType());

            stateId = getArguments().getString(Constants.STATE_ID);
            cityId = getArguments().getString(Constants.CITY_ID);
            claimType = getArguments().getString(Constants.CLAIM_TYPE);
            centerId = getArguments().getString("center_id");

        }

    }

    @OnClick(R.id.btnSumbitHospitalDetails)
    void onSubmitClick() {
        String hospitalDetailsJsonStr = buildHospitalDetailsJson();
        // A null or empty result means a check failed and its toast was already shown, so the user
        // stays on this form.
        if(TextUtils.isEmpty(hospitalDetailsJsonStr)){
            return;
        }
        addOrReplaceFragment(ClaimIntimationStep4Fragment.newInstance(memberDetail, stateId, cityId, centerId, claimType,hospitalDetailsJsonStr), Constants.CLAIM_INTIMATION_4_FRAGMENT);
    }

    private String buildHospitalDetailsJson() {
        UserInputHospitalData hospitalData = new UserInputHospitalData();

        if (TextUtils.isEmpty(edHospitalNameUserInput.getText().toString().trim())) {
            customToast("Hospital Name is required", false);
            return null;
        }
        hospitalData.setHospitalName(edHospitalNameUserInput.getText().toString().trim());

        // Like the other checks, the address lines are tested on the trimmed text.
        if (TextUtils.isEmpty(etAddressLine1.getText().toString().trim())) {
            customToast("Address Line1 is required", false);
            return null;
        }
        hospitalData.setHospitalaAddressLineOne(etAddressLine1.getText().toString().trim());

        if (TextUtils.isEmpty(etAddressLine2.getText().toString().trim())) {
            customToast("Address Line2 is required", false);
            return null;
        }
        hospitalData.setHospitalAddressLine2(etAddressLine2.getText().toString().trim());

        if (TextUtils.isEmpty(etHospitalDistrict.getText().toString().trim())) {
            customToast("District is required", false);
            return null;
        }
        // District is stored untrimmed, even though its check uses the trimmed text.
        hospitalData.setDistrict(etHospitalDistrict.getText().toString());

        // The trimmed pincode must be exactly six digits.
        if (TextUtils.isEmpty(etHospitalPincode.getText().toString().trim()) || etHospitalPincode.getText().toString().trim().length() != 6
                || !TextUtils.isDigitsOnly(etHospitalPincode.getText().toString().trim())) {
            // For example "56001" fails the length test and "56000A" fails the digit test, and
            // both land here.
            customToast("Invalid pincode field", false);
            return null;
        }
        // A pincode typed as " 560001 " passed the trimmed checks and is stored as "560001".
        hospitalData.setPin(etHospitalPincode.getText().toString().trim());
        // The JSON keys come from UserInputHospitalData's fields as Gson maps them.
        return new Gson().toJson(hospitalData);

    }

}
