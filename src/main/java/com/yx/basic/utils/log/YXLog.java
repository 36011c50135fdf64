/*
 * Front end for app logging. Each call goes to Android logcat when Global reports that logging is
 * open, and also to the XLog file log. Calls with a null message, or a null throwable, are
 * dropped.
 */
package com.yx.basic.utils.log;

import android.util.Log;

import com.yx.basic.common.Global;

public class YXLog {
  public static void clearXLog() {
    XLog.clearXLog();
  }

  public static void d(String tag, String msg) {
    if (msg == null) {
      return;
    }
    if (isLogOpen()) {
      Log.d(tag, msg);
    }
    XLog.d(tag, msg);
  }

  public static void e(String tag, String msg) {
    if (msg == null) {
      return;
    }
    if (isLogOpen()) {
      Log.e(tag, msg);
    }
    XLog.e(tag, msg);
  }

  public static void i(String tag, String msg) {
    if (msg == null) {
      return;
    }
    if (isLogOpen()) {
      Log.i(tag, msg);
    }
    XLog.i(tag, msg);
  }

  public static boolean isLogOpen() {
    return Global.isLogOpen();
  }

  /**
   * Unlike the other levels, verbose lines reach the file log only when logging is open.
   */
  public static void v(String tag, String msg) {
    if (msg == null) {
      return;
    }
    if (isLogOpen()) {
      Log.v(tag, msg);
      XLog.v(tag, msg);
    }
  }

  public static void w(String tag, String msg) {
    if (msg == null) {
      return;
    }
    if (isLogOpen()) {
      Log.w(tag, msg);
    }
    XLog.w(tag, msg);
  }

  /**
   * The throwable goes to logcat only; the file log gets just the message.
   */
  public static void e(String tag, String msg, Throwable tr) {
    if (msg == null) {
      return;
    }
    if (isLogOpen()) {
      Log.e(tag, msg, tr);
    }
    XLog.e(tag, msg);
  }

  public static void e(String tag, Throwable ex) {
    if (ex == null) {
      return;
    }

    StringBuilder sb = new StringBuilder();

    sb.append("Error in: ").append(tag);
    StackTraceElement[] elems = ex.getStackTrace();

    // Frame 2 is used only when the trace has more than two frames; otherwise the text is just the
    // tag prefix. With a three-frame trace, for example, the third frame's method and line are
    // recorded along with the exception and its cause.
    if (elems.length > 2) {
      sb.append(" Method:").append(elems[2].getMethodName()).append(" Line: ").append(elems[2].getLineNumber()).append(" ErrorName & Msg: ").append(ex.toString()).append(" Cause: ")
          .append(ex.getCause());
    }

    if (isLogOpen()) {
      Log.e(tag, sb.toString(), ex);
    }

    XLog.e(tag, sb.toString());
  }
}
