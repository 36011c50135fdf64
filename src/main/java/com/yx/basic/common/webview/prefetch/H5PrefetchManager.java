/*
 * Opens a URL in a short-lived WebView that is never attached to a window. The view is built on
 * the UI handler, logs page start and finish, and is destroyed once the page reports finished.
 * Nothing is returned to the caller.
 */
package com.yx.basic.common.webview.prefetch;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.YXLog;

public class H5PrefetchManager {

  private static final String TAG = "H5PrefetchManager";

  private H5PrefetchManager() {}

  public static void prefetch(final Context context, final String url) {
    YXLog.d(TAG, "prefetch: " + url);
    // WebView must be created and driven on the UI thread, so all of the work is posted there,
    // whatever thread calls prefetch.
    SingleManager.getHandlerTools().mUiHandler.post(new Runnable() {
      @Override
      public void run() {
        try {
          WebView webView = new WebView(context);
          webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, String url) {
              super.onPageFinished(view, url);
              YXLog.d(TAG, "onPageFinished: " + url);
              // destroy is posted rather than called directly, so it runs only after this callback
              // has returned.
              SingleManager.getHandlerTools().mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                  view.destroy();
                }
              });
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
              super.onPageStarted(view, url, favicon);
              YXLog.d(TAG, "onPageStarted: " + url);
            }
          });
          webView.loadUrl(url);
        } catch (Throwable throwable) {
          YXLog.e(TAG, throwable);
        }
      }
    });
  }
}
