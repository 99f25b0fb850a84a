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

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Stand-in for the insurer's server: renewal with payment, payment of check-up plans, the OPD
 * wallet and discount centres, seeded from data/renewal.json. Every action needs a
 * logged-in user whose policy it names.
 * <p>
 * Reply shapes (JSON names of the app's models):
 * <ul>
 * <li>{@code renewals_summary} (PolicySummeryModel): {@code {"status","policyDetails":PolicyDetails}}
 *     from the policy's "renewal_offers" entry; a policy with no offer, or one already renewed,
 *     gets {@code {"status":"200","msg":...}} (the app shows the message).</li>
 * <li>{@code renewals_proposal_number} (ProposalNumberModel): {@code {"status","proposalDetails":
 *     {"proposal_num","premium","payment_return_url","android_hash":[AndroidHash]}}}. The premium
 *     is the offer's for its tenure ("tenure_premiums"), plus the extra pay of a higher sum insured,
 *     plus the chosen add-ons that the offer did not include. A premium of 50,000 or more needs
 *     panCardNum. The payment hashes are computed with "payu_merchant" (key, salt) over the
 *     values the app puts in its payment (txnid = proposal number, productinfo = policy number,
 *     the policy's e-mail). Kept in "renewal_proposals".</li>
 * <li>{@code renewals_upgrade_policy} (PremiumDetailsModel): the premium of the changed tenure, sum
 *     insured and add-ons; {@code renewals_terms_conditions} (RenewalTCModel) the terms of "type"
 *     from "renewal_terms"; {@code health_questionnaire} (HealthQuestionnaire) the questions of
 *     "type" from "renewal_questionnaires".</li>
 * <li>{@code renewals_policy_payment_status} (RenewalPaymentCompletionModel): the app reports the
 *     gateway's result (transaction_number = the proposal, payu_transaction_id, payment_status);
 *     "success" renews the policy (offer "renewed", policy end date moved by the tenure):
 *     {@code {"status","payment_success","display_message","error_message","policy_number",
 *     "transaction_number","uw_decision"}}.</li>
 * <li>{@code payment_api_initiate} / {@code payment_api_success} (PaymentInitModel /
 *     PaymentCompleteModel {@code {"status","msg"}}): a paid check-up plan ("hck_plans" of
 *     checkups.json) is registered under transaction_number, then marked paid; kept in
 *     "hck_payments".</li>
 * <li>{@code opd_service_balance} (OpdServicesAndBalanceModel): {@code {"status","items":
 *     {"opd_service_details":[OpdServiceDetail with "services"]}}} from "opd_wallets".</li>
 * <li>{@code opd_transaction_list} (TransactionData): {@code {"status","items":{"transaction_list":
 *     [TransactionList]}}}, the policy's "opd_transactions".</li>
 * <li>{@code opd_transaction_services} (OpdServiceData): {@code {"status","items":{"services":
 *     [{service_id,service_name,is_skipped,avail_count}],"response_message"}}}; a service still in
 *     its waiting period is skipped with avail_count "+days".</li>
 * <li>{@code opd_transaction} (OpdTransactionData): pays swipe_value for a service at center_id:
 *     the wallet pays the amount less the service's copay percent, up to the service's and the
 *     plan's balance, both reduced; the member pays the rest. {@code {"status","items":
 *     {"value_deducted","copay","response_message"}}} (a message, and no payment, when the balance
 *     is used up). The payment is added to "opd_transactions".</li>
 * <li>{@code discount_connect_center} (DiscountConnectCenterData): {@code {"status","items":
 *     {"suggestion":[{result_name,result_type,service_id,center_id,speciality_id,
 *     speciality_ids_for_ailment,doctor_id}],"response_message"}}}: services, centres and doctors
 *     of "dc_listings" in the city whose name contains the typed text.</li>
 * <li>{@code discount_connect_search} (DiscountConnectSearchModel): {@code {"status","items":
 *     {"search_result":[SearchResultModel]}}}: the listings matching the suggestion's ids in the
 *     state and city, items start_index..end_index (both included).</li>
 * <li>{@code discount_connect}: the coupon of coupon_id as a PDF (raw bytes); the coupon is kept
 *     in "dc_coupons" with its code.</li>
 * <li>{@code feedbackToken} / {@code feedbackSubmit} (name "cms"; RatingToken {@code {"status","token"}}):
 *     a one-use survey token for the logged-in user (for a survey_id, or a module such as the check-up
 *     report's "pphc", whose questions of "voc_surveys" come with it: VocResponse), then the rating (1-5)
 *     given with it, kept in "ratings" with the centre of miscellaneousData.centerID
 *     ({@code {"status","token","msg"}}). The report's survey sends its "questions" (kept as "answers")
 *     and may send rating 0: "No feedback" (kept with rating null), or with remind_me_later 1
 *     "Remind me later" (nothing kept, the token stays unused).</li>
 * </ul>
 */
public final class RenewalActions implements Area {

    private static final ZoneId IST = ZoneId.of("Asia/Kolkata");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm", Locale.ENGLISH);

    @Override
    public void register(Actions actions) {
        actions.on("renewals_summary", this::summary)
                .on("renewals_upgrade_policy", this::upgrade)
                .on("renewals_terms_conditions", this::terms)
                .on("health_questionnaire", this::questionnaire)
                .on("renewals_proposal_number", this::proposal)
                .on("renewals_policy_payment_status", this::renewalPaymentStatus)
                .on("payment_api_initiate", this::hckPaymentInit)
                .on("payment_api_success", this::hckPaymentSuccess)
                .on("opd_service_balance", this::opdBalance)
                .on("opd_transaction_list", this::opdTransactions)
                .on("opd_transaction_services", this::opdServices)
                .on("opd_transaction", this::opdPay)
                .on("discount_connect_center", this::dcSuggestions)
                .on("discount_connect_search", this::dcSearch)
                .on("discount_connect", this::dcCoupon)
                .on("feedbackToken", this::feedbackToken)
                .on("feedbackSubmit", this::feedbackSubmit);
    }

    // ---- common ----

    /** The user's policy named by the request's policy_number; 400 when it is not theirs. */
    private static JsonObject policyOf(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        String number = call.required("policy_number");
        for (JsonElement p : user.getAsJsonArray("policies")) {
            if (p.getAsString().equals(number)) {
                JsonObject policy = call.state().policy(number);
                if (policy != null) return policy;
            }
        }
        throw ApiError.bad("This policy is not linked to your account.");
    }

    private static String now() {
        return LocalDateTime.now(IST).format(TIME);
    }

    private static BigDecimal amount(String text, String what) throws ApiError {
        try {
            BigDecimal value = new BigDecimal(text == null ? "" : text.trim());
            if (value.signum() <= 0) throw new NumberFormatException();
            return value;
        } catch (NumberFormatException e) {
            throw ApiError.bad("Please enter a valid " + what + ".");
        }
    }

    private static String plain(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    // ---- renewal ----

    private static JsonObject offerOf(Call call, String policyNumber) {
        return call.state().find("renewal_offers", "policy_number", policyNumber);
    }

    private Object summary(Call call) throws ApiError {
        JsonObject policy = policyOf(call);
        JsonObject offer = offerOf(call, Json.str(policy, "policy_number"));
        if (offer == null) return Reply.ok("msg", "Your policy is not due for renewal yet.");
        if ("renewed".equals(Json.str(offer, "status"))) {
            return Reply.ok("msg", "Your policy has been renewed. The renewed policy runs till " + Json.str(policy, "end_date") + ".");
        }
        JsonObject details = Json.copy(offer);
        details.remove("status");
        details.remove("tenure_premiums");
        details.addProperty("policy_number", Long.parseLong(Json.str(offer, "policy_number")));
        return Reply.ok("policyDetails", details);
    }

    /**
     * The renewal premium: the offer's premium for the tenure, plus the extra pay of the sum insured
     * (per year), plus the chosen add-ons that the offer did not include (per year).
     */
    private static int premium(JsonObject offer, String tenure, String siCode, String addons) throws ApiError {
        JsonObject premiums = offer.getAsJsonObject("tenure_premiums");
        if (tenure == null || !premiums.has(tenure)) throw ApiError.bad("Please select a valid tenure.");
        int years = Integer.parseInt(tenure);
        int premium = premiums.get(tenure).getAsInt();
        boolean siFound = false;
        for (JsonObject si : Json.objects(offer.getAsJsonArray("nextSumInsuredDetails"))) {
            if (siCode.equalsIgnoreCase(Json.str(si, "sumInsuredCodeFamilyFloater")) || siCode.equalsIgnoreCase(Json.str(si, "sumInsuredCodeIndividual"))) {
                premium += si.get("extraPay").getAsInt() * years;
                siFound = true;
            }
        }
        if (!siFound) throw ApiError.bad("Please select a valid sum insured.");
        for (JsonObject addon : Json.objects(offer.getAsJsonArray("addons_list"))) {
            boolean chosen = false;
            for (String code : addons.split(",")) chosen |= code.trim().equalsIgnoreCase(Json.str(addon, "addon_abbreviation"));
            if (chosen && !addon.get("is_selected").getAsBoolean() && !Json.str(addon, "amount").isEmpty()) {
                premium += Integer.parseInt(Json.str(addon, "amount")) * years;
            }
        }
        return premium;
    }

    /**
     * The premium of a changed renewal (tenure, sum insured, add-ons), before the proposal:
     * PremiumDetailsModel {@code {"status","premium","premiumDetails":{"addons":{code:amount},
     * "basePremium","total_premium"}}}.
     */
    private Object upgrade(Call call) throws ApiError {
        JsonObject policy = policyOf(call);
        JsonObject offer = offerOf(call, Json.str(policy, "policy_number"));
        if (offer == null || "renewed".equals(Json.str(offer, "status"))) throw ApiError.bad("Your policy is not due for renewal.");
        String tenure = "true".equals(call.str("change_tenure", "false")) ? call.str("tenure", "") : Json.str(offer, "tenure");
        String siCode = "true".equals(call.str("change_suminsured", "false")) ? call.str("suminsured", "") : Json.str(offer, "sum_insured_code");
        String addons = "true".equals(call.str("change_addons", "false")) ? call.str("addons", "") : "";
        int total = premium(offer, tenure, siCode, addons);
        int base = premium(offer, tenure, siCode, "");
        JsonObject addonPrices = new JsonObject();
        for (JsonObject addon : Json.objects(offer.getAsJsonArray("addons_list"))) {
            addonPrices.addProperty(Json.str(addon, "addon_abbreviation"), Json.str(addon, "amount"));
        }
        return Reply.ok("premium", total, "premiumDetails", Json.obj("addons", addonPrices, "basePremium", base, "total_premium", total));
    }

    /** The renewal terms ("t_c") or the sum insured instructions ("cc_si"): RenewalTCModel. */
    private Object terms(Call call) throws ApiError {
        String type = call.required("type");
        JsonObject terms = call.state().object("renewal_terms");
        if (!terms.has(type)) throw ApiError.bad("These terms are not available.");
        return Reply.ok("terms_conditions", Json.str(terms, type));
    }

    /** The health questions for a member added at renewal ("carev1"/"carev2"): HealthQuestionnaire. */
    private Object questionnaire(Call call) throws ApiError {
        call.requireUser();
        String type = call.required("type");
        JsonObject sets = call.state().object("renewal_questionnaires");
        if (!sets.has(type)) throw ApiError.bad("No health questions for this product.");
        return Reply.ok("questionnaires", Json.copy(sets.getAsJsonArray(type)));
    }

    private Object proposal(Call call) throws ApiError {
        JsonObject policy = policyOf(call);
        String number = Json.str(policy, "policy_number");
        JsonObject offer = offerOf(call, number);
        if (offer == null || "renewed".equals(Json.str(offer, "status"))) throw ApiError.bad("Your policy is not due for renewal.");

        String tenure = call.str("tenure", Json.str(offer, "tenure"));
        String siCode = call.str("sumInsuredCodeFamilyFloater", call.str("sumInsuredCodeIndividual", Json.str(offer, "sum_insured_code")));
        String addons = call.str("addons", "");
        int premium = premium(offer, tenure, siCode, addons);
        String pan = call.str("panCardNum", "");
        if (premium >= 50000 && !pan.matches("[A-Za-z]{5}[0-9]{4}[A-Za-z]")) {
            throw ApiError.bad("Please provide your PAN for a premium of Rs. 50,000 or more.");
        }

        String proposalNum = call.state().nextId("RN");
        call.state().add("renewal_proposals", Json.obj(
                "proposal_num", proposalNum,
                "policy_number", number,
                "premium", premium,
                "tenure", Integer.parseInt(tenure),
                "sum_insured_code", siCode,
                "addons", addons,
                "pan", pan,
                "status", "pending"));
        String email = Json.str(call.requireUser(), "email");
        return Reply.ok("proposalDetails", Json.obj(
                "proposal_num", proposalNum,
                "premium", premium,
                "payment_return_url", call.server().baseUrl() + "/payment/renewal",
                "android_hash", Json.arr(hashes(call, proposalNum, String.valueOf(premium), number, email))));
    }

    /** PayU's hashes for the app's renewal payment, with the merchant's key and salt. */
    private static JsonObject hashes(Call call, String txnId, String amount, String productInfo, String email) {
        JsonObject merchant = call.state().object("payu_merchant");
        String key = Json.str(merchant, "key");
        String salt = Json.str(merchant, "salt");
        String credentials = key + ":" + email;
        return Json.obj(
                "payment_hash", sha512(key + "|" + txnId + "|" + amount + "|" + productInfo + "||" + email + "|||||||||||" + salt),
                "merchant_hash", sha512(key + "|get_merchant_ibibo_codes|default|" + salt),
                "sdk_hash", sha512(key + "|vas_for_mobile_sdk|default|" + salt),
                "emi_hash", sha512(key + "|getEmiAmountAccordingToInterest|" + amount + "|" + salt),
                "details_for_sdk_hash", sha512(key + "|payment_related_details_for_mobile_sdk|" + credentials + "|" + salt),
                "verify_payment_hash", sha512(key + "|verify_payment|" + txnId + "|" + salt),
                "delete_hash", sha512(key + "|delete_user_card|" + credentials + "|" + salt),
                "get_user_hash", sha512(key + "|get_user_cards|" + credentials + "|" + salt),
                "edit_user_hash", sha512(key + "|edit_user_card|" + credentials + "|" + salt),
                "save_user_hash", sha512(key + "|save_user_card|" + credentials + "|" + salt));
    }

    private static String sha512(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object renewalPaymentStatus(Call call) throws ApiError {
        JsonObject policy = policyOf(call);
        String number = Json.str(policy, "policy_number");
        String proposalNum = call.required("transaction_number");
        JsonObject proposal = call.state().find("renewal_proposals", "proposal_num", proposalNum);
        if (proposal == null || !number.equals(Json.str(proposal, "policy_number"))) {
            throw ApiError.bad("No renewal proposal " + proposalNum + " for this policy.");
        }
        boolean paid = "success".equalsIgnoreCase(call.str("payment_status", ""))
                && !call.str("payu_transaction_id", "").isEmpty();
        if (paid && !"paid".equals(Json.str(proposal, "status"))) {
            proposal.addProperty("status", "paid");
            proposal.addProperty("payu_transaction_id", call.str("payu_transaction_id"));
            JsonObject offer = offerOf(call, number);
            offer.addProperty("status", "renewed");
            LocalDate end = LocalDate.parse(Json.str(policy, "end_date"), DATE);
            policy.addProperty("end_date", end.plusYears(proposal.get("tenure").getAsInt()).format(DATE));
        } else if (!paid && !"paid".equals(Json.str(proposal, "status"))) {
            proposal.addProperty("status", "failed");
        }
        boolean renewed = "paid".equals(Json.str(proposal, "status"));
        return Reply.ok(
                "payment_success", renewed,
                "display_message", renewed
                        ? "Your policy " + number + " has been renewed till " + Json.str(policy, "end_date") + "."
                        : "Your payment could not be completed. Your policy has not been renewed.",
                "error_message", renewed ? "" : "Payment failed",
                "policy_number", number,
                "transaction_number", proposalNum,
                "uw_decision", renewed ? "Accepted" : "");
    }

    // ---- check-up plan payment ----

    private Object hckPaymentInit(Call call) throws ApiError {
        JsonObject policy = policyOf(call);
        String planId = call.required("plan_id");
        JsonObject plan = call.state().find("hck_plans", "plan_id", planId);
        if (plan == null) throw ApiError.bad("This health check-up plan is not available.");
        boolean covered = false;
        for (JsonElement p : plan.getAsJsonArray("policies")) covered |= p.getAsString().equals(Json.str(policy, "policy_number"));
        if (!covered) throw ApiError.bad("This health check-up plan is not available on your policy.");
        JsonArray members = call.array("member_list");
        if (members.size() == 0) throw ApiError.bad("Please select the members for the check-up.");
        String txn = call.required("transaction_number");
        BigDecimal total = new BigDecimal(Json.str(plan, "price")).multiply(BigDecimal.valueOf(members.size()));
        call.state().add("hck_payments", Json.obj(
                "transaction_number", txn,
                "policy_number", Json.str(policy, "policy_number"),
                "plan_id", planId,
                "members", Json.copy(members),
                "amount", plain(total),
                "billing_details", Json.copy(call.object("billing_details")),
                "status", "initiated"));
        return Reply.ok("msg", "Payment initiated.");
    }

    private Object hckPaymentSuccess(Call call) throws ApiError {
        policyOf(call);
        String txn = call.required("transaction_id");
        JsonObject payment = call.state().find("hck_payments", "transaction_number", txn);
        if (payment == null) throw ApiError.bad("No payment " + txn + " was started.");
        payment.addProperty("status", "paid");
        payment.addProperty("payu_transaction_id", call.required("payu_transaction_id"));
        JsonObject plan = call.state().find("hck_plans", "plan_id", Json.str(payment, "plan_id"));
        return Reply.ok("msg", "Your payment for " + Json.str(plan, "plan_name")
                + " is successful. Transaction Id: " + txn + ". You can now book the appointment.");
    }

    // ---- OPD wallet ----

    private static JsonObject walletOf(Call call, JsonObject policy) throws ApiError {
        JsonObject wallet = call.state().find("opd_wallets", "policy_number", Json.str(policy, "policy_number"));
        if (wallet == null) throw ApiError.bad("There is no OPD wallet on this policy.");
        return wallet;
    }

    private Object opdBalance(Call call) throws ApiError {
        JsonObject wallet = walletOf(call, policyOf(call));
        JsonArray plans = new JsonArray();
        for (JsonObject plan : Json.objects(wallet.getAsJsonArray("plans"))) {
            JsonObject copy = Json.copy(plan);
            for (JsonObject s : Json.objects(copy.getAsJsonArray("services"))) {
                s.remove("copay_percent");
                s.remove("waiting_days");
            }
            plans.add(copy);
        }
        return Reply.ok("items", Json.obj("opd_service_details", plans));
    }

    private Object opdTransactions(Call call) throws ApiError {
        JsonObject policy = policyOf(call);
        JsonArray list = new JsonArray();
        for (JsonObject t : call.state().filter("opd_transactions", "policy_number", Json.str(policy, "policy_number"))) {
            JsonObject copy = Json.copy(t);
            copy.remove("policy_number");
            list.add(copy);
        }
        return Reply.ok("items", Json.obj("transaction_list", list));
    }

    private static JsonObject memberOf(Call call, JsonObject policy) throws ApiError {
        String customerId = call.required("customer_id");
        for (JsonObject m : Json.objects(policy.getAsJsonArray("members"))) {
            if (customerId.equals(Json.str(m, "customer_id"))) return m;
        }
        throw ApiError.bad("Please select a member of this policy.");
    }

    private static JsonObject opdCenter(Call call) throws ApiError {
        String centerId = call.required("center_id");
        JsonObject center = call.state().find("master_centers", "CENTER_ID", centerId);
        if (center == null || !"1".equals(Json.str(center, "IS_OPD"))) throw ApiError.bad("This centre does not accept OPD payments.");
        return center;
    }

    private static long daysSince(JsonObject policy) {
        LocalDate start = LocalDate.parse(Json.str(policy, "start_date"), DATE);
        return java.time.temporal.ChronoUnit.DAYS.between(start, LocalDate.now(IST));
    }

    private Object opdServices(Call call) throws ApiError {
        JsonObject policy = policyOf(call);
        memberOf(call, policy);
        opdCenter(call);
        JsonArray services = new JsonArray();
        for (JsonObject plan : Json.objects(walletOf(call, policy).getAsJsonArray("plans"))) {
            for (JsonObject s : Json.objects(plan.getAsJsonArray("services"))) {
                long wait = s.get("waiting_days").getAsLong() - daysSince(policy);
                services.add(Json.obj(
                        "service_id", Json.str(s, "service_id"),
                        "service_name", Json.str(s, "service_name"),
                        "is_skipped", wait > 0,
                        "avail_count", wait > 0 ? "+" + wait : Json.str(s, "service_balance_amount")));
            }
        }
        return Reply.ok("items", Json.obj("services", services, "response_message", ""));
    }

    private Object opdPay(Call call) throws ApiError {
        JsonObject policy = policyOf(call);
        JsonObject member = memberOf(call, policy);
        JsonObject center = opdCenter(call);
        BigDecimal bill = amount(call.str("swipe_value"), "amount");
        String serviceId = call.required("service_id");
        JsonObject plan = null;
        JsonObject service = null;
        for (JsonObject p : Json.objects(walletOf(call, policy).getAsJsonArray("plans"))) {
            for (JsonObject s : Json.objects(p.getAsJsonArray("services"))) {
                if (serviceId.equals(Json.str(s, "service_id"))) {
                    plan = p;
                    service = s;
                }
            }
        }
        if (service == null) throw ApiError.bad("Please select a service.");
        if (service.get("waiting_days").getAsLong() > daysSince(policy)) {
            throw ApiError.bad("This service is in its waiting period.");
        }
        BigDecimal planBalance = new BigDecimal(Json.str(plan, "balance_amount"));
        BigDecimal serviceBalance = new BigDecimal(Json.str(service, "service_balance_amount"));
        if (planBalance.signum() <= 0 || serviceBalance.signum() <= 0) {
            return Reply.ok("items", Json.obj("response_message", "Your OPD balance for " + Json.str(service, "service_name") + " is used up."));
        }
        BigDecimal share = bill.multiply(BigDecimal.valueOf(100 - service.get("copay_percent").getAsInt()))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
                .min(planBalance).min(serviceBalance);
        BigDecimal copay = bill.subtract(share);
        plan.addProperty("balance_amount", plain(planBalance.subtract(share)));
        service.addProperty("service_balance_amount", plain(serviceBalance.subtract(share)));

        String transactionId = call.state().nextId("OPT");
        call.state().add("opd_transactions", Json.obj(
                "policy_number", Json.str(policy, "policy_number"),
                "transaction_id", transactionId,
                "center_id", Json.str(center, "CENTER_ID"),
                "center_name", Json.str(center, "CENTER_NAME"),
                "customer_id", Json.str(member, "customer_id"),
                "service_id", serviceId,
                "service_name", Json.str(service, "service_name"),
                "transaction_time", now(),
                "transaction_total_amount", plain(share),
                "transaction_status", "Success",
                "transaction_details", Json.arr(Json.obj(
                        "transaction_detail_id", call.state().nextId("OPD"),
                        "plan_name", Json.str(plan, "opd_plan_name"),
                        "amount", plain(share),
                        "transaction_direction", "debit"))));
        return Reply.ok("items", Json.obj("value_deducted", plain(share), "copay", plain(copay), "response_message", ""));
    }

    // ---- discount centres ----

    private static boolean inPlace(Call call, JsonObject center) {
        String stateId = call.str("state_id", "");
        String cityId = call.str("city_id", "");
        return "1".equals(Json.str(center, "IS_DISCOUNT_CONNECT"))
                && (stateId.isEmpty() || stateId.equals(Json.str(center, "STATE_ID")))
                && (cityId.isEmpty() || cityId.equals(Json.str(center, "CITY_ID")));
    }

    private static String serviceName(Call call, String serviceId) {
        JsonObject s = call.state().find("dc_services", "service_id", serviceId);
        return s == null ? "" : Json.str(s, "service_name");
    }

    private static JsonObject suggestion(String name, String type, String serviceId, String centerId, String specialityId, String ailments, String doctorId) {
        return Json.obj("result_name", name, "result_type", type, "service_id", serviceId, "center_id", centerId,
                "speciality_id", specialityId, "speciality_ids_for_ailment", ailments, "doctor_id", doctorId);
    }

    private Object dcSuggestions(Call call) throws ApiError {
        policyOf(call);
        String text = call.str("text", "").trim().toLowerCase(Locale.ROOT);
        if (text.length() < 2) throw ApiError.bad("Please type at least 2 letters.");
        JsonArray found = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonObject listing : call.state().all("dc_listings")) {
            JsonObject center = call.state().find("master_centers", "CENTER_ID", Json.str(listing, "center_id"));
            if (center == null || !inPlace(call, center)) continue;
            String service = serviceName(call, Json.str(listing, "service_id"));
            String centerName = Json.str(center, "CENTER_NAME");
            String doctor = Json.str(listing, "doctor_name");
            if (service.toLowerCase(Locale.ROOT).contains(text) && seen.add("s" + service)) {
                found.add(suggestion(service, "service", Json.str(listing, "service_id"), "", "", "", ""));
            }
            if (centerName.toLowerCase(Locale.ROOT).contains(text) && seen.add("c" + centerName)) {
                found.add(suggestion(centerName, "center", "", Json.str(center, "CENTER_ID"), "", "", ""));
            }
            if (!doctor.isEmpty() && doctor.toLowerCase(Locale.ROOT).contains(text) && seen.add("d" + doctor)) {
                found.add(suggestion(doctor, "doctor", "", "", Json.str(listing, "speciality_id"), Json.str(listing, "ailment_ids"), Json.str(listing, "doctor_id")));
            }
        }
        return Reply.ok("items", Json.obj("suggestion", found,
                "response_message", found.size() == 0 ? "No centre, doctor or service matches your search." : ""));
    }

    private static boolean matches(Call call, String key, String value) {
        String wanted = call.str(key, "");
        return wanted.isEmpty() || wanted.equals(value);
    }

    private Object dcSearch(Call call) throws ApiError {
        call.requireUser();
        JsonArray all = new JsonArray();
        for (JsonObject listing : call.state().all("dc_listings")) {
            JsonObject center = call.state().find("master_centers", "CENTER_ID", Json.str(listing, "center_id"));
            if (center == null || !inPlace(call, center)) continue;
            if (!matches(call, "service_id", Json.str(listing, "service_id")) || !matches(call, "center_id", Json.str(listing, "center_id"))
                    || !matches(call, "doctor_id", Json.str(listing, "doctor_id")) || !matches(call, "speciality_id", Json.str(listing, "speciality_id"))) {
                continue;
            }
            boolean doctor = !Json.str(listing, "doctor_name").isEmpty();
            all.add(Json.obj(
                    "coupon_id", "DC" + Json.str(listing, "listing_id"),
                    "center_name", Json.str(center, "CENTER_NAME"),
                    "center_address", Json.str(listing, "center_address"),
                    "pin_code", Json.str(listing, "pin_code"),
                    "contact", Json.str(listing, "contact"),
                    "doctor_name", Json.str(listing, "doctor_name"),
                    "service_name", serviceName(call, Json.str(listing, "service_id")),
                    "result_type", doctor ? "doctor" : "center",
                    "discount", Json.str(listing, "discount"),
                    "center_terms_condition", Json.str(listing, "terms")));
        }
        int start = Math.max(0, Integer.parseInt(call.str("start_index", "0")));
        int end = Math.min(all.size() - 1, Integer.parseInt(call.str("end_index", String.valueOf(all.size() - 1))));
        JsonArray page = new JsonArray();
        for (int i = start; i <= end; i++) page.add(all.get(i));
        return Reply.ok("items", Json.obj("search_result", page));
    }

    private Object dcCoupon(Call call) throws ApiError {
        JsonObject policy = policyOf(call);
        String couponId = call.required("coupon_id");
        JsonObject listing = couponId.startsWith("DC") ? call.state().find("dc_listings", "listing_id", couponId.substring(2)) : null;
        if (listing == null) throw ApiError.bad("This coupon is no longer available.");
        JsonObject center = call.state().find("master_centers", "CENTER_ID", Json.str(listing, "center_id"));
        String code = call.state().nextId("DCC");
        String memberName = call.str("member_name", Json.str(call.requireUser(), "name"));
        call.state().add("dc_coupons", Json.obj(
                "coupon_code", code,
                "coupon_id", couponId,
                "policy_number", Json.str(policy, "policy_number"),
                "customer_id", call.str("customer_id", ""),
                "member_name", memberName,
                "discount", Json.str(listing, "discount"),
                "center_name", Json.str(center, "CENTER_NAME"),
                "created_on", now()));
        String text = "Discount coupon " + code + ": " + Json.str(listing, "discount") + "% off at "
                + Json.str(center, "CENTER_NAME") + " for " + memberName + ". " + Json.str(listing, "terms");
        return Reply.pdf(text);
    }

    // ---- ratings ----

    private Object feedbackToken(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        // the check-up report's feedback names its module (with the appointment) where the discount rating names its survey
        String survey = call.str("module") != null ? call.required("module") : call.required("survey_id");
        String token = call.state().nextId("FBT");
        call.state().add("feedback_tokens", Json.obj(
                "token", token,
                "survey_id", survey,
                "source_id", call.str("source_id", call.str("appointment_id", "")),
                "policy_id", call.str("policy_id", ""),
                "customer_id", Json.str(user, "customer_id"),
                "used", false));
        JsonObject reply = Reply.ok("token", token);
        JsonObject questions = call.state().object("voc_surveys").getAsJsonObject(survey);
        if (questions != null) for (String key : questions.keySet()) reply.add(key, Json.copy(questions.get(key)));
        return reply;
    }

    private Object feedbackSubmit(Call call) throws ApiError {
        call.requireUser();
        String token = call.required("token");
        JsonObject issued = call.state().find("feedback_tokens", "token", token);
        if (issued == null || issued.get("used").getAsBoolean()) throw ApiError.bad("This feedback link has expired.");
        // the report's survey answers "Remind me later" with rating 0 and remind_me_later 1: the token stays unused
        if ("1".equals(call.str("remind_me_later"))) {
            return Reply.ok("token", token, "msg", "We will ask for your feedback next time.");
        }
        int rating;
        try {
            rating = Integer.parseInt(call.str("rating", "0"));
        } catch (NumberFormatException e) {
            rating = 0;
        }
        // the report's survey (it sends its "questions") takes "No feedback" as rating 0 with the text answer
        boolean survey = call.input().has("questions");
        if (rating < (survey ? 0 : 1) || rating > 5) throw ApiError.bad("Please select a rating.");
        JsonObject misc = call.input().has("miscellaneousData") && call.input().get("miscellaneousData").isJsonObject()
                ? call.object("miscellaneousData") : new JsonObject();
        issued.addProperty("used", true);
        JsonObject entry = call.state().add("ratings", Json.obj(
                "token", token,
                "rating", rating == 0 ? null : rating,
                "center_id", Json.str(misc, "centerID"),
                "policy_id", Json.str(issued, "policy_id"),
                "customer_id", Json.str(issued, "customer_id"),
                "created_on", now()));
        if (survey) entry.add("answers", Json.copy(call.array("questions")));
        return Reply.ok("token", token, "msg", "Thank you for your feedback.");
    }
}
