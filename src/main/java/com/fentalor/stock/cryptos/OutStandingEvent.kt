/*
 * Serializable value pairing a warrantType with optional callLower and callUpper strings.
 */
package com.fentalor.stock.cryptos

import java.io.Serializable

data class OutStandingEvent(
    val warrantType: Int,
    val callLower: String?,
    val callUpper: String?
): Serializable
