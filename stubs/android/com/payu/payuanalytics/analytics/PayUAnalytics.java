// Stand-in for the PayU India payment SDK (com.payu.*): no network, no payment is ever taken.
// PayUBaseActivity always answers unpaid; only a test may switch it to paid with
// PayUBaseActivity.setTestPaid(true).
package com.payu.payuanalytics.analytics;

import java.util.ArrayList;
import java.util.List;

/** Analytics events of the SDK: kept in memory, never uploaded. */
public class PayUAnalytics {

    private static final int MAX_EVENTS = 100;

    private final List<String> events = new ArrayList<>();

    public synchronized void log(String event) {
        if (event == null) {
            return;
        }
        if (events.size() >= MAX_EVENTS) {
            events.remove(0);
        }
        events.add(event);
    }

    public synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
