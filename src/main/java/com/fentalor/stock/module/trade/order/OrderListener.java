/*
 * Declares the callbacks an order screen exposes for pushing data into it and changing its state:
 * quote updates in three forms, trade info, tradable quantity, modify range and holdings, plus
 * input clearing, form reset, progress, keyboard and tab selection.
 */
package com.fentalor.stock.module.trade.order;

import com.fentalor.stock.module.trade.api.response.ModifyRangeResponse;
import com.fentalor.stock.module.trade.api.response.StockTradeInfo;
import com.fentalor.stock.module.trade.api.response.TradeQuantityResponse;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import java.util.List;

public interface OrderListener {
    void clearInput();

    /**
     * The list is a raw type, so its element type is not fixed by this interface.
     */
    void updateHoldings(List list);

    void onSubmitSuccess();

    void updateQuote(QuoteInfo quoteInfo);

    void showStockTradeInfo(StockTradeInfo stockTradeInfo);

    void hideKeyboard3();

    void showTradeQuantity(TradeQuantityResponse response);

    void showProgress();

    void resetForm();

    void updateQuoteOnTrade(QuoteInfo quoteInfo);

    void updateQuoteWithFlag(QuoteInfo quoteInfo, boolean z);

    void selectTab(int index);

    void showModifyRange(ModifyRangeResponse modifyRangeResponse);
}
