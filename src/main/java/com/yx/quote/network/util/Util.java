/*
 * Static helpers with no shared state: a connectivity check, fixed-width UTF-8 encoding of a
 * string into a byte field, and an MD5 digest of a file's contents.
 */
package com.yx.quote.network.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import okio.ByteString;
import okio.HashingSink;
import okio.Okio;

public class Util {

    /**
     * 网络是否可用
     */
    public static boolean checkNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network rather than throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 字符串转成定长字节数组（UTF-8），过长截断，不足补0
     */
    public static byte[] stringToByte(String str, int len) {
        byte[] result = new byte[len];
        if (str != null) {
            byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
            // Truncation counts bytes, not characters, so a multi-byte character can be cut: "é"
            // (2 bytes) with len 1 keeps only its first byte. A null string gives len zero bytes.
            System.arraycopy(bytes, 0, result, 0, Math.min(len, bytes.length));
        }
        return result;
    }

    /**
     * 文件MD5（小写十六进制），读取失败返回null
     */
    public static String getFileMD5(File file) {
        try (InputStream in = new FileInputStream(file); HashingSink sink = HashingSink.md5(Okio.blackhole())) {
            // Streams the whole file through the MD5 sink into a blackhole, so memory use does not
            // grow with file size; the file stream and the sink both close on exit.
            Okio.buffer(Okio.source(in)).readAll(sink);
            ByteString hash = sink.hash();
            return hash.hex();
        } catch (Exception e) {
            return null;
        }
    }
}
