/*
 * Callback that receives the policy detail a user picks from a list of all policies.
 */
package com.valnodor.healthinsurance.controller.utils.listener;

import com.valnodor.healthinsurance.model.helper.app_model.home_data.AllPolicyDetailsModel;

public interface AllPolicySelectionListener {
    void onPolicySelected(AllPolicyDetailsModel.PolicyDetail policy);
}
