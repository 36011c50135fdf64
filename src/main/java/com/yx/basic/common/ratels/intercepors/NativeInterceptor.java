/*
 * Serves a WebView request from the unpacked package folder. The URL path is resolved under
 * WebConfig.FILES_DIR, opened as a file URL and wrapped in a UTF-8 response, with the MIME type
 * taken from the URL's extension.
 */
package com.yx.basic.common.ratels.intercepors;

import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.yx.basic.common.ratels.WebConfig;
import com.yx.basic.utils.log.YXLog;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class NativeInterceptor extends BaseInterceptor {
  private static final String TAG = "NativeInterceptor";

  @Override
  public WebResourceResponse intercept(WebResourceRequest request) {
    String path = request.getUrl().getPath();
    URLConnection conn = null;
    try {
      // Only the path part of the request URL is appended, so the host and query are dropped; a
      // path /app/index.html maps to that path under FILES_DIR.
      URL url = new URL("file:///" + WebConfig.FILES_DIR + path);
      conn = url.openConnection();
      conn.setRequestProperty("Referer", "*.webapp.example");
      MimeTypeMap singleton = MimeTypeMap.getSingleton();
      String extension = MimeTypeMap.getFileExtensionFromUrl(request.getUrl().toString());
      // getMimeTypeFromExtension returns null for an unknown or empty extension, which leaves the
      // response without a MIME type.
      String mimeType = singleton.getMimeTypeFromExtension(extension);
      // getInputStream throws IOException when the local file is absent; the catch then returns
      // null, so the chain gives no local response.
      WebResourceResponse webResourceResponse = new WebResourceResponse(mimeType, "utf-8", conn.getInputStream());
      YXLog.i("Ratels", "使用本地资源:" + "线上=" + request.getUrl().toString() + "-->本地=" + url.toString());
      return webResourceResponse;
    } catch (IOException e) {
      YXLog.e(TAG, e);
      return null;
    }
  }

}
