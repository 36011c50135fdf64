/*
 * Defines the ADR derivative layout. initModel lists twenty ids, running from prices and volume
 * through strike and maturity to the option fields that end at optionRho. The other callbacks pass
 * their arguments unchanged to static StockDetailBuilder methods with this page first, so the page
 * keeps no state. Its callbacks match those of Eight, Four, One and Two call for call; only the id
 * list sets it apart.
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
 * ADR衍生品详情页，第五布局
 */
public class AdrStockPageFive implements DetailCallbacks {

    @Override
    public int[] buildIndexes(int arrayId, int countId, boolean isPo) {
        // isPo is passed through untouched, and the page applies no rule of its own to it.
        return StockDetailBuilder.createModelArray(this, arrayId, countId, isPo);
    }

    @Override
    public DetailItem processData(ADRHStockData adrhStockData, LinkedHashMap linkedHashMap) {
        // The builder's result is returned as is, so a null from the builder reaches the caller.
        return StockDetailBuilder.buildModel(this, adrhStockData, linkedHashMap);
    }

    @Override
    public int[] initModel() {
        // Twenty ids, with volume placed before totalTrade, unlike Eight. A new array is made on
        // each call.
        return new int[] { DetailIds.highPrice, DetailIds.openPrice, DetailIds.lowPrice,
                DetailIds.prevClose, DetailIds.volume, DetailIds.strike, DetailIds.maturity,
                DetailIds.totalTrade, DetailIds.optionOpenCount,
                DetailIds.optionChainIv, DetailIds.optionType, DetailIds.optionInValue,
                DetailIds.optionTimeValue, DetailIds.optionMultiplier, DetailIds.optionContractSize,
                DetailIds.optionDelta, DetailIds.optionGamma, DetailIds.optionVega,
                DetailIds.optionTheta, DetailIds.optionRho };
    }

    @Override
    public void processData(QuoteInfo quoteinfo, LinkedHashMap linkedHashMap) {
        // The page adds no step before or after the builder's fill.
        StockDetailBuilder.fillAll(this, quoteinfo, linkedHashMap);
    }

    @Override
    public void showCeilFloorDialog(View view) {
        // This is the same warrant dialog call that the stock pages use.
        StockDetailBuilder.showWarrantDialog(this, view);
    }

    @Override
    public void fillTotalTrade(DetailItem item, QuoteInfo quoteInfo) {
        // fillTotalTrade is served by fillTurnover, with the item first and quoteInfo second.
        StockDetailBuilder.fillTurnover(this, item, quoteInfo);
    }

    @Override
    public void fillMarketCap(DetailItem detailItem, QuoteInfo quoteInfo) {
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
        // fillCircCap is backed by the builder's fillVolume, as in the other pages, so a change
        // there alters them all.
        StockDetailBuilder.fillVolume(this, quoteInfo, detailItem);
    }

    @Override
    public void fillDividend(QuoteInfo quoteInfo, DetailItem detailItem) {
        StockDetailBuilder.fillCircShares(this, quoteInfo, detailItem);
    }

    @Override
    public void fillPremium(QuoteInfo quoteInfo, DetailItem detailItem) {
        // fillPremium resolves to fillDivYield here. Seven and Three instead write a premium text
        // and colour themselves.
        StockDetailBuilder.fillDivYield(this, quoteInfo, detailItem);
    }

    @Override
    public void fillStrike(DetailItem detailItem, String value) {
        // The ready string is written through the builder unchanged.
        StockDetailBuilder.fillText(this, detailItem, value);
    }
}
