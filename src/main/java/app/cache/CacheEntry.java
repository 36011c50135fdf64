package app.cache;

import model.EntryPayload;
import model.EntrySource;

/**
 * 缓存条目基类。
 */
public abstract class CacheEntry {

    /**
     * 创建缓存条目。
     */
    public static CacheEntry create(long timestamp, EntrySource request,
                                    EntryPayload content) {
        // The returned entry keeps the three arguments as given; the timestamp is not checked or
        // changed here.
        return new CacheEntryImpl(timestamp, request, content);
    }

    /**
     * 获取请求数据。
     */
    public abstract EntrySource getSource();

    /**
     * 获取响应数据。
     */
    public abstract EntryPayload getPayload();

    /**
     * 时间戳获取。
     */
    public abstract long getTimestamp();
}
