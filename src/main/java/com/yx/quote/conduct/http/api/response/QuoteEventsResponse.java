/*
 * Holds market events for one symbol and market over a date range, parsed by Gson into nested
 * beans. ListBean groups EventBeans under a latestTime, each EventBean has an integer type and a
 * ContentBean, and a ContentBean holds bought and sold OrderBeans. ListBean sorts its events by
 * type: the first type 0 event is returned as the order event, any non-zero type counts as an act
 * event, type 1 marks a financial report and type 2 a dividend. The lookups rebuild their answers
 * from the event list on every call and keep no cache.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class QuoteEventsResponse {
    @SerializedName("beginDate")
    private long mBeginDate;
    /**
     * The JSON key is EndDate with a capital E, unlike beginDate; Gson matches case-sensitively,
     * so a key spelled endDate would leave this at 0.
     */
    @SerializedName("EndDate")
    private long mEndDate;
    @SerializedName("list")
    private List<ListBean> mListBeans;
    @SerializedName("market")
    private String mMarket;
    @SerializedName("symbol")
    private String mSymbol;

    public long getBeginDate() {
        return mBeginDate;
    }

    public long getEndDate() {
        return mEndDate;
    }

    public List<ListBean> getListBeans() {
        return mListBeans;
    }

    public String getMarket() {
        return mMarket;
    }

    public String getSymbol() {
        return mSymbol;
    }

    public void setBeginDate(long beginDate) {
        mBeginDate = beginDate;
    }

    public void setEndDate(long endDate) {
        mEndDate = endDate;
    }

    public void setListBeans(List<ListBean> listBeans) {
        mListBeans = listBeans;
    }

    public void setMarket(String market) {
        mMarket = market;
    }

    public void setSymbol(String symbol) {
        mSymbol = symbol;
    }

    /**
     * One order line inside a content entry; price is a double and volume a long, both kept as
     * sent.
     */
    @Keep
    public static class OrderBean {

        @SerializedName("orderType")
        private int mOrderType;
        @SerializedName("price")
        private double mPrice;
        @SerializedName("volume")
        private long mVolume;

        public int getOrderType() {
            return mOrderType;
        }

        public double getPrice() {
            return mPrice;
        }

        public long getVolume() {
            return mVolume;
        }

        public void setOrderType(int orderType) {
            mOrderType = orderType;
        }

        public void setPrice(double price) {
            mPrice = price;
        }

        public void setVolume(long volume) {
            mVolume = volume;
        }
    }

    /**
     * bought and sold are separate OrderBean lists, and each stays null when its key is missing.
     */
    @Keep
    public static class ContentBean {
        @SerializedName("bought")
        private List<OrderBean> mBoughtBeans;
        @SerializedName("context")
        private String mContext;
        @SerializedName("quarterType")
        private String mQuarterType;
        @SerializedName("sold")
        private List<OrderBean> mSoldBeans;

        public List<OrderBean> getBoughtBeans() {
            return mBoughtBeans;
        }

        public String getContext() {
            return mContext;
        }

        public String getQuarterType() {
            return mQuarterType;
        }

        public List<OrderBean> getSoldBeans() {
            return mSoldBeans;
        }

        public void setBoughtBeans(List<OrderBean> boughtBeans) {
            mBoughtBeans = boughtBeans;
        }

        public void setContext(String context) {
            mContext = context;
        }

        public void setQuarterType(String quarterType) {
            mQuarterType = quarterType;
        }

        public void setSoldBeans(List<OrderBean> soldBeans) {
            mSoldBeans = soldBeans;
        }
    }

    @Keep
    public static class EventBean {
        @SerializedName("content")
        private ContentBean mContent;
        @SerializedName("type")
        private int mType;

        /**
         * Static reader used by ListBean's filters to get the raw type without going through the
         * public getter.
         */
        static int readType(EventBean bean) {
            return bean.mType;
        }

        public ContentBean getContent() {
            return mContent;
        }

        public int getType() {
            return mType;
        }

        public void setContent(ContentBean content) {
            mContent = content;
        }

        public void setType(int type) {
            mType = type;
        }
    }

    @Keep
    public static class ListBean {
        /**
         * Events for one group; null when the key is missing, which every lookup below checks
         * before scanning.
         */
        @SerializedName("list")
        private List<EventBean> mEventBeans;
        @SerializedName("latestTime")
        private long mLatestTime;

        /**
         * Collects every event whose type is not 0, in list order, into a new list; a null or
         * empty event list gives an empty list, which is why the result can be marked NonNull.
         */
        @NonNull
        public List<EventBean> getActEvents() {
            ArrayList<EventBean> actEventBeans = new ArrayList<>();
            if (!(mEventBeans == null || mEventBeans.isEmpty())) {
                for (EventBean eventBean : mEventBeans) {
                    if (EventBean.readType(eventBean) != 0) {
                        actEventBeans.add(eventBean);
                    }
                }
            }
            return actEventBeans;
        }

        public List<EventBean> getEventBeans() {
            return mEventBeans;
        }

        public long getLatestTime() {
            return mLatestTime;
        }

        /**
         * Returns the first event of type 0 and ignores any later ones; returns null when the list
         * is null, empty or has no type 0 event.
         */
        public EventBean getOrderEvent() {
            if (!(mEventBeans == null || mEventBeans.isEmpty())) {
                for (EventBean eventBean : mEventBeans) {
                    if (EventBean.readType(eventBean) == 0) {
                        return eventBean;
                    }
                }
            }
            return null;
        }

        /**
         * True as soon as one event has type 2; false for a null or empty list or when no event
         * matches.
         */
        public boolean hasDividend() {
            if (!(mEventBeans == null || mEventBeans.isEmpty())) {
                for (EventBean eventBean : mEventBeans) {
                    if (EventBean.readType(eventBean) == 2) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Same scan as hasDividend, but looking for type 1.
         */
        public boolean hasFinancialReport() {
            if (!(mEventBeans == null || mEventBeans.isEmpty())) {
                for (EventBean eventBean : mEventBeans) {
                    if (EventBean.readType(eventBean) == 1) {
                        return true;
                    }
                }
            }
            return false;
        }

        public void setEventBeans(List<EventBean> eventBeans) {
            mEventBeans = eventBeans;
        }

        public void setLatestTime(long latestTime) {
            mLatestTime = latestTime;
        }
    }
}
