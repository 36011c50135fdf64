/*
 * Fragment that ignores any url argument and always loads the fixed subscription-record page with
 * exchangeType=hk. It hides its own title bar once the base view is set up and opts out of the
 * immersive status bar.
 */
package com.fentalor.stock.module.web;

import com.yx.basic.common.HttpDomainPath;

/**
 * 港股新股认购记录（H5），嵌在认购记录页的标签里，不显示自己的标题栏。
 */
public class HkSubscribeRecordWebFragment extends CommonWebViewFragment {

    @Override
    protected void init() {
        super.init();
        url = HttpDomainPath.buildWebUrl(String.format("/acct/ecm/index.html#/subscription-record?exchangeType=%s", "hk"));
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
