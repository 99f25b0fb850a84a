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

/**
 * Stand-in for the insurer's server: the start path, seeded from data/start.json.
 * <p>
 * Reply shapes (JSON names the app's models map, with their getters):
 * <ul>
 * <li>{@code visitor_id} (SplashActivity, SplashModel):
 *     {@code {"status":"200","msg":"...","visitor_id":"V1001"}} (getStatus, getVisitorId).
 *     One visitor per device_id, kept in the state's "visitors".</li>
 * <li>{@code banners} (VisitorHomeFragment, BannersModel):
 *     {@code {"status":"200","items":[BannersItem],"bottom_items":[BannersItem]}}
 *     (getStatus, getItems, getBottom_items); BannersItem
 *     {@code {"id":"1","title":"...","url":"<image>","redirect_url":"<page>"}} (getURL,
 *     getRedirectUrl; redirect_url left out when the banner has none). From the state's
 *     "banners" (member "position": "top" or "bottom").</li>
 * <li>{@code tabs} (name "cms"; VisitorHomeFragment, ExploreAdapter, TilesModel):
 *     {@code {"status":"200","app_version":"1.0","items":[TilesItem]}} (getStatus,
 *     getAppVersion: the minimum app version, getItems); TilesItem
 *     {@code {"id":"1","name":"...","icon":"<image>","action":"CS","url":"...","tag":"...","tag_color":"2E7D32"}}
 *     (getName, getIcon, getAction, getURL, getTag, getTagColor). ExploreAdapter routes by name
 *     ("Buy Health Insurance" opens the buy flow) and otherwise by action, an EnumViewType name:
 *     CS customer service, NL hospital locator, WV web page at url, TPS track proposal.
 *     From the state's "tiles" and "config"."app_version".</li>
 * </ul>
 * Login and session, replies shaped like the app's models:
 * <ul>
 * <li>{@code check_account_registered} (AccountRegistrationStatusResponse): input login (mobile or
 *     e-mail); {@code {"status","is_registered","msg"}}; a user with a password is registered.</li>
 * <li>{@code otp_login} (GenerateOTPModel): input user_credential; sends an OTP to it (logged) and
 *     answers {@code {"status","msg","login"}}; an unknown login is refused (400).</li>
 * <li>{@code login_revampV2} (LoginModel): input login with password (encrypted by the app) or otp;
 *     checks them, opens a session and answers {@code {"status","msg","token","user_data":UserData,
 *     "helpline":[]}}; UserData {@code {"user_id","contact_num","email_id","mobile_verified",
 *     "policyNumber":[PolicyNumber (HomeActions.policyNumber)],"loginId":[],"is_cancelledPolicy",
 *     "claimProcessURL"}}.
 *     A wrong password or OTP is refused (400) with the message the app toasts.</li>
 * <li>A member login ("member_logins", added by the policy holder) logs in the same way with its
 *     mobile and an OTP (it has no password): check_account_registered finds it, otp_login sends the
 *     OTP, login_revampV2 opens a session on the member's account ({@link #memberAccount}), whose
 *     policy data says {@code "is_member":"true"} (a holder's "false").</li>
 * <li>{@code policyType} (PolicyTypeModel): input policy; {@code {"status","policy_type","original_policy_type",
 *     "app_version"}}, policy_type "0" retail (RP), "1" group (GP), "2" MP (the app reads it modulo 3).</li>
 * <li>{@code check_policy_registered} (PolicyTypeModel): input policy_number (GP: employee_id or
 *     customer_id); a policy whose holder has an account gives {@code {"status","msg","mobile","email"}}
 *     (for a retail or MP policy the app then asks otp_login; for a group policy it shows msg, with the
 *     contacts masked, and goes back to the login), else {@code {"status","error"}} (the app opens registration).</li>
 * <li>{@code forgot_password_otp} (GenerateOTPModel): input user_credentials; OTP sent,
 *     {@code {"status","msg","login","api_token"}}. {@code forgot_password} (ForgotPasswordModel): input
 *     login, apiToken, otp, password, confirm_password; sets the password, closes the user's sessions.</li>
 * <li>{@code change_password} (GenerateOTPModel): session; input old_password, password,
 *     password_confirmation. {@code logout} (ForgotPasswordModel): closes the request's session.</li>
 * </ul>
 * Registration, replies shaped like the app's models:
 * <ul>
 * <li>{@code policyDetails} (PolicyDetailsModel): input policy, policy_type and the identifying value: dob
 *     (MM/dd/yyyy, the proposer's) for RP/MP, empl_id or customer_id for GP, coi_number for MP;
 *     {@code {"status","data":[Datum]}}, Datum {@code {"client_id","first_name","last_name","email_id",
 *     "mobile_no","gender","user_encoded_data"}} (the registration's id, sent back as user_data /
 *     encryptedData); a policy already registered gives {@code {"status","error"}}; a wrong DOB or id 400.</li>
 * <li>{@code registerOtp} (ForgotPasswordModel): input policy_no, mobile_number / emailId, endorsementOf
 *     ("none": the OTP for registering goes to the mobile, else the e-mail; "mobile"/"email": the OTP
 *     verifies a changed contact); {@code {"status","msg","is_endorsement"}}.</li>
 * <li>{@code registerVerifyOtp} (ForgotPasswordModel): input policy_no, user_data, endorsementType,
 *     new_mobile / new_email, otp; the registration takes the verified contact.</li>
 * <li>{@code registerV2} (ForgotPasswordModel): input policy_no, encryptedData, otp, user_mobile, user_email;
 *     checks the OTP of registerOtp, creates the account (without password yet) and answers
 *     {@code {"status","msg","login","set_password_otp"}}; an already registered policy gives "error".</li>
 * <li>{@code setPasswordAfterRegistration} (LoginModel): input login, otp (the set_password_otp),
 *     password, password_confirmation; sets the password and logs in (as login_revampV2).</li>
 * </ul>
 * Member logins (the list is HomeActions' get_member_list, "selected" when "member_logins" holds the
 * member), replies RequestACallbackResponse {@code {"status","msg"}}, all with a session:
 * <ul>
 * <li>{@code check_phone_number_registered}: input phone_number; msg "registered" when an account uses
 *     it, else "not_registered".</li>
 * <li>{@code add_member_for_login_request}: input policy_number (the user's), customer_id (its member),
 *     member_mobile; sends the OTP to member_mobile (also the resend).</li>
 * <li>{@code add_member_otp_verify}: the same and otp (a number: leading zeros dropped); gives the
 *     member a login: "member_logins" {@code {"customer_id","policy_number","mobile"}}, the member's
 *     mobile on the policy.</li>
 * <li>{@code remove_member_for_login}: input policy_number, customer_id; takes the login away.</li>
 * </ul>
 * Name rectification: {@code CheckRectificationInName} (CheckNameRectificationResponse): session;
 * input policyNum, customerID, change_type and the new first_name / middle_name / last_name;
 * {@code {"status","items":{"document_required"}}}: a document is needed for a first-name or a last-name
 * change (change_type first_name, last_name, ml_name; middle_name needs none) and, on the full-name
 * screen, when the new name differs from the member's by more than 2 letters. {@code selfHelpEditNAME} (UpdateDetailsModel), JSON or
 * multipart with the document as "file": opens a "Name Rectification" case (ClaimsActions.openCase)
 * and answers {@code {"status","msg","case_id","tat"}}; without the needed document it is refused.
 * <p>
 * Sessions: the token of login_revampV2 comes back as "Authorization: Bearer"; actions that need
 * a user refuse a missing or closed one with 401.
 */
