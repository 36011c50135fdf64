/*
 * Sends native results back to JavaScript running in a YXWebView. Each payload is wrapped in a
 * code/desc/data JSON envelope, serialized, escaped into one string argument and run through
 * evaluateJavascript on the UI thread. The success and error helpers build the envelope and route
 * it into the private invokeJSFunc, which in the restore case re-posts itself until the page has
 * loaded. getUserInfoJson builds the user payload that pages receive as data.
 */
package com.yx.basic.common.webview;

import android.webkit.ValueCallback;

import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.utils.AppUtils;
import com.yx.basic.utils.log.YXLog;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSActionUtil {
    private static final String TAG = "JSActionUtil";

    public static final int JS_ACTION_INVOKE_SUCCESS = 0;
    public static final int JS_ACTION_INVOKE_FAIL = -1;

    /**
     * Makes a payload storable as structured JSON where possible. JSON objects and arrays pass
     * through, and strings shaped like {...} or [...] are parsed. Anything else, including text
     * that fails to parse, becomes its toString: "[1,2]" becomes a JSONArray, while "{oops" and 42
     * stay strings.
     */
    private static Object formatParamsData(Object data) {
        if (null == data) return null;
        if (data instanceof JSONObject || data instanceof JSONArray) return data;
        String dataStr = data.toString();
        if (dataStr.startsWith("{") && dataStr.endsWith("}")) {
            try {
                JSONObject jsonData = new JSONObject(dataStr);
                return jsonData;
            } catch (Exception e) {
                YXLog.v(TAG, e.toString() + "");
            }
        }
        if (dataStr.startsWith("[") && dataStr.endsWith("]")) {
            try {
                JSONArray jsonData = new JSONArray(dataStr);
                return jsonData;
            } catch (Exception e) {
                YXLog.v(TAG, e.toString() + "");
            }
        }
        return dataStr;
    }

    public static void invokeJSFunc(YXWebView webView,
                                    String jsonData,
                                    String jsFuncName,
                                    ValueCallback<String> valueCallback) {
        invokeJSFunc(webView, jsonData, jsFuncName, false, valueCallback);
    }

    public static void invokeJSFuncForSuccess(YXWebView webView, Object data, String jsFuncName, boolean restore) {
        YXLog.i(TAG, "invokeJSFuncForSuccess -> "+jsFuncName);
        // A null view, payload or function name drops the call and the page is never notified.
        if (webView == null || data == null || jsFuncName == null) return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", JS_ACTION_INVOKE_SUCCESS);
            jsonObject.put("desc", "success");
            jsonObject.put("data", formatParamsData(data));
        } catch (Exception e) {
            YXLog.v(TAG, e.toString() + "");
        }
        invokeJSFunc(webView, jsonObject.toString(), jsFuncName, restore, null);
    }

    public static void invokeJSCallbackForError(YXWebView webView, Object data, String jsFuncName, boolean restore) {
        YXLog.i(TAG, "invokeJSCallbackForError -> "+jsFuncName);
        if (webView == null || data == null || jsFuncName == null) return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", JS_ACTION_INVOKE_FAIL);
            // Unlike the success envelope, the error text goes in desc and no data key is written.
            jsonObject.put("desc", formatParamsData(data));
        } catch (Exception e) {
            YXLog.v(TAG, e.toString() + "");
        }
        invokeJSFunc(webView, jsonObject.toString(), jsFuncName, restore, null);
    }

    private static void invokeJSFunc(YXWebView webView,
                                     String jsonData,
                                     String jsFuncName,
                                     boolean restore,
                                     ValueCallback<String> valueCallback) {
        if (webView == null || jsonData == null || jsFuncName == null) return;
        // 用于Activity在重新恢复时等待页面加载完毕后执行JS方法
        if (restore && webView.isAlive() && !webView.isWebError()) {
            // Reached only when restore is set and the view is alive without a load error;
            // otherwise execution falls through and runs at once. While the page is still loading,
            // this re-posts itself every 500 ms with restore still true, polling until loading
            // finishes or the view dies or errors.
            if (!webView.isWebFinished()) {
                YXLog.i(TAG, "Activity重新恢复，等待页面加载，延时500毫秒执行 "+jsFuncName);
                SingleManager.getHandlerTools().postDelayToUi(() -> invokeJSFunc(webView, jsonData, jsFuncName, restore, valueCallback), 500L);
            } else {
                YXLog.i(TAG, "Activity重新恢复，等待页面渲染，延时1秒执行 "+jsFuncName);
                // Once loaded, a single 1 s wait allows rendering. It goes through the non-restore
                // overload, so it then runs without further checks.
                SingleManager.getHandlerTools().postDelayToUi(() -> invokeJSFunc(webView, jsonData, jsFuncName, valueCallback), 1000L);
            }
            return;
        }
        // The JSON travels as one double-quoted JS string, so the page must parse it. Backslashes
        // are doubled before quotes are escaped; the reverse order would double the backslashes
        // added for quotes. {"a":1} becomes fn("{\"a\":1}");
        String methodStr = "javascript:" + jsFuncName + "(\"" + jsonData.replace("\\", "\\\\").replace("\"", "\\\"") + "\");";
        YXLog.v(TAG, "invokeJSFunc -> "+jsFuncName);
        ValueCallback<String> callback = value -> {
            YXLog.i(TAG, jsFuncName+" evaluateJavascript received return value:" + value);
            if (valueCallback != null) {
                valueCallback.onReceiveValue(value);
            }
        };
        // evaluateJavascript is always issued on the main thread; other threads post to it.
        if (AppUtils.isMainThread()) {
            webView.evaluateJavascript(methodStr, callback);
        } else {
            SingleManager.getHandlerTools().postToUi(() -> {
                webView.evaluateJavascript(methodStr, callback);
            });
        }
    }

    public static JSONObject getUserInfoJson(){
        JSONObject object = new JSONObject();
        try {
            UserInfo info = SingleManager.getUserInfo();
            // userId is sent as a string and orgEmailLoginFlag is fixed at false. A null
            // getUserInfo makes the first getter throw, giving an empty object. If the source JSON
            // fails to parse, only sourceJson, which is put last, is missing.
            object.put("userId", String.valueOf(info.getXUid()))
                    .put("userName", info.getNickname())
                    .put("userToken", info.getToken())
                    .put("phoneNum", info.getPhoneNumber())
                    .put("openedAccount", info.isOpenedAccount())
                    .put("tradePassword", info.isTradePassword())
                    .put("invitationCode", info.getInviteCode())
                    .put("hkQuoteLevel", info.getHKQuotePermission())
                    .put("usQuoteLevel", info.getUSQuotePermission())
                    .put("hsQuoteLevel", info.getHSQuotePermission())
                    .put("bondSigned", info.isBondSigned())
                    .put("userAutograph", info.getUserAutograph())
                    .put("marketBit", info.getMarketBit())
                    .put("orgEmailLoginFlag", false)
                    .put("isProUser", info.isProUser())
                    .put("sourceJson", new JSONObject(info.getSourceJson()));
        } catch (Exception e) {
            YXLog.e(TAG,e);
        }
        return object;
    }

}
