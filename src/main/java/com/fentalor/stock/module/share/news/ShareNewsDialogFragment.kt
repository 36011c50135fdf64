/*
 * Builds the news-flash card that this share dialog shows and snapshots. The fragment keeps a
 * NewsFlash and a view binding. setNewsFlash and createCustomView both end in refreshContent, so
 * the card fills whichever of the two runs last. refreshContent hides the content layout for a
 * null item; otherwise it writes broker name, time, title and body, sets padding and rebuilds the
 * bottom view. getSnapshot2 draws the binding root into a bitmap and also hands it to the shared
 * snapshot tools.
 */
package com.fentalor.stock.module.share.news

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.share.shareLink2
import app.share.inflateContentBottomView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutShareNewsBinding
import com.fentalor.stock.module.information.api.bean.NewsFlash
import com.fentalor.stock.module.share.base.ShareCustomViewDialogFragment
import com.fentalor.stock.utils.TradeConfigManager
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.UIUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ShareNewsDialogFragment : ShareCustomViewDialogFragment() {

    private var newsFlash: NewsFlash? = null
    private lateinit var contentViewBinding: LayoutShareNewsBinding

    fun setNewsFlash(newsFlash: NewsFlash?) {
        this.newsFlash = newsFlash
        refreshContent()
    }

    /**
     * 格式化时间
     */
    private fun formatTime(millisecond: Long): String = try {
        // The pattern comes from a string resource; if building the formatter or formatting
        // throws, the raw value is returned, e.g. "millisecond: 1700000000000".
        SimpleDateFormat(getStringRes(R.string.share_news_time_format), Locale.getDefault())
            .format(Date(millisecond))
    } catch (e: Throwable) {
        "millisecond: $millisecond"
    }

    private fun refreshContent() {
        // Calls from setNewsFlash before the view exists return here; createCustomView later
        // repeats the refresh with the stored item.
        if (!::contentViewBinding.isInitialized) return
        val newsFlash = newsFlash
        getContentLayout().visibility = if (newsFlash == null) View.GONE else View.VISIBLE
        if (newsFlash == null) {
            return
        }
        val binding = contentViewBinding
        binding.brokerName.text = TradeConfigManager.getOrganizationShortName()
        binding.newsTimeTv.text = formatTime(newsFlash.publishTime)
        binding.newsTitleTv.text = newsFlash.title
        binding.newsNameTv.text = newsFlash.content
        // dip2px turns the dp values into pixels: 30 horizontal and 28 vertical.
        getContentLayout().setPaddingRelative(UIUtil.dip2px(30f), UIUtil.dip2px(28f), UIUtil.dip2px(30f), UIUtil.dip2px(28f))
        // The bottom view of an earlier refresh is removed first, so the card keeps one.
        binding.layoutBottomLogo.removeAllViews()
        // A null context, or a null inflated view, adds nothing and leaves the bottom container
        // empty.
        context?.inflateContentBottomView(
            binding.layoutBottomLogo,
            shareLink2,
            getStringRes(R.string.news_share_tips),
        )?.let { binding.layoutBottomLogo.addView(it) }
    }

    override fun createCustomView(inflater: LayoutInflater, parent: ViewGroup?): View {
        return LayoutShareNewsBinding.inflate(inflater, parent, false).also { contentViewBinding = it }
            .also { refreshContent() }.root
    }

    /**
     * contentViewBinding is lateinit, so calling this before createCustomView throws
     * UninitializedPropertyAccessException.
     */
    override fun getSnapshot2(): Bitmap? {
        val bitmap =
            SingleManager.getSnapshotTools().snapshot(contentViewBinding.root)
        SingleManager.getSnapshotTools().setSnapshot(bitmap)
        return bitmap
    }
}
