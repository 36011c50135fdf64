/*
 * Abstract fragment that hosts a YXWebView and drives it through the fragment lifecycle. On attach
 * it keeps the host activity as a BaseActivity. When the activity is created it runs init,
 * initView, initWebView and loadWebView in that order. initWebView registers a listener that
 * passes page progress, titles and title-bar, back and refresh requests to overridable hooks here,
 * and passes payment, NFC and orientation requests to WebViewListenerCallbacks. Back and close
 * actions first ask the page's JavaScript whether it handled them, and only then fall back to
 * native history or to finishing the activity.
 */
package com.yx.basic.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yx.basic.base.feature.INetStateable;
import com.yx.basic.common.webview.JSActionUtil;
import com.yx.basic.common.webview.YXWebView;
import com.yx.basic.common.webview.WebViewListenerCallbacks;
import com.yx.basic.common.webview.handler.bean.JSTitleBarButton;
import com.yx.basic.utils.FileUtils;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;

import java.io.File;

/**
 * HTML5处理
 *
 */
public abstract class BaseWebViewFragment extends BaseFragment implements INetStateable {

    protected View      mRootView;
    /**
     * initWebView, onPause and onResume use this without a null check, so a subclass must assign
     * it before initWebView runs.
     */
    public    YXWebView mWebView;

    /**
     * Set in onAttach by a cast, so a host activity that is not a BaseActivity throws
     * ClassCastException there.
     */
    public BaseActivity mActivity;

    /**
     * 加载webview内容
     */
    private void loadWebView() {
        // The subclass starts the load first; focus then moves to the web view so it receives
        // input.
        loadUrl();
        if (mWebView != null) {
            mWebView.requestFocus();
        }
    }

