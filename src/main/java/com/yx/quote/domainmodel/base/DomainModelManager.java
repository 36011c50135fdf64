/*
 * Keeps one registration entry per stream key, pairing the first stream registered under that key
 * with its callback list and an optional refresh timer handle. beginWatch, endWatch, endWatchAll
 * and reBeginWatch post their work to a private HandlerThread, so registration, unregistration and
 * timer changes run in posting order on that one thread. Requests go to the Repository as clones
 * of the stream; the manager installs itself as the repository callback, and onResponse and
 * onAnewRequest route results back to the matching entry. Without a repository, request attempts
 * deliver an error stream to the entry's callbacks instead.
 */
package com.yx.quote.domainmodel.base;

import android.os.Handler;
import android.os.HandlerThread;

import com.yx.quote.QuoteLog;
import com.yx.quote.domainmodel.callback.DomainModelCallback;
import com.yx.quote.domainmodel.callback.DomainModelTimer;
import com.yx.quote.domainmodel.repository.Repository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 领域模型管理器
 */
public class DomainModelManager implements Repository.RepositoryCallback {

    private static final String TAG = "DomainModelManager";

    // 数据源仓库
    private Repository mRepository;
    
    /**
     * When true, operations are logged and streams record named time points in their time link
     * maps; when false neither happens.
     */
    private boolean mIsLogOpen;

    /**
     * Single worker thread; every watch operation is posted here, so entry changes made by those
     * operations and all timer handle updates are serialized.
     */
    private HandlerThread mWatchThread;

    private Handler mWatchHandler;

    /**
     * Issues the periodic refresh timers; each entry holds at most one handle returned by
     * startTimer.
     */
    protected DomainModelTimer mTimer;

    /**
     * 以keyValue为键保存所有注册的Stream包装对象
     */
    private ConcurrentHashMap<String,DomainStreamDecotator> mStreamMap = new ConcurrentHashMap<>();

    public DomainModelManager() {
        //创建一个工作线程
        mWatchThread = new HandlerThread("domainmodel_watch_thread"+ System
                .currentTimeMillis());
        // The thread must be started before getLooper can supply a looper for the handler; the
        // current time in the name keeps each manager's thread distinct.
        mWatchThread.start();
        mWatchHandler = new Handler(mWatchThread.getLooper());
        mTimer = new DomainModelTimer();
    }

    /**
     * 查找streamDecotator
     *
     * @param keyValue
     * @return
     */
    private DomainStreamDecotator findStreamDecotator(String keyValue) {
        return mStreamMap.get(keyValue);
    }

    /**
     * 将一个需要观察的对象注册进指定的domainModelId的DomainModelCallback中
     *
     * @param stream
     * @param callback
     * @return
     */
    private DomainModelStream registerStream(DomainModelStream stream, DomainModelCallback callback) {

        //注册，在工作线程中进行
        if (mIsLogOpen) {
            QuoteLog.i(TAG, "registerStream stream keyValue = " + stream.getKeyValue());
        }
        // The key alone decides identity: two stream objects with the same key share one entry,
        // one callback list and one timer.
        String keyValue = stream.getKeyValue();

        DomainStreamDecotator streamDecotator = findStreamDecotator(keyValue);

        // The first stream registered under a key stays the stored stream; later registrations
        // only copy their error, source and time links into it, so onResponse keeps comparing
        // against the same object.
        if (streamDecotator == null) {
            //没注册过 创建Data包装类来包装观察对象
            streamDecotator = new DomainStreamDecotator(stream);
            mStreamMap.put(keyValue, streamDecotator);
        } else {
            //注册过，只将新的监听对象信息复制到已有的对象中，仅复制非监听对象本身的数据即可
            streamDecotator.getStream().copyData(stream);
        }

        if (mIsLogOpen) {
            //为了节省内存，每次请求之前将前一次的清除
            streamDecotator.getStream().cleanTimeLinkMap();
            //记录注册的时间点
            streamDecotator.getStream().putTimeLinkNode(System.currentTimeMillis(), "register");
        }

        //将观察者注册进去,与解注册上锁保持同步
        streamDecotator.registerCallback(callback);

        // May return a different object from the argument when the key was already registered.
        return streamDecotator.getStream();
    }

    /**
     * 解注册
     *
     * @param stream
     * @param callback
     * @return
     */
    private DomainModelStream unRegisterStream(DomainModelStream stream, DomainModelCallback callback) {
        if (mIsLogOpen) {
            QuoteLog.i(TAG, "unRegisterStream stream = " + stream.getClass());
        }
        return unRegisterStream(stream.getKeyValue(), callback);
    }

