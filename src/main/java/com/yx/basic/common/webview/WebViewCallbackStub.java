/*
 * Declares an abstract class that has no members.
 */
package com.yx.basic.common.webview;

public abstract class WebViewCallbackStub {
}
