package com.yx.basic.bean;

/**
 * Desc：有网通知，比如可以自动重连
 *
 */
public class NetStateChangedEvent {
    /**
     * Immutable, so every receiver of one event sees the same state.
     */
    private final boolean mIsAvailable;

    public NetStateChangedEvent(boolean isAvailable) {
        mIsAvailable = isAvailable;
    }

    /**
     * 是否有网
     *
     * @return {@code true} 有网 {@code false} 无网
     */
    public boolean isAvailable() {
        return mIsAvailable;
    }
}
