/*
 * Collects the shared values the app's screens and network calls rely on: fragment tags built from
 * fragment class names, text keys for bundles, preferences and request bodies, server action and
 * status texts, and integer request codes. It also holds menu labels next to arrays of drawable
 * ids, and a little mutable state for the ENB screens. Every member is static, so one copy is
 * shared by the whole process. That state is written through the setters near the end and read
 * back through the matching getters. enbLandingGSON and rankList stay null until their setter
 * runs, while stepsCount starts as "0" and both story lists start empty.
 */
package com.valnodor.healthinsurance.controller.utils.util;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.enb.EnbLandingFragment;
import com.valnodor.healthinsurance.enb.FAQFragment;
import com.valnodor.healthinsurance.enb.FragmentCompetition;
import com.valnodor.healthinsurance.enb.FragmentEnbHelp;
import com.valnodor.healthinsurance.enb.FragmentFAQAnswer;
import com.valnodor.healthinsurance.enb.FragmentHRA;
import com.valnodor.healthinsurance.enb.FragmentHealthCoin;
import com.valnodor.healthinsurance.enb.FragmentRewards;
import com.valnodor.healthinsurance.enb.FragmentSeeMore;
import com.valnodor.healthinsurance.enb.FragmentSteps;
import com.valnodor.healthinsurance.enb.FragmentTNC;
import com.valnodor.healthinsurance.enb.FragmentUploadStory;
import com.valnodor.healthinsurance.enb.FragmentWellnessBible;
import com.valnodor.healthinsurance.enb.GoodHealthCornerFragment;
import com.valnodor.healthinsurance.enb.LeaderBoardFragment;
import com.valnodor.healthinsurance.enb.model.steps.ENBLandingGSON;
import com.valnodor.healthinsurance.enb.model.steps.Rank;
import com.valnodor.healthinsurance.enb.model.steps.wellnessbible.StoryListPrivate;
import com.valnodor.healthinsurance.enb.model.steps.wellnessbible.StoryListPublic;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.ContactListSelectionFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.FeedbackFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.LinkAadhaarFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.MapMyGPPolicyDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.MapMyPolicyFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.MyDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.MyDownloadsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.NotificationListFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.ClaimIntimationCategorySearchFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.ClaimIntimationSearchResultFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.ClaimIntimationStep4Fragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.ClaimIntimationStep5Fragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.TrackYourClaimDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.TrackYourClaimFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.discount_connect.DiscountConnectItemInfoFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.discount_connect.DiscountConnectSearchFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.discount_connect.SearchResultFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.ExistingAppointmentFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.ExistingAppointmentNewFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.appointment_booking.AppBookingCenterSearchFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.appointment_booking.AppBookingSearchResultFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.appointment_booking.AppBookingSelectDateFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.appointment_booking.AppBookingSelectMembersFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.appointment_booking.HomeVisitMemberDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.buyhealthcheckup.BuyHealthCheckupFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.buyhealthcheckup.SelectMembersFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package.BookAppointmentForHealthPackageFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package.CartToProceedFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package.DetailsOfPackagesFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package.HckPackagePinCodeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package.OpdPaymentFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package.PackagesAndTestsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package.PayViaWalletFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package.SelectMembersForBookingPackageOrTest;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package.SymptomsListFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdMakePaymentDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdMakePaymentFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdPaymentQRFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdPaymentSearchFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdPaymentSearchResultFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdSelectMembersFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdServicesAndBalanceFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdServicesAndBalanceListFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdTransactionFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.profile.CAContentFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.profile.MyPolicyFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.profile.MyProfileFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal.RenewalGoodHealthDeclaration;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal.RenewalHealthQuestionnaireFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal.RenewalInsuredDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal.RenewalModifyFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal.RenewalPaymentSummaryFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal.RenewalPolicySummaryFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal.RenewalTermsConditionsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal.RenewalViewEditPolicyDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.MemberContactDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.MyRequestDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.MyRequestFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.NewMyDownloadsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfDownloadsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfPolicyDownloadFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfUpdateDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.UpdateDetailsRequestFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.ExistingUserFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.VerifyOTPFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.VisitorHomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.covid_covach.SCGBSFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.e_consultation.EConsultationDownloadPrescriptionFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.e_consultation.EConsultationLandingFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.e_consultation.EConsultationSelectMemberFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.BuyNewIntroductionFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelAddMemberFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelCountrySelectionFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelEMIOptionsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelExploreDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelHealthDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelHomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelInsuredDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelMemberSelectionPreLoginFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelPaymentSuccessSummaryFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelPaymentSummaryFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelPersonalDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelPlanDatesFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelPlanDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelProposerDetailFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelSelfFamilyCountrySelectionPreLoginFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelStudentExploreDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelStudentHealthDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelStudentMemberSelectionFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelVerifyOTPFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.in_app_webview.ShowWebcontent;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.intro.IntroductionFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login.ChangePasswordFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login.ForgotPasswordFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login.RegisterFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.member_login.fragment.MemberLoginFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.NameRectificationSelectMemberFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.NameRectificationTabSelectionFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.NameRectificationUpdateFirstNameFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.NameRectificationUpdateFullNameFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.NameRectificationUpdateMiddleLastNameFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.BranchLocatorFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.CustomerService2Fragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.CustomerServiceFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.GrievanceRedressalFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.HospitalLocatorFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.HospitalLocatorSearchResultFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.MakeARequestFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.SearchTrackStatusFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.TrackProposalStatusFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Callers reach every member as Constants.NAME without creating an instance. Fields here behave in
 * two ways. A static final String given a literal is a compile-time constant: it is inlined into
 * each class that reads it and can label a switch case. A plain static field, or a final one set
 * by a method call, is read when the code runs, so a new value set there is seen everywhere, but
 * it cannot serve as a case label.
 */
public class Constants {
    /**
     * A tag built with Class.getName() is the fully qualified binary name, so a class Foo in
     * package a.b gives the text a.b.Foo. The value follows the class's package and simple name.
     * Moving or renaming the fragment therefore changes the tag, and any comparison against a tag
     * stored earlier under the old name stops matching.
     */
    public static final String SELECT_MEMBERS_TO_PROCEED_BOOKING = SelectMembersForBookingPackageOrTest.class.getName();
    public static final String BOOK_APPOINTMENT_FOR_PACKAGE = BookAppointmentForHealthPackageFragment.class.getName();
    public static final String OPD_PAYMENT_FOR_HEALTH_PACKAGE = OpdPaymentFragment.class.getName();

    /**
     * Reads the name of the same class as SELECT_MEMBERS_TO_PROCEED_BOOKING, so both constants
     * hold identical text. A fragment added under one is found by a lookup with the other.
     */
    public static final String SELECT_MEMBER_FOR_BOOKING_HCKPACKAGE_FRAGMENT = SelectMembersForBookingPackageOrTest.class.getName();

    /**
     * Final, but set from a getName() call rather than a literal, so it is not a compile-time
     * constant. Its value is computed when Constants is first initialised, and it cannot be a
     * switch case label.
     */
    public static final String HCK_PACKAGE_PIN_CODE = HckPackagePinCodeFragment.class.getName();

    public static final String SEARCH_TRACK_STATUS = SearchTrackStatusFragment.class.getName();

    public static final String TRACK_PROPOSAL_STATUS = TrackProposalStatusFragment.class.getName();

    /**
     * Neither field is final, so any code can reassign it while the app runs and every later
     * reader sees the new text. Being non-final, they are also never inlined into other classes,
     * unlike the final literal fields.
     */
    public static String NETWORK_STATUS = "NETWORK_STATUS";
    public static String PARENT_DIRECTORY = "Valnodor";

    /**
     * These three ints are plain mutable statics. INTRO_DELAY and INTRO_INTERVAL both start at
     * 5000 but are separate fields, so changing one leaves the other at 5000.
     */
    public static int SPLASH_TIMEOUT = 2000;

    public static int INTRO_DELAY = 5000;
    public static int INTRO_INTERVAL = 5000;

    /*
     *   Constants for request codes for managing request permissions. Add more constants accordingly.
     * */

    public static int REQUEST_ACCESS_LOCATION_CODE = 1002;
    /**
     * A request code is how a result callback tells requests apart, so each code must differ from
     * every other code handled by the same receiver. Across this class the codes 1, 3, 4, 5, 6, 7,
     * 8, 234, 897, 1002, 1003, 1456, 5001, 6541, 9109 and 9110 are all distinct. The AndroidX
     * fragment activity path accepts only request codes that fit in the lower 16 bits, 0 to 65535,
     * and each of these does.
     */
    public static int REQUEST_RECEIVE_SMS_PERMISSION_CODE = 1003;

    /**
     * From here the codes are final literals, so they can label switch cases in a result handler.
     * The two non-final codes just above cannot.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    public static final int REQUEST_CHECK_SETTINGS = 3;
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 4;
    public static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 5;
    public static final int CALL_PHONE_REQUEST_CODE = 6;
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 7;
    /**
     * The codes 234 and 897 sit apart from the 1 used by LOCATION_PERMISSION_REQUEST_CODE. A
     * handler that receives a result can therefore tell which of the three location requests
     * produced it.
     */
    public static final int VALNODOR_LOCATION_PERMISSION_REQUEST_CODE = 234;
    public static final int HIGH_ACCURACY_LOCATION_PERMISSION_REQUEST_CODE = 897;
    public static final int GALLERY_REQUEST_CODE = 1456;
    public static final int CAMERA_REQUEST_CODE = 6541;
    /**
     * Two further codes for the same permission as READ_EXTERNAL_STORAGE_REQUEST_CODE (5). Their
     * values 9109 and 9110 let one handler route each result to the flow that asked for it.
     */
    public static final int READ_EXTERNAL_STORAGE_REQUEST_CODE_PROFILE = 9109;
    public static final int READ_EXTERNAL_STORAGE_REQUEST_CODE_RENEWAL_NOTICE = 9110;

    /**
     * These tags are fixed literals, not derived from a class. They keep their text if any class
     * is renamed, and a match must agree with them character for character, including the final
     * letter of each word.
     */
    public static final String NIRAMAYA_PINCODE_FRAGMENT = "NiramayaPincodeFragment";
    public static final String NIRAMAYA_FAQ = "commanFAQ";
    public static final String THYROCARE_PINCODE_FRAGMENT = "ThyrocarePincodeFragmen";
    public static final String AMEX_APPOINTMENT_BOOKING = "amex_book_appointment";
    public static final String NIRAMAYA_APPOINTMENT_BOOKING = "niramaya_book_appointment";
    public static final String THYROCARE_FAQ = "thyroCareFAQ";
    /**
     * Unlike its final neighbours, this derived tag is non-final and can be reassigned at run
     * time.
     */
    public static String MAP_MY_GP_POLICY_DETAILS_FRAGMENT = MapMyGPPolicyDetailsFragment.class.getName();
    public static final String ALL_POLICY_DETAILS_FRAGMENT = "AllPolicyDetailsFragmen";

    /**
     * Fixed at 6 and inlined as a compile-time constant. A caller comparing the length of an
     * entered code against it accepts exactly six characters, so a five-character entry such as
     * 12345 does not equal it.
     */
    public static final int OTP_DIGIT = 6;

    /**
     * Three distinct mutable ints, 90, 91 and 92. Code comparing against them depends on the
     * values staying different from each other.
     */
    public static int OTP_FROM_EMAIL = 90;
    public static int OTP_FROM_MOBILE = 91;
    public static int OTP_FROM_REGISTER = 92;

    /**
     * The response codes are kept as String, not int. A check with equals matches only the exact
     * text: "200" matches, but " 200" with a leading space or the int 200 does not.
     */
    public static String SUCCESS_CODE = "200";
    public static String ALREADY_EXIST = "305";
    public static String SESSION_EXPIRED = "401";

    /**
     * Keys in bundles, intents, maps and JSON are case-sensitive strings. A value put under one of
     * these texts is found only with exactly the same text.
     */
    public static final String MEMBER_DETAIL_MODEL = "member_detail_model";
    public static final String BANNER_ITEM_MODEl = "banner_item_model";

