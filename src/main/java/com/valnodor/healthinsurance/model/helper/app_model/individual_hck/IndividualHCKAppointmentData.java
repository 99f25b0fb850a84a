/*
 * Holds one health-checkup appointment record in the form Gson reads from and writes to JSON. Each
 * annotated field is bound to an uppercase key through @SerializedName and is reached through a
 * plain getter and setter pair. Every annotated value is kept as an unparsed String, including
 * IDs, dates, time slots, ages and flag-like keys. Callers therefore do their own parsing and null
 * checks, and a key absent from the JSON leaves its field null. Three fields carry no Gson
 * annotations: a reschedule reason and two booleans for expiry and for rescheduling or cancelling
 * eligibility. These stay null or false until a setter changes them, unless the Gson instance also
 * reads unannotated fields.
 */
package com.valnodor.healthinsurance.model.helper.app_model.individual_hck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Extends Response, so an instance can be passed wherever that type is expected; this class
 * neither uses nor overrides any inherited member.
 */
public class IndividualHCKAppointmentData extends Response {

    @Expose
    @SerializedName("ADDRESS")
    private String address;
    @Expose
    @SerializedName("ALTNUMBER")
    private String altNumber;
    @Expose
    @SerializedName("API_RESULT")
    private String apiResult;
    /**
     * The identifier is a String, so comparisons against another appointment's ID must use equals
     * rather than ==.
     */
    @Expose
    @SerializedName("APPOINTMENTID")
    private String appointmentId;
    /**
     * Age arrives as text. Any arithmetic needs parsing plus a guard against null or non-numeric
     * input, because nothing here validates the value.
     */
    @Expose
    @SerializedName("BENIFICIARY_AGE")
    private String beneficiaryAge;
    @Expose
    @SerializedName("BENIFICIARY_GENDER")
    private String beneficiaryGender;
    @Expose
    @SerializedName("BENIFICIARY_NAME")
    private String beneficiaryName;
    @Expose
    @SerializedName("BENIFICIARY_RELATION")
    private String beneficiaryRelation;
    /**
     * Blood, urine and general reports each use a trio of keys: the file, a _DOC_INDEX key and a
     * _STATUS key. Adding a report kind in the same style means three new fields, each with its
     * own key, getter and setter.
     */
    @Expose
    @SerializedName("BLOODREPORTFILE")
    private String bloodReportFile;
    @Expose
    @SerializedName("BLOODREPORTFILE_DOC_INDEX")
    private String bloodReportFileDocIndex;
    @Expose
    @SerializedName("BLOODREPORTFILE_STATUS")
    private String bloodReportFileStatus;
    @Expose
    @SerializedName("BOOKING_FROM")
    private String bookingFrom;
    /**
     * Stored as received. No setter or getter here ties a cancel reason to STATUS or any other
     * field.
     */
    @Expose
    @SerializedName("CANCELREASON")
    private String cancelReason;
    @Expose
    @SerializedName("CASEID")
    private String caseId;
    /**
     * Center, city and state IDs are plain text, so looking up names or related records is left
     * entirely to callers.
     */
    @Expose
    @SerializedName("CENTERID")
    private String centerId;
    @Expose
    @SerializedName("CENTERNAME")
    private String centerName;
    @Expose
    @SerializedName("CITYID")
    private String cityId;
    @Expose
    @SerializedName("CREATEDBY")
    private String createdBy;
    @Expose
    @SerializedName("CREATEDON")
    private String createdOn;
    @Expose
    @SerializedName("CUSTOMERID")
    private String customerId;
    /**
     * Dates stay as raw text with no date type. Their format is whatever the server sends, and any
     * parsing or comparison happens outside this class.
     */
    @Expose
    @SerializedName("DATE1")
    private String date1;
    @Expose
    @SerializedName("DATE2")
    private String date2;
    @Expose
    @SerializedName("DOB")
    private String dob;
    @Expose
    @SerializedName("EMAILID")
    private String emailId;
    @Expose
    @SerializedName("EMPLOYEEID")
    private String employeeId;
    @Expose
    @SerializedName("EMPLOYEELOCATION")
    private String employeeLocation;
    @Expose
    @SerializedName("FIRSTNAME")
    private String firstName;
    @Expose
    @SerializedName("GENDER")
    private String gender;
    @Expose
    @SerializedName("HEALTHCHECKUPID")
    private String healthCheckupId;
    @Expose
    @SerializedName("HEALTHCHECKUPPLAN")
    private String healthCheckupPlan;
    @Expose
    @SerializedName("HEALTHCHECKUPTYPE")
    private String healthCheckupType;
    @Expose
    @SerializedName("HOMEVISITADDRESS")
    private String homeVisitAddress;
    @Expose
    @SerializedName("IPADDRESS")
    private String ipAddress;
    /**
     * Flag-like keys such as this one, MSCRM_SYNC, RESCHEDULE and RESCHEDULED are Strings, not
     * booleans. Checking them means comparing text with equals, and a missing key yields null
     * rather than false.
     */
    @Expose
    @SerializedName("IS_MAIL_SENT")
    private String isMailSent;
    @Expose
    @SerializedName("LASTNAME")
    private String lastName;
    @Expose
    @SerializedName("MEMBERID")
    private String memberId;
    @Expose
    @SerializedName("MEMBERRELATION")
    private String memberRelation;
    /**
     * Like every annotated field here, this is a String field. If the server sends a JSON object
     * or array under this key instead of a string or number, Gson fails the whole parse with a
     * syntax error rather than skipping the field.
     */
    @Expose
    @SerializedName("MMBRWEBSERVICEDATA")
    private String mmbrWebServiceData;
    @Expose
    @SerializedName("MOBILENO")
    private String mobileNo;
    @Expose
    @SerializedName("MSCRM_SYNC")
    private String mscrmSync;
    @Expose
    @SerializedName("NIRAMAYA")
    private String niramaya;
    @Expose
    @SerializedName("OPD_TRANSACTION_ID")
    private String opdTransactionId;
    @Expose
    @SerializedName("PINCODE")
    private String pincode;
    @Expose
    @SerializedName("PLANTYPE")
    private String planType;
    @Expose
    @SerializedName("POLICYNUMBER")
    private String policyNumber;
    @Expose
    @SerializedName("POLICYTYPE")
    private String policyType;
    /**
     * Refers to an earlier appointment only by its ID text; no object reference is kept, so
     * finding that appointment needs a separate lookup.
     */
    @Expose
    @SerializedName("PREVAPPOINTMENTID")
    private String prevAppointmentId;
    @Expose
    @SerializedName("PRODUCTID")
    private String productId;
    @Expose
    @SerializedName("PRODUCTNAME")
    private String productName;
    @Expose
    @SerializedName("PURCHASEID")
    private String purchaseId;
    @Expose
    @SerializedName("REFERENCENUMBER")
    private String referenceNumber;
    /**
     * The general report trio follows the same file, _DOC_INDEX and _STATUS pattern as the blood
     * report fields above.
     */
    @Expose
    @SerializedName("REPORTFILE")
    private String reportFile;
    @Expose
    @SerializedName("REPORTFILE_DOC_INDEX")
    private String reportFileDocIndex;
    @Expose
    @SerializedName("REPORTFILE_STATUS")
    private String reportFileStatus;
    @Expose
    @SerializedName("REPORTSTATUS")
    private String reportStatus;
    @Expose
    @SerializedName("REPORTUPLOADEDBY")
    private String reportUploadedBy;
    @Expose
    @SerializedName("REPORTUPLOADEDDATE")
    private String reportUploadedDate;
    @Expose
    @SerializedName("RESCHEDULE")
    private String reschedule;
    @Expose
    @SerializedName("RESCHEDULED")
    private String rescheduled;
    private String reasonToReschedule;
    @Expose
    @SerializedName("SELECTEDSLOT")
    private String selectedSlot;
    @Expose
    @SerializedName("SI")
    private String si;
    @Expose
    @SerializedName("SLOTID")
    private String slotId;
    @Expose
    @SerializedName("SLOTMAPPINGID")
    private String slotMappingId;
    @Expose
    @SerializedName("STATEID")
    private String stateId;
    @Expose
    @SerializedName("STATUS")
    private String status;
    @Expose
    @SerializedName("TEST_ID")
    private String testId;
    /**
     * Time slots, and their companion AM keys, are plain text, so ordering or matching slots
     * against dates must be done by callers.
     */
    @Expose
    @SerializedName("TIMESLOT1")
    private String timeslot1;
    @Expose
    @SerializedName("TIMESLOT1AM")
    private String timeslot1am;
    @Expose
    @SerializedName("TIMESLOT2")
    private String timeslot2;
    @Expose
    @SerializedName("TIMESLOT2AM")
    private String timeslot2am;
    @Expose
    @SerializedName("UPDATEDBY")
    private String updatedBy;
    @Expose
    @SerializedName("UPDATEDON")
    private String updatedOn;
    /**
     * Urine report trio; it uses the same suffix pattern as the blood and general report keys.
     */
    @Expose
    @SerializedName("URINEREPORTFILE")
    private String urineReportFile;
    @Expose
    @SerializedName("URINEREPORTFILE_DOC_INDEX")
    private String urineReportFileDocIndex;
    @Expose
    @SerializedName("URINEREPORTFILE_STATUS")
    private String urineReportFileStatus;
    @Expose
    @SerializedName("VENDOR_STATUS")
    private String vendorStatus;
    @Expose
    @SerializedName("WSPOLICYENDDATE")
    private String wsPolicyEndDate;
    @Expose
    @SerializedName("WSPOLICYSTARTDATE")
    private String wsPolicyStartDate;
    /**
     * Defaults to false, so a record reads as not expired until a caller sets it. The "is" prefix
     * is part of the field name, and that full name would be the JSON key if unannotated fields
     * were serialized.
     */
    private boolean isAppointmentExpired;

