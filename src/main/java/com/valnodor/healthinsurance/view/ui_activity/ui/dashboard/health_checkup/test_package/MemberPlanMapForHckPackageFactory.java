/*
 * Supplies the member-plan list that the booking screen's init adds to memberPlans; create returns
 * a new empty ArrayList on every call, whatever map it receives.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package;

import com.valnodor.healthinsurance.model.helper.app_model.amex.uimodel.AmexMemberListModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MemberPlanMapForHckPackageFactory {

  public static List<Object> create(Map<AmexMemberListModel.Member, List<AmexMemberListModel.PlanItem>> amountMap) {
    return new ArrayList<>();
  }
}
