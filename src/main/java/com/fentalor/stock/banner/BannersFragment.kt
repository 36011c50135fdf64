/*
 * Hosts a CommBanner that shows advertisements for one page slot. newInstance packs the slot,
 * aspect ratio and rotation interval into the arguments, and initBaseView reads them back.
 * initBaseView keeps the root hidden, wires the click listeners and skin-change repainting, and
 * then requests ads from SplashAdManager. The load callback shows the root only for a non-empty
 * list, and starts rotation only for a positive interval with at least two items. Visibility
 * changes restart or stop rotation, and onDestroyView passes the load's disposable to
 * SplashAdManager.dispose.
 */
package com.fentalor.stock.banner

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.fentalor.stock.R
import com.fentalor.stock.banner.adapter.NormalBannerAdapter
import com.fentalor.stock.databinding.FragmentBannersBinding
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.bean.SkinChangedEvent
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.api.user.response.AdvertisementData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import splash.SplashAdManager

class BannersFragment : BaseBindFragment<FragmentBannersBinding>() {
    /**
     * Kept so that onDestroyView can hand the request started by loadAdvertisement back to
     * SplashAdManager.
     */
    private var adDisposable: Disposable? = null

    companion object {
        private const val ARGS_SHOW_PAGE = "args_showPage"
        private const val ARGS_RATIO = "args_ratio"
        private const val ARGS_LOOP_INTERVAL_TIME = "args_loop_interval_time"

        @JvmStatic
        fun newInstance(showPage: Int, ratio: String?, loopIntervalTime: Long): BannersFragment {
            val fragment = BannersFragment()
            fragment.arguments = bundleOf(
                ARGS_SHOW_PAGE to showPage,
                ARGS_RATIO to ratio,
                ARGS_LOOP_INTERVAL_TIME to loopIntervalTime
            )
            return fragment
        }
    }

    /**
     * Read once, on first use; a missing bundle or key yields 0, which keeps rotation off.
     */
    private val loopIntervalLazy = lazy {
        arguments?.getLong(ARGS_LOOP_INTERVAL_TIME, 0L) ?: 0L
    }

    private fun getLoopIntervalTime() = loopIntervalLazy.value


    /**
     * Always true, so rotation wraps from the last page back to the first.
     */
    private val isLooping = true

    private fun applyBackground() {
        mViewBinding.banner.getPagesView().setBackgroundColor(ResourceUtils.getColor(R.color.mainBackground))
    }

    private fun loadAdvertisement(showPage: Int) {
        adDisposable = SplashAdManager.loadBanner(
            showPage,
            { response ->
                val list = (response.data as? AdvertisementData)?.list
                // A null or empty list, or data that is not AdvertisementData, keeps the fragment
                // hidden.
                mViewBinding.root.isVisible = !list.isNullOrEmpty()
                // setPagesData also shows the dots indicator only when there is more than one
                // item.
                mViewBinding.banner.setPagesData(list)
                if (!list.isNullOrEmpty()) {
                    // Only reached when at least one ad is actually shown.
                    SplashAdManager.markShownToday(showPage)
                    val interval = getLoopIntervalTime()
                    // For example, an interval of 4000 with 3 items starts rotation, while a
                    // single item or an interval of 0 leaves the page still.
                    if (interval > 0 && list.size > 1) {
                        mViewBinding.banner.startTurning(interval, isLooping)
                    }
                }
            },
            { mViewBinding.root.isVisible = false }
        )
    }


    override fun initBaseView(view: View?) {
        // Hidden until a load succeeds with items, so an empty slot takes no space.
        mViewBinding.root.isVisible = false
        val showPage = arguments?.getInt(ARGS_SHOW_PAGE, -99)
        // -99 marks a missing argument and a null bundle gives null; either case leaves the
        // fragment hidden and loads nothing.
        if (showPage == null || showPage == -99) {
            return // 数据错误
        }
        // Only slots 1 and 5 set closability; other slots leave the adapter's setting unchanged.
        when (showPage) {
            // 支持关闭
            1 -> mViewBinding.banner.canClose(true)
            // 不支持关闭
            5 -> mViewBinding.banner.canClose(false)
        }
        val ratio = arguments?.getString(ARGS_RATIO)
        mViewBinding.banner.setWidthHeightRatio(ratio)

        mViewBinding.banner.setOnItemClickListener(object : NormalBannerAdapter.OnItemClickListener {
            override fun onItemClick(v: View, item: AdvertisementData.Data, position: Int) {
                // 跳转
                StockUiUtils.jumpWithCheck(mActivity, item.jumpType, item.jumpUrl)
            }
        })
        mViewBinding.banner.setOnItemChildClickListener(object : NormalBannerAdapter.OnItemChildClickListener {
            // Closing hides the whole fragment root rather than removing the single page.
            override fun onItemChildClick(v: View, item: AdvertisementData.Data, position: Int) {
                // 关闭
                mViewBinding.root.isVisible = false
            }
        })

        // Paints once now, then again on each SkinChangedEvent, so the pager picks up
        // mainBackground from the new skin.
        applyBackground()
        SingleManager.getRxBus()
            .toAutoLifecycleObservable(this, SkinChangedEvent::class.java)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                NextObserver<SkinChangedEvent>() {
                override fun onNext(t: SkinChangedEvent) {
                    applyBackground()
                }
            })
        // Runs last, so that the listeners, close flag and ratio are set before any pages arrive.
        loadAdvertisement(showPage)
    }

    override fun onDestroyView() {
        // Runs before super, while the view still exists; the load callbacks write to
        // mViewBinding.
        SplashAdManager.dispose(adDisposable)
        super.onDestroyView()
    }

    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        if (isVisible) {
            // startTurning does nothing for an interval of 0 or fewer than two pages, so becoming
            // visible cannot rotate a single ad.
            mViewBinding.banner.startTurning(getLoopIntervalTime(), isLooping)
        } else {
            mViewBinding.banner.stopTurning()
        }
    }

}
