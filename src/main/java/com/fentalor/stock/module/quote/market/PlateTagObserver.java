package com.fentalor.stock.module.quote.market;

import com.fentalor.stock.bean.market.MarketItem;
import com.yx.basic.common.rx.NextObserver;

import kotlin.Unit;

/**
 * Click on a section title of the HK or A-share market tab: opens that section's stock rank list
 * (the section tag is the plate code), sorted by field 1 as the US tab's TagClickObserver does.
 */
final class PlateTagObserver extends NextObserver<Unit> {
    private final HKMarketFragment hkFragment;
    private final HSMarketFragment hsFragment;
    private final MarketItem marketItem;

    PlateTagObserver(HKMarketFragment fragment, MarketItem marketItem) {
        this.hkFragment = fragment;
        this.hsFragment = null;
        this.marketItem = marketItem;
    }

    PlateTagObserver(HSMarketFragment fragment, MarketItem marketItem) {
        this.hkFragment = null;
        this.hsFragment = fragment;
        this.marketItem = marketItem;
    }

    @Override
    public void onNext(Unit clickEvent) {
        if (hkFragment != null) {
            hkFragment.openStockRankList(marketItem, 1, false);
        } else {
            hsFragment.openRankList(marketItem, 1, false);
        }
    }
}
