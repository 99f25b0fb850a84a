/*
 * Overloaded location callbacks, with or without a name; coordinates arrive as strings.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

public interface GoogleMapsInterface {
    void onLocationClick(String name, String latitude, String longitude);
    void onLocationClick(String latitude, String longitude);
}
