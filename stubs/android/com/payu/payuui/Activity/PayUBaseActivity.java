// Stand-in for the PayU India payment SDK (com.payu.*): no network, no payment is ever taken.
// PayUBaseActivity always answers unpaid; only a test may switch it to paid with
// PayUBaseActivity.setTestPaid(true).
package com.payu.payuui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The payment screen. Started for a result with the extras "payuConfig", "payment_params" and
 * "payu_hashes", it answers at once, without any UI or network, with the extra "payu_response": a
 * JSON transaction record (id, mihpayid, status, unmappedstatus, key, txnid, amount, productinfo,
 * firstname, email, phone, udf1-udf5, addedon, bank_ref_no, bank_ref_num, error_code,
 * error_Message, field9, mode). It is always a failure (status "failure", RESULT_CANCELED), unless
 * a test has called setTestPaid(true): then the payment succeeds (status "success", RESULT_OK).
 * Missing parameters or payment hash also give a failure naming what is missing.
 */
public class PayUBaseActivity extends Activity {

    public static final String EXTRA_PAYU_CONFIG = "payuConfig";
    public static final String EXTRA_PAYMENT_PARAMS = "payment_params";
    public static final String EXTRA_PAYU_HASHES = "payu_hashes";
    public static final String EXTRA_RESPONSE = "payu_response";

    private static volatile boolean testPaid;
    private static final SecureRandom random = new SecureRandom();

    /** For tests only: true makes every following payment succeed, false (the default) fail. */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    public static boolean isTestPaid() {
        return testPaid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        PaymentParams params = intent == null ? null : (PaymentParams) intent.getParcelableExtra(EXTRA_PAYMENT_PARAMS);
        PayuHashes hashes = intent == null ? null : (PayuHashes) intent.getParcelableExtra(EXTRA_PAYU_HASHES);
        PayuConfig config = intent == null ? null : (PayuConfig) intent.getParcelableExtra(EXTRA_PAYU_CONFIG);

        String problem = null;
        if (params == null) {
            problem = "Payment parameters are missing";
        } else if (isEmpty(params.getKey())) {
            problem = "Merchant key is missing";
        } else if (isEmpty(params.getTxnId())) {
            problem = "Transaction id is missing";
        } else if (!isPositiveAmount(params.getAmount())) {
            problem = "Invalid amount: " + params.getAmount();
        } else if (hashes == null || isEmpty(hashes.getPaymentHash())) {
            problem = "Payment hash is missing";
        }
        boolean paid = problem == null && testPaid;
        String message = problem != null ? problem : (paid ? null : "Payment was not completed");

        Intent data = new Intent();
        data.putExtra(EXTRA_RESPONSE, buildResponse(params, config, paid, message).toString());
        setResult(paid ? RESULT_OK : RESULT_CANCELED, data);
        finish();
    }

    private static JSONObject buildResponse(PaymentParams params, PayuConfig config, boolean paid, String message) {
        JSONObject response = new JSONObject();
        try {
            long id = 1_000_000_000L + (random.nextLong() & Long.MAX_VALUE) % 9_000_000_000L;
            response.put("id", id);
            response.put("mihpayid", String.valueOf(id));
            response.put("mode", paid ? "CC" : "");
            response.put("status", paid ? "success" : "failure");
            response.put("unmappedstatus", paid ? "captured" : "userCancelled");
            if (params != null) {
                response.put("key", orEmpty(params.getKey()));
                response.put("txnid", orEmpty(params.getTxnId()));
                response.put("amount", orEmpty(params.getAmount()));
                response.put("productinfo", orEmpty(params.getProductInfo()));
                response.put("firstname", orEmpty(params.getFirstName()));
                response.put("email", orEmpty(params.getEmail()));
                response.put("phone", orEmpty(params.getPhone()));
                response.put("udf1", orEmpty(params.getUdf1()));
                response.put("udf2", orEmpty(params.getUdf2()));
                response.put("udf3", orEmpty(params.getUdf3()));
                response.put("udf4", orEmpty(params.getUdf4()));
                response.put("udf5", orEmpty(params.getUdf5()));
            }
            response.put("addedon", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            String bankReference = paid ? String.valueOf(100_000_000_000L + (random.nextLong() & Long.MAX_VALUE) % 900_000_000_000L) : "";
            response.put("bank_ref_no", bankReference);
            response.put("bank_ref_num", bankReference);
            response.put("error_code", paid ? "E000" : "E1605");
            response.put("error_Message", paid ? "No Error" : message);
            response.put("field9", paid ? "Transaction Completed Successfully" : message);
            response.put("environment", config == null ? PayuConfig.PRODUCTION_ENV : config.getEnvironment());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return response;
    }

    private static boolean isPositiveAmount(String amount) {
        try {
            return amount != null && Double.parseDouble(amount) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
