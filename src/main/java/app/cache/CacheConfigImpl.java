/*
 * Immutable holder of five cache limits: total size, entry count, record count, age and per-entry
 * size. Callers fill a Builder through chained setters and call build, which copies the current
 * values into a new instance.
 */
package app.cache;

final class CacheConfigImpl extends CacheConfig {
    private final long maxSize;
    private final int maxEntries;
    private final int maxRecords;
    private final long maxAge;
    private final int maxEntrySize;

    /**
     * Private, so instances come only from Builder.build.
     */
    private CacheConfigImpl(long maxSize, int maxEntries, int maxRecords, long maxAge, int maxEntrySize) {
        this.maxSize = maxSize;
        this.maxEntries = maxEntries;
        this.maxRecords = maxRecords;
        this.maxAge = maxAge;
        this.maxEntrySize = maxEntrySize;
    }

    @Override
    long maxSize() {
        return maxSize;
    }

    @Override
    int maxEntries() {
        return maxEntries;
    }

    @Override
    int maxRecords() {
        return maxRecords;
    }

    @Override
    long maxAge() {
        return maxAge;
    }

    @Override
    int maxEntrySize() {
        return maxEntrySize;
    }

    /**
     * Each setter keeps only the last value given. A limit never set stays at its Java default of
     * 0 in the built config, since build checks nothing.
     */
    static final class Builder extends CacheConfig.Builder {
        private long maxSize;
        private int maxEntries;
        private int maxRecords;
        private long maxAge;
        private int maxEntrySize;

        @Override
        CacheConfig.Builder maxSize(long maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        @Override
        CacheConfig.Builder maxEntries(int maxEntries) {
            this.maxEntries = maxEntries;
            return this;
        }

        @Override
        CacheConfig.Builder maxRecords(int maxRecords) {
            this.maxRecords = maxRecords;
            return this;
        }

        @Override
        CacheConfig.Builder maxAge(long maxAge) {
            this.maxAge = maxAge;
            return this;
        }

        @Override
        CacheConfig.Builder maxEntrySize(int maxEntrySize) {
            this.maxEntrySize = maxEntrySize;
            return this;
        }

        @Override
        CacheConfig build() {
            // Each call makes a new config from the current values, so the builder can be changed
            // and built again without altering configs built earlier.
            return new CacheConfigImpl(maxSize, maxEntries, maxRecords, maxAge, maxEntrySize);
        }
    }
}
