/*
 * Shows a screen of plan details split into tabs, each tab holding categories that can be expanded
 * or collapsed. On init it reads the plan choice from the activity-scoped AmexViewModel, sets up a
 * horizontal tab list and a category list, and sends a request whose reply comes back through
 * onResponse with service id 12. The reply picks the first tab whose plans contain the chosen plan
 * name, or tab 0 if none does. It opens one category of that tab, matching by gender or falling
 * back to the first, and copies that tab's categories into the shared categories list used by both
 * the list adapter and the container of item views. Tab taps and header taps then change
 * selectedTabIndex and the visible flags in place and refresh the views.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex.plandetails;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.amex.plan_details.AmexPlanDetailsResponse;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.amexplandetails.AmexPlanDetailsChildAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.amexplandetails.AmexPlanDetailsListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.amexplandetails.AmexPlanDetailsTabAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.AmexPlanItemView;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex.AmexViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AmexPlanDetailsFragment extends BaseFragment implements ResponseListenerWithDiff, AmexPlanDetailsTabAdapter.OnTabSelectionListener, AmexPlanDetailsListAdapter.OnHeaderClickListener, AmexPlanDetailsChildAdapter.OnBindCompleteListener {

    public static final String TAG = "AmexPlanDetailsFragment";

    @BindView(R.id.rv_plan_details)
    RecyclerView rvPlanDetails;
    @BindView(R.id.rv_amex_plan_details_tab)
    RecyclerView rvTab;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.list_container)
    LinearLayout listOfContainer;

    /**
     * The list adapter holds this same list object, so it is refilled with clear and addAll rather
     * than replaced.
     */
    private List<AmexPlanDetailsResponse.Category> categories = new ArrayList<>();
    /**
     * Shared with the tab adapter in the same way as categories, so it is only ever refilled in
     * place.
     */
    private List<AmexPlanDetailsResponse.Tab> tabs = new ArrayList<>();
    private AmexPlanDetailsListAdapter listAdapter;
    private AmexPlanDetailsTabAdapter tabAdapter;
    private AmexViewModel.PlanDetailsDTO planDetailsDTO;
    /**
     * Index into tabs of the highlighted tab; it stays -1 until a reply with at least one tab
     * arrives.
     */
    private int selectedTabIndex = -1;


    public static AmexPlanDetailsFragment newInstance() {
        return new AmexPlanDetailsFragment();
    }


    @Override
    protected int getContentResource() {
        return R.layout.fragment_amex_plan_details;
    }

    @Override
    protected void init(@Nullable Bundle savedInstance, View view) {
        tvToolbarTitle.setText(getString(R.string.book_appointments));
        // The ViewModel is scoped to the activity, so the plan name and gender chosen on an
        // earlier screen can be read here.
        planDetailsDTO = ViewModelProviders.of(requireActivity()).get(AmexViewModel.class).getPlanDetailsDTO();

        // Without the plan choice the reply could not be matched to a tab or gender, so the screen
        // stops after a toast, with no adapters set and no request sent.
        if (planDetailsDTO == null) {
            customToast(getString(R.string.something_went_wrong), false);
            return;
        }

        tabAdapter = new AmexPlanDetailsTabAdapter(tabs, this);
        rvTab.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        rvTab.setAdapter(tabAdapter);

        // Turning off change animations keeps notifyItemChanged from cross-fading a row when its
        // header toggles; if no animator is set, requireNonNull throws and the exception is only
        // printed.
        try {
            ((SimpleItemAnimator) Objects.requireNonNull(rvPlanDetails.getItemAnimator())).setSupportsChangeAnimations(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // The animator is then removed entirely, so no item animation runs at all.
        rvPlanDetails.setItemAnimator(null);

        // The fragment serves as both the header click listener and the bind-complete listener it
        // implements.
        listAdapter = new AmexPlanDetailsListAdapter(categories, this, this);
        rvPlanDetails.setAdapter(listAdapter);

        fetchPlanDetails();
    }


    @SuppressWarnings("ConstantConditions")
    @OnClick(R.id.navBackBtn)
    void onViewClick(View view) {
        // Navigate back to the previous screen
        if (view.getId() == R.id.navBackBtn) {
            requireActivity().onBackPressed();
        }
    }


    /**
     * The loader shown here is hidden by onResponse or onVolleyError; if building the JSON throws,
     * the exception is only printed and the loader stays on screen.
     */
    void fetchPlanDetails() {
        showLoader();
        try {
            // The final argument 12 is the service id that onResponse checks to recognise this
            // reply.
            NetworkUtils.getData(requireActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildPlanNamesRequest(), AmexPlanDetailsResponse.class, this, 12);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a body of the form {ACTION_NAME: ACTION_NAME_VALUE, ACTION: "get_pphc_plan_names",
     * INPUT: {name: "AMEX", device_id: this device's id}}.
     */
    private JSONObject buildPlanNamesRequest() throws JSONException {
        JSONObject object = new JSONObject();
        object.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        object.put(Constants.ACTION, "get_pphc_plan_names");
        JSONObject inputObject = new JSONObject();
        inputObject.put("name", "AMEX");
        inputObject.put("device_id", Utils.getDeviceId(requireContext()));
        object.put(Constants.INPUT, inputObject);
        return object;
    }

    /**
     * A network failure only hides the loader; no message is shown.
     */
    @Override
    public void onVolleyError(VolleyError error, int serviceId) {
        hideLoader();
    }

    @Override
    public void onResponse(Response mResponse, int serviceId) {
        if (serviceId == 12) {
            try {
                AmexPlanDetailsResponse response = (AmexPlanDetailsResponse) mResponse;
                // Only a status equal to SUCCESS_CODE fills the screen; any other status shows a
                // toast.
                if (response.getStatus().equals(Constants.SUCCESS_CODE)) {
                    if (!response.getTabs().isEmpty()) {
                        // Defaults to the first tab, then searches for a tab whose plans contain
                        // the chosen plan name; for example, with three tabs where only the second
                        // lists the plan, selectedTabIndex ends at 1.
                        selectedTabIndex = 0;

                        int index = 0;
                        for (AmexPlanDetailsResponse.Tab tab : response.getTabs()) {
                            if (tab.getPlans().contains(planDetailsDTO.getPlanName())) {
                                selectedTabIndex = index;
                                break;
                            }
                            index++;
                        }

                        // The selected flag is set on the reply's tab before the tabs are copied,
                        // so the tab adapter draws that tab highlighted.
                        response.getTabs().get(selectedTabIndex).setSelected(true);
                        tabs.clear();
                        tabs.addAll(response.getTabs());
                        tabAdapter.notifyDataSetChanged();
                        rvTab.scrollToPosition(selectedTabIndex);


                        // Opens the first category whose gender equals the chosen gender; if none
                        // matches, the tab's first category is opened instead, so one starts open
                        // whenever the tab has any.
                        boolean visible = false;

                        for (AmexPlanDetailsResponse.Category category : response.getTabs().get(selectedTabIndex).getCategories()) {
                            if (category.getGender().equals(planDetailsDTO.getGender())) {
                                category.setVisible(true);
                                visible = true;
                                break;
                            }
                        }
                        if (!visible && !response.getTabs().get(selectedTabIndex).getCategories().isEmpty()) {
                            response.getTabs().get(selectedTabIndex).getCategories().get(0).setVisible(true);
                        }

                        // The list and the container are filled from the same tab list, so header
                        // clicks, which index by position, line up with what is drawn.
                        categories.clear();
                        categories.addAll(response.getTabs().get(selectedTabIndex).getCategories());
                        showCategories(response.getTabs().get(selectedTabIndex).getCategories());
                    } else {
                        customToast("No data available!", false);
                    }

                } else {
                    Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Any failure while reading the reply, such as a null status or null tabs, is only
                // printed; the finally block still hides the loader.
                e.printStackTrace();
            } finally {
                hideLoader();
            }
        } else {
            // Replies for other service ids only hide the loader.
            hideLoader();
        }
    }

    /**
     * Flips the visible flag of the category at the clicked position in the shared list and
     * redraws only that row.
     */
    @Override
    public void onHeadingItemClick(int position) {
        if (categories.get(position).isVisible()) {
            categories.get(position).setVisible(false);
        } else {
            categories.get(position).setVisible(true);
        }
        listAdapter.notifyItemChanged(position);
    }

    @Override
    public void onBindComplete() {
    }


    @Override
    public void onTabSelected(AmexPlanDetailsResponse.Tab tab) {
        selectTab(tab);
    }

    /**
     * indexOf relies on Tab equality, and tapping the already selected tab does nothing. The new
     * tab is highlighted before the old one is cleared, each with its own row refresh. If the tab
     * is not found, the highlight is left as it was, but its categories are still shown.
     */
    private void selectTab(AmexPlanDetailsResponse.Tab tab) {
        int position = tabs.indexOf(tab);
        if (position != selectedTabIndex) {
            if (position != -1) {
                tabs.get(position).setSelected(true);
                tabAdapter.notifyItemChanged(position);
                if (selectedTabIndex != -1) {
                    tabs.get(selectedTabIndex).setSelected(false);
                    tabAdapter.notifyItemChanged(selectedTabIndex);
                }
                selectedTabIndex = position;
            }

            // Category objects keep their visible flags, so returning to a tab shows the same open
            // sections as before.
            categories.clear();
            categories.addAll(tab.getCategories());
            listAdapter.notifyDataSetChanged();

            showCategories(tab.getCategories());
        }
    }


    /**
     * Rebuilds the container from scratch with one AmexPlanItemView per category, carrying its
     * name, subcategories and open state; the parameter shadows the field of the same name.
     */
    private void showCategories(List<AmexPlanDetailsResponse.Category> categories) {
        listOfContainer.removeAllViews();
        for (AmexPlanDetailsResponse.Category category : categories) {
            listOfContainer.addView(new AmexPlanItemView(requireContext(), category.getName(), category.getSubCategories(), category.isVisible()));
        }
    }
}
