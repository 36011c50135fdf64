/*
 * Shows a stock's detail figures as a grid of cells under a basic info view, and lets the user
 * collapse the grid to three rows. Setting viewModel picks a DetailCallbacks handler for the
 * stock, and the handler's initModel ids fill an ordered map of DetailItems. The observers pass
 * quote, ADR and currency ratio data through that handler into the map, then redraw the whole grid
 * or update single cells. Cells are reused by position, so map order, keyArray order and grid
 * child order must agree, shifted by staticCount for the basic view. The expanded state lives in
 * the grid's tag and in settings prefs, and a click animates between the collapsed and full
 * heights.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.lifecycle.Observer
import app.finance.QuoteFormatter
import app.quote.adr.StockHandlerFactory
import com.fentalor.stock.R
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.module.quote.stockquote.api.response.CurrencyRatioResponse
import com.fentalor.stock.module.quote.stockquote.views.PankouInfoView
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.DoubleArithUtil
import com.yx.basic.utils.Utils
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import stocktype.StockTypeUtil
import org.json.JSONObject
import stockdetail.DetailCallbacks
import stockdetail.DetailIds
import stockdetail.DetailItem
import kotlin.math.ceil
import kotlin.math.min

class StockPankouView(context: Context, attr: AttributeSet) : SkinCompatConstraintLayout(context, attr) {
    val logTag = "StockPankouView"

    var viewModel: StockDetailViewModel? = null
        set(value) {
            // Order matters here. The handler must be set before notifyStrategyChanged builds the
            // map from its ids, and cells are built only after that. If the handler is null, the
            // previous map and keys stay in place.
            field = value
            pankouStrategy = StockHandlerFactory.createHandler(value?.stock)
            notifyStrategyChanged()
            notifyDataChanged()
            updateHeight(true)
        }
    /**
     * Pixel height of one grid row; getGridHeight multiplies it by the row count.
     */
    private val rowHeight = resources.getDimension(R.dimen.handicap_item_height)
    private val gridLayout: GridLayout
    private val arrowIv: ImageView
    val stockBasicView: StockBasicView
    /**
     * Screen width less 12dp, split in three. At 1080 px and density 3 that is (1080 - 36) / 3 =
     * 348 px per new cell.
     */
    private val columnWidth: Int = (context.resources.displayMetrics.widthPixels - DensityUtils.dpToPx(12f)) / 3

    private val inflater = LayoutInflater.from(context)
    /**
     * Insertion order follows the handler's ids, and notifyDataChanged lays cells out in that same
     * order.
     */
    private val map = LinkedHashMap<Int, DetailItem>()
    /**
     * Used to turn a DetailIds value into a grid position via indexOf plus staticCount.
     */
    private var keyArray: IntArray = IntArray(0)
    private var pankouStrategy: DetailCallbacks? = null

    /**
     * The inflated layout must contain the grid, the arrow and the basic view ids. A click
     * anywhere on this view toggles the grid.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_stock_pankou, this, true)
        gridLayout = findViewById(R.id.pankou_grid_layout)
        arrowIv = findViewById(R.id.pankou_arrow_iv)
        stockBasicView = findViewById(R.id.stock_basic_view)

        setOnClickListener { toggle() }
    }

    @Keep
    fun getGridHeight(): Float {
        return gridLayout.layoutParams.height.toFloat()
    }

    @Keep
    fun setGridHeight(f: Float) {
        val params = gridLayout.layoutParams
        // The animated float is truncated to whole pixels.
        params.height = f.toInt()
        gridLayout.layoutParams = params
    }

    private fun toggle() {
        // Clicks are ignored while the grid has fewer than 9 children. With the basic view
        // present, that means 8 items or fewer.
        if (gridLayout.childCount < 9) {
            return
        }
        // The tag must already hold a Boolean. updateHeight sets it, and the viewModel setter
        // always calls updateHeight.
        val lastToggle = gridLayout.tag as Boolean
        val thisToggle = !lastToggle
        arrowIv.setImageDrawable(ResourceUtils.getDrawable(if (thisToggle) R.drawable.ic_market_arrow_up else R.drawable.ic_market_arrow_down))
        // Animates from the height of the old state to the height of the new one, read through
        // getGridHeight(Boolean).
        ObjectAnimator.ofFloat(this, "gridHeight", getGridHeight(!thisToggle), getGridHeight(thisToggle)).start()
        gridLayout.tag = thisToggle
        // Persisted so that updateHeight, here or in another instance, restores the same state.
        SettingsPrefs.getSettingsPrefs().saveBoolean("key_handicap_expand", thisToggle)
    }

    /**
     * Applies the persisted expand flag to the grid. It does nothing when the tag already matches,
     * unless force is set.
     */
    fun updateHeight(force: Boolean = false) {
        val lastToggle = SettingsPrefs.getSettingsPrefs().getBoolean("key_handicap_expand")
        // A null tag means the state was never applied. A differing tag means the preference
        // changed elsewhere.
        if (force || gridLayout.tag == null || lastToggle != gridLayout.tag) {
            gridLayout.tag = lastToggle
            arrowIv.setImageDrawable(ResourceUtils.getDrawable(if (lastToggle) R.drawable.ic_market_arrow_up else R.drawable.ic_market_arrow_down))
            setGridHeight(getGridHeight(lastToggle))
        }
    }

    /**
     * Rows come from ceil((size + 2) / 3). For 10 items that is ceil(12 / 3) = 4 rows when
     * expanded and min(3, 4) = 3 rows when collapsed, each times rowHeight, plus the basic view's
     * measured height.
     */
    fun getGridHeight(needActual: Boolean): Float {
        val maxRows = ceil((map.size + 2) / 3f)
        return rowHeight * (if (needActual) maxRows else min(3f, maxRows)) + basicViewHeight()
    }

    private fun notifyStrategyChanged() {
        pankouStrategy?.let {
            // Replaces all keys and empties every value. processData must run again before cells
            // show data.
            keyArray = it.initModel()
            map.clear()
            keyArray.forEach {
                map[it] = DetailItem(it)
            }
            // Height depends only on map size, so it can be recomputed before any cell exists.
            updateHeight(true)
        }
    }

    private fun notifyDataChanged(info: QuoteInfo? = null) {        //行情刷新走这里
        // With no static cell, the basic view is taken out of the grid so item cells start at
        // index 0.
        if (staticCount() == 0) {
            gridLayout.removeView(stockBasicView)
        }

        // totalSize counts every child, the basic view included. needSize counts only the item
        // cells now present.
        val totalSize = gridLayout.childCount
        val needSize = gridLayout.childCount - staticCount()
        // The arrow shows only when the map holds at least 10 items, the first count that three
        // rows of three cannot hold.
        arrowIv.visibility = if (map.size < 10) View.GONE else View.VISIBLE
        // The arrow's label follows the arrow's visibility.
        findViewById<View>(R.id.label_pankou_arrow_iv).visibility = arrowIv.visibility
        // Items fill positions after the static cell, reusing existing children before inflating
        // new ones.
        var viewCount = staticCount()
        map.values.forEach {
            val childView: PankouInfoView
            if (viewCount < totalSize) {
                childView = gridLayout.getChildAt(viewCount) as PankouInfoView
                childView.setContentGravity(childGravity(viewCount))
            } else {
                // New cells get the fixed one-third column width; reused cells keep theirs.
                childView = inflater.inflate(R.layout.item_pankou, gridLayout, false) as PankouInfoView
                childView.setContentGravity(childGravity(viewCount))
                val params = childView.layoutParams as GridLayout.LayoutParams
                params.width = columnWidth
                childView.layoutParams = params
                gridLayout.addView(childView)
            }
            childView.setTitle(it.title)
            childView.setValue(it.value)
            childView.setColor(it.color)
            childView.setIcon(it.iconRes)
            // The item's listener, or none, replaces any listener a previous item attached to a
            // reused cell.
            childView.keyTv.setOnClickListener(it.clickListener)
            childView.keyTv.isClickable = it.clickListener != null
            viewCount++
        }

        // Drops leftover cells from a longer previous list. For example, with 12 item cells and 10
        // items, 2 views are removed starting at index 11 when staticCount is 1.
        if (map.size < needSize) {
            gridLayout.removeViews(map.size + staticCount(), needSize - map.size)
        }
        // The loop above reset every click listener, so the market cap cell gets its exchange rate
        // listener back from the last known ratio.
        viewModel?.currencyRatioLiveData?.value?.let { ratio -> currencyRatioObserver.onChanged(ratio) }
    }

    /**
     * Gives END to positions 3, 6, 9… with a basic view present. Without one, the +1 shift gives
     * END to 2, 5, 8…
     */
    private fun childGravity(index: Int) = if ((index + if (staticCount() == 0) 1 else 0) % 3 == 0) {
        Gravity.END
    } else {
        Gravity.START
    }

    // Number of leading grid cells taken by the basic info view; none for grey-market stocks of style 2
    private fun staticCount() = if (viewModel?.stock?.isGrey_flag == true && viewModel?.stock?.getGreyStyle() == 2) {
        0
    } else {
        1
    }

    /**
     * A new handler is created on every quote, but the map is rebuilt only when its class differs
     * from the current one. Otherwise filled values are kept.
     */
    val quoteInfoObserver = Observer<QuoteInfo> {
        if (it.stock != null) {
            val strategy = StockHandlerFactory.createHandler(it.stock)
            if (strategy.javaClass != pankouStrategy?.javaClass) {
                pankouStrategy = strategy
                notifyStrategyChanged()
            }
        }
        val hasIndexQuotePermission: Int = SingleManager.getUserInfo().getUSIndexQuotePermission()
        // US index quotes need permission level 2 or higher. Below that the observer returns
        // before processData, so the cells keep what they showed.
        if (StockTypeUtil.isUsIndex(it.stock) && hasIndexQuotePermission < 2) {
            return@Observer
        }
        pankouStrategy?.processData(it, map)
        notifyDataChanged(it)
    }

    /**
     * Only a non-null item from processData is applied. Only the enterprise ratio cell's value
     * changes, with no full redraw.
     */
    val adrObserver = Observer<ADRHStockData> {
        pankouStrategy?.processData(it, map)?.let { item ->
            val index = keyArray.indexOf(DetailIds.enterpriseRatio) + staticCount()
            if (index > 0 && index < gridLayout.childCount) {
                val childView = gridLayout.getChildAt(index) as PankouInfoView
                childView.setValue(item.value)
            }
        }
    }

    /**
     * Makes the market cap cell's key tappable for the exchange rate dialog, unless the item
     * already set its own listener.
     */
    val currencyRatioObserver = Observer<CurrencyRatioResponse> {
        val index = keyArray.indexOf(DetailIds.marketCap) + staticCount()
        if (index > 0 && index < gridLayout.childCount) {
            val childView = gridLayout.getChildAt(index) as PankouInfoView
            if (!childView.keyTv.hasOnClickListeners()) {
                childView.keyTv.setOnClickListener {
                    showExchangeRateDialog()
                }
            }
        }
    }

    /**
     * Measured with unspecified specs to get the natural height, even before layout.
     */
    private fun basicViewHeight(): Int {
        stockBasicView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        return stockBasicView.measuredHeight
    }

    /**
     * Builds a three-row dialog: the stock's market value in its own currency, then converted into
     * the other two of CNY, HKD and USD. Afterwards it asks the view model to reload ratios.
     */
    private fun showExchangeRateDialog() {
        val ratioInfo = viewModel?.currencyRatioLiveData?.value
        val quoteInfo = viewModel?.quoteInfoLiveData?.value
        val list = ratioInfo?.list
        // Needs a quote, a non-empty ratio list and an Activity context. Otherwise no dialog
        // appears, but the reload still runs.
        if (quoteInfo != null && !list.isNullOrEmpty() && context is Activity) {

            // These defaults stay in use for any currency whose entry is missing, too short or
            // fails to parse.
            var usdCnRatio = 6.4494     //美元兑人民币
            var hkCnRatio = 0.8291      //港币兑人名币

            try {
                list.forEach {
                    val obj = JSONObject(it.rate)
                    if (TextUtils.equals(it.currency, "USD")) {
                        val pjArr = obj.optJSONArray("pjUSD")
                        if (pjArr != null) {
                            // Reads index 2 of the array only when it has more than 3 entries,
                            // then divides by 100. For example, 645.0 becomes 6.45.
                            if (pjArr.length() > 3) {
                                usdCnRatio = pjArr.optDouble(2, 0.0) / 100
                            }
                        }
                    } else if (TextUtils.equals(it.currency, "HKD")) {
                        val pjArr = obj.optJSONArray("pjHKD")
                        if (pjArr != null) {
                            if (pjArr.length() > 3) {
                                hkCnRatio = pjArr.optDouble(2, 0.0) / 100
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                YXLog.e(logTag, e)
            }
            // A null dialog returns from the method here, which also skips the reload at the end.
            val dialog = Tip.createDialog(context as Activity, R.layout.dialog_currency_ratio, false) ?: return
            dialog.findViewById<View>(R.id.tv_confirm).setOnClickListener { dialog.dismiss() }

            // Every converted amount below is this market value times a ratio.
            val buyAmount = QuoteFormatter.marketValue(quoteInfo)
            val ivFirstCurrency = dialog.findViewById<ImageView>(R.id.iv_top_currency)
            val tvTitleAmount = dialog.findViewById<TextView>(R.id.tv_top_amount)
            val ivSecondCurrency = dialog.findViewById<ImageView>(R.id.iv_middle_currency)
            val tvSecondAmount = dialog.findViewById<TextView>(R.id.tv_middle_amount)
            val tvSecondRatio = dialog.findViewById<TextView>(R.id.tv_middle_desc)
            val ivThirdCurrency = dialog.findViewById<ImageView>(R.id.iv_bottom_currency)
            val tvThirdAmount = dialog.findViewById<TextView>(R.id.tv_bottom_amount)
            val tvThirdRatio = dialog.findViewById<TextView>(R.id.tv_bottom_desc)


            // With no stock info, the dialog still shows but its rows are left unset.
            if (quoteInfo.stock?.info != null) {
                // Code 1 is treated as CNY and 2 as USD. Anything else, null included, is treated
                // as HKD.
                when (quoteInfo.stock?.info?.currency) {
                    1 -> {
                        ivFirstCurrency.setImageResource(R.drawable.ic_currency_cn)
                        tvTitleAmount.text = String.format("%s %s", QuoteFormatter.marketValueText(quoteInfo), ResourceUtils.getString(R.string.stock_unit_cny))

                        val setOneCurrency = ResourceUtils.getString(R.string.stock_unit_cny)
                        val setAnotherCurrency = ResourceUtils.getString(R.string.hk_dollar)
                        // CNY to HKD is the inverse of the HKD-to-CNY rate. With the defaults, 1 /
                        // 0.8291 ≈ 1.2061.
                        val setAnotherRatio: Double = DoubleArithUtil.div(1.0, hkCnRatio)

                        ivSecondCurrency.setImageResource(R.drawable.ic_currency_hk)
                        tvSecondRatio.text = String.format("1 %s=%s %s", setOneCurrency, Utils.reBuildNumNoRounding(4, setAnotherRatio), setAnotherCurrency)
                        tvSecondAmount.text = String.format("%s %s", QuoteFormatter.valueOrDash(DoubleArithUtil.mul(buyAmount, setAnotherRatio)), setAnotherCurrency)

                        val setOneCurrency1 = ResourceUtils.getString(R.string.stock_unit_cny)
                        val setAnotherCurrency1 = ResourceUtils.getString(R.string.us_dollar)
                        // With the defaults, 1 / 6.4494 ≈ 0.1551 USD per CNY.
                        val setAnotherRatio1: Double = DoubleArithUtil.div(1.0, usdCnRatio)

                        ivThirdCurrency.setImageResource(R.drawable.ic_currency_us)
                        tvThirdRatio.text = String.format("1 %s=%s %s", setOneCurrency1, Utils.reBuildNumNoRounding(4, setAnotherRatio1), setAnotherCurrency1)
                        tvThirdAmount.text = String.format("%s %s", QuoteFormatter.valueOrDash(DoubleArithUtil.mul(buyAmount, setAnotherRatio1)), setAnotherCurrency1)
                    }

                    2 -> {
                        ivFirstCurrency.setImageResource(R.drawable.ic_currency_us)
                        tvTitleAmount.text = String.format("%s %s", QuoteFormatter.marketValueText(quoteInfo), ResourceUtils.getString(R.string.us_dollar))
                        val setOneCurrency = ResourceUtils.getString(R.string.us_dollar)
                        val setAnotherCurrency = ResourceUtils.getString(R.string.hk_dollar)
                        // Crosses through CNY. With the defaults, 6.4494 / 0.8291 ≈ 7.7788 HKD per
                        // USD.
                        val setAnotherRatio: Double = DoubleArithUtil.div(usdCnRatio, hkCnRatio)

                        ivSecondCurrency.setImageResource(R.drawable.ic_currency_hk)
                        tvSecondRatio.text = String.format("1 %s=%s %s", setOneCurrency, Utils.reBuildNumNoRounding(4, setAnotherRatio), setAnotherCurrency)
                        tvSecondAmount.text = String.format("%s %s", QuoteFormatter.valueOrDash(DoubleArithUtil.mul(buyAmount, setAnotherRatio)), setAnotherCurrency)

                        val setOneCurrency1 = ResourceUtils.getString(R.string.us_dollar)
                        val setAnotherCurrency1 = ResourceUtils.getString(R.string.stock_unit_cny)
                        // The parsed USD-to-CNY rate is used directly.
                        val setAnotherRatio1: Double = usdCnRatio

                        ivThirdCurrency.setImageResource(R.drawable.ic_currency_cn)
                        tvThirdRatio.text = String.format("1 %s=%s %s", setOneCurrency1, Utils.reBuildNumNoRounding(4, setAnotherRatio1), setAnotherCurrency1)
                        tvThirdAmount.text = String.format("%s %s", QuoteFormatter.valueOrDash(DoubleArithUtil.mul(buyAmount, setAnotherRatio1)), setAnotherCurrency1)
                    }

                    else -> {
                        ivFirstCurrency.setImageResource(R.drawable.ic_currency_hk)
                        tvTitleAmount.text = String.format("%s %s", QuoteFormatter.marketValueText(quoteInfo), ResourceUtils.getString(R.string.hk_dollar))

                        val setOneCurrency = ResourceUtils.getString(R.string.hk_dollar)
                        val setAnotherCurrency = ResourceUtils.getString(R.string.us_dollar)
                        // Crosses through CNY. With the defaults, 0.8291 / 6.4494 ≈ 0.1286 USD per
                        // HKD.
                        val setAnotherRatio: Double = DoubleArithUtil.div(hkCnRatio, usdCnRatio)

                        ivSecondCurrency.setImageResource(R.drawable.ic_currency_us)
                        tvSecondRatio.text = String.format("1 %s=%s %s", setOneCurrency, Utils.reBuildNumNoRounding(4, setAnotherRatio), setAnotherCurrency)
                        tvSecondAmount.text = String.format("%s %s", QuoteFormatter.valueOrDash(DoubleArithUtil.mul(buyAmount, setAnotherRatio)), setAnotherCurrency)


                        val setOneCurrency1 = ResourceUtils.getString(R.string.hk_dollar)
                        val setAnotherCurrency1 = ResourceUtils.getString(R.string.stock_unit_cny)
                        // The parsed HKD-to-CNY rate is used directly.
                        val setAnotherRatio1: Double = hkCnRatio

                        ivThirdCurrency.setImageResource(R.drawable.ic_currency_cn)
                        tvThirdRatio.text = String.format("1 %s=%s %s", setOneCurrency1, Utils.reBuildNumNoRounding(4, setAnotherRatio1), setAnotherCurrency1)
                        tvThirdAmount.text = String.format("%s %s", QuoteFormatter.valueOrDash(DoubleArithUtil.mul(buyAmount, setAnotherRatio1)), setAnotherCurrency1)
                    }
                }
            }
            dialog.show()
        }
        // Runs whether or not the dialog was shown, so a missing ratio list is requested again.
        viewModel?.loadCurrencyRatio()
    }
}
