/*
 * Declares the questions callers ask about the current build: which features, order types,
 * reminders, card types, search markets, stock types, currencies, markets and auto language it
 * supports. Implementations supply every answer. The interface holds no state and needs no call
 * order.
 */
package com.yx.basic.common.feature;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 版本多元化功能策略设置
 */
public interface IFeatureStrategy {

    boolean isSupportSmartOrder(String exchange);

    boolean isSupportConditionOrder(String exchange);

    boolean isSupportConditionOrder(String orderType,String exchange);

    String getAutoSupportLanguage();

    boolean isSupportFeature(@NonNull Feature feature);

    boolean isSupportFeaturesAnd(@NonNull Feature... features);

    boolean isSupportFeaturesOr(@NonNull Feature... features);

    boolean isSupportStockReminder();

    boolean isPayPreTimes();

    boolean isSupportAppCardType(int code);

    List<String> getSearchMarket();

    List<Integer> getExcludeType3();

    String getIncludeStockMkt();

    String getSupportCurrencyType(String exchangeCode);

    String getSupportMarket(String offsetCode);
}
