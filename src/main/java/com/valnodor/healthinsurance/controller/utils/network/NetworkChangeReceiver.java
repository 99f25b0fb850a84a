/*
 * Broadcast receiver that reads the connectivity status from Utils and writes it into the received
 * intent under Constants.NETWORK_STATUS.
 */
package com.valnodor.healthinsurance.controller.utils.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.Utils;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int status = Utils.getConnectivityStatusString(context);
        // A status of 0 is stored as 0 and any other value as 1.
        if (status == 0)
            intent.putExtra(Constants.NETWORK_STATUS, 0);
        else
            intent.putExtra(Constants.NETWORK_STATUS, 1);
    }
}
