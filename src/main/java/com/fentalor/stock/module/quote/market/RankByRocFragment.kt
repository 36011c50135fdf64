/*
 * Shows one market's stock ranking as a paged, live-updating list, sorted by a selectable column
 * and direction. A tap on the title container, a refreshRank call, a login event, the fragment
 * becoming visible and scrolling near either edge of the loaded window each end in loadRankData.
 * That method replaces the running watch stream with a new one built from market, plateCode,
 * rankType, direction, offset and pageSize. Each successful response for the current offset
 * rebuilds dataList and hands it to the adapter, while StateLayout switches between the success,
 * empty, error and timeout views. The fields offset, total, dataList and watchDisposable are
 * shared between the UI callbacks and the stream callbacks.
 */
package com.fentalor.stock.module.quote.market

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fentalor.stock.R
import com.fentalor.stock.bean.market.StockQuoteBean
import com.fentalor.stock.databinding.FragmentRankRocBinding
import com.fentalor.stock.module.quote.market.adapter.RankByRocAdapter
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.state.StateLayout
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UserInfo
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.NetUtil
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.stream.MultipleRankStream

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

import java.util.ArrayList
import java.util.concurrent.TimeUnit


/**
 * tab-涨跌榜
 */
open class RankByRocFragment : RankFragment<FragmentRankRocBinding?>() {
    var stateLayout: StateLayout? = null
        private set
    private var titleContainer: LandTitleContainer? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: RankByRocAdapter? = null

    /**
     * Rows asked for per request; the scroll listener also uses it as the window width and as the
     * threshold for paging at all.
     */
    private val pageSize: Int = 30
    /**
     * Index of the first row of the window being requested; only title changes and refreshRank
     * reset it to 0, and the scroll listener moves it in steps of 5, so it stays a multiple of 5
     * and never goes negative.
     */
    @Volatile
    private var offset: Int = 0
    /**
     * Row count for the current ranking, taken from the server response unless useServerTotal is
     * false, in which case it is the smaller of 20 and the rows received.
     */
    private var total: Int = 0
    /**
     * Starts at 1, the same id that setRankTypeByIndex gives to title position 1.
     */
    private var rankType: Int = 1
    private var useServerTotal = true
    private var reverseOrder //是否倒序
            = false
    /**
     * Replaced by a new list for each accepted response; its size decides whether failures keep
     * the success view or fall back to empty, error or timeout.
     */
    private var dataList: ArrayList<StockQuoteBean> = ArrayList()
    /**
     * The live quote subscription; loadRankData disposes it before starting another, and it is
     * disposed when the fragment is hidden.
     */
    private var watchDisposable: Disposable? = null
    var market: String = "hs"
        private set
    private var isNorth: Boolean = true

    /**
     * Missing arguments or keys fall back to "hs" and true.
     */
    override fun getBundleData() {
        super.getBundleData()
        market = arguments?.getString("market", "hs") ?: "hs"
        isNorth = arguments?.getBoolean("isNorth", true) ?: true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_rank_roc
    }

