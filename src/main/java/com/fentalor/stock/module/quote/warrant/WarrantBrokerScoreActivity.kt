/*
 * Shows warrant broker scores in a list whose column header scrolls sideways with the rows and
 * sorts by column. loadScore runs on every resume, on pull-to-refresh and on reload from the state
 * view. Each call disposes the previous request and binds the new one until STOP. A successful
 * result replaces the adapter's list, and updateStatusView then picks the state view and ends the
 * refresh. Header state changes reach the adapter as sort options.
 */
package com.fentalor.stock.module.quote.warrant

import com.trello.rxlifecycle4.android.ActivityEvent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityWarrantBrokerScoreBinding
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.module.quote.warrant.adapter.WarrantBrokerScoreAdapter
import com.fentalor.stock.module.quote.warrant.api.WarrantLoader
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantBrokerScoreResponse
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setSafeClick
import com.fentalor.stock.views.linkscroll.LinkHorizontalScrollView
import com.fentalor.stock.views.linkscroll.LinkScrollListener
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.HttpDomainPath

import io.reactivex.rxjava3.disposables.Disposable

import com.scwang.smartrefresh.layout.api.RefreshLayout

import com.scwang.smartrefresh.layout.listener.OnRefreshListener

// 窝轮->券商评分
class WarrantBrokerScoreActivity :
    BaseBindActivity<ActivityWarrantBrokerScoreBinding>(),
    LandTitleContainer.OnStateChangeListener, OnRefreshListener {

    private var requestDisposable: Disposable? = null
    private val loader: WarrantLoader = WarrantLoader()

    /**
     * Rows on screen always show the success view, even when the flag is true. With no rows, true
     * shows the error view and false the empty view. For example, a successful reply with an empty
     * list gives a count of 0 and false, so the empty view shows.
     */
    internal fun updateStatusView(empty: Boolean) {
        val count = mViewBinding.recyclerView.adapter!!.itemCount
        if (count > 0) {
            mViewBinding.stateView.showSuccessView()
        } else {
            if (empty) {
                mViewBinding.stateView.showErrorView()
            } else {
                mViewBinding.stateView.showEmptyView()
            }
        }
        // Runs whichever view is chosen, so the pull indicator always stops.
        mViewBinding.refreshLayout.finishRefresh()
    }

    override fun initBaseView() {
        super.initBaseView()

        mViewBinding.titleBar.run {
            setRightImg(R.drawable.icon_about_warrant_broker_score)
            rightView.setSafeClick {
                CommonWebViewActivity.start(
                    this@WarrantBrokerScoreActivity,
                    "",
                    HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=Round-merchant&intel_source=1")
                )
            }
        }

        mViewBinding.stateView.setOnReloadListener {
            onReload()
        }
        mViewBinding.refreshLayout.setOnRefreshListener(this)

        mViewBinding.recyclerViewTitle.unifiedTitleContainer.run {
            setDoubleStatus(true)
            registerListener()
            reSetChildState(0, 1)
            setChangeListener(this@WarrantBrokerScoreActivity)
        }

        mViewBinding.recyclerViewTitle.hvsTitleScrollview.run {
            // Forwards the header's scroll start, movement and stop to the list so the row columns
            // follow the header.
            setScrollCallBack(object : LinkScrollListener {
                override fun onScrollStop() {
                    mViewBinding.recyclerView.onScrollEnd()
                }

                override fun onScrollStart(view: LinkHorizontalScrollView) {
                    mViewBinding.recyclerView.onScrollStart(view)
                }

                override fun onScrollPositionChanged(
                    view: LinkHorizontalScrollView,
                    diffX: Int
                ) {
                    mViewBinding.recyclerView.synScroll(view, diffX)
                }

            })
        }

        mViewBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(
                this@WarrantBrokerScoreActivity, RecyclerView.VERTICAL, false
            )
            addItemDecoration(
                SimpleListDividerDecorator(
                    ResourceUtils.getDrawable(R.drawable.line_divider),
                    true
                )
            )
            // Keeps up to 20 recycled holders of view type 0.
            recycledViewPool.setMaxRecycledViews(0, 20)
            linkScrollView(mViewBinding.recyclerViewTitle.hvsTitleScrollview)
            adapter = WarrantBrokerScoreAdapter(recyclerView = this)
        }
    }

    private fun onReload() {
        mViewBinding.stateView.showLoadingView()
        loadScore()
    }

    private fun loadScore() {
        // Disposing first means that when resume and refresh overlap, only the latest response
        // updates the list.
        requestDisposable?.dispose()
        requestDisposable = loader.queryWarrantScore("hk")
            .compose(bindUntilEvent(ActivityEvent.STOP))
            .subscribe({
                // On failure the old list is kept, and updateStatusView then shows success if it
                // still has rows.
                if (it.isSuccess) {
                    (mViewBinding.recyclerView.adapter
                            as WarrantBrokerScoreAdapter)
                        .setDataList((it.data as WarrantBrokerScoreResponse).list)
                }
                updateStatusView(!it.isSuccess)
            }, {
                it.printStackTrace()
                updateStatusView(true)
            })
    }

    override fun onResume() {
        super.onResume()
        loadScore()
    }

    override fun onStateChanged(index: Int, state: Int) {
        (mViewBinding.recyclerView.adapter
                as? WarrantBrokerScoreAdapter)?.run {
            // The second argument is true only when the header reports state 2.
            setSortOption(index, state == 2)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadScore()
    }
}
