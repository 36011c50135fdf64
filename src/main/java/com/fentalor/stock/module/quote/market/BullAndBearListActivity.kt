/*
 * Shows a paged list of signal entries for the type and stock id taken from the intent, fetched
 * through MarketLoader. Paging uses a cursor made of a sequence number and a unix time that each
 * response supplies for the next request. Pull-to-refresh and reload reset the cursor to zero, and
 * load-more sends the current cursor. onNext clears the items on a first page, appends the new
 * entries, advances the cursor and sets whether more data exists, then refreshes the adapter and
 * state view.
 */
package com.fentalor.stock.module.quote.market

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityBullAndBearListBinding
import com.fentalor.stock.module.quote.api.MarketLoader
import com.fentalor.stock.module.quote.api.response.PbSignalResponse
import com.fentalor.stock.module.quote.api.response.PbSignalResponse.ListBean
import com.fentalor.stock.module.quote.market.view.BullAndBearItemView
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.Check
import observer.ResponseObserver

class BullAndBearListActivity : BaseBindActivity<ActivityBullAndBearListBinding>() {
    private val pageSize = 30
    /**
     * Cursor pair from the last response; both are 0 before the first page and after reload.
     */
    private var pageSeqNum: Long = 0
    private var pageUnixTime: Long = 0
    private val marketLoader = MarketLoader()
    /**
     * Accumulates every loaded page; it is cleared only when a first-page response brings a
     * non-empty list.
     */
    private val items = ArrayList<ListBean>()
    private var adapter: SlimAdapter? = null



    private val type by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to "cbbc" when the extra is missing or null.
        intent.getStringExtra("Type") ?: "cbbc"
    }

    private val stockId by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to "hk00700" when the extra is missing or null.
        intent.getStringExtra("stockId") ?: "hk00700"
    }


    companion object {
        @JvmStatic
        fun start(context: Context, type: String?, stockId: String?) {
            val starter = Intent(context, BullAndBearListActivity::class.java)
            // Null arguments are stored as null extras, so the lazy defaults apply.
            starter.putExtra("Type", type)
            starter.putExtra("stockId", stockId)
            context.startActivity(starter)
        }
    }

    override fun initBaseData() {
        super.initBaseData()

    }

    override fun initBaseView() {
        super.initBaseView()
        mViewBinding.titleBar.setTitle(ResourceUtils.getString(R.string.rise_and_fall_signal))
        mViewBinding.stateLayout.setOnReloadListener { reload() }
        mViewBinding.refreshLayout.setOnRefreshListener { reload() }
        // Load-more sends the cursor left by the previous response.
        mViewBinding.refreshLayout.setOnLoadMoreListener { loadData() }
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)

        adapter = SlimAdapter.create()
            .register(R.layout.item_bull_bear_list, ListBean::class.java) { data, injector ->
                bindItem(data, injector)
            }
            .attachTo(mViewBinding.recyclerView)
            .updateData(items)
        // Fetches the first page with the zero cursor.
        loadData()
    }


    private fun bindItem(data: ListBean, injector: IViewInjector) {
        val itemLayout = injector.findViewById<BullAndBearItemView>(R.id.item_layout)
        itemLayout.bindData(data)
    }


    private fun reload() {
        // Re-enables load-more that an earlier response may have switched off.
        mViewBinding.refreshLayout.setNoMoreData(false)
        pageSeqNum = 0
        pageUnixTime = 0

        loadData()
    }

    private fun loadData() {
        marketLoader.queryPbSignalList(
            type,
            pageSeqNum,
            pageUnixTime,
            pageSize,
            stockId
        )
            .compose(bindToLifecycle())
            .doFinally { finishLoading() }
            .subscribe(object : ResponseObserver<BaseResponse<PbSignalResponse>>() {
                // A failure keeps loaded rows visible and shows the error view only when nothing
                // is loaded.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (items.isNotEmpty()) {
                        mViewBinding.stateLayout.showSuccessView()
                    } else {
                        mViewBinding.stateLayout.showErrorView()
                    }
                }

                override fun onNext(baseResponse: BaseResponse<PbSignalResponse>) {
                    super.onNext(baseResponse)
                    if (baseResponse.isSuccess) {
                        val list = (baseResponse.data as PbSignalResponse).list
                        // A null or empty list leaves the cursor and the no-more-data flag
                        // unchanged, so the next load-more repeats the same request.
                        if (list != null && Check.isNotEmpty(list)) {
                            // A zero sequence number means the first page is being loaded
                            if (pageSeqNum == 0L) {
                                items.clear()
                            }
                            items.addAll(list)
                            pageSeqNum = (baseResponse.data as PbSignalResponse).nextPageSeqNum
                            pageUnixTime =
                                (baseResponse.data as PbSignalResponse).nextPageUnixTime
                            // When hasMore is false, further load-more is switched off until
                            // reload resets it.
                            mViewBinding.refreshLayout.setNoMoreData(!(baseResponse.data as PbSignalResponse).hasMore)
                        }
                    }
                    adapter?.notifyDataSetChanged()
                    // A successful response with no rows also shows the error view, because there
                    // is no separate empty view.
                    if (items.isNotEmpty()) {
                        mViewBinding.stateLayout.showSuccessView()
                    } else {
                        mViewBinding.stateLayout.showErrorView()
                    }
                }
            })
    }

    private fun finishLoading() {
        // Runs on every completion or error, ending both the refresh and the load-more animations.
        mViewBinding.refreshLayout.finishRefresh().finishLoadMore()
    }


}
