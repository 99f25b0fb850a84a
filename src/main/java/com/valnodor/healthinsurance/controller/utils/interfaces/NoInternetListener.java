/*
 * Single parameterless retry callback; implementers decide what a retry does.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

public interface NoInternetListener {
    void retryConnection();
}
