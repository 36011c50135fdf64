/*
 * Detail callbacks for index-style quotes. Most callbacks forward to StockDetailBuilder with this
 * handler as the first argument. fillStaticPe, fillCircCap and fillMarketCap instead write a text
 * straight into the item from QuoteFormatter's sector helpers and bypass the builder for those
 * three fields. initModel lists 15 ids, including upCount, drawCount and downCount, which no other
 * handler shown here requests. The class holds no state.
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

public class IndexStockHandler implements DetailCallbacks {
    /**
     * Sets the item value from QuoteFormatter.sectorPeText rather than calling the builder's
     * fillStaticPe, as the other handlers do.
     */
    @Override
    public void fillStaticPe(QuoteInfo quoteInfo, DetailItem item) {
        item.setValue(QuoteFormatter.sectorPeText(quoteInfo));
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
     * Returns a new 15-element array on each call, in the order written.
     */
    @Override
    public int[] initModel() {
        return new int[]{
                DetailIds.highPrice, DetailIds.openPrice, DetailIds.lowPrice,
                DetailIds.prevClose, DetailIds.volume, DetailIds.staticPe, DetailIds.marketCap,
                DetailIds.totalTrade, DetailIds.turnover, DetailIds.circulatingCap,
                DetailIds.volumeRatio, DetailIds.amplitude, DetailIds.upCount,
                DetailIds.drawCount, DetailIds.downCount
        };
    }

    @Override
    public void fillPremium(QuoteInfo quoteInfo, DetailItem item) {
        StockDetailBuilder.fillDivYield(this, quoteInfo, item);
    }

    /**
     * Writes QuoteFormatter.sectorFloatValueText into the item directly, where other handlers call
     * fillVolume.
     */
    @Override
    public void fillCircCap(QuoteInfo quoteInfo, DetailItem item) {
        item.setValue(QuoteFormatter.sectorFloatValueText(quoteInfo));
    }

    /**
     * Writes sectorMarketValueText directly instead of calling fillTradeSum.
     */
    @Override
    public void fillMarketCap(DetailItem item, QuoteInfo quoteInfo) {
        item.setValue(QuoteFormatter.sectorMarketValueText(quoteInfo));
    }

    /**
     * Uses the shared buildModel, so the three overrides above apply only when the builder calls
     * back into them.
     */
    @Override
    public DetailItem processData(ADRHStockData data, LinkedHashMap map) {
        return StockDetailBuilder.buildModel(this, data, map);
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
        return StockDetailBuilder.createModelArray(this, arrayId, countId, isPo);
    }

    @Override
    public void fillDividend(QuoteInfo quoteInfo, DetailItem item) {
        StockDetailBuilder.fillCircShares(this, quoteInfo, item);

    }

    /**
     * The void overload hands the quote and map to fillAll.
     */
    @Override
    public void processData(QuoteInfo quoteInfo, LinkedHashMap map) {
        StockDetailBuilder.fillAll(this, quoteInfo, map);
    }
}
