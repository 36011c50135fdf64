/*
 * Restarts the fragment's rank list for the held market item each time the click stream emits.
 */
package com.fentalor.stock.module.quote.market;

import com.fentalor.stock.bean.market.DefaultMarketItem;
import com.yx.basic.common.rx.NextObserver;

import kotlin.Unit;

import quote.render.FieldResolver;

final class ReloadObserver extends NextObserver<Unit> {
    private final USMarketFragment fragment;
    private final DefaultMarketItem defaultItem;

    ReloadObserver(USMarketFragment fragment, DefaultMarketItem defaultItem) {
        this.fragment = fragment;
        this.defaultItem = defaultItem;
    }

    @Override
    public void onNext(Unit unitResponse) {
        super.onNext(unitResponse);
        // The field code comes from the title currently selected in the index grid adapter, and
        // the last argument is the negation of isRankPending for this fragment.
        USMarketFragment.startRankList(fragment, defaultItem, FieldResolver.getFieldCode(USMarketFragment.getIndexGridAdapter(fragment).getSelectedTitleResId()), !USMarketFragment.isRankPending(fragment));
    }
}
