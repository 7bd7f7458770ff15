/*
 * Wraps one of two static RoomTrackingLiveData helpers in a Runnable so that it can be posted to
 * an executor or handler. Operation 0 calls b, and any other value calls a, both with the held
 * live data.
 */
package com.valmenex;

import androidx.room.RoomTrackingLiveData;

public final class LiveDataRefresher implements Runnable {

    /**
     * The number of the operation performed by this object.
     */
    public final int operation;
    public final RoomTrackingLiveData liveData;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.operation) {
            case 0:
                RoomTrackingLiveData.b(this.liveData);
                return;
            default:
                RoomTrackingLiveData.a(this.liveData);
                return;
        }
    }

    public LiveDataRefresher(RoomTrackingLiveData roomTrackingLiveData, int operation) {
        this.operation = operation;
        this.liveData = roomTrackingLiveData;
    }
}
