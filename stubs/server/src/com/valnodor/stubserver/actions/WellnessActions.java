package com.valnodor.stubserver.actions;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valnodor.stubserver.Actions;
import com.valnodor.stubserver.ApiError;
import com.valnodor.stubserver.Area;
import com.valnodor.stubserver.Call;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.Multipart;
import com.valnodor.stubserver.Reply;
import com.valnodor.stubserver.State;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the insurer's server: the wellness programme, seeded from
 * data/wellness.json: "wellness_members" (who is enrolled; HomeActions sends it as the policy's
 * "enb"), "wellness_config" (conversion rate, milestones, landing texts), "wellness_transactions"
 * (coins earned "addition" and redeemed "redeemption"; the wallet is their balance),
 * "wellness_steps" (captured daily steps), "wellness_competitions" / "wellness_enrollments",
 * "wellness_stories", "wellness_uploads", "wellness_ghc", "wellness_faq", "wellness_tnc".
 * <p>
 * Reply shapes (JSON names of the app's models):
 * <ul>
 * <li>{@code home_api_sandbox} (ENBLandingGSON): {@code {"status":200,"items":{"isSteps","response_status",
 *     "data":{"current_point","coin_conversion_rate(_inverse)","hra_link","header","swipe","small_cards",
 *     "milestones","categories","rank":[Rank]}}}}.</li>
 * <li>{@code capture_step_sandbox} (StepsCaptureGson): stores the day's steps (step_count [{date
 *     dd-MMM-yyyy, steps}]) and adds the coins of each milestone reached that day once:
 *     {@code items.data.steps_details {"point_added","total_point","total_steps_count"}}.</li>
 * <li>{@code list_reward_sandbox} (RewardsGson): {@code items.data {"current_coins","total_coins",
 *     "total_redemption","count","data":[{"date","count","list":[{"date","title","type","points"}]}]}}.</li>
 * <li>{@code burn_home_sandbox} (HCGson): {@code items.data {"current_coins","total_coins","total_redemption",
 *     "data":[{"key","name","category_total_coins","category_current_coins","category_total_redemption"}]}}.</li>
 * <li>{@code redeem_reward_points_sandbox} (HCRedeemGson): input trigger_point (category key),
 *     redeem_point (rupees); takes rupees x coin_conversion_rate_inverse coins:
 *     {@code items {"response_message","data":{"reward_detail":{"total_point"}}}}.</li>
 * <li>{@code member_report_upload_sandbox} (multipart; FileUploadResponse and GHCGson): records a proof
 *     in "wellness_uploads" for review: {@code {"status","msg","items":{"response_message"}}}.</li>
 * <li>{@code list_story_sandbox} / {@code story_image_sandbox} (StoryGson): {@code items {"approved_coin",
 *     "no_contents_*","data":{"public":[Story],"private":[Story]}}}; Story {@code {"id","name","story_name",
 *     "story_desc","story_type","status","created_on" (dd-MMM-yyyy HH:mm:ss),"file_data":[{"file_name","file_content"}]}}.</li>
 * <li>{@code create_story_sandbox} (multipart; GHCGson): a new PENDING story of the user.</li>
 * <li>{@code event_listing_sandbox} / {@code enroll_competition_sandbox} (WNWGson): {@code items {"response_message",
 *     "data":{"event_list":[...]}}}; {@code competition_rank_sandbox} (LeaderBoardGson):
 *     {@code items.data.rank_list [{"customer_name","total_step_count","rank"}]} paged by offset/limit.</li>
 * <li>{@code ghc_landing_sandbox} (GHCGson), {@code faq_sandbox} (FAQGson {@code {"status","msg":{"categories","question_list"}}}),
 *     {@code faq_helpful_sandbox} (ValnodorBaseResponse), {@code tnc_sandbox_new} (TNCGson {@code {"status","msg"}}).</li>
 * </ul>
 * The wellness help query ("make_my_request", requestType "wellness") is LocatorActions' request.
 */
public final class WellnessActions implements Area {

    private static final DateTimeFormatter SEED_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    /** The app's story time, on a 24-hour clock; stories also keep "created_at" to sort by. */
    private static final DateTimeFormatter STORY_TIME = DateTimeFormatter.ofPattern("dd-MMM-yyyy HH:mm:ss", Locale.ENGLISH);
    static final String ADD = "addition";
    static final String REDEEM = "redeemption";