    public static final String DISCOUNT_PERCENTAGE = "discount_percentage";

    /*   Broadcast Receiver Actions   */
    public static String OPEN_VIEW = "OPEN_VIEW";
    /**
     * An IntentFilter matches an action by exact string equality. The sender and every receiver
     * have to use the same text, which reading this one field keeps in step.
     */
    public static String BROADCAST_NO_INTERNET = "show-no-internet";

    public static String FRAGMENT_TITLE = "FRAGMENT_TITLE";

    /**
     * A literal tag, unlike the class-derived tags around it. It keeps the text NewLoginFrag
     * whatever happens to any login fragment class.
     */
    public static String LOGIN_FRAGMENT = "NewLoginFrag";
    public static String FORGOT_PASS_FRAGMENT = ForgotPasswordFragment.class.getName();
    public static String REGISTER_FRAGMENT = RegisterFragment.class.getName();
    public static String VERIFY_OTP_FRAGMENT = VerifyOTPFragment.class.getName();
    /**
     * REGISTER_MOBILE holds mobile_number, the same text as MOBILE_NUMBER further down. A value
     * stored under either can be read with the other.
     */
    public static String OTP_FROM = "otp_from";
    public static String REGISTER_MOBILE = "mobile_number";
    /**
     * Upper-case button texts, compared or shown exactly as written.
     */
    public static String BTN_REGISTER = "REGISTER";
    public static String BTN_NEXT = "NEXT";


    public static String WEB_URL = "url";
    public static String INTRODUCTION_FRAGMENT = IntroductionFragment.class.getName();
    public static String SHOW_WEB_CONTENT = ShowWebcontent.class.getName();

    public static String VISITOR_HOME_FRAGMENT = VisitorHomeFragment.class.getName();

    /**
     * Each of the five name-rectification screens gets its own tag from its own class. Adding one
     * under one tag and looking it up under another finds nothing.
     */
    public static String NAME_RECTIFICATION_SELECT_MEMBER_FRAGMENT = NameRectificationSelectMemberFragment.class.getName();
    public static String NAME_RECTIFICATION_TAB_SELECTION_FRAGMENT = NameRectificationTabSelectionFragment.class.getName();
    public static String NAME_RECTIFICATION_UPDATE_FIRST_NAME_FRAGMENT = NameRectificationUpdateFirstNameFragment.class.getName();
    public static String NAME_RECTIFICATION_UPDATE_MIDDLE_LAST_NAME_FRAGMENT = NameRectificationUpdateMiddleLastNameFragment.class.getName();
    public static String NAME_RECTIFICATION_UPDATE_FULL_NAME_FRAGMENT = NameRectificationUpdateFullNameFragment.class.getName();


    public static String HOSPITAL_LOCATOR_FRAGMENT = HospitalLocatorFragment.class.getName();
    /**
     * This field shares its simple name with the imported fragment class. The initializer still
     * compiles because a name placed before .class is read as a type. Elsewhere in this class,
     * though, the bare name in an expression resolves to this String field, which hides the type,
     * so the class can only be reached through a .class literal or its fully qualified name.
     */
    public static String HospitalLocatorSearchResultFragment = HospitalLocatorSearchResultFragment.class.getName();
    public static String BRANCH_LOCATOR_FRAGMENT = BranchLocatorFragment.class.getName();
    public static String CUSTOMER_SERVICE_FRAGMENT = CustomerServiceFragment.class.getName();
    /**
     * NEW_MYDOWNLOADS_FRAGMENT and MY_DOWNLOADS_FRAGMENT further down come from two different
     * classes in different packages, so their tags differ.
     */
    public static String NEW_MYDOWNLOADS_FRAGMENT = NewMyDownloadsFragment.class.getName();
    public static String CONTACT_LIST_SELECTION_FRAGMENT = ContactListSelectionFragment.class.getName();
    /**
     * Built from CustomerService2Fragment, a different class from the one behind
     * CUSTOMER_SERVICE_FRAGMENT, so the two customer-service tags never coincide.
     */
    public static String CUSTOMER_SERVICE_VISITOR_FRAGMENT = CustomerService2Fragment.class.getName();
    public static String MAKE_REQUEST_FRAGMENT = MakeARequestFragment.class.getName();
    public static String EXISTING_USER_FRAGMENT = ExistingUserFragment.class.getName();
    public static String GRIEVANCE_REDRESSAL_FRAGMENT = GrievanceRedressalFragment.class.getName();
    public static String OPD_SERVICES_AND_BALANCE_LIST_FRAGMENT = OpdServicesAndBalanceListFragment.class.getName();
    public static String OPD_SERVICES_AND_BALANCE_FRAGMENT = OpdServicesAndBalanceFragment.class.getName();
    public static String OPD_PAYMENT_SEARCH_FRAGMENT = OpdPaymentSearchFragment.class.getName();
    public static String CLAIM_INTIMATION_CATEGORY_SEARCH_FRAGMENT = ClaimIntimationCategorySearchFragment.class.getName();
    public static String OPD_PAYMENT_SEARCH_RESULT_FRAGMENT = OpdPaymentSearchResultFragment.class.getName();
    public static String OPD_SELECT_MEMBERS_FRAGMENT = OpdSelectMembersFragment.class.getName();
    /**
     * Appends a literal suffix to the class name, so one fragment class can live under two tags.
     * With the class in package p, OPD_SELECT_MEMBERS_FRAGMENT is p.OpdSelectMembersFragment and
     * this field is p.OpdSelectMembersFragmentCI2UD. A lookup with one tag never finds an instance
     * added under the other.
     */
    public static String OPD_SELECT_MEMBERS_FRAGMENT_UPLOAD_CASE = OpdSelectMembersFragment.class.getName() + "CI2UD";
    public static String OPD_MAKE_PAYMENT_FRAGMENT = OpdMakePaymentFragment.class.getName();
    public static String OPD_MAKE_PAYMENT_DETAILS_FRAGMENT = OpdMakePaymentDetailsFragment.class.getName();
    public static String OPD_PAYMENT_QR_FRAGMENT = OpdPaymentQRFragment.class.getName();
    public static String APP_BOOKING_CENTER_SEARCH_FRAGMENT = AppBookingCenterSearchFragment.class.getName();
    /**
     * The tag comes from AppBookingSelectDateFragment, so searching by that class name finds this
     * constant.
     */
    public static String APP_BOOKING_TIME_DATE_FRAGMENT = AppBookingSelectDateFragment.class.getName();
    public static String APP_BOOKING_SELECT_MEMBERS_FRAGMENT = AppBookingSelectMembersFragment.class.getName();
    public static String DISCOUNT_CONNECT_SEARCH_FRAGMENT = DiscountConnectSearchFragment.class.getName();
    public static String APP_BOOKING_HOME_VISIT_FRAGMENT = HomeVisitMemberDetailsFragment.class.getName();

    /**
     * Plain mutable keys. DATE holds the bare text date, and any other key equal to date would
     * collide with it in the same bundle.
     */
    public static String CUST_NAME = "cust_name";
    public static String REG_PHONE = "reg_phone";
    public static String POLICY_ID = "policy_id";
    public static String DATE = "date";
    /**
     * A literal tag: FragmentContactUs is fixed text rather than a name read from a class.
     */
    public static String CONTACT_US_FRAGMENT = "FragmentContactUs";
    public static String HOME_FRAGMENT = HomeFragment.class.getName();
    public static String LINK_AADHAAR_FRAGMENT = LinkAadhaarFragment.class.getName();
    public static String MY_PROFILE_FRAGMENT = MyProfileFragment.class.getName();
    public static String MY_POLICY_FRAGMENT = MyPolicyFragment.class.getName();
    public static String MAP_MY_POLICY_FRAGMENT = MapMyPolicyFragment.class.getName();
    public static String FEEDBACK_FRAGMENT = FeedbackFragment.class.getName();
    public static String MY_DOWNLOADS_FRAGMENT = MyDownloadsFragment.class.getName();

    public static String TRAVEL_PROPOSER_DETAIL_FRAGMENT = TravelProposerDetailFragment.class.getName();
    public static String BUY_NEW_INTRO_FRAGMENT = BuyNewIntroductionFragment.class.getName();
    public static String TRAVEL_HOME_FRAGMENT = TravelHomeFragment.class.getName();
    public static String SCGBS_FRAGMENT = SCGBSFragment.class.getName();

    public static String TRAVEL_COUNTRY_SELECTION_FRAGMENT = TravelCountrySelectionFragment.class.getName();
    public static String TRAVEL_MEMBER_SELECTION_PRE_LOGIN_FRAGMENT = TravelMemberSelectionPreLoginFragment.class.getName();
    public static String TRAVEL_EXPLORE_DETAILS_FRAGMENT = TravelExploreDetailsFragment.class.getName();
    public static String TRAVEL_STUDENT_EXPLORE_DETAILS_FRAGMENT = TravelStudentExploreDetailsFragment.class.getName();
    public static String TRAVEL_PLAN_DETAILS_FRAGMENT = TravelPlanDetailsFragment.class.getName();
    public static String TRAVEL_PERSONAL_DETAILS_FRAGMENT = TravelPersonalDetailsFragment.class.getName();
    public static String TRAVEL_EMI_OPTIONS_FRAGMENT = TravelEMIOptionsFragment.class.getName();
    public static String TRAVEL_VERIFY_OTP_FRAGMENT = TravelVerifyOTPFragment.class.getName();
    public static String TRAVEL_INSURED_DETAILS_FRAGMENT = TravelInsuredDetailsFragment.class.getName();
    public static String TRAVEL_PAYMENT_SUMMARY_FRAGMENT = TravelPaymentSummaryFragment.class.getName();
    public static String TRAVEL_PAYMENT_SUCCESS_SUMMARY_FRAGMENT = TravelPaymentSuccessSummaryFragment.class.getName();
    public static String TRAVEL_HEALTH_DETAILS_FRAGMENT = TravelHealthDetailsFragment.class.getName();
    public static String TRAVEL_STUDENT_HEALTH_DETAILS_FRAGMENT = TravelStudentHealthDetailsFragment.class.getName();
    public static String TRAVEL_PLAN_DATES_FRAGMENT = TravelPlanDatesFragment.class.getName();
    public static String TRAVEL_STUDENT_MEMBER_SELECTION_FRAGMENT = TravelStudentMemberSelectionFragment.class.getName();
    public static String TRAVEL_SELF_FAMILY_COUNTRY_SELECTION_PRE_LOGIN_FRAGMENT = TravelSelfFamilyCountrySelectionPreLoginFragment.class.getName();
    /**
     * The class literals are written with fully qualified names instead of imports. getName()
     * returns the same text either way, so these tags follow the same rules as the imported ones.
     */
    public static String TRAVEL_STUDENT_COUNTRY_SELECTION_PRE_LOGIN_FRAGMENT = com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelStudentCountrySelectionPreLoginFragment.class.getName();
    public static String TRAVEL_STUDENT_INSURED_DETAILS_FRAGMENT = com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelStudentInsuredDetailsFragment.class.getName();
    public static String TRAVEL_ADD_MEMBER_FRAGMENT = TravelAddMemberFragment.class.getName();

    public static String BUY_HEALTH_CHECKUP_FRAGMENT = BuyHealthCheckupFragment.class.getName();
    /**
     * The existing-appointment screen has two classes, and each gets its own tag. Code that checks
     * for the current screen has to test both tags to cover both.
     */
    public static String EXISTING_APPOINTMENT_FRAGMENT = ExistingAppointmentFragment.class.getName();
    public static String EXISTING_APPOINTMENT_NEW_FRAGMENT = ExistingAppointmentNewFragment.class.getName();

