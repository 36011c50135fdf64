/*
 * Sets the fund, bond and other account types to the given currency, or "HKD" when it is null,
 * then returns the feature strategy's supported currency for the raw input.
 */
package com.fentalor.stock.module.trade.hold.model

import com.yx.basic.common.SingleManager

internal object CurrencyTypeResolver : (String?) -> String? {
    override fun invoke(currencyType: String?): String? {
        AccountTypes.getFund().currency = currencyType ?: "HKD"
        AccountTypes.getBond().currency = currencyType ?: "HKD"
        AccountTypes.getOther().currency = currencyType ?: "HKD"
        return SingleManager.getFeatureStrategy().getSupportCurrencyType(currencyType)
    }
}
