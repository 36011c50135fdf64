// Stand-in for Tencent Mars xlog's Xlog appender (native code, Android only): appends each line at
// or above the opened level, as plain text, to <logDir>/<prefix>_<yyyyMMdd>.xlog, and echoes it to
// logcat while the console log is open. The cache dir, cache days and public key are not used.
// The native libraries the app's XLog loads first are Robolectric no-ops (robolectric.properties).
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {

    public static final int AppednerModeAsync = 0;
    public static final int AppednerModeSync = 1;

    private static final String[] LEVELS = {"V", "D", "I", "W", "E", "F"};

    private static int sLevel = Log.LEVEL_VERBOSE;
    private static File sLogDir;
    private static String sPrefix;
    private static boolean sConsoleLogOpen;

    public static synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir,
                                                 String nameprefix, int cacheDays, String pubkey) {
        sLevel = level;
        sLogDir = new File(logDir);
        sLogDir.mkdirs();
        sPrefix = nameprefix;
    }

    public static synchronized void setConsoleLogOpen(boolean isOpen) {
        sConsoleLogOpen = isOpen;
    }

    @Override
    public void log(int level, String tag, String msg) {
        synchronized (Xlog.class) {
            if (level < sLevel || sLogDir == null) {
                return;
            }
            if (sConsoleLogOpen) {
                android.util.Log.println(android.util.Log.VERBOSE + level, tag, String.valueOf(msg));
            }
            Date now = new Date();
            String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now);
            try (Writer out = new FileWriter(new File(sLogDir, sPrefix + "_" + day + ".xlog"), true)) {
                out.write("[" + LEVELS[Math.min(Math.max(level, 0), 5)] + "][" + time + "][" + tag + "] " + msg + "\n");
            } catch (IOException ignored) {
                // A line that can't be written is dropped, as the native appender drops it.
            }
        }
    }
}
