package com.fentalor.stock.module.quote.market;

import com.fentalor.stock.utils.StockUiUtils;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.user.response.UserUIConfigResponse;

import kotlin.Unit;

/**
 * Click on the A-share tab's range-change entrance: opens the range rank through its app route,
 * as the HK tab's entrance does with market=hk.
 */
final class RangeRankObserver extends NextObserver<Unit> {
    private final HSMarketFragment fragment;

    RangeRankObserver(HSMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Unit clickEvent) {
        StockUiUtils.jumpByType(fragment.mActivity, UserUIConfigResponse.JUMP_APP, "fentaLor-goto://range_rank?market=hs", false);
    }
}