    public static String MEMBER_LOGIN_FRAGMENT = MemberLoginFragment.class.getName();
    /**
     * SelectMembersFragment is a different class from SelectMembersForBookingPackageOrTest, which
     * backs the two booking tags at the top. This tag therefore differs from both of them.
     */
    public static String SELECT_MEMBERS_FRAGMENT = SelectMembersFragment.class.getName();
    public static String OPD_TRANSACTION_FRAGMENT = OpdTransactionFragment.class.getName();
    public static String CHANGE_PASSWORD_FRAGMENT = ChangePasswordFragment.class.getName();
    public static String NOTIFICATION_FRAGMENT = NotificationListFragment.class.getName();
    public static String SEARCH_RESULT_FRAGMENT = SearchResultFragment.class.getName();
    public static String DISCOUNT_CONNECT_ITEM_INFO_FRAGMENT = DiscountConnectItemInfoFragment.class.getName();
    public static String APP_BOOK_SEARCH_RESULT_FRAGMENT = AppBookingSearchResultFragment.class.getName();
    public static String TRACK_YOUR_CLAIM_FRAGMENT = TrackYourClaimFragment.class.getName();
    public static String TRACK_YOUR_CLAIM_DETAILS_FRAGMENT = TrackYourClaimDetailsFragment.class.getName();
    public static String SELF_DOWNLOADS_FRAGMENT = SelfDownloadsFragment.class.getName();
    public static String SELF_UPDATE_DETAILS_FRAGMENT = SelfUpdateDetailsFragment.class.getName();
    public static String UPDATE_DETAILS_REQUEST_FRAGMENT = UpdateDetailsRequestFragment.class.getName();
    public static String MEMBER_CONTACT_DETAILS_FRAGMENT = MemberContactDetailsFragment.class.getName();
    public static String MY_REQUEST_FRAGMENT = MyRequestFragment.class.getName();
    public static String MY_REQUEST_DETAILS_FRAGMENT = MyRequestDetailsFragment.class.getName();
    public static String SELF_POLICY_DOWNLOAD_FRAGMENT = SelfPolicyDownloadFragment.class.getName();
    public static String E_CONSULTATION_LANDING_FRAGMENT = EConsultationLandingFragment.class.getName();
    public static String E_CONSULTATION_SELECT_MEMBER_FRAGMENT = EConsultationSelectMemberFragment.class.getName();
    public static String E_CONSULTATION_DOWNLOAD_PRESCRIPTION_FRAGMENT = EConsultationDownloadPrescriptionFragment.class.getName();
    public static String CA_CONTENT_FRAGMENT = CAContentFragment.class.getName();
    public static String CLAIM_INTIMATION_4_FRAGMENT = ClaimIntimationStep4Fragment.class.getName();
    public static String CLAIM_INTIMATION_5_FRAGMENT = ClaimIntimationStep5Fragment.class.getName();
    public static String CLAIM_INTIMATION_SEARCH_RESULT = ClaimIntimationSearchResultFragment.class.getName();
    public static String MY_DETAILS_FRAGMENT = MyDetailsFragment.class.getName();
    public static String PACKAGES_AND_TESTS_FRAGMENT = PackagesAndTestsFragment.class.getName();

    /**
     * These three are final, but getName() is a method call, so they are still not compile-time
     * constants. DETAILS_OF_TESTS_FRAGMENT takes its text from SymptomsListFragment.
     */
    public static final String DETAILS_OF_PACKAGES_FRAGMENT = DetailsOfPackagesFragment.class.getName();
    public static final String DETAILS_OF_TESTS_FRAGMENT = SymptomsListFragment.class.getName();
    public static final String CART_TO_PROCEED_FRAGMENT = CartToProceedFragment.class.getName();

    /**
     * Each renewal step has its own fragment class and therefore its own tag. Reordering the steps
     * does not change any tag text.
     */
    public static String RENEWALS_POLICY_SUMMERY_FRAGMENT = RenewalPolicySummaryFragment.class.getName();
    public static String RENEWALS_MODIFY_FRAGMENT = RenewalModifyFragment.class.getName();
    public static String RENEWALS_VIEW_EDIT_POLICY_DETAILS_FRAGMENT = RenewalViewEditPolicyDetailsFragment.class.getName();
    public static String RENEWALS_INSURED_DETAILS_FRAGMENT = RenewalInsuredDetailsFragment.class.getName();
    public static String RENEWALS_TERMS_CONDITIONS_FRAGMENT = RenewalTermsConditionsFragment.class.getName();
    public static String RENEWALS_GOOD_HEALTH_DECLARATION_FRAGMENT = RenewalGoodHealthDeclaration.class.getName();
    public static String RENEWALS_PAYMENT_SUMMARY_FRAGMENT = RenewalPaymentSummaryFragment.class.getName();
    public static String RENEWALS_HEALTH_QUESTIONNAIRE_FRAGMENT = RenewalHealthQuestionnaireFragment.class.getName();

    public static String PAY_VIA_WALLET_FRAGMENT = PayViaWalletFragment.class.getName();
    /**
     * The ENB screen tags are mutable static Strings like most derived tags in this class.
     */
    public static String ENB_FRAGMENT = EnbLandingFragment.class.getName();
    public static String ENB_GHC_FRAGMENT = GoodHealthCornerFragment.class.getName();
    public static String ENB_FAQ_FRAGMENT = FAQFragment.class.getName();
    public static String ENB_FAQ_ANS_FRAGMENT = FragmentFAQAnswer.class.getName();
    public static String ENB_TNC_FRAGMENT = FragmentTNC.class.getName();
    public static String ENB_STORY_FRAGMENT = FragmentWellnessBible.class.getName();
    public static String ENB_COMPETITION_FRAGMENT = FragmentCompetition.class.getName();
    public static String ENB_LEADER_FRAGMENT = LeaderBoardFragment.class.getName();
    public static String ENB_STEPS_FRAGMENT = FragmentSteps.class.getName();
    public static String ENB_HELP_FRAGMENT = FragmentEnbHelp.class.getName();
    public static String ENB_REWARDS_FRAGMENT = FragmentRewards.class.getName();
    public static String ENB_HEALTH_COIN_FRAGMENT = FragmentHealthCoin.class.getName();
    public static String ENB_UPLOAD_STORY_FRAGMENT = FragmentUploadStory.class.getName();
    public static String ENB_SEEMORE_FRAGMENT = FragmentSeeMore.class.getName();
    public static String ENB_HRA_FRAGMENT = FragmentHRA.class.getName();

    public static final String TOKEN = "token";

    /**
     * If this text is used as a SharedPreferences file name, changing it points reads at a
     * different file, and values saved earlier under the old name would no longer be found.
     */
    public static final String USER_PREFERENCES = "VALNODOR_SHARED_PREFERENCES";
    public static final String IS_LOGIN = "is_login";

    public static final String VISITOR_ID = "visitor_id";
    public static final String IS_NEW_NOTIFICATION = "is_new_notification";
    public static final String IS_NEW_DOWNLOAD = "is_new_download";
    public static final String USER_NAME = "user_name";
    public static final String IS_POLICY_EXPIRED = "is_policy_expired";
    public static final String IS_GIF_VISIBLE = "is_gif_visible";

    public static final String IS_MOBILE_VALIDATE = "is_mobile_validate";

    /**
     * Compare policy types by value. CORPORATE_POLICY_TYPE is gp and GROUP_POLICY_TYPE is mp, and
     * mp is also the text of NAVIGATE_MP, so these four short codes only keep their meaning in the
     * field they are compared against.
     */
    public static final String CORPORATE_POLICY_TYPE = "gp";
    public static final String GROUP_POLICY_TYPE = "mp";
    public static final String EMPLOYER_EMPLOYEE_POLICY_TYPE = "ee";
    public static final String RETAIL_POLICY_TYPE = "rp";

    public static final String IS_FIRST_INSTALLATION = "is_first_installation";
    public static final String VERSION_CODE = "version_code";

    public static final String PRODUCT_NAME = "product_name";

    /**
     * Key styles in this class vary between camelCase, as here, and snake_case, as in most keys.
     * Each call site has to use the exact form the other side expects.
     */
    public static final String OLD_PAN = "oldPAN";
    public static final String NEW_PAN = "newPAN";

    public static String BASE64_FILE = "base64file";

    public static final String PACKAGE_NUMBER = "package_number";
    public static String POLICY_EXPIRY_DATE = "policy_expiry_date";
    /**
     * The stored key text is is_user_guild_Shown, with one upper-case letter. Anything reading the
     * value without going through this field has to use that exact text.
     */
    public static final String IS_USER_GUIDE_SHOWN = "is_user_guild_Shown";

    public static final String TEST_DATA = "testData";

    public static final String LOGIN_DATA = "login_data";
    public static final String EXISTING_STRING = "existing_string";
    public static final String EXISTING_DOB = "existing_dob";
    public static final String EXISTING_CUSTOMER_ID = "customer_ID";
    public static final String EXISTING_RELATION = "existing_relation";
    /**
     * The primary member's relation is mmbr for one policy kind and self for the other. A relation
     * check has to pick the constant that matches the policy in hand.
     */
    public static final String PRIMARY_RELATION_CORPORATE = "mmbr";
    public static final String PRIMARY_RELATION_RETAIL = "self";
    public static final String POLICYNUMBER_DATA = "policynumber_data";
    /**
     * Mutable, unlike the final keys just above, so code elsewhere may reassign it.
     */
    public static String ACTION_UPDATE_LOGIN_DATA = "login_after_map";

    public static String FIRST_NAME = "first_name";
    public static String LAST_NAME = "last_name";
    public static String GENDER = "gender";
    public static String USER_MAIL = "user_email";
    public static String USER_MOB = "user_mobile";
    public static String CLIENT_ID = "client_id";
    public static String SPECIALITY_ID = "speciality_id";
    /**
     * EMPLOYEE_ID holds employee_id and EMPLOYEEID, two lines down, holds employeeId. They are
     * separate keys, and a value stored under one is not found under the other.
     */
    public static String EMPLOYEE_ID = "employee_id";
    public static final String PACKAGE_ID = "package_id";
    public static String EMPLOYEEID = "employeeId";
    public static String ENCRYPTED_DATA = "encryptedData";
    public static String USER_DATA = "user_data";
    public static String EMPLOYEE_NAME = "employee_name";
    public static String START_INDEX = "start_index";
    public static String END_INDEX = "end_index";
    public static String EMAIL_ID = "emailId";
    /**
     * Same text as REGISTER_MOBILE, mobile_number, so the two fields are interchangeable as keys.
     */
    public static String MOBILE_NUMBER = "mobile_number";
    public static String RESEND = "resend";
    public static String CENTER_DETAILS = "center_details";
    public static String TERMS_CONDITIONS = "terms_and_condition";
    public static String NEW_MOBILE_NUMBER = "new_mobile";
    public static String NEW_EMAIL_ID = "new_email";
    public static String CUST_ADD = "customer_address";
    public static String RETURN_COUNT = "return_count";
    public static String VISIT_TYPE = "type_of_visit";
    public static String APPOINTMENT_ID = "appointment_id";
    /**
     * Date-of-birth keys appear in several spellings in this class: dateOfBirth, birth_day, dob,
     * member_dob, existing_dob and the oldDOB and newDOB pair. Each is distinct text.
     */
    public static String DATE_OF_BIRTH = "dateOfBirth";
    public static String BIRTH_DAY = "birth_day";
    public static String USER_OTP = "userOtp";

    public static String RESULT_TYPE = "result_type";
    public static String COUPON_ID = "coupon_id";

    /**
     * Appointment status texts are compared exactly, and equals is case-sensitive. APP_SAT_PHLEBO
     * and APP_SAT_SPECIMEN are capitalised and contain spaces, while the others are single
     * lower-case words, so Confirm would not equal APP_SAT_CONFIRMED.
     */
    public static String APP_SAT_DONE = "done";
    public static String APP_SAT_CANCELLED = "cancelled";
    public static String APP_SAT_PENDING = "pending";
    public static String APP_SAT_CONFIRMED = "confirm";
    public static String APP_SAT_RESCHEDULE = "reschedule";
    public static String APP_SAT_PHLEBO = "Phlebo Assigned";
    public static String APP_SAT_SPECIMEN = "Specimen Drawn";


