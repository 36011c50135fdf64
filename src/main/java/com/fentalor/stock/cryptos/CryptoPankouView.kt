/*
 * Shows quote fields for a crypto stock in a grid: an optional basic info view, then one cell per
 * key of the current strategy. Setting viewModel rebuilds the key map and redraws it. A quote
 * whose stock maps to a different strategy class also rebuilds the map. Each quote lets the
 * strategy fill the map, and notifyDataChanged copies the map into reused or newly inflated cells.
 * getStaticCount says whether the basic view takes the first grid slot, and every cell index is
 * offset by it.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import androidx.annotation.Keep
import androidx.lifecycle.Observer
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.stockquote.views.PankouInfoView
import com.fentalor.stock.module.quote.view.stockdetail.StockBasicView
import com.fentalor.stock.utils.DensityUtils
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import kotlin.math.ceil
import kotlin.math.min
import stocktype.StockTypeUtil

class CryptoPankouView(context: Context, attr: AttributeSet) : SkinCompatConstraintLayout(context, attr) {
    /**
     * Insertion order decides cell order, so cells follow the order of the keys returned by
     * initModel; processData fills in the entries.
     */
    private val map = LinkedHashMap<Int, PankouData>()
    private val rowHeight = resources.getDimension(R.dimen.handicap_item_height)

    /**
     * One third of the screen width less 12dp, set only on newly inflated cells; for example a
     * 1080 px screen at density 3 gives (1080 - 36) / 3 = 348.
     */
    private val columnWidth = (context.resources.displayMetrics.widthPixels - DensityUtils.dpToPx(12f)) / 3

    private val inflater = LayoutInflater.from(context)
    private var keyArray = intArrayOf()
    private var pankouStrategy: IPankouStrategy? = null
    val pankouTag = "StockPankouView"
    private val gridLayout: GridLayout
    val stockBasicView: StockBasicView;

    init {
        LayoutInflater.from(context).inflate(R.layout.view_crypto_pankou, this, true)
        gridLayout = findViewById(R.id.pankou_grid_layout)
        stockBasicView = findViewById(R.id.stock_basic_view)
    }

    var viewModel: StockDetailViewModel? = null
        set(value) {
            field = value
            // The strategy must be chosen before both notifications, since notifyStrategyChanged
            // builds the keys that notifyDataChanged then draws.
            pankouStrategy = PankouStrategyFactory.getStrategy(value?.stock)
            notifyStrategyChanged()
            notifyDataChanged()
        }

    private fun getChildGravity(i: Int): Int {
        // The basic view's absence shifts the pattern by one: with it present, indices 3, 6 and 9
        // get END; without it, indices 2, 5 and 8 do.
        return if (((if (getStaticCount() == 0) 1 else 0) + i) % 3 == 0) {
            Gravity.END
        } else {
            Gravity.START
        }
    }

    private fun notifyStrategyChanged() {
        // With no strategy the old keys stay; otherwise every previous entry and its value is
        // dropped for a fresh, empty PankouData.
        pankouStrategy?.let {
            keyArray = it.initModel()
            map.clear()
            keyArray.forEach { key ->
                map[key] = PankouData(key)
            }
        }
    }

    private fun notifyDataChanged(info: QuoteInfo? = null) {
        if (getStaticCount() == 0) {
            // Removing the hidden basic view first makes cells start at index 0 and keeps it out
            // of childCount below.
            gridLayout.removeView(stockBasicView)
        }
        val dataSize = map.size
        val childCount = gridLayout.childCount
        val count = gridLayout.childCount - getStaticCount()
        var index = getStaticCount()
        var pankouInfoView: PankouInfoView
        map.entries.forEach {
            val permissionData = it.value
            if (index < childCount) {
                pankouInfoView = gridLayout.getChildAt(index) as PankouInfoView
                pankouInfoView.setContentGravity(getChildGravity(index))
            } else {
                pankouInfoView = inflater.inflate(R.layout.item_pankou, gridLayout, false) as PankouInfoView
                pankouInfoView.setContentGravity(getChildGravity(index))
                val lp = pankouInfoView.layoutParams as GridLayout.LayoutParams
                lp.width = columnWidth
                pankouInfoView.layoutParams = lp
                gridLayout.addView(pankouInfoView)
            }
            pankouInfoView.setTitle(permissionData.title)
            pankouInfoView.setValue(permissionData.value)
            pankouInfoView.setColor(permissionData.color)
            pankouInfoView.setIcon(permissionData.iconId)
            permissionData.onClickListener?.let { listener ->
                pankouInfoView.keyTv.setOnClickListener(listener)
            }
            index++
        }
        // Example: with the basic view present, 11 children (10 cells) and 7 keys, 3 views are
        // removed starting at index 8.
        if (map.size < count) {//移除多余的view
            gridLayout.removeViews(map.size + getStaticCount(), count - map.size)
        }
    }

    // Number of leading grid cells taken by the basic view
    private fun getStaticCount(): Int =
        if (viewModel?.stock?.isGrey_flag == true && viewModel?.stock?.greyStyle == 2) 0 else 1

    fun updateHeight(animator: Boolean = false) {}
    private val basicViewHeight: Int
        get() {
            stockBasicView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    0, View.MeasureSpec.UNSPECIFIED
                ), View.MeasureSpec.makeMeasureSpec(
                    0, View.MeasureSpec.UNSPECIFIED
                )
            )
            return stockBasicView.measuredHeight
        }

    @Keep
    private fun getGridHeight(): Float {
        return gridLayout.layoutParams.height.toFloat()
    }

    @Keep
    private fun setGridHeight(height: Float) {
        val lp = gridLayout.layoutParams
        lp.height = height.toInt()
        gridLayout.layoutParams = lp
    }

    /**
     * Adds two slots before rounding up to rows of three: 10 keys give ceil(12 / 3) = 4 rows,
     * capped at 3 unless maxCount is true, plus the basic view's measured height.
     */
    fun getGridHeight(maxCount: Boolean): Float {
        val row = ceil((map.size + 2) / 3.0f)
        val rows = if (maxCount) row else min(3.0f, row)
        return basicViewHeight + rows * rowHeight
    }
    val quoteInfoObserver = Observer<QuoteInfo> { quoteInfo ->
        quoteInfo.stock?.let {
            val strategy = PankouStrategyFactory.getStrategy(it)
            // Compares classes, so a quote for the same strategy type keeps the existing map and
            // its values.
            if (strategy.javaClass != pankouStrategy?.javaClass) {
                pankouStrategy = strategy
                notifyStrategyChanged()
            }
        }
        val mask = SingleManager.getUserInfo().usIndexQuotePermission
        // US index quotes without sufficient permission are not shown
        if (StockTypeUtil.isUsIndexStock(quoteInfo.stock) && mask < 2) {
            // This return comes after any strategy swap, so the keys may already be rebuilt while
            // the grid is not redrawn for this quote.
            return@Observer
        }
        pankouStrategy?.let {
            it.processData(quoteInfo, map)
        }
        notifyDataChanged(quoteInfo)
    }
}
