/*
 * Shows the user's step count on a circular seek bar and in a text view, and fills a list with
 * leaderboard ranks fetched page by page. init sets up the list with an adapter and a scroll
 * listener, then sends the first request; every request goes through NetworkUtils with this
 * fragment as the callback. onResponse appends the returned ranks to the adapter, so the list
 * grows in the order responses arrive. A lost connection opens a dialog whose retry repeats the
 * request at the current offset, and that offset string is the only paging state the request
 * carries.
 */
package com.valnodor.healthinsurance.enb;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.enb.model.steps.Rank;
import com.valnodor.healthinsurance.enb.model.steps.RequestBuilder;
import com.valnodor.healthinsurance.enb.model.steps.leaderboard.LeaderBoardGson;
import com.valnodor.healthinsurance.enb.model.steps.leaderboard.PaginationListener;
import com.valnodor.healthinsurance.enb.view.swipingbutton.custompcircularprogress.HoloCircleSeekBar;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.LeaderBoardAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;

public class LeaderBoardFragment extends BaseFragment implements ResponseListener, NoInternetListener {
    @BindView(R.id.recycler_leader)
    RecyclerView recycler_leader;
    @BindView(R.id.picker)
    HoloCircleSeekBar picker;
    @BindView(R.id.txt_step_count)
    TextView txt_step_count;
    /**
     * Start index of the next page, held as a decimal string because that is the form
     * RequestBuilder takes. It runs 0, 30, 60 as pages are requested.
     */
    private String offset;
    private String stepsCount;
    private boolean loadingMore;
    private LeaderBoardAdapter adapter;
    private LeaderBoardGson leaderBoard;
    private static LeaderBoardFragment instance;
    private int page;

    /**
     * Sends a leaderboard request for the current offset and competition code. The competition
     * code comes from the first entry of Constants.getRank(), so that list must hold at least one
     * entry. Any exception while building or sending the request is caught and ends the call with
     * no request sent.
     */
    private void loadLeaderBoard() {
        showLoader();
        try {
            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    RequestBuilder.getLeaderBoardPayLoads(Utils.getDeviceId(getContext())
                            , offset, Constants.getRank().get(0).getCompetitionCode()),
                    LeaderBoardGson.class, this);
        } catch (Exception ignored) {
        }
    }

    /**
     * Makes a new fragment on every call and stores it in the static field, replacing any earlier
     * one.
     */
    public static LeaderBoardFragment getInstance() {

        instance = new LeaderBoardFragment();
        return instance;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_leaderbord;
    }

    {
        new Handler();
        // Every new instance starts at offset "0" and page 1, so paging restarts from the top each
        // time the fragment is created.
        offset = "0";
        page = 1;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View rootView) {
        ((ENBActivity) getActivity()).showBackButton(true);
        ((ENBActivity) getActivity()).showMenu(true);
        ((ENBActivity) getActivity()).showWalletAction(true);
        // stepsCount must be a numeric string, because Float.valueOf below parses it and throws on
        // null or on other text. The same string is shown unchanged in txt_step_count.
        stepsCount = Constants.getStepsCount();
        picker.setMax(10000);
        picker.setValue(Float.valueOf(stepsCount));
        txt_step_count.setText(stepsCount);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycler_leader.setLayoutManager(linearLayoutManager);
        adapter = new LeaderBoardAdapter(new ArrayList<>());
        recycler_leader.setAdapter(adapter);
        // PaginationListener decides when to call loadMoreItems as the list scrolls. This class
        // reports neither a last page nor a loading state to it.
        recycler_leader.addOnScrollListener(new PaginationListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                loadingMore = true;
                page++;
                // Advances the offset by one page of 30 before the request. From the start, the
                // first scroll-triggered load gives page 2 and offset "30", and the second gives
                // page 3 and offset "60".
                offset = String.valueOf(Integer.parseInt(offset) + 30);
                loadLeaderBoard();
            }

            @Override
            public boolean isLastPage() {
                return false;
            }

            @Override
            public boolean isLoading() {
                return false;
            }
        });
        loadLeaderBoard();
    }

    @Override
    public void onResponse(Response response) {
        hideLoader();
        // The response is cast to LeaderBoardGson, the class passed to NetworkUtils, and its rank
        // list is appended after the rows already shown.
        leaderBoard = (LeaderBoardGson) response;
        adapter.addItems(leaderBoard.getItems().getData().getRankList());
        leaderBoard.getItems().getData().getRankList().size();
    }

    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();
        // Only a NoConnectionError opens the retry dialog. Any other Volley error just hides the
        // loader.
        if (error instanceof NoConnectionError) {
            openNoConnectionDialog(this);
        }
    }

    @Override
    public void retryConnection() {
        // Retrying resends the request at the offset as it stands, so a failed page is asked for
        // again rather than skipped.
        loadLeaderBoard();
    }
}
