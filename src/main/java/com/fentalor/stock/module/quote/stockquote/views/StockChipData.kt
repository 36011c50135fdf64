package com.fentalor.stock.module.quote.stockquote.views

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

/**
 * Holder of observable fields for binding; each field starts empty or zero, and the texts are
 * strings as the chip view's text bindings read them.
 */
data class StockChipData(
    val arrowVisibility: ObservableInt = ObservableInt(),
    val levelGroupVisibility: ObservableInt = ObservableInt(),
    val winRate: ObservableField<String> = ObservableField(),
    val average: ObservableField<String> = ObservableField(),
    val support: ObservableField<String> = ObservableField(),
    val pressure: ObservableField<String> = ObservableField(),
    val levelBtnText: ObservableField<String> = ObservableField(),
)
