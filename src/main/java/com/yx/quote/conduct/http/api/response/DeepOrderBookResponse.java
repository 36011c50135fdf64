/*
 * Turns an order-book reply into two domain shapes: a level-by-level table with bid and ask rows
 * side by side, and a single ordered list for a depth chart. Both start from the private list
 * helper, which divides each level's price by the divisor for priceBase and copies its size. Each
 * public converter builds fresh lists from the bid and ask fields, so reordering one result never
 * changes the stored levels or another result. Both return null when neither side has any level.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.yx.quote.conduct.common.DomainModelDataUtil;
import com.yx.quote.domainmodel.model.quote.data.DeepOrderQuoteData;
import com.yx.quote.domainmodel.model.quote.data.DepthChartQuoteData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class DeepOrderBookResponse {

    @SerializedName("symbol")
    private String code;
    @SerializedName("type")
    private int type;
    @SerializedName("time")
    private long time;

    @SerializedName("market")
    private String market;

    /**
     * Scale shared by every ask and bid price. It is also copied onto each table row and onto the
     * chart result.
     */
    @SerializedName("priceBase")
    private int priceBase;
    @SerializedName("merge")
    private boolean merge;

    @SerializedName("ask")
    private List<DeepItem> ask;
    @SerializedName("bid")
    private List<DeepItem> bid;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public int getPriceBase() {
        return priceBase;
    }

    public void setPriceBase(int priceBase) {
        this.priceBase = priceBase;
    }

    public boolean isMerge() {
        return merge;
    }

    public void setMerge(boolean merge) {
        this.merge = merge;
    }

    public List<DeepItem> getAsk() {
        return ask;
    }

    public void setAsk(List<DeepItem> ask) {
        this.ask = ask;
    }

    public List<DeepItem> getBid() {
        return bid;
    }

    public void setBid(List<DeepItem> bid) {
        this.bid = bid;
    }

    /**
     * A null input gives an empty list rather than null, so callers can take sizes and index
     * without checks. Prices are divided by the scale divisor; with a divisor of 100, a price of
     * 1234.0 becomes 12.34.
     */
    private List<DeepOrderQuoteData.DeepOrderData.DeepOrderItemData> toDeepDataList(List<DeepItem> itemList) {
        List<DeepOrderQuoteData.DeepOrderData.DeepOrderItemData> mList = new ArrayList<>();

        if (itemList != null) {
            final double priceBaseValue = DomainModelDataUtil.priceBaseValue(priceBase);
            for (DeepItem deepItem : itemList) {
                DeepOrderQuoteData.DeepOrderData.DeepOrderItemData itemData = new DeepOrderQuoteData.DeepOrderData.DeepOrderItemData();

                double price = deepItem.getPrice() / priceBaseValue;
                itemData.setPrice(price);
                itemData.setSize(deepItem.getSize());

                mList.add(itemData);
            }
        }

        return mList;
    }


    /**
     * Each call returns a new list, which lets toDepthDataList reverse it in place.
     */
    public List<DeepOrderQuoteData.DeepOrderData.DeepOrderItemData> toBidDeepDataList() {

        return toDeepDataList(bid);
    }

    public List<DeepOrderQuoteData.DeepOrderData.DeepOrderItemData> toAskDeepDataList() {

        return toDeepDataList(ask);
    }


    /**
     * Pairs levels by index. With 3 bids and 2 asks there are 3 rows, and the third row's ask is
     * null.
     */
    public DeepOrderQuoteData toDeepDataList() {
        List<DeepOrderQuoteData.DeepOrderData> deepOrderDataList = new ArrayList<>();

        List<DeepOrderQuoteData.DeepOrderData.DeepOrderItemData> bidDeepOrderDataList = toBidDeepDataList();
        List<DeepOrderQuoteData.DeepOrderData.DeepOrderItemData> askDeepOrderDataList = toAskDeepDataList();

        // Loops over the longer side so that no level is dropped; missing entries on the shorter
        // side become null.
        int max = Math.max(bidDeepOrderDataList.size(), askDeepOrderDataList.size());
        for (int i = 0; i < max; i++) {
            DeepOrderQuoteData.DeepOrderData deepOrderQuoteData = new DeepOrderQuoteData.DeepOrderData();
            deepOrderQuoteData.setBid(i < bidDeepOrderDataList.size() ? bidDeepOrderDataList.get(i) : null);
            deepOrderQuoteData.setPriceBase(priceBase);
            deepOrderQuoteData.setAsk(i < askDeepOrderDataList.size() ? askDeepOrderDataList.get(i) : null);
            deepOrderDataList.add(deepOrderQuoteData);
        }

        // The list is empty only when both sides had no levels, which includes both lists being
        // null.
        if (deepOrderDataList.isEmpty()) {
            return null;
        }

        DeepOrderQuoteData deepOrderQuoteData = new DeepOrderQuoteData();
        deepOrderQuoteData.setDeepOrderList(deepOrderDataList);

        return deepOrderQuoteData;
    }

    /**
     * Lays all levels out in one run: bids reversed, then asks. With bids [b0, b1] and asks [a0],
     * the list is [b1, b0, a0] and the separate position is 2, the index of the first ask.
     */
    public DepthChartQuoteData toDepthDataList() {
        List<DeepOrderQuoteData.DeepOrderData.DeepOrderItemData> linkedList = new ArrayList<>();
        List<DeepOrderQuoteData.DeepOrderData.DeepOrderItemData> bidDeepOrderDataList = toBidDeepDataList();
        // Reverses only the fresh copy; the stored bid field keeps its order.
        Collections.reverse(bidDeepOrderDataList);
        List<DeepOrderQuoteData.DeepOrderData.DeepOrderItemData> askDeepOrderDataList = toAskDeepDataList();

        linkedList.addAll(bidDeepOrderDataList);
        linkedList.addAll(askDeepOrderDataList);

        if (linkedList.isEmpty()) return null;


        DepthChartQuoteData depthChartQuoteData = new DepthChartQuoteData();
        depthChartQuoteData.setPriceBase(priceBase);
        // Read after the reverse, which does not change the size, so this is the full bid count.
        depthChartQuoteData.setSeparatePosition(bidDeepOrderDataList.size());
        depthChartQuoteData.setDepthDataList(linkedList);

        return depthChartQuoteData;

    }

    /**
     * One price level as parsed. Its price is a double, yet it is still divided by the scale
     * divisor during conversion.
     */
    @Keep
    public static class DeepItem {
        @SerializedName("size")
        private long size;
        @SerializedName("price")
        private double price;

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }


        static long sizeOf(DeepItem data) {
            return data.size;
        }

        static double priceOf(DeepItem data) {
            return data.price;
        }
    }
}
