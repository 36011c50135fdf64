/*
 * Renders a quote header that shows market and feature icons, the current price and change, a
 * status line, and a pair of linked detail panels. Callers register quoteInfoObserver and
 * mortgageRateObserver on their LiveData. quoteInfoObserver refreshes the labels, price, status
 * and strategy panel from each QuoteInfo, and mortgageRateObserver re-evaluates the margin icon.
 * The icon visibilities are shared state: both refresh paths count the visible icons to decide
 * whether the quote-level icon fits and whether the overflow "more" icon appears. Clicks on the
 * status line, the static panel and the labels container are routed through handlers set in init
 * and setOnLabelsClickListener.
 */
package com.fentalor.stock.cryptos

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.fentalor.stock.R
import com.fentalor.stock.databinding.StockHeaderViewBinding
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo

class StockHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the layout's children are added directly to this
     * ConstraintLayout.
     */
    private val binding = StockHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)

    val stockInfo: PankouStrategyView
        get() = binding.pankouStrategy

    /**
     * Exposes the refresh icon, whose visibility quoteInfoObserver updates on every quote.
     */
    fun refreshView(): View = binding.ivQuoteRefresh

    /**
     * The refresh icon is visible only when the user's quote permission for the stock's market
     * equals 1. Labels are refreshed before the other parts because they set the icon visibilities
     * that the counts depend on.
     */
    val quoteInfoObserver = Observer<QuoteInfo> { t ->
        binding.ivQuoteRefresh.visibility =
            if (SingleManager.getUserInfo().getQuotePermission(t.stock.market) == 1) VISIBLE else GONE
        refreshStockLabel(t)
        refreshStockPrice(t)
        refreshStockStatus(t)
        binding.pankouStrategy.updateQuoteInfo(t)
    }

    val mortgageRateObserver = Observer<MortgageRateResp> {
        refreshMarginIvStatus(it.isSupportMargin)
    }

    val tradeStockMarkBitObserver = Observer<GetStockMarkBitResp> { }

    init {
        // Opens a dialog with the full status text, but only when the text is truncated on screen.
        binding.stockStatus.setOnClickListener {
            showStatusDetailDialog()
        }
        // The static panel toggles the strategy panel, and the callback feeds the expand state and
        // data back so both panels stay in sync.
        binding.pankouStatic.setOnClickListener { binding.pankouStrategy.toggle() }
        binding.pankouStrategy.setCallBack(object : PankouStrategyView.PankouStrategyCallback {
            override fun onExpandChanged(isExpand: Boolean) {
                binding.pankouStatic.updateExpandStatus(isExpand)
            }

            override fun onRefresh(putawayModelMap: Map<Int, PankouData>) {
                binding.pankouStatic.notifyDataChanged(putawayModelMap)
            }
        })
    }

    private fun refreshMuslimIvStatus(isMuslim: Boolean) {
    }

    /**
     * Counts the visible header icons. With ignoreLevelIcon true, the quote-level icon is
     * excluded, so callers can decide whether it still fits. For example, if the market,
     * short-selling and margin icons are visible, the count with true is 3.
     */
    private fun getShowIconCount(ignoreLevelIcon: Boolean): Int {
        var iconCount = 0
        if (binding.marketIcon.visibility == VISIBLE) {
            iconCount++
        }
        if (binding.marginIcon.visibility == VISIBLE) {
            iconCount++
        }
        if (binding.shortSellingIcon.visibility == VISIBLE) {
            iconCount++
        }
        if (binding.muslimIcon.visibility == VISIBLE) {
            iconCount++
        }
        if (binding.quoteLevelIcon.visibility == VISIBLE && !ignoreLevelIcon) {
            iconCount++
        }
        return iconCount
    }


    // 行情类型 level
    private fun refreshLevelLabel(quoteInfo: QuoteInfo): Int {
        // Crypto coins always get the realtime icon. FX returns VISIBLE without changing the
        // drawable, so the previous image is kept.
        if (quoteInfo.stock.isCryptosCoin) {
            binding.quoteLevelIcon.setImageResource(R.drawable.ic_quote_realtime)
            return VISIBLE
        }
        if (quoteInfo.stock.isFXStock) {
            return VISIBLE
        }
        var level = quoteInfo.quote_level

        // 美股指数使用指数行情权限
        if (isUSIndex(quoteInfo.stock)) {
            // US indices use the user's index permission instead of the quote's own level.
            level = SingleManager.getUserInfo().usIndexQuotePermission
        }
        // Non-index US stocks and US options set a background drawable. All other stocks only set
        // the delay image, and only at level 0.
        if ((quoteInfo.stock.isUSStock && !isUSIndex(quoteInfo.stock)) || quoteInfo.stock.isUSStockOpt) {
            when (level) {
                0 -> binding.quoteLevelIcon.setBackgroundResource(R.drawable.ic_quote_us_delay)
                2 -> quoteInfo.stock.isUSStockOpt
                5 -> binding.quoteLevelIcon.setBackgroundResource(R.drawable.ic_quote_us_national)
            }
        } else {
            if (level == 0) {
                binding.quoteLevelIcon.setImageResource(R.drawable.ic_quote_us_delay)
            }
        }
        // Returns a visibility instead of applying it, so refreshStockLabel can combine the result
        // with the icon-count limit.
        if (level < 2 && isUSIndex(quoteInfo.stock)) {
            // 美股指数 延迟或 三档当不显示icon
            return GONE
        }
        return VISIBLE
    }

    /**
     * 保证金
     */
    private fun refreshMarginIvStatus(isMargin: Boolean) {
        // Here the level icon is hidden only when more than three other icons are visible. For
        // example, market, short-selling, muslim and margin give 4, so it is hidden. ivMore
        // appears when the total including the level icon exceeds 3.
        binding.marginIcon.visibility = if (isMargin) VISIBLE else GONE
        if (getShowIconCount(true) > 3) {
            binding.quoteLevelIcon.visibility = GONE
        }
        binding.ivMore.visibility = if (getShowIconCount(false) > 3) VISIBLE else GONE
    }

    private fun refreshStockLabel(quoteInfo: QuoteInfo) {
        // With a null stock, nothing in the header changes.
        val stock = quoteInfo.stock ?: return

        // 市场
        binding.marketIcon.visibility = VISIBLE
        // Hong Kong markets and crypto markets get their own icons. The sg, sh, sz, us and
        // usoption markets stay visible with whatever drawable is already set, and any other
        // market hides the icon.
        when (stock.market) {
            "hk", "hkfuture" -> binding.marketIcon.setImageResource(R.drawable.ic_quote_market_hk)
            "cryptohash", "cryptobn", "cryptoosl" -> binding.marketIcon.setImageResource(R.drawable.ic_quote_cryptos)
            "sg", "sh", "sz", "us", "usoption" -> {
            }
            else -> binding.marketIcon.visibility = GONE
        }

        // 卖空
        binding.shortSellingIcon.visibility = if (stock.isShortSelling) VISIBLE else GONE

        // 保证金
        if (stock.isFXStock && stock.isSupportMargin) {
            // This line only ever shows the margin icon and never hides it. Otherwise the icon
            // keeps the state set by mortgageRateObserver or an earlier call.
            binding.marginIcon.visibility = VISIBLE
        }

        // 行情级数icon
        val levelVisibility = refreshLevelLabel(quoteInfo)
        // The level icon is dropped once three other icons are visible. For example, with market
        // and short-selling showing (2), the result of refreshLevelLabel applies, and ivMore stays
        // hidden unless the total exceeds 3.
        binding.quoteLevelIcon.visibility =
            if (getShowIconCount(true) >= 3) GONE else levelVisibility
        binding.ivMore.visibility = if (getShowIconCount(false) > 3) VISIBLE else GONE
    }

    private fun refreshStockPrice(quoteInfo: QuoteInfo) {
        val usIndexQuotePermission = SingleManager.getUserInfo().usIndexQuotePermission
        // For a US index without index permission of at least 2, all price fields are left
        // untouched.
        if (isUSIndex(quoteInfo.stock) && usIndexQuotePermission < 2) {
            return
        }
        val nowPriceText = getNowPriceText(quoteInfo)
        val priceChangeText = getChangePriceText(quoteInfo)
        val rocRateText = getRocRateText(quoteInfo)
        QuoteUtil.setTextIfChanged(binding.priceNow, nowPriceText)
        binding.priceNow.setTextColor(getNowPriceColor(quoteInfo))
        QuoteUtil.setTextIfChanged(binding.priceChange, "$priceChangeText ($rocRateText)")
        binding.priceChange.setTextColor(getNowPriceColor(quoteInfo))
        // A null change is treated as 0, which shows no arrow drawable.
        val chg = QuoteUtil.getQuoteChange(quoteInfo) ?: 0.0
        val drawable = if (chg > 0) {
            StockUiUtils.getPriceRiseIcon()
        } else if (chg < 0) {
            StockUiUtils.getPriceFallIcon()
        } else null
        binding.priceChange.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    private fun refreshStockStatus(quoteInfo: QuoteInfo) {
        val statusText0 = getStockStatusText(quoteInfo)
        val stockTimeText = getStockTimeText(quoteInfo)
        val stockTremblingText2 = getUsFlagText(quoteInfo)

        // 延时提示
        var delayTipText = ""
        // The delay tip appears only for level-0 quotes that are not IPOs. It is formatted with 10
        // for SG stocks and 15 otherwise.
        if (quoteInfo.quote_level == 0 && !isIpo(quoteInfo)) {
            delayTipText = ResourceUtils.getFormattedString(
                R.string.stock_tip_delay,
                if (quoteInfo.stock.isSGStock) 10 else 15
            )
        }

        // 时区
        var quoteTimeZone = ""
        // The time-zone suffix is "GMT" for FX and "UTC" for crypto. It is appended directly after
        // the delay tip with no space.
        if (quoteInfo.stock.isFXStock) {
            quoteTimeZone = "GMT"
        } else if (quoteInfo.stock.isCryptosCoin) {
            quoteTimeZone = "UTC"
        }
        // The parts are joined with spaces, so empty parts leave extra spaces in the text.
        val stockStatusContent =
            "$statusText0 $stockTimeText $stockTremblingText2 $delayTipText$quoteTimeZone"
        QuoteUtil.setTextIfChanged(binding.stockStatus, stockStatusContent)
    }

    private fun showStatusDetailDialog() {
        // The dialog builder needs an Activity, so with any other context the tap does nothing.
        if (context !is Activity) {
            return
        }
        // The layout is null before the first layout pass. Only the first line's ellipsis count is
        // checked to detect truncation.
        if (binding.stockStatus.layout != null) {
            val ellipsisCount = binding.stockStatus.layout.getEllipsisCount(0)
            if (ellipsisCount != 0) {
                val dialog = YXDialog.newBuilder(context as Activity)
                    .setContent(binding.stockStatus.text).setTitle(null)
                    .setContentGravity(Gravity.CENTER)
                    .create()
                dialog.show()
            }
        }
    }

    /**
     * If the strategy panel is expanded, it is folded first and the click is delivered after the
     * animation ends, posted to the next frame. A cancelled animation delivers no click. A null
     * listener still folds the panel.
     */
    fun setOnLabelsClickListener(onClickListener: OnClickListener?) {
        binding.labelsContainer.setOnClickListener { v: View? ->
            if (binding.pankouStrategy.isExpand()) {
                binding.pankouStrategy.foldAnimation(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {}
                    override fun onAnimationEnd(p0: Animator) {
                        binding.labelsContainer.post { onClickListener?.onClick(v) }
                    }

                    override fun onAnimationCancel(p0: Animator) {}
                    override fun onAnimationRepeat(p0: Animator) {}
                })
            } else {
                onClickListener?.onClick(v)
            }
        }
    }

}
