/*
 * Holds amount and ratio pairs for three categories plus one shared priceBase.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import com.yx.basic.utils.Utils;

import app.finance.QuoteFormatter;

// 认购和轮证比率接口
@Keep
public class WarrantAmount {
    public int priceBase;
    public String market;
    public AmountBean warrant;
    public AmountBean cbbc;
    public AmountBean other;


    @Keep
    public static class AmountBean{
        public long amount;
        public int ratio;

        /**
         * AmountBean has no scale, so the caller passes one; 150000 with base 2 becomes 1500.0
         * before formatting.
         */
        public String getAmountStr(int base){
            return QuoteFormatter.formatAmount(amount / Math.pow(10.0, base));
        }

        /**
         * Always divides by 100, never priceBase: 1234 becomes 12.34, then gets a percent sign.
         */
        public String getRatioStr(){
            return Utils.addCommaForNumStr(2,ratio / 100.0)+"%";
        }
    }
}
