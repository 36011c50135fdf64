/*
 * Abstract cache entry that pairs a transport context with an event payload and a timestamp.
 * create is its only factory and always returns a CacheEntryImpl.
 */
package app.cache;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/**
 * 缓存条目基类。
 */
public abstract class CacheEntry {

    /**
     * 创建缓存条目。
     */
    public static CacheEntry create(long timestamp, TransportContext request,
                                    EventInternal content) {
        // The arguments are passed in the same order they arrive.
        return new CacheEntryImpl(timestamp, request, content);
    }

    /**
     * 获取请求数据。
     */
    public abstract TransportContext getSource();

    /**
     * 获取响应数据。
     */
    public abstract EventInternal getPayload();

    /**
     * 时间戳获取。
     */
    public abstract long getTimestamp();
}
