/*
 * Builds the fixed set of titled GridItem cells for one market's asset summary, each created once
 * at construction against the given context. Callers fetch the cells through the getters and fill
 * them in. Each getter returns the same instance every time, so updates made through any reference
 * appear in that one cell.
 */
package com.fentalor.stock.module.trade.hold.model

import android.content.Context
import android.view.Gravity
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.module.trade.hold.view.GridItem
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.base.BaseApplication
import com.yx.basic.model.privera.utils.StockUtils

class AssetGridItems(private val context: Context, private val market: String) {

    private val indexModelName = "IndexModel"

    private val cashBalance = GridItem(context).setTitle(R.string.cash_balance)
    private val availableCash = GridItem(context).setTitle(R.string.available_cash)
    private val frozenCapital = GridItem(context).setTitle(R.string.frozen_capital)
    /**
     * Cryptocurrency markets, as judged by StockUtils, get the position-market-value title, and
     * every other market gets the stock-market-value title.
     */
    private val marketValue = GridItem(context).setTitle(
        R.string.position_market_value.takeIf { StockUtils.isCryptosMarket(market) }
            ?: R.string.stock_market_value
    )
    /**
     * The info icon starts hidden, but its click handler is already attached, so making it visible
     * later opens the buying-power explanation.
     */
    private val maxBuyPower = GridItem(context).setTitle(R.string.max_buy_power)
        .setAboutVisibility(View.GONE)
        .setAboutClick { showMaxBuyPowerDesc(it) }
    private val riskLevel = GridItem(context).setTitle(R.string.risk_level)
        .setAboutVisibility(View.VISIBLE)
    private val debtAmount = GridItem(context).setTitle(R.string.debt_amount)

    /**
     * Opens a full dialog on the current top activity with the explanation text and a single
     * acknowledge button.
     */
    private fun showMaxBuyPowerDesc(view: View?) {
        Tip.showFullDialog(
            BaseApplication.getTopActivity(),
            null,
            ResourceUtils.getString(R.string.max_buy_power_desc),
            ResourceUtils.getString(R.string.i_know),
            null,
            "",
            null,
            Gravity.NO_GRAVITY,
            false,
            Gravity.CENTER
        )
    }

    fun getCashBalance() = cashBalance

    fun getAvailableCash() = availableCash

    fun getMaxBuyPower() = maxBuyPower

    fun getDebtAmount() = debtAmount

    fun getFrozenCapital() = frozenCapital

    fun getMarketValue() = marketValue

}
