/*
 * Immutable pair of App and Weixin lists, nested inside PushList.
 */
package com.fentalor.stock.module.information.api.bean

import androidx.annotation.Keep

@Keep
data class Switch(val app: App, val weixin: Weixin)
