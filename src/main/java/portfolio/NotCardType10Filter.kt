/*
 * Predicate that keeps every holding item except those whose appCardType is 10.
 */
package portfolio

import com.fentalor.stock.module.trade.api.response.AssetsResponse

object NotCardType10Filter : (AssetsResponse.HoldAssetItem) -> Boolean {
    override fun invoke(item: AssetsResponse.HoldAssetItem): Boolean {
        return item.appCardType != 10
    }
}
