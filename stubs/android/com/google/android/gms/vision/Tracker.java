// Stand-in for the Mobile Vision API (play-services-vision): a device stand-in that runs on the
// frames it is given; barcode decoding is handed to ZXing (com.google.zxing:core).
package com.google.android.gms.vision;

/** Follows one detected item across frames. */
public class Tracker<T> {

    /** The item was seen for the first time. */
    public void onNewItem(int id, T item) {
    }

    /** The item was seen again (also called right after onNewItem). */
    public void onUpdate(Detector.Detections<T> detections, T item) {
    }

    /** The item was not in the latest frame. */
    public void onMissing(Detector.Detections<T> detections) {
    }

    /** The item is gone for good. */
    public void onDone() {
    }
}
