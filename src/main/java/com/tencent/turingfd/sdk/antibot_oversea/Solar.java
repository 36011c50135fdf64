/*
 * Collects mock-provider location fixes as they arrive and turns them into text on request.
 * onLocationChanged drops null and non-mock fixes, then overwrites the slot at writeIndex while
 * holding the records lock. dump takes the same lock and joins the filled slots into a
 * comma-separated list of timeMillis:provider pairs.
 */
package com.tencent.turingfd.sdk.antibot_oversea;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

// Keeps the most recent fixes from mock location providers in a small ring buffer.
public class Solar implements LocationListener {
    /**
     * Each create call returns a new Solar with its own empty buffer.
     */
    public static final Longan<Solar> FACTORY = new Longan() {
        @Override
        public Object create() {
            return new Solar();
        }
    };

    public final LocationRecord[] records = new LocationRecord[3];
    /**
     * Index of the slot the next mock fix fills; it stays in 0..2 because it is taken modulo
     * records.length after each write.
     */
    public volatile int writeIndex = 0;

    @Override
    public void onLocationChanged(Location location) {
        if (location == null) {
            return;
        }
        if (!location.isFromMockProvider()) {
            return;
        }
        synchronized (records) {
            // Records are made lazily and then reused, so after the third fix no new objects are
            // allocated.
            LocationRecord r = records[writeIndex];
            if (r == null) {
                r = new LocationRecord();
                records[writeIndex] = r;
            }
            // The index moves on before the slot's fields are set; the lock keeps dump from
            // reading a half-filled record. Example: after fixes go into slots 0, 1 and 2 the
            // index wraps from 3 to 0, so the fourth fix overwrites the oldest record.
            writeIndex++;
            writeIndex %= records.length;
            // This is the time the fix reached this listener, not the fix's own timestamp.
            r.timeMillis = System.currentTimeMillis();
            r.provider = location.getProvider();
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    public String dump() {
        StringBuilder sb = new StringBuilder();
        synchronized (records) {
            // Starts at writeIndex, the slot written next, so a full buffer is listed oldest
            // first; a buffer not yet full starts at slot 0.
            int j = records[writeIndex] == null ? 0 : writeIndex;
            do {
                LocationRecord r = records[j];
                // Slots fill in order from 0, so a null slot is only met before the buffer is
                // first full and marks the end of the entries.
                if (r == null) {
                    break;
                }
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(r.timeMillis).append(":").append(r.provider);
                j++;
                j %= records.length;
            }
            while (j != writeIndex);
        }
        // No recorded mock fix gives null rather than an empty string.
        return sb.length() > 0 ? sb.toString() : null;
    }

    public static class LocationRecord {
        public long timeMillis;
        public String provider;
    }
}
