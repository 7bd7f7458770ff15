/*
 * Stand-in for com.google.android.gms.vision.barcode.Barcode (Mobile Vision, play-services-vision, which is
 * not on the class path): one decoded barcode, its text and where it was seen in the frame.
 */
package com.google.android.gms.vision.barcode;

import android.graphics.Point;
import android.graphics.Rect;

public class Barcode {
    public static final int ALL_FORMATS = 0;
    public static final int QR_CODE = 256;

    public String rawValue;
    public Point[] cornerPoints;

    /** The smallest rectangle, in frame pixels, that holds every corner point. */
    public Rect getBoundingBox() {
        Rect box = new Rect(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
        for (Point point : cornerPoints) {
            box.union(point.x, point.y);
        }
        return box;
    }
}
