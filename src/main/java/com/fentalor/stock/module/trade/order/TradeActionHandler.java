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
     * The type is passed as a long, and isBuy picks the side of the order.
     */
    void submitEntrust(Stock stock, String orderId, long type, double price, boolean isBuy);

    void submitModify(long requestId, Stock stock, ModifyOrderRequest request, YXDialog dialog);

    void onTradeReset();

    String getOrderStatusText(int currencyType, String market);

    void submitEntrustRequest(String entrustSide, long requestId, EntrustOrderRequest request, YXDialog dialog);

    void onDialogDismiss();

    void onQuoteSelected(String originPrice, String entrustProp, Stock stock, QuoteInfo quoteInfo);

    void setStockSelected(Stock stock, boolean isManual);

    void submitConditionModify(long requestId, Stock stock, ModifyConditionOrderRequest request, YXDialog dialog);
    /**
     * Returns an array of quantity limits computed from the price, stock type, market and
     * stock.
     */
    double[] calculateMaxQuantity(double price,int stockType,String market,Stock stock);

    void onStockChanged(Stock stock);
}
