/*
 * Writes log lines to files through the native xlog library, loading it lazily and tracking setup
 * in a small status field. The static block tries setup when the class loads. Each log method
 * checks the status; if setup has not finished, it retries setup and drops that message instead of
 * writing it. Setup can be retried after a failure, but not while another thread is running it or
 * once it has succeeded.
 */
package com.yx.basic.utils.log;

import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.Global;
import com.yx.basic.utils.FileUtils;

import java.io.File;

final class XLog {

    private static final String XLOG_FILE_NAME_PREFIX = "applog";
    private static final String LIB_XLOG_NAME = "marsxlog";
    private static final String LIB_SHARED_NAME = "c++_shared";
    private static final String PUB_KEY = "572d1e2710ae5fbca54c76a382fdd44050b3a675cb2bf39feebe85ef63d947aff0fa4943f1112e8b6af34bebebbaefa1a0aae055d9259b89a1858f7cc9af9df1";
    /**
     * 初始化状态
     */
    private static final int STATUS_INIT = 0;
    /**
     * 初始化中
     */
    private static final int STATUS_INITING = 1;
    /**
     * 已初始化
     */
    private static final int STATUS_INITED = 2;
    /**
     * 初始化失败
     */
    private static final int STATUS_INIT_FAILED = 3;

    /**
     * Moves from INIT to INITING, then to INITED or INIT_FAILED. Only INITING and INITED stop a
     * new setup attempt.
     */
    private static volatile int sStatus = STATUS_INIT;

    private static String mLogPath;
    private static String mLogCachePath;

    static {
        initXLog();
    }

    /**
     * Empties the log and cache directories set during setup.
     */
    public static void clearXLog() {
        FileUtils.clearDirectory(mLogPath);
        FileUtils.clearDirectory(mLogCachePath);
    }

    public static void d(String tag, String msg) {
        // Not ready: start or retry setup and discard this message, even if setup succeeds now.
        if (!isInited()) {
            initXLog();
            return;
        }
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (!isInited()) {
            initXLog();
            return;
        }
        Log.e(tag, msg);
    }

    public static void f(String tag, String msg) {
        if (!isInited()) {
            initXLog();
            return;
        }
        Log.f(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (!isInited()) {
            initXLog();
            return;
        }
        Log.i(tag, msg);
    }

    public static void initXLog() {
        // The check and the claim happen under the class lock, so only one thread runs the setup
        // below; the slow work itself runs outside the lock.
        synchronized (XLog.class) {
            if (sStatus == STATUS_INITING || sStatus == STATUS_INITED)
                return;
            setStatus(STATUS_INITING);
        }

        try {
            // The shared C++ runtime is loaded first, so it is present when the log library loads.
            System.loadLibrary(LIB_SHARED_NAME);
            System.loadLibrary(LIB_XLOG_NAME);

            // Global must be initialised before its directory paths are read.
            Global.init(BaseApplication.get());
            mLogPath = Global.APP_DIR + File.separator + "log";
            mLogCachePath = Global.FILES_DIR + File.separator + "log";
            // 日志级别 2，异步写入模式 0
            Xlog.appenderOpen(
                    2,
                    0,
                    mLogCachePath,
                    mLogPath,
                    XLOG_FILE_NAME_PREFIX,
                    0,
                    PUB_KEY);
            // Console echo is off because YXLog writes to logcat itself when logging is open.
            Xlog.setConsoleLogOpen(false);
            Log.setLogImp(new Xlog());

            setStatus(STATUS_INITED);
        } catch (Throwable e) {
            YXLog.e("XLog", e);
            setStatus(STATUS_INIT_FAILED);
        }
    }

    private static synchronized boolean isInited() {
        return sStatus == STATUS_INITED;
    }

    private static synchronized void setStatus(int status) {
        XLog.sStatus = status;
    }

    public static void v(String tag, String msg) {
        if (!isInited()) {
            initXLog();
            return;
        }
        Log.v(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (!isInited()) {
            initXLog();
            return;
        }
        Log.w(tag, msg);
    }
}