    /* Device Specific Data */
    public static String CLAIM_DATA = "claimData";
    /**
     * MEMBER_DETAILS2 holds memberDetails, while MEMBER_DETAILS below holds member_details. The
     * two are distinct keys despite the similar field names.
     */
    public static String INPUT = "input";
    public static String DEVICE_ID = "device_id";
    public static String MODULE = "module";
    public static String POLICY_NUMBER = "policy_number";
    public static String MEMBER_DETAILS2 = "memberDetails";

    /* Reports Specific Data */
    public static String PRODUCT_CODE = "product_code";
    public static String BOOK_APP_CENTERLIST = "book_appointment_centerlist";
    public static String MASTER_CENTERLIST = "center_list";
    public static String LAT_LONG_CENTERS = "fetchCentersUsingLatLong";
    public static String SLOT_LIST = "slot_list";
    public static String SLOT_ID = "slot_id";
    public static String APP_DATE = "appointment_date";
    public static String APP_TIME = "appointment_time";
    /**
     * Unlike its snake_case neighbours, this value is upper-case text, MASTER_CENTER_DATA.
     */
    public static final String MASTER_CENTER_DATA = "MASTER_CENTER_DATA";
    public static final String BOOK_APP_PLANLIST = "plan_list";
    public static final String BOOK_APP_TESTDATA = "test_data";
    public static final String BOOK_APP_CENTER = "book_app_center";
    public static final String BOOK_APP_SELECTED_MEMBERLIST = "selected_memberlist";

    /* BOOK APPOINTMENT DATA */
    public static String CENTER_NAME = "center_name";
    public static String BENEFICIARY_NAME = "beneficiary_name";
    public static String BENEFICIARY_AGE = "beneficiary_age";
    public static String BENEFICIARY_GENDER = "beneficiary_gender";
    public static String BENEFICIARY_RELATION = "beneficiary_relation";
    public static String COMPETITION_CODE = "competition_code";
    public static String DOCTOR_ID = "doctor_id";
    public static String DOCTOR_NAME = "doctor_name";
    public static String PIN_CODE = "pinCode";
    public static String NEXT_MONTH = "next_month";
    /**
     * SUM_ASSURED is si and SUM_ASSURED_CAPS is SI. They differ only in case, so they are separate
     * keys. SI further down also holds si and matches SUM_ASSURED.
     */
    public static String SUM_ASSURED = "si";
    public static String SUM_ASSURED_CAPS = "SI";
    public static String CUSTOMER_NAME = "customer_name";
    public static String MEMBER_FIRST_NAME = "member_first_name";
    public static String MEMBER_LAST_NAME = "member_last_name";
    public static String MEMBER_MOBILE = "member_mobile";
    public static String PHONE_NUMBER = "phone_number";
    public static String PHONE = "phone";
    public static String NEW_PHONE = "newPhone";
    public static String OLD_PHONE = "oldPhone";
    public static String VENDOR_NAME = "vendor_name";
    public static String FIRST_VISIT = "first_visit";
    /**
     * Customer-id keys come in four spellings in this class: customer_id here, customerID in
     * CUSTOMER_ID2, customer_ID in EXISTING_CUSTOMER_ID, and custId in KEY_CUSTID and CUSTID. Only
     * the exact spelling finds a stored value.
     */
    public static String CUSTOMER_ID = "customer_id";
    public static String PRESCRIPTION_NAME = "prescriptionName";
    public static String PRESCRIPTION_CONTENT = "prescriptionContent";
    public static String POLICY_START_DATE = "policy_start_date";
    public static String POLICY_END_DATE = "policy_end_date";
    public static String CARD_TYPE = "card_type";
    public static String POLICY_HOLDER_NAME = "policy_holder_name";
    public static String CUSTOMER_RELATION = "customer_relation";
    public static String CUSTOMER_SUM_INSURED = "customer_si";
    public static String SERVICE_ID = "service_id";
    public static String SERVICE_NAME = "service_name";
    public static String SWIPE_VALUE = "swipe_value";
    public static String CUSTOMER_GENDER = "customer_gender";

    /* Notification Data */
    public static final String PAGE = "page";
    /**
     * Policy-number keys exist as policyNo, policyNumber and policyNum here, plus policy_number
     * and policy_no elsewhere. Five distinct texts, so the one used has to match what the
     * receiving side reads.
     */
    public static String QUERY_TYPE = "queryType";
    public static String POLICY_NO2 = "policyNo";
    public static String POLICY_NUMBER2 = "policyNumber";
    public static String POLICY_DATA = "policyData";
    public static String POLICY_NUMBER3 = "policyNum";
    /**
     * START_DATE is start_date while STARTDATE is startDate. The underscore and case make them
     * different keys.
     */
    public static String START_DATE = "start_date";
    public static String STARTDATE = "startDate";
    public static String ENDDATE = "endDate";
    public static String CUSTOMER_NUMBER = "customerNumber";
    public static String SELECTED_CLAIM_OPEN_CLOSE = "selected_claim_open_close";
    public static String SELECTED_CLAIM_INTIMATED = "selected_claim_intimated";
    public static String SELECTED_SERVICE = "selected_service";
    public static String PAGE_FROM = "page_from";

    public static String TYC_DOCUMENT = "Document";
    public static String TYC_MEDICAL = "Medical";
    public static String TYC_PAYMENT = "Payment";

    /**
     * Claim status texts must equal the incoming status exactly, case and punctuation included.
     * For example, Claim Approved-pending Payment has a lower-case p after the hyphen, and
     * TYC_STATUS_CASHLESS_SETTLEMENT_CLAIM contains a comma and a space.
     */
    public static final String TYC_CLAIM_NOT_REGISTERED = "Claim Non Registered";
    public static final String TYC_PENDING_ADJ = "Pending Adjudication";
    public static final String TYC_PENDING_REQ = "Pending Requirement";
    public static final String TYC_STATUS_CASHLESS_APPR = "Cashless Approved";
    public static final String TYC_STATUS_CASHLESS_CANCELLED = "Cashless Cancelled";
    public static final String TYC_STATUS_CASHLESS_REJECTED = "Cashless Rejected";
    public static final String TYC_STATUS_CASHLESS_SETTLEMENT_CLAIM = "Cashless Settlement Claim, Paid";
    public static final String TYC_STATUS_CLAIM_APPR = "Claim Approved";
    public static final String TYC_STATUS_CLAIM_APPROVED_PENDING_PAYMENT = "Claim Approved-pending Payment";
    public static final String TYC_STATUS_CLAIM_INTIMATION_CANCELED = "Intimation Cancelled";
    public static final String TYC_STATUS_CLAIM_PAID = "Claim Paid";
    public static final String TYC_STATUS_CLAIM_REJECTED = "Claim Rejected";
    public static final String TYC_STATUS_SETTLEMENT_CLAIM = "Settlement claim Approved-Pending payment";

    /**
     * CASE_ID is caseID and CASEID is mscrm_caseid. The field names differ by an underscore, but
     * the values are unrelated texts.
     */
    public static String CASE_ID = "caseID";
    public static String CASE_DATA = "case_data";
    public static final String CASEID = "mscrm_caseid";

    public static String REASON_FOR_REQUEST = "reasonForRequest";

    /**
     * PINCODE and PIN_CODE_LOWERCASE both hold pincode and are interchangeable. PIN_CODE above
     * holds pinCode with a capital C, and PIN_CODE_CLAIM_INT holds pin_code, so four fields give
     * three distinct keys.
     */
    public static String PINCODE = "pincode";
    public static final String PIN_CODE_LOWERCASE = "pincode";
    public static final String PIN_CODE_CLAIM_INT = "pin_code";

    /**
     * CLAIM_TYPE holds the same text as KEY_CLAIM_TYPE, and CLAIM_CATEGORY the same as
     * ACTION_CLAIM_CATEGORY. BENEFIT_TYPE holds BenifitType, which has to be matched as written.
     */
    public static String CLAIM_TYPE = "claimType";
    public static String CLAIM_CATEGORY = "claimCategory";
    public static String BENEFIT_TYPE = "BenifitType";
    /**
     * CLIENT_NUMBER holds "CLNTNM", while KEY_CLNTNUM further down holds "CLNTNUM". They are
     * distinct keys.
     */
    public static String CLIENT_NUMBER = "CLNTNM";
    /**
     * Holds MEMNAME, the same text as KEY_MEMNAME further down.
     */
    public static String MEMBER_NAME2 = "MEMNAME";
    public static String ROOM_TYPE = "room_type";

    public static String DOA = "doa";

    public static String DOD = "dod";

    public static String DIAGNOSIS = "diagnosis";

    public static String EXPECTED_AMOUNT = "expt_amt";

    public static final String HOSPITAL_NAME = "hospital_name";

    /**
     * CATEGORY_ID is the upper-case text CATEGORY_ID, and CATEGORY_ID2 is categoryId. They are two
     * separate keys.
     */
    public static final String CATEGORY_ID = "CATEGORY_ID";
    public static final String CATEGORY_ID2 = "categoryId";

    public static String CENTERS_HASH_MAP = "centers_hash_map";

    public static String LAT_LONG = "lat_long";
    public static String LAT = "lat";
    public static String LONG = "long";
    public static String LAST_SYNC = "last_sync_date";

    /**
     * Password confirmation appears under three distinct keys: confirm_password,
     * password_confirmation and confirm_pass. A reader must use the same one the writer used.
     */
    public static String OLD_PASSWORD = "old_password";
    public static String PASSWORD = "password";
    public static String CONFIRM_PASSWORD = "confirm_password";
    public static String PASSWORD_CONFIRMATION = "password_confirmation";
    public static String CONFIRM_PASS = "confirm_pass";


    public static String UPLOAD_PICTURE = "upload_image";

    public static String PLANTED_POPUP = "planted_popup";

    /* Request Keys */
    public static String LOGIN = "login";
    /**
     * CLIENT_ID2 is clientID, while CLIENT_ID is client_id. Two keys for what the names suggest is
     * one value.
     */
    public static String CLIENT_ID2 = "clientID";
    public static String USER_CREDENTIAL = "user_credential";
    /**
     * Differs from USER_CREDENTIAL only by the trailing s in user_credentials. A one-letter
     * change, but a different key.
     */
    public static String USER_CREDENTIAL_FORGOT = "user_credentials";
    public static String POLICY = "policy";
    public static String POLICY_NO = "policy_no";
    /**
     * COI_NUMBER and COI_NUM hold different texts, coi_number and coi_num.
     */
    public static String COI_NUMBER = "coi_number";
    public static String COI_NUM = "coi_num";
    public static String DOB = "dob";
    public static String PASSPORT_NATIONALITY = "passport_nationality";
    public static String PASSPORT = "passport";
    public static String RESIDENT_PROOF = "resident_proof";
    public static String PROOF_DETAILS = "proof_details";
    public static String FAMILY_NAME = "family_name";
    public static String EMPL_ID = "empl_id";
    public static String POLICY_TYPE = "policy_type";
    public static String IS_PPN = "is_ppn";
    public static String ORIGINAL_POLICY_TYPE = "original_policy_type";
    public static final String VALNODOR_CORRESPONDENCE_OFFICE_ADDRESS_FOR_GOOGLE_MAP = "Example Health Insurance Company Limited Unit no 101, 1st Floor, Tower A, Example Business Park";
    /**
     * The coordinates are stored as Strings. A map or location call needs each one parsed, for
     * example with Double.parseDouble, before use.
     */
    public static final String VALNODOR_COMPANY_LAT = "12.3456789";
    public static final String VALNODOR_COMPANY_LONG = "76.5432109";
    /**
     * Same text as PRODUCT_CODE, product_code.
     */
    public static String PRD_CODE = "product_code";
    public static String PLAN_NUM = "plan_number";
    public static String PLAN_ID = "plan_id";
    public static String PLAN_TYPE = "plan_type";
    public static String PLAN = "plan";
    public static String AILMENT_ID = "ailment_id";
    public static String AGE = "age";
    public static String RELATION = "relation";
    public static String SALUTATION = "salutation";
    public static String ADD_ON = "addon_code";
    public static String MOBILE_VALIDATION = "mobile_number_validation";
    public static String MEMBER_LIST = "member_list";
    public static String BILLING_DETAILS = "billing_details";
    public static String MEMBER_DETAILS = "member_details";
    /**
     * OTP holds otp, while USER_OTP holds userOtp. Distinct keys.
     */
    public static String OTP = "otp";
    public static String BRANCH_LOCATOR_STATE = "branch_locator_state";
    public static String BRANCH_LOCATOR_CITY = "branch_locator_city";
    public static String BRANCH_LOCATOR = "branch_locator_branch";
    public static String OPD_TRANSACTION_HISTORY = "opd_transaction_list";

