/*
 * Static helpers for the local web resource layer. They read and write a status integer in shared
 * preferences, map request URIs to files under the files directory, read PakManager's exception
 * flag, and check whether a URL exists among the app assets. The status value is the shared state:
 * setStatus writes it, and getStatus and checkStatus read it back.
 */
package com.yx.basic.common.ratels;

import android.content.res.AssetManager;
import android.net.Uri;
import android.text.TextUtils;

import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.ratels.pakmanage.PakManager;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.log.YXLog;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

/**
 * 工具类
 */
public class Utils {
    private static final String TAG = "Utils";

    /**
     * status是否通过
     *
     * @return 通过状态（status == 0）
     */
    public static boolean checkStatus(String host) {
        return getStatus() == 0;
    }

    /**
     * 是否脏数据校验
     */
    public static boolean isDirty(String host) {
        // The host argument is not read. The answer is PakManager's global exception flag.
        return PakManager.getInstance().isExceptionFlag();
    }

    /**
     * asset资源文件是否为脏数据
     *
     * @return 始终为 true
     */
    public static boolean isAssetDirty(){
        return true;
    }

    /**
     * 文件资源是否存在
     */
    public static boolean isFilesRerourse(Uri uri){
        // True only when the mapped path exists and is a regular file. An empty URI path, or a
        // path pointing to a directory, gives false.
        String path = url2FilesPath(uri);
        if (TextUtils.isEmpty(path)){
            return false;
        }
        File file = new File(path);
        return file.isFile();
    }

    /**
     * url 网络路径转换为本地files文件路径
     * @param uri 网络路径
     * @return files文件路径，路径为空时返回空字符串
     */
    public static String url2FilesPath(Uri uri){
        String path = uri.getPath();
        if (TextUtils.isEmpty(path)){
            return "";
        }
        // The URI path is appended directly to the files directory. For example, path
        // "/web/app.js" maps to FILES_DIR + "/web/app.js".
        return WebConfig.FILES_DIR + path;
    }

    /**
     * status 状态赋值
     *
     * @param status 状态值
     */
    public static void setStatus(int status) {
        // Stored under the same preference key that getStatus reads.
        SharedPrefsUtils.getTools().saveInteger("key_ratels_status", status);
    }

    /**
     * status 状态获取
     */
    public static int getStatus() {
        return SharedPrefsUtils.getTools().getInteger("key_ratels_status", 0);
    }


    // 检查url对应的资源是否存在于assets中
    private boolean isAssetResource(String url){
        try {
            URL _url = new URL(url);
            String path = _url.getPath();
            if (TextUtils.isEmpty(path)) return false;

            AssetManager assetManager = BaseApplication.get().getAssets();
            if (path.startsWith("/")){
                path = path.substring(1);
            }
            String parent = path.substring(0,path.lastIndexOf("/"));
            String filename = path.substring(path.lastIndexOf("/")+1);
            String[] files = assetManager.list(parent);
            // An empty or missing folder listing counts as not found.
            if (files == null || files.length == 0){
                return false;
            } else {
                List<String> fileList = Arrays.asList(files);
                return fileList.contains(filename);
            }
        } catch (IOException e) {
            YXLog.e(TAG,e);
        }
        return false;
    }
}
