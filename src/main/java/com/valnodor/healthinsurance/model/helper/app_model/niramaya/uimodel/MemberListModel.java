/*
 * Turns a plan-booking response plus the logged-in members' details into per-member rows for a
 * selection screen. Mapper.map walks every plan's member list and keeps only entries flagged "1".
 * It attaches each kept entry as a PlanItem to the Member with the same customer id, then adds
 * members with no such plan under an empty list. The private constructor turns that map into
 * MemberItem rows sorted oldest first. Each row then carries mutable UI state: the chosen plan, a
 * selected flag and whether its plan list is shown.
 */
package com.valnodor.healthinsurance.model.helper.app_model.niramaya.uimodel;

import android.text.TextUtils;

import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.appointment_booking.AppointmentBookingPackageListModelNiramaya;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_plan.MembersListNiramaya;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_plan.PlanListNiramaya;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MemberListModel implements Serializable {

  /**
   * Filled and sorted once in the constructor; the getter hands out this same list, so callers
   * change the model in place.
   */
  private ArrayList<MemberItem> memberItemList = new ArrayList<>();

  /**
   * Only reachable through Mapper.map. Entries leave the HashMap in no set order and the sort is
   * stable, so members of equal age keep that arbitrary relative order.
   */
  private MemberListModel(Map<Member, List<PlanItem>> memberPlanMap) {

    for(Map.Entry<Member, List<PlanItem>> entry : memberPlanMap.entrySet()) {

      memberItemList.add(new MemberItem(entry.getKey(), entry.getValue()));
    }

    /* Oldest member first */
    Collections.sort(memberItemList, new Comparator<MemberItem>() {
      @Override
      public int compare(MemberItem m1, MemberItem m2) {
        // Arguments are swapped to sort descending: ages 62, 8 and 35 come out as 62, 35, 8, so
        // the lowest ages, including 0, land at the end.
        return Integer.compare(m2.getMember().ageInt, m1.getMember().ageInt);
      }
    });
  }

  public List<MemberItem> getMemberItemList() {
    return memberItemList;
  }

  public static class Mapper {

    public static MemberListModel map(List<MemberDetail> memberDetailList, AppointmentBookingPackageListModelNiramaya responseModel,
                                      boolean showNAForZeroAge, String zeroAgeLabel) {

      List<PlanListNiramaya> planList = responseModel.getItems().getPlanList();

      // Collects plans per customer before sorting; being a HashMap, its iteration order carries
      // no meaning.
      Map<Member, List<PlanItem>> memberPlanMap = new HashMap<>();

      for(PlanListNiramaya itemPlan : planList) {

        for(MembersListNiramaya planItemMember : itemPlan.getMemberList()) {

          /* Showing only niramaya members */
          if(!TextUtils.isEmpty(planItemMember.getIsNiramaya()) && planItemMember.getIsNiramaya().equals("1")) {

            // Per-member price, discounted price and rate come from the plan's member entry, while
            // the name and id come from the plan itself.
            PlanItem planItem = new PlanItem(planItemMember.getCustomerId(), itemPlan.getPlanName(),
                itemPlan.getPlanId(), planItemMember.getPrice(), planItemMember.getDiscount_price(), planItemMember.getRate());

            // If this id is already a key, this object is discarded and the key built from the
            // first plan seen keeps that plan's prices.
            Member member = new Member(planItemMember.getCustomerId(), planItemMember.getPrice(), planItemMember.getDiscount_price());

            // A bare MemberDetail holding only the customer id is the search key; indexOf and
            // contains find an entry only if MemberDetail's equality treats this sample as equal
            // to it. Plan members with no matching detail are left out of the result.
            MemberDetail memberDetailSample = new MemberDetail();
            memberDetailSample.setCustomerID(member.getId());
            int index = memberDetailList.indexOf(memberDetailSample);

            if(memberDetailList.contains(memberDetailSample)) {
              member.setName(memberDetailList.get(index).getName());
              member.setAge(memberDetailList.get(index).getAgeString());
              member.setAgeInt(memberDetailList.get(index).getAge());

              // Example: age 34 gives "34yrs"; with showNAForZeroAge set, any age below 1 is
              // replaced by zeroAgeLabel instead of "0yrs".
              String ageWithYrs = String.format("%syrs", memberDetailList.get(index).getAge());

              if(showNAForZeroAge) {
                if(memberDetailList.get(index).getAge() < 1) {
                  ageWithYrs = zeroAgeLabel;
                }
              }

              member.setAgeWithYrs(ageWithYrs);

              member.setRelationshipCode(memberDetailList.get(index).getRelationship());
              member.setGender(memberDetailList.get(index).getGender());

              // The first plan for a customer creates the list; later plans for the same id append
              // to it in plan-list order.
              if(memberPlanMap.containsKey(member)) {
                memberPlanMap.get(member).add(planItem);
              } else {
                List<PlanItem> planItemList = new ArrayList<>();
                planItemList.add(planItem);
                memberPlanMap.put(member, planItemList);
              }
            }
          }
        }
      }

      /* Members without any plan are added with an empty plan list */
      for(MemberDetail memberDetail : memberDetailList) {

        // Built with the id-only constructor, so price and discounted price stay null for members
        // without a plan flagged "1".
        Member member = new Member(memberDetail.getCustomerID());

        // Skips customers already added by the plan loop, and any repeat of an id in
        // memberDetailList after its first occurrence.
        if(!new HashMap<>(memberPlanMap).containsKey(member)) {

          member.setName(memberDetail.getName());
          member.setAge(memberDetail.getAgeString());
          member.setAgeInt(memberDetail.getAge());

          String ageWithYrs = String.format("%syrs", memberDetail.getAge());

          if(showNAForZeroAge) {
            if(memberDetail.getAge() < 1) {
              ageWithYrs = zeroAgeLabel;
            }
          }

          member.setAgeWithYrs(ageWithYrs);

          member.setRelationshipCode(memberDetail.getRelationship());
          member.setGender(memberDetail.getGender());
          // An empty list rather than null, so every MemberItem has a usable plan list.
          memberPlanMap.put(member, new ArrayList<>());
        }
      }

      return new MemberListModel(memberPlanMap);
    }
  }

  /**
   * One result row: the member, every plan offered to them, and selection state that starts as no
   * plan chosen, not selected and plan list hidden.
   */
  public static class MemberItem implements Serializable {

    private Member member;
    private List<PlanItem> planItems;
    private PlanItem selectedPlan;
    private boolean isSelected;
    private boolean isPlanListVisible;

    public MemberItem(Member member, List<PlanItem> planItems) {
      this.member = member;
      this.planItems = planItems;
    }

    public Member getMember() {
      return member;
    }

    public List<PlanItem> getPlanItems() {
      return planItems;
    }

    public PlanItem getSelectedPlan() {
      return selectedPlan;
    }

    public boolean isPlanListVisible() {
      return isPlanListVisible;
    }

    public boolean isSelected() {
      return isSelected;
    }

    public void setPlanListVisible(boolean planListVisible) {
      isPlanListVisible = planListVisible;
    }

    public void setSelected(boolean selected) {
      isSelected = selected;
    }

    public void setSelectedPlan(PlanItem selectedPlan) {
      this.selectedPlan = selectedPlan;
    }
  }

  /**
   * Display data for one customer; price and discountedPrice are set only by the three-argument
   * constructor and have no setters.
   */
  public static class Member implements Serializable {

    private String id;
    private String name;
    private String age;
    private String ageWithYrs;
    private String relationshipCode;
    private String gender;
    private String price;
    private String discountedPrice;

    /* Used for sorting members by age */
    private int ageInt;

    public Member(String id) {
      this.id = id;
    }

    public Member(String id, String price, String discountedPrice) {
      this.id = id;
      this.price = price;
      this.discountedPrice = discountedPrice;
    }

    public String getAge() {
      return age;
    }

    public String getAgeWithYrs() {
      return ageWithYrs;
    }

    public String getDiscountedPrice() {
      return discountedPrice;
    }

    public String getGender() {
      return gender;
    }

    public String getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    public String getPrice() {
      return price;
    }

    public String getRelationshipCode() {
      return relationshipCode;
    }

    public void setAge(String age) {
      this.age = age;
    }

    public void setAgeInt(int ageInt) {
      this.ageInt = ageInt;
    }

    public void setAgeWithYrs(String ageWithYrs) {
      this.ageWithYrs = ageWithYrs;
    }

    public void setGender(String gender) {
      this.gender = gender;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setRelationshipCode(String relationshipCode) {
      this.relationshipCode = relationshipCode;
    }

    /**
     * Compares the id alone, matching hashCode below; this is what lets Mapper.map merge plans per
     * customer and detect members already added.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || Member.class != o.getClass()) return false;
      Member member = (Member) o;
      return id.equals(member.id);
    }

    @Override
    public int hashCode() {
      return Objects.hash(id);
    }
  }

  /**
   * One plan offered to one member; memberId holds the customer id of the entry it came from.
   */
  public static class PlanItem implements Serializable {

    private String memberId;
    private String planName;
    private String planId;
    private String price;
    private String discountedPrice;
    private String rate;

    public PlanItem(String memberId, String planName, String planId, String price, String discountedPrice, String rate) {
      this.memberId = memberId;
      this.planName = planName;
      this.planId = planId;
      this.price = price;
      this.discountedPrice = discountedPrice;
      this.rate = rate;
    }

    public String getDiscountedPrice() {
      return discountedPrice;
    }

    public String getMemberId() {
      return memberId;
    }

    public String getPlanId() {
      return planId;
    }

    public String getPlanName() {
      return planName;
    }

    public String getPrice() {
      return price;
    }

    public String getRate() {
      return rate;
    }

    public void setMemberId(String memberId) {
      this.memberId = memberId;
    }
  }
}
