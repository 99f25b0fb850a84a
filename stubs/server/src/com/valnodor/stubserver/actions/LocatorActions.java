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

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the insurer's server: locators, customer support and FAQs, seeded
 * from data/locators.json.
 * <p>
 * Id-to-name lists ("data", "states", "city") are JSON objects {"id": "name"}, sent in reverse
 * order of display: the app reverses every such list before it shows it (all but the request
 * types, shown as sent).
 * <ul>
 * <li>{@code get_services} (StateModel): {@code {"status":"200","data":{id:name}}} from
 *     "network_services"; {@code get_state} (input type = service id) and {@code get_city}
 *     (type, state_id): the states and cities that hold hospitals of that service's network.</li>
 * <li>{@code fetchCentersUsingLatLong}, by input "type": hospitalLocator
 *     (LatLongHospitalCentersModel {@code {"status","centers":[HospitalData]}}; hospitalType plus
 *     either state_id/cityID or lat/long), branchLocator (LatLongBranchCentersModel, centers are
 *     BranchData), discountConnect (FetchCentersModel, centers are MasterCenterData). With lat/long
 *     the centres within locator_config.near_me_radius_km are sent nearest first, with
 *     "distance" in km.</li>
 * <li>{@code fetchStates} / {@code fetchCities} / {@code fetchCenters} (FetchStateModel "states",
 *     FetchCityModel "city", FetchCentersModel "centers"): the master centres (OPD centres; with
 *     is_dc = 1 the discount centres).</li>
 * <li>{@code branch_locator_state} / {@code branch_locator_city} (StateModel "data") and
 *     {@code branch_locator_branch} (BranchModel {@code {"status","data":[BranchData]}}).</li>
 * <li>{@code customer_support} (CustomerSupport2Model) and {@code customer_services_tabs}
 *     (PopularServiceModel): {@code {"status","items":[{name,icon,action,url}]}}.</li>
 * <li>{@code grievance_redresal} (Grievance_RedressalModel): {@code {"status","items":[{text}]}},
 *     the text HTML whose links read "&lt;EnumViewType&gt;::&lt;argument&gt;".</li>
 * <li>{@code make_my_request_list} (DataModel "data", by input type) and {@code make_my_request}
 *     (StateModel "msg"): the request is kept in "service_requests".</li>
 * <li>{@code genericfaq} (GenericFaqResponse): {@code {"status","items":[{category_id,
 *     category_name,faq:[{q_id,question,answer,redirect_id}]}]}} from "generic_faqs".</li>
 * <li>{@code policy_status} (TPSResponse): {@code {"status","items":{"policyStatusDOList":[...],
 *     "errorLists":[],"listErrorListList":[]}}}; no match gives one error in both lists.</li>
 * </ul>
 */
public final class LocatorActions implements Area {

    @Override
    public void register(Actions actions) {
        actions.on("get_services", this::services)
                .on("get_state", this::hospitalStates)
                .on("get_city", this::hospitalCities)
                .on("fetchCentersUsingLatLong", this::centersNear)
                .on("fetchStates", this::masterStates)
                .on("fetchCities", this::masterCities)
                .on("fetchCenters", this::masterCenters)
                .on("branch_locator_state", this::branchStates)
                .on("branch_locator_city", this::branchCities)
                .on("branch_locator_branch", this::branches)
                .on("customer_support", call -> Reply.ok("items", Json.copy(call.state().array("support_menu"))))
                .on("customer_services_tabs", call -> Reply.ok("items", Json.copy(call.state().array("member_services"))))
                .on("grievance_redresal", call -> Reply.ok("items", Json.copy(call.state().array("grievance_steps"))))
                .on("make_my_request_list", this::requestTypes)
                .on("make_my_request", this::makeRequest)
                .on("policy_status", this::policyStatus)
                .on("genericfaq", call -> Reply.ok("items", Json.copy(call.state().array("generic_faqs"))));
    }

    // ---- hospital locator ----

    private Object services(Call call) {
        JsonObject data = new JsonObject();
        for (JsonObject s : call.state().all("network_services")) data.addProperty(Json.str(s, "id"), Json.str(s, "name"));
        return Reply.ok("data", reversed(data));
    }

