package order

import android.view.View
import androidx.annotation.DrawableRes
import com.fentalor.stock.bean.ISortIconLabel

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
) : ISortIconLabel {

    /** -1 means no sort position assigned yet. */
    private var sortPosition: Int = -1

    fun sortKey(): Int = type

    /** A local tile, like IconTextButton (server link functions are type 1). */
    override fun getItemType(): Int = 0

    /** The function code identifies the tile in the home list. */
    override fun getItemId(): String = type.toString()

    override fun getSortPosition(): Int = sortPosition

    override fun setSortPosition(pos: Int) {
        sortPosition = pos
    }
}
