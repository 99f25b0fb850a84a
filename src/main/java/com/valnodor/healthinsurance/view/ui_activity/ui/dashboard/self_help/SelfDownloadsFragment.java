/*
 * One fragment class serves four self-help list screens, chosen by the "tag" argument that
 * newInstance stores. onCreate maps the tag to a SelfDownloadScreen value, init posts initView,
 * and initView sets the title, records a screen view and fills the shared two-column RecyclerView.
 * Forms and downloads come from string-array resources, and the hard-copy request list is built in
 * code from the stored policy type. Customer awareness tabs are fetched over the network and
 * arrive in onResponse or onVolleyError. Item taps come back through the listener interfaces and
 * open web views or further fragments, branching on the screenType chosen in onCreate.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.EnumSelfDownloadType;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithTag;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnSpinnerRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.uimodelmapper.HomeOptionsUiModelMapper;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.customer_awareness.FetchCATabsModel;
import com.valnodor.healthinsurance.model.helper.app_model.self_help.CommonCard;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.CustomerAwarenessTabsAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.HomeDownloadsAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.SelfDownloadsItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.profile.CAContentFragment;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for the adapters it creates, for NetworkUtils responses and for the
 * no-connection dialog's retry.
 */
public class SelfDownloadsFragment extends BaseFragment implements OnGenericRvItemClickListener, NoInternetListener, OnSpinnerRvItemClickListener, OnGenericRvItemClickListenerWithTag {

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    @BindView(R.id.fbhc_heath_checkup_rv)
    protected RecyclerView rvSelfDownloads;


    /**
     * Null until onCreate matches the tag; an unmatched or missing tag leaves it null.
     */
    private SelfDownloadScreen screenType = null;

    /**
     * Raw tag from the arguments; it is read only in onCreate to pick screenType.
     */
    private String screenTag = "";

    /**
     * One value per supported tag: place_request, self_forms, customer_awareness and dwld.
     */
    private enum SelfDownloadScreen {
        PLACE_REQUEST,
        FORMS, CUSTOMER_AWARENESS, DOWNLOADS
    }

