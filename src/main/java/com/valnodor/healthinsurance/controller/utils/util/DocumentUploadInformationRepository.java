package com.valnodor.healthinsurance.controller.utils.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.UploadField;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The device's record of claim document uploads, kept across app starts (until logout wipes it
 * with {@link #nukeAllData()}):
 * <ul>
 * <li>the upload state of each document field, by user identifier (policy or claim number and
 * customer id, see DocumentUploadUtils) and field identifier;</li>
 * <li>the dates each field of a claim was uploaded, by claim (intimation) number and field id;</li>
 * <li>the last upload date of each claim, by customer id and claim number.</li>
 * </ul>
 */
public final class DocumentUploadInformationRepository {

    private static final String PREFERENCES = "document_upload_information";
    private static final String STATUS = "status:";
    private static final String DATES = "dates:";
    private static final String LAST_DATES = "last_dates:";
    private static final String UPLOADED = "status_uploaded";
    private static final Type STATUS_TYPE = new TypeToken<LinkedHashMap<String, UploadField>>() { }.getType();
    private static final Type DATES_TYPE = new TypeToken<LinkedHashMap<String, List<String>>>() { }.getType();
    private static final Type LAST_DATES_TYPE = new TypeToken<LinkedHashMap<String, String>>() { }.getType();

    private static DocumentUploadInformationRepository instance;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private DocumentUploadInformationRepository(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized DocumentUploadInformationRepository getInstance(Context context) {
        if (instance == null) {
            instance = new DocumentUploadInformationRepository(context);
        }
        return instance;
    }

    /** The upload state of the user's fields, by field identifier (an empty map when none). */
    public synchronized Map<String, UploadField> getUploadStatusData(String userIdentifier) {
        Map<String, UploadField> map = read(STATUS + userIdentifier, STATUS_TYPE);
        return map == null ? new LinkedHashMap<String, UploadField>() : map;
    }

    /** The stored state of one field, or null. */
    public synchronized UploadField getUploadFiledFromLocal(String userIdentifier, String identifier) {
        return getUploadStatusData(userIdentifier).get(identifier);
    }

    /**
     * Stores a field's state under its identifier; a field with id -1 (a cancelled upload) drops
     * the stored state. A field that turns "uploaded" adds today's date to its upload history.
     */
    public synchronized void saveUploadStatusData(String userIdentifier, UploadField uploadField) {
        Map<String, UploadField> map = getUploadStatusData(userIdentifier);
        UploadField old = map.get(uploadField.getIdentifier());
        if (uploadField.getId() != null && uploadField.getId() == -1) {
            map.remove(uploadField.getIdentifier());
        } else {
            map.put(uploadField.getIdentifier(), uploadField);
            if (UPLOADED.equals(uploadField.getUploadStatus()) && (old == null || !UPLOADED.equals(old.getUploadStatus()))) {
                recordUploadDate(userIdentifier, uploadField);
            }
        }
        write(STATUS + userIdentifier, map);
    }

    /** Forgets the user's fields that are not uploaded (no upload is running any more). */
    public synchronized void removeOngoingUploadCache(String userIdentifier) {
        removeWhere(userIdentifier, false);
    }

    /** Forgets the user's uploaded fields (their documents were submitted). */
    public synchronized void removeUploadedCache(String userIdentifier) {
        removeWhere(userIdentifier, true);
    }

    /** The upload dates of a claim's fields, oldest first, by field id. */
    public synchronized Map<String, List<String>> getAllUploadDatesForAParticularDocument(String documentId) {
        Map<String, List<String>> map = read(DATES + documentId, DATES_TYPE);
        return map == null ? new HashMap<String, List<String>>() : map;
    }

    /** The last upload date of each of a customer's claims, by claim number. */
    public synchronized Map<String, String> getLastUploadDatesForAnUser(String customerId) {
        Map<String, String> map = read(LAST_DATES + customerId, LAST_DATES_TYPE);
        return map == null ? new HashMap<String, String>() : map;
    }

    /** Records the date a document was last uploaded for a customer's claim (intimation) number. */
    public synchronized void addIntimationNumberLastUploadDate(String customerId, String intimationNumber, String date) {
        Map<String, String> lastDates = getLastUploadDatesForAnUser(customerId);
        lastDates.put(intimationNumber, date);
        write(LAST_DATES + customerId, lastDates);
    }

    /** Adds an upload date to the history of one field (by id) of a claim (intimation) number. */
    public synchronized void addDocumentUploadDateTime(String intimationNumber, String fieldId, String date) {
        Map<String, List<String>> dates = getAllUploadDatesForAParticularDocument(intimationNumber);
        List<String> fieldDates = dates.get(fieldId);
        if (fieldDates == null) {
            fieldDates = new ArrayList<>();
            dates.put(fieldId, fieldDates);
        }
        fieldDates.add(date);
        write(DATES + intimationNumber, dates);
    }

    /** Forgets everything (logout). */
    public synchronized void nukeAllData() {
        preferences.edit().clear().apply();
    }

    private void removeWhere(String userIdentifier, boolean uploaded) {
        Map<String, UploadField> map = getUploadStatusData(userIdentifier);
        Iterator<Map.Entry<String, UploadField>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            if (UPLOADED.equals(it.next().getValue().getUploadStatus()) == uploaded) {
                it.remove();
            }
        }
        write(STATUS + userIdentifier, map);
    }

    private void recordUploadDate(String userIdentifier, UploadField uploadField) {
        String date = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH).format(new Date());
        String claimNumber = DocumentUploadUtils.getPolicyNumberFromUserIdentifier(userIdentifier);
        Map<String, List<String>> dates = getAllUploadDatesForAParticularDocument(claimNumber);
        String fieldId = String.valueOf(uploadField.getId());
        List<String> fieldDates = dates.get(fieldId);
        if (fieldDates == null) {
            fieldDates = new ArrayList<>();
            dates.put(fieldId, fieldDates);
        }
        fieldDates.add(date);
        write(DATES + claimNumber, dates);
        String[] parts = userIdentifier.split("#", -1);
        if (parts.length > 1) {
            Map<String, String> lastDates = getLastUploadDatesForAnUser(parts[1]);
            lastDates.put(claimNumber, date);
            write(LAST_DATES + parts[1], lastDates);
        }
    }

    private <T> T read(String key, Type type) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.<T>fromJson(json, type);
    }

    private void write(String key, Object value) {
        preferences.edit().putString(key, gson.toJson(value)).apply();
    }
}
