/*
 * Declares no fields or methods, so it holds no data.
 */
package com.valnodor.healthinsurance.model.helper.app_model.trackproposal_status;

public class TPSSearchResults {
}
