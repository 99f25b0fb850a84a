/*
 * Reports the device as rooted when /system/app/Superuser.apk exists or when any package in
 * ROOT_PACKAGES is installed. The file is checked first, and the search stops at the first hit.
 */
package com.valnodor.healthinsurance.controller.utils.roottools.rgarerootchecker;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * Root detection by the traces root tools leave: known root manager apps and the superuser app.
 */
public final class RgareRootChecker {

    private static final String[] ROOT_PACKAGES = {"com.noshufou.android.su", "eu.chainfire.supersu",
            "com.koushikdutta.superuser", "com.topjohnwu.magisk", "com.thirdparty.superuser"};
    private static RgareRootChecker instance;
    private final Context context;

    private RgareRootChecker(Context context) {
        // Keeps the application context when there is one; the first caller's context serves the
        // shared instance for the life of the process.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized RgareRootChecker getInstance(Context context) {
        if (instance == null) {
            instance = new RgareRootChecker(context);
        }
        return instance;
    }

    public boolean isRooted() {
        if (new File("/system/app/Superuser.apk").exists()) {
            return true;
        }
        PackageManager pm = context.getPackageManager();
        for (String pkg : ROOT_PACKAGES) {
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // so reaching the return means the package exists.
                pm.getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
                // not installed
            }
        }
        return false;
    }
}
