package com.yx.quote;

/**
 * Static logging facade. Every call is a silent no-op until initLogImpl installs an
 * implementation.
 */
public abstract class QuoteLog {
    private static QuoteLog mLogImpl;

    protected abstract void internal_d(String tag, String msg);

    protected abstract void internal_e(String tag, String msg);

    protected abstract void internal_elk(String tag, String msg, String errorType);

    protected abstract void internal_i(String tag, String msg);

    protected abstract boolean internal_isLogOpen();

    protected abstract void internal_v(String tag, String msg);

    protected abstract void internal_w(String tag, String msg);

    /**
     * Passing null turns logging off again. The field is a plain static with no synchronization,
     * so install it before other threads start logging.
     */
    public static void initLogImpl(QuoteLog logImpl) {
        mLogImpl = logImpl;
    }

    public static void v(String str, String str2) {
        if (mLogImpl != null) {
            mLogImpl.internal_v(str, str2);
        }
    }

    public static void d(String str, String str2) {
        if (mLogImpl != null) {
            mLogImpl.internal_d(str, str2);
        }
    }

    public static void i(String str, String str2) {
        if (mLogImpl != null) {
            mLogImpl.internal_i(str, str2);
        }
    }

    public static void w(String str, String str2) {
        if (mLogImpl != null) {
            mLogImpl.internal_w(str, str2);
        }
    }

    public static void e(String str, String str2) {
        if (mLogImpl != null) {
            mLogImpl.internal_e(str, str2);
        }
    }

    /**
     * The second argument is passed through as internal_elk's msg and the third as its errorType,
     * so the parameter names here do not line up with the abstract method.
     */
    public static void elk(String tag, String errorType, String errorDetail) {
        if (mLogImpl != null) {
            mLogImpl.internal_elk(tag, errorType, errorDetail);
        }
    }

    /**
     * This reports false whenever no implementation is installed.
     */
    public static boolean isLogOpen() {
        if (mLogImpl != null) {
            return mLogImpl.internal_isLogOpen();
        }
        return false;
    }
}
