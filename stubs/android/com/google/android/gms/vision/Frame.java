// Stand-in for the Mobile Vision API (play-services-vision): a device stand-in that runs on the
// frames it is given; barcode decoding is handed to ZXing (com.google.zxing:core).
package com.google.android.gms.vision;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;

import java.nio.ByteBuffer;

/** An image to run detection on: a bitmap, or a camera buffer (NV21, NV16 or YV12). */
public class Frame {

    public static final int ROTATION_0 = 0;
    public static final int ROTATION_90 = 1;
    public static final int ROTATION_180 = 2;
    public static final int ROTATION_270 = 3;

    private final Metadata metadata;
    private final Bitmap bitmap;
    private final ByteBuffer imageData;

    private Frame(Metadata metadata, Bitmap bitmap, ByteBuffer imageData) {
        this.metadata = metadata;
        this.bitmap = bitmap;
        this.imageData = imageData;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * The luminance plane: the first width*height bytes of the camera buffer, or the bitmap's pixels
     * turned to grey.
     */
    public ByteBuffer getGrayscaleImageData() {
        int width = metadata.getWidth();
        int height = metadata.getHeight();
        byte[] grey = new byte[width * height];
        if (bitmap != null) {
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                int r = (p >> 16) & 0xff;
                int g = (p >> 8) & 0xff;
                int b = p & 0xff;
                grey[i] = (byte) ((r * 299 + g * 587 + b * 114) / 1000);
            }
        } else if (imageData != null) {
            ByteBuffer source = imageData.duplicate();
            source.rewind();
            source.get(grey, 0, Math.min(grey.length, source.remaining()));
        }
        return ByteBuffer.wrap(grey);
    }

    /** Size, id, time, rotation and format of a frame. */
    public static class Metadata {
        private int width;
        private int height;
        private int id;
        private long timestampMillis;
        private int rotation;
        private int format = -1;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getId() {
            return id;
        }

        public long getTimestampMillis() {
            return timestampMillis;
        }

        public int getRotation() {
            return rotation;
        }

        public int getFormat() {
            return format;
        }
    }

    public static class Builder {
        private final Metadata metadata = new Metadata();
        private Bitmap bitmap;
        private ByteBuffer imageData;

        public Builder setBitmap(Bitmap image) {
            this.bitmap = image;
            this.imageData = null;
            metadata.width = image.getWidth();
            metadata.height = image.getHeight();
            return this;
        }

        public Builder setImageData(ByteBuffer data, int width, int height, int format) {
            if (data == null) {
                throw new IllegalArgumentException("Null image data supplied.");
            }
            if (data.capacity() < width * height) {
                throw new IllegalArgumentException("Invalid image data size.");
            }
            if (format != ImageFormat.NV16 && format != ImageFormat.NV21 && format != ImageFormat.YV12) {
                throw new IllegalArgumentException("Unsupported image format: " + format);
            }
            this.imageData = data;
            this.bitmap = null;
            metadata.width = width;
            metadata.height = height;
            metadata.format = format;
            return this;
        }

        public Builder setId(int id) {
            metadata.id = id;
            return this;
        }

        public Builder setTimestampMillis(long timestampMillis) {
            metadata.timestampMillis = timestampMillis;
            return this;
        }

        public Builder setRotation(int rotation) {
            metadata.rotation = rotation;
            return this;
        }

        public Frame build() {
            if (bitmap == null && imageData == null) {
                throw new IllegalStateException("Missing image data.  Call either setBitmap or setImageData to specify the image");
            }
            return new Frame(metadata, bitmap, imageData);
        }
    }
}
