/*
 * Runs one self-help screen for the stored policy, and what it does depends on the
 * EnumSelfDownloadType passed in the arguments: it files a hard-copy request, loads policy years
 * and then downloads a certificate for the chosen year, downloads an OPD or 80D document, or opens
 * a card viewer. onCreate reads the arguments, and init records an analytics state and then posts
 * initView, which fills the insured-member list and sets up the button and the year picker. A
 * button press goes through downloadBtnPressed to a JSON builder that reads the policy from
 * LocalStorage. The built request is sent either by NetworkUtils.getData, whose answer arrives in
 * onResponse or onVolleyError, or by a DownloadFileFromURL, whose completion arrives in
 * notifyDownloadCompleted. downloadType is set once and nearly every method switches on it, so it
 * must be non-null before init runs, because a Java switch on null throws a NullPointerException.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.AppBookResponseListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.EnumSelfDownloadType;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
import com.valnodor.healthinsurance.controller.utils.interfaces.MyDownloadsListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnSpinnerRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.AESUtils;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.DownloadFileFromURL;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.RelationshipConverter;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.HomeModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.OpdCard;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.self_help.PolicyYearsModel;
import com.valnodor.healthinsurance.model.helper.app_model.self_help.my_request.SelfDownloadsModel;
import com.valnodor.healthinsurance.model.helper.app_model.temporary.IMember;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.InsuredMembersAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.SpinnerRecyclerviewItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.PolicyDownloadResponseDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ServerResponseDialog;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements every callback it hands out, and the same instance is given to NetworkUtils,
 * DownloadFileFromURL, both dialogs and the policy-year picker adapter, so all results come back
 * to the methods below.
 */
