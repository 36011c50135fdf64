/*
 * Mutable display flags for extra tips; ahType holds a string resource id and starts at
 * R.string.stockdetail_AH_A.
 */
package app.alert

import com.fentalor.stock.R

data class ExtTipModel(
    var showAh: Boolean = false,
    var showAdr: Boolean = false,
    var showAdrH: Boolean = false,
    var ahType: Int = R.string.stockdetail_AH_A,
    var showPost: Boolean = false,
    var showUSPost: Boolean = false
)
