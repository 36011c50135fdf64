/*
 * Shows the values of the chart point under a crosshair in a floating panel. K-line points go into
 * rows 0–10 of one bound table and time-sharing points into rows 0–5 of another. Each entry point
 * lets the superclass take the node first and stops when no stock is set. It then flips the two
 * tables' visibility flags, writes text and colors row by row through the two private extensions
 * at the end, and adjusts row visibility last by market. Rows are found only by child position, so
 * the layout's row order and these indexes must stay in step.
 */
package com.fentalor.stock.module.quote.stockquote.port

import android.content.Context
import android.util.AttributeSet
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutTradeOrderProCrossPortDataBinding
import com.fentalor.stock.module.quote.stockquote.views.BaseCrossFloatLayout
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingPoint
import com.fentalor.stock.utils.ColorUtils2
import com.fentalor.stock.utils.StockUiUtils
import com.fentalor.stock.cryptos.QuoteUtil
import com.fentalor.stock.utils.setVisibleOrGone
import com.fentalor.stock.utils.setVisibleOrHidden
import com.yx.basic.utils.Utils
import app.finance.QuoteFormatter

class CrossTradeOrderProPortLayout : BaseCrossFloatLayout {

    /**
     * Bound on first access against this view's own children; ViewBinding's bind throws if a
     * required child is missing.
     */
    private val binding by lazy {
        LayoutTradeOrderProCrossPortDataBinding.bind(this)
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun getLayoutId(): Int = R.layout.layout_trade_order_pro_cross_port_data

    override fun setCrossKlineData(node: KLineSnapshot, showMode: Int) {
        // Set before the superclass call so it is already current while super handles the node;
        // showMode 7 or above gives true, 6 gives false, and only true lets the isStmStock branch
        // below fill rows 9 and 10.
        mIsNotMinK = showMode >= 7
        super.setCrossKlineData(node, showMode)
        // Without a stock nothing below runs, so both tables keep what they last showed.
        if (mStock == null) {
            return
        }
        binding.layoutTimeHandicap.setVisibleOrGone(true)
        binding.layoutKlineHandicap.setVisibleOrGone(false)
        val layoutHandicap = binding.layoutKlineHandicap
        with(layoutHandicap) {
            // Price rows are colored by their distance from the previous close: open 10.5 with
            // preClose 10.0 passes +0.5 to getPriceTextColor, while the change row passes
            // node.change as is.
            getTableRow(0).setValue(
                Utils.reBuildNumWithoutZero(priceBase, node.open),
                StockUiUtils.getPriceTextColor(node.open - node.preClose)
            )
            getTableRow(1).setValue(
                Utils.reBuildNumWithoutZero(priceBase, node.high),
                StockUiUtils.getPriceTextColor(node.high - node.preClose)
            )
            getTableRow(2).setValue(
                Utils.reBuildNumWidthSign(priceBase, node.change),
                StockUiUtils.getPriceTextColor(node.change)
            )
            getTableRow(3).setValue(
                Utils.reBuildNumWithoutZero(priceBase, node.close),
                StockUiUtils.getPriceTextColor(node.close - node.preClose)
            )
            getTableRow(4).setValue(
                Utils.reBuildNumWithoutZero(priceBase, node.low),
                StockUiUtils.getPriceTextColor(node.low - node.preClose)
            )
            // The unit suffix is chosen in order: option unit for US options, none for crypto
            // coins, stock unit otherwise.
            getTableRow(5).setValue(
                QuoteUtil.formatNumWithUnitKeep2Decimal(node.volume) + when {
                    mStock?.isUSStockOpt() == true -> ColorUtils2.getString(R.string.option_unit)
                    mStock.isCryptosCoin() -> ""
                    else -> ColorUtils2.getString(R.string.stock_unit)
                }
            )
            // Rows 5, 6 and 8 pass no color, so the default -1 keeps their current text color.
            getTableRow(6).setValue(QuoteUtil.formatNumWithUnitKeep2Decimal(node.amount))
            getTableRow(7).setValue(Utils.reBuildNumWidthSign(2, node.roc) + "%", StockUiUtils.getPriceTextColor(node.roc))
            // Row 8 is hidden for crypto coins (setVisibleOrGone(true) means gone), but its text is
            // still written every time.
            getTableRow(8).setVisibleOrGone(mStock.isCryptosCoin())
            getTableRow(8).setValue(Utils.reBuildNum(2, node.turnoverRate) + "%")
            // Every stock gets this flag first, so only the branch below can flip it; outside that
            // branch the text of rows 9 and 10 is never rewritten and keeps earlier values.
            getTableRow(9).setVisibleOrGone(true)
            getTableRow(10).setVisibleOrGone(true)

            // For US stocks, row 6 is hidden on index quotes.
            if (mStock.isUSStock()) {
                // Rows 5 and 6 get a visibility flag only in these market branches; other markets
                // keep whatever visibility the rows already had.
                getTableRow(6).setVisibleOrGone(mStock.isIndexStock)
            }

            // For HK stocks, row 5 is hidden on index quotes.
            if (mStock.isHKStock()) {
                getTableRow(5).setVisibleOrGone(mStock.isIndexStock)
            }

            // The branch shows rows 9 and 10 and fills them with post-market volume and amount.
            if (mStock.isStmStock() && mIsNotMinK) {
                getTableRow(9).setVisibleOrGone(false)
                getTableRow(10).setVisibleOrGone(false)
                getTableRow(9).setValue(context.getString(R.string.unit_amount, QuoteUtil.formatNumWithUnitKeep2Decimal(node.postVolume)))
                getTableRow(10).setValue(QuoteUtil.formatNumWithUnitKeep2Decimal(node.postAmount))
            }
        }
    }

    override fun setCrossTimeSharingData(node: TimeSharingPoint, showMode: Int) {
        super.setCrossTimeSharingData(node, showMode)
        if (mStock == null) {
            return
        }
        binding.layoutTimeHandicap.setVisibleOrHidden(true)
        binding.layoutKlineHandicap.setVisibleOrGone(true)
        val layoutHandicap = binding.layoutTimeHandicap
        with(layoutHandicap) {
            // One color from node.change is shared by the price, change and percentage rows; the
            // average row keeps its current color.
            val priceColor = StockUiUtils.getPriceTextColor(node.change)
            getTableRow(0).setValue(Utils.reBuildNumWithoutZero(priceBase, node.price), priceColor)
            getTableRow(1).setValue(Utils.reBuildNum(priceBase, node.avg))
            getTableRow(2).setValue(Utils.reBuildNumWidthSign(priceBase, node.change), priceColor)
            getTableRow(3).setValue(Utils.reBuildNumWidthSign(2, node.roc) + "%", priceColor)
            getTableRow(4).setValue(
                QuoteUtil.formatNumWithUnitKeep2Decimal(node.volume) + when {
                    mStock?.isUSStockOpt() == true -> ColorUtils2.getString(R.string.option_unit)
                    mStock.isCryptosCoin() -> ""
                    else -> ColorUtils2.getString(R.string.stock_unit)
                }
            )
            getTableRow(5).setValue(QuoteUtil.formatNumWithUnitKeep2Decimal(node.amount))
            if (mStock.isUSStock()) {
                getTableRow(5).setVisibleOrGone(mStock.isIndexStock)
                // For US funds, the volume row is hidden when node.volume is exactly 0.0.
                if (mStock.isFundStock) {
                    // This is an exact comparison, so a volume of 1e-9 does not match.
                    getTableRow(4).setVisibleOrGone(node.volume == 0.0)
                }
            }
            if (mStock.isHKStock()) {
                getTableRow(4).setVisibleOrGone(mStock.isIndexStock)
            }
        }
    }

    /**
     * An index past the last child yields null from getChildAt and the cast throws, as does a
     * child that is not a TableRow.
     */
    private fun TableLayout.getTableRow(index: Int): TableRow {
        return getChildAt(index) as TableRow
    }

    // A color of -1 keeps the current text color.
    private fun TableRow.setValue(text: String, color: Int = -1) {
        // The value cell is the row's second child and must be a TextView; since -1 is also the
        // int for opaque white, white cannot be applied through this helper.
        getChildAt(1).run {
            this as TextView
            this.text = text
            if (color != -1) {
                setTextColor(color)
            }
        }
    }
}
