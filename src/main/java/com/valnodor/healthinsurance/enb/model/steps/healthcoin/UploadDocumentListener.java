package com.valnodor.healthinsurance.enb.model.steps.healthcoin;

import android.widget.TextView;

/**
 * Upload and submit actions of the wellness forms: pick a document for a row, submit the row, and
 * the two picker choices (gallery or camera).
 */
public interface UploadDocumentListener {

    void uploadFile(int position, boolean isDoc, int maxSize, TextView txtName, String documentType);

    void onSubmit(int position, String value);

    void onBtnPickGallery();

    void onBtnTakePicture();
}
