/*
 * Callbacks for a click at an int position and for a parameterless listen event.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

public interface PolicyNumberListener {
    void onPolicyNumberClickListener(int position);
    void listen();
}
