/*
 * Defines one ADR stock detail layout whose rows are the ten ids returned by initModel. Every
 * other callback passes its arguments unchanged to a static StockDetailBuilder method, with this
 * page as the first argument, so the page keeps no state of its own and the builder does the work.
 * Several callbacks go to a builder method with a different name, such as fillMarketCap to
 * fillTradeSum. A change to one builder method therefore reaches every callback that is routed to
 * it.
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
 * ADR股票详情页（第八布局）
 */
public class AdrStockPageEight implements DetailCallbacks {

    @Override
    public int[] buildIndexes(int arrayId, int countId, boolean isPo) {
        // Returns whatever array the builder makes from these three arguments; this page adds
        // nothing to it.
        return StockDetailBuilder.createModelArray(this, arrayId, countId, isPo);
    }

    @Override
    public DetailItem processData(ADRHStockData adrhStockData, LinkedHashMap linkedHashMap) {
        // The ADR data and the map reach the builder as given, and its result comes back without a
        // check.
        return StockDetailBuilder.buildModel(this, adrhStockData, linkedHashMap);
    }

    @Override
    public int[] initModel() {
        // A new array is built on each call, so a caller that edits its copy does not affect later
        // calls. Here totalTrade comes before volume.
        return new int[] { DetailIds.highPrice, DetailIds.openPrice, DetailIds.lowPrice,
                DetailIds.prevClose, DetailIds.totalTrade, DetailIds.volume,
                DetailIds.amplitude, DetailIds.high52w, DetailIds.low52w,
                DetailIds.volumeRatio };
    }

    @Override
    public void processData(QuoteInfo quoteinfo, LinkedHashMap linkedHashMap) {
        StockDetailBuilder.fillAll(this, quoteinfo, linkedHashMap);
    }

    @Override
    public void showCeilFloorDialog(View view) {
        // The view is handed on as is, with no null check on this side.
        StockDetailBuilder.showWarrantDialog(this, view);
    }

    @Override
    public void fillTotalTrade(DetailItem item, QuoteInfo quoteInfo) {
        StockDetailBuilder.fillTurnover(this, item, quoteInfo);
    }

    @Override
    public void fillMarketCap(DetailItem detailItem, QuoteInfo quoteInfo) {
        // Forwards to fillTradeSum rather than to a method named for market cap; every page here
        // routes it the same way.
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
        // fillCircCap goes to fillVolume. Its parameters run quoteInfo then item, the reverse of
        // fillTotalTrade and fillMarketCap.
        StockDetailBuilder.fillVolume(this, quoteInfo, detailItem);
    }

    @Override
    public void fillDividend(QuoteInfo quoteInfo, DetailItem detailItem) {
        StockDetailBuilder.fillCircShares(this, quoteInfo, detailItem);
    }

    @Override
    public void fillPremium(QuoteInfo quoteInfo, DetailItem detailItem) {
        StockDetailBuilder.fillDivYield(this, quoteInfo, detailItem);
    }

    @Override
    public void fillStrike(DetailItem detailItem, String value) {
        // The string is written through the builder with no null or empty check here.
        StockDetailBuilder.fillText(this, detailItem, value);
    }
}
