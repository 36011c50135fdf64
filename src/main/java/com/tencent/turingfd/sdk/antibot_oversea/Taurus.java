/*
 * Turns any object into a string for output: strings pass through, throwables become their full
 * printed stack trace and other objects use toString. A null input gives null.
 */
package com.tencent.turingfd.sdk.antibot_oversea;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class Taurus {

    public static String stringify(Object payload) {
        if (payload == null) {
            return null;
        }
        String out = null;
        if (payload instanceof String) {
            out = (String) payload;
        } else if (payload instanceof Throwable) {
            out = Taurus.stackTraceOf((Throwable) payload);
        } else {
            out = payload.toString();
        }
        return out;
    }

    public static String stackTraceOf(Throwable e) {
        if (e == null) {
            // A null throwable gives fixed placeholder text instead of null, unlike stringify.
            return "(Null stack trace)";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.flush();
        String ret = sw.toString();
        pw.close();
        return ret;
    }
}
