/*
 * Defines an ADR stock detail layout of twenty-six ids ending with enterpriseRatio. Unlike the
 * other pages, its ADRHStockData callback bypasses the builder. It looks up the enterpriseRatio
 * item in the map and writes QuoteFormatter.adrConvRatioText into that item. The other callbacks
 * forward to static StockDetailBuilder methods with this page first, except fillStrike, which does
 * nothing. No state is kept between calls.
 */
package app.quote.adr;

import android.view.View;

import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData;

import java.util.LinkedHashMap;

import app.finance.QuoteFormatter;
import stockdetail.DetailCallbacks;
import stockdetail.DetailIds;
import stockdetail.DetailItem;
import stockdetail.StockDetailBuilder;

/**
 * ADR股票详情页（第六布局）
 */
public class AdrStockPageSix implements DetailCallbacks {

    @Override
    public int[] buildIndexes(int arrayId, int countId, boolean isPo) {
        // The builder's array is returned as is.
        return StockDetailBuilder.createModelArray(this, arrayId, countId, isPo);
    }

    @Override
    public DetailItem processData(ADRHStockData adrhStockData, LinkedHashMap linkedHashMap) {
        // The raw map is read by this id and the value is cast. A stored value of any other type
        // would throw ClassCastException here.
        DetailItem detailItem = (DetailItem) linkedHashMap.get(DetailIds.enterpriseRatio);
        // A missing entry or a null value skips the write, and null is returned to the caller.
        if (detailItem != null) {
            // Only this one item is updated from the ADR data; no other row in the map is touched.
            detailItem.setValue(QuoteFormatter.adrConvRatioText(adrhStockData));
        }
        // The returned item is the same object the map holds, so the caller and the map see the
        // one updated value.
        return detailItem;
    }

    @Override
    public int[] initModel() {
        // This is One's list with tradeCurrency replaced by enterpriseRatio. processData above
        // writes only when the map holds an item under that id. A new array is made on each call.
        return new int[] { DetailIds.highPrice, DetailIds.openPrice, DetailIds.lowPrice,
                DetailIds.prevClose, DetailIds.totalTrade, DetailIds.marketCap,
                DetailIds.ttmPe, DetailIds.volume, DetailIds.totalShares,
                DetailIds.staticPe, DetailIds.turnover, DetailIds.circulatingCap,
                DetailIds.priceToBook, DetailIds.high52w, DetailIds.circulatingShares,
                DetailIds.rateRatio, DetailIds.low52w, DetailIds.amplitude,
                DetailIds.volumeRatio, DetailIds.dividend, DetailIds.dividendYield,
                DetailIds.tradingUnit, DetailIds.historyHigh, DetailIds.historyLow,
                DetailIds.averagePrice, DetailIds.enterpriseRatio };
    }

    @Override
    public void processData(QuoteInfo quoteinfo, LinkedHashMap linkedHashMap) {
        // The QuoteInfo fill still goes wholly through the builder.
        StockDetailBuilder.fillAll(this, quoteinfo, linkedHashMap);
    }

    @Override
    public void showCeilFloorDialog(View view) {
        // The view is passed on without a check.
        StockDetailBuilder.showWarrantDialog(this, view);
    }

    @Override
    public void fillTotalTrade(DetailItem item, QuoteInfo quoteInfo) {
        StockDetailBuilder.fillTurnover(this, item, quoteInfo);
    }

    @Override
    public void fillMarketCap(DetailItem detailItem, QuoteInfo quoteInfo) {
        // fillMarketCap is routed to fillTradeSum, and fillCircCap below goes to fillVolume.
        StockDetailBuilder.fillTradeSum(this, detailItem, quoteInfo);
    }

    @Override
    public void fillTtmPe(QuoteInfo quoteInfo, DetailItem detailItem) {
        StockDetailBuilder.fillTtmPe(this, quoteInfo, detailItem);
    }

    @Override
    public void fillStaticPe(QuoteInfo quoteInfo, DetailItem detailItem) {
        StockDetailBuilder.fillStaticPe(this, quoteInfo, detailItem);
    }

    @Override
    public void fillCircCap(QuoteInfo quoteInfo, DetailItem detailItem) {
        StockDetailBuilder.fillVolume(this, quoteInfo, detailItem);
    }

    @Override
    public void fillDividend(QuoteInfo quoteInfo, DetailItem detailItem) {
        // fillDividend is routed to fillCircShares, and fillPremium below goes to fillDivYield.
        StockDetailBuilder.fillCircShares(this, quoteInfo, detailItem);
    }

    @Override
    public void fillPremium(QuoteInfo quoteInfo, DetailItem detailItem) {
        StockDetailBuilder.fillDivYield(this, quoteInfo, detailItem);
    }

    /**
     * The body is empty, so value is ignored and the item is left unchanged, where the other pages
     * pass it to fillText.
     */
    @Override
    public void fillStrike(DetailItem detailItem, String value) {
    }
}
