/*
 * Strategy contract for quote detail data that is handled differently per security type. The
 * processData overloads write entries into an insertion-ordered, Integer-keyed map of PankouData.
 * The narrower process* methods each fill a single given PankouData.
 */
package com.fentalor.stock.cryptos;

import android.view.View;

import androidx.annotation.Nullable;

import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData;

import java.util.LinkedHashMap;

/**
 * 行情数据处理抽象出来的接口，不同的股票个性化处理数据不一样
 */
public interface IPankouStrategy {

    /**
     * 对QuoteInfo计算展示的数据，并设置给dataMap
     */
    void processData(QuoteInfo quoteInfo, LinkedHashMap<Integer, PankouData> dataMap);

    /**
     * This overload may return null, so callers must check the result before use.
     */
    @Nullable
    PankouData processData(ADRHStockData data, LinkedHashMap<Integer, PankouData> dataMap);

    int[] initModel();

    void processTradeSum(PankouData data, QuoteInfo quoteInfo);

    void processMarketValue(PankouData data,QuoteInfo quoteInfo);

    void processFloatValue(QuoteInfo quoteInfo, PankouData data);

    void processDividendValue(QuoteInfo quoteInfo, PankouData data);

    void processPe(QuoteInfo quoteInfo, PankouData data);

    void processPeTTM(QuoteInfo quoteInfo, PankouData data);

    void processCoversionRation(PankouData data, String value);

    void showCeilFloorDialog(View v);

    void processPremium(QuoteInfo quoteInfo, PankouData data);

}
