/*
 * Shows quote fields in a three-column grid that expands and collapses by animating the grid's
 * height. Setting viewModel, or a quote whose strategy class differs, picks a strategy from
 * PankouStrategyFactory. notifyStrategyChanged then rebuilds the ordered key map and the height.
 * updateQuoteInfo lets the strategy fill the map, then notifyDataChanged reuses, inflates or
 * removes PankouInfoView children to match it. The expanded state lives as a Boolean in the grid's
 * tag, read from settings only on the first strategy init.
 */
package com.fentalor.stock.cryptos

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.GridLayout
import androidx.annotation.Keep
import androidx.lifecycle.Observer
import com.fentalor.stock.R
import com.fentalor.stock.databinding.StockPankouStrategyBinding
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData
import stocktype.StockTypeUtil
import java.util.Locale
import kotlin.math.ceil

class PankouStrategyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val binding = StockPankouStrategyBinding.inflate(inflater, this)
    private var keyArray = intArrayOf()
    /**
     * Insertion order follows keyArray, so cells appear in the strategy's key order.
     */
    private val map = LinkedHashMap<Int, PankouData>()


    private var rowHeight: Float = ResourceUtils.getDimension2(R.dimen.handicap_item_height)
    /**
     * Screen width minus 16dp, split three ways; for example, 1080px with dp2px(16)=48 gives
     * (1080-48)/3 = 344px per cell.
     */
    private val columnWidth: Int =
        (context.resources.displayMetrics.widthPixels - DensityUtils.dp2px(16f)) / 3

    /**
     * Leading grid children that notifyDataChanged skips and never removes; the height formulas
     * add it to the cell count.
     */
    private var staticCount = 0

    /**
     * Lets the saved expand preference be read only once, so later strategy switches keep the
     * current state.
     */
    private var firstInit = true

    private var pankouStrategy: IPankouStrategy? = null
    private var stock: Stock? = null
    var viewModel: BaseDetailViewModel? = null
        set(value) {
            // The order matters: the strategy is chosen first, the map is rebuilt from its keys,
            // and only then are views bound to that map.
            field = value
            pankouStrategy = PankouStrategyFactory.getStrategy(value?.stock)
            notifyStrategyChanged(value?.stock)
            notifyDataChanged()
        }

    init {
        // The tag holds the expanded flag; it starts as false so the cast in isExpand works before
        // any strategy is set.
        binding.infoGridLayout.tag = false
        this.setOnClickListener {
            toggle()
        }
    }

    /**
     * 获取子视图的对齐方式。如果子视图的索引除以 3 余 2（每行最后一列），则返回 [Gravity.END]，
     * 否则返回 [Gravity.START]。
     *
     * @param i 子视图的索引。
     */
    private fun getChildGravity(i: Int): Int {
        return if (i % 3 == 2) {
            Gravity.END
        } else {
            Gravity.START
        }
    }



    @Keep
    fun getGridHeight(): Float {
        return binding.infoGridLayout.layoutParams.height.toFloat()
    }

    /**
     * 通知数据发生更改，以更新视图显示数据。
     */
    private fun notifyDataChanged() {
        // The callback sees the map before the views are rebound.
        mCallBack?.onRefresh(map)
        val childCount = binding.infoGridLayout.childCount
        val infoCount = binding.infoGridLayout.childCount - staticCount

        var childIndex = staticCount
        // Each entry binds to the child at staticCount plus its position; existing children are
        // reused and missing ones are inflated with the cryptos or the normal layout.
        for (pankouData in map.values) {
            val view = if (childIndex < childCount) {
                binding.infoGridLayout.getChildAt(childIndex) as PankouInfoView
            } else {

                (inflater.inflate(
                    if (pankouStrategy is CryptosStrategy) R.layout.item_handicap_cryptos else R.layout.item_handicap,
                    binding.infoGridLayout,
                    false
                ) as PankouInfoView).also {
                    // Gravity follows the column; for example, index 5 gives 5 % 3 = 2, so the
                    // right column is end-aligned.
                    it.setContentGravity(getChildGravity(childIndex))
                    val layoutParams = it.layoutParams as GridLayout.LayoutParams
                    layoutParams.width = columnWidth
                    it.layoutParams = layoutParams
                    binding.infoGridLayout.addView(it)
                }

            }
            view.setTitle(pankouData.title.uppercase(Locale.getDefault()))
            view.setValue(pankouData.value)
            view.setColor(pankouData.color)
            view.setIcon(pankouData.iconId)
            if (pankouData.onClickListener == null) {
                view.keyTv.isClickable = false
            } else {
                view.keyTv.setOnClickListener(pankouData.onClickListener)
            }
            childIndex++
        }
        // Surplus cells are dropped when the map shrinks; for example, 12 data children and 9
        // entries remove 3 views starting at index 9 + staticCount.
        if (map.size < infoCount) {
            binding.infoGridLayout.removeViews(map.size + staticCount, (infoCount - map.size))
        }
    }

    /**
     * 通知策略更改，以初始化策略和视图。
     * @param stock 当前的股票信息
     */
    private fun notifyStrategyChanged(stock: Stock?) {
        pankouStrategy?.let {
            keyArray = it.initModel()
            rowHeight =
                ResourceUtils.getDimension2(if (pankouStrategy is CryptosStrategy) R.dimen.handicap_item_cryptos_height else R.dimen.handicap_item_height)
            // Each key gets a blank PankouData, which processData later fills in place.
            map.clear()
            keyArray.forEach { key ->
                map[key] = PankouData(key)
            }
            if (firstInit) {
                firstInit = false
                // US stock options default to expanded (true); everything else defaults to
                // collapsed (false).
                if (stock != null && stock.isUSStockOpt) {
                    binding.infoGridLayout.tag =
                        SettingsPrefs.getSettingsPrefs()
                            .getBoolean("key_option_handicap_expand", true)
                } else {
                    binding.infoGridLayout.tag =
                        SettingsPrefs.getSettingsPrefs().getBoolean("key_handicap_expand", false)
                }

            }
            // Applied directly, without animation.
            updateHeight()
        }

    }

    /**
     * 设置[GridLayout]的高度。
     * @param gridHeight [GridLayout]的高度（以像素为单位）。
     */
    @Keep
    fun setGridHeight(gridHeight: Float) {
        val layoutParams = binding.infoGridLayout.layoutParams
        layoutParams.height = gridHeight.toInt()
        binding.infoGridLayout.layoutParams = layoutParams
    }

    /**
     * 折叠动画效果，将网格布局视图折叠起来，并隐藏所有信息项。
     *
     * @param listener 动画监听器，可为空
     */
    fun foldAnimation(listener: Animator.AnimatorListener?) {
        // Rows are rounded up; for example, 10 children plus staticCount 0 give 3.33, so 4 rows
        // times rowHeight.
        val row = (binding.infoGridLayout.childCount + staticCount) / 3f
        // Always starts from the computed full height, not from the current height.
        var animator = ObjectAnimator.ofFloat(this, "gridHeight", ceil(row) * rowHeight, 0.0f)
        listener?.let {
            animator.addListener(it)
        }
        animator.start()
        // The state flips as soon as the animation starts, not when it ends.
        binding.infoGridLayout.tag = false
        mCallBack?.onExpandChanged(false)
    }


    /**
     * 判断当前是否为展开状态
     */
    fun isExpand(): Boolean {
        return binding.infoGridLayout.tag as Boolean
    }

    private var mCallBack: PankouStrategyCallback? = null

    fun setCallBack(callBack: PankouStrategyCallback) {
        this.mCallBack = callBack
    }


    /**
     * Expanding animates from 0 to the full height and reports to the callback here; collapsing
     * goes through foldAnimation, which reports on its own.
     */
    fun toggle() {
        val childCount = binding.infoGridLayout.childCount
        val expand = !isExpand()
        if (expand) {
            ObjectAnimator.ofFloat(
                this,
                "gridHeight",
                0.0f,
                ceil((childCount + staticCount) / 3f) * rowHeight
            ).start()
        } else {
            foldAnimation(null)
        }
        binding.infoGridLayout.tag = expand
        if (expand) mCallBack?.onExpandChanged(expand)
    }

    /**
     * 更新高度
     */
    fun updateHeight(initData: Boolean = false) {
        // Uses map.size rather than childCount, so the height is right even before the views for
        // new keys have been inflated.
        val row = (map.size + staticCount) / 3f
        setGridHeight(
            if (isExpand())
                ceil(row) * rowHeight
            else 0f
        )
    }

    interface PankouStrategyCallback {
        /**
         * 展开和折叠的回调
         */
        fun onExpandChanged(expand: Boolean)

        /**
         * 数据刷新回调
         */
        fun onRefresh(data: Map<Int, PankouData>)
    }

    /**
     * 更新行情信息
     * @param info 要更新的行情信息
     */
    fun updateQuoteInfo(info: QuoteInfo?) {
        // A null info or stock leaves the stock and strategy unchanged.
        info?.stock?.let { newStock ->
            stock = newStock
            val clazz = PankouStrategyFactory.getStrategy(info.stock).javaClass
            // The strategy is replaced only when its class differs, so quotes of the same type
            // keep the filled map instead of resetting it.
            if (clazz != pankouStrategy?.javaClass) {
                pankouStrategy = PankouStrategyFactory.getStrategy(info.stock)
                notifyStrategyChanged(newStock)
            }
        }
        val usIndexQuotePermission =
            SingleManager.getUserInfo().usIndexQuotePermission
        // A US index with permission below 2 stops here, so the map and views keep their earlier
        // values.
        if ((StockTypeUtil.isUSIndex(info?.stock) && usIndexQuotePermission < 2)) {
            return
        }
        pankouStrategy?.processData(info, map)
        notifyDataChanged()
    }

    /**
     * Updates only the conversion-ratio cell from ADR data, with no full rebind.
     */
    val adrObserver: Observer<ADRHStockData> =
        Observer { data ->
            val pankouData = pankouStrategy?.processData(data, map)
            if (pankouData != null) {
                // If the key is absent, indexOf gives -1, so index = staticCount - 1 and the range
                // check below skips it.
                val index = staticCount + keyArray.indexOf(IPankouKey.CONVERTION_RATIO)
                if (index >= staticCount && index < binding.infoGridLayout.childCount) {
                    val child = binding.infoGridLayout.getChildAt(index) as PankouInfoView
                    child.setValue(pankouData.value)
                }
            }
        }
}
