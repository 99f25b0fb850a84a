/*
 * Plain holder for a filter row that the app builds rather than parses. It pairs a centre name
 * with a transaction id and keeps the tick state, and it has no Gson annotations.
 */
package com.valnodor.healthinsurance.model.helper.app_model.opd.transaction_history;


/**
 * A centre in the transaction history filter, and whether the user ticked it.
 */
public class OpdFilterCenter {

    private String centerName;
    private String transactionId;
    /**
     * Defaults to false, so a new row starts unticked until setSelected(true) is called.
     */
    private boolean selected;

    public String getCenterName() {
        return centerName;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
