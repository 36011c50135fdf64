/*
 * Pairs a main-thread Handler with a Handler on its own background HandlerThread, so tasks can be
 * posted, delayed or removed on either thread. The package-private constructor starts the thread.
 * After destroy, every getter and every post or remove method throws RuntimeException instead of
 * touching a handler, though the public handler fields can still be read directly.
 */
package com.yx.basic.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.yx.basic.base.feature.Destroyable;

public class HandlerTools implements Destroyable {
    private static final String TAG = "HandlerTools";

    public final Handler mUiHandler;
    public final HandlerThread mBgHandlerThread;
    public final Handler mBgHandler;
    private boolean mIsDestroyed;

    HandlerTools() {
        mUiHandler = new Handler(Looper.getMainLooper());

        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        mBgHandlerThread = new HandlerThread("bg_thread");
        mBgHandlerThread.start();
        mBgHandler = new Handler(mBgHandlerThread.getLooper());
    }

    /**
     * quitSafely runs messages that are already due and drops delayed ones. The main-thread
     * handler keeps running, so tasks already queued there may still execute.
     */
    @Override
    public void destroy() {
        mIsDestroyed = true;
        mBgHandlerThread.quitSafely();
    }

    public Handler getBgHandler() {
        if (mIsDestroyed) {
            throw new RuntimeException("HandleTools was released!");
        }
        return mBgHandler;
    }

    public Handler getUiHandler() {
        if (mIsDestroyed) {
            throw new RuntimeException("HandleTools was released!");
        }
        return mUiHandler;
    }

    public void postDelayToBg(Runnable task, long delayMillis) {
        if (mIsDestroyed) {
            throw new RuntimeException("HandleTools was released!");
        }

        mBgHandler.postDelayed(task, delayMillis);
    }

    public void postDelayToUi(Runnable task, long delayMillis) {
        if (mIsDestroyed) {
            throw new RuntimeException("HandleTools was released!");
        }

        mUiHandler.postDelayed(task, delayMillis);
    }

    public void postToBg(Runnable task) {
        if (mIsDestroyed) {
            throw new RuntimeException("HandleTools was released!");
        }

        mBgHandler.post(task);
    }

    public void postToUi(Runnable task) {
        if (mIsDestroyed) {
            throw new RuntimeException("HandleTools was released!");
        }

        mUiHandler.post(task);
    }

    public void removeCallbacksFromBg(Runnable task) {
        if (mIsDestroyed) {
            throw new RuntimeException("HandleTools was released!");
        }

        mBgHandler.removeCallbacks(task);
    }

    public void removeCallbacksFromUi(Runnable task) {
        if (mIsDestroyed) {
            throw new RuntimeException("HandleTools was released!");
        }

        mUiHandler.removeCallbacks(task);
    }

}
