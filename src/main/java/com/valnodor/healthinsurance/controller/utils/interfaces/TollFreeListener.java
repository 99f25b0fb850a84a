/*
 * Overloaded onCall callbacks: a number alone, or a source String plus a number.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

public interface TollFreeListener {
    void onCall(String number);
    void onCall(String from, String number);
}
