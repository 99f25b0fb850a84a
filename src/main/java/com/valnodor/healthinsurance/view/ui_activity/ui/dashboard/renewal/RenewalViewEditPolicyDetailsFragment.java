/*
 * Shows the member's contact and identity details before a policy renewal, lets the user fill in
 * any that are missing, then moves to the next renewal step. newInstance serialises the policy
 * details and renewal choices to JSON arguments, onCreate parses them back, and
 * onSaveInstanceState writes them out again. init fills each field from the locally stored policy
 * data, locks every field that already has a value, shows the PAN field only for large premiums
 * and reports the page state to analytics. onNextClicked validates only the fields that are still
 * editable, saves a newly entered PAN, and opens either the good-health declaration or the
 * insured-details screen.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.Validator;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.RenewalsSelectedDetails;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.AddonsList;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.PolicyDetails;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.CustomEditText;

import java.util.HashMap;

public class RenewalViewEditPolicyDetailsFragment extends BaseFragment {

    @BindView(R.id.etName)
    protected CustomEditText etName;
    @BindView(R.id.etDOB)
    protected CustomEditText etDOB;
    @BindView(R.id.etMobile)
    protected CustomEditText etMobile;
    @BindView(R.id.etEmail)
    protected CustomEditText etEmail;
    @BindView(R.id.etPincode)
    protected CustomEditText etPincode;
    @BindView(R.id.etAddress1)
    protected CustomEditText etAddress1;
    @BindView(R.id.etCity)
    protected CustomEditText etCity;
    @BindView(R.id.etState)
    protected CustomEditText etState;
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.etPan)
    protected CustomEditText etPan;
    @BindView(R.id.textInputPAN)
    protected TextInputLayout textInputPAN;
    @BindView(R.id.tv_member_details_title)
    protected TextView tvMemberDetailsTitle;

    /**
     * Both objects are rebuilt from JSON in onCreate; init and onNextClicked read them directly,
     * so they depend on that parse having produced values.
     */
    private PolicyDetails policyDetails;
    private RenewalsSelectedDetails renewalsSelectedDetails;
    /**
     * Number of insured members as passed to newInstance, used here only as the noofinsured
     * analytics value.
     */
    private String insuredMember;

    /**
     * The Bundle holds both objects as JSON strings under keys that onCreate and
     * onSaveInstanceState also use, so renaming a key here means renaming it in both of those
     * places.
     */
    public static RenewalViewEditPolicyDetailsFragment newInstance(PolicyDetails policyDetails, RenewalsSelectedDetails renewalsSelectedDetails, String insuredMember) {
        Bundle args = new Bundle();
        args.putString(Constants.ACTION_POLICY_DETAILS, new Gson().toJson(policyDetails));
        args.putString("renewals_selected_details", new Gson().toJson(renewalsSelectedDetails));
        args.putString("insuredMember", insuredMember);
        RenewalViewEditPolicyDetailsFragment fragment = new RenewalViewEditPolicyDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        // Back navigation goes to the host activity, so the same handling runs as for the system
        // back key.
        getActivity().onBackPressed();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // The analytics map is created first so that policy values can be added to it at the end
        // of init, just before trackState sends it.
        HashMap<String, String> stateContext = getBaseStateContextData("rhi:renewal:member detail page", "renewal", "rhi:renewal:member detail page", "rhi:renewal:member detail page", "rhi:renewal:increase sum assured");
        tvToolbarTitle.setText(getString(R.string.renewal_title));
        // Each stored value that is non-empty is shown and its field disabled; onNextClicked later
        // uses isEnabled to decide which fields the user typed and so must be checked.
        PolicyNumber policyNumber = LocalStorage.getInstance(getContext()).getPolicyNumberData();
        if (!TextUtils.isEmpty(policyNumber.getEmail_id())) {
            etEmail.setText(policyNumber.getEmail_id());
            etEmail.setEnabled(false);
        }
        if (!TextUtils.isEmpty(policyNumber.getPhone())) {
            etMobile.setText(policyNumber.getPhone());
            etMobile.setEnabled(false);
        }
        if (!TextUtils.isEmpty(policyNumber.getAddress())) {
            etAddress1.setText(policyNumber.getAddress());
            etAddress1.setEnabled(false);
        }
        if (!TextUtils.isEmpty(policyNumber.getCity())) {
            etCity.setText(policyNumber.getCity());
            etCity.setEnabled(false);
        }
        if (!TextUtils.isEmpty(policyNumber.getState())) {
            etState.setText(policyNumber.getState());
            etState.setEnabled(false);
        }
        if (!TextUtils.isEmpty(policyNumber.getPincode())) {
            etPincode.setText(policyNumber.getPincode());
            etPincode.setEnabled(false);
        }
        // Every member whose relationship is SELF or MMBR fills name and date of birth, so if
        // several match, the last one in the list wins; its raw DOB is also saved to LocalStorage.
        for (MemberDetail memberDetail : policyNumber.getMemberDetails()) {
            if (memberDetail.getRelationship().equals("SELF") || memberDetail.getRelationship().equals("MMBR")) {
                etName.setText(memberDetail.getName());
                etName.setEnabled(false);
                etDOB.setText(com.valnodor.healthinsurance.controller.utils.util.Utils.convertDateTimeDDMMMYYYYNew(memberDetail.getDob()));
                LocalStorage.getInstance(getContext()).setSelfMemberDOB(memberDetail.getDob());
                etDOB.setEnabled(false);
                // The section heading changes to proposer details only when the matched member is
                // flagged as proposer; otherwise the layout's own title stays.
                if (memberDetail.isProposer()) {
                    tvMemberDetailsTitle.setText(getString(R.string.proposer_details));
                }
            }
        }
        // PAN is only asked for when the total premium reaches 50000
        if (renewalsSelectedDetails.getTotalPremium() >= 50000) {
            textInputPAN.setVisibility(View.VISIBLE);
            // Example: with a total premium of 50000 and no stored PAN, the field is shown,
            // focused and the keypad opened; with a stored PAN it is filled and locked instead.
            if (!TextUtils.isEmpty(policyNumber.getPanCardNumber())) {
                etPan.setText(policyNumber.getPanCardNumber());
                etPan.setEnabled(false);
            } else {
                etPan.requestFocus();
                com.valnodor.healthinsurance.controller.utils.util.Utils.showKeypad(getContext());
            }
        } else {
            textInputPAN.setVisibility(View.GONE);
        }
        // toString is called on the policy number, sum insured and tenure, so each must be
        // non-null here.
        stateContext.put("policynumber", policyNumber.getPolicyNum().toString());
        stateContext.put("coverType", policyDetails.getCoverType());
        stateContext.put("sumInsured", policyDetails.getSumInsured().toString());
        stateContext.put("tenure", policyDetails.getTenure().toString());
        stateContext.put("totalpremium", policyDetails.getPremium());
        stateContext.put("noofinsured", insuredMember);
        MobileCore.trackState("rhi:renewal:member detail page", stateContext);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Saved state wins when present, so a recreated fragment gets the objects as they were
            // last saved, including a PAN set in onNextClicked.
            Bundle source = savedInstanceState != null ? savedInstanceState : getArguments();
            policyDetails = new Gson().fromJson(source.getString(Constants.ACTION_POLICY_DETAILS), new TypeToken<PolicyDetails>() {
            }.getType());
            renewalsSelectedDetails = new Gson().fromJson(source.getString("renewals_selected_details"), new TypeToken<RenewalsSelectedDetails>() {
            }.getType());
            insuredMember = getArguments().getString("insuredMember");

            // The JSON strings are dropped once they are parsed, so a recreated fragment reads
            // both objects from its saved state, while insuredMember stays.
            getArguments().remove(Constants.ACTION_POLICY_DETAILS);
            getArguments().remove("renewals_selected_details");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Current objects, with any PAN already stored on renewalsSelectedDetails, are written
        // under the same keys that onCreate reads.
        outState.putString(Constants.ACTION_POLICY_DETAILS, new Gson().toJson(policyDetails));
        outState.putString("renewals_selected_details", new Gson().toJson(renewalsSelectedDetails));
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_renewal_member_details;
    }

    @OnClick(R.id.btnNext)
    public void onNextClicked() {
        // Checks run in order (mobile, email, address, PAN); the first failure shows a toast and
        // returns, so no navigation happens until every check passes.
        if (etMobile.isEnabled()) {
            if (etMobile.getText().toString().isEmpty()) {
                toastMag(getString(R.string.plz_enter_mobile));
                etMobile.requestFocus();
                return;
            } else if (!com.valnodor.healthinsurance.controller.utils.util.Validator.isValidMobileNumber(etMobile.getText().toString()) || etMobile.getText().toString().length() < 10) {
                toastMag(getString(R.string.plz_enter_valid_mobile));
                etMobile.requestFocus();
                return;
            }
        }

        if (etEmail.isEnabled()) {
            if (etEmail.getText().toString().isEmpty()) {
                toastMag(getString(R.string.plz_enter_email));
                return;
            } else if (!com.valnodor.healthinsurance.controller.utils.util.Validator.isValidEmail(etEmail.getText().toString())) {
                toastMag(getString(R.string.plz_enter_valid_email));
                etEmail.requestFocus();
                return;
            }
        }

        if (etAddress1.isEnabled()) {
            if (etAddress1.getText().toString().isEmpty()) {
                toastMag(getString(R.string.error_empty_address));
                etAddress1.requestFocus();
                return;
            } else if (etAddress1.getText().toString().length() < 6) {
                toastMag(getString(R.string.valid_billing_address));
                etAddress1.requestFocus();
                return;
            }
        }

        // The PAN check depends on the visibility set in init, so it applies only when the total
        // premium reached 50000, even to a prefilled, disabled PAN.
        if (textInputPAN.getVisibility() == View.VISIBLE) {
            if (etPan.getText().toString().isEmpty()) {
                toastMag(getString(R.string.empty_pan_number));
                etPan.requestFocus();
                return;
            } else if (etPan.getText().toString().length() < 10) {
                toastMag(getString(R.string.valid_pan_number));
                etPan.requestFocus();
                return;
            } else if (!com.valnodor.healthinsurance.controller.utils.util.Utils.validatePanNumber(etPan.getText().toString())) {
                toastMag(getString(R.string.valid_pan_number));
                etPan.requestFocus();
                return;
            } else {
                // Only a PAN the user typed is saved: it goes on the renewal choices passed
                // forward and into the stored policy data, so init will prefill and lock it next
                // time.
                if (etPan.isEnabled()) {
                    renewalsSelectedDetails.setPanCardNumber(etPan.getText().toString());
                    PolicyNumber policyNumberData = LocalStorage.getInstance(getContext()).getPolicyNumberData();
                    policyNumberData.setPanCardNumber(etPan.getText().toString());
                    LocalStorage.getInstance(getContext()).setPolicyNumberData(policyNumberData);
                }
            }

        }

        // Renewals without personal accident go through the good-health declaration, while those
        // with it go straight to insured details.
        if (!renewalsSelectedDetails.isPersonalAccident()) {
            boolean isAddonSelected = false;
            // Only the first CAREWITHNCB entry counts; if none is present, isAddonSelected stays
            // false.
            for (AddonsList addon : policyDetails.getAddonsList()) {
                if (addon.getAddonAbbreviation().equals("CAREWITHNCB")) {
                    isAddonSelected = addon.getIsSelected();
                    break;
                }
            }
            // isPreviousSelected is false when the earlier add-on list is null.
            boolean isPreviousSelected = renewalsSelectedDetails.getAddOns() != null && renewalsSelectedDetails.getAddOns().contains("CAREWITHNCB");
            // a changed sum insured or a newly chosen CAREWITHNCB add-on needs the health declaration
            boolean isAddonOrSumInsuredChanged = (!policyDetails.getSumInsured().equals(Integer.valueOf(renewalsSelectedDetails.getSumInsuredAmount()))) || (!isAddonSelected && isPreviousSelected);

            // Example: a policy sum insured of 500000 against a chosen 700000 makes the flag true,
            // because the two are compared as Integer objects with equals. With equal sums, the
            // flag is true only when CAREWITHNCB is in renewalsSelectedDetails' add-ons but is not
            // selected in the policy's list.
            addOrReplaceFragment(RenewalGoodHealthDeclaration.newInstance(policyDetails, renewalsSelectedDetails, isAddonOrSumInsuredChanged), Constants.RENEWALS_GOOD_HEALTH_DECLARATION_FRAGMENT);
        } else {
            addOrReplaceFragment(RenewalInsuredDetailsFragment.newInstance(policyDetails, renewalsSelectedDetails), Constants.RENEWALS_INSURED_DETAILS_FRAGMENT);
        }

    }

    @Override
    public void onVolleyError(VolleyError error) {
        // The loader is hidden for any error, but only a missing connection gets a message; other
        // errors show nothing here.
        hideLoader();
        if (error instanceof com.android.volley.NoConnectionError) {
            customToast(getString(R.string.no_internet_connection_available), false);
        }
    }
}
