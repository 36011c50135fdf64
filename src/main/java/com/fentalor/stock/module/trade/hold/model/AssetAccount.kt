/*
 * Describes one trading or asset account by numeric type, together with its currency, market,
 * icon, optional HoldAssetItem detail and a today-profit flag, and turns the type into display
 * text. The type codes live in the companion object, and each getter switches on them. The getters
 * read localized strings through ResourceUtils and check feature gates on every call, so results
 * follow the current resources and gates rather than being cached. currency, market and
 * assetDetail are vars and may change after construction. currency only affects currencyLabel, and
 * only for types without a fixed currency name.
 */
package com.fentalor.stock.module.trade.hold.model

import com.fentalor.stock.R
import com.fentalor.stock.module.trade.api.response.AssetsResponse
import com.fentalor.stock.utils.ResourceUtils
import currency.CurrencyFormatter
import com.yx.basic.Organization
import com.yx.basic.common.Global
import com.yx.basic.common.feature.Feature
import app.feature.FeatureGate

data class AssetAccount(
    val type: Int,
    var currency: String,
    var market: String,
    val icon: Int,
    var assetDetail: AssetsResponse.HoldAssetItem? = null,
    val showTodayProfit: Boolean = true
) {
    /**
     * Maps each known type to its account label. Both digital types return a fixed literal when
     * their feature gate is on and the virtual-asset string otherwise. Any unlisted code,
     * including ALL_ACCOUNT_TYPE, returns an empty string.
     */
    fun getAccountName() = when (type) {
        SUPPORTED_TYPE_US -> ResourceUtils.getString(R.string.us_stock_account)
        SUPPORTED_TYPE_HK -> ResourceUtils.getString(R.string.hk_stock_account)
        SUPPORTED_TYPE_HS -> ResourceUtils.getString(R.string.hs_stock_account)
        SUPPORTED_TYPE_B -> ResourceUtils.getString(R.string.b_stock_account)
        SUPPORTED_TYPE_US_OPTION -> ResourceUtils.getString(R.string.account_type_us_option)
        SUPPORTED_FUND_ACCOUNT -> ResourceUtils.getString(R.string.fund_account)
        SUPPORTED_BOND_ACCOUNT -> ResourceUtils.getString(R.string.bond_account)
        SUPPORTED_STRUCT_PRODUCT_ACCOUNT -> ResourceUtils.getString(R.string.structured_product)
        SUPPORTED_TYPE_DIGITAL -> {
            if (FeatureGate.isEnabled(Feature.TRADE_ACCOUNT_HASHKEY)) {
                "OSL"
            } else {
                ResourceUtils.getString(R.string.virtual_asset)
            }
        }

        SUPPORTED_TYPE_DIGITAL_HK -> {
            if (FeatureGate.isEnabled(Feature.TRADE_ACCOUNT_OSL)) {
                "HashKey"
            } else {
                ResourceUtils.getString(R.string.virtual_asset)
            }
        }
        NOT_SUPPORTED_TYPE_OTHERS -> ResourceUtils.getString(R.string.other_account)
        else -> ""
    }

    /**
     * Uses the same mapping as getAccountName, except that B, fund and other-account types fall to
     * the empty-string branch, while ALL_ACCOUNT_TYPE (-1) gets the all-account label.
     */
    fun getAccountNameOrAll() = when (type) {
        SUPPORTED_TYPE_US -> ResourceUtils.getString(R.string.us_stock_account)
        SUPPORTED_TYPE_HK -> ResourceUtils.getString(R.string.hk_stock_account)
        SUPPORTED_TYPE_HS -> ResourceUtils.getString(R.string.hs_stock_account)
        SUPPORTED_TYPE_US_OPTION -> ResourceUtils.getString(R.string.account_type_us_option)
        SUPPORTED_BOND_ACCOUNT -> ResourceUtils.getString(R.string.bond_account)
        SUPPORTED_STRUCT_PRODUCT_ACCOUNT -> ResourceUtils.getString(R.string.structured_product)
        SUPPORTED_TYPE_DIGITAL -> {
            if (FeatureGate.isEnabled(Feature.TRADE_ACCOUNT_HASHKEY)) {
                "OSL"
            } else {
                ResourceUtils.getString(R.string.virtual_asset)
            }
        }

        SUPPORTED_TYPE_DIGITAL_HK -> {
            if (FeatureGate.isEnabled(Feature.TRADE_ACCOUNT_OSL)) {
                "HashKey"
            } else {
                ResourceUtils.getString(R.string.virtual_asset)
            }
        }

        ALL_ACCOUNT_TYPE -> ResourceUtils.getString(R.string.all_account)
        else -> ""
    }

    fun isShowTodayProfit() = showTodayProfit

    /**
     * Only other, B, structured-product and bond accounts are rejected outright. Any other code,
     * even ALL_ACCOUNT_TYPE or an unknown value, counts as supported.
     */
    val isSupportedType: Boolean
        get() = when (type) {
            NOT_SUPPORTED_TYPE_OTHERS -> false
            SUPPORTED_TYPE_B -> false
            SUPPORTED_STRUCT_PRODUCT_ACCOUNT -> false
            SUPPORTED_BOND_ACCOUNT -> false
            // Funds count as supported when the app type is HUAYING's or TRADE_FUND is enabled.
            SUPPORTED_FUND_ACCOUNT ->
                Global.getAppType() == Organization.HUAYING.appType || FeatureGate.isEnabled(Feature.TRADE_FUND)

            else -> true
        }
    /**
     * Stock, option and digital types have fixed currency names. For example, type 11 always shows
     * US dollar whatever currency holds, while type 60 asks CurrencyFormatter for the display name
     * of the currency field.
     */
    val currencyLabel: String
        get() = when (type) {
            SUPPORTED_TYPE_US -> ResourceUtils.getString(R.string.us_dollar)
            SUPPORTED_TYPE_HK -> ResourceUtils.getString(R.string.hk_dollar)
            SUPPORTED_TYPE_HS -> ResourceUtils.getString(R.string.chinese_yuan)
            SUPPORTED_TYPE_US_OPTION -> ResourceUtils.getString(R.string.us_dollar)
            SUPPORTED_TYPE_DIGITAL, SUPPORTED_TYPE_DIGITAL_HK -> ResourceUtils.getString(R.string.us_dollar)
            else -> CurrencyFormatter.shared.getDisplayName(currency)
        }

    /**
     * Type codes are distinct ints. US option (11) sits next to US (10), and the digital codes 50
     * and 51 share one currency label.
     */
    companion object {
        const val ALL_ACCOUNT_TYPE = -1
        const val SUPPORTED_TYPE_US = 10
        const val SUPPORTED_TYPE_HK = 30
        const val SUPPORTED_TYPE_HS = 40
        const val SUPPORTED_TYPE_B = 41
        const val SUPPORTED_TYPE_US_OPTION = 11
        const val SUPPORTED_TYPE_DIGITAL = 50
        const val SUPPORTED_TYPE_DIGITAL_HK = 51
        const val SUPPORTED_FUND_ACCOUNT = 60
        const val SUPPORTED_STRUCT_PRODUCT_ACCOUNT = 62
        const val SUPPORTED_BOND_ACCOUNT = 61
        const val NOT_SUPPORTED_TYPE_OTHERS = 999
    }
}
