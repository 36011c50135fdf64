/*
 * StockQuoteBean subtype that passes its tag and quote straight to the parent constructor.
 */
package com.fentalor.stock.bean.market;

import com.yx.quote.domainmodel.model.quote.QuoteInfo;

public class QuoteSortItem extends StockQuoteBean {

    public QuoteSortItem(String tag, QuoteInfo quoteInfo) {
        super(tag, quoteInfo);
    }
}
