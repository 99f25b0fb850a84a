/*
 * Routes each check-up action name given to register to a handler that reads the call's fields,
 * reads and changes the shared State collections, and answers with a Reply or a bare JSON object,
 * throwing ApiError on input it refuses. Centre slots are not stored one by one: an id
 * "centre-yyyyMMdd-index" is rebuilt from hck_slot_template and checked against the days from
 * today+first to today+last, and home slots "yyyyMMdd-HHmm" are built the same way from
 * hck_home_slots. Room in a centre slot is its capacity minus the count in hck_slots_taken, which
 * centre bookings and reschedules raise and cancels and reschedules lower. Test bookings need a
 * filled cart: update_HCK_cart_details rebuilds the policy's cart at catalogue prices, and
 * book_Hck_appointment_testWise turns that cart into one appointment per member, can charge the
 * first plan of the policy's OPD wallet, and then empties the cart.
 */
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
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the insurer's server: health check-ups (with the Amex/Niramaya home-collection booking), seeded from data/checkups.json.
 * <p>
 * State: "hck_plans" (plans per policy; "visit" center or home, "paid" for plans to buy, "niramaya" /
 * "thyrocare" for the vendor home-collection plans),
 * "hck_centers" (CentersList shape plus the "plans" they take), "hck_slot_template" and
 * "hck_slot_days" (each centre's slots for the days today+first .. today+last, each slot with a
 * capacity), "hck_slots_taken" (slot id to the number of bookings), "hck_appointments" (centre and
 * home-visit appointments, ExistingAppointmentList shape), "hck_symptoms", "hck_tests",
 * "hck_packages", "hck_pincodes", "hck_carts" (policy number to its cart, UserCartDatum list) and
 * "hck_test_appointments" (test-wise appointments, IndividualHCKAppointmentData shape).
 * <p>
 * Replies (JSON names of the app's models):
 * <ul>
 * <li>{@code book_appointment_packagelist} / {@code paid_checkup} (AppointmentBookingPackageListModel):
 *     {@code {"status":"200","items":{"response_status":true,"plan_list":[{"plan_id","plan_name","plan_type",
 *     "plan_description","member_list":[{"customer_id","price","discount_price","rate","is_home_visit","thyrocare","niramaya"}]}],
 *     "time_slot_list":[{"SLOTID","STARTTIME","ENDTIME"}]}}}: the policy's free plans, or the plans to buy.</li>
 * <li>{@code buy_health_check_list}: the plan's test list as a PDF (a download).</li>
 * <li>{@code book_appointment_centerlist} (BookAppointmentCenterListModel):
 *     {@code {"status":"200","items":{"response_status":true,"centers_list":[CentersList]}}}, nearest first with a lat_long.</li>
 * <li>{@code slot_list} (TimeSlotModel): {@code {"items":{"slot_list":[{"date":"07-May-2026","slots":[{"SLOTID","STARTTIMENAME","ENDTIMENAME","AVAILAPPOINTMENT"}]}]}}},
 *     only slots with room left.</li>
 * <li>{@code book_appointment} (BookAppointmentData): one appointment per member, the slot's room shrinks by the
 *     number of members; {@code {"items":{"response_status":true,"appointment_id":"HCK1001, HCK1002"}}}.</li>
 * <li>{@code health_existing_appointment} (ExistAppModel): {@code {"items":{"appointment_list":[ExistingAppointmentList]}}};
 *     a completed appointment's "hck_report_status" {@code {"hck1","hck2","hck3"}} says which reports (blood, urine,
 *     other) it has.</li>
 * <li>{@code report_documents} (appointment_id, report_type HCK1-HCK3): that report of a completed appointment, as a PDF (a download).</li>
 * <li>{@code reschedule_cancel_reason} (CancellationReasonModel): {@code {"status":"200","reason":{"1":"..."}}}.</li>
 * <li>{@code reschedule_cancel_appointment} (status CANCELLED: AppointmentCancelResponse, RESCHEDULED:
 *     BookingRescheduleResponse) and {@code reschedule_or_cancel_HCK} (AppointmentCancelResponse,
 *     IndividualAppointmentRescheduleResponse with appointment_id as a list): a cancelled appointment frees its
 *     slot and shows as "cancelled"; a rescheduled one takes the new slot and shows it.</li>
 * <li>{@code get_test_appointment_list} (IndividualHCKAppointmentResponse): {@code {"items":{"data":[...]}}}.</li>
 * <li>{@code get_HCK_plan_testwise} (HckPlanForPackageModel), {@code test_symptom_category_list}
 *     (SymptomListResponseModel), {@code test_category_listing} (TestsListResponseModel).</li>
 * <li>{@code get_HCK_cart_details} (CartDataResponseModel): {@code {"user_cart_data":[UserCartDatum],"cart_total":"..."}};
 *     {@code update_HCK_cart_details} (CartSuccessResponse) replaces the policy's cart, prices taken from the catalogue.</li>
 * <li>{@code niramaya_pincode_availability}: {@code {"items":{"response_status":"success"|"error","response_message"}}}.</li>
 * <li>{@code thyro_pincode_availability}, {@code thyro_slot_list}, {@code thyro_book_appointment}: as the niramaya_* ones;
 *     {@code thyro_validate_appointment}: {@code {"status","is_disabled","msg"}}.</li>
 * <li>{@code niramaya_slot_list} (AmexSlotListResponseModel): {@code {"items":{"slot_list":[{"2026-05-07":[{"ID","SLOT":"08:00 AM - 09:00 AM"}]}]}}}.</li>
 * <li>{@code book_Hck_appointment_testWise} (BookAppointmentHckPackResponseModel): books the cart's tests,
 *     one appointment per member, and empties the cart (paid from the OPD wallet when is_opd_wallet: its first plan's
 *     balance_amount shrinks by the input amount, the tests and the collection charges, refused when short; each
 *     member's opd_amount is its tests and its share of the charges); {@code {"items":{"response_status":true,
 *     "appointment_id":{"details":[{"appointment_id","customer_id","opd_amount","opd_copay","transaction_id"}]}}}}.</li>
 * </ul>
 */
