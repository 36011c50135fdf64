/*
 * A ConstraintLayout that pages through advertisement items in a ViewPager2 with a dots indicator,
 * all backed by a NormalBannerAdapter. Setters forward data, listeners, the close flag and the
 * aspect ratio to the adapter; the ratio can also come from the cb_widthHeightRatio XML attribute
 * when the view is built. Auto-rotation is a Runnable on a main-looper Handler that advances one
 * page and reposts itself. startTurning arms it and stopTurning cancels it, and the two share
 * isTurning.
 */
package com.fentalor.stock.banner

import android.content.Context
import android.content.res.TypedArray
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.fentalor.stock.R
import com.fentalor.stock.banner.adapter.NormalBannerAdapter
import com.fentalor.stock.databinding.CommonBannerBinding
import com.yx.basic.model.http.api.user.response.AdvertisementData

class CommBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with this view as the parent, so the pager and indicator become its children.
     */
    val viewBinding: CommonBannerBinding = CommonBannerBinding.inflate(LayoutInflater.from(context), this)
    private val bannerAdapter by lazy { NormalBannerAdapter() }

    /**
     * Bound to the main looper, so turningTask runs on the UI thread and may set currentItem.
     */
    private val timeHandler = Handler(Looper.getMainLooper())
    /**
     * Starts true, so the first startTurning call also runs stopTurning and clears any stale post.
     */
    var isTurning = true
        private set
    private var isLoop = true
    /**
     * Default of 4000 ms, used only until startTurning supplies a time.
     */
    private var intervalTime = 4 * 1000L

    // 宽高比，具体为宽高值的比例，如5:1
    private var widthHeightRatio: String? = "5:1"

    /**
     * With isLoop and 3 pages, item 2 advances to (2+1)%3 = 0. Without isLoop, 3 >= 3 returns
     * without reposting, so rotation halts on the last page.
     */
    private val turningTask = object : Runnable {
        override fun run() {
            val size = pageSize()
            // Re-checked on every tick, so dropping below two pages ends the chain.
            if (isTurning && size >= 2) {
                var nextPosition = viewBinding.viewPager2.currentItem + 1
                if (isLoop) {
                    nextPosition %= size
                }
                if (nextPosition >= size) {
                    return
                }
                viewBinding.viewPager2.currentItem = nextPosition
                timeHandler.postDelayed(this, intervalTime)
            }
        }
    }

    init {
        // xml 布局中查看效果
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.common_banner, this)
        }
        initAttrs(context, attrs)
        initData()
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CommBanner)
        // A missing attribute gives null, which updateBannerSize ignores, leaving the adapter
        // untouched.
        updateBannerSize(ta.getString(R.styleable.CommBanner_cb_widthHeightRatio))
        ta.recycle()
    }

    private fun initData() {
        viewBinding.viewPager2.adapter = bannerAdapter
        // Attached after the adapter is set, so the indicator can see the pager's pages.
        viewBinding.dotsIndicator.attachTo(viewBinding.viewPager2)
    }

    /**
     * 展示或隐藏指示器
     * @param isShow true:展示; false:隐藏
     */
    private fun showIndicator(isShow: Boolean) {
        viewBinding.dotsIndicator.isVisible = isShow
    }

    /**
     * 更新轮播图的尺寸
     */
    private fun updateBannerSize(whRatio: String?) {
        whRatio ?: return
        bannerAdapter.updateWidthHeightRatio(whRatio)
    }


    /**
     * 往Banner中添加一页
     */
    fun addPage(data: AdvertisementData.Data) {
        bannerAdapter.addData(data)
    }

    fun canClose(canClose: Boolean) {
        bannerAdapter.setCanClose(canClose)
    }

    /**
     * 获取内部的ViewPager2.
     */
    fun getPagesView(): ViewPager2 {
        return viewBinding.viewPager2
    }

    /**
     * 获取Banner页面的数量
     */
    fun pageSize(): Int {
        return bannerAdapter.itemCount
    }


    /**
     * 移除Banner中指定位置的页面。
     */
    fun removePage(position: Int) {
        bannerAdapter.removeData(position)
    }

    /**
     * 设置页面点击事件
     */
    fun setOnItemClickListener(listener: NormalBannerAdapter.OnItemClickListener?) {
        bannerAdapter.setOnItemClickListener(listener)
    }

    /**
     * 设置页面内部控件点击事件
     */
    fun setOnItemChildClickListener(listener: NormalBannerAdapter.OnItemChildClickListener?) {
        bannerAdapter.setOnItemChildClickListener(listener)
    }

    /**
     * 设置页面数据
     */
    fun setPagesData(dataList: List<AdvertisementData.Data>?) {
        bannerAdapter.setDataList(dataList)
        // Dots are shown only for two or more items; a null list counts as zero.
        showIndicator((dataList?.size ?: 0) > 1)
    }

    fun setWidthHeightRatio(widthHeightRatio: String?) {
        // The field takes any value, but a null ratio is not forwarded, so the adapter keeps its
        // previous ratio.
        this.widthHeightRatio = widthHeightRatio
        updateBannerSize(widthHeightRatio)
    }

    /**
     * 开始轮播。
     * 注：若数据只有一条，程序不会执行轮播程序。
     *
     * @param time 轮播间隔时间
     * @param isLoop 是否循环轮播
     */
    fun startTurning(time: Long, isLoop: Boolean) {
        // Stopping first ensures that only one turningTask chain is ever queued.
        if (isTurning) {
            stopTurning()
        }
        // A non-positive time leaves rotation stopped, with isTurning false.
        if (time <= 0) {
            return
        }
        // With fewer than two pages nothing is posted and isTurning stays false.
        if (pageSize() >= 2) {
            isTurning = true
            intervalTime = time
            this.isLoop = isLoop
            // The first advance comes one full interval after the call.
            timeHandler.postDelayed(turningTask, time)
        }
    }

    /**
     * 停止轮播。
     */
    fun stopTurning() {
        isTurning = false
        // Removing queued runs stops a pending advance even before its isTurning check.
        timeHandler.removeCallbacks(turningTask)
    }
}
