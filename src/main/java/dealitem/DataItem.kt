package dealitem

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fentalor.stock.module.trade.api.response.OrderDealCalc
import com.fentalor.stock.module.trade.api.response.TodayOrderDealResp
import com.fentalor.stock.module.trade.hold.model.AssetAccount

/**
 * One row of an account's today's-deals list: the account's header, title, empty and bottom rows
 * carry only the account; type 2 rows carry a deal and type 3 rows the deal totals.
 */
class DataItem(override val itemType: Int, val account: AssetAccount) : MultiItemEntity {
    var dealResp: TodayOrderDealResp? = null
    var dealCalc: OrderDealCalc? = null
}
