/*
 * Shows a wellness story screen with two tabs, "Friends" and "My Story", filled from a
 * story-listing request made in either a public or a private mode. init asks the host activity to
 * show its toolbar actions and requests the public listing at once; leaving a tab requests the
 * other mode. Each response is told apart by its request code. It rebuilds the pager adapter,
 * stores the story list in the shared Constants lists that the child pages read, and picks the
 * starting page. A network error hides the loader and goes back.
 */
package com.valnodor.healthinsurance.enb;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.android.material.tabs.TabLayout;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.enb.model.steps.RequestBuilder;
import com.valnodor.healthinsurance.enb.model.steps.wellnessbible.StoryGson;
import com.valnodor.healthinsurance.enb.model.steps.wellnessbible.StoryListPublic;
import com.valnodor.healthinsurance.enb.model.steps.wellnessbible.ViewPagerAdapter;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentWellnessBible extends BaseFragment implements ResponseListener, View.OnClickListener {

    /**
     * One shared object handed out by both getInstance methods, so every caller gets the same
     * fragment.
     */
    private static FragmentWellnessBible instance;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    public StoryGson storyGson;
    /**
     * Paging offset sent with every listing request; nothing in this class changes it from "0".
     */
    public String offset ="0";
    @BindView(R.id.txt_plus)
    TextView txt_plus;
   private ViewPagerAdapter pagerAdapter;
   private FragmentMyStory myStoryPublic;
    private FragmentFriendStory friendStoryPublic;
    private FragmentMyStory myStoryPrivate;
    private FragmentFriendStory friendStoryPrivate;
    /**
     * Mode of the last successful response: 0 after a public listing, 1 after a private one; the
     * tab listener reads it to skip reloads.
     */
    private int selectedTab = 0;

    public FragmentWellnessBible() {
        // empty constructor is required
    }

    /**
     * Creates the shared instance on first use, then replaces its arguments on every call, so the
     * pageValue from the latest call wins.
     */
    public static FragmentWellnessBible getInstance(int pageValue) {
        if (instance == null) {
            instance = new FragmentWellnessBible();
        }

        //set data to be passed to fragment
        Bundle argsBundle = new Bundle();
        argsBundle.putInt("pageValue", pageValue);
        instance.setArguments(argsBundle);

        return instance;
    }
    /**
     * Builds the listing payload from local storage, the device id, offset and the given mode, and
     * expects a StoryGson back. The two branches differ only in request code: 1111 for "PUBLIC"
     * (matched case-insensitively) and 2222 for any other value. onResponse dispatches on that
     * code, and a null type throws NullPointerException.
     */
    public void apiCallforWellness(String type){

        if (type.equalsIgnoreCase("PUBLIC")){
            showLoader();
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", RequestBuilder.getStoryListingPayload(LocalStorage.getInstance(getContext()), Utils.getDeviceId(getContext()),offset,type), StoryGson.class, this, 1111);

        }else {
            showLoader();
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", RequestBuilder.getStoryListingPayload(LocalStorage.getInstance(getContext()), Utils.getDeviceId(getContext()),offset,type), StoryGson.class, this, 2222);

        }

    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_wellnessbible;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View rootView) {
        getArguments().getInt("pageValue");
        ((ENBActivity) getActivity()).showBackButton(true);
        ((ENBActivity) getActivity()).showMenu(true);
        ((ENBActivity) getActivity()).showWalletAction(true);

        ///call Public Api
        apiCallforWellness("PUBLIC");
        // Leaving a tab loads the other mode unless that mode was the last one loaded. Example:
        // after the public load selectedTab is 0, so leaving tab 0 requests the private listing,
        // while leaving tab 1 requests nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if(tab.getPosition()== 1){
                    if (selectedTab != 0){
                        apiCallforWellness("PUBLIC");
                    }
                }
                if(tab.getPosition()==0) {
                    if (selectedTab != 1){
                        apiCallforWellness("PRIVATE");
                    }

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });

    }

    @Override
    @OnClick(R.id.txt_plus)
    public void onClick(View view) {

        // Opens the story upload screen in the container under the upload-story tag.
        addOrReplaceFragmentWithContainer(FragmentUploadStory.getInstance(), Constants.ENB_UPLOAD_STORY_FRAGMENT);

    }

    @Override
    public void onResponse(Response response, int requestCode) {

        switch (requestCode) {

            // Public listing: keeps only confirmed stories and opens on the Friends page.
            case 1111:
                if (response != null) {
                    try {
                        hideLoader();
                        storyGson = (StoryGson) response;
                        selectedTab = 0;

                        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
                        // Passes the server's approved coin text to the My Story page, or "+10"
                        // when that field is null.
                        myStoryPublic = FragmentMyStory.getInstance(storyGson.getItems().getApproved_coin()!=null?storyGson.getItems().getApproved_coin():"+10");
                        friendStoryPublic = FragmentFriendStory.getInstance();
                        // Only stories whose status is "CONFIRMED" (case-insensitive) are
                        // published. A story with a null status throws here. An empty or null list
                        // clears the shared list.
                        if (storyGson.getItems().getData().getStoryListPublic() != null && !storyGson.getItems().getData().getStoryListPublic().isEmpty()) {
                            List<StoryListPublic> story = new ArrayList<>();
                            List<StoryListPublic> storyConfirm = new ArrayList<>();
                            story.addAll(storyGson.getItems().getData().getStoryListPublic());
                            for (int i = 0;i<story.size();i++){
                                if (story.get(i).getStatus().equalsIgnoreCase("CONFIRMED")){
                                    storyConfirm.add(story.get(i));
                                }
                            }

                            Constants.setStoryListPublics(storyConfirm);
                        } else {
                            Constants.setStoryListPublics(new ArrayList<StoryListPublic>());
                        }

                        // The order of adding sets the page indexes, Friends 0 and My Story 1,
                        // which setCurrentItem relies on.
                        pagerAdapter.addFragment(friendStoryPublic, "Friends");
                        pagerAdapter.addFragment(myStoryPublic, "My Story");
                        viewPager.setAdapter(pagerAdapter);
                        viewPager.setCurrentItem(0);
                        // Rebuilds the tabs from the adapter's page titles, so the labels follow
                        // the order above.
                        tabLayout.setupWithViewPager(viewPager);
                    } catch (Exception e) {
                        hideLoader();
                        e.printStackTrace();
                    }

                }
                break;
                // Private listing: same two pages, but the stored list is unfiltered and the pager
                // opens on My Story.
                case 2222:
                    if (response != null) {
                        try {
                            hideLoader();
                            storyGson = (StoryGson) response;
                            selectedTab = 1;

                            pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
                            myStoryPrivate = FragmentMyStory.getInstance(storyGson.getItems().getApproved_coin()!=null?storyGson.getItems().getApproved_coin():"+10");
                            friendStoryPrivate = FragmentFriendStory.getInstance();
                            pagerAdapter.addFragment(friendStoryPrivate, "Friends");
                            if (storyGson.getItems().getData().getStoryListPrivate() != null && !storyGson.getItems().getData().getStoryListPrivate().isEmpty()) {
                                // Private stories are stored without a status filter. An empty or
                                // null list clears the shared list.
                                Constants.setStoryListPrivate(storyGson.getItems().getData().getStoryListPrivate());
                            } else {
                                Constants.setStoryListPrivate(new ArrayList<>());
                            }

                            pagerAdapter.addFragment(myStoryPrivate, "My Story");
                            viewPager.setAdapter(pagerAdapter);
                            // Index 1 is My Story because Friends was added first.
                            viewPager.setCurrentItem(1);
                            tabLayout.setupWithViewPager(viewPager);
                        } catch (Exception e) {
                            hideLoader();
                            e.printStackTrace();
                        }

                    }
                    break;
        }
    }

    @Override
    public void onVolleyError(VolleyError volleyError, int requestCode) {
        // Runs for a failed request of either mode; when the fragment is still attached it leaves
        // the screen through the activity's back handling.
        hideLoader();
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }

    }
    /**
     * Returns the same shared instance as getInstance(int) but leaves any arguments already set
     * untouched.
     */
    public static FragmentWellnessBible getInstance() {
        if (instance == null) {
            instance = new FragmentWellnessBible();
        }
        return instance;
    }


}
