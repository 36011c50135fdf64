/*
 * Base link of a chain of WebView request interceptors: a subclass either ends the chain with its
 * own answer or null, or calls super.intercept to pass the request on.
 */
package com.yx.basic.common.ratels.intercepors;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

/**
 * 拦截处理基类
 * 拦截器 责任链模式
 **/
public class BaseInterceptor {
  /**
   * Null marks the last link, where intercept returns null.
   */
  private BaseInterceptor mNext;

  public BaseInterceptor getNext() {
    return mNext;
  }

  /**
   * 交给下一个拦截器处理，没有下一个时返回null
   *
   * @param request 请求
   */
  public WebResourceResponse intercept(WebResourceRequest request) {
    return mNext == null ? null : mNext.intercept(request);
  }

  public void setNext(BaseInterceptor next) {
    mNext = next;
  }
}
