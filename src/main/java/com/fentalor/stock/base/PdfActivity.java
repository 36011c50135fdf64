/*
 * Web screen that shows PDFs through a bundled pdf.js viewer page and otherwise allows only http
 * or https pages. loadUrl picks the route, buildPdfViewerUrl wraps PDF addresses for the viewer
 * according to API level, and web links stay inside the same WebView.
 */
package com.fentalor.stock.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.yx.basic.utils.log.YXLog;

import encoding.ByteEncoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PdfActivity extends CommonWebViewActivity {

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, PdfActivity.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_url", url);
        context.startActivity(intent);
    }

    @Override
    public void initWebView() {
        super.initWebView();
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(true);
    }

    @Override
    public void loadUrl() {
        if (TextUtils.isEmpty(url)){
            finish();
        }else{

            if (url.toLowerCase().lastIndexOf(".pdf") != -1) {
                url = buildPdfViewerUrl(url);
            } else if (!isWebUrl(url)) {
                finish();
                return;
            }

            mWebView.loadUrl(url);
        }
    }

    /**
     * Above API 28 the whole URL is percent-encoded into the file parameter, falling back to the
     * raw URL if encoding fails. At API 28 and below, the UTF-8 bytes go through ByteEncoder to
     * the legacy viewer, or the raw URL is used if the conversion fails.
     */
    private String buildPdfViewerUrl(String url) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            try {
                // Newer systems use the current pdf.js viewer with a URL-encoded file parameter
                url = "file:///android_asset/pdfjs/web/viewer.html?file=" + URLEncoder.encode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                url = "file:///android_asset/pdfjs/web/viewer.html?file=" + url;
            }
        } else if (url.toLowerCase().lastIndexOf(".pdf") != -1) {
            // Older systems use the legacy viewer with an encoded file parameter
            byte[] key = null;
            try {
                key = url.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                YXLog.e(TAG, e);
            }

            if (key != null) {
                ByteEncoder encoder = new ByteEncoder();
                url = encoder.encode(key);
            }

            url = "file:///android_asset/pdfjs-legacy/web/viewer.html?file=" + url;
        }
        return url;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, the WebView field is dropped and every child of the window's
        // decor view is detached.
        mWebView = null;
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.removeAllViews();
    }

    @Override
    public void onReceivedTitle(String str) {
        // The page's own title is used only when no title was passed in.
        if (TextUtils.isEmpty(title)) {
            super.onReceivedTitle(str);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (isWebUrl(url)) {
            webView.loadUrl(url);
        }
        return true;
    }

    private static boolean isWebUrl(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        // The scheme check ignores case; relative or scheme-less strings give a null scheme and
        // fail.
        String scheme = Uri.parse(s).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
