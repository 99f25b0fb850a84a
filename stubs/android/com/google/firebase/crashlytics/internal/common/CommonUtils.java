// Stand-in for Firebase Crashlytics (firebase-crashlytics): the device checks its helper offers,
// done locally.
package com.google.firebase.crashlytics.internal.common;

import android.content.Context;
import android.os.Build;

import java.io.File;

/** Device helpers. */
public class CommonUtils {

    private static final String[] SU_PATHS = {
            "/system/app/Superuser.apk",
            "/system/bin/su",
            "/system/xbin/su",
            "/system/sbin/su",
            "/su/bin/su",
            "/data/local/su",
            "/data/local/bin/su",
            "/data/local/xbin/su",
    };

    private CommonUtils() {
    }

    /**
     * True when the device looks rooted: a build signed with test keys (not on an emulator), or an
     * su binary or Superuser package in one of the usual places.
     */
    public static boolean isRooted(Context context) {
        String tags = Build.TAGS;
        if (!isEmulator() && tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** True on the SDK emulator images. */
    public static boolean isEmulator() {
        String product = Build.PRODUCT;
        String hardware = Build.HARDWARE;
        return (product != null && (product.contains("sdk") || product.contains("emulator")))
                || (hardware != null && (hardware.contains("goldfish") || hardware.contains("ranchu")));
    }
}
