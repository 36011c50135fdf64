/*
 * Shows the index-futures web page in the shared web view screen: it sets the page address after
 * the parent's init, hides the title bar and turns off the immersive status bar.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

import com.fentalor.stock.module.web.CommonWebViewFragment;
import com.yx.basic.common.HttpDomainPath;

public final class FuturesFragment extends CommonWebViewFragment {

    @Override
    protected void init() {
        super.init();
        url = HttpDomainPath.buildWebUrl("/hqzx/smart/index-futures.html");
    }


    @Override
    protected void initView() {
        super.initView();
        setTitleBarVisible(false);
    }


    @Override
    protected boolean isImmersiveStatusBar() {
        return false;
    }
}
