/*
 * Defines an ADR stock detail layout of twenty-four ids. It is the only one here with upperLimit
 * and lowerLimit, and it has no dividend, dividendYield or tradingUnit. Each callback other than
 * initModel forwards unchanged to a static StockDetailBuilder method with this page first. The
 * page has no fields, so any difference in behaviour from One or Four comes from the id list
 * alone.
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
 * ADR股票详情页（第二布局）
 */
public class AdrStockPageTwo implements DetailCallbacks {

    @Override
    public int[] buildIndexes(int arrayId, int countId, boolean isPo) {
        // The builder produces the indexes, and all three arguments reach it as given.
        return StockDetailBuilder.createModelArray(this, arrayId, countId, isPo);
    }

    @Override
    public DetailItem processData(ADRHStockData adrhStockData, LinkedHashMap linkedHashMap) {
        // The builder's item is returned without a null check.
        return StockDetailBuilder.buildModel(this, adrhStockData, linkedHashMap);
    }

    @Override
    public int[] initModel() {
        // The first nineteen ids match One's order from highPrice through volumeRatio. After them
        // come historyHigh, upperLimit, averagePrice, historyLow and lowerLimit. A new array is
        // made on each call.
        return new int[] { DetailIds.highPrice, DetailIds.openPrice, DetailIds.lowPrice,
                DetailIds.prevClose, DetailIds.totalTrade, DetailIds.marketCap,
                DetailIds.ttmPe, DetailIds.volume, DetailIds.totalShares,
                DetailIds.staticPe, DetailIds.turnover, DetailIds.circulatingCap,
                DetailIds.priceToBook, DetailIds.high52w, DetailIds.circulatingShares,
                DetailIds.rateRatio, DetailIds.low52w, DetailIds.amplitude,
                DetailIds.volumeRatio, DetailIds.historyHigh, DetailIds.upperLimit,
                DetailIds.averagePrice, DetailIds.historyLow, DetailIds.lowerLimit };
    }

    @Override
    public void processData(QuoteInfo quoteinfo, LinkedHashMap linkedHashMap) {
        // The fill is left wholly to the builder.
        StockDetailBuilder.fillAll(this, quoteinfo, linkedHashMap);
    }

    @Override
    public void showCeilFloorDialog(View view) {
        // The view goes to showWarrantDialog, the same call every page here makes.
        StockDetailBuilder.showWarrantDialog(this, view);
    }

    @Override
    public void fillTotalTrade(DetailItem item, QuoteInfo quoteInfo) {
        // fillTotalTrade is routed to fillTurnover.
        StockDetailBuilder.fillTurnover(this, item, quoteInfo);
    }

    @Override
    public void fillMarketCap(DetailItem detailItem, QuoteInfo quoteInfo) {
        // fillMarketCap is routed to fillTradeSum.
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
        // fillCircCap is routed to fillVolume.
        StockDetailBuilder.fillVolume(this, quoteInfo, detailItem);
    }

    @Override
    public void fillDividend(QuoteInfo quoteInfo, DetailItem detailItem) {
        // fillDividend is routed to fillCircShares, although this layout lists no dividend id.
        StockDetailBuilder.fillCircShares(this, quoteInfo, detailItem);
    }

    @Override
    public void fillPremium(QuoteInfo quoteInfo, DetailItem detailItem) {
        // fillPremium is routed to fillDivYield.
        StockDetailBuilder.fillDivYield(this, quoteInfo, detailItem);
    }

    @Override
    public void fillStrike(DetailItem detailItem, String value) {
        // The given string is written through fillText unchanged, with no null check here.
        StockDetailBuilder.fillText(this, detailItem, value);
    }
}
