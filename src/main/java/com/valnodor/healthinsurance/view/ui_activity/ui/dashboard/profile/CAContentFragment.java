/*
 * Shows one of two lists in a single RecyclerView, chosen by the tag argument: a fixed claim-type
 * list built from string arrays, or a paged FAQ list fetched from the server. onCreate reads the
 * arguments written by newInstance, init posts initView, and initView picks the titles, screen
 * tracking and list for the tag. FAQ fetches go through loadFaqs, which picks a CMS or a module
 * request by category id. Replies arrive in onResponse or onVolleyError, which append items,
 * advance pageNumber and clear the loading flag that the scroll listener reads. Row clicks open
 * claim search, and landToViewTYPE routes link types to screens, calls, web views or email.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.profile;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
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
import com.valnodor.healthinsurance.controller.utils.interfaces.EnumViewType;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.ViewType;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.EmailIntentBuilder;
import com.valnodor.healthinsurance.controller.utils.util.PaginationScrollListener;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.customer_awareness.FAQItem;
import com.valnodor.healthinsurance.model.helper.app_model.customer_awareness.FetchFAQModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.CAContentAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.ClaimIntimationTypeAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.ClaimIntimationCategorySearchFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.buyhealthcheckup.BuyHealthCheckupFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.BranchLocatorFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class shows FAQ list inside the fragment. Hosts two list:- claim intimation category list and faq
 * list inside this fragment
 *
 */
