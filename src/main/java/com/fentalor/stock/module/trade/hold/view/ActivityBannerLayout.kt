/*
 * Shows a dismissible, auto-rotating banner of BannerData images. initBanner must run first: it
 * stores the dismiss callback, binds each page's image from its URL, sends page clicks to
 * StockUiUtils.jumpBanner and starts rotation. setData then refills the one list the banner was
 * given. It hides the view when that list is empty and turns rotation, swiping and the indicator
 * on or off by item count.
 */
package com.fentalor.stock.module.trade.hold.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutActivityBannerBinding
import com.fentalor.stock.module.quote.api.bean.BannerData
import com.fentalor.stock.utils.GlideUtil
import com.fentalor.stock.utils.StockUiUtils
import com.fentalor.stock.utils.setSafeClickListener
import com.fentalor.stock.views.banner.CustomBanner
import com.yx.basic.utils.UIUtil

class ActivityBannerLayout : ConstraintLayout {

    private val binding by lazy { LayoutActivityBannerBinding.inflate(LayoutInflater.from(context), this) }
    private val mBannerDataList = mutableListOf<BannerData>()
    /**
     * Reading binding here forces the lazy inflation while properties are initialized, so the
     * layout exists before the constructor body attaches the delete listener.
     */
    private val mBanner: CustomBanner<BannerData> = binding.banner as CustomBanner<BannerData>
    private var mCallback: Runnable? = null 

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Tapping delete stops rotation and runs the callback stored by initBanner; before
        // initBanner runs, it only stops rotation.
        binding.ivDelete.setSafeClickListener {
            binding.banner.stopTurning()
            mCallback?.run()
        }
    }

    fun initBanner(callback: Runnable?) {
        mCallback = callback
        // mBannerDataList is passed by reference, so setData changes the pages in place and only
        // needs notifyDataSetChanged.
        mBanner.setPages(object : CustomBanner.BannerPageFactory<BannerData> {
            override fun createView(context: Context?, position: Int): View {
                return LayoutInflater.from(context).inflate(R.layout.item_info_banner, null)
            }

            override fun bindView(context: Context?, view: View, position: Int, data: BannerData?) {
                // The description area is hidden on every page, including pages whose data is
                // null.
                view.findViewById<View>(R.id.mBannerDesLayout).visibility = View.INVISIBLE
                if (data == null) return
                // The suffix check is case-sensitive, so a URL ending in .GIF takes the else
                // branch.
                if (data.pictureUrl?.endsWith(".gif", false) == true) {
                    GlideUtil.loadUrlWithPlaceholder(context, data.pictureUrl, R.drawable.ic_banner_place_holder_5_1, view.findViewById(R.id.banner_image_iv))
                } else {
                    // Non-GIF images use the fallback loader, with 4dp converted to pixels.
                    GlideUtil.loadUrlWithFallback(
                        mBanner.context,
                        data.pictureUrl,
                        UIUtil.dip2px(4f),
                        R.drawable.ic_banner_place_holder_5_1,
                        view.findViewById(R.id.banner_image_iv)
                    )
                }
            }
        }, mBannerDataList)

        mBanner.setOnPageStateChangeListener(object : CustomBanner.BannerPageChangeListener<BannerData> {
            override fun onPageSelected(position: Int, bannerData: BannerData) {

            }

            override fun onPageClick(position: Int, bannerData: BannerData) {
                StockUiUtils.jumpBanner(mBanner.context, bannerData.newsJumpType, bannerData.stepUrl, bannerData.newsId)
            }

        })
        binding.banner.startTurning(Timing.getDelayMs())
    }

    fun setData(dataList: List<BannerData>?) {
        // A null list keeps the current pages, while an empty list clears them and hides the view.
        if(null == dataList) return
        mBannerDataList.clear()
        mBannerDataList.addAll(dataList)
        if (mBannerDataList.isEmpty()) {
            mBanner.notifyDataSetChanged()
            visibility = GONE
        } else {
            visibility = View.VISIBLE
            // With one item the banner stops, cannot be swiped and shows no indicator; with two or
            // more it rotates, scrolls and shows the ordinary indicator.
            if (mBannerDataList.size == 1) {
                mBanner.stopTurning()
                mBanner.setScroll(false)
                mBanner.setIndicatorStyle(CustomBanner.IndicatorStyle.NONE)
            } else {
                mBanner.startTurning(Timing.getDelayMs())
                mBanner.setScroll(true)
                mBanner.setIndicatorStyle(CustomBanner.IndicatorStyle.ORDINARY)
            }
            mBanner.notifyDataSetChanged()
        }
    }
}
