/*
 * Turns a Gson-parsed crypto realtime payload into domain QuoteInfo objects. Each element of list
 * carries an id plus optional security info, market status, realtime quote and order book blocks.
 * toQuoteInfos walks the list, and each bean's toQuoteInfo copies whichever blocks are present
 * into a new QuoteInfo, building the Stock first because the other parts hang off it. Missing
 * blocks are skipped rather than defaulted, so the matching QuoteInfo parts stay unset. The nested
 * classes only mirror JSON keys through @SerializedName and hold no logic beyond simple accessors.
 */
package com.yx.quote.conduct.http.api.response;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.MarketStatusInfo;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.CryptosPositionQuoteData;
import com.yx.quote.domainmodel.model.quote.data.CryptosQuoteData;
import com.yx.quote.domainmodel.model.secu.info.CryptosInfo;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class CryptosRealtimeResponse {
    /**
     * Top-level JSON array; Gson leaves it null when the key is absent, and toQuoteInfos treats
     * that as an empty list.
     */
    @SerializedName(value = "list")
    public List<CryptosRealtimeBean> list;

    /**
     * Keeps one output element per bean, in server order. A bean whose Stock cannot be built
     * contributes a null element, so callers iterating the result should expect nulls. The method
     * itself never returns null: a missing list gives an empty list.
     */
    public List<QuoteInfo> toQuoteInfos() {
        List<QuoteInfo> quoteInfoList = new ArrayList<>();

        if (list != null) {
            for (CryptosRealtimeBean entity : list) {
                quoteInfoList.add(entity.toQuoteInfo());
            }
        }

        return quoteInfoList;
    }

    /**
     * Response 中的核心数据：QuoteInfo 对应的数据结构
     */
    @Keep
    public static class CryptosRealtimeBean {
        /**
         * Market and symbol of the pair; toQuoteInfo reads this unconditionally and lower-cases
         * the market before building the Stock.
         */
        @SerializedName(value = "id")
        protected StockID stockId;
        @SerializedName(value = "realtime")
        protected CryptosRealtime realtime;
        @SerializedName(value = "orderBook")
        protected CryptosOrderBook orderBook;
        @SerializedName(value = "msInfo")
        protected CryptosMsInfo msInfo;
        @SerializedName(value = "info")
        protected CryptosSecuInfo secuInfo;

        /**
         * 将该 Bean 转成 QuoteInfo（领域模型内的对行情的全量描述）
         */
        public QuoteInfo toQuoteInfo() {
            // The QuoteInfo is created before the Stock check but is dropped when the Stock cannot
            // be built, and the null return is the only signal of that case.
            QuoteInfo quoteInfo = new QuoteInfo();

            Stock stock = Stock.newStock(stockId.getMarket().toLowerCase(), stockId.getSymbol());
            if (stock == null) {
                return null;
            }

            // Security info is optional. When it is absent, price_base, the Stock's name and types
            // and its CryptosInfo stay as Stock.newStock left them, and the realtime block gets no
            // QuoteBasic.
            if (secuInfo != null) {
                // price_base takes basePrecision, the same value stored on CryptosInfo below, so
                // both carry the decimal places of the trading price.
                quoteInfo.setPrice_base(secuInfo.basePrecision);
                // Name and types are only overwritten when the server sent them, which is why the
                // type fields are boxed Integer and can be tested for null.
                if (!TextUtils.isEmpty(secuInfo.name)) {
                    stock.setName(secuInfo.name);
                }
                if (secuInfo.secuType1 != null) {
                    stock.setType1(secuInfo.secuType1);
                }
                if (secuInfo.secuType2 != null) {
                    stock.setType2(secuInfo.secuType2);
                }
                if (secuInfo.secuType3 != null) {
                    stock.setType3(secuInfo.secuType3);
                }
                // All six crypto attributes are copied as-is, including null for absent strings
                // and 0 for absent precisions.
                CryptosInfo cryptosInfo = new CryptosInfo();
                cryptosInfo.setBaseAsset(secuInfo.baseAsset);
                cryptosInfo.setBasePrecision(secuInfo.basePrecision);
                cryptosInfo.setQuoteAsset(secuInfo.quoteAsset);
                cryptosInfo.setQuotePrecision(secuInfo.quotePrecision);
                cryptosInfo.setIconUrl(secuInfo.iconUrl);
                cryptosInfo.setDisplayedSymbol(secuInfo.displayedSymbol);
                stock.setInfo(cryptosInfo);
            }
            // The Stock is attached after the info block, so its name, types and CryptosInfo are
            // already in place.
            quoteInfo.setStock(stock);
            // Quote level is set to 3 for every bean, whichever blocks arrived.
            quoteInfo.setQuote_level(3);

            // Market status is copied field by field; JSON mktTime becomes the time.
            if (msInfo != null) {
                MarketStatusInfo marketStatusInfo = new MarketStatusInfo();
                marketStatusInfo.setMarket(msInfo.market);
                marketStatusInfo.setTime(msInfo.time);
                marketStatusInfo.setStatus(msInfo.status);
                marketStatusInfo.setDesc(msInfo.desc);
                quoteInfo.setMarket_status_info(marketStatusInfo);
            }

            // Realtime prices stay strings and are passed on unparsed, so the digits are exactly
            // what the server sent.
            if (realtime != null) {
                CryptosQuoteData quoteData = new CryptosQuoteData();

                quoteData.setTime(realtime.latestTime);
                quoteData.setHigh(realtime.high);
                quoteData.setLow(realtime.low);
                quoteData.setNow(realtime.now);
                quoteData.setPclose(realtime.preClose);
                quoteData.setOpen(realtime.open);
                quoteData.setAvg(realtime.avg);
                quoteData.setChange(realtime.netchg);
                quoteData.setRoc(realtime.pctchg);
                quoteData.setAmount(realtime.amount);
                quoteData.setVolume(realtime.volume);
                quoteData.setWeek52_high(realtime.high52W);
                quoteData.setWeek52_low(realtime.low52W);
                quoteData.setTrading_status(realtime.trdStatus);
                // QuoteBasic belongs to the security info, so it is attached only when both the
                // realtime and the info blocks are present.
                if (secuInfo != null) {
                    quoteData.setQuoteBasic(CryptosSecuInfo.getQuoteBasic(secuInfo));
                }
                quoteInfo.setCryptos_quote_data(quoteData);
            }

            // The order book time is set even when items is null; position_list is then left unset
            // rather than empty.
            if (orderBook != null) {
                CryptosPositionQuoteData quoteData = new CryptosPositionQuoteData();

                quoteData.setTime(orderBook.latestTime);
                if (orderBook.items != null) {
                    List<CryptosPositionQuoteData.CryptosPositionItem> itemList = new ArrayList<>();
                    // Each row holds one bid level and one ask level side by side, and the row
                    // order of the server list is kept.
                    for (CryptosOrderBook.CryptosOrderBookItem rspBean : orderBook.items) {
                        CryptosPositionQuoteData.CryptosPositionItem item = new CryptosPositionQuoteData.CryptosPositionItem();
                        item.setBid_price_str(rspBean.bidPrice);
                        item.setBid_size_str(rspBean.bidSize);
                        item.setAsk_price_str(rspBean.askPrice);
                        item.setAsk_size_str(rspBean.askSize);
                        itemList.add(item);
                    }
                    quoteData.setPosition_list(itemList);
                }
                quoteInfo.setCryptos_position_quote(quoteData);
            }

            return quoteInfo;
        }

        /**
         * 基础信息中的市场交易状态数据
         */
        private static class CryptosMsInfo {
            @SerializedName(value = "market")
            protected String market;
            @SerializedName(value = "mktTime")
            protected long time;
            @SerializedName(value = "status")
            protected int status;
            @SerializedName(value = "desc")
            protected String desc;
        }

        /**
         * 基础信息中的证券信息数据
         */
        private static class CryptosSecuInfo {
            @SerializedName(value = "name")
            protected String name; //字段可能缺失，可能为null
            @SerializedName(value = "type1")
            protected Integer secuType1; //字段可能缺失，可能为null
            @SerializedName(value = "type2")
            protected Integer secuType2; //字段可能缺失，可能为null
            @SerializedName(value = "type3")
            protected Integer secuType3; //字段可能缺失，可能为null

            /**
             * Trading limits for the pair, read through getQuoteBasic; null when the JSON has no
             * quoteBasic key.
             */
            @SerializedName(value = "quoteBasic")
            private QuoteBasic quoteBasic;

            /**
             * Takes the instance explicitly because the method is static; toQuoteInfo only calls
             * it after checking secuInfo for null.
             */
            static QuoteBasic getQuoteBasic(CryptosSecuInfo cryptosSecuInfo){
                return cryptosSecuInfo.quoteBasic;
            }

            @SerializedName(value = "baseAsset")
            protected String baseAsset;  //basecurrency
            @SerializedName(value = "basePrecision")
            protected int basePrecision; //交易价格精度（该证券交易价格小数位数，跟 price_base 保持一致）
            @SerializedName(value = "quoteAsset")
            protected String quoteAsset; //聚合交易结算货币
            @SerializedName(value = "quotePrecision")
            protected int quotePrecision; //报价精度
            @SerializedName(value = "iconUrl")
            protected String iconUrl;
            @SerializedName(value = "displayedSymbol")
            protected String displayedSymbol; // 页面显示标的名，如果没有则为null
        }

        /**
         * 实时行情数据
         */
        @Keep
        private static class CryptosRealtime {
            @SerializedName(value = "now")
            protected String now;
            @SerializedName(value = "high")
            protected String high;
            @SerializedName(value = "low")
            protected String low;
            @SerializedName(value = "open")
            protected String open;
            @SerializedName(value = "preClose")
            protected String preClose;
            @SerializedName(value = "avg")
            protected String avg;
            @SerializedName(value = "volume")
            protected String volume;
            @SerializedName(value = "amount")
            protected String amount;
            /**
             * JSON spells these netchng and pctchng; toQuoteInfo feeds them to change and roc.
             */
            @SerializedName(value = "netchng")
            protected String netchg;
            @SerializedName(value = "pctchng")
            protected String pctchg;
            @SerializedName(value = "high52W")
            protected String high52W;
            @SerializedName(value = "low52W")
            protected String low52W;
            /**
             * Primitive long and int fields default to 0 when the JSON omits them, unlike the
             * String fields, which stay null.
             */
            @SerializedName(value = "latestTime")
            protected long latestTime;
            @SerializedName(value = "trdStatus")
            protected int trdStatus;
        }

        /**
         * 盘口数据
         */
        @Keep
        private static class CryptosOrderBook {
            @SerializedName(value = "latestTime")
            protected long latestTime;
            @SerializedName(value = "items")
            protected List<CryptosOrderBookItem> items;

            /**
             * One order book row; JSON bidVolume and askVolume map to the size fields.
             */
            private static class CryptosOrderBookItem {
                @SerializedName(value = "bidVolume")
                protected String bidSize;
                @SerializedName(value = "bidPrice")
                protected String bidPrice;
                @SerializedName(value = "askVolume")
                protected String askSize;
                @SerializedName(value = "askPrice")
                protected String askPrice;
            }
        }

        @Keep
        public static class QuoteBasic {
            private String currency;// 金额相关字段
            private String maxOrderQty;// 数量上限
            private String maxPrice;// 委托价格上限
            private String maxValue;// 金额上限
            private String minOrderQty;// 数量最小值
            private String minPrice;// 委托价格下限
            private String minValue;// 金额下限
            private String priceDecimals;// 价格属性，表示小数位数
            private String quantityDecimals; // 数量属性，表示小数位数
            private String settleCurrency;// 金额相关字段
            private String stepSize;// 数量区间步长
            private String tickSize;// 委托价格区间步长

            public String getCurrency() {
                return currency;
            }

            public String getMaxOrderQty() {
                return maxOrderQty;
            }

            public String getMaxPrice() {
                return maxPrice;
            }

            public String getMaxValue() {
                return maxValue;
            }

            public String getMinOrderQty() {
                return minOrderQty;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public String getMinValue() {
                return minValue;
            }

            public String getPriceDecimals() {
                return priceDecimals;
            }

            public String getQuantityDecimals() {
                return quantityDecimals;
            }

            public String getSettleCurrency() {
                return settleCurrency;
            }

            public String getStepSize() {
                return stepSize;
            }

            public String getTickSize() {
                return tickSize;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setMaxOrderQty(String maxOrderQty) {
                this.maxOrderQty = maxOrderQty;
            }

            public void setMaxPrice(String maxPrice) {
                this.maxPrice = maxPrice;
            }

            public void setMaxValue(String maxValue) {
                this.maxValue = maxValue;
            }

            public void setMinOrderQty(String minOrderQty) {
                this.minOrderQty = minOrderQty;
            }

            public void setMinPrice(String minPrice) {
                this.minPrice = minPrice;
            }

            public void setMinValue(String minValue) {
                this.minValue = minValue;
            }

            public void setPriceDecimals(String priceDecimals) {
                this.priceDecimals = priceDecimals;
            }

            public void setQuantityDecimals(String quantityDecimals) {
                this.quantityDecimals = quantityDecimals;
            }

            public void setSettleCurrency(String settleCurrency) {
                this.settleCurrency = settleCurrency;
            }

            public void setStepSize(String stepSize) {
                this.stepSize = stepSize;
            }

            public void setTickSize(String tickSize) {
                this.tickSize = tickSize;
            }
        }
    }
}
