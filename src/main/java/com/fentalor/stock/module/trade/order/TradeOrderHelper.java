/*
 * Static hooks on an abstract class that need no instance, each taking an OrderListener along with
 * a quote snapshot, a quote update, an order list, a cancel, a modify range or a refresh.
 */
package com.fentalor.stock.module.trade.order;

import com.fentalor.stock.module.trade.api.response.ModifyRangeResponse;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import java.util.List;

public abstract class TradeOrderHelper {


    public static void applyQuoteSnapshot(OrderListener listener, QuoteInfo quote) {
    }

    public static void applyQuoteUpdate(OrderListener listener, QuoteInfo quote) {
    }

    public static void applyOrderList(OrderListener listener, List orderRecords) {
    }

    public static void applyCancel(OrderListener listener) {
    }


    public static void applyModifyRange(OrderListener listener, ModifyRangeResponse range) {
    }

    public static void applyRefresh(OrderListener listener) {
    }
}
