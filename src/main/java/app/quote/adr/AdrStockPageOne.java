/*
 * Defines an ADR stock detail layout whose initModel lists twenty-six ids. They are the same set
 * as Four plus tradeCurrency, in a different order. Every other callback passes its arguments
 * unchanged to a static StockDetailBuilder method with this page as the first argument. As a
 * result the page keeps no state, and any change in behaviour comes either from the id list or
 * from the builder.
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
 * ADR股票详情页（第一布局）
 */
public class AdrStockPageOne implements DetailCallbacks {

    @Override
    public int[] buildIndexes(int arrayId, int countId, boolean isPo) {
        // The result is the builder's array for these arguments, returned without change.
        return StockDetailBuilder.createModelArray(this, arrayId, countId, isPo);
    }

    @Override
    public DetailItem processData(ADRHStockData adrhStockData, LinkedHashMap linkedHashMap) {
        // The ADR data and map go to the builder unchanged, and its item is returned without a
        // check.
        return StockDetailBuilder.buildModel(this, adrhStockData, linkedHashMap);
    }

    @Override
    public int[] initModel() {
        // Twenty-six ids ending in tradeCurrency. Six swaps that last id for enterpriseRatio and
        // otherwise keeps this exact order. A new array is made on each call.
        return new int[] { DetailIds.highPrice, DetailIds.openPrice, DetailIds.totalTrade,
                DetailIds.lowPrice, DetailIds.prevClose, DetailIds.volume,
                DetailIds.marketCap, DetailIds.ttmPe, DetailIds.totalShares,
                DetailIds.staticPe, DetailIds.turnover, DetailIds.circulatingCap,
                DetailIds.priceToBook, DetailIds.high52w, DetailIds.circulatingShares,
                DetailIds.rateRatio, DetailIds.low52w, DetailIds.amplitude,
                DetailIds.volumeRatio, DetailIds.dividend, DetailIds.dividendYield,
                DetailIds.tradingUnit, DetailIds.historyHigh, DetailIds.historyLow,
                DetailIds.averagePrice, DetailIds.tradeCurrency };
    }

    @Override
    public void processData(QuoteInfo quoteinfo, LinkedHashMap linkedHashMap) {
        // The page adds no step of its own around the builder's fill.
        StockDetailBuilder.fillAll(this, quoteinfo, linkedHashMap);
    }

    @Override
    public void showCeilFloorDialog(View view) {
        // The view is passed on as is.
        StockDetailBuilder.showWarrantDialog(this, view);
    }

    @Override
    public void fillTotalTrade(DetailItem item, QuoteInfo quoteInfo) {
        // fillTotalTrade is served by the builder's fillTurnover.
        StockDetailBuilder.fillTurnover(this, item, quoteInfo);
    }

    @Override
    public void fillMarketCap(DetailItem detailItem, QuoteInfo quoteInfo) {
        // fillMarketCap is served by fillTradeSum.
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
        // fillCircCap is served by fillVolume.
        StockDetailBuilder.fillVolume(this, quoteInfo, detailItem);
    }

    @Override
    public void fillDividend(QuoteInfo quoteInfo, DetailItem detailItem) {
        // fillDividend is served by fillCircShares.
        StockDetailBuilder.fillCircShares(this, quoteInfo, detailItem);
    }

    @Override
    public void fillPremium(QuoteInfo quoteInfo, DetailItem detailItem) {
        // fillPremium is served by fillDivYield; Seven and Three set this item directly instead.
        StockDetailBuilder.fillDivYield(this, quoteInfo, detailItem);
    }

    @Override
    public void fillStrike(DetailItem detailItem, String value) {
        // The strike string goes to fillText unchanged, with no null check here.
        StockDetailBuilder.fillText(this, detailItem, value);
    }
}
