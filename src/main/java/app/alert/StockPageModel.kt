/*
 * Holds mutable flags deciding which sections of a stock page are shown, a nested tip model, a tab
 * list and an integer type code; deepCopy returns a copy whose tip model is separate from the
 * original's.
 */
package app.alert

data class StockPageModel(
    var overview: Boolean = true,
    var extTips: ExtTipModel = ExtTipModel(),
    var isSupportMargin: Boolean = false,
    var showGoldValue: Boolean = false,
    var showRelatedStock: Boolean =false,
    var showInsightBrief: Boolean = false,
    var showEventTip: Boolean = false,
    var showNewsMarquee: Boolean = false,
    var greyBar: Boolean = false,
    var ipoBar: Boolean = false,
    var dealGrade: Boolean = false,
    var broker: Boolean = false,
    var deeper: Boolean = false,
    var cashFlow: Boolean = false,
    var score: Boolean = false,
    var fastTrade: Boolean = false,
    var showTab: Boolean = true,
    var tabs: ArrayList<Any> = ArrayList<Any>(),
    var constituentType: Int = 0,
    var showBottomBar: Boolean = false,
    var showAnalyze: Boolean = false,
) {

    // Copies this model with its own copy of extTips; tabs stays the same list
    fun deepCopy(): StockPageModel {
        // The tabs list is shared, so adding or removing a tab on either copy changes both.
        return copy(extTips = extTips.copy(), tabs = tabs)
    }
}
