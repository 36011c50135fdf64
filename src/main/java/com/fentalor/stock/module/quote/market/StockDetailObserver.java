/*
 * Opens StockDetailActivity for the held Stock when a click emits, but only when the quote item
 * carries quote data that has sector data.
 */
package com.fentalor.stock.module.quote.market;

import com.yx.basic.base.BaseFragment;

import com.fentalor.stock.bean.market.QuoteItem;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.yx.basic.common.rx.NextObserver;
import com.yx.quote.domainmodel.model.Stock;

import kotlin.Unit;

final class StockDetailObserver extends NextObserver<Unit> {
    private final BaseFragment fragment;
    private final QuoteItem quoteItem;
    private final Stock stock;

    StockDetailObserver(BaseFragment fragment, QuoteItem quoteItem, Stock stock) {
        this.fragment = fragment;
        this.quoteItem = quoteItem;
        this.stock = stock;
    }

    @Override
    public void onNext(Unit unitResponse) {

        // Unlike the other observers in this package, onNext does not call super.onNext. If the
        // quote data or its sector data is null the tap does nothing; getQuoteInfo itself must be
        // non-null.
        if (quoteItem.getQuoteInfo().getQuote_data() != null &&
                quoteItem.getQuoteInfo().getQuote_data().getSectorData() != null) {
            StockDetailActivity.startActivity(fragment.mActivity, stock);
        }
    }
}
