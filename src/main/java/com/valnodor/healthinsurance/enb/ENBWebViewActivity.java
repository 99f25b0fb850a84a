/*
 * Shows the HRA web page in an activity whose only content is a web-content fragment.
 */
package com.valnodor.healthinsurance.enb;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.view.ui_activity.ValnodorBaseActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.in_app_webview.ShowWebcontent;

public class ENBWebViewActivity extends ValnodorBaseActivity {

    @Override
    protected int getContentResource() {
        return R.layout.activity_enb_webview;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // The link comes from the landing data held in Constants, so that data must be loaded
        // before this screen opens.
        addOrReplaceFragmentWithContainerWebview(ShowWebcontent.newInstance("HRA", Constants.getEnbLandingGSON().getItems().getData().getHraLink()), Constants.SHOW_WEB_CONTENT);

    }

    @Override
    public void onBackPressed()
    {
        // Finishes directly and skips any fragment back stack.
        finish();
    }
}
