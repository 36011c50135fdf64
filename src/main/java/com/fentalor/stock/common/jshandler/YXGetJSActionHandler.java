/*
 * Web-view get-action handler that ignores "get_device_info" and passes every other action to the
 * parent handler.
 */
package com.fentalor.stock.common.jshandler;

import androidx.annotation.Keep;

import com.yx.basic.common.webview.YXWebView;
import com.yx.basic.common.webview.handler.GetJSActionHandler;

public class YXGetJSActionHandler extends GetJSActionHandler {

    @Keep
    public YXGetJSActionHandler(YXWebView webView) {
        super(webView);
    }

    @Override
    public void handlerAction(final String action, String params) {
        // A null action throws NullPointerException, because a switch on a String dereferences it.
        switch (action) {
            case "get_device_info":
                //设备信息请求不交给父类处理
                break;
            default:
                super.handlerAction(action, params);
                break;
        }
    }
}
