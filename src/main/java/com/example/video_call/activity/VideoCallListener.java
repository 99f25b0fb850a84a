/*
 * Callbacks for starting a consultation video call and for downloading a PDF link.
 */
package com.example.video_call.activity;

public interface VideoCallListener {
    void startVideoCall(int consultationId, int doctorId, String token);
    void downloadPdf(String pdfLink);
}
