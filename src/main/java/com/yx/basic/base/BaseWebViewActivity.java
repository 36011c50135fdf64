/*
 * Hosts a YXWebView in an activity. onCreate runs init, initView, initWebView and loadUrl in that
 * order, and finishes the activity if any of them throws. initWebView forwards the web view's
 * callbacks (title, progress, orientation, title bar, photo picking, NFC, payment, pull refresh)
 * to overridable hooks, most of which do nothing by default. Back and close are first offered to
 * the page by calling window.h5HistoryBack or window.h5ClosePage, and the page's reply decides
 * whether native navigation or finish follows, with a two-second timeout that forces finish.
 * Pause, resume and network changes are relayed to the page through the web view's JS action
 * bridge.
 */
package com.yx.basic.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.CallSuper;

import com.yx.basic.base.feature.INetStateable;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.webview.JSActionUtil;
import com.yx.basic.common.webview.YXWebView;
import com.yx.basic.common.webview.handler.bean.JSTitleBarButton;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class BaseWebViewActivity extends BaseActivity implements INetStateable {

    /**
     * function名定义规范：
     * window.h5XXX： 表示是JAVASCRIPT侧的方法，Native应调用这些方法实现对JAVASCRIPT的调用
     */
    // 返回h5界面的方法
    public static final String JS_FUNC_H5_HISTORYBACK = "window.h5HistoryBack";
    // 关闭页面的方法名
    public static final String JS_FUNC_H5_CLOSEPAGE = "window.h5ClosePage";
    // 页面刷新的方法名
    public static final String JS_FUNC_H5_REFRESH = "window.h5Refresh";

    /**
     * Records that the back key went down in this activity, so a key-up with no matching down is
     * consumed without triggering onBackPressed.
     */
    private boolean mIsActionDown = false;
    /**
     * Must be set by init or initView before onCreate reaches initWebView, which calls
     * mWebView.init. onPause, onResume and onNetStateChanged also expect it to be non-null.
     */
    public YXWebView mWebView;

    protected abstract void init();

    private void loadWebView() {
        loadUrl();
        mWebView.requestFocus();
    }

    protected abstract void loadUrl();

    protected void closePage() {
        // With no web view, an unfinished load or an error page, the page is not asked and the
        // activity finishes at once.
        if (mWebView == null || !mWebView.isWebFinished() || mWebView.isWebError()) {
            finish();
            return;
        }

        YXWebView view = mWebView;
        // The JS callback emits once. A reply of "true" (in any case) means the page handles
        // closing itself; any other reply, null included, finishes the activity.
        Observable observable = Observable.create(
                emitter -> JSActionUtil.invokeJSFunc(view,
                        "", JS_FUNC_H5_CLOSEPAGE,
                        value -> {
                            emitter.onNext(true);
                            emitter.onComplete();
                            YXLog.i(TAG, "onReceivedValue: " + value);
                            if (!"true".equalsIgnoreCase(value)) {
                                finish();
                            }
                        })
        );

        // If no reply arrives within 2 seconds, the TimeoutException path finishes the activity
        // unless it is already finishing.
        observable.subscribeOn(AndroidSchedulers.mainThread()).timeout(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                }, e -> {
                    if (e instanceof TimeoutException && !isFinishing()) {
                        YXLog.i(TAG, "WebView 线程阻塞， 强制退出");
                        finish();
                    }
                });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        YXLog.i(TAG, "dispatchKeyEvent " + event.getAction());
        // Back is acted on at key-up only. A key-down is recorded and passed on to super, while
        // the key-up is always consumed, so super never sees it and the only back action is the
        // onBackPressed call here.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                mIsActionDown = true;
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                if (mIsActionDown) {
                    mIsActionDown = false;
                    onBackPressed();
                }
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 获取WebView
     *
     * @return YXWebView
     */
    public YXWebView getWebView() {
        return mWebView;
    }

    protected abstract int getContentViewResId();

    protected void initView() {
        setContentView(getContentViewResId());
        UIUtil.softKeyboardAdjust(this);
    }

    @CallSuper
    protected void initWebView() {

        // Each listener callback forwards to a hook on this activity, so subclasses change
        // behaviour by overriding those hooks rather than replacing the listener.
        mWebView.init(this, new YXWebView.OnYXWebViewListener() {
            @Override
            public void closeWebView() {
                BaseWebViewActivity.this.finish();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                startProgress();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                updateProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                BaseWebViewActivity.this.onReceivedTitle(title);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                BaseWebViewActivity.this.stopProgress();
                BaseWebViewActivity.this.onPageFinished(url);
            }

            @Override
            public void setTitle(String title) {
                setTitleStr(title);
            }

            @Override
            public void setTitleBarVisible(boolean visible) {
                BaseWebViewActivity.this.setTitleBarVisible(visible);
            }

            @Override
            public void setCloseBtnVisible(boolean visible) {
                BaseWebViewActivity.this.setCloseBtnVisible(visible);
            }

            @Override
            public void setScreenOrientation(int orientation) {
                // 0 requests portrait and 1 requests landscape; any other value is ignored, and a
                // request that matches the current requested orientation is skipped.
                if (orientation == 0) {
                    if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        return;
                    }

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (orientation == 1) {
                    if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        return;
                    }

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }

            @Override
            public void setTitlebarButton(JSTitleBarButton titleBarButton) {
                BaseWebViewActivity.this.setTitleBarButton(titleBarButton);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return BaseWebViewActivity.this.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(YXWebView view, String url) {
                return BaseWebViewActivity.this.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onMultiPickPhoto() {
                multiPickPhoto();
            }

            @Override
            public void startNfcRecognizePassport(String passportNumber, String birthdate, String expiryDate, YXWebView.OnNfcRecognizeCompleteListener listener) {
                BaseWebViewActivity.this.startNfcRecognizePassport(passportNumber, birthdate, expiryDate, listener);
            }

            @Override
            public void startJumio(String apiSecret, String apiToken, String callBackUrl, YXWebView.OnNfcRecognizeCompleteListener listener) {
                BaseWebViewActivity.this.startJumio(apiSecret, apiToken, callBackUrl, listener);
            }

            @Override
            public void sendWxPayRequest(String payReq, YXWebView.OnWxPayCompleteListener listener) {
                BaseWebViewActivity.this.sendWxPayRequest(payReq, listener);
            }

            @Override
            public boolean isAlive() {
                // Lets the web view check that the activity is neither finishing nor destroyed
                // before acting on it.
                return !isFinishing() && !isDestroyed();
            }

            @Override
            public void goBack() {
                onBackPressed();
            }

            @Override
            public void enablePullRefresh(boolean isEnable) {
                BaseWebViewActivity.this.enablePullRefresh(isEnable);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // WebView返回
        if (mWebView == null || !mWebView.isWebFinished() || mWebView.isWebError()) {
            finish();
            return;
        }

        // Only a true result from onBackPress lets the page be asked below.
        if (!mWebView.onBackPress()) {
            return;
        }

        YXWebView view = mWebView;
        Observable observable = Observable.create(
                emitter -> JSActionUtil.invokeJSFunc(view,
                        "{\"canGoBack\":" + view.canGoBack() + "}", JS_FUNC_H5_HISTORYBACK,
                        value -> {
                            emitter.onNext(true);
                            emitter.onComplete();
                            YXLog.i(TAG, "onReceivedValue: " + value);
                            YXLog.i(TAG, "view.canGoBack(): " + view.canGoBack());
                            if (!"true".equalsIgnoreCase(value)) {
                                if (view.canGoBack()) {
                                    view.goBack();
                                } else {
                                    finish();
                                }
                            }
                        })
        );

        // Same 2-second fallback as closePage, so a page that never replies cannot block leaving
        // the screen.
        observable.subscribeOn(AndroidSchedulers.mainThread()).timeout(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                }, e -> {
                    if (e instanceof TimeoutException && !isFinishing()) {
                        YXLog.i(TAG, "WebView 线程阻塞， 强制退出");
                        finish();
                    }
                });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Portrait restores the status bar top padding (immersive status bar on Android 6.0 and
        // later only) and clears the fullscreen flags. Landscape removes the padding and lays the
        // window out fullscreen with no limits.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT :
                YXLog.v(TAG, "onConfigurationChanged Portrait");
                if (isImmersiveStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mRootContentView.setPadding(0, UIUtil.getStatusBarHeight(this), 0, 0);
                }

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                YXLog.v(TAG, "onConfigurationChanged Landscape");
                mRootContentView.setPadding(0, 0, 0, 0);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: init and initView must prepare the web view before initWebView wires it
        // and loadWebView loads the URL. Any Throwable is logged and the activity finishes instead
        // of staying half built.
        try {
            init();
            initView();
            initWebView();
            loadWebView();
        } catch (Throwable e) {
            YXLog.e(TAG, e);
            try {
                finish();
            } catch (Throwable ee) {
                YXLog.e(TAG, e);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is detached from its parent and emptied before destroy(), and all of this
        // happens before super.onDestroy().
        if (mWebView != null) {
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }

            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onNetStateChanged(boolean isNetConnected) {
        // The bridge may be null. The connection flag is not passed on; the bridge's
        // onNetworkChange is only notified.
        if (mWebView.getJSActionBridge() != null) {
            mWebView.getJSActionBridge().onNetworkChange();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the web view and tells the page it is no longer in front; onResume mirrors this
        // with true.
        mWebView.onPause();

        if (mWebView.getJSActionBridge() != null) {
            mWebView.getJSActionBridge().onPageStatusChange(false);
        }
    }

    protected void enablePullRefresh(boolean isEnable) {

    }

    protected void onPageFinished(String url) {
    }

    /**
     * By default the page's title goes straight to setTitleStr, which does nothing until a
     * subclass overrides it.
     */
    protected void onReceivedTitle(String title) {
        setTitleStr(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();

        if (mWebView.getJSActionBridge() != null) {
            mWebView.getJSActionBridge().onPageStatusChange(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    protected void setTitleBarVisible(boolean visibility) {

    }

    protected void setCloseBtnVisible(boolean visibility) {

    }

    protected void setTitleBarButton(JSTitleBarButton btnConfig) {

    }

    protected void setTitleStr(String title) {

    }

    /**
     * The default of null supplies no replacement response for the request.
     */
    protected WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return null;
    }

    @SuppressWarnings("all")
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void startJumio(String apiSecret, String apiToken, String callBackUrl, YXWebView.OnNfcRecognizeCompleteListener listener) {
        // the Jumio SDK is not in the app: the page hears that it is not available, as for NFC
        listener.onFail("Not support.");
    }

    /**
     * Empty by default, so the listener is never called unless a subclass overrides this.
     */
    public void startNfcRecognizePassport(String passportNumber, String birthDate, String expiryDate, YXWebView.OnNfcRecognizeCompleteListener listener) {

    }

    /**
     * Empty by default, so the payment listener is never called unless a subclass overrides this.
     */
    public void sendWxPayRequest(String payReq, YXWebView.OnWxPayCompleteListener listener) {

    }

    protected void startProgress() {

    }

    /**
     * Called from the page-finished callback before the onPageFinished hook. It dismisses the
     * shared loading tip, so overrides should call super to keep that.
     */
    protected void stopProgress() {
        SingleManager.getTipTools().dismissLoading();
    }

    protected void updateProgress(int progress) {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    protected boolean showFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    protected void multiPickPhoto() {

    }
}
