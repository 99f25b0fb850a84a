package com.valnodor.healthinsurance.model.helper.app_model.trackproposal_status;

/**
 * The "responseData" object of the policy status reply; no screen reads its fields.
 */
public class ResponseData {
}
