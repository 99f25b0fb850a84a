/*
 * Shows the user's reward coin transactions with earning and redemption totals, a filter menu and
 * a swipe control that opens the health coin screen. init sets the activity's toolbar, the list
 * and the swipe card from landing data held in Constants, then loadRewards requests the rewards.
 * onResponse fills the totals and list and keeps the response in rewardsGson, which the filter
 * menu later re-filters through the adapter. retryConnection repeats the same request.
 */
package com.valnodor.healthinsurance.enb;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.enb.model.steps.RequestBuilder;
import com.valnodor.healthinsurance.enb.myrewards.RewardsGson;
import com.valnodor.healthinsurance.enb.view.swipingbutton.OnActiveListener;
import com.valnodor.healthinsurance.enb.view.swipingbutton.SwipeButton;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.EnbRewardAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class FragmentRewards extends BaseFragment implements ResponseListener, NoInternetListener, View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    /**
     * Shared instance; onDestroy clears it so the next getInstance call creates a fresh fragment.
     */
    private static FragmentRewards instance;
    @BindView(R.id.recycle_rewards)
    RecyclerView recycle_rewards;

    @BindView(R.id.txt_filter)
    TextView txt_filter;

    @BindView(R.id.txt_earning_value)
    TextView txt_earning_value;

    @BindView(R.id.txt_redemption_value)
    TextView txt_redemption_value;

    @BindView(R.id.txt_txn)
    TextView txt_txn;

    @BindView(R.id.swipeNoState)
    SwipeButton swipeNoState;

    @BindView(R.id.card_swipe)
    CardView card_swipe;

    private RecyclerView.LayoutManager layoutManager;
    private EnbRewardAdapter adapter;

    /**
     * Last rewards response; stays null until the first response arrives, which onMenuItemClick
     * checks before filtering.
     */
    private RewardsGson rewardsGson;

    /**
     * Shows the loader and requests the rewards; the result comes back to onResponse or
     * onVolleyError on this fragment.
     */
    private void loadRewards() {
        showLoader();
        NetworkUtils.getData(
                getActivity(),
                "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                RequestBuilder.getRewardsPayLoads(
                        LocalStorage.getInstance(getContext()),
                        Utils.getDeviceId(getContext())),
                RewardsGson.class,
                this);
    }

    public static FragmentRewards getInstance() {
        if (instance == null) {
            instance = new FragmentRewards();
        }

        return instance;
    }

    @Override
    public void onDestroy() {
        // The reference is cleared only if it still points at this fragment, so destroying a
        // different copy keeps the current shared instance.
        if (instance == this)
            instance = null;
        super.onDestroy();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_myrewards;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {

        ((ENBActivity) getActivity()).showBackButton(true);
        ((ENBActivity) getActivity()).showMenu(true);
        ((ENBActivity) getActivity()).showWalletAction(true);
        layoutManager = new LinearLayoutManager(getContext());
        recycle_rewards.setLayoutManager(layoutManager);

        // The swipe card is hidden when the landing items are missing or the swipe's isShow flag
        // is 0; the null check comes first so the nested lookup never runs on null items.
        if (Constants.getEnbLandingGSON().getItems() == null || Constants.getEnbLandingGSON().getItems().getData().getSwipe().getIsShow() == 0) {
            card_swipe.setVisibility(View.GONE);
        } else {
            card_swipe.setVisibility(View.VISIBLE);
        }

        // Uses the same null-items guard before reading the swipe button text from the landing
        // data.
        if (Constants.getEnbLandingGSON().getItems() != null)
            swipeNoState.setEnabledText(Constants.getEnbLandingGSON().getItems().getData().getSwipe().getSwipedetails().getButtonText());
        // The adapter starts empty and receives transactions only in onResponse.
        adapter = new EnbRewardAdapter(new ArrayList<>());
        recycle_rewards.addItemDecoration(new DividerItemDecoration(recycle_rewards.getContext(),
                DividerItemDecoration.VERTICAL));
        recycle_rewards.setAdapter(adapter);
        // Completing the swipe opens the health coin fragment in this fragment's container.
        swipeNoState.setOnActiveListener(new OnActiveListener() {
            @Override
            public void onActive() {
                FragmentRewards.this.addOrReplaceFragmentWithContainer(FragmentHealthCoin.getInstance(),
                        Constants.ENB_HEALTH_COIN_FRAGMENT);
            }

        });
        // Requested last, so the adapter and views are ready when the response arrives.
        loadRewards();
    }

    @Override
    @OnClick(R.id.txt_filter)
    public void onClick(View view) {
        // The id check is needed because this method also serves as the fragment's
        // View.OnClickListener.
        if (view.getId() == R.id.txt_filter) {
            PopupMenu popup = new PopupMenu(getActivity(), view);
            // Forces the popup menu to show item icons
            try {
                // Looks up PopupMenu's private "mPopup" field by reflection and calls
                // setForceShowIcon(true) on its helper; any failure is only printed, and the menu
                // then shows without forced icons.
                Field[] fields = popup.getClass().getDeclaredFields();
                for (Field field : fields) {
                    if ("mPopup".equals(field.getName())) {
                        field.setAccessible(true);
                        Object menuPopupHelper = field.get(popup);
                        Class<?> classPopupHelper = Class.forName(menuPopupHelper
                                .getClass().getName());
                        Method setForceIcons = classPopupHelper.getMethod(
                                "setForceShowIcon", boolean.class);
                        setForceIcons.invoke(menuPopupHelper, true);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            popup.getMenuInflater().inflate(R.menu.reward_menu, popup.getMenu());
            popup.setOnMenuItemClickListener(this);
            popup.show();
        }

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Menu choices made before the first response are ignored and reported as not handled.
        if (rewardsGson == null) {
            return false;
        }
        // Each choice shows the item's title, clears the laid-out rows and hands the full
        // transaction list to the adapter with a code: 0 for action_all_txn, 1 for action_red_txn,
        // 2 for action_add_txn.
        switch (item.getItemId()) {
            case R.id.action_all_txn: {
                txt_txn.setText(item.getTitle());
                recycle_rewards.removeAllViewsInLayout();
                adapter.updateAll(rewardsGson.getItems().getData().getData(), 0);
                return true;
            }
            case R.id.action_red_txn: {
                txt_txn.setText(item.getTitle());
                recycle_rewards.removeAllViewsInLayout();
                adapter.updateAll(rewardsGson.getItems().getData().getData(), 1);
                return true;
            }
            case R.id.action_add_txn: {
                txt_txn.setText(item.getTitle());
                recycle_rewards.removeAllViewsInLayout();
                adapter.updateAll(rewardsGson.getItems().getData().getData(), 2);
                return true;
            }
            default:
                return false;

        }
    }

    @Override
    public void onResponse(Response response) {
        hideLoader();
        rewardsGson = (RewardsGson) response;

        // The totals arrive as strings and are parsed to float and printed back, so "25" shows as
        // "25.0"; a non-numeric value throws NumberFormatException.
        txt_earning_value.setText(String.valueOf(Float.parseFloat(rewardsGson.getItems().getData().getTotalCoins())));
        txt_redemption_value.setText(String.valueOf(Float.parseFloat(rewardsGson.getItems().getData().getTotalRedemption())));

        adapter.addItems(rewardsGson.getItems().getData().getData());

    }

    @Override
    public void onVolleyError(VolleyError error) {
        // On failure only the loader is hidden; totals and list keep whatever they already showed.
        hideLoader();
    }

    @Override
    public void retryConnection() {
        loadRewards();
    }
}
