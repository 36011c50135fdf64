/*
 * Maps task ids to WorkerHandlers bound to HandlerThread loopers; init registers one under a fresh
 * UUID, and start looks it up by session.taskId to post the run message. The single registry is
 * created on first use of RegistryHolder and starts its own max-priority thread. A WorkerHandler
 * passes each message to its CaptchaTaskHandler and recovers if that throws.
 */
package com.tencent.captcha.sdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按任务标识保存各工作线程的 Handler
 * <p>初始化后使用 WorkerHandler 实例来进行消息传递</p>
 */
public class CaptchaWorkerRegistry {

    public final Map<String, WorkerHandler> handlers = new ConcurrentHashMap<>();
    public HandlerThread workerThread;

    public CaptchaWorkerRegistry() {
        // 主控工作线程优先级最高，work thread
        workerThread = new HandlerThread("CAPTCHA-ASYNC-WORKER");
        workerThread.setPriority(Thread.MAX_PRIORITY);
        workerThread.start();
        new Handler(workerThread.getLooper());
    }

    public static class RegistryHolder {

        public static final CaptchaWorkerRegistry instance = new CaptchaWorkerRegistry();
    }

    public static class WorkerHandler extends Handler {

        public final CaptchaMessageTarget target;

        public WorkerHandler(HandlerThread worker, CaptchaMessageTarget target) {
            super(worker.getLooper());
            this.target = target;
        }

        @Override
        public void handleMessage(Message sender) {
            try { ((CaptchaTaskHandler) target).dispatchMessage(sender); }
            catch (Throwable e) {
                CaptchaTaskHandler session = (CaptchaTaskHandler) target;
                TencentCaptchaCallback callback = session.callback;
                if (callback != null) {
                    callback.exception(e);
                    session.callback = null;
                }
                TencentCaptchaParam captchaParam = session.param;
                if (captchaParam != null) {
                    captchaParam.getOptionsCallback();
                }
                session.finished.set(false);
            }
        }
    }
}
