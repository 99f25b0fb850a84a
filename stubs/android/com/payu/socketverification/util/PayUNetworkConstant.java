// Stand-in for the PayU India payment SDK (com.payu.*): no network, no payment is ever taken.
// PayUBaseActivity always answers unpaid; only a test may switch it to paid with
// PayUBaseActivity.setTestPaid(true).
package com.payu.socketverification.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Constants of the status requests. */
public final class PayUNetworkConstant {

    /** Statuses (lower case) that mean the transaction is not settled yet. */
    public static final List<String> PENDING_STATUS_LIST =
            Collections.unmodifiableList(Arrays.asList("pending", "in progress", "initiated"));

    private PayUNetworkConstant() {
    }
}
