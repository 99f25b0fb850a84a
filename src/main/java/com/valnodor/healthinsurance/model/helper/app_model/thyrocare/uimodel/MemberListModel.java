/*
 * Turns a member list and a booking package list into rows for member and plan selection.
 * Mapper.map walks each plan's member entries, keeps those flagged "1" whose customer id is found
 * in the member list, and groups a PlanItem per entry under a Member keyed by id in a HashMap. A
 * second pass adds every remaining member with an empty plan list. The private constructor turns
 * the map into MemberItem rows sorted oldest first, and each MemberItem then carries the screen's
 * state: whether it is selected, which plan is chosen and whether its plan list is shown.
 */
package com.valnodor.healthinsurance.model.helper.app_model.thyrocare.uimodel;

import android.text.TextUtils;

import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.appointment_booking.AppointmentBookingPackageListModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_plan.MembersList;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_plan.PlanList;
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
    private ArrayList<MemberItem> memberItemList;

    /**
     * Private, so instances come only from Mapper.map. HashMap iteration order is unspecified, so
     * the sort is what fixes row order; Collections.sort is stable, so members of equal age keep
     * that unspecified relative order.
     */
    private MemberListModel(final Map<Member, List<PlanItem>> memberListMap) {
        this.memberItemList = new ArrayList<>();
        for (final Map.Entry<Member, List<PlanItem>> entry: memberListMap.entrySet()) {
            memberItemList.add(new MemberItem(entry.getKey(), entry.getValue()));
        }
        Collections.sort(memberItemList, new Comparator<MemberItem>() {
            @Override
            public int compare(final MemberItem member1, final MemberItem member2) {
                // Arguments are reversed to sort by ageInt descending, e.g. ages 5, 61, 34 become
                // 61, 34, 5; Integer.compare avoids the overflow a subtraction could hit.
                return Integer.compare(member2.getMember().ageInt, member1.getMember().ageInt);
            }
        });
    }

    /**
     * Returns the internal list itself, so changes made through its items are seen by every holder
     * of this model.
     */
    public List<MemberItem> getMemberItemList() {
        return memberItemList;
    }


    /**
     * Pairs a member with its plans; both are fixed at construction, while isSelected and
     * isPlanListVisible start false and selectedPlan starts null. Nothing here checks that the
     * selected plan belongs to planItems.
     */
    public static class MemberItem implements Serializable {
        private Member member;
        private List<PlanItem> planItems;
        private boolean isSelected;
        private PlanItem selectedPlan;
        private boolean isPlanListVisible;

        public MemberItem(final Member member, final List<PlanItem> planItems) {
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

        public void setPlanListVisible(final boolean planListVisible) {
            isPlanListVisible = planListVisible;
        }

        public void setSelected(final boolean selected) {
            isSelected = selected;
        }

        public void setSelectedPlan(final PlanItem selectedPlan) {
            this.selectedPlan = selectedPlan;
        }
    }



    /**
     * Equality and hash use only id, so Members with the same id but different names or prices are
     * one map key; that is what lets Mapper.map gather several plans under one customer.
     */
    public static class Member implements Serializable {
        private String id;
        private String name;
        private String gender;
        private String age;
        /**
         * Used only for sorting; stays 0 if never set.
         */
        private int ageInt;
        private String ageWithYrs;
        private String price;
        private String discountedPrice;
        private String relationshipCode;

        /**
         * Used for members that have plans; the id-only constructor below serves members without
         * any, leaving price and discountedPrice null.
         */
        public Member(final String id, String price, String discountedPrice) {
            this.id = id;
            this.price = price;
            this.discountedPrice = discountedPrice;
        }

        public Member(String id) {
            this.id = id;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Exact class comparison rather than instanceof, so a subclass instance never equals a
            // Member. id must be non-null for the comparison below.
            if (obj == null || Member.class != obj.getClass()) {
                return false;
            }
            final Member member = (Member) obj;
            return id.equals(member.id);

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

        @Override
        public int hashCode() {
            // Hashes the id alone to match equals, as HashMap lookups require.
            return Objects.hash(id);
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setAgeInt(final int ageInt) {
            this.ageInt = ageInt;
        }

        public void setAgeWithYrs(final String ageWithYrs) {
            this.ageWithYrs = ageWithYrs;
        }

        public void setGender(final String gender) {
            this.gender = gender;
        }

        public void setName(final String name) {
            this.name = name;
        }

        public void setRelationshipCode(final String relationshipCode) {
            this.relationshipCode = relationshipCode;
        }
    }

    /**
     * One plan offered to one customer, with prices and rate kept as the strings received;
     * memberId is its only field with a setter.
     */
    public static class PlanItem implements Serializable {
        private String planName;
        private String planId;
        private String memberId;
        private String price;
        private String discountedPrice;
        private String rate;

        public PlanItem(String customerId, String planName, String planId, String price, String discountPrice,String rate) {
            this.memberId = customerId;
            this.planName = planName;
            this.planId = planId;
            this.price = price;
            this.discountedPrice = discountPrice;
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

    public static class Mapper {
        /**
         * Dereferences packageList.getItems(), the plan list and each plan's member list without
         * null checks, so all must be present. hasExpectingWoman and pregnantText only change the
         * age label.
         */
        public static MemberListModel map(final List<MemberDetail> memberList, final AppointmentBookingPackageListModel packageList, final boolean hasExpectingWoman, final String pregnantText) {
            final List<PlanList> plans = packageList.getItems().getPlanList();
            final Map<Member, List<PlanItem>> memberListMap = new HashMap<>();
            for (PlanList plan: plans) {
                for (MembersList membersList: plan.getMemberList()) {
                    // TextUtils.isEmpty covers both null and "", so entries with a missing flag or
                    // any value other than "1" are dropped.
                    if (TextUtils.isEmpty(membersList.getIsThyrocare()) || !membersList.getIsThyrocare().equals("1")) {
                        continue;
                    }
                    final PlanItem planItem = new PlanItem(membersList.getCustomerId(), plan.getPlanName(), plan.getPlanId(), membersList.getPrice(), membersList.getDiscount_price(),membersList.getRate());
                    final Member member = new Member(membersList.getCustomerId(), membersList.getPrice(), membersList.getDiscount_price());

                    // A blank MemberDetail carrying only the customer id is the probe for indexOf
                    // and contains, so the match depends on how MemberDetail.equals compares; a
                    // customer absent from memberList is skipped and the -1 index is never used.
                    final MemberDetail memberTemp = new MemberDetail();
                    memberTemp.setCustomerID(member.getId());
                    final int index = memberList.indexOf(memberTemp);
                    if (!memberList.contains(memberTemp)) {
                        continue;
                    }
                    member.setName(memberList.get(index).getName());
                    member.setAge(memberList.get(index).getAgeString());
                    member.setAgeInt(memberList.get(index).getAge());
                    // Builds the label from the numeric age, e.g. 34 gives "34yrs".
                    member.setAgeWithYrs(String.format("%syrs", memberList.get(index).getAge()));
                    // Only the label is replaced; ageInt stays below 1, so the member still sorts
                    // among the youngest.
                    if (hasExpectingWoman && memberList.get(index).getAge() < 1) {
                        member.setAgeWithYrs(pregnantText);
                    }
                    member.setRelationshipCode(memberList.get(index).getRelationship());
                    member.setGender(memberList.get(index).getGender());

                    // A repeated customer id appends to the existing list; the stored key is kept,
                    // so its name and prices come from the first plan entry seen for that
                    // customer.
                    if (memberListMap.containsKey(member)) {
                        memberListMap.get(member).add(planItem);
                    } else {
                        final List<PlanItem> planItems = new ArrayList<>();
                        planItems.add(planItem);
                        memberListMap.put(member, planItems);
                    }
                }
            }

            // Second pass: members with no qualifying plan still get a row with an empty plan
            // list, and a repeated customer id yields one row.
            for (MemberDetail memberDetail: memberList) {
                final Member member = new Member(memberDetail.getCustomerID());
                if (!new HashMap<>(memberListMap).containsKey(member)) {
                    member.setName(memberDetail.getName());
                    member.setAge(memberDetail.getAgeString());
                    member.setAgeInt(memberDetail.getAge());
                    member.setAgeWithYrs(String.format("%syrs", memberDetail.getAge()));
                    if (hasExpectingWoman && memberDetail.getAge() < 1) {
                        member.setAgeWithYrs(pregnantText);
                    }
                    member.setRelationshipCode(memberDetail.getRelationship());
                    member.setGender(memberDetail.getGender());
                    memberListMap.put(member, new ArrayList<PlanItem>());
                }
            }
            // Sorting happens in the constructor, after both passes have filled the map.
            return new MemberListModel(memberListMap);
        }
    }

}