    /**
     * Defaults to false, so a record reads as ineligible unless something sets it explicitly. Like
     * the two fields above, it has no Gson annotations.
     */
    private boolean eligibleForReschedulingOrCancelling;

    /**
     * Accessor names echo the JSON keys in uppercase, but Gson reads and writes the fields
     * directly by reflection. Renaming an accessor therefore changes only its callers, not the
     * JSON mapping.
     */
    public String getADDRESS() {
        return address;
    }

    public String getALTNUMBER() {
        return altNumber;
    }

    public String getAPIRESULT() {
        return apiResult;
    }

    public String getAPPOINTMENTID() {
        return appointmentId;
    }

    /**
     * Returns the raw age text, or null when the key was absent, so callers must check before
     * parsing.
     */
    public String getBENIFICIARYAGE() {
        return beneficiaryAge;
    }

    public String getBENIFICIARYGENDER() {
        return beneficiaryGender;
    }

    public String getBENIFICIARYNAME() {
        return beneficiaryName;
    }

    public String getBENIFICIARYRELATION() {
        return beneficiaryRelation;
    }

    public String getBLOODREPORTFILE() {
        return bloodReportFile;
    }

    public String getBLOODREPORTFILEDOCINDEX() {
        return bloodReportFileDocIndex;
    }

