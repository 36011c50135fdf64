/*
 * Holds a list of DeepOrderData rows. Each row pairs an ask item and a bid item, both holding a
 * price and a size as doubles, and carries its own int priceBase.
 */
package com.yx.quote.domainmodel.model.quote.data;

import java.util.List;

/**
 * 数字货币盘口数据
 */
public class DeepOrderQuoteData {

    private List<DeepOrderData> deepOrderList;

    public List<DeepOrderData> getDeepOrderList() {
        return deepOrderList;
    }

    public void setDeepOrderList(List<DeepOrderData> deepOrderList) {
        this.deepOrderList = deepOrderList;
    }


    /**
     * Either side stays null until set, so a row can carry only an ask or only a bid.
     */
    public static class DeepOrderData {

        private DeepOrderItemData ask;
        private DeepOrderItemData bid;
        /**
         * priceBase is stored per row; nothing here applies it to price or size.
         */
        private int priceBase;

        public DeepOrderItemData getAsk() {
            return ask;
        }

        public DeepOrderItemData getBid() {
            return bid;
        }

        public int getPriceBase() {
            return priceBase;
        }

        public void setAsk(DeepOrderItemData ask) {
            this.ask = ask;
        }

        public void setBid(DeepOrderItemData bid) {
            this.bid = bid;
        }

        public void setPriceBase(int priceBase) {
            this.priceBase = priceBase;
        }


        /**
         * Also the element type of the list in DepthChartQuoteData, so changing its fields affects
         * both models.
         */
        public static class DeepOrderItemData {
            private double price;
            private double size;

            public double getPrice() {
                return price;
            }

            public double getSize() {
                return size;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setSize(double size) {
                this.size = size;
            }
        }


    }
}
