/*
 * Loads a captcha page into a caller-supplied WebView and turns its outcome into reports and a
 * finishCaptcha call. load posts setupAndLoad to the main looper, which enables JavaScript,
 * registers JsBridge and OptionsBridge as the page's jsBridge and optBridge objects, loads the URL
 * and arms a TimeoutTask on the main looper. When the page finishes, PageLoadClient cancels the
 * timeout and calls showCaptcha in the page, which later answers through JsBridge. One-element
 * boolean arrays shared by TimeoutTask and PageLoadClient mark a timeout or load error so
 * onPageFinished skips its work afterwards.
 */
package com.tencent.captcha.sdk;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import org.json.JSONObject;

public class CaptchaLoader {
    /**
     * Last WebView passed to load; onPageFinished runs showCaptcha on this field rather than on
     * its view argument, so a later load call redirects it.
     */
    public WebView webView;
    /**
     * Started on each setup and shut down by cancelTimeout; the timeout itself is scheduled on
     * timeoutHandler, which is bound to the main looper, not to this thread.
     */
    public HandlerThread timeoutThread;
    public Handler timeoutHandler;

    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first accessed, giving one loader
     * whose webView and timeout fields are reused across loads.
     */
    public static class InstanceHolder {
        public static final CaptchaLoader INSTANCE = new CaptchaLoader();
    }

    /**
     * Removes every message and callback posted through timeoutHandler, which drops a pending
     * TimeoutTask, then quits timeoutThread and waits at most 100 ms. Both fields are nulled, so a
     * second call, such as from TimeoutTask.stopLoading, finds nothing to do.
     */
    public void cancelTimeout() {
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler = null;
        }

