/*
 * Minimal callback with a single parameterless void listen method.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

public interface Listener {
    void listen();
}
