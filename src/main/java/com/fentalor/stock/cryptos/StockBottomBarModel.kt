/*
 * A mutable bag of bottom-bar display options: boolean toggles that start off except showWatch,
 * plus resource ids for the notice icon and the deal button's text and background.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.R

data class StockBottomBarModel(
    var showWatch: Boolean = true,
    var showNotify: Boolean = false,
    var warrant: Boolean = false,

    var bond: Boolean = false,
    var month: Boolean = false,
    var showDealBtn: Boolean = false,
    var etfBtn: Boolean = false,
    var aiOrder: Boolean = false,
    var showFractionalTrade: Boolean = false,
    var showShortSellingTrade: Boolean = false,
    var showSmartPlan: Boolean = false,
    var showTradePop: Boolean = false,
    var noticeIcon: Int = R.drawable.ic_notice,
    var showOptionTrade: Boolean = false,
    var showOptionChain: Boolean = false,
    var dealBtnAction: Int = 0,
    var dealBtnText: Int = R.string.trade,

    var dealBtnBg: Int = R.drawable.bg_stockquote_trade,

    )
