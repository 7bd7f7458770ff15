/*
 * Stand-in for com.google.android.gms.vision.MultiProcessor (Mobile Vision, play-services-vision, which is
 * not on the class path): gives each detected item id its own Tracker from the factory, tells it when the
 * item is seen again or missed, and ends it after more than maxGapFrames frames in a row without it.
 */
package com.google.android.gms.vision;

import android.util.SparseArray;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MultiProcessor<T> implements Detector.Processor<T> {
    private final Factory<T> factory;
    private final int maxGapFrames;
    private final Map<Integer, TrackedItem<T>> trackedItems = new LinkedHashMap<>();

    private MultiProcessor(Factory<T> factory, int maxGapFrames) {
        this.factory = factory;
        this.maxGapFrames = maxGapFrames;
    }

    @Override
    public synchronized void receiveDetections(Detector.Detections<T> detections) {
        SparseArray<T> items = detections.getDetectedItems();
        for (int i = 0; i < items.size(); i++) {
            int id = items.keyAt(i);
            T item = items.valueAt(i);
            if (!trackedItems.containsKey(id)) {
                Tracker<T> tracker = factory.create(item);
                tracker.onNewItem(id, item);
                trackedItems.put(id, new TrackedItem<>(tracker));
            }
        }
        Iterator<Map.Entry<Integer, TrackedItem<T>>> entries = trackedItems.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<Integer, TrackedItem<T>> entry = entries.next();
            TrackedItem<T> tracked = entry.getValue();
            T item = items.get(entry.getKey());
            if (item != null) {
                tracked.missedFrames = 0;
                tracked.tracker.onUpdate(detections, item);
            } else if (++tracked.missedFrames > maxGapFrames) {
                tracked.tracker.onDone();
                entries.remove();
            } else {
                tracked.tracker.onMissing(detections);
            }
        }
    }

    @Override
    public synchronized void release() {
        for (TrackedItem<T> tracked : trackedItems.values()) {
            tracked.tracker.onDone();
        }
        trackedItems.clear();
    }

    public interface Factory<T> {
        Tracker<T> create(T item);
    }

    public static class Builder<T> {
        private final Factory<T> factory;
        private int maxGapFrames = 3;

        public Builder(Factory<T> factory) {
            this.factory = factory;
        }

        public Builder<T> setMaxGapFrames(int maxGapFrames) {
            this.maxGapFrames = maxGapFrames;
            return this;
        }

        public MultiProcessor<T> build() {
            return new MultiProcessor<>(factory, maxGapFrames);
        }
    }

    private static final class TrackedItem<T> {
        final Tracker<T> tracker;
        int missedFrames;

        TrackedItem(Tracker<T> tracker) {
            this.tracker = tracker;
        }
    }
}
