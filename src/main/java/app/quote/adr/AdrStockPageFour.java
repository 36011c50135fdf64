/*
 * Defines one ADR stock detail layout by the twenty-five ids in initModel. They are the same set
 * as One minus tradeCurrency, in a different order. All other callbacks pass straight to static
 * StockDetailBuilder methods with this page first, and the page has no fields. Its callbacks match
 * One, Two, Five and Eight call for call, so only initModel separates it from them.
 */
package app.quote.adr;

import android.view.View;

import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData;

import java.util.LinkedHashMap;

import stockdetail.DetailCallbacks;
import stockdetail.DetailIds;
import stockdetail.DetailItem;
import stockdetail.StockDetailBuilder;

/**
 * ADR股票详情页（第四布局）
 */
public class AdrStockPageFour implements DetailCallbacks {

    @Override
    public int[] buildIndexes(int arrayId, int countId, boolean isPo) {
        // The builder decides the indexes; arrayId, countId and isPo reach it as given.
        return StockDetailBuilder.createModelArray(this, arrayId, countId, isPo);
    }

    @Override
    public DetailItem processData(ADRHStockData adrhStockData, LinkedHashMap linkedHashMap) {
        // Returns whatever the builder yields for this data and map, with no null check.
        return StockDetailBuilder.buildModel(this, adrhStockData, linkedHashMap);
    }

    @Override
    public int[] initModel() {
        // Twenty-five ids. Here high52w follows ttmPe and low52w follows staticPe, whereas One
        // puts them later. A new array is made on each call.
        return new int[] { DetailIds.highPrice, DetailIds.openPrice, DetailIds.totalTrade,
                DetailIds.lowPrice, DetailIds.prevClose, DetailIds.volume,
                DetailIds.marketCap, DetailIds.ttmPe, DetailIds.high52w,
                DetailIds.totalShares, DetailIds.staticPe, DetailIds.low52w,
                DetailIds.circulatingCap, DetailIds.priceToBook, DetailIds.rateRatio,
                DetailIds.circulatingShares, DetailIds.turnover, DetailIds.volumeRatio,
                DetailIds.amplitude, DetailIds.dividend, DetailIds.dividendYield,
                DetailIds.historyHigh, DetailIds.historyLow, DetailIds.averagePrice,
                DetailIds.tradingUnit };
    }

    @Override
    public void processData(QuoteInfo quoteinfo, LinkedHashMap linkedHashMap) {
        // The fill runs wholly inside the builder, which is given this page, the quote and the
        // map.
        StockDetailBuilder.fillAll(this, quoteinfo, linkedHashMap);
    }

    @Override
    public void showCeilFloorDialog(View view) {
        // The view is passed on without a null check.
        StockDetailBuilder.showWarrantDialog(this, view);
    }

    @Override
    public void fillTotalTrade(DetailItem item, QuoteInfo quoteInfo) {
        StockDetailBuilder.fillTurnover(this, item, quoteInfo);
    }

    @Override
    public void fillMarketCap(DetailItem detailItem, QuoteInfo quoteInfo) {
        // fillMarketCap is routed to fillTradeSum, not to a method named for market cap.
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
        // fillCircCap is routed to fillVolume, and fillDividend below goes to fillCircShares.
        StockDetailBuilder.fillVolume(this, quoteInfo, detailItem);
    }

    @Override
    public void fillDividend(QuoteInfo quoteInfo, DetailItem detailItem) {
        StockDetailBuilder.fillCircShares(this, quoteInfo, detailItem);
    }

    @Override
    public void fillPremium(QuoteInfo quoteInfo, DetailItem detailItem) {
        // fillPremium is routed to fillDivYield.
        StockDetailBuilder.fillDivYield(this, quoteInfo, detailItem);
    }

    @Override
    public void fillStrike(DetailItem detailItem, String value) {
        // The given string is written through the builder's fillText unchanged.
        StockDetailBuilder.fillText(this, detailItem, value);
    }
}