    /**
     * Shows the loader and posts the fetch to the main-thread queue. The result comes back through
     * onResponse or onVolleyError, and each of these hides the loader. retryConnection also uses
     * this method to repeat the request.
     */
    private void loadCustomerAwarenessTabs() {
        showLoader();
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    NetworkUtils.getData(getActivity(),
                            "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                            buildCustomerAwarenessRequest(), FetchCATabsModel.class, SelfDownloadsFragment.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the request body with the action name and action at the top level, and the category
     * flag and device id nested under the input key. A JSONException is printed, and the object
     * built so far is returned.
     */
    private JSONObject buildCustomerAwarenessRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE_CMS);
            jsonObject.put(Constants.ACTION, Constants.ACTION_CA_CATEGORIES);

            JSONObject inputObj = new JSONObject();
            // The flag is sent as the string "true", not as a JSON boolean.
            inputObj.put("customerAwarenessCategories", "true");
            inputObj.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));

            jsonObject.put(Constants.INPUT, inputObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Each map entry becomes one tab cell in a two-column grid; the adapter is tagged "ca" and
     * receives this fragment as its listener.
     */
    private void showCustomerAwarenessTabs(List<Map.Entry<String, String>> data) {
        CustomerAwarenessTabsAdapter adapter = new CustomerAwarenessTabsAdapter(data, this, "ca");
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        rvSelfDownloads.setLayoutManager(mLayoutManager);
        rvSelfDownloads.setItemAnimator(new DefaultItemAnimator());
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip a relayout. Each show method repeats this same setup with a new adapter.
        rvSelfDownloads.setHasFixedSize(true);
        rvSelfDownloads.setAdapter(adapter);
        rvSelfDownloads.invalidate();
    }

    /**
     * Lists the entries of self_downloads_array; taps at positions 0 and 1 are handled in
     * onRvItemClick under DOWNLOADS.
     */
    private void showDownloadsList() {
        String[] data = getResources().getStringArray(R.array.self_downloads_array);
        SelfDownloadsItemAdapter adapter = new SelfDownloadsItemAdapter(data, this, "dwld");
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        rvSelfDownloads.setLayoutManager(mLayoutManager);
        rvSelfDownloads.setItemAnimator(new DefaultItemAnimator());
        rvSelfDownloads.setHasFixedSize(true);
        rvSelfDownloads.setAdapter(adapter);
        rvSelfDownloads.invalidate();
    }

    /**
     * Uses the same grid as the downloads list, filled from self_forms_array with tag self_forms;
     * onRvItemClick opens a web view for positions 0 and 1.
     */
    private void showFormsList() {
        String[] data = getResources().getStringArray(R.array.self_forms_array);
        SelfDownloadsItemAdapter adapter = new SelfDownloadsItemAdapter(data, this, "self_forms");
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        rvSelfDownloads.setLayoutManager(mLayoutManager);
        rvSelfDownloads.setItemAnimator(new DefaultItemAnimator());
        rvSelfDownloads.setHasFixedSize(true);
        rvSelfDownloads.setAdapter(adapter);
        rvSelfDownloads.invalidate();
    }

    /**
     * Builds up to three hard-copy request cards in code, whose action strings match the cases in
     * onRvItemClick(View, String).
     */
    private void showPlaceRequestList() {

        boolean allowedForHealthCard = false;

        // Only policy types RP and MP qualify for the health card. Any other stored type, for
        // example "GP", hides the card whatever isHealthCardAvailable returns.
        if (LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("RP") || LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("MP")) {
            allowedForHealthCard = true;
        }

        LinkedList<CommonCard> mappedList = new LinkedList<>();

        CommonCard healthCard = new CommonCard();
        healthCard.setName("Health Card Hard Copy");
        healthCard.setIcon(R.drawable.ic_health_card);
        healthCard.setAction("HEALTH_CARD");

        CommonCard policyKit = new CommonCard();
        policyKit.setName("Policy Kit Hard Copy");
        policyKit.setIcon(R.drawable.ic_policy_kit);
        policyKit.setAction("POLICY_KIT");

        CommonCard certificate = new CommonCard();
        certificate.setName("Policy Certificate Hard Copy");
        certificate.setIcon(R.drawable.ic_policy_certificate);
        certificate.setAction("POLICY_CERTIFICATE");


        // The health card needs both checks to pass, so the list holds either three cards or two.
        // The policy kit and certificate are always added after it, in that order.
        if (isHealthCardAvailable() && allowedForHealthCard) {
            mappedList.add(healthCard);
        }

        mappedList.add(policyKit);
        mappedList.add(certificate);

        // Uses HomeDownloadsAdapter rather than SelfDownloadsItemAdapter because this list holds
        // CommonCard objects, not string-array entries.
        HomeDownloadsAdapter adapter = new HomeDownloadsAdapter(mappedList, this);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        rvSelfDownloads.setLayoutManager(mLayoutManager);
        rvSelfDownloads.setItemAnimator(new DefaultItemAnimator());
        rvSelfDownloads.setHasFixedSize(true);
        rvSelfDownloads.setAdapter(adapter);
        rvSelfDownloads.invalidate();
    }

    /**
     * Runs once per init through the posted Runnable. It sets the title and tracking name for each
     * screen and fills the list; the DOWNLOADS branch records no screen view.
     */
    private void initView() {
        switch (screenType) {
            case PLACE_REQUEST:
                trackScreen("SH Hard Copy Request Screen");
                tvToolbarTitle.setText(getString(R.string.hard_copy_request));
                showPlaceRequestList();
                break;

            case FORMS:
                trackScreen("Download Forms/Policy T&C Screen");
                tvToolbarTitle.setText(getString(R.string.forms));
                showFormsList();
                break;

            case CUSTOMER_AWARENESS:
                trackScreen("Customer Awareness Screen");
                tvToolbarTitle.setText(getString(R.string.customer_awareness));
                // Unlike the other branches, here the list appears only after the network response
                // arrives.
                loadCustomerAwarenessTabs();
                break;

            case DOWNLOADS:
                tvToolbarTitle.setText(getString(R.string.downloads));
                showDownloadsList();
                break;
        }

    }

    /**
     * Stores the tag in the arguments so it is kept when the fragment is recreated, and onCreate
     * reads it back. Example: newInstance("dwld") yields the DOWNLOADS screen.
     */
    public static SelfDownloadsFragment newInstance(String tag) {

        Bundle args = new Bundle();
        args.putString("tag", tag);

        SelfDownloadsFragment fragment = new SelfDownloadsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tags are compared exactly and case-sensitively, so "Dwld" would match nothing and leave
        // screenType null.
        if (getArguments() != null) {
            screenTag = getArguments().getString("tag");

            if (screenTag.equals("place_request")) {
                screenType = SelfDownloadScreen.PLACE_REQUEST;
            } else if (screenTag.equals("self_forms")) {
                screenType = SelfDownloadScreen.FORMS;
            } else if (screenTag.equals("customer_awareness")) {
                screenType = SelfDownloadScreen.CUSTOMER_AWARENESS;
            } else if (screenTag.equals("dwld")) {
                screenType = SelfDownloadScreen.DOWNLOADS;
            }
        }

    }

    /**
     * Bound to the back button by the view binding; it delegates to the host activity's back
     * handling.
     */
    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_customer_service2;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {

        // This state is recorded as the hard copy request page for PLACE_REQUEST only.
        if (screenType == SelfDownloadScreen.PLACE_REQUEST) {
            MobileCore.trackState("rhi:self help:hard copy request", getBaseStateContextData("rhi:self help:hard copy request","self help", "rhi:self help:hard copy request","rhi:self help:hard copy request","rhi:home"));
        }

        // Posting defers initView until after init returns, so the view setup runs on a later
        // main-thread message.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });

    }

    /**
     * Only a FetchCATabsModel with status "200" fills the tabs. A null response, any other status
     * or a failed cast leaves the list unchanged.
     */
    @Override
    public void onResponse(Response response) {

        if (response != null) {
            try {
                FetchCATabsModel model = (FetchCATabsModel) response;

                if (model.getStatus().equalsIgnoreCase("200")) {
                    showCustomerAwarenessTabs(model.getData());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached on every path, including null or failed responses, so the loader shown by
        // loadCustomerAwarenessTabs is cleared.
        hideLoader();

    }

    /**
     * Handles taps from the string-array lists, keyed by the adapter position of the tapped view.
     * The other screens fall to default and do nothing.
     */
    @Override
    public void onRvItemClick(View v) {
        int position = rvSelfDownloads.getChildAdapterPosition(v);
        switch (screenType) {
            case FORMS:

                switch (position) {

                    case 0:
                        // Position 0 opens the forms URL from the stored login data, with the
                        // string returned by getEncodedStringMobileEmail appended.
                        openWebviewFragment(getString(R.string.forms),
                                LocalStorage.getInstance(getContext()).getLoginData().getUserData().getFormsURL() + getEncodedStringMobileEmail());

                        break;

                    case 1:
                        // Position 1 builds the URL as the terms base +
                        // getEncodedStringMobileEmail() + "&" + getProductNameQueryParameter().
                        openWebviewFragment(getString(R.string.policy_tnc),
                                LocalStorage.getInstance(getContext()).getLoginData().getUserData().getPolicyTandCURL() + getEncodedStringMobileEmail() + "&" + getProductNameQueryParameter());
                        break;

                }

                break;

            case DOWNLOADS:

                switch (position) {

                    case 0:
                        addOrReplaceFragment(SelfPolicyDownloadFragment.newInstance(getString(R.string.download_policy), EnumSelfDownloadType.DP), Constants.SELF_POLICY_DOWNLOAD_FRAGMENT);
                        break;

                    case 1:
                        // Position 1 opens a fresh instance of this fragment with tag self_forms,
                        // which re-enters through onCreate as the FORMS screen.
                        addOrReplaceFragment(newInstance("self_forms"), Constants.SELF_DOWNLOADS_FRAGMENT);
                        break;

                }

                break;

            default:
                break;
        }

    }

    /**
     * Maps the tapped customer-awareness tab to a content id. Tag "1" becomes "3" when
     * isNiramayaAvailable holds, or else "5" when isAmexAvailable holds. Any other tag, or "1"
     * with neither check true, passes through unchanged; for example, rvTag "2" always opens id
     * "2".
     */
    @Override
    public void onSpinnerRvItemClick(String rvTag, String subItemName, String catId) {
        if (HomeOptionsUiModelMapper.isNiramayaAvailable(LocalStorage.getInstance(getContext()).getHomeModel()) && rvTag.equals("1")) {
            addOrReplaceFragment(CAContentFragment.newInstance("FAQ's", "ca", "3", null), Constants.CA_CONTENT_FRAGMENT);
        } else if (HomeOptionsUiModelMapper.isAmexAvailable(LocalStorage.getInstance(getContext()).getHomeModel()) && rvTag.equals("1")) {
            addOrReplaceFragment(CAContentFragment.newInstance("FAQ's", "ca", "5", null), Constants.CA_CONTENT_FRAGMENT);
        } else {
            addOrReplaceFragment(CAContentFragment.newInstance("FAQ's", "ca", rvTag, null), Constants.CA_CONTENT_FRAGMENT);
        }
    }

    /**
     * Hides the loader on any failure, but offers the retry dialog only for a NoConnectionError;
     * other errors end with no message.
     */
    @Override
    public void onVolleyError(VolleyError volleyError) {
        hideLoader();

        if (volleyError instanceof NoConnectionError) {
            openNoConnectionDialog(this);
        }

    }

    /**
     * Reached through the listener passed to openNoConnectionDialog. It reissues the same customer
     * awareness request and shows the loader again.
     */
    @Override
    public void retryConnection() {
        loadCustomerAwarenessTabs();
    }

    /**
     * Handles the hard-copy cards by their action key. Each case records a tracking action and
     * then opens SelfPolicyDownloadFragment with the matching type: HC, PK or PC. Unknown keys do
     * nothing.
     */
    @Override
    public void onRvItemClick(View v, String key) {
        HashMap<String, Map<String, String>> contextData = new HashMap<>();
        switch (key) {
            case "HEALTH_CARD":
                MobileCore.trackAction("rhi:self help:hard copy request",getBaseActionContextData("Hard copy request:Health card", "rhi:self help:hard copy request"));
                addOrReplaceFragment(SelfPolicyDownloadFragment.newInstance(getString(R.string.health_card_request), EnumSelfDownloadType.HC), Constants.SELF_POLICY_DOWNLOAD_FRAGMENT);
                break;

            case "POLICY_KIT":
                MobileCore.trackAction("rhi:self help:hard copy request",getBaseActionContextData("Hard copy request:Policy kit", "rhi:self help:hard copy request"));
                addOrReplaceFragment(SelfPolicyDownloadFragment.newInstance(getString(R.string.download_policy_kit), EnumSelfDownloadType.PK), Constants.SELF_POLICY_DOWNLOAD_FRAGMENT);
                break;

            case "POLICY_CERTIFICATE":
                MobileCore.trackAction("rhi:self help:hard copy request",getBaseActionContextData("Hard copy request:Policy certificate", "rhi:self help:hard copy request"));
                addOrReplaceFragment(SelfPolicyDownloadFragment.newInstance(getString(R.string.download_certificate), EnumSelfDownloadType.PC), Constants.SELF_POLICY_DOWNLOAD_FRAGMENT);
                break;
        }
    }
}