public final class StartActions implements Area {

    static final String WRONG_PASSWORD = "Invalid login credentials. Please check your password and try again.";
    static final String WRONG_OTP = "The OTP you entered is invalid or has expired. Please try again.";
    static final String NOT_REGISTERED = "This mobile number or e-mail ID is not registered with us. Please register to continue.";
    static final String POLICY_NOT_FOUND = "Policy details not found. Please check the policy number.";
    static final String MEMBER_PASSWORD = "Your login was added by the policy holder and has no password. Please login with an OTP.";

    @Override
    public void register(Actions actions) {
        actions.on("visitor_id", this::visitorId)
                .on("banners", this::banners)
                .on("tabs", this::tabs)
                .on("check_account_registered", this::checkAccountRegistered)
                .on("otp_login", this::otpLogin)
                .on("login_revampV2", this::login)
                .on("policyType", this::policyType)
                .on("check_policy_registered", this::checkPolicyRegistered)
                .on("forgot_password_otp", this::forgotPasswordOtp)
                .on("forgot_password", this::forgotPassword)
                .on("change_password", this::changePassword)
                .on("logout", this::logout)
                .on("policyDetails", this::policyDetails)
                .on("registerOtp", this::registerOtp)
                .on("registerVerifyOtp", this::registerVerifyOtp)
                .on("registerV2", this::register)
                .on("setPasswordAfterRegistration", this::setPasswordAfterRegistration)
                .on("check_phone_number_registered", this::checkPhoneRegistered)
                .on("add_member_for_login_request", this::addMemberForLogin)
                .on("add_member_otp_verify", this::addMemberOtpVerify)
                .on("remove_member_for_login", this::removeMemberForLogin)
                .on("CheckRectificationInName", this::checkNameRectification)
                .on("selfHelpEditNAME", this::editName);
    }

