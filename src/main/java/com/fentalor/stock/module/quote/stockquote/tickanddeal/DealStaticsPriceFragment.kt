/*
 * Shows per-price deal statistics for one stock: average price, trade count, volume, a
 * buy/sell/neutral pie chart and a list of price rows. Filter, sort and realtime callbacks write
 * fields on the view model's dealStaticsParams and then call startDealStaticsWatch, which takes no
 * arguments. Results come back through dealStaticsLiveData and are drawn by bindData only while
 * displayMode is 0. Any statusLiveData emission ends the pull-to-refresh. params and adapter are
 * lateinit and are assigned in initBaseView, so every callback that reads them relies on that
 * having run first.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentDealStaticsPriceBinding
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.module.quote.stockquote.views.BubbleDropDownPopup
import com.fentalor.stock.module.quote.view.behavior.appbar.AppBarLayout
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.fentalor.stock.utils.setSafeClickListener
import com.fentalor.stock.views.itemdivider.HorizontalDividerItemDecoration
import com.yx.basic.base.BaseBindModelFragment
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.UIUtil
import com.yx.quote.domainmodel.model.quote.data.DealStaticsData
import app.alert.DealDisableSort
import app.alert.DealParam
import quote.format.formatAvgTradePrice
import quote.format.formatTotalAskCount
import quote.format.formatTotalBidCount
import quote.format.formatTotalBothCount
import quote.format.formatTotalTradeCount
import quote.format.formatTotalTradeVol

class DealStaticsPriceFragment : BaseBindModelFragment<FragmentDealStaticsPriceBinding, TickDealViewModel>(), LandTitleContainer.OnStateChangeListener {

    companion object {

        fun newInstance(): DealStaticsPriceFragment {
            return DealStaticsPriceFragment()
        }
    }

    /**
     * Assigned from mViewModel.dealStaticsParams in initBaseView; type, sortType and sortMode are
     * written here before each startDealStaticsWatch call.
     */
    private lateinit var params: DealParam

    /**
     * Lazy, so the popup is built on the first tap of spinnerCount. The chosen index goes into
     * params.type, and the chosen text is copied onto the spinner. The popup starts with
     * dealCounts[0] selected.
     */
    private val filterPopup by lazy {
        val dealCounts = ResourceUtils.getStringArray3(R.array.deal_counts)
        FilterPopup(requireContext(), dealCounts.toList(), BubbleDropDownPopup.ItemSelectCallback { position, text ->
            mViewBinding.spinnerCount.text = text as String
            params.type = position
            mViewModel.startDealStaticsWatch()
        }).apply {
            setSelectedItem(dealCounts[0])
        }
    }

    /**
     * Scoped to the activity rather than the fragment, so the model and its params are shared with
     * anything else that uses the same activity as owner.
     */
    override fun initViewModel(): TickDealViewModel = ViewModelProvider(mActivity as FragmentActivity).get(TickDealViewModel::class.java)

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        params = mViewModel.dealStaticsParams
        initPieChart()
        initLandTitle()
        initRecyclerView()

        mViewBinding.refreshLayout.setOnRefreshListener { mViewModel.startDealStaticsWatch() }
        // Pull-to-refresh is allowed only while the app bar is fully expanded. The offset is 0
        // then and turns negative as the bar collapses, so a refresh gesture cannot start
        // mid-collapse.
        mViewBinding.dealBar.addOnOffsetChangedListener { appBarLayout: AppBarLayout?, verticalOffset: Int -> mViewBinding.refreshLayout.setEnableRefresh(verticalOffset >= 0) }

        // The upgrade banner shows only for a US stock when hasUsNationPermission is false and
        // isAllUSQuoteAccess is true; every other case hides it.
        if (mViewModel.stock.isUSStock && !SingleManager.getUserInfo().hasUsNationPermission() && SingleManager.getUserInfo().isAllUSQuoteAccess) {
            mViewBinding.layoutUsUpgrade.visibility = View.VISIBLE
        } else {
            mViewBinding.layoutUsUpgrade.visibility = View.GONE
        }
        mViewBinding.tvUsUpgrade.setSafeClickListener { CommonWebViewActivity.start(context, "", HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index?market=us&levelType=1")) }
        mViewBinding.spinnerCount.text = ResourceUtils.getString(R.string.deal_count_20)
        mViewBinding.spinnerCount.setOnClickListener { filterPopup.showAsDropDown(it) }
    }

    private fun bindData(data: DealStaticsData?) {
        // Data that arrives while displayMode is not 0 is dropped rather than kept, so the views
        // stay stale until the next emission.
        if (mViewModel.displayMode != 0) return
        mViewBinding.tvPriceAverage.text = formatAvgTradePrice(data)
        mViewBinding.tvCount.text = formatTotalTradeCount(data)
        mViewBinding.tvVolume.text = formatTotalTradeVol(data)
        updatePieChart(data)
        // When data is null the adapter receives null prices. notifyDataSetChanged then rebinds
        // every row.
        adapter.setPrices(data?.priceData)
        adapter.notifyDataSetChanged()
    }

    private fun initRecyclerView() {
        mViewBinding.recyclerView.recycledViewPool.setMaxRecycledViews(100, 20)
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mViewBinding.recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(mActivity).color(R.color.dividerColor)
                .size(UIUtil.dip2px(1f)).margin(UIUtil.dip2px(12f), UIUtil.dip2px(12f)).build())
        adapter = DealStaticsAdapter(mActivity)
        mViewBinding.recyclerView.adapter = adapter
    }

    private fun initPieChart() {
        mViewBinding.pieChart.setUsePercentValues(false)
        mViewBinding.pieChart.description.isEnabled = false
        mViewBinding.pieChart.isDrawHoleEnabled = false
        mViewBinding.pieChart.setDrawCenterText(false)
        mViewBinding.pieChart.isRotationEnabled = false
        mViewBinding.pieChart.isHighlightPerTapEnabled = false
        mViewBinding.pieChart.setNoDataText(ResourceUtils.getString(R.string.empty_default))
        mViewBinding.pieChart.setNoDataTextColor(ResourceUtils.getColor(R.color.dark_default_text_color))

        // lineColorHk 2 gives buy a green dot and sell a red dot; any other value swaps them. The
        // pie slice colours are set separately in updatePieChart.
        val type = SingleManager.getUserInfo().lineColorHk
        val buyDrawable: Drawable?
        val sellDrawable: Drawable?
        if (type == 2) {
            buyDrawable = ResourceUtils.getDrawable(mActivity, R.drawable.dot_green)
            sellDrawable = ResourceUtils.getDrawable(mActivity, R.drawable.dot_red)
        } else {
            buyDrawable = ResourceUtils.getDrawable(mActivity, R.drawable.dot_red)
            sellDrawable = ResourceUtils.getDrawable(mActivity, R.drawable.dot_green)
        }
        mViewBinding.tvBuyLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(buyDrawable, null, null, null)
        mViewBinding.tvSellLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(sellDrawable, null, null, null)
    }

    private fun initLandTitle() {
        mViewBinding.dealTab.titleContainer.setDoubleStatus(true)
        mViewBinding.dealTab.titleContainer.registerListener()
        // sortMode 0 maps to refreshType 1 and any other value maps to 2. This is the reverse of
        // the mode-to-sortMode mapping in onStateChanged, so the title state restores the stored
        // sort.
        val refreshType = if (params.sortMode != 0) 2 else 1
        mViewBinding.dealTab.titleContainer.reSetChildState(params.sortType, refreshType)
        mViewBinding.dealTab.titleContainer.setChangeListener(this)
    }

    private fun stopRefresh() {
        // Same displayMode guard as bindData. The status value itself is ignored, and any emission
        // finishes the refresh.
        if (mViewModel.displayMode != 0) return
        mViewBinding.refreshLayout.finishRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This observer is bound to viewLifecycleOwner, like the others, so it is removed when
        // the view is destroyed.
        mViewModel.dealStaticsLiveData.observe(viewLifecycleOwner, Observer { data: DealStaticsData? -> bindData(data) })
        mViewModel.statusLiveData.observe(viewLifecycleOwner, Observer<Int> { stopRefresh() })
        // Only a true value starts the watch; null or false is ignored.
        mViewModel.quoteReadyLiveData.observe(viewLifecycleOwner, Observer { ready: Boolean? -> if (ready == true) mViewModel.startDealStaticsWatch() })
        mViewModel.realtimeLiveData.observe(viewLifecycleOwner, Observer { data: DealDisableSort ->
            val changed = mViewBinding.dealTab.titleContainer.disable(data.disablePosition, data.sortType, data.sortMode)
            if (changed) {
                params.sortType = 0
            }
            mViewModel.startDealStaticsWatch()
        })
    }

    private fun updatePieChart(data: DealStaticsData?) {
        // Null data leaves the previous labels and chart untouched.
        if (data == null) return
        mViewBinding.tvBuy.text = formatTotalBidCount(data)
        mViewBinding.tvSell.text = formatTotalAskCount(data)
        mViewBinding.tvNeutral.text = formatTotalBothCount(data)
        // Slice order is buy, sell, neutral, matching the colour list below. For example, counts
        // 30, 10 and 0 draw slices of 75% and 25%, and the zero slice takes no space.
        val buy = PieEntry(data.totalBidCount.toFloat())
        val sell = PieEntry(data.totalAskCount.toFloat())
        val both = PieEntry(data.totalBothCount.toFloat())
        val dataSet = PieDataSet(listOf(buy, sell, both), null)
        dataSet.setColors(listOf(StockUiUtils.getPriceColorDefault(), StockUiUtils.getFallRiseColor(), ResourceUtils.getColor(R.color.flat)))
        dataSet.setDrawValues(false)
        val pieData = PieData(dataSet)
        mViewBinding.pieChart.data = pieData
        // Passing null clears any earlier highlight before the redraw.
        mViewBinding.pieChart.highlightValues(null)
        mViewBinding.pieChart.invalidate()
        mViewBinding.pieChart.legend.isEnabled = false
        // Center text is drawn only when all three counts are zero, and it then shows
        // empty_default.
        mViewBinding.pieChart.setDrawCenterText(data.totalAskCount == 0L && data.totalBidCount == 0L && data.totalBothCount == 0L)
        mViewBinding.pieChart.centerText = ResourceUtils.getString(R.string.empty_default)
        mViewBinding.pieChart.setCenterTextColor(ResourceUtils.getColor(R.color.dark_default_text_color))
    }

    /**
     * Assigned in initRecyclerView. bindData reads it, so an emission delivered before
     * initBaseView would throw UninitializedPropertyAccessException.
     */
    private lateinit var adapter: DealStaticsAdapter
    override fun onStateChanged(state: Int, mode: Int) {
        // States 0 to 5 are copied into sortType unchanged. Any other state leaves sortType as it
        // was, but sortMode is still updated and the watch still restarts.
        when (state) {
            0 -> params.sortType = 0
            1 -> params.sortType = 1
            2 -> params.sortType = 2
            3 -> params.sortType = 3
            4 -> params.sortType = 4
            5 -> params.sortType = 5
        }
        // Listener mode 1 stores sortMode 0 and any other mode stores 1, the inverse of the
        // mapping used in initLandTitle.
        params.sortMode = if (mode != 1) 1 else 0
        mViewModel.startDealStaticsWatch()
    }
}
