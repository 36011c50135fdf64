/*
 * Cross-info panel that shows details for a touched chart point, either in a K-line info view or
 * in a six-item HandicapView grid for time-sharing data. Only one of the two is visible at a time,
 * and both start hidden until one of the set calls picks one. Each override calls the base class
 * and then fills its own view, using the inherited mStock. Grid values are formatted from the
 * TimeSharingNode and adjusted by market. FX stocks show "--" for volume, average and amount.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Observer
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockCrossBinding
import com.fentalor.stock.module.quote.stockquote.views.HandicapView
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.model.quote.QuoteInfo

class StockCrossInfoView : BaseCrossFloatLayout {

    /**
     * bind() looks up views already inside this layout instead of inflating; lazy defers that
     * lookup until first use.
     */
    private val binding by lazy { ViewStockCrossBinding.bind(this) }

    val stockKInfoView: StockKInfoView
        get() = binding.kInfoView

    private val stockTInfoView: HandicapView
        get() = binding.tInfoView

    var mPriceBase: Int = -1

    /**
     * Forwards each emitted QuoteInfo to attachStock, so observing a LiveData with it keeps the
     * panel tied to the latest quote.
     */
    val quoteInfoObserver = Observer<QuoteInfo> {
        attachStock(it)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {

        // The six labels are added in the same order as the (row, column) slots filled in
        // setCrossTimeSharingData: price/change, volume/average, roc/sum trade.
        with(stockTInfoView) {


            addItemView(R.string.price)
            addItemView(R.string.optionalStockManager_change)

            addItemView(R.string.stock_detail_vol)
            addItemView(R.string.average_price)

            addItemView(R.string.optionalStockManager_roc)
            addItemView(R.string.stock_detail_sum_trade)
        }
        stockKInfoView.visibility = GONE
        stockTInfoView.visibility = GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.view_stock_cross
    }

    override fun setCrossKlineData(
        point: KLineNode?,
        index: Int
    ) {
        stockKInfoView.visibility = VISIBLE
        stockTInfoView.visibility = GONE
        // An index of 7 or above sets mIsNotMinK to true; for example, index 3 gives false and
        // index 7 gives true. It is set before the base call, so any read there already sees the
        // new value.
        mIsNotMinK = index >= 7
        super.setCrossKlineData(point, index)
        stockKInfoView.setKlinePoint(mStock, index, point, 2)
    }

    override fun setCrossTimeSharingData(
        data: TimeSharingNode?,
        index: Int
    ) {
        stockKInfoView.visibility = GONE
        stockTInfoView.visibility = VISIBLE
        super.setCrossTimeSharingData(data, index)

        // A null node leaves the grid with its previous values; only visibility and the base call
        // take effect.
        if (data != null) {
            with(stockTInfoView) {
                // Price and change are both coloured by the sign of mChange, so the price shares
                // the change's up/down colour.
                setItemValue(
                    0,
                    0,
                    Utils.reBuildNumWithoutZero(2, data.mPrice),
                    StockUiUtils.getPriceTextColor(data.mChange)
                )
                setItemValue(
                    0,
                    1,
                    Utils.reBuildNumWidthSign(2, data.mChange),
                    StockUiUtils.getPriceTextColor(data.mChange)
                )

                // US options get the option unit and others get the stock unit. For FX the whole
                // cell is "--", because the else branch covers the number plus its unit.
                setItemValue(
                    1,
                    0, if (isFx()) "--" else QuoteUtil.formatNumWithUnitKeep2Decimal(data.mVolume) +
                        if (mStock?.isUSStockOpt() == true) {
                            ResourceUtils.getString(R.string.option_unit)
                        } else {
                            ResourceUtils.getString(R.string.stock_unit)
                        }
                )
                setItemValue(
                    1,
                    1, if (isFx()) "--" else Utils.reBuildNum(2, data.mAvg)
                )
                // ROC is shown even for FX, coloured by its own sign with "%" appended.
                setItemValue(
                    2,
                    0,
                    Utils.reBuildNumWidthSign(2, data.mRoc) + "%",
                    StockUiUtils.getPriceTextColor(data.mRoc)
                )
                setItemValue(
                    2,
                    1,
                    if (isFx()) "--" else QuoteUtil.formatNumWithUnitKeep2Decimal(data.mAmount)
                )
                // The amount cell's visibility and row 1 column 0's label are reset on every call,
                // because the market branches below may have hidden or relabelled them for an
                // earlier stock.
                visibleItem(2, 1, VISIBLE)

                setItemLabel(1, 0, R.string.stock_detail_vol)
                mStock?.apply {

                    // US indexes remove the amount cell with GONE. HK indexes make it INVISIBLE,
                    // keeping its space, and instead show the amount in the volume slot under the
                    // sum-trade label, overwriting the volume set above.
                    if (isUSStock()) {
                        if (isIndexStock()) {
                            visibleItem(2, 1, GONE)
                        }

                    } else if (isHKStock()) {
                        if (isIndexStock()) {
                            visibleItem(2, 1, INVISIBLE)
                            setItemLabel(1, 0, R.string.stock_detail_sum_trade)
                            setItemValue(
                                1,
                                0,
                                QuoteUtil.formatNumWithUnitKeep2Decimal(data.mAmount)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false when no stock is attached, so a missing stock is formatted as non-FX.
     */
    private fun isFx(): Boolean {
        return mStock?.isFXStock() ?: false
    }
}
