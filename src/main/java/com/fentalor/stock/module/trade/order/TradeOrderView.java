package com.fentalor.stock.module.trade.order;

import com.fentalor.stock.module.trade.api.response.ModifyRangeResponse;
import com.fentalor.stock.module.trade.api.response.StockTradeInfo;
import com.fentalor.stock.module.trade.api.response.TradeQuantityResponse;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import java.util.List;

/**
 * The order screen as OrderPresenter drives it: quotes, holdings, quantities and form state.
 */
public interface TradeOrderView {

    void updateHoldings(List<?> stockIds);

    void hideKeyboard3();

    void showModifyRange(ModifyRangeResponse range);

    void clearInput();

    void showTradeQuantity(TradeQuantityResponse quantity);

    void showProgress();

    void resetForm();

    void updateQuote(QuoteInfo info);

    void updateQuoteOnTrade(QuoteInfo info);

    void updateQuoteWithFlag(QuoteInfo info, boolean requestSource);

    void showStockTradeInfo(StockTradeInfo info);
}
