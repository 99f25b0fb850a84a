// Stand-in for the Mobile Vision API (play-services-vision): a device stand-in that runs on the
// frames it is given; barcode decoding is handed to ZXing (com.google.zxing:core).
package com.google.android.gms.vision;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gives each detected item its own tracker, made by a factory: new items get onNewItem and onUpdate,
 * items seen again get onUpdate, items not seen get onMissing, and onDone after more than
 * maxGapFrames missing frames (or on release).
 */
public class MultiProcessor<T> implements Detector.Processor<T> {

    /** Makes the tracker for a newly detected item. */
    public interface Factory<T> {
        Tracker<T> create(T item);
    }

    private static final class Tracked<T> {
        final Tracker<T> tracker;
        int missingFrames;

        Tracked(Tracker<T> tracker) {
            this.tracker = tracker;
        }
    }

    private final Factory<T> factory;
    private final int maxGapFrames;
    private final Map<Integer, Tracked<T>> trackers = new HashMap<>();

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
            Tracked<T> tracked = trackers.get(id);
            if (tracked == null) {
                Tracker<T> tracker = factory.create(item);
                if (tracker == null) {
                    continue;
                }
                tracked = new Tracked<>(tracker);
                trackers.put(id, tracked);
                tracker.onNewItem(id, item);
            }
            tracked.missingFrames = 0;
            tracked.tracker.onUpdate(detections, item);
        }
        List<Integer> done = new ArrayList<>();
        for (Map.Entry<Integer, Tracked<T>> entry : trackers.entrySet()) {
            if (items.indexOfKey(entry.getKey()) >= 0) {
                continue;
            }
            Tracked<T> tracked = entry.getValue();
            tracked.missingFrames++;
            if (tracked.missingFrames > maxGapFrames) {
                tracked.tracker.onDone();
                done.add(entry.getKey());
            } else {
                tracked.tracker.onMissing(detections);
            }
        }
        for (Integer id : done) {
            trackers.remove(id);
        }
    }

    @Override
    public synchronized void release() {
        for (Tracked<T> tracked : trackers.values()) {
            tracked.tracker.onDone();
        }
        trackers.clear();
    }

    public static class Builder<T> {
        private final Factory<T> factory;
        private int maxGapFrames = 3;

        public Builder(Factory<T> factory) {
            if (factory == null) {
                throw new IllegalArgumentException("No factory supplied.");
            }
            this.factory = factory;
        }

        public Builder<T> setMaxGapFrames(int maxGapFrames) {
            if (maxGapFrames < 0) {
                throw new IllegalArgumentException("Invalid max gap: " + maxGapFrames);
            }
            this.maxGapFrames = maxGapFrames;
            return this;
        }

        public MultiProcessor<T> build() {
            return new MultiProcessor<>(factory, maxGapFrames);
        }
    }
}
