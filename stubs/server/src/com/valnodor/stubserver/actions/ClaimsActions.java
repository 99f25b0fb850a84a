/*
 * Handles claim intimation, claim document upload, claim tracking, self-help service requests and
 * document downloads by mapping each action name to a handler that reads the call's fields and the
 * shared state, and answers with a JSON reply, a PDF, or a 400 error. Most handlers first check
 * that the policy number appears in the logged-in user's "policies" field. An intimation made by
 * intimate is kept in "claim_intimations", and the upload, submit, intimation-number and
 * claim-tracking handlers later look it up by its inward number. A file upload must send its
 * chunks in order from index 0 under one dzuuid; it is marked "uploaded" once the last chunk
 * arrives and the byte count matches, and only then can claimUploadSubmit attach it by its
 * reference. Service requests that openCase puts in "self_help_cases" are read back by
 * retrieveCase and by the endorsement download.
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
import com.valnodor.stubserver.Multipart;
import com.valnodor.stubserver.Reply;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the insurer's server: claims and self-help, seeded from
 * data/claims.json.
 * <p>
 * Id-to-name lists are JSON objects {"id": "name"} sent in reverse order of display (the app
 * reverses them before showing them).
 * <ul>
 * <li>{@code claimCategory} (ClaimCategoryModel): {@code {"status","categories":{key:name}}}, IPD
 *     first (the first category is the one that searches a hospital).</li>
 * <li>{@code claimIntinationGetStates} (StateIntimateModel {@code {"status","is_ppn","states":
 *     [{StateID,StateName,IsValid}]}}), {@code claimIntinationGetCities} (FetchCityModel "city",
 *     "-1" is "Other"), {@code claimIntinationGetProviders} (FetchCityModel "providers"; cashless
 *     lists network hospitals only, "-1" is "Other").</li>
 * <li>{@code claimIntinationGetRoomDetails} / {@code claimIntinationGetRoomTypes}
 *     (FetchRoomDetailsModel "roomDetails", "roomTypes", "displayMsg"): the member's room
 *     entitlement and the room types it allows.</li>
 * <li>{@code claimIntinationGetIntimate_v2} (GetClaimIntimateModel {@code {"status","SRNumber",
 *     "claim_type","link"}}): keeps the intimation in "claim_intimations".</li>
 * <li>{@code claimUploadFields} (DocumentsDTO {@code {"status":200,"customerId","inwardNumber",
 *     "policyNumber","uploadFields":[{id,name,mandetory}]}}): the documents a claim needs; with
 *     input type "query" the documents that answer a pending requirement.</li>
 * <li>{@code claimUploadFile_chunk} (multipart, plain JSON reply FileUploadResponse
 *     {@code {"status","msg","dzuuid","partNo"}} and, with the last chunk, "ext", "file_type",
 *     "path", "unique_reference"): chunks of at most 1 MB joined into one file kept in
 *     "claim_uploads". Errors are 400 {@code {"code","msg","dzuuid"}}.</li>
 * <li>{@code claimUploadSubmit} (UploadSubmitResponse {@code {"status","msg"}}): the listed
 *     uploads (by "referenceNo") are submitted against the intimation (inwardNo) or the claim
 *     (claimNo, occurenceNo).</li>
 * <li>{@code claimIntimationNumbers} (IntimationNumberListResponse "inwardNos").</li>
 * <li>{@code policy_claims} (TrackClaimModel {@code {"status","policy_number","customer_id",
 *     "claims":{"detailsOpen","detailsClosed","detailsIntimated"}}}) and {@code claim_details}
 *     (TrackingDetailsModel "trackingDetails") from "claims" and "claim_intimations".</li>
 * <li>{@code fetchCityAndStateByPincode} (CityStateByPincodeModel {@code {"status","cities":
 *     [{city,state}]}}) from "pincodes"; an unknown pincode gives no cities.</li>
 * <li>{@code selfHelpEditAddress}, {@code selfHelpEditNominee}, {@code selfHelpEditDOB},
 *     {@code selfHelpEditPAN}, {@code selfHelpPolicyKit}, {@code selfHelpPolicyCertificate},
 *     {@code selfHelpHealthCard} (UpdateDetailsModel / SelfDownloadsModel {@code {"status","msg",
 *     "case_id","tat"}}): open a service request in "self_help_cases"; {@code selfHelpEditEmail}
 *     and {@code selfHelpEditMobileNumber} change the user's contact at once and send the
 *     endorsement ("data", EndorsementData) with the case id as its mscrmCaseID; a mobile change
 *     with type "member" changes a family member's own number and sends no endorsement.</li>
 * <li>{@code selfHelpRetrieveCase} (MyRequestModel {@code {"status","data":CaseData}}).</li>
 * <li>{@code selfHelpNomineeRelations} (NomineeRelationshipModel "relations").</li>
 * <li>Downloads, answered with the file's bytes (a PDF made from the state; DownloadFileFromURL
 *     saves them): {@code downloadClaimLetter} (claimType, docIndex of a tracked claim),
 *     {@code selfHelpDownloadEndorsement} (the endorsement data), {@code get_policy_pdf}
 *     (policy_number, start_date: a policy year from {@code get_previous_year}, PolicyYearsModel
 *     {@code {"status","previousYear":["2026-2027"]}}; an issued travel policy names its plan, period
 *     and travellers), {@code eightyD_certificate} (the premium
 *     paid, for the tax deduction), {@code health_opd_card} (card_type HCK or OPD).</li>
 * <li>{@code claim_form} (EClaimResponseModel {@code {"status":200,"forms":[{form_id,name,
 *     file_url}]}}) and {@code send_claim_form_to_email} (CartSuccessResponse "msg"; the mail is
 *     kept in "sent_mails").</li>
 * <li>{@code customerAwarenessCategories} (FetchCATabsModel {@code {"status","data":{id:name}}}).</li>
 * </ul>
 */
