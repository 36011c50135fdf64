/*
 * Serializable holder of two integer lists, trade and smart, kept by @Keep.
 */
package com.fentalor.stock.module.information.api.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Weixin(
    val trade: List<Int>,
    val smart: List<Int>
) : Serializable
