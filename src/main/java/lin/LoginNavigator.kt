package lin

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fentalor.stock.module.trade.api.response.OrderDealCalc
import com.fentalor.stock.module.trade.api.response.TodayOrderDealResp
import com.fentalor.stock.module.trade.hold.model.AssetAccount

/**
 * A row of the all-accounts today-deal list: its view type (0 card top, 1 title, 2 deal, 3 deal
 * summary, 99 card bottom, 100 empty notice), the account it belongs to, and the deal it shows.
 */
class LoginNavigator(override val itemType: Int, val account: AssetAccount) : MultiItemEntity {

    var dealResp: TodayOrderDealResp? = null

    var dealCalc: OrderDealCalc? = null
}
