package app.cache;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;

import javax.inject.Provider;

/**
 * 创建 CacheStore 的工厂。
 */
public final class CacheStoreFactory implements Factory {
    private final Provider contextProvider;

    private final Provider pathProvider;

    private final Provider maxEntryProvider;

    public CacheStoreFactory(Provider provider, Provider provider2, Provider provider3) {
        this.contextProvider = provider;
        this.pathProvider = provider2;
        this.maxEntryProvider = provider3;
    }

    /**
     * This forwards the arguments unchanged; checking them is left to the schema manager it builds.
     */
    public static SQLiteOpenHelper createCacheStore(Context context, String path, int maxEntry) {
        return SchemaManager_Factory.newInstance(context, path, maxEntry);
    }

    public static CacheStoreFactory create(Provider provider, Provider provider2,
            Provider provider3) {
        return new CacheStoreFactory(provider, provider2, provider3);
    }

    @Override
    public SQLiteOpenHelper get() {
        // Each call reads all three providers again and builds a new schema manager, so nothing
        // is cached here. The third provider must yield a non-null Integer, or unboxing throws.
        return createCacheStore((Context) this.contextProvider.get(),
                (String) this.pathProvider.get(), ((Integer) this.maxEntryProvider.get()).intValue());
    }
}
