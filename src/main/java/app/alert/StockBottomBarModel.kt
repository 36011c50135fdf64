/*
 * Holds mutable display state for a bottom bar: boolean flags that show or hide each button, plus
 * string and drawable resource ids for the quote style and the deal button.
 */
package app.alert

import com.fentalor.stock.R

/**
 * Every property has a default, so a no-argument instance is valid and callers set only what
 * differs.
 */
data class StockBottomBarModel (
    var showQuoteStyle: Boolean = false,
    var quoteStyleText: Int = R.string.quote_traditional_style,
    var quoteStyleResId: Int = R.drawable.ic_quote_traditional,
    var showNotify: Boolean = false,
    var warrant: Boolean = false,
    var bond: Boolean = false,
    var month: Boolean = false,
    var showDealBtn: Boolean = false,
    var showConditionDealBtn: Boolean = false,
    var showSmartDealBtn: Boolean = false,
    var etfBtn: Boolean = false,
    //默认是买入 0买入 1卖出
    var dealBtnAction: Int = 0,
    var dealBtnText: Int = R.string.trade,
    var isIndexStock: Boolean = false,
    var dealBtnBg: Int = R.drawable.bg_stock_buy,
    var dealBtnEnable: Boolean = true,
    var canSmartInvestment: Boolean = false
)
