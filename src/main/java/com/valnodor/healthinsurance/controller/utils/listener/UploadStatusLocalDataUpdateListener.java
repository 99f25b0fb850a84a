/*
 * Callback that reports whether a local upload-status update succeeded or failed.
 */
package com.valnodor.healthinsurance.controller.utils.listener;

public interface UploadStatusLocalDataUpdateListener {
    void updated();
    void failed();
}
