/*
 * Shows public stories in a paged RecyclerView, or an empty-state image and texts when the shared
 * story list held by Constants is null or empty. init(Bundle, View) checks that shared list, and
 * only when it has entries does init() build the adapter, a LinkedHashSet copy and a scroll
 * listener that asks for the next page at the bottom of the list. Each reply in onResponse is
 * merged into the set, stored back in Constants and handed to the adapter. The offSet, needToStop
 * and isLoading fields decide when another request may go out. Tapping a story span opens its
 * detail fragment inside FragmentWellnessBible.
 */
package com.valnodor.healthinsurance.enb;

import android.content.Context;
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
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.enb.model.steps.RequestBuilder;
import com.valnodor.healthinsurance.enb.model.steps.wellnessbible.StoryGson;
import com.valnodor.healthinsurance.enb.model.steps.wellnessbible.StoryListPublic;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.StoryPublicListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class FragmentFriendStory extends BaseFragment implements TextViewSpanClickableListener, ResponseListener{


    /**
     * Filled in by FragmentFriendStory_ViewBinding; these four views switch between the list and
     * the empty state.
     */
    @BindView(R.id.recycle_friends) RecyclerView recycle_friends;
    @BindView(R.id.txt_story_title) TextView txt_story_title;
    @BindView(R.id.txt_stroy_msg_subtitle)
    TextView txt_stroy_msg_subtitle;
    @BindView(R.id.img_empty_story)
    ImageView img_empty_story;
    /**
     * Last parsed reply; it also supplies the empty-state title and subtitle texts.
     */
    private StoryGson storyGson;
    private LinearLayoutManager layoutManager;
    private StoryPublicListAdapter adapter;
    /**
     * Offset sent with the next request. init() sets it to 500, so the stories already in
     * Constants count as the first page.
     */
    public int offSet = 0;
    /**
     * Set once a reply brings fewer than 500 stories, which blocks further paging until init()
     * runs again.
     */
    public boolean needToStop = false;
    /**
     * True while a request is in flight; onResponse and onVolleyError both clear it.
     */
    private boolean isLoading = false;
    /**
     * Insertion-ordered set of all stories loaded so far, so merged pages keep their order and
     * drop entries equal to held ones. It is null until init() runs.
     */
    private Set<StoryListPublic> stories;

    /**
     * Held strongly, so getInstance() hands back the same fragment object on every call.
     */
    private static FragmentFriendStory instance;

    public FragmentFriendStory() {

    }

    /**
     * Creates the fragment on the first call and returns that same object afterwards.
     */
    public static FragmentFriendStory getInstance() {
        if (instance == null){
            instance = new FragmentFriendStory();
        }
        return instance;
    }

    /**
     * Shows the loader and requests the "PUBLIC" story list at the current offSet. The reply is
     * parsed as StoryGson and comes back to onResponse or onVolleyError on this fragment.
     */
    public void apiCallforWellness(){


        showLoader();
        NetworkUtils.getData(getActivity(),
                "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                RequestBuilder.getStoryListingPayload(LocalStorage.getInstance(getContext()), Utils.getDeviceId(getContext()), String.valueOf(offSet), "PUBLIC"),
                StoryGson.class,
                this);
    }

    /**
     * Picks the empty state or the list from the shared list in Constants. Since only the
     * non-empty branch calls init(), the adapter, the set and the scroll listener exist only in
     * that case.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        if (Constants.getStoryListPublics() == null){
            img_empty_story.setVisibility(View.VISIBLE);
            txt_story_title.setVisibility(View.VISIBLE);
            txt_stroy_msg_subtitle.setVisibility(View.VISIBLE);
            recycle_friends.setVisibility(View.GONE);
        }else {
            if (Constants.getStoryListPublics().size() == 0){
                img_empty_story.setVisibility(View.VISIBLE);
                txt_story_title.setVisibility(View.VISIBLE);
                txt_stroy_msg_subtitle.setVisibility(View.VISIBLE);
                recycle_friends.setVisibility(View.GONE);
            }else {
                img_empty_story.setVisibility(View.GONE);
                txt_story_title.setVisibility(View.GONE);
                txt_stroy_msg_subtitle.setVisibility(View.GONE);
                recycle_friends.setVisibility(View.VISIBLE);
                init();
            }
        }
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_friendstory;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }



    @Override
    public void onResponse(Response response) {
        hideLoader();
        isLoading = false;
        // The request names StoryGson.class as its response type, so the reply is cast to it.
        storyGson = (StoryGson) response;


        // Empty-state texts come from every reply; the subtitle joins two parts with a newline.
        txt_story_title.setText(storyGson.getItems().getNo_contents_title());
        txt_stroy_msg_subtitle.setText(storyGson.getItems().getNo_contents_subtitle1() + "\n" + storyGson.getItems().getNo_contents_subtitle2());

        // A page shorter than the page size means there is no more data to load
        if (storyGson.getItems().getData().getStoryListPublic().size() < 500) {
            needToStop = true;
        }

        // Example: 500 stories held plus a page of 120 with none equal to a held one gives 620
        // stories, and since 120 < 500 paging stops.
        stories.addAll(storyGson.getItems().getData().getStoryListPublic());
        // A fresh ArrayList copy of the set replaces the shared list, so the index lookups in
        // onTextViewSpanClick follow the merged order.
        Constants.setStoryListPublics(new ArrayList<StoryListPublic>(stories));
        if (Constants.getStoryListPublics() == null){
            img_empty_story.setVisibility(View.VISIBLE);
            txt_story_title.setVisibility(View.VISIBLE);
            txt_stroy_msg_subtitle.setVisibility(View.VISIBLE);
            recycle_friends.setVisibility(View.GONE);
        }else {
            if (Constants.getStoryListPublics().size() == 0){
                img_empty_story.setVisibility(View.VISIBLE);
                txt_story_title.setVisibility(View.VISIBLE);
                txt_stroy_msg_subtitle.setVisibility(View.VISIBLE);
                recycle_friends.setVisibility(View.GONE);
            }else {
                img_empty_story.setVisibility(View.GONE);
                txt_story_title.setVisibility(View.GONE);
                txt_stroy_msg_subtitle.setVisibility(View.GONE);
                recycle_friends.setVisibility(View.VISIBLE);
                // The adapter is given the merged list so the new page shows below the earlier
                // ones.
                adapter.updateStoryListPublic(Constants.getStoryListPublics());
            }
        }
    }

    /**
     * On a failed request the loader is hidden and isLoading is cleared, then the host activity
     * goes back if the fragment is still attached.
     */
    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();
        isLoading = false;
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }

    }

    /**
     * index is a position in the shared list, so it must be within
     * Constants.getStoryListPublics(). The story's type and id go to FragmentSeeMore, shown in
     * FragmentWellnessBible's container.
     */
    @Override
    public void onTextViewSpanClick(int index) {

        FragmentWellnessBible.getInstance().addOrReplaceFragmentWithContainer(FragmentSeeMore.newInstance(index, Constants.getStoryListPublics().get(index).getStoryType(),Constants.getStoryListPublics().get(index).getId(), "Friend Story"),Constants.ENB_SEEMORE_FRAGMENT);

    }

    /**
     * Resets the paging state and wires the list to the stories already in Constants; the adapter
     * and the set both start from that same list.
     */
    protected void init(){
        needToStop = false;
        isLoading = false;
        offSet = 500;
        layoutManager = new LinearLayoutManager(getContext());
        recycle_friends.setLayoutManager(layoutManager);
        adapter = new StoryPublicListAdapter(Constants.getStoryListPublics(), this);
        stories = new LinkedHashSet<StoryListPublic>(Constants.getStoryListPublics());
        recycle_friends.setAdapter(adapter);
        recycle_friends.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Load the next page once the list is scrolled down to its end
                if (!recyclerView.canScrollVertically(1)) {
                    // Only downward scrolls load more; a pass that reports dy 0 at the end of the
                    // list does not.
                    if (dy > 0) {
                        // Example: the first bottom hit sends offset 500 and then sets 1000, and
                        // the next request after the reply uses 1000.
                        if (!needToStop && !isLoading) {
                            isLoading = true;
                            apiCallforWellness();
                            // The offset is advanced as soon as the request is sent; further
                            // scrolls wait for the reply before asking for the next page.
                            offSet = offSet + 500;
                        }
                    }
                }
            }
        });

    }
}
