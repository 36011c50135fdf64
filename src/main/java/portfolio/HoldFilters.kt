/*
 * Groups predicates over holdings: two HoldInfo checks, each matching entries whose current and
 * enable amounts are both zero, and one that keeps items with appCardType 62.
 */
package portfolio

import com.fentalor.stock.module.trade.api.response.AssetsResponse
import com.fentalor.stock.module.trade.api.response.HoldInfo

object HoldFilters {
    object ZeroHoldFilter : (HoldInfo) -> Boolean {
        override fun invoke(item: HoldInfo): Boolean {
            // A null amount counts as 0.0, so an entry with both amounts null matches, while
            // current 0.0 with enable 5.0 does not.
            return (item.currentAmount ?: 0.0) == 0.0 &&
                    (item.enableAmount ?: 0.0) == 0.0
        }
    }
    object ZeroHoldInfoFilter : (HoldInfo) -> Boolean {
        override fun invoke(item: HoldInfo): Boolean {
            return (item.currentAmount ?: 0.0) == 0.0 &&
                    (item.enableAmount ?: 0.0) == 0.0
        }
    }
    object CardType62Filter : (AssetsResponse.HoldAssetItem) -> Boolean {
        override fun invoke(item: AssetsResponse.HoldAssetItem): Boolean {
            return item.appCardType == 62
        }
    }
}
