package com.fentalor.stock.module.quote.market;

import com.yx.basic.common.rx.NextObserver;

import kotlin.Unit;

/**
 * Click on the A-share tab's hot-ETF entrance: opens the hot ETF's rank, querying it first when
 * none is cached yet (HSMarketFragment.openHotEtf).
 */
final class RefreshObserver extends NextObserver<Unit> {
    private final HSMarketFragment fragment;

    RefreshObserver(HSMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Unit clickEvent) {
        fragment.openHotEtf();
    }
}
