/*
 * Declares the hooks StockDetailBuilder defers to: fillAll passes several row kinds to the fill
 * methods and to showCeilFloorDialog, and createModelArray returns whatever initModel gives.
 */
package stockdetail;

import android.view.View;

import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData;

import java.util.LinkedHashMap;

public interface DetailCallbacks {



    int[] buildIndexes(int arrayId, int countId, boolean isPo);

    void fillDividend(QuoteInfo info, DetailItem model);

    void fillTtmPe(QuoteInfo info, DetailItem model);

    /**
     * The argument order differs between methods (the quote first in some, the item first in
     * others), so check each signature when implementing.
     */
    void fillTotalTrade(DetailItem model, QuoteInfo info);

    void fillStaticPe(QuoteInfo info, DetailItem model);

    void fillStrike(DetailItem model, String value);

    int[] initModel();

    void showCeilFloorDialog(View view);

    void fillPremium(QuoteInfo info, DetailItem model);

    void fillCircCap(QuoteInfo info, DetailItem model);

    void fillMarketCap(DetailItem model, QuoteInfo info);

    DetailItem processData(ADRHStockData data,LinkedHashMap<Integer,DetailItem>map);

    void processData(QuoteInfo info,LinkedHashMap<Integer,DetailItem>map);
}
