/*
 * Displays one introduction page, choosing its text and image from the page number stored under
 * Constants.OPEN_VIEW in its arguments. IntroductionActivity creates four of these numbered 1 to
 * 4, and init maps each number to a string and a drawable through showIntro.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.intro;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import pl.droidsonroids.gif.GifImageView;

public class IntroductionFragment extends BaseFragment {

	/**
	 * Page number read from the arguments; any value other than 1 to 4 leaves the text and image
	 * as the layout defines them.
	 */
	int openViewIndex;
	@BindView(R.id.introDesc)
	AppCompatTextView introDesc;
	@BindView(R.id.introImage)
	GifImageView introImage;

	private void showIntro(String desc, int imgRes) {
		// Needs the bound views, so it is only called from init.
		introImage.setImageResource(imgRes);
		introDesc.setText(desc);
	}


	public static IntroductionFragment newInstance() {
		Bundle bundle = new Bundle();
		IntroductionFragment fragment = new IntroductionFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	@Override
	protected int getContentResource() {
		return R.layout.fragment_introduction;
	}
	@Override
	protected void init(@Nullable Bundle savedInstanceState, View view) {
		// A missing bundle or a missing key skips all content setup, and the page shows the
		// layout's defaults.
		if (getArguments() != null && getArguments().containsKey(Constants.OPEN_VIEW)) {
			openViewIndex = getArguments().getInt(Constants.OPEN_VIEW);
			switch (openViewIndex) {
				case 1:
					showIntro(getString(R.string.intro_1), R.drawable.ic_intro1_img
					);
					break;
				case 2:
					showIntro(getString(R.string.intro_2), R.drawable.ic_intro2_img
					);
					break;
				case 3:
					showIntro(getString(R.string.intro_3), R.drawable.ic_intro4_img
					);
					break;
				case 4:
					showIntro(getString(R.string.intro_4), R.drawable.intro_4
					);
					break;
			}
		}

	}
}
