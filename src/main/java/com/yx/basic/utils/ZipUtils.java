/*
 * Builds zip archives from files or directory trees, and extracts archives from an app asset or
 * any input stream into a target directory. zipFiles opens one ZipOutputStream and hands each item
 * to the recursive zipFile, which names entries by their path relative to the item's parent. The
 * asset overload of unZip only opens the asset and hands it to the stream overload. That overload
 * writes entries under the target directory, skips entries whose resolved path leaves it, and
 * overwrites existing files only when override is true.
 */
package com.yx.basic.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.yx.basic.utils.log.YXLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * <p>文件操作工具类，实现文件解、压缩</p>
 */
public class ZipUtils {

    private static final String TAG = "ZipUtils";
    /**
     * Used both as the stream buffer size and as the copy-array size, so each file being zipped
     * and each extraction allocates a 1 MB array.
     */
    private static final int BUFF_SIZE = 1024 * 1024; // 1M Byte

    /**
     * 解压缩功能.
     * 将assets中的zipFile文件解压到targetPath目录下
     */
    public static void unZip(Context context, String zipFile, String targetPath, boolean override) throws IOException {
        AssetManager assetMgr = context.getAssets();
        // The asset stream is closed later, when the stream overload closes the ZipInputStream
        // wrapped around it.
        InputStream is = assetMgr.open(zipFile);
        unZip(context, is, targetPath, override);
    }

    private static void zipFile(File resFile, ZipOutputStream zipout,
                                String rootpath) throws FileNotFoundException, IOException {
        // Top-level items use their bare name, and nested ones use parent path, separator, then
        // name. A directory "logs" holding "a.txt" gives the entry "logs/a.txt" where the
        // separator is '/'.
        rootpath = rootpath + (rootpath.trim().length() == 0 ? "" : File.separator)
                + resFile.getName();
        // Only files get entries, so an empty directory adds nothing to the archive.
        if (resFile.isDirectory()) {
            File[] fileList = resFile.listFiles();
            for (File file : fileList) {
                zipFile(file, zipout, rootpath);
            }
        } else {
            byte buffer[] = new byte[BUFF_SIZE];
            BufferedInputStream in = null;
            try {
                in = new BufferedInputStream(new FileInputStream(resFile),
                        BUFF_SIZE);
                // The entry header must be written before the file's bytes, because they go into
                // the current entry.
                zipout.putNextEntry(new ZipEntry(rootpath));
                int realLength;
                while ((realLength = in.read(buffer)) != -1) {
                    zipout.write(buffer, 0, realLength);
                }
                zipout.flush();
            } finally {
                if (in != null) {
                    in.close();
                }
                // The entry is closed even when reading fails, before the exception propagates.
                zipout.closeEntry();
            }
        }
    }

    /**
     * 压缩多个文件成一个 zip 文件
     *
     * @param resFileList 要压缩的文件列表
     * @param zipFile     输出的zip文件
     * @throws IOException 抛出IO异常
     */
    public static void zipFiles(Collection<File> resFileList, File zipFile) throws IOException {
        // Creates or truncates zipFile.
        ZipOutputStream zipout = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), BUFF_SIZE));
        try {
            // Each item is rooted at its own name. Two items with the same entry path make
            // ZipOutputStream throw a ZipException for a duplicate entry.
            for (File resFile : resFileList) {
                zipFile(resFile, zipout, "");
            }
        } finally {
            // The stream is closed even if zipping throws partway.
            zipout.close();
        }
    }

    /**
     * 解压缩功能.
     * 将zip输入流解压到targetPath目录下
     */
    public static void unZip(Context context, InputStream fis, String targetPath, boolean override
    ) throws IOException {
        File file;
        File parentFile = new File(targetPath);
        // The target directory is created when missing, so the canonical-path check below has a
        // real directory to resolve.
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        // The trailing separator keeps a sibling such as "out2" from passing the prefix test for
        // "out".
        String targetCanonicalPath = parentFile.getCanonicalPath() + File.separator;

        ZipInputStream inZip = new ZipInputStream(fis);
        try {
            ZipEntry zipEntry = inZip.getNextEntry();
            byte[] buffer = new byte[BUFF_SIZE];

            while (zipEntry != null) {
                // 跳过解压后会落在目标目录之外的条目
                if (!new File(targetPath + File.separator + zipEntry.getName()).getCanonicalPath()
                        .startsWith(targetCanonicalPath)) {
                    // Moving to the next entry before continue is needed, or the loop would
                    // re-test the same entry forever.
                    zipEntry = inZip.getNextEntry();
                    continue;
                }
                if (zipEntry.isDirectory()) {
                    //获取部件的文件夹名
                    file = new File(targetPath + File.separator + zipEntry.getName());
                    // Without override, an existing directory is left alone.
                    if (override || !file.exists()) {
                        file.mkdirs();
                    }
                } else {
                    file = new File(targetPath + File.separator + zipEntry.getName());
                    File fileParentFile = file.getParentFile();
                    // Parent directories are created because a file entry may come before, or
                    // without, an entry for its directory.
                    if (fileParentFile != null && !fileParentFile.exists()) {
                        fileParentFile.mkdirs();
                    }
                    // Without override, an existing file keeps its content, and that entry's data
                    // is skipped by the next getNextEntry call.
                    if (override || !file.exists()) {
                        file.createNewFile();
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            int len;
                            // read returns -1 at the end of the current entry, so each loop copies
                            // exactly one entry.
                            while ((len = inZip.read(buffer)) > 0) {
                                out.write(buffer, 0, len);
                            }
                        } catch (Exception e) {
                            // A write failure is logged by message only, and extraction continues
                            // with the next entry.
                            YXLog.e(TAG, e.getMessage());
                        }
                    }
                }
                zipEntry = inZip.getNextEntry();
            }
        } finally {
            // Closing the ZipInputStream also closes the stream that was passed in.
            inZip.close();
        }
    }
}
