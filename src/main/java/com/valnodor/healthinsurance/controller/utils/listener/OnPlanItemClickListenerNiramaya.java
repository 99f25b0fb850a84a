/*
 * Callback that receives the package id and plan item tapped in a member plan list.
 */
package com.valnodor.healthinsurance.controller.utils.listener;

import com.valnodor.healthinsurance.model.helper.app_model.niramaya.uimodel.MemberListModel;

public interface OnPlanItemClickListenerNiramaya {

    void onPlanItemClick(String packageId, MemberListModel.PlanItem planItem);
}
