/*
 * Shows a member's insurance claims in a list and opens a details screen for the one tapped. The
 * member travels as JSON in the fragment arguments from newInstance to onCreate. init defers
 * initView, which builds the RecyclerView over claimItems and sends the claims request with this
 * fragment as the response listener. onResponse refills that same shared list from the open,
 * closed and intimated groups and notifies the adapter. A no-connection error opens a dialog whose
 * retry repeats the request.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim;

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

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.claims.DetailsIntimated;
import com.valnodor.healthinsurance.model.helper.app_model.claims.DetailsOpenClosed;
import com.valnodor.healthinsurance.model.helper.app_model.claims.TrackClaimModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.TrackClaimAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.LinkedList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the listener for row taps, network responses and no-connection retries, so every
 * callback lands on this instance.
 */
public class TrackYourClaimFragment extends BaseFragment
                                    implements OnGenericRvItemClickListener, ResponseListener,
                                               NoInternetListener {

    @BindView(R.id.card_empty_data)
    protected MaterialCardView cardEmptyData;

    @BindView(R.id.dt_refresh)
    protected ImageButton ibRefresh;

    @BindView(R.id.ftyc_claims_rv)
    protected RecyclerView rvTrackClaims;

    @BindView(R.id.ftyc_no_claims_found)
    protected TextView tvNoClaimsFound;

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    /**
     * Created in setupRecyclerView over claimItems; onResponse mutates that list in place and
     * notifies this adapter, so the list instance must never be replaced.
     */
    private TrackClaimAdapter claimAdapter;
    private MemberDetail memberDetail;
    /**
     * Index i here is adapter position i: open claims first, then closed, then intimated, in
     * response order.
     */
    private LinkedList<ClaimItemModel> claimItems = new LinkedList<>();

    /**
     * The loader shown here is hidden in onResponse or onVolleyError.
     */
    private void loadClaims() {
        showLoader();
        try {
            NetworkUtils.getData(getActivity(),
                                 "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                                 buildClaimsRequest(), TrackClaimModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If a put throws, the exception is printed and the partly filled object is still returned and
     * sent. memberDetail must already be parsed in onCreate.
     */
    private JSONObject buildClaimsRequest() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, Constants.ACTION_POLICY_CLAIMS);

            JSONObject dataObject = new JSONObject();
            dataObject.put(Constants.POLICY_NUMBER2, LocalStorage.getInstance(getContext()).getPolicyNumber());
            dataObject.put(Constants.CUSTOMER_NUMBER, memberDetail.getCustomerID());

            jsonObject.put(Constants.INPUT, dataObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.track_your_claim));
    }

    /**
     * The adapter gets the live claimItems list, not a copy, which is what lets onResponse refresh
     * rows by clearing and refilling it.
     */
    private void setupRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        claimAdapter = new TrackClaimAdapter(claimItems, this);
        rvTrackClaims.setLayoutManager(llm);
        rvTrackClaims.setAdapter(claimAdapter);
    }

    /**
     * The RecyclerView and adapter are set up before loadClaims so claimAdapter exists when a
     * response arrives.
     */
    private void initView() {
        trackScreen("TYC Open/Close claims list Screen");
        ibRefresh.setVisibility(View.VISIBLE);
        setupRecyclerView();
        loadClaims();
    }

    public static TrackYourClaimFragment newInstance(MemberDetail memberDetail) {
        Bundle args = new Bundle();
        // Gson turns the member into a JSON string, since it is stored in the Bundle as a String.
        args.putString(Constants.MEMBER_DETAILS, new Gson().toJson(memberDetail));

        TrackYourClaimFragment fragment = new TrackYourClaimFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View parentView) {
        Map<String, String> contextData = getBaseStateContextData("rhi:profile:instaclaim:claim number","instaclaim","rhi:profile:instaclaim:claim number","rhi:profile:instaclaim:claim number","rhi:profile:support:track claim");
        MobileCore.trackState("rhi:profile:instaclaim:claim number", contextData);
        // Posting to a Handler created on this thread queues initView as a later message, so it
        // runs after init returns and after setToolbarTitle.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
        setToolbarTitle();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The member comes from the JSON that newInstance wrote; it stays in the arguments,
            // so a recreated screen parses it again.
            memberDetail = new Gson().fromJson(getArguments().getString(Constants.MEMBER_DETAILS),
                                            new TypeToken<MemberDetail>(){}.getType());
        }
    }

    @OnClick(R.id.dt_refresh)
    protected void onRefreshBtnClicked() {
        loadClaims();
    }

    @Override
    public void onResponse(Response response) {
        // A null response skips all list work but still reaches hideLoader below.
        if (response != null) {
            try {
                // A response of another type throws ClassCastException here, which the catch below
                // prints.
                TrackClaimModel model = (TrackClaimModel) response;

                // The server message is toasted whatever the status, including on failures.
                if (model.getMessage() != null)
                    customToast(model.getMessage(), false);

                /* If response status is success process response else its a failure response
                 */
                if (Constants.SUCCESS_CODE.equalsIgnoreCase(model.getStatus()) &&
                        model.getClaims() != null) {
                    // Cleared only on success with a claims block, so a failed refresh leaves the
                    // previous rows on screen.
                    claimItems.clear();

                    if (model.getClaims().getDetailsOpen() != null) {
                        for (DetailsOpenClosed model1 : model.getClaims().getDetailsOpen()) {
                            // The label is written onto the response object itself, which later
                            // travels to the details screen and to the analytics "status" key.
                            model1.setStatus("Open");
                            claimItems.add(new ClaimItemModel(model1));
                        }
                    }

                    if (model.getClaims().getDetailsClosed() != null) {
                        for (DetailsOpenClosed model1 : model.getClaims().getDetailsClosed()) {
                            model1.setStatus("Close");
                            claimItems.add(new ClaimItemModel(model1));
                        }
                    }

                    // Intimated claims wrap as view type 12, open and closed ones as 11.
                    if (model.getClaims().getDetailsIntimated() != null) {
                        for (DetailsIntimated model1 : model.getClaims().getDetailsIntimated())
                            claimItems.add(new ClaimItemModel(model1));
                    }

                    // If claim list is empty show claims not found message
                    if (claimItems.size() == 0) {
                        cardEmptyData.setVisibility(View.VISIBLE);
                        tvNoClaimsFound.setText(getString(R.string.no_claims_found));
                    } else {
                        cardEmptyData.setVisibility(View.GONE);
                    }
                    // Runs in both the empty and non-empty cases, so an empty result also clears
                    // old rows.
                    claimAdapter.notifyDataSetChanged();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached on every path out of the null check and the try, so the loader from loadClaims
        // is always hidden here.
        hideLoader();
    }

    @Override
    public void onRvItemClick(View view) {
        // The adapter position indexes claimItems directly because the adapter was built over that
        // same list.
        int pos = rvTrackClaims.getChildAdapterPosition(view);
        ClaimItemModel model = claimItems.get(pos);

        Map<String, String> contextData = getBaseActionContextData("claim number:More info", "rhi:profile:instaclaim:claim number");

        // 11: open/closed claim, 12: intimated claim
        if (model.getViewType() == 11) {
            // The status here is the "Open" or "Close" label that onResponse wrote onto this
            // object.
            contextData.put("claimno",model.getDetailsOpenClosed().getCLAMNUM());
            contextData.put("status",model.getDetailsOpenClosed().getStatus());
            addOrReplaceFragment(
                TrackYourClaimDetailsFragment.newInstance(model.getDetailsOpenClosed(),
                                                          memberDetail.getCustomerID(),
                                                          memberDetail.getName()),
                Constants.TRACK_YOUR_CLAIM_DETAILS_FRAGMENT);

        } else if (model.getViewType() == 12) {
            contextData.put("claimno",model.getDetailsIntimated().getClaimNumber());
            contextData.put("status",model.getDetailsIntimated().getCurrentStatus());
            contextData.put("claimtype",model.getDetailsIntimated().getClaimType());
            addOrReplaceFragment(
                    TrackYourClaimDetailsFragment.newInstance(model.getDetailsIntimated(),
                                                              memberDetail.getCustomerID(),
                                                              memberDetail.getName()),
                    Constants.TRACK_YOUR_CLAIM_DETAILS_FRAGMENT);
        }
        // Since ClaimItemModel only has the two constructors, every item is type 11 or 12, so this
        // action is sent after one of the two navigations.
        MobileCore.trackAction("rhi:profile:instaclaim:claim number", contextData);
    }

    @Override
    public void onVolleyError(VolleyError error) {
        // A reply arriving after the fragment is detached is ignored, including hiding the loader.
        if (isAdded() && getActivity() != null) {
            hideLoader();

            // Other error types only hide the loader, with no message shown.
            if (error instanceof NoConnectionError)
                openNoConnectionDialog(this);
        }
    }

    @Override
    public void retryConnection() {
        loadClaims();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_track_your_claim;
    }

    /**
     * Wraps one claim of either kind for the list. Each constructor sets exactly one details field
     * and fixes viewType to 11 (open/closed) or 12 (intimated); the other getter returns null.
     */
    public static class ClaimItemModel {
        private DetailsIntimated intimatedDetails;
        private DetailsOpenClosed openClosedDetails;

        private int viewType;

        public ClaimItemModel(DetailsOpenClosed openClosedDetails) {
            this.openClosedDetails = openClosedDetails;
            viewType = 11;
        }

        public ClaimItemModel(DetailsIntimated intimatedDetails) {
            this.intimatedDetails = intimatedDetails;
            viewType = 12;
        }

        @Nullable
        public DetailsIntimated getDetailsIntimated() {
            return intimatedDetails;
        }

        @Nullable
        public DetailsOpenClosed getDetailsOpenClosed() {
            return openClosedDetails;
        }

        public int getViewType() {
            return viewType;
        }

        /**
         * The setters change only the details field, never viewType, so the onRvItemClick branch
         * still follows the constructor's type.
         */
        public void setDetailsIntimated(DetailsIntimated intimatedDetails) {
            this.intimatedDetails = intimatedDetails;
        }

        public void setDetailsOpenClosed(DetailsOpenClosed openClosedDetails) {
            this.openClosedDetails = openClosedDetails;
        }
    }
}
