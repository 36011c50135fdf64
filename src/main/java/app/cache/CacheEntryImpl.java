/*
 * Immutable value that ties a transport event payload to the context it belongs to and a
 * timestamp, all fixed at construction.
 */
package app.cache;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

final class CacheEntryImpl extends CacheEntry {
    /**
     * The clock and unit come from whoever constructs the entry; the class only stores the value.
     */
    private final long timestamp;
    private final TransportContext source;
    private final EventInternal payload;

    CacheEntryImpl(long timestamp, TransportContext source, EventInternal payload) {
        this.timestamp = timestamp;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public TransportContext getSource() {
        return source;
    }

    @Override
    public EventInternal getPayload() {
        return payload;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
