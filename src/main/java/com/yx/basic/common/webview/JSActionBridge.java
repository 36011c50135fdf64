/*
 * Routes actions called from page JavaScript to native handler objects picked by the action name,
 * and keeps one handler instance per handler class for the life of the bridge. handlerAction is
 * the entry point: it resolves or lazily builds the handler, then runs it on the UI thread, or
 * reports an error to the page's error callback. Native code pushes network and page-visibility
 * events back through the matching cached handlers. The methods that touch the handler map are
 * synchronized, so lookups, injections and release do not interleave.
 */
package com.yx.basic.common.webview;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.yx.basic.common.SingleManager;
import com.yx.basic.common.webview.handler.BaseJSActionHandler;
import com.yx.basic.common.webview.handler.CommandJSActionHandler;
import com.yx.basic.common.webview.handler.GetJSActionHandler;
import com.yx.basic.common.webview.handler.GotoNativeJSActionHandler;
import com.yx.basic.common.webview.handler.WatchActivityJSActionHandler;
import com.yx.basic.common.webview.handler.WatchNetworkJSActionHandler;
import com.yx.basic.utils.log.YXLog;

import java.lang.reflect.Constructor;
import java.util.HashMap;

/**
 * js与native的桥接类
 */
public class JSActionBridge {
    private static final String TAG = "JSActionBridge";

    /**
     * Cache keyed by handler class, so every action name that resolves to the same class shares
     * one instance and its state.
     */
    private HashMap<Class<? extends BaseJSActionHandler>, BaseJSActionHandler> mActionHandlerMaps;

    YXWebView mWebView;

    /**
     * Registers the activity-status handler up front so onPageStatusChange can reach it before the
     * page subscribes.
     */
    public JSActionBridge(YXWebView webView) {
        mActionHandlerMaps = new HashMap<>();
        this.mWebView = webView;
        mActionHandlerMaps.put(WatchActivityJSActionHandler.class,new WatchActivityJSActionHandler(mWebView));
        // The "get_" prefix resolves to GetJSActionHandler, so this builds and caches it now; the
        // returned value is discarded.
        getJSActionHandler("get_image_from_camera_or_album");
    }

    /**
     * Returns null for an empty name, an unmatched prefix, or a handler that could not be
     * constructed.
     */
    private synchronized BaseJSActionHandler getJSActionHandler(String actionEvent) {
        BaseJSActionHandler actionHandler = null;
        if (!TextUtils.isEmpty(actionEvent)) {
            String lowerCaseActionEvent = actionEvent.toLowerCase();
            Class handlerClass = null;
            // Matching is case-insensitive, e.g. "COMMAND_Watch_Network" lowers to
            // "command_watch_network" and gets WatchNetworkJSActionHandler, while "command_foo"
            // falls back to CommandJSActionHandler and "set_x" matches nothing.
            if (lowerCaseActionEvent.startsWith("goto_native_module")) {
                handlerClass = GotoNativeJSActionHandler.class;
            } else if (lowerCaseActionEvent.startsWith("get_")) {
                //获取字段信息
                handlerClass = GetJSActionHandler.class;
            } else if (lowerCaseActionEvent.startsWith("command_")) {
                // 发送command指令。
                if (lowerCaseActionEvent.equals("command_watch_network")) {
                    // 监听网络状态
                    handlerClass = WatchNetworkJSActionHandler.class;
                } else if (lowerCaseActionEvent.equals("command_watch_activity_status")) {
                    // 监听页面前后台状态
                    handlerClass = WatchActivityJSActionHandler.class;
                } else {
                    // 没有指定字段，走默认的。
                    handlerClass = CommandJSActionHandler.class;
                }
            }

            if (handlerClass != null) {
                // Builds a handler only once, through its public constructor taking a YXWebView;
                // an instance injected through a setter skips this step.
                if (!mActionHandlerMaps.containsKey(handlerClass)) {
                    try {
                        Constructor<?> constructor = handlerClass.getConstructor(YXWebView.class);
                        mActionHandlerMaps.put(handlerClass, (BaseJSActionHandler) constructor.newInstance(mWebView));
                    } catch (Throwable e) {
                        YXLog.i(TAG, e.toString());
                    }
                }
                actionHandler = mActionHandlerMaps.get(handlerClass);
            }
            YXLog.v(TAG, "get actionHandler:" + actionHandler);
        } else {
            YXLog.v(TAG, "actionEvent null, error!!!");
        }
        return actionHandler;
    }

    /**
     * Exposed to page JavaScript; the handler runs on the UI thread through postToUi.
     */
    @JavascriptInterface
    public void handlerAction(final String actionEvent, final String paramsJsonValue, final String onSuccessCallback, final String onErrorCallback) {

        YXLog.d(TAG, "handleAction actionEvent " + actionEvent  + " paramsJsonValue "
                + paramsJsonValue + " onSuccessCallback " + onSuccessCallback + " onErrorCallback " + onErrorCallback);

        if (TextUtils.isEmpty(actionEvent)) {
            YXLog.d(TAG, "actionEvent null, error!!!");
            return ;
        }

        BaseJSActionHandler actionHandler = getJSActionHandler(actionEvent);

        if (actionHandler != null) {
            SingleManager.getHandlerTools().postToUi(() -> {
                actionHandler.onHandlerAction(actionEvent, paramsJsonValue, onSuccessCallback, onErrorCallback);
            });
        } else {
            // Reached when no handler matches, so the page still gets its error callback.
            JSActionUtil.invokeJSCallbackForError(mWebView,"没有找到执行该事件的handler，请确认actionEvent：" + actionEvent + "是否正确！", onErrorCallback, false);
        }
    }
    /**
     * Does nothing until the page has requested "command_watch_network", because that handler is
     * only created on demand.
     */
    public synchronized void onNetworkChange() {
        WatchNetworkJSActionHandler tehHandler = (WatchNetworkJSActionHandler) mActionHandlerMaps.get(WatchNetworkJSActionHandler.class);
        if (tehHandler != null) {
            tehHandler.onNetworkChange();
        }
    }

    public synchronized void onPageStatusChange(boolean isActivate) {
        WatchActivityJSActionHandler tehHandler = (WatchActivityJSActionHandler) mActionHandlerMaps.get(WatchActivityJSActionHandler.class);
        if (tehHandler != null) {
            tehHandler.onPageStatusChange(isActivate);
        }
    }

    /**
     * Empties the cache after releasing each handler; a later action builds fresh handlers, and
     * the pre-registered activity handler is not restored.
     */
    public synchronized void release() {

        for (BaseJSActionHandler handler : mActionHandlerMaps.values()) {
            handler.release();
        }
        mActionHandlerMaps.clear();
    }

    /**
     * Replaces any cached command handler, so command actions without a dedicated class go to this
     * instance.
     */
    public synchronized void setCommonJSActionHandler(CommandJSActionHandler  actionHandler) {
        mActionHandlerMaps.put(CommandJSActionHandler.class,actionHandler);
    }

    public synchronized void setGetJSActionHandler(GetJSActionHandler actionHandler) {
        mActionHandlerMaps.put(GetJSActionHandler.class,actionHandler);
    }
}
