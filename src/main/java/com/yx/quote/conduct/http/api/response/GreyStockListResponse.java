/*
 * Holds a parsed list of entries, each naming a market and code with several int values, all read
 * through SerializedName keys. One getter answers from the shared app configuration rather than
 * from the parsed data, so its value depends on global state at the time of the call.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.yx.quote.network.util.ConfigManager;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class GreyStockListResponse {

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

        @SerializedName("market")
        private String mMarket;
        @SerializedName("code")
        private String mCode;
        /**
         * The JSON key greyStyle fills the field named greyType, so renaming the field must keep
         * the annotation.
         */
        @SerializedName("greyStyle")
        private int greyType;
        @SerializedName("supportGreyMarkets")
        private int mSupportGreyMarkets;
        @SerializedName("greyTradingMarkets")
        private int greyTradingMarkets;



        public int getGreyTradingMarkets() {
            return greyTradingMarkets;
        }

        public void setGreyTradingMarkets(int greyTradingMarkets) {
            this.greyTradingMarkets = greyTradingMarkets;
        }



        public int getGreyType() {
            return greyType;
        }

        public void setGreyType(int greyType) {
            this.greyType = greyType;
        }

        public String getMarket() {
            return mMarket;
        }

        public void setMarket(String market) {
            mMarket = market;
        }

        public String getCode() {
            return mCode;
        }

        public void setCode(String code) {
            mCode = code;
        }

        // Derived from the app config; the parsed value is not used here.
        public int getSupportGreyMarkets() {
            // Reads the ConfigManager singleton on every call, so the answer can change while the
            // object lives. It returns 1 when the config flag is off and 2 when it is on.
            if (!ConfigManager.getsInstance().getConfig().isSupportFuTu()) {
                return 1;
            }

            return 2;
        }

        public void setSupportGreyMarkets(int supportGreyMarkets) {
            mSupportGreyMarkets = supportGreyMarkets;
        }
    }
}
