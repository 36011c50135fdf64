/*
 * Renders the header of a quote page: a market badge, a quote-level badge, price and change with
 * an up or down arrow, and a status line. Callers drive it by registering quoteInfoObserver, which
 * refreshes label, price and status in that order for every quote. stockMarginObserver only
 * reveals the margin icon. Tapping the status line opens a dialog with its full text, but only
 * when the first line is ellipsized.
 */
package com.fentalor.stock.cryptos

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockFoundationBinding
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo

class StockFoundationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewStockFoundationBinding

    init {
        binding = ViewStockFoundationBinding.inflate(LayoutInflater.from(context), this)
        binding.stockStatusTv.setOnClickListener {
            showStatusDetailDialog()
        }
    }

    /**
     * The label refresh returns early when the quote has no stock, while the price and status
     * refreshes still run.
     */
    val quoteInfoObserver = Observer<QuoteInfo> { t ->
        refreshStockLabel(t)
        refreshStockPrice(t)
        refreshStockStatus(t)
    }

    /**
     * Any emitted value shows the margin icon; nothing in this view hides it again.
     */
    val stockMarginObserver = Observer<StockMarginResponse> {
        binding.marginIv.visibility = View.VISIBLE
    }

    /**
     * A US index uses the user's US index permission in place of the quote's level. For US
     * non-index stocks and US options, level 0 sets the delay background, 5 sets the national one,
     * and other levels leave it unchanged. Other markets only set the delay image, and only at
     * level 0. Example: a US index with permission 1 sets no image and ends hidden, since 1 < 2.
     */
    private fun refreshLevelLabel(quoteInfo: QuoteInfo) {
        var quoteLevel = quoteInfo.quote_level
        if (isUSIndex(quoteInfo.stock)) {
            quoteLevel = SingleManager.getUserInfo().usIndexQuotePermission
        }
        if (quoteInfo.stock.isUSStock && !isUSIndex(quoteInfo.stock) || quoteInfo.stock.isUSStockOpt) {
            when (quoteLevel) {
                0 -> {
                    binding.quoteLevelIv.setBackgroundResource(R.drawable.ic_quote_us_delay)
                }

                2 -> {
                }

                5 -> {
                    binding.quoteLevelIv.setBackgroundResource(R.drawable.ic_quote_us_national)
                }
            }
        } else {
            if (quoteLevel == 0) {
                binding.quoteLevelIv.setImageResource(R.drawable.ic_quote_us_delay)
            }
        }
        if (quoteLevel < 2 && isUSIndex(quoteInfo.stock)) {
            binding.quoteLevelIv.visibility = View.GONE
            return
        }
        binding.quoteLevelIv.visibility = View.VISIBLE
    }

    /**
     * The crypto markets share one badge, and hk and hkfuture get the HK badge. sg, us and
     * usoption stay visible with whatever image is already set, and unknown markets hide the
     * badge. Crypto coins hide the level badge instead of computing it.
     */
    private fun refreshStockLabel(quoteInfo: QuoteInfo) {
        val stock = quoteInfo.stock ?: return
        binding.marketIv.visibility = View.VISIBLE
        when (stock.market) {
            "cryptohash" -> {
                binding.marketIv.setImageResource(R.drawable.ic_quote_cryptos)
            }

            "cryptobn" -> {
                binding.marketIv.setImageResource(R.drawable.ic_quote_cryptos)
            }

            "hk", "hkfuture" -> {
                binding.marketIv.setImageResource(R.drawable.ic_quote_market_hk)
            }

            "sg" -> {
            }

            "us", "usoption" -> {
            }

            "cryptoosl" -> {
                binding.marketIv.setImageResource(R.drawable.ic_quote_cryptos)
            }

            else -> {
                binding.marketIv.visibility = View.GONE
            }
        }

        if (!stock.isCryptosCoin) {
            refreshLevelLabel(quoteInfo)
        } else {
            binding.quoteLevelIv.visibility = View.GONE
        }
    }

    /**
     * US index quotes with index permission below 2 return before touching the text, so the
     * previous price stays. A null change counts as 0 and shows no arrow; a positive change shows
     * the rise icon and a negative one the fall icon.
     */
    private fun refreshStockPrice(quoteInfo: QuoteInfo) {
        val uSIndexQuotePermission = SingleManager.getUserInfo().usIndexQuotePermission
        if (isUSIndex(quoteInfo.stock) && uSIndexQuotePermission < 2) {
            return
        }

        val priceText = getNowPriceText(quoteInfo)
        val changePriceText = getChangePriceText(quoteInfo)
        val rocRateText = getRocRateText(quoteInfo)

        QuoteUtil.setTextIfChanged(binding.tvPriceNow, priceText)
        binding.tvPriceNow.setTextColor(getNowPriceColor(quoteInfo))
        // Change and rate share one view; for example, change "1.2" and rate "0.8%" give "1.2
        // (0.8%)".
        QuoteUtil.setTextIfChanged(binding.tvPriceChange, "$changePriceText ($rocRateText)")
        binding.tvPriceChange.setTextColor(getNowPriceColor(quoteInfo))

        val quoteChange = QuoteUtil.getQuoteChange(quoteInfo) ?: 0.0
        val drawable = when {
            quoteChange > 0 -> StockUiUtils.getPriceRiseIcon()
            quoteChange < 0 -> StockUiUtils.getPriceFallIcon()
            else -> null
        }

        binding.tvPriceChange.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    /**
     * Joins status, time, US flag and delay text with single spaces, and empty parts still leave
     * their separating space. The delay text appears only for level-0 quotes that are not IPOs; 10
     * is passed to the format for SG stocks and 15 otherwise.
     */
    private fun refreshStockStatus(quoteInfo: QuoteInfo) {
        val text1 = getStockStatusText(quoteInfo)
        val text2 = getStockTimeText(quoteInfo)
        val text3 = getUsFlagText(quoteInfo)
        val delayString = if (quoteInfo.quote_level == 0 && !isIpo(quoteInfo)) {
            //行情延迟提示
            val delayTime = if (quoteInfo.stock.isSGStock) 10 else 15
            ResourceUtils.getFormattedString(
                R.string.stock_tip_delay,
                delayTime
            )
        } else {
            ""
        }
        val statusText = "$text1 $text2 $text3 $delayString"
        QuoteUtil.setTextIfChanged(binding.stockStatusTv, statusText)
    }

    private fun showStatusDetailDialog() {
        if (context !is Activity) {
            return
        }
        if (binding.stockStatusTv.layout != null && binding.stockStatusTv.layout.getEllipsisCount(0) != 0) {
            YXDialog.newBuilder(context as Activity)
                .setContent(binding.stockStatusTv.text)
                .setTitle(null)
                .setContentGravity(Gravity.CENTER)
                .create()
                .show()
        }
    }

    /**
     * Forwards the listener to the labels container; null removes it.
     */
    fun setOnLabelsClickListener(l: OnClickListener?) {
        binding.labelsContainer.setOnClickListener(l)
    }
}
