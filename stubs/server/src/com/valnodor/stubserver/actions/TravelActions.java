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
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the insurer's server: travel insurance, product enquiries and e-consultation,
 * seeded from data/travel.json.
 * <p>
 * State: "travel_basics" (the journey set-up: countries, relations, questionnaire, terms),
 * "travel_rates" (rate per day by zone and sum insured, age bands, loadings, GST, EMI banks, key
 * benefits, sub-limits, student rates), "travel_leads" (every journey_leads post), "travel_proposals"
 * (created proposals), "travel_policies" (issued policies), "product_leads" (trigger_lead posts),
 * "econ_calls", "econ_visits" (video consultation phone per customer), "econ_prescriptions".
 * <p>
 * Replies (JSON names of the app's models):
 * <ul>
 * <li>{@code journey_basics} (TravelBasicModel): "travel_basics" with status 200.</li>
 * <li>{@code journey_leads} (TravelLeadsModel): {@code {"status","msg"}}; the lead is stored.</li>
 * <li>{@code explore_premium} (TravelResponseForPED / TravelResponseForPEDGoldPlatinum):
 *     {@code {"status","msg":{"is_gold_platinum","keyBenefits","medicalNNonmedical","nonResidentProofs",
 *     "passportCountries","si":[{"key","value","premium" | "gold","platinum","lowestEmi","emi"}],"symbol","symbol_name"}}}.
 *     Each member's premium = rate per day (zone, sum insured) x days x age factor, plus the PED
 *     loading; platinum adds its loading; GST on top. Zones 5 and 6 quote gold and platinum.</li>
 * <li>{@code student_explore_premium} (TravelStudentResponseForPED): the same per student plan and tenure.</li>
 * <li>{@code explore_create_policy} / {@code student_explore_create_policy} (TravelResponseForCreatePolicy):
 *     the premium is quoted again from the rates and must equal the one sent; the proposal gets a
 *     transaction id.</li>
 * <li>{@code policy_send_otp} (TravelGenerateOTPResponseModel): needs the payment's txn_id; sends an OTP to the proposer.</li>
 * <li>{@code policy_verify_otp} (TravelVerifyOTPResponseModel): checks the OTP and issues the policy.</li>
 * <li>{@code eia_link}, {@code no_for_eia} (TravelGenerateOTPResponseModel): the e-Insurance Account choice.</li>
 * <li>{@code trigger_lead} (TriggerLeadModel): stores an enquiry; "covid_url" for the COVID link.</li>
 * <li>{@code e_con_call_v2} (OpdTransactionData), {@code e_con_prescription_list} (EconPrescriptionListModel),
 *     {@code e_con_prescription_download} (PDF), {@code e_con_details}, {@code e_con_update_mobile} (oldPhone, newPhone),
 *     {@code e_con_store_info} (CallbackResponseForEConsultation).</li>
 * </ul>
 */
public final class TravelActions implements Area {

    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter SLASH_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    @Override
    public void register(Actions actions) {
        actions.on("journey_basics", this::basics)
                .on("journey_leads", this::lead)
                .on("explore_premium", this::premium)
                .on("student_explore_premium", this::studentPremium)
                .on("explore_create_policy", call -> createPolicy(call, false))
                .on("student_explore_create_policy", call -> createPolicy(call, true))
                .on("policy_send_otp", this::sendOtp)
                .on("policy_verify_otp", this::verifyOtp)
                .on("eia_link", call -> eia(call, true))
                .on("no_for_eia", call -> eia(call, false))
                .on("trigger_lead", this::triggerLead)
                .on("e_con_call_v2", this::econCall)
                .on("e_con_prescription_list", this::prescriptionList)
                .on("e_con_prescription_download", this::prescriptionDownload)
                .on("e_con_details", this::econDetails)
                .on("e_con_update_mobile", this::econUpdateMobile)
                .on("e_con_store_info", this::econStoreInfo);
    }

    // ---------------------------------------------------------------- travel journey

    private Object basics(Call call) {
        JsonObject reply = Json.copy(call.state().object("travel_basics"));
        reply.addProperty("status", "200");
        return reply;
    }

    private Object lead(Call call) {
        JsonObject lead = Json.copy(call.input());
        lead.addProperty("lead_id", call.state().nextId("TL"));
        call.state().add("travel_leads", lead);
        return Reply.ok("msg", "Lead saved");
    }

    private Object premium(Call call) throws ApiError {
        State state = call.state();
        JsonObject rates = state.object("travel_rates");
        String zone = call.required("travelling_to");
        JsonObject zoneRates = rates.getAsJsonObject("rate_per_day").getAsJsonObject(zone);
        if (zoneRates == null) throw ApiError.bad("Please choose the countries you are travelling to.");
        LocalDate start = date(call.required("start_date"));
        int days = tripDays(rates, call.str("trip_type"), call.str("max_trip_days"), start, call.str("end_date"));
        List<Integer> ages = ages(call.array("member_list"), start);
        boolean ped = "yes".equalsIgnoreCase(call.str("is_ped"));
        boolean goldPlatinum = "5".equals(zone) || "6".equals(zone);

        JsonArray si = new JsonArray();
        for (JsonObject option : Json.objects(rates.getAsJsonArray("sums_insured"))) {
            String key = Json.str(option, "key");
            long gold = quote(rates, zoneRates.get(key).getAsDouble() * days, ages, ped, false);
            JsonObject row = Json.obj("key", key, "value", Json.str(option, "value"));
            if (goldPlatinum) {
                long platinum = quote(rates, zoneRates.get(key).getAsDouble() * days, ages, ped, true);
                row.addProperty("gold", String.valueOf(gold));
                row.addProperty("platinum", String.valueOf(platinum));
                JsonObject emi = Json.obj("gold", emiTable(rates, gold), "platinum", emiTable(rates, platinum));
                row.addProperty("lowestEmi", lowestEmi(emi.getAsJsonObject("platinum")));
                row.add("emi", emi);
            } else {
                JsonObject emi = emiTable(rates, gold);
                row.addProperty("premium", String.valueOf(gold));
                row.addProperty("lowestEmi", lowestEmi(emi));
                row.add("emi", emi);
            }
            si.add(row);
        }
        JsonObject subLimits = rates.getAsJsonObject("sub_limits");
        JsonObject msg = Json.obj(
                "is_gold_platinum", goldPlatinum ? "1" : "0",
                "keyBenefits", Json.copy(rates.getAsJsonArray("key_benefits")),
                "medicalNNonmedical", goldPlatinum ? Json.obj("gold", Json.copy(subLimits), "platinum", Json.copy(subLimits)) : Json.copy(subLimits),
                "nonResidentProofs", Json.copy(rates.getAsJsonObject("non_resident_proofs")),
                "passportCountries", Json.copy(rates.getAsJsonObject("passport_countries")),
                "si", si,
                "symbol", Json.str(rates, "symbol"),
                "symbol_name", Json.str(rates, "symbol_name"));
        return Reply.ok("msg", msg);
    }

    private Object studentPremium(Call call) throws ApiError {
        JsonObject rates = call.state().object("travel_rates");
        String zone = call.required("travelling_to");
        JsonObject zoneRates = rates.getAsJsonObject("student_rate_per_month").getAsJsonObject(zone);
        if (zoneRates == null) throw ApiError.bad("Please choose the country you are going to study in.");
        int months = months(call.required("tenure"));
        List<Integer> ages = ages(call.array("member_list"), LocalDate.now());
        boolean ped = "yes".equalsIgnoreCase(call.str("is_ped"));
        JsonObject plans = rates.getAsJsonObject("student_plans");

        JsonArray si = new JsonArray();
        for (JsonObject option : Json.objects(rates.getAsJsonArray("sums_insured"))) {
            String key = Json.str(option, "key");
            JsonObject row = Json.obj("key", key, "value", Json.str(option, "value"));
            JsonObject emi = new JsonObject();
            long lowest = Long.MAX_VALUE;
            for (String plan : plans.keySet()) {
                double base = zoneRates.get(key).getAsDouble() * months * plans.getAsJsonObject(plan).get("factor").getAsDouble();
                long premium = quote(rates, base, ages, ped, false);
                row.addProperty(plan, String.valueOf(premium));
                row.addProperty("is_" + plan, 1);
                JsonObject table = emiTable(rates, premium);
                emi.add(plan, table);
                lowest = Math.min(lowest, Long.parseLong(lowestEmi(table)));
            }
            row.add("emi", emi);
            row.addProperty("lowestEmi", String.valueOf(lowest));
            si.add(row);
        }
        JsonObject medical = new JsonObject();
        for (String plan : plans.keySet()) medical.add(plan, Json.copy(rates.getAsJsonObject("sub_limits")));
        JsonObject msg = Json.obj("symbol", Json.str(rates, "symbol"), "symbol_name", Json.str(rates, "symbol_name"),
                "si", si, "medicalNNonmedical", medical);
        return Reply.ok("msg", msg);
    }

    private Object createPolicy(Call call, boolean student) throws ApiError {
        State state = call.state();
        JsonObject rates = state.object("travel_rates");
        String zone = call.required("travelling_to");
        String siKey = call.required("si_key");
        String mobile = call.required("mobile_no");
        if (!mobile.matches("\\d{10}")) throw ApiError.bad("Please enter a valid mobile number.");
        JsonArray members = call.array("member_list");
        if (members.size() == 0) throw ApiError.bad("Please add the insured members.");
        for (JsonObject m : Json.objects(members)) {
            if (isBlank(Json.str(m, "first_name")) || isBlank(Json.str(m, "passport"))) {
                throw ApiError.bad("Please enter the name and passport number of every insured member.");
            }
        }
        boolean ped = "yes".equalsIgnoreCase(call.str("is_ped"));
        long premium;
        String planName;
        String period;
        if (student) {
            String plan = call.required("plan_type");
            JsonObject planRates = rates.getAsJsonObject("student_plans").getAsJsonObject(plan);
            JsonObject zoneRates = rates.getAsJsonObject("student_rate_per_month").getAsJsonObject(zone);
            if (planRates == null || zoneRates == null || !zoneRates.has(siKey)) throw ApiError.bad("Please choose a plan.");
            int months = months(call.required("tenure"));
            premium = quote(rates, zoneRates.get(siKey).getAsDouble() * months * planRates.get("factor").getAsDouble(),
                    ages(members, LocalDate.now()), ped, false);
            planName = Json.str(planRates, "name");
            LocalDate from = date(call.required("start_date"));
            period = from.format(SLASH_DATE) + " - " + from.plusMonths(months).minusDays(1).format(SLASH_DATE);
        } else {
            JsonObject zoneRates = rates.getAsJsonObject("rate_per_day").getAsJsonObject(zone);
            if (zoneRates == null || !zoneRates.has(siKey)) throw ApiError.bad("Please choose a sum insured.");
            LocalDate start = date(call.required("start_date"));
            int days = tripDays(rates, call.str("trip_type"), call.str("max_trip_days"), start, call.str("end_date"));
            boolean platinum = "platinum".equalsIgnoreCase(call.str("plan_type"));
            premium = quote(rates, zoneRates.get(siKey).getAsDouble() * days, ages(members, start), ped, platinum);
            planName = Json.str(rates.getAsJsonObject("plan_names"), zone)
                    + (("5".equals(zone) || "6".equals(zone)) ? (platinum ? " Platinum" : " Gold") : "");
            period = start.format(SLASH_DATE) + " - " + date(call.required("end_date")).format(SLASH_DATE);
        }
        if (!String.valueOf(premium).equals(call.str("premium"))) {
            throw ApiError.bad("The premium for these details is " + premium + ". Please check the quote again.");
        }
        JsonArray memberList = new JsonArray();
        for (JsonObject m : Json.objects(members)) {
            String first = Json.str(m, "first_name");
            String last = Json.str(m, "last_name");
            memberList.add(Json.obj("full_name", (first + " " + (last == null ? "" : last)).trim(), "first_name", first,
                    "last_name", last, "dob", Json.str(m, "dob"), "relation", Json.str(m, "relation")));
        }
        String siValue = null;
        for (JsonObject option : Json.objects(rates.getAsJsonArray("sums_insured"))) {
            if (siKey.equals(Json.str(option, "key"))) siValue = Json.str(option, "value");
        }
        JsonObject proposal = Json.obj(
                "transaction_id", state.nextId("TRV"),
                "premium", String.valueOf(premium),
                "premium_text", "Total premium (including GST)",
                "plan_type", planName,
                "si_amount", Json.str(rates, "symbol") + " " + siValue + "K",
                "policy_period", period,
                "address1", call.str("address1", ""),
                "address2", call.str("address2", ""),
                "pincode", call.str("pincode", ""),
                "city", call.str("city", ""),
                "state", call.str("state", ""),
                "member_list", memberList);
        JsonObject stored = Json.copy(proposal);
        stored.addProperty("mobile_no", mobile);
        stored.addProperty("email", call.str("email", ""));
        stored.addProperty("status", "proposal");
        state.add("travel_proposals", stored);
        return Reply.ok("msg", proposal);
    }

    private Object sendOtp(Call call) throws ApiError {
        JsonObject proposal = proposal(call);
        String txnId = call.str("txn_id");
        if (isBlank(txnId) || "0".equals(txnId)) throw ApiError.bad("We could not find your payment. Please pay to continue.");
        if (!Json.str(proposal, "premium").equals(call.str("premium"))) throw ApiError.bad("The amount paid does not match the premium.");
        proposal.addProperty("txn_id", txnId);
        String mobile = Json.str(proposal, "mobile_no");
        call.otp().send(mobile);
        return Reply.ok("msg", "OTP sent to your mobile number ending with " + mobile.substring(mobile.length() - 4));
    }

    private Object verifyOtp(Call call) throws ApiError {
        JsonObject proposal = proposal(call);
        if (Json.str(proposal, "txn_id") == null) throw ApiError.bad("Please request an OTP first.");
        if (!call.otp().verify(Json.str(proposal, "mobile_no"), call.required("otp"))) {
            throw ApiError.bad("The OTP you entered is incorrect.");
        }
        State state = call.state();
        String policy = Json.str(proposal, "policy");
        if (policy == null) {
            policy = state.nextId("41");
            proposal.addProperty("policy", policy);
            proposal.addProperty("status", "issued");
            JsonObject issued = Json.copy(proposal);
            issued.addProperty("policy_number", policy);
            state.add("travel_policies", issued);
        }
        JsonObject msg = Json.obj(
                "status", "200",
                "msg", "Your policy is issued",
                "policy", policy,
                "plan_type", Json.str(proposal, "plan_type"),
                "plan_type_name", Json.str(proposal, "plan_type"),
                "premium", Json.str(proposal, "premium"),
                "member_list", Json.copy(proposal.getAsJsonArray("member_list")),
                "show_policy_details", "1",
                "policy_details_msg", "Your policy document has been sent to " + Json.str(proposal, "email") + ".",
                "symbol", "\u20B9",
                "symbol_name", "INR",
                "policy_status", "Issued",
                "policy_map_popup", "This policy has been added to your account.",
                "policy_map_msg", "Login with your mobile number to see this policy.",
                "already_mapped", "0",
                "mapped_now", "0",
                "si_amount", Json.str(proposal, "si_amount"),
                "policy_period", Json.str(proposal, "policy_period"),
                "transaction_reference_no", Json.str(proposal, "txn_id"),
                "account_created", "0",
                "complete_address", String.join(", ", Json.str(proposal, "address1"), Json.str(proposal, "address2"),
                        Json.str(proposal, "city"), Json.str(proposal, "state"), Json.str(proposal, "pincode")));
        return Reply.ok("msg", msg);
    }

    private Object eia(Call call, boolean wanted) throws ApiError {
        String policyNumber = call.required("policy");
        JsonObject policy = call.state().find("travel_policies", "policy", policyNumber);
        if (policy == null) throw ApiError.bad("Policy not found.");
        policy.addProperty("eia", wanted ? "yes" : "no");
        return Reply.ok("msg", wanted ? "We will open your e-Insurance Account and send you the details."
                : "Thank you. You can open an e-Insurance Account later.");
    }

    private static JsonObject proposal(Call call) throws ApiError {
        JsonObject proposal = call.state().find("travel_proposals", "transaction_id", call.required("proposal_number"));
        if (proposal == null) throw ApiError.bad("Proposal not found.");
        return proposal;
    }

    // ---------------------------------------------------------------- quote arithmetic

    /** Premium with GST, rounded: the base for one member times each member's age factor, with loadings. */
    private static long quote(JsonObject rates, double basePerMember, List<Integer> ages, boolean ped, boolean platinum) throws ApiError {
        if (ages.isEmpty()) throw ApiError.bad("Please select the insured members.");
        double total = 0;
        for (int age : ages) total += basePerMember * ageFactor(rates, age);
        if (ped) total *= 1 + rates.get("ped_loading_percent").getAsDouble() / 100;
        if (platinum) total *= 1 + rates.get("platinum_loading_percent").getAsDouble() / 100;
        total *= 1 + rates.get("gst_percent").getAsDouble() / 100;
        return Math.round(total);
    }

    private static double ageFactor(JsonObject rates, int age) throws ApiError {
        for (JsonObject band : Json.objects(rates.getAsJsonArray("age_bands"))) {
            if (age <= band.get("max_age").getAsInt()) return band.get("factor").getAsDouble();
        }
        throw ApiError.bad("A member's age is beyond the plan's limit.");
    }

    private static int tripDays(JsonObject rates, String tripType, String maxTripDays, LocalDate start, String end) throws ApiError {
        if ("multi".equalsIgnoreCase(tripType)) {
            int perTrip = isBlank(maxTripDays) ? 60 : Integer.parseInt(maxTripDays);
            return rates.get("multi_trip_year_days").getAsInt() + perTrip;
        }
        if (isBlank(end)) throw ApiError.bad("Please select your travel start and end date");
        long days = ChronoUnit.DAYS.between(start, date(end)) + 1;
        if (days < 1 || days > 180) throw ApiError.bad("A single trip can be from 1 to 180 days.");
        return (int) days;
    }

    private static List<Integer> ages(JsonArray members, LocalDate on) throws ApiError {
        List<Integer> ages = new ArrayList<>();
        for (JsonObject m : Json.objects(members)) {
            String dob = Json.str(m, "dob");
            if (isBlank(dob)) throw ApiError.bad("Please enter DOB for selected members to proceed further");
            ages.add(Period.between(date(dob), on).getYears());
        }
        return ages;
    }

    private static int months(String tenure) throws ApiError {
        try {
            return Integer.parseInt(tenure.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            throw ApiError.bad("Please choose the policy tenure.");
        }
    }

    private static LocalDate date(String text) throws ApiError {
        try {
            return LocalDate.parse(text.replace('/', '-'), APP_DATE);
        } catch (DateTimeParseException e) {
            throw ApiError.bad("Invalid date: " + text);
        }
    }

    /** EMI by bank: {"HDFC Bank":[{"tenure","emi","total","emi_starts"}]}. */
    private static JsonObject emiTable(JsonObject rates, long premium) {
        JsonObject table = new JsonObject();
        for (JsonObject bank : Json.objects(rates.getAsJsonArray("emi_banks"))) {
            double interest = bank.get("interest_percent").getAsDouble();
            JsonArray rows = new JsonArray();
            for (JsonElement t : bank.getAsJsonArray("tenures")) {
                int tenure = t.getAsInt();
                long total = Math.round(premium * (1 + interest * tenure / 1200.0));
                long emi = (total + tenure - 1) / tenure;
                JsonObject row = new JsonObject();
                row.addProperty("tenure", tenure);
                row.addProperty("emi", String.valueOf(emi));
                row.addProperty("total", String.valueOf(total));
                row.addProperty("emi_starts", "Next billing cycle");
                rows.add(row);
            }
            table.add(Json.str(bank, "bank"), rows);
        }
        return table;
    }

    private static String lowestEmi(JsonObject table) {
        long lowest = Long.MAX_VALUE;
        for (String bank : table.keySet()) {
            for (JsonObject row : Json.objects(table.getAsJsonArray(bank))) {
                lowest = Math.min(lowest, Long.parseLong(Json.str(row, "emi")));
            }
        }
        return String.valueOf(lowest);
    }

    // ---------------------------------------------------------------- product enquiry

    private Object triggerLead(Call call) throws ApiError {
        String name = call.required("name");
        String mobile = call.str("mobile_number");
        if (mobile == null || !mobile.matches("\\d{10}")) throw ApiError.bad("Please enter a valid mobile number.");
        JsonObject lead = Json.obj("lead_id", call.state().nextId("PL"), "name", name, "mobile_number", mobile,
                "plan", call.str("plan", ""), "is_covid", call.str("is_covid", "0"));
        call.state().add("product_leads", lead);
        JsonObject reply = Reply.ok("msg", "Thank you. Our advisor will call you shortly.");
        if ("1".equals(call.str("is_covid"))) reply.addProperty("covid_url", "${server}/pages/covid-care");
        return reply;
    }

    // ---------------------------------------------------------------- e-consultation

    private Object econCall(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        String customerId = call.required("customer_id");
        memberOf(call, user, customerId);
        JsonObject record = Json.obj("call_id", call.state().nextId("ECC"), "customer_id", customerId,
                "customer_name", call.str("customer_name"), "policy_number", call.str("policy_number"),
                "phone", call.str("phone"), "vendor_name", call.str("vendor_name"));
        call.state().add("econ_calls", record);
        return Reply.ok("msg", "A doctor will call you back shortly.", "transaction_id", Json.str(record, "call_id"));
    }

    private Object prescriptionList(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject data = new JsonObject();
        for (JsonElement id : call.array("customer_id")) {
            String customerId = id.getAsString();
            memberOf(call, user, customerId);
            JsonArray rows = new JsonArray();
            for (JsonObject p : call.state().filter("econ_prescriptions", "customer_id", customerId)) {
                JsonObject row = Json.copy(p);
                row.remove("customer_id");
                rows.add(row);
            }
            if (rows.size() > 0) data.add(customerId, rows);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.addProperty("hasItems", data.size() > 0);
        reply.addProperty("response_message", data.size() > 0 ? "Prescriptions found" : "No prescriptions yet");
        reply.add("data", data);
        return reply;
    }

    private Object prescriptionDownload(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        String customerId = call.required("customer_id");
        memberOf(call, user, customerId);
        String name = call.required("prescriptionName");
        for (JsonObject p : call.state().filter("econ_prescriptions", "customer_id", customerId)) {
            if (name.equals(Json.str(p, "prescriptionName"))) {
                return Reply.pdf("E-consultation " + Json.str(p, "appointId")
                        + " on " + Json.str(p, "appointDate") + ": " + Json.str(p, "prescriptionContent"));
            }
        }
        throw ApiError.bad("Prescription not found.");
    }

    private Object econDetails(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        String customerId = call.required("customer_id");
        JsonObject member = memberOf(call, user, customerId);
        JsonObject visit = call.state().find("econ_visits", "customer_id", customerId);
        if (visit == null) {
            return Json.obj("status", "201", "msg", "No consultation details yet", "first_visit", true,
                    "customer_id", customerId, "customer_name", Json.str(member, "name"));
        }
        return econReply(call, visit, "Details found");
    }

    private Object econUpdateMobile(Call call) throws ApiError {
        call.requireUser();
        String mobile = call.str("newPhone");
        if (mobile == null || !mobile.matches("\\d{10}")) throw ApiError.bad("Please enter a valid mobile number.");
        JsonObject visit = call.state().find("econ_visits", "policy_number", call.required("policy_number"));
        if (visit == null) throw ApiError.bad("Please start a consultation first.");
        visit.addProperty("phone", mobile);
        return econReply(call, visit, "Mobile number updated");
    }

    private Object econStoreInfo(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        String customerId = call.required("customer_id");
        memberOf(call, user, customerId);
        String phone = call.str("phone");
        if (phone == null || !phone.matches("\\d{10}")) throw ApiError.bad("Please enter a valid mobile number.");
        JsonObject visit = call.state().find("econ_visits", "customer_id", customerId);
        if (visit == null) {
            visit = Json.obj("customer_id", customerId, "policy_number", call.str("policy_number"),
                    "customer_name", call.str("customer_name"), "email", call.str("email"), "gender", call.str("gender"),
                    "dob", call.str("dob"), "policy_type", call.str("policy_type"));
            call.state().add("econ_visits", visit);
        }
        visit.addProperty("phone", phone);
        visit.addProperty("session", call.state().nextId("VC"));
        JsonObject reply = econReply(call, visit, "Your consultation is ready");
        reply.add("popup", Json.obj("title", "Thank you", "content", "Your details are saved. A doctor will join the video call shortly."));
        return reply;
    }

    private static JsonObject econReply(Call call, JsonObject visit, String message) {
        String session = Json.str(visit, "session");
        return Json.obj("status", "200", "msg", message, "first_visit", false,
                "customer_id", Json.str(visit, "customer_id"), "customer_name", Json.str(visit, "customer_name"),
                "phone", Json.str(visit, "phone"), "email", Json.str(visit, "email"), "gender", Json.str(visit, "gender"),
                "dob", Json.str(visit, "dob"), "policy_number", Json.str(visit, "policy_number"),
                "policy_type", Json.str(visit, "policy_type"), "vendor_name", "GET VISIT",
                "items", Json.obj("url", "${server}/pages/video-consultation?session=" + (session == null ? "" : session),
                        "response_message", message));
    }

    /** The policy member with this customer id, on one of the user's policies; 400 otherwise. */
    private static JsonObject memberOf(Call call, JsonObject user, String customerId) throws ApiError {
        JsonArray policies = user.getAsJsonArray("policies");
        if (policies != null) {
            for (JsonElement number : policies) {
                JsonObject policy = call.state().policy(number.getAsString());
                if (policy == null || policy.getAsJsonArray("members") == null) continue;
                for (JsonObject m : Json.objects(policy.getAsJsonArray("members"))) {
                    if (customerId.equalsIgnoreCase(Json.str(m, "customer_id"))) return m;
                }
            }
        }
        throw ApiError.bad("This member is not on your policy.");
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
