/*
 * Supplies the price-type choices for a market and keeps them in the mData list inherited from
 * OrderTypePopup. updateData treats its key as the market and rebuilds mData from getPriceTypes
 * only when the key changes, reporting whether it did. PriceTypeItem reuses OrderType to carry a
 * numeric code and a localized label, and treats code 6 as the limit case. getDefaultPriceType
 * works without the list.
 */
package com.fentalor.stock.module.trade.views;

import android.content.Context;
import android.text.TextUtils;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.model.privera.utils.StockUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PriceTypeProvider extends OrderTypePopup {
    public PriceTypeProvider(Context context) {
        super(context);
    }

    /**
     * HK yields codes 2, 1, 6, 0, 12, 5, 3, 4, and US yields 1, 6, 0, 12, 5, 3 without 2 and 4.
     * isHSMarket yields 2, 1, 6, 0, 12, 3, 4 and never 5. Code 5 appears only when ORDER_MARKET_HK
     * or ORDER_MARKET_US is on, and any other market gets an empty list.
     */
    private static List getPriceTypes(String market) {
        List types = new ArrayList();
        if ("hk".equalsIgnoreCase(market)) {
            types.add(PriceTypeItem.fromCode2("2"));
            types.add(PriceTypeItem.fromCode2("1"));
            types.add(PriceTypeItem.fromCode2("6"));
            types.add(PriceTypeItem.fromCode2("0"));
            types.add(PriceTypeItem.fromCode2("12"));
            if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.ORDER_MARKET_HK)){
                types.add(PriceTypeItem.fromCode2("5"));
            }
            types.add(PriceTypeItem.fromCode2("3"));
            types.add(PriceTypeItem.fromCode2("4"));
        }

        if ("us".equalsIgnoreCase(market)) {
            types.add(PriceTypeItem.fromCode2("1"));
            types.add(PriceTypeItem.fromCode2("6"));
            types.add(PriceTypeItem.fromCode2("0"));
            types.add(PriceTypeItem.fromCode2("12"));
            if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.ORDER_MARKET_US)){
                types.add(PriceTypeItem.fromCode2("5"));
            }
            types.add(PriceTypeItem.fromCode2("3"));
        }

        if (StockUtils.isHSMarket(market)) {
            types.add(PriceTypeItem.fromCode2("2"));
            types.add(PriceTypeItem.fromCode2("1"));
            types.add(PriceTypeItem.fromCode2("6"));
            types.add(PriceTypeItem.fromCode2("0"));
            types.add(PriceTypeItem.fromCode2("12"));
            types.add(PriceTypeItem.fromCode2("3"));
            types.add(PriceTypeItem.fromCode2("4"));
        }
        return types;
    }

    /**
     * Starts null, so a first updateData call with a null key counts as unchanged and returns
     * false without filling mData.
     */
    private String mLastKey;

    private boolean isKeyChanged(String key) {
        return !TextUtils.equals(mLastKey, key);
    }

    /**
     * Every branch returns code 12, so any market, including an unknown one, defaults to the
     * trigger_price label.
     */
    public static PriceTypeItem getDefaultPriceType(String market) {
        if ("hk".equalsIgnoreCase(market)) {
            return PriceTypeItem.fromCode2("12");
        }

        if ("us".equalsIgnoreCase(market)) {
            return PriceTypeItem.fromCode2("12");
        }

        if (StockUtils.isHSMarket(market)) {
            return PriceTypeItem.fromCode2("12");
        }
        
        return PriceTypeItem.fromCode2("12");
    }

    public boolean updateData(String key) {
        if (!isKeyChanged(key)) {
            return false;
        }

        mLastKey = key;
        // Cleared before refilling so entries from the previous market do not remain.
        mData.clear();
        List orderTypes = getPriceTypes(key);
        mData.addAll(orderTypes);
        return true;
    }

    public static class PriceTypeItem extends OrderTypePopup.OrderType {
        public PriceTypeItem(String code, String label) {
            super(code, label);
        }

        /**
         * An unknown code keeps its own value but gets the trigger_price label. A null code makes
         * the switch throw NullPointerException.
         */
        public static PriceTypeItem fromCode2(String code) {

            int labelRes ;
            switch (code) {
                case "0":
                    labelRes = R.string.latest_price;
                    break;
                case "1":
                    labelRes = R.string.stall_condition_buy;
                    break;
                case "2":
                    labelRes = R.string.stock_detail_buy_five;
                    break;
                case "3":
                    labelRes = R.string.stall_condition_sell;
                    break;
                case "4":
                    labelRes = R.string.stock_detail_sell_five;
                    break;
                case "5":
                    labelRes = R.string.market_price;
                    break;
                case "6":
                    labelRes = R.string.custom_price;
                    break;
                case "12":
                    labelRes = R.string.trigger_price;
                    break;
                default:
                    labelRes = R.string.trigger_price;
                    break;
            }
            String label = ResourceUtils.getString(labelRes);
            return new PriceTypeItem(code, label);
        }

        /**
         * Only code 6, whose label comes from custom_price, counts as a limit order here; code is
         * the field inherited from OrderType.
         */
        @Override
        public boolean isLimitOrder() {
            return Objects.equals(code, "6");
        }
    }
}
