/*
 * Describes one holding row as public fields. getMarket derives the market key from exchangeType
 * through StockAccountUtils.getMarketKey on each call, and isDelayQuote tests quoteType.
 */
package com.fentalor.stock.module.trade.api.response;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.fentalor.stock.utils.StockAccountUtils;

@Keep
public class HoldResponse {
    public String marketValue;
    public String currentAmount;
    public String costPrice;
    public String lastPrice;
    public String stockName;
    public String stockCode;
    public int exchangeType;
    public String holdingBalance;
    public String holdingBalancePercent;
    public String dailyBalance;
    public String dailyBalancePercent;
    public String quoteType;
    public int sessionType;
    public Drawable mPlateFlag;

    public String getMarket() {
       return StockAccountUtils.getMarketKey(exchangeType);
    }

    public boolean isDelayQuote(){
        // TextUtils.equals treats null versus "0" as unequal, so a null quoteType counts as not
        // delayed.
        return TextUtils.equals(quoteType,"0");
    }

}
