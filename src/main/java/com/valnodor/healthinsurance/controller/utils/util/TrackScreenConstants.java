/*
 * Screen names, plus a few action names, held as string constants so every caller uses one
 * spelling for each. Each is a public static final String initialised from a literal, which makes
 * it a compile-time constant. Java inlines such constants into the classes that use them, so after
 * a value changes, those classes must be recompiled before they pick up the new text. The constant
 * names are grouped by prefix, but the value text does not always follow the name.
 */
package com.valnodor.healthinsurance.controller.utils.util;

/**
 * The class holds only these constants, with no state and no methods.
 */
public class TrackScreenConstants {

    /**
     * Account and entry screens: password recovery, login by OTP, registration, password change,
     * home, login and visitor.
     */
    public final static String FORGOT_PASSWORD_SCREEN = "Forgot Password Screen";
    public final static String LOGIN_VIA_OTP_SCREEN = "Login Via OTP Screen";
    public final static String REGISTRATION_SCREEN = "Registration Screen";
    public final static String CHANGE_PASSWORD_SCREEN = "Change Password Screen";
    public final static String HOME_SCREEN = "Home Screen";
    public final static String LOGIN_SCREEN = "Login Screen";
    public final static String VISITOR_SCREEN = "Visitor Screen";
    public final static String MAP_MY_POLICY_SCREEN = "Map My Policy Screen";
    public final static String NOTIFICATIONS_LIST_SCREEN = "Notifications List Screen";
    public final static String MAKE_A_REQUEST_SCREEN = "Make a Request Screen";
    /**
     * Download screens cover stored downloads, forms and policy terms, health and OPD cards, and
     * the policy PDF.
     */
    public final static String MY_DOWNLOADS_SCREEN = "My Downloads(Storage) Screen";
    public final static String DOWNLOADS_SCREEN = "Downloads Screen";
    public final static String FORMS_SCREEN = "Download Forms/Policy T&C Screen";
    public final static String HEALTH_CARD_DOWNLOAD_SCREEN = "Health Card Download Screen";
    public final static String OPD_CARD_DOWNLOAD_SCREEN = "OPD Card Download Screen";
    public final static String DOWNLOAD_POLICY_PDF_SCREEN = "Download Policy PDF Screen";
    public final static String BRANCH_LOCATOR_SCREEN = "Branch Locator Screen";
    /**
     * The name says hospital, but the value recorded is "Network Locator Screen".
     */
    public final static String HOSPITAL_LOCATOR_SCREEN = "Network Locator Screen";
    public final static String MY_DETAILS_SCREEN = "My Details Screen";
    /**
     * HCK entries cover reports, existing appointments and FAQ. BA_ values begin with "Book
     * Appointment", and the value of BA_PLAN_LIST_SCREEN says "Package List" instead of "Plan
     * List".
     */
    public final static String HCK_DOWNLOAD_REPORTS_SCREEN = "HCK Download Reports Screen";
    public final static String HCK_EXISTING_APPOINTMENTS_SCREEN = "HCK Existing Appointments Screen";
    public final static String HCK_FAQ_SCREEN = "HCK FAQ Screen";
    public final static String BA_SELECT_MEMBER_SCREEN = "Book Appointment Select Member Screen";
    public final static String BA_SELECT_CENTER_SCREEN = "Book Appointment Select Center Screen";
    public final static String BA_SELECT_CENTER_RESULTS_SCREEN = "Book Appointment Center Results Screen";
    public final static String BA_SELECT_DATE_TIME_SLOT_SCREEN = "Book Appointment Select Date Time Slot Screen";
    public final static String BA_PLAN_LIST_SCREEN = "Book Appointment Package List Screen";

    /**
     * Plan purchase screens and OPD payment screens. HCK_BUY_PACKAGE_SCREEN's value starts with
     * "Health Package" rather than HCK.
     */
    public final static String HCK_BUY_PLAN_PAYU_SCREEN = "HCK PayU Screen";
    public final static String HCK_BUY_PLAN_SELECT_MEMBER_SCREEN = "HCK Select Member Screen";
    public final static String HCK_BUY_PLAN_LIST_SCREEN = "HCK Buy Plan List Screen";
    public final static String HCK_BUY_PACKAGE_SCREEN = "Health Package Buy Screen";
    public final static String OPD_SELECT_MEMBER_SCREEN = "OPD Select Member Screen";
    public final static String OPD_TRANSACTION_HISTORY_SCREEN = "OPD Transaction History Screen";
    public final static String OPD_PAYMENT_DETAILS_SCREEN = "OPD Payment Details Screen";
    public final static String OPD_MAKE_PAYMENT_SCREEN = "OPD Make Payment Screen";
    public final static String OPD_SERVICES_BALANCES_SCREEN = "OPD Services & Balances Screen";

