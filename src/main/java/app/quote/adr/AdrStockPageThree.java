/*
 * Defines an ADR stock detail layout of twenty-six ids that adds netPs, premium, assetType and
 * assetTotal to the shared rows. As in Seven, fillDividend and fillPremium set the item directly
 * from QuoteFormatter. The remaining callbacks forward to static StockDetailBuilder methods with
 * this page first. The page keeps no state, and only initModel differs from Seven.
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
 * ADR股票详情页（第三布局）
 */
public class AdrStockPageThree implements DetailCallbacks {

    @Override
    public int[] buildIndexes(int arrayId, int countId, boolean isPo) {
        // The builder's array for these arguments is returned unchanged.
        return StockDetailBuilder.createModelArray(this, arrayId, countId, isPo);
    }

    @Override
    public DetailItem processData(ADRHStockData adrhStockData, LinkedHashMap linkedHashMap) {
        // The ADR data and map go to the builder, and its result is returned without a check.
        return StockDetailBuilder.buildModel(this, adrhStockData, linkedHashMap);
    }

    @Override
    public int[] initModel() {
        // This matches Seven's list except that assetType sits before assetTotal and there is no
        // tradeCurrency. A new array is made on each call.
        return new int[] { DetailIds.highPrice, DetailIds.openPrice, DetailIds.lowPrice,
                DetailIds.prevClose, DetailIds.totalTrade, DetailIds.marketCap,
                DetailIds.ttmPe, DetailIds.volume, DetailIds.totalShares,
                DetailIds.staticPe, DetailIds.turnover, DetailIds.circulatingCap,
                DetailIds.priceToBook, DetailIds.high52w, DetailIds.circulatingShares,
                DetailIds.rateRatio, DetailIds.low52w, DetailIds.amplitude,
                DetailIds.volumeRatio, DetailIds.dividend, DetailIds.dividendYield,
                DetailIds.tradingUnit, DetailIds.netPs, DetailIds.premium,
                DetailIds.assetType, DetailIds.assetTotal };
    }

    @Override
    public void processData(QuoteInfo quoteinfo, LinkedHashMap linkedHashMap) {
        // The page adds no step around the builder's fill.
        StockDetailBuilder.fillAll(this, quoteinfo, linkedHashMap);
    }

    @Override
    public void showCeilFloorDialog(View view) {
        // The view is passed on without a check.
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
        // Only the value is written, from fundDividendText, and the colour is left as it was.
        detailItem.setValue(QuoteFormatter.fundDividendText(quoteInfo));
    }

    @Override
    public void fillPremium(QuoteInfo quoteInfo, DetailItem detailItem) {
        // The value is set before the colour, and both come from QuoteFormatter calls on the same
        // quoteInfo.
        detailItem.setValue(QuoteFormatter.premiumText(quoteInfo));
        detailItem.setColor(QuoteFormatter.premiumColor(quoteInfo));
    }

    @Override
    public void fillStrike(DetailItem detailItem, String value) {
        // The given string is written through fillText unchanged.
        StockDetailBuilder.fillText(this, detailItem, value);
    }
}
