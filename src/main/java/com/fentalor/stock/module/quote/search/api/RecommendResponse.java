/*
 * Holds four recommendation lists that Gson fills, with one bean type per list. Each bean turns
 * its stored change value into a double by dividing it by 100. Each helper wraps that division in
 * a catch that logs under the Search tag and falls back to 0.
 */
package com.fentalor.stock.module.quote.search.api;

import android.util.Log;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Field names follow the JSON keys given in @SerializedName, so renaming a Java field does not change
 * what is parsed.
 */
@Keep
public class RecommendResponse {

    @SerializedName("strategy")
    public List<StrategyBean> strategyList;
     @SerializedName("etf")
    public List<EtfBean> etfList;

    @SerializedName("fund")
    public List<FundBean>fundList;

    @SerializedName("stock")
    public List<StockBean>stockList;

    @Keep
    public static class EtfBean {
         public Integer type3;
         public Integer type2;
         public Integer type1;
         public String name;
        public String market;
        public String symbol;
        /**
         * Boxed, so a missing JSON value leaves it null, and getThisYearRoc then throws
         * NullPointerException on unboxing, which its catch turns into 0. Example: 1234 gives
         * 12.34.
         */
        public Integer pctChngThisYear;
        public double getThisYearRoc() {
            try {
                return pctChngThisYear / 100.;
            } catch (Exception e) {
                Log.d("Search", "getThisYearRoc: " + e);
            }
            return 0;
        }
    }
    @Keep
    public static class FundBean {
        public int type3;
        public int type2;
        public int type1;
        public String name;
        public String market;
        public String symbol;
        /**
         * Primitive, so a missing value reads as 0 and getThisYearRoc returns 0.0 without reaching
         * its catch.
         */
        public long pctChngThisYear;

        public double getThisYearRoc() {
            try {
                return pctChngThisYear / 100.;
            } catch (Exception e) {
                Log.d("Search", "getThisYearRoc: " + e);
            }
            return 0;
        }
    }
    @Keep
    public static class StockBean {
        public double pctChng;
        public int type3;
        public int type2;
        public int type1;
        public String name;
        public String market;
        public String symbol;
        public int level;

        public double getRoc() {
            try {
                return pctChng / 100.;
            } catch (Exception e) {
                Log.d("Search", "getRoc: " + e);
            }
            return 0;
        }

    }

    @Keep
    public static class StrategyBean {
        /**
         * Package-private, yet Gson still fills it by reflection; code outside the package reads
         * it only through getThisYearRoc.
         */
        long pctChngThisYear;
        public int type;
        public String brief;
        public long strategyId;
        public String name;

        public double getThisYearRoc() {
            try {
                return pctChngThisYear / 100.;
            } catch (Exception e) {
                Log.d("Search", "getThisYearRoc: " + e);
            }
            return 0;
        }

        /**
         * True only when type is 4; SearchResponse.StrategyBean applies the same check, so keep
         * both in step.
         */
        public boolean isEtfStrategy() {
            return this.type == 4;
        }
    }

}
