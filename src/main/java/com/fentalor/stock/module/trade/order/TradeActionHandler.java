package com.fentalor.stock.module.trade.order;

import com.fentalor.stock.module.trade.api.request.EntrustOrderRequest;
import com.fentalor.stock.module.trade.api.request.ModifyConditionOrderRequest;
import com.fentalor.stock.module.trade.api.request.ModifyOrderRequest;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

public interface TradeActionHandler {
    String formatStockCode(Stock stock);

    /**
     * Asks for the quantity range within which the given order may be changed at the given price;
     * the quantity unit and isMax are not sent.
     */
    void submitEntrust(Stock stock, String orderId, long quantityUnit, double entrustPrice, boolean isMax);

    void submitModify(long requestId, Stock stock, ModifyOrderRequest request, YXDialog dialog);

    void onTradeReset();

    String getOrderStatusText(int currencyType, String market);

    void submitEntrustRequest(String entrustSide, long requestId, EntrustOrderRequest request, YXDialog dialog);

    void onDialogDismiss();

    void onQuoteSelected(String originPrice, String entrustProp, Stock stock, QuoteInfo quoteInfo);

    void setStockSelected(Stock stock, boolean isManual);

    void submitConditionModify(long requestId, Stock stock, ModifyConditionOrderRequest request, YXDialog dialog);
    /**
     * Returns the price step at the given price and the step just above it, looked up by the
     * stock type (the spread table's stc), the market and the stock.
     */
    double[] calculateMaxQuantity(double price,int stockType,String market,Stock stock);

    void onStockChanged(Stock stock);
}