    @Override
    public void register(Actions actions) {
        actions.on("home_api_sandbox", this::landing)
                .on("capture_step_sandbox", this::captureSteps)
                .on("ghc_landing_sandbox", this::ghcLanding)
                .on("member_report_upload_sandbox", this::uploadProof)
                .on("list_reward_sandbox", this::rewards)
                .on("burn_home_sandbox", this::burnHome)
                .on("redeem_reward_points_sandbox", this::redeem)
                .on("list_story_sandbox", this::listStories)
                .on("story_image_sandbox", this::storyImage)
                .on("create_story_sandbox", this::createStory)
                .on("event_listing_sandbox", this::competitions)
                .on("enroll_competition_sandbox", this::enroll)
                .on("competition_rank_sandbox", this::leaderboard)
                .on("faq_sandbox", this::faq)
                .on("faq_helpful_sandbox", this::faqHelpful)
                .on("tnc_sandbox_new", call -> Json.obj("status", "200", "msg", Json.str(call.state().root(), "wellness_tnc")));
    }

    // ---- who is asking ----

    /** The logged-in user's wellness membership (by input policy_number, else the user's first); 400 when not enrolled. */
    private static JsonObject member(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        String customerId = Json.str(user, "customer_id");
        String policy = call.str("policy_number");
        for (JsonObject m : call.state().filter("wellness_members", "customer_id", customerId)) {
            if (policy == null || policy.equals(Json.str(m, "policy_number"))) return m;
        }
        throw ApiError.bad("You are not enrolled in the wellness programme.");
    }

    private static JsonObject config(State state) {
        return state.object("wellness_config");
    }

    private static int inverseRate(State state) {
        return Integer.parseInt(Json.str(config(state), "coin_conversion_rate_inverse"));
    }

    private static int sum(State state, String customerId, String type) {
        int total = 0;
        for (JsonObject t : state.filter("wellness_transactions", "customer_id", customerId)) {
            if (type.equals(Json.str(t, "type"))) total += t.get("points").getAsInt();
        }
        return total;
    }

    /** The wallet: coins earned minus coins redeemed. */
    static int balance(State state, String customerId) {
        return sum(state, customerId, ADD) - sum(state, customerId, REDEEM);
    }

    private static JsonObject items(Object data, String message) {
        return Json.obj("response_status", true, "response_message", message, "error_code", "", "data", data);
    }

    // ---- the dashboard ----

    private Object landing(Call call) throws ApiError {
        State state = call.state();
        JsonObject member = member(call);
        String customerId = Json.str(member, "customer_id");
        JsonObject cfg = config(state);
        boolean steps = "1".equals(Json.str(member, "isStep"));
        int coins = balance(state, customerId);

        JsonObject data = new JsonObject();
        data.addProperty("policy_type", Json.str(member, "policy_type"));
        data.addProperty("current_point", String.valueOf(coins));
        data.addProperty("current_cash", String.valueOf(coins / inverseRate(state)));
        data.addProperty("coin_conversion_rate", Json.str(cfg, "coin_conversion_rate"));
        data.addProperty("coin_conversion_rate_inverse", Json.str(cfg, "coin_conversion_rate_inverse"));
        data.addProperty("hra_link", Json.str(cfg, "hra_link"));
        data.add("header", Json.obj("is_show", true, "count", 1, "headerdetails", Json.arr(
                Json.obj("icon", "Wallet", "title", "Health coins", "value", String.valueOf(coins), "units", "coins",
                        "is_show", true, "position", 1))));
        data.add("swipe", Json.obj("is_show", coins > 0 ? 1 : 0, "count", 1, "swipedetails",
                Json.obj("button_text", "Swipe to redeem your coins", "has_button", true, "placeholder", "", "position", 1)));

        JsonObject rank = rankOf(state, customerId);
        JsonArray cards = new JsonArray();
        if (steps) {
            cards.add(card(1, "total_steps", "Total steps", ""));
            cards.add(card(2, "steps", "Today's steps", ""));
            cards.add(card(3, "rank", "My rank", rank == null ? "-" : Json.str(rank, "rank")));
        } else {
            cards.add(card(1, "coins", "Health coins", String.valueOf(coins)));
            cards.add(card(2, "health_score", "Health risk assessment", "Take test"));
            cards.add(card(3, "notes", "Wellness stories", String.valueOf(publicStories(state).size())));
        }
        data.add("small_cards", Json.obj("is_show", 1, "count", cards.size(), "smallcarddetails", cards));

        JsonArray milestones = new JsonArray();
        milestones.add(Json.obj("position", 0, "milestone", "0", "value", "0", "unit", "", "title", "Start", "is_show", true));
        int position = 1;
        for (JsonObject m : Json.objects(cfg.getAsJsonArray("milestones"))) {
            JsonObject copy = Json.copy(m);
            copy.addProperty("position", position++);
            copy.addProperty("is_show", true);
            milestones.add(copy);
        }
        data.add("milestones", Json.obj("is_show", steps, "count", milestones.size(), "milestonedetails", milestones));
        data.add("categories", Json.copy(cfg.getAsJsonObject("categories")));
        data.add("rank", rank == null ? new JsonArray() : Json.arr(rank));
        if (rank != null) data.addProperty("competition_code", Json.str(rank, "competition_code"));

        JsonObject items = items(data, "Success");
        items.addProperty("isSteps", steps ? 1 : 0);
        items.addProperty("response_status", "true");
        return Json.obj("status", 200, "items", items);
    }

