/*
 * Provides twenty-eight detail ids and forwards every DetailCallbacks method to a static
 * StockDetailBuilder method with this instance as the first argument. No state is held, so any
 * instance gives the same output for the same input.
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

public class  ExtendedQuoteModel implements DetailCallbacks {
    @Override
    public void fillStaticPe(QuoteInfo quoteInfo, DetailItem item) {
        StockDetailBuilder.fillStaticPe(this, quoteInfo, item);
    }

    /**
     * The item comes before the quote here and in fillMarketCap, the reverse of the quote-first
     * callbacks, and each order is passed through as received.
     */
    @Override
    public void fillTotalTrade(DetailItem item, QuoteInfo quoteInfo) {
        StockDetailBuilder.fillTurnover(this, item, quoteInfo);
    }

    @Override
    public void fillStrike(DetailItem item, String value) {
        StockDetailBuilder.fillText(this, item, value);
    }

    /**
     * A new array per call. Compared with DefaultQuoteModel's list, this one drops dividend,
     * dividendYield, tradingUnit and enterpriseRatio and adds upperLimit, lowerLimit, postVolume,
     * postAmount, isSameRights and isProfit: 26 - 4 + 6 = 28 ids.
     */
    @Override
    public int[] initModel() {
        return new int[]{
            DetailIds.highPrice, DetailIds.openPrice, DetailIds.lowPrice,
                    DetailIds.prevClose, DetailIds.totalTrade, DetailIds.marketCap,
                    DetailIds.ttmPe, DetailIds.volume, DetailIds.totalShares,
                    DetailIds.staticPe, DetailIds.turnover, DetailIds.circulatingCap,
                    DetailIds.priceToBook, DetailIds.high52w, DetailIds.circulatingShares,
                    DetailIds.rateRatio, DetailIds.low52w, DetailIds.amplitude, DetailIds.volumeRatio,
                    DetailIds.historyHigh, DetailIds.upperLimit, DetailIds.postVolume,
                    DetailIds.historyLow, DetailIds.lowerLimit, DetailIds.postAmount,
                    DetailIds.averagePrice, DetailIds.isSameRights, DetailIds.isProfit
        };
    }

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

    /**
     * Returns the builder's DetailItem unchecked, so a null from buildModel reaches the caller as
     * null.
     */
    @Override
    public DetailItem processData(ADRHStockData adhStockData, LinkedHashMap map) {
        return StockDetailBuilder.buildModel(this, adhStockData, map);
    }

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
        // The arguments are forwarded unchanged. The builder gets this instance so it can
        // read the id list above.
        return StockDetailBuilder.createModelArray(this, arrayId, countId, isPo);
    }

    /**
     * fillDividend is served by fillCircShares, and fillCircCap above by fillVolume.
     */
    @Override
    public void fillDividend(QuoteInfo quoteInfo, DetailItem item) {
        StockDetailBuilder.fillCircShares(this, quoteInfo, item);
    }

    @Override
    public void processData(QuoteInfo quoteInfo, LinkedHashMap map) {
        StockDetailBuilder.fillAll(this, quoteInfo, map);
    }
}
