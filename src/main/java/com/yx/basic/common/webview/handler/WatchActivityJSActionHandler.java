/*
 * Lets a page follow its activity's visibility. The command_watch_activity_status action only
 * registers the callbacks and sends nothing itself. onPageStatusChange later pushes
 * {"status":"visible"} or "invisible" to that event's success callback. Pages that never sent the
 * command get no notice, because the base class finds no stored callback.
 */
package com.yx.basic.common.webview.handler;

import androidx.annotation.Keep;

import com.yx.basic.common.webview.YXWebView;
import com.yx.basic.utils.log.YXLog;

import org.json.JSONException;
import org.json.JSONObject;

public class WatchActivityJSActionHandler extends BaseJSActionHandler {

    private boolean mIsVisible = false;

    /**
     * constructor
     */
    @Keep
    public WatchActivityJSActionHandler(YXWebView webView) {
        super(webView);
    }

    /**
     * handlerAction, 根据命名进行相应处理, 子类可覆盖
     *
     * @param actionEvent     command命令的key
     * @param paramsJsonValue 参数
     */
    @Override
    public void handlerAction(String actionEvent, String paramsJsonValue) {
        if (actionEvent == null || !actionEvent.equals("command_watch_activity_status")) {
            throw new RuntimeException("WatchActivityJSActionHandler received actionEvent is invalid!");
        }
    }

    /**
     * 页面状态改变时调用, 通知到JS
     */
    public void onPageStatusChange(boolean visible) {
        // Stored before the liveness check, so the latest state is kept even when no notice can be
        // sent.
        mIsVisible = visible;
        if (!mWebView.isAlive()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("status", mIsVisible ? "visible" : "invisible");

            this.notifySuccessToJs("command_watch_activity_status", obj);
        } catch (JSONException e) {
            YXLog.i(TAG, e.toString());
            this.notifyErrorToJs("command_watch_activity_status", e.getLocalizedMessage());
        }
    }
}