public final class CheckupActions implements Area {

    private static final Locale APP_LOCALE = new Locale("en", "in");
    /** The date form of the app's calendar (Utils.convertDateTimeDDMMMYYYY). */
    private static final DateTimeFormatter SLOT_DATE = DateTimeFormatter.ofPattern("dd-MMM-yyyy", APP_LOCALE);
    private static final DateTimeFormatter ID_DATE = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter SERVER_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    @Override
    public void register(Actions actions) {
        actions.on("book_appointment_packagelist", call -> planList(call, false))
                .on("paid_checkup", call -> planList(call, true))
                .on("buy_health_check_list", this::planDetails)
                .on("book_appointment_centerlist", this::centerList)
                .on("slot_list", this::slotList)
                .on("book_appointment", this::bookAppointment)
                .on("health_existing_appointment", this::existingAppointments)
                .on("report_documents", this::reportDocument)
                .on("reschedule_cancel_reason", this::cancelReasons)
                .on("reschedule_cancel_appointment", this::rescheduleOrCancel)
                .on("get_test_appointment_list", this::testAppointments)
                .on("reschedule_or_cancel_HCK", this::rescheduleOrCancelTests)
                .on("get_HCK_plan_testwise", this::packages)
                .on("test_symptom_category_list", this::symptoms)
                .on("test_category_listing", this::testsOfSymptom)
                .on("get_HCK_cart_details", this::cart)
                .on("update_HCK_cart_details", this::updateCart)
                .on("niramaya_pincode_availability", this::pincodeAvailability)
                .on("niramaya_slot_list", this::homeSlotList)
                .on("book_Hck_appointment_testWise", this::bookTests)
                .on("amex_book_appointment", this::bookHomeCollection)
                .on("niramaya_book_appointment", this::bookHomeCollection)
                .on("thyro_pincode_availability", this::pincodeAvailability)
                .on("thyro_validate_appointment", this::validateThyrocarePlan)
                .on("thyro_slot_list", this::homeSlotList)
                .on("thyro_book_appointment", this::bookHomeCollection);
    }

    // ---- plans ----

    private JsonObject policyOf(Call call, String key) throws ApiError {
        String number = call.str(key);
        if (number == null || number.trim().isEmpty()) number = call.str("policy_no");
        JsonObject policy = number == null ? null : call.state().policy(number.trim());
        if (policy == null) throw ApiError.bad("Policy details not found.");
        return policy;
    }

    private Object planList(Call call, boolean paid) throws ApiError {
        JsonObject policy = policyOf(call, "policy_number");
        String number = Json.str(policy, "policy_number");
        JsonArray plans = new JsonArray();
        for (JsonObject plan : call.state().all("hck_plans")) {
            if (paid != isTrue(plan, "paid") || !contains(plan.getAsJsonArray("policies"), number)) continue;
            JsonArray members = new JsonArray();
            for (JsonObject member : Json.objects(policy.getAsJsonArray("members"))) {
                members.add(Json.obj("customer_id", Json.str(member, "customer_id"),
                        "price", Json.str(plan, "price"), "discount_price", Json.str(plan, "discount_price"),
                        "rate", Json.str(plan, "rate"),
                        "is_home_visit", "home".equals(Json.str(plan, "visit")) ? "YES" : "NO",
                        "thyrocare", isTrue(plan, "thyrocare") ? "1" : "0", "niramaya", isTrue(plan, "niramaya") ? "1" : "0"));
            }
            plans.add(Json.obj("plan_id", Json.str(plan, "plan_id"), "plan_name", Json.str(plan, "plan_name"),
                    "plan_type", Json.str(plan, "plan_type"), "plan_description", Json.str(plan, "plan_description"),
                    "member_list", members));
        }
        if (plans.size() == 0) {
            return Json.obj("status", "400", "items", Json.obj("response_status", false,
                    "response_message", paid ? "No health check-up is available to buy for this policy."
                            : "No health check-up is available for this policy."));
        }
        return Reply.ok("items", Json.obj("response_status", true, "response_message", "",
                "plan_list", plans, "time_slot_list", Json.copy(call.state().array("hck_home_slots"))));
    }

