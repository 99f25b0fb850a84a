/*
 * Groups three contracts for reading step data. Model.readStepData and Presenter.fitSubscribe each
 * take an ENBView and an Android Context, and ENBView declares onStepSuccess and onStepFailure,
 * both carrying a String message. StepListener's onSuccess takes no message, while its onFailure
 * takes one.
 */
package com.valnodor.healthinsurance.enb.model.steps;

import android.content.Context;

public interface StepContract {

    interface Model {

        void readStepData(Model.ENBView view, Context context);

        interface ENBView {
            void onStepSuccess(String message);

            void onStepFailure(String message);
        }

    }

    interface Presenter {
        void fitSubscribe(Model.ENBView enbView, Context context);
    }

    interface StepListener {

        void onSuccess();

        void onFailure(String message);
    }
}
