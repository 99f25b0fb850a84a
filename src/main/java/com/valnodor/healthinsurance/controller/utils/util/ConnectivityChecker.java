/*
 * Answers questions about the active network from ConnectivityManager: whether it is a connected
 * mobile network and, for isConnectedTo4G, whether its subtype is LTE or NR.
 */
package com.valnodor.healthinsurance.controller.utils.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The kind of network the device is on.
 */
public final class ConnectivityChecker {

    private ConnectivityChecker() {
    }

    private static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network gives null, which both checks treat as not
        // connected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** Connected through a mobile network. */
    public static boolean isConnectedMobile(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** Connected through a 4G (LTE or newer) mobile network. */
    public static boolean isConnectedTo4G(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        if (info == null || !info.isConnected() || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return false;
        }
        int subtype = info.getSubtype();
        // Only LTE and NR count; a connected mobile network on an older subtype, or Wi-Fi, gives
        // false.
        return subtype == TelephonyManager.NETWORK_TYPE_LTE || subtype == TelephonyManager.NETWORK_TYPE_NR;
    }
}
