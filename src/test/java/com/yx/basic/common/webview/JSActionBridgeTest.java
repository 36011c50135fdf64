/*
 * Builds a bare BaseActivity, attaches a YXWebView with a listener that records only the title,
 * and plays the page side by calling the JSActionBridge registered on the view. One test checks
 * that command_set_title reaches the listener and is answered through onOk, while an unknown
 * action is answered through onFail with code -1. The other checks that the web view client claims
 * a tel: link even when no activity can take it. Both put NoDialogs into SingleManager before
 * building the activity.
 */
package com.yx.basic.common.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.yx.basic.TestApplication;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.ui.TipTools;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.webview.handler.bean.JSTitleBarButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A page's call through window.JSActionBridge reaches the handler of its action and is answered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class JSActionBridgeTest {

    @Test
    public void commandReachesItsHandlerAndAnActionWithoutOneIsRefused() {
        // the activity raises the signature warning through the app's dialogs
        SingleManager.putTipTools(new NoDialogs());
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        YXWebView webView = new YXWebView(activity);
        TitleListener listener = new TitleListener();
        // init hands the view its activity and listener; the bridge is read from the view only
        // after this call.
        webView.init(activity, listener);
        JSActionBridge bridge = (JSActionBridge) shadowOf(webView).getJavascriptInterface("JSActionBridge");

        bridge.handlerAction("command_set_title", "{\"title\":\"Deposit\"}", "onOk", "onFail");
        // Runs work queued on the main looper, so the title has reached the listener before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Deposit", listener.title);
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().startsWith("javascript:onOk("));

        bridge.handlerAction("open_something", "{}", "onOk", "onFail");
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        // The error JSON is passed inside a JavaScript string, so its quotes appear
        // backslash-escaped in the evaluated script, as in code -1.
        assertTrue(js, js.startsWith("javascript:onFail(") && js.contains("\\\"code\\\":-1"));
    }

    @Test
    public void telLinkOnADeviceWithoutADialerDoesNotCrash() {
        SingleManager.putTipTools(new NoDialogs());
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        YXWebView webView = new YXWebView(activity);
        webView.init(activity, new TitleListener());
        // no app on the device takes tel: links
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:85200000000"));
    }

    /**
     * Shows no toasts, loading indicators or dialogs, and returns null where a dialog is asked
     * for.
     */
    private static class NoDialogs implements TipTools {
        @Override public void toast(String msg) { }
        @Override public void toastShort(String msg) { }
        @Override public void showLoading(Activity activity, CharSequence message, long delay) { }
        @Override public void dismissLoading() { }
        @Override public Dialog showMessage(Activity a, CharSequence t, CharSequence c, CharSequence p, ButtonCallback pc,
                                            CharSequence n, ButtonCallback nc, boolean canCancel) { return null; }
        @Override public Dialog showBottomList(Activity a, CharSequence t, CharSequence[] l, int[] d, ListCallback c) { return null; }
    }

    /**
     * Keeps only the last title set; every other callback does nothing or returns a fixed value.
     */
    private static class TitleListener implements YXWebView.OnYXWebViewListener {
        String title;

        @Override public void setTitle(String title) { this.title = title; }
        @Override public boolean isAlive() { return true; }
        @Override public void onPageStarted(WebView view, String url, Bitmap favicon) { }
        @Override public void onPageFinished(WebView view, String url) { }
        @Override public void onProgressChanged(WebView view, int newProgress) { }
        @Override public void onReceivedTitle(WebView view, String title) { }
        @Override public void setTitlebarButton(JSTitleBarButton button) { }
        @Override public void setTitleBarVisible(boolean visible) { }
        @Override public boolean shouldOverrideUrlLoading(YXWebView view, String url) { return false; }
        @Override public WebResourceResponse shouldInterceptRequest(WebView view, String url) { return null; }
        @Override public void enablePullRefresh(boolean canPullRefresh) { }
        @Override public void setScreenOrientation(int orientation) { }
        @Override public void goBack() { }
        @Override public void sendWxPayRequest(String payReq, YXWebView.OnWxPayCompleteListener l) { }
        @Override public void setCloseBtnVisible(boolean visible) { }
        @Override public void startNfcRecognizePassport(String a, String b, String c, YXWebView.OnNfcRecognizeCompleteListener l) { }
        @Override public void startJumio(String a, String b, String c, YXWebView.OnNfcRecognizeCompleteListener l) { }
        @Override public void onMultiPickPhoto() { }
        @Override public void closeWebView() { }
    }
}
