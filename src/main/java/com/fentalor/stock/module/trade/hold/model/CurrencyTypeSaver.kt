/*
 * Applies a non-null currency to the fund, bond and other account types and saves it in shared
 * preferences under a key suffixed with the user's uuid. Null input changes nothing.
 */
package com.fentalor.stock.module.trade.hold.model

import com.yx.basic.common.SingleManager
import com.yx.basic.utils.SharedPrefsUtils

internal object CurrencyTypeSaver : (String?) -> Unit {
    override fun invoke(value: String?) {
        if (value != null) {
            AccountTypes.getFund().currency = value
            AccountTypes.getBond().currency = value
            AccountTypes.getOther().currency = value
            SharedPrefsUtils.getTools()
                .saveString("key_currency_type_${SingleManager.getUserInfo().uuid}", value)
        }
    }
}