    /**
     * Customer service, feedback, grievance redressal and awareness screens.
     */
    public final static String CUSTOMER_SERVICES_SCREEN = "Customer Services Screen";
    public final static String FEEDBACK_SCREEN = "Feedback Screen";
    public final static String GRIEVANCE_REDRESSAL_SCREEN = "Grievance Redressal Screen";
    public final static String CUSTOMER_AWARENESS_SCREEN = "Customer Awareness Screen";

    /**
     * CI screens for selecting a member, a claim type and a hospital or locality, and for
     * submitting details.
     */
    public final static String CI_SELECT_MEMBER_SCREEN = "CI Select Member Screen";
    public final static String CI_SELECT_CLAIM_TYPE_SCREEN = "CI Select Claim Type Screen";
    public final static String CI_SELECT_HOSPITAL_SCREEN = "CI Select Hospital/Locality Screen";
    public final static String CI_SUBMIT_DETAILS_SCREEN = "CI Details Submit Screen";

    /**
     * Hard-copy requests for the health card, the policy kit and the policy certificate.
     */
    public final static String HEALTH_CARD_HARD_COPY_REQUEST_SCREEN = "Health Card Hard Copy Request Screen";
    public final static String POLICY_KIT_HARD_COPY_REQUEST_SCREEN = "Policy Kit Hard Copy Request Screen";
    public final static String POLICY_CERTIFICATE_HARD_COPY_REQUEST_SCREEN = "Policy Certificate Hard Copy Request Screen";

    /**
     * SH entries cover updating details, address, nominee, mobile and email, and hard-copy
     * requests. They also cover request status, whose two values separate entering a case ID from
     * viewing the details.
     */
    public final static String SH_UPDATE_DETAILS_SCREEN = "SH Update Details Screen";
    public final static String SH_MY_REQUEST_STATUS_REQUEST_SCREEN = "SH My Request Status Enter Case ID Screen";
    public final static String SH_MY_REQUEST_STATUS_DETAILS_SCREEN = "SH My Request Status Details Screen";
    public final static String SH_HARD_COPY_REQUEST_SCREEN = "SH Hard Copy Request Screen";
    public final static String SH_UPDATE_ADDRESS_SCREEN = "SH Update Address Screen";
    public final static String SH_UPDATE_NOMINEE_SCREEN = "SH Update Nominee Screen";
    public final static String SH_UPDATE_MOBILE_SCREEN = "SH Update Mobile Screen";
    public final static String SH_UPDATE_EMAIL_SCREEN = "SH Update Email Screen";

    /**
     * TYC screens for member selection, the open and closed claims list, and claim details.
     */
    public final static String TYC_SELECT_MEMBER_SCREEN = "TYC Select Member Screen";
    public final static String TYC_CLOSE_OPEN_SCREEN = "TYC Open/Close claims list Screen";
    public final static String TYC_DETAILS_SCREEN = "TYC Claim Details Screen";

    /**
     * OPD centre search, centre selection, QR scanning and FAQ screens. The value of
     * THYROCARE_FAQ_SCREEN is in upper case.
     */
    public final static String OPD_SEARCH_CENTER_RESULTS_SCREEN = "OPD Search Center Results Screen";
    public final static String OPD_SELECT_CENTER_SCREEN = "OPD Select Center Screen";
    public final static String OPD_QR_CODE_SCAN_SCREEN = "OPD QR Code Scan Screen";
    public final static String OPD_CASHLESS_FAQ_SCREEN = "OPD Cashless FAQ Screen";
    public final static String THYROCARE_FAQ_SCREEN = "THYROCARE FAQ Screen";

    public final static String DC_COUPON_DETAILS_SCREEN = "DC Coupon Download Screen";
    /**
     * These two values end in "Click" rather than "Screen", so they name taps even though the
     * constant names end in SCREEN.
     */
    public final static String CI_CASHLESS_SCREEN = "CI Cashless Click";
    public final static String CI_REIMBURSEMENT_SCREEN = "CI Reimbursement Click";
    public final static String DC_SEARCH_RESULTS_SCREEN = "DC Search Results(Docotor/Centers) Screen";
    public final static String DC_SELECT_CENTER_DOCTOR_SCREEN = "DC Select Doctor/Center Screen";
    public final static String CI_SELECT_ROOM_TYPE_SCREEN = "CI Select Room Type Screen";

}
