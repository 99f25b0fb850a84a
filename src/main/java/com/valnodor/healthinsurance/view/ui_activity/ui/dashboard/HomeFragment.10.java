package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.EnumViewType;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.interfaces.MyDownloadsListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnHomeOptionItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnNavigationDrawerItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OpdWalletListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.PolicyNumberListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.HomeModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.LoginPolicyDetails;
import com.valnodor.healthinsurance.model.helper.app_model.navigationdrawer.NavDrawerParentItem;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.AssistancePagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.CoronaKavachPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.ScgbsPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.CircularImageView2;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

    public class HomeFragment extends BaseFragment
            implements ResponseListenerWithDiff, NoInternetListener,
                       OnHomeOptionItemClickListener,
                       OnNavigationDrawerItemClickListener, View.OnClickListener,
                       Listener, PolicyNumberListener, SwipeRefreshLayout.OnRefreshListener,
                       MyDownloadsListener, OpdWalletListener, ListenerWithData, CoronaKavachPagerAdapter.CoronaKavachClickListener,
                       AssistancePagerAdapter.AssistanceClickListener, ScgbsPagerAdapter.ScgbsClickListener {


        DownloadsBadgeReceiver downloadsReceiver;

        @BindView(R.id.button_viewpager_indicator1)
        protected CircleIndicator buttonViewPagerIndicator1;

        @BindView(R.id.button_viewpager_indicator2)
        protected CircleIndicator buttonViewPagerIndicator2;

        @BindView(R.id.button_viewpager_indicator3)
        protected CircleIndicator buttonViewPagerIndicator3;

        @BindView(R.id.ad_profile_image)
        protected CircularImageView2 navProfileImage;

        @BindView(R.id.rv_retry)
        protected RelativeLayout rvRetry;

        @BindView(R.id.fmp_profile_image)
        protected CircularImageView2 ivHeaderProfile;

        @BindView(R.id.card_covid_redirection)
        protected ConstraintLayout cardCovidLayout;

        @BindView(R.id.card_induslnd_redirection)
        protected ConstraintLayout cardInduslndLayout;

        @BindView(R.id.card_scgbs_redirection)
        protected ConstraintLayout card_scgbs_redirection;

        @BindView(R.id.rv_card_covid_redirection)
        protected ViewPager rvCardCovidRedirection;

        @BindView(R.id.rv_card_induslnd_redirection)
        protected ViewPager rvCardInduslandRedirection;

        ViewPager sliderPager;

        @BindView(R.id.rv_card_scgbs_redirection)
        protected ViewPager rvCardScgbsRedirection;

    private int sliderPageCount;
        private int indicatorPosition;
        List<NavDrawerParentItem> navDrawerItems;
        private RecyclerView.Adapter drawerAdapter;

    /**
     * Only the type and has_contents flag of the first highlighter entry pick the banner, and the
     * whole list goes to that banner's adapter. A null or empty list leaves all three cards as
     * they already were.
     */
    public void updateBanner(HomeModel homeModel) {
        if (homeModel.getHighlighterInfo() != null && homeModel.getHighlighterInfo().size() > 0) {
                if ((homeModel.getHighlighterInfo().get(0)).getType().equalsIgnoreCase("covid")) {
                    // The covid card shows only when has_contents is 0, while the assistance and
                    // scgbs cards need it non-zero. A covid entry with non-zero has_contents
                    // changes no visibility.
                    if ((homeModel.getHighlighterInfo().get(0)).getHas_contents()==0) {


                        cardCovidLayout.setVisibility(View.VISIBLE);
                        cardInduslndLayout.setVisibility(View.GONE);
                        card_scgbs_redirection.setVisibility(View.GONE);

                        CoronaKavachPagerAdapter adapter = new CoronaKavachPagerAdapter(homeModel.getHighlighterInfo(), this);
                        // setCurrentItem runs before setAdapter, so it acts on whatever adapter
                        // the pager held before. The new adapter's start page comes from the
                        // setAdapter call.
                        rvCardCovidRedirection.setCurrentItem(0);
                        rvCardCovidRedirection.setAdapter(adapter);
                        rvCardCovidRedirection.setVisibility(View.VISIBLE);
                        // sliderPager and sliderPageCount always describe the banner set up most
                        // recently. sliderPageCount is the last page index, so three entries give
                        // 2.
                        sliderPager = rvCardCovidRedirection;
                        sliderPageCount = adapter.getCount() - 1;
                        // A new listener is added on every covid update and none is removed, so
                        // repeated updates stack listeners on this pager. Each of them writes the
                        // same indicatorPosition.
                        rvCardCovidRedirection.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int pos, float v, int i1) {
                                // This records the page being scrolled from, which lets
                                // indicatorPosition trail the settled page while a swipe is in
                                // progress.
                                indicatorPosition = pos;
                            }

                            @Override
                            public void onPageSelected(int i) {


                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {

                            }
                        });
                        // With a single entry the indicator is hidden but stays bound to the
                        // pager. If a later update has more entries, only its visibility has to
                        // change.
                        if (homeModel.getHighlighterInfo().size() == 1) {
                            buttonViewPagerIndicator1.setVisibility(View.GONE);
                            buttonViewPagerIndicator1.setViewPager(rvCardCovidRedirection);
                        } else {
                            buttonViewPagerIndicator1.setVisibility(View.VISIBLE);
                            buttonViewPagerIndicator1.setViewPager(rvCardCovidRedirection);
                        }


                    }
                } else if ((homeModel.getHighlighterInfo().get(0)).getType().equalsIgnoreCase("assistance")) {
                    if ((homeModel.getHighlighterInfo().get(0)).getHas_contents()!=0) {
                        cardCovidLayout.setVisibility(View.GONE);
                        cardInduslndLayout.setVisibility(View.VISIBLE);
                        card_scgbs_redirection.setVisibility(View.GONE);

                        AssistancePagerAdapter adapter = new AssistancePagerAdapter(homeModel.getHighlighterInfo(), this);
                        rvCardInduslandRedirection.setCurrentItem(0);
                        rvCardInduslandRedirection.setAdapter(adapter);
                        sliderPager = rvCardInduslandRedirection;
                        sliderPageCount = adapter.getCount() - 1;
                        // In this branch the pager is made visible after the slider fields are
                        // set, unlike the covid branch. This order has no effect on the result.
                        rvCardInduslandRedirection.setVisibility(View.VISIBLE);
                        if (homeModel.getHighlighterInfo().size() == 1) {
                            buttonViewPagerIndicator2.setVisibility(View.GONE);
                            buttonViewPagerIndicator2.setViewPager(rvCardInduslandRedirection);
                        } else {
                            buttonViewPagerIndicator2.setVisibility(View.VISIBLE);
                            buttonViewPagerIndicator2.setViewPager(rvCardInduslandRedirection);
                        }
                    }
                } else if ((homeModel.getHighlighterInfo().get(0)).getType().equalsIgnoreCase("scgbs")) {
                    if ((homeModel.getHighlighterInfo().get(0)).getHas_contents()!=0) {
                        cardCovidLayout.setVisibility(View.GONE);
                        cardInduslndLayout.setVisibility(View.GONE);
                        card_scgbs_redirection.setVisibility(View.VISIBLE);
                        ScgbsPagerAdapter adapter = new ScgbsPagerAdapter(homeModel.getHighlighterInfo(), this);
                        rvCardScgbsRedirection.setCurrentItem(0);
                        rvCardScgbsRedirection.setAdapter(adapter);
                        rvCardScgbsRedirection.setVisibility(View.VISIBLE);
                        sliderPager = rvCardScgbsRedirection;
                        sliderPageCount = adapter.getCount() - 1;
                        if (homeModel.getHighlighterInfo().size() == 1) {
                            buttonViewPagerIndicator3.setVisibility(View.GONE);
                            buttonViewPagerIndicator3.setViewPager(rvCardScgbsRedirection);
                        } else {
                            buttonViewPagerIndicator3.setVisibility(View.VISIBLE);
                            buttonViewPagerIndicator3.setViewPager(rvCardScgbsRedirection);
                        }
                    }
                } else {

                    cardCovidLayout.setVisibility(View.GONE);
                    cardInduslndLayout.setVisibility(View.GONE);
                    card_scgbs_redirection.setVisibility(View.GONE);
                }

        }
    }


    /**
     * The retry panel is hidden before the loader shows, so both are never on screen together. The
     * result comes back through this fragment's response callback under request code 10101017.
     */
    public void apiCallForLoginDetails(PolicyNumber selectedModel) {
            checkforMobile4G();
            if (rvRetry.getVisibility() == View.VISIBLE) {
                rvRetry.setVisibility(View.GONE);
            }
            showLoader();
            // Any exception thrown while the request is built or sent is only printed. In that
            // case the loader that was just shown is never dismissed here.
            try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", getPayloadOfPolicyDetails(selectedModel), LoginPolicyDetails.class, this, 10101017);
            } catch (Exception e) {
            e.printStackTrace();
            }
            }


    @Override
        protected int getContentResource() {
            return R.layout.fragment_home;
        }

        @Override
        public void onRefresh() {
        }

        @Override
        public void onListen(int key) {

        }


        /**
         * This refreshes the navigation drawer row whose action matches EnumViewType.MD, so its
         * downloads badge is redrawn. The receiver does nothing until navDrawerItems is set.
         */
        private class DownloadsBadgeReceiver extends BroadcastReceiver {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (navDrawerItems != null) {
                    int idx = 0;
                    // The loop counts positions by list index, so it assumes drawerAdapter lays
                    // out its rows in the same order as navDrawerItems.
                    for (NavDrawerParentItem navDrawerItem : navDrawerItems) {
                        // Only the first matching row is refreshed. An item with a null action
                        // would throw here.
                        if (navDrawerItem.getAction().equalsIgnoreCase(EnumViewType.MD.toString())) {
                            drawerAdapter.notifyItemChanged(idx);
                            return;
                        }
                        idx++;
                    }
                }
            }
        }

        /**
         * The stored profile URL is pushed to both the drawer avatar and the header avatar, so the
         * two images stay the same after any profile change broadcast.
         */
        private class ProfileImageReceiver extends BroadcastReceiver {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateProfileImage(navProfileImage, LocalStorage.getInstance(getContext()).getProfileUrl());
                updateProfileImage(ivHeaderProfile, LocalStorage.getInstance(getContext()).getProfileUrl());
            }
        }

    }
