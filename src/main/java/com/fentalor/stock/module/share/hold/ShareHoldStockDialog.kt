/*
 * Builds a share dialog that pages through four cards for one holding (holding profit, holding
 * profit ratio, today's profit and today's profit ratio) and turns the visible card into a bitmap
 * for sharing. createCustomView inflates the pager layout and wires the adapter and dot indicator.
 * bindHoldInfo builds the four items and hands them to the shared adapter, which fills each page's
 * views as it is bound. getSnapshot2 renders the current page and caches the bitmap by position,
 * so later calls for the same page reuse it.
 */
package com.fentalor.stock.module.share.hold

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.share.formatDate
import app.share.getHoldBackground
import app.share.shareLink2
import app.share.inflatePlBottomView
import app.share.randomHoldText
import app.share.snapshotPage
import com.fentalor.stock.R
import com.fentalor.stock.banner.adapter.BasePager2Adapter
import com.fentalor.stock.banner.adapter.BindingViewHolder
import com.fentalor.stock.databinding.LayoutShareHoldPagerBinding
import com.fentalor.stock.databinding.LayoutShareItemHoldBinding
import com.fentalor.stock.module.share.base.ShareCustomViewDialogFragment
import com.fentalor.stock.module.trade.api.response.HoldInfo
import com.fentalor.stock.tab.ZoomOutPageTransformer
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.common.SingleManager
import java.math.BigDecimal
import java.util.Locale
import shareitem.ShareItemBase
import app.trade.formatGroupedFixed

class ShareHoldStockDialog : ShareCustomViewDialogFragment() {
    /**
     * Assigned only in createCustomView; getSnapshot2 reads it without checking, so it must run
     * after the view has been created.
     */
    private lateinit var contentViewBinding: LayoutShareHoldPagerBinding
    // Snapshot bitmaps cached per pager position
    private val sparseArray by lazy(LazyThreadSafetyMode.NONE) { SparseArray<Bitmap>() }
    /**
     * Created lazily and apart from the view, so bindHoldInfo can fill it whether or not the pager
     * has been inflated yet.
     */
    private val pagerAdapter: HoldPagerAdapter by lazy { HoldPagerAdapter() }

    /**
     * The order matters: bindHoldInfo takes index 0 to 3 for its four items, which become pages 0
     * to 3.
     */
    private val titles by lazy {
        mutableListOf(
            ResourceUtils.getString(R.string.hold_profit),
            ResourceUtils.getString(R.string.hold_profit_ratio),
            ResourceUtils.getString(R.string.today_profit),
            ResourceUtils.getString(R.string.today_profit_ratio),
        )
    }

    private fun initViewPager() {
        // Skips setup if the binding was never assigned; createCustomView assigns it first, so the
        // guard holds there.
        if (!::contentViewBinding.isInitialized) return
        val binding = contentViewBinding
        binding.viewPager.apply {
            adapter = pagerAdapter
            setPageTransformer(ZoomOutPageTransformer())
        }
        binding.dotsIndicator.attachTo(binding.viewPager)
    }

    override fun getSnapshot2(): Bitmap {
        val binding = contentViewBinding
        val position = binding.viewPager.currentItem
        // SparseArray returns null for a position with no entry, which sends the call into
        // snapshotPage for that page.
        val bitmap = sparseArray[position]
        return bitmap ?: binding.viewPager.snapshotPage(
            R.id.shareViewContainer
        ).also {
            sparseArray.put(position, it)
            // The new bitmap is also stored on SingleManager's snapshot tools; cached hits skip
            // this store.
            SingleManager.getSnapshotTools().snapshot = it
        }
    }

    override fun createCustomView(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): View {
        contentViewBinding = LayoutShareHoldPagerBinding.inflate(inflater, container, false)
        initViewPager()
        return contentViewBinding.root
    }

