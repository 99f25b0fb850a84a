package com.valnodor.healthinsurance.controller.utils.util;

/**
 * An error the user caused (a refused input or request); its message is shown to the user.
 */
public class ClientException extends Exception {

    public ClientException(String message) {
        super(message);
    }
}
