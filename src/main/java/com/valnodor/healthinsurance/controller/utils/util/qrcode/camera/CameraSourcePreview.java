/*
 * Shows a camera preview inside a custom ViewGroup whose single child is a SurfaceView. Two flags
 * track whether a start was requested and whether the surface is ready. The camera source starts
 * only once both are set, whichever comes last: start(), the surface callback or a layout pass.
 * onLayout sizes the surface to the preview size, swapped in portrait, and scales it to fill the
 * view, cropping the excess equally on both sides. Callers pass a CameraSource to start, then call
 * stop or release; release also drops the reference.
 */
package com.valnodor.healthinsurance.controller.utils.util.qrcode.camera;

import android.Manifest;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.annotation.RequiresPermission;

import com.google.android.gms.common.images.Size;

import java.io.IOException;

public class CameraSourcePreview extends ViewGroup {

    private static final String TAG = CameraSourcePreview.class.getSimpleName() + "==>";

    private Context context;
    private SurfaceView surfaceView;
    /**
     * Set by start() with a non-null source and cleared once the camera actually starts, so later
     * layout passes do not start it again.
     */
    private boolean startRequested;
    /**
     * True between surfaceCreated and surfaceDestroyed, following the SurfaceView lifecycle.
     */
    private boolean surfaceReady;

    private CameraSource cameraSource;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        startRequested = false;
        surfaceReady = false;

        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    /**
     * Only an explicit portrait configuration counts; landscape and undefined orientations both
     * return false, so the preview size is used unswapped.
     */
    private boolean isPortrait() {
        int orientation = context.getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
            return false;

        if (orientation == Configuration.ORIENTATION_PORTRAIT)
            return true;

        return false;
    }

    @RequiresPermission(Manifest.permission.CAMERA)
    private void startIfReady() throws IOException, SecurityException {
        // Both flags are needed because the camera needs a live surface holder; an early call does
        // nothing, and whichever event comes later retries.
        if (startRequested && surfaceReady) {
            cameraSource.start(surfaceView.getHolder());
            startRequested = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Fallback dimensions, used when there is no source yet or it reports no preview size.
        int layoutWidth = 230;
        int layoutHeight = 230;

        if (cameraSource != null) {
            Size size = cameraSource.getPreviewSize();
            if (size != null) {
                layoutWidth = size.getWidth();
                layoutHeight = size.getHeight();
            }
        }

        // In portrait the width and height are swapped so the preview aspect matches the upright
        // view.
        if (isPortrait()) {
            int tempSize = layoutWidth;
            layoutWidth = layoutHeight;
            layoutHeight = tempSize;
        }

        int childWidth = right - left;
        int childHeight = bottom - top;


        float h = childWidth / (float) layoutWidth;
        float v = childHeight / (float) layoutHeight;

        // left_child/top_child hold the offsets that centre the scaled preview
        int left_child, right_child, top_child, bottom_child;

        // The larger scale factor wins so the preview covers the whole view. Example: a 640x480
        // preview in portrait becomes 480x640; in a 1080x1920 view h is 2.25 and v is 3.0, so the
        // else branch gives right_child 1440 and left_child 180.
        if (h > v) {
            right_child = childWidth;
            left_child = 0;
            bottom_child = (int) (layoutHeight * h);
            top_child = (bottom_child - childHeight) / 2;

        } else {
            bottom_child = childHeight;
            top_child = 0;
            right_child = (int) (layoutWidth * v);
            left_child = (right_child - childWidth) / 2;

        }

        for (int i = 0; i < getChildCount(); ++i) {
            // Negative offsets place the child partly outside this view; in the example above it
            // spans -180 to 1260 horizontally, cropping 180 pixels on each side.
            getChildAt(i).layout(left_child * -1, top_child * -1, right_child - left_child, bottom_child - top_child);
        }

        try {
            // Each layout pass retries a pending start; once the camera has started,
            // startRequested is false and this does nothing.
            startIfReady();
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "Could not start camera source.", e);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            surfaceReady = true;
            try {
                startIfReady();
            } catch (SecurityException e) {
                Log.e(TAG, "Do not have permission to start the camera.", e);
            } catch (IOException e) {
                Log.e(TAG, "Could not start camera source.", e);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // Clearing readiness keeps later startIfReady calls from using the destroyed surface;
            // the camera itself is not stopped here.
            surfaceReady = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

    public void release() {
        if (cameraSource != null) {
            // Nulling the field afterwards makes a second release call do nothing.
            cameraSource.release();
            cameraSource = null;
        }
    }

    @RequiresPermission(Manifest.permission.CAMERA)
    public void start(CameraSource cameraSource) throws IOException, SecurityException {
        // A null argument stops the current source before the field is overwritten; the previous
        // source is stopped, not released.
        if (cameraSource == null) {
            stop();
        }

        this.cameraSource = cameraSource;

        if (cameraSource != null) {
            startRequested = true;
            startIfReady();
        }
    }

    public void stop() {
        if (cameraSource != null) {
            // Stops the camera but keeps the reference, so release can still free it later.
            cameraSource.stop();
        }
    }
}
