/*
 * Shows the grievance redressal screen. init posts initView, which sets the title and requests the
 * grievance entries, sending the stored login token or, if there is none, the visitor id.
 * onResponse shows the card, toasts any server message and, on success, lists the entries
 * vertically. Taps on entries arrive as landToViewTYPE, which records an analytics action and
 * opens a web view, the branch locator or an email app. A no-connection error opens a dialog whose
 * retry calls loadGrievances again.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.android.material.card.MaterialCardView;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.EnumViewType;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.ViewType;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.customer_support.grievance_redresal.Grievance_RedressalItems;
import com.valnodor.healthinsurance.model.helper.app_model.customer_support.grievance_redresal.Grievance_RedressalModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.GrievanceRedressalAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GrievanceRedressalFragment extends BaseFragment implements OnGenericRvItemClickListener, ResponseListener, ViewType, NoInternetListener {

    @BindView(R.id.fmd_downloads_rv)
    protected RecyclerView rvHealthCheckups;

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    @BindView(R.id.card)
    protected MaterialCardView card;

    /**
     * Stores fromPage under PAGE_FROM only when it is non-empty, so null or "" gives an empty
     * bundle.
     */
    public static GrievanceRedressalFragment newInstance(String fromPage) {
        Bundle bundle = new Bundle();

        if (!TextUtils.isEmpty(fromPage)) {
            bundle.putString(Constants.PAGE_FROM, fromPage);
        }
        GrievanceRedressalFragment fragment = new GrievanceRedressalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        MobileCore.trackState("rhi:profile:downloads", getBaseStateContextData("rhi:profile:support:grievance redressal", "profile", "rhi:profile:support:grievance redressal", "rhi:profile:support:grievance redressal", "rhi:profile:downloads:customer service"));

        // Posting defers initView on the main thread until after init returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(Constants.PAGE_FROM);
        }

    }

    /**
     * The card is shown for any non-null response, even a failed one, and the server message is
     * toasted whatever the status. The list is filled only when the status matches SUCCESS_CODE,
     * and a null response only hides the loader.
     */
    @Override
    public void onResponse(Response response) {
        if (response != null) {
            card.setVisibility(View.VISIBLE);
            Grievance_RedressalModel models = (Grievance_RedressalModel) response;
            if (models.getMessage() != null) {
                toastMag(models.getMessage());
            }
            if (Constants.SUCCESS_CODE.equalsIgnoreCase(models.getStatus())) {
                showGrievances(models.getItems());

            }

        }
        hideLoader();
    }

    @Override
    public void onRvItemClick(View view) {
        rvHealthCheckups.getChildAdapterPosition(view);

    }

    /**
     * Any error hides the loader; only NoConnectionError offers a retry, which comes back through
     * retryConnection.
     */
    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();

        if (error instanceof NoConnectionError) {
            openNoConnectionDialog(this);
        }
    }

    @Override
    public void retryConnection() {
        loadGrievances();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_my_downloads;
    }

    /**
     * The loader stays up until onResponse or onVolleyError, and the reply is parsed into
     * Grievance_RedressalModel.
     */
    private void loadGrievances() {
        showLoader();
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildRequest(), Grievance_RedressalModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The input always holds the device id plus either the token or, when no token is stored, the
     * visitor_id, never both. A JSONException is only logged, and the partly built request is
     * still returned.
     */
    private JSONObject buildRequest() {
        JSONObject request = new JSONObject();
        try {
            request.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            request.put(Constants.ACTION, Constants.ACTION_GRIEVANCE);
            JSONObject input = new JSONObject();
            input.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));

            if (new LocalStorage(getContext()).getToken() != null) {
                input.put("token", new LocalStorage(getContext()).getToken());
            } else {
                input.put("visitor_id", new LocalStorage(getContext()).getVisitorId());
            }
            request.put(Constants.INPUT, input);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    private void openBranchLocator() {
        addOrReplaceFragment(BranchLocatorFragment.newInstance(), Constants.BRANCH_LOCATOR_FRAGMENT);
    }

    /**
     * Only WV, BL and MAILTO are handled; any other type opens nothing but still records an action
     * with an empty map.
     */
    @Override
    public void landToViewTYPE(EnumViewType type, String url) {
        HashMap<String, String> actionData = new HashMap<>();
        switch (type) {
             case WV:
                 actionData = getBaseActionContextData("Grievance redressal:Web view", "rhi:profile:support:grievance redressal");
                 openWebviewFragment(getString(R.string.grievance_redressal), url);
                 break;
            case BL:
                actionData = getBaseActionContextData("Grievance redressal:Branch locator", "rhi:profile:support:grievance redressal");
                openBranchLocator();
                break;

            case MAILTO:
                actionData = getBaseActionContextData("Grievance redressal: Email", "rhi:profile:support:grievance redressal");
                // url has the form "<address>?subject=<subject>"
                String[] mailtoParts = url.split("\\?");
                String target = mailtoParts[0];
                String sub = mailtoParts.length > 1 ? mailtoParts[1] : "";
                String[] subjectParts = sub.split("=");
                String subject = subjectParts.length > 1 ? subjectParts[1] : "";
                sendEmail(target,subject);
                break;
        }
        MobileCore.trackAction("rhi:profile:support:grievance redressal", actionData);
    }

    /**
     * Puts the subject in the mailto URI as an encoded query parameter and also puts the address
     * in EXTRA_EMAIL. ACTION_SENDTO with a mailto URI limits the choice to apps that handle
     * mailto.
     */
    private void sendEmail(String email, String subject) {

        Uri uri = Uri.parse("mailto:" + email).buildUpon()
                .appendQueryParameter("subject", subject)
                .build();

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, uri);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});

        startActivity(emailIntent);
    }

    /**
     * Creates a new adapter for each successful response, replacing any earlier list. The fragment
     * is passed twice, as the click listener and as the action-type listener.
     */
    private void showGrievances(List<Grievance_RedressalItems> grievanceList) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        GrievanceRedressalAdapter adapter = new GrievanceRedressalAdapter(grievanceList, this, getContext(), this);
        rvHealthCheckups.setLayoutManager(layoutManager);
        rvHealthCheckups.setAdapter(adapter);
    }

    private void showToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.grievance_redressal));
    }

    /**
     * SOFT_INPUT_ADJUST_NOTHING stops the keyboard from resizing or panning the host activity's
     * window, and it applies to the whole activity, not just this fragment.
     */
    private void initView() {
        trackScreen("Grievance Redressal Screen");
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        showToolbarTitle();
        loadGrievances();
    }
}
