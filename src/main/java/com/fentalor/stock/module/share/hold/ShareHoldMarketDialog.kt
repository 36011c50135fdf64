/*
 * Shows a dialog with two swipeable share cards for an asset account, one for today's profit and
 * one for holding profit, and can hand a bitmap of the visible card to the shared snapshot tool.
 * createCustomView inflates the pager layout and keeps its binding, then wires the adapter, dot
 * indicator and page transformer. updateHoldData or showHoldItems then fills the adapter with two
 * HoldItem entries. getSnapshot2 captures the current page and caches the bitmap by page index,
 * and onStart paints the dialog window.
 */
package com.fentalor.stock.module.share.hold

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fentalor.stock.R
import com.fentalor.stock.banner.adapter.BasePager2Adapter
import com.fentalor.stock.banner.adapter.BindingViewHolder
import com.fentalor.stock.databinding.LayoutShareHoldPagerBinding
import com.fentalor.stock.databinding.LayoutShareItemMarketBinding
import com.fentalor.stock.module.share.base.ShareCustomViewDialogFragment
import com.fentalor.stock.module.trade.hold.model.AssetAccount
import com.fentalor.stock.tab.ZoomOutPageTransformer
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.common.SingleManager
import java.math.BigDecimal
import shareitem.ShareItemBase
import app.share.formatDate
import app.share.getHoldBackground
import app.share.inflatePlBottomView
import app.share.randomHoldText
import app.share.shareLink2
import app.share.snapshotPage

class ShareHoldMarketDialog : ShareCustomViewDialogFragment() {

    /**
     * Order matters: index 0 titles the today-profit card and index 1 the holding card, as
     * showHoldItems reads them.
     */
    private val titles by lazy { listOf(ResourceUtils.getString(R.string.today_profit), ResourceUtils.getString(R.string.hold_profit)) }

    // one captured bitmap per pager page
    private val bitmapCache by lazy(LazyThreadSafetyMode.NONE) { SparseArray<Bitmap>() }
    /**
     * Used in onStart as the dialog window's solid background colour.
     */
    private val textColor by lazy {
        Color.parseColor("#333333")
    }
    private val pagerAdapter by lazy { HoldPagerAdapter() }
    /**
     * Null until createCustomView runs; setupViewPager then does nothing, and getSnapshot2 throws
     * through its non-null assertion.
     */
    private var contentBinding: LayoutShareHoldPagerBinding? = null


    /**
     * Reads contentBinding, so it must run after the binding is stored.
     */
    private fun setupViewPager() {
        val binding=contentBinding?:return
        binding.viewPager.adapter = pagerAdapter
        binding.dotsIndicator.attachTo(binding.viewPager)
        binding.viewPager.setPageTransformer(ZoomOutPageTransformer())
    }

    override fun createCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        val binding =LayoutShareHoldPagerBinding.inflate(inflater,container,false)
        // Stored before setupViewPager because that method reads this field.
        contentBinding=binding
        setupViewPager()
        return binding.root
    }

    /**
     * A null account passes null for all three values, so both cards are still built, with empty
     * data.
     */
    fun updateHoldData(currentAccount: AssetAccount?) {
        showHoldItems(
            currentAccount?.currencyLabel,
            currentAccount?.assetDetail?.totalTodayProfitLocal,
            currentAccount?.assetDetail?.totalHoldingBalanceLocal
        )
    }

    /**
     * For example, the first call on page 1 captures the page, stores it under key 1 and publishes
     * it to the snapshot tool. Later calls on page 1 return the cached bitmap without publishing
     * again.
     */
    override fun getSnapshot2(): Bitmap {
        val viewPager=contentBinding!!.viewPager
        val currentItem=viewPager.currentItem
       return bitmapCache[currentItem]?:let {
            val cacheBitmap=viewPager.snapshotPage(R.id.shareViewContainer)
            bitmapCache.put(currentItem,cacheBitmap)
            SingleManager.getSnapshotTools().snapshot=cacheBitmap
            cacheBitmap
        }
    }

    /**
     * Both cards share the currency and link and differ only in title and amount. setDataList is
     * given a new two-item list on each call.
     */
    fun showHoldItems(
        currency: String?,
        profitToday: String?,
        holdToday: String?
    ) {
       val holdItem1 = HoldItem().apply {
            setTitle(titles[0])
            setCurrency(currency)
            setAmount(profitToday)
            setSignFlags(false)
            setShareLink(shareLink2)
        }
        val holdItem2 = HoldItem().apply {
            setTitle(titles[1])
            setCurrency(currency)
            setAmount(holdToday)
            setSignFlags(false)
            setShareLink(shareLink2)
        }
        pagerAdapter.setDataList(mutableListOf(holdItem1,holdItem2))
    }

    /**
     * Each item is bound into the market share card layout with its app name hidden.
     */
    private class HoldPagerAdapter : BasePager2Adapter() {

        override fun createItemBinding(parent: ViewGroup): LayoutShareItemMarketBinding {
            return LayoutShareItemMarketBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        }

        override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
            // Assumes every entry in dataList is a HoldItem.
            val dateHolder = dataList[position] as HoldItem
            val itemBinding = holder.viewBinding() as LayoutShareItemMarketBinding
            itemBinding.apply {
                tvAppName.visibility = View.GONE
                //复用市场的样式
                tvNickname.text = SingleManager.getUserInfo().nickname
                tvShareTime.text = System.currentTimeMillis().formatDate()
                tvWinLossType.text = dateHolder.winLossType
                // A null or empty percent falls back to zero for both background and text.
                // Otherwise BigDecimal parses the string, which throws NumberFormatException on
                // non-numeric text.
                dateHolder.percent.let {
                    if (it.isNullOrEmpty()) {
                        ivContentBg.setImageResource(BigDecimal.ZERO.getHoldBackground())
                        tvDescription.text = BigDecimal.ZERO.randomHoldText()
                    } else {
                        val rate = BigDecimal(it)
                        ivContentBg.setImageResource(rate.getHoldBackground())
                        tvDescription.text = rate.randomHoldText()
                    }
                }
                tvGainOrLoss.text = dateHolder.gainOrLoss
                tvCurrency.text = dateHolder.currency
                // Holders are reused, so the old bottom view is cleared first; otherwise each
                // rebind would stack another one.
                layoutBottomLogo.removeAllViews()
                layoutBottomLogo.addView(
                    root.context.inflatePlBottomView(
                        layoutBottomLogo,
                        dateHolder.shareLink,
                        ResourceUtils.getString(R.string.share_hold_tips)
                    )
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // A dim of 1f fully darkens the content behind the dialog.
            setDimAmount(1f)
            setBackgroundDrawable(ColorDrawable(textColor))
        }
    }

    /**
     * Declares nothing of its own; it gives the adapter a concrete type to cast each entry to.
     */
    private class HoldItem: ShareItemBase() {

    }
}
