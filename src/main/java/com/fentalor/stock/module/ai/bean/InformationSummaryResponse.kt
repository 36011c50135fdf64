/*
 * Reply of getInformationSummary; the summary text is nullable and may be absent.
 */
package com.fentalor.stock.module.ai.bean

import androidx.annotation.Keep

@Keep
data class InformationSummaryResponse(
    val informationSummary: String?,
)
