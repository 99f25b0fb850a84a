/*
 * Validates a wellness query before sending it. checkInputs delegates to validateInputs, which
 * reports empty or short text to the listener, or else passes the activity, view and text to
 * helpApiCall.
 */
package com.valnodor.healthinsurance.enb.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.valnodor.healthinsurance.enb.model.steps.help.HelpContract;
import com.valnodor.healthinsurance.enb.model.steps.help.HelpPresenterModel;

public class HelpPresenter implements HelpContract.Presenter {

    private HelpContract.HelpListener listener;
    private HelpContract.Model.HelpView view;
    private HelpPresenterModel model;
    private Activity activity;

    public HelpPresenter(Activity context, HelpContract.HelpListener listener, HelpContract.Model.HelpView view) {
        this.listener = listener;
        this.model = new HelpPresenterModel();
        this.view=view;
        this.activity=context;
    }

    public void checkInputs(String text) {
        validateInputs(text);
    }


    @Override
    public void validateInputs(String description) {

        // TextUtils.isEmpty covers both null and "", so the length check below never sees null.
        if (TextUtils.isEmpty(description)) {
            listener.onFailure("Please enter your wellness query");
            return;
        }

        // Counts chars, so "need help" (9) fails here while "need help!" (10) goes on to the API
        // call.
        if (description.length() < 10) {
            listener.onFailure("Minimum 10 characters required");
            return;
        }

        model.helpApiCall(activity,view, description);
    }
}
