/*
 * Shows the economic calendar web page with no title bar and a non-immersive status bar. The first
 * onPageShown after the view is created only marks the page ready. Each later call invokes
 * window.onPageStatusChange in the page. onDestroyView clears the flag.
 */
package com.fentalor.stock.module.information.fragment;

import com.fentalor.stock.module.web.CommonWebViewFragment;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.webview.JSActionUtil;

public class EcoCalendarFragment extends CommonWebViewFragment {
    private boolean pageReady;

    @Override
    protected void init() {
        super.init();
        url = HttpDomainPath.buildWebUrl("/webapp/news/economic-calendar.html");
    }

    @Override
    protected void initWebView() {
        super.initWebView();
        setTitleBarVisible(false);
    }

    public void onPageShown() {
        if (pageReady) {
            JSActionUtil.invokeJSFunc(mWebView, "", "window.onPageStatusChange", null);
        }
        pageReady = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pageReady = false;
    }

    @Override
    protected boolean isImmersiveStatusBar() {
        return false;
    }

}
