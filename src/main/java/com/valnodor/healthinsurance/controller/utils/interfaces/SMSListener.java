/*
 * Single callback that delivers received message text as a String.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

public interface SMSListener {
    void messageReceived(String messageText);
}
