/*
 * Confirm-button handler for the quote-permission dialog in StockWarningActivity: it opens the
 * marketing quotes web page with the current stock's market added as a query parameter.
 */
package com.fentalor.stock.module.quote.stockquote;

import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.common.HttpDomainPath;

class MarketingLinkClickListener implements Tip.ConfirmListener {

    final StockWarningActivity activity;

    MarketingLinkClickListener(StockWarningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // A US stock gets market=us; every other market gets market=hk.
        String param = StockWarningActivity.getStock(activity).isUSStock() ? "?market=us" : "?market=hk";
        CommonWebViewActivity.start(activity, "",
                HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index") +
                        param);
    }
}
