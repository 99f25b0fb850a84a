/*
 * Callbacks for changing a renewal: add-ons and sum insured arrive with an isSelected flag, tenure
 * arrives without one, and noInternet takes no arguments, so implementers must track deselection
 * only for the first two.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.AddonsList;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.NextSumInsuredDetail;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.TenureDetail;

public interface RenewalModifyListener {
    void selectedAddOns(AddonsList addonsList, boolean isSelected);
    void selectedSumInsured(NextSumInsuredDetail nextSumInsuredDetail, boolean isSelected);
    void selectedTenure(TenureDetail tenureDetail);
    void noInternet();
}
