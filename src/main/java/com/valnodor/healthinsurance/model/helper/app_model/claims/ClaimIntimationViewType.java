/*
 * Holds the integer view-type constants; DetailsIntimated takes INTIMATED as its viewType.
 */
package com.valnodor.healthinsurance.model.helper.app_model.claims;

public interface ClaimIntimationViewType {
    int OPEN_CLOSE = 11;
    int INTIMATED = 12;
}
