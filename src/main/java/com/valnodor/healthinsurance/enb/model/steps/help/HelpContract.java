package com.valnodor.healthinsurance.enb.model.steps.help;

import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Contract linking the wellness help view, model and presenter.
 */
public interface HelpContract {

    interface Model {

        interface HelpView {
            void onHelpSuccess(Response response);

            void onHelpFailure(VolleyError error);
        }
    }

    interface Presenter {
        void validateInputs(String description);
    }

    /**
     * Input check result. Only a failure carries a message.
     */
    interface HelpListener {

        void onSuccess();

        void onFailure(String msg);
    }
}
