/*
 * Supplies a fallback for each listener hook as a static method that takes the listener but never
 * reads it. Most hooks do nothing or return a neutral value. The NFC passport result instead
 * reports failure with "Not support." to its completion listener.
 */
package com.yx.basic.common.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.yx.basic.common.webview.handler.bean.JSTitleBarButton;

/** YXWebView 监听接口的默认空实现 */
public abstract class WebViewListenerCallbacks {
  /**
   * Returns true unconditionally, unlike shouldOverrideUrlLoading below, which returns false.
   */
  public static boolean onBackPressed(YXWebView.OnYXWebViewListener listener) { return true; }
  public static void onResume(YXWebView.OnYXWebViewListener listener) { }
  /**
   * The pay completion listener is never called, so anything waiting on it gets no result from
   * this default.
   */
  public static void onWxPayRequest(YXWebView.OnYXWebViewListener listener, String arguments, YXWebView.OnWxPayCompleteListener onCompleteListener) { }
  /**
   * This completion listener is not invoked either; of the NFC hooks, only onNfcPassportResult
   * calls onFail.
   */
  public static void onNfcRecognizeRequest(YXWebView.OnYXWebViewListener listener, String params, String data, String callback, YXWebView.OnNfcRecognizeCompleteListener onCompleteListener) { }
  public static void onRefreshStateChanged(YXWebView.OnYXWebViewListener listener, boolean isRefresh) { }
  public static void onTitleBarButtonClick(YXWebView.OnYXWebViewListener listener, JSTitleBarButton button) { }
  // the Jumio request of a page in a fragment: the SDK is not in the app, so not available (as for NFC)
  public static void onNfcPassportResult(YXWebView.OnYXWebViewListener listener, String params, String result, String errorMsg, YXWebView.OnNfcRecognizeCompleteListener onCompleteListener) { onCompleteListener.onFail("Not support."); }
  public static void onProgressChanged(YXWebView.OnYXWebViewListener listener, WebView view, int newProgress) { }
  public static void onUrlChanged(YXWebView.OnYXWebViewListener listener, String url) { }
  public static void onLoadingStateChanged(YXWebView.OnYXWebViewListener listener, boolean loading) { }
  /**
   * Returning false leaves URL loading to the WebView itself.
   */
  public static boolean shouldOverrideUrlLoading(YXWebView.OnYXWebViewListener listener, YXWebView view, String url) { return false; }
  /**
   * Null means the request is not intercepted and loads normally.
   */
  public static WebResourceResponse shouldInterceptRequest(YXWebView.OnYXWebViewListener listener, WebView view, String url) { return null; }
  public static void onPageStarted(YXWebView.OnYXWebViewListener listener, WebView view, String url, Bitmap favicon) { }
  public static void onPageFinished(YXWebView.OnYXWebViewListener listener, WebView view, String url) { }
  public static void onPageReady(YXWebView.OnYXWebViewListener listener) { }
  public static void onPageDestroy(YXWebView.OnYXWebViewListener listener) { }
  public static void onReceivedTitle(YXWebView.OnYXWebViewListener listener, WebView view, String title) { }
  public static void onScreenOrientationChanged(YXWebView.OnYXWebViewListener listener, int mobileOrientation) { }
  public static void onVisibilityChanged(YXWebView.OnYXWebViewListener listener, boolean isShow) { }
}
