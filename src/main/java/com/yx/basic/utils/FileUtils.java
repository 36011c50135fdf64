package com.yx.basic.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.yx.basic.common.webview.GetFilePathFromUri;
import com.yx.basic.utils.log.YXLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * File helpers. Failures are logged and reported through the return value (null or false), never
 * thrown.
 */
public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * Deletes everything inside the directory; the directory itself stays.
     */
    public static void clearDirectory(String dirPath) {
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteAllFile(file);
        }
    }

    /**
     * Deletes a file, or a directory with all it contains.
     */
    public static void deleteAllFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAllFile(child);
            }
        }
        file.delete();
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    public static boolean isFileExists(String path) {
        return new File(path).exists();
    }

    /**
     * Removes any old file at this place and creates a new empty one, with its parent directories.
     */
    public static boolean generateFileByDeleteOldFile(File file) {
        if (file.exists()) {
            file.delete();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            YXLog.e(TAG, e);
            return false;
        }
    }

    /**
     * A new file path in the directory (created if missing), named by the current time, e.g.
     * "<dir>/1700000000000.jpg" for suffix ".jpg".
     */
    public static String makeFilePath(String dirPath, String suffix) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, System.currentTimeMillis() + suffix).getPath();
    }

    /**
     * A content:// uri through the app's "<package>.provider" FileProvider from Android N on, a
     * file:// uri before.
     */
    public static Uri getUriForFile(File file, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".provider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * The file-system path behind a content or file uri, or null.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        return GetFilePathFromUri.getFileAbsolutePath(context, uri);
    }

    /**
     * Package information of an apk file, or null when it is missing or unreadable.
     */
    public static PackageInfo getAPKInfo(String apkPath, Context context) {
        if (!new File(apkPath).isFile()) {
            return null;
        }
        return context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
    }

    /**
     * UTF-8 text of the file, or null when it cannot be read.
     */
    public static String readStringFromFile(String path) {
        return readStringFromFile(new File(path));
    }

    public static String readStringFromFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return readString(in);
        } catch (IOException e) {
            YXLog.e(TAG, e);
            return null;
        }
    }

    /**
     * UTF-8 text of an asset, or null when it cannot be read.
     */
    public static String readStringFromAssets(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return readString(in);
        } catch (IOException e) {
            YXLog.e(TAG, e);
            return null;
        }
    }

    /**
     * Writes the text as UTF-8, replacing the file and creating its parent directories.
     */
    public static boolean writeStringToFile(String content, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            YXLog.e(TAG, e);
            return false;
        }
    }

    private static String readString(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
