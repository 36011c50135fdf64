/*
 * Lists the order types a market may use, filtered by feature switches from SingleManager's
 * strategy. The class only exposes this static helper and is abstract, with a protected
 * constructor that passes a null context to OrderTypePopup.
 */
package com.fentalor.stock.module.trade.views;

import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.feature.IFeatureStrategy;
import com.yx.basic.model.privera.utils.StockUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class OrderTypeProvider extends OrderTypePopup {

    /**
     * Markets are checked in the order hk, us, usoption, isHSMarket, crypto, and an unmatched
     * market returns an empty list. For HK, isMarketOrder forces a single LMT entry with no flag
     * checks; otherwise ELMT, AL, LMT and SP follow in that order. A trdSice of 33 or 43 removes
     * MKT only in the US branch, so us with trdSice 33 yields at most LMT.
     */
    public static List getOrderTypes(String market, boolean isMarketOrder, String trdSice) {
        List types = new ArrayList();
        IFeatureStrategy strategy = SingleManager.getFeatureStrategy();
        boolean noMarketOrder = Objects.equals(trdSice, "33") || Objects.equals(trdSice, "43");
        if ("hk".equalsIgnoreCase(market) && isMarketOrder) {
            types.add(OrderType.fromCode("LMT"));
        } else if ("hk".equalsIgnoreCase(market)) {
            if (strategy.isSupportFeature(Feature.ORDER_LIMIT_HK)) {
                types.add(OrderType.fromCode("ELMT"));
            }
            if (strategy.isSupportFeature(Feature.ORDER_BIDDING_LIMIT_HK)) {
                types.add(OrderType.fromCode("AL"));
            }
            if (strategy.isSupportFeature(Feature.ORDER_NORMAL_LIMIT_HK)){
                types.add(OrderType.fromCode("LMT"));
            }
            if (strategy.isSupportFeature(Feature.ORDER_SPECIAL_LIMIT_HK)){
                types.add(OrderType.fromCode("SP"));
            }
        } else if ("us".equalsIgnoreCase(market)) {
            if (strategy.isSupportFeature(Feature.ORDER_LIMIT_US)){
                types.add(OrderType.fromCode("LMT"));
            }
            if (strategy.isSupportFeature(Feature.ORDER_MARKET_US) && !noMarketOrder){
                types.add(OrderType.fromCode("MKT"));
            }
        } else if ("usoption".equalsIgnoreCase(market)) {
            if (strategy.isSupportFeature(Feature.OPTION_ORDER_LIMIT)){
                types.add(OrderType.fromCode("LMT"));
            }
            if (strategy.isSupportFeature(Feature.OPTION_ORDER_MARKET)){
                types.add(OrderType.fromCode("MKT"));
            }
        }else if (StockUtils.isHSMarket(market)) {
            if (strategy.isSupportFeature(Feature.ORDER_LIMIT_CN)){
                types.add(OrderType.fromCode("LMT"));
            }
        }else if (StockUtils.isCryptosMarket(market)) {
            if (strategy.isSupportFeature(Feature.ORDER_LIMIT_CRYPTOS_OSL)){
                types.add(OrderType.fromCode("LMT"));
            }
            if (strategy.isSupportFeature(Feature.ORDER_MARKET_CRYPTOS_OSL)) {
                types.add(OrderType.fromCode("MKT"));
            }
        }
        return types;
    }

    protected OrderTypeProvider() {
        super(null);
    }

}