public final class ClaimsActions implements Area {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    /** Service request dates, as MyRequestDetailsFragment reads them. */
    private static final DateTimeFormatter CASE_DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.ENGLISH);
    private static final int MAX_CHUNK = 1000000;

    @Override
    public void register(Actions actions) {
        actions.on("claimCategory", call -> Reply.ok("categories", Json.copy(call.state().object("claim_categories"))))
                .on("claimIntinationGetStates", this::intimationStates)
                .on("claimIntinationGetCities", this::intimationCities)
                .on("claimIntinationGetProviders", this::providers)
                .on("claimIntinationGetRoomDetails", this::roomDetails)
                .on("claimIntinationGetRoomTypes", this::roomTypes)
                .on("claimIntinationGetIntimate_v2", this::intimate)
                .on("claimUploadFields", this::uploadFields)
                .on("claimUploadFile_chunk", this::uploadChunk)
                .on("claimUploadSubmit", this::submitUploads)
                .on("claimIntimationNumbers", this::intimationNumbers)
                .on("policy_claims", this::policyClaims)
                .on("claim_details", this::claimDetails)
                .on("fetchCityAndStateByPincode", this::citiesByPincode)
                .on("selfHelpNomineeRelations", call -> Reply.ok("relations", Json.copy(call.state().object("nominee_relations"))))
                .on("selfHelpEditAddress", this::editAddress)
                .on("selfHelpEditEmail", this::editEmail)
                .on("selfHelpEditMobileNumber", this::editMobile)
                .on("selfHelpEditNominee", this::editNominee)
                .on("selfHelpEditDOB", this::editDob)
                .on("selfHelpEditPAN", this::editPan)
                .on("selfHelpPolicyKit", call -> hardCopy(call, "Policy Kit"))
                .on("selfHelpPolicyCertificate", call -> hardCopy(call, "Policy Certificate"))
                .on("selfHelpHealthCard", call -> hardCopy(call, "Health Card"))
                .on("selfHelpRetrieveCase", this::retrieveCase)
                .on("downloadClaimLetter", this::claimLetter)
                .on("selfHelpDownloadEndorsement", this::endorsementLetter)
                .on("get_previous_year", this::previousYears)
                .on("get_policy_pdf", this::policyCertificate)
                .on("eightyD_certificate", this::certificate80d)
                .on("health_opd_card", this::healthOpdCard)
                .on("claim_form", call -> Reply.ok("status", 200, "forms", Json.copy(call.state().array("claim_forms"))))
                .on("send_claim_form_to_email", this::sendClaimForm)
                .on("customerAwarenessCategories", call -> Reply.ok("data", Json.copy(call.state().object("ca_categories"))));
    }

    // ---- common ----

    /** The logged-in user's policy of that number; 400 when it is not the user's. */
    private static JsonObject usersPolicy(Call call, String policyNumber) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject policy = call.state().policy(policyNumber);
        if (policy == null || !Json.str(user, "policies").contains("\"" + Json.str(policy, "policy_number") + "\"")) {
            throw ApiError.bad("This policy is not linked to your account.");
        }
        return policy;
    }

    private static JsonObject member(JsonObject policy, String customerId) throws ApiError {
        for (JsonObject m : Json.objects(policy.getAsJsonArray("members"))) {
            if (Json.str(m, "customer_id").equalsIgnoreCase(customerId == null ? "" : customerId.trim())) return m;
        }
        throw ApiError.bad("The member is not insured under this policy.");
    }

    /** An id-to-name object in reverse order of the list (the app shows it reversed). */
    private static JsonObject reversed(List<String[]> idsAndNames) {
        List<String[]> copy = new ArrayList<>(idsAndNames);
        Collections.reverse(copy);
        JsonObject o = new JsonObject();
        for (String[] pair : copy) o.addProperty(pair[0], pair[1]);
        return o;
    }

    private static String today() {
        return LocalDate.now().format(DAY);
    }

    // ---- claim intimation ----

    private Object intimationStates(Call call) {
        return Reply.ok("is_ppn", 0, "states", Json.copy(call.state().array("claim_states")));
    }

    private Object intimationCities(Call call) throws ApiError {
        String stateId = call.required("StateID");
        List<String[]> cities = new ArrayList<>();
        for (JsonObject c : call.state().filter("claim_cities", "state_id", stateId)) {
            cities.add(new String[]{Json.str(c, "city_id"), Json.str(c, "name")});
        }
        if (cities.isEmpty()) throw ApiError.bad("No cities found for this state.");
        cities.add(new String[]{"-1", "Other"});
        return Reply.ok("city", reversed(cities));
    }

    private Object providers(Call call) throws ApiError {
        String cityId = call.required("CityID");
        boolean cashless = "C".equalsIgnoreCase(call.str("claimType", ""));
        List<String[]> hospitals = new ArrayList<>();
        for (JsonObject h : call.state().filter("claim_providers", "city_id", cityId)) {
            if (cashless && !h.get("cashless").getAsBoolean()) continue;
            hospitals.add(new String[]{Json.str(h, "provider_id"), Json.str(h, "name")});
        }
        if (hospitals.isEmpty()) return Reply.ok("msg", "No hospital found.");
        hospitals.add(new String[]{"-1", "Other"});
        return Reply.ok("providers", reversed(hospitals));
    }

    private Object roomDetails(Call call) throws ApiError {
        JsonObject policy = usersPolicy(call, call.required("policyNumber"));
        member(policy, call.required("CLNTNM"));
        JsonObject entitlement = call.state().object("room_entitlements").getAsJsonObject(Json.str(policy, "policy_number"));
        if (entitlement == null) entitlement = call.state().object("room_entitlements").getAsJsonObject("default");
        return Reply.ok("claimType", call.str("claimType", ""), "roomDetails", Json.copy(entitlement));
    }

    private Object roomTypes(Call call) throws ApiError {
        JsonObject allowed = call.object("roomAllowed");
        String category = Json.str(allowed, "room_category");
        if (category == null) throw ApiError.bad("Please provide room allowed.");
        JsonObject types = new JsonObject();
        StringBuilder message = new StringBuilder();
        for (JsonObject t : call.state().all("room_types")) {
            if (t.getAsJsonArray("allowed_for").toString().contains("\"" + category + "\"")) {
                types.addProperty(Json.str(t, "id"), Json.str(t, "name"));
            }
        }
        message.append("Room category: ").append(category);
        if (Json.str(allowed, "room_rent_limit") != null) {
            message.append(",Room rent limit: ").append(Json.str(allowed, "room_rent_limit"));
        }
        return Reply.ok("roomTypes", types, "displayMsg", message.toString());
    }

    private Object intimate(Call call) throws ApiError {
        JsonObject policy = usersPolicy(call, call.required("policyNumber"));
        JsonObject member = member(policy, call.required("CLNTNM"));
        String claimType = call.required("claimType");
        if (!claimType.equalsIgnoreCase("C") && !claimType.equalsIgnoreCase("R")) {
            throw ApiError.bad("Please select cashless or reimbursement.");
        }
        String benefit = call.required("BenifitType");
        if (!call.state().object("claim_categories").has(benefit)) throw ApiError.bad("Please select a valid claim type.");
        String mobile = call.required("mobile");
        String email = call.required("email");
        if (!mobile.matches("[6-9]\\d{9}")) throw ApiError.bad("Please enter a valid mobile number.");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.bad("Please enter a valid email id.");
        String hospitalName = null;
        if (benefit.equals("IPD")) {
            call.required("State");
            call.required("city");
            String hospital = call.required("hospital");
            call.required("room_type");
            call.required("doa");
            call.required("dod");
            if (hospital.equals("-1")) {
                hospitalName = call.required("hospital_name");
            } else {
                JsonObject provider = call.state().find("claim_providers", "provider_id", hospital);
                if (provider == null) throw ApiError.bad("Please select a valid hospital.");
                if (claimType.equalsIgnoreCase("C") && !provider.get("cashless").getAsBoolean()) {
                    throw ApiError.bad("Cashless treatment is not available at this hospital.");
                }
                hospitalName = Json.str(provider, "name");
            }
        } else {
            call.required("doa");
        }
        LocalDateTime now = LocalDateTime.now();
        String inward = call.state().nextId("INW");
        call.state().add("claim_intimations", Json.obj(
                "inwardNo", inward,
                "policy_number", Json.str(policy, "policy_number"),
                "customer_id", Json.str(member, "customer_id"),
                "member_name", Json.str(member, "name"),
                "claimType", claimType.equalsIgnoreCase("C") ? "Cashless" : "Reimbursement",
                "claimSubType", benefit,
                "hospital_id", call.str("hospital"),
                "hospital_name", hospitalName,
                "state_id", call.str("State"),
                "city_id", call.str("city"),
                "room_type", call.str("room_type"),
                "doa", call.str("doa"),
                "dod", call.str("dod"),
                "diagnosis", call.str("diagnosis"),
                "claimedAmount", call.str("expt_amt"),
                "mobile", mobile,
                "email", email,
                "currentStatus", "Intimated",
                "intimationDate", now.format(DAY),
                "intimationTime", now.format(TIME),
                "documents", new JsonArray()));
        return Reply.ok("SRNumber", inward, "claim_type", claimType.toUpperCase(), "link", "");
    }

    // ---- documents ----

    private Object uploadFields(Call call) throws ApiError {
        JsonObject reply = Json.obj("status", 200);
        if ("query".equalsIgnoreCase(call.str("type"))) {
            call.requireUser();
            reply.add("uploadFields", Json.copy(call.state().object("claim_documents").getAsJsonArray("query")));
            return reply;
        }
        JsonObject intimation = intimation(call, call.required("inwardNo"));
        JsonArray fields = call.state().object("claim_documents").getAsJsonArray(Json.str(intimation, "claimSubType"));
        reply.addProperty("customerId", Json.str(intimation, "customer_id"));
        reply.addProperty("inwardNumber", Json.str(intimation, "inwardNo"));
        reply.addProperty("policyNumber", Json.str(intimation, "policy_number"));
        reply.add("uploadFields", Json.copy(fields == null ? new JsonArray() : fields));
        return reply;
    }

    /** The user's intimation of that number; 400 when there is none. */
    private static JsonObject intimation(Call call, String inwardNo) throws ApiError {
        JsonObject intimation = call.state().find("claim_intimations", "inwardNo", inwardNo);
        if (intimation == null) throw ApiError.bad("No claim intimation found with this number.");
        usersPolicy(call, Json.str(intimation, "policy_number"));
        return intimation;
    }

    private Object uploadChunk(Call call) throws ApiError {
        String dzuuid = call.str("dzuuid");
        try {
            return storeChunk(call, dzuuid);
        } catch (ApiError e) {
            throw e.with("dzuuid", dzuuid);
        }
    }

    private Object storeChunk(Call call, String dzuuid) throws ApiError {
        call.requireUser();
        if (dzuuid == null || dzuuid.isEmpty()) throw ApiError.bad("Please provide dzuuid.");
        Multipart.FilePart part = call.files().get("inputFile");
        if (part == null || part.data.length == 0) throw ApiError.bad("The file is empty.");
        if (part.data.length > MAX_CHUNK) throw ApiError.bad("A part may not be larger than 1 MB.");
        int index = Integer.parseInt(call.required("dzchunkindex"));
        int total = Integer.parseInt(call.required("dztotalchunkcount"));
        long size = Long.parseLong(call.required("dztotalfilesize"));
        String inward = call.str("inwardNo", "");
        if (!inward.isEmpty()) intimation(call, inward);
        JsonObject upload = call.state().find("claim_uploads", "dzuuid", dzuuid);
        if (upload == null) {
            if (index != 0) throw ApiError.bad("The upload has to start with its first part.");
            upload = call.state().add("claim_uploads", Json.obj(
                    "dzuuid", dzuuid,
                    "inward_no", inward,
                    "document_type", call.str("documentType"),
                    "total_chunks", total,
                    "total_size", size,
                    "chunks", new JsonArray(),
                    "status", "uploading"));
        }
        JsonArray chunks = upload.getAsJsonArray("chunks");
        if (index != chunks.size()) throw ApiError.bad("Part " + (chunks.size() + 1) + " was expected.");
        chunks.add(Base64.getEncoder().encodeToString(part.data));
        JsonObject reply = Reply.ok("msg", "Part received.", "dzuuid", dzuuid, "partNo", index);
        if (chunks.size() < total) return reply;

        ByteArrayOutputStream file = new ByteArrayOutputStream();
        for (JsonElement chunk : chunks) {
            byte[] bytes = Base64.getDecoder().decode(chunk.getAsString());
            file.write(bytes, 0, bytes.length);
        }
        if (file.size() != size) {
            call.state().array("claim_uploads").remove(upload);
            throw ApiError.bad("The file did not arrive whole. Please upload it again.");
        }
        String name = dzuuid.substring(dzuuid.indexOf('_') + 1);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        String reference = call.state().nextId("DOC");
        upload.remove("chunks");
        upload.addProperty("file_name", name);
        upload.addProperty("ext", ext);
        upload.addProperty("size", file.size());
        upload.addProperty("content", Base64.getEncoder().encodeToString(file.toByteArray()));
        upload.addProperty("unique_reference", reference);
        upload.addProperty("status", "uploaded");
        reply.addProperty("msg", "File uploaded.");
        reply.addProperty("ext", ext);
        reply.addProperty("file_type", ext.equals("pdf") ? "application/pdf" : "image/" + ext);
        reply.addProperty("path", "claims/" + (inward.isEmpty() ? "query" : inward) + "/" + name);
        reply.addProperty("unique_reference", reference);
        return reply;
    }

    private Object submitUploads(Call call) throws ApiError {
        call.requireUser();
        String inward = call.str("inwardNo", "");
        JsonObject target;
        if (!inward.isEmpty()) {
            target = intimation(call, inward);
        } else {
            String claimNo = call.required("claimNo");
            target = call.state().find("claims", "CLAMNUM", claimNo);
            if (target == null) throw ApiError.bad("No claim found with this number.");
            usersPolicy(call, Json.str(target, "policy_number"));
        }
        JsonArray docs = call.array("docUpload");
        if (docs.size() == 0) throw ApiError.bad("Please upload at least one document.");
        List<JsonObject> uploads = new ArrayList<>();
        for (JsonObject doc : Json.objects(docs)) {
            JsonObject upload = call.state().find("claim_uploads", "unique_reference", Json.str(doc, "referenceNo"));
            if (upload == null || !"uploaded".equals(Json.str(upload, "status"))
                    || (!inward.isEmpty() && !inward.equals(Json.str(upload, "inward_no")))) {
                throw ApiError.bad("Document " + Json.str(doc, "documentName") + " was not uploaded for this claim.");
            }
            uploads.add(upload);
        }
        JsonArray documents = target.has("documents") ? target.getAsJsonArray("documents") : new JsonArray();
        target.add("documents", documents);
        for (int i = 0; i < uploads.size(); i++) {
            JsonObject doc = Json.objects(docs).get(i);
            uploads.get(i).addProperty("status", "submitted");
            documents.add(Json.obj(
                    "document_name", Json.str(doc, "documentName"),
                    "document_type", Json.str(doc, "documentType"),
                    "reference_no", Json.str(doc, "referenceNo"),
                    "submitted_on", today()));
        }
        if (!inward.isEmpty()) target.addProperty("currentStatus", "Documents Submitted");
        return Reply.ok("msg", "Your documents have been submitted successfully.");
    }

    private Object intimationNumbers(Call call) throws ApiError {
        JsonObject policy = usersPolicy(call, call.required("policyNumber"));
        String customer = call.required("custId");
        JsonArray list = new JsonArray();
        for (JsonObject i : call.state().filter("claim_intimations", "policy_number", Json.str(policy, "policy_number"))) {
            if (!customer.equalsIgnoreCase(Json.str(i, "customer_id"))) continue;
            list.add(Json.obj("inwardNo", Json.str(i, "inwardNo"), "claimType", Json.str(i, "claimType"),
                    "intimationDate", Json.str(i, "intimationDate"), "intimationTime", Json.str(i, "intimationTime"),
                    "claimNumber", null, "occurenceNumber", null));
        }
        return Reply.ok("inwardNos", list);
    }

    // ---- tracking ----

    private Object policyClaims(Call call) throws ApiError {
        JsonObject policy = usersPolicy(call, call.required("policyNumber"));
        String customer = call.required("customerNumber");
        member(policy, customer);
        String number = Json.str(policy, "policy_number");
        JsonArray open = new JsonArray();
        JsonArray closed = new JsonArray();
        JsonArray intimated = new JsonArray();
        for (JsonObject c : call.state().filter("claims", "policy_number", number)) {
            if (!customer.equalsIgnoreCase(Json.str(c, "CLNTNUM"))) continue;
            JsonObject row = Json.copy(c);
            for (String k : new String[]{"policy_number", "open", "tracking", "documents"}) row.remove(k);
            (c.get("open").getAsBoolean() ? open : closed).add(row);
        }
        for (JsonObject i : call.state().filter("claim_intimations", "policy_number", number)) {
            if (!customer.equalsIgnoreCase(Json.str(i, "customer_id"))) continue;
            intimated.add(Json.obj("inwardNo", Json.str(i, "inwardNo"), "claimNumber", Json.str(i, "inwardNo"),
                    "claimType", Json.str(i, "claimType"), "claimSubType", Json.str(i, "claimSubType"),
                    "currentStatus", Json.str(i, "currentStatus"), "occurenceNumber", null,
                    "claimedAmount", Json.str(i, "claimedAmount"), "intimationDate", Json.str(i, "intimationDate"),
                    "intimationTime", Json.str(i, "intimationTime")));
        }
        return Reply.ok("policy_number", number, "customer_id", customer,
                "claims", Json.obj("detailsOpen", open, "detailsClosed", closed, "detailsIntimated", intimated));
    }

    private Object claimDetails(Call call) throws ApiError {
        usersPolicy(call, call.required("policyNumber"));
        String claimNo = Json.str(call.object("claimData"), "CLAMNUM");
        JsonObject claim = claimNo == null ? null : call.state().find("claims", "CLAMNUM", claimNo);
        if (claim == null || !Json.str(claim, "policy_number").equals(call.str("policyNumber"))) {
            throw ApiError.bad("No claim found with this number.");
        }
        JsonObject tracking = Json.copy(claim.getAsJsonObject("tracking"));
        tracking.addProperty("ClaimNumber", claimNo);
        tracking.addProperty("OccurenceNumber", Json.str(claim, "GCOCCNO"));
        return Reply.ok("trackingDetails", tracking);
    }

    // ---- self-help ----

    private Object citiesByPincode(Call call) throws ApiError {
        String pincode = call.required("pincode");
        JsonArray cities = new JsonArray();
        for (JsonObject p : call.state().filter("pincodes", "pincode", pincode)) {
            cities.add(Json.obj("city", Json.str(p, "city"), "state", Json.str(p, "state")));
        }
        return Reply.ok("cities", cities);
    }

    /**
     * Opens a service request for the user's policy: a 10-character case id ("CS" and 8 digits),
     * its TAT (days) from "case_types".
     */
    static JsonObject openCase(Call call, JsonObject policy, String caseType, JsonObject details) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject type = call.state().find("case_types", "name", caseType);
        int tat = type == null ? 7 : type.get("tat").getAsInt();
        String id = String.format(Locale.ROOT, "CS%08d", Long.parseLong(call.state().nextId("")));
        JsonObject c = call.state().add("self_help_cases", Json.obj(
                "caseID", id,
                "casetype", caseType,
                "created", LocalDate.now().format(CASE_DAY),
                "customer_name", Json.str(user, "name"),
                "due_date", LocalDate.now().plusDays(tat).format(CASE_DAY),
                "policy_number", Json.str(policy, "policy_number"),
                "sr_type", type == null ? "Service Request" : Json.str(type, "sr_type"),
                "sub_sr_type", caseType,
                "status", "Open",
                "customer_id", Json.str(user, "customer_id"),
                "tat", String.valueOf(tat)));
        c.add("details", details);
        return c;
    }

    static JsonObject caseReply(JsonObject c, String msg) {
        return Reply.ok("msg", msg, "case_id", Json.str(c, "caseID"), "tat", Json.str(c, "tat"));
    }

    private Object editAddress(Call call) throws ApiError {
        JsonObject policy = usersPolicy(call, call.required("policyNum"));
        String line1 = call.required("newAddress1");
        String line2 = call.required("newAddress2");
        String pincode = call.required("newPincode");
        String city = call.required("newCity");
        String state = call.required("newState");
        boolean known = false;
        for (JsonObject p : call.state().filter("pincodes", "pincode", pincode)) {
            known |= city.equalsIgnoreCase(Json.str(p, "city")) && state.equalsIgnoreCase(Json.str(p, "state"));
        }
        if (!known) throw ApiError.bad("The city and state do not match the pincode.");
        JsonObject c = openCase(call, policy, "Change of Address", Json.obj("old_address", call.str("oldAddress"),
                "address_line1", line1, "address_line2", line2, "city", city, "state", state, "pincode", pincode));
        return caseReply(c, "Your request to change the address has been registered.");
    }

    private Object editNominee(Call call) throws ApiError {
        JsonObject policy = usersPolicy(call, call.required("policyNum"));
        String relation = call.required("newRelation");
        if (!call.state().object("nominee_relations").has(relation)) throw ApiError.bad("Please select a valid relation.");
        JsonObject details = Json.copy(call.input());
        JsonObject c = openCase(call, policy, "Change of Nominee", details);
        return caseReply(c, "Your request to change the nominee has been registered.");
    }

    /** The request's fields with the uploaded proof's name and size; 400 without a (non-empty) proof. */
    private static JsonObject withProof(Call call, String missing) throws ApiError {
        Multipart.FilePart proof = call.files().isEmpty() ? null : call.files().values().iterator().next();
        if (proof == null || proof.data.length == 0) throw ApiError.bad(missing);
        JsonObject details = Json.copy(call.input());
        details.addProperty("proof_file", proof.fileName);
        details.addProperty("proof_bytes", proof.data.length);
        return details;
    }

    private Object editDob(Call call) throws ApiError {
        JsonObject policy = usersPolicy(call, call.required("policyNum"));
        JsonObject details = withProof(call, "Please upload a proof of date of birth.");
        JsonObject c = openCase(call, policy, "Change of Date of Birth", details);
        return caseReply(c, "Your request to change the date of birth has been registered.");
    }

    private Object editPan(Call call) throws ApiError {
        JsonObject policy = usersPolicy(call, call.required("policyNum"));
        JsonObject details = withProof(call, "Please upload a copy of the PAN card.");
        JsonObject c = openCase(call, policy, "Update of PAN", details);
        return caseReply(c, "Your request to update the PAN has been registered.");
    }

    private Object editEmail(Call call) throws ApiError {
        JsonObject policy = usersPolicy(call, call.required("policyNum"));
        String email = call.required("newEmail");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.bad("Please enter a valid email id.");
        JsonObject other = call.state().find("users", "email", email);
        if (other != null && other != call.user()) throw ApiError.bad("This email id is already registered.");
        return endorse(call, policy, "Change of Email", "email", email, call.str("oldEmail"));
    }

    private Object editMobile(Call call) throws ApiError {
        JsonObject policy = usersPolicy(call, call.required("policyNum"));
        String mobile = call.required("newPhoneNo");
        if (!mobile.matches("[6-9]\\d{9}")) throw ApiError.bad("Please enter a valid mobile number.");
        if ("member".equals(call.str("type"))) return editMemberMobile(call, policy, mobile);
        JsonObject other = call.state().find("users", "mobile", mobile);
        if (other != null && other != call.user()) throw ApiError.bad("This mobile number is already registered.");
        return endorse(call, policy, "Change of Mobile Number", "mobile", mobile, call.str("oldPhoneNo"));
    }

    /**
     * A family member's own number (the one the member logs in with), changed at once; the app has
     * already asked whether another account uses it and the user chose to go on.
     */
    private static Object editMemberMobile(Call call, JsonObject policy, String mobile) throws ApiError {
        JsonObject member = member(policy, call.required("customerID"));
        JsonObject login = call.state().find("member_logins", "customer_id", Json.str(member, "customer_id"));
        if (login == null) throw ApiError.bad("This member has no login.");
        String old = Json.str(member, "mobile");
        member.addProperty("mobile", mobile);
        login.addProperty("mobile", mobile);
        JsonObject c = openCase(call, policy, "Change of Mobile Number", Json.obj("customer_id", Json.str(member, "customer_id"),
                "old_value", old, "new_value", mobile));
        c.addProperty("status", "Closed");
        return caseReply(c, "The mobile number of " + Json.str(member, "name") + " has been changed to " + mobile + ".");
    }

    /** A contact change made at once: the user's field changes and the endorsement is sent back. */
    private static Object endorse(Call call, JsonObject policy, String caseType, String field, String value, String old) throws ApiError {
        JsonObject user = call.requireUser();
        user.addProperty(field, value);
        JsonObject c = openCase(call, policy, caseType, Json.obj("old_value", old, "new_value", value));
        c.addProperty("status", "Closed");
        JsonObject data = Json.obj("id", Json.str(c, "caseID"), "date", today(), "customerName", Json.str(user, "name"),
                "addressLine1", Json.str(policy, "address"), "addressLine2", "", "addressLine3", "",
                "pincode", Json.str(policy, "pincode"), "contact_no", Json.str(user, "mobile"),
                "policyNum", Json.str(policy, "policy_number"), "sr_type", caseType, "oldValue", old,
                "newValue", value, "effDate", today(), "mscrmCaseID", Json.str(c, "caseID"));
        JsonObject reply = caseReply(c, caseType + " is done.");
        reply.add("data", data);
        return reply;
    }

    private Object hardCopy(Call call, String what) throws ApiError {
        JsonObject policy = usersPolicy(call, call.required("policyNum"));
        JsonObject c = openCase(call, policy, "Hard Copy of " + what, Json.obj("customer_id", call.str("customerID")));
        return caseReply(c, "Your request for a hard copy of the " + what.toLowerCase(Locale.ROOT) + " has been registered.");
    }

    private Object retrieveCase(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        String id = call.required("caseID");
        JsonObject c = call.state().find("self_help_cases", "caseID", id);
        if (c == null || !Json.str(user, "policies").contains("\"" + Json.str(c, "policy_number") + "\"")) {
            throw ApiError.bad("No service request found with this case id.");
        }
        JsonObject data = Json.copy(c);
        for (String k : new String[]{"details", "customer_id", "tat"}) data.remove(k);
        return Reply.ok("data", data);
    }

    // ---- downloads ----

    private Object claimLetter(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        String docIndex = call.required("docIndex");
        for (JsonObject c : call.state().all("claims")) {
            JsonObject t = c.getAsJsonObject("tracking");
            if (docIndex.equals(Json.str(t, "DocIndex"))
                    && Json.str(user, "policies").contains("\"" + Json.str(c, "policy_number") + "\"")) {
                return Reply.pdf("Claim letter\nClaim number: " + Json.str(c, "CLAMNUM") + "\nPolicy number: "
                        + Json.str(c, "policy_number") + "\nInsured: " + Json.str(c, "MEMNAME") + "\nStatus: "
                        + Json.str(t, "CurrentStatus") + (Json.str(t, "ApprovalAmount") == null || Json.str(t, "ApprovalAmount").isEmpty()
                        ? "" : "\nApproved amount: Rs " + Json.str(t, "ApprovalAmount")));
            }
        }
        throw ApiError.bad("No letter is available for this claim.");
    }

    private Object endorsementLetter(Call call) throws ApiError {
        JsonObject policy = usersPolicy(call, call.required("policyNum"));
        String caseId = call.required("mscrmCaseID");
        JsonObject c = call.state().find("self_help_cases", "caseID", caseId);
        if (c == null || !Json.str(c, "policy_number").equals(Json.str(policy, "policy_number"))) {
            throw ApiError.bad("No endorsement found for this request.");
        }
        return Reply.pdf("Endorsement\nPolicy number: " + Json.str(policy, "policy_number") + "\nCase id: " + caseId
                + "\n" + Json.str(c, "casetype") + "\nOld value: " + call.str("oldValue", "") + "\nNew value: "
                + call.str("newValue", "") + "\nEffective from: " + call.str("effDate", ""));
    }

    /** A policy by number: the user's, or one bought on this device (kept by another area). */
    private static JsonObject anyPolicy(Call call, String number) throws ApiError {
        if (call.state().policy(number) != null) return usersPolicy(call, number);
        for (String collection : call.state().root().keySet()) {
            JsonElement e = call.state().root().get(collection);
            if (!e.isJsonArray()) continue;
            for (JsonObject o : Json.objects(e.getAsJsonArray())) {
                if (number.equals(Json.str(o, "policy_number"))) return o;
            }
        }
        throw ApiError.bad("No policy found with this number.");
    }

    private Object previousYears(Call call) throws ApiError {
        JsonObject policy = usersPolicy(call, call.required("policy_number"));
        JsonArray years = new JsonArray();
        int first = Integer.parseInt(Json.str(policy, "start_date").substring(6));
        for (int y = first; y > first - 3; y--) years.add(y + "-" + (y + 1));
        return Reply.ok("previousYear", years);
    }

    private Object policyCertificate(Call call) throws ApiError {
        JsonObject policy = anyPolicy(call, call.required("policy_number"));
        String year = call.required("start_date");
        if (policy.has("member_list")) {
            StringBuilder text = new StringBuilder("Travel policy\nPolicy number: " + Json.str(policy, "policy_number")
                    + "\nPlan: " + Json.str(policy, "plan_type") + "\nPeriod: " + Json.str(policy, "policy_period"));
            for (JsonObject m : Json.objects(policy.getAsJsonArray("member_list"))) text.append("\nTraveller: ").append(Json.str(m, "full_name"));
            return Reply.pdf(text.toString());
        }
        return Reply.pdf("Policy certificate\nPolicy number: " + Json.str(policy, "policy_number") + "\nProduct: "
                + Json.str(policy, "product_name") + "\nPolicy year: " + year + "\nSum insured: Rs "
                + Json.str(policy, "sum_insured"));
    }

    private Object certificate80d(Call call) throws ApiError {
        JsonObject policy = usersPolicy(call, call.required("policy_number"));
        JsonObject member = member(policy, call.required("customer_id"));
        String premium = Json.str(policy, "premium");
        return Reply.pdf("Certificate for deduction under section 80D\nPolicy number: " + Json.str(policy, "policy_number")
                + "\nProposer: " + Json.str(member, "name") + "\nPeriod: " + Json.str(policy, "start_date") + " to "
                + Json.str(policy, "end_date") + (premium == null ? "" : "\nPremium paid: Rs " + premium));
    }

    private Object healthOpdCard(Call call) throws ApiError {
        JsonObject policy = usersPolicy(call, call.required("policy_number"));
        JsonObject member = member(policy, call.required("customer_id"));
        String type = call.str("card_type", "HCK");
        StringBuilder text = new StringBuilder(type.equalsIgnoreCase("OPD") ? "OPD card" : "Health card");
        text.append("\nPolicy number: ").append(Json.str(policy, "policy_number"))
                .append("\nValid: ").append(Json.str(policy, "start_date")).append(" to ").append(Json.str(policy, "end_date"));
        for (JsonObject m : Json.objects(policy.getAsJsonArray("members"))) {
            text.append("\n").append(Json.str(m, "name")).append(" (").append(Json.str(m, "relationship")).append(") ")
                    .append(Json.str(m, "customer_id"));
        }
        text.append("\nIssued to: ").append(Json.str(member, "name"));
        return Reply.pdf(text.toString());
    }

    private Object sendClaimForm(Call call) throws ApiError {
        String email = call.required("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.bad("Please enter a valid email id.");
        JsonObject form = call.state().find("claim_forms", "form_id", call.required("formId"));
        if (form == null) throw ApiError.bad("No such claim form.");
        call.state().add("sent_mails", Json.obj("to", email, "name", call.str("name"), "subject", Json.str(form, "name"),
                "attachment", Json.str(form, "file_url")));
        return Reply.ok("msg", "The claim form has been sent to " + email + ".");
    }
}