    /**
     * 按keyValue解注册，没有可用的Callback时移除并取消定时器
     *
     * @param keyValue
     * @param callback
     * @return
     */
    private DomainModelStream unRegisterStream(String keyValue, DomainModelCallback callback) {
        if (mIsLogOpen) {
            QuoteLog.i(TAG, "unRegisterStream keyValue = " + keyValue);
        }
        DomainStreamDecotator streamDecotator = findStreamDecotator(keyValue);
        if (streamDecotator != null) {
            // Removes one occurrence only; a null or unregistered callback yields false.
            boolean result = streamDecotator.unregisterCallback(callback);
            if (mIsLogOpen) {
                QuoteLog.i(TAG, "unregister callback result = " + result);
            }
            // The entry and its timer go only when this call removed a callback and none remain,
            // e.g. with two callbacks registered, removing one keeps the entry and its timer
            // running.
            if (result && !streamDecotator.isUsable()) {
                if (mIsLogOpen) {
                    QuoteLog.i(TAG, "unRegisterStream release");
                }
                mStreamMap.remove(keyValue);
                //取消定时器
                if (streamDecotator.getTimerObject() != null) {
                    mTimer.stopTimer(streamDecotator.getTimerObject());
                }
                streamDecotator.setTimerObject(null);
            }
            // The repository is asked to cancel the stored stream's request whenever the key is
            // found, even if callbacks remain or the callback was not in the list.
            if (mRepository != null) {
                mRepository.cancelRequest(streamDecotator.getStream());
            }
            if (mIsLogOpen) {
                QuoteLog.i(TAG, "unResigister success");
            }
            return streamDecotator.getStream();
        }
        if (mIsLogOpen) {
            QuoteLog.i(TAG, keyValue + " not found");
        }
        // Null means no entry exists for the key.
        return null;
    }

    /**
     * 重新发起对象的定时和请求
     *
     * @param stream
     */
    protected void anewRequest(final DomainModelStream stream) {
        //判断数据仓库是否已经设置
        if (mRepository != null) {
            // The repository gets a clone; the time node is added to the passed stream after the
            // clone is made, so the clone sent does not carry it.
            mRepository.anewRequest(stream.clone());
            if (mIsLogOpen) {
                stream.putTimeLinkNode(System.currentTimeMillis(), "anewRequest");
            }
        } else {
            // Without a repository, every callback on the entry receives a cloned stream carrying
            // error source request_failed and code -1.
            DomainStreamDecotator streamDecotator = findStreamDecotator(stream.getKeyValue());
            streamDecotator.notifyCallbackError("request_failed", -1, "Repository " +
                    "not set");
        }
    }

    /**
     * 没有倍率的定时刷新
     *
     * @param stream
     * @param callback
     * @param interval
     */
    protected void beginWatch(DomainModelStream stream, DomainModelCallback callback, long interval) {
        // Delegates with a delay of 0.
        beginWatch(stream, callback, interval, 0);
    }

    /**
     * 注册监听并开始定时刷新。
     * interval大于0且比已有定时器的间隔更短（或尚无定时器）时，替换为新的定时器，否则直接发送一次请求
     *
     * @param stream
     * @param callback
     * @param interval
     * @param delay
     */
    protected void beginWatch(final DomainModelStream stream, final DomainModelCallback callback, final long interval,
                              final long delay) {
        // After release the handler is null and watching becomes a no-op.
        if (mWatchHandler == null) {
            return;
        }
        mWatchHandler.post(new Runnable() {
            @Override
            public void run() {
                // Registration runs first so the lookup below finds the entry; a null callback
                // still creates the entry but adds nothing to its list.
                registerStream(stream, callback);
                DomainStreamDecotator streamDecotator = findStreamDecotator(stream.getKeyValue());
                if (streamDecotator == null) {
                    return;
                }
                Object timerObject = streamDecotator.getTimerObject();
                // A shorter interval wins: with a 5000 ms timer running, interval 1000 stops it
                // and starts a 1000 ms timer, while interval 10000 or 0 leaves the timer alone and
                // sends a single request.
                if (interval > 0 && (timerObject == null || mTimer.getInterval(timerObject) > interval)) {
                    if (timerObject != null) {
                        mTimer.stopTimer(timerObject);
                    }
                    // Each tick clones the stream passed to this beginWatch call; streams
                    // reporting isSubscribe go through anewRequest, all others through
                    // sendRequest.
                    streamDecotator.setTimerObject(mTimer.startTimer(interval, delay, () -> {
                        DomainModelStream streamCopy = stream.clone();
                        if (mIsLogOpen) {
                            streamCopy.cleanTimeLinkMap();
                            streamCopy.putTimeLinkNode(System.currentTimeMillis(), "timer alarm");
                        }
                        if (stream.isSubscribe()) {
                            anewRequest(streamCopy);
                        } else {
                            sendRequest(streamCopy);
                        }
                    }));
                } else {
                    sendRequest(stream);
                }
            }
        });
    }