    override fun initBaseView(rootView: View) {
        titleContainer = rootView.findViewById(R.id.ll_container)
        titleContainer?.apply {
            registerListener()
            setDoubleStatus(true)
            reSetChildState(1, 1)
            // Status 2 means descending order; the offset is reset and the list scrolled to the
            // top so the new ordering starts from its first row.
            setChangeListener { position: Int, status: Int ->
                setRankTypeByIndex(
                    position
                )
                reverseOrder = status == 2
                this@RankByRocFragment.offset = 0
                this@RankByRocFragment.recyclerView?.scrollToPosition(0)
                loadRankData()
            }
        }
        stateLayout = rootView.findViewById(R.id.state_view)
        stateLayout?.apply {
            // Shows the loading view first so the user sees progress until the stream's first
            // result replaces it.
            setOnReloadListener {
                showLoadingView()
                loadRankData()
            }
        }
        recyclerView = rootView.findViewById(R.id.recycler_view)
        adapter = RankByRocAdapter(mActivity)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = this@RankByRocFragment.adapter
            addOnScrollListener(scrollListener)
        }
        // Opens the landscape ranking screen for the same market and plate code.
        rootView.findViewById<View>(R.id.iv_switch).setOnClickListener(View.OnClickListener { v: View? ->
            val intent = Intent(mActivity, StockRankListLandActivity::class.java)
            intent.putExtra("market", market)
            intent.putExtra("platecode", plateCode)
            startActivity(intent)
        })
        //监听登录状态
        SingleManager.getRxBus().toAutoLifecycleObservable(this, UserInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<UserInfo>() {
                // Any UserInfo event reloads, because loadRankData reads the market's quote
                // permission from the user info.
                override fun onNext(userInfo: UserInfo) {
                    super.onNext(userInfo)
                    loadRankData()
                }
            })
        titleContainer?.addExternalView(rootView.findViewById<TextView>(R.id.title_name))
        titleContainer?.registerListener()
    }

    /**
     * Maps the market to the board code sent with the request, e.g. "sz" gives "SZHK_ALL"; any
     * other market gives an empty string, and subclasses may override it.
     */
    protected open val plateCode: String
        get() {
            var plateCode = ""
            when (market) {
                "hs" -> plateCode = "CONNECT_ALL"
                "sh" -> plateCode = "SHHK_ALL"
                "sz" -> plateCode = "SZHK_ALL"
                "hk" -> plateCode = "HKCONNECT_ALL"
            }
            return plateCode
        }

    override fun refreshRank() {
        offset = 0
        recyclerView?.scrollToPosition(0)
        loadRankData()
    }

    fun getAdapter(): RankByRocAdapter? {
        return adapter
    }

    /**
     * Hiding stops the polling stream, and showing starts a fresh one for the current offset.
     */
    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        if (visible) {
            loadRankData()
        } else watchDisposable?.dispose()
    }

    // maps the selected title index to the rank type id
    private fun setRankTypeByIndex(position: Int) {
        // Positions outside 0 to 14 leave rankType unchanged; for example, position 3 selects 12.
        when (position) {
            0 -> rankType = 2
            1 -> rankType = 1
            2 -> rankType = 4
            3 -> rankType = 12
            4 -> rankType = 15
            5 -> rankType = 5
            6 -> rankType = 62
            7 -> rankType = 16
            8 -> rankType = 10
            9 -> rankType = 20
            10 -> rankType = 14
            11 -> rankType = 11
            12 -> rankType = 21
            13 -> rankType = 61
            14 -> rankType = 40
            else -> {}
        }
    }

    private fun loadRankData() {
        val watchDelay: Long
        // When a previous stream is still live, it is disposed and the new subscription is delayed
        // by 200 ms; otherwise it starts at once.
        if (watchDisposable != null && !watchDisposable!!.isDisposed) {
            watchDisposable!!.dispose()
            watchDelay = 200
        } else {
            watchDelay = 0
        }
        val quoteType = 0
        adapter?.setBadgeVisible(false)
        adapter?.setRocVisible(false)
        // A permission level of 1 or less is sent as 0 and turns on the adapter's badge.
        var quoteRight = SingleManager.getUserInfo().getQuotePermission(market)
        // Polling frequency from the global settings, passed to beginWatchStream.
        val freq = GlobalSettingManager.get().getRankPallFreq()
        if (quoteRight <= 1) {
            quoteRight = 0
            adapter?.setBadgeVisible(true)
        }
        // reverseOrder sends 0 as the direction, otherwise 1.
        val multipleRankStream = QuoteManager.buildMultipleRankStream(
            market,
            plateCode,
            rankType,
            if (reverseOrder) 0 else 1,
            offset,
            pageSize,
            quoteType,
            quoteRight
        )
        watchDisposable =
            QuoteModelHelper.getQuoteManager().beginWatchStream(multipleRankStream, freq)
                .delaySubscription(watchDelay, TimeUnit.MILLISECONDS)
                .compose<MultipleRankStream>(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(object : Predicate<MultipleRankStream> {
                    @Throws(Throwable::class)
                    override fun test(multipleRankStream: MultipleRankStream): Boolean {
                        // On a failed response, an empty list shows the timeout view when offline
                        // and the error view otherwise; a filled list only gets a toast when
                        // offline. The response is then dropped.
                        if (!multipleRankStream.isSuccessed()) {
                            YXLog.e(TAG, multipleRankStream.error.toString())
                            if (dataList.size == 0) {
                                if (!NetUtil.isNetWorkConnected(mActivity)) {
                                    if (stateLayout != null) stateLayout?.showTimeoutView()
                                } else {
                                    if (stateLayout != null) stateLayout?.showErrorView()
                                }
                            } else if (!NetUtil.isNetWorkConnected(mActivity)) {
                                Tip.showShortToastRes(R.string.network_error)
                            }
                            return false
                        }
                        return true
                    }
                })
                .filter(object : Predicate<MultipleRankStream> {
                    @Throws(Throwable::class)
                    override fun test(streams: MultipleRankStream): Boolean {
                        // Keeps only responses whose window starts at the current offset, so
                        // results for an older window are ignored after a scroll; a rejected
                        // response shows the empty view only while nothing is loaded.
                        if (streams.singleRankInfo != null && streams.singleRank.from == offset) {
                            return true
                        }
                        if (dataList.size == 0 && stateLayout != null) {
                            stateLayout?.showEmptyView()
                        }
                        return false
                    }
                })
                .map(object : Function<MultipleRankStream, ArrayList<StockQuoteBean>> {
                    @Throws(Throwable::class)
                    override fun apply(it: MultipleRankStream): ArrayList<StockQuoteBean> {
                        // Builds a fresh list from the response rows, each tagged with the
                        // ranking's code.
                        dataList = arrayListOf()
                        for (info in it.singleRank.datas) {
                            dataList.add(StockQuoteBean(it.singleRank.code, info))
                        }
                        total = if (useServerTotal) {
                            it.singleRank.total
                        } else {
                            20.coerceAtMost(dataList.size)
                        }
                        return dataList
                    }
                }).subscribe(object : Consumer<ArrayList<StockQuoteBean>> {
                    @Throws(Throwable::class)
                    override fun accept(it: ArrayList<StockQuoteBean>) {
                        if (adapter != null) {
                            // The offset is passed along so the adapter can place the window's
                            // rows within the total.
                            adapter!!.setData(offset, total, dataList)
                        }

                        if (dataList.size > 0) {
                            if (stateLayout != null) {
                                stateLayout?.showSuccessView()
                            }
                        } else {
                            if (stateLayout != null) {
                                stateLayout?.showEmptyView()
                            }
                        }
                    }
                }, Consumer { e: Throwable? ->
                    if (dataList.size > 0) {
                        if (stateLayout != null) {
                            stateLayout?.showSuccessView()
                        }
                    } else {
                        if (!NetUtil.isNetWorkConnected(mActivity)) {
                            if (stateLayout != null) {
                                stateLayout?.showTimeoutView()
                            }
                        } else {
                            if (stateLayout != null) {
                                stateLayout?.showErrorView()
                            }
                        }
                    }
                    Tip.showShortToastRes(R.string.network_error)
                    YXLog.e(TAG, e!!.getLocalizedMessage())
                })
    }

    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // With everything fitting in one page, scrolling never moves the window.
                if (total <= pageSize) {
                    return
                }
                val layoutManager = recyclerView.layoutManager
                val manager = layoutManager as LinearLayoutManager
                var newOffset = offset
                // Index just past the loaded window, e.g. 60 for offset 30.
                val lastIndex = offset + pageSize
                val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = manager.findLastVisibleItemPosition()

                // Example: with offset 30, scrolling down with the last visible row at 56 gives 60
                // - 56 = 4 ≤ 5, so the offset becomes 35. With offset 35, scrolling up with the
                // first visible row at 39 gives 4 ≤ 5, so it returns to 30. The offset > 0 check
                // keeps it from going below 0.
                if (offset > 0 && firstVisibleItemPosition - newOffset <= 5 && dy < 0) {
                    //预加载前面
                    newOffset = newOffset - 5
                } else if (lastIndex - lastVisibleItemPosition <= 5 && dy > 0) {
                    //预加载后面
                    newOffset += 5
                }
                // Reloads only when the window actually moved, so small scrolls inside it cause no
                // requests.
                if (offset != newOffset) {
                    offset = newOffset
                    loadRankData()
                }
            }
        }

    companion object {
        /**
         * The bundle keys match those read in getBundleData.
         */
        fun newInstance(market: String, isNorth: Boolean): RankByRocFragment {
            var fragment = RankByRocFragment()
            var bundle = Bundle()
            bundle.putString("market", market)
            bundle.putBoolean("isNorth", isNorth)
            fragment.arguments = bundle
            return fragment
        }
    }
}
