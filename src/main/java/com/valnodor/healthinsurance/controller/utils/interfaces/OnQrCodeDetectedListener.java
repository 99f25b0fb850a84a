package com.valnodor.healthinsurance.controller.utils.interfaces;

/**
 * The detected value comes back as the raw string read from the code.
 */
public interface OnQrCodeDetectedListener {

    /**
     * This method handles QR code detection task.
     */
    void onQrCodeDetected(final String qrValue);

}
