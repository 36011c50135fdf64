/*
 * Shows a crypto quote page built from a chart, a quote panel and two stub panels, one for cross
 * data and one for deals, all fed by a CryptosDetailViewModel whose stock comes from the market
 * and code arguments. The crosshair callbacks and the scroll position together set the view
 * model's refresh-enabled flag. onResume attaches the RxBus subscriptions, the scroll listener and
 * the quoteInfo and quoteSource observers, and onPause removes them, so every resume must attach
 * them again, including the observers of stubs that are already inflated.
 */
package com.fentalor.stock.cryptos

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fentalor.stock.databinding.FragmentCryptosQuoteBinding
import com.fentalor.stock.databinding.LayoutCryptosDealBinding
import com.fentalor.stock.databinding.LayoutViewCrossCryptoBinding
import com.fentalor.stock.model.storage.sharedpreferences.StockTempStore
import com.yx.basic.base.BaseBindModelFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import event.ChartChangedEvent
import event.DataRefreshEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.LinkedHashMap
import com.trello.rxlifecycle4.android.FragmentEvent

class StockDetailCryptosFragment :
    BaseBindModelFragment<FragmentCryptosQuoteBinding, CryptosDetailViewModel>(), IDetailView {

    /**
     * Null until dealStub is inflated, which its inflate listener in initDealView records.
     */
    private var dealBinding: LayoutCryptosDealBinding? = null
    /**
     * Null until a crosshair move first makes crossInfoStub visible and its inflate listener binds
     * it.
     */
    private var crossBinding: LayoutViewCrossCryptoBinding? = null

    /**
     * Scoped to the parent fragment when there is one, otherwise to this fragment.
     */
    private val mStockViewModel by lazy {
        ViewModelProvider(parentFragment ?: this).get(StockDetailViewModel::class.java)
    }

    /**
     * Last vertical scroll offset of scrollView, where 0 means the page is at the top.
     */
    private var barOffset: Int = 0

    /**
     * True while a crosshair is shown on either the K-line or the time-sharing chart.
     */
    private var chartMoving: Boolean = false

    /**
     * 联动监听
     */
    private val crossCallBack: BaseChartsLayout.CrossCallBack =
        object : BaseChartsLayout.CrossCallBack {
            // A null node means the crosshair was released, so the cross panel is hidden and
            // refresh may turn back on.
            override fun onCrossKlineMoved(kLineNode: KLineNode?, kxIndex: Int) {
                if (kLineNode == null) {
                    YXLog.d(TAG, "onCrossKlineMoved:chartMoving=false")
                    chartMoving = false
                    mViewBinding?.crossInfoStub?.visibility = View.GONE
                } else {
                    YXLog.d(TAG, "onCrossKlineMoved:chartMoving=true")
                    chartMoving = true
                    mViewBinding?.crossInfoStub?.visibility = View.VISIBLE
                    // The first VISIBLE just above inflates the stub and sets crossBinding, so
                    // this call reaches the panel even on the first move.
                    crossBinding?.cryptoCrossLayout?.setCrossKlineData(kLineNode, kxIndex)
                }
                notifyRefreshEnableChanged()
            }

            // Same flow as the K-line callback, with chartMoving taken straight from the null
            // check.
            override fun onCrossTimeMoved(timeSharingNode: TimeSharingNode?, crossIndex: Int) {
                chartMoving = timeSharingNode != null
                if (timeSharingNode == null) {
                    mViewBinding?.crossInfoStub?.visibility = View.GONE
                } else {
                    mViewBinding?.crossInfoStub?.visibility = View.VISIBLE
                    crossBinding?.cryptoCrossLayout?.setCrossTimeSharingData(timeSharingNode, crossIndex)
                }
                notifyRefreshEnableChanged()
            }
        }

    private fun initChartView() {
        with(mViewBinding.chartView) {
            attachStock(mViewModel.stock)
            onRefreshKLine(false)
            setCrossCallBack(crossCallBack)
            setOnTimeShareCallback { cnStock, quoteTime, preClose -> }
        }

        // The cross panel starts observing quote info only once its stub exists, and onResume adds
        // this observer again after onPause removes it.
        mViewBinding.crossInfoStub.setOnInflateListener { _, inflated ->
            crossBinding = LayoutViewCrossCryptoBinding.bind(inflated)
            mViewModel.quoteInfoLiveData.observe(viewLifecycleOwner) {
                crossBinding?.cryptoCrossLayout?.attachStock(it)
            }
        }
    }

    private fun initDealView() {
        // When the stub inflates, the deal layout binds to this fragment's view model.
        mViewBinding.dealStub.setOnInflateListener { _, inflated ->
            dealBinding = LayoutCryptosDealBinding.bind(inflated)
            dealBinding?.root?.viewModel = mViewModel
        }
    }

    /**
     * Records the offset, updates the refresh flag, and passes the scroll on to the title bar only
     * when the host is a CryptoDetailActivity.
     */
    private val scrollListener = NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
        barOffset = scrollY
        notifyRefreshEnableChanged()
        if (mActivity is CryptoDetailActivity) {
            (mActivity as CryptoDetailActivity).stockTitle.scrollListener?.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    /**
     * 滚动或联动状态改变时更新是否允许下拉刷新
     */
    private fun notifyRefreshEnableChanged() {
        // Pull-to-refresh stays on only while the page is scrolled to the top and no crosshair
        // is active; either the scroll listener or a crosshair move can flip it.
        mViewModel.refreshEnabledLiveData.value = barOffset <= 0 && !chartMoving
    }

    /**
     * 收到刷新事件时刷新图表数据
     */
    private fun onRefresh() {
        // Runs for each DataRefreshEvent received between onResume and onPause.
        mViewBinding.chartView.refreshChartsData()
    }

    /**
     * Kept as a field so one observer instance is registered on pageModelLiveData.
     */
    private val pageModelObserver = Observer<StockPageModel> { t -> updateDealGrade(t) }

    private fun updateDealGrade(t: StockPageModel) {
        // Setting the stub VISIBLE inflates it the first time, so dealBinding is set before its
        // observer is read. Adding the same observer again with the same owner is ignored by
        // LiveData.
        if (t.dealGrade) {
            mViewBinding.dealStub.visibility = View.VISIBLE
            dealBinding?.root?.quoteInfoObserver?.let {
                mViewModel.quoteInfoLiveData.observe(viewLifecycleOwner, it)
            }
        } else {
            mViewBinding.dealStub.visibility = View.GONE
        }
    }

    override fun getQuoteInfo(): QuoteInfo? {
        return mViewModel?.quoteInfoLiveData?.value
    }

    override fun getNullableViewModel(): BaseDetailViewModel? {
        return mViewModel
    }

    /**
     * Returns a new empty cache on every call, so no tab views are kept between calls.
     */
    override fun getViewCache(): IDetailView.TabViewCache {
        return IDetailView.TabViewCache(LinkedHashMap())
    }

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        // The chart and both stub listeners are wired after the base view setup.
        initChartView()
        initDealView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each level change updates the chart and also reloads quote info.
        mViewModel.levelLiveData.observe(viewLifecycleOwner, mViewBinding.chartView.mLevelObserver)
        mViewModel.levelLiveData.observe(viewLifecycleOwner, Observer {
            mViewModel.loadQuoteInfo()
        })
        mViewModel.pageModelLiveData.observe(viewLifecycleOwner, pageModelObserver)
    }

    override fun onResume() {
        super.onResume()
        // The subscriptions end on PAUSE, so they are made again on each resume.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, ChartChangedEvent::class.java, FragmentEvent.PAUSE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                mViewBinding.chartView.onRefreshKLine()
            }
        SingleManager.getRxBus().toAutoLifecycleObservable(this, DataRefreshEvent::class.java, FragmentEvent.PAUSE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onRefresh()
            }
        // onPause clears the listener, so it is set again here.
        mViewBinding.scrollView.setOnScrollChangeListener(scrollListener)
        mViewBinding.chartView.changeChartView()
        mViewBinding.chartView.onResume()
        // Pairs with mViewModel.dispose() in onPause, so data is fetched again on each resume.
        mViewModel.fetchData()
        mViewModel.quoteInfoLiveData.observe(viewLifecycleOwner, mViewBinding.pankouView.quoteInfoObserver)
        mViewModel.quoteInfoLiveData.observe(viewLifecycleOwner, mViewBinding.pankouView.stockBasicView.cryptosQuoteInfoObserver)
        mViewModel.quoteSourceLiveData.observe(viewLifecycleOwner, mViewBinding.chartView.mQuoteInfoObserver)
        // onPause removed every quoteInfo observer, so the cross panel's observer is attached
        // again once it exists, and the deal panel's when it is showing.
        if (crossBinding != null) {
            mViewModel.quoteInfoLiveData.observe(viewLifecycleOwner) {
                crossBinding?.cryptoCrossLayout?.attachStock(it)
            }
        }
        // The deal observer is attached again only while the panel is shown, as updateDealGrade
        // does.
        if (mViewBinding.dealStub.visibility == View.VISIBLE) {
            dealBinding?.root?.quoteInfoObserver?.let {
                mViewModel.quoteInfoLiveData.observe(viewLifecycleOwner, it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The cast picks NestedScrollView's listener overload, since a bare null would match more
        // than one.
        mViewBinding.scrollView.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        mViewBinding.chartView.onPause()
        // Removes every quoteInfo observer of this owner, including those of the cross and deal
        // panels. The level and pageModel observers stay.
        mViewModel.quoteInfoLiveData.removeObservers(viewLifecycleOwner)
        mViewModel.quoteSourceLiveData.removeObservers(viewLifecycleOwner)
        mViewModel.dispose()
    }

    override fun initViewModel(): CryptosDetailViewModel {
        mViewModel = ViewModelProvider(this).get(CryptosDetailViewModel::class.java)
        var stock: Stock? =
            Stock.newStock(arguments?.getString("KEY_MARKET"), arguments?.getString("KEY_CODE"))
        // With missing or unusable arguments newStock gives null, and the page falls back to a
        // fixed default market and code.
        if (stock == null) {
            stock = Stock.newStock("cryptoosl", "ZECUSDT")
        }

        mViewModel.stock = stock

        mViewModel.stockLiveData.value = stock

        // Cached temporary data for this stock, looked up by its id.
        mViewModel.tempStock = StockTempStore.getTemp(stock.id)

        mViewModel.refreshQuoteLevel()

        return mViewModel
    }

    companion object {

        @JvmStatic
        fun newInstance(market: String, code: String): StockDetailCryptosFragment {
            val args = Bundle().apply {
                putString("KEY_MARKET", market)
                putString("KEY_CODE", code)
            }

            return StockDetailCryptosFragment().apply {
                arguments = args
            }
        }
    }


}
