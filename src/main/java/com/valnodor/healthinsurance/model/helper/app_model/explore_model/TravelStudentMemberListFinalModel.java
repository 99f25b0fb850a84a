/*
 * Carries one member record as flat strings between Java and JSON through Gson. It holds personal
 * fields, institute and course fields, sponsor fields, and coded answers under keys such as "128",
 * "Q001" and "T001". The 32-argument constructor fills every field at once, and plain getters and
 * setters then read or replace single values with no checks or conversion. Every field has @Expose
 * and @SerializedName, so a Gson instance that skips fields without @Expose still reads and writes
 * all of them, under the snake_case or coded keys rather than the Java names.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Extending Response lets this record go wherever a Response is expected; no member of Response is
 * used here. There is no no-argument constructor, so code that needs an instance must pass all 32
 * values, nulls included.
 */
public class TravelStudentMemberListFinalModel extends Response {

    /**
     * Arguments bind by position, and all 32 are String, so the compiler cannot catch two swapped
     * arguments. The order differs from the field layout: isAdult is the 7th argument, between dob
     * and passport. The coded get_ values are arguments 17 to 25, after the sponsor fields,
     * although their fields are declared before isAdult. Null arguments are stored as given.
     */
    public TravelStudentMemberListFinalModel(String salutation, String relation, String relationDesc, String firstName, String lastName, String dob, String isAdult, String passport, String instituteName, String courseName, String instituteAddress, String instituteCountry, String sponsorName, String sponsorDob, String sponsorRelation, String sponsorRelationDesc, String get_128, String get_114, String get_143, String get_129, String get_164, String get_210, String get_210_1, String get_q001, String get_q0011, String t001, String t002, String t003, String t004, String t0041, String t005, String t006) {
        this.salutation = salutation;
        this.relation = relation;
        this.relationDesc = relationDesc;
        this.firstName = firstName;
        this.lastName = lastName;
        this.dob = dob;
        this.passport = passport;
        this.get_128 = get_128;
        this.get_114 = get_114;
        this.get_143 = get_143;
        this.get_129 = get_129;
        this.get_164 = get_164;
        this.get_210 = get_210;
        this.get_210_1 = get_210_1;
        this.get_q001 = get_q001;
        this.get_q0011 = get_q0011;
        // isAdult is assigned here, after the coded fields, but it is still filled from the 7th
        // parameter; the order of assignments has no effect on the result.
        this.isAdult = isAdult;
        this.instituteName = instituteName;
        this.courseName = courseName;
        this.instituteAddress = instituteAddress;
        this.instituteCountry = instituteCountry;
        this.sponsorName = sponsorName;
        this.sponsorDob = sponsorDob;
        this.sponsorRelation = sponsorRelation;
        this.sponsorRelationDesc = sponsorRelationDesc;
        this.t001 = t001;
        this.t002 = t002;
        this.t003 = t003;
        this.t004 = t004;
        this.t0041 = t0041;
        this.t005 = t005;
        this.t006 = t006;
    }

    /**
     * No field has an initializer, so any key missing from the JSON leaves its field null after
     * Gson reads it.
     */
    @Expose
    @SerializedName("salutation")
    private String salutation;
    @Expose
    @SerializedName("relation")
    private String relation;
    @Expose
    @SerializedName("relation_desc")
    private String relationDesc;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    /**
     * Dates such as dob and sponsorDob are held as plain text; no format is checked or parsed
     * anywhere in this class.
     */
    @Expose
    @SerializedName("dob")
    private String dob;
    @Expose
    @SerializedName("passport")
    private String passport;


    @Expose
    @SerializedName("128")
    private String get_128;
    @Expose
    @SerializedName("114")
    private String get_114;
    @Expose
    @SerializedName("143")
    private String get_143;
    @Expose
    @SerializedName("129")
    private String get_129;
    @Expose
    @SerializedName("164")
    private String get_164;
    @Expose
    @SerializedName("210")
    private String get_210;
    /**
     * Key "210_1" keeps its underscore in the Java name get_210_1, unlike the "Q001_1" and
     * "T004_1" keys.
     */
    @Expose
    @SerializedName("210_1")
    private String get_210_1;
    @Expose
    @SerializedName("Q001")
    private String get_q001;
    /**
     * JSON key "Q001_1" maps to get_q0011, with the underscore dropped and the letter lowered.
     * Renaming the field leaves the wire key alone, but editing the annotation changes it.
     */
    @Expose
    @SerializedName("Q001_1")
    private String get_q0011;




    /**
     * isAdult is a String, not a boolean, so whatever text the JSON sends is kept as it is, and
     * callers must compare that text themselves.
     */
    @Expose
    @SerializedName("is_adult")
    private String isAdult;
    @Expose
    @SerializedName("institute_name")
    private String instituteName;
    @Expose
    @SerializedName("course_name")
    private String courseName;
    @Expose
    @SerializedName("institute_address")
    private String instituteAddress;
    @Expose
    @SerializedName("institute_country")
    private String instituteCountry;

