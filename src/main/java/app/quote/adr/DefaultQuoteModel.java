/*
 * Supplies twenty-six detail ids and routes most DetailCallbacks methods to static
 * StockDetailBuilder calls with this instance first. Two methods differ: fillStrike has an empty
 * body, and the ADRHStockData overload of processData sets only the enterpriseRatio item itself
 * through QuoteFormatter instead of calling the builder. The class keeps no fields, so results
 * depend only on the arguments.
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

public class DefaultQuoteModel implements DetailCallbacks {
    @Override
    public void fillStaticPe(QuoteInfo quoteInfo, DetailItem item) {
        StockDetailBuilder.fillStaticPe(this, quoteInfo, item);
    }

    @Override
    public void fillTotalTrade(DetailItem item, QuoteInfo quoteInfo) {
        StockDetailBuilder.fillTurnover(this, item, quoteInfo);
    }

    @Override
    public void fillStrike(DetailItem item, String value) {

    }

    /**
     * Each call makes a new 26-entry array; enterpriseRatio is its last id and is the one the
     * ADRHStockData overload of processData looks up.
     */
    @Override
    public int[] initModel() {
        return new int[]{
                DetailIds.highPrice, DetailIds.openPrice, DetailIds.lowPrice,
                DetailIds.prevClose, DetailIds.totalTrade, DetailIds.marketCap,
                DetailIds.ttmPe, DetailIds.volume, DetailIds.totalShares,
                DetailIds.staticPe, DetailIds.turnover, DetailIds.circulatingCap,
                DetailIds.priceToBook, DetailIds.high52w, DetailIds.circulatingShares,
                DetailIds.rateRatio, DetailIds.low52w, DetailIds.amplitude,
                DetailIds.volumeRatio, DetailIds.dividend, DetailIds.dividendYield,
                DetailIds.tradingUnit, DetailIds.historyHigh, DetailIds.historyLow,
                DetailIds.averagePrice, DetailIds.enterpriseRatio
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


    @Override
    public void processData(QuoteInfo quoteInfo, LinkedHashMap map) {
        StockDetailBuilder.fillAll(this, quoteInfo, map);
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
        // The three arguments go to the builder unchanged. The builder gets this instance
        // so it can read initModel.
        return StockDetailBuilder.createModelArray(this, arrayId, countId, isPo);
    }

    @Override
    public void fillDividend(QuoteInfo quoteInfo, DetailItem item) {
        StockDetailBuilder.fillCircShares(this, quoteInfo, item);
    }

    /**
     * Returns null when the map holds no entry for enterpriseRatio, and changes no other entry.
     */
    @Override
    public DetailItem processData(ADRHStockData adhStockData, LinkedHashMap map) {
        // The int id is autoboxed to Integer for the lookup, so it matches only Integer keys; a
        // stored value that is not a DetailItem throws ClassCastException on this cast.
        DetailItem item = (DetailItem) map.get(DetailIds.enterpriseRatio);
        if (item != null) {
            // The text comes from QuoteFormatter.adrConvRatioText, and setValue acts on the object
            // held in the map itself, since map.get returns that reference rather than a copy.
            item.setValue(QuoteFormatter.adrConvRatioText(adhStockData));
        }
        return item;
    }
}