    public static String OPD_TRANSACTION_SERVICES = "opd_transaction_services";
    public static String OPD_TRANSACTION = "opd_transaction";


    public static final String SERVICE_SELECTED = "service_selected";
    public static final String SERVICE_UNBIND_REQUEST = "service_unbind_request";

    // Request header keys
    public static final String HEADER_KEY_APP_VERSION = "app-version";
    /**
     * HTTP header field names are case-insensitive by the HTTP standard, so these lower-case,
     * hyphenated names match a server reading them in any case.
     */
    public static final String HEADER_KEY_DEVICE_MODEL = "device-model";
    public static final String HEADER_KEY_OS_VERSION = "os-version";

    /* Common Values */
    public static final String SALT = "YOUR_SALT_HERE";

    /*   Branch Locators   */
    public static String STATE_ID = "state_id";
    /**
     * STATE holds State with a capital S, while CITY holds city in lower case. Keys for the same
     * screen do not share one casing.
     */
    public static String STATE = "State";
    public static String CITY_ID = "city_id";
    public static String CITY = "city";
    public static String SEARCH = "search";
    /**
     * SERVICE_TYPE, TYPE_INPUT, ACTION_TYPE and KEY_TYPE all hold type and are interchangeable as
     * keys.
     */
    public static String SERVICE_TYPE = "type";
    public static final String DISTRICT = "district";
    public static final String ADDRESS_ONE = "address1";
    public static final String ADDRESS_TWO = "address2";

    /*
     *
     *  Claim Intimation keys
     *  */
    public static String NAME = "name";
    public static String MEMBER_NAME = "member_name";
    public static String MEMBER_DOB = "member_dob";
    public static String MOBILE_NO = "mobileNo";
    /**
     * The value is aadharNumber, spelled differently from the field name. Matching uses the value.
     */
    public static String AADHAAR_NUMBER = "aadharNumber";
    public static String EMAIL = "email";
    public static String HOSPITAL_TYPE= "hospitalType";
    public static String HOSPITAL = "hospital";
    public static String MESSAGE = "message";

    /**
     * TYPE holds dropdown, not type. TYPE_INPUT on the next line is the field that holds type.
     */
    public static String TYPE = "dropdown";
    public static String TYPE_INPUT = "type";

    public static String ENDORSEMENT_OF = "endorsementOf";
    public static String ENDORSEMENT_TYPE = "endorsementType";
    public static String ENDORSEMENT_STATUS = "endorsementStatus";

    public static final String ACTION_DOWNLOAD_CLAIM_LETTER = "downloadClaimLetter";
    public static final String ACTION_SET_PASSWORD_AFTER_REGISTRATION = "setPasswordAfterRegistration";

    public static final String ACTION_VALUE_ALL_POLICY_DETAILS = "all_policy_details";
    public static String ACTION_POLICY_REGISTRATION_DETAILS = "check_policy_registered";
    public static String ACTION_POLICY_TYPE = "policy_type";
    /**
     * The _V2 fields switch from snake_case to camelCase, for example policy_type becomes
     * policyType. The old and new fields are separate values, so moving one call to V2 changes the
     * text it sends.
     */
    public static String ACTION_POLICY_TYPE_V2 = "policyType";
    public static String ACTION_POLICY_DETAILS = "policy_details";
    public static String ACTION_POLICY_DETAILS_V2 = "policyDetails";
    public static String ACTION_LOGIN = "login";
    public static String ACTION_LOGIN_REVAMP = "login_revampV2";
    public static String ACTION_LOGOUT = "logout";
    public static String ACTION_JOURNEY_BASICS = "journey_basics";

    public static final String ACTION_CHECK_ACCOUNT_REGISTERED = "check_account_registered";

    public static String ACTION_TRIGGER_LEAD = "trigger_lead";
    public static String ACTION_GET_NCB = "get_ncb";

    public static String ACTION_LOGIN_POLICY_DETAILS = "login_policy_details";
    public static String ACTION_CHANGE_PASSWORD = "change_password";
    public static String ACTION_REGISTER = "register";
    public static String ACTION_REGISTER_V2 = "registerV2";
    public static String ACTION_BANNER = "banners";
    public static String ACTION_VISITOR = "visitor_id";
    public static String ACTION_TAB = "tabs";
    public static String ACTION_STATE = "get_state";
    public static String ACTION_CITY = "get_city";
    public static String ACTION_SERVICE = "get_services";
    public static String ACTION_CS = "customer_support";
    public static String ACTION_FORGOT_OTP = "forgot_password_otp";
    public static String ACTION_FORGOT_PASSWORD = "forgot_password";
    /**
     * The verify-OTP and request-OTP actions each come in two forms, register_verity_otp and
     * registerVerifyOtp, register_otp and registerOtp. Each must be sent exactly as the receiving
     * side expects.
     */
    public static String ACTION_REGISTER_OTP_VERIFY = "register_verity_otp";
    public static String ACTION_REGISTER_OTP_VERIFY_V2 = "registerVerifyOtp";
    public static String ACTION_REGISTER_OTP = "register_otp";
    public static String ACTION_REGISTER_OTP_V2 = "registerOtp";
    public static String ACTION_CHECK_PHONE_NUMBER_REGISTERED = "check_phone_number_registered";
    public static String ACTION_REMOVE_MEMBER_FOR_LOGIN = "remove_member_for_login";
    public static String ACTION_ADD_MEMBER_FOR_LOGIN_REQUEST = "add_member_for_login_request";
    public static String ACTION_ADD_MEMBER_OTP_VERIFY = "add_member_otp_verify";
    public static String ACTION_SIDE_MENU = "side_menu_list";

    /**
     * The value is highlight_info, so matching goes by that text regardless of the field name.
     */
    public static String ACTION_COVID_COVACH = "highlight_info";
    public static String ACTION_HOME = "get_policy_config";
    public static String ACTION_NAME = "name";
    /**
     * ACTION_NAME holds name, the same text as NAME. The two values on the following lines are
     * fixed texts meant to be paired with it.
     */
    public static String ACTION_NAME_VALUE = "rhicl";
    public static String ACTION_NAME_VALUE_CMS = "cms";
    public static String ACTION = "action";

    public static String ACTION_BOOK_APP = "book_appointment";
    public static String ACTION_DISCOUNT_CONNECT_SEARCH = "discount_connect_search";
    public static String ACTION_DISCOUNT_CONNECT_CENTER = "discount_connect_center";
    public static String ACTION_DISCOUNT_CONNECT_GENERATE_COUPON = "discount_connect";
    public static String E_CONSULTATION_CALL = "e_con_call";
    /* API New values */
    public static final String ACTION_GET_CONTACT_DETAILS = "e_con_details";
    public static final String ACTION_UPDATE_MOBILE_NUMBER = "e_con_update_mobile";
    public static String E_CONSULTATION_PRESCRIPTION_LIST = "e_con_prescription_list";
    public static String E_CONSULTATION_PRESCRIPTION_DOWNLOAD = "e_con_prescription_download";
    public static final String ACTION_STORE_INFO = "e_con_store_info";
    public static String ACTION_UPDATE_AADHAAR = "update_aadhar";
    public static String ACTION_NETWORK = "get_network";
    public static String ACTION_GRIEVANCE = "grievance_redresal";
    public static String ACTION_MAR_LIST = "make_my_request_list";
    public static String ACTION_TYPE = "type";
    /**
     * make_my_request is also the value of ACTION_MMR_SANDBOX, so the two fields send identical
     * text.
     */
    public static String ACTION_MAR = "make_my_request";
    public static String ACTION_FB_QUERY = "feedback_query_type";
    public static String ACTION_FB = "feedback";
    public static String ACTION_INVITE_REFER = "invite_refer_send";
    public static String ACTION_NTFC_APMT_COUNT = "ntfc_apmt_count";
    public static String ACTION_PCKLIST = "book_appointment_packagelist";
    public static String ACTION_PAID_CKP = "paid_checkup";
    public static String ACTION_API_INIT = "payment_api_initiate";
    public static String ACTION_API_SUCCESS = "payment_api_success";
    public static final String PMCID = "pm_cid";
    /**
     * TRANSACTION_ID holds transaction_number and TRANSACTION_NUMBER holds transaction_id. Pick
     * the field by the text it carries, not by its name.
     */
    public static String TRANSACTION_ID = "transaction_number";
    public static String TRANSACTION_NUMBER = "transaction_id";
    public static String PAYU_TRANSACTION_ID = "payu_transaction_id";

    public static String ACTION_POLICY_CLAIMS = "policy_claims";
    public static String ACTION_MAP_POLICY_EMPL_VERIFY = "mapPolicyEmplVerify";
    public static String ACTION_MAP_POLICY_GP_VERIFY = "mapPolicyGPVerify";
    /**
     * Three separate action texts for the policy-mapping steps: mapPolicyBeforeOTP,
     * mapPolicyAfterOTP and mapPolicyResendOTP.
     */
    public static String ACTION_MAP_POLICY = "mapPolicyBeforeOTP";
    public static String ACTION_MAP_POLICY_OTP = "mapPolicyAfterOTP";
    public static String ACTION_MAP_POLICY_RESEND_OTP = "mapPolicyResendOTP";

    public static String RATING_TOKEN = "feedbackToken";
    public static String RATING_SUBMIT = "feedbackSubmit";
    public static String SURVEY_ID = "survey_id";
    public static String TRIGGER_ID = "trigger_id";
    public static String SOURCE_ID = "source_id";
    public static String RATING = "rating";
    public static String QUESTIONS = "questions";
    public static String MOBILE = "mobile";
    public static String MISCELLANEOUS_DATA = "miscellaneousData";
    /**
     * Holds centerID, a different key from CENTER_ID (center_id) and QR_CENTER_ID further down.
     */
    public static String RATING_CENTER_ID = "centerID";

    public static final String NAV_BLOCKED = "blocked_tabs";

    public static String ACTION_BUY_HEALTH_CHECK_LIST = "buy_health_check_list";
    public static final String ACTION_RENEWAL_HEALTH_QUESTIONNAIRE = "health_questionnaire";
    public static String ACTION_RENEWAL_NOTICE = "renewal_notice";
    public static String ACTION_OPD_SERVICES_BALANCE = "opd_service_balance";
    public static String ACTION_RENEWAL_API_SUCCESS = "renewals_policy_payment_status";
    public static String ACTION_SELF_EDIT_EMAIL = "selfHelpEditEmail";
    public static String ACTION_SELF_EDIT_ADDRESS = "selfHelpEditAddress";

    public static String ACTION_CHECK_NAME_RECTIFICATION = "CheckRectificationInName";
    public static String ACTION_SELF_HELP_EDIT_NAME_RECTIFICATION = "selfHelpEditNAME";
    public static String USER_TYPE = "user_type";
    public static String MIDDLE_NAME = "middle_name";

