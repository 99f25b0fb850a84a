package com.valnodor.healthinsurance.controller.utils.util.qrcode;

import android.content.Context;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;

/**
 * Makes one tracker per barcode the detector finds; a new barcode's value is handed to the screen
 * that is scanning (HomeActivity.onQrCodeDetectedListener).
 */
public class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {

    private final Context context;

    public BarcodeTrackerFactory(Context context) {
        this.context = context;
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        return new Tracker<Barcode>() {
            @Override
            public void onNewItem(int id, Barcode item) {
                if (HomeActivity.onQrCodeDetectedListener != null && item != null) {
                    HomeActivity.onQrCodeDetectedListener.onQrCodeDetected(item.displayValue);
                }
            }
        };
    }
}
