/*
 * Declares a cache configuration as abstract getters for total size, entry count, record count,
 * age and per-entry size limits. Instances come only through the builder, which is always a
 * CacheConfigImpl.Builder, and a shared DEFAULT is built once when the class loads.
 */
package app.cache;

/**
 * 缓存配置。
 */
abstract class CacheConfig {
    abstract long maxSize();

    abstract int maxEntries();

    abstract int maxRecords();

    /**
     * DEFAULT sets this to 7*24*60*60*1000 = 604,800,000, which is computed in int arithmetic and
     * still fits within int range.
     */
    abstract long maxAge();

    abstract int maxEntrySize();

    static Builder builder() {
        // Each call returns a fresh builder, so separate configurations never share builder state.
        return new CacheConfigImpl.Builder();
    }

    /**
     * 默认缓存配置。
     */
    static final CacheConfig DEFAULT = builder()
            .maxSize(10 * 1024 * 1024)
            .maxEntries(200)
            .maxRecords(10000)
            .maxAge(7 * 24 * 60 * 60 * 1000)
            .maxEntrySize(80 * 1024)
            .build();


    /**
     * 缓存配置构建器。
     */
    abstract static class Builder {
        abstract Builder maxSize(long maxSize);

        abstract Builder maxEntries(int maxSize);

        abstract Builder maxRecords(int maxRecords);

        abstract Builder maxAge(long maxAge);

        abstract Builder maxEntrySize(int maxEntrySize);

        abstract CacheConfig build();
    }
}
