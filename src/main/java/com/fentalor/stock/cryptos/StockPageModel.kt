/*
 * Holds a page's display state as mutable flags, a nested ExtTipModel and a list of Int tabs;
 * deepCopy gives a copy with its own ExtTipModel.
 */
package com.fentalor.stock.cryptos

import java.util.ArrayList


/**
 * Every field has a default, so StockPageModel() starts with overview and showTab on, all other
 * flags off, and tabs holding just 800.
 */
data class StockPageModel(
    /**是否为总览 */
    var overview: Boolean = true,
    /**盘前盘后*/
    var extTips: ExtTipModel = ExtTipModel(),
    /**是否支持两融 */
    var isSupportMargin: Boolean = false,
    /**显示贵属金属价格 */
    var showGoldValue: Boolean = false,
    /**显示相关推荐 */
    var showRelatedStock: Boolean = false,
    /**显示洞察简报 */
    var showInsightBrief: Boolean = false,
    /**显示盈利超预期 */
    var showEventTip: Boolean = false,
    /**欣闻快讯 */
    var showNewsMarquee: Boolean = false,
    /**
     * 显示智能期权提醒模块
     */
    var showOptionStatistics: Boolean = false,
    /**暗盘 */
    var greyBar: Boolean = false,
    /**ipo */
    var ipoBar: Boolean = false,
    /**交易等级 */
    var dealGrade: Boolean = false,
    /**经纪商 */
    var broker: Boolean = false,
    /**深度用户 */
    var deeper: Boolean = false,
    /**筹码分析 */
    var chipDistribution: Boolean = false,
    /**现金流 */
    var cashFlow: Boolean = false,
    /**轨道分 */
    var score : Boolean = false,
    var warrantScore : Boolean = false,
    var fastTrade : Boolean = false,
    /**是否显示tab */
    var showTab : Boolean = true,
    var tabs : ArrayList<Int> = arrayListOf(800),
    var showBottomBar : Boolean = false
) {
    /**
     * Plain copy() would share extTips, so it is copied separately and the copy's tips can change
     * without affecting the original. Both models still refer to the same tabs ArrayList.
     */
    fun deepCopy(): StockPageModel {
        return copy(extTips = extTips.copy())
    }
}
