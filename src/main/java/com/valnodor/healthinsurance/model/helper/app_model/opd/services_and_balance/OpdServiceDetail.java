/*
 * Gson-mapped OPD plan summary holding the plan id and name, total and balance amounts, visit
 * counts and a list of Service entries, and extending Response. The two visit-count getters turn
 * the text "NA" into "0"; every other getter returns the stored value as is.
 */
package com.valnodor.healthinsurance.model.helper.app_model.opd.services_and_balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

public class OpdServiceDetail extends Response {

  @SerializedName("available_visit_count")
  @Expose
  private String availableVisitCount;
  @SerializedName("balance_amount")
  @Expose
  private String balanceAmount;
  @SerializedName("opd_plan_id")
  @Expose
  private String opdPlanId;
  @SerializedName("opd_plan_name")
  @Expose
  private String opdPlanName;
  @SerializedName("plan_total_amount")
  @Expose
  private String planTotalAmount;
  @SerializedName("plan_total_visit")
  @Expose
  private String planTotalVisit;
  @SerializedName("services")
  @Expose
  private List<Service> services = null;


  public String getAvailableVisitCount() {

    // Matched ignoring case, so "NA" or "na" becomes "0" while "4" is returned unchanged, giving
    // callers a numeric string for this count.
    if(availableVisitCount.equalsIgnoreCase("NA")) {

      return "0";

    } else {

      return availableVisitCount;

    }
  }

  public String getBalanceAmount() {
    return balanceAmount;
  }

  public String getOpdPlanId() {
    return opdPlanId;
  }

  public String getOpdPlanName() {
    return opdPlanName;
  }

  public String getPlanTotalAmount() {
    return planTotalAmount;
  }

  public String getPlanTotalVisit() {

    // Same rule as getAvailableVisitCount: "Na" gives "0" and "10" gives "10".
    if(planTotalVisit.equalsIgnoreCase("NA")) {

      return "0";

    } else {

      return planTotalVisit;

    }
  }

  public List<Service> getServices() {
    return services;
  }


  public void setAvailableVisitCount(String availableVisitCount) {
    this.availableVisitCount = availableVisitCount;
  }

  public void setBalanceAmount(String balanceAmount) {
    this.balanceAmount = balanceAmount;
  }

  public void setOpdPlanId(String opdPlanId) {
    this.opdPlanId = opdPlanId;
  }

  public void setOpdPlanName(String opdPlanName) {
    this.opdPlanName = opdPlanName;
  }

  public void setPlanTotalAmount(String planTotalAmount) {
    this.planTotalAmount = planTotalAmount;
  }

  public void setPlanTotalVisit(String planTotalVisit) {
    this.planTotalVisit = planTotalVisit;
  }

  public void setServices(List<Service> services) {
    this.services = services;
  }

}
