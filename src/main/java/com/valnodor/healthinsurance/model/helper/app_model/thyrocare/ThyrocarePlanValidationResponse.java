package com.valnodor.healthinsurance.model.helper.app_model.thyrocare;

import com.valnodor.healthinsurance.model.helper.app_model.amex.AmexPlanValidationResponse;

/**
 * Gson model of the Thyrocare reply, which has the same shape as the Amex one.
 */
public class ThyrocarePlanValidationResponse extends AmexPlanValidationResponse {
}
