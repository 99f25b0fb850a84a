/*
 * Groups one member with the packages and tests picked for that member. The same @SerializedName
 * keys govern both writing this object to JSON and reading it back. Renaming a key would leave
 * JSON written under the old name unread, and the field would come back null.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.PlanHckDetail;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.TestHckDetail;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import java.util.List;

/**
 * One member's cart kept on the device (LocalStorage "SingleCartDetails"): the member and the packages and tests chosen for them.
 */
public class CartPackageOrTestModel extends Response {

    /**
     * Identifies whose cart this is. The lists below belong to this member only.
     */
    @SerializedName("member_detail")
    @Expose
    private MemberDetail memberDetail;

    /**
     * Packages chosen for the member. Null unless set or present in the stored JSON.
     */
    @SerializedName("plan_details")
    @Expose
    private List<PlanHckDetail> planDetails;

    /**
     * Single tests chosen for the member, kept apart from packages. Null unless set or present in
     * the stored JSON.
     */
    @SerializedName("test_details")
    @Expose
    private List<TestHckDetail> testDetails;

    public MemberDetail getMemberDetail() {
        return memberDetail;
    }

    public void setMemberDetail(MemberDetail memberDetail) {
        this.memberDetail = memberDetail;
    }

    public List<PlanHckDetail> getPlanDetails() {
        return planDetails;
    }

    public void setPlanDetails(List<PlanHckDetail> planDetails) {
        this.planDetails = planDetails;
    }

    public List<TestHckDetail> getTestDetails() {
        return testDetails;
    }

    public void setTestDetails(List<TestHckDetail> testDetails) {
        this.testDetails = testDetails;
    }
}