    public String getBLOODREPORTFILESTATUS() {
        return bloodReportFileStatus;
    }

    public String getBOOKINGFROM() {
        return bookingFrom;
    }

    public String getCANCELREASON() {
        return cancelReason;
    }

    public String getCASEID() {
        return caseId;
    }

    public String getCENTERID() {
        return centerId;
    }

    public String getCENTERNAME() {
        return centerName;
    }

    public String getCITYID() {
        return cityId;
    }

    public String getCREATEDBY() {
        return createdBy;
    }

    public String getCREATEDON() {
        return createdOn;
    }

    public String getCUSTOMERID() {
        return customerId;
    }

    /**
     * Returns the first date exactly as the server sent it; no formatting or time-zone handling is
     * applied.
     */
    public String getDATE1() {
        return date1;
    }

    public String getDATE2() {
        return date2;
    }

    public String getDOB() {
        return dob;
    }

    public String getEMAILID() {
        return emailId;
    }

    public String getEMPLOYEEID() {
        return employeeId;
    }

    public String getEMPLOYEELOCATION() {
        return employeeLocation;
    }

    public String getFIRSTNAME() {
        return firstName;
    }

    public String getGENDER() {
        return gender;
    }

    public String getHEALTHCHECKUPID() {
        return healthCheckupId;
    }

    public String getHEALTHCHECKUPPLAN() {
        return healthCheckupPlan;
    }

    public String getHEALTHCHECKUPTYPE() {
        return healthCheckupType;
    }

    public String getHOMEVISITADDRESS() {
        return homeVisitAddress;
    }

    public String getIPADDRESS() {
        return ipAddress;
    }

    public String getISMAILSENT() {
        return isMailSent;
    }

    public String getLASTNAME() {
        return lastName;
    }

    public String getMEMBERID() {
        return memberId;
    }

    public String getMEMBERRELATION() {
        return memberRelation;
    }

