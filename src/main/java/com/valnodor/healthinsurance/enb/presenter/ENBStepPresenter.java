/*
 * Starts step tracking as soon as it is built. The constructor creates a StepPresenterModel, then
 * subscribes the last signed-in Google account to cumulative step-count recording through the
 * Fitness recording client. When the subscription task succeeds, reading is handed to the model
 * with the same view and context. When it fails, the view receives a message that includes the
 * task's exception.
 */
package com.valnodor.healthinsurance.enb.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.valnodor.healthinsurance.enb.model.steps.StepContract;
import com.valnodor.healthinsurance.enb.model.steps.StepPresenterModel;

public class ENBStepPresenter implements StepContract.StepListener, StepContract.Presenter {

    StepPresenterModel presenterModel;


    public ENBStepPresenter(Context context, StepContract.Model.ENBView view) {
        // The model must exist before fitSubscribe runs, because the completion listener calls
        // readStepData on it.
        presenterModel = new StepPresenterModel();
        fitSubscribe(view, context);
    }

    @Override
    public void fitSubscribe(final StepContract.Model.ENBView view, final Context context) {
        Fitness.getRecordingClient(context, GoogleSignIn.getLastSignedInAccount(context))
                .subscribe(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                .addOnCompleteListener(
                        new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                // Step data is read only after the subscription has completed
                                // successfully.
                                if (task.isSuccessful()) {
                                    presenterModel.readStepData(view, context);
                                } else {
                                    view.onStepFailure("There was a problem subscribing. " + task.getException());
                                }
                            }
                        });


    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onSuccess() {

    }
}
