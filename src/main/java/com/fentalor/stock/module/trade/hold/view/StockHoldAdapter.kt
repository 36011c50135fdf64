/*
 * Renders each holding in holdList as a horizontally scrollable record row, and swaps every figure
 * for "***" when hideValues is set. The item count comes from holdList, not from the empty list
 * given to the base adapter. onBindViewHolder casts each element to HoldInfo and passes it to
 * StockHolder.bind2, which reads the adapter fields hideValues, hideTodayProfit and selectedSymbol
 * at bind time, so a caller that changes them must rebind. A row tap in StockHolder.onClick
 * toggles selectedSymbol and calls notifyDataSetChanged, so only the selected row shows its
 * operation bar. The other buttons start the quote, detail, order or share screens for the bound
 * holding.
 */
package com.fentalor.stock.module.trade.hold.view

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.finance.QuoteFormatter.changeColorOf
import app.feature.FeatureGate
import app.trade.formatGroupedOptional
import app.trade.formatWithPattern
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutAccountMoreBinding
import com.fentalor.stock.databinding.StockHoldRecordItemBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.share.hold.ShareHoldStockDialog
import com.fentalor.stock.module.trade.TradeOrderActivity
import com.fentalor.stock.module.trade.api.response.HoldInfo
import com.fentalor.stock.module.trade.hold.model.AccountTypes
import com.fentalor.stock.module.trade.order.OrderDetailSimpleActivity
import com.fentalor.stock.utils.doubleOrZero
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.gone
import com.fentalor.stock.utils.setVisibleOrGone
import com.fentalor.stock.utils.visible
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder
import com.yx.basic.base.BaseApplication
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.model.privera.utils.StockUtils
import com.yx.basic.utils.UIUtil
import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.model.Stock
import order.OrderConfig
import java.math.BigDecimal
import java.math.RoundingMode
import portfolio.applyCurrencyFlag
import portfolio.clearFlag

/**
 * 持仓
 *
 */
