/*
 * Shows quote detail items in a horizontally scrolling grid that snaps one page at a time, with a
 * row of dots marking the current page. A DetailCallbacks strategy from StockHandlerFactory
 * supplies the ordered key array and fills the shared key-to-item map from each QuoteInfo, and
 * notifyDataChanged then copies the map's values into the adapter. The GridLayoutManager and
 * PankouPagerSnapHelper must always hold the same span count, because the helper turns positions
 * into pages by dividing by it and the dot count is derived the same way.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SmoothScroller.ScrollVectorProvider
import androidx.recyclerview.widget.SnapHelper
import app.quote.adr.StockHandlerFactory
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockPankouTraditionalBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.module.quote.stockquote.adapter.TraditionalPankouAdapter
import com.fentalor.stock.utils.DensityUtils
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import com.brirotix.support.skin.widget.SkinCompatView
import kotlin.math.abs
import kotlin.math.ceil
import stockdetail.DetailCallbacks
import stockdetail.DetailItem

class StockPankouTraditionalView(context: Context, attr: AttributeSet) :
    SkinCompatConstraintLayout(context, attr) {

    private var viewModel: StockDetailViewModel? = null
    private val binding =
        ViewStockPankouTraditionalBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Last value passed to updateGrade; only 5 and 10 change the layout.
     */
    var grade = 5
    private var keyArray = intArrayOf()
    /**
     * Insertion order becomes adapter order, since notifyDataChanged takes map.values as they
     * iterate; notifyStrategyChanged rebuilds it in key-array order.
     */
    private val map = LinkedHashMap<Int, DetailItem>()
    private val pankouAdapter by lazy {
        TraditionalPankouAdapter(context)
    }

    private var pankouStrategy: DetailCallbacks? = null

    private val pagerSnapHelper by lazy {
        PankouPagerSnapHelper()
    }

    private val gridLayoutManager by lazy {
        // In a horizontal grid the span count is the number of rows, so positions fill column by
        // column and each column of 7 items is one page to the snap helper.
        GridLayoutManager(context, 7, RecyclerView.HORIZONTAL, false)
    }

    /**
     * Comparing handler classes keeps the current map and its items when a new QuoteInfo maps to
     * the same handler type. processData still runs on every emission, even one without a stock,
     * as long as a strategy was set earlier.
     */
    val quoteInfoObserver = Observer<QuoteInfo> {
        // Swap the strategy only when the stock requires a different kind of it
        if (it.stock != null) {
            val quoteStrategy = StockHandlerFactory.createHandler(it.stock)
            if (quoteStrategy.javaClass != pankouStrategy?.javaClass) {
                pankouStrategy = quoteStrategy
                notifyStrategyChanged()
            }
        }
        pankouStrategy?.processData(it, map)
        notifyDataChanged(it)
    }

    init {
        binding.recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = pankouAdapter
        }
        pagerSnapHelper.apply {
            setSpanCount2(7)
            attachToRecyclerView(binding.recyclerView)
            // Dots are children of dotLayout indexed by page; getChildAt returns null for an index
            // with no dot, so the safe calls skip it.
            setOnPageChangeListener { froPage, toPage ->
                binding.dotLayout.getChildAt(froPage)?.isSelected = false
                binding.dotLayout.getChildAt(toPage)?.isSelected = true
            }
        }
    }

    /**
     * Resets to the first page and sizes the dots as ceil(items / spanCount): 20 items at span 7
     * give 3 dots, and a single page hides the row. setCurrentPage(0) runs before any rebuild, so
     * the listener moves the selection among the existing dots, which the early return keeps when
     * the count is unchanged.
     */
    private fun initIndicator() {
        binding.recyclerView.scrollToPosition(0)
        pagerSnapHelper.setCurrentPage(0)
        val count = ceil((pankouAdapter.dataList.size * 1.0) / gridLayoutManager.spanCount).toInt()
        binding.dotLayout.isVisible = count > 1
        if (binding.dotLayout.childCount == count) return
        binding.dotLayout.removeAllViews()
        for (i in 0 until count) {
            val view = SkinCompatView(context)
            view.setBackgroundResource(R.drawable.indicator_pankou)
            // Only the dot of the current page, reset to 0 above, starts selected.
            view.isSelected = i == pagerSnapHelper.getCurrentPage()
            view.layoutParams = LinearLayout.LayoutParams(
                DensityUtils.dpToPx(6f),
                DensityUtils.dpToPx(6f)
            ).apply {
                marginEnd = DensityUtils.dpToPx(6f)
            }
            binding.dotLayout.addView(view)
        }
    }

    /**
     * Pushes the map's values to the adapter. The dots are rebuilt only when the item count
     * changes, so callers that change the span count must call initIndicator themselves.
     */
    private fun notifyDataChanged(quoteInfo: QuoteInfo? = null) {
        val dataList = map.values.toList()
        var needChangeIndicator = pankouAdapter.dataList.size != dataList.size
        pankouAdapter.dataList = dataList
        if (needChangeIndicator) {
            initIndicator()
        }
    }

    /**
     * Returns without touching the map when there is no strategy or initModel yields null.
     */
    private fun notifyStrategyChanged() {
        keyArray = pankouStrategy?.initModel()?:return
        // Rebuild the map in the new key order, keeping the items that already exist
        val tmp = LinkedHashMap<Int, DetailItem>()
        for (key in keyArray) {
            val item = map[key]
            if (item != null) {
                tmp[key] = item
            } else {
                tmp[key] = DetailItem(key)
            }
        }
        // Keys missing from the new array are dropped; a key repeated in the array keeps its first
        // position.
        map.clear()
        map.putAll(tmp)
    }

    fun getViewModel() = viewModel

    /**
     * Replaces the strategy unconditionally, unlike quoteInfoObserver, so the map is rebuilt for
     * the stock of the new model, which may be null.
     */
    fun setViewModel(viewModel: StockDetailViewModel?) {
        this.viewModel = viewModel
        pankouStrategy = StockHandlerFactory.createHandler(viewModel?.stock)
        notifyStrategyChanged()
        notifyDataChanged()
    }

    /**
     * Grade 5 gives 7 rows per column; grade 10 gives 10 for HK warrants and fund stocks and 11
     * otherwise; any other grade keeps the current span. initIndicator is called explicitly
     * because the page count follows the span: 20 items make 3 pages at span 7 but 2 at span 10,
     * while notifyDataChanged only rebuilds dots on a size change.
     */
    fun updateGrade(dataGrade: Int) {
        this.grade = dataGrade
        when(grade) {
            5 -> {
                gridLayoutManager.spanCount = 7
                pagerSnapHelper.setSpanCount2(7)
            }
            10 -> {
                if (viewModel?.stock?.isHKWarrant == true) {
                    gridLayoutManager.spanCount = 10
                    pagerSnapHelper.setSpanCount2(10)
                } else {
                    if (viewModel?.stock?.isFundStock == true) {
                        gridLayoutManager.spanCount = 10
                        pagerSnapHelper.setSpanCount2(10)
                    } else {
                        gridLayoutManager.spanCount = 11
                        pagerSnapHelper.setSpanCount2(11)
                    }
                }
            }
        }
        notifyStrategyChanged()
        notifyDataChanged()
        initIndicator()
    }

    // Snaps a horizontal grid page by page, one page holding spanCount items
    class PankouPagerSnapHelper : SnapHelper() {

        /**
         * Cached for the layout manager it was made for; getHorizontalHelper replaces it when a
         * different manager is passed.
         */
        private var horizontalHelper: OrientationHelper? = null
        private var onPageChangeListener : ((Int, Int) -> Unit)? = null
        /**
         * Items per page, used as a divisor; it starts at 0, so setSpanCount2 must run before any
         * snap or fling.
         */
        private var spanCount: Int = 0
        /**
         * Page index of the last snap, reported to onPageChangeListener whenever it changes.
         */
        private var currentPage: Int = 0

        companion object {
            private const val TAG = "PankouPagerSnapHelper"
        }

        /**
         * Returns {dx, 0}, where dx scrolls the target's decorated start onto the start edge.
         */
        override fun calculateDistanceToFinalSnap(
            layoutManager: RecyclerView.LayoutManager,
            targetView: View
        ): IntArray? {
            YXLog.d(TAG, "calculateDistanceToFinalSnap")
            val out = IntArray(2)
            if (layoutManager.canScrollHorizontally()) {
                out[0] =
                    distanceToStart(layoutManager, targetView, getHorizontalHelper(layoutManager))
            }
            return out
        }

        private fun distanceToStart(
            layoutManager: RecyclerView.LayoutManager,
            targetView: View,
            helper: OrientationHelper
        ): Int {
            // With clipToPadding the start edge sits after the left padding; otherwise it is the
            // view's own edge.
            val offset = if (layoutManager.getClipToPadding()) {
                helper.getStartAfterPadding()
            } else {
                0
            }
            return helper.getDecoratedStart(targetView) - offset
        }

        /**
         * Used when a drag settles without a fling; returning null for a vertical manager means no
         * snap.
         */
        override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
            YXLog.d(TAG, "findSnapView")
            return if (layoutManager.canScrollHorizontally()) {
                findClosestView(
                    layoutManager, getHorizontalHelper(layoutManager))
            } else {
                null
            }
        }

        /**
         * Picks the first position of the target page on a fling. The leftmost laid-out child
         * gives the current page, and a positive velocity moves one page forward, or back when the
         * vector to the last item points negative, as in a reversed layout. Example: span 7 and
         * leftmost child 9 give page 1; velocityX > 0 in a normal layout makes it page 2 and
         * returns 14. Otherwise the leftmost child's page is kept, so a backward fling snaps to
         * its start.
         */
        override fun findTargetSnapPosition(
            layoutManager: RecyclerView.LayoutManager,
            velocityX: Int,
            velocityY: Int
        ): Int {
            YXLog.d(TAG, "findTargetSnapPosition")
            val itemCount = layoutManager.itemCount
            if (itemCount == 0) {
                return RecyclerView.NO_POSITION
            } else {
                var snapView: View? = null
                if (layoutManager.canScrollHorizontally()) {
                    snapView =
                        findStartView(layoutManager, this.getHorizontalHelper(layoutManager))
                }

                if (snapView == null) {
                    return RecyclerView.NO_POSITION
                } else {
                    val currentPosition = layoutManager.getPosition(snapView)
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return RecyclerView.NO_POSITION
                    } else {
                        var currentPage = currentPosition/spanCount
                        val hasScrolledToOneSide =
                            if (if (layoutManager.canScrollHorizontally()) velocityX > 0 else velocityY > 0) {
                                1
                            } else {
                                0
                            }
                        var forwardDirection = false
                        if (layoutManager is ScrollVectorProvider) {
                            val vectorProvider = layoutManager as ScrollVectorProvider
                            val vectorForEnd = vectorProvider.computeScrollVectorForPosition(
                                itemCount - 1
                            )
                            if (vectorForEnd != null) {
                                forwardDirection = vectorForEnd.x < 0.0f || vectorForEnd.y < 0.0f
                            }
                        }

                        if (forwardDirection) {
                            if (hasScrolledToOneSide != 0) {
                                currentPage--
                            }
                        } else if (hasScrolledToOneSide != 0) {
                            currentPage++
                        }
                        // Turns the page back into its first position; dividing again gives the
                        // page index for the dots.
                        currentPage*=spanCount
                        setCurrentPage(currentPage/spanCount)
                        return currentPage
                    }
                }
            }
        }

        private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper  = horizontalHelper.let {
            if (it == null || it.getLayoutManager() != layoutManager) {
                this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
            return this.horizontalHelper!!
        }

        // Finds the child whose start is closest to the start edge and updates the current page
        private fun findClosestView(
            layoutManager: RecyclerView.LayoutManager,
            helper: OrientationHelper
        ): View? {
            val childCount = layoutManager.childCount
            if (childCount == 0) {
                return null
            } else {
                // The reference is the start edge rather than a centre, so the child whose start
                // lies nearest that edge wins.
                val center = if (layoutManager.clipToPadding) {
                    helper.startAfterPadding
                } else {
                    0
                }
                var absClosest = Int.MAX_VALUE
                var closestView: View? = null

                for (i in 0 until childCount) {
                    val child = layoutManager.getChildAt(i)
                    val childCenter = helper.getDecoratedStart(child)
                    val absDistance = abs(childCenter - center)
                    if (absDistance < absClosest) {
                        absClosest = absDistance
                        closestView = child
                    }

                }
                // Updating the page here lets a drag that settles without a fling still move the
                // selected dot.
                closestView?.let {
                    val position = layoutManager.getPosition(it)
                    if (position != RecyclerView.NO_POSITION) {
                        val currentPage=position/spanCount
                        setCurrentPage(currentPage)
                    }
                }
                return closestView
            }
        }

        /**
         * Picks the child with the smallest decorated start, which may lie partly outside the
         * visible area; unlike findClosestView it leaves the current page alone.
         */
        private fun findStartView(
            layoutManager: RecyclerView.LayoutManager,
            helper: OrientationHelper
        ): View? {
            val childCount = layoutManager.childCount
            return if (childCount == 0) {
                null
            } else {
                var closestView: View? = null
                var startest = Int.MAX_VALUE

                for (i in 0 until childCount) {
                    val child = layoutManager.getChildAt(i)
                    val childStart = helper.getDecoratedStart(child)
                    if (childStart < startest) {
                        startest = childStart
                        closestView = child
                    }
                }
                closestView
            }
        }

        fun setSpanCount2(spanCount: Int){
            this.spanCount = spanCount
        }

        fun getCurrentPage(): Int = currentPage

        /**
         * Notifies with the old page then the new one before storing it, and only when they
         * differ, so repeated snaps to the same page fire nothing.
         */
        fun setCurrentPage(currentPage: Int) {
            val lastPage = this.currentPage
            if (lastPage != currentPage) {
                onPageChangeListener?.invoke(lastPage, currentPage)
                this.currentPage = currentPage
            }
        }

        fun setOnPageChangeListener(onPageChangeListener: ((lastPage: Int, currentPage: Int) -> Unit)?) {
            this.onPageChangeListener = onPageChangeListener
        }

    }

}
