/*
 * Callback for plan items in a member list that receives the package id and plan item, separately
 * for a tap on the item and for a view-details request.
 */
package com.valnodor.healthinsurance.controller.utils.listener;

import com.valnodor.healthinsurance.model.helper.app_model.amex.uimodel.AmexMemberListModel;

public interface OnAmexPlanItemClickListener {

    void onPlanItemClick(String packageId, AmexMemberListModel.PlanItem planItem);
    void onViewPlanDetailsClick(String packageId, AmexMemberListModel.PlanItem planItem);
}
