package com.valnodor.stubserver.actions;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valnodor.stubserver.Actions;
import com.valnodor.stubserver.ApiError;
import com.valnodor.stubserver.Area;
import com.valnodor.stubserver.Call;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.Reply;
import com.valnodor.stubserver.State;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * Stand-in for the insurer's server: the home dashboard, seeded from data/home.json
 * (its "policy_extras", "home_configs", "side_menu", "notifications", "opd_accounts"...) on top of
 * the users and policies of data/start.json.
 * <p>
 * Reply shapes (JSON names of the app's models):
 * <ul>
 * <li>{@code login_policy_details} (LoginPolicyDetails): {@code {"status","msg","policy_details": PolicyNumber}}
 *     for input policy_number (one of the user's policies).</li>
 * <li>{@code getMappedPolicesV2} (PolicyNumberListOnRefresh): {@code {"status","policyNumber":[PolicyNumber]}}.</li>
 * <li>{@code all_policy_details} (AllPolicyDetailsModel): {@code {"status","policy_details":[PolicyDetail]}},
 *     in the order of the user's policies.</li>
 * <li>{@code get_policy_config} (HomeModel): {@code {"status","app_version","items":HomeItems,
 *     "pmli_details","rebranding_gif","highlighter_info","scgbs_note","cowin_button"}} from the
 *     policy's entry of "home_configs" (else the entry for its type).</li>
 * <li>{@code side_menu_list} (SideMenuModel): {@code {"status","items":[SideMenuItem]}} from "side_menu".</li>
 * <li>{@code ntfc_apmt_count} (NtfcBookAppmntCountModel): {@code {"status","appointment_count","notification_count"}}:
 *     the policy's booked check-up appointments (hck_appointments with status "booked") and the
 *     user's notifications.</li>
 * <li>{@code opd_account} (OpdWalletResponse): {@code {"status","items":OpdWallet}} from "opd_accounts".</li>
 * <li>{@code opd_account_otp} / {@code opd_account_verify_otp} (ForgotPasswordModel {@code {"status","msg"}}):
 *     an OTP to input mobile_number, then mobile_number + otp: the user's OPD account that is not
 *     yet created becomes created with that mobile; on a created account's own mobile the OTP just
 *     confirms a wallet payment.</li>
 * <li>{@code fetchNotifications} / {@code clearNotifications} (NotificationData):
 *     {@code {"status","msg","notifications":{"data":[NotificationItem]}}}; NotificationItem
 *     {@code {"id","notificationID","policyNumber","notificationTitle","notificationMessage","createdAt"}}
 *     (createdAt yyyy-MM-dd HH:mm:ss). Clear takes input date (dd/MM/yyyy HH:mm:ss) and removes the
 *     user's notifications of that day.</li>
 * <li>{@code request_callback} (RequestACallbackResponse {@code {"status","msg"}}): records a
 *     callback request (mobile_number, email_id, policy_number) in "callback_requests".</li>
 * <li>{@code get_member_list} (MemberLoginMemberListResponse): {@code {"status","members":[{"customer_id",
 *     "first_name","last_name","relationship","phone_number","selected"}]}}: the policy's members,
 *     "selected" when the member has member-login access ("member_logins").</li>
 * <li>{@code get_ncb} (NCBModel): {@code {"status","ncb_details":{"<customer id>":{"NCB","NCBSuper"}}}}
 *     from "ncb" for the policy.</li>
 * </ul>
 * <li>{@code mapPolicyBeforeOTP} (MapPolicyBeforeOTP {@code {"status","msg","policy_type","policy_data"}}):
 *     input policy_number, a policy not yet on the user's account. A retail policy gets an OTP sent
 *     to its registered mobile (the proposer's); a GP policy answers only its type, and the app asks
 *     for the employee or customer id: {@code mapPolicyEmplVerify} (PolicyDetailsModel
 *     {@code {"status","data":[{"client_id","first_name","last_name","email_id","mobile_no","gender",
 *     "user_encoded_data"}]}}) then {@code mapPolicyGPVerify} (input mobile_no, email_id,
 *     policy_data) sends the OTP to that mobile. policy_data names the pending mapping
 *     ("policy_map_requests").</li>
 * <li>{@code mapPolicyResendOTP} (policy_number, policyData) and {@code mapPolicyAfterOTP}
 *     (userOtp, policyNumber, policyData) (GenerateOTPModel {@code {"status","msg"}}): the OTP maps
 *     the policy to the user (added to the user's "policies").</li>
 * <li>{@code login_after_map} (LoginModel): the login reply for the current session, with the
 *     user's policies as they are now.</li>
 * <li>{@code feedback_query_type} (DataModel {@code {"status","data":{"id":"name"}}}) from
 *     "feedback_query_types"; {@code feedback} (StateModel {@code {"status","msg"}}) records
 *     queryType, policyNo, email, mobileNo, message, name in "feedbacks".</li>
 * <li>{@code update_aadhar} (GenerateOTPModel {@code {"status","msg"}}): input name, aadharNumber,
 *     policyNum; the name must be a member's of that policy (one of the user's); recorded (last
 *     four digits only) in "aadhaar_links".</li>
 * <li>{@code retail_health_card}: input policy_number (one of the user's) and memberDetails
 *     [{customerID, name, dob (, gender, age, relation, si for a travel card)}], the members the card is
 *     for (all the policy's members when the list is empty); each must be on the policy. The reply is
 *     the card as PDF bytes (policy, product, period, each member's name, id and date of birth).</li>
 * <li>{@code invite_refer_send} (MyRequestModel {@code {"status","msg"}}): input contacts [phone
 *     numbers as the phone book holds them]; each becomes a 10-digit mobile (a leading +91 or 0 is
 *     dropped) and is recorded in "invites"; numbers that are no mobile are left out.</li>
 * <li>{@code upload_image} (multipart: fields name, action, device_id; file part profile_image)
 *     (FileUploadResponse {@code {"status","msg","path"}}): the user's profile picture; the upload is
 *     recorded in "profile_uploads" (with its bytes, base64 "data") and the user's profile_picture_path
 *     (sent with PolicyNumber) becomes the returned path, an image URL of this server that serves those bytes.</li>
 * <li>{@code customerAwarenessFAQ} (cms; input categoryId, page) and {@code commanFAQ} (input
 *     module NIR, COV or ECON) (FetchFAQModel {@code {"status","data":[{"question","answer"}],
 *     "next_page_url"}}): the FAQs of "ca_faqs" by category, five a page (next_page_url null on the
 *     last page), and of "module_faqs" by module, all at once.</li>
 * </ul>
 * PolicyNumber also carries {@code helpline} (Helpline {@code {"category","title","helpline",
 * "sub_title","value"}}) from "helplines": the numbers, mail and address the contact screen shows.
 * <p>
 * Push messages: {@link #push} stores a notification for a user as the server's sender does and
 * returns the data payload a push message carries (the "data" key: a NotificationItem as JSON).
 * <p>
 * PolicyNumber is built by {@link #policyNumber}: {@code policy_num} (a number), dates as yyyy-MM-dd,
 * {@code member_details} as MemberDetail ({@code name, first_name, last_name, dob, age, age1,
 * relationship, gender, customerID, phone, proposer, is_insured, email_id, employeeID}): proposer is the
 * policy's proposer_customer_id (a group policy has none: the employer proposes; its employee is
 * employee_customer_id); for a member login the member herself is relationship "MMBR" and the holder
 * ("SELF" in the seed) is named by how the holder is related to her.
 */
public final class HomeActions implements Area {

    private static final DateTimeFormatter SEED_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    @Override
    public void register(Actions actions) {
        actions.on("login_policy_details", this::loginPolicyDetails)
                .on("getMappedPolicesV2", this::mappedPolicies)
                .on("all_policy_details", this::allPolicyDetails)
                .on("get_policy_config", this::policyConfig)
                .on("side_menu_list", this::sideMenu)
                .on("ntfc_apmt_count", this::counts)
                .on("opd_account", this::opdAccount)
                .on("opd_account_otp", this::opdAccountOtp)
                .on("opd_account_verify_otp", this::opdAccountVerifyOtp)
                .on("fetchNotifications", this::fetchNotifications)
                .on("clearNotifications", this::clearNotifications)
                .on("request_callback", this::requestCallback)
                .on("get_member_list", this::memberList)
                .on("get_ncb", this::ncb)
                .on("mapPolicyBeforeOTP", this::mapPolicyBeforeOtp)
                .on("mapPolicyEmplVerify", this::mapPolicyEmployeeVerify)
                .on("mapPolicyGPVerify", this::mapPolicyGpVerify)
                .on("mapPolicyResendOTP", this::mapPolicyResendOtp)
                .on("mapPolicyAfterOTP", this::mapPolicyAfterOtp)
                .on("login_after_map", this::loginAfterMap)
                .on("feedback_query_type", this::feedbackQueryTypes)
                .on("feedback", this::feedback)
                .on("update_aadhar", this::updateAadhaar)
                .on("retail_health_card", this::healthCard)
                .on("invite_refer_send", this::inviteRefer)
                .on("upload_image", this::uploadImage)
                .on("customerAwarenessFAQ", this::customerAwarenessFaq)
                .on("commanFAQ", this::moduleFaq);
    }

    // ---- the dashboard ----

    private Object loginPolicyDetails(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject policy = usersPolicy(call, user, call.str("policy_number"));
        return Reply.ok("msg", "Success", "policy_details", policyNumber(call.state(), user, policy));
    }

    private Object mappedPolicies(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonArray list = new JsonArray();
        for (JsonObject policy : policiesOf(call.state(), user)) {
            list.add(policyNumber(call.state(), user, policy));
        }
        return Reply.ok("policyNumber", list);
    }

    private Object allPolicyDetails(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonArray list = new JsonArray();
        for (JsonObject policy : policiesOf(call.state(), user)) {
            JsonObject p = policyNumber(call.state(), user, policy);
            JsonObject detail = new JsonObject();
            for (String key : new String[]{"email_id", "phone", "address", "city", "state", "pincode", "policy_num",
                    "policy_type", "sum_insured", "product_name", "product_symbol", "family_name", "first_commencement_date",
                    "no_claim_bonus_amt", "policy_start_date", "policy_end_date", "member_details"}) {
                if (p.has(key)) detail.add(key, p.get(key));
            }
            detail.addProperty("is_renewals", p.get("is_renewals_applicable").getAsBoolean() ? "YES" : "NO");
            list.add(detail);
        }
        return Reply.ok("policy_details", list);
    }

    private Object policyConfig(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject policy = usersPolicy(call, user, call.str("policy_number"));
        JsonObject configs = call.state().object("home_configs");
        JsonElement config = configs.get(Json.str(policy, "policy_number"));
        if (config == null) config = configs.get(Json.str(policy, "policy_type"));
        if (config == null) config = configs.get("default");
        JsonObject reply = config == null ? new JsonObject() : Json.copy(config.getAsJsonObject());
        String minVersion = Json.str(call.state().object("config"), "app_version");
        reply.addProperty("status", "200");
        reply.addProperty("app_version", minVersion == null ? "1.0" : minVersion);
        return reply;
    }

    private Object sideMenu(Call call) throws ApiError {
        call.requireUser();
        return Reply.ok("items", Json.copy(call.state().array("side_menu")));
    }

    private Object counts(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject policy = usersPolicy(call, user, call.str("policy_number"));
        int appointments = 0;
        for (JsonObject a : call.state().filter("hck_appointments", "policy_number", Json.str(policy, "policy_number"))) {
            if ("booked".equalsIgnoreCase(Json.str(a, "appointment_status"))) appointments++;
        }
        int notifications = call.state().filter("notifications", "customer_id", Json.str(user, "customer_id")).size();
        return Reply.ok("appointment_count", appointments, "notification_count", notifications);
    }

    private Object opdAccount(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject policy = usersPolicy(call, user, call.str("policy_number"));
        return Reply.ok("items", opdWallet(call.state(), policy, true));
    }

    // ---- OPD wallet activation ----

    private Object opdAccountOtp(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        String mobile = call.required("mobile_number");
        if (!mobile.matches("[6-9][0-9]{9}")) throw ApiError.bad("Please enter a valid mobile number.");
        if (activeOpdAccount(call, user, mobile) == null) pendingOpdAccount(call, user);
        call.otp().send(mobile);
        return Reply.ok("msg", "OTP has been sent to " + mobile + ".");
    }

    private Object opdAccountVerifyOtp(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        String mobile = call.required("mobile_number");
        if (!call.otp().verify(mobile, call.required("otp"))) throw ApiError.bad("The OTP you entered is incorrect.");
        if (activeOpdAccount(call, user, mobile) != null) return Reply.ok("msg", "OTP verified.");
        JsonObject account = pendingOpdAccount(call, user);
        account.addProperty("is_account_created", "Yes");
        account.addProperty("account_mobile", mobile);
        return Reply.ok("msg", "Your OPD wallet is now active.");
    }

    /** The user's created OPD account on that mobile (its OTP confirms a wallet payment), or null. */
    private static JsonObject activeOpdAccount(Call call, JsonObject user, String mobile) {
        for (JsonObject policy : policiesOf(call.state(), user)) {
            JsonObject account = call.state().find("opd_accounts", "policy_number", Json.str(policy, "policy_number"));
            if (account != null && "Yes".equalsIgnoreCase(Json.str(account, "is_account_created")) && mobile.equals(Json.str(account, "account_mobile"))) {
                return account;
            }
        }
        return null;
    }

    /** The user's OPD account that is not yet created; 400 when there is none. */
    private static JsonObject pendingOpdAccount(Call call, JsonObject user) throws ApiError {
        for (JsonObject policy : policiesOf(call.state(), user)) {
            JsonObject account = call.state().find("opd_accounts", "policy_number", Json.str(policy, "policy_number"));
            if (account != null && "Yes".equalsIgnoreCase(Json.str(account, "is_opd"))
                    && !"Yes".equalsIgnoreCase(Json.str(account, "is_account_created"))) {
                return account;
            }
        }
        throw ApiError.bad("Your OPD wallet is already active.");
    }

    // ---- notifications ----

    private Object fetchNotifications(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        return notifications(call, user, "Success");
    }

    private Object clearNotifications(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        String date = call.required("date");
        if (!date.matches("\\d{2}/\\d{2}/\\d{4}.*")) throw ApiError.bad("Please provide a valid date.");
        String day = date.substring(6, 10) + "-" + date.substring(3, 5) + "-" + date.substring(0, 2);
        JsonArray all = call.state().array("notifications");
        int before = all.size();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject n = all.get(i).getAsJsonObject();
            if (Json.str(user, "customer_id").equals(Json.str(n, "customer_id"))
                    && Json.str(n, "createdAt") != null && Json.str(n, "createdAt").startsWith(day)) {
                all.remove(i);
            }
        }
        return notifications(call, user, (before - all.size()) + " notification(s) cleared.");
    }

    private static JsonObject notifications(Call call, JsonObject user, String msg) {
        JsonArray data = new JsonArray();
        for (JsonObject n : call.state().filter("notifications", "customer_id", Json.str(user, "customer_id"))) {
            JsonObject item = Json.copy(n);
            item.remove("customer_id");
            data.add(item);
        }
        return Reply.ok("msg", msg, "notifications", Json.obj("data", data));
    }

    // ---- request a callback ----

    private Object requestCallback(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        String mobile = call.required("mobile_number");
        if (!mobile.matches("[6-9][0-9]{9}")) throw ApiError.bad("Please enter a valid mobile number.");
        call.state().add("callback_requests", Json.obj("request_id", call.state().nextId("CB"),
                "customer_id", Json.str(user, "customer_id"), "mobile_number", mobile,
                "email_id", call.str("email_id", ""), "policy_number", call.str("policy_number", "")));
        return Reply.ok("msg", "Thank you. Our team will call you on " + mobile + " shortly.");
    }

    // ---- my details ----

    private Object memberList(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject policy = usersPolicy(call, user, call.str("policy_number"));
        JsonArray members = new JsonArray();
        for (JsonObject m : Json.objects(policy.getAsJsonArray("members"))) {
            String[] name = Json.str(m, "name").split(" ", 2);
            boolean access = call.state().find("member_logins", "customer_id", Json.str(m, "customer_id")) != null;
            members.add(Json.obj("customer_id", Json.str(m, "customer_id"), "first_name", name[0],
                    "last_name", name.length > 1 ? name[1] : "", "relationship", Json.str(m, "relationship"),
                    "phone_number", str(m, "mobile", ""), "selected", access));
        }
        return Reply.ok("members", members);
    }

    private Object ncb(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject policy = usersPolicy(call, user, call.str("policy_number"));
        JsonElement ncb = call.state().object("ncb").get(Json.str(policy, "policy_number"));
        return Reply.ok("ncb_details", ncb == null ? new JsonObject() : Json.copy(ncb));
    }

    // ---- map a policy ----

    private Object mapPolicyBeforeOtp(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject policy = unmappedPolicy(call, user, call.required("policy_number"));
        String type = Json.str(policy, "policy_type");
        if ("GP".equals(type)) {
            return Reply.ok("msg", "Please verify your employee ID or customer ID.", "policy_type", type);
        }
        String mobile = registeredMobile(call.state(), policy);
        if (mobile == null) throw ApiError.bad("No mobile number is registered for this policy. Please contact us.");
        String request = newMapRequest(call, user, policy, mobile);
        call.otp().send(mobile);
        return Reply.ok("msg", "OTP has been sent to your registered mobile number " + mobile,
                "policy_type", type, "policy_data", request);
    }

    private Object mapPolicyEmployeeVerify(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject policy = unmappedPolicy(call, user, call.required("policy_number"));
        JsonObject member = gpMember(call, policy);
        String request = newMapRequest(call, user, policy, null);
        String[] name = Json.str(member, "name").split(" ", 2);
        return Reply.ok("data", Json.arr(Json.obj("client_id", Json.str(member, "customer_id"),
                "first_name", name[0], "last_name", name.length > 1 ? name[1] : "",
                "email_id", "", "mobile_no", "", "gender", Json.str(member, "gender"),
                "user_encoded_data", request)));
    }

    private Object mapPolicyGpVerify(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject request = mapRequest(call, user, call.required("policyData"));
        String mobile = call.required("mobile_no");
        if (!mobile.matches("[6-9][0-9]{9}")) throw ApiError.bad("Please enter a valid mobile number.");
        request.addProperty("mobile", mobile);
        call.otp().send(mobile);
        return Reply.ok("msg", "OTP has been sent to your mobile number " + mobile,
                "policy_type", "GP", "policy_data", Json.str(request, "policy_data"));
    }

    private Object mapPolicyResendOtp(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject request = mapRequest(call, user, call.required("policyData"));
        call.otp().send(Json.str(request, "mobile"));
        return Reply.ok("msg", "OTP has been sent again to your registered mobile number.");
    }

    private Object mapPolicyAfterOtp(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject request = mapRequest(call, user, call.required("policyData"));
        if (!call.otp().verify(Json.str(request, "mobile"), call.required("userOtp"))) {
            throw ApiError.bad("The OTP you entered is incorrect.");
        }
        String number = Json.str(request, "policy_number");
        if (!user.getAsJsonArray("policies").contains(new com.google.gson.JsonPrimitive(number))) {
            user.getAsJsonArray("policies").add(number);
        }
        call.state().array("policy_map_requests").remove(request);
        return Reply.ok("msg", "Your policy has been mapped successfully.");
    }

    private Object loginAfterMap(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        return Reply.ok("msg", "Success", "token", call.token(),
                "user_data", StartActions.userData(call.state(), user), "helpline", new JsonArray());
    }

    /** A policy the user may map: it exists and is not yet on the user's account. */
    private static JsonObject unmappedPolicy(Call call, JsonObject user, String number) throws ApiError {
        JsonObject policy = call.state().policy(number);
        if (policy == null) throw ApiError.bad("Policy details not found. Please check the policy number.");
        if (user.getAsJsonArray("policies").contains(policy.get("policy_number"))) {
            throw ApiError.bad("This policy is already mapped to your account.");
        }
        return policy;
    }

    /** The GP policy's member named by input empl_id (the policy's employee id) or customer_id. */
    private static JsonObject gpMember(Call call, JsonObject policy) throws ApiError {
        String customerId = call.str("customer_id");
        String employeeId = call.str("empl_id");
        for (JsonObject m : Json.objects(policy.getAsJsonArray("members"))) {
            if (customerId != null ? customerId.equalsIgnoreCase(Json.str(m, "customer_id"))
                    : employeeId != null && employeeId.equalsIgnoreCase(Json.str(policy, "employee_id"))
                    && "SELF".equals(Json.str(m, "relationship"))) {
                return m;
            }
        }
        throw ApiError.bad(customerId != null ? "The customer ID does not match this policy."
                : "The employee ID does not match this policy.");
    }

    /** The mobile an OTP for the policy goes to: its own registered mobile, else its proposer's. */
    private static String registeredMobile(State state, JsonObject policy) {
        String mobile = Json.str(policy, "registered_mobile");
        if (mobile != null) return mobile;
        for (JsonObject u : state.all("users")) {
            if (Json.str(policy, "proposer_customer_id").equals(Json.str(u, "customer_id"))) return Json.str(u, "mobile");
        }
        return null;
    }

    private static String newMapRequest(Call call, JsonObject user, JsonObject policy, String mobile) {
        String id = call.state().nextId("MAP");
        JsonObject request = Json.obj("policy_data", id, "customer_id", Json.str(user, "customer_id"),
                "policy_number", Json.str(policy, "policy_number"));
        if (mobile != null) request.addProperty("mobile", mobile);
        call.state().add("policy_map_requests", request);
        return id;
    }

    private static JsonObject mapRequest(Call call, JsonObject user, String policyData) throws ApiError {
        JsonObject request = call.state().find("policy_map_requests", "policy_data", policyData);
        if (request == null || !Json.str(user, "customer_id").equals(Json.str(request, "customer_id"))) {
            throw ApiError.bad("Your request has expired. Please start again.");
        }
        return request;
    }

    // ---- feedback ----

    private Object feedbackQueryTypes(Call call) throws ApiError {
        call.requireUser();
        return Reply.ok("data", Json.copy(call.state().object("feedback_query_types")));
    }

    private Object feedback(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        String type = call.required("queryType");
        String message = call.required("message");
        String id = call.state().nextId("FB");
        call.state().add("feedbacks", Json.obj("feedback_id", id, "customer_id", Json.str(user, "customer_id"),
                "query_type", type, "policy_number", call.str("policyNo", ""), "email", call.str("email", ""),
                "mobile", call.str("mobileNo", ""), "name", call.str("name", ""), "message", message));
        return Reply.ok("msg", "Your feedback has been submitted. Reference " + id + ".");
    }

    // ---- link Aadhaar ----

    private Object updateAadhaar(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject policy = usersPolicy(call, user, call.str("policyNum"));
        String number = call.required("aadharNumber");
        if (!number.matches("[2-9][0-9]{11}")) throw ApiError.bad("Please enter a valid Aadhaar number.");
        String name = call.required("name");
        JsonObject member = null;
        for (JsonObject m : Json.objects(policy.getAsJsonArray("members"))) {
            if (name.equalsIgnoreCase(Json.str(m, "name"))) member = m;
        }
        if (member == null) throw ApiError.bad("The name does not match the policy records.");
        call.state().add("aadhaar_links", Json.obj("customer_id", Json.str(member, "customer_id"),
                "policy_number", Json.str(policy, "policy_number"), "aadhaar_last4", number.substring(8)));
        return Reply.ok("msg", "Your Aadhaar number ending " + number.substring(8) + " has been linked to policy "
                + Json.str(policy, "policy_number") + ".");
    }

    // ---- health or travel card ----

    private Object healthCard(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject policy = usersPolicy(call, user, call.str("policy_number"));
        List<JsonObject> members = Json.objects(policy.getAsJsonArray("members"));
        List<JsonObject> asked = Json.objects(call.array("memberDetails"));
        StringBuilder card = new StringBuilder("Health Card\nPolicy " + Json.str(policy, "policy_number")
                + " - " + Json.str(policy, "product_name") + "\nValid " + Json.str(policy, "start_date")
                + " to " + Json.str(policy, "end_date"));
        for (JsonObject m : members) {
            boolean wanted = asked.isEmpty();
            for (JsonObject a : asked) {
                if (Json.str(m, "customer_id").equals(Json.str(a, "customerID"))) wanted = true;
            }
            if (wanted) {
                card.append("\n").append(Json.str(m, "name")).append("  ID ").append(Json.str(m, "customer_id"))
                        .append("  DOB ").append(Json.str(m, "dob"));
            }
        }
        for (JsonObject a : asked) {
            boolean onPolicy = false;
            for (JsonObject m : members) {
                if (Json.str(m, "customer_id").equals(Json.str(a, "customerID"))) onPolicy = true;
            }
            if (!onPolicy) throw ApiError.bad("Member details not found for this policy.");
        }
        return Reply.pdf(card.toString());
    }

    // ---- invite and refer ----

    private Object inviteRefer(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        int sent = 0;
        for (JsonElement contact : call.array("contacts")) {
            String digits = contact.isJsonNull() ? "" : contact.getAsString().replaceAll("\\D", "");
            if (digits.length() == 12 && digits.startsWith("91")) digits = digits.substring(2);
            if (digits.length() == 11 && digits.startsWith("0")) digits = digits.substring(1);
            if (!digits.matches("[6-9][0-9]{9}")) continue;
            call.state().add("invites", Json.obj("customer_id", Json.str(user, "customer_id"), "mobile", digits));
            sent++;
        }
        if (sent == 0) throw ApiError.bad("Please select contacts with a valid mobile number.");
        return Reply.ok("msg", "Your invitation has been sent to " + sent + (sent == 1 ? " contact." : " contacts."));
    }

    // ---- profile picture ----

    private Object uploadImage(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        com.valnodor.stubserver.Multipart.FilePart image = call.files().get("profile_image");
        if (image == null || image.data.length == 0) throw ApiError.bad("Please select an image to upload.");
        String id = call.state().nextId("IMG");
        String path = "${server}/static/profile_" + Json.str(user, "customer_id") + "_" + id + ".jpg";
        call.state().add("profile_uploads", Json.obj("customer_id", Json.str(user, "customer_id"),
                "file_name", image.fileName, "size", image.data.length, "path", path,
                "data", java.util.Base64.getEncoder().encodeToString(image.data)));
        user.addProperty("profile_picture_path", path);
        return Reply.ok("msg", "Your profile picture has been updated.", "path", path);
    }

    // ---- FAQs ----

    private Object customerAwarenessFaq(Call call) throws ApiError {
        JsonElement faqs = call.state().object("ca_faqs").get(call.str("categoryId", ""));
        List<JsonObject> all = faqs == null ? List.of() : Json.objects(faqs.getAsJsonArray());
        String pageText = call.str("page", "1").replaceAll("\\D", "");
        int page = pageText.isEmpty() ? 1 : Math.max(1, Integer.parseInt(pageText));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * 5; i < Math.min(all.size(), page * 5); i++) data.add(Json.copy(all.get(i)));
        JsonObject reply = Reply.ok("data", data);
        // no next_page_url on the last page
        if (page * 5 < all.size()) reply.addProperty("next_page_url", "${server}/api?page=" + (page + 1));
        return reply;
    }

    private Object moduleFaq(Call call) throws ApiError {
        JsonElement faqs = call.state().object("module_faqs").get(call.str("module", ""));
        return Reply.ok("data", faqs == null ? new JsonArray() : Json.copy(faqs.getAsJsonArray()));
    }

    // ---- push messages ----

    /**
     * Stores a notification for the user (by customer id) as the server's push sender does, and
     * returns the push message's "data" value: the NotificationItem as JSON.
     */
    public static String push(State state, String customerId, long policyNumber, int notificationId, String title, String message) {
        JsonObject item = Json.obj("id", 900 + Integer.parseInt(state.nextId("")),
                "notificationID", notificationId, "policyNumber", policyNumber,
                "notificationTitle", title, "notificationMessage", message,
                "createdAt", java.time.LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        JsonObject stored = Json.copy(item);
        stored.addProperty("customer_id", customerId);
        state.add("notifications", stored);
        return item.toString();
    }

    // ---- shared ----

    /** The user's policies, in the order of the user's "policies". */
    static List<JsonObject> policiesOf(State state, JsonObject user) {
        List<JsonObject> list = new java.util.ArrayList<>();
        JsonElement numbers = user.get("policies");
        if (numbers != null && numbers.isJsonArray()) {
            for (JsonElement n : numbers.getAsJsonArray()) {
                JsonObject policy = state.policy(n.getAsString());
                if (policy != null) list.add(policy);
            }
        }
        return list;
    }

    /** One of the user's policies by number; 400 when the user holds no such policy. */
    static JsonObject usersPolicy(Call call, JsonObject user, String number) throws ApiError {
        for (JsonObject policy : policiesOf(call.state(), user)) {
            if (Json.str(policy, "policy_number").equals(number == null ? "" : number.trim())) return policy;
        }
        throw ApiError.bad("Policy details not found.");
    }

    /** The policy's OPD wallet account (OpdWallet shape); "is_opd" "No" when the policy has none. */
    static JsonObject opdWallet(State state, JsonObject policy, boolean withStatus) {
        JsonObject account = state.find("opd_accounts", "policy_number", Json.str(policy, "policy_number"));
        JsonObject wallet = Json.obj("is_opd", account == null ? "No" : Json.str(account, "is_opd"),
                "is_account_created", account == null ? "No" : Json.str(account, "is_account_created"),
                "account_mobile", account == null ? "" : Json.str(account, "account_mobile"));
        if (withStatus) {
            wallet.addProperty("response_status", false);
            wallet.addProperty("response_message", "");
        }
        return wallet;
    }

    /** The policy as the app's PolicyNumber, for the given (logged-in) user. */
    public static JsonObject policyNumber(State state, JsonObject user, JsonObject policy) {
        String number = Json.str(policy, "policy_number");
        JsonObject extra = state.find("policy_extras", "policy_number", number);
        if (extra == null) extra = new JsonObject();
        String type = Json.str(policy, "policy_type");
        JsonObject p = new JsonObject();
        p.addProperty("policy_num", Long.parseLong(number));
        p.addProperty("policy_type", type);
        p.addProperty("product_code", Json.str(policy, "product_code"));
        p.addProperty("product_name", Json.str(policy, "product_name"));
        p.addProperty("product_symbol", "RUPEE");
        p.addProperty("family_name", str(extra, "family_name", Json.str(policy, "product_name")));
        p.addProperty("customer_id", Json.str(user, "customer_id"));
        p.addProperty("email_id", Json.str(user, "email"));
        p.addProperty("phone", Json.str(user, "mobile"));
        for (String key : new String[]{"address", "city", "state", "pincode", "opd_notes"}) {
            p.addProperty(key, str(extra, key, ""));
        }
        p.addProperty("sum_insured", Json.str(policy, "sum_insured"));
        p.addProperty("policy_start_date", isoDate(Json.str(policy, "start_date")));
        p.addProperty("policy_end_date", isoDate(Json.str(policy, "end_date")));
        p.addProperty("first_commencement_date", isoDate(str(extra, "first_commencement_date", Json.str(policy, "start_date"))));
        p.addProperty("no_claim_bonus_amt", str(extra, "no_claim_bonus_amt", "0"));
        p.addProperty("plan_number", str(extra, "plan_number", "1"));
        p.add("addon_code", extra.has("addon_code") ? Json.copy(extra.getAsJsonArray("addon_code")) : new JsonArray());
        if (Json.str(policy, "employee_id") != null) p.addProperty("employee_id", Json.str(policy, "employee_id"));
        JsonArray members = new JsonArray();
        for (JsonObject m : Json.objects(policy.getAsJsonArray("members"))) {
            members.add(memberDetail(user, policy, m));
        }
        p.add("member_details", members);
        p.addProperty("is_member", String.valueOf(StartActions.isMemberLogin(user)));
        p.add("opd_wallet", opdWallet(state, policy, false));
        p.addProperty("is_disclaimer", 0);
        if (state.root().has("helplines")) p.add("helpline", Json.copy(state.array("helplines")));
        JsonObject enb = state.find("wellness_members", "policy_number", number);
        p.addProperty("is_enb", enb != null);
        if (enb != null) p.add("enb", Json.copy(enb));
        String picture = Json.str(user, "profile_picture_path");
        if (picture != null) p.addProperty("profile_picture_path", picture);
        p.addProperty("is_renewals_applicable", ("RP".equals(type) || "MP".equals(type)) && !"NO".equalsIgnoreCase(Json.str(extra, "renewals")));
        p.addProperty("error", false);
        return p;
    }

    static JsonObject memberDetail(JsonObject user, JsonObject policy, JsonObject m) {
        String name = Json.str(m, "name");
        String[] parts = name.split(" ", 2);
        LocalDate dob = LocalDate.parse(Json.str(m, "dob"), SEED_DATE);
        int age = Period.between(dob, LocalDate.now()).getYears();
        boolean self = Json.str(m, "customer_id").equals(Json.str(user, "customer_id"));
        String relationship = Json.str(m, "relationship");
        if (StartActions.isMemberLogin(user)) {
            // a member login is the member herself ("MMBR"); the holder ("SELF" of the seed) is named by
            // how the holder is related to her, so that she is the one member the app takes as logged in
            if (self) relationship = "MMBR";
            else if ("SELF".equals(relationship)) relationship = holderToMember(policy, user, m);
        }
        JsonObject d = Json.obj("name", name, "first_name", parts[0], "last_name", parts.length > 1 ? parts[1] : "",
                "dob", dob.toString(), "age", age, "age1", String.valueOf(age),
                "relationship", relationship, "gender", Json.str(m, "gender"),
                "customerID", Json.str(m, "customer_id"),
                "proposer", Json.str(m, "customer_id").equals(Json.str(policy, "proposer_customer_id")),
                "is_insured", true);
        if (self) {
            d.addProperty("phone", Json.str(user, "mobile"));
            d.addProperty("email_id", Json.str(user, "email"));
        } else {
            d.addProperty("phone", str(m, "mobile", ""));
        }
        if (Json.str(policy, "employee_id") != null) d.addProperty("employeeID", Json.str(policy, "employee_id"));
        return d;
    }

    /**
     * How the holder is related to a member login's member, from the member's seeded relationship to
     * the holder: a parent's holder is a son or daughter, a child's a father or mother, a spouse's a spouse.
     */
    private static String holderToMember(JsonObject policy, JsonObject user, JsonObject holder) {
        String relationship = "";
        for (JsonObject m : Json.objects(policy.getAsJsonArray("members"))) {
            if (Json.str(m, "customer_id").equals(Json.str(user, "customer_id"))) relationship = Json.str(m, "relationship");
        }
        boolean female = "FEMALE".equalsIgnoreCase(Json.str(holder, "gender"));
        switch (relationship) {
            case "MOTH": case "MOTHER": case "FATH": case "FATHER":
                return female ? "UDTR" : "SONM";
            case "SONM": case "SON": case "UDTR": case "DAUGHTER":
                return female ? "MOTH" : "FATH";
            case "SPSE":
                return "SPSE";
            default:
                return "OTHR";
        }
    }

    /** dd/MM/yyyy (the seed's dates) as yyyy-MM-dd (the app's). */
    static String isoDate(String seed) {
        return seed == null ? null : LocalDate.parse(seed, SEED_DATE).toString();
    }

    private static String str(JsonObject o, String key, String fallback) {
        String v = Json.str(o, key);
        return v == null ? fallback : v;
    }
}
