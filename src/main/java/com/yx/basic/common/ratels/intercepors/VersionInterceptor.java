/*
 * Gate in the chain with the test inverted: a URL that Utils.isDirty flags gets null, and any
 * other continues down the chain.
 */
package com.yx.basic.common.ratels.intercepors;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.yx.basic.common.ratels.Utils;

public class VersionInterceptor extends BaseInterceptor {
  @Override
  public WebResourceResponse intercept(WebResourceRequest request) {
    if (Utils.isDirty(request.getUrl().toString())) {
      return null;
    } else {
      return super.intercept(request);
    }
  }
}
