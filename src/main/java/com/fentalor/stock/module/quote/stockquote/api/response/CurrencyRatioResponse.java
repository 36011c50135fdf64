/*
 * Gson bean for a currency-rate list, where each ListBean pairs a currency with its rate.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class CurrencyRatioResponse {

    @SerializedName("list")
    private List<ListBean> mList;


    public List<ListBean> getList() {
        return mList;
    }

    public void setList(List<ListBean> list) {
        mList = list;
    }

    @Keep
    public static class ListBean {

        @SerializedName("currency")
        private String mCurrency;
        /**
         * The rate is kept as a String, so any arithmetic on it needs parsing first, and a missing
         * key leaves it null.
         */
        @SerializedName("rate")
        private String mRate;

        public String getCurrency() {
            return mCurrency;
        }

        public void setCurrency(String currency) {
            mCurrency = currency;
        }

        public String getRate() {
            return mRate;
        }

        public void setRate(String rate) {
            mRate = rate;
        }


    }
}