    private Object planDetails(Call call) throws ApiError {
        JsonObject plan = call.state().find("hck_plans", "plan_id", call.required("plan_id"));
        if (plan == null) plan = call.state().find("hck_packages", "plan_id", call.str("plan_id"));
        if (plan == null) throw ApiError.bad("Plan details are not available.");
        String text = Json.str(plan, "plan_name") + "\n" + Json.str(plan, "plan_description");
        return Reply.pdf(text);
    }

    // ---- centres and slots ----

    private Object centerList(Call call) throws ApiError {
        String planId = call.required("plan_id");
        double[] here = latLong(call.str("lat_long"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject center : call.state().all("hck_centers")) {
            if (!contains(center.getAsJsonArray("plans"), planId)) continue;
            JsonObject c = Json.copy(center);
            c.remove("plans");
            if (here != null) {
                double km = distanceKm(here[0], here[1], Double.parseDouble(Json.str(center, "LAT")), Double.parseDouble(Json.str(center, "LNG")));
                c.addProperty("DISTANCE", String.format(Locale.ROOT, "%.1f", km));
            }
            found.add(c);
        }
        if (here != null) found.sort((a, b) -> Double.compare(Double.parseDouble(Json.str(a, "DISTANCE")), Double.parseDouble(Json.str(b, "DISTANCE"))));
        return Reply.ok("items", Json.obj("response_status", true, "response_message", found.isEmpty() ? "No centre takes this plan." : "",
                "centers_list", found));
    }

    /** The slot days of the state's "hck_slot_days", from today. */
    private static List<LocalDate> slotDays(State state) {
        JsonObject days = state.object("hck_slot_days");
        int first = days.has("first") ? days.get("first").getAsInt() : 2;
        int last = days.has("last") ? days.get("last").getAsInt() : 8;
        List<LocalDate> list = new ArrayList<>();
        for (int d = first; d <= last; d++) list.add(LocalDate.now().plusDays(d));
        return list;
    }

    private static String slotId(String centerId, LocalDate day, int index) {
        return centerId + "-" + ID_DATE.format(day) + "-" + index;
    }

    /** A centre slot by id: {date, STARTTIMENAME, ENDTIMENAME, capacity}, or null. */
    private static JsonObject findSlot(State state, String slotId) {
        if (slotId == null) return null;
        String[] parts = slotId.split("-");
        if (parts.length != 3) return null;
        LocalDate day;
        int index;
        try {
            day = LocalDate.parse(parts[1], ID_DATE);
            index = Integer.parseInt(parts[2]);
        } catch (RuntimeException e) {
            return null;
        }
        if (state.find("hck_centers", "CENTERID", parts[0]) == null || !slotDays(state).contains(day)) return null;
        List<JsonObject> template = state.all("hck_slot_template");
        if (index < 1 || index > template.size()) return null;
        JsonObject slot = Json.copy(template.get(index - 1));
        slot.addProperty("SLOTID", slotId);
        slot.addProperty("center_id", parts[0]);
        slot.addProperty("date", SLOT_DATE.format(day));
        return slot;
    }

    private static int taken(State state, String slotId) {
        JsonElement e = state.object("hck_slots_taken").get(slotId);
        return e == null ? 0 : e.getAsInt();
    }

    private static int room(State state, JsonObject slot) {
        return slot.get("capacity").getAsInt() - taken(state, Json.str(slot, "SLOTID"));
    }

    private static void take(State state, String slotId, int count) {
        state.object("hck_slots_taken").addProperty(slotId, Math.max(0, taken(state, slotId) + count));
    }

    private Object slotList(Call call) throws ApiError {
        String centerId = call.required("center_id");
        if (call.state().find("hck_centers", "CENTERID", centerId) == null) throw ApiError.bad("Centre not found.");
        JsonArray days = new JsonArray();
        int count = call.state().all("hck_slot_template").size();
        for (LocalDate day : slotDays(call.state())) {
            JsonArray slots = new JsonArray();
            for (int i = 1; i <= count; i++) {
                JsonObject slot = findSlot(call.state(), slotId(centerId, day, i));
                int room = room(call.state(), slot);
                if (room <= 0) continue;
                slots.add(Json.obj("SLOTID", Json.str(slot, "SLOTID"), "STARTTIMENAME", Json.str(slot, "STARTTIMENAME"),
                        "ENDTIMENAME", Json.str(slot, "ENDTIMENAME"), "AVAILAPPOINTMENT", String.valueOf(room)));
            }
            if (slots.size() > 0) days.add(Json.obj("date", SLOT_DATE.format(day), "slots", slots));
        }
        return Reply.ok("items", Json.obj("response_status", true,
                "response_message", days.size() == 0 ? "No slots are available at this centre." : "", "slot_list", days));
    }

    // ---- booking, listing, cancelling, rescheduling ----

    private Object bookAppointment(Call call) throws ApiError {
        JsonObject policy = policyOf(call, "policy_number");
        String number = Json.str(policy, "policy_number");
        JsonObject plan = call.state().find("hck_plans", "plan_id", call.required("plan_id"));
        if (plan == null || !contains(plan.getAsJsonArray("policies"), number)) throw ApiError.bad("This plan is not available for your policy.");
        List<JsonObject> members = Json.objects(call.array("member_list"));
        if (members.isEmpty()) throw ApiError.bad("Please select a member.");
        boolean home = "Home".equalsIgnoreCase(call.str("type_of_visit"));
        String date;
        String time;
        String centerId = "";
        String centerName = "";
        String slotId = call.required("slot_id");
        if (home) {
            JsonObject homeSlot = call.state().find("hck_home_slots", "SLOTID", slotId);
            if (homeSlot == null) throw ApiError.bad("The selected slot is no longer available.");
            date = call.required("appointment_date");
            if (!slotDays(call.state()).contains(parseSlotDate(date))) throw ApiError.bad("Please select a date within the booking window.");
            time = Json.str(homeSlot, "STARTTIME");
        } else {
            JsonObject slot = findSlot(call.state(), slotId);
            if (slot == null || !slotId.startsWith(call.str("center_id", "") + "-")) throw ApiError.bad("The selected slot is no longer available.");
            if (room(call.state(), slot) < members.size()) throw ApiError.bad("The selected slot is no longer available.");
            date = Json.str(slot, "date");
            time = Json.str(slot, "STARTTIMENAME");
            centerId = Json.str(slot, "center_id");
            centerName = Json.str(call.state().find("hck_centers", "CENTERID", centerId), "CENTERNAME");
        }
        List<JsonObject> booked = new ArrayList<>();
        for (JsonObject m : members) {
            String customerId = Json.str(m, "customer_id");
            JsonObject policyMember = member(policy, customerId);
            if (policyMember == null) throw ApiError.bad("The member is not covered by this policy.");
            for (JsonObject a : call.state().filter("hck_appointments", "customer_id", customerId)) {
                if (Json.str(plan, "plan_id").equals(Json.str(a, "plan_id")) && isOpen(a)) {
                    throw ApiError.bad(Json.str(policyMember, "name") + " already has an appointment for this plan.");
                }
            }
            booked.add(Json.obj("policy_number", number, "customer_id", customerId,
                    "member_name", home ? call.str("beneficiary_name", Json.str(policyMember, "name")) : Json.str(policyMember, "name"),
                    "plan_id", Json.str(plan, "plan_id"), "plan_name", Json.str(plan, "plan_name"),
                    "center_id", centerId, "center_name", home ? "Home visit" : centerName,
                    "slot_id", slotId, "appointment_date", date, "appointment_time", time,
                    "appointment_booking_date", SLOT_DATE.format(LocalDate.now()),
                    "appointment_status", "pending", "report_status", "Pending", "rescheduled", "NO",
                    "prev_appointment_id", "", "type_of_visit", home ? "Home" : "Center visit",
                    "home_visit_address", home ? call.str("customer_address", "") : ""));
        }
        List<String> ids = new ArrayList<>();
        for (JsonObject a : booked) {
            String id = call.state().nextId("HCK");
            a.addProperty("appointment_id", id);
            call.state().add("hck_appointments", a);
            ids.add(id);
        }
        if (!home) take(call.state(), slotId, booked.size());
        return Reply.ok("items", Json.obj("response_status", true,
                "response_message", "Your appointment is booked.", "appointment_id", String.join(", ", ids)));
    }

    private Object existingAppointments(Call call) throws ApiError {
        JsonObject policy = policyOf(call, "policy_number");
        JsonArray list = new JsonArray();
        for (JsonObject a : call.state().filter("hck_appointments", "policy_number", Json.str(policy, "policy_number"))) {
            list.add(Json.copy(a));
        }
        return Reply.ok("items", Json.obj("response_status", true, "response_message", "", "appointment_list", list));
    }

    private Object reportDocument(Call call) throws ApiError {
        JsonObject a = call.state().find("hck_appointments", "appointment_id", call.required("appointment_id"));
        String type = call.required("report_type");
        if (a == null || !"done".equalsIgnoreCase(Json.str(a, "appointment_status")) || !a.has("hck_report_status")
                || !isTrue(a.getAsJsonObject("hck_report_status"), type.toLowerCase(Locale.ROOT))) {
            throw ApiError.bad("This report is not ready yet.");
        }
        String kind = "HCK1".equalsIgnoreCase(type) ? "Blood report" : "HCK2".equalsIgnoreCase(type) ? "Urine report" : "Other report";
        return Reply.pdf(kind + "\nAppointment " + Json.str(a, "appointment_id") + " on " + Json.str(a, "appointment_date")
                + " at " + Json.str(a, "center_name") + "\nMember: " + Json.str(a, "member_name") + "\nPlan: " + Json.str(a, "plan_name"));
    }

    private Object cancelReasons(Call call) {
        return Reply.ok("reason", Json.copy(call.state().object("hck_cancel_reasons")));
    }

    private JsonObject appointmentToChange(Call call, String collection, String idField) throws ApiError {
        String id = call.secret("appointment_id");
        JsonObject a = id == null ? null : call.state().find(collection, idField, id.trim());
        String policy = call.str("policy_number");
        if (a == null || (policy != null && !policy.equals(Json.str(a, "policy_number")) && !policy.equals(Json.str(a, "POLICYNUMBER")))) {
            throw ApiError.bad("Appointment not found.");
        }
        return a;
    }

    private Object rescheduleOrCancel(Call call) throws ApiError {
        JsonObject a = appointmentToChange(call, "hck_appointments", "appointment_id");
        String status = call.required("status");
        if (!isOpen(a)) throw ApiError.bad("This appointment can no longer be changed.");
        if ("CANCELLED".equalsIgnoreCase(status)) {
            String reason = call.required("reason");
            a.addProperty("appointment_status", "cancelled");
            a.addProperty("cancel_reason", reason);
            if (!"Home".equals(Json.str(a, "type_of_visit"))) take(call.state(), Json.str(a, "slot_id"), -1);
            return Reply.ok("items", Json.obj("response_status", true,
                    "response_message", "Your appointment " + Json.str(a, "appointment_id") + " is cancelled."));
        }
        if (!"RESCHEDULED".equalsIgnoreCase(status)) throw ApiError.bad("Unknown request.");
        String slotId = call.required("slot_id");
        JsonObject slot = findSlot(call.state(), slotId);
        if (slot == null || room(call.state(), slot) < 1) throw ApiError.bad("The selected slot is no longer available.");
        take(call.state(), Json.str(a, "slot_id"), -1);
        take(call.state(), slotId, 1);
        String centerId = Json.str(slot, "center_id");
        a.addProperty("prev_appointment_id", Json.str(a, "appointment_id"));
        a.addProperty("slot_id", slotId);
        a.addProperty("center_id", centerId);
        a.addProperty("center_name", Json.str(call.state().find("hck_centers", "CENTERID", centerId), "CENTERNAME"));
        a.addProperty("appointment_date", Json.str(slot, "date"));
        a.addProperty("appointment_time", Json.str(slot, "STARTTIMENAME"));
        a.addProperty("rescheduled", "YES");
        a.addProperty("reschedule_reason", call.str("reason", ""));
        return Reply.ok("items", Json.obj("response_status", true,
                "response_message", "Your appointment is rescheduled.", "appointment_id", Json.str(a, "appointment_id")));
    }

    private Object testAppointments(Call call) throws ApiError {
        JsonObject policy = policyOf(call, "policy_number");
        JsonArray list = new JsonArray();
        for (JsonObject a : call.state().filter("hck_test_appointments", "POLICYNUMBER", Json.str(policy, "policy_number"))) {
            list.add(Json.copy(a));
        }
        return Reply.ok("items", Json.obj("response_status", true, "response_message", "", "data", list));
    }

    private Object rescheduleOrCancelTests(Call call) throws ApiError {
        JsonObject a = appointmentToChange(call, "hck_test_appointments", "APPOINTMENTID");
        String status = call.required("status");
        String current = Json.str(a, "STATUS");
        if ("cancelled".equalsIgnoreCase(current) || "done".equalsIgnoreCase(current)) throw ApiError.bad("This appointment can no longer be changed.");
        if ("CANCELLED".equalsIgnoreCase(status)) {
            a.addProperty("STATUS", "cancelled");
            a.addProperty("CANCELREASON", call.required("reason"));
            return Reply.ok("items", Json.obj("response_status", true,
                    "response_message", "Your appointment " + Json.str(a, "APPOINTMENTID") + " is cancelled."));
        }
        if (!"RESCHEDULED".equalsIgnoreCase(status)) throw ApiError.bad("Unknown request.");
        JsonObject slot = homeSlot(call.state(), call.required("slot_id"));
        if (slot == null) throw ApiError.bad("The selected slot is no longer available.");
        a.addProperty("PREVAPPOINTMENTID", Json.str(a, "APPOINTMENTID"));
        a.addProperty("DATE1", Json.str(slot, "date"));
        a.addProperty("TIMESLOT1", Json.str(slot, "start"));
        a.addProperty("TIMESLOT1AM", Json.str(slot, "ampm"));
        a.addProperty("RESCHEDULED", "YES");
        a.addProperty("CANCELREASON", call.str("reason", ""));
        return Reply.ok("items", Json.obj("response_status", true, "response_message", "Your appointment is rescheduled.",
                "appointment_id", Json.arr(Json.str(a, "APPOINTMENTID"))));
    }

    // ---- tests and packages through a cart ----

    private Object packages(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject p : call.state().all("hck_packages")) list.add(Json.copy(p));
        return Reply.ok("items", Json.obj("plan_list", list));
    }

