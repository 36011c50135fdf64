package avgline

import app.kline.AppConfig

/**
 * Whether the time-sharing chart draws its average-price line (chart settings, on by default);
 * kept with the other chart switches in AppConfig's preferences.
 */
object AvgLineSettings {
    private const val KEY_AVG_LINE_OPEN = "key_time_sharing_avg_price_open"

    fun isEnabled(): Boolean = AppConfig.getPrefs().getBoolean(KEY_AVG_LINE_OPEN, true)

    fun setEnabled(enabled: Boolean) {
        AppConfig.getPrefs().saveBoolean(KEY_AVG_LINE_OPEN, enabled)
    }
}
