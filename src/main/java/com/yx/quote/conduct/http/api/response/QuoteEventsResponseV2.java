/*
 * Holds market events for one symbol and market over a date range, parsed by Gson into ListBean
 * groups of EventBeans, each with an integer type and a ContentBean of bought and sold OrderBeans.
 * Besides the group, each event and each content entry carry their own latestTime. ListBean
 * classifies events by type: the first type 0 event is the order event, non-zero types are act
 * events, type 1 signals a financial report and type 2 a dividend. Every lookup rescans the event
 * list on each call.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class QuoteEventsResponseV2 {
    @SerializedName("beginDate")
    private long mBeginDate;
    /**
     * Bound to the case-sensitive key EndDate, so a response that uses endDate would leave this at
     * 0.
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
     * Order line whose volume is a double, so fractional quantities parse without loss; price is
     * also kept as sent.
     */
    @Keep
    public static class OrderBean {

        @SerializedName("orderType")
        private int mOrderType;
        @SerializedName("price")
        private double mPrice;
        @SerializedName("volume")
        private double mVolume;

        public int getOrderType() {
            return mOrderType;
        }

        public double getPrice() {
            return mPrice;
        }

        public double getVolume() {
            return mVolume;
        }

        public void setOrderType(int orderType) {
            mOrderType = orderType;
        }

        public void setPrice(double price) {
            mPrice = price;
        }

        public void setVolume(double volume) {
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
        /**
         * This field is public as well as having a getter and setter, so code may read or write it
         * directly; it binds to the latestTime key inside the content object.
         */
        @SerializedName("latestTime")
        public long mLatestTime;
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

        public long getLatestTime() {
            return mLatestTime;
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

        public void setLatestTime(long latestTime) {
            mLatestTime = latestTime;
        }

        public void setQuarterType(String quarterType) {
            mQuarterType = quarterType;
        }

        public void setSoldBeans(List<OrderBean> soldBeans) {
            mSoldBeans = soldBeans;
        }
    }

    /**
     * An event carries its own latestTime in addition to the group's, filled from the latestTime
     * key at the event level.
     */
    @Keep
    public static class EventBean {
        @SerializedName("content")
        private ContentBean mContent;
        @SerializedName("latestTime")
        private long mLatestTime;
        @SerializedName("type")
        private int mType;

        /**
         * Static reader used by ListBean's filters to get the raw type without calling the public
         * getter.
         */
        static int readType(EventBean bean) {
            return bean.mType;
        }

        public ContentBean getContent() {
            return mContent;
        }

        public long getLatestTime() {
            return mLatestTime;
        }

        public int getType() {
            return mType;
        }

        public void setContent(ContentBean content) {
            mContent = content;
        }

        public void setLatestTime(long latestTime) {
            mLatestTime = latestTime;
        }

        public void setType(int type) {
            mType = type;
        }
    }

    @Keep
    public static class ListBean {
        /**
         * Events for one group; null when the key is missing, which every lookup below checks
         * first.
         */
        @SerializedName("list")
        private List<EventBean> mEventBeans;
        @SerializedName("latestTime")
        private long mLatestTime;

        /**
         * Returns a new list of every event with a non-zero type, in list order; null or empty
         * input gives an empty list, never null, even though the method carries no NonNull
         * annotation.
         */
        public List<EventBean> getActEvents() {
            ArrayList<EventBean> actEventBeans = new ArrayList<>();
            if (mEventBeans != null && mEventBeans.size() > 0) {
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
         * Returns the first event of type 0 and skips any later ones; returns null when the list
         * is null, empty or has no such event.
         */
        public EventBean getOrderEvent() {
            if (!(mEventBeans == null || mEventBeans.size() <= 0)) {
                for (EventBean eventBean : mEventBeans) {
                    if (EventBean.readType(eventBean) == 0) {
                        return eventBean;
                    }
                }
            }
            return null;
        }

        /**
         * True as soon as one event has type 2; false for a null or empty list or when none
         * matches.
         */
        public boolean hasDividend() {
            if (!(mEventBeans == null || mEventBeans.size() <= 0)) {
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
            if (!(mEventBeans == null || mEventBeans.size() <= 0)) {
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