    private Object symptoms(Call call) {
        return Reply.ok("items", Json.obj("data", Json.copy(call.state().array("hck_symptoms"))));
    }

    private Object testsOfSymptom(Call call) {
        String symptom = call.str("symptom_id", call.str("category_id", call.str("SYMPTOM_ID", "1")));
        JsonArray list = new JsonArray();
        for (JsonObject t : call.state().all("hck_tests")) {
            if (contains(t.getAsJsonArray("symptoms"), symptom)) list.add(testView(t, call.str("policy_type")));
        }
        return Reply.ok("items", Json.obj("data", list));
    }

    private static JsonObject testView(JsonObject test, String policyType) {
        JsonObject t = Json.copy(test);
        t.remove("symptoms");
        t.addProperty("POLICY_TYPE", policyType == null ? "" : policyType);
        return t;
    }

    private JsonArray cartOf(State state, String policy) {
        JsonObject carts = state.object("hck_carts");
        if (!carts.has(policy)) carts.add(policy, new JsonArray());
        return carts.getAsJsonArray(policy);
    }

    private static double cartTotal(JsonArray cart) {
        double total = 0;
        for (JsonObject member : Json.objects(cart)) {
            for (JsonObject p : Json.objects(member.getAsJsonArray("plan_details"))) total += number(Json.str(p, "discountprice"));
            for (JsonObject t : Json.objects(member.getAsJsonArray("test_details"))) total += number(Json.str(t, "DISCOUNT_PRICE"));
        }
        return total;
    }

