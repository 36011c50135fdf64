/*
 * Defines an ADR stock detail layout of twenty-six ids that adds netPs, premium, assetTotal and
 * tradeCurrency to the shared price, share and ratio rows. Most callbacks forward to static
 * StockDetailBuilder methods with this page first. fillDividend and fillPremium instead write the
 * item directly from QuoteFormatter, where the other pages call fillCircShares and fillDivYield.
 * The page holds no fields, and its code matches Three except for initModel.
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
 * ADR股票详情页（第七布局）
 */
public class AdrStockPageSeven implements DetailCallbacks {

    @Override
    public int[] buildIndexes(int arrayId, int countId, boolean isPo) {
        // The builder's array is returned unchanged.
        return StockDetailBuilder.createModelArray(this, arrayId, countId, isPo);
    }

    @Override
    public DetailItem processData(ADRHStockData adrhStockData, LinkedHashMap linkedHashMap) {
        // The ADR data and map go to the builder as given.
        return StockDetailBuilder.buildModel(this, adrhStockData, linkedHashMap);
    }

    @Override
    public int[] initModel() {
        // This matches Three's list except that assetType is dropped and tradeCurrency is appended
        // after assetTotal. A new array is made on each call.
        return new int[] { DetailIds.highPrice, DetailIds.openPrice, DetailIds.lowPrice,
                DetailIds.prevClose, DetailIds.totalTrade, DetailIds.marketCap,
                DetailIds.ttmPe, DetailIds.volume, DetailIds.totalShares,
                DetailIds.staticPe, DetailIds.turnover, DetailIds.circulatingCap,
                DetailIds.priceToBook, DetailIds.high52w, DetailIds.circulatingShares,
                DetailIds.rateRatio, DetailIds.low52w, DetailIds.amplitude,
                DetailIds.volumeRatio, DetailIds.dividend, DetailIds.dividendYield,
                DetailIds.tradingUnit, DetailIds.netPs, DetailIds.premium,
                DetailIds.assetTotal, DetailIds.tradeCurrency };
    }

    @Override
    public void processData(QuoteInfo quoteinfo, LinkedHashMap linkedHashMap) {
        // The whole fill is left to the builder, which in turn has this page's overrides to hand.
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
        // Only the value is set, from fundDividendText, so the item keeps whatever colour it
        // already had.
        detailItem.setValue(QuoteFormatter.fundDividendText(quoteInfo));
    }

    @Override
    public void fillPremium(QuoteInfo quoteInfo, DetailItem detailItem) {
        // The value is set first and the colour second. Each comes from its own QuoteFormatter
        // call on the same quoteInfo.
        detailItem.setValue(QuoteFormatter.premiumText(quoteInfo));
        detailItem.setColor(QuoteFormatter.premiumColor(quoteInfo));
    }

    @Override
    public void fillStrike(DetailItem detailItem, String value) {
        // The given string is written through fillText unchanged.
        StockDetailBuilder.fillText(this, detailItem, value);
    }
}