    private Object visitorId(Call call) {
        String deviceId = call.str("device_id", "");
        JsonObject visitor = deviceId.isEmpty() ? null : call.state().find("visitors", "device_id", deviceId);
        if (visitor == null) {
            visitor = call.state().add("visitors", Json.obj(
                    "visitor_id", call.state().nextId("V"),
                    "device_id", deviceId));
        }
        for (String key : new String[]{"fcm_token", "package_id", "version_code", "version_number"}) {
            if (call.str(key) != null) visitor.addProperty(key, call.str(key));
        }
        return Reply.ok("msg", "Success", "visitor_id", Json.str(visitor, "visitor_id"));
    }

    private Object banners(Call call) {
        JsonArray top = new JsonArray();
        JsonArray bottom = new JsonArray();
        for (JsonObject banner : call.state().all("banners")) {
            JsonObject item = Json.copy(banner);
            item.remove("position");
            ("bottom".equals(Json.str(banner, "position")) ? bottom : top).add(item);
        }
        return Reply.ok("items", top, "bottom_items", bottom);
    }

    private Object tabs(Call call) {
        String minVersion = Json.str(call.state().object("config"), "app_version");
        return Reply.ok("app_version", minVersion == null ? "1.0" : minVersion,
                "items", Json.copy(call.state().array("tiles")));
    }

    // ---- login ----

    /** A user with an account (a password set), or null. */
    static JsonObject registeredUser(State state, String login) {
        JsonObject user = state.user(login);
        return user != null && Json.str(user, "password") != null ? user : null;
    }

    /**
     * The account a member login logs in with: the "member_logins" entry of the mobile, which
     * also holds the member's name, date of birth, gender and policy (the member's record on it) as
     * "policies", and "member_login" true; or null when the mobile has no member login.
     */
    static JsonObject memberAccount(State state, String login) {
        JsonObject account = login == null ? null : state.find("member_logins", "mobile", login.trim());
        JsonObject policy = account == null ? null : state.policy(Json.str(account, "policy_number"));
        JsonObject member = policy == null ? null : member(policy, Json.str(account, "customer_id"));
        if (member == null) return null;
        String[] name = Json.str(member, "name").split(" ", 2);
        account.addProperty("name", Json.str(member, "name"));
        account.addProperty("first_name", name[0]);
        account.addProperty("last_name", name.length > 1 ? name[1] : "");
        account.addProperty("dob", Json.str(member, "dob"));
        account.addProperty("gender", Json.str(member, "gender"));
        if (!account.has("email")) account.addProperty("email", "");
        account.add("policies", Json.arr(Json.str(policy, "policy_number")));
        account.addProperty("member_login", true);
        return account;
    }

    /** The account that logs in with the login: a registered user's, else a member login's, or null. */
    private static JsonObject loginAccount(State state, String login) {
        JsonObject user = registeredUser(state, login);
        return user != null ? user : memberAccount(state, login);
    }

