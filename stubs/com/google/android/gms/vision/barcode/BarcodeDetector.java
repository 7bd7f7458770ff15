/*
 * Stand-in for com.google.android.gms.vision.barcode.BarcodeDetector (Mobile Vision, play-services-vision,
 * which is not on the class path and whose detector needs Play services' native vision module on a
 * device). It hands each frame's luminance to the served zxing (com.google.zxing:core) and reports what
 * it decodes; a code keeps its id while the same text is seen, so trackers follow it across frames.
 */
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Point;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public final class BarcodeDetector extends Detector<Barcode> {
    private final MultiFormatReader reader = new MultiFormatReader();
    private final Map<String, Integer> ids = new HashMap<>();

    private BarcodeDetector(int formats) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (formats == Barcode.QR_CODE) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        }
        reader.setHints(hints);
    }

    @Override
    public synchronized SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> barcodes = new SparseArray<>();
        int width = frame.getMetadata().getWidth();
        int height = frame.getMetadata().getHeight();
        byte[] luminance = new byte[width * height];
        ByteBuffer data = frame.getGrayscaleImageData();
        data.rewind();
        data.get(luminance);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false))));
            Barcode barcode = new Barcode();
            barcode.rawValue = result.getText();
            ResultPoint[] points = result.getResultPoints();
            barcode.cornerPoints = new Point[points.length];
            for (int i = 0; i < points.length; i++) {
                barcode.cornerPoints[i] = new Point((int) points[i].getX(), (int) points[i].getY());
            }
            Integer id = ids.get(barcode.rawValue);
            if (id == null) {
                id = ids.size() + 1;
                ids.put(barcode.rawValue, id);
            }
            barcodes.put(id, barcode);
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            reader.reset();
        }
        return barcodes;
    }

    public static class Builder {
        private int formats = Barcode.ALL_FORMATS;

        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }
}
