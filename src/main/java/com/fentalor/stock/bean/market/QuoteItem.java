/*
 * Tagged bean carrying a quote; quoteInfo is protected so subclasses such as HotEtfItem can
 * replace it.
 */
package com.fentalor.stock.bean.market;

import com.yx.quote.domainmodel.model.quote.QuoteInfo;

public class QuoteItem extends TaggedBean {
    protected QuoteInfo quoteInfo;

    public QuoteItem(String tag, QuoteInfo quoteInfo) {
        setTag(tag);
        this.quoteInfo = quoteInfo;
    }

    public QuoteInfo getQuoteInfo() {
        return quoteInfo;
    }
}
