/*
 * Protocol name and URL; @Keep stops shrinking from removing the class.
 */
package com.fentalor.stock.module.config.bean

import androidx.annotation.Keep

@Keep
data class ProtocolResponse(
    val protocolName: String,
    val protocolUrl: String,
)
