/*
 * Shows a stock's order-book depth ladder and an optional depth chart, fed by two quote streams
 * and a QuoteInfo feed. attachStock or updateQuoteInfo sets the stock, and getDeepData then opens
 * the order-book stream and the chart stream, each disposing its previous subscription first.
 * Stream updates are stored in deepQuoteData and depthChartData. They are turned into views by
 * runnable and chartRunnable, which run through ThrottledRunner instances and only while
 * deepCanRefresh is true. Two popups change the gear (row count) and the display flags in deepSet,
 * writing SettingsPrefs and refetching where needed. Lifecycle pause disposes both streams and
 * resume reopens them.
 */
package com.fentalor.stock.module.quote.stockquote.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutDeepAgreeBinding
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs
import com.fentalor.stock.module.quote.view.deep.ArrowBubblePopup
import com.fentalor.stock.module.quote.view.deep.DeepSet
import com.fentalor.stock.module.quote.view.deep.DeepSetPopupWindow
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.ThrottledRunner
import com.fentalor.stock.utils.setSafeClickListener
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.constant.GreyType
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.DeepOrderQuoteData
import com.yx.quote.domainmodel.model.quote.data.DepthChartQuoteData
import com.yx.quote.domainmodel.stream.DeepOrderBookStream
import com.yx.quote.domainmodel.stream.DepthChartStream
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import app.dalbevio.DeepAdapter
import depth.DepthFormatter
import depth.DepthLevel
import depth.DepthRow
import stocktype.StockTypeUtil

class DeepLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinCompatConstraintLayout(context, attrs, defStyleAttr), LiveDataObserver, ChartItem,
    LifecycleObserver, Observer<QuoteInfo> {

    private val binding: LayoutDeepAgreeBinding =
        LayoutDeepAgreeBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Created on first access, but init already reads it through setAdapter, so it exists from
     * construction on.
     */
    private val deepAdapter: DeepAdapter by lazy { DeepAdapter(context) }

    /**
     * Color arrays handed to DepthFormatter.buildBidChain and buildAskChain when runnable builds
     * the rows.
     */
    private val bidPriceColor: IntArray = ResourceUtils.getIntArray2(context, R.array.deep_bid_colors)
    private val askPriceColor: IntArray = ResourceUtils.getIntArray2(context, R.array.deep_ask_colors)

    /**
     * Gear choices supplied by setDeepGrade. The list is empty until then and is given to the gear
     * popup when the popup is built or when setDeepGrade runs again.
     */
    private var deepGrade: List<Int> = emptyList()
    private var deepWindow: DeepSetPopupWindow? = null
    private var gradeWindow: GradePopup? = null
    /**
     * Each entry's id equals its list index. Entry 0 drives setHighlightRows, entry 1 drives
     * setShowBars, entry 2 requests a merged order book, and entry 3 turns the chart on or off.
     * Flags start from SettingsPrefs, and the settings popup callback persists changes.
     */
    private val deepSet: List<DeepSet> = listOf(
        DeepSet(0, ResourceUtils.getString(R.string.deep_type_price), SettingsPrefs.getSettingsPrefs().getBoolean("key_deep_order_set_price", true)),
        DeepSet(1, ResourceUtils.getString(R.string.deep_type_size), SettingsPrefs.getSettingsPrefs().getBoolean("key_deep_order_set_size", true)),
        DeepSet(2, ResourceUtils.getString(R.string.deep_type_merge), SettingsPrefs.getSettingsPrefs().getBoolean("key_deep_order_set_merge")),
        DeepSet(3, ResourceUtils.getString(R.string.deep_type_chart), SettingsPrefs.getSettingsPrefs().getBoolean("key_deep_order_set_chart", true))
    )

    /**
     * quoteHelper throttles order-book redraws (runnable); quoteChartHelper, created with 500,
     * throttles chart redraws (chartRunnable).
     */
    private val quoteHelper = ThrottledRunner.create()
    private val quoteChartHelper = ThrottledRunner.create(500)

    /**
     * Handles captured in onSubscribe, so the next request for the same stream or onPause can
     * dispose the running subscription.
     */
    private var disposable: Disposable? = null
    private var chartDisposable: Disposable? = null
    private var deepCanRefresh = true //控制深度类判断是否可刷新
    /**
     * The first order-book update after a stock change draws at once instead of through the
     * throttle, and updateQuoteInfo sets this back to true. refreshDeepFirst does the same for the
     * first QuoteInfo and is never reset.
     */
    private var refreshQuoteFirst = true
    private var refreshDeepFirst = true
    /**
     * Last position chosen in the settings popup, -1 until then. The order-book handler compares
     * it with 2, the index of the merge entry, to tell whether the user chose merging.
     */
    private var mSelectPosition = -1

    private var stock: Stock? = null
    /**
     * Gear read from SettingsPrefs at construction with default 10; the gear popup updates it and
     * it is passed to both stream requests.
     */
    private var currDeepGear: Int = getDeepGear()
    private var deepQuoteData: DeepOrderQuoteData? = null

    private var depthChartData: DepthChartQuoteData? = null

    init {
        binding.tvDeepTitle.setSafeClickListener(callback = DepthHelpClickHandler(context))
        // Stays empty until runnable receives order-book data.
        binding.stateLayout.showEmptyView()
        binding.fixItemLayout.setAdapter(deepAdapter)
        binding.tvDeepGear.setOnClickListener {
            if (gradeWindow == null) {
                // toInt() throws if the label is not numeric, so setDeepGrade, which writes the
                // saved gear into the label, must run before the first click.
                gradeWindow = ArrowBubblePopup(context, binding.tvDeepGear.text.toString().toInt()) { _, selected ->
                    val grade = selected as Int
                    binding.tvDeepGear.text = grade.toString()
                    // Rescales over the rows already shown, limited to the new grade, before the
                    // item count changes; e.g. grade 5 looks only at rows 0 to 4.
                    deepAdapter.setScale(
                        getMaxValue(grade, deepAdapter.getItems() as List<DepthRow>)
                    )
                    deepAdapter.setItemCount(grade)
                    SettingsPrefs.getSettingsPrefs().saveInteger("key_deep_order_gear_new", grade)
                    currDeepGear = grade
                    // Reopens both streams with the new gear.
                    getDeepData()
                }.apply { setAlphaBack(true) }
                // setData runs only when the popup is first built; later grade lists reach it
                // through setDeepGrade.
                gradeWindow?.setData(deepGrade)
            }
            gradeWindow?.showAsDropDown(it)
        }
        binding.btnDeepSet.setOnClickListener {
            if (deepWindow == null) {
                deepWindow = DeepSetPopupWindow(context) { position: Int, selected: Any ->
                    val deepSet = selected as DeepSet
                    mSelectPosition = position
                    // Ids 0 and 1 only update the adapter. Id 2 reopens the order book with the
                    // new merge flag. Any other id reopens the chart stream, which hides the chart
                    // itself when its flag is off.
                    when (deepSet.id) {
                        0 -> {
                            deepAdapter.setHighlightRows(deepSet.check)
                            SettingsPrefs.getSettingsPrefs()
                                .saveBoolean("key_deep_order_set_price", deepSet.check)
                        }
                        1 -> {
                            deepAdapter.setShowBars(deepSet.check)
                            SettingsPrefs.getSettingsPrefs()
                                .saveBoolean("key_deep_order_set_size", deepSet.check)
                        }
                        2 -> {
                            getDeepOrderBookData(deepSet.check, currDeepGear)
                            SettingsPrefs.getSettingsPrefs()
                                .saveBoolean("key_deep_order_set_merge", deepSet.check)
                        }
                        else -> {
                            getDepthChartData(currDeepGear)
                            SettingsPrefs.getSettingsPrefs()
                                .saveBoolean("key_deep_order_set_chart", deepSet.check)
                        }
                    }
                }.apply { setAlphaBack(true) }
                deepWindow?.setData(deepSet.toMutableList<Any?>())
            }
            deepWindow?.showAsDropDown(it)
        }
    }

    private fun getDeepData() {
        // Merge falls back to false if entry 2 is missing. Both calls return at once while no
        // stock is attached.
        getDeepOrderBookData(deepSet.getOrNull(2)?.check ?: false, currDeepGear)
        getDepthChartData(currDeepGear)
    }

    private fun getDeepGear() = SettingsPrefs.getSettingsPrefs().getInteger("key_deep_order_gear_new", 10)

    /**
     * 获取深度数据
     */
    private fun getDeepOrderBookData(isMerge: Boolean, gear: Int) {
        // Returns before disposing when no stock is attached. Otherwise the old subscription is
        // disposed before the permission check, so failing that check leaves no order-book stream.
        val stock = stock ?: return
        disposable?.dispose()

        if (SingleManager.getUserInfo().getUSDAQuotePermission() < 2) {
            return
        }

        val stream = QuoteManager.buildDalbeVioStream(stock, 1, isMerge, gear)
        QuoteModelHelper.getQuoteManager()
            .beginWatchStream(stream)
            .filter(DeepOrderBookDataSourcePredicate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<DeepOrderBookStream>() {
                override fun onNext(o: DeepOrderBookStream) {
                    handleDalbeVio(o)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposable = d
                }

                // Stores the latest data even while scrolling; deepCanRefresh only decides whether
                // to redraw now, so the next allowed redraw uses the newest data.
                private fun handleDalbeVio(data: DeepOrderBookStream) {
                    super.onNext(data)
                    deepQuoteData = data.getDeepOrderData()
                    if (deepCanRefresh) {
                        if (refreshQuoteFirst) {
                            refreshQuoteFirst = false
                            runnable.run()
                        } else {
                            quoteHelper.run(runnable)
                        }
                    }
                    // No data from an unmerged request on a US stock, when the user did not just
                    // pick the merge entry, switches merging on, persists it and refetches.
                    // Otherwise an empty request-sourced result clears the view, and other empty
                    // updates leave the current rows.
                    if (deepQuoteData == null && !isMerge) {
                        if (mSelectPosition != 2 && StockTypeUtil.isUsStock(quoteInfo)) {
                            deepSet.getOrNull(2)?.check = true
                            SettingsPrefs.getSettingsPrefs()
                                .saveBoolean("key_deep_order_set_merge", true)
                            getDeepData()
                        } else if (data.isRequestSource) {
                            binding.stateLayout.showEmptyView()
                        }
                    }
                }
            })
    }

    /**
     * 获取深度折线数据
     */
    private fun getDepthChartData(gear: Int) {
        val stock = stock ?: return
        chartDisposable?.dispose()
        // A missing id 3 entry gives null, which is not false, so the stream is still opened. When
        // the chart is off it is hidden, and the old subscription stays disposed.
        if (deepSet.firstOrNull { it.id == 3 }?.check == false) {
            binding.chartView.visibility = View.GONE
            return
        }

        if (SingleManager.getUserInfo().getUSDAQuotePermission() < 2) {
            return
        }

        val stream = QuoteManager.buildDepthChartStream(stock, gear)
        QuoteModelHelper.getQuoteManager()
            .beginWatchStream(stream)
            .filter(DepthChartSuccessPredicate)
            .filter(DepthChartDataSourcePredicate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<DepthChartStream>() {
                override fun onNext(o: DepthChartStream) {
                    handleDepthChart(o)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    chartDisposable = d
                }

                // Chart redraws always go through the throttle, with no immediate first draw.
                private fun handleDepthChart(data: DepthChartStream) {
                    super.onNext(data)
                    depthChartData = data.getDepthChartQuoteData()
                    if (deepCanRefresh) {
                        quoteChartHelper.run(chartRunnable)
                    }
                }
            })
    }

    /**
     * Refreshes prices with isUpdate false, then maps each deepOrderList entry to a DepthRow whose
     * bid or ask DepthLevel is null when that side is absent.
     */
    private val runnable: Runnable = Runnable {
        refreshQuoteInfo(false)

        // Without data it stops here, after the price refresh, and leaves the state layout as it
        // was.
        val deepOrderList = deepQuoteData?.deepOrderList ?: return@Runnable
        binding.stateLayout.showSuccessView()
        val list = ArrayList<DepthRow>(deepOrderList.size)
        // Each side carries a value from row to row: a chain's first value plus one becomes the
        // next row's input for that side, e.g. a first value of 3 passes 4 to the next
        // buildBidChain call. Both start as null.
        var bidMax: Int? = null
        var askMax: Int? = null
        for (i in deepOrderList.indices) {
            val data = deepOrderList[i]
            val n1 = if (data?.bid == null) {
                null
            } else {
                var bidChain = DepthFormatter.buildBidChain(data, i, deepOrderList, bidPriceColor, bidMax)
                bidMax = bidChain.first + 1
                DepthLevel(
                    data.bid?.price,
                    DepthFormatter.computeRatio(data.bid?.price, data.priceBase),
                    data.bid?.size,
                    DepthFormatter.sizeRatio(data.bid?.size),
                    bidChain
                )
            }

            val n2 = if (data?.ask == null) {
                null
            } else {
                var askChain = DepthFormatter.buildAskChain(data, i, deepOrderList, askPriceColor, askMax)
                askMax = askChain.first + 1
                DepthLevel(
                    data.ask?.price,
                    DepthFormatter.computeRatio(data.ask?.price, data.priceBase),
                    data.ask?.size,
                    DepthFormatter.sizeRatio(data.ask?.size),
                    askChain
                )
            }
            list.add(DepthRow(data.priceBase, n1, n2))
        }

        // Uses the adapter's current item count as the grade, so only displayed rows affect the
        // scale, and sets the scale before the items.
        deepAdapter.setScale(getMaxValue(deepAdapter.getCount(), list))
        deepAdapter.setItems(list)
    }

    private val chartRunnable: Runnable = Runnable {
        // Draws only when there is at least one point; a null or empty list leaves visibility and
        // the old chart data unchanged.
        if ((depthChartData?.depthDataList?.size ?: 0) > 0) {
            binding.chartView.visibility = View.VISIBLE
            binding.chartView.setData(depthChartData)
        }
    }

    /**
     * Largest bid or ask volume among the first grade rows, with a missing side counted as 0.0.
     * E.g. grade 2 with rows (3, 5), (8, none), (20, 1) gives 8.0, because row 2 is skipped. An
     * empty list or grade 0 gives 0.0.
     */
    private fun getMaxValue(grade: Int, list: List<DepthRow>): Double {
        var max = 0.0
        for (index in list.indices) {
            val item = list[index]
            if (index < grade) {
                max = (item.bid?.volume ?: 0.0).coerceAtLeast(max)
                max = (item.ask?.volume ?: 0.0).coerceAtLeast(max)
            }
        }
        return max
    }

    private var quoteInfo: QuoteInfo? = null
    /**
     * isUpdate is the value of deepCanRefresh at the moment this runs.
     */
    private val quoteRunnable: Runnable = Runnable { refreshQuoteInfo(deepCanRefresh) }

    /**
     * Sets the adapter price from close during simple-quote hours and from pclose otherwise, using
     * 0.0 when the field is null. It then sets the scales from the first position entry's bid and
     * ask prices.
     */
    private fun refreshQuoteInfo(isUpdate: Boolean) {
        if (quoteInfo?.quote_data != null) {
            if (quoteInfo?.isSimpleQuoteHours == true) {
                deepAdapter.setPrice(quoteInfo?.quote_data?.close ?: 0.0, isUpdate)
            } else {
                deepAdapter.setPrice(quoteInfo?.quote_data?.pclose ?: 0.0, isUpdate)
            }
        }
        if (quoteInfo?.position_quote != null) {
            val positionList = quoteInfo?.position_quote?.position_list
            // A null or empty position list returns here, after the price has been set.
            if (positionList.isNullOrEmpty()) return
            deepAdapter.setScales(
                positionList[0].bid_price,
                positionList[0].ask_price,
                isUpdate
            )
        }
    }

    /**
     * Opens both streams for the new stock. Passing null leaves any running streams as they were,
     * since both requests return before disposing.
     */
    override fun attachStock(stock: Stock?) {
        this.stock = stock
        getDeepData()
    }

    /**
     * Stops both streams while paused; the stored data and drawn rows remain.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        disposable?.dispose()
        chartDisposable?.dispose()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Reopens both streams with the current gear and merge flag.
        getDeepData()
    }

    fun onScrollStateChanged(isIdle: Boolean) {
        // While false, stream and quote updates are stored but not drawn; nothing redraws on the
        // change back to true until the next update arrives.
        this.deepCanRefresh = isIdle
    }

    fun setDeepCallBack(callback: DeepAdapter.Listener?) {
        deepAdapter.setListener(callback)
        val deepAdapter = deepAdapter
        // A null callback also disables the adapter.
        val boolean = callback != null
        deepAdapter.setEnabled(boolean)
    }

    /**
     * Applies the saved gear and the flags of entries 0 and 1 to the label and adapter. The label
     * text written here is what the gear popup parses.
     */
    fun setDeepGrade(grades: List<Int>) {
        deepGrade = grades
        gradeWindow?.setData(deepGrade)
        val gear = getDeepGear()
        binding.tvDeepGear.text = gear.toString()
        deepAdapter.setHighlightRows(deepSet.getOrNull(0)?.check ?: true)
        deepAdapter.setShowBars(deepSet.getOrNull(1)?.check ?: true)
        deepAdapter.setItemCount(gear)
    }

    fun setDeepItemHeight(dimensionPixelSize: Int) {
        deepAdapter.setRowHeight(dimensionPixelSize)
        // The state area is five rows tall, e.g. 40 px rows give 200 px.
        binding.stateLayout.setStateHeight(dimensionPixelSize * 5)
    }

    override fun setGreyType(@GreyType greyType: Int) {
        QuoteViewHelper.applyItem(this, greyType)
    }

    fun setTitleHorizontalMargin(dimensionPixelSize: Int) {
        val titleParams = binding.tvDeepTitle.layoutParams as ViewGroup.MarginLayoutParams
        titleParams.marginStart = dimensionPixelSize
        binding.tvDeepTitle.layoutParams = titleParams
        val gearParams = binding.tvDeepGear.layoutParams as ViewGroup.MarginLayoutParams
        gearParams.marginEnd = dimensionPixelSize
        binding.tvDeepGear.layoutParams = gearParams
    }

    fun updateQuoteInfo(quoteInfo: QuoteInfo?) {
        this.quoteInfo = quoteInfo
        val id = quoteInfo?.stockId
        if (quoteInfo != null && id != null) {
            // A QuoteInfo for another stock, or any stock while none is attached, resets the
            // first-draw flag, clears the view and switches stock. Prices wait for the next call.
            if (!TextUtils.equals(id, stock?.id)) {
                refreshQuoteFirst = true
                binding.stateLayout.showEmptyView()
                attachStock(quoteInfo.stock)
                return
            }
        }
        // The first call redraws prices right away. Later calls, while not scrolling, go through
        // quoteHelper with runnable, which redraws both prices and the order book.
        if (refreshDeepFirst) {
            refreshDeepFirst = false
            quoteRunnable.run()
        } else if (deepCanRefresh) {
            quoteHelper.run(runnable)
        }
    }

    override fun onChanged(value: QuoteInfo) {
        updateQuoteInfo(value)
    }
}
