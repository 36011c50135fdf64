/*
 * Detects whether the app's own process is being debugged or traced and kills that process when it
 * is. checkDebuggableInNotDebugModel first checks the debuggable flag once. It then starts a
 * thread that repeats the debugger-connected and TracerPid checks every two seconds, and finally
 * checks TracerPid once more on the calling thread. The TracerPid check reads the process's own
 * /proc status file.
 */
package com.yx.basic.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;
import android.os.Process;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Locale;

/**
 * 检测程序是否被动态调试工具跟踪调试
 */
public class PtraceUtil {


    private static final String TAG = "PtraceUtil";

    /**
     * 非Debug模式调试 检测
     */
    public static void checkDebuggableInNotDebugModel(Context context) {
        Log.i(TAG, "run checkDebuggableInNotDebugModel");
        // A build with the debuggable flag set is killed here, before the watch thread is started.
        if (isDebuggable(context)) {
            Log.i(TAG, "非Debug 模式调试，"
                    + " 已被动态调试，退出");
            exitApp();
        }

        //开启工作线程 安全检测  判断动态调试、多开软件的安全风险
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop has no exit condition, so it keeps checking until the process ends; an
                // interrupt only cuts one sleep short.
                while (true) {
                    try {
                        Thread.sleep(2000);
                        //是否被动态调试检测
                        if (Debug.isDebuggerConnected()) {
                            Log.i(TAG, "已被动态调试，退出");
                            exitApp();
                        }
                        //是否被其他恶意进程跟踪
                        if (isTraced()) {
                            Log.i(TAG, "已被其他恶意进程跟踪，退出");
                            exitApp();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, "SafeGuardThread").start();

        if (isUnderTraced()) {
            Log.i(TAG, "已被其他恶意进程跟踪");
            exitApp();
        }
    }

    /**
     * 判断是否是debug模式。
     *
     * @return 应用是否设置了debuggable
     */
    public static boolean isDebuggable(Context context) {
        try {
            // Any exception, such as one from a null context, is read as not debuggable.
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    private static void AppExit() {
        Process.killProcess(Process.myPid());
    }

    /**
     * 判断当前程序是否被跟踪
     */
    static boolean isTraced() {
        return isUnderTraced();
    }

    /**
     * 判断当前程序是否被"TracerPid"
     * <p>
     * "TracerPid" 用于表示跟踪当前进程的进程号，如果未被跟踪，则为0
     */
    private static boolean isUnderTraced() {
        boolean res = false;
        // Locale.US keeps the pid formatted as ASCII digits whatever the default locale is, and
        // the language code in this package can change that default.
        String pid = String.format(java.util.Locale.US, "/proc/%d/status", Process.myPid());
        File processFile = new File(pid);

        try {
            BufferedReader reader = new BufferedReader(new FileReader(processFile));

            String line;
            while ((line = reader.readLine()) != null) {

                if (line.contains("TracerPid")) {
                    String[] lineData = line.split(":");
                    // A line such as TracerPid:\t1234 splits into two parts. A nonzero pid means
                    // another process is tracing this one, and reading stops at the first such
                    // line.
                    if (lineData.length == 2) {
                        int statusCode = Integer.parseInt(lineData[1].trim());
                        Log.i(TAG, statusCode + "");
                        if (statusCode != 0) {
                            res = true;
                            break;
                        }

                    }
                }
            }
            reader.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    static void exitApp() {
        AppExit();
    }


}
