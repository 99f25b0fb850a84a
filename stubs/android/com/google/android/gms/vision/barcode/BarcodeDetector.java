// Stand-in for the Mobile Vision API (play-services-vision): a device stand-in that runs on the
// frames it is given; barcode decoding is handed to ZXing (com.google.zxing:core).
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Finds barcodes of the requested formats in a frame with ZXing. Each distinct value keeps the same
 * tracking id for the life of the detector, so trackers follow a code across frames.
 */
public final class BarcodeDetector extends Detector<Barcode> {

    private static final int[] VISION_FORMATS = {
            Barcode.CODE_128, Barcode.CODE_39, Barcode.CODE_93, Barcode.CODABAR, Barcode.DATA_MATRIX,
            Barcode.EAN_13, Barcode.EAN_8, Barcode.ITF, Barcode.QR_CODE, Barcode.UPC_A, Barcode.UPC_E,
            Barcode.PDF417, Barcode.AZTEC,
    };
    private static final BarcodeFormat[] ZXING_FORMATS = {
            BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODABAR,
            BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.ITF,
            BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.PDF_417,
            BarcodeFormat.AZTEC,
    };

    private final int formats;
    private final Map<String, Integer> ids = new HashMap<>();
    private boolean released;

    private BarcodeDetector(int formats) {
        this.formats = formats;
    }

    @Override
    public synchronized SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> found = new SparseArray<>();
        if (frame == null) {
            throw new IllegalArgumentException("No frame supplied.");
        }
        if (released) {
            return found;
        }
        LuminanceSource source = luminance(frame);
        if (source == null) {
            return found;
        }
        MultiFormatReader reader = new MultiFormatReader();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, zxingFormats());
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(reader).decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (ReaderException e) {
            return found;
        }
        for (Result result : results) {
            Integer id = ids.get(result.getText());
            if (id == null) {
                id = ids.size() + 1;
                ids.put(result.getText(), id);
            }
            found.put(id, new Barcode(visionFormat(result.getBarcodeFormat()), result.getText(), corners(result)));
        }
        return found;
    }

    /** ZXing is on the class path, so the detector is ready until released. */
    @Override
    public synchronized boolean isOperational() {
        return !released;
    }

    @Override
    public synchronized void release() {
        super.release();
        released = true;
    }

    private static LuminanceSource luminance(Frame frame) {
        int width = frame.getMetadata().getWidth();
        int height = frame.getMetadata().getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = frame.getBitmap();
        if (bitmap != null) {
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            return new RGBLuminanceSource(width, height, pixels);
        }
        ByteBuffer grey = frame.getGrayscaleImageData();
        byte[] bytes = new byte[grey.remaining()];
        grey.get(bytes);
        return new PlanarYUVLuminanceSource(bytes, width, height, 0, 0, width, height, false);
    }

    private Set<BarcodeFormat> zxingFormats() {
        Set<BarcodeFormat> set = EnumSet.noneOf(BarcodeFormat.class);
        for (int i = 0; i < VISION_FORMATS.length; i++) {
            if (formats == Barcode.ALL_FORMATS || (formats & VISION_FORMATS[i]) != 0) {
                set.add(ZXING_FORMATS[i]);
            }
        }
        return set;
    }

    private static int visionFormat(BarcodeFormat format) {
        for (int i = 0; i < ZXING_FORMATS.length; i++) {
            if (ZXING_FORMATS[i] == format) {
                return VISION_FORMATS[i];
            }
        }
        return Barcode.ALL_FORMATS;
    }

    private static Point[] corners(Result result) {
        ResultPoint[] points = result.getResultPoints();
        if (points == null) {
            return new Point[0];
        }
        List<Point> corners = new ArrayList<>();
        for (ResultPoint point : points) {
            if (point != null) {
                corners.add(new Point(Math.round(point.getX()), Math.round(point.getY())));
            }
        }
        return corners.toArray(new Point[0]);
    }

    public static class Builder {
        private int formats = Barcode.ALL_FORMATS;

        /**
         * The context is ignored in this stub, unlike the Mobile Vision builder, which passes it
         * on to create the underlying native detector.
         */
        public Builder(Context context) {
        }

        /** A bit set of Barcode format constants; 0 (ALL_FORMATS) means every format. */
        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }
}
