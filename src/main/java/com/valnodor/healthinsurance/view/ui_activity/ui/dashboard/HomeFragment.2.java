package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.adobe.marketing.mobile.MobileCore;
import com.adobe.mobile.Visitor;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.EnumSelfDownloadType;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.interfaces.MyDownloadsListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnHomeOptionItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnNavigationDrawerItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OpdWalletListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.PolicyNumberListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.AESUtils;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.OpdWallet;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.side_menu.ChildItem;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.side_menu.SideMenuItem;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.navigationdrawer.NavDrawerChildItem;
import com.valnodor.healthinsurance.model.helper.app_model.navigationdrawer.NavDrawerParentItem;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.AssistancePagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.CoronaKavachPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.ScgbsPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.SliderButtonPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfPolicyDownloadFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.vaccinate.VaccinateMeFragment;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home dashboard screen. It builds the request payloads for home data, the side menu, the member
 * list, the OPD account, health cards and the renewal notice, and it handles taps on the slider,
 * the float menu and the notifications.
 */
public class HomeFragment extends BaseFragment implements ResponseListenerWithDiff,
        NoInternetListener, OnHomeOptionItemClickListener, OnNavigationDrawerItemClickListener,
        View.OnClickListener, Listener, PolicyNumberListener, SwipeRefreshLayout.OnRefreshListener, MyDownloadsListener, OpdWalletListener, ListenerWithData, CoronaKavachPagerAdapter.CoronaKavachClickListener, AssistancePagerAdapter.AssistanceClickListener, ScgbsPagerAdapter.ScgbsClickListener {

    private LocalStorage localStorage3;

    @BindView(R.id.notification_indicator)
    protected ImageView ivNotificationIndicator;

    @BindView(R.id.fhm_image_float)
    protected ImageView ivFloat;

    @BindView(R.id.fhm_overlay_bg)
    protected View floatOverlayBg;

    private boolean floatExpanded = false;

    private String[] tollFreeNumbers = new String[0];

    private String[] mailIds = new String[0];

    private String vaccinateSource;

    private OpdWallet opdWallet;

    private String contactSearch ="";

    /**
     * Builds the home request from the stored policy. It reads policy data from localStorage3
     * without a null check, so the policy must already be stored. On JSONException the loader is
     * hidden and the partly built object is still returned.
     */
    private JSONObject buildHomeJson() {
        JSONObject homeMapJson = new JSONObject();
        try {
            homeMapJson.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            homeMapJson.put(Constants.ACTION, Constants.ACTION_HOME);
            JSONObject inputJson = new JSONObject();
            inputJson.put(Constants.POLICY_NUMBER, localStorage3.getPolicyNumber());
            inputJson.put(Constants.PRODUCT_CODE, localStorage3.getProductCode());
            inputJson.put(Constants.POLICY_TYPE, localStorage3.getPolicyType());
            if(localStorage3.getPolicyNumberData().getPackageNumber() != null){
                inputJson.put("package_number", localStorage3.getPolicyNumberData().getPackageNumber());
            }
            // The mobile number is sent only when the wallet reports both OPD "Yes" and account
            // created "Yes". In every other case it is "". MOBILE_VALIDATION is "No" when there is
            // no wallet. Otherwise it carries the account-created flag for OPD policies and the
            // OPD flag for the rest.
            if (opdWallet == null) {
                inputJson.put(Constants.MOBILE_NUMBER, "");
                inputJson.put(Constants.MOBILE_VALIDATION, "No");
            }else if (opdWallet.getIs_opd().equalsIgnoreCase("Yes")) {
                if (opdWallet.getIs_account_created().equalsIgnoreCase("Yes"))
                    inputJson.put(Constants.MOBILE_NUMBER, opdWallet.getAccount_mobile());
                else
                    inputJson.put(Constants.MOBILE_NUMBER, "");
                inputJson.put(Constants.MOBILE_VALIDATION, opdWallet.getIs_account_created());
            } else {
                inputJson.put(Constants.MOBILE_NUMBER, "");
                inputJson.put(Constants.MOBILE_VALIDATION, opdWallet.getIs_opd());
            }
            JSONArray addOns = new JSONArray();
            if (localStorage3.getPolicyNumberData().getAddonCode() != null && localStorage3.getPolicyNumberData().getAddonCode().size() > 0) {
                for (String a : localStorage3.getPolicyNumberData().getAddonCode()) {
                    // Each add-on code is sent as a number, so "12" goes out as 12. A code that is
                    // not an integer throws NumberFormatException, which the JSONException catch
                    // here does not handle.
                    addOns.put(Integer.valueOf(a));
                }
            }
            inputJson.put(Constants.ADD_ON, addOns);
            inputJson.put("visitor_id", localStorage3.getVisitorId());
            JSONArray array = new JSONArray();
            String customerId = "";
            for (MemberDetail memberDetail : localStorage3.getPolicyNumberData().getMemberDetails()) {
                JSONObject member = new JSONObject();
                // customerId is overwritten on every matching member, so the last match in the
                // list wins. On non-RETAIL policies an MMBR member supplies the padded employee
                // id. Otherwise a "self" member supplies "00" plus its customer id, so "123"
                // becomes "00123". If nothing matches, EMPLOYEE_ID is sent as "".
                if (!"RETAIL".equalsIgnoreCase(localStorage3.getPolicyType()) && "MMBR".equalsIgnoreCase(memberDetail.getRelationship())) {
                    // left-pad the employee id with zeros to 10 characters
                    if(memberDetail.getEmployeeID().length() < 10){
                        // Left-pads the employee id with zeros to 10 characters. For example,
                        // "12345" gives j = 5 and becomes "0000012345". Ids of 10 or more
                        // characters pass through unchanged.
                        int j = 10 - memberDetail.getEmployeeID().length();
                        String i = "";
                        for(int t = 0; t < j; t++ ){
                            i = i + "0";
                        }
                        customerId = i + memberDetail.getEmployeeID();
                    }else{
                        customerId = memberDetail.getEmployeeID();
                    }
                }else if("self".equalsIgnoreCase(memberDetail.getRelationship())){
                    customerId = "00" + memberDetail.getCustomerID();
                }
                member.put(Constants.CUSTOMER_ID, memberDetail.getCustomerID());
                if (memberDetail.getLastFirstName() != null) {
                    member.put(Constants.CUSTOMER_NAME, memberDetail.getLastFirstName());
                } else {
                    member.put(Constants.CUSTOMER_NAME, memberDetail.getName());
                }
                member.put(Constants.AGE, memberDetail.getAgeString());
                // The sum insured is parsed as a BigDecimal and cut to a whole number, so
                // "500000.75" is sent as "500000". A non-numeric value throws
                // NumberFormatException, which this catch block does not handle.
                member.put(Constants.SUM_ASSURED, "" + new BigDecimal(localStorage3.getPolicyNumberData().getSumInsured()).longValue());
                member.put(Constants.RELATION, memberDetail.getRelationship());
                member.put(Constants.GENDER, memberDetail.getGender().toLowerCase());
                array.put(member);
            }
            inputJson.put(Constants.MEMBER_LIST, array);
            inputJson.put(Constants.EMPLOYEE_ID, customerId);
            // contactSearch holds the messaging token set in subscribeToTopics. It stays "" until
            // that token arrives.
            inputJson.put("fcm_token", contactSearch);
            inputJson.put("marketingCloudVisitorID", Visitor.getMarketingCloudId());
            inputJson.put("package_id", getActivity().getPackageName());
            inputJson.put("version_code", 53);
            inputJson.put("version_number", "5.4");
            inputJson.put("updateVisitorTable", localStorage3.isUpdateVisitorTable());
            inputJson.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            homeMapJson.put(Constants.INPUT, inputJson);
        } catch (JSONException e) {
            e.printStackTrace();
            // Hides the loader because a partly built home request is returned when a JSON key
            // fails.
            hideLoader();
        }
        return homeMapJson;
    }

    private JSONObject buildSideMenuJson() {
        JSONObject sideMenuJson = new JSONObject();
        try {
            sideMenuJson.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            sideMenuJson.put(Constants.ACTION, Constants.ACTION_SIDE_MENU);
            JSONObject inputJson = new JSONObject();
            inputJson.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            sideMenuJson.put(Constants.INPUT, inputJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sideMenuJson;
    }

    private JSONObject buildMappedPolicyJson() throws JSONException {
        JSONObject rootObj = new JSONObject();
        JSONObject inputObj = new JSONObject();
        rootObj.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        rootObj.put(Constants.ACTION, Constants.ACTION_GET_MAPPED_POLICY);
        String policyNumber = localStorage3.getPolicyNumber();
        inputObj.put(Constants.POLICY_NUMBER2, policyNumber);
        rootObj.put(Constants.INPUT, inputObj);
        return rootObj;
    }

    private JSONObject buildMemberListJson() {
        JSONObject memberListJson = new JSONObject();
        try {
            memberListJson.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            memberListJson.put(Constants.ACTION, Constants.ACTION_GET_MEMBER_LIST);
            JSONObject inputJson = new JSONObject();
            PolicyNumber policyNumber = localStorage3.getPolicyNumberData();
            inputJson.put(Constants.POLICY_NUMBER, policyNumber.getPolicyNum());
            // "RP" and "MP" are both sent as "RP", and every other policy type is sent as "MP".
            inputJson.put(Constants.POLICY_TYPE, policyNumber.getPolicyType().equalsIgnoreCase("RP") || policyNumber.getPolicyType().equalsIgnoreCase("MP") ? "RP" : "MP");
            memberListJson.put(Constants.INPUT, inputJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return memberListJson;
    }

    private List<NavDrawerParentItem> buildNavDrawerItems(List<SideMenuItem> item) {
        List<NavDrawerParentItem> parents = new ArrayList<>();
        try {
            int index = 0;
            for (SideMenuItem parent : item) {
                List<NavDrawerChildItem> children = new ArrayList<>();
                if (parent.getChildItems() != null && parent.getChildItems().size() > 0) {
                    for (ChildItem child : parent.getChildItems()) {
                        NavDrawerChildItem itemToAdd = new NavDrawerChildItem(child.getMenuName());
                        itemToAdd.setAction(child.getAction());
                        itemToAdd.setIcon(child.getIcon());
                        itemToAdd.setCreatedAt(child.getCreatedAt());
                        itemToAdd.setUrl(child.getUrl());
                        if (child.getData() != null && child.getData().size() > 0) {
                            // Only the first data entry decides how the whole list is treated. If
                            // it is all digits, the list is stored as toll-free numbers, otherwise
                            // as mail ids. TextUtils.isDigitsOnly also returns true for "".
                            if (TextUtils.isDigitsOnly(child.getData().get(0))) {
                                itemToAdd.setTollFreeNumbers(child.getData());
                            } else {
                                itemToAdd.setMailIds(child.getData());
                            }
                        }
                        children.add(itemToAdd);
                        if (itemToAdd.getAction().equalsIgnoreCase("CUTF")) {
                            // Only the first CUTF item fills tollFreeNumbers, and later CUTF items
                            // are ignored while the array is non-empty.
                            if (tollFreeNumbers.length == 0) {
                                tollFreeNumbers = itemToAdd.getTollFreeNumbers().toArray(new String[itemToAdd.getTollFreeNumbers().size()]);
                            }
                        }
                        if (itemToAdd.getAction().equalsIgnoreCase("MU")) {
                            // Likewise, only the first MU item fills mailIds.
                            if (mailIds.length == 0) {
                                mailIds = itemToAdd.getMailIds().toArray(new String[itemToAdd.getMailIds().size()]);
                            }
                        }
                    }
                }
                // Each parent gets an offset of its position times 132, so the third parent (index
                // 2) gets 264.
                NavDrawerParentItem itemToAddParent = new NavDrawerParentItem(parent.getMenuName(), children, index * 132);
                itemToAddParent.setAction(parent.getAction());
                itemToAddParent.setIcon(parent.getIcon());
                itemToAddParent.setUrl(parent.getUrl());
                itemToAddParent.setTitle(parent.getMenuName());
                parents.add(itemToAddParent);
                index++;
            }
        } catch (Exception e) {
            // On any exception the parents built so far are returned, so the drawer can show a
            // partial menu.
            e.printStackTrace();
        }
        return parents;
    }

    private JSONObject buildOpdAccountJson() {
        JSONObject opdAccountJson = new JSONObject();
        try {
            opdAccountJson.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            opdAccountJson.put(Constants.ACTION, Constants.ACTION_OPD_ACCOUNT);
            JSONObject inputJson = new JSONObject();

            PolicyNumber numberData = localStorage3.getPolicyNumberData();
            inputJson.put(Constants.POLICY_NUMBER, numberData.getPolicyNum());
            // Maps the stored policy type to a category: "RP" and "MP" become RETAIL and
            // everything else becomes CORPORATE. The home request instead sends the stored type as
            // it is.
            inputJson.put(Constants.POLICY_TYPE, (numberData.getPolicyType().equalsIgnoreCase("RP") || numberData.getPolicyType().equalsIgnoreCase("MP")) ? "RETAIL" : "CORPORATE");
            inputJson.put(Constants.PRODUCT_CODE, numberData.getProductCode());
            JSONArray addOns = new JSONArray();

            if (localStorage3.getPolicyNumberData().getAddonCode() != null && localStorage3.getPolicyNumberData().getAddonCode().size() > 0) {
                for (String a : localStorage3.getPolicyNumberData().getAddonCode()) {
                    addOns.put(Integer.valueOf(a));
                }
            }

            String employeeId = null;
            for (MemberDetail memberDetail : localStorage3.getPolicyNumberData().getMemberDetails()) {
                // An employee id is looked up only for GP policies. The first MMBR or SELF member
                // in the list is used, and EMPLOYEE_ID is left out when none is found.
                if (numberData.getPolicyType().equalsIgnoreCase("GP")) {
                    if (memberDetail.getRelationship().equalsIgnoreCase("MMBR") || memberDetail.getRelationship().equalsIgnoreCase("SELF")) {
                        employeeId = memberDetail.getEmployeeID();
                        break;
                    }
                }
            }
            if (employeeId != null) {
                inputJson.put(Constants.EMPLOYEE_ID, employeeId);
            }
            opdAccountJson.put(Constants.INPUT, inputJson);

            // The same inputJson object is put under INPUT again, so ADD_ON ends up in the sent
            // input either way.
            inputJson.put(Constants.ADD_ON, addOns);
            opdAccountJson.put(Constants.INPUT, inputJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return opdAccountJson;
    }

    private JSONObject buildHealthCardJson() {
        JSONObject healthCardJson = new JSONObject();
        try {
            healthCardJson.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            healthCardJson.put(Constants.ACTION, Constants.ACTION_HEALTH_CARD_RETAIL);
            JSONObject inputJson = new JSONObject();
            JSONArray array = new JSONArray();
            PolicyNumber policyNumberData = localStorage3.getPolicyNumberData();
            for (MemberDetail memberDetail : policyNumberData.getMemberDetails()) {
                JSONObject memberId = new JSONObject();
                // The proposer is left out, so cards are requested only for the remaining members.
                if (!memberDetail.isProposer()) {
                    memberId.put(Constants.CUSTOMER_ID2, memberDetail.getCustomerID());
                    // Falls back to first name plus last name when no full name is stored.
                    if (memberDetail.getName() != null)
                        memberId.put(Constants.NAME, memberDetail.getName());
                    else {
                        memberId.put(Constants.NAME, memberDetail.getFirstName() + " " + memberDetail.getLastName());
                    }
                    memberId.put(Constants.DOB, memberDetail.getDob());
                    array.put(memberId);
                }
            }
            inputJson.put(Constants.MEMBER_DETAILS2, array);
            inputJson.put(Constants.POLICY_NUMBER, policyNumberData.getPolicyNum());
            inputJson.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            // The input is sent as an AES-encrypted string of the JSON, not as a nested object.
            healthCardJson.put(Constants.INPUT, AESUtils.encryptString(inputJson.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return healthCardJson;
    }

    private JSONObject buildHealthCardDetailsJson() {
        JSONObject healthCardJson = new JSONObject();
        try {
            healthCardJson.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            healthCardJson.put(Constants.ACTION, Constants.ACTION_HEALTH_CARD_RETAIL);
            JSONObject inputJson = new JSONObject();
            JSONArray array = new JSONArray();
            PolicyNumber policyNumberData = localStorage3.getPolicyNumberData();
            for (MemberDetail memberDetail : policyNumberData.getMemberDetails()) {
                JSONObject memberId = new JSONObject();
                if (!memberDetail.isProposer()) {
                    memberId.put(Constants.CUSTOMER_ID2, memberDetail.getCustomerID());
                    if (memberDetail.getName() != null)
                        memberId.put(Constants.NAME, memberDetail.getName());
                    else {
                        memberId.put(Constants.NAME, memberDetail.getFirstName() + " " + memberDetail.getLastName());
                    }
                    memberId.put(Constants.DOB, memberDetail.getDob());
                    memberId.put(Constants.GENDER, memberDetail.getGender().toLowerCase());
                    memberId.put(Constants.AGE, memberDetail.getAgeString());
                    memberId.put(Constants.RELATION, memberDetail.getRelationship());
                    memberId.put(Constants.SUM_ASSURED, "" + new BigDecimal(localStorage3.getPolicyNumberData().getSumInsured()).longValue());
                    array.put(memberId);
                }
            }
            inputJson.put(Constants.MEMBER_DETAILS2, array);
            inputJson.put(Constants.POLICY_NUMBER, policyNumberData.getPolicyNum());
            inputJson.put(Constants.STARTDATE, policyNumberData.getPolicyStartDate());
            inputJson.put(Constants.ENDDATE, policyNumberData.getPolicyEndDate());
            inputJson.put(Constants.POLICY_TYPE, policyNumberData.getPolicyType());
            inputJson.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            // Same encrypted form as the basic health-card request, with dates, policy type and
            // per-member details added.
            healthCardJson.put(Constants.INPUT, AESUtils.encryptString(inputJson.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return healthCardJson;
    }

    private JSONObject buildRenewalNoticeJson() {
        JSONObject notificationJson = new JSONObject();
        try {
            notificationJson.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            notificationJson.put(Constants.ACTION, Constants.ACTION_RENEWAL_NOTICE);
            JSONObject inputJson = new JSONObject();
            PolicyNumber localData = LocalStorage.getInstance(getContext()).getPolicyNumberData();
            // With no stored policy the request is sent without a policy number, and only the
            // device id is included.
            if (localData != null) {
                String policyNumber = localData.getPolicyNum().toString();
                inputJson.put(Constants.POLICY_NUMBER, policyNumber);
            }
            inputJson.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            notificationJson.put(Constants.INPUT, inputJson);
        } catch (JSONException e) {
            e.printStackTrace();
            hideLoader();
        }
        return notificationJson;
    }

    private JSONObject buildCallbackRequestJson(String mobileNumber, String emailId) throws JSONException {
        JSONObject rootObject = new JSONObject();
        JSONObject inputJson = new JSONObject();
        inputJson.put(Constants.MOBILE_NUMBER, mobileNumber);
        inputJson.put(Constants.POLICY_NUMBER, LocalStorage.getInstance(requireContext()).getPolicyNumber());
        // The email is added only when it is neither null nor empty.
        if (!TextUtils.isEmpty(emailId)) {
            inputJson.put(Constants.EMAIL_ID_NEW, emailId);
        }
        inputJson.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));
        rootObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        rootObject.put(Constants.ACTION, Constants.ACTION_REQUEST_A_CALLBACK);
        rootObject.put(Constants.INPUT, inputJson);
        return rootObject;
    }

    private void subscribeToTopics() {
        FirebaseMessaging.getInstance().subscribeToTopic("all")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // If the topic subscription fails, the view is still set up, but without a
                        // token, so fcm_token stays "".
                        if (!task.isSuccessful()) {
                            initView();
                            return;
                        }

                        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                            @Override
                            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                                // If fetching the token fails, initView is not called from this
                                // path.
                                if (!task.isSuccessful()) {
                                    task.getException();
                                    return;
                                }

                                // The token must be stored before initView, which leads to the
                                // home request that sends it.
                                contactSearch = task.getResult().getToken();
                                initView();
                            }
                        });
                    }
                });
    }

    private void handleSliderButtonClick(SliderButtonPagerAdapter.SliderButtonIds buttonEnum) {
        switch (buttonEnum) {
            case CARD:
                goToHealthCard();
                break;
            case MY_DETAILS:
                goToMyDetails();
                break;
            case ADD_POLICIES:
                openMapMyPolicy();
                break;
            case MY_DOCUMENTS:
                goToSupport();
                break;
            case POLICY_CERTIFICATE_DOWNLOAD:
                MobileCore.trackAction("rhi:home", getBaseActionContextData("profile:Policy Certificate Download", "rhi:home"));
                addOrReplaceFragment(SelfPolicyDownloadFragment.newInstance(getString(R.string.download_policy_renamed), EnumSelfDownloadType.DP), Constants.SELF_POLICY_DOWNLOAD_FRAGMENT);
                break;
            case COVID_AWARENESS:
                gotoMyCovid();
                break;
            case VACCINATE_ME:
                MobileCore.trackAction("rhi:home", getBaseActionContextData("profile:VaccinateMe", "rhi:home"));
                // vaccinateSource is passed through unchanged and may still be null here.
                addOrReplaceFragment(VaccinateMeFragment.newInstance("Vaacinate", vaccinateSource), "VaccinateFragment");
                break;
        }
    }

    /**
     * Collapses the float menu by hiding the overlay, resetting the icon rotation and clearing the
     * expanded flag, so the next tap opens it again.
     */
    private void hideFloatMenu() {
        floatOverlayBg.setVisibility(View.GONE);
        ivFloat.setRotation(0.0f);
        floatExpanded = false;
    }

    private void openMapMyPolicy() {
        MobileCore.trackAction("rhi:home", getBaseActionContextData("profile:Add Policies", "rhi:home"));
        addOrReplaceFragment(MapMyPolicyFragment.newInstance(), Constants.MAP_MY_POLICY_FRAGMENT);
    }

    /**
     * Opening the list counts as seeing the notifications. The dot is hidden and the stored
     * new-notification flag is cleared so it stays hidden until a new one arrives.
     */
    private void openNotificationList() {
        addOrReplaceFragment(NotificationListFragment.newInstance(), Constants.NOTIFICATION_FRAGMENT);
        ivNotificationIndicator.setVisibility(View.GONE);
        LocalStorage.getInstance(getContext()).setNewNotification(false);
    }

}
