package order

import android.view.View
import androidx.annotation.DrawableRes

/**
 * One local function tile of the asset page and the "more" menus. [type] is the function code:
 * 100..199 trade, 200..299 fund, 300..399 stock, 400..499 account, 500..599 equity tiles.
 */
class MoreItem(
    val type: Int,
    @DrawableRes val iconRes: Int,
    val title: String,
    val tag: String? = null,
    val clickListener: View.OnClickListener? = null
) {

    fun sortKey(): Int = type
}