    public static String ACTION_SELF_EDIT_MOBILE = "selfHelpEditMobileNumber";
    public static final String ACTION_SELF_EDIT_NOMINEE = "selfHelpEditNominee";
    public static final String ACTION_SELF_EDIT_DOB = "selfHelpEditDOB";
    public static final String ACTION_SELF_EDIT_PAN_CARD = "selfHelpEditPAN";
    public static String ACTION_SELF_RETRIEVE_CASE = "selfHelpRetrieveCase";
    public static String ACTION_HEALTH_OPD_CARD = "health_opd_card";
    public static String ACTION_HEALTH_CARD_RETAIL = "retail_health_card";
    public static String ACTION_TRAVEL_CARD_RETAIL = "retail_travel_card";
    public static String ACTION_HEALTH_CARD = "selfHelpHealthCard";
    public static String ACTION_POLICY_KIT = "selfHelpPolicyKit";
    public static String ACTION_PREV_POLICY_YEARS = "get_previous_year";
    public static String ACTION_POLICY_CERTIFICATE = "selfHelpPolicyCertificate";
    public static String ACTION_POLICY_CERTIFICATE_SOFT_COPY = "selfHelpPolicyCertificateSoftCopy";
    public static String ACTION_POLICY_CERTIFICATE_SOFT_COPY_BASED_ON_YEAR = "get_policy_pdf";
    public static String ACTION_80D_CERTIFICATE_SOFT_COPY = "eightyD_certificate";
    /**
     * Each self-help download or edit has its own action text, and camelCase and snake_case values
     * mix freely. Every value has to be copied exactly, e.g. get_policy_pdf versus
     * selfHelpPolicyCertificateSoftCopy.
     */
    public static String ACTION_DOWNLOAD_ENDORSEMENT = "selfHelpDownloadEndorsement";


    public static String ACTION_FETCH_STATES = "fetchStates";
    public static String INPUT_STATES = "states";
    public static String IS_DC = "is_dc";
    public static String ACTION_FETCH_CITIES = "fetchCities";
    public static String INPUT_STATE_ID = "stateID";
    /**
     * INPUT_STATE_ID is stateID and INPUT_STATE_ID_ is StateID, differing only in the first
     * letter's case. INPUT_CITY_ID and INPUT_CITY_ID_ below follow the same pattern with cityID
     * and CityID.
     */
    public static String INPUT_STATE_ID_ = "StateID";
    public static String ACTION_FETCH_CENTERS = "fetchCenters";
    public static String ACTION_FETCH_CITIES_BY_PINCODE = "fetchCityAndStateByPincode";
    public static String ACTION_FETCH_NOMINEE_RELATIONS = "selfHelpNomineeRelations";
    public static String INPUT_CITY_ID = "cityID";
    public static String INPUT_CITY_ID_ = "CityID";

    public static final String TRAVEL_BASIC_MODEL = "travel_basic_model";
    public static final String TRAVEL_CREATE_POLICY_MODEL = "travel_create_policy_model";
    public static final String TRAVEL_PED_MODEL = "travel_ped_model";
    public static final String TRAVEL_PED_MODEL_GOLD_PLATINUM = "travel_ped_model_gold_platinum";

    // Sum insured currencies
    public static final String SI = "si";
    /**
     * Currency markers are upper-case words. A value from elsewhere such as rupee would not equal
     * RUPEE_SI under equals.
     */
    public static final String RUPEE_SI = "RUPEE";
    public static final String DOLLAR_SI = "DOLLAR";
    public static final String EURO_SI = "EURO";


    /**
     * Holds customerAwarenessCategories, the same text as CUSTOMER_AWARENESS_CATEGORIES further
     * down.
     */
    public static String ACTION_CA_CATEGORIES = "customerAwarenessCategories";
    public static String ACTION_CA_FAQ = "customerAwarenessFAQ";
    public static final String TOTAL_ITEM = "total_item";

    public static String ACTION_CI_FETCH_STATES = "claimIntinationGetStates";
    public static String ACTION_CLAIM_CATEGORY = "claimCategory";
    public static String ACTION_CLAIM_DETAILS = "claim_details";
    public static String ACTION_CI_FETCH_CITIES = "claimIntinationGetCities";
    public static String ACTION_CI_FETCH_PROVIDERS = "claimIntinationGetProviders";
    public static String ACTION_CI_ROOM_DETAILS = "claimIntinationGetRoomDetails";
    public static String ACTION_CI_ROOM_TYPES = "claimIntinationGetRoomTypes";
    public static String ACTION_CI_GET_INTIMATE = "claimIntinationGetIntimate";
    /**
     * The v2 intimation action adds a lower-case _v2 suffix to the base text. The claimIntination
     * prefix shared by these actions has to be kept exactly for a match.
     */
    public static String ACTION_CI_GET_INTIMATE_V2 = "claimIntinationGetIntimate_v2";

    public static final String USER_IP_HOSPITAL_DATA = "uihd";

    public static String ROOM_ALLOWED = "roomAllowed";

    public static final String CANCEL_UPLOAD = "cancel_upload";

    public static final String ACTION_VALUE_claimUploadSubmit = "claimUploadSubmit";
    public static final String START_UPLOAD = "start_upload";

    // File upload notification channel
    public static final String FILE_UPLOAD_NOTIFICATION_CHANNEL_ID = "file_upload_channel";
    /**
     * On Android 8 and later a notification channel is identified by its id, and the user-visible
     * name is only a label. Changing FILE_UPLOAD_NOTIFICATION_CHANNEL_ID creates a separate
     * channel, while changing the name only relabels the existing one.
     */
    public static final String FILE_UPLOAD_NOTIFICATION_CHANNEL_NAME = "File Upload Channel";

    /**
     * NAVIGATE_FRAGMENT is the key, and the NAVIGATE_ values that follow are the texts that can be
     * matched under it. Each value must stay distinct from the others for a dispatch on it to pick
     * one target.
     */
    public static String NAVIGATE_FRAGMENT = "NAVIGATE_FRAGMENT";
    public static final String NAVIGATE_CLAIM_360 = "nav_claim_360";
    public static final String NAVIGATE_E_CONSULTATION = "nav_e_consultation";
    public static final String NAVIGATE_CANCEL_APPOINTMENT = "nav_cancel_appointment";
    public static final String NAVIGATE_RESCHEDULE_APPOINTMENT = "nav_reschedule_appointment";
    public static final String NAVIGATE_DIAM = "nav_diabetes_management";
    public static final String NAVIGATE_SA = "nav_sleep_apnea";
    public static final String NAVIGATE_PECG = "nav_portable_ecg";
    public static final String NAVIGATE_DNA = "nav_dna_test";
    public static final String NAVIGATE_ENB = "nav_enb_management";

    public static final String NAVIGATE_CLAIM_INTIMATION = "claim_intimation";
    public static final String NAVIGATE_PLACE_REQUEST = "place_request";
    public static final String NAVIGATE_OPD_CARD = "opd_card";
    public static final String NAVIGATE_HEALTH_CARD = "health_card";
    public static final String NAVIGATE_HEALTH_CARD_RETAIL = "health_card_retail";
    public static final String NAVIGATE_DOWNLOAD_POLICY = "download_policy_pdf";
    public static final String NAVIGATE_DOWNLOAD_POLICY_FOR_80D_CERTIFICATE = "download_80d_cert_pdf";
    public static final String NAVIGATE_HOME_DWLD = "home_dwld";
    public static final String NAVIGATE_DWLD = "dwld";
    public static final String NAVIGATE_TYC = "tyc";
    public static final String NAVIGATE_UMD = "umd";
    public static final String NAVIGATE_GCC = "gcc";
    /**
     * NAVIGATE_MP is mp, the same text as GROUP_POLICY_TYPE, so a value of mp read outside its own
     * key cannot say which of the two it meant.
     */
    public static final String NAVIGATE_MP = "mp";
    public static final String NAVIGATE_MR = "mr";
    public static final String NAVIGATE_CP = "cp";
    public static final String NAVIGATE_TH = "th";
    public static final String NAVIGATE_OPD_CASHLESS_FAQ = "opd_cashless_faq";
    public static final String NAVIGATE_SNB = "snb";
    public static final String NAVIGATE_DC = "discount_connect";
    /**
     * request_callback is also the value of ACTION_REQUEST_A_CALLBACK, just as
     * NAVIGATE_RENEWAL_NOTICE below shares renewal_notice with ACTION_RENEWAL_NOTICE and
     * NAVIGATE_DC shares discount_connect with ACTION_DISCOUNT_CONNECT_GENERATE_COUPON.
     */
    public static final String NAVIGATE_REQUEST_A_CALLBACK = "request_callback";
    public static final String NAVIGATE_BUY_PACKAGE_OR_TEST = "bpt";   //    bpt - Buy Test or Package
    public static final String NAVIGATE_RENEWAL = "renewal";
    public static final String NAVIGATE_RENEWAL_NOTICE = "renewal_notice";

    public static final String NAVIGATE_MAKE_REQUEST = "make_a_request";

    public static final String NAVIGATE_HCK_BA = "ba";
    public static final String NAVIGATE_HCK_EA = "ea";
    public static final String NAVIGATE_HCK_AMEX_FAQ = "hck_amex_faq";
    public static final String NAVIGATE_HCK_BHCK = "bhck";
    public static final String NAVIGATE_HCK_DOWNLOAD_REPORTS = "hck_download_reports";

    public static final String NAVIGATE_HCK_FAQ = "hck_faq";
    public static final String NAVIGATE_THYROCARE_HCK = "thyrocare_hck";
    public static final String NAVIGATE_NIRAMAYA_HCK = "niramaya_hck";
    public static final String NAVIGATE_HCK_THYRO_FAQ = "hck_thyro_faq";
    /**
     * The health-checkup navigation codes mix short forms, such as ba and ea, with longer ones
     * such as hck_faq. Each is matched as written.
     */
    public static final String NAVIGATE_HCK_NIRAMAYA_FAQ = "hck_niramaya_faq";

    public static String ACTION_GET_MAPPED_POLICY = "getMappedPolicesV2";

    public static String RENEWAL_POLICY_SUMMERY = "renewals_summary";
    public static String RENEWAL_MODIFY = "renewals_upgrade_policy";

    // Renewal
    public static final String RENEWAL_ADDONS = "addons";
    public static final String RENEWAL_CARE_V1 = "care_v1";
    public static final String RENEWAL_CARE_V2 = "care_v2";
    public static final String RENEWAL_CRITICAL_MEDI_CLAIM = "CriticalMediclaim";
    public static final String RENEWAL_GHD_APPLICABILITY = "is_ghd_Applicable";
    public static final String RENEWAL_HEALTH_QUESTIONNAIRE_LIST = "renewals_health_questionnaire_list";
    public static final String RENEWAL_INCREASED_INSURED_SUM = "increased_sum_insured";
    public static final String RENEWAL_PAYMENT_DETAILS = "renewals_payment_details";
    public static final String RENEWAL_PAYMENT_SUCCESS_NOTIFICATION_CHANNEL_NAME = "Renewal Payment Success Channel";
    /**
     * The same channel rule applies here: the id renewal_payment_success_channel identifies the
     * channel, and the name is only its label.
     */
    public static final String RENEWAL_PAYMENT_SUCCESS_NOTIFICATION_CHANNEL_ID = "renewal_payment_success_channel";
    public static final String RENEWAL_POLICY_ASSURE = "assure";
    public static final String RENEWAL_POLICY_CANCER_MEDICLAIM = "CancerMediclaim";
    public static final String RENEWAL_POLICY_CARE_FREEDOM = "care_freedom";
    public static final String RENEWAL_POLICY_CARE_HEART = "careheart";
    public static final String RENEWAL_POLICY_ENHANCE_ONE = "enhance_1";
    public static final String RENEWAL_POLICY_ENHANCE_TWO = "enhance_2";
    public static final String RENEWAL_POLICY_GROUP_CARE = "groupcare";
    public static final String RENEWAL_POLICY_HEART_MEDICLAIM = "HeartMediclaim";
    public static final String RENEWAL_POLICY_JOY_TOMORROW = "joytomorrow";
    public static final String RENEWAL_POLICY_OPERATIONAL_MEDICLAIM = "OperationMediclaim";
    /**
     * RENEWAL_POLICY_POS_CARE and RENEWAL_POS_CARE both hold POS CARE, with a space and upper
     * case. In the same way, RENEWAL_POLICY_SECURE and SECURE both hold secure.
     */
    public static final String RENEWAL_POLICY_POS_CARE = "POS CARE";
    public static final String RENEWAL_POLICY_SECURE = "secure";
    public static final String RENEWAL_POS_CARE = "POS CARE";
    public static final String RENEWAL_PREMIUM = "premium";
    public static final String RENEWAL_PROPOSAL_NUMBER = "renewals_proposal_number";
    public static final String RENEWAL_RETURN_URL = "returnURL";
    public static final String RENEWAL_SELECTED_DETAILS = "renewals_selected_details";
    public static final String RENEWAL_TENURE = "tenure";
    public static final String RENEWAL_TERMS_CONDITIONS = "renewals_terms_conditions";
    public static final String QUICK_RENEW_ADDON = "quickrenewaddon";
    public static final String SECURE = "secure";

