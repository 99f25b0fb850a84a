/*
 * Callback that receives the id of the slider-pager button that was tapped.
 */
package com.valnodor.healthinsurance.controller.utils.listener;

import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.SliderButtonPagerAdapter;

public interface SliderButtonOnClickListener {
    void onClicked(SliderButtonPagerAdapter.SliderButtonIds sliderButtonId);
}
