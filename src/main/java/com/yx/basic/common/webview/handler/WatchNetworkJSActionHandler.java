/*
 * Reports the network type to the page. The command_watch_network action registers the callbacks
 * and answers at once with the current state, and onNetworkChange sends the same payload again
 * whenever it is called. The payload is {"networkType":...}, with "none", "wifi" or "gprs".
 */
package com.yx.basic.common.webview.handler;

import androidx.annotation.Keep;

import com.yx.basic.common.webview.YXWebView;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.log.YXLog;

import org.json.JSONException;
import org.json.JSONObject;

public class WatchNetworkJSActionHandler extends BaseJSActionHandler {

    /** constructor */
    @Keep
    public WatchNetworkJSActionHandler(YXWebView webView) {
        super(webView);
    }

    /**
     * handlerAction, 根据命名进行相应处理, 子类可覆盖
     * @param actionEvent command命令的key
     * @param paramsJsonValue 参数
     */
    @Override
    public void handlerAction(String actionEvent, String paramsJsonValue) {
        if (actionEvent == null || !actionEvent.equals("command_watch_network")) {
            throw new RuntimeException("WatchNetworkJSActionHandler received actionEvent is invalid!");
        }
        // Answers immediately, so the page gets the current state without waiting for a change.
        this.onNetworkChange();
    }

    /** 网络改变时调用, 通知到JS */
    public void onNetworkChange() {
        if (!mWebView.isAlive()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            // Any connected network other than Wi-Fi is reported as "gprs", whether or not it is
            // cellular.
            String networkType = "none";
            if (NetUtil.isNetWorkConnected(mWebView.getActivity())) {
                if (NetUtil.isWifi(mWebView.getActivity())) {
                    networkType = "wifi";
                } else {
                    networkType = "gprs";
                }
            }
            obj.put("networkType", networkType);

            this.notifySuccessToJs("command_watch_network", obj);
        } catch (JSONException e) {
            YXLog.i(TAG, e.toString());
            this.notifyErrorToJs("command_watch_network", e.getLocalizedMessage());
        }
    }

}
