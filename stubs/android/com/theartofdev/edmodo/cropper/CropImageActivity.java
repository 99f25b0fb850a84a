// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper): a plain working pass-through.
// It answers at once with the source image's URI as the cropped image (RESULT_OK), or with
// CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE and an error when there is no readable source. No cropping
// UI is shown. Declare it in the app manifest.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;

/** Returns the picked image as the crop result and finishes. */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent() == null ? null : (Uri) getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        Exception error = null;
        if (source == null) {
            error = new IllegalArgumentException("No image to crop");
        } else {
            try (InputStream in = getContentResolver().openInputStream(source)) {
                if (in == null) {
                    error = new IllegalStateException("Cannot read image " + source);
                }
            } catch (Exception e) {
                error = e;
            }
        }
        CropImage.ActivityResult result = new CropImage.ActivityResult(source, error == null ? source : null, error);
        Intent data = new Intent();
        data.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result);
        setResult(error == null ? RESULT_OK : CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data);
        finish();
    }
}
