/*
 * Pankou strategy for crypto quotes that sends every hook to a static PankouDataFiller method and
 * passes itself as the first argument. Its only logic of its own is initModel, which lists the
 * keys to show. Each method forwards its arguments unchanged, in the order the helper expects.
 */
package com.fentalor.stock.cryptos;

import android.view.View;

import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData;

import java.util.LinkedHashMap;

public final class CryptosStrategy implements IPankouStrategy {

    @Override
    public void processData(QuoteInfo quoteInfo, LinkedHashMap map) {
        PankouDataFiller.fillPankouValues(this, quoteInfo, map);
    }

    @Override
    public int[] initModel() {
        // Five keys in display order: crypto high, 52-week high, crypto previous close, crypto low
        // and 52-week low.
        return new int[] {IPankouKey.CRYPTOS_HIGH, IPankouKey.HIGHEST_52, IPankouKey.CRYPTOS_PRE_CLOSE,
                IPankouKey.CRYPTOS_LOW, IPankouKey.LOWEST_52};
    }

    @Override
    public void processCoversionRation(PankouData processedPankouData, String pankouValue) {
        // The conversion-ratio hook stores the value through the plain string filler.
        PankouDataFiller.fillStringValue(this, processedPankouData, pankouValue);
    }

    @Override
    public PankouData processData(ADRHStockData hStockData, LinkedHashMap dataMap) {
        // Returns whatever PankouData the ADR helper builds from the H-share data and the map.
        return PankouDataFiller.createAdrPankouData(this, hStockData, dataMap);
    }

    @Override
    public void processDividendValue(QuoteInfo quoteInfo, PankouData data) {
        PankouDataFiller.fillDividend(this, quoteInfo, data);
    }

    @Override
    public void processFloatValue(QuoteInfo quoteInfo, PankouData data) {
        PankouDataFiller.fillCirculationValue(this, quoteInfo, data);
    }

    @Override
    public void processMarketValue(PankouData data, QuoteInfo quoteInfo) {
        PankouDataFiller.fillMarketValue(this, data, quoteInfo);
    }

    @Override
    public void processPe(QuoteInfo quoteInfo, PankouData processedPankouData) {
        PankouDataFiller.fillPeText(this, quoteInfo, processedPankouData);
    }

    @Override
    public void processPeTTM(QuoteInfo quoteInfo, PankouData processedPankouData) {
        // The TTM hook calls fillPe, while processPe above calls fillPeText.
        PankouDataFiller.fillPe(this, quoteInfo, processedPankouData);
    }

    @Override
    public void processPremium(QuoteInfo quoteInfo, PankouData processedPankouData) {
        // The premium value is filled by the warrant-premium helper.
        PankouDataFiller.fillWarrantPremium(this, quoteInfo, processedPankouData);
    }

    @Override
    public void processTradeSum(PankouData data, QuoteInfo quoteInfo) {
        PankouDataFiller.fillAmount(this, data, quoteInfo);
    }

    @Override
    public void showCeilFloorDialog(View view) {
        // Shows the warrant dialog anchored to the given view.
        PankouDataFiller.showWarrantDialog(this, view);
    }
}
