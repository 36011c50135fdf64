/*
 * Handles a throttled tap on a whole IPO row by building the subscription URL from the IPO's id,
 * lowercased exchange type and stock code, and opening it in CommonWebViewActivity from the
 * fragment's activity; the label status plays no part here.
 */
package com.fentalor.stock.module.quote.market;

import com.fentalor.stock.module.quote.api.bean.IPO;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.yx.basic.common.rx.NextObserver;

import kotlin.Unit;

import app.subscription.IpoUrlBuilder;

/**
 * IPO列表项点击跳转
 */
 class IpoSubscribeObserver extends NextObserver<Unit> {
    final private SubscribeFragment fragment;
    final private IPO ipo;

    IpoSubscribeObserver(SubscribeFragment fragment, IPO ipo) {
        this.fragment = fragment;
        this.ipo = ipo;
    }

    @Override
    public void onNext(Unit unitResponse) {
        super.onNext(unitResponse);
        //获取详情需要的必要字段
        String ipoDetailId = ipo.getIpoId();
        // The exchange type must be non-null, or toLowerCase throws inside onNext.
        String exchangeType = ipo.getExchangeType().toLowerCase();
        String stockCode = ipo.getStockCode();
        String ipoDetailUrl = IpoUrlBuilder.buildSubscriptionUrl(exchangeType, ipoDetailId, stockCode);
        //跳转到webview展示IPO详情页
        CommonWebViewActivity.start(fragment.mActivity, "", ipoDetailUrl);
    }
}
