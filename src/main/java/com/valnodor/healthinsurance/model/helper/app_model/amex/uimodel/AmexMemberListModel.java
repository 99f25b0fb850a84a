/*
 * Turns a booking package and the logged-in member list into one row per member, each with that
 * member's selectable plans. Mapper.map walks every plan and keeps the member entries whose
 * getIsNiramaya() is exactly "1". It joins each one to originalMemberList by customer ID to get
 * name, age, gender and relationship, and groups the PlanItems in a HashMap keyed by Member, whose
 * equality is the ID alone. It then adds unmatched original members with empty lists. The private
 * constructor keeps only entries with at least one plan and sorts them by age into memberItemList,
 * which callers read.
 */
package com.valnodor.healthinsurance.model.helper.app_model.amex.uimodel;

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

public class AmexMemberListModel implements Serializable {
    /**
     * Filled only by the constructor; getMemberItemList hands out this same list, so changes made
     * by a caller show up in the model.
     */
    private ArrayList<MemberItem> memberItemList = new ArrayList<>();

    public List<MemberItem> getMemberItemList() {
        return memberItemList;
    }

    /**
     * Private, so instances come only from Mapper.map. HashMap iteration order is arbitrary, so
     * the sort below fixes the final order.
     */
    private AmexMemberListModel(Map<Member, List<PlanItem>> memberListMap) {

        for (Map.Entry<Member, List<PlanItem>> memberListEntry : memberListMap.entrySet()) {
            // Null or empty plan lists are skipped, so a member with no plan never gets a row.
            if (memberListEntry.getValue() != null && !memberListEntry.getValue().isEmpty())
                memberItemList.add(new MemberItem(memberListEntry.getKey(), memberListEntry.getValue()));
        }

        // oldest member first
        Collections.sort(memberItemList, new Comparator<MemberItem>() {
            @Override
            public int compare(MemberItem o1, MemberItem o2) {
                // Passing o2 before o1 gives descending age: ages 40, 8 and 65 come out as 65, 40,
                // 8. Collections.sort is stable, so equal ages keep their HashMap order.
                return Integer.compare(o2.getMember().ageInt, o1.getMember().ageInt);
            }
        });

    }

    /**
     * Member identity is the id alone: equals and hashCode ignore name, age and prices, so two
     * Members with the same id are one map key.
     */
    public static class Member implements Serializable, Comparable<Member> {
        private String id; // member-id
        private String age;
        /**
         * Numeric age used for sorting; it stays 0 until setAgeInt is called.
         */
        private int ageInt;
        private String ageWithYrs;
        private String name;
        private String gender;
        private String price;
        private String discountedPrice;
        private String relationshipCode;


        public Member(String id, String price, String discountedPrice) {
            this.id = id;
            this.price = price;
            this.discountedPrice = discountedPrice;
        }

        public Member(String id) {
            this.id = id;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || Member.class != o.getClass()) return false;
            Member member = (Member) o;
            // Calls equals on this id, so a Member built with a null id throws
            // NullPointerException when it is compared.
            return id.equals(member.id);
        }

        public String getAge() {
            return age;
        }

