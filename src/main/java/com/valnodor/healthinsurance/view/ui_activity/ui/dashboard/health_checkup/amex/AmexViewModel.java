/*
 * Holds the Amex health-checkup booking state that several fragments share through one
 * activity-scoped ViewModel. The member-selection screen stores the chosen plans per member in
 * amountMap, and later screens read them along with the address fields and plan details. clear()
 * resets the booking fields but leaves planRescheduleDTO in place.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex;

import androidx.lifecycle.ViewModel;

import com.valnodor.healthinsurance.model.helper.app_model.amex.uimodel.AmexMemberListModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.existing_appointment.ExistingAppointmentList;

import java.util.List;
import java.util.Map;

public class AmexViewModel extends ViewModel {
    /**
     * Keys are members and values are that member's selected plans. Lookups rely on Member's
     * equals/hashCode. The member-selection fragment passes a LinkedHashMap ordered oldest member
     * first, so iteration order is meaningful to readers.
     */
    private Map<AmexMemberListModel.Member, List<AmexMemberListModel.PlanItem>> amountMap;
    /**
     * Set only through setPlanRescheduleDTO and not reset by clear(), so it persists until it is
     * overwritten.
     */
    private PlanRescheduleDTO planRescheduleDTO;
    private PlanDetailsDTO planDetailsDTO;
    private String pinCode;
    private String addressFieldOne;
    private String city;
    private String state;

    public Map<AmexMemberListModel.Member, List<AmexMemberListModel.PlanItem>> getAmountMap() {
        return amountMap;
    }

    public void setAmountMap(Map<AmexMemberListModel.Member, List<AmexMemberListModel.PlanItem>> amountMap) {
        this.amountMap = amountMap;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getAddressFieldOne() {
        return addressFieldOne;
    }

    public void setAddressFieldOne(String addressFieldOne) {
        this.addressFieldOne = addressFieldOne;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Calling this before setAmountMap is safe; amountMap is cleared only when it has been set,
     * then nulled. planRescheduleDTO is left in place and survives a clear.
     */
    public void clear() {
        if (amountMap != null) amountMap.clear();
        amountMap = null;
        pinCode = null;
        addressFieldOne = null;
        city = null;
        state = null;
        planDetailsDTO = null;
    }

    public PlanDetailsDTO getPlanDetailsDTO() {
        return planDetailsDTO;
    }

    /**
     * Builds a new DTO from the two strings and replaces any earlier one. The member-selection
     * screen passes a one-letter gender code ("M", "F" or "A") here.
     */
    public void setPlanDetailsDTO(String gender, String planName) {
        this.planDetailsDTO = new PlanDetailsDTO(gender, planName);
    }

    public static class PlanDetailsDTO {
        private String gender;
        private String planName;

        public PlanDetailsDTO(String gender, String planName) {
            this.gender = gender;
            this.planName = planName;
        }

        public String getGender() {
            return gender;
        }

        public String getPlanName() {
            return planName;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }
    }

    public PlanRescheduleDTO getPlanRescheduleDTO() {
        return planRescheduleDTO;
    }

    /**
     * Overload that stores the given instance as-is, so later changes through its setters are seen
     * by every reader of this ViewModel.
     */
    public void setPlanDetailsDTO(PlanDetailsDTO planDetailsDTO) {
        this.planDetailsDTO = planDetailsDTO;
    }

    public void setPlanRescheduleDTO(PlanRescheduleDTO planRescheduleDTO) {
        this.planRescheduleDTO = planRescheduleDTO;
    }

    /**
     * Pairs an existing appointment with the member-to-plans map used for it. Both references are
     * kept as given and have no setters.
     */
    public static class PlanRescheduleDTO {
        private ExistingAppointmentList appointmentToReschedule;
        private Map<AmexMemberListModel.Member, List<AmexMemberListModel.PlanItem>> memberToPlanListMap;

        public PlanRescheduleDTO(ExistingAppointmentList appointmentToReschedule, Map<AmexMemberListModel.Member, List<AmexMemberListModel.PlanItem>> memberToPlanListMap) {
            this.appointmentToReschedule = appointmentToReschedule;
            this.memberToPlanListMap = memberToPlanListMap;
        }

        public ExistingAppointmentList getAppointmentToReschedule() {
            return appointmentToReschedule;
        }

        public Map<AmexMemberListModel.Member, List<AmexMemberListModel.PlanItem>> getMemberToPlanListMap() {
            return memberToPlanListMap;
        }
    }
}
