/*
 * Builds the traditional stock quote page: a scroll view of basic, handicap, chart, index, deal,
 * tick and broker sections, all fed from the shared view model. Plain sections are wired once in
 * initBaseView. The tick section and the two broker sections are view stubs, and their fields stay
 * null until inflate listeners fill them. Each page-model emission decides which broker section,
 * cash-flow child and analysis child appear. Quote observers are attached in onResume and cleared
 * in onPause, and scrolling drives both the refresh switch and the activity title.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment

import com.trello.rxlifecycle4.android.FragmentEvent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentTraditionalQuoteBinding
import com.fentalor.stock.module.quote.stockquote.StockCashFlowFragment
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.quote.stockquote.views.ObservableScrollView
import com.fentalor.stock.module.quote.view.stockdetail.StockBrokerBmpView
import com.fentalor.stock.module.quote.view.stockdetail.StockBrokerTraditionalView
import com.fentalor.stock.module.quote.view.stockdetail.StockExtraPankouTraditionalView
import com.fentalor.stock.module.quote.view.stockdetail.StockTickTraditionalView
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.common.rx.NextObserver
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import event.DataRefreshEvent
import event.GradeChangedEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.alert.StockPageModel
import stocktype.StockTypeUtil

class StockTraditionalQuoteFragment : BaseQuoteFragment<FragmentTraditionalQuoteBinding>() {

    /**
     * Last vertical offset reported by the scroll view; notifyRefreshEnableChanged reads this
     * field, not the callback argument.
     */
    private var scrollY: Int = 0
    /**
     * Set only by the stub's inflate listener, so it is null until the tick stub is first
     * inflated; the two broker fields below work the same way.
     */
    private var tickView: StockTickTraditionalView? = null
    private var pankouView: StockExtraPankouTraditionalView? = null
    private var brokerBmpView: StockBrokerBmpView? = null
    private var brokerView: StockBrokerTraditionalView? = null

    /**
     * Attached in onResume and detached in onPause, so scroll updates arrive only while the
     * fragment is resumed.
     */
    private val scrollListener: ObservableScrollView.OnScrollListener =
        object : ObservableScrollView.OnScrollListener {
            override fun onScrollStateChanged(scrollView: ObservableScrollView, state: Int) {
            }

            override fun onScrollChange(
                scrollView: ObservableScrollView,
                isTouchScroll: Boolean,
                x: Int,
                y: Int,
                oldX: Int,
                oldY: Int
            ) {
                // Stored before the notify call because notifyRefreshEnableChanged reads the
                // field.
                scrollY = y
                notifyRefreshEnableChanged()
                // Forwards the scroll to the title view only when the host is StockDetailActivity;
                // other hosts get just the refresh update.
                if (mActivity is StockDetailActivity) {
                    (mActivity as StockDetailActivity).getStockTitleView().scrollListener
                        .onScrollChange(
                            scrollView, x, y, oldX, oldY
                        )
                }
            }
        }

    /**
     * Re-applies every section on each page-model emission. Repeated observe calls here add no
     * duplicates, since LiveData ignores an observer already registered with the same owner.
     */
    private val pageModelObserver =
        Observer<StockPageModel> { pageMode: StockPageModel ->
            updateBrokerView(pageMode)
            updateTickView(pageMode)
            updateCashFlow(pageMode)
            updateAnalyzeFragment(pageMode)
        }

    override fun getLayoutId(): Int {
        return R.layout.fragment_traditional_quote
    }

    private fun updateTickView(pageMode: StockPageModel) {
        // For a view stub, making it visible inflates it, which runs the listener from
        // initTickView and sets tickView before the null check below.
        mViewBinding?.stockTickView?.visibility = View.VISIBLE
        tickView?.let {
            viewModel.quoteSourceLiveData.observe(
                viewLifecycleOwner,
                it.quoteInfoObserver
            )
        }
        // Mirrors the check in initTickView, so the delay notice follows later grade changes and
        // not just the value seen at inflation.
        if (pageMode.dealGrade) {
            tickView?.findViewById<View>(R.id.layout_tick_detail_delay)
                ?.visibility = View.GONE
        } else {
            tickView?.findViewById<View>(R.id.layout_tick_detail_delay)
                ?.visibility = View.VISIBLE
        }
    }

    private fun updateBrokerView(pageMode: StockPageModel) {
        // Only one broker section is meant to show. The stub for the chosen mode is made visible
        // and subscribed, and the other section is hidden if it was ever inflated.
        if (pageMode.broker) {
            mViewBinding?.stockBrokerView?.visibility = View.VISIBLE
            brokerView?.let {
                viewModel.getQuoteInfoLiveData(quoteType).observe(viewLifecycleOwner, it.quoteInfoObserver)
            }
            if (null != brokerBmpView) {
                brokerBmpView?.visibility = View.GONE
            }
        } else {
            mViewBinding?.stockBrokerBmpView?.visibility = View.VISIBLE
            brokerBmpView?.let {
                viewModel.getQuoteInfoLiveData(quoteType).observe(viewLifecycleOwner, it.quoteInfoObserver)
            }
            if (null != brokerView) {
                brokerView?.visibility = View.GONE
            }
        }
    }

    private fun initPankouView() {
        mViewBinding.handicapView.setViewModel(viewModel)
    }

    private fun initChartView() {
        mViewBinding.chartView.viewModel = viewModel
        // The chart view is registered on the view lifecycle, not the fragment lifecycle, so it
        // follows the fragment's view through its lifecycle callbacks.
        viewLifecycleOwner.lifecycle.addObserver(mViewBinding.chartView)
    }

    private fun initDealView() {
        mViewBinding.dealView.viewModel = viewModel
    }

    private fun initBrokerView() {
        // The listener must be installed before the stub is made visible, otherwise brokerView
        // would stay null.
        mViewBinding?.stockBrokerView?.setOnInflateListener { stub: ViewStub?, inflated: View? ->
            brokerView = inflated as StockBrokerTraditionalView
        }
    }

    private fun initBmpView() {
        mViewBinding?.stockBrokerBmpView?.setOnInflateListener { stub: ViewStub?, inflated: View? ->
            brokerBmpView =
                inflated as StockBrokerBmpView
        }
    }

    private fun initRefreshView() {
        // A tap sets autoRefreshLiveData to null; setValue dispatches to observers even when the
        // value was already null.
        mViewBinding.basicView.quoteRefreshView
            .setOnClickListener { v: View? ->
                viewModel.autoRefreshLiveData.setValue(null)
            }
    }

    private fun initTickView() {
        mViewBinding?.stockTickView?.setOnInflateListener { stub: ViewStub?, inflated: View? ->
            tickView = inflated as StockTickTraditionalView
            // Registered on the view lifecycle so the tick view gets lifecycle callbacks tied to
            // the fragment's view.
            viewLifecycleOwner.lifecycle.addObserver(tickView!!)
            tickView?.setViewModel(viewModel)
            // The page model may not be set yet at inflation time; a null value falls into the
            // delay branch below.
            val pageModel: StockPageModel? =
                viewModel.pageModelLiveData.value
            if (pageModel?.dealGrade == true) {
                tickView?.findViewById<View>(R.id.layout_tick_detail_delay)
                    ?.visibility = View.GONE
            } else {
                // 逐笔明细需要延迟
                val delayLayout = tickView?.findViewById<View>(R.id.layout_tick_detail_delay)
                if (delayLayout != null) {
                    delayLayout.visibility = View.VISIBLE
                    val textView = delayLayout.findViewById<TextView>(R.id.text_tick_record_more)
                    textView.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                    textView.text = ResourceUtils.getString(R.string.get_more_about)
                    // Confirming the dialog sends a logged-out user to login and a logged-in user
                    // to the quotes page for the "hk" market; the cancel action does nothing.
                    textView.setOnClickListener { v: View? ->
                        Tip.showConfirmCancelDialog(
                            requireActivity(),
                            ResourceUtils.getString(R.string.bmp_delay_quote_info),
                            ResourceUtils.getString(R.string.to_know),
                            {
                                if (!SingleManager.getUserInfo().isLogin) {
                                    LoginActivity.start(mActivity)
                                } else {
                                    StockUiUtils.openQuotesPageWithMarket(mActivity, "hk")
                                }
                            },
                            ResourceUtils.getString(R.string.cancel)
                        ) { }
                    }
                }
            }
        }
    }

    private fun initIndexView() {
        // Without the HK index feature, the index view is hidden and never registered as a
        // lifecycle observer.
        if (SingleManager.getFeatureStrategy().isSupportFeature(
                Feature.MARKET_HK_INDEX
            )
        ) {
            val indexViewLifeCycle: LifecycleObserver = mViewBinding.indexView
            viewLifecycleOwner.lifecycle.addObserver(indexViewLifeCycle)
        } else {
            mViewBinding.indexView.visibility = View.GONE
        }
    }

    /**
     * The stub listeners installed here must be in place before any stub inflates, or the tick and
     * broker fields are never filled.
     */
    override fun initBaseView(view: View) {
        super.initBaseView(view)
        initRefreshView()
        initPankouView()
        initChartView()
        initIndexView()
        initDealView()
        initBrokerView()
        initBmpView()
        initTickView()
        // Refresh events are dropped once the view is destroyed; when one arrives, views are flagged
        // to reload on their next request rather than refetched right here.
        SingleManager.getRxBus().toAutoLifecycleObservable(
            this,
            DataRefreshEvent::class.java, FragmentEvent.DESTROY_VIEW
        ).observeOn(AndroidSchedulers.mainThread()).subscribe { onRefresh() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before the view exists, so onNext skips grade events that arrive
        // while there is no view.
        SingleManager.getRxBus().toAutoLifecycleObservable(
            this,
            GradeChangedEvent::class.java
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(object : NextObserver<GradeChangedEvent>() {
            override fun onNext(event: GradeChangedEvent) {
                super.onNext(event)
                mViewBinding?.handicapView?.updateGrade(event.grade)
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Clears every observer this view owner holds on the quote and source LiveData, including
        // ones added through the page-model path. The page-model observer itself stays registered.
        mViewBinding?.scrollView?.setOnScrollListener(null)
        if (mViewBinding != null) {
            viewModel.getQuoteInfoLiveData(quoteType).removeObservers(viewLifecycleOwner)
            viewModel.quoteSourceLiveData.removeObservers(viewLifecycleOwner)
        }
    }

    override fun onResume() {
        super.onResume()
        // Without a view binding, none of the views below can be subscribed.
        if (mViewBinding == null) {
            return
        }
        mViewBinding.scrollView.setOnScrollListener(scrollListener)
        // One LiveData instance feeds the basic, handicap, chart and deal views, plus the spacer
        // logic.
        val livedata = viewModel.getQuoteInfoLiveData(quoteType)
        livedata.observe(
            viewLifecycleOwner,
            mViewBinding.basicView.quoteInfoObserver
        )
        livedata.observe(
            viewLifecycleOwner,
            mViewBinding.handicapView.quoteInfoObserver
        )
        livedata
            .observe(viewLifecycleOwner, mViewBinding.chartView.quoteInfoObserver)
        livedata
            .observe(viewLifecycleOwner, mViewBinding.dealView.quoteInfoObserver)
        livedata.observe(viewLifecycleOwner) { quoteInfo: QuoteInfo? ->
            // Spacer height depends on the stock type
            val extendHeight = if (StockTypeUtil.needsExtendedSpace(
                    quoteInfo
                )
            ) DensityUtils.dp2px(215f) else DensityUtils.dp2px(
                120f
            )
            val space1 = mViewBinding.space1
            // A type that needs extended space gets 215dp and any other type gets 120dp. If the
            // spacer already has that height, its params are left alone, which avoids a relayout
            // on every quote update.
            if (space1.layoutParams.height != extendHeight) {
                val params = space1.layoutParams
                params.height = extendHeight
                space1.layoutParams = params
            }
        }
        val levelLive = viewModel.quoteSourceLiveData
        // The tick and broker fields may still be null if their stubs were never inflated; the
        // page-model path subscribes them once they exist.
        tickView?.quoteInfoObserver?.let {
            levelLive.observe(
                viewLifecycleOwner,
                it
            )
        }
        // Only the visible broker section is re-subscribed, matching the choice made in
        // updateBrokerView.
        if (null != brokerView && brokerView!!.visibility == View.VISIBLE) {
            viewModel.getQuoteInfoLiveData(quoteType).observe(viewLifecycleOwner, brokerView!!.quoteInfoObserver)
        }
        if (null != brokerBmpView && brokerBmpView!!.visibility == View.VISIBLE) {
            viewModel.getQuoteInfoLiveData(quoteType).observe(viewLifecycleOwner, brokerBmpView!!.quoteInfoObserver)
        }
        if (null != pankouView && pankouView!!.visibility == View.VISIBLE) {
            viewModel.getQuoteInfoLiveData(quoteType).observe(viewLifecycleOwner, pankouView!!.quoteInfoObserver)
        }
        // Runs after all observers are attached, so a level change it produces reaches the tick
        // view.
        viewModel.refreshQuoteLevel()
    }

    private fun onRefresh() {
        // Only the tick, bitmap-broker and deal sections are flagged; the other sections are left
        // as they are.
        tickView?.setMarketStatus(null)
        brokerBmpView?.setNeedRequest(true)
        mViewBinding.dealView.needRequest = true
    }

    private fun updateCashFlow(pageMode: StockPageModel) {
        // The container's visibility follows the flag even before the child transaction below
        // runs.
        mViewBinding?.containerCashFlow?.visibility =
            if (pageMode.cashFlow) View.VISIBLE else View.GONE

        // The tag lets a later emission find the existing child instead of adding a second one.
        val cashTag = "TAG_CASH"
        val cashFragment = childFragmentManager.findFragmentByTag(cashTag)
        if (pageMode.cashFlow) {
            if (cashFragment == null) {
                // commitNow makes the child findable by tag immediately, and the state-loss
                // variant still commits after state has been saved.
                childFragmentManager.beginTransaction()
                    .replace(R.id.container_cash_flow, StockCashFlowFragment(), cashTag)
                    .commitNowAllowingStateLoss()
            } else {
                childFragmentManager.beginTransaction()
                    .show(cashFragment)
                    .commitNowAllowingStateLoss()
            }
        } else if (!pageMode.cashFlow && cashFragment != null) {
            // Removing the child, rather than hiding it, means the next cashFlow emission creates
            // a new StockCashFlowFragment.
            childFragmentManager.beginTransaction()
                .remove(cashFragment)
                .commitNowAllowingStateLoss()
        }
    }

    private fun notifyRefreshEnableChanged() {
        // Refresh is enabled only while the page is scrolled to the top.
        val refreshEnabled = scrollY <= 0
        // For example, y = 0 enables refresh and y = 40 disables it; the value is set on every
        // scroll callback.
        viewModel.refreshEnabledLiveData.value = refreshEnabled
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.levelLiveData
        // Starts the quote load, then subscribes to the page model that decides which sections
        // show.
        viewModel.loadQuoteInfo()
        viewModel.pageModelLiveData.observe(viewLifecycleOwner, pageModelObserver)
    }

    private fun updateAnalyzeFragment(pageMode: StockPageModel) {
        // Once an analysis child exists it is kept; later emissions, even ones with showAnalyze
        // false, leave it in place.
        if (baseFragment != null) {
            return
        }
        if (pageMode.showAnalyze) {
            // US stock options get OptionAnalyzeFragment, and every other stock gets
            // AnalyzeFragment.
            baseFragment =
                if (viewModel.stock.isUSStockOpt) OptionAnalyzeFragment() else AnalyzeFragment()
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_container_analyze, baseFragment!!).commitNowAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(): StockTraditionalQuoteFragment {
            return StockTraditionalQuoteFragment()
        }
    }
}