        public int getAgeInt() {
            return ageInt;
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
            return Objects.hash(id);
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setAgeInt(int ageInt) {
            this.ageInt = ageInt;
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

        public String getAgeWithYrs() {
            return ageWithYrs;
        }

        public void setAgeWithYrs(String ageWithYrs) {
            this.ageWithYrs = ageWithYrs;
        }

        @Override
        public int compareTo(Member o) {
            // Comparing o.ageInt to this.ageInt gives descending age, the same order the
            // constructor's comparator produces.
            return Integer.compare(o.ageInt, this.ageInt);
        }
    }

    /**
     * One plan offered to one member, with its price, discounted price and rate as raw strings;
     * isSelected starts false and changes only through setSelected.
     */
    public static class PlanItem implements Serializable {

        private String memberId;
        private String planName;
        private String planNameToDisplay;
        private String planId;
        private String price;
        private String discountedPrice;
        private String rate;
        private boolean isSelected;

        public PlanItem(String memberId, String planName, String planId,
                        String price, String discountedPrice, String rate) {
            this.memberId = memberId;
            this.planName = planName;
            this.planId = planId;
            this.price = price;
            this.discountedPrice = discountedPrice;
            this.rate = rate;
            // display name is the plan name without its last "-" separated part
            StringBuilder stringBuilder = new StringBuilder();
            // For "A-B-C" this gives "A-B": every part but the last is joined with "-". A
            // name with no "-" is shown whole, and a null planName throws.
            String namePart[] = planName.split("-");
            for (int i = 0; i < namePart.length - 1; i++) {
                if (i > 0) stringBuilder.append("-");
                stringBuilder.append(namePart[i]);
            }
            // String.split drops trailing empty parts, so "A-" splits into one part and is shown
            // whole as "A-".
            this.planNameToDisplay = namePart.length > 1 ? stringBuilder.toString() : planName;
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

        public String getPlanNameToDisplay() {
            return planNameToDisplay;
        }

        public String getPrice() {
            return price;
        }

        public String getRate() {
            return rate;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * Pairs a Member with the plan list passed in, keeping that list reference rather than a copy.
     */
    public static class MemberItem {
        private Member member;
        private List<PlanItem> planItemList;

        public MemberItem(Member member, List<PlanItem> planItemList) {
            this.member = member;
            this.planItemList = planItemList;
        }

        public Member getMember() {
            return member;
        }

        public List<PlanItem> getPlanItemList() {
            return planItemList;
        }
    }

    public static class Mapper {
        /**
         * The package items, the plan list and each plan's member list are dereferenced without
         * null checks, so they must be present. When shouldChangeUiText is true, textForUnderAge
         * replaces the "Nyrs" label for members under one year old.
         */
        public static AmexMemberListModel map(List<MemberDetail> originalMemberList,
                                              AppointmentBookingPackageListModel appointmentBookingPackageListModel,
                                              boolean shouldChangeUiText, String textForUnderAge) {
            Map<Member, List<PlanItem>> memberListMap = new HashMap<>();
            List<PlanList> plans = appointmentBookingPackageListModel.getItems().getPlanList();
            for (PlanList planList : plans) {
                List<MembersList> membersList = planList.getMemberList();
                for (MembersList memberList : membersList) {
                    // TextUtils.isEmpty guards against null before equals. Only the exact string
                    // "1" passes, so values such as " 1" or "true" are skipped.
                    if (!TextUtils.isEmpty(memberList.getIsNiramaya())
                            && memberList.getIsNiramaya().equals("1")) {
                        PlanItem planItem = new PlanItem(memberList.getCustomerId(), planList.getPlanName(),
                                planList.getPlanId(), memberList.getPrice(),
                                memberList.getDiscount_price(), memberList.getRate());

                        // Built fresh for each qualifying entry, with that entry's price and
                        // discounted price.
                        Member member = new Member(memberList.getCustomerId(), memberList.getPrice(),
                                memberList.getDiscount_price());
                        // A probe that carries only the customer ID; indexOf and contains find the
                        // matching entry through MemberDetail.equals.
                        MemberDetail memberDetail = new MemberDetail();
                        memberDetail.setCustomerID(member.getId());
                        int relationshipPos = originalMemberList.indexOf(memberDetail);
                        // A plan entry whose customer ID is not in originalMemberList is dropped
                        // here, which also keeps relationshipPos from being -1 below.
                        if (originalMemberList.contains(memberDetail)) {
                            member.setName(originalMemberList.get(relationshipPos).getName());
                            member.setAge(originalMemberList.get(relationshipPos).getAgeString());
                            member.setAgeInt(originalMemberList.get(relationshipPos).getAge());

                            String ageWithYrs;
                            // %s formats the int age, so 34 gives "34yrs" and 0 gives "0yrs"
                            // unless it is replaced below.
                            ageWithYrs = String.format("%syrs", originalMemberList.get(relationshipPos).getAge());

                            if (shouldChangeUiText) {
                                // Any age below 1, such as 0, swaps in textForUnderAge, but only
                                // when shouldChangeUiText is set.
                                if (originalMemberList.get(relationshipPos).getAge() < 1) {
                                    ageWithYrs = textForUnderAge;
                                }
                            }

                            member.setAgeWithYrs(ageWithYrs);
                            member.setRelationshipCode(originalMemberList.get(relationshipPos).getRelationship());
                            member.setGender(originalMemberList.get(relationshipPos).getGender());

                            // containsKey matches by ID, so a customer in two plans ends up with
                            // one key and two PlanItems. The key kept is the first Member stored,
                            // with that first plan's prices.
                            if (memberListMap.containsKey(member)) {
                                memberListMap.get(member).add(planItem);
                            } else {
                                List<PlanItem> planItems = new ArrayList<>();
                                planItems.add(planItem);
                                memberListMap.put(member, planItems);
                            }
                        }
                    }
                }

            }

            // Second pass: each original member not yet in the map is added under an empty list,
            // with name, age label, relationship and gender filled the same way as above.
            for (MemberDetail memberDetail : originalMemberList) {
                Member member = new Member(memberDetail.getCustomerID());
                Map<Member, List<PlanItem>> tempMemberListMap = new HashMap<>(memberListMap);
                if (!tempMemberListMap.containsKey(member)) {
                    member.setName(memberDetail.getName());
                    member.setAge(memberDetail.getAgeString());
                    member.setAgeInt(memberDetail.getAge());

                    String ageWithYrs;
                    ageWithYrs = String.format("%syrs", memberDetail.getAge());

                    if (shouldChangeUiText) {
                        if (memberDetail.getAge() < 1) {
                            ageWithYrs = textForUnderAge;
                        }
                    }

                    member.setAgeWithYrs(ageWithYrs);
                    member.setRelationshipCode(memberDetail.getRelationship());
                    member.setGender(memberDetail.getGender());
                    memberListMap.put(member, new ArrayList<>());
                }
            }

            // Passing the map to the private constructor is the only path that creates this model.
            return new AmexMemberListModel(memberListMap);
        }
    }
}
