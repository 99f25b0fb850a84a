package com.tornevik.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

public class DeviceInfoUtils {

    /**
     * return - Manufacturer Model Name (with space between)
     * @return
     */
    public static String getModelDesc(){
        return Build.MANUFACTURER.concat(" ").concat(Build.MODEL);
    }

    /**
     * returns device uniqueId
     * @param ctx
     * @return
     */
    public static String getUniqueId(Context ctx){
        String uniqueId = null;
        PackageManager pm = ctx.getPackageManager();
        // Device ID is only queried on hardware that reports telephony support.
        if (pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            TelephonyManager tManager = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
            //use telephony manager service
            uniqueId = tManager.getDeviceId();
        }
        // Falls back to the per-install UUID when no device ID is available, so the result is
        // never null or empty.
        if(StringUtils.isNullOrEmpty(uniqueId)) {
            // as a last resort generate a UUID
            uniqueId = Installation.id(ctx);
        }
        return uniqueId;
    }
}
