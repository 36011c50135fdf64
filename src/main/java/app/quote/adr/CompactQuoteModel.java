/*
 * Gives twelve detail ids and forwards every DetailCallbacks method to the static
 * StockDetailBuilder method paired with it, passing this instance as the first argument. No fields
 * are kept, so instances are interchangeable and the id order in initModel is the only data this
 * class adds.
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

public class  CompactQuoteModel implements DetailCallbacks {
    @Override
    public void fillStaticPe(QuoteInfo quoteInfo, DetailItem item) {
        StockDetailBuilder.fillStaticPe(this, quoteInfo, item);
    }

    /**
     * Item first, quote second, in the same order the builder call takes them.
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
     * A fresh array is built per call; its twelve ids begin with high, open and low price and
     * include volume, while totalTrade is not among them.
     */
    @Override
    public int[] initModel() {
        return new int[]{
                DetailIds.highPrice, DetailIds.openPrice, DetailIds.lowPrice,
                DetailIds.prevClose, DetailIds.volume, DetailIds.volumeRatio,
                DetailIds.amplitude, DetailIds.high52w, DetailIds.low52w,
                DetailIds.upCount, DetailIds.drawCount, DetailIds.downCount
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
    public DetailItem processData(ADRHStockData adhStockData, LinkedHashMap map) {
        return StockDetailBuilder.buildModel(this, adhStockData, map);
    }

    /**
     * Delegates to showWarrantDialog; nothing here checks the view, so a null view reaches the
     * builder unchanged.
     */
    @Override
    public void showCeilFloorDialog(View view) {
        StockDetailBuilder.showWarrantDialog(this, view);
    }

    @Override
    public void fillTtmPe(QuoteInfo quoteInfo, DetailItem item) {
        StockDetailBuilder.fillTtmPe(this, quoteInfo, item);
    }

    /**
     * The returned array is whatever createModelArray produces; nothing here checks or changes it.
     */
    @Override
    public int[] buildIndexes(int arrayId, int countId, boolean isPo) {
        return StockDetailBuilder.createModelArray(this, arrayId, countId, isPo);
    }

    /**
     * fillDividend is answered by the builder's fillCircShares.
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
