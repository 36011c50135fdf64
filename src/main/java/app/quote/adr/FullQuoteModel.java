/*
 * Lists twenty detail ids and sends every DetailCallbacks method to its paired static
 * StockDetailBuilder method, always passing this instance first. The class holds no fields, so
 * repeated calls with equal arguments reach the builder in the same way. The id list is the part
 * that varies: unlike the price and volume lists of the other models here, it carries ids such as
 * delta, gearing, impliedVolatility, exercisePrice and maturity.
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

public class  FullQuoteModel implements DetailCallbacks {
    @Override
    public void fillStaticPe(QuoteInfo quoteInfo, DetailItem item) {
        StockDetailBuilder.fillStaticPe(this, quoteInfo, item);
    }

    @Override
    public void fillTotalTrade(DetailItem item, QuoteInfo quoteInfo) {
        StockDetailBuilder.fillTurnover(this, item, quoteInfo);
    }

    /**
     * The text value is forwarded to fillText as is; nothing here checks it for null or empty.
     */
    @Override
    public void fillStrike(DetailItem item, String value) {
        StockDetailBuilder.fillText(this, item, value);
    }

    /**
     * A new 20-entry array per call, led by highPrice, openPrice and totalTrade, in the order
     * written.
     */
    @Override
    public int[] initModel() {
        return new int[]{
                DetailIds.highPrice, DetailIds.openPrice, DetailIds.totalTrade,
                DetailIds.lowPrice, DetailIds.prevClose, DetailIds.volume,
                DetailIds.effectiveGear, DetailIds.outstandingShares, DetailIds.premium,
                DetailIds.impliedVolatility, DetailIds.outstandingQty, DetailIds.conversionPrice,
                DetailIds.enterpriseRatio, DetailIds.delta, DetailIds.tradingUnit,
                DetailIds.gearing, DetailIds.exercisePrice, DetailIds.maturity,
               DetailIds.lastTradingDate, DetailIds.breakeven
        };
    }

    /**
     * fillPremium is answered by the builder's fillDivYield.
     */
    @Override
    public void fillPremium(QuoteInfo quoteInfo, DetailItem item) {
        StockDetailBuilder.fillDivYield(this, quoteInfo, item);
    }

    @Override
    public void fillCircCap(QuoteInfo quoteInfo, DetailItem item) {
        StockDetailBuilder.fillVolume(this, quoteInfo, item);
    }

    @Override
    public void fillMarketCap(DetailItem item, QuoteInfo quoteInfo) {
        StockDetailBuilder.fillTradeSum(this, item, quoteInfo);
    }

    @Override
    public DetailItem processData(ADRHStockData adhStockData, LinkedHashMap map) {
        return StockDetailBuilder.buildModel(this, adhStockData, map);
    }

    /**
     * showWarrantDialog receives the view unchanged.
     */
    @Override
    public void showCeilFloorDialog(View view) {
        StockDetailBuilder.showWarrantDialog(this, view);
    }

    @Override
    public void fillTtmPe(QuoteInfo quoteInfo, DetailItem item) {
        StockDetailBuilder.fillTtmPe(this, quoteInfo, item);
    }

    @Override
    public int[] buildIndexes(int arrayId, int countId, boolean isPo) {
        // The arguments are forwarded unchanged. The builder reads the ids from this
        // instance.
        return StockDetailBuilder.createModelArray(this, arrayId, countId, isPo);
    }

    @Override
    public void fillDividend(QuoteInfo quoteInfo, DetailItem item) {
        StockDetailBuilder.fillCircShares(this, quoteInfo, item);
    }

    /**
     * Map entries are filled by fillAll; the map is not read or changed here.
     */
    @Override
    public void processData(QuoteInfo quoteInfo, LinkedHashMap map) {
        StockDetailBuilder.fillAll(this, quoteInfo, map);
    }
}
