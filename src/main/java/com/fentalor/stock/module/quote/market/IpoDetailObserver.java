/*
 * Handles a throttled tap on an IPO row's action button by picking a detail page URL and opening
 * it in CommonWebViewActivity. One observer is created per bound row and holds that row's fragment
 * and IPO. For label statuses 0 to 3 the URL is chosen by exchange type and then by apply type.
 * Any other status falls back to IpoUrlBuilder's subscription URL, the same page a tap on the
 * whole row opens.
 */
package com.fentalor.stock.module.quote.market;

import android.text.TextUtils;

import com.fentalor.stock.module.quote.api.bean.IPO;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.rx.NextObserver;

import kotlin.Unit;

import app.subscription.IpoUrlBuilder;

/**
 * IPO详情页跳转
 */
 class IpoDetailObserver extends NextObserver<Unit> {
    /**
     * Supplies the Context for the web page: requireContext in the status 0–3 branch throws if the
     * fragment is detached, while the fallback branch reads mActivity instead.
     */
    final private SubscribeFragment fragment;
    final private IPO ipo;

    IpoDetailObserver(SubscribeFragment fragment, IPO ipo) {
        this.fragment = fragment;
        this.ipo = ipo;
    }

    @Override
    public void onNext(Unit unitResponse) {
        String ipoDetailUrl;
        super.onNext(unitResponse);
        // These four statuses are the ones SubscribeFragment labels as view details; every other
        // status gets the subscribe label and takes the else branch.
        if (ipo.getLabelStatus() == 0 || ipo.getLabelStatus() == 1 || ipo.getLabelStatus() == 2 ||
                ipo.getLabelStatus() == 3) {
            String applyType = ipo.getApplyType();
            String ipoId = ipo.getIpoId();
            String applyId = ipo.getApplyId();
            String stockCode = ipo.getStockCode();
            // Starts empty, so a non-US IPO whose apply type matches none of the four IPO
            // constants opens nothing because of the isEmpty check below.
            ipoDetailUrl = "";
            // US listings always use the applyId route, whatever their apply type is.
            if ("us".equalsIgnoreCase(ipo.getExchangeType())) {
                ipoDetailUrl = HttpDomainPath.buildWebUrl(String.format("/acct/ecm/index.html#/us-detail/%s", applyId));
            } else {
                if (IPO.CASH_TYPE.equals(applyType)) {
                    ipoDetailUrl = HttpDomainPath.buildWebUrl(String.format("/acct/ecm/index.html#/subscription-detail?ipoId=%s&stockCode=%s", ipoId, stockCode));
                } else if (IPO.MARGIN_TYPE.equals(applyType)) {
                    ipoDetailUrl = HttpDomainPath.buildWebUrl(String.format("/acct/ecm/index.html#/public-detail?ipoId=%s&stockCode=%s", ipoId, stockCode));
                }
                // Checked separately from the cash and margin chain above, so when it matches, its
                // URL is the one that is kept; only applyId is passed to it.
                if (IPO.NATION_CASH_TYPE.equals(applyType) || IPO.NATION_MARGIN_TYPE.equals(applyType)) {
                    ipoDetailUrl = HttpDomainPath.buildWebUrl(String.format("/acct/ecm/index.html#/ecm-detail?applyId=%s", applyId));
                }
            }
            if (!TextUtils.isEmpty(ipoDetailUrl)) {
                CommonWebViewActivity.start(fragment.requireContext(), "", ipoDetailUrl);
            }
        } else {
            //获取详情需要的必要字段
            String ipoDetailId = ipo.getIpoId();
            // toLowerCase needs a non-null exchange type, otherwise onNext throws here.
            String exchangeType = ipo.getExchangeType().toLowerCase();
            String stockCode = ipo.getStockCode();
            ipoDetailUrl = IpoUrlBuilder.buildSubscriptionUrl(exchangeType, ipoDetailId, stockCode);
            //跳转到webview展示IPO详情页
            CommonWebViewActivity.start(fragment.mActivity, "", ipoDetailUrl);
        }
    }
}
