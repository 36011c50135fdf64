package com.fentalor.stock.module.quote.market;

import com.fentalor.stock.bean.market.MarketItem;
import com.yx.basic.common.rx.NextObserver;

import kotlin.Unit;
import quote.render.FieldResolver;

/**
 * Click on the "all stocks" filter title: the HK tab opens the whole-market rank list sorted by
 * the field chosen in its filter grid (as ReloadObserver does for the US tab); the A-share tab
 * opens its Stock Connect list.
 */
final class QuoteRefreshObserver extends NextObserver<Unit> {
    private final HKMarketFragment hkFragment;
    private final HSMarketFragment hsFragment;
    private final MarketItem marketItem;

    QuoteRefreshObserver(HKMarketFragment fragment, MarketItem marketItem) {
        this.hkFragment = fragment;
        this.hsFragment = null;
        this.marketItem = marketItem;
    }

    QuoteRefreshObserver(HSMarketFragment fragment, MarketItem marketItem) {
        this.hkFragment = null;
        this.hsFragment = fragment;
        this.marketItem = marketItem;
    }

    @Override
    public void onNext(Unit clickEvent) {
        if (hkFragment != null) {
            hkFragment.openStockRankList(marketItem,
                    FieldResolver.getFieldCode(hkFragment.filterAdapter.getSelectedTitleResId()), false);
        } else {
            hsFragment.openAllStockRank(null);
        }
    }
}
