/*
 * Wraps a nullable, reassignable reference to a list of DemandShow entries.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class DemandShowHotResponse(var show_list: List<DemandShow>?)
