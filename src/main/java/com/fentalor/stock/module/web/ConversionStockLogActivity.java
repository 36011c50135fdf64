/*
 * Generic web activity whose init keeps the Intent's title and flags but always replaces url with
 * the fixed award-center record page.
 */
package com.fentalor.stock.module.web;

import com.yx.basic.common.HttpDomainPath;

/**
 * 兑换记录列表（H5）
 */
public class ConversionStockLogActivity extends CommonWebViewActivity {

    @Override
    protected void init() {
        super.init();
        url = HttpDomainPath.buildWebUrl("/webapp/marketing/award-center.html#/record");
    }
}