    private Object cart(Call call) throws ApiError {
        JsonObject policy = policyOf(call, "policy_number");
        JsonArray cart = cartOf(call.state(), Json.str(policy, "policy_number"));
        return Reply.ok("user_cart_data", Json.copy(cart), "cart_total", money(cartTotal(cart)));
    }

    private Object updateCart(Call call) throws ApiError {
        JsonObject policy = policyOf(call, "policy_number");
        JsonArray fresh = new JsonArray();
        for (JsonObject entry : Json.objects(call.array("data"))) {
            String customerId = Json.str(entry, "customer_id");
            if (member(policy, customerId) == null) throw ApiError.bad("The member is not covered by this policy.");
            JsonArray plans = new JsonArray();
            for (JsonObject p : Json.objects(entry.getAsJsonArray("plan_details"))) {
                JsonObject known = call.state().find("hck_packages", "plan_id", Json.str(p, "plan_id"));
                if (known == null) throw ApiError.bad("This package is not available.");
                String name = Json.str(known, "plan_name");
                plans.add(Json.obj("plan_id", Json.str(known, "plan_id"), "plan_code", name.substring(Math.max(0, name.length() - 5)),
                        "plan_name", name, "plan_type", Json.str(known, "plan_type"), "package_count", Json.str(known, "package_count"),
                        "cost", Json.str(known, "cost"), "discountprice", Json.str(known, "discountprice")));
            }
            JsonArray tests = new JsonArray();
            for (JsonObject t : Json.objects(entry.getAsJsonArray("test_details"))) {
                JsonObject known = call.state().find("hck_tests", "CATEGORY_ID", Json.str(t, "CATEGORY_ID"));
                if (known == null) throw ApiError.bad("This test is not available.");
                JsonObject view = testView(known, Json.str(t, "POLICY_TYPE"));
                view.remove("test_name");
                tests.add(view);
            }
            if (plans.size() > 0 || tests.size() > 0) {
                fresh.add(Json.obj("customer_id", customerId, "plan_details", plans, "test_details", tests));
            }
        }
        call.state().object("hck_carts").add(Json.str(policy, "policy_number"), fresh);
        return Reply.ok("msg", fresh.size() == 0 ? "Your cart is empty." : "Your cart is updated.", "cart_total", money(cartTotal(fresh)));
    }

