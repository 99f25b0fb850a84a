/*
 * Holds one member record as 24 string fields, each mapped by Gson to a JSON key, and built either
 * by Gson or through the all-arguments constructor. The getters and setters read and replace
 * single fields with no checks or conversion, so flags and codes stay as whatever text was
 * supplied. equals and hashCode cover exactly the same 24 fields. Two records with matching values
 * therefore count as the same entry in sets, map keys and list lookups such as contains or
 * indexOf.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.Objects;

public class TravelMemberListFinalModel extends Response {

    /**
     * Only the fields declared in this class feed equals and hashCode; nothing inherited from
     * Response plays a part in either.
     */
    @SerializedName("relation")
    @Expose
    private String relation;
    @SerializedName("relation_desc")
    @Expose
    private String relationDesc;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("passport_nationality_key")
    @Expose
    private String passportNationalityKey;
    @SerializedName("passport_nationality_value")
    @Expose
    private String passportNationalityValue;
    @SerializedName("passport")
    @Expose
    private String passport;
    @SerializedName("resident_proof")
    @Expose
    private String residentProof;
    @SerializedName("proof_details")
    @Expose
    private String proofDetails;
    @SerializedName("128")
    @Expose
    private String get_128;
    @SerializedName("114")
    @Expose
    private String get_114;
    @SerializedName("143")
    @Expose
    private String get_143;
    @SerializedName("129")
    @Expose
    private String get_129;
    @SerializedName("164")
    @Expose
    private String get_164;
    @SerializedName("210")
    @Expose
    private String get_210;
    /**
     * "210_1" and each "_yes_no" key below are separate JSON keys with their own fields; nothing
     * in this class links a value to its yes/no companion.
     */
    @SerializedName("210_1")
    @Expose
    private String get_210_1;
    @SerializedName("T001")
    @Expose
    private String get_T001;
    @SerializedName("T002")
    @Expose
    private String get_T002;
    /**
     * Kept as a string, so no boolean parsing happens here and any text from the JSON or a caller
     * is stored as is.
     */
    @SerializedName("is_adult")
    @Expose
    private String isAdult;
    @SerializedName("210_1_yes_no")
    @Expose
    private String get_210_1_yes_no;
    @SerializedName("T001_yes_no")
    @Expose
    private String get_T001_yes_no;
    @SerializedName("T002_yes_no")
    @Expose
    private String get_T002_yes_no;

    @SerializedName("salutation")
    @Expose
    private String salutation;

    /**
     * Parameter order differs from field order. isAdult is the sixth argument, between dob and
     * passportNationalityKey, and the get_ codes run from get_128 to get_T002 before the three
     * yes/no values, with salutation last. All 24 are Strings, so a swapped argument still
     * compiles; match positions against this list when calling. This is the only declared
     * constructor, so the class has no no-arg constructor. Gson therefore creates parsed instances
     * without running this code.
     */
    public TravelMemberListFinalModel(
            String relation,
            String relationDesc,
            String firstName,
            String lastName,
            String dob,
            String isAdult,
            String passportNationalityKey,
            String passportNationalityValue,
            String passport,
            String residentProof,
            String proofDetails,
            String get_128,
            String get_114,
            String get_143,
            String get_129,
            String get_164,
            String get_210,
            String get_210_1,
            String get_T001,
            String get_T002,
            String get_210_1_yes_no,
            String get_T001_yes_no,
            String get_T002_yes_no,
            String salutation) {

        this.relation = relation;
        this.relationDesc = relationDesc;
        this.firstName = firstName;
        this.lastName = lastName;
        this.dob = dob;
        this.passportNationalityKey = passportNationalityKey;
        this.passportNationalityValue = passportNationalityValue;
        this.passport = passport;
        this.residentProof = residentProof;
        this.proofDetails = proofDetails;
        this.get_128 = get_128;
        this.get_114 = get_114;
        this.get_143 = get_143;
        this.get_129 = get_129;
        this.get_164 = get_164;
        this.get_210 = get_210;
        this.get_210_1 = get_210_1;
        this.get_T001 = get_T001;
        this.get_T002 = get_T002;
        // Assigned out of parameter order, which has no effect because each assignment is
        // independent of the others.
        this.isAdult = isAdult;
        this.get_210_1_yes_no = get_210_1_yes_no;
        this.get_T001_yes_no = get_T001_yes_no;
        this.get_T002_yes_no = get_T002_yes_no;
        this.salutation = salutation;
    }

    public String getRelation() {
        return relation;
    }

    public String getRelationDesc() {
        return relationDesc;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getDob() {
        return dob;
    }

    public String getPassportNationalityKey() {
        return passportNationalityKey;
    }

    public String getPassportNationalityValue() {
        return passportNationalityValue;
    }

    public String getPassport() {
        return passport;
    }

    public String getResidentProof() {
        return residentProof;
    }

    public String getProofDetails() {
        return proofDetails;
    }

    /**
     * Accessor names double the prefix, as in getGet_128, because the field names already begin
     * with get_.
     */
    public String getGet_128() {
        return get_128;
    }

    public String getGet_114() {
        return get_114;
    }

    public String getGet_143() {
        return get_143;
    }

    public String getGet_129() {
        return get_129;
    }

    public String getGet_164() {
        return get_164;
    }

    public String getGet_210() {
        return get_210;
    }

    public String getGet_210_1() {
        return get_210_1;
    }

    public String getGet_T001() {
        return get_T001;
    }

    public String getGet_T002() {
        return get_T002;
    }

    public String getGet_210_1_yes_no() {
        return get_210_1_yes_no;
    }

    public String getGet_T001_yes_no() {
        return get_T001_yes_no;
    }

    public String getGet_T002_yes_no() {
        return get_T002_yes_no;
    }

    public String getIsAdult() {
        return isAdult;
    }

    public String getSalutation() {
        return salutation;
    }

    /**
     * Setters change fields that equals and hashCode depend on. Changing one after the object is
     * in a HashSet, or while it serves as a HashMap key, leaves it filed under its old hash, so
     * lookups miss it.
     */
    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setRelationDesc(String relationDesc) {
        this.relationDesc = relationDesc;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setPassportNationalityKey(String passportNationalityKey) {
        this.passportNationalityKey = passportNationalityKey;
    }

    public void setPassportNationalityValue(String passportNationalityValue) {
        this.passportNationalityValue = passportNationalityValue;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public void setResidentProof(String residentProof) {
        this.residentProof = residentProof;
    }

    public void setProofDetails(String proofDetails) {
        this.proofDetails = proofDetails;
    }

    public void setGet_128(String get_128) {
        this.get_128 = get_128;
    }

    public void setGet_114(String get_114) {
        this.get_114 = get_114;
    }

    public void setGet_143(String get_143) {
        this.get_143 = get_143;
    }

    public void setGet_129(String get_129) {
        this.get_129 = get_129;
    }

    public void setGet_164(String get_164) {
        this.get_164 = get_164;
    }

    public void setGet_210(String get_210) {
        this.get_210 = get_210;
    }

    public void setGet_210_1(String get_210_1) {
        this.get_210_1 = get_210_1;
    }

    public void setGet_T001(String get_T001) {
        this.get_T001 = get_T001;
    }

    public void setGet_T002(String get_T002) {
        this.get_T002 = get_T002;
    }

    public void setGet_210_1_yes_no(String get_210_1_yes_no) {
        this.get_210_1_yes_no = get_210_1_yes_no;
    }

    public void setGet_T001_yes_no(String get_T001_yes_no) {
        this.get_T001_yes_no = get_T001_yes_no;
    }

    public void setGet_T002_yes_no(String get_T002_yes_no) {
        this.get_T002_yes_no = get_T002_yes_no;
    }

    public void setIsAdult(String isAdult) {
        this.isAdult = isAdult;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    /**
     * Equal only to another object of exactly this class whose 24 fields all match. Objects.equals
     * makes each comparison null-safe: two nulls count as a match, but null against any string
     * does not. For example, two records alike except that firstName is "A" in one and null in the
     * other are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Comparing Class objects instead of using instanceof means a subclass instance is never
        // equal to a plain instance, which keeps equals symmetric.
        Class<?> omgClass = o.getClass();
        Class<?> thisClass = TravelMemberListFinalModel.class;

        if (thisClass != omgClass) {
            return false;
        } else {
            TravelMemberListFinalModel b = (TravelMemberListFinalModel) o;
            // The negated chain of ORs means every comparison must hold. Evaluation stops at the
            // first mismatching pair and returns false, and the method returns true only when all
            // 24 pairs match.
            return !(!Objects.equals(this.relation, b.relation) || !Objects.equals(this.relationDesc, b.relationDesc) || !Objects.equals(this.firstName, b.firstName) ||
                    !Objects.equals(this.lastName, b.lastName) || !Objects.equals(this.dob, b.dob) || !Objects.equals(this.passportNationalityKey, b.passportNationalityKey) ||
                    !Objects.equals(this.passportNationalityValue, b.passportNationalityValue) || !Objects.equals(this.passport, b.passport) || !Objects.equals(this.residentProof, b.residentProof) ||
                    !Objects.equals(this.proofDetails, b.proofDetails) || !Objects.equals(this.get_128, b.get_128) || !Objects.equals(this.get_114, b.get_114) || !Objects.equals(this.get_143, b.get_143) ||
                    !Objects.equals(this.get_129, b.get_129) || !Objects.equals(this.get_164, b.get_164) || !Objects.equals(this.get_210, b.get_210) || !Objects.equals(this.isAdult, b.isAdult) ||
                    !Objects.equals(this.get_210_1, b.get_210_1) || !Objects.equals(this.get_210_1_yes_no, b.get_210_1_yes_no) || !Objects.equals(this.get_T001, b.get_T001) ||
                    !Objects.equals(this.get_T002, b.get_T002) || !Objects.equals(this.get_T001_yes_no, b.get_T001_yes_no) || !Objects.equals(this.get_T002_yes_no, b.get_T002_yes_no) ||
                    !Objects.equals(this.salutation, b.salutation));
        }
    }


    /**
     * Hashes the same 24 fields that equals compares, so equal objects always get equal hashes.
     * Adding a field to one method but not the other breaks that pairing. Objects.hash puts the
     * values into an array, and a null value adds zero for its position.
     */
    @Override
    public int hashCode() {
        return Objects.hash(relation,
                relationDesc,
                firstName,
                lastName,
                dob,
                passportNationalityKey,
                passportNationalityValue,
                passport,
                residentProof,
                proofDetails,
                get_128,
                get_114,
                get_143,
                get_129,
                get_164,
                get_210,
                isAdult,
                get_210_1,
                get_210_1_yes_no,
                get_T001,
                get_T002,
                get_T001_yes_no,
                get_T002_yes_no,
                salutation);
    }
}
