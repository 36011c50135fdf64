/*
 * Holds an account's asset snapshot: overall totals, per-currency holdings with their positions
 * and orders, and the split of assets by kind. @Keep stops code shrinking from removing or
 * renaming these classes and members. The companion object keeps a separate process-wide
 * exchange-rate map that is not filled from any instance's exchangeRateMap. getExchangeRate
 * returns only 1.0 until setLocalExchangeRateMap has been given a map that contains the requested
 * pair.
 */
package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep
import dealitem.DataItem as LoginNavigator

@Keep
class AssetsResponse {
    // 总数据
    var totalData: TotalData? = null

    //持有资产列表
    var holdAssetRespVOS: List<HoldAssetItem>? = null

    // 资产分布
    var assetKindDetailList: List<AssetKindDetail>? = null

    // 当前币种
    var currency: String? = null

    var fundAccount: String? = null

    // 汇率映射表
    var exchangeRateMap: Map<String, Double>? = null

    // 总数据
    @Keep
    class TotalData {
        var cashBalance //当前资金余额
                : String? = null

        var marginValue // 融资额
                : String? = null
            /**
             * The setter is private, so code outside TotalData can only read this value.
             */
            private set

        var marginValueLocal: String? = null

        var availableBalance // 可用资金
                : String? = null

        var purchasePower // 购买力
                : String? = null
            private set

        var totalStockMarketValueLocal // 股票市值折合成本币
                : String? = null

        var creditAmount // 授信额度
                : String? = null
            private set

        var asset // 现有总资产
                : String? = null

        var totalAssetLocal // 总资产折合成本币
                : String? = null
    }

    // 持有资产
    @Keep
    class HoldAssetItem {
        var currency
                : String? = null

        var holdInfos // 持仓列表
                : List<HoldInfo>? = null

        /**
         * Elements are dealitem.DataItem, imported under the alias LoginNavigator.
         */
        var todayOrdersDeal //今日成交
                : List<LoginNavigator>? = null

        var todayOrders //今日委托
                : List<TodayOrderListBean>? = null

        var smartOrders // 智能委托
                : List<SmartOrderResponse.SmartOrderBean>? = null

        var conditionOrders // 条件委托
                : List<ConditionOrderResponse.ConditionOrderBean>? = null

        var assetLocal: String? = null

        /**
         * Type is inferred as Int from the default 0.
         */
        var appCardType
                = 0

        var totalHoldingBalanceLocal: String? = null

        var totalTodayProfitLocal: String? = null

        var totalHoldingBalance // 持仓市值本币
                : String? = null

        var todayProfit //今日盈亏
                : String? = null

        var marketValue //持仓市值
                : String? = null

        var cashBalance // 持仓资金
                : String? = null

        var asset // 持仓资产
                : String? = null
    }

    // 资产分布
    @Keep
    class AssetKindDetail {
        /**
         * Inferred as Int, so this percentage holds whole numbers only, for example 37 rather than
         * 37.5.
         */
        var assetPercentLocal //百分比（本币）
                = 0

        var currency // 币种
                : String? = null

        var assetLocal //资产市值（本币）
                : String? = null

        var exchangeValue //折合市值
                : String? = null

        var originValue //原始市值
                : String? = null

        /**
         * Int kind code, 0 until set.
         */
        var assetKind //资产仓位类型
                = 0
    }

    /**
     * State here is static and shared by every AssetsResponse, not tied to any single response.
     */
    companion object {
        /**
         * 本地汇率映射表
         */
        private var localExchangeRateMap: Map<String, Double>? = null

        /**
         * 设置汇率映射表
         */
        fun setLocalExchangeRateMap(map: Map<String, Double>?) {
            // Replaces the whole map. Passing null clears it, and every later getExchangeRate call
            // then falls back to 1.0.
            localExchangeRateMap = map
        }


        fun getLocalExchangeRateMap(): Map<String, Double>? {
            // getExchangeRate builds its key by concatenating the two currencies, so "USD" and
            // "HKD" look up "USDHKD". A null currency concatenates as the text "null", which
            // usually has no entry and so gives 1.0.
            return localExchangeRateMap
        }

        /**
         * 获取汇率（使用本地设置的汇率映射表）
         * @param priceCurrency 价格币种
         * @param holdCurrency 持仓币种
         * @return 汇率，未找到时为 1.0
         */
        fun getExchangeRate(priceCurrency: String?, holdCurrency: String?): Double {
            // 使用本地设置的汇率映射表
            getLocalExchangeRateMap()?.get(priceCurrency + holdCurrency)?.let { return it }
            
            // 兜底：返回 1.0（不进行换算）
            return 1.0
        }
    }
}
