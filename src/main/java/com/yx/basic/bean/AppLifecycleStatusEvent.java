/*
 * Immutable event with two flags, initial startup and foreground, fixed when it is built.
 */
package com.yx.basic.bean;

/**
 * App 生命周期状态事件
 *
 */
public class AppLifecycleStatusEvent {
    /** App 已打开 */
    public final boolean mIsInitStartup;

    /** App 在前台 */
    public final boolean mIsForeground;

    public AppLifecycleStatusEvent(boolean isForeground) {
        // The one-argument form always marks the event as not the initial startup.
        mIsInitStartup = false;
        mIsForeground = isForeground;
    }

    public AppLifecycleStatusEvent(boolean isInitStartup, boolean isForeground) {
        mIsInitStartup = isInitStartup;
        mIsForeground = isForeground;
    }
}
