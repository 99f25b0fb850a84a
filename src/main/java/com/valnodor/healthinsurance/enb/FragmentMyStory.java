/*
 * Shows the user's private stories as a paged list, or an empty-state image and texts when there
 * are none. init(Bundle, View) reads the "points" argument and picks the view state from the story
 * list held in Constants. Only when that list has entries does init() build the adapter, seed a
 * LinkedHashSet from the list and attach a scroll listener. Reaching the bottom while scrolling
 * down calls apiCallforWellness with the current offSet, and onResponse merges the returned page
 * into the set, writes it back to Constants and refreshes the adapter. The isLoading and
 * needToStop flags decide whether another page may be requested.
 */
package com.valnodor.healthinsurance.enb;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.TextViewSpanClickableListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.enb.model.steps.RequestBuilder;
import com.valnodor.healthinsurance.enb.model.steps.wellnessbible.StoryGson;
import com.valnodor.healthinsurance.enb.model.steps.wellnessbible.StoryListPrivate;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.StoryPrivateListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class FragmentMyStory extends BaseFragment implements TextViewSpanClickableListener {

    /**
     * Single shared instance returned by getInstance; nothing in this class ever resets it to
     * null.
     */
    private static FragmentMyStory instance;

    @BindView(R.id.recycle_friends)
    RecyclerView recycle_friends;

    @BindView(R.id.txt_story_title)
    TextView txt_story_title;

    @BindView(R.id.txt_stroy_msg_subtitle)
    TextView txt_stroy_msg_subtitle;

    @BindView(R.id.img_empty_story)
    ImageView img_empty_story;

    private RecyclerView.LayoutManager layoutManager;
    private StoryPrivateListAdapter adapter;

    private StoryGson storyGson;
    private Set<StoryListPrivate> storySet;

    /**
     * Offset sent with the next page request; init() starts it at 10, and each scroll-triggered
     * request adds 10 after the request is sent.
     */
    public int offSet = 0;
    /**
     * Set once a page returns fewer than 10 stories, which ends paging; init() clears it again.
     */
    public boolean needToStop = false;
    /**
     * True from sending a request until its response or error arrives, so repeated scroll events
     * at the bottom send only one request.
     */
    private boolean isLoading = false;
    private String points;

    /**
     * Creates the shared instance on first use, then replaces its arguments with a bundle holding
     * pointsValue under "points", which init reads.
     */
    public static FragmentMyStory getInstance(String pointsValue) {
        if (instance == null) {
            instance = new FragmentMyStory();
        }

        Bundle bundle = new Bundle();
        bundle.putString("points", pointsValue);

        instance.setArguments(bundle);

        return instance;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Shows the loader and requests the "PRIVATE" story page that starts at offSet; the result
     * comes back to this fragment's onResponse or onVolleyError.
     */
    public void apiCallforWellness() {
        showLoader();
        NetworkUtils.getData(
                getActivity(),
                "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                RequestBuilder.getStoryListingPayload(
                        LocalStorage.getInstance(getContext()),
                        Utils.getDeviceId(getContext()),
                        String.valueOf(offSet),
                        "PRIVATE"),
                StoryGson.class,
                this);


    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_mystory;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        points = getArguments().getString("points");
        // A null list and an empty list both show the empty state, so the adapter, storySet and
        // scroll listener exist only when stories are already held.
        if (Constants.getStoryListPrivate() == null) {
            img_empty_story.setVisibility(View.VISIBLE);
            txt_story_title.setVisibility(View.VISIBLE);
            txt_stroy_msg_subtitle.setVisibility(View.VISIBLE);
            recycle_friends.setVisibility(View.GONE);
        } else if (Constants.getStoryListPrivate().size() == 0) {
            img_empty_story.setVisibility(View.VISIBLE);
            txt_story_title.setVisibility(View.VISIBLE);
            txt_stroy_msg_subtitle.setVisibility(View.VISIBLE);
            recycle_friends.setVisibility(View.GONE);
        } else {
            img_empty_story.setVisibility(View.GONE);
            txt_story_title.setVisibility(View.GONE);
            txt_stroy_msg_subtitle.setVisibility(View.GONE);
            recycle_friends.setVisibility(View.VISIBLE);
            init();
        }
    }

    @Override
    public void onResponse(Response response) {
        hideLoader();
        isLoading = false;
        // The cast matches the StoryGson.class type passed with the request.
        storyGson = (StoryGson) response;

        // The empty-state texts are refreshed from every response, even while they stay hidden
        // behind a non-empty list.
        txt_story_title.setText(storyGson.getItems().getNo_contents_title());
        txt_stroy_msg_subtitle.setText(storyGson.getItems().getNo_contents_subtitle1() + "\n" + storyGson.getItems().getNo_contents_subtitle2());


        // A short page, e.g. 4 stories, means the server has nothing after it, so later scrolls
        // stop requesting.
        if (storyGson.getItems().getData().getStoryListPrivate().size() < 10) {
            needToStop = true;
        }

        // The LinkedHashSet keeps first-seen order and drops stories equal to ones it already
        // holds, so a page that overlaps earlier data adds no duplicate rows.
        storySet.addAll(storyGson.getItems().getData().getStoryListPrivate());
        // onTextViewSpanClick looks stories up by position in this Constants list, so it is
        // replaced by the merged list before the adapter gets the same list.
        Constants.setStoryListPrivate(new ArrayList<>(storySet));

        if (Constants.getStoryListPrivate() == null) {
            img_empty_story.setVisibility(View.VISIBLE);
            txt_story_title.setVisibility(View.VISIBLE);
            txt_stroy_msg_subtitle.setVisibility(View.VISIBLE);
            recycle_friends.setVisibility(View.GONE);
        } else if (Constants.getStoryListPrivate().size() == 0) {
            img_empty_story.setVisibility(View.VISIBLE);
            txt_story_title.setVisibility(View.VISIBLE);
            txt_stroy_msg_subtitle.setVisibility(View.VISIBLE);
            recycle_friends.setVisibility(View.GONE);
        } else {
            img_empty_story.setVisibility(View.GONE);
            txt_story_title.setVisibility(View.GONE);
            txt_stroy_msg_subtitle.setVisibility(View.GONE);
            recycle_friends.setVisibility(View.VISIBLE);
            adapter.updateStoryListPrivate(Constants.getStoryListPrivate());

        }

    }

    /**
     * Opens the see-more screen for the tapped story, taking its type and id from the Constants
     * list at the same position the adapter shows it, labelled "My Story".
     */
    @Override
    public void onTextViewSpanClick(int position) {
        FragmentWellnessBible.getInstance().addOrReplaceFragmentWithContainer(
                FragmentSeeMore.newInstance(
                        position,
                        Constants.getStoryListPrivate().get(position).getStoryType(),
                        Constants.getStoryListPrivate().get(position).getId(),
                        "My Story"
                ),
                Constants.ENB_SEEMORE_FRAGMENT
        );
    }

    @Override
    public void onVolleyError(VolleyError error) {
        // Clears isLoading along with the loader, then leaves the screen if the fragment is still
        // attached to an activity.
        hideLoader();
        isLoading = false;
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Resets paging and binds the list; reached only through init(Bundle, View) when stories are
     * already held.
     */
    protected void init() {

        needToStop = false;
        isLoading = false;
        // The stories already in Constants count as the first page, so the first scroll-triggered
        // request asks from offset 10.
        offSet = 10;
        layoutManager = new LinearLayoutManager(getContext());
        recycle_friends.setLayoutManager(layoutManager);

        adapter = new StoryPrivateListAdapter(Constants.getStoryListPrivate(), this, points);
        storySet = new LinkedHashSet<>(Constants.getStoryListPrivate());
        recycle_friends.setAdapter(adapter);
        // Loads the next page when the list is scrolled down to its end
        recycle_friends.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) being false means the list is at its bottom; requiring dy
                // > 0 limits loading to downward scrolls.
                if (!recyclerView.canScrollVertically(1)) {
                    if (dy > 0) {
                        if (!needToStop && !isLoading) {
                            isLoading = true;
                            apiCallforWellness();
                            // The request above reads offSet before this increment, e.g. it is
                            // sent with 10 and offSet then becomes 20 for the next page.
                            offSet += 10;

                        }
                    }
                }


            }
        });
    }
}
