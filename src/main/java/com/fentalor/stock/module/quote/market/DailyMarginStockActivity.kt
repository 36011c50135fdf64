/*
 * Shows a daily margin-trading summary screen: a banner carousel, a notification bar with a fixed
 * tip, and two tabbed fragment pages, one for "hk" and one for "us". launch starts it with a
 * market string that picks the tab selected first. initBaseView wires the banner's page factory
 * and click handler to the shared banners list, fills the notification bar and tabs, and then
 * requests banners. The response goes through loadBanners into showBanners, which refills that
 * same list in place and sets scrolling before refreshing the carousel. The banner is hidden when
 * a result has no entries, and on failure only if no banners are held yet.
 */
package com.fentalor.stock.module.quote.market

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityDailyMarginStockBinding
import com.fentalor.stock.module.information.adapter.FragmentAdapter
import com.fentalor.stock.module.quote.api.IPOLoader
import com.fentalor.stock.module.quote.api.bean.BannerData
import com.fentalor.stock.module.quote.api.response.BannerResponse
import com.fentalor.stock.utils.GlideUtil
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.fentalor.stock.views.banner.CustomBanner
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.Global
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.api.user.bean.MessageStrategy
import com.yx.basic.model.http.api.user.response.MessageResponse
import com.yx.basic.model.http.engine.base.BaseResponse

/**
 * @Description : 每日融资融券总结页面
 */
class DailyMarginStockActivity : BaseBindActivity<ActivityDailyMarginStockBinding>() {


    /**
     * 要展示股票市场 hk or us
     */
    private val market by lazy { intent.getStringExtra(KEY_MARKET) ?: "hk" }

    private val bannerView: CustomBanner<BannerData> by lazy { findViewById(R.id.banner) }

    /**
     * This exact instance is handed to setPages in initBaseView, so it must be refilled in place
     * rather than reassigned, or the carousel would keep showing the old list.
     */
    private val banners = arrayListOf<BannerData>()

    /**
     * 展示banner图
     */
    private fun showBanners(data: List<BannerData>?) {
        if (data.isNullOrEmpty()) {
            bannerView.visibility = View.GONE
        } else {
            bannerView.visibility = View.VISIBLE
            // 直接更新已有列表的数据
            banners.clear()
            banners.addAll(data)
            // With a single entry, auto-turning, swiping and the indicator are all switched off,
            // so the one image stays fixed; two or more entries turn them back on.
            if (banners.size == 1) {
                bannerView.stopTurning()
                bannerView.setScroll(false)
                bannerView.setIndicatorStyle(CustomBanner.IndicatorStyle.NONE)
            } else {
                bannerView.startTurning(3000)
                bannerView.setScroll(true)
                bannerView.setIndicatorStyle(CustomBanner.IndicatorStyle.ORDINARY)
            }
            // Runs after the list and scroll settings change, so the carousel rebuilds from the
            // refilled list.
            bannerView.notifyDataSetChanged()
        }
    }

    private fun loadBanners() {
        // The numeric argument is passed through to the loader unchanged.
        IPOLoader().getBanner(114)
            .compose(bindToLifecycle())
            .subscribe(object : NextObserver<BaseResponse<BannerResponse>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A failed refresh keeps any banners already shown and hides the view only
                    // when nothing was loaded.
                    if (banners.isEmpty()) {
                        bannerView.visibility = View.GONE
                    }
                }

                override fun onNext(baseResponse: BaseResponse<BannerResponse>) {
                    super.onNext(baseResponse)
                    if (baseResponse.isSuccess) {
                        baseResponse.data?.let {
                            showBanners(it.bannerList)
                            // Returns from onNext itself, not just the let block, so the hide
                            // check below runs only when the response failed or carried no data.
                            return
                        }
                    }
                    if (banners.isEmpty()) {
                        bannerView.visibility = View.GONE
                    }
                }
            })
    }

    override fun initBaseView() {
        super.initBaseView()
        // bindView casts each view to ImageView, which holds only because createView always
        // returns an ImageView; both must change together.
        bannerView.setPages(object : CustomBanner.BannerPageFactory<BannerData> {

            override fun createView(context: Context?, position: Int): View {
                return ImageView(context)
            }

            override fun bindView(
                context: Context?, view: View?, position: Int, data: BannerData?
            ) {
                GlideUtil.loadUrlNoTransition(
                    context,
                    data?.getPictureUrl(),
                    R.drawable.banner_placeholder_4_1, (view as ImageView)
                )
            }

        }, banners)

        bannerView.setOnPageStateChangeListener(object :
            CustomBanner.BannerPageChangeListener<BannerData> {
            /**
             * 跳转
             */
            override fun onPageClick(position: Int, data: BannerData) {
                // The jump type, URL and id are passed from the clicked entry unchanged.
                StockUiUtils.jumpBanner(
                    this@DailyMarginStockActivity,
                    data.newsJumpType,
                    data.stepUrl,
                    data.newsId
                )
            }

            override fun onPageSelected(position: Int, data: BannerData?) {

            }

        })

        val message = MessageResponse.ResponseMessage()
        message.content = ResourceUtils.getString(R.string.daily_margin_stock_tips)

        val messageStrategy = MessageStrategy()
        messageStrategy.clickClose = 0
        messageStrategy.clickResult = 1
        // Language type 3 gets up to six lines of tip text; every other type gets two.
        messageStrategy.maxLine = if (Global.getAppLangType() == 3) {
            6
        } else {
            2
        }
        message.setCustomContent(messageStrategy)
        // The bar receives a one-item list holding only the tip message built above.
        mViewBinding.notificationBar.setMarqueeDatasList(listOf(message))
        mViewBinding.notificationBar.setBackgroundResource(R.color.notification_bar_bg_color)

        // 创建viewPager适配器 ViewPager
        mViewBinding.viewPager.adapter =
            FragmentAdapter(
                supportFragmentManager,
                listOf(
                        DailyMarginStockFragment.newInstance("hk"),
                        DailyMarginStockFragment.newInstance("us")
                    )
            )

        // Tab 指示器初始化
        mViewBinding.slidingLayout.setViewPager(
            mViewBinding.viewPager,
            arrayOf(ResourceUtils.getString(R.string.hk_stock), ResourceUtils.getString(R.string.us_stock))
        )
        // Tab indices follow the fragment order in the adapter, so "hk" selects 0 and any other
        // value, such as "us", selects 1. A missing extra defaults to "hk".
        mViewBinding.slidingLayout.currentTab = if ("hk" == market) 0 else 1
        // Called last, after setPages, so that showBanners refreshes a carousel that already has
        // its factory and list.
        loadBanners()
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, market: String) {
            val intent = Intent(context, DailyMarginStockActivity::class.java)
            // Stored under the same key that the market property reads back.
            intent.putExtra(KEY_MARKET, market)
            context.startActivity(intent)
        }

        private const val KEY_MARKET = "key_market"
    }
}
