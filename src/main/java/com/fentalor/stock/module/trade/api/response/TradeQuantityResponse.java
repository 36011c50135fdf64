/*
 * Holds quantity and purchasing power limits for a trade as nullable Doubles. requestPrice is
 * transient, so serialization that honors the modifier skips it.
 */
package com.fentalor.stock.module.trade.api.response;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public class TradeQuantityResponse {

    @Nullable
    public Double maxBuyQty;

    @Nullable
    public Double maxSellQty;

    @Nullable
    public Double shortCloseQty;
    @Nullable
    public Double shortSellQty;
    @Nullable
    public Double purchasePower;
    @Nullable
    public Double shortPurchasePower;

    @Nullable
    public Double holdQty;

    @Nullable
    public transient Double requestPrice;

}
