package com.valnodor.healthinsurance.controller.utils.util;

import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.DocumentsDTO;

/**
 * Keys of the claim document upload state. A user identifier joins the policy number (or claim
 * number and occurrence number) and the customer id; an identifier adds the document id:
 * {@code policy#customer#document}. The parts may hold "_" themselves, so they are joined with "#".
 */
public final class DocumentUploadUtils {

    private static final String SEPARATOR = "#";

    private DocumentUploadUtils() {
    }

    public static String getUserIdentifier(DocumentsDTO documentsDTO) {
        return getUserIdentifier(documentsDTO.getPolicyNumber(), documentsDTO.getCustomerId());
    }

    public static String getUserIdentifier(String policyNumber, String customerId) {
        return policyNumber + SEPARATOR + customerId;
    }

    /**
     * The user identifier of a full identifier: everything before its last part.
     */
    public static String getUserIdentifier(String identifier) {
        int last = identifier.lastIndexOf(SEPARATOR);
        return last < 0 ? identifier : identifier.substring(0, last);
    }

    public static String formatIdentifier(String policyNumber, String customerId, String documentId) {
        return getUserIdentifier(policyNumber, customerId) + SEPARATOR + documentId;
    }

    public static String prepareIdentifierFromUserIdentifierAndDocumentId(String userIdentifier, Integer documentId) {
        return userIdentifier + SEPARATOR + documentId;
    }

    public static String getPolicyNumberFromUserIdentifier(String userIdentifier) {
        return userIdentifier.split(SEPARATOR, -1)[0];
    }

    public static String getCustomerIdFromIdentifier(String identifier) {
        return identifier.split(SEPARATOR, -1)[1];
    }

    public static String getIdFromIdentifier(String identifier) {
        return identifier.split(SEPARATOR, -1)[2];
    }
}