    /**
     * The sponsor relation fields pair a value with its _desc counterpart, as relation and
     * relationDesc do. Each of the two is set on its own, and nothing keeps them in step.
     */
    @Expose
    @SerializedName("sponsor_name")
    private String sponsorName;
    @Expose
    @SerializedName("sponsor_dob")
    private String sponsorDob;
    @Expose
    @SerializedName("sponsor_relation")
    private String sponsorRelation;
    @Expose
    @SerializedName("sponsor_relation_desc")
    private String sponsorRelationDesc;

    /**
     * The T-coded fields follow the same key mapping as the Q001 group: JSON keys "T001" to
     * "T006", plus "T004_1", which lands in t0041.
     */
    @Expose
    @SerializedName("T001")
    private String t001;
    @Expose
    @SerializedName("T002")
    private String t002;
    @Expose
    @SerializedName("T003")
    private String t003;
    @Expose
    @SerializedName("T004")
    private String t004;
    @Expose
    @SerializedName("T004_1")
    private String t0041;
    @Expose
    @SerializedName("T005")
    private String t005;
    @Expose
    @SerializedName("T006")
    private String t006;


    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Accessor names come from the field name, which gives the doubled getGet_ and setGet_
     * prefixes rather than anything based on the JSON key "114".
     */
    public String getGet_114() {
        return get_114;
    }

    public void setGet_114(String get_114) {
        this.get_114 = get_114;
    }

    public String getGet_128() {
        return get_128;
    }

    public void setGet_128(String get_128) {
        this.get_128 = get_128;
    }

    public String getGet_129() {
        return get_129;
    }

    public void setGet_129(String get_129) {
        this.get_129 = get_129;
    }

    public String getGet_143() {
        return get_143;
    }

    public void setGet_143(String get_143) {
        this.get_143 = get_143;
    }

    public String getGet_164() {
        return get_164;
    }

    public void setGet_164(String get_164) {
        this.get_164 = get_164;
    }

    public String getGet_210() {
        return get_210;
    }

    public void setGet_210(String get_210) {
        this.get_210 = get_210;
    }

    public String getGet_210_1() {
        return get_210_1;
    }

    public void setGet_210_1(String get_210_1) {
        this.get_210_1 = get_210_1;
    }

    public String getGet_q001() {
        return get_q001;
    }

    public void setGet_q001(String get_q001) {
        this.get_q001 = get_q001;
    }

    public String getGet_q0011() {
        return get_q0011;
    }

    public void setGet_q0011(String get_q0011) {
        this.get_q0011 = get_q0011;
    }

    public String getInstituteAddress() {
        return instituteAddress;
    }

    public void setInstituteAddress(String instituteAddress) {
        this.instituteAddress = instituteAddress;
    }

    public String getInstituteCountry() {
        return instituteCountry;
    }

    public void setInstituteCountry(String instituteCountry) {
        this.instituteCountry = instituteCountry;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }

    /**
     * Returns the raw text stored for "is_adult", or null if it was never set; nothing converts it
     * to a boolean.
     */
    public String getIsAdult() {
        return isAdult;
    }

    public void setIsAdult(String isAdult) {
        this.isAdult = isAdult;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getRelationDesc() {
        return relationDesc;
    }

    public void setRelationDesc(String relationDesc) {
        this.relationDesc = relationDesc;
    }

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public String getSponsorDob() {
        return sponsorDob;
    }

    public void setSponsorDob(String sponsorDob) {
        this.sponsorDob = sponsorDob;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }

    public String getSponsorRelation() {
        return sponsorRelation;
    }

    public void setSponsorRelation(String sponsorRelation) {
        this.sponsorRelation = sponsorRelation;
    }

    public String getSponsorRelationDesc() {
        return sponsorRelationDesc;
    }

    public void setSponsorRelationDesc(String sponsorRelationDesc) {
        this.sponsorRelationDesc = sponsorRelationDesc;
    }

    public String getT001() {
        return t001;
    }

    public void setT001(String t001) {
        this.t001 = t001;
    }

    public String getT002() {
        return t002;
    }

    public void setT002(String t002) {
        this.t002 = t002;
    }

    public String getT003() {
        return t003;
    }

    public void setT003(String t003) {
        this.t003 = t003;
    }

    public String getT004() {
        return t004;
    }

    public void setT004(String t004) {
        this.t004 = t004;
    }

    /**
     * Reads the value carried under JSON key "T004_1".
     */
    public String getT0041() {
        return t0041;
    }

    public void setT0041(String t0041) {
        this.t0041 = t0041;
    }

    public String getT005() {
        return t005;
    }

    public void setT005(String t005) {
        this.t005 = t005;
    }

    public String getT006() {
        return t006;
    }

    /**
     * Like every setter here, this one stores the value without validation, null included, and
     * replaces whatever the constructor or Gson put there.
     */
    public void setT006(String t006) {
        this.t006 = t006;
    }



}
