/*
 * Mutable set of display flags, all false by default, plus ahType, a string resource id that
 * defaults to stockdetail_AH_A; callers flip fields in place.
 */
package com.fentalor.stock.cryptos

import androidx.annotation.StringRes
import com.fentalor.stock.R

data class ExtTipModel(
    var showAh: Boolean = false,
    var showAdr: Boolean = false,
    var showAdrH: Boolean = false,
    @StringRes
    var ahType: Int = R.string.stockdetail_AH_A,
    var showPost: Boolean = false,
    var showUSPost: Boolean = false,
    var showEventTip: Boolean = false,
    var showGoldValue: Boolean = false,
    var showRelatedStock: Boolean = false,
    var showInsightBrief: Boolean = false,
    var showNewsMarquee: Boolean = false,

)
