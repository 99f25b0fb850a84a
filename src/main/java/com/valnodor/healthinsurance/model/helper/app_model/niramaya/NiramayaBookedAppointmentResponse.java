package com.valnodor.healthinsurance.model.helper.app_model.niramaya;

import com.valnodor.healthinsurance.model.helper.app_model.amex.AmexBookedAppointmentResponse;

/**
 * Gson model of the Niramaya reply, which has the same shape as the Amex one.
 */
public class NiramayaBookedAppointmentResponse extends AmexBookedAppointmentResponse {
}
