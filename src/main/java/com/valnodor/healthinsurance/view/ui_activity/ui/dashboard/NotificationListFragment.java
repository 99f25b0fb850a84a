/*
 * Shows the notifications for the stored policy and lets the user clear all notifications for the
 * date of a chosen item. Both actions go through fetchNotifications, which builds a JSON body with
 * buildRequestBody and sends it through NetworkUtils.getData with this fragment as the listener.
 * The requestType field is set before each request and read in onResponse to decide how to handle
 * the reply, so it must name the request in flight. A successful clear starts a fresh list fetch
 * and sets notificationChange, which callers read through getNotificationChange.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.android.material.card.MaterialCardView;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.notification.NotificationData;
import com.valnodor.healthinsurance.model.helper.app_model.notification.NotificationItem;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.NotificationListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class NotificationListFragment extends BaseFragment implements NotificationListAdapter.NotificationInterface,
        ResponseListener, NoInternetListener {

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    @BindView(R.id.rv_notifications)
    protected RecyclerView rvNotifications;

    @BindView(R.id.dt_refresh)
    protected ImageButton ibRefresh;

    @BindView(R.id.empty_notifications)
    protected TextView tvEmptyNotifications;

    @BindView(R.id.card_empty_data)
    protected MaterialCardView cardEmptyData;

    /**
     * Date of the last clear request in slash format; "" until the first clear. retryConnection
     * resends it.
     */
    private String selectedDate = "";

    // set once notifications were cleared successfully
    private boolean notificationChange = false;

    /**
     * Must be assigned before each request; onResponse casts and handles the reply according to
     * this value.
     */
    private RequestType requestType = RequestType.GET_NOTIFICATION_LIST;

    enum RequestType {
        GET_NOTIFICATION_LIST,
        CLEAR_ALL_NOTIFICATIONS_BY_DATE
    }

    /**
     * Shows the loader first; it is hidden in onResponse or onVolleyError. The reply is parsed as
     * NotificationData for both request types.
     */
    private void fetchNotifications(RequestType requestType, String date) {
        try {
            showLoader();
            JSONObject jsonObject = buildRequestBody(requestType, date);
            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    jsonObject, NotificationData.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Produces an object with ACTION_NAME, ACTION ("fetchNotifications" or "clearNotifications")
     * and INPUT keys. Only the clear request puts the date into INPUT. A JSON error is caught, so
     * the object built so far is still returned.
     */
    private JSONObject buildRequestBody(RequestType requestType, String date) {
        JSONObject parentRequest = new JSONObject();

        try {
            parentRequest.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);

            JSONObject inputObject = new JSONObject();

            switch (requestType) {
                case GET_NOTIFICATION_LIST:
                    parentRequest.put(Constants.ACTION, "fetchNotifications");
                    break;

                case CLEAR_ALL_NOTIFICATIONS_BY_DATE:
                    parentRequest.put(Constants.ACTION, "clearNotifications");
                    inputObject.put(Constants.DATE, date);
                    break;
            }

            // Without stored policy data, INPUT carries only the date, if any.
            PolicyNumber policyNumberData = LocalStorage.getInstance(getContext()).getPolicyNumberData();

            if (policyNumberData != null) {

                inputObject.put(Constants.POLICY_NUMBER2, policyNumberData.getPolicyNum());
                inputObject.put("policyType", policyNumberData.getPolicyType());

                // The first member whose relationship is SELF or MMBR supplies the client ID, and
                // the break stops at that member. employeeID is added except for policy types RP
                // and MP, matched ignoring case, so "rp" also skips it.
                for (MemberDetail memberDetail : policyNumberData.getMemberDetails()) {
                    if (memberDetail.getRelationship().equals("SELF")
                            || memberDetail.getRelationship().equals("MMBR")) {

                        inputObject.put(Constants.CLIENT_ID2, memberDetail.getCustomerID());

                        if (!policyNumberData.getPolicyType().equalsIgnoreCase("RP")
                                && !policyNumberData.getPolicyType().equalsIgnoreCase("MP")) {
                            inputObject.put("employeeID", memberDetail.getEmployeeID());
                        }

                        break;
                    }
                }
            }

            parentRequest.put(Constants.INPUT, inputObject);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return parentRequest;
    }

    /**
     * A new adapter is built on every call, replacing whatever list was shown before.
     */
    private void showNotifications(List<NotificationItem> notificationsList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        NotificationListAdapter adapter = new NotificationListAdapter(notificationsList, this);

        rvNotifications.setHasFixedSize(true);
        rvNotifications.setLayoutManager(linearLayoutManager);
        rvNotifications.setAdapter(adapter);
    }

    private void setupToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.notification_title));
    }

    /**
     * The first fetch uses the default list request with an empty date.
     */
    private void initView() {
        trackScreen("Notifications List Screen");

        ibRefresh.setVisibility(View.VISIBLE);

        setupToolbarTitle();

        fetchNotifications(requestType, selectedDate);
    }

    public static NotificationListFragment newInstance() {
        return new NotificationListFragment();
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    /**
     * Becomes true after the first successful clear and is never reset in this class.
     */
    public boolean getNotificationChange() {
        return notificationChange;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_notification_list;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View rootView) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                (NotificationListFragment.this).initView();
            }
        });
    }

    /**
     * Parses the item's createdAt with one date format and re-formats it with the slash format for
     * the request. A parse failure is caught, and in that case no request is sent and requestType
     * is left unchanged.
     */
    @Override
    public void onClearAll(NotificationItem notificationItem) {
        try {
            Date date = Utils.dateFormatWithTimeWithSeconds.parse(notificationItem.getCreatedAt());

            selectedDate = Utils.dateFormatWithTimeWithSecondsSlash.format(date);

            fetchNotifications(requestType = RequestType.CLEAR_ALL_NOTIFICATIONS_BY_DATE, selectedDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationClick(NotificationItem notificationItem) {
        notificationRedirection(notificationItem);
    }

    @OnClick(R.id.dt_refresh)
    protected void onRefreshBtnClicked() {
        // Updates the requestType field as it passes the type in, so the reply is read as a list.
        fetchNotifications(requestType = RequestType.GET_NOTIFICATION_LIST, "");
    }

    @Override
    public void onResponse(Response response) {

        if (response != null) {
            try {
                NotificationData notificationData;

                switch (requestType) {
                    case GET_NOTIFICATION_LIST:
                        notificationData = (NotificationData) response;

                        // Requires a success status and non-null data; otherwise the current list
                        // is left as it is.
                        if (Constants.SUCCESS_CODE.equalsIgnoreCase(notificationData.getStatus())
                                && notificationData.getNotifications().getData() != null) {

                            List<NotificationItem> notificationsList = notificationData.getNotifications().getData();

                            if (notificationsList.size() == 0) {
                                cardEmptyData.setVisibility(View.VISIBLE);
                            } else {
                                cardEmptyData.setVisibility(View.GONE);
                            }

                            // createdAt values are compared as strings, ascending; the reverse
                            // that follows puts the largest string first.
                            Collections.sort(notificationsList, new Comparator<NotificationItem>() {
                                @Override
                                public int compare(NotificationItem o1, NotificationItem o2) {
                                    return o1.getCreatedAt().compareTo(o2.getCreatedAt());
                                }
                            });

                            Collections.reverse(notificationsList);

                            showNotifications(notificationsList);
                        }

                        break;

                    case CLEAR_ALL_NOTIFICATIONS_BY_DATE:
                        notificationData = (NotificationData) response;

                        if (Constants.SUCCESS_CODE.equalsIgnoreCase(notificationData.getStatus())) {
                            // selectedDate is passed along, but buildRequestBody adds the date
                            // only for clear requests, so the list request ignores it.
                            fetchNotifications(requestType = RequestType.GET_NOTIFICATION_LIST, selectedDate);
                            customToast(notificationData.getMessage(), false);
                            notificationChange = true;
                            // Returns before hideLoader so the loader stays up for the follow-up
                            // list fetch, whose response hides it.
                            return;
                        }

                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        hideLoader();
    }

    /**
     * Hides the loader for every error. Only a NoConnectionError opens the retry dialog, with this
     * fragment as its listener.
     */
    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();
        if (error instanceof NoConnectionError) {
            openNoConnectionDialog(this);
        }
    }

    /**
     * Repeats whichever request type was last set, with the last selectedDate.
     */
    @Override
    public void retryConnection() {
        fetchNotifications(requestType, selectedDate);
    }
}
