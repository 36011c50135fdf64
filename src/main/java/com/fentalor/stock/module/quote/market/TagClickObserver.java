/*
 * Sends a tap on a US market section header to a destination chosen by the item's tag string: the
 * ETF screen, a rank list, a web page, the daily margin screen or the sector rank screen. A tag
 * not listed in the switch falls through and the tap does nothing.
 */
package com.fentalor.stock.module.quote.market;

import android.content.Intent;

import com.fentalor.stock.bean.market.MarketItem;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.rx.NextObserver;

import kotlin.Unit;

final class TagClickObserver extends NextObserver<Unit> {
    private final USMarketFragment fragment;
    private final MarketItem marketItem;

    TagClickObserver(USMarketFragment fragment, MarketItem marketItem) {
        this.fragment = fragment;
        this.marketItem = marketItem;
    }

    @Override
    public void onNext(Unit clickEvent) {
        // A null tag makes the String switch throw NullPointerException, so every item bound to
        // this observer needs a tag.
        String tag = marketItem.getTag();
        switch (tag) {
            case "HOTETFSECOND_EBK001"/*热门etf*/ :
                EtfMainActivity.start(fragment.mActivity);
                break;
            case "STAR_ALL" :
            case "CONCEPT_ALL" :
                // Both tags start the rank list with field code 1 and false as the last argument,
                // where ReloadObserver passes a value based on isRankPending instead.
                USMarketFragment.startRankList(fragment, marketItem, 1, false);
                break;
            case "MONTHPLAN_ALL"/*定期定额*/ :
                // The monthly plan list is a web page built from the shared web domain path.
                CommonWebViewActivity.start(fragment.mActivity, "", HttpDomainPath.buildWebUrl("/webapp/market/monthly.html#/list"));

                break;
            case "DAILYFUNDING_ALL"/*融资融券*/ :
                DailyMarginStockActivity.launch(fragment.mActivity, "us");
                break;
            case "INDUSTRY_ALL"/*板块*/ :
                //排行点击 指向二级的板块排行
                Intent intent = new Intent(fragment.mActivity, HotPlateRankActivity.class);
                intent.putExtra("market", "us");
                // The tag itself, which is always "INDUSTRY_ALL" in this case, is sent as the
                // plate code together with the item's title and the market "us".
                intent.putExtra("platecode", marketItem.getTag());
                intent.putExtra("title", marketItem.getTitle());
                fragment.mActivity.startActivity(intent);
                break;
        }
    }
}
