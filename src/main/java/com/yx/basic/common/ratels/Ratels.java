/*
 * Static entry point for serving web resources from local packages. init sets up PakManager with a
 * downloader. shouldInterceptRequest passes WebView requests to the WebChain interceptor chain.
 * route maps a URL to a local path through the WebRouter chain. Interception and setup are both
 * gated by Global.isRatelsOpen().
 */
package com.yx.basic.common.ratels;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.yx.basic.common.Global;
import com.yx.basic.common.ratels.pakmanage.IDownloader;
import com.yx.basic.common.ratels.pakmanage.PakManager;

public class Ratels{

    private Ratels() {
    }

    public static final String TAG = "Ratels";

    /**
     * 初始化，拦截处理器
     * @param downloader 下载器
     */
    public static void init(IDownloader downloader){
        // When the feature switch is off, no package manager setup or downloader wiring happens.
        if (!Global.isRatelsOpen()) {
            return;
        }

        PakManager pakManager = PakManager.getInstance();
        pakManager.init();
        // The downloader is attached only after pakManager.init(), on the updater that PakManager
        // exposes.
        pakManager.getUpdater().setDownloader(downloader);
    }

    /**
     * 获取某个URL路径下对应的本地文件资源路径
     * @param path URL路径
     * @return 本地文件资源路径
     */
    public static String route(String path){
        // Unlike the other two methods, routing is not gated by the feature switch.
        return WebRouter.getInstance().route(path);
    }

    /**
     * 拦截器入口，拦截网络加载的资源加载
     */
    public static WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        // Returning null lets the WebView load the request from the network as usual.
        if (Global.isRatelsOpen()) {
            return WebChain.getInstance().shouldInterceptRequest(request);
        }
        return null;
    }
}
