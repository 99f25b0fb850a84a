/*
 * Single callback that delivers one String value.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

public interface PanListener {
    void listen(String pan);
}