    fun bindHoldInfo(info: HoldInfo?) {
        // The two amount items (1 and 3) carry the currency, while the two ratio items (2 and 4)
        // leave it unset; the adapter hides the currency view when it is null or empty.
        val item1 = ShareHoldItem().apply {
            title = titles[0]
            currency = info?.currency
            amount = info?.holdingBalance?.toString()
            setSignFlags(false)
            symbolName = info?.symbolName
            // The symbol is joined to the upper-cased market, so symbol "ABC" with market "hk"
            // gives "ABC.HK".
            symbolWithMarket = "${info?.symbol}.${info?.market?.uppercase(Locale.ROOT)}"
            // Falls back to "--" when the price is null or empty.
            latestPrice = info?.latestPrice?.takeIf { it.isNotEmpty() } ?: "--"
            costPrice = formatGroupedFixed(info?.costPrice, 3)
            shareLink = shareLink2
        }

        val item2 = ShareHoldItem().apply {
            title = titles[1]
            amount = info?.holdingBalancePercent?.toString()
            setSignFlags(true, true)
            symbolName = info?.symbolName
            symbolWithMarket = "${info?.symbol}.${info?.market?.uppercase(Locale.ROOT)}"
            latestPrice = info?.latestPrice?.takeIf { it.isNotEmpty() } ?: "--"
            costPrice = formatGroupedFixed(info?.costPrice, 3)
            shareLink = shareLink2
        }

        val item3 = ShareHoldItem().apply {
            title = titles[2]
            currency = info?.currency
            amount = info?.todayProfitLocal?.toString()
            setSignFlags(false)
            symbolName = info?.symbolName
            symbolWithMarket = "${info?.symbol}.${info?.market?.uppercase(Locale.ROOT)}"
            latestPrice = info?.latestPrice?.takeIf { it.isNotEmpty() } ?: "--"
            costPrice = formatGroupedFixed(info?.costPrice, 3)
            shareLink = shareLink2
        }

        val item4 = ShareHoldItem().apply {
            title = titles[3]
            amount = info?.todayProfitPercentLocal?.toString()
            setSignFlags(true)
            symbolName = info?.symbolName
            symbolWithMarket = "${info?.symbol}.${info?.market?.uppercase(Locale.ROOT)}"
            latestPrice = info?.latestPrice?.takeIf { it.isNotEmpty() } ?: "--"
            costPrice = formatGroupedFixed(info?.costPrice, 3)
            shareLink = shareLink2
        }

        // The list order sets the page order, matching the titles list.
        pagerAdapter.setDataList(arrayListOf(item1, item2, item3, item4))
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // A dim amount of 1 darkens everything behind the dialog fully, under the dark grey
            // window background.
            setDimAmount(1f)
            setBackgroundDrawable(ColorDrawable(bg))
        }
    }

    private val bg by lazy { Color.parseColor("#333333") }

    private class ShareHoldItem : ShareItemBase() {
        var symbolName: String? = ""
        var symbolWithMarket: String? = ""
        var costPrice: String? = ""
        var latestPrice: String? = ""
    }

    private class HoldPagerAdapter : BasePager2Adapter() {

        override fun createItemBinding(parent: ViewGroup): LayoutShareItemHoldBinding {
            return LayoutShareItemHoldBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }

        override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
            // Both casts assume the adapter only holds ShareHoldItem entries and item bindings
            // from createItemBinding; anything else throws ClassCastException.
            val data = dataList[position] as ShareHoldItem
            val binding = holder.binding as LayoutShareItemHoldBinding
            binding.tvAppName.visibility = View.GONE
            binding.tvNickname.text = SingleManager.getUserInfo().nickname
            // The share time is the moment the page is bound, not a time taken from the holding
            // data.
            binding.tvShareTime.text = System.currentTimeMillis().formatDate()
            binding.tvWinLossType.text = data.winLossType

            run {
                val percent = data.percent
                // A null or empty percent falls back to zero for both the background image and the
                // description text. Any other value is parsed as a BigDecimal, so a non-numeric
                // string throws NumberFormatException.
                if (percent.isNullOrEmpty()) {
                    binding.ivContentBg.setImageResource(BigDecimal.ZERO.getHoldBackground())
                    binding.tvDescription.text = BigDecimal.ZERO.randomHoldText()
                } else {
                    val v = BigDecimal(percent)
                    binding.ivContentBg.setImageResource(v.getHoldBackground())
                    binding.tvDescription.text = v.randomHoldText()
                }
            }

            binding.tvGainOrLoss.text = data.gainOrLoss
            binding.tvCurrency.text = data.currency
            // Hidden when there is no currency, so the ratio cards show only the figure.
            binding.tvCurrency.visibility =
                if (data.currency.isNullOrEmpty()) View.GONE else View.VISIBLE
            run {
                binding.layerStock.visibility = View.VISIBLE
                binding.tvStockName.text = data.symbolName
                // Wrapped in parentheses, for example "(ABC.HK)".
                binding.tvStockCode.text = "(${data.symbolWithMarket})"
                val price =
                    ResourceUtils.getFormattedString(R.string.stock_cost_format, data.costPrice ?: "--")
                val lastPrice = ResourceUtils.getFormattedString(
                    R.string.stock_price_format,
                    data.latestPrice ?: "--"
                )
                // Cost and latest price share one line, split by a spaced bar; a null value in
                // either shows "--" in its format string.
                binding.tvStockPrice.text = "$price    |    $lastPrice"
            }
            // Earlier footers are removed before a new one is added, so a rebound holder keeps one.
            binding.layoutBottomLogo.removeAllViews()
            // The footer is inflated from this item's share link and the hold tips string.
            binding.layoutBottomLogo.addView(
                binding.root.context.inflatePlBottomView(
                    binding.layoutBottomLogo,
                    data.shareLink,
                    ResourceUtils.getString(R.string.share_hold_tips)
                )
            )
        }
    }
}
