/*
 * Single parameterless void callback whose behaviour comes entirely from the implementer.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

public interface DeviceInfoListener {
    void getDeviceInfo();
}