    private String networkOf(Call call, String serviceId) throws ApiError {
        JsonObject service = call.state().find("network_services", "id", serviceId);
        if (service == null) throw ApiError.bad("Please select a valid network type.");
        return Json.str(service, "hospital_type");
    }

    private List<JsonObject> hospitalsOf(Call call, String network) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : call.state().all("hospitals")) {
            for (JsonElement n : h.getAsJsonArray("networks")) {
                if (n.getAsString().equalsIgnoreCase(network)) {
                    found.add(h);
                    break;
                }
            }
        }
        return found;
    }

    private Object hospitalStates(Call call) throws ApiError {
        List<JsonObject> hospitals = hospitalsOf(call, networkOf(call, call.required("type")));
        return Reply.ok("data", reversed(names(call, "locator_states", hospitals, "state_id", null)));
    }

    private Object hospitalCities(Call call) throws ApiError {
        List<JsonObject> hospitals = hospitalsOf(call, networkOf(call, call.required("type")));
        return Reply.ok("data", reversed(names(call, "locator_cities", hospitals, "city_id", call.required("state_id"))));
    }

    /** The hospital as HospitalData: its city as {id, name}, its state by name. */
    private JsonObject hospitalData(Call call, JsonObject h) {
        JsonObject out = Json.copy(h);
        out.remove("networks");
        JsonObject city = call.state().find("locator_cities", "id", Json.str(h, "city_id"));
        out.add("city", Json.obj("id", Integer.valueOf(Json.str(h, "city_id")), "name", Json.str(city, "name")));
        out.addProperty("state", Json.str(call.state().find("locator_states", "id", Json.str(h, "state_id")), "name"));
        out.remove("city_id");
        out.remove("state_id");
        return out;
    }

    private Object centersNear(Call call) throws ApiError {
        String type = call.str("type", "");
        double[] point = point(call);
        if ("branchLocator".equalsIgnoreCase(type)) {
            if (point == null) throw ApiError.bad("Unable to find your location.");
            return Reply.ok("centers", nearest(call.state().all("branches"), point, radius(call), "latitude", "longitude"));
        }
        if ("discountConnect".equalsIgnoreCase(type)) {
            if (point == null) throw ApiError.bad("Unable to find your location.");
            return Reply.ok("centers", nearest(call.state().all("master_centers"), point, radius(call), "LATITUDE", "LONGITUDE"));
        }
        if (!"hospitalLocator".equalsIgnoreCase(type)) throw ApiError.bad("Unknown search type.");
        String network = call.str("hospitalType", "");
        if (network.isEmpty()) throw ApiError.bad("Please select a valid network type.");
        List<JsonObject> hospitals = hospitalsOf(call, network);
        JsonArray centers = new JsonArray();
        if (point != null) {
            for (JsonElement h : nearest(hospitals, point, radius(call), "latitude", "longitude")) {
                centers.add(hospitalData(call, h.getAsJsonObject()));
            }
        } else {
            String cityId = call.required("cityID");
            String stateId = call.str("state_id", "");
            for (JsonObject h : hospitals) {
                if (cityId.equals(Json.str(h, "city_id")) && (stateId.isEmpty() || stateId.equals(Json.str(h, "state_id")))) {
                    centers.add(hospitalData(call, h));
                }
            }
        }
        return Reply.ok("centers", centers);
    }

    // ---- OPD and discount centres (master centres) ----

    private List<JsonObject> masterCentersOf(Call call) {
        boolean dc = "1".equals(call.str("is_dc"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : call.state().all("master_centers")) {
            if ("1".equals(Json.str(c, dc ? "IS_DISCOUNT_CONNECT" : "IS_OPD"))) found.add(c);
        }
        return found;
    }

    private Object masterStates(Call call) {
        Map<String, String> states = new TreeMap<>();
        for (JsonObject c : masterCentersOf(call)) states.put(Json.str(c, "STATE_NAME"), Json.str(c, "STATE_ID"));
        return Reply.ok("states", reversed(byName(states)));
    }

    private Object masterCities(Call call) throws ApiError {
        String stateId = call.required("stateID");
        Map<String, String> cities = new TreeMap<>();
        for (JsonObject c : masterCentersOf(call)) {
            if (stateId.equals(Json.str(c, "STATE_ID"))) cities.put(Json.str(c, "CITY_NAME"), Json.str(c, "CITY_ID"));
        }
        return Reply.ok("city", reversed(byName(cities)));
    }

    private Object masterCenters(Call call) throws ApiError {
        String stateId = call.required("stateID");
        String cityId = call.required("cityID");
        JsonArray centers = new JsonArray();
        for (JsonObject c : masterCentersOf(call)) {
            if (stateId.equals(Json.str(c, "STATE_ID")) && cityId.equals(Json.str(c, "CITY_ID"))) centers.add(Json.copy(c));
        }
        return Reply.ok("centers", centers);
    }

    // ---- branch locator ----

    private Object branchStates(Call call) {
        return Reply.ok("data", reversed(names(call, "locator_states", call.state().all("branches"), "state_id", null)));
    }

    private Object branchCities(Call call) throws ApiError {
        return Reply.ok("data", reversed(names(call, "locator_cities", call.state().all("branches"), "city_id", call.required("state_id"))));
    }

    private Object branches(Call call) throws ApiError {
        String cityId = call.required("city_id");
        JsonArray found = new JsonArray();
        for (JsonObject b : call.state().all("branches")) {
            if (cityId.equals(Json.str(b, "city_id"))) found.add(Json.copy(b));
        }
        if (found.size() == 0) return Reply.ok("data", found, "msg", "No branch found in this city.");
        return Reply.ok("data", found);
    }

    // ---- make a request ----

    private Object requestTypes(Call call) {
        JsonObject all = call.state().object("request_types");
        String type = call.str("type", "dropdown");
        JsonArray types = all.has(type) ? all.getAsJsonArray(type) : all.getAsJsonArray("dropdown");
        JsonObject data = new JsonObject();
        int id = 1;
        for (JsonElement t : types) data.addProperty(String.valueOf(id++), t.getAsString());
        return Reply.ok("data", data);
    }

    private Object makeRequest(Call call) throws ApiError {
        JsonObject user = call.user();
        String requestType = call.required("requestType");
        String message = call.required("message");
        String mobile = call.str("mobileNo", user == null ? null : Json.str(user, "mobile"));
        String email = call.str("email", user == null ? null : Json.str(user, "email"));
        String name = call.str("name", user == null ? null : Json.str(user, "name"));
        if (user == null) {
            if (name == null || name.trim().isEmpty()) throw ApiError.bad("Please enter your name.");
            if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) throw ApiError.bad("Please enter a valid mobile number.");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.bad("Please enter a valid email id.");
        }
        String id = call.state().nextId("SR");
        call.state().add("service_requests", Json.obj(
                "request_id", id,
                "request_type", requestType,
                "message", message,
                "name", name,
                "mobile", mobile,
                "email", email,
                "policy_number", call.str("policyNo", call.str("policy_number", "")),
                "customer_id", user == null ? null : Json.str(user, "customer_id"),
                "visitor_id", call.str("visitor_id"),
                "status", "Open"));
        return Reply.ok("msg", "Your request " + id + " has been submitted.", "request_id", id);
    }

    // ---- track proposal or policy status ----

    private Object policyStatus(Call call) throws ApiError {
        String proposal = call.str("proposal_number", "").trim();
        String policy = call.str("policy", "").trim();
        String mobile = call.str("mobile_number", "").trim();
        String email = call.str("email_id", "").trim();
        String dob = call.str("dob", "").trim();
        int given = (proposal.isEmpty() ? 0 : 1) + (policy.isEmpty() ? 0 : 1) + (mobile.isEmpty() ? 0 : 1)
                + (email.isEmpty() ? 0 : 1) + (dob.isEmpty() ? 0 : 1);
        if (given < 2) throw ApiError.bad("Please enter two details to search.");
        JsonArray found = new JsonArray();
        for (JsonObject p : call.state().all("proposals")) {
            if (matches(proposal, p, "ApplicationNumber") && matches(policy, p, "policy_number") && matches(mobile, p, "mobile")
                    && matches(email, p, "email") && matches(dob, p, "dob")) {
                JsonObject item = Json.copy(p);
                for (String k : new String[]{"policy_number", "mobile", "email", "dob"}) item.remove(k);
                JsonObject policyNow = call.state().policy(Json.str(p, "policy_number"));
                if (policyNow != null) {
                    item.addProperty("policyStatus", Json.str(policyNow, "status"));
                    item.addProperty("sumInsured", Json.str(policyNow, "sum_insured"));
                }
                found.add(item);
            }
        }
        if (found.size() == 0) {
            JsonObject error = Json.obj("exceptionCd", "TPS404", "status", "404",
                    "errDescription", "No proposal or policy matches the details entered.");
            return Reply.ok("items", Json.obj("policyStatusDOList", new JsonArray(),
                    "errorLists", Json.arr(error), "listErrorListList", Json.arr(error)));
        }
        return Reply.ok("items", Json.obj("policyStatusDOList", found,
                "errorLists", new JsonArray(), "listErrorListList", new JsonArray()));
    }

    private static boolean matches(String given, JsonObject o, String field) {
        return given.isEmpty() || given.equalsIgnoreCase(Json.str(o, field));
    }

    // ---- helpers ----

    /** The id-to-name object of the named collection's entries that the items refer to by idField. */
    private static JsonObject names(Call call, String collection, List<JsonObject> items, String idField, String stateId) {
        Map<String, String> byName = new TreeMap<>();
        for (JsonObject item : items) {
            JsonObject entry = call.state().find(collection, "id", Json.str(item, idField));
            if (entry == null) continue;
            if (stateId != null && !stateId.equals(Json.str(entry, "state_id"))) continue;
            byName.put(Json.str(entry, "name"), Json.str(entry, "id"));
        }
        return byName(byName);
    }

    /** {id: name} in name order from a name-to-id map. */
    private static JsonObject byName(Map<String, String> nameToId) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : nameToId.entrySet()) o.addProperty(e.getValue(), e.getKey());
        return o;
    }

    /** The same members in reverse order: the app reverses id-to-name lists before showing them. */
    private static JsonObject reversed(JsonObject o) {
        List<String> keys = new ArrayList<>(o.keySet());
        JsonObject r = new JsonObject();
        for (int i = keys.size() - 1; i >= 0; i--) r.add(keys.get(i), o.get(keys.get(i)));
        return r;
    }

    private static double[] point(Call call) {
        try {
            String lat = call.str("lat");
            String lng = call.str("long");
            if (lat == null || lng == null || lat.isEmpty() || lng.isEmpty()) return null;
            return new double[]{Double.parseDouble(lat), Double.parseDouble(lng)};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double radius(Call call) {
        String r = Json.str(call.state().object("locator_config"), "near_me_radius_km");
        return r == null ? 30 : Double.parseDouble(r);
    }

    /** Copies of the items within radiusKm of the point, nearest first, each with "distance" (km, 2 decimals). */
    private static JsonArray nearest(List<JsonObject> items, double[] point, double radiusKm, String latField, String lngField) {
        Map<JsonObject, Double> distances = new LinkedHashMap<>();
        for (JsonObject item : items) {
            try {
                double d = km(point[0], point[1], Double.parseDouble(Json.str(item, latField)), Double.parseDouble(Json.str(item, lngField)));
                if (d <= radiusKm) distances.put(item, d);
            } catch (NullPointerException | NumberFormatException e) {
                // no coordinates: not placed on the map
            }
        }
        List<Map.Entry<JsonObject, Double>> sorted = new ArrayList<>(distances.entrySet());
        sorted.sort(Comparator.comparingDouble(Map.Entry::getValue));
        JsonArray out = new JsonArray();
        for (Map.Entry<JsonObject, Double> e : sorted) {
            JsonObject c = Json.copy(e.getKey());
            c.remove("networks");
            c.addProperty("distance", Math.round(e.getValue() * 100) / 100.0);
            out.add(c);
        }
        return out;
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
