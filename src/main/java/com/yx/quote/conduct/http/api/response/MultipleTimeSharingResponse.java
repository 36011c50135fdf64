/*
 * Converts an intraday price response for several securities into a map of TimeSharingData lists
 * keyed by market plus symbol. toTimeSharingDataInfos walks each ListBean, which scales its points
 * by its own price base through DataBean.toTimeSharingData.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.yx.quote.conduct.common.DomainModelDataUtil;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class MultipleTimeSharingResponse {

    protected int days;
    
    /**
     * Each entry holds one security's points and becomes one map entry in toTimeSharingDataInfos.
     */
    protected List<ListBean> list;

    /**
     * Top-level price base; the conversions here scale by each ListBean's own priceBase and never
     * read this one.
     */
    protected int priceBase;

    @Keep
    public static class ListBean {

        protected String market;
        protected String symbol;
        private int type;
        protected boolean delay;
        protected int priceBase;
        protected List<DataBean> data;

        @Keep
        public static class DataBean {
            protected long price;
            protected long preClose;
            protected long latestTime;

            public long getPrice() {
                return price;
            }

            public void setPrice(long price) {
                this.price = price;
            }

            public long getPreClose() {
                return preClose;
            }

            public void setPreClose(long preClose) {
                this.preClose = preClose;
            }

            public long getLatestTime() {
                return latestTime;
            }

            public void setLatestTime(long latestTime) {
                this.latestTime = latestTime;
            }

            /**
             * The caller computes the divisor once, so every point shares it; the time is copied
             * unscaled. With a divisor of 1000, a price of 345600 becomes 345.6.
             */
            public TimeSharingData toTimeSharingData(double priceScale) {
                TimeSharingData timeSharingData = new TimeSharingData();
                timeSharingData.setTime(latestTime);
                timeSharingData.setPclose(preClose / priceScale);
                timeSharingData.setPrice(price / priceScale);
                return timeSharingData;
            }
        }

        /**
         * Returns an empty list, not null, when there are no points, and keeps the points in their
         * order.
         */
        public List<TimeSharingData> toTimeSharingDatas() {
            List<TimeSharingData> timeSharingDatas = new ArrayList<>();
            if (data != null) {
                double priceScale = DomainModelDataUtil.priceBaseValue(priceBase);
                for (DataBean dataBean : data) {
                    TimeSharingData timeSharingData = dataBean.toTimeSharingData(priceScale);
                    timeSharingDatas.add(timeSharingData);
                }
            }
            return timeSharingDatas;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public boolean isDelay() {
            return delay;
        }

        public void setDelay(boolean delay) {
            this.delay = delay;
        }

        public int getPriceBase() {
            return priceBase;
        }

        public void setPriceBase(int priceBase) {
            this.priceBase = priceBase;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getPriceBase() {
        return priceBase;
    }

    public void setPriceBase(int priceBase) {
        this.priceBase = priceBase;
    }

    /**
     * The key is plain concatenation: "hk" and "00700" give "hk00700", and a null market or symbol
     * becomes the text "null" inside the key. A later entry with the same key replaces an earlier
     * one; a missing list gives an empty map.
     */
    public Map<String, List<TimeSharingData>> toTimeSharingDataInfos() {
        Map<String, List<TimeSharingData>> timeSharingDatasMap = new HashMap<>();
        if (list != null) {
            for (ListBean dto: list) {
                String key = dto.market + dto.symbol;
               List<TimeSharingData> timeSharingDataList = dto.toTimeSharingDatas();
               timeSharingDatasMap.put(key, timeSharingDataList);
            }
        }
        return timeSharingDatasMap;
    }
}
