package com.fentalor.stock.utils

import com.google.gson.JsonElement
import com.fentalor.stock.module.config.bean.OrganizationInfoResponseV2
import com.fentalor.stock.module.trade.api.response.DefaultWatchListResponse
import com.fentalor.stock.module.trade.api.response.SystemConfigResponse
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.SharedPrefsUtils
import com.yx.quote.domainmodel.model.Stock

import app.feature.FeatureGate

import io.reactivex.rxjava3.functions.Consumer

/**
 * 解析并保存配置类接口的响应。
 * 包含：
 * 1. JSON 配置
 * 2. 组织信息
 * 3. 系统配置（如推荐操作）
 * 4. 默认自选。
 */
internal object ConfigResponseConsumer : Consumer<BaseResponse<*>> {

    // 接收接口消息
    override fun accept(t: BaseResponse<*>) {
        // 按数据类型分支解析与存储
        handleResponse(t)
    }

    fun handleResponse(resp: BaseResponse<*>) {
        // 忽略请求失败
        if (!resp.isSuccess) return // 非成功 -> 直接返回
        // 出参一：原始 JSON 配置
        val organizationResponse = resp.data
        // 类型判断：JsonElement
        if (organizationResponse is JsonElement) {
            // 将原始 JSON 交由 TradeConfigManager 处理
            val data = organizationResponse.toString()
            // Saves the whole payload serialized back to JSON text, not just a sub-field.
            TradeConfigManager.refreshNavigationConfig(data)
        }

        // 出参二：组织配置（新版）
        if (resp.data is OrganizationInfoResponseV2) {
            // 交由 TradeConfigManager 处理组织配置
            TradeConfigManager.saveOrganizationInfo(resp.data as OrganizationInfoResponseV2)
        }

        // 出参三：系统配置（推荐操作 key）
        if (resp.data is SystemConfigResponse) {
            // 读取 recommendKeys
            val recommendKeys = (resp.data as SystemConfigResponse).recommendKeys
            // 持久化存储（SharedPreferences）
            SharedPrefsUtils.getTools().saveString("KEY_RECOMMEND_OPERATION", recommendKeys)
        }

        // 出参四：默认自选
        if (resp.data is DefaultWatchListResponse) {
            // The checks are independent `is` tests, not exclusive branches, so one response takes
            // every path whose type it matches.
            val response = resp.data as DefaultWatchListResponse
            // 将逗号分隔的股票代码串转为指定市场（hk/us/of）下的 Stock 列表，为空时返回空列表
            val parseStocks: (String?, String) -> List<Stock> = { sourceStr, market ->
                if (sourceStr.isNullOrEmpty()) {
                    emptyList()
                } else {
                    // No trimming or blank filtering: "a,,b" yields three stocks, the middle one
                    // with an empty code, and " b" keeps its space.
                    sourceStr.split(",").map {
                        Stock.newStock(market, it, "--")
                    }
                }
            }
            // 文本展开为具体股票数据
            val hkStocks = parseStocks(response.hk, "hk")
            val usStocks = parseStocks(response.us, "us")
            val ofStocks = parseStocks(response.fund, "of")

            // 根据开关合成默认自选列表
            val mutableList: MutableList<Stock> = ArrayList<Stock>()
            // Lists are added in fixed order hk, us, fund; a market whose feature is off is
            // dropped even if the response carried codes for it.
            if (FeatureGate.isEnabled(Feature.OPTIONAL_HK)) mutableList.addAll(hkStocks)
            if (FeatureGate.isEnabled(Feature.OPTIONAL_US)) mutableList.addAll(usStocks)
            if (FeatureGate.isEnabled(Feature.OPTIONAL_FUND)) mutableList.addAll(ofStocks)

            // 交给自选管理器，按需初始化指数自选
            SingleManager.getPriveRaManager().initIndexStockIfNeed(mutableList)
        }
    }
}
