/*
 * QuoteItem for one hot-ETF list entry, tagged HOTETFSECOND_EBK001; it starts with a null quote,
 * which setQuoteInfo replaces later, and keeps the raw entry in a public field.
 */
package com.fentalor.stock.bean.market;

import com.fentalor.stock.module.quote.api.response.HotETFResponse;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

public class HotEtfItem extends QuoteItem {

    public HotETFResponse.ListDTO etf;

    public HotEtfItem(HotETFResponse.ListDTO etf) {
        super("HOTETFSECOND_EBK001", null);
        this.etf = etf;
    }

    public void setQuoteInfo(QuoteInfo quoteInfo) {
        this.quoteInfo = quoteInfo;
    }
}
