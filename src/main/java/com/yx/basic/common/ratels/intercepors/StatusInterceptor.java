/*
 * Gate in the chain: the request continues only when Utils.checkStatus accepts its full URL
 * string; otherwise null ends the chain.
 */
package com.yx.basic.common.ratels.intercepors;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.yx.basic.common.ratels.Utils;

public class StatusInterceptor extends BaseInterceptor {

  @Override
  public WebResourceResponse intercept(WebResourceRequest request) {
    if (Utils.checkStatus(request.getUrl().toString())) {
      return super.intercept(request);
    }
    return null;
  }
}
