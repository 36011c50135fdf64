/*
 * Serves the goto_native_module action. The page's url parameter is turned into a native Intent
 * through the shared goto-native tools and started from the web view's activity. Targets that need
 * login while the user is logged out start a login screen first and rebuild the target intent once
 * login succeeds. With isWaitingResult set, the JS answer waits until the target activity returns
 * a result; otherwise success is sent as soon as the activity starts. Exceptions inside the
 * parsing and launch block end as an error answer.
 */
package com.yx.basic.common.webview.handler;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Keep;

import com.yx.basic.common.SingleManager;
import com.yx.basic.common.webview.YXWebView;

import org.json.JSONObject;

public class GotoNativeJSActionHandler extends BaseJSActionHandler {

    /** constructor */
    @Keep
    public GotoNativeJSActionHandler(YXWebView webView) {
        super(webView);
    }

    /**
     * handlerAction, 根据命名进行相应处理, 子类可覆盖
     * @param actionEvent command命令的key
     * @param paramsJsonValue 参数
     */
    @Override
    public void handlerAction(String actionEvent, String paramsJsonValue) {
        // Any other event throws before parsing, even though onHandlerAction has already stored
        // its callbacks.
        if (actionEvent == null || !actionEvent.equals("goto_native_module")) {
            throw new RuntimeException("WatchActivityJSActionHandler received actionEvent is invalid!");
        }

        boolean isSuccess = false;
        boolean isWaitingResult = false;
        String errorMessage = null;
        try {
            JSONObject paramsJsonObject = new JSONObject(paramsJsonValue);
            // getString makes url mandatory. A missing url lands in the catch and is reported with
            // the parser prefix.
            String targetUrl = paramsJsonObject.getString("url");

            Intent intent = SingleManager.getGotoNativeTools().createGotoIntent(mWebView.getActivity(), targetUrl);

            if (null == intent) {
                isSuccess = false;
                errorMessage = "native goto intent create failed！";
            } else {
                // optBoolean treats an absent flag as false.
                isWaitingResult = paramsJsonObject.optBoolean("isWaitingResult");
                // Captured by the login-result lambda instead of isWaitingResult, because
                // isWaitingResult is reassigned below and Java lambdas may only capture
                // effectively final locals.
                final boolean waitTargetResult = isWaitingResult;
                boolean mustLogin = this.needToLogin(targetUrl) && !SingleManager.getUserInfo().isLogin();
                // There are three paths: wait for the target's result, go through login first, or
                // just start the target.
                if (isWaitingResult && !mustLogin) {
                    mWebView.getActivity().startActivityForResult(intent, (activity, requestCode, resultCode, data) -> {
                        // 仅处理当前WebView所在页面的回调
                        if (activity != mWebView.getActivity()) {
                            return;
                        }
                        // Only RESULT_OK counts as success; a cancel or any other code is answered
                        // as an error.
                        if (resultCode == Activity.RESULT_OK) {
                            GotoNativeJSActionHandler.this.notifySuccessToJs(actionEvent, "success");
                        } else {
                            GotoNativeJSActionHandler.this.notifyErrorToJs(actionEvent, "activity result failed");
                        }
                    });
                } else if (mustLogin) {
                    Intent loginIntent = this.createLoginIntent();
                    // Without a login intent, the target opens directly and success is sent at
                    // once, even if isWaitingResult was requested.
                    if (null == loginIntent) {
                        mWebView.getActivity().startActivity(intent);
                        isWaitingResult = false;
                    } else {
                        mWebView.getActivity().startActivityForResult(loginIntent, (activity, requestCode, resultCode, data) -> {
                            // Login counts only when the login screen returned RESULT_OK and the
                            // user is logged in afterwards.
                            if (resultCode == Activity.RESULT_OK && SingleManager.getUserInfo().isLogin()) {
                                // The goto intent is rebuilt after login, possibly from a new
                                // activity. A cancelled login or a null intent opens nothing and
                                // is reported to JS as an error.
                                Intent gotoIntent = SingleManager.getGotoNativeTools().createGotoIntent(mWebView.getActivity(), targetUrl);
                                if (null != gotoIntent) {
                                    if (waitTargetResult) {
                                        // Uses the same activity filter and result mapping as the
                                        // direct waiting path, checked against whatever activity
                                        // mWebView holds when the result arrives.
                                        mWebView.getActivity().startActivityForResult(gotoIntent, (targetActivity, targetRequestCode, targetResultCode, targetData) -> {
                                            if (targetActivity != mWebView.getActivity()) {
                                                return;
                                            }
                                            if (targetResultCode == Activity.RESULT_OK) {
                                                GotoNativeJSActionHandler.this.notifySuccessToJs(actionEvent, "success");
                                            } else {
                                                GotoNativeJSActionHandler.this.notifyErrorToJs(actionEvent, "activity result failed");
                                            }
                                        });
                                    } else {
                                        mWebView.getActivity().startActivity(gotoIntent);
                                        GotoNativeJSActionHandler.this.notifySuccessToJs(actionEvent, "success");
                                    }
                                    return;
                                }
                            }
                            GotoNativeJSActionHandler.this.notifyErrorToJs(actionEvent, "login failed or native goto intent create failed!");
                        });
                        // Set to true so the shared notice below stays silent and the login
                        // callback gives the answer.
                        isWaitingResult = true;
                    }
                } else {
                    mWebView.getActivity().startActivity(intent);
                }
                isSuccess = true;
            }

        } catch (Exception e) {
            isSuccess = false;
            errorMessage = "paramsJsonValue parser exception：" + e.toString();
        }

        if (isSuccess) {

            if(!isWaitingResult){
                this.notifySuccessToJs(actionEvent, "success");
            }

        } else {
            // A null message falls back to a generic text, so the error payload is never null.
            this.notifyErrorToJs(actionEvent, (errorMessage == null) ? "invoke goto native failed!" : errorMessage);
        }
    }

    // 是否需要登录
    private boolean needToLogin(String url) {
        return SingleManager.getGotoNativeTools().needToLogin(url);
    }

    /**
     * May return null; handlerAction then opens the target without login.
     */
    private Intent createLoginIntent() {
        return SingleManager.getGotoNativeTools().createLoginIntent(mWebView.getActivity());
    }
}
