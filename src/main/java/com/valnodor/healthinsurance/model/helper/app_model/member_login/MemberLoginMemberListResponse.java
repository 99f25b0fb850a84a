/*
 * Wraps a JSON reply holding a "members" array and a "status" string for the member login flow.
 * Both values pass through as Gson sets them.
 */
package com.valnodor.healthinsurance.model.helper.app_model.member_login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

public class MemberLoginMemberListResponse extends Response
{
    @SerializedName("members")
    @Expose
    private List<MemberLoginMemberList> members = null;
    @SerializedName("status")
    @Expose
    private String status;

    public List<MemberLoginMemberList> getMembers()
    {
        return members;
    }

    public String getStatus()
    {
        return status;
    }

    public void setMembers(List<MemberLoginMemberList> members)
    {
        this.members = members;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

}
