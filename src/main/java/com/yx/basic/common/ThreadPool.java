/*
 * Wraps three executors: a five-thread pool for general work and two independent single-thread
 * executors that each run tasks one at a time in submission order. The execute methods log the
 * target pool and submit to it. destroy shuts all three down with shutdownNow, after which further
 * submissions are rejected.
 */
package com.yx.basic.common;

import com.yx.basic.base.feature.Destroyable;
import com.yx.basic.utils.log.YXLog;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool implements Destroyable {

    private final static String TAG = "ThreadPoolMgr";

    /**
     * With an unbounded queue the pool never grows past its 5 core threads; extra tasks wait in
     * the queue. The factory forces non-daemon, normal-priority threads, all with the same name.
     */
    private final ThreadPoolExecutor mThreadPool = new ThreadPoolExecutor(5/*core*/, 5/*max*/, 30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>()/*workQueue*/, runnable -> {
        Thread thread = new Thread(runnable, TAG + " thread");
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        if (thread.getPriority() != Thread.NORM_PRIORITY) {
            thread.setPriority(Thread.NORM_PRIORITY);
        }
        return thread;
    });
    private final ExecutorService mSingleThreadPool;
    private final ExecutorService mComputeSingleThreadPool;

    ThreadPool() {
        // Lets all five threads exit after 30 idle seconds; they are recreated on the next
        // submission.
        mThreadPool.allowCoreThreadTimeOut(true);
        // Two separate single executors, so a long task in one does not hold up tasks in the
        // other.
        mSingleThreadPool = Executors.newSingleThreadExecutor();
        mComputeSingleThreadPool = Executors.newSingleThreadExecutor();
    }

    @Override
    public void destroy() {
        // Interrupts running tasks and drops queued ones. Later execute calls throw
        // RejectedExecutionException under the default policy, as do calls on executors obtained
        // from the getters.
        mThreadPool.shutdownNow();
        mSingleThreadPool.shutdownNow();
        mComputeSingleThreadPool.shutdownNow();
    }

    public void execute(Runnable r) {
        YXLog.v(TAG, mThreadPool.toString());
        mThreadPool.execute(r);
    }

    public void executeInComputeSingle(Runnable r) {
        YXLog.v(TAG, mComputeSingleThreadPool.toString());
        mComputeSingleThreadPool.execute(r);
    }

    public void executeInSingle(Runnable r) {
        YXLog.v(TAG, mSingleThreadPool.toString());
        mSingleThreadPool.execute(r);
    }

    public Executor getComputeSingleExecutor() {
        return mComputeSingleThreadPool;
    }

    public Executor getExecutor() {
        return mThreadPool;
    }

    public Executor getSingleExecutor() {
        return mSingleThreadPool;
    }
}
