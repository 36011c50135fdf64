/*
 * Provides detail callbacks that each forward directly to StockDetailBuilder, passing this handler
 * as the first argument, with no fields and no logic of their own. initModel gives this class its
 * character: 16 ids that include upperStrike, lowerStrike, toUpperStrike, toLowerStrike,
 * outstandingShares, outstandingQty, lastTradingDate and maturity. As in the sibling handlers,
 * several callbacks call builder methods with other names, for example fillCircCap calls
 * fillVolume and showCeilFloorDialog calls showWarrantDialog, so the builder method defines each
 * field's content.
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

public class InlineWarrantHandler implements DetailCallbacks {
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
     * Builds a fresh 16-element array on every call, keeping the listed order.
     */
    @Override
    public int[] initModel() {
        return new int[]{
                DetailIds.highPrice, DetailIds.openPrice, DetailIds.lowPrice,
                DetailIds.prevClose, DetailIds.totalTrade, DetailIds.upperStrike,
                DetailIds.lowerStrike, DetailIds.volume, DetailIds.toUpperStrike,
                DetailIds.toLowerStrike, DetailIds.outstandingShares, DetailIds.lastTradingDate,
                DetailIds.tradingUnit, DetailIds.outstandingQty, DetailIds.maturity,
                DetailIds.enterpriseRatio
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

    /**
     * Calls fillTradeSum; no market-cap logic lives in this class.
     */
    @Override
    public void fillMarketCap(DetailItem item, QuoteInfo quoteInfo) {
        StockDetailBuilder.fillTradeSum(this, item, quoteInfo);
    }

    /**
     * Returns whatever DetailItem buildModel produces from the ADRHStockData and map.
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

    /**
     * Forwards to fillCircShares.
     */
    @Override
    public void fillDividend(QuoteInfo quoteInfo, DetailItem item) {
        StockDetailBuilder.fillCircShares(this, quoteInfo, item);

    }

    /**
     * Returns nothing; fillAll does all of the work.
     */
    @Override
    public void processData(QuoteInfo quoteInfo, LinkedHashMap map) {
        StockDetailBuilder.fillAll(this, quoteInfo, map);
    }
}
