package app.cache;

import factory.Checks;
import factory.ValueFactory;

/**
 * 提供字符串值。
 */
public final class StringProvider implements ValueFactory {
    public static String provideString() {
        // This throws at once if DrawStatus.getName() returns null, so callers never receive a
        // null string.
        return (String) Checks.ensureNotNull(DrawStatus.getName(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * 获取单例。
     */
    public static StringProvider create() {
        // The holder class is loaded on first use, so the single instance is created lazily
        // without locking.
        return InstanceHolder.INSTANCE;
    }


    @Override
    public String get() {
        return provideString();
    }

    /**
     * 单例模式实现。
     */
    private static abstract class InstanceHolder {
        private static final StringProvider INSTANCE = new StringProvider();
    }
}
