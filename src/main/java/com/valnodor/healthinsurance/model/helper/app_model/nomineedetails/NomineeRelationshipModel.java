package com.valnodor.healthinsurance.model.helper.app_model.nomineedetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reply to selfHelpNomineeRelations: relation code to relation name, in the server's order.
 */
public class NomineeRelationshipModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("relations")
    @Expose
    private Map<String, String> relations;

    public String getStatus() {
        return status;
    }

    /**
     * The relations as (code, name) entries, or null when the reply has none.
     */
    public List<Map.Entry<String, String>> getRelationsNames() {
        return relations == null ? null : new ArrayList<>(relations.entrySet());
    }
}
