/*
 * All timers share one daemon thread, so a slow task delays the others, and the thread does not
 * keep the process alive.
 */
package com.yx.quote.domainmodel.callback;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 领域模型轮询定时器：startTimer runs the task every interval ms after delay ms on one timer
 * thread and returns the handle that getInterval and stopTimer take.
 */
public class DomainModelTimer {
    private final ScheduledExecutorService mExecutor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "domainmodel_timer_thread");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * scheduleAtFixedRate throws IllegalArgumentException when interval is zero or negative, and
     * if one run throws, the later runs of that task are suppressed.
     */
    public Object startTimer(long interval, long delay, Runnable task) {
        return new TimerObject(interval, mExecutor.scheduleAtFixedRate(task, delay, interval, TimeUnit.MILLISECONDS));
    }

    /**
     * A handle not made by startTimer fails this cast with ClassCastException.
     */
    public long getInterval(Object timerObject) {
        return ((TimerObject) timerObject).mInterval;
    }

    /**
     * cancel(false) lets a run already in progress finish and only stops the runs after it.
     */
    public void stopTimer(Object timerObject) {
        ((TimerObject) timerObject).mFuture.cancel(false);
    }

    private static final class TimerObject {
        private final long mInterval;
        private final ScheduledFuture<?> mFuture;

        private TimerObject(long interval, ScheduledFuture<?> future) {
            mInterval = interval;
            mFuture = future;
        }
    }
}
