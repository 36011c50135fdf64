/*
 * Base for handlers that serve JS-to-native actions in a YXWebView and answer through named JS
 * callbacks. onHandlerAction stores the success and error callback names for an event in a
 * concurrent map keyed by event name, then hands the event to the subclass's handlerAction. Later,
 * at once or asynchronously, the subclass calls notifySuccessToJs or notifyErrorToJs with the same
 * event key; these look up the stored names and invoke them through JSActionUtil on the current
 * mWebView. refreshActivity lets a handler move to a new web view once its original activity is
 * gone.
 */
package com.yx.basic.common.webview.handler;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseWebViewActivity;
import com.yx.basic.common.webview.JSActionUtil;
import com.yx.basic.common.webview.YXWebView;
import com.yx.basic.utils.log.YXLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 支持3个方面的操作：<br/>
 * 1) command方式: 指定一个或几个方法名, 然后相应处理方法名对应的操作<br/>
 * 2) 定义Event事件: 在需要的地方手动notify原生向js传递事件通知<br/>
 * 3) Goto method: 指定对应的url, 由程序跳转<br/>
 */
public abstract class BaseJSActionHandler {

    protected final String TAG = getClass().getSimpleName();
    protected YXWebView mWebView;
    /**
     * One entry per event name. A repeated event replaces the earlier callback names, so later
     * notifications go to the newest caller. The map is concurrent, so lookups from asynchronous
     * result callbacks need no extra locking.
     */
    protected Map<String, JSActionCallback> mCallbackMap = new ConcurrentHashMap<>();

    /**
     * Forwarded unchanged to every JSActionUtil invocation made by the notify methods.
     */
    protected boolean mIsRestored;

    /**
     * constructor
     */
    @Keep
    public BaseJSActionHandler(YXWebView webView) {
        mWebView = webView;
    }

    /**
     * 移除和释放相应的资源， 需要｜不需要子类覆盖实现
     */
    public void release() {

    }

    /**
     * handler action, 需子类实现
     *
     * @param actionEvent
     * @param paramsJsonValue
     */
    protected abstract void handlerAction(String actionEvent, String paramsJsonValue);

    /**
     * 通知JS事件结果
     */
    protected final void notifyErrorToJs(final String actionEvent, final Object errorDataObject) {
        // An empty event or null data is dropped without calling JS. So is an event that was never
        // registered through onHandlerAction.
        if (TextUtils.isEmpty(actionEvent) || errorDataObject == null) {
            return;
        }
        JSActionCallback callback = mCallbackMap.get(actionEvent);
        if (callback == null) {
            return;
        }
        YXLog.v(TAG, "notifyErrorToJs, " + callback.toString());
        JSActionUtil.invokeJSCallbackForError(mWebView, errorDataObject, callback.mErrorCallback, mIsRestored);
    }

    public final void notifySuccessToJs(final String actionEvent, final Object successDataObject) {
        if (TextUtils.isEmpty(actionEvent) || successDataObject == null) {
            return;
        }
        JSActionCallback callback = mCallbackMap.get(actionEvent);
        if (callback == null) {
            return;
        }
        YXLog.v(TAG, "notifySuccessToJs, " + callback.toString());
        JSActionUtil.invokeJSFuncForSuccess(mWebView, successDataObject, callback.mSuccessCallback, mIsRestored);
    }

    public final void onHandlerAction(final String actionEvent, final String paramsJsonValue, final String successCallback,
                                      final String errorCallback) {
        // Callbacks are stored before dispatch so that a handler answering synchronously inside
        // handlerAction already finds them.
        JSActionCallback callback = new JSActionCallback(actionEvent, successCallback, errorCallback);
        mCallbackMap.put(actionEvent, callback);
        handlerAction(actionEvent, paramsJsonValue);
    }

    protected boolean refreshActivity(BaseActivity activity) {
        boolean ret = false;
        // Swaps only when the current page is destroyed or finishing and the given activity is a
        // different BaseWebViewActivity. For example, a finishing old page plus a new web-view
        // page returns true, and later notifications go to the new page's web view.
        if ((mWebView.getActivity().isDestroyed() || mWebView.getActivity().isFinishing()) &&
                activity != mWebView.getActivity() && activity instanceof BaseWebViewActivity) {
            ret = true;
            YXLog.i(TAG, "原WebView已经丢失，替换为最新的webview");
            mWebView = ((BaseWebViewActivity) activity).getWebView();
        }
        return ret;
    }


    public final void notifyErrorToJs(final String actionEvent, final int errorCode, final String errorMessage) {
        try {
            // Wraps code and message as {"errorCode":-2,"errorMessage":"..."} before taking the
            // generic error path. A JSON failure is only logged.
            JSONObject dataObject = new JSONObject();
            dataObject.put("errorCode", errorCode);
            dataObject.put("errorMessage", errorMessage);
            this.notifyErrorToJs(actionEvent, dataObject);
        } catch (Exception e) {
            YXLog.e(TAG, e);
        }
    }
}
