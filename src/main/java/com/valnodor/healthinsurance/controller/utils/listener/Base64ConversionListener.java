/*
 * Callback that receives the result of a Base64 conversion as a string.
 */
package com.valnodor.healthinsurance.controller.utils.listener;

public interface Base64ConversionListener {
    void onConverted(String base64);
}
