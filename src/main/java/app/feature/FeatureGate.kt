package app.feature

import com.fentalor.stock.utils.TradeConfigManager
import com.yx.basic.common.feature.Feature

/**
 * Static feature switch checks. Each feature is read straight from the function map of the
 * navigation config, without the exclusion list of [SupportedFeatureStrategy].
 */
object FeatureGate {

    /**
     * True when at least one of the features is on.
     */
    @JvmStatic
    fun isEnabled(vararg features: Feature): Boolean = features.any { isOn(it) }

    @JvmStatic
    fun isAnyEnabled(vararg features: Feature): Boolean = isEnabled(*features)

    /**
     * True only when every feature is on.
     */
    @JvmStatic
    fun areEnabled(vararg features: Feature): Boolean = features.all { isOn(it) }

    // Only an explicit true counts; a missing code or a failing config read is off.
    private fun isOn(feature: Feature): Boolean = runCatching {
        TradeConfigManager.getNavigationConfig().function[feature.code] == true
    }.getOrElse { false }
}