    /**
     * 停止监听stream
     *
     * @param stream
     * @param callback
     */
    protected void endWatch(final DomainModelStream stream, final DomainModelCallback callback) {
        if (mWatchHandler == null) {
            return;
        }
        mWatchHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs after any beginWatch posted earlier, so a begin followed by an end for the
                // same callback leaves that callback unregistered.
                unRegisterStream(stream, callback);
            }
        });
    }

    /**
     * 停止监听
     */
    protected void endWatchAll() {
        if (mIsLogOpen) {
            QuoteLog.i(TAG, "endWatchAll");
        }

        if (mWatchHandler == null) {
            return;
        }

        mWatchHandler.post(new Runnable() {
            @Override
            public void run() {
                //遍历通知定时器的取消让后将Map中对应key的结果清空
                Iterator<DomainStreamDecotator> iterators = mStreamMap.values().iterator();
                while (iterators.hasNext()) {
                    DomainStreamDecotator streamDecotator = iterators.next();
                    //取消定时器
                    if (streamDecotator.getTimerObject() != null) {
                        mTimer.stopTimer(streamDecotator.getTimerObject());
                    }
                    streamDecotator.setTimerObject(null);
                }

                mStreamMap.clear();

                //通知仓库，所有请求取消
                if (mRepository != null) {
                    mRepository.cancelAllRequest();
                }
            }
        });
    }

    /**
     * 供域模型调用，用于通知对应StreamId的所有监听者发送数据更新通知
     *
     * @param streamId
     * @param stream   传入的数据
     */
    protected void notifyCallbackSuccess(final String streamId, DomainModelStream stream) {
        // Runs directly on the calling thread; the stored stream takes the incoming error, source
        // and time links, then every callback receives the incoming object itself.
        DomainStreamDecotator streamDecotator = findStreamDecotator(streamId);
        if (streamDecotator != null) {
            streamDecotator.getStream().copyData(stream);
            streamDecotator.notifyCallbackSuccess(stream);
        }
    }

    @Override
    public void onAnewRequest() {
        //需要所有的stream从新请求
        if (mIsLogOpen) {
            QuoteLog.i(TAG, "onAnewRequest");
        }

        //遍历然后重新请求
        Iterator<DomainStreamDecotator> iterators = mStreamMap.values().iterator();
        while (iterators.hasNext()) {
            DomainStreamDecotator stream = iterators.next();
            anewRequest(stream.getStream().clone());
        }
    }

    @Override
    public boolean onResponse(DomainModelStream object) {
        //通知监听者变化
        if (mIsLogOpen) {
            QuoteLog.i(TAG, "onResponse object = " + object);
            object.putTimeLinkNode(System.currentTimeMillis(), "domain response");
        }
        DomainStreamDecotator streamDecotator = findStreamDecotator(object.getKeyValue());
        // A response is delivered only if its key is registered and the stored stream's
        // equals(DomainModelStream) accepts it; the return value tells the caller whether it was
        // taken.
        if (streamDecotator != null && streamDecotator.getStream().equals(object)) {
            streamDecotator.notifyCallbackSuccess(object);
            return true;
        }
        return false;
    }

    /**
     * 如果callback仍注册在该对象上，则重新发起请求
     *
     * @param stream
     */
    public void reBeginWatch(final DomainModelStream stream, final DomainModelCallback callback) {
        if (mWatchHandler == null) {
            return;
        }
        mWatchHandler.post(new Runnable() {
            @Override
            public void run() {
                DomainStreamDecotator streamDecotator = findStreamDecotator(stream.getKeyValue());
                // The request is redone only if this callback is still registered, so a
                // reBeginWatch posted after endWatch does nothing.
                if (streamDecotator != null && streamDecotator.isContainCallback(callback)) {
                    anewRequest(stream);
                }
            }
        });
    }

    public void release() {
        try {
            // quit discards messages still queued, so posted watch operations that have not yet
            // run are lost; later calls see a null handler and return early.
            mWatchThread.quit();
            mWatchThread = null;
            mWatchHandler = null;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * 发送请求
     *
     * @param stream
     */
    protected void sendRequest(final DomainModelStream stream) {
        if (mRepository != null) {
            if (mIsLogOpen) {
                stream.putTimeLinkNode(System.currentTimeMillis(), "sendRequest");
            }
            // The time node is added before cloning, so the clone sent carries it, unlike in
            // anewRequest.
            mRepository.sendRequest(stream.clone());
        } else {
            DomainStreamDecotator streamDecotator = findStreamDecotator(stream.getKeyValue());
            streamDecotator.notifyCallbackError("request_failed", -1, "Repository " +
                    "not set");
        }
    }

    public void setLogOpen(boolean logOpen) {
        this.mIsLogOpen = logOpen;
    }

    public void setRepository(Repository repository) {
        //将原来的解注册释放掉 防止内存泄露
        if (mRepository != null) {
            mRepository.setCallback(null);
        }
        mRepository = repository;
        //如果仓库数据不为空，则监听仓库自身的数据变化
        if (mRepository != null) {
            mRepository.setCallback(this);
        }
    }


    /**
     * 内部的StreamData包装类，专门用于定制业务通知数据，
     */
    private class DomainStreamDecotator extends DomainModelStream {
        private final DomainModelStream mStream;
        /**
         * Guarded by this wrapper's monitor; every method that touches it is synchronized.
         */
        private List<DomainModelCallback> mCallbackList = new ArrayList<>();
        /**
         * Handle from mTimer.startTimer, or null; only read and written inside tasks posted to the
         * worker thread.
         */
        private Object mTimerObject;

        @Override
        public String getKeyValue() {
            return mStream.getKeyValue();
        }

        private DomainStreamDecotator(DomainModelStream stream) {
            this.mStream = stream;
        }

        @Override
        public boolean equals(DomainModelStream other) {
            return mStream.equals(other);
        }

        @Override
        protected void copyData(DomainModelStream otherStream) {
            mStream.copyData(otherStream);
        }

        @Override
        public DomainModelStream clone() {
            return mStream.clone();
        }

        private DomainModelStream getStream() {
            return mStream;
        }

        /**
         * 是否含有这个回调
         *
         * @param callback
         * @return
         */
        private synchronized boolean isContainCallback(DomainModelCallback callback) {
            return mCallbackList.contains(callback);
        }

        /**
         * 判断是否具有有可用的Callback
         *
         * @return True包含有效Callback,否则相反。
         */
        private synchronized boolean isUsable() {
            return mCallbackList.size() > 0;
        }

        /**
         * 注册Callback
         *
         * @param callback
         */
        private synchronized boolean registerCallback(DomainModelCallback callback) {
            if (callback == null) {
                return false;
            }
            // Duplicates are allowed, so a callback registered twice receives each notification
            // twice.
            return mCallbackList.add(callback);
        }

        /**
         * 将Callback 解注册掉
         *
         * @param callback
         * @return
         */
        private synchronized boolean unregisterCallback(DomainModelCallback callback) {
            if (callback == null) {
                return false;
            }
            return mCallbackList.remove(callback);
        }

        private void setTimerObject(Object object) {
            mTimerObject = object;
        }

        private Object getTimerObject() {
            return mTimerObject;
        }

        /**
         * Callback通知成功
         *
         * @param stream
         */
        private synchronized void notifyCallbackSuccess(DomainModelStream stream) {
            //有数据更新，通知所有callback
            for (int i = 0; i < mCallbackList.size(); i++) {
                // Callbacks run while this wrapper's lock is held, so register and unregister
                // calls wait until every callback has returned.
                DomainModelCallback callback = mCallbackList.get(i);
                callback.onDomainModelResponse(stream);
            }
        }

        /**
         * Callback通知失败
         *
         * @param source
         * @param errorCode
         * @param errorMsg
         */
        private synchronized void notifyCallbackError(String source, int errorCode, String errorMsg) {
            // The error is set on a clone, so the stored stream's own error is left as it was.
            DomainModelStream stream = mStream.clone();
            stream.setErrorInfo(source, errorCode, errorMsg);
            for (int i = 0; i < mCallbackList.size(); i++) {
                DomainModelCallback callback = mCallbackList.get(i);
                callback.onDomainModelResponse(stream);
            }
        }

    }

}