    public String getMMBRWEBSERVICEDATA() {
        return mmbrWebServiceData;
    }

    public String getMOBILENO() {
        return mobileNo;
    }

    public String getMSCRMSYNC() {
        return mscrmSync;
    }

    public String getNIRAMAYA() {
        return niramaya;
    }

    public String getOPDTRANSACTIONID() {
        return opdTransactionId;
    }

    public String getPINCODE() {
        return pincode;
    }

    public String getPLANTYPE() {
        return planType;
    }

    public String getPOLICYNUMBER() {
        return policyNumber;
    }

    public String getPOLICYTYPE() {
        return policyType;
    }

    /**
     * Returns only the ID text; null means the key was absent or carried a JSON null.
     */
    public String getPREVAPPOINTMENTID() {
        return prevAppointmentId;
    }

    public String getPRODUCTID() {
        return productId;
    }

    public String getPRODUCTNAME() {
        return productName;
    }

    public String getPURCHASEID() {
        return purchaseId;
    }

    public String getREFERENCENUMBER() {
        return referenceNumber;
    }

    public String getREPORTFILE() {
        return reportFile;
    }

    public String getREPORTFILEDOCINDEX() {
        return reportFileDocIndex;
    }

    public String getREPORTFILESTATUS() {
        return reportFileStatus;
    }

    public String getREPORTSTATUS() {
        return reportStatus;
    }

    public String getREPORTUPLOADEDBY() {
        return reportUploadedBy;
    }

    public String getREPORTUPLOADEDDATE() {
        return reportUploadedDate;
    }

    public String getRESCHEDULE() {
        return reschedule;
    }

    public String getRESCHEDULED() {
        return rescheduled;
    }

    /**
     * Mixed-case name marks one of the unannotated fields. It returns null until
     * setReasonToReschedule is called, or until Gson fills it under a configuration that reads
     * unannotated fields.
     */
    public String getReasonToReschedule() {
        return reasonToReschedule;
    }

    public String getSELECTEDSLOT() {
        return selectedSlot;
    }

    public String getSI() {
        return si;
    }

    public String getSLOTID() {
        return slotId;
    }

    public String getSLOTMAPPINGID() {
        return slotMappingId;
    }

    public String getSTATEID() {
        return stateId;
    }

    public String getSTATUS() {
        return status;
    }

    public String getTESTID() {
        return testId;
    }

    public String getTIMESLOT1() {
        return timeslot1;
    }

    public String getTIMESLOT1AM() {
        return timeslot1am;
    }

    public String getTIMESLOT2() {
        return timeslot2;
    }

    public String getTIMESLOT2AM() {
        return timeslot2am;
    }

    public String getUPDATEDBY() {
        return updatedBy;
    }

    public String getUPDATEDON() {
        return updatedOn;
    }

    public String getURINEREPORTFILE() {
        return urineReportFile;
    }

    public String getURINEREPORTFILEDOCINDEX() {
        return urineReportFileDocIndex;
    }

    public String getURINEREPORTFILESTATUS() {
        return urineReportFileStatus;
    }

    public String getVENDORSTATUS() {
        return vendorStatus;
    }

    public String getWSPOLICYENDDATE() {
        return wsPolicyEndDate;
    }

    public String getWSPOLICYSTARTDATE() {
        return wsPolicyStartDate;
    }

    /**
     * The method shares its name with the field, which Java allows because methods and fields live
     * in separate namespaces. It returns the stored flag with no date comparison, so the value is
     * only as current as the last setAppointmentExpired call.
     */
    public boolean isAppointmentExpired() {
        return isAppointmentExpired;
    }

    /**
     * Returns the stored flag as set. Nothing in this class derives eligibility from STATUS, the
     * dates or the slots.
     */
    public boolean isEligibleForReschedulingOrCancelling() {
        return eligibleForReschedulingOrCancelling;
    }

    /**
     * Setters store the argument as given, with no trimming, validation or null check. Passing
     * null clears the value, and under Gson's default settings a null field is left out of the
     * serialized JSON.
     */
    public void setADDRESS(String address) {
        this.address = address;
    }

    public void setALTNUMBER(String altNumber) {
        this.altNumber = altNumber;
    }

    public void setAPIRESULT(String apiResult) {
        this.apiResult = apiResult;
    }