    private static JsonObject card(int position, String icon, String title, String value) {
        return Json.obj("position", position, "icon", icon, "title", title, "value", value, "is_show", true);
    }

    // ---- step capture ----

    private Object captureSteps(Call call) throws ApiError {
        State state = call.state();
        JsonObject member = member(call);
        String customerId = Json.str(member, "customer_id");
        JsonArray counts = call.array("step_count");
        if (counts.size() == 0) throw ApiError.bad("Please provide step count.");
        int added = 0;
        int lastSteps = 0;
        for (JsonObject entry : Json.objects(counts)) {
            LocalDate day = appDate(Json.str(entry, "date"));
            int steps = entry.get("steps").getAsInt();
            if (steps < 0) throw ApiError.bad("Please provide a valid step count.");
            lastSteps = steps;
            JsonObject stored = null;
            for (JsonObject s : state.filter("wellness_steps", "customer_id", customerId)) {
                if (day.toString().equals(Json.str(s, "date"))) stored = s;
            }
            if (stored == null) {
                stored = state.add("wellness_steps", Json.obj("customer_id", customerId, "date", day.toString(), "steps", steps));
            } else {
                stored.addProperty("steps", Math.max(steps, stored.get("steps").getAsInt()));
            }
            for (JsonObject m : Json.objects(config(state).getAsJsonArray("milestones"))) {
                int milestone = Integer.parseInt(Json.str(m, "milestone"));
                String title = "Walked " + Json.str(m, "value") + Json.str(m, "unit") + " steps on " + day.format(SEED_DATE);
                if (stored.get("steps").getAsInt() >= milestone && state.find("wellness_transactions", "title", title) == null) {
                    int points = Integer.parseInt(Json.str(m, "points"));
                    addTransaction(state, customerId, ADD, points, title, "steps", day);
                    added += points;
                }
            }
        }
        JsonObject details = Json.obj("point_added", added, "total_point", balance(state, customerId),
                "total_steps_count", String.valueOf(lastSteps));
        return Json.obj("status", "200", "items", items(Json.obj("steps_details", details),
                added > 0 ? "You earned " + added + " health coins." : "Steps captured."));
    }

    /** The app's dd-MMM-yyyy date (English month names). */
    private static LocalDate appDate(String text) throws ApiError {
        if (text == null) throw ApiError.bad("Please provide a date.");
        for (Locale locale : new Locale[]{Locale.ENGLISH, new Locale("en", "IN")}) {
            try {
                return LocalDate.parse(text, DateTimeFormatter.ofPattern("dd-MMM-yyyy", locale));
            } catch (DateTimeParseException ignored) {
            }
        }
        throw ApiError.bad("Please provide a valid date.");
    }

    private static void addTransaction(State state, String customerId, String type, int points, String title,
                                       String category, LocalDate day) {
        state.add("wellness_transactions", Json.obj("id", state.nextId("T"), "customer_id", customerId,
                "date", day.format(SEED_DATE), "type", type, "points", points, "title", title, "category", category));
    }

    // ---- rewards and transactions ----

