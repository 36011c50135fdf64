package com.fentalor.stock.module.quote.market;

import android.view.View;

import com.fentalor.stock.module.web.CommonWebViewFragment;
import com.yx.basic.common.HttpDomainPath;

/**
 * Web fragment that shows the recommendation page with its title bar hidden and no immersive
 * status bar.
 */
public final class SmartAdviserFragment extends CommonWebViewFragment {
    @Override
    protected void initView() {
        super.initView();
        this.titleBar.setVisibility(View.GONE);
    }

    @Override
    protected boolean isImmersiveStatusBar() {
        return false;
    }

    @Override
    protected void init() {
        super.init();
        // Assigned after super.init(), so this is the value the url field holds once init returns.
        this.url = HttpDomainPath.buildWebUrl("/webapp/hz-stock/recommend.html#/");
    }
}
