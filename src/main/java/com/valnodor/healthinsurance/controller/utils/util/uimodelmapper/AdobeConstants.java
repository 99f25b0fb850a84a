/*
 * Collects string constants that name app screens and the actions on them. Each screen has one
 * group of fields sharing a name prefix, such as BOOK_APPOINTMENT_DATE_FRAGMENT_. A typical group
 * holds a CHANNEL, a PAGE_NAME, a PREV_PAGE_NAME, a LINK_PAGE_NAME, an optional LINK_NAME, and
 * SUB_SECTION_ONE and SUB_SECTION_TWO. Most page values are colon-separated paths that begin with
 * "rhi:", and link names join a screen label and an action with a colon. Groups are tied into
 * flows only by their values: a PREV_PAGE_NAME usually repeats the PAGE_NAME of the screen before
 * it. There are no methods and no mutable state, and every field is read as AdobeConstants.NAME.
 */
package com.valnodor.healthinsurance.controller.utils.util.uimodelmapper;

/**
 * Every field is public static final, and all but BUY_HEALTH_PACKAGE_POPULAR are String fields set
 * from literals, which makes them compile-time constants. The Java compiler copies their values
 * into each class that reads them, so a changed value reaches those classes only when they are
 * recompiled as well. Fields are ordered roughly by name rather than by flow, so one group's
 * fields can end up far apart, as the bare CLAIM_INTIMATION_ group shows.
 */