    public static final String SEARCH_LIST = "search_list";
    public static final String BRANCH_SEARCH_LIST = "branch_search_list";

    /**
     * Holds renewal, the same text as NAVIGATE_RENEWAL.
     */
    public static final String IS_RENEWAL = "renewal";
    public static final String DISCOUNT_SEARCH = "discount_search";
    public static final String DISCOUNT_SEARCH_RESULT = "discount_search_result";
    public static final String DISCOUNT_SEARCH_FINAL = "discount_search_final";
    public static final String DISCOUNT_SERVICE_RESULT = "discount_service_result";
    public static final String CLEAR_NOTIFICATIONS = "clearNotifications";
    public static final String MARKETING_CLOUD_VISITOR_ID = "marketingCloudVisitorID";
    public static final String UPDATE_VISITOR_TABLE = "updateVisitorTable";
    public static final String FETCH_NOTIFICATIONS = "fetchNotifications";
    public static final String HOME_DATA = "home_data";

    // cookies for api key
    public static final String THYROCARE_API_KEY = "thyrocare_api_key";
    public static final String COOKIE = "cookie";
    public static final String VERSION_NUMBER = "version_number";


    // Push notification
    public static final String API_TOKEN = "apiToken";
    public static final String FCM_TOKEN = "fcmToken";
    /**
     * FCM_TOKEN is fcmToken and FCMTOKEN is fcm_token. Two keys whose field names differ only by
     * an underscore.
     */
    public static final String FCMTOKEN = "fcm_token";

    // niramaya slot id
    public static final String ACTION_NIRAMAYA_SLOT_LIST = "niramaya_slot_list";

    // TYC Filter
    public static final String CLAIM_CATEGORY_LIST = "claimCategoryList";
    public static final String COVID = "is_covid";

    // Customer Query
    public static final String CUSTOMER_AWARENESS = "customer_awareness";
    public static final String CUSTOMER_AWARENESS_CATEGORIES = "customerAwarenessCategories";
    public static final String CUSTOMER_SERVICES = "customer_services_tabs";

    public static final String NIRAMAYA_PIN_CODE_AVAILABILITY = "niramaya_pincode_availability";
    public static final String THYRO_PIN_CODE_AVAILABILITY = "thyro_pincode_availability";

    // my profile address request
    public static final String MOBILE_REQUEST = "mobile_request";
    public static final String EMAIL_REQUEST = "email_request";
    public static final String ADDRESS_REQUEST = "address_request";
    public static final String NOMINEE_REQUEST = "nominee_request";
    public static final String DOB_REQUEST = "dob_request";
    /**
     * The value contains a space, pancard request, while its neighbours use underscores.
     */
    public static final String PANCARD_REQUEST = "pancard request";
    public static final String NEW_VALIDATE = "new_validate";
    public static final String NAVIGATE_NAME_RECTIFICATION = "name_rectification";
    public static final String NAVIGATE_NAME_RECTIFICATION_TAB = "name_rectification_tab_selection";
    // Package
    public static final String PACKAGE_DATA = "packageData";
    public static final String MY_PROFILE = "my_profile";
    public static final String MY_POLICY = "my_policy";

    public static final String SELF_FORMS = "self_forms";
    public static final String SELF_DOWNLOADS = "self_downloads";

    // UPLOAD FRAGMENT BROADCAST
    public static final String UPLOAD_FRAGMENT_BROADCAST = "UPLOAD_FRAGMENT_BROADCAST";
    /**
     * Six distinct upload status texts. A status check compares against these exact values, so
     * adding a state means adding a new distinct text.
     */
    public static final String UPLOAD_STATUS_WAITING_IN_Q = "waiting_in_q";
    public static final String UPLOAD_STATUS_PREPARING_TO_UPLOAD = "preparing_upload";
    public static final String UPLOAD_STATUS_UPLOADING = "status_uploading";
    public static final String UPLOAD_STATUS_UPLOADED = "status_uploaded";
    public static final String UPLOAD_STATUS_FAILED = "status_failed";
    public static final String UPLOAD_STATUS_NO_ACTION = "status_no_action";

    public static final String SIDE_MENU = "side_menu";
    public static final String KEY_SHARED_PREFS_USER = "user";
    /**
     * Same text as SIDE_MENU, side_menu, so the two fields name the same stored entry.
     */
    public static final String KEY_SHARED_SIDE_MENU = "side_menu";
    public static final String KEY_SHARED_HOME_MODEL = "home_model";
    public static final String KEY_SHARED_HOSPITALS_LIST = "hospitals_list";
    public static final String KEY_SHARED_HELPLINE_MODEL = "helpline_model";
    /**
     * Five distinct ints from 49390 to 49394, not in declaration order. A reader comparing an int
     * against them has to use the field, since no other values in this class fall in that range.
     */
    public static final int REGISTRATION_ERROR = 49393;
    public static final int RENEWAL_ERROR = 49390;
    public static final int REDIRECT_TO_MAKE_A_REQUEST = 49394;
    public static final int REGISTRATION_POLICY_DETAILS_ERROR = 49392;
    public static final int LOGIN_ERROR = 49391;


    public static final String ENB_DATA = "enb_data";

    // Earn & Burn sandbox actions
    public static String ACTION_HOME_API_SANDBOX = "home_api_sandbox";
    public static String ACTION_FAQ_API_SANDBOX = "faq_sandbox";
    public static String ACTION_TNC_API_SANDBOX = "tnc_sandbox_new";
    public static String ACTION_FAQ_HELPFUL_SANDBOX = "faq_helpful_sandbox";
    public static String ACTION_CAPTURE_STEPS_SANDBOX = "capture_step_sandbox";
    public static String ACTION_GHC_LANDING_SANDBOX = "ghc_landing_sandbox";
    public static String ACTION_LIST_STORY_SANDBOX = "list_story_sandbox";
    public static String ACTION_STORY_IMAGE_SANDBOX = "story_image_sandbox";
    public static String ACTION_ENROLL_COMPETITION_SANDBOX = "enroll_competition_sandbox";
    public static String ACTION_COMPETITION_SANDBOX = "event_listing_sandbox";
    public static String ACTION_LeaderBoard_SANDBOX = "competition_rank_sandbox";
    /**
     * Unlike the other sandbox actions, this value has no _sandbox suffix and equals ACTION_MAR,
     * make_my_request.
     */
    public static String ACTION_MMR_SANDBOX = "make_my_request";
    public static String ACTION_LIST_REWARDS_SANDBOX = "list_reward_sandbox";
    public static String ACTION_BURN_HOME_SANDBOX = "burn_home_sandbox";
    public static String ACTION_MEMBER_UPLOAD_SANDBOX = "member_report_upload_sandbox";
    public static String ACTION_CREATE_STORY_SANDBOX = "create_story_sandbox";
    public static String ACTION_REWARD_POINT_SANDBOX = "redeem_reward_points_sandbox";

    /**
     * Upper-case field codes used as keys exactly as written. KEY_CUSTID repeats custId, which
     * CUSTID below also holds.
     */
    public static final String KEY_CLAMNUM = "CLAMNUM";
    public static final String KEY_CUSTID = "custId";
    public static final String KEY_INWRDNO = "INWRDNO";
    public static final String KEY_MEMNAME = "MEMNAME";
    public static final String KEY_GCSECSTS = "GCSECSTS";
    public static final String KEY_GCOCCNO = "GCOCCNO";
    public static final String KEY_CLNTNUM = "CLNTNUM";
    public static final String KEY_BNFTGRP = "BNFTGRP";
    public static final String KEY_DTEVISIT = "DTEVISIT";
    public static final String KEY_TLHMOSHR = "TLHMOSHR";
    public static final String KEY_CLMSRVTP = "CLMSRVTP";
    public static final String KEY_GCSTS = "GCSTS";
    /**
     * KEY_CLAIM_TYPE holds claimType, the same as CLAIM_TYPE, and KEY_TYPE holds type, the same as
     * several other fields.
     */
    public static final String KEY_CLAIM_TYPE = "claimType";
    public static final String KEY_DOC_INDEX = "docIndex";
    public static final String KEY_TYPE = "type";


    public static final String CLAIM_UPLOAD = "claimUploadFields";
    public static final String DOC_UPLOAD = "docUpload";
    public static final String DOC_REQUIRE = "doc_required";
    public static final String CLAIM_INTIMATION_NUMBER_LIST = "claimIntimationNumbers";
    public static final String REFERENCE_NO = "referenceNo";
    public static final String INWARD_NO = "inwardNo";
    public static final String CUSTID = "custId";
    public static final String DOCUMENT_NAME = "documentName";
    public static final String KEY_VALUE_QUERY = "query";


    /* Rebranding */

    public static final String TAG = "tag";
    public static final String HINT_MESSAGE = "arg_hint_message";

    /**
     * Seven main-menu labels; mainMenuDescription also holds seven entries in the same order. The
     * arrays are public and non-final, so callers can replace an element or the whole array.
     */
    public static String[] mainMenu = {"ClaimGenie", "Health Checkup", "OPD Services", "Renewal", "Policy Related Services", "Discount Connect", "Wellness"};
    public static String[] renewal_submenu = {"Renew Policy Now!", "Renewal Notice"};
    /**
     * Ten labels, and hckSRC also holds ten drawables. The labels Book an\nAppointment and Health
     * Checkup\nFAQ each appear twice, so a tile is told apart by its index, not its text. The \n
     * splits each label across two lines when a text view shows it.
     */
    public static String[] hck_submenu = {"Book a\nPackage/Test", "Book an\nAppointment", "Buy a Health\nCheckup", "Existing\nAppointments",
            "Health Checkup\nFAQ", "Download\nReports", "Book an\nAppointment",
            "Reschedule\nAppointments", "Cancel\nAppointments", "Health Checkup\nFAQ"};
    public static String[] opd_submenu = {"Scan to\nPay", "Services\n& Balance", "Transaction\nHistory", "Cashless OPD FAQ"};
    /**
     * Twelve labels, several split onto two lines with \n. My Request appears both on its own and
     * inside My Request\nStatus.
     */
    public static String[] self_help_submenu = {"Download", "Update My\nDetails", "My Request\nStatus", "Hard Copy\nRequest", "My Request",
            "Forms", "Make a\nRequest", "Policy Certificate Soft Copy",
            "Health Card\nSoft Copy", "80-D Certificate\nSoft Copy", "OPD Card", "Rectification of Name"};

    /**
     * Four claim labels, matched in count by the four drawables in claimSRC.
     */
    public static String[] Claims = {"Track Your\nClaims", "Claim\nIntimation", "Claim\nProcess",
            "Upload Your\nDocuments"};
    /**
     * One label, paired in count with the single drawable in discountSRC.
     */
    public static String DISCOUNT = "Generate Coupon Code";
    /**
     * Six wellness labels, matched in count by the six drawables in saSRC.
     */
    public static String[] wellness_submenu = {"Sleep Apnea", "DNA test", "Portable ECG Device", "Diabetes Management", "E-Consultation", "Earn & Burn"};