    private Object pincodeAvailability(Call call) throws ApiError {
        String pin = call.required("pincode");
        boolean ok = contains(call.state().array("hck_pincodes"), pin);
        return Reply.ok("items", Json.obj("code", ok ? "1" : "0", "response_status", ok ? "success" : "error",
                "response_message", ok ? "Home sample collection is available at " + pin + "."
                        : "Home sample collection is not available at " + pin + "."));
    }

    /** A home-collection slot id "yyyyMMdd-HHmm": {date (dd-MMM-yyyy), start, ampm}, or null. */
    private static JsonObject homeSlot(State state, String slotId) {
        String[] parts = slotId == null ? new String[0] : slotId.split("-");
        if (parts.length != 2) return null;
        LocalDate day;
        try {
            day = LocalDate.parse(parts[0], ID_DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
        if (!slotDays(state).contains(day)) return null;
        for (JsonObject s : state.all("hck_home_slots")) {
            String start = Json.str(s, "STARTTIME");
            if (parts[1].equals(start.substring(0, 5).replace(":", ""))) {
                return Json.obj("date", SLOT_DATE.format(day), "start", start.substring(0, 5), "ampm", start.substring(6), "end", Json.str(s, "ENDTIME"));
            }
        }
        return null;
    }

    /**
     * Thyrocare plan check of one member, flat ThyrocarePlanValidationResponse:
     * {"status":"200","is_disabled":false|true,"msg"}; disabled when the plan is not the policy's
     * or the member already has an open appointment for it.
     */
    private Object validateThyrocarePlan(Call call) throws ApiError {
        JsonObject policy = policyOf(call, "policy_number");
        JsonObject plan = call.state().find("hck_plans", "plan_id", call.required("plan_id"));
        List<JsonObject> members = Json.objects(call.array("member_list"));
        JsonObject member = members.isEmpty() ? null : member(policy, Json.str(members.get(0), "customer_id"));
        String msg = "";
        if (member == null) msg = "The member is not covered by this policy.";
        else if (plan == null || !isTrue(plan, "thyrocare") || !contains(plan.getAsJsonArray("policies"), Json.str(policy, "policy_number"))) {
            msg = "This plan is not available for your policy.";
        } else {
            for (JsonObject a : call.state().filter("hck_appointments", "customer_id", Json.str(member, "customer_id"))) {
                if (Json.str(plan, "plan_id").equals(Json.str(a, "plan_id")) && isOpen(a)) msg = Json.str(member, "name") + " already has an appointment for this plan.";
            }
        }
        return Json.obj("status", "200", "error_code", msg.isEmpty() ? "" : "PLAN_DISABLED", "is_disabled", !msg.isEmpty(), "msg", msg);
    }

    private Object homeSlotList(Call call) {
        JsonArray list = new JsonArray();
        for (LocalDate day : slotDays(call.state())) {
            JsonArray slots = new JsonArray();
            for (JsonObject s : call.state().all("hck_home_slots")) {
                String start = Json.str(s, "STARTTIME");
                slots.add(Json.obj("ID", ID_DATE.format(day) + "-" + start.substring(0, 5).replace(":", ""),
                        "SLOT", start + " - " + Json.str(s, "ENDTIME"), "SlotMasterId", Json.str(s, "SLOTID")));
            }
            list.add(Json.obj(SERVER_DATE.format(day), slots));
        }
        return Reply.ok("items", Json.obj("response_status", true, "response_message", "", "slot_list", list));
    }

    private Object bookTests(Call call) throws ApiError {
        JsonObject policy = policyOf(call, "policy_number");
        String number = Json.str(policy, "policy_number");
        JsonObject slot = homeSlot(call.state(), call.required("slot_id"));
        if (slot == null) throw ApiError.bad("The selected slot is no longer available.");
        String pin = call.required("pin_code");
        if (!contains(call.state().array("hck_pincodes"), pin)) throw ApiError.bad("Home sample collection is not available at " + pin + ".");
        JsonArray cart = cartOf(call.state(), number);
        if (cart.size() == 0) {
            return Json.obj("status", "200", "error_code", "EMPTY_CART", "msg", "Your cart is empty.");
        }
        boolean wallet = "true".equalsIgnoreCase(call.str("is_opd_wallet"));
        double total = cartTotal(cart);
        // the amount the app shows payable (the tests and the collection charges); the tests' total when it sends none
        double paid = call.str("amount") == null ? total : number(call.str("amount"));
        JsonObject walletPlan = null;
        if (wallet) {
            // the OPD wallet ("opd_wallets" of renewal.json) pays that amount from its first plan's balance
            JsonObject w = call.state().find("opd_wallets", "policy_number", number);
            walletPlan = w == null ? null : Json.objects(w.getAsJsonArray("plans")).stream().findFirst().orElse(null);
            if (walletPlan == null) throw ApiError.bad("There is no OPD wallet on this policy.");
            if (number(Json.str(walletPlan, "balance_amount")) < paid) throw ApiError.bad("Your OPD wallet balance is not enough for these tests.");
        }
        JsonArray details = new JsonArray();
        for (JsonObject entry : Json.objects(cart)) {
            String customerId = Json.str(entry, "customer_id");
            JsonObject m = member(policy, customerId);
            List<String> names = new ArrayList<>();
            double amount = 0;
            for (JsonObject p : Json.objects(entry.getAsJsonArray("plan_details"))) {
                names.add(Json.str(p, "plan_name"));
                amount += number(Json.str(p, "discountprice"));
            }
            for (JsonObject t : Json.objects(entry.getAsJsonArray("test_details"))) {
                names.add(Json.str(t, "CATEGORY_NAME"));
                amount += number(Json.str(t, "DISCOUNT_PRICE"));
            }
            String id = call.state().nextId("T");
            String transaction = wallet ? call.state().nextId("OPDTXN") : "";
            call.state().add("hck_test_appointments", Json.obj("APPOINTMENTID", id, "POLICYNUMBER", number,
                    "CUSTOMERID", customerId, "FIRSTNAME", m == null ? "" : Json.str(m, "name"),
                    "HEALTHCHECKUPPLAN", String.join(", ", names), "HEALTHCHECKUPID", "",
                    "DATE1", Json.str(slot, "date"), "TIMESLOT1", Json.str(slot, "start"), "TIMESLOT1AM", Json.str(slot, "ampm"),
                    "CREATEDON", SLOT_DATE.format(LocalDate.now()), "STATUS", "confirm", "REPORTSTATUS", "Pending",
                    "HOMEVISITADDRESS", call.str("customer_address", ""), "PINCODE", pin,
                    "MOBILENO", call.str("mobile_number", ""), "AMOUNT", money(amount),
                    "OPD_TRANSACTION_ID", transaction, "RESCHEDULE", "NO", "RESCHEDULED", "NO"));
            details.add(Json.obj("appointment_id", id, "customer_id", customerId,
                    "opd_amount", wallet ? money(amount + (paid - total) / cart.size()) : "0", "opd_copay", "0", "transaction_id", transaction));
        }
        if (walletPlan != null) walletPlan.addProperty("balance_amount", money(number(Json.str(walletPlan, "balance_amount")) - paid));
        call.state().object("hck_carts").add(number, new JsonArray());
        return Reply.ok("items", Json.obj("response_status", true, "response_message", "Your appointment is booked.",
                "appointment_id", Json.obj("details", details)));
    }

    /**
     * Home sample collection of the policy's free plans (Amex and Niramaya flows): one
     * confirmed home-visit appointment per member of "member_list" ({customer_id, plan_id}) in the
     * niramaya_slot_list slot; {"items":{"response_status":true,"appointment_id":["HCK1001",...]}}.
     */
    private Object bookHomeCollection(Call call) throws ApiError {
        JsonObject policy = policyOf(call, "policy_number");
        String number = Json.str(policy, "policy_number");
        JsonObject slot = homeSlot(call.state(), call.required("slot_id"));
        if (slot == null) throw ApiError.bad("The selected slot is no longer available.");
        String pin = call.required("pincode");
        if (!contains(call.state().array("hck_pincodes"), pin)) throw ApiError.bad("Home sample collection is not available at " + pin + ".");
        // the app's address ends with its PIN code ("line 1, city, state, pin")
        String address = call.str("address", "").trim();
        if (!address.endsWith(pin)) address = address.isEmpty() ? pin : address + ", " + pin;
        List<JsonObject> members = Json.objects(call.array("member_list"));
        if (members.isEmpty()) throw ApiError.bad("Please select a member.");
        List<JsonObject> booked = new ArrayList<>();
        for (JsonObject m : members) {
            JsonObject policyMember = member(policy, Json.str(m, "customer_id"));
            JsonObject plan = call.state().find("hck_plans", "plan_id", Json.str(m, "plan_id"));
            if (policyMember == null) throw ApiError.bad("The member is not covered by this policy.");
            if (plan == null || !contains(plan.getAsJsonArray("policies"), number)) throw ApiError.bad("This plan is not available for your policy.");
            for (JsonObject a : call.state().filter("hck_appointments", "customer_id", Json.str(policyMember, "customer_id"))) {
                if (Json.str(plan, "plan_id").equals(Json.str(a, "plan_id")) && isOpen(a)) {
                    throw ApiError.bad(Json.str(policyMember, "name") + " already has an appointment for this plan.");
                }
            }
            booked.add(Json.obj("policy_number", number, "customer_id", Json.str(policyMember, "customer_id"),
                    "member_name", Json.str(policyMember, "name"), "plan_id", Json.str(plan, "plan_id"), "plan_name", Json.str(plan, "plan_name"),
                    "center_id", "", "center_name", "", "slot_id", call.str("slot_id"),
                    "appointment_date", Json.str(slot, "date"), "appointment_time", Json.str(slot, "start") + " " + Json.str(slot, "ampm"),
                    "appointment_booking_date", SLOT_DATE.format(LocalDate.now()), "appointment_status", "confirm",
                    "report_status", "Pending", "rescheduled", "NO", "prev_appointment_id", "", "type_of_visit", "Home",
                    "home_visit_address", address));
        }
        JsonArray ids = new JsonArray();
        for (JsonObject a : booked) {
            String id = call.state().nextId("HCK");
            a.addProperty("appointment_id", id);
            call.state().add("hck_appointments", a);
            ids.add(id);
        }
        return Reply.ok("items", Json.obj("response_status", true, "response_message", "Your appointment is booked.", "appointment_id", ids));
    }

    // ---- helpers ----

    private static boolean isOpen(JsonObject appointment) {
        String s = Json.str(appointment, "appointment_status");
        return "confirm".equalsIgnoreCase(s) || "pending".equalsIgnoreCase(s);
    }

    private static JsonObject member(JsonObject policy, String customerId) {
        if (customerId == null) return null;
        for (JsonObject m : Json.objects(policy.getAsJsonArray("members"))) {
            if (customerId.equalsIgnoreCase(Json.str(m, "customer_id"))) return m;
        }
        return null;
    }

    private static LocalDate parseSlotDate(String date) throws ApiError {
        try {
            return LocalDate.parse(date.trim(), new java.time.format.DateTimeFormatterBuilder()
                    .parseCaseInsensitive().appendPattern("dd-MMM-yyyy").toFormatter(APP_LOCALE));
        } catch (DateTimeParseException e) {
            throw ApiError.bad("Please select a valid date.");
        }
    }

    private static boolean contains(JsonArray array, String value) {
        if (array == null || value == null) return false;
        for (JsonElement e : array) if (e.isJsonPrimitive() && value.equalsIgnoreCase(e.getAsString())) return true;
        return false;
    }

    private static boolean isTrue(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() && o.get(key).getAsBoolean();
    }

    private static double number(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format(Locale.ROOT, "%.2f", amount);
    }

    private static double[] latLong(String latLong) {
        if (latLong == null || !latLong.contains(",")) return null;
        try {
            String[] p = latLong.split(",");
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }
}
