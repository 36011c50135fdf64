/*
 * Supplies the event store's database name as a Dagger-style factory. get delegates to the static
 * provideString, which null-checks the name from EventStoreModule_DbNameFactory, and create hands
 * out one shared instance.
 */
package app.cache;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;

/**
 * 提供字符串值。
 */
public final class StringProvider implements Factory {
    public static String provideString() {
        // This throws at once if dbName() returns null, so callers never receive a
        // null string.
        return Preconditions.checkNotNull(EventStoreModule_DbNameFactory.dbName(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * 获取单例。
     */
    public static StringProvider create() {
        // InstanceHolder is initialised on the first call. Class initialisation runs only once, so
        // every call returns the same object without explicit locking.
        return InstanceHolder.INSTANCE;
    }


    @Override
    public String get() {
        // Nothing is cached, so dbName is read again on each call.
        return provideString();
    }

    /**
     * 单例模式实现。
     */
    private static abstract class InstanceHolder {
        private static final StringProvider INSTANCE = new StringProvider();
    }
}
