/*
 * Three callbacks: one takes a downloaded flag, and two are parameterless completion and
 * cancellation notices.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

public interface MyDownloadsListener {
    void viewCoupon(boolean isDownloaded);
    void notifyDownloadCompleted();
    void notifyDownloadCancelled();
}
