/*
 * Identifies a stock by exchange and code, with change and name filled in later through setters.
 */
package com.fentalor.stock.module.information.bean

import androidx.annotation.Keep

@Keep
data class RelatedStock(
    val code: String?,
    val exchange: String?,
) {
    /**
     * A null exchange or code appears as the text "null", so id is never null.
     */
    val id: String?
        get() = "$exchange$code"

    /**
     * Declared outside the constructor, so excluded from equals, hashCode and copy.
     */
    var chg: Double? = null
        private set

    var name: String? = null
        private set

    fun setChg(chg: Double) {
        this.chg = chg
    }

    fun setStockName(name: String) {
        this.name = name
    }
}
