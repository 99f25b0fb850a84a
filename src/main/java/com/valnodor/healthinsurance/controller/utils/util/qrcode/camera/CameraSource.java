/*
 * Opens one hardware camera through the legacy Camera API, shows its preview on a SurfaceHolder
 * and feeds preview frames to a Vision detector on a separate thread. The Builder sets the wanted
 * facing, size, frame rate and modes. start opens the camera with the nearest supported settings
 * and starts the frame thread, stop tears both down, and release also frees the detector. The
 * camera callback and the frame thread share the newest frame through pendingFrame, guarded by
 * lock together with camera and active. Preview buffers go back to the camera after each
 * detection.
 */
package com.valnodor.healthinsurance.controller.utils.util.qrcode.camera;

import android.Manifest;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import androidx.annotation.RequiresPermission;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Runs the device camera's preview into a SurfaceHolder and hands each preview frame (NV21) to a
 * detector, on a frame thread of its own so the camera callback never waits for detection.
 */
public class CameraSource {

    /**
     * Guards camera, active, pendingFrame and frameThread, and is the monitor the frame thread
     * waits on.
     */
    private final Object lock = new Object();
    private Context context;
    private Detector<?> detector;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * These are requested values only; openCamera picks the nearest size the device supports and
     * stores it in previewSize.
     */
    private int requestedWidth = 1024;
    private int requestedHeight = 768;
    private float requestedFps = 30.0f;
    private String focusMode;
    private String flashMode;

    private Camera camera;
    private Size previewSize;
    private Thread frameThread;
    private boolean active;
    /**
     * Holds at most one frame: a new frame replaces one the detector has not yet taken.
     */
    private byte[] pendingFrame;
    /**
     * Only the frame thread increments this.
     */
    private int frameId;

    private CameraSource() {
    }

    public static class Builder {
        private final CameraSource source = new CameraSource();

        public Builder(Context context, Detector<?> detector) {
            if (context == null || detector == null) {
                throw new IllegalArgumentException("No context or detector supplied.");
            }
            source.context = context;
            source.detector = detector;
        }

        public Builder setFacing(int facing) {
            source.facing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            // Non-positive values are ignored and the previous request stays, as with fps below.
            if (width > 0 && height > 0) {
                source.requestedWidth = width;
                source.requestedHeight = height;
            }
            return this;
        }

        public Builder setRequestedFps(float fps) {
            if (fps > 0) source.requestedFps = fps;
            return this;
        }

        /**
         * Focus and flash modes are applied only when the device lists them as supported;
         * otherwise the camera default stays.
         */
        public Builder setFocusMode(String mode) {
            source.focusMode = mode;
            return this;
        }

        public Builder setFlashMode(String mode) {
            source.flashMode = mode;
            return this;
        }

        public CameraSource build() {
            return source;
        }
    }

