package biometric

import java.util.Calendar
import java.util.Date

internal object DateUtils {

    /** The calendar field (e.g. Calendar.DAY_OF_YEAR) of the date in the default time zone. */
    fun getField(date: Date, field: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(field)
    }
}