    private Object rewards(Call call) throws ApiError {
        State state = call.state();
        String customerId = Json.str(member(call), "customer_id");
        Map<LocalDate, JsonArray> byDay = new LinkedHashMap<>();
        List<JsonObject> txns = state.filter("wellness_transactions", "customer_id", customerId);
        txns.sort(Comparator.comparing((JsonObject t) -> LocalDate.parse(Json.str(t, "date"), SEED_DATE)).reversed());
        for (JsonObject t : txns) {
            LocalDate day = LocalDate.parse(Json.str(t, "date"), SEED_DATE);
            byDay.computeIfAbsent(day, d -> new JsonArray()).add(Json.obj("date", Json.str(t, "date"),
                    "title", Json.str(t, "title"), "type", Json.str(t, "type"), "points", Json.str(t, "points")));
        }
        JsonArray days = new JsonArray();
        byDay.forEach((day, list) -> days.add(Json.obj("date", day.format(SEED_DATE), "count", list.size(), "list", list)));
        JsonObject data = Json.obj("count", String.valueOf(txns.size()),
                "current_coins", String.valueOf(balance(state, customerId)),
                "total_coins", String.valueOf(sum(state, customerId, ADD)),
                "total_redemption", String.valueOf(sum(state, customerId, REDEEM)),
                "data", days);
        return Json.obj("status", 200, "items", items(data, "Success"));
    }

    // ---- redeem health coins ----

    private Object burnHome(Call call) throws ApiError {
        State state = call.state();
        String customerId = Json.str(member(call), "customer_id");
        JsonArray categories = new JsonArray();
        for (JsonObject c : state.all("wellness_burn_categories")) {
            int earned = 0;
            int redeemed = 0;
            for (JsonObject t : state.filter("wellness_transactions", "customer_id", customerId)) {
                if (!Json.str(c, "key").equalsIgnoreCase(Json.str(t, "category"))) continue;
                if (ADD.equals(Json.str(t, "type"))) earned += t.get("points").getAsInt();
                else redeemed += t.get("points").getAsInt();
            }
            categories.add(Json.obj("key", Json.str(c, "key"), "name", Json.str(c, "name"),
                    "category_total_coins", String.valueOf(earned), "category_current_coins", String.valueOf(earned - redeemed),
                    "category_total_redemption", String.valueOf(redeemed)));
        }
        JsonObject data = Json.obj("current_coins", String.valueOf(balance(state, customerId)),
                "total_coins", String.valueOf(sum(state, customerId, ADD)),
                "total_redemption", String.valueOf(sum(state, customerId, REDEEM)), "data", categories);
        return Json.obj("status", 200, "items", items(data, "Success"));
    }

