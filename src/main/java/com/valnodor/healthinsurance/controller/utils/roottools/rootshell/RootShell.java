/*
 * Reports a root shell as present when an su binary exists at any path in SU_PATHS; the first
 * existing path ends the search, and none gives false.
 */
package com.valnodor.healthinsurance.controller.utils.roottools.rootshell;

import java.io.File;

/**
 * Whether a root shell ("su") can be found on the device.
 */
public final class RootShell {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/su/bin/su"};

    private RootShell() {
    }

    public static boolean isRootAvailable() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
