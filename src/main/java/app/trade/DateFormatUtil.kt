/*
 * Formats a nullable date with a new SimpleDateFormat on each call; a null date returns null.
 */
@file:JvmName("DateFormatUtil")

package app.trade

import java.text.SimpleDateFormat
import java.util.Date

fun formatDate(date: Date?, pattern: String): String? {
    return if (date != null) SimpleDateFormat(pattern).format(date) else null
}
