/*
 * Shows a four-page swipeable introduction and sends MobileCore state and action analytics as the
 * user moves through it. init tracks page one, then posts loadIntroPages, which builds the pages,
 * records the last index and wires the pager through setupViewPager. The page listener keeps
 * currentPage and previousPage current. Skip and Next read currentPage to label their analytics
 * and to decide whether to advance or to leave. Skip, and Next on the last page without a
 * launchedFrom extra, mark first installation in LocalStorage, open OnboardActivity and finish.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.intro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.google.android.material.tabs.TabLayout;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.view.ui_activity.ValnodorBaseActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.IntroPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.OnboardActivity;

import java.util.HashMap;

public class IntroductionActivity extends ValnodorBaseActivity {

	@BindView(R.id.tabLayout)
	TabLayout tabLayout;
	@BindView(R.id.ViewPagerIntro)
	ViewPager viewPager;
	/**
	 * Index of the final page, set in loadIntroPages to the adapter count minus one (3 for four
	 * pages); onNextPressed compares currentPage with it.
	 */
	private int lastPage = 0;
	/**
	 * First visible position as last reported by onPageScrolled; Skip and Next add one to it to
	 * get the 1-based splash number in their labels.
	 */
	private int currentPage = 0;
	/**
	 * Last selected position; onPageSelected compares against it to tell a backward move from a
	 * forward one.
	 */
	private int previousPage = 0;

	/**
	 * Must run after the adapter holds every page, because the dot loop only reaches tabs that
	 * exist at that moment.
	 */
	private void setupViewPager(IntroPagerAdapter adapter) {
		viewPager.setAdapter(adapter);
		tabLayout.setupWithViewPager(viewPager);
		// Casts the TabLayout's first child to the strip that holds one view per tab.
		LinearLayout vg = (LinearLayout) tabLayout.getChildAt(0);
		for (int j = 0; j < vg.getChildCount(); j++) {
			View tabChild = vg.getChildAt(j);
			// disabling clicking on dots
			tabChild.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					// Returning true consumes every touch, so pages change only by swiping or by
					// Next.
					return true;
				}
			});
		}
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {
				// The first argument is the leftmost visible page, so during a swipe from index 1
				// to 2 this stays 1 until the swipe settles.
				currentPage = i;
			}

			@Override
			public void onPageSelected(int position) {
				// Stays null when position equals previousPage, and the state is then tracked with
				// no context data.
				HashMap baseStateContextData = null;
				// Backward, for example index 2 to 1: reports splash2 as the screen and splash3
				// (previousPage + 1) as the previous screen.
				if (previousPage > position) {
					baseStateContextData = getBaseStateContextData("rhi:splash" + (position + 1), "splash screen", "rhi:splash" + (position + 1), "rhi:splash" + (position + 1), "rhi:splash" + (previousPage + 1));
				} else if (previousPage < position) {
					// Forward, for example index 1 to 2: reports splash3 with splash2 (position,
					// not position + 1) as the previous screen.
					baseStateContextData = getBaseStateContextData("rhi:splash" + (position + 1), "splash screen", "rhi:splash" + (position + 1), "rhi:splash" + (position + 1), "rhi:splash" + (position));

				}
				// Updated before tracking, so the next selection compares against this page.
				previousPage = position;
				MobileCore.trackState("rhi:splash" + (position + 1), baseStateContextData);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}

	/**
	 * Page numbers 1 to 4 feed IntroductionFragment's switch; lastPage follows the adapter count,
	 * so adding a page moves it automatically.
	 */
	private void loadIntroPages() {
		IntroPagerAdapter adapter = new IntroPagerAdapter(getSupportFragmentManager());
		adapter.addFragment(createIntroFragment(1));
		adapter.addFragment(createIntroFragment(2));
		adapter.addFragment(createIntroFragment(3));
		adapter.addFragment(createIntroFragment(4));
		lastPage = adapter.getCount() - 1;
		setupViewPager(adapter);
	}

	@Override
	protected int getContentResource() {
		return R.layout.activity_introduction;
	}
	@Override
	protected void init(@Nullable Bundle savedInstanceState) {
		// Page one's state is sent here, before the pager exists, with rhi:Welcome given as its
		// previous screen.
		MobileCore.trackState("rhi:splash1", getBaseStateContextData("rhi:splash1","splash screen","rhi:splash1","rhi:splash1", "rhi:Welcome"));
		// Posted to the main thread's queue, so page setup runs after init returns rather than
		// inside it.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				loadIntroPages();
			}
		});
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@OnClick(R.id.tvSkip)
	public void onSkipPressed() {
		// Skipping from the third page, for example, reports Splash3:Skip and stores rhi:splash3
		// as the splash ID.
		MobileCore.trackAction("rhi:splash", getBaseActionContextData("Splash" + (currentPage + 1) + ":Skip", "rhi:splash" + (currentPage + 1)));
		new LocalStorage(this).setSplashID("rhi:splash" + (currentPage + 1));
		new LocalStorage(this).setIsFirstInstallation(true);
		startActivity(new Intent(this, OnboardActivity.class));
		finish();
	}


	@OnClick(R.id.ivNext)
	public void onNextPressed() {
		String a = ">>>" + currentPage;
		String b = ">>>" + lastPage;
		// With four pages this is true at currentPage 3; Next then leaves the screen instead of
		// advancing.
		if (currentPage == lastPage) {

			MobileCore.trackAction("rhi:splash", getBaseActionContextData("Splash" + (currentPage + 1) + ":Next", "rhi:splash" + (currentPage + 1)));
			// With a launchedFrom extra the screen only finishes, leaving first-installation state
			// untouched and not opening onboarding.
			if (getIntent().hasExtra("launchedFrom")) {
				finish();
			} else {
				new LocalStorage(this).setIsFirstInstallation(true);
				startActivity(new Intent(this, OnboardActivity.class));
				finish();
			}

		} else {
			MobileCore.trackAction("rhi:splash", getBaseActionContextData("Splash" + (currentPage + 1) + ":Next", "rhi:splash" + (currentPage + 1)));
			// Advances from the pager's own current item, not from currentPage; the resulting
			// selection then triggers onPageSelected tracking.
			viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
		}

	}

	/**
	 * setArguments replaces the empty bundle that newInstance attached, so only the page number
	 * under Constants.OPEN_VIEW remains.
	 */
	IntroductionFragment createIntroFragment(int i) {
		IntroductionFragment fragment = IntroductionFragment.newInstance();
		Bundle args = new Bundle();
		args.putInt(Constants.OPEN_VIEW, i);
		fragment.setArguments(args);
		return fragment;
	}

}
