/*
 * Routes static log calls to the one subclass instance registered through initLogImpl, so callers
 * never hold a logger reference. Each static method checks the stored instance: when it is null
 * the call does nothing, and isLogOpen returns false. Otherwise the arguments go unchanged to the
 * matching protected internal_ method.
 */
package com.yx.quote;

public abstract class QuoteLog {
    private static QuoteLog mLogImpl;

    protected abstract void internal_d(String tag, String msg);

    protected abstract void internal_e(String tag, String msg);

    protected abstract void internal_elk(String type, String name, String desc);

    protected abstract void internal_i(String tag, String msg);

    protected abstract boolean internal_isLogOpen();

    protected abstract void internal_v(String tag, String msg);

    protected abstract void internal_w(String tag, String msg);

    /**
     * Overwrites any earlier registration; passing null makes every later call a no-op again.
     */
    public static void initLogImpl(QuoteLog logImpl) {
        mLogImpl = logImpl;
    }

    /**
     * The wrappers do not consult isLogOpen, so any filtering by level or switch is up to the
     * implementation.
     */
    public static void v(String tag, String msg) {
        if (mLogImpl != null) {
            mLogImpl.internal_v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (mLogImpl != null) {
            mLogImpl.internal_d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (mLogImpl != null) {
            mLogImpl.internal_i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (mLogImpl != null) {
            mLogImpl.internal_w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (mLogImpl != null) {
            mLogImpl.internal_e(tag, msg);
        }
    }

    /**
     * The arguments are passed through unchanged as internal_elk's type, name and desc.
     */
    public static void elk(String type, String name, String desc) {
        if (mLogImpl != null) {
            mLogImpl.internal_elk(type, name, desc);
        }
    }

    public static boolean isLogOpen() {
        if (mLogImpl != null) {
            return mLogImpl.internal_isLogOpen();
        }
        return false;
    }
}
