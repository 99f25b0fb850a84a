/*
 * Drives the scan-to-pay path under Robolectric. It grants the camera permission, registers one
 * back-facing camera and opens the scanner screen. It then fires the preview surface's callbacks
 * so the scanner's camera source opens its device, and hands that camera one made-up preview frame
 * that holds a QR code. qrFrame builds the frame at the preview size the source reports, and field
 * reads private fields of the scanner and its source. After the scan, the test picks a member,
 * pays through payAtCentre, and checks the receipt and the wallet balance kept by StubServer.
 */
package com.valnodor.healthinsurance.renewal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.qrcode.camera.CameraSource;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdMakePaymentDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdPaymentQRFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdSelectMembersFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;

/** The camera sees a centre's QR code (centerId=...); the member pays there from the OPD wallet. */
public class OpdQrPaymentTest extends RenewalTestSupport {

    @Test
    public void scannedCentreIsPaidFromTheWallet() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Robolectric lists no cameras until one is added, so this back-facing camera at index 0
        // gives the camera source a device it can open.
        ShadowCamera.addCameraInfo(0, back);

        Activity home = loginAndOpenHome("9876543210");
        openOption(home, "OPD Services", "Scan to\nPay");
        OpdPaymentQRFragment scanner = waitForScreen(home, OpdPaymentQRFragment.class);
        // the preview's surface comes up, the camera starts and shows the centre's code
        SurfaceView surface = (SurfaceView) ((ViewGroup) view(home, R.id.fuqc_preview)).getChildAt(0);
        SurfaceHolder holder = surface.getHolder();
        // Robolectric never creates a real surface, so each callback registered on the fake
        // holder, the scanner's included, is told by hand that the surface now exists.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        CameraSource source = (CameraSource) field(scanner, "cameraSource");
        // The camera field is filled only once the source has opened the device, so the test polls
        // for it instead of reading it right after surfaceCreated.
        waitUntil("the camera", () -> field(source, "camera") != null);
        // The frame is sized from the source's own preview size, so its byte count matches the
        // width and height the frame is read with.
        shadowOf((Camera) field(source, "camera")).invokePreviewCallback(qrFrame("centerId=7001", source.getPreviewSize()));

        waitForScreen(home, OpdSelectMembersFragment.class);
        tapRow(home, "Rahul Rao");
        tap(home, R.id.btnNext);
        payAtCentre(home, "Pharmacy", "500");

        // Pharmacy has a 10% copay: the wallet pays 450 of 500
        waitForScreen(home, OpdMakePaymentDetailsFragment.class);
        assertTrue(shows(home, "\u20b9 450.00"));
        assertTrue(shows(home, "Pharmacy"));
        // The 7050 left in the wallet is 7500 less the 450 paid.
        assertEquals("7050", walletBalance());
    }

    /** An NV21 preview frame showing the QR code of the text. */
    private static byte[] qrFrame(String text, Size size) throws Exception {
        int w = size.getWidth();
        int h = size.getHeight();
        // The matrix is encoded at the full frame size, so each pixel of the frame maps to one
        // cell of the matrix.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h);
        // NV21 holds w*h luma bytes followed by w*h/2 interleaved chroma bytes; for 640x480 that
        // is 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Only the luma plane carries the code: dark cells become 0 and light cells 255.
                frame[y * w + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        // A chroma value of 128 is neutral, so the frame is a grey image of the code.
        java.util.Arrays.fill(frame, w * h, frame.length, (byte) 128);
        return frame;
    }

    /**
     * getDeclaredField looks only at the owner's own class, not its superclasses, so each name
     * must be declared on that exact runtime class.
     */
    private static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            // The reflection error is wrapped so that a renamed or missing field fails the test
            // with its cause.
            throw new AssertionError(e);
        }
    }
}