        if (timeoutThread != null && timeoutThread.isAlive()) {
            timeoutThread.quitSafely();
            try {
                timeoutThread.join(100);
            } catch (InterruptedException e) {
                // Restores this thread's interrupt status, which the interrupted join cleared.
                Thread.currentThread().interrupt();
                timeoutThread.interrupt();
            }
            timeoutThread = null;
        }
    }

    public void load(final WebView webView, final String url, final String appId,
                     final Map<String, Object> iframeParams, final String deviceToken, final String ssid,
                     final int loadCaptchaTimeout, final String pageHost, final ResultListener resultListener,
                     final ErrorListener errorListener) {

        // Taken before validation and posting, so later elapsed times include the wait for the
        // main looper.
        long startTime = System.currentTimeMillis();

        // A missing WebView or invalid URL returns silently, with no report and no finishCaptcha
        // call.
        if (webView == null || !URLUtil.isValidUrl(url)) {
            return;
        }

        this.webView = webView;

        // All WebView setup is posted so that it runs on the WebView's own thread (through the main
        // looper: View.post from this worker thread can be lost while the dialog is being attached).
        new Handler(Looper.getMainLooper()).post(() -> setupAndLoad(webView, resultListener, errorListener, loadCaptchaTimeout, url,
                startTime, iframeParams, deviceToken, ssid, pageHost, appId));
    }

    private void setupAndLoad(WebView webView, ResultListener resultListener, ErrorListener errorListener,
                              int loadCaptchaTimeout, String url, long startTime, Map iframeParams,
                              String deviceToken, String ssid, String pageHost, String appId) {

        // These settings are applied even when a listener is null and nothing gets loaded.
        WebSettings ws = webView.getSettings();
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setJavaScriptEnabled(true);

        // Both listeners are later cast, the result listener to CaptchaTask and the error listener
        // to CaptchaErrorHandler, so other implementations fail with ClassCastException.
        if (resultListener == null || errorListener == null) {
            return;
        }

        JsBridge callbackBridge = new JsBridge(resultListener);
        OptionsBridge optionsBridge = new OptionsBridge(errorListener);
        // One-element arrays serve as mutable flags shared by reference between TimeoutTask and
        // PageLoadClient, which both run on the main looper.
        boolean[] isError = new boolean[]{false};
        boolean[] isTimeout = new boolean[]{false};

        timeoutThread = new HandlerThread("TimeoutThread");
        timeoutThread.start();
        // The timeout task runs on the main looper, the same thread as the page client callbacks.
        timeoutHandler = new Handler(Looper.getMainLooper());

        Runnable timeoutRunnable = new TimeoutTask(this, isTimeout, callbackBridge, optionsBridge, resultListener,
                loadCaptchaTimeout, webView);

        WebViewClient webViewClient = new PageLoadClient(this, isError, url, errorListener,
                isTimeout, startTime, resultListener, loadCaptchaTimeout, iframeParams, deviceToken,
                ssid, pageHost, appId);
        webView.setWebViewClient(webViewClient);

        try {
            // The names are the global objects the page's scripts call; they are registered before
            // loadUrl because an interface only becomes visible on the next page load.
            webView.addJavascriptInterface(callbackBridge, "jsBridge");
            webView.addJavascriptInterface(optionsBridge, "optBridge");

            webView.loadUrl(url);

            // Armed right after the load starts; loadCaptchaTimeout is in milliseconds, as
            // postDelayed takes it.
            timeoutHandler.postDelayed(timeoutRunnable, loadCaptchaTimeout);
        } catch (Exception e) {
            e.toString();
            // Setup failures are reported through the error handler with an empty URL suffix.
            String msg = e.toString();
            ((CaptchaErrorHandler) errorListener).reportError(msg, "");
        }
    }

    /**
     * Marker interfaces; implementations are cast to CaptchaTask and CaptchaErrorHandler where
     * they are used.
     */
    public interface ResultListener {
    }

    public interface ErrorListener {
    }

    public static class JsBridge {
        public volatile boolean stopped = false;

        public final ResultListener callback;

        public JsBridge(ResultListener callback) {
            this.callback = callback;
        }

        /**
         * Sets task state 6 and finishes the captcha. An empty result reports
         * CAPTCHA_RETDATA_EMPTY; otherwise the parsed JSON is passed on with code OK and its
         * errorMessage as the report message. Invalid JSON or a missing errorMessage key throws
         * JSONException and is reported as CAPTCHA_EXCEPTION with null data.
         */
        @JavascriptInterface
        public void onFailed(String result) {
            // After the timeout has fired, late page callbacks are dropped so they cannot report a
            // second result.
            if (stopped) {
                return;
            }

            if (callback != null) {
                CaptchaTask task = (CaptchaTask) callback;
                task.taskContext.state = 6;
                try {
                    if (TextUtils.isEmpty(result)) {
                        RetCode code = RetCode.CAPTCHA_RETDATA_EMPTY;
                        code.setMsg("onFailed result data empty.");
                        task.session.saveReport(task.taskContext, task.sessionId, code.getCode(),
                                System.currentTimeMillis() - task.startTime, code.getMsg());
                        task.session.finishCaptcha(code, null, task.param);
                    } else {
                        JSONObject data = new JSONObject(result);
                        data.toString();
                        RetCode code = RetCode.OK;
                        code.setMsg(data.get("errorMessage").toString());
                        task.session.saveReport(task.taskContext, task.sessionId, code.getCode(),
                                System.currentTimeMillis() - task.startTime, code.getMsg());
                        task.session.finishCaptcha(code, data, task.param);
                    }
                } catch (Exception e) {
                    String msg = "onFailed exception_" + e.toString();
                    RetCode code = RetCode.CAPTCHA_EXCEPTION;
                    code.setMsg(msg);
                    task.session.saveReport(task.taskContext, task.sessionId, code.getCode(),
                            System.currentTimeMillis() - task.startTime, code.getMsg());
                    task.session.finishCaptcha(code, null, task.param);
                }
            }

        }

        /**
         * Same flow as onFailed with state 5, except that a parsed result is reported with an
         * empty message and passed as data; for example "{}" yields code OK with an empty
         * JSONObject.
         */
        @JavascriptInterface
        public void onSuccess(String result) {
            if (stopped) {
                return;
            }

            if (callback != null) {
                CaptchaTask task = (CaptchaTask) callback;
                task.taskContext.state = 5;
                try {
                    if (TextUtils.isEmpty(result)) {
                        RetCode code = RetCode.CAPTCHA_RETDATA_EMPTY;
                        code.setMsg("onSuccess result data empty.");
                        task.session.saveReport(task.taskContext, task.sessionId, code.getCode(),
                                System.currentTimeMillis() - task.startTime, code.getMsg());
                        task.session.finishCaptcha(code, null, task.param);
                    } else {
                        JSONObject data = new JSONObject(result);
                        data.toString();
                        RetCode code = RetCode.OK;
                        code.setMsg("");
                        task.session.saveReport(task.taskContext, task.sessionId, code.getCode(),
                                System.currentTimeMillis() - task.startTime, "");
                        task.session.finishCaptcha(code, data, task.param);
                    }
                } catch (Exception e) {
                    String msg = "onSuccess exception_" + e.toString();
                    RetCode code = RetCode.CAPTCHA_EXCEPTION;
                    code.setMsg(msg);
                    task.session.saveReport(task.taskContext, task.sessionId, code.getCode(),
                            System.currentTimeMillis() - task.startTime, code.getMsg());
                    task.session.finishCaptcha(code, null, task.param);
                }
            }
        }
    }

    /**
     * Forwards method and value pairs from the page to the OptionsCallback of the error handler's
     * captcha parameters, if one is set; the timeout silences it like JsBridge.
     */
    public static class OptionsBridge {
        public volatile boolean stopped = false;

        public final ErrorListener listener;

        public OptionsBridge(ErrorListener listener) {
            this.listener = listener;
        }

        @JavascriptInterface
        public void onCallback(String method, String value) {

            if (stopped) {
                return;
            }

            if (listener != null) {
                TencentCaptchaParam.OptionsCallback callback =
                        ((CaptchaErrorHandler) listener).param.getOptionsCallback();
                if (callback != null) {
                    callback.onCallback(method, value);
                }
            }
        }
    }

    /**
     * Runs only if neither onPageFinished nor a main-URL load error cancelled it first through
     * cancelTimeout.
     */
    public static class TimeoutTask implements Runnable {
        public final CaptchaLoader loader;
        public final boolean[] timeoutErr;
        public final JsBridge jsBridge;
        public final OptionsBridge optionsBridge;
        public final ResultListener resultListener;
        public final int loadCaptchaTimeout;
        public final WebView webView;

        public TimeoutTask(CaptchaLoader loader, boolean[] timeoutErr, JsBridge jsBridge,
                           OptionsBridge optionsBridge, ResultListener resultListener,
                           int loadCaptchaTimeout, final WebView webView) {
            this.loader = loader;
            this.timeoutErr = timeoutErr;
            this.jsBridge = jsBridge;
            this.optionsBridge = optionsBridge;
            this.resultListener = resultListener;
            this.loadCaptchaTimeout = loadCaptchaTimeout;
            this.webView = webView;
        }

        private void stopLoading(WebView webView) {
            webView.stopLoading();
            loader.cancelTimeout();
        }

        @Override
        public void run() {
            // The shared flag makes a later onPageFinished return early, and stopping both bridges
            // drops any page callbacks that arrive afterwards.
            timeoutErr[0] = true;
            jsBridge.stopped = true;
            optionsBridge.stopped = true;
            boolean stopLoading = timeoutErr[0];
            if (resultListener != null) {
                int timeout = loadCaptchaTimeout;
                CaptchaTask task = (CaptchaTask) resultListener;
                // State 8 marks the timeout; the message carries the configured limit, e.g. "load
                // captcha timeout_10000" for 10000 ms.
                task.taskContext.state = 8;
                try {
                    String msg = "load captcha timeout_" + timeout;
                    RetCode code = RetCode.CAPTCHA_TIMEOUT;
                    code.setMsg(msg);
                    task.session.saveReport(task.taskContext, task.sessionId, code.getCode(),
                            System.currentTimeMillis() - task.startTime, code.getMsg());
                    task.session.finishCaptcha(code, null, task.param);
                } catch (Exception e) {
                    String msg = "onTimeOut exception_" + e.toString();
                    RetCode code = RetCode.CAPTCHA_EXCEPTION;
                    code.setMsg(msg);
                    task.session.saveReport(task.taskContext, task.sessionId, code.getCode(),
                            System.currentTimeMillis() - task.startTime, code.getMsg());
                    task.session.finishCaptcha(code, null, task.param);
                }
            }
            // Stopping the WebView is posted to the main looper, after the report.
            new Handler(Looper.getMainLooper()).post(() -> {
                // stopLoading also calls cancelTimeout, which quits timeoutThread and clears both
                // timeout fields.
                stopLoading(webView);
            });
        }
    }

    /**
     * Watches the page load: a load error for the captcha URL sets isError and reports through the
     * error handler, while a clean finish records the load time and starts the captcha through
     * showCaptcha.
     */
    public class PageLoadClient extends WebViewClient {
        public final CaptchaLoader loader;
        public final boolean[] isError;
        public final String url;
        public final ErrorListener errorListener;
        public final boolean[] isTimeout;
        public final long startTime;
        public final ResultListener resultListener;
        public final int loadCaptchaTimeout;
        public final Map iframeParams;
        public final String deviceToken;
        public final String ssid;
        public final String pageHost;
        public final String appId;

        public PageLoadClient(CaptchaLoader loader, boolean[] isError, String url,
                              ErrorListener errorListener, boolean[] isTimeout, long startTime,
                              ResultListener resultListener, int loadCaptchaTimeout, Map iframeParams,
                              String deviceToken, String ssid, String pageHost, String appId) {
            this.loader = loader;
            this.isError = isError;
            this.url = url;
            this.errorListener = errorListener;
            this.isTimeout = isTimeout;
            this.startTime = startTime;
            this.resultListener = resultListener;
            this.loadCaptchaTimeout = loadCaptchaTimeout;
            this.iframeParams = iframeParams;
            this.deviceToken = deviceToken;
            this.ssid = ssid;
            this.pageHost = pageHost;
            this.appId = appId;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // onPageFinished still fires after a load error or a timeout; these flags keep it from
            // reporting a second outcome or starting the captcha.
            if (isError[0]) {
                return;
            }

            if (isTimeout[0]) {
                return;
            }
            // Cancels the pending TimeoutTask; from here the outcome has to come from the page
            // through JsBridge.
            loader.cancelTimeout();

            long time = System.currentTimeMillis() - startTime;

            if (resultListener != null) {
                CaptchaTask task = (CaptchaTask) resultListener;
                // State 7 records the page load with code OK and the load time in ms as the
                // message, without finishing the captcha.
                task.taskContext.state = 7;
                try {
                    String msg = String.valueOf(time);
                    RetCode code = RetCode.OK;
                    code.setMsg(msg);
                    task.session.saveReport(task.taskContext, task.sessionId, code.getCode(),
                            System.currentTimeMillis() - task.startTime, code.getMsg());
                } catch (Exception e) {
                    String msg = "onSet exception_" + e.toString();
                    RetCode code = RetCode.CAPTCHA_EXCEPTION;
                    code.setMsg(msg);
                    task.session.saveReport(task.taskContext, task.sessionId, code.getCode(),
                            System.currentTimeMillis() - task.startTime, code.getMsg());
                }
            }

            // Passes the remaining budget to the page, but never less than 5000 ms: with a 10000
            // ms timeout, a 3000 ms load leaves 7000, while an 8000 ms load leaves 2000, raised to
            // 5000.
            long leftTime = loadCaptchaTimeout - time;
            if (leftTime < 5 * 1000) {
                leftTime = 5 * 1000;
            }

            JSONObject params = new JSONObject();
            try {
                // Caller entries are copied first, so the four fixed keys below overwrite
                // same-named entries; a null map or a non-String key throws and goes to
                // reportError.
                for (Object o : iframeParams.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    params.put((String) entry.getKey(), entry.getValue());
                }
                params.put("androidDeviceToken", deviceToken);
                params.put("ssid", ssid);
                params.put("loadCaptchaTimeout", leftTime);
                params.put("pageHost", pageHost);

                String paramsJson = params.toString();
                if (loader.webView != null) {
                    // The values are passed as quoted and escaped string literals.
                    String script = String.format("javascript:showCaptcha(%s, %s)", JSONObject.quote(appId),
                            JSONObject.quote(paramsJson));
                    // paramsJson is quoted as a second string literal, so showCaptcha receives the
                    // parameters as a JSON string rather than as an object.
                    loader.webView.evaluateJavascript(script, null);
                }
            } catch (Exception e) {
                e.toString();
                if (errorListener != null) {
                    String msg = e.toString();
                    ((CaptchaErrorHandler) errorListener).reportError(msg, "");
                }
            }
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            // This older overload handles errors only below API 23; from API 23 the request-based
            // overload below takes over, so each error is reported once.
            int apiLevel = Build.VERSION.SDK_INT;
            if (apiLevel >= Build.VERSION_CODES.M) {
                return;
            }

            String msg = description + "(" + errorCode + ")";
            // Example: description "timeout" with code -8 gives msg "timeout(-8)", and this suffix
            // adds the failing URL and API level to the report.
            String url = ": " + failingUrl + ", api_" + apiLevel;

            // Errors for other URLs, such as sub-resources, are ignored; only a failing URL
            // containing the captcha URL ends the load.
            if (!failingUrl.contains(this.url)) {
                return;
            }

            isError[0] = true;
            loader.cancelTimeout();

            if (errorListener != null) {
                ((CaptchaErrorHandler) errorListener).reportError(msg, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            int apiLevel = android.os.Build.VERSION.SDK_INT;
            if (apiLevel < Build.VERSION_CODES.M) {
                return;
            }

            // Same handling as the older overload, with code, description and URL taken from the
            // error and request objects.
            int errorCode = error.getErrorCode();
            CharSequence description = error.getDescription();
            String failingUrl = request.getUrl().toString();

            String msg = description + "(" + errorCode + ")";
            String url = ": " + failingUrl + ", api_" + apiLevel;
            if (!failingUrl.contains(this.url)) {
                return;
            }

            isError[0] = true;
            loader.cancelTimeout();

            if (errorListener != null) {
                ((CaptchaErrorHandler) errorListener).reportError(msg, url);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded in this same WebView; returning true means the WebView
            // does not handle the URL itself.
            view.loadUrl(url);
            return true;
        }
    }
}