    private Object redeem(Call call) throws ApiError {
        State state = call.state();
        String customerId = Json.str(member(call), "customer_id");
        String key = call.required("trigger_point");
        JsonObject category = state.find("wellness_burn_categories", "key", key);
        if (category == null) throw ApiError.bad("Please select a valid category.");
        double amount;
        try {
            amount = Double.parseDouble(call.required("redeem_point"));
        } catch (NumberFormatException e) {
            throw ApiError.bad("The redeem point must be a number.");
        }
        if (amount < 1) throw ApiError.bad("Please enter a valid amount.");
        int coins = (int) Math.ceil(amount * inverseRate(state));
        if (coins > balance(state, customerId)) throw ApiError.bad("You do not have enough health coins.");
        boolean billUploaded = false;
        for (JsonObject u : state.filter("wellness_uploads", "customer_id", customerId)) {
            if (Json.str(category, "name").equalsIgnoreCase(Json.str(u, "membership_title"))
                    && !(u.has("redeemed") && u.get("redeemed").getAsBoolean())) {
                u.addProperty("redeemed", true);
                billUploaded = true;
                break;
            }
        }
        if (!billUploaded) throw ApiError.bad("Please upload the bill before redeeming.");
        String rupees = amount == Math.floor(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
        addTransaction(state, customerId, REDEEM, coins, "Redeemed for " + Json.str(category, "name"),
                Json.str(category, "key"), LocalDate.now());
        JsonObject data = Json.obj("reward_detail", Json.obj("total_point", balance(state, customerId)));
        return Json.obj("status", "200", "items", items(data,
                coins + " health coins redeemed for Rs. " + rupees + ". The amount will be credited to your bank account."));
    }

    // ---- good health corner and proofs ----

    private Object ghcLanding(Call call) throws ApiError {
        member(call);
        JsonArray details = Json.copy(call.state().array("wellness_ghc"));
        JsonObject data = Json.obj("pageTitle", "Good Health Corner",
                "categories", Json.obj("is_show", true, "count", details.size(), "details", details));
        return Json.obj("status", 200, "items", items(data, "Success"));
    }

    private Object uploadProof(Call call) throws ApiError {
        State state = call.state();
        String customerId = Json.str(member(call), "customer_id");
        Multipart.FilePart file = call.files().get("file_data1");
        if (file == null || file.data.length == 0) throw ApiError.bad("Please upload the document.");
        String title = call.required("membership_title");
        String id = state.nextId("U");
        JsonArray names = Json.arr(file.fileName);
        if (call.files().get("file_data2") != null) names.add(call.files().get("file_data2").fileName);
        state.add("wellness_uploads", Json.obj("id", id, "customer_id", customerId, "policy_number", call.str("policy_number"),
                "membership_title", title, "membership_desc", call.str("membership_desc", ""),
                "event_type", call.str("event_type", ""), "files", names, "status", "PENDING"));
        String msg = "Thank you! Your document has been submitted for review.";
        return Json.obj("status", "200", "msg", msg, "unique_reference", id, "items", items(null, msg));
    }

    // ---- wellness stories ----

    private static List<JsonObject> publicStories(State state) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : state.filter("wellness_stories", "story_type", "PUBLIC")) {
            if ("CONFIRMED".equalsIgnoreCase(Json.str(s, "status"))) list.add(s);
        }
        return list;
    }

    private static JsonObject story(JsonObject s, boolean withFile) {
        JsonObject o = Json.obj("id", Json.str(s, "id"), "name", Json.str(s, "name"), "story_name", Json.str(s, "story_name"),
                "story_desc", Json.str(s, "story_desc"), "story_type", Json.str(s, "story_type"),
                "status", Json.str(s, "status"), "created_on", Json.str(s, "created_on"));
        JsonArray files = new JsonArray();
        if (withFile && Json.str(s, "file_content") != null) {
            files.add(Json.obj("file_name", Json.str(s, "file_name"), "file_content", Json.str(s, "file_content")));
        }
        o.add("file_data", files);
        return o;
    }

    private static JsonObject storyReply(State state, List<JsonObject> publicList, List<JsonObject> privateList, boolean withFile) {
        JsonArray pub = new JsonArray();
        for (JsonObject s : publicList) pub.add(story(s, withFile));
        JsonArray priv = new JsonArray();
        for (JsonObject s : privateList) priv.add(story(s, withFile));
        JsonObject cfg = config(state);
        JsonObject items = items(Json.obj("public", pub, "private", priv), "Success");
        for (String key : new String[]{"approved_coin", "no_contents_title", "no_contents_subtitle1", "no_contents_subtitle2"}) {
            items.addProperty(key, Json.str(cfg, key));
        }
        return Json.obj("status", 200, "items", items);
    }

    /** Newest first. */
    private static List<JsonObject> newestFirst(List<JsonObject> stories) {
        List<JsonObject> list = new ArrayList<>(stories);
        list.sort(Comparator.comparing((JsonObject s) -> s.has("created_at") ? LocalDateTime.parse(Json.str(s, "created_at"))
                : LocalDateTime.parse(Json.str(s, "created_on"), STORY_TIME)).reversed());
        return list;
    }

    private static List<JsonObject> page(List<JsonObject> list, Call call) {
        int offset = parseInt(call.str("offset"), 0);
        int limit = parseInt(call.str("limit"), 10);
        if (offset >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(offset, Math.min(list.size(), offset + limit)));
    }

    private static int parseInt(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private Object listStories(Call call) throws ApiError {
        State state = call.state();
        String customerId = Json.str(member(call), "customer_id");
        String type = call.required("story_type");
        if ("PUBLIC".equalsIgnoreCase(type)) {
            return storyReply(state, page(newestFirst(publicStories(state)), call), new ArrayList<>(), false);
        }
        List<JsonObject> own = state.filter("wellness_stories", "customer_id", customerId);
        return storyReply(state, new ArrayList<>(), page(newestFirst(own), call), false);
    }

    private Object storyImage(Call call) throws ApiError {
        State state = call.state();
        String customerId = Json.str(member(call), "customer_id");
        JsonObject s = state.find("wellness_stories", "id", call.required("story_id"));
        boolean visible = s != null && (customerId.equals(Json.str(s, "customer_id")) || publicStories(state).contains(s));
        if (!visible) throw ApiError.bad("This story is not available.");
        List<JsonObject> one = new ArrayList<>(List.of(s));
        return "PUBLIC".equalsIgnoreCase(Json.str(s, "story_type"))
                ? storyReply(state, one, new ArrayList<>(), true)
                : storyReply(state, new ArrayList<>(), one, true);
    }

    private Object createStory(Call call) throws ApiError {
        State state = call.state();
        JsonObject member = member(call);
        String title = call.required("story_title");
        String desc = call.required("story_desc");
        String type = call.str("story_type", "PRIVATE").toUpperCase(Locale.ROOT);
        if (!type.equals("PUBLIC") && !type.equals("PRIVATE")) throw ApiError.bad("Please choose public or private.");
        Multipart.FilePart file = call.files().get("file_data1");
        if (file == null || file.data.length == 0) throw ApiError.bad("Please add a photo to your story.");
        JsonObject user = call.requireUser();
        String id = state.nextId("S");
        LocalDateTime now = LocalDateTime.now().withNano(0);
        state.add("wellness_stories", Json.obj("id", id, "customer_id", Json.str(member, "customer_id"),
                "name", call.str("user_name", Json.str(user, "name")), "story_name", title, "story_desc", desc,
                "story_type", type, "status", "PENDING", "created_on", now.format(STORY_TIME), "created_at", now.toString(),
                "file_name", file.fileName, "file_content", Base64.getEncoder().encodeToString(file.data)));
        String msg = "Your story has been submitted. It will be published after review.";
        return Json.obj("status", 200, "msg", msg, "items", items(null, msg));
    }

    // ---- walk & win ----

    private static LocalDate seedDate(JsonObject o, String key) {
        return LocalDate.parse(Json.str(o, key), SEED_DATE);
    }

    private Object competitions(Call call) throws ApiError {
        call.requireUser();
        JsonArray events = new JsonArray();
        for (JsonObject c : call.state().filter("wellness_competitions", "status", call.str("status", "ACTIVE"))) {
            JsonObject e = Json.copy(c);
            e.remove("status");
            events.add(e);
        }
        return Json.obj("status", 200, "items", items(Json.obj("event_list", events), null));
    }

    private Object enroll(Call call) throws ApiError {
        State state = call.state();
        JsonObject member = member(call);
        String customerId = Json.str(member, "customer_id");
        JsonObject c = state.find("wellness_competitions", "competition_code", call.required("competition_code"));
        if (c == null || !"ACTIVE".equalsIgnoreCase(Json.str(c, "status"))) throw ApiError.bad("This competition is not open.");
        String applicable = Json.str(c, "applicable_for");
        List<String> ids = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("mapping_ids")) ids.add(e.getAsString());
        if ("CORPORATE".equalsIgnoreCase(applicable) && !ids.contains(Json.str(member, "policy_number"))
                || "RETAIL".equalsIgnoreCase(applicable) && !ids.contains(Json.str(member, "product_code"))) {
            throw ApiError.bad("This competition is not open to your policy.");
        }
        LocalDate today = LocalDate.now();
        if (today.isBefore(seedDate(c, "enrollment_start_date")) || today.isAfter(seedDate(c, "enrollment_end_date"))) {
            return Json.obj("status", 200, "items", items(null, "Enrolment for " + Json.str(c, "competition_name")
                    + " is open from " + Json.str(c, "enrollment_start_date") + " to " + Json.str(c, "enrollment_end_date") + "."));
        }
        for (JsonObject e : state.filter("wellness_enrollments", "customer_id", customerId)) {
            if (Json.str(c, "competition_code").equals(Json.str(e, "competition_code"))) {
                return Json.obj("status", 200, "items", items(null, "You are already enrolled in " + Json.str(c, "competition_name") + "."));
            }
        }
        JsonObject user = call.requireUser();
        state.add("wellness_enrollments", Json.obj("competition_code", Json.str(c, "competition_code"),
                "customer_id", customerId, "customer_name", Json.str(user, "name"), "steps", 0));
        return Json.obj("status", 200, "items", items(null, "You are enrolled in " + Json.str(c, "competition_name")
                + ". Your steps from " + Json.str(c, "competition_start_date") + " count towards it."));
    }

    /** Everyone enrolled in a competition with their steps in its period, most steps first. */
    static List<JsonObject> standings(State state, JsonObject competition) {
        LocalDate from = seedDate(competition, "competition_start_date");
        LocalDate to = seedDate(competition, "competition_end_date");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : state.filter("wellness_enrollments", "competition_code", Json.str(competition, "competition_code"))) {
            long steps = e.has("steps") ? e.get("steps").getAsLong() : 0;
            for (JsonObject s : state.filter("wellness_steps", "customer_id", Json.str(e, "customer_id"))) {
                LocalDate day = LocalDate.parse(Json.str(s, "date"));
                if (!day.isBefore(from) && !day.isAfter(to)) steps += s.get("steps").getAsLong();
            }
            rows.add(Json.obj("competition_code", Json.str(competition, "competition_code"),
                    "customer_id", Json.str(e, "customer_id"), "customer_name", Json.str(e, "customer_name"), "total_step_count", steps));
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("total_step_count").getAsLong()).reversed());
        for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("rank", i + 1);
        return rows;
    }

    /** The user's standing in the first active competition they are enrolled in (Rank, as text), or null. */
    private static JsonObject rankOf(State state, String customerId) {
        for (JsonObject e : state.filter("wellness_enrollments", "customer_id", customerId)) {
            JsonObject c = state.find("wellness_competitions", "competition_code", Json.str(e, "competition_code"));
            if (c == null || !"ACTIVE".equalsIgnoreCase(Json.str(c, "status"))) continue;
            for (JsonObject row : standings(state, c)) {
                if (customerId.equals(Json.str(row, "customer_id"))) {
                    return Json.obj("competition_code", Json.str(row, "competition_code"), "customer_id", customerId,
                            "customer_name", Json.str(row, "customer_name"), "rank", Json.str(row, "rank"),
                            "total_step_count", Json.str(row, "total_step_count"));
                }
            }
        }
        return null;
    }

    private Object leaderboard(Call call) throws ApiError {
        call.requireUser();
        JsonObject c = call.state().find("wellness_competitions", "competition_code", call.required("competation_code"));
        if (c == null) throw ApiError.bad("This competition is not available.");
        JsonArray list = new JsonArray();
        for (JsonObject row : page(standings(call.state(), c), call)) {
            list.add(Json.obj("customer_name", Json.str(row, "customer_name"),
                    "total_step_count", row.get("total_step_count"), "rank", row.get("rank")));
        }
        return Json.obj("status", 200, "items", items(Json.obj("rank_list", list), "Success"));
    }

    // ---- FAQ and terms ----

    private Object faq(Call call) throws ApiError {
        State state = call.state();
        JsonObject user = call.requireUser();
        JsonObject msg = Json.copy(state.object("wellness_faq"));
        for (JsonObject q : Json.objects(msg.getAsJsonArray("question_list"))) {
            String vote = null;
            for (JsonObject v : state.filter("wellness_faq_votes", "question_id", Json.str(q, "id"))) {
                if (Json.str(user, "customer_id").equals(Json.str(v, "customer_id"))) vote = Json.str(v, "is_helpful");
            }
            q.addProperty("is_helpful", vote == null ? "" : vote);
        }
        return Json.obj("status", "200", "msg", msg);
    }

    private Object faqHelpful(Call call) throws ApiError {
        State state = call.state();
        JsonObject user = call.requireUser();
        String questionId = call.required("question_id");
        String helpful = call.required("is_helpful");
        boolean known = false;
        for (JsonObject q : Json.objects(state.object("wellness_faq").getAsJsonArray("question_list"))) {
            if (questionId.equals(Json.str(q, "id"))) known = true;
        }
        if (!known) throw ApiError.bad("This question is not available.");
        JsonArray votes = state.array("wellness_faq_votes");
        for (int i = votes.size() - 1; i >= 0; i--) {
            JsonObject v = votes.get(i).getAsJsonObject();
            if (questionId.equals(Json.str(v, "question_id")) && Json.str(user, "customer_id").equals(Json.str(v, "customer_id"))) {
                votes.remove(i);
            }
        }
        state.add("wellness_faq_votes", Json.obj("question_id", questionId, "customer_id", Json.str(user, "customer_id"),
                "is_helpful", helpful));
        return Json.obj("status", "200", "msg", "Thank you for your feedback.");
    }
}
