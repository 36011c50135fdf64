/*
 * Shows a full-width popup with a stock's trade labels and its latest price, change and change
 * rate. The constructor inflates the layout, looks up each view once, builds a dialog, wires the
 * click handlers and picks the rise and fall arrows from the user's colour setting. bindTradeInfo
 * stores the stock, rebuilds the label grid from the trade-info response, feature gates and market
 * checks, and then calls bindQuote. bindQuote can also be called on its own to refresh only the
 * price row.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.fentalor.stock.R
import com.fentalor.stock.module.trade.api.response.StockTradeInfoResp
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo

import io.reactivex.rxjava3.disposables.Disposable

import stocktype.StockTypeUtil

import app.feature.FeatureGate

/**
 * desc: ä¸ªè‚¡è¯¦æƒ…-é¡¶éƒ¨æ ‡ç­¾å¼¹æ¡†
 */
class StockLabelPopup(private val context: Context, private val showStockName: Boolean) :
    PopupWindow(context) {

    private var subscription: Disposable? = null

    /**
     * Set by bindTradeInfo, and the label checks there read it after it is set; because it is
     * lateinit, reading it before that call throws.
     */
    private lateinit var stock: Stock

    /**
     * Each time bindTradeInfo runs, the label containers below are added back to this grid in a
     * fixed order instead of being inflated again.
     */
    private val labelGrid: GridLayout
    private val stockNameView: TextView
    private val marginContainer: View
    private val shortSelfContainer: View
    private val nightContainer: View
    private val oddLotContainer: View
    private val marginDesc: TextView
    private val shortDesc: TextView

    /** é¦™æ¸¯ä¸ªè‚¡æ—¥å†…å€ºä¿¡ */
    private val dailyMarginContainer: View
    private val dailyMarginDesc: TextView
    private val dailyMarginIcon: TextView

    private val hsContainer: View
    private val hsTitle: TextView
    private val hsDesc: TextView
    private val cryptosContainer: View

    private val directionIcon: ImageView
    private val priceText: TextView
    private val rocText: TextView
    private val changeText: TextView

    /** çŸ­å€ºæç¤º */
    private val shortSelfDialog: YXDialog

    /**
     * Both arrows are chosen once in init, so a later change to the colour setting only shows in a
     * new popup.
     */
    private val risingIcon: Drawable
    private val fallingIcon: Drawable

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_pop_stock_label, null)
        contentView = rootView
        labelGrid = rootView.findViewById(R.id.label_grid_layout)
        stockNameView = rootView.findViewById(R.id.stock_name_tv)
        marginContainer = rootView.findViewById(R.id.margin_container)
        shortSelfContainer = rootView.findViewById(R.id.short_self_container)
        nightContainer = rootView.findViewById(R.id.night_container)
        oddLotContainer = rootView.findViewById(R.id.odd_lot_container)
        marginDesc = rootView.findViewById(R.id.margin_desc)
        shortDesc = rootView.findViewById(R.id.short_desc)

        dailyMarginContainer = rootView.findViewById(R.id.daily_margin_container)
        dailyMarginDesc = rootView.findViewById(R.id.daily_margin_desc)
        dailyMarginIcon = rootView.findViewById(R.id.daily_margin_icon)

        hsContainer = rootView.findViewById(R.id.hs_container)
        hsTitle = rootView.findViewById(R.id.hs_title)
        hsDesc = rootView.findViewById(R.id.hs_desc)
        cryptosContainer = rootView.findViewById(R.id.cryptos_container)

        directionIcon = rootView.findViewById(R.id.direction_iv)
        priceText = rootView.findViewById(R.id.stock_price_tv)
        rocText = rootView.findViewById(R.id.stock_roc_tv)
        changeText = rootView.findViewById(R.id.stock_change_tv)

        // The popup spans the full width, fits its height to its content, has a transparent
        // background and receives touches outside itself so it can close on them.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(0))
        isOutsideTouchable = true
        isFocusable = true

        // The cast means the popup must be built with an Activity context, otherwise it throws
        // ClassCastException; the dialog's i_know_tv button only closes it.
        shortSelfDialog = YXDialog.newBuilder(context as Activity)
            .setLayoutRes(R.layout.dialog_short_self_layout)
            .create()
        shortSelfDialog.findViewById<View>(R.id.i_know_tv).setOnClickListener { shortSelfDialog.dismiss() }

        bindListeners()

        // When lineColorHk is 2, rising uses the green drawable and falling the red one; any other
        // value gives a red rise and a green fall.
        val lineColor = SingleManager.getUserInfo().lineColorHk
        val upId = if (lineColor == 2) R.drawable.ic_price_rise_green else R.drawable.ic_price_rise_red
        val downId = if (lineColor == 2) R.drawable.ic_price_fall_red else R.drawable.ic_price_fall_green
        risingIcon = ResourceUtils.getDrawable(upId)
        fallingIcon = ResourceUtils.getDrawable(downId)
    }

    /**
     * Called once from init, after every view has been found.
     */
    private fun bindListeners() {
        // Dismiss when the user touches outside the popup
        setTouchInterceptor { view, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                dismiss()
                true
            } else false
        }
        marginContainer.setOnClickListener {
            // Each tap builds a new dialog with an empty title and empty cancel text, showing the
            // margin tips and a confirm button; this also needs an Activity context.
            YXDialog.newBuilder(context as Activity)
                .setTitle("")
                .setContent(ResourceUtils.getString(R.string.stock_detail_margin_tips))
                .setConfirmText(ResourceUtils.getString(R.string.i_know))
                .setCancelText("")
                .setContentGravity(Gravity.START)
                .create()
                .show()
        }
        dailyMarginContainer.setOnClickListener { }
        // Disposes any subscription that is still active, so it is released when the popup closes.
        setOnDismissListener {
            if (subscription != null && !(subscription as Disposable).isDisposed) {
                subscription?.dispose()
            }
        }
    }

    /**
     * Crypto coins read change from cryptos_quote_data, other stocks read it from quote_data, and
     * a missing value counts as 0. The sign picks the arrow: -0.5 shows the falling icon and 0
     * shows none. All three texts take one colour from StockTypeUtil.getQuoteColor.
     */
    fun bindQuote(quoteInfo: QuoteInfo) {
        val change = if (quoteInfo.stock.isCryptosCoin()) {
            quoteInfo.cryptos_quote_data?.change?.toDouble() ?: 0.toDouble()
        } else {
            quoteInfo.quote_data?.change ?: 0.toDouble()
        }
        when {
            change > 0 -> directionIcon.setImageDrawable(risingIcon)
            change < 0 -> directionIcon.setImageDrawable(fallingIcon)
            else -> directionIcon.setImageDrawable(null)
        }
        priceText.text = StockTypeUtil.getPriceText(quoteInfo)
        priceText.setTextColor(StockTypeUtil.getQuoteColor(quoteInfo))
        rocText.text = StockTypeUtil.getRocText(quoteInfo)
        rocText.setTextColor(StockTypeUtil.getQuoteColor(quoteInfo))
        changeText.text = StockTypeUtil.getChangeText(quoteInfo)
        changeText.setTextColor(StockTypeUtil.getQuoteColor(quoteInfo))
    }

    /**
     * resp may be null; then only the hs and crypto labels can appear.
     */
    fun bindTradeInfo(quoteInfo: QuoteInfo, resp: StockTradeInfoResp?) {
        stock = quoteInfo.stock
        if (showStockName) {
            stockNameView.visibility = View.VISIBLE
            stockNameView.text = "${StockTypeUtil.getStockName(quoteInfo.stock)}${StockTypeUtil.getStockCodeText(quoteInfo.stock)}"
        } else {
            stockNameView.visibility = View.GONE
        }
        // Clearing the grid first lets this method run many times without adding the same
        // container twice.
        labelGrid.removeAllViews()
        resp?.let {
            val item = resp.list
            // A null or empty list skips every trade label, and only the first entry is ever read.
            if (item.isNullOrEmpty()) return@let
            var mortgageRatio = item[0].mortgageRatio?.toDouble()
            if (mortgageRatio != null && mortgageRatio > 0 && FeatureGate.isEnabled(Feature.ACCOUNT_MARGIN)) {
                labelGrid.addView(marginContainer)
                // The ratio is a fraction, so 0.35 becomes 35.0 before Utils.reBuildNum(2, ...)
                // formats it for the percent label.
                marginDesc.text = "${ResourceUtils.getString(R.string.margin_ratio_)} ${Utils.reBuildNum(2, mortgageRatio * 100)}%"
            }
            var shortSellHoldRatio = item[0].shortSellHoldRatio?.toDouble()
            // This label needs a positive ratio and both short-sell features to be enabled.
            if (shortSellHoldRatio != null && shortSellHoldRatio > 0
                && FeatureGate.areEnabled(Feature.ORDER_US_SHORT, Feature.ORDER_US_SHORT_ACCOUNT)
            ) {
                labelGrid.addView(shortSelfContainer)
                shortDesc.text =
                    "${ResourceUtils.getString(R.string.short_self_security)} ${Utils.reBuildNum(2, shortSellHoldRatio * 100)}%"
            }
            var leverageRatio = item[0].leverageRatio?.toDouble()
            if (leverageRatio != null && leverageRatio > 0
                && FeatureGate.isEnabled(Feature.ORDER_DAYMARGIN_HK)
            ) {
                // Only Hong Kong stocks get this label; toInt truncates, so a ratio of 4.8 shows
                // as 4X.
                if (stock.isHKStock()) {
                    labelGrid.addView(dailyMarginContainer)
                    dailyMarginIcon.text = "${leverageRatio.toInt()}X"
                    dailyMarginDesc.text =
                        ResourceUtils.getFormattedString(R.string.times_margin1, leverageRatio.toInt())
                }
            }
            var supportNightSession = item[0].supportNightSession
            // A null flag counts as unsupported, and the label shows only for US stocks.
            if (supportNightSession == true && FeatureGate.isEnabled(Feature.ORDER_NIGHTTRADING_US)) {
                if (stock.isUSStock()) {
                    labelGrid.addView(nightContainer)
                }
            }
            // The same rule as the night label applies: the flag must be true, the feature must be
            // on and the stock must be a US one.
            if (item[0].isSupportAllowFractionalShares == true
                && FeatureGate.isEnabled(Feature.ORDER_FRACTIONAL_US)
            ) {
                if (stock.isUSStock()) {
                    labelGrid.addView(oddLotContainer)
                }
            }
        }
        // These labels sit outside the resp block, so they still show when the response is null or
        // empty, and they always come after the trade labels.
        if (StockTypeUtil.isHsgtStock(quoteInfo)) {
            labelGrid.addView(hsContainer)
            if (quoteInfo.stock != null) {
                hsTitle.setText(R.string.stock_detail_hsgt)
                hsDesc.setText(R.string.stock_support_hs_trade)
            }
        }
        if (quoteInfo.stock.isCryptosCoin()) {
            labelGrid.addView(cryptosContainer)
        }
        // Refreshes the price row so that it matches the quote passed in with the new labels.
        bindQuote(quoteInfo)
    }

}
