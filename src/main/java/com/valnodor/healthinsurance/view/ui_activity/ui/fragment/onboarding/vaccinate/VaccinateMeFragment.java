package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.vaccinate;

import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.in_app_webview.ShowWebcontent;

/**
 * The "get vaccinated" page: the vaccination banner's redirect page, shown in the in-app web view.
 */
public class VaccinateMeFragment extends ShowWebcontent {

    public static VaccinateMeFragment newInstance(String fragmentTitle, String webUrl) {
        VaccinateMeFragment fragment = new VaccinateMeFragment();
        fragment.setArguments(ShowWebcontent.newInstance(fragmentTitle, webUrl).getArguments());
        return fragment;
    }
}