class StockHoldAdapter(val context: Context, hideValues: Boolean,
                       val holdList: List<*>, viewMode: Int, private var moreAction: Runnable?) :
    HVSRecyclerAdapter<Any>( context, ArrayList<Any>(), R.layout.stock_hold_record_item,
        R.id.scroll_layout) {
    /**
     * Inflater built from the constructor context; only the view type 1 branch of
     * onCreateViewHolder uses it.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    var viewMode = viewMode
    /**
     * Read on every bind and on every row tap. Flipping it changes nothing on screen until rows
     * are rebound.
     */
    var hideValues = hideValues
    /**
     * Symbol whose operation bar is open. bind2 compares each row's symbol against it, and a row
     * tap sets or clears it.
     */
    private var selectedSymbol: String = ""

    /**
     * Counts holdList directly. The base adapter's own item list stays empty, so rows must always
     * be read from holdList.
     */
    override fun getItemCount(): Int {
        return holdList.size
    }

    /**
     * The base binding runs first. Only StockHolder rows get data, and the cast throws
     * ClassCastException if an element of holdList is not a HoldInfo.
     */
    override fun onBindViewHolder(holder: HVSRecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is StockHolder) {
            holder.bind2(holdList[position] as HoldInfo)
        }
    }

    /**
     * View type 1 builds a MoreHolder that receives moreAction. Every other type is left to the
     * base adapter, which is given the stock_hold_record_item layout and the scroll_layout id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HVSRecyclerViewHolder {
        return if (viewType == 1) {
            val binding = LayoutAccountMoreBinding.inflate(inflater, parent, false)
            MoreHolder(binding, moreAction)
        }else{
            super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Wraps the item view with the record-item binding, so the view must come from
     * stock_hold_record_item.
     */
    override fun createItemViewHolder(itemView: View, viewType: Int): HVSRecyclerViewHolder {
        return  StockHolder(StockHoldRecordItemBinding.bind(itemView))
    }

    /**
     * Every position reports type 0, so each row is built through the base adapter path.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Defaults to true, which hides the today-profit block on every row until a caller clears it
     * and rebinds.
     */
    var hideTodayProfit = true

    /**
     * One holding row. The holder is its own click listener, so all its buttons end up in onClick,
     * and the HoldInfo from the last bind is kept for those clicks.
     */
    internal inner class StockHolder(private var binding: StockHoldRecordItemBinding) :
        HVSRecyclerViewHolder(binding.root) {
        /**
         * Null until the first bind2. Each click branch except share checks it before use.
         */
        private var holdInfo: HoldInfo? = null

        /**
         * Sets the fixed labels and click targets once per holder, fixes the operation bar height
         * at 55dp, and hides aiOrder and warrant permanently. bind2 never shows them again.
         */
        init {
            binding.quote.setText(R.string.quotes)
            binding.tradeBuy.setText(R.string.buy)
            binding.tradeSell.setText(R.string.sale)
            binding.share.setText(R.string.share)
            binding.root.setOnClickListener(this)
            binding.layoutDetail.setOnClickListener(this)
            binding.quote.setOnClickListener(this)
            binding.layoutStopProfitLoss.setOnClickListener(this)
            binding.tradeBuy.setOnClickListener(this)
            binding.tradeSell.setOnClickListener(this)
            binding.share.setOnClickListener(this)

            binding.operation.getLayoutParams().height = UIUtil.dip2px(55f)
            binding.aiOrder.setVisibility(View.GONE)
            binding.warrant.setVisibility(View.GONE)
        }


        fun bind2(data: HoldInfo) {
            holdInfo = data
            // Recycled rows carry state from a previous holding, so both bind branches set
            // visibility, text and colour explicitly rather than relying on layout defaults.
            binding.layoutTodayProfit.setVisibleOrGone(!hideTodayProfit)
            // Alert and exit prices are hidden whenever the current user account is an HK daily
            // margin account, whatever the holding.
            binding.layoutAlertAndExitPrice.setVisibleOrGone(!SingleManager.getUserInfo().currentIsHKDailyMarginAccount())
            // Visible branch: restores the views the masked branch hides, then fills in every
            // figure.
            if (!hideValues) {
                ResourceUtils.setTopDrawable(
                    BaseApplication.get(),
                    binding.quote, R.drawable.quote, UIUtil.dip2px(16f), UIUtil.dip2px(16f)
                )
                ResourceUtils.setTopDrawable(
                    BaseApplication.get(),
                    binding.tradeBuy, R.drawable.ic_buy, UIUtil.dip2px(16f), UIUtil.dip2px(16f)
                )
                ResourceUtils.setTopDrawable(
                    BaseApplication.get(),
                    binding.tradeSell, R.drawable.ic_sell, UIUtil.dip2px(16f), UIUtil.dip2px(16f)
                )
                ResourceUtils.setTopDrawable(
                    BaseApplication.get(),
                    binding.warrant, R.drawable.icon_op_warrant, UIUtil.dip2px(16f), UIUtil.dip2px(16f)
                )
                ResourceUtils.setTopDrawable(
                    BaseApplication.get(),
                    binding.share, R.drawable.ic_share_hold, UIUtil.dip2px(16f), UIUtil.dip2px(16f)
                )



                binding.operation.setVisibility(View.VISIBLE)
                binding.amount.setVisibility(View.VISIBLE)
                binding.buy.setVisibility(View.VISIBLE)
                binding.holdProfitRate.setVisibility(View.VISIBLE)
                binding.tvName.setText(data.symbolName)
                binding.tvName.setTextColor(ResourceUtils.getColor(R.color.dark_default_text_color))

                // Crypto rows show a bordered market tag instead of symbol.market; structured
                // products show the bare symbol. A recycled row drops the tag's border first.
                binding.tvCode.setBackground(null)
                binding.tvCode.setPadding(0, 0, 0, 0)
                // For crypto the code text is the server form of the market, not symbol plus
                // market.
                if (StockUtils.isCryptosMarket(data.market)) {
                    binding.tvCode.setText(StockUtils.convertMarketToServer(data.market))
                    binding.tvCode.setBackground(ResourceUtils.getDrawable(R.drawable.shape_stroke_1px_radius_2dp))
                    binding.tvCode.setBackgroundTintList(
                        ColorStateList.valueOf(
                            ResourceUtils.getColor(R.color.textColorThird)
                        )
                    )
                    binding.tvCode.setPadding(
                        UIUtil.dip2px(2f), UIUtil.dip2px(1f), UIUtil.dip2px(
                            2f
                        ), UIUtil.dip2px(1f)
                    )
                } else if (data.appCardTypeLocal == AccountTypes.getStructuredProduct().type) {
                    binding.tvCode.setText("${data.symbol}")
                } else {
                    binding.tvCode.setText("${data.symbol}.${data.market?.uppercase()}")
                }
                binding.tvMarketValue.setTextColor(ResourceUtils.getColor(R.color.dark_default_text_color))
                binding.tvNow.setTextColor(ResourceUtils.getColor(R.color.dark_default_text_color))
                // Crypto quantities keep every digit through BigDecimal.toPlainString, so a small
                // amount is not shown in exponent form. Others are grouped with at most four
                // decimals, rounded HALF_UP, e.g. 12345.678915 becomes "12,345.6789".
                binding.amount.setText(if (StockUtils.isCryptosMarket(data.market)) (data.currentAmount?.let {
                    BigDecimal(it.toString()).toPlainString()
                }?: "--")
                else (data.currentAmount?.let { formatWithPattern(it.toDouble(), "###,##0.####", RoundingMode.HALF_UP) } ?: "--"))
                binding.alertPrice.setText(data.alertPrice)
                binding.exitPrice.setText(data.forceSellPrice)
                binding.buy.setText(formatGroupedOptional(data.costPrice))
                // Shows "--" when the price is null, empty or parses to exactly zero. A
                // non-numeric string parses to null, not 0.0, so it is shown as is.
                binding.tvNow.setText(if (data.latestPrice.isNullOrEmpty() || (data.latestPrice?.toDoubleOrNull() == 0.0)) "--" else data.latestPrice)
                // The "+" prefix is added only for strictly positive values. Zero and a null
                // balance (read as 0 by doubleOrZero) get no prefix.
                binding.tvHoldProfitV.setText((if (data.holdingBalance.doubleOrZero() > 0.0
                ) "+" else "") + Utils.addCommaForNumStr(2, data.holdingBalance))
                // The percent arrives as a fraction and is multiplied by 100 before formatting,
                // e.g. 0.0523 becomes 5.23 followed by "%".
                binding.holdProfitRate.setText(data.holdingBalancePercent?.let {
                    Utils.reBuildNumWidthSign(2, it.toDouble() * 100.0) + "%"
                } ?: "--")
                binding.tvHoldProfitV.setTextColor(
                    changeColorOf(
                        data.holdingBalance.doubleOrZero()
                    )
                )
                binding.holdProfitRate.setTextColor(
                    changeColorOf(
                        data.holdingBalancePercent.doubleOrZero()
                    )
                )
                // Market value is null-checked before formatting, and null shows "--".
                binding.tvMarketValue.setText(if (data.marketValueRaw == null) "--" else Utils.addCommaForNumStr(2, data.marketValueRaw))
                // The code line is hidden for US options, and for crypto when neither the OSL nor
                // the HashKey account feature is enabled.
                binding.tvCode.setVisibleOrGone(
                    "usoption".equals(data.market, ignoreCase = true) || (StockUtils.isCryptosMarket(data.market) && !FeatureGate.isEnabled(Feature.TRADE_ACCOUNT_OSL, Feature.TRADE_ACCOUNT_HASHKEY))
                )

                // Options, funds, bonds and card types 41 and 999 get two name lines; everything
                // else is limited to one.
                binding.tvName.setMaxLines(if ("usoption".equals(
                        data.market, ignoreCase = true
                    ) || "fund".equals(data.market, ignoreCase = true) || "bond".equals(data.market, ignoreCase = true) ||
                    data.appCardTypeLocal in arrayOf(41, 999)
                ) 2 else 1)

                // A missing today profit shows "--", coloured as for zero, so a recycled row never
                // keeps the previous holding's colour.
                if (data.todayProfitLocal != null) {
                    binding.profit.setText(
                        (if (data.todayProfitLocal.doubleOrZero() > 0.0
                        ) "+" else "") + Utils.addCommaForNumStr(2, data.todayProfitLocal)
                    )
                    binding.profit.setTextColor(
                        changeColorOf(
                            data.todayProfitLocal.doubleOrZero()
                        )
                    )
                } else {
                    binding.profit.setText("--")
                    binding.profit.setTextColor(changeColorOf(0.0))
                }

                // Same rule as the today profit above, with a "%" suffix. This value is not scaled
                // by 100, unlike holdingBalancePercent.
                if (data.todayProfitPercentLocal != null) {
                    binding.profitPercent.setText(
                        (if (data.todayProfitPercentLocal.doubleOrZero() > 0.0
                        ) "+" else "") + Utils.addCommaForNumStr(
                            2, data.todayProfitPercentLocal
                        ) + "%"
                    )
                    binding.profitPercent.setTextColor(
                        changeColorOf(
                            data.todayProfitPercentLocal.doubleOrZero()
                        )
                    )
                } else {
                    binding.profitPercent.setText("--")
                    binding.profitPercent.setTextColor(changeColorOf(0.0))
                }

                // quoteLevelLocal 0 shows the delay label, pre/after-market shows its session label
                val isOp = "usoption".equals(data.market, ignoreCase = true)

                //期权 隐藏
                if (isOp) {
                    // The branch order sets priority. An option never shows a label, and a delayed
                    // quote shows the delay label even during pre- or after-market.
                    binding.tvLabel.gone()
                } else if (data.quoteLevelLocal == 0) {
                    binding.tvLabel.setText(ResourceUtils.getString(R.string.delay))
                    binding.tvLabel.visible()
                } else if (data.isBefore || data.isAfter) {
                    val t = if (data.isBefore) R.string.before_plate else R.string.after_plate
                    binding.tvLabel.setText(ResourceUtils.getString(t))
                    binding.tvLabel.visible()
                } else {
                    binding.tvLabel.gone()
                }

                // Funds, bonds and card types 41, 999 and 62 get a currency flag on the code view.
                // All others clear it, because a recycled view may still carry one.
                if ("fund".equals(data.market, ignoreCase = true) || "bond".equals(
                        data.market, ignoreCase = true
                    ) || data.appCardTypeLocal in arrayOf(41, 999, 62)
                ) {
                    binding.tvCode.applyCurrencyFlag(data.currency ?: "")
                } else {
                    binding.tvCode.clearFlag()
                }
                if (data.loanAmountLocal != null) {
                    binding.loanAmount.setText(Utils.addCommaForNumStr(2, data.loanAmountLocal))
                } else {
                    binding.loanAmount.setText("--")
                }
                // The loan percent is a fraction scaled by 100, e.g. 0.4 shows as 40 with "%".
                if (data.loanPercent != null) {
                    binding.loanPercent.setText(Utils.addCommaForNumStr(2, data.loanPercent.toDouble() * 100) + "%")
                } else {
                    binding.loanPercent.setText("--")
                }

                // Both position percents are already in percent units and only get formatted with
                // a "%" suffix. Null shows "--".
                if (data.marketValuePercentLocal != null) {
                    binding.marketValuePercentTotal.setText(
                        Utils.addCommaForNumStr(
                            2, data.marketValuePercentLocal
                        ) + "%"
                    )
                } else {
                    binding.marketValuePercentTotal.setText("--")
                }
                if (data.marketValuePercentByTotalLocal != null) {
                    binding.tvAssetPercent.setText(
                        Utils.addCommaForNumStr(
                            2, data.marketValuePercentByTotalLocal
                        ) + "%"
                    )
                } else {
                    binding.tvAssetPercent.setText("--")
                }

                // Only the row whose symbol equals selectedSymbol shows its operation bar, so at
                // most one symbol is expanded at a time. A null symbol never matches.
                binding.operation.setVisibility(if (selectedSymbol == data.symbol) View.VISIBLE else View.GONE)

                // The stop-profit/loss entry appears when the market supports condition type "43"
                // or "33". onClick picks "33" first when both are supported.
                val featureStrategy = SingleManager.getFeatureStrategy()
                binding.layoutStopProfitLoss.visibility =
                    if (featureStrategy.isSupportConditionOrder(data.market, "43") ||
                        featureStrategy.isSupportConditionOrder(data.market, "33")
                    ) View.VISIBLE else View.GONE
            } else {
                // Masked branch: hides the code, label, quantity, cost and rate views, and writes
                // "***" into every figure. It drops any compound drawables on the hold-profit
                // value and greys the four main texts.
                binding.operation.setVisibility(View.GONE)
                binding.tvCode.setVisibility(View.GONE)
                binding.tvLabel.setVisibility(View.GONE)
                binding.amount.setVisibility(View.GONE)
                binding.buy.setVisibility(View.GONE)
                binding.holdProfitRate.setVisibility(View.GONE)
                binding.tvName.setText("***")
                binding.tvMarketValue.setText("***")
                binding.tvNow.setText("***")
                binding.tvHoldProfitV.setText("***")
                binding.tvHoldProfitV.setCompoundDrawables(null, null, null, null)
                binding.profit.setText("***")
                binding.profitPercent.setText("***")
                binding.alertPrice.setText("***")
                binding.exitPrice.setText("***")
                binding.loanAmount.setText("***")
                binding.loanPercent.setText("***")
                binding.marketValuePercentTotal.setText("***")
                binding.tvAssetPercent.setText("***")
                binding.tvName.applyDarkThirdTextColor()
                binding.tvMarketValue.applyDarkThirdTextColor()
                binding.tvNow.applyDarkThirdTextColor()
                binding.tvHoldProfitV.applyDarkThirdTextColor()
            }
            // The divider shows on every row except the last. itemCount comes from holdList.size,
            // so with three holdings, position 2 has no divider.
            binding.lineDivider.setVisibility(if (adapterPosition < itemCount - 1) View.VISIBLE else View.GONE)
            // The detail entry needs both the hold-detail feature flag and one of the listed card
            // types. It is evaluated even for masked rows.
            binding.layoutDetail.setVisibility(if (FeatureGate.isEnabled(Feature.TRADE_ACCOUNT_HOLD_DETAIL) &&
                    data.appCardTypeLocal in arrayOf(30, 40, 10, 999, 41, 11)
            ) View.VISIBLE else View.GONE)
            // Elvis binds tighter than "in" and "&&", so this reads as (isMargin, or false when
            // the account or flag is null) and a card type in 30, 10, 40 or 62.
            binding.layoutLoan.setVisibility(if (SingleManager.getUserInfo().currentFundAccount()?.isMargin
                    ?: false && data.appCardTypeLocal in arrayOf(30, 10, 40, 62)
            ) View.VISIBLE else View.GONE)
            binding.layoutMarketValuePercent.setVisibility(if (data.appCardTypeLocal in arrayOf(30, 10, 40, 11, 62)
            ) View.VISIBLE else View.GONE)
            // The asset percent follows the market-value-percent layout, since that visibility was
            // set on the previous line.
            binding.tvAssetPercent.setVisibility(if (binding.layoutMarketValuePercent.visibility == View.VISIBLE) View.VISIBLE else View.GONE)
        }

        /**
         * Routes each view of the row by identity. Every branch except share acts only when a
         * holding has been bound.
         */
        override fun onClick(v: View) {
            if (v == binding.root) {
                // A row tap does nothing while values are masked, or unless canShowOPLocal is
                // exactly true; null counts as false.
                if (hideValues || holdInfo?.canShowOPLocal != true) {
                    return
                }
                // The bounds check skips taps that report no position (-1) or land after the list
                // has shrunk. Tapping the open row closes it, and tapping another row moves the
                // selection there. notifyDataSetChanged then rebinds every row so the old bar
                // collapses.
                if (adapterPosition in 0..(holdList.size - 1)) {
                    selectedSymbol = if (selectedSymbol == (holdList[adapterPosition] as HoldInfo).symbol) "" else (holdList[adapterPosition] as HoldInfo).symbol?:""
                    notifyDataSetChanged()
                }
            } else if (v == binding.layoutDetail) {
                if (holdInfo != null) {
                    OrderDetailSimpleActivity.start(
                        context,
                        Stock.newStock(holdInfo?.getStockMarket(), holdInfo?.symbol),
                        holdInfo?.symbolName
                    )
                }
            } else if (v == binding.quote) {
                if (holdInfo != null) {
                    StockDetailActivity.startActivity(context,
                        Stock.newStock(holdInfo?.getStockMarket(), holdInfo?.symbol)
                    )
                }
            } else if (v == binding.layoutStopProfitLoss) {
                if (holdInfo != null) {
                    val stock = Stock.newStock(holdInfo?.getStockMarket(), holdInfo?.symbol)
                    val featureStrategy = SingleManager.getFeatureStrategy()
                    // Builds a limit-order config with a condition order. Type "33" is used when
                    // the market supports it, and "43" otherwise.
                    val config = OrderConfig().apply {
                        market = stock.market
                        code = stock.code
                        orderType = "LMT"
                        conditionOrder = OrderConfig.ConditionOrderConfig(
                            conditionType = if (featureStrategy.isSupportConditionOrder(market, "33")) "33" else "43"
                        )
                    }
                    TradeOrderActivity.start(context, stock, 0, config)
                }
            } else if (v == binding.tradeBuy || v == binding.tradeSell) {
                if (holdInfo != null) {
                    // The last argument is 2 for the sell button and 1 for the buy button.
                    TradeOrderActivity.startForAccountType(
                        context, Stock.newStock(
                            holdInfo?.getStockMarket(), holdInfo?.symbol
                        ), if (v == binding.tradeSell) 2 else 1
                    )
                }
            } else if (v == binding.share) {
                // A new dialog is created on each tap and given the holding last bound to this row
                // before it is shown.
                val sh = ShareHoldStockDialog()
                sh.bindHoldInfo(holdInfo)
                sh.showIn(context)
            }
        }
    }

}
