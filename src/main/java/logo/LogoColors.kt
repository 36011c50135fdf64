package logo

import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.base.BaseApplication

/**
 * Colours of the letter badges shown in place of a missing stock logo: a key (a trading pair such
 * as "BTC/USDT", or a stock id) always maps to the same entry, picked by its hash.
 */
object LogoColors {

    private val backgrounds = intArrayOf(
        R.drawable.shape_logo_badge_1,
        R.drawable.shape_logo_badge_2,
        R.drawable.shape_logo_badge_3,
        R.drawable.shape_logo_badge_4
    )

    @JvmStatic
    fun colorOf(key: String?): Int {
        val colors = ResourceUtils.getIntArray2(BaseApplication.get(), R.array.logo_colors)
        return colors[indexOf(key, colors.size)]
    }

    @JvmStatic
    fun backgroundResOf(key: String?): Int = backgrounds[indexOf(key, backgrounds.size)]

    private fun indexOf(key: String?, size: Int): Int = Math.floorMod((key ?: "").hashCode(), size)
}
