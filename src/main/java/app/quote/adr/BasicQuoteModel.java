/*
 * Lists twelve detail ids and hands each DetailCallbacks method to a static StockDetailBuilder
 * method, always passing this instance as the first argument. The class keeps no fields, so any
 * instance gives the same result for the same arguments, and the id list in initModel is the data
 * this class adds.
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

public class  BasicQuoteModel implements DetailCallbacks {

    /**
     * Quote data comes first and the item second here, as in the builder call; fillTotalTrade and
     * fillMarketCap take the item first instead, and each order is passed on as received.
     */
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
        StockDetailBuilder.fillText(this, item, value);
    }

    /**
     * Allocates a new 12-element array on each call, so a caller may reorder or edit the result
     * without affecting later calls; entries keep the order written here.
     */
    @Override
    public int[] initModel() {
        return new int[]{
            DetailIds.highPrice, DetailIds.openPrice,
                    DetailIds.amplitude, DetailIds.lowPrice,
                    DetailIds.prevClose, DetailIds.totalTrade, DetailIds.volumeRatio,
                    DetailIds.upCount, DetailIds.drawCount, DetailIds.downCount,
                    DetailIds.high52w, DetailIds.low52w
        };
    }

    /**
     * fillPremium is served by the builder's fillDivYield, and fillCircCap below by fillVolume;
     * changing what one of these callbacks produces means changing that pairing.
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


    /**
     * This overload returns the builder's DetailItem as is; the QuoteInfo overload at the end
     * returns nothing and leaves the map to fillAll.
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
        // The arguments are forwarded unchanged. The builder reads the ids from this
        // instance.
        return StockDetailBuilder.createModelArray(this, arrayId, countId, isPo);
    }

    @Override
    public void fillDividend(QuoteInfo quoteInfo, DetailItem item) {
        StockDetailBuilder.fillCircShares(this, quoteInfo, item);
    }

    @Override
    public void processData(QuoteInfo quoteInfo, LinkedHashMap map) {
            StockDetailBuilder.fillAll(this, quoteInfo, map);
    }
}