    /** Whether the (session's) account is a member login rather than a policy holder's account. */
    static boolean isMemberLogin(JsonObject account) {
        return "true".equals(Json.str(account, "member_login"));
    }

    private Object checkAccountRegistered(Call call) throws ApiError {
        String login = call.required("login");
        boolean registered = loginAccount(call.state(), login) != null;
        return Reply.ok("is_registered", registered,
                "msg", registered ? "Account is registered." : NOT_REGISTERED);
    }

    private Object otpLogin(Call call) throws ApiError {
        String login = call.required("user_credential");
        if (loginAccount(call.state(), login) == null) throw ApiError.bad(NOT_REGISTERED);
        call.otp().send(login);
        String where = login.contains("@") ? "e-mail ID " + mask(login) : "mobile number " + mask(login);
        return Reply.ok("msg", "OTP has been sent to your registered " + where + ".", "login", login);
    }

    private Object login(Call call) throws ApiError {
        String login = call.required("login");
        JsonObject user = loginAccount(call.state(), login);
        if (user == null) throw ApiError.bad(NOT_REGISTERED);
        String otp = call.str("otp");
        if (otp != null) {
            if (!call.otp().verify(login, otp)) throw ApiError.bad(WRONG_OTP);
        } else if (isMemberLogin(user)) {
            throw ApiError.bad(MEMBER_PASSWORD);
        } else if (!Json.str(user, "password").equals(call.secret("password"))) {
            throw ApiError.bad(WRONG_PASSWORD);
        }
        String token = call.sessions().open(user);
        return Reply.ok("msg", "Login successful.", "token", token,
                "user_data", userData(call.state(), user), "helpline", new JsonArray());
    }

    /** The app's UserData of a user: contact and the policies (PolicyNumber) of the account. */
    static JsonObject userData(State state, JsonObject user) {
        JsonArray policies = new JsonArray();
        for (JsonElement number : user.getAsJsonArray("policies")) {
            JsonObject policy = state.policy(number.getAsString());
            if (policy != null) policies.add(HomeActions.policyNumber(state, user, policy));
        }
        return Json.obj("user_id", Integer.parseInt(Json.str(user, "customer_id").replaceAll("\\D", "")),
                "contact_num", Long.parseLong(Json.str(user, "mobile")),
                "email_id", Json.str(user, "email"),
                "mobile_verified", "1",
                "policyNumber", policies,
                "loginId", new JsonArray(),
                "is_cancelledPolicy", false,
                "claimProcessURL", "${server}/pages/claim-process");
    }

    private Object policyType(Call call) throws ApiError {
        JsonObject policy = call.state().policy(call.required("policy"));
        if (policy == null) throw ApiError.bad(POLICY_NOT_FOUND);
        String type = Json.str(policy, "policy_type");
        String code = "GP".equals(type) ? "1" : "MP".equals(type) ? "2" : "0";
        String minVersion = Json.str(call.state().object("config"), "app_version");
        return Reply.ok("policy_type", code, "original_policy_type", type.toLowerCase(),
                "app_version", minVersion == null ? "1.0" : minVersion);
    }

    private Object checkPolicyRegistered(Call call) throws ApiError {
        JsonObject policy = call.state().policy(call.required("policy_number"));
        if (policy == null) throw ApiError.bad(POLICY_NOT_FOUND);
        String employeeId = call.str("employee_id");
        if (employeeId != null && !employeeId.equalsIgnoreCase(Json.str(policy, "employee_id"))) {
            throw ApiError.bad("The employee ID does not match this policy.");
        }
        String customerId = call.str("customer_id");
        if (customerId != null && member(policy, customerId) == null) {
            throw ApiError.bad("The customer ID does not match this policy.");
        }
        JsonObject holder = null;
        for (JsonObject user : call.state().all("users")) {
            if (Json.str(user, "password") != null && user.getAsJsonArray("policies").contains(policy.get("policy_number"))) {
                holder = user;
                break;
            }
        }
        if (holder == null) {
            return Reply.ok("error", "This policy is not registered yet. Please register to continue.");
        }
        // a retail or MP policy's app asks for the OTP itself; a group policy's shows this and goes back to the login
        String mobile = Json.str(holder, "mobile");
        String email = Json.str(holder, "email");
        String contact = mobile != null && email != null ? "mobile number " + mobile + " or e-mail ID " + email
                : mobile != null ? "mobile number " + mobile : "e-mail ID " + email;
        return Reply.ok("msg", "This policy is already registered. Please login with your registered " + contact + ".",
                "mobile", mobile, "email", email);
    }

