/*
 * Gson model of a return-rate comparison over a date range. Start and end arrive as strings, and
 * the list key holds a ReturnData with the strategy's value series and any number of benchmark
 * index series. Each series is a list of Doubles plus a single overall return rate.
 * ReturnData.getStrategy hands back only the strategy's series of values.
 */
package com.yx.basic.model.http.api.strategy.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class ReturnRateResponse {

    @SerializedName("end")
    private String endDate;

    /**
     * The key is list, but it maps to a single ReturnData object rather than an array.
     */
    @SerializedName("list")
    private ReturnData returnData;

    @SerializedName("start")
    private String startDate;

    public String getEndDate() {
        return endDate;
    }

    public ReturnData getReturnData() {
        return returnData;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Keep
    public class ReturnData {
        @SerializedName("index_list")
        private List<IndexData> indexList;

        private StrategyData strategy;

        public List<IndexData> getIndexList() {
            return indexList;
        }

        /**
         * Unwraps the strategy to its index series. Returns null when the strategy key was absent,
         * and the series itself may also be null.
         */
        public List<Double> getStrategy() {
            if (strategy != null) {
                return strategy.getIndex();
            }

            return null;
        }

        public void setIndexList(List<IndexData> indexList) {
            this.indexList = indexList;
        }

        public void setStrategy(StrategyData strategy) {
            this.strategy = strategy;
        }
    }

    @Keep
    public class StrategyData {

        private List<Double> index;
        /**
         * Primitive double, so a missing return_rate reads as 0.0.
         */
        @SerializedName("return_rate")
        private double returnRate;

        public List<Double> getIndex() {
            return index;
        }

        public double getReturnRate() {
            return returnRate;
        }

        public void setIndex(List<Double> index) {
            this.index = index;
        }

        public void setReturnRate(double returnRate) {
            this.returnRate = returnRate;
        }
    }

    /**
     * One benchmark index: its name, value series and overall return rate, which is 0.0 when
     * absent.
     */
    @Keep
    public class IndexData {
        private List<Double> index;
        @SerializedName("name")
        private String indexName;
        @SerializedName("return_rate")
        private double returnRate;

        public List<Double> getIndex() {
            return index;
        }

        public String getIndexName() {
            return indexName;
        }

        public double getReturnRate() {
            return returnRate;
        }

        public void setIndex(List<Double> index) {
            this.index = index;
        }

        public void setIndexName(String indexName) {
            this.indexName = indexName;
        }

        public void setReturnRate(double returnRate) {
            this.returnRate = returnRate;
        }
    }
}