    /**
     * Opens the camera, shows its preview in the holder and starts passing frames to the detector.
     */
    @RequiresPermission(Manifest.permission.CAMERA)
    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        synchronized (lock) {
            // A second start while running does nothing, so one camera and one frame thread exist
            // at a time.
            if (camera != null) return this;
            camera = openCamera();
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            // active is set before the thread starts, so the thread's first check does not make it
            // exit at once.
            active = true;
            frameThread = new Thread(this::processFrames, "qr-frames");
            frameThread.start();
        }
        return this;
    }

    /** Stops the preview and the frame thread and closes the camera; start may be called again. */
    public void stop() {
        Thread thread;
        synchronized (lock) {
            // Clearing active and waking waiters makes the frame thread leave its wait loop and
            // return.
            active = false;
            pendingFrame = null;
            lock.notifyAll();
            thread = frameThread;
            frameThread = null;
            if (camera != null) {
                camera.stopPreview();
                // The camera is released under the lock, and the frame thread returns buffers only
                // while camera is non-null, so no buffer goes to a released camera.
                camera.setPreviewCallbackWithBuffer(null);
                camera.release();
                camera = null;
            }
        }
        // The join happens outside the lock because the frame thread's finally block needs the
        // lock to finish; joining inside it could block both threads.
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Stops the camera and releases the detector. */
    public void release() {
        // Stopping first ends the frame thread, so the detector receives no frame after it is
        // released.
        stop();
        detector.release();
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    private Camera openCamera() throws IOException {
        int cameraId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Takes the first camera whose facing matches; if none matches, an IOException is thrown.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                cameraId = i;
                break;
            }
        }
        if (cameraId == -1) throw new IOException("Could not find requested camera.");
        Camera opened = Camera.open(cameraId);
        Camera.Parameters parameters = opened.getParameters();

        Camera.Size size = closestSize(parameters.getSupportedPreviewSizes());
        // Without a supported-size list, the requested size is used as it is.
        previewSize = size != null ? new Size(size.width, size.height) : new Size(requestedWidth, requestedHeight);
        parameters.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
        parameters.setPreviewFormat(ImageFormat.NV21);
        int[] fpsRange = closestFpsRange(parameters.getSupportedPreviewFpsRange());
        if (fpsRange != null) parameters.setPreviewFpsRange(fpsRange[0], fpsRange[1]);
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusMode != null && focusModes != null && focusModes.contains(focusMode)) parameters.setFocusMode(focusMode);
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashMode != null && flashModes != null && flashModes.contains(flashMode)) parameters.setFlashMode(flashMode);
        opened.setParameters(parameters);

        // NV21 uses 12 bits per pixel, so the default 1024x768 needs 1024*768*12/8 = 1,179,648
        // bytes, plus one. With a buffered callback the camera fills only buffers it has been
        // given, so two are queued here, and each comes back through processFrames.
        int bufferSize = previewSize.getWidth() * previewSize.getHeight() * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8 + 1;
        opened.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                synchronized (lock) {
                    pendingFrame = data;
                    lock.notifyAll();
                }
            }
        });
        opened.addCallbackBuffer(new byte[bufferSize]);
        opened.addCallbackBuffer(new byte[bufferSize]);
        return opened;
    }

    private Camera.Size closestSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        if (sizes != null) {
            for (Camera.Size s : sizes) {
                // Distance is the sum of the width and height gaps: for 1024x768, 960x720 scores
                // 112 and beats 1280x720 at 304. On a tie the earlier size wins.
                int diff = Math.abs(s.width - requestedWidth) + Math.abs(s.height - requestedHeight);
                if (diff < bestDiff) {
                    best = s;
                    bestDiff = diff;
                }
            }
        }
        return best;
    }

    private int[] closestFpsRange(List<int[]> ranges) {
        // Camera ranges are in frames per second times 1000, so 30 fps becomes 30000; a [30000,
        // 30000] range scores 0 and beats [15000, 30000] at 15000.
        int wanted = (int) (requestedFps * 1000.0f);
        int[] best = null;
        int bestDiff = Integer.MAX_VALUE;
        if (ranges != null) {
            for (int[] r : ranges) {
                int diff = Math.abs(wanted - r[0]) + Math.abs(wanted - r[1]);
                if (diff < bestDiff) {
                    best = r;
                    bestDiff = diff;
                }
            }
        }
        return best;
    }

    /** The frame thread: takes the newest preview frame, runs the detector, returns the buffer. */
    private void processFrames() {
        while (true) {
            byte[] data;
            synchronized (lock) {
                // The loop guards against waking with no frame; it ends when a frame arrives or
                // active is cleared.
                while (active && pendingFrame == null) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                // Checked after the wait so that a stop drops any pending frame instead of running
                // detection.
                if (!active) return;
                data = pendingFrame;
                pendingFrame = null;
            }
            try {
                Frame frame = new Frame.Builder()
                        .setImageData(ByteBuffer.wrap(data), previewSize.getWidth(), previewSize.getHeight(), ImageFormat.NV21)
                        .setId(frameId++)
                        .setTimestampMillis(System.currentTimeMillis())
                        .build();
                detector.receiveFrame(frame);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                synchronized (lock) {
                    // The buffer is handed back whatever detection did, so the camera keeps a
                    // buffer to fill; after stop, camera is null and the buffer is dropped.
                    if (camera != null) camera.addCallbackBuffer(data);
                }
            }
        }
    }
}
