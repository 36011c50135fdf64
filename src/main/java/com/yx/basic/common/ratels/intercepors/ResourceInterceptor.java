/*
 * Gate in the chain: only URLs that Utils.isFilesRerourse accepts go on to the next interceptor,
 * and every other request gets null.
 */
package com.yx.basic.common.ratels.intercepors;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.yx.basic.common.ratels.Utils;

public class ResourceInterceptor extends BaseInterceptor {
  @Override
  public WebResourceResponse intercept(WebResourceRequest request) {
    if (Utils.isFilesRerourse(request.getUrl())) {
      return super.intercept(request);
    } else {
      return null;
    }
  }
}
