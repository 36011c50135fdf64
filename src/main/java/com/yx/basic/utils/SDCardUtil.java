/*
 * Reports whether external storage is mounted, its path, and its total and free size in megabytes
 * through StatFs. The path getters differ when storage is not mounted: getSDCardPath returns an
 * empty string, which the capacity methods turn into 0, while getSDcardPathEx returns the
 * directory regardless.
 */
package com.yx.basic.utils;

import android.os.Environment;

public class SDCardUtil {

    /**
     * 判断SDCard是否存在
     */
    public static boolean isSDCardExist() {

        // Only the fully mounted state counts; read-only mounted is a separate state and gives
        // false.
        boolean canUserSDCard = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);

        if (canUserSDCard) {

            return true;

        } else {

            return false;

        }

    }

    /**
     * 获取SDCard所在路径
     */
    public static String getSDCardPath() {

        if (isSDCardExist()) {

            return Environment.getExternalStorageDirectory().getAbsolutePath();

        } else {

            return "";

        }

    }

    public static String getSDcardPathEx() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getSDCardPathWithCmd() {
        return getSDCardPath();
    }

    /**
     * 读取SDCard总空间
     */
    @SuppressWarnings("deprecation")
    public static int getTotalCapacity() {

        String sdCardPath = getSDCardPathWithCmd();
        if (!"".equals(sdCardPath)) {
            android.os.StatFs sf = new android.os.StatFs(sdCardPath);
            long blockSize = sf.getBlockSizeLong();
            long blockCount = sf.getBlockCountLong();
            // Bytes divided by 1048576 (1024 times 1024) gives megabytes. For example, 4096-byte
            // blocks times 2,000,000 blocks is 8,192,000,000 bytes, about 7812 MB; the long result
            // is then cast to int.
            return (int) ((blockCount * blockSize) / 1048576);
        }
        return 0;
    }

    /**
     * 读取SDCard可用空间空间
     */
    @SuppressWarnings("deprecation")
    public static int getAvailableCapacity() {

        String sdCardPath = getSDCardPathWithCmd();
        if (!"".equals(sdCardPath)) {
            android.os.StatFs sf = new android.os.StatFs(sdCardPath);
            long blockSize = sf.getBlockSizeLong();
            long availCount = sf.getAvailableBlocksLong();
            // Counts only the blocks available to the app, which can be fewer than the free
            // blocks, using the same megabyte conversion as getTotalCapacity.
            return (int) ((availCount * blockSize) / 1048576);

        }
        return 0;
    }
}