public class CAContentFragment extends BaseFragment implements
        ViewType, OnGenericRvItemClickListener, ResponseListener, NoInternetListener {

    @BindView(R.id.fmd_title)
    protected TextView tvContentTitle;
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.fmd_downloads_rv)
    protected RecyclerView rvHealthCheckups;
    @BindView(R.id.empty_downloads)
    protected TextView emptyData;
    @BindView(R.id.card_empty_data)
    protected MaterialCardView cardEmptyData;
    @BindView(R.id.card)
    protected MaterialCardView card;
    @BindView(R.id.linearTitle)
    protected LinearLayout linearTitle;

    /**
     * These initial values stay in place only when no arguments were given, since onCreate
     * overwrites all three from the Bundle.
     */
    private String title = "", tag = "", categoryId = "";
    private List<FAQItem> faqItems;
    private CAContentAdapter faqAdapter;
    /**
     * True while a FAQ request is pending; the pagination listener reads it through isLoading so
     * it does not ask for a second page at the same time.
     */
    private boolean loading = false;
    /**
     * Set once a reply has no next-page URL or brings an empty page; after that the listener stops
     * asking for more items.
     */
    private boolean lastPageReached = false;
    /**
     * Next CMS page to request, starting at 1; buildCmsRequest sends it, and it advances only when
     * a reply carries a next-page URL.
     */
    int pageNumber = 1;
    /**
     * Rebuilt from JSON in onCreate and handed to the claim search screen when a claim-type row is
     * clicked.
     */
    private MemberDetail memberDetail;

    /**
     * Category "3" takes the module FAQ request, and every other category takes the CMS request,
     * including a null one; the "3".equals form avoids a crash when the argument is missing.
     */
    private void loadFaqs(){
        if ("3".equals(categoryId)) {
            loadModuleFaqs();
        } else {
            loadCmsFaqs();
        }
    }

    private void loadCmsFaqs(){
        // The flag is raised before the post, so a scroll during the wait cannot start a second
        // request.
        loading = true;
        showLoader();
        Handler handler = new Handler();
        // The request is queued on the current thread's message queue. When it is reached from
        // initView, it runs after setupFaqList has created faqItems and faqAdapter, which
        // onResponse appends to.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    NetworkUtils.getData(getActivity(),  "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildCmsRequest(), FetchFAQModel.class, CAContentFragment.this);
                } catch (Exception e) {
                    // If building or sending the request throws, the flag and loader are reset
                    // here so the listener can ask again.
                    loading = false;
                    hideLoader();
                    e.printStackTrace();
                }
            }
        });

    }

    private void loadModuleFaqs() {
        loading = true;
        showLoader();
        Handler handler = new Handler();
        // Same flow as loadCmsFaqs; here the JSONException that buildModuleRequest may throw also
        // lands in the catch below.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    NetworkUtils.getData(getActivity(),  "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildModuleRequest(), FetchFAQModel.class, CAContentFragment.this);
                } catch (Exception e) {
                    loading = false;
                    hideLoader();
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Puts the action fields at the top level and an input object with category, page and device
     * id; a JSONException is only printed, so a partly filled object can still be returned.
     */
    private JSONObject buildCmsRequest() {
        JSONObject req = new JSONObject();
        try {
            req.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE_CMS);
            req.put(Constants.ACTION, Constants.ACTION_CA_FAQ);

            JSONObject input = new JSONObject();
            input.put("categoryId", categoryId);
            // The page is sent as a string, for example "2" on the second fetch.
            input.put("page", pageNumber + "");
            input.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));

            req.put(Constants.INPUT, input);

        }catch (JSONException e) {
            e.printStackTrace();
        }

        return req;
    }

    /**
     * Carries no page number. The module is picked from tag without regard to case, so tag "ca"
     * with category "3" falls through to "NIR".
     */
    private JSONObject buildModuleRequest() throws JSONException {
        JSONObject requestData = new JSONObject();
        requestData.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        requestData.put(Constants.ACTION, "commanFAQ");

        JSONObject input = new JSONObject();
        if (tag.equalsIgnoreCase("econ")) {
            input.put(Constants.MODULE, "ECON");

        }else if (tag.equalsIgnoreCase("COV")) {
            input.put(Constants.MODULE, "COV");
        }else {
            input.put(Constants.MODULE, "NIR");
        }

        requestData.put(Constants.INPUT, input);

        return requestData;
    }

    /**
     * Opens an email composer with the given recipient and subject; requireContext throws if the
     * fragment is not attached.
     */
    private void sendEmail(String to, String subject) {
       EmailIntentBuilder.from(requireContext())
                .to(to)
                .subject(subject)
                .start();
    }


    private void setupClaimTypeList() {
        String[] title = getResources().getStringArray(R.array.claim_intimation_type);
        String[] content = getResources().getStringArray(R.array.claim_intimation_type_content);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // This fragment is passed as the click listener, so row taps reach onRvItemClick.
        ClaimIntimationTypeAdapter adapter = new ClaimIntimationTypeAdapter(title, content, this);
        rvHealthCheckups.setLayoutManager(manager);
        rvHealthCheckups.setAdapter(adapter);
    }

    /**
     * Creates a fresh list and adapter, then attaches a pagination listener that reads loading and
     * lastPageReached and fetches through loadFaqs when more items are wanted.
     */
    private void setupFaqList() {
        // The adapter gets this same list object, which onResponse later extends with addAll
        // before notifying the adapter.
        faqItems = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        faqAdapter = new CAContentAdapter(faqItems, this);
        rvHealthCheckups.setLayoutManager(manager);
        rvHealthCheckups.setAdapter(faqAdapter);

        rvHealthCheckups.addOnScrollListener(new PaginationScrollListener(manager) {
            @Override
            public boolean isLastPage() {
                return lastPageReached;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            protected void loadMoreItems() {
                loadFaqs();
            }
        });
    }

    /**
     * Tag matching here is case-sensitive except for "COV", and any other tag leaves the list
     * without an adapter.
     */
    private void initView() {
        if (tag.equals("ca")) {
            tvToolbarTitle.setText(getString(R.string.customer_awareness));
            linearTitle.setVisibility(View.VISIBLE);
            tvContentTitle.setText(title);
            // Calling loadFaqs before setupFaqList works because the fetch is only posted and runs
            // after this method returns.
            loadFaqs();
            setupFaqList();
            // Categories "2", "1" and "3" each log their own screen name; any other category logs
            // none.
            if (categoryId != null) {
                if (categoryId.equals("2")) {
                    trackScreen("OPD Cashless FAQ Screen");
                } else {
                    if("1".equals(categoryId))
                        trackScreen("HCK FAQ Screen");
                    else if ("3".equals(categoryId))
                        trackScreen("THYROCARE FAQ Screen");
                }
            }
        } else if (tag.equals("claim_intimation")) {
            trackScreen("CI Select Claim Type Screen");
            tvToolbarTitle.setText(title);
            linearTitle.setVisibility(View.VISIBLE);
            tvContentTitle.setText(getString(R.string.select_claim_type));
            setupClaimTypeList();
        } else if (tag.equals("econ")) {
            tvToolbarTitle.setText(getString(R.string.customer_awareness));
            linearTitle.setVisibility(View.VISIBLE);
            tvContentTitle.setText(title);
            loadFaqs();
            setupFaqList();
        } else if(tag.equalsIgnoreCase("COV")){
            tvToolbarTitle.setText(getString(R.string.frequently_asked_questions));
            linearTitle.setVisibility(View.VISIBLE);
            tvContentTitle.setText(title);
            // In the COV case the content title is set and then hidden, so only the toolbar title
            // shows.
            tvContentTitle.setVisibility(View.GONE);
            loadFaqs();
            setupFaqList();
        }
    }

    /**
     * Packs the arguments into a Bundle so they are kept when the fragment is re-created;
     * MemberDetail is stored as Gson JSON because it goes into the Bundle as a string.
     */
    public static CAContentFragment newInstance(String title, String tag, String categoryId, MemberDetail memberDetail) {
        Bundle args = new Bundle();
        args.putString(Constants.FRAGMENT_TITLE, title);
        args.putString("tag", tag);
        args.putString("CATEGORY_ID", categoryId);
        args.putString(Constants.MEMBER_DETAILS, new Gson().toJson(memberDetail));

        CAContentFragment fragment = new CAContentFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Bound to the toolbar back button by CAContentFragment_ViewBinding; hands the press to the
     * host activity's back handling.
     */
    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected int getContentResource() {
        return R.layout.layout_ca_content;
    }

    /**
     * Logs an analytics state only for the "ca" and "claim_intimation" tags, then posts initView
     * so it runs after init returns.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        HashMap<String, String> trackValue = new HashMap<>();
        if (tag.equalsIgnoreCase("ca")) {

            MobileCore.trackState("rhi:health checkup:customer  awareness",
                    getBaseStateContextData("rhi:health checkup:customer  awareness",
                            "health checkup", "rhi:health checkup:customer  awareness",
                            "rhi:health checkup:customer  awareness", "rhi:home"));

        }else if (tag.equals("claim_intimation")){

            MobileCore.trackState("rhi:instaclaim:claim type",
                    getBaseStateContextData("rhi:instaclaim:claim type",
                            "instaclaim", "rhi:instaclaim:claim type",
                            "rhi:instaclaim:claim type", "rhi:instaclaim:track claim"));

        }

        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    /**
     * AB opens the health checkup purchase screen, TEL starts a call, BL opens the branch locator,
     * WV opens a web view with redirectUrl, and MAILTO opens email; any other type does nothing.
     */
    @Override
    public void landToViewTYPE(EnumViewType viewType, String redirectUrl) {
        switch (viewType) {

            case AB:
                addOrReplaceFragment(BuyHealthCheckupFragment.newInstance("ba"),
                        Constants.BUY_HEALTH_CHECKUP_FRAGMENT);
                break;
            case TEL:
                onCall(redirectUrl);
                break;
            case BL:
                addOrReplaceFragment(BranchLocatorFragment.newInstance(), Constants.BRANCH_LOCATOR_FRAGMENT);
                break;
            case WV:
                openWebviewFragment("Valnodor",redirectUrl);
                break;
            case MAILTO:
                // For "X?subject=Hi", splitting on the escaped "?" gives "X" as the recipient, and
                // splitting "subject=Hi" on "=" gives ["subject", "Hi"], so the subject is "Hi";
                // with no "=" the array has one entry and the subject is blank.
                if (redirectUrl.contains("?")) {
                    String[] values = redirectUrl.split("\\?");
                    String to = values[0];
                    String[] subject = values[1].split("=", -1);
                    sendEmail(to, subject.length > 1 ? subject[1] : "");
                } else sendEmail(redirectUrl, "");
                break;
        }
    }

    /**
     * Reads the arguments written by newInstance before init runs and turns the member JSON back
     * into a MemberDetail.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(Constants.FRAGMENT_TITLE);
            tag = getArguments().getString("tag");
            categoryId = getArguments().getString("CATEGORY_ID");
            memberDetail = new Gson().fromJson(getArguments().getString(Constants.MEMBER_DETAILS), new TypeToken<MemberDetail>() {
            }.getType());
        }
    }

    /**
     * The loader is hidden on every path, including a null reply and a reply that throws inside
     * the try.
     */
    @Override
    public void onResponse(Response response) {
        if(response!=null) {
            try {
                // A reply of another type throws ClassCastException, which the catch below prints.
                FetchFAQModel responses = (FetchFAQModel) response;
                if (responses.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                    if (responses.getData() != null && responses.getData().size() > 0) {
                        // For example, page 1 with a next-page URL moves pageNumber to 2; a later
                        // page without one sets lastPageReached and leaves pageNumber unchanged.
                        if (responses.getNextPageURL() == null)
                            lastPageReached = true;
                        else pageNumber++;

                        faqItems.addAll(responses.getData());
                        faqAdapter.notify(faqItems);
                        // The flag is cleared when items or an empty page arrive; on a non-success
                        // reply it stays true, so the scroll listener requests no further pages.
                        loading = false;

                    } else {
                        // An empty page ends paging; the empty card is shown only when no earlier
                        // page filled the list.
                        lastPageReached = true;
                        loading = false;
                        if (faqItems.isEmpty()) {
                            cardEmptyData.setVisibility(View.VISIBLE);
                            emptyData.setText(getString(R.string.no_content));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        hideLoader();
    }

    /**
     * Position 0 opens the cashless search and any other position opens the reimbursement search,
     * each with memberDetail; the analytics action is sent after the screen change, with context
     * data for the chosen type.
     */
    @Override
    public void onRvItemClick(View view) {
        HashMap<String,String> trackValue;
        if (rvHealthCheckups.getChildAdapterPosition(view) == 0){
            trackValue = getBaseActionContextData("claim type:Cashless",
                    "rhi:instaclaim:claim type");
            trackScreen("CI Cashless Click");
            addOrReplaceFragment(ClaimIntimationCategorySearchFragment.newInstance(getString(R.string.cashless_letter), memberDetail),
                    Constants.CLAIM_INTIMATION_CATEGORY_SEARCH_FRAGMENT);
        }else {

            trackValue = getBaseActionContextData("claim type:Reimbursement",
                    "rhi:instaclaim:claim type");
            trackScreen("CI Reimbursement Click");

            addOrReplaceFragment(ClaimIntimationCategorySearchFragment.newInstance(getString(R.string.reimbursement_letter), memberDetail),
                    Constants.CLAIM_INTIMATION_CATEGORY_SEARCH_FRAGMENT);
        }

        MobileCore.trackAction("rhi:instaclaim:claim type",
                trackValue);

    }

    /**
     * Clears loading so paging can try again; only a NoConnectionError opens the no-connection
     * dialog, with this fragment as its retry listener.
     */
    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();
        loading = false;
        if (error instanceof NoConnectionError) {
            openNoConnectionDialog(this);
        }
    }

    /**
     * Re-sends the FAQ request for the current pageNumber, which a failed request leaves
     * unchanged.
     */
    @Override
    public void retryConnection() {

        loadFaqs();
    }
}