public class SelfPolicyDownloadFragment extends BaseFragment implements
        ResponseListener,
        Listener,
        MyDownloadsListener,
        OnSpinnerRvItemClickListener,
        AppBookResponseListener {

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.tvReasonTitle)
    protected TextView tvReasonTitle;
    @BindView(R.id.tv_insured_member_title)
    protected TextView tvInsuredMemberTitle;
    /**
     * Shows the stored policy number, which is written at the end of initView.
     */
    @BindView(R.id.fshp_policy_number)
    protected TextView tvPolicyNumber;
    @BindView(R.id.fmrn_btn_download)
    protected Button btnDownload;
    @BindView(R.id.tvSelectedRequest)
    protected TextView tvSelectedRequest;
    /**
     * Section that holds the picker. initView shows it for DP, hides it for PK, PC and
     * POLICY_CERT_80D, and leaves the layout default for the other types.
     */
    @BindView(R.id.fshp_reason_sec_main)
    protected LinearLayout reasonSec;
    /**
     * Dropdown list of policy years. tvSelectedRequest opens and closes it, and a download press,
     * a picker selection and isDropDownRvVisible each close it.
     */
    @BindView(R.id.rvReason)
    protected RecyclerView rvReason;
    @BindView(R.id.fshp_insured_members_rv)
    protected RecyclerView rvInsuredMembers;
    /**
     * Toolbar text from the arguments. initView also compares it with a string resource to choose
     * the horizontal text scale.
     */
    private String title = "";
    private LocalStorage localStorage;
    /**
     * Kept so that showing the download dialog again dismisses the one before it.
     */
    private PolicyDownloadResponseDialog dialogFragment;
    private ServerResponseDialog serverResponseDialog;
    /**
     * Selects the analytics names. "My Documents", matched without regard to case, gives the
     * downloads names, and anything else gives the self help names. The two-argument newInstance
     * leaves the key out, so onCreate replaces this default with null, which is why every use
     * checks for null first.
     */
    private String pageFrom = "";
    private EnumSelfDownloadType downloadType = null;
    /**
     * Key of the chosen picker entry, sent as START_DATE. It stays null until the user picks a
     * year, and the DP download refuses to start while it is null.
     */
    private String selectedPolicyYear = null;
    /**
     * Visible text of the chosen picker entry, sent to analytics as policyyear.
     */
    private String selectedPolicyYearLabel = null;
    /**
     * Assigned to this in init and passed to every DownloadFileFromURL, so downloads are meant to
     * start only after init has run.
     */
    private MyDownloadsListener downloadsListener;

    /**
     * Android recreates fragments through the no-argument constructor, so all start-up state must
     * travel in the arguments Bundle and not in constructor parameters.
     */
    public SelfPolicyDownloadFragment() {
        // Required empty public constructor
    }

    /**
     * Sets no "pageFrom" key, so pageFrom ends up null and the screen uses the self help analytics
     * names.
     */
    public static SelfPolicyDownloadFragment newInstance(String fragmentTitle, EnumSelfDownloadType tag) {
        Bundle args = new Bundle();
        args.putString(Constants.FRAGMENT_TITLE, fragmentTitle);
        // The key "tag" must match the one read in onCreate, or downloadType stays null.
        args.putSerializable("tag", tag);
        SelfPolicyDownloadFragment fragment = new SelfPolicyDownloadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SelfPolicyDownloadFragment newInstance(String fragmentTitle, EnumSelfDownloadType tag, String pageFrom) {
        Bundle args = new Bundle();
        args.putString(Constants.FRAGMENT_TITLE, fragmentTitle);
        args.putSerializable("tag", tag);
        args.putString("pageFrom", pageFrom);
        SelfPolicyDownloadFragment fragment = new SelfPolicyDownloadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_self_help_policy;
    }

    @OnClick(R.id.imgBack)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    /**
     * Closes the picker, then dispatches on the type. PK, PC and HC send a hard-copy request, OPD
     * downloads, HC_SOFTCOPY_RETAIL opens a card viewer, and DP and POLICY_CERT_80D download
     * certificates. Every branch except OPD and HC_SOFTCOPY_RETAIL records an analytics action
     * first.
     */
    @OnClick(R.id.fmrn_btn_download)
    protected void downloadBtnPressed() {

        if (rvReason.getVisibility() == View.VISIBLE) {
            rvReason.setVisibility(View.GONE);
        }
        HashMap<String,String> hashMap = new HashMap<>();
        switch (downloadType) {
            case PK:
            case PC: {

                // PK and PC share one branch, and this check only chooses which analytics names to
                // send before the shared request.
                if(downloadType.equals(EnumSelfDownloadType.PK)){
                    hashMap=getBaseActionContextData("policy kit:Hard copy request","rhi:self help:policy kit");
                    MobileCore.trackAction("rhi:self help:policy kit",hashMap);
                } else if(downloadType.equals(EnumSelfDownloadType.PC)){
                    hashMap=getBaseActionContextData("policy certificate:Hard copy request","rhi:self help:policy certificate");
                    MobileCore.trackAction("rhi:self help:policy certificate",hashMap);
                }
                requestHardCopy();
                break;
            }
            case HC: {
                hashMap=getBaseActionContextData("health card:Hard copy request","rhi:self help:health card");
                MobileCore.trackAction("rhi:self help:health card",hashMap);
                requestHardCopy();
                break;
            }
            case OPD: {
                downloadHealthCard();
                break;
            }
            case HC_SOFTCOPY_RETAIL: {
                openCardFragment();
                break;
            }
            case DP: {
                // The DP download needs a year stored by onSpinnerRvItemClick. Until then the user
                // gets a message, and the break leaves the switch without downloading.
                if (selectedPolicyYear == null) {
                    customToast(getString(R.string.select_policy_year_error), true);
                    break;
                }

                // Only a "My Documents" origin uses the downloads action name. A null origin gets
                // the same self help names as any other origin.
                if(pageFrom!=null){
                    if(pageFrom.equalsIgnoreCase("My Documents")){
                      HashMap<String,String> myDocMap =  getBaseActionContextData("policy certificate:download certificate",
                                "rhi:downloads:policy certificate");
                      myDocMap.put("policyyear",selectedPolicyYearLabel);
                        MobileCore.trackAction("rhi:downloads:policy certificate",myDocMap);

                    }
                    else
                    {
                       HashMap<String,String> myDocMap =  getBaseActionContextData("policy certificate:download certificate",
                                "rhi:self help:policy certificate");
                       myDocMap.put("policyyear",selectedPolicyYearLabel);
                        MobileCore.trackAction("rhi:self help:policy certificate",myDocMap);


                    }
                }
                else
                {
                  HashMap<String,String> myDocMap =  getBaseActionContextData("policy certificate:download certificate",
                            "rhi:self help:policy certificate");
                    myDocMap.put("policyyear",selectedPolicyYearLabel);
                    MobileCore.trackAction("rhi:self help:policy certificate",myDocMap);
                }

                downloadPolicyCertificate();
                break;
            }
            case POLICY_CERT_80D:
                // The null check comes first so that equalsIgnoreCase is never called on a null
                // pageFrom.
                if(pageFrom!=null&& pageFrom.equalsIgnoreCase("My Documents")){
                    MobileCore.trackAction("rhi:downloads:80d certificate",getBaseActionContextData("80d certificate:download certificate",
                            "rhi:downloads:80d certificate"));
                }
                else {
                    MobileCore.trackAction("rhi:self help:80d certificate",getBaseActionContextData("80d certificate:download certificate",
                            "rhi:self help:80d certificate"));
                }
                download80dCertificate();
                break;
            default:
                break;

        }
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View parentView) {
        localStorage = LocalStorage.getInstance(getContext());
        downloadsListener = this;
        HashMap<String,String> hashMap = new HashMap<>();
        switch (downloadType){
            case PC:
                if(pageFrom!=null){
                    if(pageFrom.equalsIgnoreCase("My Documents")){
                        hashMap=getBaseStateContextData("rhi:self help:policy certificate","self help",
                                "rhi:self help:policy certificate","rhi:self help:policy certificate","rhi:home");
                        // Each member becomes insuredmember1, insuredmember2 and so on, in stored
                        // order, with the value "relationship,name,age". For example, a second
                        // member SELF, A, 40 gives "insuredmember2" mapped to "SELF,A,40".
                        int i=1;
                        for (MemberDetail memberDetail: localStorage.getPolicyNumberData().getMemberDetails())
                        {
                            hashMap.put("insuredmember"+i,memberDetail.getRelationship()+","+memberDetail.getName()+","+memberDetail.getAge());
                            i++;
                        }
                        hashMap.put("policynumber",localStorage.getPolicyNumber());
                        MobileCore.trackState("rhi:self help:policy certificate",hashMap);
                    }
                    else
                    {
                        hashMap=getBaseStateContextData("rhi:self help:policy certificate","self help",
                                "rhi:self help:policy certificate","rhi:self help:policy certificate","rhi:home");
                        int i=1;
                        for (MemberDetail memberDetail: localStorage.getPolicyNumberData().getMemberDetails())
                        {
                            hashMap.put("insuredmember"+i,memberDetail.getRelationship()+","+memberDetail.getName()+","+memberDetail.getAge());
                            i++;
                        }
                        hashMap.put("policynumber",localStorage.getPolicyNumber());
                        MobileCore.trackState("rhi:self help:policy certificate",hashMap);


                    }
                }
                else{
                    hashMap=getBaseStateContextData("rhi:self help:policy certificate","self help",
                            "rhi:self help:policy certificate","rhi:self help:policy certificate","rhi:home");
                    int i=1;
                    for (MemberDetail memberDetail: localStorage.getPolicyNumberData().getMemberDetails())
                    {
                        hashMap.put("insuredmember"+i,memberDetail.getRelationship()+","+memberDetail.getName()+","+memberDetail.getAge());
                        i++;
                    }
                    hashMap.put("policynumber",localStorage.getPolicyNumber());
                    MobileCore.trackState("rhi:self help:policy certificate",hashMap);

                }

                break;
            case DP:
                // For DP, a "My Documents" origin switches the state name to the downloads page
                // and the previous page to the profile downloads page. Any other origin, including
                // null, matches the self help naming used for PC.
                if(pageFrom!=null){
                    if(pageFrom.equalsIgnoreCase("My Documents")){
                        hashMap=getBaseStateContextData("rhi:downloads:policy certificate","self help",
                                "rhi:downloads:policy certificate","rhi:downloads:policy certificate","rhi:profile:downloads");
                        int i=1;
                        for (MemberDetail memberDetail: localStorage.getPolicyNumberData().getMemberDetails())
                        {
                            hashMap.put("insuredmember"+i,memberDetail.getRelationship()+","+memberDetail.getName()+","+memberDetail.getAge());
                            i++;
                        }
                        hashMap.put("policynumber",localStorage.getPolicyNumber());
                        MobileCore.trackState("rhi:downloads:policy certificate",hashMap);
                    }
                    else
                    {
                        hashMap=getBaseStateContextData("rhi:self help:policy certificate","self help",
                                "rhi:self help:policy certificate","rhi:self help:policy certificate","rhi:home");
                        int i=1;
                        for (MemberDetail memberDetail: localStorage.getPolicyNumberData().getMemberDetails())
                        {
                            hashMap.put("insuredmember"+i,memberDetail.getRelationship()+","+memberDetail.getName()+","+memberDetail.getAge());
                            i++;
                        }
                        hashMap.put("policynumber",localStorage.getPolicyNumber());
                        MobileCore.trackState("rhi:self help:policy certificate",hashMap);

                    }
                }
                else
                {
                    hashMap=getBaseStateContextData("rhi:self help:policy certificate","self help",
                            "rhi:self help:policy certificate","rhi:self help:policy certificate","rhi:home");
                    int i=1;
                    for (MemberDetail memberDetail: localStorage.getPolicyNumberData().getMemberDetails())
                    {
                        hashMap.put("insuredmember"+i,memberDetail.getRelationship()+","+memberDetail.getName()+","+memberDetail.getAge());
                        i++;
                    }
                    hashMap.put("policynumber",localStorage.getPolicyNumber());
                    MobileCore.trackState("rhi:self help:policy certificate",hashMap);

                }

                break;

            case HC:
                hashMap=getBaseStateContextData("rhi:self help:health card","self help",
                        "rhi:self help:health card","rhi:self help:health card","rhi:home");
                // This counter is declared directly in the switch block, and all case labels share
                // that scope, so the PK branch below must use a different name (j).
                int i=1;
                for (MemberDetail memberDetail: localStorage.getPolicyNumberData().getMemberDetails())
                {
                    hashMap.put("insuredmember"+i,memberDetail.getRelationship()+","+memberDetail.getName()+","+memberDetail.getAge());
                    i++;
                }
                hashMap.put("policynumber",localStorage.getPolicyNumber());
                MobileCore.trackState("rhi:self help:health card",hashMap);
                break;
            case PK:
                hashMap=getBaseStateContextData("rhi:self help:policy kit","self help",
                        "rhi:self help:policy kit","rhi:self help:policy kit","rhi:home");
                int j =1;
                for (MemberDetail memberDetail: localStorage.getPolicyNumberData().getMemberDetails())
                {
                    hashMap.put("insuredmember"+j,memberDetail.getRelationship()+","+memberDetail.getName()+","+memberDetail.getAge());
                    j++;
                }
                hashMap.put("policynumber",localStorage.getPolicyNumber());
                MobileCore.trackState("rhi:self help:policy kit",hashMap);
                break;

        }
        // new Handler() binds to the calling thread's looper, so initView runs on that thread only
        // after init returns and after any messages already queued.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    /**
     * Shows the loader, and onResponse or onVolleyError hides it. The answer is parsed as
     * SelfDownloadsModel, which matches onResponse, because only DP is read as PolicyYearsModel
     * there.
     */
    private void requestHardCopy() {
        showLoader();
        try {
            JSONObject jsonObject = buildHardCopyRequest();
            // Every request in this class passes the same endpoint string, and the requests differ
            // only in the JSON body built for them.
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", jsonObject, SelfDownloadsModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only initView's DP branch calls this, which is why onResponse parses the answer as
     * PolicyYearsModel when the type is DP.
     */
    private void fetchPolicyYears() {
        showLoader();
        try {
            JSONObject jsonObject = buildPolicyYearsRequest();
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", jsonObject, PolicyYearsModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without storage permission this only asks for it, and onRequestPermissionsResult calls the
     * method again once permission is granted. Failures, including a JSONException from the
     * builder, go to the Crashlytics log and are not printed.
     */
    private void download80dCertificate() {
        try {
            if (checkPermissionForReadStorage()) {
                JSONObject jsonObject = build80dCertificateRequest();
                new DownloadFileFromURL(downloadsListener, getContext(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", jsonObject, "80D Certificate", 1, true).callDownloader();
            } else {
                requestPermissionForReadStorage();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(e.toString());
        }
    }

    private void downloadPolicyCertificate() {
        try {
            if (checkPermissionForReadStorage()) {
                JSONObject jsonObject = buildPolicyCertificateRequest();
                new DownloadFileFromURL(downloadsListener, getContext(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", jsonObject, "Policy_Certificate_", 1, true).callDownloader();
            } else {
                requestPermissionForReadStorage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The type chooses the builder and the file label. HC and OPD share buildOpdCardRequest, which
     * itself writes a different CARD_TYPE for each, and HC_SOFTCOPY_RETAIL uses the retail
     * builder. Any other type matches no case and downloads nothing.
     */
    private void downloadHealthCard() {
        try {

            if (checkPermissionForReadStorage()) {
                JSONObject jsonObject = null;
                switch (downloadType) {
                    case HC:
                        jsonObject = buildOpdCardRequest();
                        new DownloadFileFromURL(downloadsListener, getContext(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", jsonObject, "HealthCard", 2, true).callDownloader();
                        break;
                    case OPD:
                        jsonObject = buildOpdCardRequest();
                        // The OPD download uses the constructor form without the trailing boolean.
                        new DownloadFileFromURL(downloadsListener, getContext(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", jsonObject, "OpdCard", 1).callDownloader();
                        break;
                    case HC_SOFTCOPY_RETAIL:
                        jsonObject = buildHealthCardRetailRequest();
                        new DownloadFileFromURL(downloadsListener, getContext(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", jsonObject, "HealthCard", 1, true).callDownloader();
                        break;
                }
            } else {
                requestPermissionForReadStorage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws instead of catching, so download80dCertificate's catch sees build failures. The loop
     * does not break, so when several members are SELF or MMBR the last one's customer ID wins.
     * With no such member, CUSTOMER_ID is left out.
     */
    private JSONObject build80dCertificateRequest() throws JSONException {
        JSONObject params = new JSONObject();

        params.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        params.put(Constants.ACTION, Constants.ACTION_80D_CERTIFICATE_SOFT_COPY);

        JSONObject input = new JSONObject();
        List<MemberDetail> memberDetailList = localStorage.getPolicyNumberData().getMemberDetails();
        for (MemberDetail memberDetail : memberDetailList) {
            // The literal is the receiver, so a null relationship simply fails the match and does
            // not throw.
            if ("SELF".equalsIgnoreCase(memberDetail.getRelationship()) || "MMBR".equalsIgnoreCase(memberDetail.getRelationship())) {
                input.put(Constants.CUSTOMER_ID, memberDetail.getCustomerID());
            }
        }
        input.put(Constants.POLICY_NUMBER, localStorage.getPolicyNumberData().getPolicyNum().toString());
        // requireContext throws IllegalStateException if the fragment is detached, and the
        // caller's catch then logs it.
        input.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));

        params.put(Constants.INPUT, input);
        return params;
    }

    /**
     * ACTION follows the type: policy kit for PK, policy certificate for PC and health card for
     * HC. Any other type sends no ACTION. Unlike the 80D builder, the customer ID comes from the
     * first SELF or MMBR member, matched with case-sensitive equals.
     */
    private JSONObject buildHardCopyRequest() {
        JSONObject params = new JSONObject();
        try {
            params.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            if (downloadType.equals(EnumSelfDownloadType.PK))
                params.put(Constants.ACTION, Constants.ACTION_POLICY_KIT);
            else if (downloadType.equals(EnumSelfDownloadType.PC))
                params.put(Constants.ACTION, Constants.ACTION_POLICY_CERTIFICATE);
            else if (downloadType.equals(EnumSelfDownloadType.HC))
                params.put(Constants.ACTION, Constants.ACTION_HEALTH_CARD);
            JSONObject inputParam = new JSONObject();
            // Uses the POLICY_NUMBER3 and CUSTOMER_ID2 key constants, not the POLICY_NUMBER and
            // CUSTOMER_ID keys used by the other builders.
            inputParam.put(Constants.POLICY_NUMBER3, localStorage.getPolicyNumber());
            List<MemberDetail> memberDetailList = localStorage.getPolicyNumberData().getMemberDetails();
            for (MemberDetail memberDetail : memberDetailList) {
                if (memberDetail.getRelationship().equals("SELF") || memberDetail.getRelationship().equals("MMBR")) {
                    inputParam.put(Constants.CUSTOMER_ID2, memberDetail.getCustomerID());
                    break;
                }
            }
            // Only PK and PC send REASON_FOR_REQUEST, and its value is always the empty string. HC
            // leaves the key out.
            if (downloadType.equals(EnumSelfDownloadType.PK) || downloadType.equals(EnumSelfDownloadType.PC))
                inputParam.put(Constants.REASON_FOR_REQUEST, "");

            inputParam.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            params.put(Constants.INPUT, inputParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Body for the list of earlier policy years. It needs only the policy number and the device
     * ID.
     */
    private JSONObject buildPolicyYearsRequest() {
        JSONObject params = new JSONObject();
        try {
            params.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            params.put(Constants.ACTION, Constants.ACTION_PREV_POLICY_YEARS);

            JSONObject inputParam = new JSONObject();
            inputParam.put(Constants.POLICY_NUMBER, localStorage.getPolicyNumber());
            inputParam.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            params.put(Constants.INPUT, inputParam);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Builds the rows for the insured-member list. It sorts the members by age, oldest first, so
     * ages 8, 42 and 39 come out as 42, 39, 8. It then filters and converts them to IMember.
     */
    private List<IMember> getInsuredMembers() {
        List<IMember> members = new ArrayList<>();
        List<MemberDetail> memberDetails = localStorage.getPolicyNumberData().getMemberDetails();

        Collections.sort(memberDetails, new Comparator<MemberDetail>() {
            @Override
            public int compare(MemberDetail o1, MemberDetail o2) {
                // Comparing o2 with o1 reverses the natural order, which is what makes the order
                // descending.
                return Integer.compare(Integer.valueOf(o2.getAge().intValue()), Integer.valueOf(o1.getAge().intValue()));
            }
        });

        for (MemberDetail memberDetail : memberDetails) {
            // The proposer is listed only for OPD cards
            if (memberDetail.getRelationship().equals("SELF") && memberDetail.isProposer()) {
                if (downloadType != EnumSelfDownloadType.OPD) {
                    continue;
                }
                tvInsuredMemberTitle.setText("Proposer Details");
            }


            // The age label is the number followed by "yrs", so 5 gives "5yrs". On a corporate
            // policy, an age below 1, such as 0, shows the infant string instead.
            String age = memberDetail.getAge() + "yrs";
            if (Utils.isCorporatePolicy(LocalStorage.getInstance(requireContext()).getPolicyNumberData()) && memberDetail.getAge() < 1) {
               age = getString(R.string.infant);
            }

            // Gender "MALE", in any case, maps to "M". Every other value, including "FEMALE" or an
            // unknown one, maps to "F". A null gender would throw.
            IMember member = new IMember(
                    RelationshipConverter.getRelationAbbrevation(memberDetail.getRelationship(), getContext())
                    ,
                    memberDetail.getName(),
                    memberDetail.getLastFirstName(),
                    0.0,
                    age,
                    memberDetail.getAgeString(),

                    memberDetail.getGender().equalsIgnoreCase("MALE") ? "M" : "F",
                    memberDetail.getCustomerID()
            );


            members.add(member);

            // For OPD, a member just added is removed again if any OPD card in the stored home
            // model has the same customer ID, compared without regard to case, and isOpdCard "NO".
            // If no home model is stored, every member is kept.
            if (downloadType == EnumSelfDownloadType.OPD) {
                HomeModel homeModel = LocalStorage.getInstance(getContext()).getHomeModel();
                if (homeModel != null) {
                    for (OpdCard opdCard : homeModel.getItems().getOpdCards()) {
                        if (opdCard.getCustomerId().equalsIgnoreCase(memberDetail.getCustomerID()) && opdCard.getIsOpdCard().equalsIgnoreCase("NO")) {
                            members.remove(member);
                        }
                    }
                }
            }
        }

        return members;
    }

    /**
     * Lists every member who is not the proposer, with customer ID, name and date of birth. A null
     * name falls back to first name, a space, then last name. The input object is passed through
     * AESUtils.encryptString, so INPUT is a string here, where the other builders send a nested
     * object.
     */
    private JSONObject buildHealthCardRetailRequest() {
        JSONObject data = new JSONObject();
        try {
            data.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            data.put(Constants.ACTION, Constants.ACTION_HEALTH_CARD_RETAIL);
            JSONObject inputObj = new JSONObject();

            JSONArray jMemberDetails = new JSONArray();
            PolicyNumber policyNumber = localStorage.getPolicyNumberData();
            List<MemberDetail> memberDetails = policyNumber.getMemberDetails();
            for (MemberDetail m : memberDetails) {
                JSONObject jMember = new JSONObject();
                // A member object is created for every member, but only non-proposers are appended
                // to the array.
                if (!m.isProposer()) {
                    jMember.put(Constants.CUSTOMER_ID2, m.getCustomerID());
                    if (m.getName() != null) {
                        jMember.put(Constants.NAME, m.getName());
                    } else {
                        jMember.put(Constants.NAME, m.getFirstName() + " " + m.getLastName());
                    }
                    jMember.put(Constants.DOB, m.getDob());
                    jMemberDetails.put(jMember);
                }
            }
            inputObj.put(Constants.MEMBER_DETAILS2, jMemberDetails);
            inputObj.put(Constants.POLICY_NUMBER, policyNumber.getPolicyNum());
            inputObj.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            data.put(Constants.INPUT, AESUtils.encryptString(inputObj.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * The first SELF or MMBR member, matched without regard to case, supplies the customer ID, the
     * name (the last-first form when present) and the date of birth. With no such member, those
     * fields and POLICY_TYPE and EMPLOYEE_ID are left out.
     */
    private JSONObject buildOpdCardRequest() {
        JSONObject data = new JSONObject();
        try {
            data.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            data.put(Constants.ACTION, Constants.ACTION_HEALTH_OPD_CARD);
            JSONObject inputObj = new JSONObject();

            PolicyNumber policyNumber = localStorage.getPolicyNumberData();

            List<MemberDetail> memberDetails = policyNumber.getMemberDetails();
            for (MemberDetail m : memberDetails) {

                if (("SELF".equalsIgnoreCase(m.getRelationship()) || "MMBR".equalsIgnoreCase(m.getRelationship()))) {
                    inputObj.put(Constants.CUSTOMER_ID, m.getCustomerID());
                    if (m.getLastFirstName() != null) {
                        inputObj.put(Constants.MEMBER_NAME, m.getLastFirstName());
                    } else {
                        inputObj.put(Constants.MEMBER_NAME, m.getName());
                    }

                    inputObj.put(Constants.MEMBER_DOB, m.getDob());

                    // Policy type RP or MP counts as RETAIL, and the employee ID is "00" put in
                    // front of the customer ID, so "12345" becomes "0012345". Every other policy
                    // type is sent as CORPORATE with the member's own employee ID.
                    if (policyNumber.getPolicyType().equalsIgnoreCase("RP") || policyNumber.getPolicyType().equalsIgnoreCase("MP")) {
                        inputObj.put(Constants.POLICY_TYPE, "RETAIL");
                        inputObj.put(Constants.EMPLOYEE_ID, "00" + m.getCustomerID());
                    } else {
                        inputObj.put(Constants.POLICY_TYPE, "CORPORATE");
                        inputObj.put(Constants.EMPLOYEE_ID, m.getEmployeeID());
                    }
                    break;
                }
            }

            inputObj.put(Constants.POLICY_NUMBER, policyNumber.getPolicyNum());
            // Retail policies also send the product code and the add-on codes as integers, so
            // ["12","7"] becomes [12,7]. A code that is not a number throws NumberFormatException,
            // and the catch below then returns the data built so far.
            if (policyNumber.getPolicyType().equalsIgnoreCase("RP") || policyNumber.getPolicyType().equalsIgnoreCase("MP")) {
                inputObj.put(Constants.PRODUCT_CODE, policyNumber.getProductCode());
                JSONArray addonCodes = new JSONArray();
                for (String s : localStorage.getPolicyNumberData().getAddonCode()) {
                    addonCodes.put(Integer.valueOf(s));
                }
                inputObj.put(Constants.ADD_ON, addonCodes);
            }
            inputObj.put(Constants.POLICY_START_DATE, policyNumber.getPolicyStartDate());
            inputObj.put(Constants.POLICY_END_DATE, policyNumber.getPolicyEndDate());

            // HC sends card type "HCK" and OPD sends "OPD". For OPD, when the policy has no add-on
            // codes, the literal key "addon_code" is also sent, holding a one-element array.
            switch (downloadType) {
                case HC:
                    inputObj.put(Constants.CARD_TYPE, "HCK");
                    break;
                case OPD:
                    inputObj.put(Constants.CARD_TYPE, "OPD");
                    if (policyNumber.getAddonCode().isEmpty()) {
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(1111);
                        inputObj.put("addon_code", jsonArray);
                    }
                    break;
            }

            inputObj.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            data.put(Constants.INPUT, inputObj);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * START_DATE is the picker key, the full year entry exactly as the server returned it, not the
     * shortened label shown to the user.
     */
    private JSONObject buildPolicyCertificateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, Constants.ACTION_POLICY_CERTIFICATE_SOFT_COPY_BASED_ON_YEAR);
            JSONObject object = new JSONObject();
            object.put(Constants.POLICY_NUMBER, localStorage.getPolicyNumber());
            object.put(Constants.START_DATE, selectedPolicyYear);
            object.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            jsonObject.put(Constants.INPUT, object);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void downloadCouponListen() {
        requestHardCopy();
    }

    @Override
    public void listen() {
        backBtnPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 5 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            switch (downloadType) {
                case DP:
                    downloadPolicyCertificate();
                    break;
                case OPD:
                case HC:
                case HC_SOFTCOPY_RETAIL:
                    downloadHealthCard();
                    break;
                case POLICY_CERT_80D:
                    download80dCertificate();
                    break;
            }

        } else {

            // shouldShowRequestPermissionRationale returns false after a denial with "don't ask
            // again", so the settings screen is then the only place to grant permission. Otherwise
            // the user gets a message, and the same happens when permissions is empty.
            if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0]))
                openSettings(getContext());
            else
                customToast(getString(R.string.permission_denied), false);
        }
    }

    /**
     * Closes the dropdown if it is open and returns true only in that case. When it is already
     * closed it changes nothing and returns false.
     */
    public boolean isDropDownRvVisible() {
        if (rvReason.getVisibility() == View.VISIBLE) {
            rvReason.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @OnClick({R.id.tvSelectedRequest})
    protected void showRecyclerView() {
        if (rvReason.getVisibility() != View.VISIBLE) rvReason.setVisibility(View.VISIBLE);
        else {
            rvReason.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyDownloadCompleted() {
        super.notifyDownloadCompleted();
        switch (downloadType) {
            case DP:
            case OPD:
            case HC_SOFTCOPY_RETAIL:
            case POLICY_CERT_80D:
                break;
            default:
                showPolicyDownloadResponseDialog();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(Constants.FRAGMENT_TITLE);
            pageFrom = getArguments().getString("pageFrom");
            downloadType = (EnumSelfDownloadType) getArguments().get("tag");
        }

    }

    @Override
    public void onResponse(Response response) {
        if (response != null) {
            if (downloadType == EnumSelfDownloadType.DP) {
                PolicyYearsModel policyYearsModel = (PolicyYearsModel) response;
                if (Constants.SUCCESS_CODE.equalsIgnoreCase(policyYearsModel.getStatus())) {
                    setUpReasonList(policyYearsModel.getPreviousYear());
                }
            } else {
                SelfDownloadsModel selfDownloadsModel = (SelfDownloadsModel) response;
                if (Constants.SUCCESS_CODE.equalsIgnoreCase(selfDownloadsModel.getStatus())) {
                    if (selfDownloadsModel.getCaseID() != null) {
                        setServerResponseDialog(selfDownloadsModel.getCaseID(), selfDownloadsModel.getTAT());

                        // Reads the stored list, appends the new ID and writes the list back. IDs
                        // keep their arrival order, and sending the same request again adds a
                        // second entry.
                        LinkedList<String> caseIds = localStorage.getMscrmCaseIds();
                        if (caseIds == null) {
                            caseIds = new LinkedList<>();
                        }
                        caseIds.add(selfDownloadsModel.getCaseID());
                        localStorage.setMscrmCaseIDs(caseIds);
                    }
                }
            }

        }
        hideLoader();
    }

    @Override
    public void onSpinnerRvItemClick(String key, String value, String tag) {
        if (rvReason.getVisibility() == View.VISIBLE) {
            rvReason.setVisibility(View.GONE);
        }
        tvSelectedRequest.setText(value);
        tvSelectedRequest.setTextColor(ContextCompat.getColor(getContext(), R.color.black));

        if (tag.equalsIgnoreCase("reason")) {
            Integer.parseInt(key);

        } else {
            selectedPolicyYear = key;
            selectedPolicyYearLabel = value;
        }
    }

    @Override
    public void onVolleyError(VolleyError errorResponse) {
        hideLoader();
        if (errorResponse instanceof NoConnectionError) {
            customToast(getString(R.string.error_internet), false);
        }
    }

    /**
     * Replaces any open case dialog with a new one. For case "C1" and TAT "3", the message reads
     * "Case ID: C1", a line break, then "TAT: 3 days".
     */
    public void setServerResponseDialog(String caseID, String tat) {
        if (serverResponseDialog != null)
            serverResponseDialog.dismiss();
        serverResponseDialog = new ServerResponseDialog();
        serverResponseDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        serverResponseDialog.setListener(this);
        serverResponseDialog.setMessage("Case ID: " + caseID + "\nTAT: " + tat + " days");
        serverResponseDialog.setTitle(getString(R.string.case_id_success_line_1));
        serverResponseDialog.setTag("self");
        serverResponseDialog.show(getChildFragmentManager(), "Server Response");

    }

    /**
     * Dismisses the previous instance first, so two of these dialogs are never stacked.
     */
    private void showPolicyDownloadResponseDialog() {
        if (dialogFragment != null)
            dialogFragment.dismiss();
        dialogFragment = new PolicyDownloadResponseDialog();
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        dialogFragment.setListener(this);
        dialogFragment.show(getChildFragmentManager(), "Policy Download Response");
    }

    /**
     * Called from initView. For OPD, getInsuredMembers may also change the list heading while it
     * builds the rows.
     */
    public void setUpInsuredMembersRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        List<IMember> insuredMembers = getInsuredMembers();

        InsuredMembersAdapter adapter = new InsuredMembersAdapter(insuredMembers, "self");
        rvInsuredMembers.setLayoutManager(layoutManager);
        rvInsuredMembers.setAdapter(adapter);
    }

    /**
     * Each year string becomes an entry whose key is the whole string and whose label is the text
     * before the first "-". So "A-B" gives key "A-B" and label "A", and a string with no "-" uses
     * the whole string as both. An empty list gives an empty picker.
     */
    private void setUpReasonList(LinkedList<String> policyYearList) {

        List<Map.Entry<String, String>> list = new ArrayList<>();
        for (int i = 0; i < policyYearList.size(); i++) {
            String[] strings = policyYearList.get(i).split("-");
            // Because i always equals the list's current size, adding at index i is the same as
            // appending.
            list.add(i, new AbstractMap.SimpleEntry<String, String>(
                    policyYearList.get(i),
                    strings[0]
            ));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        SpinnerRecyclerviewItemAdapter spinnerRvAdapter = new SpinnerRecyclerviewItemAdapter(list, this, "policy_years");
        rvReason.setNestedScrollingEnabled(false);
        rvReason.setLayoutManager(linearLayoutManager);
        rvReason.setAdapter(spinnerRvAdapter);
    }

    /**
     * Opens the travel card viewer when HomeFragment.containsIgnoreCase finds "Explore" in the
     * product name, and the health card viewer otherwise. The travel card also receives the policy
     * dates. Members are copied into a new ArrayList for the viewer.
     */
    private void openCardFragment() {
        PolicyNumber policyNumber = localStorage.getPolicyNumberData();
        ArrayList<MemberDetail> iMembers = new ArrayList<>(policyNumber.getMemberDetails());


        if (HomeFragment.containsIgnoreCase(LocalStorage.getInstance(getContext()).getPolicyNumberData().getProductName(), "Explore")) {
            TravelCardFragment cardFragment = TravelCardFragment.newInstance(
                    String.valueOf(policyNumber.getPolicyNum()),
                    iMembers,
                    policyNumber.getPolicyStartDate(),
                    policyNumber.getPolicyEndDate()
            );

            cardFragment.setListener(new TravelCardFragment.Listener() {
                @Override
                public void onDownloadClick() {
                    // The viewer's download button comes back here, and with type
                    // HC_SOFTCOPY_RETAIL this builds the retail request.
                    downloadHealthCard();

                }
            });


            addOrReplaceFragment(cardFragment, "TravelCardFragment");
        } else {
            HealthCardFragment cardFragment = HealthCardFragment.newInstance(
                    String.valueOf(policyNumber.getPolicyNum()),
                    iMembers
            );

            cardFragment.setListener(new HealthCardFragment.Listener() {
                @Override
                public void onDownloadClick() {
                    downloadHealthCard();

                }
            });


            addOrReplaceFragment(cardFragment, "HealthCardFragment");
        }
    }

    private void initView() {
        // Fills the member list, sets up the button and picker for the current type, and finally
        // sets the policy number and toolbar title. Those two run for every type, including types
        // that match no case.
        setUpInsuredMembersRv();


        if(downloadType.equals(EnumSelfDownloadType.PC)){
            trackScreen("Policy Kit Hard Copy Request Screen");
        }
        else if(downloadType.equals(EnumSelfDownloadType.PK)){
            trackScreen("Policy Certificate Hard Copy Request Screen");
        }
        switch (downloadType) {

            case PK:
            case PC:
                reasonSec.setVisibility(View.GONE);
                btnDownload.setText(getString(R.string.hard_copy_request));
                break;

            case OPD:
                btnDownload.setText(getString(R.string.download));
                break;

            case HC:
                btnDownload.setText(getString(R.string.hard_copy_request));
                trackScreen("Health Card Hard Copy Request Screen");
                break;
            case HC_SOFTCOPY_RETAIL:
                btnDownload.setText(getString(R.string.click_here_to_view));
                trackScreen("Health Card Download Screen");
                break;
            // Shows the year picker with its prompt and a smaller button label, then asks for the
            // policy years. The picker stays empty until onResponse passes the years to
            // setUpReasonList.
            case DP:
                try{
                    trackScreen("Download Policy PDF Screen");

                    reasonSec.setVisibility(View.VISIBLE);
                    tvReasonTitle.setText(getText(R.string.policy_year_selection));
                    tvSelectedRequest.setText(getText(R.string.year_selection));
                    String text = getString(R.string.download_policy_certificate);
                    SpannableString spannable = new SpannableString(text);
                    // RelativeSizeSpan(0.7f) over the whole text draws the label at 70% of the
                    // button's text size. The same is done for the 80D label below.
                    spannable.setSpan(
                            new RelativeSizeSpan(0.7f),
                            0, text.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    btnDownload.setText(text, TextView.BufferType.SPANNABLE);
                    fetchPolicyYears();

                }
                catch (Exception e){
                    e.printStackTrace();
                }
                break;

            // POLICY_CERT_80D records its analytics state here, not in init. The section name is
            // "profile" for a "My Documents" origin and "self help" otherwise.
            case POLICY_CERT_80D:
                reasonSec.setVisibility(View.GONE);
                String t = getString(R.string.download_80d_certificate_only);

                HashMap<String, String> ageMap=null;
                if(pageFrom!=null){
                    if(pageFrom.equalsIgnoreCase("My Documents")){
                        ageMap=getBaseStateContextData("rhi:downloads:80d certificate","profile",
                                "rhi:downloads:80d certificate","rhi:downloads:80d certificate","rhi:profile:downloads");

                    }
                    else
                    {
                        ageMap=getBaseStateContextData("rhi:self help:80d certificate","self help",
                                "rhi:self help:80d certificate","rhi:self help:80d certificate","rhi:home");
                    }
                }
                else {
                    ageMap=getBaseStateContextData("rhi:self help:80d certificate","self help",
                            "rhi:self help:80d certificate","rhi:self help:80d certificate","rhi:home");
                }
                // Insured members in the analytics tags
                int i =1;
                for (MemberDetail memberDetail:localStorage.getPolicyNumberData().getMemberDetails()){
                    ageMap.put("insuredmember"+i,memberDetail.getRelationship()+","+memberDetail.getName()+","+memberDetail.getAge());
                    i++;
                }
                ageMap.put("policynumber",localStorage.getPolicyNumber());
                if(pageFrom!=null) {
                    if (pageFrom.equalsIgnoreCase("My Documents")) {
                        MobileCore.trackState("rhi:downloads:80d certificate",ageMap);
                    }
                    else {
                        MobileCore.trackState("rhi:self help:80d certificate",ageMap);
                    }
                }
                else {
                    MobileCore.trackState("rhi:self help:80d certificate",ageMap);
                }

                SpannableString spannable = new SpannableString(t);
                spannable.setSpan(
                        new RelativeSizeSpan(0.7f),
                        0, t.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                btnDownload.setText(t, TextView.BufferType.SPANNABLE);
        }
        tvPolicyNumber.setText(localStorage.getPolicyNumber());
        // Only the policy certificate soft-copy title is drawn slightly narrower, at 0.9
        // horizontal scale. Every other title gets the normal scale of 1.
        if (title.equals(getString(R.string.policy_certificate_soft_copy)))
            tvToolbarTitle.setTextScaleX(0.9f);
        else
            tvToolbarTitle.setTextScaleX(1f);

        tvToolbarTitle.setText(title);
    }


}
