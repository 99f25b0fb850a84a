/*
 * Callback that receives the package id and plan item tapped in a member plan list.
 */
package com.valnodor.healthinsurance.controller.utils.listener;

import com.valnodor.healthinsurance.model.helper.app_model.thyrocare.uimodel.MemberListModel;

public interface OnPlanItemClickListener {

    void onPlanItemClick(String packageId, MemberListModel.PlanItem planItem);
}
