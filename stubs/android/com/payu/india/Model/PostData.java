// Stand-in for the PayU India payment SDK (com.payu.*): no network, no payment is ever taken.
// PayUBaseActivity always answers unpaid; only a test may switch it to paid with
// PayUBaseActivity.setTestPaid(true).
package com.payu.india.Model;

/** The outcome of an SDK helper call: code 0 with a result, or an error code with a message. */
public class PostData {

    public static final String SUCCESS = "SUCCESS";
    public static final String ERROR = "ERROR";

    private int code;
    private String status;
    private String result;

    public PostData() {
    }

    public PostData(int code, String status, String result) {
        this.code = code;
        this.status = status;
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
