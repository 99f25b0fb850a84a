/*
 * Fragment that shows the item_voc_text_popup layout; newInstance stores a question string under
 * the "QUESTION" argument key, and init does no setup.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

public class VocTextFeedbackFragment extends BaseFragment {


    public static VocTextFeedbackFragment newInstance(String question) {
        VocTextFeedbackFragment fragment = new VocTextFeedbackFragment();
        Bundle args = new Bundle();
        args.putString("QUESTION", question);
        fragment.setArguments(args);
        return fragment;
    }


    public void apiCallForVocFeedbackSubmit() {
        // The Handler binds to the calling thread's Looper, so this must run on a thread that has
        // one; showLoader then runs on a later turn of that loop, and any exception it throws is
        // printed instead of propagated.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    showLoader();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected int getContentResource() {
        return R.layout.item_voc_text_popup;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View layout) {

    }
}
