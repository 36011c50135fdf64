package app.cache;

import android.content.Context;

import factory.ValueFactory;
import provider.ValueProvider;

/**
 * 创建 CacheStore 的工厂。
 */
public final class CacheStoreFactory implements ValueFactory {
    private final ValueProvider contextProvider;

    private final ValueProvider pathProvider;

    private final ValueProvider maxEntryProvider;

    public CacheStoreFactory(ValueProvider provider, ValueProvider provider2, ValueProvider provider3) {
        this.contextProvider = provider;
        this.pathProvider = provider2;
        this.maxEntryProvider = provider3;
    }

    /**
     * This forwards the arguments unchanged; checking them is left to the CacheStore constructor.
     */
    public static CacheStore createCacheStore(Context context, String path, int maxEntry) {
        return new CacheStore(context, path, maxEntry);
    }

    public static CacheStoreFactory create(ValueProvider provider, ValueProvider provider2,
            ValueProvider provider3) {
        return new CacheStoreFactory(provider, provider2, provider3);
    }

    @Override
    public CacheStore get() {
        // Each call reads all three providers again and builds a new CacheStore, so nothing is
        // cached here. The third provider must yield a non-null Integer, or unboxing throws.
        return createCacheStore((Context) this.contextProvider.get(),
                (String) this.pathProvider.get(), ((Integer) this.maxEntryProvider.get()).intValue());
    }
}
