/*
 * Lead-capture screen for buying a policy. It collects a name, a mobile number and one of two plan
 * tiles, checks them when Proceed is pressed, posts a trigger-lead request and, on a success
 * status, sends the user onward. init reads the action and URL from the arguments, falls back to
 * the parent fragment for viewType, and defers prefilling a logged-in user's details to a posted
 * Runnable. onProceedClicked builds the JSON and passes it to submitTriggerLead, whose network
 * call answers through onResponse or onVolleyError, matched by requestCode.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.mobile.Analytics;
import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.EnumViewType;
import com.valnodor.healthinsurance.controller.utils.interfaces.ViewType;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.Validator;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.trigger_lead_buynewpolicy.TriggerLeadModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.SquareRelativeLayout;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.in_app_webview.ShowWebcontent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyNewPolicyFragment  extends BaseFragment implements ResponseListenerWithDiff {

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    @BindView(R.id.et_name)
    protected EditText etName;

    @BindView(R.id.et_mobile_number)
    protected EditText etMobileNumber;

    @BindView(R.id.parent_id1)
    protected SquareRelativeLayout healthParent;

    @BindView(R.id.parent_id2)
    protected SquareRelativeLayout travelParent;

    @BindView(R.id.iv_check1)
    protected ImageView ivCheckHealth;

    @BindView(R.id.iv_check2)
    protected ImageView ivCheckTravel;

    @BindView(R.id.btn_proceed)
    protected Button btnProceed;

    /**
     * Only the two tile handlers set these, and they always leave at most one true. Both start
     * false, so Proceed is refused until a tile has been tapped.
     */
    private boolean healthSelected = false, travelSelected = false;

    /**
     * Sent with the network request and checked again in onResponse, so that replies to other
     * requests are ignored.
     */
    private final int requestCode = 10101023;

    /**
     * Set on the instance in newInstance, or taken from the parent fragment in init when the system
     * recreated this fragment. It is not kept in the arguments bundle.
     */
    private ViewType viewType;

    /**
     * The guest success path in onResponse passes this to EnumViewType.valueOf, so it must name
     * one of that enum's constants.
     */
    private String action;
    private String url;

    /**
     * Action and URL go into the arguments bundle; viewType only goes into the instance's field.
     */
    public static BuyNewPolicyFragment newInstance(ViewType viewTypeParam,String actionParam,
                                                   String urlParam){
        Bundle args = new Bundle();
        args.putString("ACTION",actionParam);
        args.putString("URL",urlParam);
        BuyNewPolicyFragment fragment = new BuyNewPolicyFragment();
        fragment.viewType=viewTypeParam;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_buy_new_policy;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Adobe state tracking. The last context value is the previous page: rhi:home for
        // logged-in users and rhi:landing for everyone else.
        Analytics.trackState("rhi:buyPolicy",new HashMap<>(LocalStorage.getInstance(getContext()).isLogin()?getBaseStateContextData("rhi:buyPolicy","buyPolicy","rhi:buyPolicy","rhi:buyPolicy", "rhi:home"):getBaseStateContextData("rhi:buyPolicy","buyPolicy","rhi:buyPolicy","rhi:buyPolicy", "rhi:landing")));
        if (getArguments()!=null){
            action=getArguments().getString("ACTION");
            url=getArguments().getString("URL");
        }
        // A fragment the system recreates loses viewType, because newInstance kept it outside the
        // bundle. The parent is used if it implements ViewType; otherwise viewType stays null.
        if (viewType==null && getParentFragment() instanceof ViewType){
            viewType=(ViewType) getParentFragment();
        }

        // Posting to the current thread's Handler makes the prefill run after init has returned,
        // not inside it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                prefillFields();
            }
        });
    }

    private void prefillFields() {
        // Keeps the keyboard hidden on entry and resizes the window when the keyboard does appear.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tvToolbarTitle.setText(getString(R.string.buy_policy));
        etName.requestFocus();

        if(LocalStorage.getInstance(getContext()).isLogin()){
            etName.setText(LocalStorage.getInstance(requireContext()).getCustomerName());
            // The phone is filled in only when the stored policy data holds a non-empty one. The
            // name is set whenever the user is logged in.
            if(!LocalStorage.getInstance(requireContext()).getPolicyNumberData().getPhone().isEmpty()){
                etMobileNumber.setText(LocalStorage.getInstance(requireContext()).getPolicyNumberData().getPhone());
            }
        }
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.parent_id1)
    protected void onHealthParentClicked(){
        ivCheckTravel.setVisibility(View.GONE);
        ivCheckHealth.setVisibility(View.VISIBLE);
        healthSelected = true;
        travelSelected = false;
    }

    @OnClick(R.id.parent_id2)
    protected void onTravelParentClicked(){
        ivCheckTravel.setVisibility(View.VISIBLE);
        ivCheckHealth.setVisibility(View.GONE);
        healthSelected = false;
        travelSelected = true;
    }

    @OnClick(R.id.btn_proceed)
    protected void onProceedClicked(){
        JSONObject jsonParam = new JSONObject();
        JSONObject jsonDetail = new JSONObject();
        int flag = 0;

        // The filter is installed again on each Proceed press and governs later typing. Text
        // already in the field is not refiltered.
        etName.setInputType(InputType.TYPE_CLASS_TEXT);
        // Letters and spaces only, and no leading whitespace
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                // Any whitespace in the inserted chunk is refused when inserting at position 0.
                // Pasting "A B" at the start is dropped entirely, while a space typed after "A" is
                // kept.
                if (Character.isWhitespace(source.charAt(i)) && dstart == 0) {
                    return "";
                }
            }
            // Deletions arrive as an empty source and are let through unchanged.
            if (source.equals("")){
                return source;
            }
            if (source.toString().matches("[a-zA-Z ]+"))
            {
                return source;
            }
            return "";
        };
        etName.setFilters(new InputFilter[] { filter });

        // flag becomes 1 at the first failed check, and each later check runs only while it is
        // still 0. So at most one toast appears per press.
        if (etName.getVisibility()==View.VISIBLE){
            if (TextUtils.isEmpty(etName.getText().toString())){
                flag = 1;
                customToast(getActivity().getResources().getString(R.string.error_empty_name), false);

                etName.requestFocus();
            }
            else{
                try {
                    jsonDetail.put(Constants.NAME, etName.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        if (etMobileNumber.getVisibility()==View.VISIBLE && flag == 0){
            if (TextUtils.isEmpty(etMobileNumber.getText().toString())){
                flag = 1;
                customToast(getActivity().getResources().getString(R.string.plz_enter_mobile), false);

                etMobileNumber.requestFocus();
            }
            else if (!Validator.isValidMobileNumber(etMobileNumber.getText().toString())||Integer.parseInt(String.valueOf(etMobileNumber.getText().charAt(0)))<6){
                flag = 1;
                customToast(getActivity().getResources().getString(R.string.plz_enter_valid_mobile), false);

                etMobileNumber.requestFocus();
            }
            else{
                try {
                    jsonDetail.put(Constants.MOBILE_NUMBER, etMobileNumber.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        if (flag == 0){
            if(!healthSelected && !travelSelected){
                flag = 1;
                customToast(getActivity().getResources().getString(R.string.plz_choose_plan), false);
            }
            else{
                try {
                    // The request calls the non-health plan "Explore", while the success analytics
                    // in onResponse report it as "Travel".
                    if (healthSelected)
                        jsonDetail.put(Constants.PLAN, "Health");
                    else
                        jsonDetail.put(Constants.PLAN, "Explore");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Every alternative needs flag 0, a non-empty mobile number and exactly one plan flag. The
        // last two alternatives cover the first two, so the name text plays no part in this test.
        if (!TextUtils.isEmpty(etName.getText().toString())
                && !TextUtils.isEmpty(etMobileNumber.getText().toString())
                && !healthSelected && travelSelected && flag==0
                ||(!TextUtils.isEmpty(etName.getText().toString())
                && !TextUtils.isEmpty(etMobileNumber.getText().toString())
                && healthSelected && !travelSelected && flag==0)
                || (!TextUtils.isEmpty(etMobileNumber.getText().toString())
                && !healthSelected && travelSelected && flag==0)
                || (!TextUtils.isEmpty(etMobileNumber.getText().toString())
                && healthSelected && !travelSelected && flag==0)){
            try {
                jsonParam.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
                jsonParam.put(Constants.ACTION, Constants.ACTION_TRIGGER_LEAD);
                jsonDetail.put(Constants.DEVICE_ID, Utils.getDeviceId(getActivity()));
                // Only guests get an identifier: the stored token when there is one, otherwise the
                // visitor id. Logged-in requests carry neither.
                if (!LocalStorage.getInstance(getContext()).isLogin()) {
                    if(new LocalStorage(getActivity()).getToken()!=null) {
                        jsonDetail.put("token", new LocalStorage(getActivity()).getToken());
                    }else{
                        jsonDetail.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
                    }
                }
                // The resulting shape has the action-name and action keys at the top level. The
                // name, number, plan, device id and any guest identifier sit nested under the
                // input key.
                jsonParam.put(Constants.INPUT, jsonDetail);

                submitTriggerLead(jsonParam);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void submitTriggerLead(JSONObject jsonParam) {
        // Posted so that the loader and the request start on a later pass of the message loop. An
        // exception thrown while starting the request is printed and not shown to the user.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    showLoader();
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD0B8A0F72E0E4BE4B3BED6BA5A736CF3FAE150EE8008E6BB69FA95582435BB3C7", jsonParam, TriggerLeadModel.class,BuyNewPolicyFragment.this,requestCode);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResponse(Response response, int requestCode) {
        // A null response, or a reply tagged with another request code, is ignored entirely. The
        // loader is hidden only for a matching reply.
        if (response != null && requestCode == this.requestCode) {

            hideLoader();

            // Any status other than the success code ends the flow here, leaving the user on this
            // screen. On success, the proceed analytics carry the entered name, number and plan
            // type.
            if (((TriggerLeadModel) response).getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                HashMap<String,Object> map=new HashMap<>(getBaseActionContextData("buyPolicy:PROCEED","rhi:buyPolicy"));
                map.put("name",etName.getText().toString());
                map.put("mobileno",etMobileNumber.getText().toString());
                if(healthSelected) {
                    map.put("planType","Health");
                }else{
                    map.put("planType","Travel");
                }

                Analytics.trackAction("rhi:buyPolicy",map);

                if(!LocalStorage.getInstance(getContext()).isLogin()) {
                    // Guests go through this screen's viewType using the stored action name, which
                    // must match an EnumViewType constant or valueOf throws. Logged-in users get
                    // the buy-policy web page instead.
                    viewType.landToViewTYPE(EnumViewType.valueOf(action), url);
                }
                else {
                    // Logged-in users open the buy-policy URL from their stored login data in an
                    // in-app web view, rather than the url argument.
                    addOrReplaceFragment(ShowWebcontent.newInstance("Buy New Policy", LocalStorage.getInstance(getContext()).getLoginData().getUserData().getBuyNewPolicyURL()), Constants.SHOW_WEB_CONTENT);
                }
            }
        }
    }

    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        // The base handling runs first, and then the loader shown by submitTriggerLead is hidden.
        super.onVolleyError(error, requestCode);
        hideLoader();
    }
}
