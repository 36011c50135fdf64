/*
 * Serializable holder of two integer lists, smart and news, kept by @Keep.
 */
package com.fentalor.stock.module.information.api.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class App(
    val smart: List<Int>,
    val news: List<Int>
) : Serializable
