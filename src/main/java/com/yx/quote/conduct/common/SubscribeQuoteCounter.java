/*
 * Keeps a per-topic reference count that topicCount raises or lowers, returning the count after
 * the change; a topic's entry is dropped once its count falls to zero.
 */
package com.yx.quote.conduct.common;

import java.util.HashMap;

public class SubscribeQuoteCounter {
    private HashMap<String, Integer> mCounterMap = new HashMap();

    private synchronized int add(String topic) {
        int i = 1;
        if (this.mCounterMap.containsKey(topic)) {
            i = this.mCounterMap.get(topic).intValue() + 1;
        }
        this.mCounterMap.put(topic, Integer.valueOf(i));
        return i;
    }

    /**
     * Example: after two adds of a topic, release returns 1 and then 0, removing the entry; a
     * further release, or a release of an unseen topic, returns 0 and adds nothing.
     */
    private synchronized int release(String topic) {
        int i;
        if (!this.mCounterMap.containsKey(topic)) {
            return 0;
        }
        i = this.mCounterMap.get(topic).intValue() - 1;
        if (i <= 0) {
            this.mCounterMap.remove(topic);
        } else {
            this.mCounterMap.put(topic, Integer.valueOf(i));
        }
        return i;
    }

    /**
     * Like add and release, this is synchronized.
     */
    public synchronized void clear() {
        this.mCounterMap.clear();
    }

    /**
     * Control 1 increments and any other value decrements. A null topic returns 0 without touching
     * the map, and because the helpers are synchronized each update is atomic.
     */
    public int topicCount(String topic, int control) {
        if (topic == null) {
            return 0;
        }
        return control == 1 ? add(topic) : release(topic);
    }
}
