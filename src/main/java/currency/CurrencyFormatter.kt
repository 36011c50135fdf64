package currency

import java.util.Currency
import java.util.Locale

/**
 * Display names and symbols of currency codes such as "HKD"; a code the platform does not know is
 * shown as it is.
 */
class CurrencyFormatter {

    fun getDisplayName(code: String): String =
        find(code)?.getDisplayName(Locale.getDefault()) ?: code

    companion object {
        @JvmField
        val shared = CurrencyFormatter()

        @JvmStatic
        fun getCurrencySymbol(code: String): String =
            find(code)?.getSymbol(Locale.getDefault()) ?: code

        private fun find(code: String): Currency? = try {
            Currency.getInstance(code.uppercase(Locale.ROOT))
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
