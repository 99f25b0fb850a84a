// Stand-in for the PayU India payment SDK (com.payu.*): no network, no payment is ever taken.
// PayUBaseActivity always answers unpaid; only a test may switch it to paid with
// PayUBaseActivity.setTestPaid(true).
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/** The hashes that sign a payment and the SDK's helper calls. */
public class PayuHashes implements Parcelable {

    private String paymentHash;
    private String merchantIbiboCodesHash;
    private String vasForMobileSdkHash;
    private String emiAmountAccordingToInterestHash;
    private String paymentRelatedDetailsForMobileSdkHash;
    private String verifyPaymentHash;
    private String deleteCardHash;
    private String getTdrHash;
    private String editCardHash;
    private String saveCardHash;
    private String storedCardsHash;
    private String checkOfferStatusHash;

    public PayuHashes() {
    }

    protected PayuHashes(Parcel in) {
        paymentHash = in.readString();
        merchantIbiboCodesHash = in.readString();
        vasForMobileSdkHash = in.readString();
        emiAmountAccordingToInterestHash = in.readString();
        paymentRelatedDetailsForMobileSdkHash = in.readString();
        verifyPaymentHash = in.readString();
        deleteCardHash = in.readString();
        getTdrHash = in.readString();
        editCardHash = in.readString();
        saveCardHash = in.readString();
        storedCardsHash = in.readString();
        checkOfferStatusHash = in.readString();
    }

    public String getPaymentHash() {
        return paymentHash;
    }

    public void setPaymentHash(String paymentHash) {
        this.paymentHash = paymentHash;
    }

    public String getMerchantIbiboCodesHash() {
        return merchantIbiboCodesHash;
    }

    public void setMerchantIbiboCodesHash(String merchantIbiboCodesHash) {
        this.merchantIbiboCodesHash = merchantIbiboCodesHash;
    }

    public String getVasForMobileSdkHash() {
        return vasForMobileSdkHash;
    }

    public void setVasForMobileSdkHash(String vasForMobileSdkHash) {
        this.vasForMobileSdkHash = vasForMobileSdkHash;
    }

    public String getEmiAmountAccordingToInterestHash() {
        return emiAmountAccordingToInterestHash;
    }

    public void setEmiAmountAccordingToInterestHash(String emiAmountAccordingToInterestHash) {
        this.emiAmountAccordingToInterestHash = emiAmountAccordingToInterestHash;
    }

    public String getPaymentRelatedDetailsForMobileSdkHash() {
        return paymentRelatedDetailsForMobileSdkHash;
    }

    public void setPaymentRelatedDetailsForMobileSdkHash(String paymentRelatedDetailsForMobileSdkHash) {
        this.paymentRelatedDetailsForMobileSdkHash = paymentRelatedDetailsForMobileSdkHash;
    }

    public String getVerifyPaymentHash() {
        return verifyPaymentHash;
    }

    public void setVerifyPaymentHash(String verifyPaymentHash) {
        this.verifyPaymentHash = verifyPaymentHash;
    }

    public String getDeleteCardHash() {
        return deleteCardHash;
    }

    public void setDeleteCardHash(String deleteCardHash) {
        this.deleteCardHash = deleteCardHash;
    }

    public String getGetTdrHash() {
        return getTdrHash;
    }

    public void setGetTdrHash(String getTdrHash) {
        this.getTdrHash = getTdrHash;
    }

    public String getEditCardHash() {
        return editCardHash;
    }

    public void setEditCardHash(String editCardHash) {
        this.editCardHash = editCardHash;
    }

    public String getSaveCardHash() {
        return saveCardHash;
    }

    public void setSaveCardHash(String saveCardHash) {
        this.saveCardHash = saveCardHash;
    }

    public String getStoredCardsHash() {
        return storedCardsHash;
    }

    public void setStoredCardsHash(String storedCardsHash) {
        this.storedCardsHash = storedCardsHash;
    }

    public String getCheckOfferStatusHash() {
        return checkOfferStatusHash;
    }

    public void setCheckOfferStatusHash(String checkOfferStatusHash) {
        this.checkOfferStatusHash = checkOfferStatusHash;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentHash);
        dest.writeString(merchantIbiboCodesHash);
        dest.writeString(vasForMobileSdkHash);
        dest.writeString(emiAmountAccordingToInterestHash);
        dest.writeString(paymentRelatedDetailsForMobileSdkHash);
        dest.writeString(verifyPaymentHash);
        dest.writeString(deleteCardHash);
        dest.writeString(getTdrHash);
        dest.writeString(editCardHash);
        dest.writeString(saveCardHash);
        dest.writeString(storedCardsHash);
        dest.writeString(checkOfferStatusHash);
    }

    public static final Creator<PayuHashes> CREATOR = new Creator<PayuHashes>() {
        @Override
        public PayuHashes createFromParcel(Parcel in) {
            return new PayuHashes(in);
        }

        @Override
        public PayuHashes[] newArray(int size) {
            return new PayuHashes[size];
        }
    };
}
