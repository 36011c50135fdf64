/*
 * Lets Kotlin code read resources by id, as in R.string.x.string. Each property and the function
 * hand the id to ResourceUtils, and only the drawable is declared nullable.
 */
package com.fentalor.stock.utils

import android.graphics.drawable.Drawable

// 资源 id 直接取字符串 / 图片 / 字符串数组
val Int.string: String
    get() = ResourceUtils.getString(this)

val Int.drawable: Drawable?
    get() = ResourceUtils.getDrawable(this)

fun Int.getStringArray3(): Array<String> = ResourceUtils.getStringArray3(this)
