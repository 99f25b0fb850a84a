/*
 * Single callback that delivers one int position to the implementer.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

public interface ListenerWithData {
    void onListen(int int_position);
}
