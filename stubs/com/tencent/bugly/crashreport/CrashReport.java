// Stand-in for Tencent Bugly's CrashReport (crash reporting to Bugly's servers, with native code for
// Android only): records uncaught crashes and posted exceptions locally, one file each under the
// app's files dir (files/bugly/), tagged with the app id, channel, version, user and device set here.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class CrashReport {

    private static File sDir;
    private static String sAppId;
    private static boolean sDebug;
    private static boolean sDevelopmentDevice;
    private static String sChannel;
    private static String sVersion;
    private static String sUserId;
    private static UserStrategy sStrategy;
    private static boolean sHandlerInstalled;

    public static class UserStrategy {

        private boolean mUploadProcess = true;
        private String mDeviceId;

        public UserStrategy(Context context) {
        }

        public synchronized UserStrategy setUploadProcess(boolean uploadProcess) {
            mUploadProcess = uploadProcess;
            return this;
        }

        public synchronized void setDeviceID(String deviceId) {
            mDeviceId = deviceId;
        }
    }

    public static synchronized void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        sDir = new File(context.getApplicationContext().getFilesDir(), "bugly");
        sAppId = appId;
        sDebug = isDebug;
        sStrategy = strategy;
        // Only the process the strategy names records crashes, as with the uploading process.
        if (strategy != null && !strategy.mUploadProcess || sHandlerInstalled) {
            return;
        }
        sHandlerInstalled = true;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            record("crash", thread, throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    public static synchronized void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
        sDevelopmentDevice = isDevelopmentDevice;
    }

    public static synchronized void setAppChannel(Context context, String appChannel) {
        sChannel = appChannel;
    }

    public static synchronized void setAppVersion(Context context, String appVersion) {
        sVersion = appVersion;
    }

    public static synchronized void setUserId(Context context, String userId) {
        sUserId = userId;
    }

    public static void postCatchedException(Throwable throwable) {
        record("caught", Thread.currentThread(), throwable);
    }

    private static synchronized void record(String kind, Thread thread, Throwable throwable) {
        if (sDir == null || throwable == null) {
            return;
        }
        sDir.mkdirs();
        long time = System.currentTimeMillis();
        File file = new File(sDir, kind + "_" + time + "_" + System.nanoTime() + ".txt");
        try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
            out.println("appId=" + sAppId + " debug=" + sDebug + " developmentDevice=" + sDevelopmentDevice);
            out.println("channel=" + sChannel + " version=" + sVersion + " userId=" + sUserId
                    + " deviceId=" + (sStrategy == null ? null : sStrategy.mDeviceId));
            out.println("time=" + time + " thread=" + thread.getName());
            throwable.printStackTrace(out);
        } catch (IOException ignored) {
            // Nothing more can be done for a crash record that can't be written.
        }
    }
}
