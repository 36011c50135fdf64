/*
 * String helpers: number parsing that falls back to 0, dropping array elements equal to any given
 * string while keeping order, and RSA encryption handed to EncryptUtils.
 */
package com.fentalor.stock.utils

import com.yx.basic.utils.Utils

fun String.toLongOrZero() = if (Utils.isLong(this)) toLong() else 0L

fun Array<String>.removeStrings(vararg remove: String): Array<String> {
    val list = toMutableList()
    list.removeAll { remove.contains(it) }
    return list.toTypedArray()
}

/**
 * Null or text that is not a number yields 0.
 */
fun String?.toDoubleOrZero(): Double = this?.toDoubleOrNull() ?: 0.0

fun String.encryptRsa(): String = EncryptUtils.encryptRsa(this)
