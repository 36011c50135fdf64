/*
 * Null-to-zero defaults for numbers, in-place removal of matching elements and a string's MD5 hex
 * digest, also wrapped in the CommonUtils object for static callers.
 */
package com.fentalor.stock.utils

import java.security.MessageDigest

fun Double?.doubleOrZero() = this ?: 0.0

fun Int?.intOrZero() = this ?: 0

fun Long?.longOrZero() = this ?: 0L

/**
 * Removes, through the collection's iterator, every element the filter accepts; returns true only
 * if something was removed, so an empty collection gives false.
 */
inline fun <reified T> MutableCollection<out T>.removeMatching(filter: (T) -> Boolean): Boolean {
    var found = false
    val it = iterator()
    while (it.hasNext()) {
        if (filter(it.next())) {
            it.remove()
            found = true
        }
    }
    return found
}

/**
 * Hashes the string's UTF-8 bytes and writes each digest byte as two lowercase hex digits, giving
 * 32 characters.
 */
fun String.md5(): String {
    val m: MessageDigest = MessageDigest.getInstance("MD5")
    m.update(toByteArray())
    val digestBytes: ByteArray = m.digest()
    return with(StringBuilder()) {
        digestBytes.forEach {
            append(String.format("%02x", it))
        }
        toString()
    }
}

/**
 * The helpers above in static form, as CommonUtils.md5(text) and the like are called.
 */
object CommonUtils {
    @JvmStatic
    fun doubleOrZero(value: Double?) = value.doubleOrZero()

    @JvmStatic
    fun intOrZero(value: Int?) = value.intOrZero()

    @JvmStatic
    fun longOrZero(value: Long?) = value.longOrZero()

    inline fun <reified T> removeMatching(collection: MutableCollection<out T>, filter: (T) -> Boolean) =
        collection.removeMatching(filter)

    @JvmStatic
    fun md5(text: String) = text.md5()
}
