/*
 * Shows a stock's key quote figures as cells in a three-column grid that can be collapsed to three
 * rows or expanded to show all of them. A strategy chosen from the stock fills an ordered map of
 * PankouData entries, and notifyDataChanged then reuses or inflates one PankouInfoView per entry
 * and removes leftover cells. Quote and ADR observers pass incoming data through the current
 * strategy. A click toggles the expanded state, animates the grid height and saves the state in
 * settings prefs, and updateHeight restores it later.
 */
package com.fentalor.stock.cryptos

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.GridLayout
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockInfoBinding
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData
import stocktype.StockTypeUtil
import java.util.Locale
import kotlin.math.ceil

class StockInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val inflater = LayoutInflater.from(context)
    private val binding = ViewStockInfoBinding.inflate(inflater, this)


    private var keyArray: IntArray = intArrayOf()
    /**
     * Insertion order follows keyArray, so the i-th entry is drawn in the i-th grid cell.
     */
    private val map = linkedMapOf<Int, PankouData>()
    private var rowHeight = ResourceUtils.getDimension2(R.dimen.handicap_item_height)
    /**
     * Screen width minus 16dp, split into three, computed once: 1080px at density 3 gives (1080 -
     * 48) / 3 = 344px per cell.
     */
    private val columnWidth = (context.resources.displayMetrics.widthPixels - DensityUtils.dpToPx(16f)) / 3

    private var pankouStrategy: IPankouStrategy? = null

    var viewModel: BaseDetailViewModel? = null
        set(value) {
            field = value
            // The strategy must be replaced before notifyStrategyChanged rebuilds the map, so that
            // cells are drawn with the new strategy's keys.
            pankouStrategy = PankouStrategyFactory.getStrategy(value?.stock)
            notifyStrategyChanged()
            notifyDataChanged()
        }

    init {
        setOnClickListener { toggle() }
    }

    /**
     * Offset of the first data cell in the grid; every index and row calculation adds it.
     */
    private var staticCount = 0

    /**
     * Column comes from index mod 3: index 5 gives 2, so it aligns END, while columns 0 and 1
     * align START.
     */
    private fun getChildGravity(index: Int) : Int{
        return if (index % 3 == 2) {
            Gravity.END
        } else {
            Gravity.START
        }
    }

    val quoteInfoObserver = Observer<QuoteInfo> { quoteInfo ->
        if (quoteInfo.stock != null) {
            // The strategy is rebuilt only when the factory returns a different class, so updates
            // of the same type keep the map's existing keys.
            if(PankouStrategyFactory.getStrategy(quoteInfo.stock).javaClass != pankouStrategy?.javaClass){
                pankouStrategy = PankouStrategyFactory.getStrategy(quoteInfo.stock)
                notifyStrategyChanged()
            }
        }
        //无权限
        val usIndexQuotePermission = SingleManager.getUserInfo().usIndexQuotePermission
        // US index quotes with a permission level below 2 stop here, leaving the map and grid
        // unchanged.
        if(StockTypeUtil.isUsIndex(quoteInfo.stock) && (usIndexQuotePermission < 2)){
            return@Observer
        }


        pankouStrategy?.processData(quoteInfo, map)
        notifyDataChanged()
    }

    /**
     * Setting this reassigns the layout params so the new height triggers a relayout; the animator
     * in toggle writes it on every frame.
     */
    private var gridHeight: Float
        @Keep
        get() {
            return binding.gridLayout.layoutParams.height.toFloat()
        }
        @Keep
        set(value) {
            val layoutParams = binding.gridLayout.layoutParams
            layoutParams.height = value.toInt()
            binding.gridLayout.layoutParams = layoutParams
        }

    @SuppressLint("SetTextI18n")
    private fun notifyDataChanged() {
        // The arrow appears only with 9 or more entries, more than three collapsed rows can hold.
        val size = if (map.size < 9) 0 else 1
        binding.arrowIv.isVisible = size == 1

        val beginIndex = staticCount
        val oldWidgetCount = binding.gridLayout.childCount
        val childCount = binding.gridLayout.childCount - beginIndex
        var i = beginIndex
        // The walk follows map order starting at beginIndex; positions below oldWidgetCount reuse
        // an existing cell, while later ones inflate a layout that matches the strategy.
        map.entries.forEach { (_, value) ->


            val view = if (i < oldWidgetCount) {
                binding.gridLayout.getChildAt(i) as PankouInfoView
            } else {
                val viewTEmp = inflater.inflate(
                    if (pankouStrategy is CryptosStrategy) R.layout.item_handicap_cryptos else R.layout.item_handicap,
                    binding.gridLayout,
                    false
                ) as PankouInfoView
                viewTEmp.setContentGravity(getChildGravity(i))
                val layoutParams = viewTEmp.layoutParams as GridLayout.LayoutParams
                layoutParams.width = columnWidth
                viewTEmp.layoutParams = layoutParams
                binding.gridLayout.addView(viewTEmp)
                viewTEmp
            }

            view.setTitle(value.title.uppercase(Locale.getDefault()))
            view.setValue(value.value)
            view.setColor(value.color)
            view.setIcon(value.iconId)
            if(value.onClickListener == null){
                view.keyTv.isClickable = false
            } else {
                view.keyTv.setOnClickListener(value.onClickListener)
            }

            i++
        }

        // Cells left over from a longer earlier map are removed: with 12 cells and 9 entries, 3
        // are removed starting at index 9.
        if (map.size < childCount) {
            binding.gridLayout.removeViews(map.size + beginIndex, childCount - map.size)
        }
    }

    /**
     * 策略改变，给mapData重新赋值
     */
    private fun notifyStrategyChanged() {
        pankouStrategy ?: return
        // The map is refilled with a blank PankouData per key in keyArray order, so processData
        // can later fill in values by key.
        keyArray = pankouStrategy!!.initModel()
        rowHeight = ResourceUtils.getDimension2(if (pankouStrategy is CryptosStrategy) R.dimen.handicap_item_cryptos_height else R.dimen.handicap_item_height)
        map.clear()
        for (key in keyArray) {
            map[key] = PankouData(key)
        }
        // Forced, because rowHeight and the entry count may have changed even if the saved state
        // did not.
        updateHeight(true)
    }

    private fun toggle() {
        // With fewer than 9 cells there is nothing hidden to expand.
        if (binding.gridLayout.childCount < 9){
            return
        }
        val realChildCount = binding.gridLayout.childCount

        // The tag holds the current expanded state and is set by updateHeight, which must have run
        // before this cast.
        val old = binding.gridLayout.tag as Boolean
        val result = !old
        binding.arrowIv.setImageResource(if (result) R.drawable.icon_arrow_up else R.drawable.icon_arrow_down)

        // Expanding animates from three rows up to ceil(cells / 3) rows: 14 cells with rowHeight
        // 40 go from 120 to 200.
        val propertyValuesHolders = if (result) {
            floatArrayOf(
                rowHeight  * 3,
                ceil((realChildCount + staticCount) / 3f) * rowHeight,
            )
        } else {
            floatArrayOf(
                ceil((realChildCount + staticCount) / 3f) * rowHeight,
                rowHeight  * 3,
            )
        }
        // Each animated value is written straight to gridHeight.
        ValueAnimator.ofFloat(*propertyValuesHolders)
            .apply { addUpdateListener { gridHeight = it.animatedValue as Float } }
            .start()
        // The tag and prefs change right away, not when the animation ends, so a second click
        // reverses from the new state.
        binding.gridLayout.tag = result
        SettingsPrefs.getSettingsPrefs().saveBoolean("key_handicap_expand", result)
    }

    /**
     * Applies the saved state only when forced, when the grid is untagged, or when the saved state
     * differs; the height comes from map.size, so it works before any cells are inflated.
     */
    fun updateHeight(force: Boolean = false){

        val result = SettingsPrefs.getSettingsPrefs().getBoolean("key_handicap_expand")
        if (force || binding.gridLayout.tag == null || result != binding.gridLayout.tag) {
            binding.gridLayout.tag = result
            binding.arrowIv.setImageResource(if (result) R.drawable.icon_arrow_up else R.drawable.icon_arrow_down)
            gridHeight = if (result) {
                (ceil((map.size + staticCount) / 3f) * rowHeight).toFloat()
            } else {
                rowHeight * 3f
            }
        }
    }

    val adrObserver = Observer<ADRHStockData> { data ->
        val pankouData = pankouStrategy?.processData(data, map)
        pankouData ?: return@Observer
        // indexOf returns -1 for a missing key, which the range check below rejects; only this one
        // cell is updated instead of a full redraw.
        var index = keyArray.indexOf(IPankouKey.CONVERTION_RATIO) + staticCount
        if (index > 0 && (index < binding.gridLayout.childCount)) {
            val view = binding.gridLayout.getChildAt(index)
            (view as PankouInfoView).setValue(pankouData.value)
        }
    }
}
