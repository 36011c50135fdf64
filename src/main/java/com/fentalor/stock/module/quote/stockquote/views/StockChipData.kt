package com.fentalor.stock.module.quote.stockquote.views

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

/**
 * Holder of observable fields for binding; each field starts empty or zero and holds Any, so any
 * value type can be set.
 */
data class StockChipData(
    val arrowVisibility: ObservableInt = ObservableInt(),
    val levelGroupVisibility: ObservableInt = ObservableInt(),
    val winRate: ObservableField<Any> = ObservableField(),
    val average: ObservableField<Any> = ObservableField(),
    val support: ObservableField<Any> = ObservableField(),
    val pressure: ObservableField<Any> = ObservableField(),
    val levelBtnText: ObservableField<Any> = ObservableField(),
)