    public static String[] mainMenuDescription = {"Claim Intimation | Claim Tracking | Document Upload", "Book & View Appointments | Download reports", "OPD Payment | Services & Balance | Transaction History",
            "Renew Policy | Renewal Notice", "Policy Certificate | Update Contact Details | Place or Track Request", "View & Generate Discount Coupons", "Sleep Apnea | DNA test | Portable ECG Device | Diabetes Management "};
    /**
     * Same text as the last element of mainMenuDescription, trailing space included.
     */
    public static String wellnessDescription = "Sleep Apnea | DNA test | Portable ECG Device | Diabetes Management ";

    /**
     * R.drawable fields are int ids generated at build time, and each array lists them in display
     * order. These int arrays, like the String arrays above, are public and non-final, so any
     * caller can change their contents for the rest of the process.
     */
    public static int[] discountSRC = {R.drawable.ic_discount_connect_rebranding};
    public static int[] renewalSRC = {R.drawable.ic_renew_policy_rebranding, R.drawable.ic_renewal_notice_rebranding};
    public static int[] claimSRC = {R.drawable.ic_track_claim_rebranding, R.drawable.ic_claim_intimation_rebranding, R.drawable.ic_claim_process_rebranding, R.drawable.ic_upload_blue};
    public static int[] selfSRC = {R.drawable.ic_policy_certificate_blue_rebranding, R.drawable.ic_update_rebranding, R.drawable.ic_my_request_rebranding,
            R.drawable.ic_make_request_rebranding, R.drawable.forms_white, R.drawable.ic_make_request_rebranding,
            R.drawable.ic_policy_certificate_blue_rebranding, R.drawable.ic_health_cd_rebranding, R.drawable.ic_80_d_certificate,
            R.drawable.ic_opd_card, R.drawable.ic_name_rectification};
    public static int[] opdSRC = {R.drawable.ic_scan_to_pay_rebranding, R.drawable.ic_services_balance_rebranding, R.drawable.ic_transaction_history_rebranding, R.drawable.ic_cashless_opd_faq};
    public static int[] saSRC = {R.drawable.ic_sleep_apnea_rebranding, R.drawable.ic_dna_test_rebranding, R.drawable.ic_portable_ecg_device_rebranding, R.drawable.ic_diabetes_management_rebranding,
            R.drawable.ic_e_consultation, R.drawable.ic_earn_burn};
    public static int[] hckSRC = {R.drawable.ic_buy_test_package_new, R.drawable.ic_book_apt_rebranding, R.drawable.ic_stethoscope_rebranding, R.drawable.ic_existing_apt_rebranding,
            R.drawable.ic_health_checkup_rebranding, R.drawable.ic_health_checkup_rebranding, R.drawable.ic_download_reports_rebranding,
            R.drawable.ic_book_apt_rebranding, R.drawable.ic_reschedule_apt_rebranding, R.drawable.ic_cancel_apt_rebranding
    };

    /**
     * Process-wide ENB state. It lives only as long as the process and is written only through the
     * setters below.
     */
    private static ENBLandingGSON enbLandingGSON;
    private static List<Rank> rankList;
    /**
     * The step count is stored as text and starts at "0". A caller needing a number parses it,
     * e.g. Integer.parseInt("0") gives 0.
     */
    private static String stepsCount = "0";
    /**
     * Both lists start empty and are also public. Code can reach them directly or through the
     * getters, and either way it gets the same list object.
     */
    public static List<StoryListPrivate> storyListPrivate = new ArrayList<>();
    public static List<StoryListPublic> storyListPublics = new ArrayList<>();
    /**
     * A mutable int starting at 25, shared by every reader.
     */
    public static int MAX_LENGTH = 25;

    /**
     * Twenty symptom drawables in a fixed order.
     */
    public static int[] sympSRC = {R.drawable.ic_allergy, R.drawable.ic_antenatal, R.drawable.ic_arthritis, R.drawable.ic_bones, R.drawable.ic_cardiac, R.drawable.ic_diabetes,
            R.drawable.ic_fever, R.drawable.ic_blood_grouping, R.drawable.ic_hormones, R.drawable.ic_infection, R.drawable.ic_kidney, R.drawable.ic_lipid,
            R.drawable.ic_liver, R.drawable.ic_immunity, R.drawable.ic_std, R.drawable.ic_thyroid, R.drawable.ic_cancer, R.drawable.ic_pregnancy, R.drawable.ic_thalassemia, R.drawable.ic_pancreas};

    /**
     * Code 8 and code 5001 are also unique among the request codes in this class.
     */
    public static final int APPLICATION_SETTINGS_REQUEST_CODE = 8;
    public static final int PERMISSIONS_REQUEST_READ_CONTACTS = 5001;

    public static final String CENTER_ID = "center_id";
    /**
     * Ends with an equals sign, unlike CENTER_ID. Appending an id gives text such as centerId=42.
     */
    public static final String QR_CENTER_ID = "centerId=";
    public static final String ACTION_TEST_SYMPTOM_CATEGORY_LIST = "test_symptom_category_list";
    public static final String ACTION_TEST_CATEGORY_LISTING = "test_category_listing";
    public static final String ACTION_BOOK_HCK_APPOINTMENT_TESTWISE = "book_Hck_appointment_testWise";
    public static final String ACTION_GET_HCK_PLAN_TESTWISE = "get_HCK_plan_testwise";
    public static final String ACTION_UPDATE_CART_DATA = "update_HCK_cart_details";
    public static final String NOTIFICATION = "notification";
    public static final String NOTIFICATION_DATA = "notification_data";
    public static final String NAVIGATE_AMEX_HCK = "amex_hck";
    public static final String ACTION_GET_VISIT = "e_con_call_v2";

    public static final String APPOINTMENT_OBJ_TO_RESCHEDULE = "appointment_to_reschedule";
    public static final String WANNA_RESCHEDULE = "wanna_reschedule";
    public static final String REASON_TO_RESCHEDULE = "reason_to_reschedule";
    public static final String KEY_ONE_PAGE_REQUEST = "one_page_request";


    public static final String THYRO_APPOINTMENT_BOOKING = "thyro_book_appointment";
    public static String RESCHEDULE_CANCEL_APPOINTMENT = "reschedule_cancel_appointment";
    /**
     * Holds reschedule_cancel_appointment, the same text as RESCHEDULE_CANCEL_APPOINTMENT above.
     * RESCHEDULE_OR_CANCEL_APPOINTMENT_ACTION holds a different text.
     */
    public static final String CANCEL_APPOINTMENT_ACTION = "reschedule_cancel_appointment";
    public static final String RESCHEDULE_OR_CANCEL_APPOINTMENT_ACTION = "reschedule_or_cancel_HCK";
    public static final String ACTION_THYRO_VALIDATE_APPOINTMENT = "thyro_validate_appointment";
    public static final String RESCHEDULE_CANCEL_REASON_VALUE = "reschedule_cancel_reason";

    public static String ACTION_REQUEST_A_CALLBACK = "request_callback";
    public static String ACTION_INDIVIDUAL_EXT_APP = "get_test_appointment_list";
    public static String ACTION_EXT_APP = "health_existing_appointment";
    public static String ACTION_EXT_APP_DOWNLOAD_REPORTS = "report_documents";
    public static String ACTION_EXT_APP_REPORT_TYPE = "report_type";

    public static String TAB = "tab";
    public static String OLD_EMAIL = "oldEmail";
    public static String CHANGE_TYPE = "change_type";
    /**
     * Holds first_name, the same text as FIRST_NAME.
     */
    public static String FIRST_NAME_RECTIFICATION = "first_name";
    public static String CUSTOMER_ID2 = "customerID";
    public static String NEW_EMAIL = "newEmail";
    /**
     * Each change is sent as an old and new pair of keys, e.g. oldPhoneNo with newPhoneNo. These
     * camelCase keys differ from the snake_case new_mobile and new_email used by NEW_MOBILE_NUMBER
     * and NEW_EMAIL_ID.
     */
    public static String OLD_PHONE_NO = "oldPhoneNo";
    public static String NEW_PHONE_NO = "newPhoneNo";
    public static String OLD_ADDRESS = "oldAddress";
    public static String NEW_ADDRESS_1 = "newAddress1";
    public static String NEW_ADDRESS_2 = "newAddress2";
    public static String NEW_CITY = "newCity";
    public static String NEW_PIN_CODE = "newPincode";
    public static String NEW_STATE = "newState";
    public static String OLD_NOMINEE_RELATION = "oldRelation";
    public static String NEW_NOMINEE_RELATION = "newRelation";
    public static String OLD_FIRST_NAME = "oldFirstName";
    public static String NEW_FIRST_NAME = "newFirstName";
    public static String OLD_LAST_NAME = "oldLastName";
    public static String NEW_LAST_NAME = "newLastName";
    public static String OLD_DOB = "oldDOB";
    public static String NEW_DOB = "newDOB";
    public static String FILE = "file";
    /**
     * MOBILE_NO_SMALL is mobile_no while MOBILE_NO is mobileNo, and EMAIL_ID_NEW is email_id while
     * EMAIL_ID is emailId. Pairs that look alike but are distinct keys.
     */
    public static String MOBILE_NO_SMALL = "mobile_no";
    public static String EMAIL_ID_NEW = "email_id";



    public static String ACTION_GET_MEMBER_LIST = "get_member_list";
    public static String ACTION_OPD_WALLET_GET_OTP = "opd_account_otp";
    public static String ACTION_OPD_WALLET_VERIFY_OTP = "opd_account_verify_otp";
    public static String ACTION_OPD_ACCOUNT = "opd_account";

    public static String PM_CUST_ID = "pm_customer_id";

    public static String ACTION_OTP_LOGIN = "otp_login";

    public static String REQUEST_TYPE = "requestType";

    public static String ADDRESS = "address";

    /**
     * The entries are lower-case and hold no matching logic, so how upper-case names such as
     * SCAN.PDF are handled is up to the caller. The endorsement list below has four entries and
     * leaves out bmp.
     */
    public static String[] fileExtensionWeSupportToUploadIgnoringCase = new String[]{"jpg", "jpeg", "bmp", "png", "pdf"};
    public static String[] fileExtensionWeSupportForEndorsement = new String[]{"jpg", "png", "jpeg", "pdf"};

    /**
     * Returns null until setEnbLandingGSON has run, so a caller must handle null on a fresh
     * process.
     */
    public static ENBLandingGSON getEnbLandingGSON() {
        return enbLandingGSON;
    }

    /**
     * Backed by rankList, which stays null until setRank stores a list.
     */
    public static List<Rank> getRank() {
        return rankList;
    }

    /**
     * Returns "0" until setStepsCount stores another value. After setStepsCount(null) it returns
     * null.
     */
    public static String getStepsCount() {
        return stepsCount;
    }

    /**
     * Returns the list object itself, so a caller's add or clear changes what every other reader
     * sees.
     */
    public static List<StoryListPrivate> getStoryListPrivate() {
        return storyListPrivate;
    }

    public static List<StoryListPublic> getStoryListPublics() {
        return storyListPublics;
    }

    /**
     * Replaces the stored reference. Passing null makes the getter return null again.
     */
    public static void setEnbLandingGSON(ENBLandingGSON enbLandingGSON) {
        Constants.enbLandingGSON = enbLandingGSON;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through getRank.
     */
    public static void setRank(List<Rank> rankList) {
        Constants.rankList = rankList;
    }

    /**
     * Replaces the text returned by getStepsCount. The value is not checked to be numeric.
     */
    public static void setStepsCount(String stepsCount) {
        Constants.stepsCount = stepsCount;
    }

    /**
     * Replaces the shared list, so later getStoryListPrivate calls and direct field reads see the
     * new object. Passing null leaves both returning null.
     */
    public static void setStoryListPrivate(List<StoryListPrivate> storyListPrivate) {
        Constants.storyListPrivate = storyListPrivate;
    }

    /**
     * Works the same way as setStoryListPrivate, for the public story list.
     */
    public static void setStoryListPublics(List<StoryListPublic> storyListPublics) {
        Constants.storyListPublics = storyListPublics;
    }
}