    public void setAPPOINTMENTID(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    /**
     * The parameter name differs from the field's, so the assignment needs no "this." qualifier.
     * Naming the parameter isAppointmentExpired would shadow the field and turn the assignment
     * into a self-assignment that changes nothing.
     */
    public void setAppointmentExpired(boolean appointmentExpired) {
        isAppointmentExpired = appointmentExpired;
    }

    /**
     * Accepts any text, including non-numeric text; a later parse elsewhere is where bad input
     * would surface.
     */
    public void setBENIFICIARYAGE(String beneficiaryAge) {
        this.beneficiaryAge = beneficiaryAge;
    }

    public void setBENIFICIARYGENDER(String beneficiaryGender) {
        this.beneficiaryGender = beneficiaryGender;
    }

    public void setBENIFICIARYNAME(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setBENIFICIARYRELATION(String beneficiaryRelation) {
        this.beneficiaryRelation = beneficiaryRelation;
    }

    public void setBLOODREPORTFILE(String bloodReportFile) {
        this.bloodReportFile = bloodReportFile;
    }

    public void setBLOODREPORTFILEDOCINDEX(String bloodReportFileDocIndex) {
        this.bloodReportFileDocIndex = bloodReportFileDocIndex;
    }

    public void setBLOODREPORTFILESTATUS(String bloodReportFileStatus) {
        this.bloodReportFileStatus = bloodReportFileStatus;
    }

    public void setBOOKINGFROM(String bookingFrom) {
        this.bookingFrom = bookingFrom;
    }

    public void setCANCELREASON(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCASEID(String caseId) {
        this.caseId = caseId;
    }

    public void setCENTERID(String centerId) {
        this.centerId = centerId;
    }

    public void setCENTERNAME(String centerName) {
        this.centerName = centerName;
    }

    public void setCITYID(String cityId) {
        this.cityId = cityId;
    }

    public void setCREATEDBY(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCREATEDON(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setCUSTOMERID(String customerId) {
        this.customerId = customerId;
    }

    public void setDATE1(String date1) {
        this.date1 = date1;
    }

    public void setDATE2(String date2) {
        this.date2 = date2;
    }

    public void setDOB(String dob) {
        this.dob = dob;
    }

    public void setEMAILID(String emailId) {
        this.emailId = emailId;
    }

    public void setEMPLOYEEID(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEMPLOYEELOCATION(String employeeLocation) {
        this.employeeLocation = employeeLocation;
    }

    /**
     * Stores whatever the caller decides. Eligibility is never recomputed here when STATUS, dates
     * or slots change, so callers must update this flag themselves after changing those fields.
     */
    public void setEligibleForReschedulingOrCancelling(boolean eligibleForReschedulingOrCancelling) {
        this.eligibleForReschedulingOrCancelling = eligibleForReschedulingOrCancelling;
    }

    public void setFIRSTNAME(String firstName) {
        this.firstName = firstName;
    }

    public void setGENDER(String gender) {
        this.gender = gender;
    }

    public void setHEALTHCHECKUPID(String healthCheckupId) {
        this.healthCheckupId = healthCheckupId;
    }

    public void setHEALTHCHECKUPPLAN(String healthCheckupPlan) {
        this.healthCheckupPlan = healthCheckupPlan;
    }

    public void setHEALTHCHECKUPTYPE(String healthCheckupType) {
        this.healthCheckupType = healthCheckupType;
    }

    public void setHOMEVISITADDRESS(String homeVisitAddress) {
        this.homeVisitAddress = homeVisitAddress;
    }

    public void setIPADDRESS(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setISMAILSENT(String isMailSent) {
        this.isMailSent = isMailSent;
    }

    public void setLASTNAME(String lastName) {
        this.lastName = lastName;
    }

    public void setMEMBERID(String memberId) {
        this.memberId = memberId;
    }

    public void setMEMBERRELATION(String memberRelation) {
        this.memberRelation = memberRelation;
    }

    public void setMMBRWEBSERVICEDATA(String mmbrWebServiceData) {
        this.mmbrWebServiceData = mmbrWebServiceData;
    }

    public void setMOBILENO(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setMSCRMSYNC(String mscrmSync) {
        this.mscrmSync = mscrmSync;
    }

    public void setNIRAMAYA(String niramaya) {
        this.niramaya = niramaya;
    }

    public void setOPDTRANSACTIONID(String opdTransactionId) {
        this.opdTransactionId = opdTransactionId;
    }

    public void setPINCODE(String pincode) {
        this.pincode = pincode;
    }

    public void setPLANTYPE(String planType) {
        this.planType = planType;
    }

    public void setPOLICYNUMBER(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setPOLICYTYPE(String policyType) {
        this.policyType = policyType;
    }

    /**
     * Linking to another appointment is by ID text only; this setter does not check that the
     * referenced appointment exists.
     */
    public void setPREVAPPOINTMENTID(String prevAppointmentId) {
        this.prevAppointmentId = prevAppointmentId;
    }

    public void setPRODUCTID(String productId) {
        this.productId = productId;
    }

    public void setPRODUCTNAME(String productName) {
        this.productName = productName;
    }

    public void setPURCHASEID(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public void setREFERENCENUMBER(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setREPORTFILE(String reportFile) {
        this.reportFile = reportFile;
    }

    public void setREPORTFILEDOCINDEX(String reportFileDocIndex) {
        this.reportFileDocIndex = reportFileDocIndex;
    }

    public void setREPORTFILESTATUS(String reportFileStatus) {
        this.reportFileStatus = reportFileStatus;
    }

    public void setREPORTSTATUS(String reportStatus) {
        this.reportStatus = reportStatus;
    }

    public void setREPORTUPLOADEDBY(String reportUploadedBy) {
        this.reportUploadedBy = reportUploadedBy;
    }

    public void setREPORTUPLOADEDDATE(String reportUploadedDate) {
        this.reportUploadedDate = reportUploadedDate;
    }

    public void setRESCHEDULE(String reschedule) {
        this.reschedule = reschedule;
    }

    public void setRESCHEDULED(String rescheduled) {
        this.rescheduled = rescheduled;
    }

    /**
     * The reason is kept on this object only. Whether it ever reaches the server depends on the
     * Gson configuration described at the field.
     */
    public void setReasonToReschedule(String reasonToReschedule) {
        this.reasonToReschedule = reasonToReschedule;
    }

    public void setSELECTEDSLOT(String selectedSlot) {
        this.selectedSlot = selectedSlot;
    }

    public void setSI(String si) {
        this.si = si;
    }

    public void setSLOTID(String slotId) {
        this.slotId = slotId;
    }

    public void setSLOTMAPPINGID(String slotMappingId) {
        this.slotMappingId = slotMappingId;
    }

    public void setSTATEID(String stateId) {
        this.stateId = stateId;
    }

    /**
     * STATUS is free text. Setting it does not touch the expiry or eligibility booleans, which
     * must be updated separately if they depend on it.
     */
    public void setSTATUS(String status) {
        this.status = status;
    }

    public void setTESTID(String testId) {
        this.testId = testId;
    }

    public void setTIMESLOT1(String timeslot1) {
        this.timeslot1 = timeslot1;
    }

    /**
     * Stores the companion AM value for the first slot independently. Updating TIMESLOT1 without
     * this one can leave the pair inconsistent.
     */
    public void setTIMESLOT1AM(String timeslot1am) {
        this.timeslot1am = timeslot1am;
    }

    public void setTIMESLOT2(String timeslot2) {
        this.timeslot2 = timeslot2;
    }

    public void setTIMESLOT2AM(String timeslot2am) {
        this.timeslot2am = timeslot2am;
    }

    public void setUPDATEDBY(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUPDATEDON(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public void setURINEREPORTFILE(String urineReportFile) {
        this.urineReportFile = urineReportFile;
    }

    public void setURINEREPORTFILEDOCINDEX(String urineReportFileDocIndex) {
        this.urineReportFileDocIndex = urineReportFileDocIndex;
    }

    public void setURINEREPORTFILESTATUS(String urineReportFileStatus) {
        this.urineReportFileStatus = urineReportFileStatus;
    }

    public void setVENDORSTATUS(String vendorStatus) {
        this.vendorStatus = vendorStatus;
    }

    /**
     * Policy start and end dates are text like the other dates. Comparing two of them as Strings
     * orders them correctly only when the server uses a fixed-width, most-significant-first
     * format, for example 2-digit months and days after a 4-digit year.
     */
    public void setWSPOLICYENDDATE(String wsPolicyEndDate) {
        this.wsPolicyEndDate = wsPolicyEndDate;
    }

    /**
     * The start date is stored without checking it against the end date, so a start later than the
     * end is accepted as given.
     */
    public void setWSPOLICYSTARTDATE(String wsPolicyStartDate) {
        this.wsPolicyStartDate = wsPolicyStartDate;
    }
}
