/*
 * Gives each symbol a color and each id a background drawable. Each is picked at random on first
 * request and cached in a map, so the same key keeps its choice for the life of the process.
 */
package app.stock

import android.graphics.Color
import com.fentalor.stock.R
import kotlin.random.Random

object IconPalette {
    private val bgDrawables by lazy {
        listOf(R.drawable.shape_stock_icon_bg_1, R.drawable.shape_stock_icon_bg_2, R.drawable.shape_stock_icon_bg_3)
    }
    private val idToDrawable = HashMap<String, Int>()

    private val colors by lazy {
        listOf(
            Color.parseColor("#0091FF"),
            Color.parseColor("#FFBA00"),
            Color.parseColor("#5B3BE8"),
            Color.parseColor("#1B1E23"),
            Color.parseColor("#A2845E")
        )
    }
    private val symbolToColor = mutableMapOf<String, Int>()

    /**
     * The bound of 5 must match the size of colors, just as 3 must match bgDrawables below.
     */
    private fun pickRandomColor() = colors[Random.nextInt(5)]

    private fun pickRandomDrawable() = bgDrawables[Random.nextInt(3)]

    @JvmStatic
    fun colorForSymbol(symbol: String) =
        symbolToColor[symbol] ?: pickRandomColor().also { symbolToColor[symbol] = it }

    @JvmStatic
    fun drawableForId(id: String) = idToDrawable[id] ?: pickRandomDrawable().also { idToDrawable[id] = it }
}
