/*
 * Predicate that keeps only holding items whose appCardType is exactly 11.
 */
package portfolio

import com.fentalor.stock.module.trade.api.response.AssetsResponse

object CardType11Filter : (AssetsResponse.HoldAssetItem) -> Boolean {
    override fun invoke(item: AssetsResponse.HoldAssetItem): Boolean {
        return item.appCardType == 11
    }
}
