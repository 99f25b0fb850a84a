/*
 * Gson-mapped entry for one service inside an OPD plan, holding its category, ids, names, amounts
 * and visit counts as strings and extending Response. As in the plan summary, the available and
 * total visit getters replace "NA", in any letter case, with "0". Amounts, ids and names come back
 * untouched.
 */
package com.valnodor.healthinsurance.model.helper.app_model.opd.services_and_balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class Service extends Response {

  @SerializedName("available_visit_count")
  @Expose
  private String availableVisitCount;
  @SerializedName("service_balance_amount")
  @Expose
  private String serviceBalanceAmount;
  @SerializedName("service_cat_id")
  @Expose
  private String serviceCatId;
  @SerializedName("service_cat_name")
  @Expose
  private String serviceCatName;
  @SerializedName("service_id")
  @Expose
  private String serviceId;
  @SerializedName("service_name")
  @Expose
  private String serviceName;
  @SerializedName("service_total_amount")
  @Expose
  private String serviceTotalAmount;
  @SerializedName("service_total_visit")
  @Expose
  private String serviceTotalVisit;

  /**
   * Example: "NA" or "na" returns "0" and "3" returns "3". The balance amount has no such rule, so
   * an "NA" there reaches the caller as is.
   */
  public String getAvailableVisitCount() {

    if(availableVisitCount.equalsIgnoreCase("NA")) {

      return "0";

    } else {

      return availableVisitCount;

    }
  }

  public String getServiceBalanceAmount() {
    return serviceBalanceAmount;
  }

  public String getServiceCatId() {
    return serviceCatId;
  }

  public String getServiceCatName() {
    return serviceCatName;
  }

  public String getServiceId() {
    return serviceId;
  }

  public String getServiceName() {
    return serviceName;
  }

  public String getServiceTotalAmount() {
    return serviceTotalAmount;
  }

  /**
   * Uses the same case-insensitive check, so a service whose total and available counts are both
   * "NA" reads as "0" of "0" visits.
   */
  public String getServiceTotalVisit() {

    if(serviceTotalVisit.equalsIgnoreCase("NA")) {

      return "0";

    } else {

      return serviceTotalVisit;

    }
  }

  public void setAvailableVisitCount(String availableVisitCount) {
    this.availableVisitCount = availableVisitCount;
  }

  public void setServiceBalanceAmount(String serviceBalanceAmount) {
    this.serviceBalanceAmount = serviceBalanceAmount;
  }

  public void setServiceCatId(String serviceCatId) {
    this.serviceCatId = serviceCatId;
  }

  public void setServiceCatName(String serviceCatName) {
    this.serviceCatName = serviceCatName;
  }

  public void setServiceId(String serviceId) {
    this.serviceId = serviceId;
  }

  public void setServiceName(String serviceName) {
    this.serviceName = serviceName;
  }

  public void setServiceTotalAmount(String serviceTotalAmount) {
    this.serviceTotalAmount = serviceTotalAmount;
  }

  public void setServiceTotalVisit(String serviceTotalVisit) {
    this.serviceTotalVisit = serviceTotalVisit;
  }
}
