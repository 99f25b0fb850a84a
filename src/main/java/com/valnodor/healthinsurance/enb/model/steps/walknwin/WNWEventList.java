/*
 * Gson model of one competition: a code and name, the eligibility group with its list of ids, and
 * five dates. Callers can only read the fields. Nothing is parsed or checked, so any date format
 * or ordering is exactly what the server sent.
 */
package com.valnodor.healthinsurance.enb.model.steps.walknwin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One Walk & Win competition. applicable_for is "CORPORATE" (mapping_ids hold policy numbers),
 * "RETAIL" (mapping_ids hold product codes) or anything else (open to all).
 */
public class WNWEventList {

    @SerializedName("competition_code")
    private String competitionCode;
    @SerializedName("competition_name")
    private String competitionName;
    @SerializedName("applicable_for")
    private String applicableFor;
    /**
     * This is null when the key is missing, so any check that loops over the ids must handle null
     * first.
     */
    @SerializedName("mapping_ids")
    private List<String> mappingIds;
    /**
     * All five dates stay strings. Parse them before comparing, because string order matches date
     * order only for fixed-width, year-first formats.
     */
    @SerializedName("enrollment_start_date")
    private String enrollmentStartDate;
    @SerializedName("enrollment_end_date")
    private String enrollmentEndDate;
    @SerializedName("competition_start_date")
    private String competitionStartDate;
    @SerializedName("competition_end_date")
    private String competitionEndDate;
    /**
     * The result date is held in the same unparsed form as the other four dates.
     */
    @SerializedName("competition_result_date")
    private String competitionResultDate;

    public String getCompetitionCode() {
        return competitionCode;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public String getApplicableFor() {
        return applicableFor;
    }

    public List<String> getMappingIds() {
        return mappingIds;
    }

    public String getEnrollmentStartDate() {
        return enrollmentStartDate;
    }

    public String getEnrollmentEndDate() {
        return enrollmentEndDate;
    }

    public String getCompetitionStartDate() {
        return competitionStartDate;
    }

    public String getCompetitionEndDate() {
        return competitionEndDate;
    }

    public String getCompetitionResultDate() {
        return competitionResultDate;
    }
}
