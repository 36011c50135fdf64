/*
 * Resets stored state at most once per loaded class when the uid saved through Rambutan differs
 * from the current process uid. On a mismatch it blanks key "101", sets the stored long to 0,
 * writes an empty "901" entry and deletes the file at getStoragePath. getStoragePath builds <app
 * dir>/1/<FILE_NAME> and creates the subdirectory when needed.
 */
package com.tencent.turingfd.sdk.antibot_oversea;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

public class Tangor {
    public static final String DIR_NAME = StringConstants.get(StringConstants.DIR_NAME_ID);
    public static final String FILE_NAME = StringConstants.get(StringConstants.FILE_NAME_ID);

    public static boolean cleaned = false;

    // Clears the stored data once if it was saved under a different uid.
    public static void clearIfUidMismatch(Context context, Rambutan rambutan) {
        try {
            if (cleaned) {
                return;
            }
            // The flag is set before any work, so later calls are skipped even if this one throws
            // partway.
            cleaned = true;
            long userId = rambutan.getLong(context, "502");
            int myUid = android.os.Process.myUid();
            // A stored value of 0, a current uid of 0 or a match skips the reset. Example: stored
            // 10123 with current 10123 returns here; stored 10123 with current 10200 goes on to
            // clear.
            if (userId == 0 || myUid == 0 || myUid == userId) {
                return;
            }
            rambutan.putString(context, "101", "", true);
            rambutan.setLong(context, 0L);
            HashMap<String, String> emptyMap = new HashMap<>();
            emptyMap.put("901", "");
            Rambutan.putAll(context, emptyMap);
            String storagePath = getStoragePath(context);
            File oldFile = new File(storagePath);
            oldFile.delete();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static String getStoragePath(Context context) {
        File dir = context.getDir(DIR_NAME, Context.MODE_PRIVATE);
        // Returns an empty string when the directory or its "1" subdirectory cannot be obtained,
        // so callers must handle an empty path.
        if (dir == null) {
            return "";
        }
        File subDir = new File(dir.getAbsolutePath() + File.separator + "1");
        if (!subDir.exists()) {
            boolean created = subDir.mkdirs();
            if (!created) {
                return "";
            }
        }
        return subDir.getAbsolutePath() + File.separator + FILE_NAME;
    }
}