public class AdobeConstants {
    /**
     * In this group the page, the link page and both sub sections hold one path, and the previous
     * page is the downloads hub, equal to HOME_DOWNLOADS_FRAGMENT_PAGE_NAME. There is no LINK_NAME
     * here. Splitting the page path at each colon gives four parts: "rhi", "profile", "downloads"
     * and "benefit booklet".
     */
    public static final String BENEFIT_BOOKLET_FRAGMENT_CHANNEL = "profile";
    public static final String BENEFIT_BOOKLET_FRAGMENT_LINK_PAGE_NAME = "rhi:profile:downloads:benefit booklet";
    public static final String BENEFIT_BOOKLET_FRAGMENT_PAGE_NAME = "rhi:profile:downloads:benefit booklet";
    public static final String BENEFIT_BOOKLET_FRAGMENT_PREV_PAGE_NAME = "rhi:profile:downloads";
    public static final String BENEFIT_BOOKLET_FRAGMENT_SUB_SECTION_ONE = "rhi:profile:downloads:benefit booklet";
    public static final String BENEFIT_BOOKLET_FRAGMENT_SUB_SECTION_TWO = "rhi:profile:downloads:benefit booklet";
    /**
     * The booking screens chain through PREV_PAGE_NAME. The select-members, search and results
     * groups point back to "rhi:health checkup:book an appointment", this date group points to the
     * results page, and the success group points to this date page. Renaming this PAGE_NAME leaves
     * BOOK_APPOINTMENT_SUCCESS_FRAGMENT_PREV_PAGE_NAME holding the old text unless it is edited to
     * match.
     */
    public static final String BOOK_APPOINTMENT_DATE_FRAGMENT_CHANNEL = "health checkup";
    /**
     * Link names take the form label:action, so splitting "Appointment date:Book now" at its colon
     * gives the label "Appointment date" and the action "Book now". The label is capitalised while
     * the page segment "appointment date" is lower case, so the two match under equalsIgnoreCase
     * but not under equals.
     */
    public static final String BOOK_APPOINTMENT_DATE_FRAGMENT_LINK_NAME = "Appointment date:Book now";
    public static final String BOOK_APPOINTMENT_DATE_FRAGMENT_LINK_PAGE_NAME = "rhi:health checkup:book an appointment:appointment date";
    public static final String BOOK_APPOINTMENT_DATE_FRAGMENT_PAGE_NAME = "rhi:health checkup:book an appointment:appointment date";
    public static final String BOOK_APPOINTMENT_DATE_FRAGMENT_PREV_PAGE_NAME = "rhi:health checkup:book an appointment:appointment results";
    public static final String BOOK_APPOINTMENT_DATE_FRAGMENT_SUB_SECTION_ONE = "rhi:health checkup:book an appointment:appointment date";
    public static final String BOOK_APPOINTMENT_DATE_FRAGMENT_SUB_SECTION_TWO = "rhi:health checkup:book an appointment:appointment date";
    /**
     * The search group's previous page is the booking hub, not the select-members screen. The
     * results group below also points back to the hub rather than to this search page, so
     * following PREV_PAGE_NAME back from results skips search.
     */
    public static final String BOOK_APPOINTMENT_SEARCH_FRAGMENT_CHANNEL = "health checkup";
    public static final String BOOK_APPOINTMENT_SEARCH_FRAGMENT_LINK_NAME = "appointment search:Search";
    public static final String BOOK_APPOINTMENT_SEARCH_FRAGMENT_LINK_PAGE_NAME = "rhi:health checkup:book an appointment:appointment search";
    public static final String BOOK_APPOINTMENT_SEARCH_FRAGMENT_PAGE_NAME = "rhi:health checkup:book an appointment:appointment search";
    public static final String BOOK_APPOINTMENT_SEARCH_FRAGMENT_PREV_PAGE_NAME = "rhi:health checkup:book an appointment";
    public static final String BOOK_APPOINTMENT_SEARCH_FRAGMENT_SUB_SECTION_ONE = "rhi:health checkup:book an appointment:appointment search";
    public static final String BOOK_APPOINTMENT_SEARCH_FRAGMENT_SUB_SECTION_TWO = "rhi:health checkup:book an appointment:appointment search";
    public static final String BOOK_APPOINTMENT_SEARCH_RESULTS_FRAGMENT_CHANNEL = "health checkup";
    public static final String BOOK_APPOINTMENT_SEARCH_RESULTS_FRAGMENT_LINK_NAME = "Appointment results:Hospital selected";
    public static final String BOOK_APPOINTMENT_SEARCH_RESULTS_FRAGMENT_LINK_PAGE_NAME = "rhi:health checkup:book an appointment:appointment results";
    public static final String BOOK_APPOINTMENT_SEARCH_RESULTS_FRAGMENT_PAGE_NAME = "rhi:health checkup:book an appointment:appointment results";
    public static final String BOOK_APPOINTMENT_SEARCH_RESULTS_FRAGMENT_PREV_PAGE_NAME = "rhi:health checkup:book an appointment";
    public static final String BOOK_APPOINTMENT_SEARCH_RESULTS_FRAGMENT_SUB_SECTION_ONE = "rhi:health checkup:book an appointment:appointment results";
    public static final String BOOK_APPOINTMENT_SEARCH_RESULTS_FRAGMENT_SUB_SECTION_TWO = "rhi:health checkup:book an appointment:appointment results";
    /**
     * Select members also names the booking hub as its previous page. Its action "Next" is the
     * same action word used by MY_REQUEST_, CLAIM_INTIMATION_ and several renewal link names.
     */
    public static final String BOOK_APPOINTMENT_SELECT_MEMBER_FRAGMENT_CHANNEL = "health checkup";
    public static final String BOOK_APPOINTMENT_SELECT_MEMBER_FRAGMENT_LINK_NAME = "Select members:Next";
    public static final String BOOK_APPOINTMENT_SELECT_MEMBER_FRAGMENT_LINK_PAGE_NAME = "rhi:health checkup:book an appointment:select members";
    public static final String BOOK_APPOINTMENT_SELECT_MEMBER_FRAGMENT_PAGE_NAME = "rhi:health checkup:book an appointment:select members";
    public static final String BOOK_APPOINTMENT_SELECT_MEMBER_FRAGMENT_PREV_PAGE_NAME = "rhi:health checkup:book an appointment";
    public static final String BOOK_APPOINTMENT_SELECT_MEMBER_FRAGMENT_SUB_SECTION_ONE = "rhi:health checkup:book an appointment:select members";
    public static final String BOOK_APPOINTMENT_SELECT_MEMBER_FRAGMENT_SUB_SECTION_TWO = "rhi:health checkup:book an appointment:select members";
    public static final String BOOK_APPOINTMENT_SUCCESS_FRAGMENT_CHANNEL = "health checkup";
    /**
     * "Success:Ok" is the same string as RENEW_POLICY_FRAGMENT_LINK_NAME, so a link name compared
     * against these constants cannot tell the two screens apart on its own; their page values
     * differ and can.
     */
    public static final String BOOK_APPOINTMENT_SUCCESS_FRAGMENT_LINK_NAME = "Success:Ok";
    public static final String BOOK_APPOINTMENT_SUCCESS_FRAGMENT_LINK_PAGE_NAME = "rhi:health checkup:book an appointment:success";
    public static final String BOOK_APPOINTMENT_SUCCESS_FRAGMENT_PAGE_NAME = "rhi:health checkup:book an appointment:success";
    public static final String BOOK_APPOINTMENT_SUCCESS_FRAGMENT_PREV_PAGE_NAME = "rhi:health checkup:book an appointment:appointment date";
    public static final String BOOK_APPOINTMENT_SUCCESS_FRAGMENT_SUB_SECTION_ONE = "rhi:health checkup:book an appointment:success";
    public static final String BOOK_APPOINTMENT_SUCCESS_FRAGMENT_SUB_SECTION_TWO = "rhi:health checkup:book an appointment:success";
    /**
     * Despite the BUY prefix, this group's page is the booking hub "rhi:health checkup:book an
     * appointment", the same string that the select-members, search and results groups give as
     * their previous page. Its previous page equals HOME_PAGE_NAME, and it has no LINK_NAME.
     */
    public static final String BUY_HEALTH_CHECKUP_FRAGMENT_CHANNEL = "health checkup";
    public static final String BUY_HEALTH_CHECKUP_FRAGMENT_LINK_PAGE_NAME = "rhi:health checkup:book an appointment";
    public static final String BUY_HEALTH_CHECKUP_FRAGMENT_PAGE_NAME = "rhi:health checkup:book an appointment";
    public static final String BUY_HEALTH_CHECKUP_FRAGMENT_PREV_PAGE_NAME = "rhi:home";
    /**
     * Declared as Object rather than String, so it is not a compile-time constant. Its value is
     * read at run time rather than copied into callers, and code that needs a String must cast it
     * or call toString. Its path, "rhi:health checkup:buy health package", matches no page value
     * in the booking groups.
     */
    public static final Object BUY_HEALTH_PACKAGE_POPULAR = "rhi:health checkup:buy health package";
    public static final String BUY_HEALTH_CHECKUP_FRAGMENT_SUB_SECTION_ONE = "rhi:health checkup:book an appointment";
    public static final String BUY_HEALTH_CHECKUP_FRAGMENT_SUB_SECTION_TWO = "rhi:health checkup:book an appointment";
    /**
     * The channel "buyPolicy" is camel case, unlike spaced lower-case channels such as "health
     * checkup". The link name splits into "buyPolicy" and the upper-case action "PROCEED".
     */
    public static final String BUY_NEW_POLICY_FRAGMENT_CHANNEL = "buyPolicy";
    public static final String BUY_NEW_POLICY_FRAGMENT_LINK_NAME = "buyPolicy:PROCEED";
    public static final String BUY_NEW_POLICY_FRAGMENT_LINK_PAGE_NAME = "rhi:buyPolicy";
    public static final String BUY_NEW_POLICY_FRAGMENT_PAGE_NAME = "rhi:buyPolicy";
    /**
     * The group has two previous pages instead of one. _HOME equals HOME_PAGE_NAME and _VISITOR
     * equals VISITOR_HOME_FRAGMENT_PAGE_NAME; the caller, not this class, chooses which one
     * applies.
     */
    public static final String BUY_NEW_POLICY_FRAGMENT_PREV_PAGE_NAME_HOME = "rhi:home";
    public static final String BUY_NEW_POLICY_FRAGMENT_PREV_PAGE_NAME_VISITOR = "rhi:landing";
    public static final String BUY_NEW_POLICY_FRAGMENT_SUB_SECTION_ONE = "rhi:buyPolicy";
    public static final String BUY_NEW_POLICY_FRAGMENT_SUB_SECTION_TWO = "rhi:buyPolicy";
    /**
     * The cancel screen names home as its previous page and has no LINK_NAME. The "Ok" action
     * label sits in the separate CANCEL_APPOINTMENT_POP_UP_ group, whose page path adds a ":popUp"
     * segment to this one.
     */
    public static final String CANCEL_APPOINTMENT_FRAGMENT_CHANNEL = "health checkup";
    public static final String CANCEL_APPOINTMENT_FRAGMENT_LINK_PAGE_NAME = "rhi:health checkup:cancel appointment";
    public static final String CANCEL_APPOINTMENT_FRAGMENT_PAGE_NAME = "rhi:health checkup:cancel appointment";
    public static final String CANCEL_APPOINTMENT_FRAGMENT_PREV_PAGE_NAME = "rhi:home";
    public static final String CANCEL_APPOINTMENT_FRAGMENT_SUB_SECTION_ONE = "rhi:health checkup:cancel appointment";
    public static final String CANCEL_APPOINTMENT_FRAGMENT_SUB_SECTION_TWO = "rhi:health checkup:cancel appointment";
    public static final String CANCEL_APPOINTMENT_POP_UP_CHANNEL = "health checkup";
    public static final String CANCEL_APPOINTMENT_POP_UP_LINK_NAME = "Cancel Appointment:Ok";
    public static final String CANCEL_APPOINTMENT_POP_UP_LINK_PAGE_NAME = "rhi:health checkup:cancel appointment:popUp";
    public static final String CANCEL_APPOINTMENT_POP_UP_PAGE_NAME = "rhi:health checkup:cancel appointment:popUp";
    /**
     * This previous page has no "rhi:" prefix. It is the same string as
     * HEALTH_CHECKUP_EXISTING_APPOINTMENT_LINK_NAME, a link name, and not
     * EXISTING_APPOINTMENT_FRAGMENT_PAGE_NAME. RESCHEDULE_APPOINTMENT_POP_UP_PREV_PAGE_NAME holds
     * the same string.
     */
    public static final String CANCEL_APPOINTMENT_POP_UP_PREV_PAGE_NAME = "Health Checkup:Existing Appointments";
    public static final String CANCEL_APPOINTMENT_POP_UP_SUB_SECTION_ONE = "rhi:health checkup:cancel appointment:popUp";
    public static final String CANCEL_APPOINTMENT_POP_UP_SUB_SECTION_TWO = "rhi:health checkup:cancel appointment:popUp";
    /**
     * The ordering by name splits the base CLAIM_INTIMATION_ group. Its CHANNEL is here, its
     * LINK_NAME, LINK_PAGE_NAME, PAGE_NAME and PREV_PAGE_NAME come further down, and its two
     * SUB_SECTION fields follow the SUBMIT_UPLOAD group. Its page "rhi:instaclaim:track claim" is
     * not the same string as CLAIM_INTIMATION_TRACK_CLAIM_PAGE_NAME, which has an extra "profile"
     * segment.
     */
    public static final String CLAIM_INTIMATION_CHANNEL = "instaclaim";
    /**
     * The claim-process group has a channel, page, previous page and sub sections, but no
     * LINK_NAME or LINK_PAGE_NAME. Its previous page is the home page.
     */
    public static final String CLAIM_INTIMATION_CLAIM_PROCESS_CHANNEL = "instaclaim";
    public static final String CLAIM_INTIMATION_CLAIM_PROCESS_PAGE_NAME = "rhi:instaclaim:claim process";
    public static final String CLAIM_INTIMATION_CLAIM_PROCESS_PREV_PAGE_NAME = "rhi:home";
    public static final String CLAIM_INTIMATION_CLAIM_PROCESS_SUB_SECTION_ONE = "rhi:instaclaim:claim process";
    public static final String CLAIM_INTIMATION_CLAIM_PROCESS_SUB_SECTION_TWO = "rhi:instaclaim:claim process";
    /**
     * This path has a space after its third colon. Splitting "rhi:instaclaim:upload documents:
     * claim select upload" at colons therefore yields " claim select upload" with a leading space,
     * and a caller comparing segments must trim it or keep it. The previous page is
     * CLAIM_INTIMATION_UPLOAD_DOCUMENT_PAGE_NAME.
     */
    public static final String CLAIM_INTIMATION_CLAIM_SELECT_CHANNEL = "instaclaim";
    public static final String CLAIM_INTIMATION_CLAIM_SELECT_LINK_NAME = "claim select upload:Upload";
    public static final String CLAIM_INTIMATION_CLAIM_SELECT_LINK_PAGE_NAME = "rhi:instaclaim:upload documents: claim select upload";
    public static final String CLAIM_INTIMATION_CLAIM_SELECT_PAGE_NAME = "rhi:instaclaim:upload documents: claim select upload";
    public static final String CLAIM_INTIMATION_CLAIM_SELECT_PREV_PAGE_NAME = "rhi:instaclaim:upload documents";
    public static final String CLAIM_INTIMATION_CLAIM_SELECT_SUB_SECTION_ONE = "rhi:instaclaim:upload documents: claim select upload";
    public static final String CLAIM_INTIMATION_CLAIM_SELECT_SUB_SECTION_TWO = "rhi:instaclaim:upload documents: claim select upload";
    /**
     * "Instaclaim:Next" is also the value of PROFILE_TRACK_CLAIM_LINK_NAME, so this link name is
     * shared by two groups whose channels and pages differ.
     */
    public static final String CLAIM_INTIMATION_LINK_NAME = "Instaclaim:Next";
    public static final String CLAIM_INTIMATION_LINK_PAGE_NAME = "rhi:instaclaim:track claim";
    public static final String CLAIM_INTIMATION_PAGE_NAME = "rhi:instaclaim:track claim";
    public static final String CLAIM_INTIMATION_PREV_PAGE_NAME = "rhi:home";
    /**
     * The cashless screens chain through PREV_PAGE_NAME in this order: claim type, cashless claim
     * details, room details, user details, and success
     * (CLAIM_INTIMATION_SUCCESS_DETAILS_PREV_PAGE_NAME names user details). Room details reuses
     * "claim details:Search", the link name of the claim-details screen. Both reimbursement
     * counterparts use it too, so four fields hold that one value.
     */
    public static final String CLAIM_INTIMATION_ROOM_DETAILS_CHANNEL = "instaclaim";
    public static final String CLAIM_INTIMATION_ROOM_DETAILS_LINK_NAME = "claim details:Search";
    public static final String CLAIM_INTIMATION_ROOM_DETAILS_LINK_PAGE_NAME = "rhi:instaclaim:cashless:room details";
    public static final String CLAIM_INTIMATION_ROOM_DETAILS_PAGE_NAME = "rhi:instaclaim:cashless:room details";
    public static final String CLAIM_INTIMATION_ROOM_DETAILS_PREV_PAGE_NAME = "rhi:instaclaim:cashless:claim details";
    /**
     * The reimbursement room-details group mirrors the cashless one. Its page differs from
     * CLAIM_INTIMATION_ROOM_DETAILS_PAGE_NAME only in the third segment, "Reimbursement" instead
     * of "cashless", while its channel and link name are the same strings.
     */
    public static final String CLAIM_INTIMATION_ROOM_DETAILS_REIMBURSEMENT_CHANNEL = "instaclaim";
    public static final String CLAIM_INTIMATION_ROOM_DETAILS_REIMBURSEMENT_LINK_NAME = "claim details:Search";
    public static final String CLAIM_INTIMATION_ROOM_DETAILS_REIMBURSEMENT_LINK_PAGE_NAME = "rhi:instaclaim:Reimbursement:room details";
    public static final String CLAIM_INTIMATION_ROOM_DETAILS_REIMBURSEMENT_PAGE_NAME = "rhi:instaclaim:Reimbursement:room details";
    /**
     * The previous page capitalises "Reimbursement", which is a different string from
     * CLAIM_INTIMATION_TYPE_REIMBURSEMENT_PAGE_NAME in lower case.
     */
    public static final String CLAIM_INTIMATION_ROOM_DETAILS_REIMBURSEMENT_PREV_PAGE_NAME = "rhi:instaclaim:Reimbursement:claim details";
    public static final String CLAIM_INTIMATION_ROOM_DETAILS_REIMBURSEMENT_SUB_SECTION_ONE = "rhi:instaclaim:Reimbursement:room details";
    public static final String CLAIM_INTIMATION_ROOM_DETAILS_REIMBURSEMENT_SUB_SECTION_TWO = "rhi:instaclaim:Reimbursement:room details";
    public static final String CLAIM_INTIMATION_ROOM_DETAILS_SUB_SECTION_ONE = "rhi:instaclaim:cashless:room details";
    public static final String CLAIM_INTIMATION_ROOM_DETAILS_SUB_SECTION_TWO = "rhi:instaclaim:cashless:room details";
    /**
     * The document screens chain in this order: select documents (previous: home), upload
     * documents, the select-upload screen, confirm documents
     * (CLAIM_INTIMATION_SUBMIT_UPLOAD_PREV_PAGE_NAME names select documents), and upload success.
     * Select documents and the select-upload group share the page "rhi:instaclaim:select
     * documents" but name different previous pages.
     */
    public static final String CLAIM_INTIMATION_SELECT_DOCUMENT_CHANNEL = "instaclaim";
    public static final String CLAIM_INTIMATION_SELECT_DOCUMENT_LINK_NAME = "select documents:Next";
    public static final String CLAIM_INTIMATION_SELECT_DOCUMENT_LINK_PAGE_NAME = "rhi:instaclaim:select documents";
    public static final String CLAIM_INTIMATION_SELECT_DOCUMENT_PAGE_NAME = "rhi:instaclaim:select documents";
    public static final String CLAIM_INTIMATION_SELECT_DOCUMENT_PREV_PAGE_NAME = "rhi:home";
    public static final String CLAIM_INTIMATION_SELECT_DOCUMENT_SUB_SECTION_ONE = "rhi:instaclaim:select documents";
    public static final String CLAIM_INTIMATION_SELECT_DOCUMENT_SUB_SECTION_TWO = "rhi:instaclaim:select documents";
    public static final String CLAIM_INTIMATION_SUBMIT_UPLOAD_CHANNEL = "instaclaim";
    /**
     * This field's name has an extra DOCUMENT segment, so it does not share the
     * CLAIM_INTIMATION_SUBMIT_UPLOAD_ prefix of the fields around it, and a search by that prefix
     * misses it. The value splits into "confirm documents" and the lower-case action "submit".
     */
    public static final String CLAIM_INTIMATION_SUBMIT_UPLOAD_DOCUMENT_LINK_NAME = "confirm documents:submit";
    public static final String CLAIM_INTIMATION_SUBMIT_UPLOAD_LINK_PAGE_NAME = "rhi:instaclaim:confirm documents";
    public static final String CLAIM_INTIMATION_SUBMIT_UPLOAD_PAGE_NAME = "rhi:instaclaim:confirm documents";
    public static final String CLAIM_INTIMATION_SUBMIT_UPLOAD_PREV_PAGE_NAME = "rhi:instaclaim:select documents";
    public static final String CLAIM_INTIMATION_SUBMIT_UPLOAD_SUB_SECTION_ONE = "rhi:instaclaim:confirm documents";
    public static final String CLAIM_INTIMATION_SUBMIT_UPLOAD_SUB_SECTION_TWO = "rhi:instaclaim:confirm documents";
    /**
     * These two sub-section fields belong to the base CLAIM_INTIMATION_ group, not to
     * SUBMIT_UPLOAD above. Both repeat the track-claim path of CLAIM_INTIMATION_PAGE_NAME.
     */
    public static final String CLAIM_INTIMATION_SUB_SECTION_ONE = "rhi:instaclaim:track claim";
    public static final String CLAIM_INTIMATION_SUB_SECTION_TWO = "rhi:instaclaim:track claim";
    public static final String CLAIM_INTIMATION_SUCCESS_DETAILS_CHANNEL = "instaclaim";
    /**
     * The success groups have no LINK_NAME. Their page names are listed on their own further down,
     * in CLAIM_INTIMATION_SUCCESS_PAGE_NAME and CLAIM_INTIMATION_SUCCESS_REIMBURSEMENT_PAGE_NAME.
     */
    public static final String CLAIM_INTIMATION_SUCCESS_DETAILS_LINK_PAGE_NAME = "rhi:instaclaim:cashless:success";
    public static final String CLAIM_INTIMATION_SUCCESS_DETAILS_PREV_PAGE_NAME = "rhi:instaclaim:cashless:user details";
    public static final String CLAIM_INTIMATION_SUCCESS_DETAILS_REIMBURSEMENT_CHANNEL = "instaclaim";
    public static final String CLAIM_INTIMATION_SUCCESS_DETAILS_REIMBURSEMENT_LINK_PAGE_NAME = "rhi:instaclaim:Reimbursement:success";
    /**
     * The reimbursement success screen's previous page equals
     * CLAIM_INTIMATION_USER_DETAILS_REIMBURSEMENT_PAGE_NAME. That closes the reimbursement chain
     * of room details, then user details, then success, all spelled with capital "Reimbursement".
     */
    public static final String CLAIM_INTIMATION_SUCCESS_DETAILS_REIMBURSEMENT_PREV_PAGE_NAME = "rhi:instaclaim:Reimbursement:user details";
    public static final String CLAIM_INTIMATION_SUCCESS_DETAILS_REIMBURSEMENT_SUB_SECTION_ONE = "rhi:instaclaim:Reimbursement:success";
    public static final String CLAIM_INTIMATION_SUCCESS_DETAILS_REIMBURSEMENT_SUB_SECTION_TWO = "rhi:instaclaim:Reimbursement:success";
    public static final String CLAIM_INTIMATION_SUCCESS_DETAILS_SUB_SECTION_ONE = "rhi:instaclaim:cashless:success";
    public static final String CLAIM_INTIMATION_SUCCESS_DETAILS_SUB_SECTION_TWO = "rhi:instaclaim:cashless:success";
    public static final String CLAIM_INTIMATION_SUCCESS_PAGE_NAME = "rhi:instaclaim:cashless:success";
    public static final String CLAIM_INTIMATION_SUCCESS_REIMBURSEMENT_PAGE_NAME = "rhi:instaclaim:Reimbursement:success";
    /**
     * This track-claim group uses channel "instaclaim" and a page under "rhi:profile:instaclaim".
     * PROFILE_TRACK_CLAIM_ uses channel "profile" and a page under "rhi:profile:support", and
     * PROFILE_CLAIM_NUMBER_PREV_PAGE_NAME points at that page, not at this one.
     */
    public static final String CLAIM_INTIMATION_TRACK_CLAIM_CHANNEL = "instaclaim";
    public static final String CLAIM_INTIMATION_TRACK_CLAIM_LINK_NAME = "Track claim:Next";
    public static final String CLAIM_INTIMATION_TRACK_CLAIM_LINK_PAGE_NAME = "rhi:profile:instaclaim:track claim";
    public static final String CLAIM_INTIMATION_TRACK_CLAIM_PAGE_NAME = "rhi:profile:instaclaim:track claim";
    public static final String CLAIM_INTIMATION_TRACK_CLAIM_PREV_PAGE_NAME = "rhi:home";
    public static final String CLAIM_INTIMATION_TRACK_CLAIM_SUB_SECTION_ONE = "rhi:profile:instaclaim:track claim";
    public static final String CLAIM_INTIMATION_TRACK_CLAIM_SUB_SECTION_TWO = "rhi:profile:instaclaim:track claim";
    /**
     * Cashless claim details is the first cashless step after claim type. Its link label "claim
     * details" matches its last path segment exactly, case included.
     */
    public static final String CLAIM_INTIMATION_TYPE_CASHLESS_CHANNEL = "instaclaim";
    public static final String CLAIM_INTIMATION_TYPE_CASHLESS_LINK_NAME = "claim details:Search";
    public static final String CLAIM_INTIMATION_TYPE_CASHLESS_LINK_PAGE_NAME = "rhi:instaclaim:cashless:claim details";
    public static final String CLAIM_INTIMATION_TYPE_CASHLESS_PAGE_NAME = "rhi:instaclaim:cashless:claim details";
    public static final String CLAIM_INTIMATION_TYPE_CASHLESS_PREV_PAGE_NAME = "rhi:instaclaim:claim type";
    public static final String CLAIM_INTIMATION_TYPE_CASHLESS_SUB_SECTION_ONE = "rhi:instaclaim:cashless:claim details";
    public static final String CLAIM_INTIMATION_TYPE_CASHLESS_SUB_SECTION_TWO = "rhi:instaclaim:cashless:claim details";
    /**
     * The claim-type screen's previous page is the base track-claim page,
     * CLAIM_INTIMATION_PAGE_NAME. Its own page "rhi:instaclaim:claim type" is the previous page of
     * both the cashless and the reimbursement claim-details groups. The group has no LINK_NAME.
     */
    public static final String CLAIM_INTIMATION_TYPE_CHANNEL = "instaclaim";
    public static final String CLAIM_INTIMATION_TYPE_LINK_PAGE_NAME = "rhi:instaclaim:claim type";
    public static final String CLAIM_INTIMATION_TYPE_PAGE_NAME = "rhi:instaclaim:claim type";
    public static final String CLAIM_INTIMATION_TYPE_PREV_PAGE_NAME = "rhi:instaclaim:track claim";
    public static final String CLAIM_INTIMATION_TYPE_REIMBURSEMENT_CHANNEL = "instaclaim";
    public static final String CLAIM_INTIMATION_TYPE_REIMBURSEMENT_LINK_NAME = "claim details:Search";
    public static final String CLAIM_INTIMATION_TYPE_REIMBURSEMENT_LINK_PAGE_NAME = "rhi:instaclaim:reimbursement:claim details";
    public static final String CLAIM_INTIMATION_TYPE_REIMBURSEMENT_PAGE_NAME = "rhi:instaclaim:reimbursement:claim details";
    public static final String CLAIM_INTIMATION_TYPE_REIMBURSEMENT_PREV_PAGE_NAME = "rhi:instaclaim:claim type";
    public static final String CLAIM_INTIMATION_TYPE_REIMBURSEMENT_SUB_SECTION_ONE = "rhi:instaclaim:reimbursement:claim details";
    public static final String CLAIM_INTIMATION_TYPE_REIMBURSEMENT_SUB_SECTION_TWO = "rhi:instaclaim:reimbursement:claim details";
    public static final String CLAIM_INTIMATION_TYPE_SUB_SECTION_ONE = "rhi:instaclaim:claim type";
    public static final String CLAIM_INTIMATION_TYPE_SUB_SECTION_TWO = "rhi:instaclaim:claim type";
    public static final String CLAIM_INTIMATION_UPLOAD_DOCUMENT_CHANNEL = "instaclaim";
    public static final String CLAIM_INTIMATION_UPLOAD_DOCUMENT_LINK_NAME = "upload documents:upload";
    public static final String CLAIM_INTIMATION_UPLOAD_DOCUMENT_LINK_PAGE_NAME = "rhi:instaclaim:upload documents";
    public static final String CLAIM_INTIMATION_UPLOAD_DOCUMENT_PAGE_NAME = "rhi:instaclaim:upload documents";
    public static final String CLAIM_INTIMATION_UPLOAD_DOCUMENT_PREV_PAGE_NAME = "rhi:instaclaim:select documents";
    /**
     * This field sits among the upload-document fields, but its label "select documents" matches
     * the select-upload screen, whose own fields carry no LINK_NAME. The "&" in "review & submit"
     * is part of the literal text.
     */
    public static final String CLAIM_INTIMATION_UPLOAD_DOCUMENT_SELECT_LINK_NAME = "select documents:review & submit";
    public static final String CLAIM_INTIMATION_UPLOAD_DOCUMENT_SELECT_UPLOAD_CHANNEL = "instaclaim";
    public static final String CLAIM_INTIMATION_UPLOAD_DOCUMENT_SELECT_UPLOAD_LINK_PAGE_NAME = "rhi:instaclaim:select documents";
    public static final String CLAIM_INTIMATION_UPLOAD_DOCUMENT_SELECT_UPLOAD_PAGE_NAME = "rhi:instaclaim:select documents";
    public static final String CLAIM_INTIMATION_UPLOAD_DOCUMENT_SELECT_UPLOAD_PREV_PAGE_NAME = "rhi:instaclaim:upload documents";
    public static final String CLAIM_INTIMATION_UPLOAD_DOCUMENT_SELECT_UPLOAD_SUB_SECTION_ONE = "rhi:instaclaim:select documents";
    public static final String CLAIM_INTIMATION_UPLOAD_DOCUMENT_SELECT_UPLOAD_SUB_SECTION_TWO = "rhi:instaclaim:select documents";
    public static final String CLAIM_INTIMATION_UPLOAD_DOCUMENT_SUB_SECTION_ONE = "rhi:instaclaim:upload documents";
    public static final String CLAIM_INTIMATION_UPLOAD_DOCUMENT_SUB_SECTION_TWO = "rhi:instaclaim:upload documents";
    /**
     * Upload success has no link fields. Its page adds ":success" to the upload-documents path,
     * which gives four colon-separated parts.
     */
    public static final String CLAIM_INTIMATION_UPLOAD_DOCUMENT_SUCCESS_CHANNEL = "instaclaim";
    public static final String CLAIM_INTIMATION_UPLOAD_DOCUMENT_SUCCESS_PAGE_NAME = "rhi:instaclaim:upload documents:success";
    public static final String CLAIM_INTIMATION_UPLOAD_DOCUMENT_SUCCESS_PREV_PAGE_NAME = "rhi:instaclaim:confirm documents";
    public static final String CLAIM_INTIMATION_UPLOAD_DOCUMENT_SUCCESS_SUB_SECTION_ONE = "rhi:instaclaim:upload documents:success";
    public static final String CLAIM_INTIMATION_UPLOAD_DOCUMENT_SUCCESS_SUB_SECTION_TWO = "rhi:instaclaim:upload documents:success";
    /**
     * User details is the last cashless form step, and its action is "Submit". The reimbursement
     * user-details group below holds the same link name, "user details:Submit", so only the page
     * values tell the two apart.
     */
    public static final String CLAIM_INTIMATION_USER_DETAILS_CHANNEL = "instaclaim";
    public static final String CLAIM_INTIMATION_USER_DETAILS_LINK_NAME = "user details:Submit";
    public static final String CLAIM_INTIMATION_USER_DETAILS_LINK_PAGE_NAME = "rhi:instaclaim:cashless:user details";
    public static final String CLAIM_INTIMATION_USER_DETAILS_PAGE_NAME = "rhi:instaclaim:cashless:user details";
    public static final String CLAIM_INTIMATION_USER_DETAILS_PREV_PAGE_NAME = "rhi:instaclaim:cashless:room details";
    public static final String CLAIM_INTIMATION_USER_DETAILS_REIMBURSEMENT_CHANNEL = "instaclaim";
    public static final String CLAIM_INTIMATION_USER_DETAILS_REIMBURSEMENT_LINK_NAME = "user details:Submit";
    public static final String CLAIM_INTIMATION_USER_DETAILS_REIMBURSEMENT_LINK_PAGE_NAME = "rhi:instaclaim:Reimbursement:user details";
    public static final String CLAIM_INTIMATION_USER_DETAILS_REIMBURSEMENT_PAGE_NAME = "rhi:instaclaim:Reimbursement:user details";
    public static final String CLAIM_INTIMATION_USER_DETAILS_REIMBURSEMENT_PREV_PAGE_NAME = "rhi:instaclaim:Reimbursement:room details";
    public static final String CLAIM_INTIMATION_USER_DETAILS_REIMBURSEMENT_SUB_SECTION_ONE = "rhi:instaclaim:Reimbursement:user details";
    public static final String CLAIM_INTIMATION_USER_DETAILS_REIMBURSEMENT_SUB_SECTION_TWO = "rhi:instaclaim:Reimbursement:user details";
    public static final String CLAIM_INTIMATION_USER_DETAILS_SUB_SECTION_ONE = "rhi:instaclaim:cashless:user details";
    public static final String CLAIM_INTIMATION_USER_DETAILS_SUB_SECTION_TWO = "rhi:instaclaim:cashless:user details";
    /**
     * Contact Us uses channel "home", the value of HOME_CHANNEL, and the action "BranchLocator" is
     * written without a space. Its page "rhi:Contact Us" is the previous page of
     * PROFILE_BRANCH_LOCATOR_, whose page is in turn the previous page of
     * HOSPITAL_LOCATOR_FRAGMENT_. That gives the chain home, Contact Us, Branch Locator, Branch
     * Locator search result.
     */
    public static final String CONTACT_US_FRAGMENT_CHANNEL = "home";
    public static final String CONTACT_US_FRAGMENT_LINK_NAME = "Contact Us:BranchLocator";
    public static final String CONTACT_US_FRAGMENT_LINK_PAGE_NAME = "rhi:Contact Us";
    public static final String CONTACT_US_FRAGMENT_PAGE_NAME = "rhi:Contact Us";
    public static final String CONTACT_US_FRAGMENT_PREV_PAGE_NAME = "rhi:home";
    public static final String CONTACT_US_FRAGMENT_SUB_SECTION_ONE = "rhi:Contact Us";
    public static final String CONTACT_US_FRAGMENT_SUB_SECTION_TWO = "rhi:Contact Us";
    /**
     * The page path has two spaces between "customer" and "awareness". The literal must keep both
     * to stay equal to strings built from it. The group has no link fields.
     */
    public static final String CUSTOMER_AWARENESS_FRAGMENT_CHANNEL = "health checkup";
    public static final String CUSTOMER_AWARENESS_FRAGMENT_PAGE_NAME = "rhi:health checkup:customer  awareness";
    public static final String CUSTOMER_AWARENESS_FRAGMENT_PREV_PAGE_NAME = "rhi:home";
    public static final String CUSTOMER_AWARENESS_FRAGMENT_SUB_SECTION_ONE = "rhi:health checkup:customer  awareness";
    public static final String CUSTOMER_AWARENESS_FRAGMENT_SUB_SECTION_TWO = "rhi:health checkup:customer  awareness";
    /**
     * The field prefix is CUSTOMER_SERVICE, but its page values are the downloads hub. These are
     * the same strings as the HOME_DOWNLOADS group.
     */
    public static final String CUSTOMER_SERVICE_FRAGMENT_CHANNEL = "profile";
    public static final String CUSTOMER_SERVICE_FRAGMENT_LINK_PAGE_NAME = "rhi:profile:downloads";
    public static final String CUSTOMER_SERVICE_FRAGMENT_PAGE_NAME = "rhi:profile:downloads";
    public static final String CUSTOMER_SERVICE_FRAGMENT_PREV_PAGE_NAME = "rhi:home";
    public static final String CUSTOMER_SERVICE_FRAGMENT_SUB_SECTION_ONE = "rhi:profile:downloads";
    public static final String CUSTOMER_SERVICE_FRAGMENT_SUB_SECTION_TWO = "rhi:profile:downloads";
    /**
     * Generate-coupon has only a link name and a link page. The link page is the home page, and
     * there is no channel or page value under this prefix.
     */
    public static final String DISCOUNT_CONNECT_GENERATE_COUPON_CODE_LINK_NAME = "Discount connect:Generate coupon code";
    public static final String DISCOUNT_CONNECT_GENERATE_COUPON_CODE_LINK_PAGE_NAME = "rhi:home";
    /**
     * The item-info group's page is "rhi:discount connect:coupon", but both of its sub sections
     * are the results path, so here the sub sections do not repeat the page. The discount chain
     * runs coupon selector (previous: home), then results, then coupon.
     */
    public static final String DISCOUNT_CONNECT_ITEM_INFO_FRAGMENT_CHANNEL = "discount connect";
    public static final String DISCOUNT_CONNECT_ITEM_INFO_FRAGMENT_LINK_PAGE_NAME = "rhi:discount connect:coupon";
    public static final String DISCOUNT_CONNECT_ITEM_INFO_FRAGMENT_PAGE_NAME = "rhi:discount connect:coupon";
    public static final String DISCOUNT_CONNECT_ITEM_INFO_FRAGMENT_PREV_PAGE_NAME = "rhi:discount connect:results";
    public static final String DISCOUNT_CONNECT_ITEM_INFO_FRAGMENT_SUB_SECTION_ONE = "rhi:discount connect:results";
    public static final String DISCOUNT_CONNECT_ITEM_INFO_FRAGMENT_SUB_SECTION_TWO = "rhi:discount connect:results";
    /**
     * Locate-me and search both give "coupon selector" as their link page, without the
     * "rhi:discount connect:" prefix that DISCOUNT_CONNECT_SEARCH_FRAGMENT_PAGE_NAME carries. For
     * the search screen, the link page and the page are therefore different strings.
     */
    public static final String DISCOUNT_CONNECT_LOCATE_ME_FRAGMENT_LINK_NAME = "Coupon selector:Locate me";
    public static final String DISCOUNT_CONNECT_LOCATE_ME_FRAGMENT_LINK_PAGE_NAME = "coupon selector";
    public static final String DISCOUNT_CONNECT_SEARCH_FRAGMENT_CHANNEL = "discount connect";
    public static final String DISCOUNT_CONNECT_SEARCH_FRAGMENT_LINK_NAME = "Coupon selector:Search";
    public static final String DISCOUNT_CONNECT_SEARCH_FRAGMENT_LINK_PAGE_NAME = "coupon selector";
    public static final String DISCOUNT_CONNECT_SEARCH_FRAGMENT_PAGE_NAME = "rhi:discount connect:coupon selector";
    public static final String DISCOUNT_CONNECT_SEARCH_FRAGMENT_PREV_PAGE_NAME = "rhi:home";
    public static final String DISCOUNT_CONNECT_SEARCH_FRAGMENT_SUB_SECTION_ONE = "rhi:discount connect:coupon selector";
    public static final String DISCOUNT_CONNECT_SEARCH_FRAGMENT_SUB_SECTION_TWO = "rhi:discount connect:coupon selector";
    /**
     * Each value in this group equals the matching field of PPHC_REPORT_FRAGMENT_: channel
     * "profile", the pphc reports path for page, link page and sub sections, and the downloads hub
     * as previous page. They are separate literals, so editing one group leaves the other
     * unchanged.
     */
    public static final String DOWNLOAD_REPORTS_FRAGMENT_CHANNEL = "profile";
    public static final String DOWNLOAD_REPORTS_FRAGMENT_LINK_PAGE_NAME = "rhi:profile:downloads:pphc reports";
    public static final String DOWNLOAD_REPORTS_FRAGMENT_PAGE_NAME = "rhi:profile:downloads:pphc reports";
    public static final String DOWNLOAD_REPORTS_FRAGMENT_PREV_PAGE_NAME = "rhi:profile:downloads";
    public static final String DOWNLOAD_REPORTS_FRAGMENT_SUB_SECTION_ONE = "rhi:profile:downloads:pphc reports";
    public static final String DOWNLOAD_REPORTS_FRAGMENT_SUB_SECTION_TWO = "rhi:profile:downloads:pphc reports";
    /**
     * The health-checkup download-reports group differs from the profile one. It uses channel
     * "health checkup" and a page under "rhi:health checkup", names home as its previous page, and
     * has no link page.
     */
    public static final String DOWNLOAD_REPORTS_HEALTH_CHECKUP_FRAGMENT_CHANNEL = "health checkup";
    public static final String DOWNLOAD_REPORTS_HEALTH_CHECKUP_FRAGMENT_PAGE_NAME = "rhi:health checkup:download reports";
    public static final String DOWNLOAD_REPORTS_HEALTH_CHECKUP_FRAGMENT_PREV_PAGE_NAME = "rhi:home";
    public static final String DOWNLOAD_REPORTS_HEALTH_CHECKUP_FRAGMENT_SUB_SECTION_ONE = "rhi:health checkup:download reports";
    public static final String DOWNLOAD_REPORTS_HEALTH_CHECKUP_FRAGMENT_SUB_SECTION_TWO = "rhi:health checkup:download reports";
    /**
     * This group's page, "rhi:downloads:80d certificate", has no "profile" segment, even though
     * its previous page is "rhi:profile:downloads". Its channel is "profile".
     */
    public static final String EIGHTYD_DOWNLOAD_FRAGMENT_CHANNEL = "profile";
    public static final String EIGHTYD_DOWNLOAD_FRAGMENT_LINK_NAME = "80d certificate:download certificate";
    public static final String EIGHTYD_DOWNLOAD_FRAGMENT_LINK_PAGE_NAME = "rhi:downloads:80d certificate";
    public static final String EIGHTYD_DOWNLOAD_FRAGMENT_PAGE_NAME = "rhi:downloads:80d certificate";
    public static final String EIGHTYD_DOWNLOAD_FRAGMENT_PREV_PAGE_NAME = "rhi:profile:downloads";
    public static final String EIGHTYD_DOWNLOAD_FRAGMENT_SUB_SECTION_ONE = "rhi:downloads:80d certificate";
    public static final String EIGHTYD_DOWNLOAD_FRAGMENT_SUB_SECTION_TWO = "rhi:downloads:80d certificate";
    public static final String EXISTING_APPOINTMENT_FRAGMENT_CHANNEL = "health checkup";
    public static final String EXISTING_APPOINTMENT_FRAGMENT_LINK_PAGE_NAME = "rhi:health checkup:existing appointment";
    public static final String EXISTING_APPOINTMENT_FRAGMENT_PAGE_NAME = "rhi:health checkup:existing appointment";
    public static final String EXISTING_APPOINTMENT_FRAGMENT_PREV_PAGE_NAME = "rhi:home";
    public static final String EXISTING_APPOINTMENT_FRAGMENT_SUB_SECTION_ONE = "rhi:health checkup:existing appointment";
    public static final String EXISTING_APPOINTMENT_FRAGMENT_SUB_SECTION_TWO = "rhi:health checkup:existing appointment";
    /**
     * The forms page has five colon-separated parts: "rhi", "profile", "downloads", "forms" and
     * "download forms". That is one level more than the other downloads screens;
     * BENEFIT_BOOKLET_FRAGMENT_PAGE_NAME, for example, has four.
     */
    public static final String FORMS_FRAGMENT_CHANNEL = "profile";
    public static final String FORMS_FRAGMENT_LINK_PAGE_NAME = "rhi:profile:downloads:forms:download forms";
    public static final String FORMS_FRAGMENT_PAGE_NAME = "rhi:profile:downloads:forms:download forms";
    public static final String FORMS_FRAGMENT_PREV_PAGE_NAME = "rhi:profile:downloads";
    public static final String FORMS_FRAGMENT_SUB_SECTION_ONE = "rhi:profile:downloads:forms:download forms";
    public static final String FORMS_FRAGMENT_SUB_SECTION_TWO = "rhi:profile:downloads:forms:download forms";
    /**
     * These six link names share the label "Health Checkup" and one link page,
     * HEALTH_CHECKUP_LINK_PAGE_NAME, which equals HOME_PAGE_NAME. There are no channel or page
     * fields under this prefix. The actions are title case, such as "Book an Appointment", while
     * the matching page segments are lower case, such as "book an appointment".
     */
    public static final String HEALTH_CHECKUP_BOOK_APPOINTMENT_LINK_NAME = "Health Checkup:Book an Appointment";
    public static final String HEALTH_CHECKUP_CANCEL_APPOINTMENT_LINK_NAME = "Health Checkup:Cancel Appointments";
    public static final String HEALTH_CHECKUP_DOWNLOAD_REPORTS_LINK_NAME = "Health Checkup:Download Reports";
    public static final String HEALTH_CHECKUP_EXISTING_APPOINTMENT_LINK_NAME = "Health Checkup:Existing Appointments";
    public static final String HEALTH_CHECKUP_FAQ_LINK_NAME = "Health Checkup:Health Checkup FAQ";
    public static final String HEALTH_CHECKUP_LINK_PAGE_NAME = "rhi:home";
    public static final String HEALTH_CHECKUP_RESCHEDULE_APPOINTMENT_LINK_NAME = "Health Checkup:Reschedule Appointments";
    /**
     * The value "home" is also the channel of the CONTACT_US_, HOSPITAL_LOCATOR_,
     * PROFILE_BRANCH_LOCATOR_ and SPLASH_ groups, while the HOME_ page group below has no CHANNEL
     * field of its own.
     */
    public static final String HOME_CHANNEL = "home";
    /**
     * The downloads hub "rhi:profile:downloads" is the previous page of many groups. Among them
     * are BENEFIT_BOOKLET_, EIGHTYD_DOWNLOAD_, FORMS_, POLICYTNC_, POLICY_CERTIFICATE_,
     * PPHC_REPORT_, PROFILE_CUSTOMER_SERVICE_, PROFILE_HOSPITAL_LOCATOR_ and
     * VISITOR_CUSTOMER_SERVICE_. It is also the value of
     * PROFILE_UPDATE_DETAILS_FRAGMENT_LINK_PAGE_NAME.
     */
    public static final String HOME_DOWNLOADS_FRAGMENT_CHANNEL = "profile";
    public static final String HOME_DOWNLOADS_FRAGMENT_LINK_PAGE_NAME = "rhi:profile:downloads";
    public static final String HOME_DOWNLOADS_FRAGMENT_PAGE_NAME = "rhi:profile:downloads";
    public static final String HOME_DOWNLOADS_FRAGMENT_PREV_PAGE_NAME = "rhi:home";
    public static final String HOME_DOWNLOADS_FRAGMENT_SUB_SECTION_ONE = "rhi:profile:downloads";
    public static final String HOME_DOWNLOADS_FRAGMENT_SUB_SECTION_TWO = "rhi:profile:downloads";
    /**
     * The home hospital locator uses channel "profile" and a page under "network locator".
     * PROFILE_HOSPITAL_LOCATOR_ sits under "support" and VISITOR_HOSPITAL_LOCATOR_ under
     * "visitor". All three share the link name "Hospital locator:Search", so only their page
     * values tell them apart.
     */
    public static final String HOME_HOSPITAL_LOCATOR_FRAGMENT_CHANNEL = "profile";
    public static final String HOME_HOSPITAL_LOCATOR_FRAGMENT_LINK_NAME = "Hospital locator:Search";
    public static final String HOME_HOSPITAL_LOCATOR_FRAGMENT_LINK_PAGE_NAME = "rhi:profile:network locator:hospital locator";
    public static final String HOME_HOSPITAL_LOCATOR_FRAGMENT_PAGE_NAME = "rhi:profile:network locator:hospital locator";
    public static final String HOME_HOSPITAL_LOCATOR_FRAGMENT_PREV_PAGE_NAME = "rhi:home";
    public static final String HOME_HOSPITAL_LOCATOR_FRAGMENT_SUB_SECTION_ONE = "rhi:profile:network locator:hospital locator";
    public static final String HOME_HOSPITAL_LOCATOR_FRAGMENT_SUB_SECTION_TWO = "rhi:profile:network locator:hospital locator";
    /**
     * The home group's previous page is LOGIN_FRAGMENT_PAGE_NAME. Its link name "Results:More
     * info" is the same string as SEARCH_RESULT_FRAGMENT_LINK_NAME in the discount results group.
     */
    public static final String HOME_LINK_NAME = "Results:More info";
    public static final String HOME_LINK_PAGE_NAME = "rhi:home";
    public static final String HOME_PAGE_NAME = "rhi:home";
    public static final String HOME_PREV_PAGE_NAME = "rhi:login";
    public static final String HOME_SUB_SECTION_ONE = "rhi:home";
    public static final String HOME_SUB_SECTION_TWO = "rhi:home";
    /**
     * Despite the HOSPITAL_LOCATOR prefix, these values describe the branch locator's result
     * screen. The page is "rhi:Branch Locator:Search Result", and the previous page is
     * PROFILE_BRANCH_LOCATOR_FRAGMENT_PAGE_NAME. The group has no link fields, and its path
     * segments are title case.
     */
    public static final String HOSPITAL_LOCATOR_FRAGMENT_CHANNEL = "home";
    public static final String HOSPITAL_LOCATOR_FRAGMENT_PAGE_NAME = "rhi:Branch Locator:Search Result";
    public static final String HOSPITAL_LOCATOR_FRAGMENT_PREV_PAGE_NAME = "rhi:Branch Locator";
    public static final String HOSPITAL_LOCATOR_FRAGMENT_SUB_SECTION_ONE = "rhi:Branch Locator:Search Result";
    public static final String HOSPITAL_LOCATOR_FRAGMENT_SUB_SECTION_TWO = "rhi:Branch Locator:Search Result";
    /**
     * The introduction screen's page is "rhi:splash", and its previous page is "rhi:Welcome",
     * which is SPLASH_FRAGMENT_PAGE_NAME. So the group named SPLASH holds the Welcome path, and
     * the group named INTRODUCTION holds the splash path.
     */
    public static final String INTRODUCTION_FRAGMENT_CHANNEL = "splash screen";
    public static final String INTRODUCTION_FRAGMENT_LINK_PAGE_NAME = "rhi:splash";
    public static final String INTRODUCTION_FRAGMENT_PAGE_NAME = "rhi:splash";
    public static final String INTRODUCTION_FRAGMENT_PREV_PAGE_NAME = "rhi:Welcome";
    public static final String INTRODUCTION_FRAGMENT_SUB_SECTION_ONE = "rhi:splash";
    public static final String INTRODUCTION_FRAGMENT_SUB_SECTION_TWO = "rhi:splash";
    /**
     * Login and OTP login both name the landing page, VISITOR_HOME_FRAGMENT_PAGE_NAME, as their
     * previous page. The login page is in turn the previous page of HOME_ and
     * REGISTER_FRAGMENT_ONE_.
     */
    public static final String LOGIN_FRAGMENT_CHANNEL = "login";
    public static final String LOGIN_FRAGMENT_LINK_PAGE_NAME = "rhi:login";
    public static final String LOGIN_FRAGMENT_PAGE_NAME = "rhi:login";
    public static final String LOGIN_FRAGMENT_PREV_PAGE_NAME = "rhi:landing";
    public static final String LOGIN_FRAGMENT_SUB_SECTION_ONE = "rhi:login";
    public static final String LOGIN_FRAGMENT_SUB_SECTION_TWO = "rhi:login";
    /**
     * The OTP screen's page "rhi:policy otp" shares no segment beyond "rhi" with the login path,
     * although both groups use channel "login".
     */
    public static final String LOGIN_VIA_OTP_FRAGMENT_CHANNEL = "login";
    public static final String LOGIN_VIA_OTP_FRAGMENT_LINK_PAGE_NAME = "rhi:policy otp";
    public static final String LOGIN_VIA_OTP_FRAGMENT_PAGE_NAME = "rhi:policy otp";
    public static final String LOGIN_VIA_OTP_FRAGMENT_PREV_PAGE_NAME = "rhi:landing";
    public static final String LOGIN_VIA_OTP_FRAGMENT_SUB_SECTION_ONE = "rhi:policy otp";
    public static final String LOGIN_VIA_OTP_FRAGMENT_SUB_SECTION_TWO = "rhi:policy otp";
    /**
     * MAKE_A_REQUEST_FRAGMENT_ and PROFILE_MAKE_REQUEST_FRAGMENT_ hold identical values in all
     * seven fields, including channel "self help" and home as previous page. The visitor variant
     * below uses different strings throughout: channel "MakeARequest", page "rhi:MakeARequest",
     * the upper-case action "SUBMIT", and the landing page as previous page.
     */
    public static final String MAKE_A_REQUEST_FRAGMENT_CHANNEL = "self help";
    public static final String MAKE_A_REQUEST_FRAGMENT_LINK_NAME = "Make a request:Submit";
    public static final String MAKE_A_REQUEST_FRAGMENT_LINK_PAGE_NAME = "rhi:self help:make a request";
    public static final String MAKE_A_REQUEST_FRAGMENT_PAGE_NAME = "rhi:self help:make a request";
    public static final String MAKE_A_REQUEST_FRAGMENT_PREV_PAGE_NAME = "rhi:home";
    public static final String MAKE_A_REQUEST_FRAGMENT_SUB_SECTION_ONE = "rhi:self help:make a request";
    public static final String MAKE_A_REQUEST_FRAGMENT_SUB_SECTION_TWO = "rhi:self help:make a request";
    public static final String MAKE_A_REQUEST_FRAGMENT_VISITOR_CHANNEL = "MakeARequest";
    public static final String MAKE_A_REQUEST_FRAGMENT_VISITOR_LINK_NAME = "MakeARequest:SUBMIT";
    public static final String MAKE_A_REQUEST_FRAGMENT_VISITOR_LINK_PAGE_NAME = "rhi:MakeARequest";
    public static final String MAKE_A_REQUEST_FRAGMENT_VISITOR_PAGE_NAME = "rhi:MakeARequest";
    public static final String MAKE_A_REQUEST_FRAGMENT_VISITOR_PREV_PAGE_NAME = "rhi:landing";
    public static final String MAKE_A_REQUEST_FRAGMENT_VISITOR_SUB_SECTION_ONE = "rhi:MakeARequest";
    public static final String MAKE_A_REQUEST_FRAGMENT_VISITOR_SUB_SECTION_TWO = "rhi:MakeARequest";
    /**
     * The success page adds ":success" to the make-a-request path and names that path as its
     * previous page. Renaming the make-a-request page therefore means editing this PREV_PAGE_NAME
     * as well. There is no LINK_NAME.
     */
    public static final String MAKE_A_REQUEST_SUCCESS_FRAGMENT_CHANNEL = "self help";
    public static final String MAKE_A_REQUEST_SUCCESS_FRAGMENT_LINK_PAGE_NAME = "rhi:self help:make a request:success";
    public static final String MAKE_A_REQUEST_SUCCESS_FRAGMENT_PAGE_NAME = "rhi:self help:make a request:success";
    public static final String MAKE_A_REQUEST_SUCCESS_FRAGMENT_PREV_PAGE_NAME = "rhi:self help:make a request";
    public static final String MAKE_A_REQUEST_SUCCESS_FRAGMENT_SUB_SECTION_ONE = "rhi:self help:make a request:success";
    public static final String MAKE_A_REQUEST_SUCCESS_FRAGMENT_SUB_SECTION_TWO = "rhi:self help:make a request:success";
    /**
     * MY_REQUEST_FRAGMENT_ and PROFILE_MY_REQUEST_FRAGMENT_ share the link name "My request:Next".
     * They differ in channel ("self help" versus "profile"), in page path and in previous page:
     * home here, PROFILE_UPDATE_DETAILS_FRAGMENT_PAGE_NAME in the profile variant.
     */
    public static final String MY_REQUEST_FRAGMENT_CHANNEL = "self help";
    public static final String MY_REQUEST_FRAGMENT_LINK_NAME = "My request:Next";
    public static final String MY_REQUEST_FRAGMENT_LINK_PAGE_NAME = "rhi:self help:my request";
    public static final String MY_REQUEST_FRAGMENT_PAGE_NAME = "rhi:self help:my request";
    public static final String MY_REQUEST_FRAGMENT_PREV_PAGE_NAME = "rhi:home";
    public static final String MY_REQUEST_FRAGMENT_SUB_SECTION_ONE = "rhi:self help:my request";
    public static final String MY_REQUEST_FRAGMENT_SUB_SECTION_TWO = "rhi:self help:my request";
    public static final String OPD_MAKE_PAYMENT_FRAGMENT_CHANNEL = "OPD Service";
    /**
     * "make payment" contains no colon, so splitting it at ':' gives one part and no separate
     * label. The same is true of the service-and-balance, balance-list and transaction link names.
     */
    public static final String OPD_MAKE_PAYMENT_FRAGMENT_LINK_NAME = "make payment";
    public static final String OPD_MAKE_PAYMENT_FRAGMENT_LINK_PAGE_NAME = "rhi:OPD Service:make payment";
    public static final String OPD_MAKE_PAYMENT_FRAGMENT_PAGE_NAME = "rhi:OPD Service:make payment";
    public static final String OPD_MAKE_PAYMENT_FRAGMENT_PREV_PAGE_NAME = "rhi:OPD Service:Selected member";
    public static final String OPD_MAKE_PAYMENT_FRAGMENT_SUB_SECTION_ONE = "rhi:OPD Service:make payment";
    public static final String OPD_MAKE_PAYMENT_FRAGMENT_SUB_SECTION_TWO = "rhi:OPD Service:make payment";
    /**
     * The OPD payment screens chain through PREV_PAGE_NAME in this order: QR payment (previous:
     * home), Search, Search Result, Selected member, and make payment. The link name "QR payment:
     * search" has a space after its colon, so the action part after a split is " search".
     */
    public static final String OPD_PAYMENT_QR_FRAGMENT_CHANNEL = "OPD Service";
    public static final String OPD_PAYMENT_QR_FRAGMENT_LINK_NAME = "QR payment: search";
    public static final String OPD_PAYMENT_QR_FRAGMENT_LINK_PAGE_NAME = "rhi:OPD Service:QR payment";
    public static final String OPD_PAYMENT_QR_FRAGMENT_PAGE_NAME = "rhi:OPD Service:QR payment";
    public static final String OPD_PAYMENT_QR_FRAGMENT_PREV_PAGE_NAME = "rhi:home";
    public static final String OPD_PAYMENT_QR_FRAGMENT_SUB_SECTION_ONE = "rhi:OPD Service:QR payment";
    public static final String OPD_PAYMENT_QR_FRAGMENT_SUB_SECTION_TWO = "rhi:OPD Service:QR payment";
    public static final String OPD_PAYMENT_SEARCH_FRAGMENT_CHANNEL = "OPD Service";
    public static final String OPD_PAYMENT_SEARCH_FRAGMENT_LINK_NAME = "Search: OPD search";
    public static final String OPD_PAYMENT_SEARCH_FRAGMENT_LINK_PAGE_NAME = "rhi:OPD Service:Search";
    public static final String OPD_PAYMENT_SEARCH_FRAGMENT_PAGE_NAME = "rhi:OPD Service:Search";
    public static final String OPD_PAYMENT_SEARCH_FRAGMENT_PREV_PAGE_NAME = "rhi:OPD Service:QR payment";
    public static final String OPD_PAYMENT_SEARCH_FRAGMENT_SUB_SECTION_ONE = "rhi:OPD Service:Search";
    public static final String OPD_PAYMENT_SEARCH_FRAGMENT_SUB_SECTION_TWO = "rhi:OPD Service:Search";
    public static final String OPD_PAYMENT_SEARCH_RESULT_FRAGMENT_CHANNEL = "OPD Service";
    public static final String OPD_PAYMENT_SEARCH_RESULT_FRAGMENT_LINK_NAME = "Search Result: search";
    public static final String OPD_PAYMENT_SEARCH_RESULT_FRAGMENT_LINK_PAGE_NAME = "rhi:OPD Service:Search Result";
    public static final String OPD_PAYMENT_SEARCH_RESULT_FRAGMENT_PAGE_NAME = "rhi:OPD Service:Search Result";
    public static final String OPD_PAYMENT_SEARCH_RESULT_FRAGMENT_PREV_PAGE_NAME = "rhi:OPD Service:Search";
    public static final String OPD_PAYMENT_SEARCH_RESULT_FRAGMENT_SUB_SECTION_ONE = "rhi:OPD Service:Search Result";
    public static final String OPD_PAYMENT_SEARCH_RESULT_FRAGMENT_SUB_SECTION_TWO = "rhi:OPD Service:Search Result";
    public static final String OPD_PAYMENT_SELECTED_MEMBER_FRAGMENT_CHANNEL = "OPD Service";
    /**
     * The search-result and selected-member link names both start with the label "Search Result",
     * so the label alone does not show which of the two screens a value belongs to.
     */
    public static final String OPD_PAYMENT_SELECTED_MEMBER_FRAGMENT_LINK_NAME = "Search Result: Selected member";
    public static final String OPD_PAYMENT_SELECTED_MEMBER_FRAGMENT_LINK_PAGE_NAME = "rhi:OPD Service:Selected member";
    public static final String OPD_PAYMENT_SELECTED_MEMBER_FRAGMENT_PAGE_NAME = "rhi:OPD Service:Selected member";
    public static final String OPD_PAYMENT_SELECTED_MEMBER_FRAGMENT_PREV_PAGE_NAME = "rhi:OPD Service:Search Result";
    public static final String OPD_PAYMENT_SELECTED_MEMBER_FRAGMENT_SUB_SECTION_ONE = "rhi:OPD Service:Selected member";
    public static final String OPD_PAYMENT_SELECTED_MEMBER_FRAGMENT_SUB_SECTION_TWO = "rhi:OPD Service:Selected member";
    /**
     * These link names share the label "OPD Service" and one link page equal to HOME_PAGE_NAME,
     * like the HEALTH_CHECKUP_ set. There are no channel or page fields under the OPD_SERVICES_
     * prefix.
     */
    public static final String OPD_SERVICES_CASHLESS_OPD_FAQ_LINK_NAME = "OPD Service:Cashless OPD FAQ";
    public static final String OPD_SERVICES_LINK_PAGE_NAME = "rhi:home";
    public static final String OPD_SERVICES_SCAN_TO_PAY_LINK_NAME = "OPD Service:Scan to pay";
    public static final String OPD_SERVICES_SERVICE_AND_BALANCE_LINK_NAME = "OPD Service:Service and Balance";
    public static final String OPD_SERVICES_TRANSACTION_HISTORY_LINK_NAME = "OPD Service:Transaction History";
    /**
     * Service-and-balance plans and the balance list are separate groups, and each names home as
     * its previous page, so neither refers to the other through PREV_PAGE_NAME.
     */
    public static final String OPD_SERVICE_AND_BALANCE_FRAGMENT_CHANNEL = "OPD Service";
    public static final String OPD_SERVICE_AND_BALANCE_FRAGMENT_LINK_NAME = "Service and Balance Plans";
    public static final String OPD_SERVICE_AND_BALANCE_FRAGMENT_LINK_PAGE_NAME = "rhi:OPD Service:Service and Balance Plans";
    public static final String OPD_SERVICE_AND_BALANCE_FRAGMENT_PAGE_NAME = "rhi:OPD Service:Service and Balance Plans";
    public static final String OPD_SERVICE_AND_BALANCE_FRAGMENT_PREV_PAGE_NAME = "rhi:home";
    public static final String OPD_SERVICE_AND_BALANCE_FRAGMENT_SUB_SECTION_ONE = "rhi:OPD Service:Service and Balance Plans";
    public static final String OPD_SERVICE_AND_BALANCE_FRAGMENT_SUB_SECTION_TWO = "rhi:OPD Service:Service and Balance Plans";
    public static final String OPD_SERVICE_AND_BALANCE_LIST_FRAGMENT_CHANNEL = "OPD Service";
    public static final String OPD_SERVICE_AND_BALANCE_LIST_FRAGMENT_LINK_NAME = "Service and Balance List";
    public static final String OPD_SERVICE_AND_BALANCE_LIST_FRAGMENT_LINK_PAGE_NAME = "rhi:OPD Service:Service and Balance List";
    public static final String OPD_SERVICE_AND_BALANCE_LIST_FRAGMENT_PAGE_NAME = "rhi:OPD Service:Service and Balance List";
    public static final String OPD_SERVICE_AND_BALANCE_LIST_FRAGMENT_PREV_PAGE_NAME = "rhi:home";
    public static final String OPD_SERVICE_AND_BALANCE_LIST_FRAGMENT_SUB_SECTION_ONE = "rhi:OPD Service:Service and Balance List";
    public static final String OPD_SERVICE_AND_BALANCE_LIST_FRAGMENT_SUB_SECTION_TWO = "rhi:OPD Service:Service and Balance List";
    public static final String OPD_TRANSACTION_FRAGMENT_CHANNEL = "OPD Service";
    public static final String OPD_TRANSACTION_FRAGMENT_LINK_NAME = "Transaction History";
    /**
     * The page and link page read "Service: Transaction" with a space after the colon, while both
     * sub sections omit that space. They are therefore unequal strings even though they contain
     * the same words.
     */
    public static final String OPD_TRANSACTION_FRAGMENT_LINK_PAGE_NAME = "rhi:OPD Service: Transaction History";
    public static final String OPD_TRANSACTION_FRAGMENT_PAGE_NAME = "rhi:OPD Service: Transaction History";
    public static final String OPD_TRANSACTION_FRAGMENT_PREV_PAGE_NAME = "rhi:home";
    public static final String OPD_TRANSACTION_FRAGMENT_SUB_SECTION_ONE = "rhi:OPD Service:Transaction History";
    public static final String OPD_TRANSACTION_FRAGMENT_SUB_SECTION_TWO = "rhi:OPD Service:Transaction History";
    /**
     * The POLICYTNC_ group sits under the downloads hub like BENEFIT_BOOKLET_ and FORMS_. Its path
     * has four parts, ending in "policy tnc", and there is no LINK_NAME.
     */
    public static final String POLICYTNC_FRAGMENT_CHANNEL = "profile";
    public static final String POLICYTNC_FRAGMENT_LINK_PAGE_NAME = "rhi:profile:downloads:policy tnc";
    public static final String POLICYTNC_FRAGMENT_PAGE_NAME = "rhi:profile:downloads:policy tnc";
    public static final String POLICYTNC_FRAGMENT_PREV_PAGE_NAME = "rhi:profile:downloads";
    public static final String POLICYTNC_FRAGMENT_SUB_SECTION_ONE = "rhi:profile:downloads:policy tnc";
    public static final String POLICYTNC_FRAGMENT_SUB_SECTION_TWO = "rhi:profile:downloads:policy tnc";
    /**
     * The policy-certificate group uses channel "self help", although its page is under
     * "rhi:downloads" and its previous page is the profile downloads hub. EIGHTYD_DOWNLOAD_, which
     * has the same path shape, uses "profile". Its link name equals
     * SELF_POLICY_DOWNLOAD_POLICY_CERTIFICATE_FRAGMENT_LINK_NAME_DOWNLOAD.
     */
    public static final String POLICY_CERTIFICATE_FRAGMENT_CHANNEL = "self help";
    public static final String POLICY_CERTIFICATE_FRAGMENT_LINK_NAME = "policy certificate:download certificate";
    public static final String POLICY_CERTIFICATE_FRAGMENT_LINK_PAGE_NAME = "rhi:downloads:policy certificate";
    public static final String POLICY_CERTIFICATE_FRAGMENT_PAGE_NAME = "rhi:downloads:policy certificate";
    public static final String POLICY_CERTIFICATE_FRAGMENT_PREV_PAGE_NAME = "rhi:profile:downloads";
    public static final String POLICY_CERTIFICATE_FRAGMENT_SUB_SECTION_ONE = "rhi:downloads:policy certificate";
    public static final String POLICY_CERTIFICATE_FRAGMENT_SUB_SECTION_TWO = "rhi:downloads:policy certificate";
    /**
     * A single link page with no other fields under this prefix. Its value equals HOME_PAGE_NAME.
     */
    public static final String POLICY_RELATED_SERVICES_LINK_PAGE_NAME = "rhi:home";
    public static final String PPHC_REPORT_FRAGMENT_CHANNEL = "profile";
    public static final String PPHC_REPORT_FRAGMENT_LINK_PAGE_NAME = "rhi:profile:downloads:pphc reports";
    public static final String PPHC_REPORT_FRAGMENT_PAGE_NAME = "rhi:profile:downloads:pphc reports";
    public static final String PPHC_REPORT_FRAGMENT_PREV_PAGE_NAME = "rhi:profile:downloads";
    public static final String PPHC_REPORT_FRAGMENT_SUB_SECTION_ONE = "rhi:profile:downloads:pphc reports";
    public static final String PPHC_REPORT_FRAGMENT_SUB_SECTION_TWO = "rhi:profile:downloads:pphc reports";
    /**
     * Branch locator uses channel "home" and the action "Search". Its previous page is
     * CONTACT_US_FRAGMENT_PAGE_NAME.
     */
    public static final String PROFILE_BRANCH_LOCATOR_FRAGMENT_CHANNEL = "home";
    public static final String PROFILE_BRANCH_LOCATOR_FRAGMENT_LINK_NAME = "Branch locator:Search";
    public static final String PROFILE_BRANCH_LOCATOR_FRAGMENT_LINK_PAGE_NAME = "rhi:Branch Locator";
    public static final String PROFILE_BRANCH_LOCATOR_FRAGMENT_PAGE_NAME = "rhi:Branch Locator";
    public static final String PROFILE_BRANCH_LOCATOR_FRAGMENT_PREV_PAGE_NAME = "rhi:Contact Us";
    public static final String PROFILE_BRANCH_LOCATOR_FRAGMENT_SUB_SECTION_ONE = "rhi:Branch Locator";
    public static final String PROFILE_BRANCH_LOCATOR_FRAGMENT_SUB_SECTION_TWO = "rhi:Branch Locator";
    /**
     * The claim-number screens chain in this order: profile track claim
     * ("rhi:profile:support:track claim"), claim number, and then the info page held in
     * PROFILE_CLAIM_NUMBER_RESULT_. The result group has no link fields.
     */
    public static final String PROFILE_CLAIM_NUMBER_CHANNEL = "instaclaim";
    public static final String PROFILE_CLAIM_NUMBER_LINK_NAME = "claim number:More info";
    public static final String PROFILE_CLAIM_NUMBER_LINK_PAGE_NAME = "rhi:profile:instaclaim:claim number";
    public static final String PROFILE_CLAIM_NUMBER_PAGE_NAME = "rhi:profile:instaclaim:claim number";
    public static final String PROFILE_CLAIM_NUMBER_PREV_PAGE_NAME = "rhi:profile:support:track claim";
    public static final String PROFILE_CLAIM_NUMBER_RESULT_CHANNEL = "instaclaim";
    public static final String PROFILE_CLAIM_NUMBER_RESULT_PAGE_NAME = "rhi:profile:instaclaim:info page";
    public static final String PROFILE_CLAIM_NUMBER_RESULT_PREV_PAGE_NAME = "rhi:profile:instaclaim:claim number";
    public static final String PROFILE_CLAIM_NUMBER_RESULT_SUB_SECTION_ONE = "rhi:profile:instaclaim:info page";
    public static final String PROFILE_CLAIM_NUMBER_RESULT_SUB_SECTION_TWO = "rhi:profile:instaclaim:info page";
    public static final String PROFILE_CLAIM_NUMBER_SUB_SECTION_ONE = "rhi:profile:instaclaim:claim number";
    public static final String PROFILE_CLAIM_NUMBER_SUB_SECTION_TWO = "rhi:profile:instaclaim:claim number";
    /**
     * This customer-service screen under downloads is the previous page of
     * PROFILE_GRIEVANCE_REDRESSAL_FRAGMENT_, even though the grievance page sits under "support"
     * rather than "downloads".
     */
    public static final String PROFILE_CUSTOMER_SERVICE_FRAGMENT_CHANNEL = "profile";
    public static final String PROFILE_CUSTOMER_SERVICE_FRAGMENT_LINK_PAGE_NAME = "rhi:profile:downloads:customer service";
    public static final String PROFILE_CUSTOMER_SERVICE_FRAGMENT_PAGE_NAME = "rhi:profile:downloads:customer service";
    public static final String PROFILE_CUSTOMER_SERVICE_FRAGMENT_PREV_PAGE_NAME = "rhi:profile:downloads";
    public static final String PROFILE_CUSTOMER_SERVICE_FRAGMENT_SUB_SECTION_ONE = "rhi:profile:downloads:customer service";
    public static final String PROFILE_CUSTOMER_SERVICE_FRAGMENT_SUB_SECTION_TWO = "rhi:profile:downloads:customer service";
    public static final String PROFILE_GRIEVANCE_REDRESSAL_FRAGMENT_CHANNEL = "profile";
    public static final String PROFILE_GRIEVANCE_REDRESSAL_FRAGMENT_LINK_PAGE_NAME = "rhi:profile:support:grievance redressal";
    public static final String PROFILE_GRIEVANCE_REDRESSAL_FRAGMENT_PAGE_NAME = "rhi:profile:support:grievance redressal";
    public static final String PROFILE_GRIEVANCE_REDRESSAL_FRAGMENT_PREV_PAGE_NAME = "rhi:profile:downloads:customer service";
    public static final String PROFILE_GRIEVANCE_REDRESSAL_FRAGMENT_SUB_SECTION_ONE = "rhi:profile:support:grievance redressal";
    public static final String PROFILE_GRIEVANCE_REDRESSAL_FRAGMENT_SUB_SECTION_TWO = "rhi:profile:support:grievance redressal";
    /**
     * The profile hospital locator's page is under "rhi:profile:support", while its previous page
     * is the downloads hub.
     */
    public static final String PROFILE_HOSPITAL_LOCATOR_FRAGMENT_CHANNEL = "profile";
    public static final String PROFILE_HOSPITAL_LOCATOR_FRAGMENT_LINK_NAME = "Hospital locator:Search";
    public static final String PROFILE_HOSPITAL_LOCATOR_FRAGMENT_LINK_PAGE_NAME = "rhi:profile:support:hospital locator";
    public static final String PROFILE_HOSPITAL_LOCATOR_FRAGMENT_PAGE_NAME = "rhi:profile:support:hospital locator";
    public static final String PROFILE_HOSPITAL_LOCATOR_FRAGMENT_PREV_PAGE_NAME = "rhi:profile:downloads";
    public static final String PROFILE_HOSPITAL_LOCATOR_FRAGMENT_SUB_SECTION_ONE = "rhi:profile:support:hospital locator";
    public static final String PROFILE_HOSPITAL_LOCATOR_FRAGMENT_SUB_SECTION_TWO = "rhi:profile:support:hospital locator";
    public static final String PROFILE_MAKE_REQUEST_FRAGMENT_CHANNEL = "self help";
    public static final String PROFILE_MAKE_REQUEST_FRAGMENT_LINK_NAME = "Make a request:Submit";
    public static final String PROFILE_MAKE_REQUEST_FRAGMENT_LINK_PAGE_NAME = "rhi:self help:make a request";
    public static final String PROFILE_MAKE_REQUEST_FRAGMENT_PAGE_NAME = "rhi:self help:make a request";
    public static final String PROFILE_MAKE_REQUEST_FRAGMENT_PREV_PAGE_NAME = "rhi:home";
    public static final String PROFILE_MAKE_REQUEST_FRAGMENT_SUB_SECTION_ONE = "rhi:self help:make a request";
    public static final String PROFILE_MAKE_REQUEST_FRAGMENT_SUB_SECTION_TWO = "rhi:self help:make a request";
    /**
     * My details has no link fields, and no group in this class names its page as a previous page.
     */
    public static final String PROFILE_MY_DETAILS_CHANNEL = "profile";
    public static final String PROFILE_MY_DETAILS_PAGE_NAME = "rhi:profile:my details";
    public static final String PROFILE_MY_DETAILS_PREV_PAGE_NAME = "rhi:home";
    public static final String PROFILE_MY_DETAILS_SUB_SECTION_ONE = "rhi:profile:my details";
    public static final String PROFILE_MY_DETAILS_SUB_SECTION_TWO = "rhi:profile:my details";
    public static final String PROFILE_MY_REQUEST_FRAGMENT_CHANNEL = "profile";
    public static final String PROFILE_MY_REQUEST_FRAGMENT_LINK_NAME = "My request:Next";
    public static final String PROFILE_MY_REQUEST_FRAGMENT_LINK_PAGE_NAME = "rhi:profile:support:my request";
    public static final String PROFILE_MY_REQUEST_FRAGMENT_PAGE_NAME = "rhi:profile:support:my request";
    public static final String PROFILE_MY_REQUEST_FRAGMENT_PREV_PAGE_NAME = "rhi:profile:support:update details";
    public static final String PROFILE_MY_REQUEST_FRAGMENT_SUB_SECTION_ONE = "rhi:profile:support:my request";
    public static final String PROFILE_MY_REQUEST_FRAGMENT_SUB_SECTION_TWO = "rhi:profile:support:my request";
    public static final String PROFILE_TRACK_CLAIM_CHANNEL = "profile";
    public static final String PROFILE_TRACK_CLAIM_LINK_NAME = "Instaclaim:Next";
    public static final String PROFILE_TRACK_CLAIM_LINK_PAGE_NAME = "rhi:profile:support:track claim";
    public static final String PROFILE_TRACK_CLAIM_PAGE_NAME = "rhi:profile:support:track claim";
    public static final String PROFILE_TRACK_CLAIM_PREV_PAGE_NAME = "rhi:home";
    public static final String PROFILE_TRACK_CLAIM_SUB_SECTION_ONE = "rhi:profile:support:track claim";
    public static final String PROFILE_TRACK_CLAIM_SUB_SECTION_TWO = "rhi:profile:support:track claim";
    /**
     * Each of the six PROFILE_UPDATE_DETAILS_ change groups (address, email id, member dob, mobile
     * number, nominee details and pancard) has a page under "rhi:profile". Yet each names
     * "rhi:self help:update details", SELF_UPDATE_DETAILS_FRAGMENT_PAGE_NAME, as its previous
     * page, not PROFILE_UPDATE_DETAILS_FRAGMENT_PAGE_NAME.
     */
    public static final String PROFILE_UPDATE_DETAILS_ADDRESS_FRAGMENT_CHANNEL = "profile";
    /**
     * Address is the only one of the six profile change groups whose action is "Next"; the other
     * five use "Apply".
     */
    public static final String PROFILE_UPDATE_DETAILS_ADDRESS_FRAGMENT_LINK_NAME = "Change address:Next";
    public static final String PROFILE_UPDATE_DETAILS_ADDRESS_FRAGMENT_LINK_PAGE_NAME = "rhi:profile:change address";
    public static final String PROFILE_UPDATE_DETAILS_ADDRESS_FRAGMENT_PAGE_NAME = "rhi:profile:change address";
    public static final String PROFILE_UPDATE_DETAILS_ADDRESS_FRAGMENT_PREV_PAGE_NAME = "rhi:self help:update details";
    public static final String PROFILE_UPDATE_DETAILS_ADDRESS_FRAGMENT_SUB_SECTION_ONE = "rhi:profile:change address";
    public static final String PROFILE_UPDATE_DETAILS_ADDRESS_FRAGMENT_SUB_SECTION_TWO = "rhi:profile:change address";
    public static final String PROFILE_UPDATE_DETAILS_EMAIL_ID_FRAGMENT_CHANNEL = "profile";
    public static final String PROFILE_UPDATE_DETAILS_EMAIL_ID_FRAGMENT_LINK_NAME = "Change email id:Apply";
    public static final String PROFILE_UPDATE_DETAILS_EMAIL_ID_FRAGMENT_LINK_PAGE_NAME = "rhi:profile:change email id";
    public static final String PROFILE_UPDATE_DETAILS_EMAIL_ID_FRAGMENT_PAGE_NAME = "rhi:profile:change email id";
    public static final String PROFILE_UPDATE_DETAILS_EMAIL_ID_FRAGMENT_PREV_PAGE_NAME = "rhi:self help:update details";
    public static final String PROFILE_UPDATE_DETAILS_EMAIL_ID_FRAGMENT_SUB_SECTION_ONE = "rhi:profile:change email id";
    public static final String PROFILE_UPDATE_DETAILS_EMAIL_ID_FRAGMENT_SUB_SECTION_TWO = "rhi:profile:change email id";
    public static final String PROFILE_UPDATE_DETAILS_FRAGMENT_CHANNEL = "profile";
    /**
     * Here LINK_PAGE_NAME, "rhi:profile:downloads", differs from PAGE_NAME,
     * "rhi:profile:support:update details", unlike most groups, where the two are equal.
     * PROFILE_MY_REQUEST_FRAGMENT_PREV_PAGE_NAME repeats the page value, not the link page.
     */
    public static final String PROFILE_UPDATE_DETAILS_FRAGMENT_LINK_PAGE_NAME = "rhi:profile:downloads";
    public static final String PROFILE_UPDATE_DETAILS_FRAGMENT_PAGE_NAME = "rhi:profile:support:update details";
    public static final String PROFILE_UPDATE_DETAILS_FRAGMENT_PREV_PAGE_NAME = "rhi:home";
    public static final String PROFILE_UPDATE_DETAILS_FRAGMENT_SUB_SECTION_ONE = "rhi:profile:support:update details";
    public static final String PROFILE_UPDATE_DETAILS_FRAGMENT_SUB_SECTION_TWO = "rhi:profile:support:update details";
    public static final String PROFILE_UPDATE_DETAILS_MEMBER_DOB_FRAGMENT_CHANNEL = "profile";
    public static final String PROFILE_UPDATE_DETAILS_MEMBER_DOB_FRAGMENT_LINK_NAME = "Change member dob:Apply";
    public static final String PROFILE_UPDATE_DETAILS_MEMBER_DOB_FRAGMENT_LINK_PAGE_NAME = "rhi:profile:change member dob";
    public static final String PROFILE_UPDATE_DETAILS_MEMBER_DOB_FRAGMENT_PAGE_NAME = "rhi:profile:change member dob";
    public static final String PROFILE_UPDATE_DETAILS_MEMBER_DOB_FRAGMENT_PREV_PAGE_NAME = "rhi:self help:update details";
    public static final String PROFILE_UPDATE_DETAILS_MEMBER_DOB_FRAGMENT_SUB_SECTION_ONE = "rhi:profile:change member dob";
    public static final String PROFILE_UPDATE_DETAILS_MEMBER_DOB_FRAGMENT_SUB_SECTION_TWO = "rhi:profile:change member dob";
    public static final String PROFILE_UPDATE_DETAILS_MOBILE_NUMBER_FRAGMENT_CHANNEL = "profile";
    /**
     * The label "Change no" is shorter than the page segment "change mobile no", so the label
     * cannot be derived from the path by changing case.
     */
    public static final String PROFILE_UPDATE_DETAILS_MOBILE_NUMBER_FRAGMENT_LINK_NAME = "Change no:Apply";
    public static final String PROFILE_UPDATE_DETAILS_MOBILE_NUMBER_FRAGMENT_LINK_PAGE_NAME = "rhi:profile:change mobile no";
    public static final String PROFILE_UPDATE_DETAILS_MOBILE_NUMBER_FRAGMENT_PAGE_NAME = "rhi:profile:change mobile no";
    public static final String PROFILE_UPDATE_DETAILS_MOBILE_NUMBER_FRAGMENT_PREV_PAGE_NAME = "rhi:self help:update details";
    public static final String PROFILE_UPDATE_DETAILS_MOBILE_NUMBER_FRAGMENT_SUB_SECTION_ONE = "rhi:profile:change mobile no";
    public static final String PROFILE_UPDATE_DETAILS_MOBILE_NUMBER_FRAGMENT_SUB_SECTION_TWO = "rhi:profile:change mobile no";
    public static final String PROFILE_UPDATE_DETAILS_NOMINEE_DETAILS_FRAGMENT_CHANNEL = "profile";
    public static final String PROFILE_UPDATE_DETAILS_NOMINEE_DETAILS_FRAGMENT_LINK_NAME = "Change nominee details:Apply";
    public static final String PROFILE_UPDATE_DETAILS_NOMINEE_DETAILS_FRAGMENT_LINK_PAGE_NAME = "rhi:profile:change nominee details";
    public static final String PROFILE_UPDATE_DETAILS_NOMINEE_DETAILS_FRAGMENT_PAGE_NAME = "rhi:profile:change nominee details";
    public static final String PROFILE_UPDATE_DETAILS_NOMINEE_DETAILS_FRAGMENT_PREV_PAGE_NAME = "rhi:self help:update details";
    public static final String PROFILE_UPDATE_DETAILS_NOMINEE_DETAILS_FRAGMENT_SUB_SECTION_ONE = "rhi:profile:change nominee details";
    public static final String PROFILE_UPDATE_DETAILS_NOMINEE_DETAILS_FRAGMENT_SUB_SECTION_TWO = "rhi:profile:change nominee details";
    public static final String PROFILE_UPDATE_DETAILS_PANCARD_FRAGMENT_CHANNEL = "profile";
    public static final String PROFILE_UPDATE_DETAILS_PANCARD_FRAGMENT_LINK_NAME = "Change pancard number:Apply";
    public static final String PROFILE_UPDATE_DETAILS_PANCARD_FRAGMENT_LINK_PAGE_NAME = "rhi:profile:change pancard number";
    public static final String PROFILE_UPDATE_DETAILS_PANCARD_FRAGMENT_PAGE_NAME = "rhi:profile:change pancard number";
    public static final String PROFILE_UPDATE_DETAILS_PANCARD_FRAGMENT_PREV_PAGE_NAME = "rhi:self help:update details";
    public static final String PROFILE_UPDATE_DETAILS_PANCARD_FRAGMENT_SUB_SECTION_ONE = "rhi:profile:change pancard number";
    public static final String PROFILE_UPDATE_DETAILS_PANCARD_FRAGMENT_SUB_SECTION_TWO = "rhi:profile:change pancard number";
    /**
     * The registration screens form a three-step chain: register one (previous: login), register
     * two, then register three. Each page is "rhi:" joined to its channel; channel "register two",
     * for example, gives "rhi:register two". The page fields are REGISTER_FRAGMENT_REGISTER_ONE,
     * _TWO and _THREE, with no PAGE_NAME suffix.
     */
    public static final String REGISTER_FRAGMENT_CHANNEL_ONE = "register one";
    public static final String REGISTER_FRAGMENT_CHANNEL_THREE = "register three";
    public static final String REGISTER_FRAGMENT_CHANNEL_TWO = "register two";
    /**
     * These four values are not page paths. They are lower-case words with no "rhi:" prefix, colon
     * or space.
     */
    public static final String REGISTER_FRAGMENT_COI_NUMBER = "coinumber";
    public static final String REGISTER_FRAGMENT_EMPLOYEE_ID = "employeeid";
    public static final String REGISTER_FRAGMENT_ONE_PREV_PAGE_NAME = "rhi:login";
    public static final String REGISTER_FRAGMENT_ONE_SUB_SECTION_ONE = "rhi:register one";
    public static final String REGISTER_FRAGMENT_ONE_SUB_SECTION_TWO = "rhi:register one";
    public static final String REGISTER_FRAGMENT_POLICY_NUMBER = "policynumber";
    public static final String REGISTER_FRAGMENT_PROPOSER_DOB = "proposerdob";
    public static final String REGISTER_FRAGMENT_REGISTER_ONE = "rhi:register one";
    public static final String REGISTER_FRAGMENT_REGISTER_THREE = "rhi:register three";
    public static final String REGISTER_FRAGMENT_REGISTER_TWO = "rhi:register two";
    public static final String REGISTER_FRAGMENT_THREE_PREV_PAGE_NAME = "rhi:register two";
    public static final String REGISTER_FRAGMENT_THREE_SUB_SECTION_ONE = "rhi:register three";
    public static final String REGISTER_FRAGMENT_THREE_SUB_SECTION_TWO = "rhi:register three";
    public static final String REGISTER_FRAGMENT_TWO_PREV_PAGE_NAME = "rhi:register one";
    public static final String REGISTER_FRAGMENT_TWO_SUB_SECTION_ONE = "rhi:register two";
    public static final String REGISTER_FRAGMENT_TWO_SUB_SECTION_TWO = "rhi:register two";
    /**
     * The renewal screens chain through PREV_PAGE_NAME in this order: policy summary (previous:
     * home), increase sum assured in RENEW_MODIFY_, member detail page, insured detail page, and
     * enquiry in RENEW_GOOD_HEALTH_. The good-health and insured groups name their page fields
     * _FRAGMENT_NAME rather than _FRAGMENT_PAGE_NAME.
     */
    public static final String RENEW_GOOD_HEALTH_DETAILS_PAGE_FRAGMENT_CHANNEL = "renewal";
    public static final String RENEW_GOOD_HEALTH_DETAILS_PAGE_FRAGMENT_LINK_NAME = "enquiry:Next";
    public static final String RENEW_GOOD_HEALTH_DETAILS_PAGE_FRAGMENT_NAME = "rhi:renewal:enquiry";
    public static final String RENEW_GOOD_HEALTH_DETAILS_PAGE_FRAGMENT_PREV_PAGE_NAME = "rhi:renewal:insured detail page";
    public static final String RENEW_GOOD_HEALTH_DETAILS_PAGE_FRAGMENT_SUB_SECTION_ONE = "rhi:renewal:enquiry";
    public static final String RENEW_GOOD_HEALTH_DETAILS_PAGE_FRAGMENT_SUB_SECTION_TWO = "rhi:renewal:enquiry";
    public static final String RENEW_INSURED_DETAILS_PAGE_FRAGMENT_CHANNEL = "renewal";
    public static final String RENEW_INSURED_DETAILS_PAGE_FRAGMENT_LINK_NAME = "insured detail page:Next";
    public static final String RENEW_INSURED_DETAILS_PAGE_FRAGMENT_NAME = "rhi:renewal:insured detail page";
    public static final String RENEW_INSURED_DETAILS_PAGE_FRAGMENT_PREV_PAGE_NAME = "rhi:renewal:member detail page";
    public static final String RENEW_INSURED_DETAILS_PAGE_FRAGMENT_SUB_SECTION_ONE = "rhi:renewal:insured detail page";
    public static final String RENEW_INSURED_DETAILS_PAGE_FRAGMENT_SUB_SECTION_TWO = "rhi:renewal:insured detail page";
    public static final String RENEW_MEMBER_DETAILS_FRAGMENT_CHANNEL = "renewal";
    public static final String RENEW_MEMBER_DETAILS_FRAGMENT_LINK_NAME = "member detail page:Next";
    public static final String RENEW_MEMBER_DETAILS_FRAGMENT_PAGE_NAME = "rhi:renewal:member detail page";
    public static final String RENEW_MEMBER_DETAILS_FRAGMENT_SUB_SECTION_ONE = "rhi:renewal:member detail page";
    public static final String RENEW_MEMBER_DETAILS_FRAGMENT_SUB_SECTION_TWO = "rhi:renewal:member detail page";
    /**
     * This previous-page field lacks the FRAGMENT segment that the rest of the
     * RENEW_MEMBER_DETAILS_FRAGMENT_ group carries, so a search by the group prefix misses it.
     */
    public static final String RENEW_MEMBER_DETAILS_PREV_PAGE_NAME = "rhi:renewal:increase sum assured";
    public static final String RENEW_MODIFY_FRAGMENT_CHANNEL = "renewal";
    /**
     * This link name has two colons in a row. With String.split(":") it yields three parts:
     * "increase sum assured", an empty string and "Next". A split limited to two parts gives
     * ":Next" as the action instead.
     */
    public static final String RENEW_MODIFY_FRAGMENT_LINK_NAME = "increase sum assured::Next";
    public static final String RENEW_MODIFY_FRAGMENT_PAGE_NAME = "rhi:renewal:increase sum assured";
    public static final String RENEW_MODIFY_FRAGMENT_PREV_PAGE_NAME = "rhi:renewal:policy summary";
    public static final String RENEW_MODIFY_FRAGMENT_SUB_SECTION_ONE = "rhi:renewal:increase sum assured";
    public static final String RENEW_MODIFY_FRAGMENT_SUB_SECTION_TWO = "rhi:renewal:increase sum assured";
    public static final String RENEW_POLICY_FRAGMENT_CHANNEL = "renewal";
    public static final String RENEW_POLICY_FRAGMENT_LINK_NAME = "Success:Ok";
    public static final String RENEW_POLICY_FRAGMENT_LINK_PAGE_NAME = "rhi:renewal:policy summary";
    public static final String RENEW_POLICY_FRAGMENT_PAGE_NAME = "rhi:renewal:policy summary";
    public static final String RENEW_POLICY_FRAGMENT_PREV_PAGE_NAME = "rhi:home";
    public static final String RENEW_POLICY_FRAGMENT_SUB_SECTION_ONE = "rhi:renewal:policy summary";
    public static final String RENEW_POLICY_FRAGMENT_SUB_SECTION_TWO = "rhi:renewal:policy summary";
    public static final String RENEW_PROPOSAL_SUMMARY_FRAGMENT_CHANNEL = "renewal";
    public static final String RENEW_PROPOSAL_SUMMARY_FRAGMENT_LINK_NAME = "proposal summary:proceed to pay";
    public static final String RENEW_PROPOSAL_SUMMARY_FRAGMENT_LINK_PAGE_NAME = "rhi:renewal:proposal summary";
    public static final String RENEW_PROPOSAL_SUMMARY_FRAGMENT_PAGE_NAME = "rhi:renewal:proposal summary";
    /**
     * The previous page "rhi:renewal:terms&conditions" has "&" with no spaces, and it equals no
     * page value in the renewal groups. The proposal-summary screen is therefore not joined to the
     * enquiry chain through PREV_PAGE_NAME.
     */
    public static final String RENEW_PROPOSAL_SUMMARY_FRAGMENT_PREV_PAGE_NAME = "rhi:renewal:terms&conditions";
    public static final String RENEW_PROPOSAL_SUMMARY_FRAGMENT_SUB_SECTION_ONE = "rhi:renewal:proposal summary";
    public static final String RENEW_PROPOSAL_SUMMARY_FRAGMENT_SUB_SECTION_TWO = "rhi:renewal:proposal summary";
    /**
     * Reschedule has the same shape as cancel. The screen names home as its previous page and has
     * no LINK_NAME, and its pop-up group adds ":popUp" to the path and carries the "Ok" action.
     */
    public static final String RESCHEDULE_APPOINTMENT_FRAGMENT_CHANNEL = "health checkup";
    public static final String RESCHEDULE_APPOINTMENT_FRAGMENT_LINK_PAGE_NAME = "rhi:health checkup:reschedule appointment";
    public static final String RESCHEDULE_APPOINTMENT_FRAGMENT_PAGE_NAME = "rhi:health checkup:reschedule appointment";
    public static final String RESCHEDULE_APPOINTMENT_FRAGMENT_PREV_PAGE_NAME = "rhi:home";
    public static final String RESCHEDULE_APPOINTMENT_FRAGMENT_SUB_SECTION_ONE = "rhi:health checkup:reschedule appointment";
    public static final String RESCHEDULE_APPOINTMENT_FRAGMENT_SUB_SECTION_TWO = "rhi:health checkup:reschedule appointment";
    public static final String RESCHEDULE_APPOINTMENT_POP_UP_CHANNEL = "health checkup";
    public static final String RESCHEDULE_APPOINTMENT_POP_UP_LINK_NAME = "Reschedule Appointment:Ok";
    public static final String RESCHEDULE_APPOINTMENT_POP_UP_LINK_PAGE_NAME = "rhi:health checkup:reschedule appointment:popUp";
    public static final String RESCHEDULE_APPOINTMENT_POP_UP_PAGE_NAME = "rhi:health checkup:reschedule appointment:popUp";
    public static final String RESCHEDULE_APPOINTMENT_POP_UP_PREV_PAGE_NAME = "Health Checkup:Existing Appointments";
    public static final String RESCHEDULE_APPOINTMENT_POP_UP_SUB_SECTION_ONE = "rhi:health checkup:reschedule appointment:popUp";
    public static final String RESCHEDULE_APPOINTMENT_POP_UP_SUB_SECTION_TWO = "rhi:health checkup:reschedule appointment:popUp";
    /**
     * The discount results group sits apart from the other DISCOUNT_CONNECT_ fields because its
     * prefix is SEARCH_RESULT_. Its page is the previous page of
     * DISCOUNT_CONNECT_ITEM_INFO_FRAGMENT_, and its previous page is
     * DISCOUNT_CONNECT_SEARCH_FRAGMENT_PAGE_NAME.
     */
    public static final String SEARCH_RESULT_FRAGMENT_CHANNEL = "discount connect";
    public static final String SEARCH_RESULT_FRAGMENT_LINK_NAME = "Results:More info";
    public static final String SEARCH_RESULT_FRAGMENT_LINK_PAGE_NAME = "rhi:discount connect:results";
    public static final String SEARCH_RESULT_FRAGMENT_PAGE_NAME = "rhi:discount connect:results";
    public static final String SEARCH_RESULT_FRAGMENT_PREV_PAGE_NAME = "rhi:discount connect:coupon selector";
    public static final String SEARCH_RESULT_FRAGMENT_SUB_SECTION_ONE = "rhi:discount connect:results";
    public static final String SEARCH_RESULT_FRAGMENT_SUB_SECTION_TWO = "rhi:discount connect:results";
    /**
     * The page ends in "hard copy request". The health card, policy certificate and policy kit
     * link names end in the action "Hard copy request", which matches that segment except for
     * case.
     */
    public static final String SELF_DOWNLOADS_FRAGMENT_CHANNEL = "self help";
    public static final String SELF_DOWNLOADS_FRAGMENT_LINK_PAGE_NAME = "rhi:self help:hard copy request";
    public static final String SELF_DOWNLOADS_FRAGMENT_PAGE_NAME = "rhi:self help:hard copy request";
    public static final String SELF_DOWNLOADS_FRAGMENT_PREV_PAGE_NAME = "rhi:home";
    public static final String SELF_DOWNLOADS_FRAGMENT_SUB_SECTION_ONE = "rhi:self help:hard copy request";
    public static final String SELF_DOWNLOADS_FRAGMENT_SUB_SECTION_TWO = "rhi:self help:hard copy request";
    public static final String SELF_POLICY_DOWNLOAD_FRAGMENT_CHANNEL = "self help";
    /**
     * This link name equals EIGHTYD_DOWNLOAD_FRAGMENT_LINK_NAME, but this group's page is under
     * "rhi:self help" while that one's is "rhi:downloads:80d certificate". The two groups share a
     * click label but not a page.
     */
    public static final String SELF_POLICY_DOWNLOAD_FRAGMENT_LINK_NAME = "80d certificate:download certificate";
    public static final String SELF_POLICY_DOWNLOAD_FRAGMENT_LINK_PAGE_NAME = "rhi:self help:80d certificate";
    public static final String SELF_POLICY_DOWNLOAD_FRAGMENT_PAGE_NAME = "rhi:self help:80d certificate";
    public static final String SELF_POLICY_DOWNLOAD_FRAGMENT_PREV_PAGE_NAME = "rhi:home";
    public static final String SELF_POLICY_DOWNLOAD_FRAGMENT_SUB_SECTION_ONE = "rhi:self help:80d certificate";
    public static final String SELF_POLICY_DOWNLOAD_FRAGMENT_SUB_SECTION_TWO = "rhi:self help:80d certificate";
    /**
     * Despite HEALTH_CARE in the field names, the values read "health card", both in the page
     * "rhi:self help:health card" and in the link label.
     */
    public static final String SELF_POLICY_DOWNLOAD_HEALTH_CARE_FRAGMENT_CHANNEL = "self help";
    public static final String SELF_POLICY_DOWNLOAD_HEALTH_CARE_FRAGMENT_LINK_NAME = "health card:Hard copy request";
    public static final String SELF_POLICY_DOWNLOAD_HEALTH_CARE_FRAGMENT_LINK_PAGE_NAME = "rhi:self help:health card";
    public static final String SELF_POLICY_DOWNLOAD_HEALTH_CARE_FRAGMENT_PAGE_NAME = "rhi:self help:health card";
    public static final String SELF_POLICY_DOWNLOAD_HEALTH_CARE_FRAGMENT_PREV_PAGE_NAME = "rhi:home";
    public static final String SELF_POLICY_DOWNLOAD_HEALTH_CARE_FRAGMENT_SUB_SECTION_ONE = "rhi:self help:health card";
    public static final String SELF_POLICY_DOWNLOAD_HEALTH_CARE_FRAGMENT_SUB_SECTION_TWO = "rhi:self help:health card";
    public static final String SELF_POLICY_DOWNLOAD_POLICY_CERTIFICATE_FRAGMENT_CHANNEL = "self help";
    /**
     * This group has two link names with the same label "policy certificate". The plain one ends
     * in "Hard copy request" and the _DOWNLOAD one in "download certificate".
     */
    public static final String SELF_POLICY_DOWNLOAD_POLICY_CERTIFICATE_FRAGMENT_LINK_NAME = "policy certificate:Hard copy request";
    public static final String SELF_POLICY_DOWNLOAD_POLICY_CERTIFICATE_FRAGMENT_LINK_NAME_DOWNLOAD = "policy certificate:download certificate";
    public static final String SELF_POLICY_DOWNLOAD_POLICY_CERTIFICATE_FRAGMENT_LINK_PAGE_NAME = "rhi:self help:policy certificate";
    public static final String SELF_POLICY_DOWNLOAD_POLICY_CERTIFICATE_FRAGMENT_PAGE_NAME = "rhi:self help:policy certificate";
    public static final String SELF_POLICY_DOWNLOAD_POLICY_CERTIFICATE_FRAGMENT_PREV_PAGE_NAME = "rhi:home";
    public static final String SELF_POLICY_DOWNLOAD_POLICY_CERTIFICATE_FRAGMENT_SUB_SECTION_ONE = "rhi:self help:policy certificate";
    public static final String SELF_POLICY_DOWNLOAD_POLICY_CERTIFICATE_FRAGMENT_SUB_SECTION_TWO = "rhi:self help:policy certificate";
    /**
     * Policy kit has the same shape as health card: home as previous page, a page under "rhi:self
     * help", and only a hard-copy action.
     */
    public static final String SELF_POLICY_DOWNLOAD_POLICY_KIT_FRAGMENT_CHANNEL = "self help";
    public static final String SELF_POLICY_DOWNLOAD_POLICY_KIT_FRAGMENT_LINK_NAME = "policy kit:Hard copy request";
    public static final String SELF_POLICY_DOWNLOAD_POLICY_KIT_FRAGMENT_LINK_PAGE_NAME = "rhi:self help:policy kit";
    public static final String SELF_POLICY_DOWNLOAD_POLICY_KIT_FRAGMENT_PAGE_NAME = "rhi:self help:policy kit";
    public static final String SELF_POLICY_DOWNLOAD_POLICY_KIT_FRAGMENT_PREV_PAGE_NAME = "rhi:home";
    public static final String SELF_POLICY_DOWNLOAD_POLICY_KIT_FRAGMENT_SUB_SECTION_ONE = "rhi:self help:policy kit";
    public static final String SELF_POLICY_DOWNLOAD_POLICY_KIT_FRAGMENT_SUB_SECTION_TWO = "rhi:self help:policy kit";
    /**
     * This page is the previous page of all twelve change groups, the six PROFILE_UPDATE_DETAILS_
     * ones and the six UPDATE_DETAILS_REQUEST_ ones. Renaming it means editing twelve
     * PREV_PAGE_NAME literals to keep them equal.
     */
    public static final String SELF_UPDATE_DETAILS_FRAGMENT_CHANNEL = "self help";
    public static final String SELF_UPDATE_DETAILS_FRAGMENT_LINK_PAGE_NAME = "rhi:self help:update details";
    public static final String SELF_UPDATE_DETAILS_FRAGMENT_PAGE_NAME = "rhi:self help:update details";
    public static final String SELF_UPDATE_DETAILS_FRAGMENT_PREV_PAGE_NAME = "rhi:home";
    public static final String SELF_UPDATE_DETAILS_FRAGMENT_SUB_SECTION_ONE = "rhi:self help:update details";
    public static final String SELF_UPDATE_DETAILS_FRAGMENT_SUB_SECTION_TWO = "rhi:self help:update details";
    /**
     * The SPLASH_ group's page and previous page are both "rhi:Welcome", so following
     * PREV_PAGE_NAME from it leads back to the same page. It has no link fields.
     */
    public static final String SPLASH_FRAGMENT_CHANNEL = "home";
    public static final String SPLASH_FRAGMENT_PAGE_NAME = "rhi:Welcome";
    public static final String SPLASH_FRAGMENT_PREV_PAGE_NAME = "rhi:Welcome";
    public static final String SPLASH_FRAGMENT_SUB_SECTION_ONE = "rhi:Welcome";
    public static final String SPLASH_FRAGMENT_SUB_SECTION_TWO = "rhi:Welcome";
    /**
     * Each UPDATE_DETAILS_REQUEST_ group has a PROFILE_UPDATE_DETAILS_ counterpart with the same
     * link name and previous page. They differ in channel ("self help" versus "profile") and in
     * the second path segment, as in "rhi:self help:change address" versus "rhi:profile:change
     * address".
     */
    public static final String UPDATE_DETAILS_REQUEST_ADDRESS_FRAGMENT_CHANNEL = "self help";
    public static final String UPDATE_DETAILS_REQUEST_ADDRESS_FRAGMENT_LINK_NAME = "Change address:Next";
    public static final String UPDATE_DETAILS_REQUEST_ADDRESS_FRAGMENT_LINK_PAGE_NAME = "rhi:self help:change address";
    public static final String UPDATE_DETAILS_REQUEST_ADDRESS_FRAGMENT_PAGE_NAME = "rhi:self help:change address";
    public static final String UPDATE_DETAILS_REQUEST_ADDRESS_FRAGMENT_PREV_PAGE_NAME = "rhi:self help:update details";
    public static final String UPDATE_DETAILS_REQUEST_ADDRESS_FRAGMENT_SUB_SECTION_ONE = "rhi:self help:change address";
    public static final String UPDATE_DETAILS_REQUEST_ADDRESS_FRAGMENT_SUB_SECTION_TWO = "rhi:self help:change address";
    public static final String UPDATE_DETAILS_REQUEST_EMAIL_ID_FRAGMENT_CHANNEL = "self help";
    public static final String UPDATE_DETAILS_REQUEST_EMAIL_ID_FRAGMENT_LINK_NAME = "Change email id:Apply";
    public static final String UPDATE_DETAILS_REQUEST_EMAIL_ID_FRAGMENT_LINK_PAGE_NAME = "rhi:self help:change email id";
    public static final String UPDATE_DETAILS_REQUEST_EMAIL_ID_FRAGMENT_PAGE_NAME = "rhi:self help:change email id";
    public static final String UPDATE_DETAILS_REQUEST_EMAIL_ID_FRAGMENT_PREV_PAGE_NAME = "rhi:self help:update details";
    public static final String UPDATE_DETAILS_REQUEST_EMAIL_ID_FRAGMENT_SUB_SECTION_ONE = "rhi:self help:change email id";
    public static final String UPDATE_DETAILS_REQUEST_EMAIL_ID_FRAGMENT_SUB_SECTION_TWO = "rhi:self help:change email id";
    public static final String UPDATE_DETAILS_REQUEST_MEMBER_DOB_FRAGMENT_CHANNEL = "self help";
    public static final String UPDATE_DETAILS_REQUEST_MEMBER_DOB_FRAGMENT_LINK_NAME = "Change member dob:Apply";
    public static final String UPDATE_DETAILS_REQUEST_MEMBER_DOB_FRAGMENT_LINK_PAGE_NAME = "rhi:self help:change member dob";
    public static final String UPDATE_DETAILS_REQUEST_MEMBER_DOB_FRAGMENT_PAGE_NAME = "rhi:self help:change member dob";
    public static final String UPDATE_DETAILS_REQUEST_MEMBER_DOB_FRAGMENT_PREV_PAGE_NAME = "rhi:self help:update details";
    public static final String UPDATE_DETAILS_REQUEST_MEMBER_DOB_FRAGMENT_SUB_SECTION_ONE = "rhi:self help:change member dob";
    public static final String UPDATE_DETAILS_REQUEST_MEMBER_DOB_FRAGMENT_SUB_SECTION_TWO = "rhi:self help:change member dob";
    public static final String UPDATE_DETAILS_REQUEST_MOBILE_NUMBER_FRAGMENT_CHANNEL = "self help";
    public static final String UPDATE_DETAILS_REQUEST_MOBILE_NUMBER_FRAGMENT_LINK_NAME = "Change no:Apply";
    public static final String UPDATE_DETAILS_REQUEST_MOBILE_NUMBER_FRAGMENT_LINK_PAGE_NAME = "rhi:self help:change mobile no";
    public static final String UPDATE_DETAILS_REQUEST_MOBILE_NUMBER_FRAGMENT_PAGE_NAME = "rhi:self help:change mobile no";
    public static final String UPDATE_DETAILS_REQUEST_MOBILE_NUMBER_FRAGMENT_PREV_PAGE_NAME = "rhi:self help:update details";
    public static final String UPDATE_DETAILS_REQUEST_MOBILE_NUMBER_FRAGMENT_SUB_SECTION_ONE = "rhi:self help:change mobile no";
    public static final String UPDATE_DETAILS_REQUEST_MOBILE_NUMBER_FRAGMENT_SUB_SECTION_TWO = "rhi:self help:change mobile no";
    public static final String UPDATE_DETAILS_REQUEST_NOMINEE_DETAILS_FRAGMENT_CHANNEL = "self help";
    public static final String UPDATE_DETAILS_REQUEST_NOMINEE_DETAILS_FRAGMENT_LINK_NAME = "Change nominee details:Apply";
    public static final String UPDATE_DETAILS_REQUEST_NOMINEE_DETAILS_FRAGMENT_LINK_PAGE_NAME = "rhi:self help:change nominee details";
    public static final String UPDATE_DETAILS_REQUEST_NOMINEE_DETAILS_FRAGMENT_PAGE_NAME = "rhi:self help:change nominee details";
    public static final String UPDATE_DETAILS_REQUEST_NOMINEE_DETAILS_FRAGMENT_PREV_PAGE_NAME = "rhi:self help:update details";
    public static final String UPDATE_DETAILS_REQUEST_NOMINEE_DETAILS_FRAGMENT_SUB_SECTION_ONE = "rhi:self help:change nominee details";
    public static final String UPDATE_DETAILS_REQUEST_NOMINEE_DETAILS_FRAGMENT_SUB_SECTION_TWO = "rhi:self help:change nominee details";
    public static final String UPDATE_DETAILS_REQUEST_PANCARD_FRAGMENT_CHANNEL = "self help";
    public static final String UPDATE_DETAILS_REQUEST_PANCARD_FRAGMENT_LINK_NAME = "Change pancard number:Apply";
    public static final String UPDATE_DETAILS_REQUEST_PANCARD_FRAGMENT_LINK_PAGE_NAME = "rhi:self help:change pancard number";
    public static final String UPDATE_DETAILS_REQUEST_PANCARD_FRAGMENT_PAGE_NAME = "rhi:self help:change pancard number";
    public static final String UPDATE_DETAILS_REQUEST_PANCARD_FRAGMENT_PREV_PAGE_NAME = "rhi:self help:update details";
    public static final String UPDATE_DETAILS_REQUEST_PANCARD_FRAGMENT_SUB_SECTION_ONE = "rhi:self help:change pancard number";
    public static final String UPDATE_DETAILS_REQUEST_PANCARD_FRAGMENT_SUB_SECTION_TWO = "rhi:self help:change pancard number";
    /**
     * The visitor customer-service group uses channel "visitor" and a page under
     * "rhi:visitor:support", yet its previous page is the profile downloads hub
     * "rhi:profile:downloads".
     */
    public static final String VISITOR_CUSTOMER_SERVICE_FRAGMENT_CHANNEL = "visitor";
    public static final String VISITOR_CUSTOMER_SERVICE_FRAGMENT_LINK_PAGE_NAME = "rhi:visitor:support:customer service";
    public static final String VISITOR_CUSTOMER_SERVICE_FRAGMENT_PAGE_NAME = "rhi:visitor:support:customer service";
    public static final String VISITOR_CUSTOMER_SERVICE_FRAGMENT_PREV_PAGE_NAME = "rhi:profile:downloads";
    public static final String VISITOR_CUSTOMER_SERVICE_FRAGMENT_SUB_SECTION_ONE = "rhi:visitor:support:customer service";
    public static final String VISITOR_CUSTOMER_SERVICE_FRAGMENT_SUB_SECTION_TWO = "rhi:visitor:support:customer service";
    /**
     * The landing group has no PREV_PAGE_NAME or LINK_NAME. Its page "rhi:landing" is the previous
     * page of LOGIN_, LOGIN_VIA_OTP_ and the visitor make-a-request group, and it is the value of
     * BUY_NEW_POLICY_FRAGMENT_PREV_PAGE_NAME_VISITOR.
     */
    public static final String VISITOR_HOME_FRAGMENT_CHANNEL = "landing";
    public static final String VISITOR_HOME_FRAGMENT_LINK_PAGE_NAME = "rhi:landing";
    public static final String VISITOR_HOME_FRAGMENT_PAGE_NAME = "rhi:landing";
    public static final String VISITOR_HOME_FRAGMENT_SUB_SECTION_ONE = "rhi:landing";
    public static final String VISITOR_HOME_FRAGMENT_SUB_SECTION_TWO = "rhi:landing";
    public static final String VISITOR_HOSPITAL_LOCATOR_FRAGMENT_CHANNEL = "visitor";
    public static final String VISITOR_HOSPITAL_LOCATOR_FRAGMENT_LINK_NAME = "Hospital locator:Search";
    public static final String VISITOR_HOSPITAL_LOCATOR_FRAGMENT_LINK_PAGE_NAME = "rhi:visitor:hospital locator";
    public static final String VISITOR_HOSPITAL_LOCATOR_FRAGMENT_PAGE_NAME = "rhi:visitor:hospital locator";
    /**
     * This previous page is "splash screen", the same string as INTRODUCTION_FRAGMENT_CHANNEL. It
     * has no "rhi:" prefix and equals no page value in this class.
     */
    public static final String VISITOR_HOSPITAL_LOCATOR_FRAGMENT_PREV_PAGE_NAME = "splash screen";
    public static final String VISITOR_HOSPITAL_LOCATOR_FRAGMENT_SUB_SECTION_ONE = "rhi:visitor:hospital locator";
    public static final String VISITOR_HOSPITAL_LOCATOR_FRAGMENT_SUB_SECTION_TWO = "rhi:visitor:hospital locator";
}