    protected void onBackPressed() {

        // The press is ignored unless the page has finished loading without error, so the
        // JavaScript below never runs on a half-loaded or failed page.
        if (mWebView != null && mWebView.isWebFinished() && !mWebView.isWebError()) {
            if (mWebView.onBackPress()) {
                // The page's window.h5HistoryBack gets JSON such as {"canGoBack":true}, and its
                // answer arrives later in the callback.
                JSActionUtil.invokeJSFunc(mWebView, "{\"canGoBack\":" + mWebView.canGoBack() + "}",
                        "window.h5HistoryBack", result -> {
                    YXLog.i(TAG, "onReceivedValue: " +
                            result);
                    YXLog.i(TAG, "view.canGoBack(): " +
                            mWebView.canGoBack());
                    // A result of "true", in any case, means the page handled back itself. Any
                    // other result, null included, falls back to WebView history, which goes back
                    // one step only if there is one.
                    if (!"true".equalsIgnoreCase(result)) {
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                        }

                    }
                });
            }
        }
    }

    /**
     * 清除webview缓存（视需要而定）
     */
    protected void clearWebViewCache() {
        // 清理Webview缓存数据库
        try {
            // Any exception from deleting the databases is logged and swallowed, so the cache
            // directory below is still removed.
            mActivity.deleteDatabase("webview.db");
            mActivity.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            YXLog.e(TAG, e);
        }

        // The directory is <app cache dir>/webviewCache and is deleted only if it exists.
        File webviewCacheDir = new File(mActivity.getCacheDir().getAbsolutePath() + "/webviewCache");
        YXLog.v(TAG, "webviewCacheDir path=" + webviewCacheDir.getAbsolutePath());
        // 删除webview缓存目录
        if (webviewCacheDir.exists()) {
            FileUtils.deleteAllFile(webviewCacheDir);
        }
    }

    protected void closePage() {
        // If the page is missing, still loading or failed, the activity finishes at once without
        // asking the page.
        if (mWebView == null || !mWebView.isWebFinished() || mWebView.isWebError()) {
            mActivity.finish();
            return;    //若页面尚未加载完毕，不处理H5接口回调
        }
        // window.h5ClosePage gets an empty argument. Only a result of "true" keeps the activity
        // open; any other answer finishes it.
        JSActionUtil.invokeJSFunc(mWebView, "", "window.h5ClosePage", result -> {
            YXLog.i(TAG, "onReceivedValue: " + result);

            if (!"true".equalsIgnoreCase(result)) {

                mActivity.finish();
            }
        });
    }

    /**
     * Overrides must call super so the soft-keyboard adjustment is still applied to the host
     * activity.
     */
    @CallSuper
    protected void initView() {
        UIUtil.softKeyboardAdjust(mActivity);
    }

    @CallSuper
    protected void initWebView() {
        // Calls that pass `this` to WebViewListenerCallbacks hand over this anonymous listener,
        // not the fragment.
        mWebView.init(mActivity, new YXWebView.OnYXWebViewListener() {
            @Override
            public void sendWxPayRequest(String msgJson, YXWebView.OnWxPayCompleteListener payCompleteListener) {
                WebViewListenerCallbacks.onWxPayRequest(this, msgJson, payCompleteListener);
            }

            @Override
            public void startNfcRecognizePassport(
                    String documentNumber, String dateOfBirth, String dateOfExpiry,
                    YXWebView.OnNfcRecognizeCompleteListener listener) {
                WebViewListenerCallbacks.onNfcRecognizeRequest(this, documentNumber, dateOfBirth, dateOfExpiry, listener);
            }

            @Override
            public void startJumio(
                    String apiSecret, String apiToken, String callBackUrl, YXWebView.OnNfcRecognizeCompleteListener
                            listener) {
                // Passes the Jumio credentials and callback URL, with an NFC-completion listener,
                // to WebViewListenerCallbacks.onNfcPassportResult.
                WebViewListenerCallbacks.onNfcPassportResult(this, apiSecret, apiToken, callBackUrl, listener);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                startProgress();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                stopProgress();
                // Progress stops before the subclass hook runs, so the hook sees a finished
                // progress state.
                BaseWebViewFragment.this.onPageFinished(url);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                updtateProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                BaseWebViewFragment.this.onReceivedTitle(title);
            }

            // Empty, so close requests that arrive through this listener have no effect here.
            @Override
            public void closeWebView() {
            }

            @Override
            public void setCloseBtnVisible(boolean isVisible) {
                BaseWebViewFragment.this.setCloseBtnVisible(isVisible);
            }

            @Override
            public void goBack() {
                // A back request from the page takes the same JavaScript-first path as a hardware
                // back press.
                BaseWebViewFragment.this.onBackPressed();
            }

            @Override
            public void enablePullRefresh(boolean enable) {
                BaseWebViewFragment.this.enablePullRefresh(enable);
            }

            @Override
            public void setScreenOrientation(int orientation) {
                WebViewListenerCallbacks.onScreenOrientationChanged(this,orientation);
            }

            @Override
            public void setTitle(String title) {
                BaseWebViewFragment.this.setTitleStr(title);
            }

            @Override
            public void setTitleBarVisible(boolean isVisible) {
                BaseWebViewFragment.this.setTitleBarVisible(isVisible);
            }

            @Override
            public void setTitlebarButton(JSTitleBarButton button) {
                BaseWebViewFragment.this.setTitleBarButton(button);
            }

            @Override
            public void onMultiPickPhoto() {
                BaseWebViewFragment.this.multiPickPhoto();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

                return BaseWebViewFragment
                        .this.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(YXWebView view, String url) {
                return BaseWebViewFragment.this.shouldOverrideUrlLoading(view, url);
            }


            @Override
            public boolean isAlive() {
                // The host counts as alive only while the activity is not finishing and the
                // fragment is added and not detached.
                return !mActivity.isFinishing() && isAdded() && !isDetached();
            }


        });

    }

    /** 加载页面 */
    protected abstract void loadUrl();

    /** 加载页面加载进度第一次出现 */
    protected abstract void startProgress();

    /** 加载页面加载进度 */
    protected abstract void updtateProgress(int progress);

    /** 页面停止加载 */
    protected void stopProgress(){}


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs before initView; together they must leave mWebView non-null, because
        // initWebView uses it right away, and loadWebView then loads the page.
        init();
        initView();
        initWebView();
        loadWebView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (BaseActivity) activity;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // The layout comes from getLayoutId. It is not attached to the container because the
        // fragment manager adds the returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroy() {
        if(mWebView != null) {
            // The web view is taken out of its parent and emptied before destroy, because
            // WebView.destroy expects a view that is no longer attached to a window.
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
    @CallSuper
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onNetStateChanged(boolean useful) {
        // Only the fact of a change reaches the JavaScript bridge; the useful flag is not passed
        // on.
        if (mWebView!=null&&mWebView.getJSActionBridge()!=null) {
            mWebView.getJSActionBridge().onNetworkChange();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the web view's processing along with the fragment; mWebView must exist by now.
        mWebView.onPause();
    }

    protected void onReceivedTitle(String title) {
        // By default the page title becomes the screen title; subclasses can override this.
        setTitleStr(title);
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRootView = view;
    }

    @Override
    protected void onVisibleChange(boolean isVisable) {
        YXLog.v(TAG, "onVisibleChange isVisable:" + isVisable);
        if (mWebView!=null&&mWebView.getJSActionBridge()!=null) {
            // Tells the page through the bridge whether the fragment is visible, when a bridge
            // exists.
            mWebView.getJSActionBridge().onPageStatusChange(isVisable);
        }
    }

    /** 是否沉浸式状态栏 */
    @Override
    protected boolean isImmersiveStatusBar() {
        return true;
    }

    /** 设置标题栏按钮 */
    protected void setTitleBarButton(JSTitleBarButton titleBarButton) {
    }

    /** 设置主标题 */
    protected void setTitleStr(String titleStr) {

    }

    /** 设置是否显示标题栏 */
    protected void setTitleBarVisible(boolean isTitleBarVisible) {
    }

    /** 设置是否显示关闭按钮 */
    protected void setCloseBtnVisible(boolean isVisible) {
    }

    protected WebResourceResponse shouldInterceptRequest(WebView view, String request) {
        // Returning null lets the WebView load the request itself; a subclass can return a
        // response to serve it instead.
        return null;
    }

    /** 多选图片 */
    protected void multiPickPhoto() {
    }

    /** 页面加载完成 */
    protected void onPageFinished(String url) {

    }

    /**
     * 是否允许在WebView（浏览器）中重定向，<br/>
     * 若返回false：浏览器会自动加载 url 指向的页面<br/>
     * 若返回true：浏览器不会尝试寻找相应的协议来处理它<br/>
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    /**
     * 是否允许 WebView 对页面可进行滑动事件
     */
    protected void enablePullRefresh(boolean enable) {

    }

    /**
     * 初始化数据 在内容未初始化时候 initView在它之后执行
     */
    protected abstract void init();
}
