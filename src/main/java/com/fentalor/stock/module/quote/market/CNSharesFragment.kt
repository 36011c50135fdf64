/*
 * Shows a capital-flow chart above a tab area of child fragments on a market screen. initBaseView
 * binds the views, hides the title, time and three share layouts, wires pull-to-refresh and the
 * chart callbacks, then shows the first radio tab. Becoming visible or pulling to refresh cancels
 * pending requests, clears the chart and requests 60 daily points for five codes. A successful
 * response is drawn and kept in flowResponse, whose first series supplies the offset for load-more
 * pages. Becoming hidden cancels pending requests, and destroy clears the chart.
 */
package com.fentalor.stock.module.quote.market

import com.trello.rxlifecycle4.android.FragmentEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.api.MarketLoader
import com.fentalor.stock.module.quote.api.bean.CapitalFlowNode
import com.fentalor.stock.module.quote.api.request.CapitalFlowKlineRequest
import com.fentalor.stock.module.quote.api.response.CapitalFlowKlineResponse
import com.fentalor.stock.module.quote.market.view.capital.CapitalFlowLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yx.basic.base.BaseFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Arrays
import observer.ResponseObserver
import event.DataChangeEvent
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class CNSharesFragment : BaseFragment(), OnRefreshListener {

    var capitalFlowLayout: CapitalFlowLayout? = null
    var refreshLayout: SmartRefreshLayout? = null
    private var rootView: View? = null
    private var timeView: TextView? = null
    private var hSharesLayout: View? = null
    private var aSharesLayout: View? = null

    private var sSharesLayout: View? = null

    private var shareTypeGroup: RadioGroup? = null

    private val marketLoader = MarketLoader()
    /**
     * Holds only the capital-flow request subscriptions; clear() disposes them but keeps the
     * container usable for later requests.
     */
    val disposables = CompositeDisposable()
    /**
     * Last successful response; null makes the next request start at offset 0, and
     * clearCapitalFlow resets it.
     */
    var flowResponse: CapitalFlowKlineResponse? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_market_stock_shares
    }

    override fun initBaseView(view: View) {
        rootView = view
        timeView = view.findViewById(R.id.time_tv)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        refreshLayout?.setOnRefreshListener(this)
        hSharesLayout = view.findViewById(R.id.layout_h_shares)
        aSharesLayout = view.findViewById(R.id.layout_a_shares)
        sSharesLayout = view.findViewById(R.id.layout_s_shares)
        view.findViewById<View>(R.id.title_tv).visibility = View.GONE
        timeView?.visibility = View.GONE
        hSharesLayout?.visibility = View.GONE
        aSharesLayout?.visibility = View.GONE
        sSharesLayout?.visibility = View.GONE
        capitalFlowLayout = view.findViewById(R.id.layout_capital_flow)
        capitalFlowLayout?.setOnLoadMoreListener { loadMoreIfNeeded() }
        // Refresh is enabled only when the chart passes a null node, so it stays off while a node
        // is selected.
        capitalFlowLayout?.setOnCrossCallBack { updateRefreshEnabled(it) }
        shareTypeGroup = view.findViewById(R.id.rg_shares)
        shareTypeGroup?.setOnCheckedChangeListener { group, id ->
            dispatchCheckedChange(group, id)
        }
        // Assumes rg_shares exists and has a child; the first button's id picks the initial tab
        // without checking the button.
        showTabFragment(shareTypeGroup!!.getChildAt(0).id)
    }

    private fun dispatchCheckedChange(group: RadioGroup?, id: Int) {
        showTabFragment(id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns the already built view when there is one, so the same view is reused when the
        // view is created again; otherwise the base class builds it.
        return rootView ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        clearCapitalFlow()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
        // Also posts a DataChangeEvent on the shared bus so other subscribers can reload.
        SingleManager.getRxBus().post(DataChangeEvent())
    }

    override fun onVisibleChange(isVisibleToUser: Boolean) {
        super.onVisibleChange(isVisibleToUser)
        if (isVisibleToUser) {
            refreshData()
        } else {
            clearDisposables()
        }
    }

    private fun refreshData() {
        // Order matters: in-flight pages are cancelled first, and clearCapitalFlow nulls
        // flowResponse so the new request uses offset 0.
        clearDisposables()
        clearCapitalFlow()
        requestCapitalFlow()
    }

    private fun requestCapitalFlow() {
        val request = CapitalFlowKlineRequest()
        request.setKtype("day")
        // With no stored response the offset is 0; otherwise it is the first series' nextReqDay,
        // so each load-more continues from the last page.
        request.setOffset(flowResponse?.codeKlineList?.get(0)?.nextReqDay ?: 0L)
        request.setCount(60)
        request.setCodeList(Arrays.asList("HKSCHS", "HKSCSH", "HKSCSZ", "000001", "399001"))
        // Besides the disposables, the stream is also ended when the fragment reaches DESTROY.
        marketLoader.queryCapitalFlowKline(request)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(object : ResponseObserver<BaseResponse<CapitalFlowKlineResponse>>() {
                    override fun onError(e: Throwable) {
                        refreshLayout?.finishRefresh()
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onNext(t: BaseResponse<CapitalFlowKlineResponse>) {
                        // On failure or null data the chart and flowResponse stay as they were,
                        // but the refresh indicator is still finished.
                        if (t.isSuccess && t.data != null) {
                            capitalFlowLayout?.setData(t.data)
                            flowResponse = t.data
                        }
                        refreshLayout?.finishRefresh()
                    }
                })
    }

    private fun clearDisposables() {
        disposables?.clear()
    }

    private fun updateRefreshEnabled(node: CapitalFlowNode?) {
        refreshLayout?.setEnableRefresh(node == null)
    }

    // Requests the next page unless the HKSCHS series came back with fewer than a full page
    private fun loadMoreIfNeeded() {
        val codeKlineList = flowResponse?.codeKlineList
        // For example, a HKSCHS series of 45 points means no further page exists and nothing is
        // requested; 60 points requests the next page.
        for (item in codeKlineList!!) {
            if ("HKSCHS" == item.code && item.klineList.size < 60) {
                return
            }
        }
        requestCapitalFlow()
    }

    private fun clearCapitalFlow() {
        capitalFlowLayout?.clear()
        flowResponse = null
    }

    override fun keepContentView(): Boolean {
        return true;
    }

    private fun showTabFragment(id: Int) {
        val fragmentManager = childFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        // 隐藏所有Fragment
        for (fragment in fragmentManager.fragments) {
            fragmentTransaction.hide(fragment)
        }

        // 显示选中标签对应的Fragment
        val tabFragment = fragmentManager.findFragmentByTag(id.toString())
        // show() returns the transaction itself, so once a tagged fragment is found it is just
        // shown and the empty branch does nothing more.
        if (tabFragment != null && fragmentTransaction.show(tabFragment) != null) {

        } else {
            val newFragment = createTabFragment(id)
            if (newFragment != null) {
                // The tag is the radio id as text, so selecting the same tab later finds this
                // fragment instead of creating another; unknown ids add nothing and leave every
                // child hidden.
                fragmentTransaction.add(R.id.v_content, newFragment, id.toString())
            }
        }
        // Commits synchronously, so the next tab switch sees this fragment in
        // fragmentManager.fragments; it also commits after state has been saved.
        fragmentTransaction.commitNowAllowingStateLoss()
    }

    private fun createTabFragment(id: Int): BaseFragment? {
        // Maps each radio id to a market code, "hs", "sh" or "sz"; any other id gives null.
        return when (id) {
            R.id.rb_cn -> {
                RankIndexContainerFragment.newInstance("hs", true)
            }
            R.id.rb_sh -> {
                RankIndexContainerFragment.newInstance("sh", true)
            }
            R.id.rb_sz -> {
                RankIndexContainerFragment.newInstance("sz", true)
            }
            else -> null
        }
    }

}