    static JsonObject member(JsonObject policy, String customerId) {
        for (JsonObject m : Json.objects(policy.getAsJsonArray("members"))) {
            if (customerId.equalsIgnoreCase(Json.str(m, "customer_id"))) return m;
        }
        return null;
    }

    /** 9876543210 as ******3210, asha.rao@example.com as as******@example.com. */
    static String mask(String login) {
        int at = login.indexOf('@');
        if (at > 2) return login.substring(0, 2) + "******" + login.substring(at);
        return login.length() > 4 ? "******" + login.substring(login.length() - 4) : login;
    }

    // ---- registration ----

    static final String ALREADY_REGISTERED = "This policy is already registered. Please login with your registered mobile number or e-mail ID.";

    /** The account holder (a user with a password) of the policy, or null. */
    static JsonObject holder(State state, JsonObject policy) {
        for (JsonObject user : state.all("users")) {
            if (Json.str(user, "password") != null && user.getAsJsonArray("policies").contains(policy.get("policy_number"))) {
                return user;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key, String fallback) {
        String v = Json.str(o, key);
        return v == null ? fallback : v;
    }

    /**
     * The policy's proposer (its user record), on a group policy (the employer proposes) its employee,
     * found by the identifying value the app sends.
     */
    private static JsonObject proposer(Call call, JsonObject policy) throws ApiError {
        JsonObject user = call.state().user(str(policy, "proposer_customer_id", Json.str(policy, "employee_customer_id")));
        if (user == null) throw ApiError.bad(POLICY_NOT_FOUND);
        if ("GP".equals(Json.str(policy, "policy_type"))) {
            String employeeId = call.str("empl_id", "");
            String customerId = call.str("customer_id", "");
            if (!employeeId.equalsIgnoreCase(str(policy, "employee_id", "-"))
                    && !customerId.equalsIgnoreCase(Json.str(user, "customer_id"))) {
                throw ApiError.bad("The employee ID or customer ID does not match this policy.");
            }
        } else {
            String dob = call.required("dob");
            String[] mdy = dob.split("/");
            if (mdy.length != 3 || !(mdy[1] + "/" + mdy[0] + "/" + mdy[2]).equals(Json.str(user, "dob"))) {
                throw ApiError.bad("The date of birth does not match the proposer's date of birth on this policy.");
            }
        }
        return user;
    }

    private Object policyDetails(Call call) throws ApiError {
        JsonObject policy = call.state().policy(call.required("policy"));
        if (policy == null) throw ApiError.bad(POLICY_NOT_FOUND);
        if (holder(call.state(), policy) != null) return Reply.ok("error", ALREADY_REGISTERED);
        JsonObject user = proposer(call, policy);
        JsonObject registration = call.state().add("registrations", Json.obj(
                "id", call.state().nextId("REG"),
                "policy_number", Json.str(policy, "policy_number"),
                "customer_id", Json.str(user, "customer_id"),
                "mobile", str(user, "mobile", ""),
                "email", str(user, "email", "")));
        JsonArray data = new JsonArray();
        data.add(Json.obj("client_id", Json.str(user, "customer_id"),
                "first_name", Json.str(user, "first_name"), "last_name", Json.str(user, "last_name"),
                "email_id", str(user, "email", ""), "mobile_no", str(user, "mobile", ""),
                "gender", Json.str(user, "gender"), "user_encoded_data", Json.str(registration, "id")));
        return Reply.ok("msg", "Policy details found.", "data", data);
    }

    /** The latest registration of the policy started by policyDetails; 400 when there is none. */
    private static JsonObject registration(Call call, String id) throws ApiError {
        String number = call.required("policy_no");
        JsonObject found = null;
        for (JsonObject r : call.state().filter("registrations", "policy_number", number)) {
            if (id == null || id.equals(Json.str(r, "id"))) found = r;
        }
        if (found == null) throw ApiError.bad("Please enter your policy details again.");
        return found;
    }

    private Object registerOtp(Call call) throws ApiError {
        JsonObject registration = registration(call, null);
        JsonObject policy = call.state().policy(Json.str(registration, "policy_number"));
        if (holder(call.state(), policy) != null) return Reply.ok("error", ALREADY_REGISTERED);
        String change = call.str("endorsementOf", "none");
        String mobile = call.str("mobile_number", "");
        String email = call.str("emailId", "");
        String to = "email".equals(change) || mobile.isEmpty() ? email : mobile;
        if (to.isEmpty()) throw ApiError.bad("Please enter your mobile number or e-mail ID.");
        if (!"none".equals(change)) {
            JsonObject other = call.state().user(to);
            if (other != null && !Json.str(other, "customer_id").equals(Json.str(registration, "customer_id"))) {
                throw ApiError.bad("This " + ("email".equals(change) ? "e-mail ID" : "mobile number") + " is already registered with another account.");
            }
        }
        call.otp().send(to);
        registration.addProperty("otp_to", to);
        return Reply.ok("msg", "OTP has been sent to " + mask(to) + ".", "is_endorsement", "none".equals(change) ? 0 : 1);
    }

    private Object registerVerifyOtp(Call call) throws ApiError {
        JsonObject registration = registration(call, call.str("user_data"));
        boolean mobile = "mobile".equals(call.str("endorsementType"));
        String contact = call.required(mobile ? "new_mobile" : "new_email");
        if (!call.otp().verify(contact, call.str("otp"))) throw ApiError.bad(WRONG_OTP);
        registration.addProperty(mobile ? "mobile" : "email", contact);
        return Reply.ok("msg", (mobile ? "Mobile number" : "E-mail ID") + " verified.", "is_endorsement", 1);
    }

    private Object register(Call call) throws ApiError {
        JsonObject registration = registration(call, call.str("encryptedData"));
        JsonObject policy = call.state().policy(Json.str(registration, "policy_number"));
        if (holder(call.state(), policy) != null) return Reply.ok("error", ALREADY_REGISTERED);
        String to = Json.str(registration, "otp_to");
        if (to == null || !call.otp().verify(to, call.str("otp"))) throw ApiError.bad(WRONG_OTP);
        JsonObject user = call.state().user(Json.str(registration, "customer_id"));
        String mobile = call.str("user_mobile", Json.str(registration, "mobile"));
        String email = call.str("user_email", Json.str(registration, "email"));
        if (!mobile.isEmpty()) user.addProperty("mobile", mobile);
        if (!email.isEmpty()) user.addProperty("email", email);
        String setPasswordOtp = call.state().nextId("SPW");
        user.addProperty("set_password_otp", setPasswordOtp);
        call.state().array("registrations").remove(registration);
        String login = mobile.isEmpty() ? email : mobile;
        return Reply.ok("msg", "Thank you for registering. Please create a password for your account.",
                "login", login, "set_password_otp", setPasswordOtp);
    }

    private Object setPasswordAfterRegistration(Call call) throws ApiError {
        JsonObject user = call.state().user(call.required("login"));
        String otp = call.required("otp");
        if (user == null || !otp.equals(Json.str(user, "set_password_otp"))) {
            throw ApiError.bad("Your session has expired. Please register again.");
        }
        user.addProperty("password", newPassword(call.secret("password"), call.secret("password_confirmation")));
        user.remove("set_password_otp");
        String token = call.sessions().open(user);
        return Reply.ok("msg", "Your password has been set.", "token", token,
                "user_data", userData(call.state(), user), "helpline", new JsonArray());
    }

    // ---- member logins ----

    private Object checkPhoneRegistered(Call call) throws ApiError {
        call.requireUser();
        boolean registered = registeredUser(call.state(), call.required("phone_number")) != null;
        return Reply.ok("msg", registered ? "registered" : "not_registered");
    }

    /** The member (of a policy of the request's user) the request names. */
    private static JsonObject memberOfPolicy(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject policy = call.state().policy(call.required("policy_number"));
        if (policy == null || !user.getAsJsonArray("policies").contains(policy.get("policy_number"))) {
            throw ApiError.bad(POLICY_NOT_FOUND);
        }
        JsonObject member = member(policy, call.required("customer_id"));
        if (member == null) throw ApiError.bad("Member details not found.");
        return member;
    }

    private static String memberMobile(Call call) throws ApiError {
        String mobile = call.required("member_mobile");
        if (!mobile.matches("[6-9][0-9]{9}")) throw ApiError.bad("Please enter a valid 10 digit mobile number.");
        return mobile;
    }

    private Object addMemberForLogin(Call call) throws ApiError {
        memberOfPolicy(call);
        String mobile = memberMobile(call);
        call.otp().send(mobile);
        return Reply.ok("msg", "OTP has been sent to " + mask(mobile) + ".");
    }

    private Object addMemberOtpVerify(Call call) throws ApiError {
        JsonObject member = memberOfPolicy(call);
        String mobile = memberMobile(call);
        String otp = call.str("otp", "");
        if (otp.matches("[0-9]{1,6}")) otp = String.format("%06d", Integer.parseInt(otp));
        if (!call.otp().verify(mobile, otp)) throw ApiError.bad(WRONG_OTP);
        String customerId = Json.str(member, "customer_id");
        JsonObject login = call.state().find("member_logins", "customer_id", customerId);
        if (login == null) {
            login = call.state().add("member_logins", Json.obj("customer_id", customerId,
                    "policy_number", call.str("policy_number")));
        }
        login.addProperty("mobile", mobile);
        member.addProperty("mobile", mobile);
        return Reply.ok("msg", Json.str(member, "name") + " can now login with " + mobile + ".");
    }

    private Object removeMemberForLogin(Call call) throws ApiError {
        JsonObject member = memberOfPolicy(call);
        JsonObject login = call.state().find("member_logins", "customer_id", Json.str(member, "customer_id"));
        if (login == null) throw ApiError.bad("This member has no login.");
        call.state().array("member_logins").remove(login);
        call.sessions().closeAll(login);
        return Reply.ok("msg", "Login access of " + Json.str(member, "name") + " has been removed.");
    }

    // ---- passwords and logout ----

    private Object forgotPasswordOtp(Call call) throws ApiError {
        String login = call.required("user_credentials");
        if (registeredUser(call.state(), login) == null) throw ApiError.bad(NOT_REGISTERED);
        call.otp().send(login);
        JsonObject reset = call.state().add("password_resets", Json.obj("login", login.trim().toLowerCase(),
                "api_token", call.state().nextId("RST")));
        return Reply.ok("msg", "OTP has been sent to " + mask(login) + ".", "login", login,
                "api_token", Json.str(reset, "api_token"));
    }

    private Object forgotPassword(Call call) throws ApiError {
        String login = call.required("login");
        JsonObject user = registeredUser(call.state(), login);
        if (user == null) throw ApiError.bad(NOT_REGISTERED);
        JsonObject reset = call.state().find("password_resets", "api_token", call.str("apiToken"));
        if (reset == null || !login.trim().equalsIgnoreCase(Json.str(reset, "login"))) {
            throw ApiError.bad("Please request an OTP first.");
        }
        if (!call.otp().verify(login, call.str("otp"))) throw ApiError.bad(WRONG_OTP);
        String password = newPassword(call.required("password"), call.str("confirm_password"));
        user.addProperty("password", password);
        call.state().array("password_resets").remove(reset);
        call.sessions().closeAll(user);
        return Reply.ok("msg", "Your password has been reset. Please login with your new password.");
    }

    private Object changePassword(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        if (isMemberLogin(user)) throw ApiError.bad("Your login was added by the policy holder: it has no password to change, you login with an OTP.");
        if (!Json.str(user, "password").equals(call.str("old_password"))) {
            throw ApiError.bad("The current password you entered is incorrect.");
        }
        user.addProperty("password", newPassword(call.required("password"), call.str("password_confirmation")));
        return Reply.ok("msg", "Your password has been changed successfully.");
    }

    /** The new password when it is at least 8 characters with a letter, a digit and a symbol and confirmed. */
    private static String newPassword(String password, String confirmation) throws ApiError {
        if (!password.equals(confirmation)) throw ApiError.bad("The password and confirmation do not match.");
        if (password.length() < 8 || !password.matches(".*[A-Za-z].*") || !password.matches(".*[0-9].*")
                || !password.matches(".*[^A-Za-z0-9].*")) {
            throw ApiError.bad("The password must have at least 8 characters, with a letter, a number and a special character.");
        }
        return password;
    }

    private Object logout(Call call) throws ApiError {
        call.requireUser();
        call.sessions().close(call.token());
        return Reply.ok("msg", "You have been logged out successfully.");
    }

    // ---- name rectification ----

    /** The member's new name: the old one with the parts the request changes. */
    private static String[] names(Call call, JsonObject member) {
        String[] parts = Json.str(member, "name").split(" ");
        String first = parts[0];
        String last = parts.length > 1 ? parts[parts.length - 1] : "";
        String middle = parts.length > 2 ? String.join(" ", java.util.Arrays.copyOfRange(parts, 1, parts.length - 1)) : "";
        String newFirst = call.str("first_name", first).trim();
        String newMiddle = call.str("middle_name", middle).trim();
        String newLast = call.str("last_name", last).trim();
        String newName = (newFirst + " " + newMiddle + " " + newLast).trim().replaceAll(" +", " ");
        return new String[]{Json.str(member, "name"), newName};
    }

    private static JsonObject memberOfUsersPolicy(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        String number = call.required("policyNum");
        JsonObject policy = call.state().policy(number);
        if (policy == null || !user.getAsJsonArray("policies").contains(policy.get("policy_number"))) {
            throw ApiError.bad(POLICY_NOT_FOUND);
        }
        JsonObject member = member(policy, call.required("customerID"));
        if (member == null) throw ApiError.bad("Member details not found.");
        return member;
    }

    /**
     * Whether the change needs a document, from what the screen sends: its change_type on the
     * middle/last-name screen (a last name needs one, a middle name alone none) and the first-name
     * screen; else the new name against the old one.
     */
    private static boolean documentRequired(Call call, String[] names) {
        String type = call.str("change_type", "");
        if (type.equals("middle_name")) return false;
        return type.equals("first_name") || type.equals("last_name") || type.equals("ml_name") || documentRequired(names[0], names[1]);
    }

    private static boolean documentRequired(String oldName, String newName) {
        String a = oldName.toLowerCase();
        String b = newName.toLowerCase();
        int[][] d = new int[a.length() + 1][b.length() + 1];
        for (int i = 0; i <= a.length(); i++) d[i][0] = i;
        for (int j = 0; j <= b.length(); j++) d[0][j] = j;
        for (int i = 1; i <= a.length(); i++) {
            for (int j = 1; j <= b.length(); j++) {
                d[i][j] = Math.min(Math.min(d[i - 1][j] + 1, d[i][j - 1] + 1),
                        d[i - 1][j - 1] + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
            }
        }
        return d[a.length()][b.length()] > 2;
    }

    private Object checkNameRectification(Call call) throws ApiError {
        String[] names = names(call, memberOfUsersPolicy(call));
        return Reply.ok("items", Json.obj("document_required", documentRequired(call, names)));
    }

    private Object editName(Call call) throws ApiError {
        JsonObject member = memberOfUsersPolicy(call);
        String[] names = names(call, member);
        if (names[0].equalsIgnoreCase(names[1])) throw ApiError.bad("No changes detected.");
        if (documentRequired(call, names) && call.files().isEmpty()) {
            throw ApiError.bad("Please upload a document that shows the correct name.");
        }
        JsonObject policy = call.state().policy(call.str("policyNum"));
        JsonObject c = ClaimsActions.openCase(call, policy, "Name Rectification", Json.obj(
                "customer_id", Json.str(member, "customer_id"), "old_name", names[0], "new_name", names[1],
                "document", call.files().isEmpty() ? null : call.files().keySet().iterator().next()));
        return ClaimsActions.caseReply(c, "Your request to rectify the name has been registered.");
    }
}
