/*
 * Stand-in for com.google.android.gms.vision.Tracker (Mobile Vision, play-services-vision, which is not on
 * the class path): receives the life of one detected item over the frames; every step does nothing unless
 * overridden.
 */
package com.google.android.gms.vision;

public class Tracker<T> {
    public void onNewItem(int id, T item) {
    }

    public void onUpdate(Detector.Detections<T> detections, T item) {
    }

    public void onMissing(Detector.Detections<T> detections) {
    }

    public void onDone() {
    }
}
