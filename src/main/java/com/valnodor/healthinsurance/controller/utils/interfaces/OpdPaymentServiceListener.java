/*
 * Single callback that passes an OpdPaymentService along with its division id, division code and
 * currency symbol as Strings.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

import com.valnodor.healthinsurance.model.helper.app_model.opd.payment_by_center.OpdPaymentService;

public interface OpdPaymentServiceListener {
    void listen(OpdPaymentService opdPaymentService, String divisionId, String divisionCode, String currencySymbol);
}
