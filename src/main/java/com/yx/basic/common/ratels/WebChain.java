/*
 * Singleton head of an interceptor chain for WebView resource requests. The constructor links a
 * fixed set of interceptors in order. shouldInterceptRequest hands each request to
 * BaseInterceptor.intercept, starting from this head node, and logs requests that no interceptor
 * answered.
 */
package com.yx.basic.common.ratels;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.yx.basic.common.ratels.intercepors.BaseInterceptor;
import com.yx.basic.common.ratels.intercepors.NativeInterceptor;
import com.yx.basic.common.ratels.intercepors.ResourceInterceptor;
import com.yx.basic.common.ratels.intercepors.StatusInterceptor;
import com.yx.basic.common.ratels.intercepors.VersionInterceptor;
import com.yx.basic.utils.log.YXLog;

/**
 * 拦截器单例入口，官方默认拦截器
 */
public class WebChain extends BaseInterceptor {

    /**
     * 链式调用
     */
    private WebChain() {
        // Order matters: each interceptor is appended after the previous one, so the resource,
        // version, status and native interceptors are linked in that sequence behind this head.
        addInterceptor(new ResourceInterceptor());
        addInterceptor(new VersionInterceptor());
        addInterceptor(new StatusInterceptor());
        addInterceptor(new NativeInterceptor());
    }

    /**
     * 添加拦截器
     *
     * @param interceptor 拦截器实例
     */
    private void addInterceptor(BaseInterceptor interceptor) {
        // Walks to the current tail before linking, so each call appends to the end instead of
        // replacing the existing next link.
        BaseInterceptor _this = this;
        while (_this.getNext() != null) {
            _this = _this.getNext();
        }
        _this.setNext(interceptor);
    }

    /**
     * volatile, so the double-checked locking in getInstance never lets another thread see a
     * partly built chain.
     */
    private static volatile WebChain sWebChain;

    /**
     * 拦截器单例
     *
     * @return 拦截器实例
     */
    public static WebChain getInstance() {
        // The unsynchronized first check avoids locking once the chain exists. The second check
        // inside the lock stops two threads from both building a chain.
        if (sWebChain == null) {
            synchronized (WebChain.class) {
                if (sWebChain == null) {
                    sWebChain = new WebChain();
                }
            }
        }

        return sWebChain;
    }

    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        WebResourceResponse response = super.intercept(request);
        // A null response means no interceptor handled the request, so the WebView fetches it
        // online; this case is logged with the URL.
        if (response == null){
            YXLog.d("Ratels", "访问线上-->" + request.getUrl().toString());
        }

        return response;
    }
}
