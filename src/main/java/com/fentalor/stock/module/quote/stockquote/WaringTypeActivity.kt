/*
 * Shows a sectioned list of WaringType choices under WaringTitle headers for a stock, and adds
 * each section only when its feature flag is enabled. initBaseData fills the shared items list
 * once, then marks which entry is selected and which are enabled from the intent extras.
 * initBaseView binds that same list to the adapter and to TypeItemDecoration, so items must be
 * filled before the list lays out. Tapping a row either returns its condition type as the activity
 * result or opens WarningSetActivity, and then closes this screen. The companion object starts the
 * screen with the stock, an initial type and a filter array.
 */
package com.fentalor.stock.module.quote.stockquote

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.alert.WaringTitle
import app.alert.WaringType
import app.alert.WarningConditions
import app.feature.FeatureGate

import com.fentalor.stock.R
import com.fentalor.stock.base.BaseRecyclerActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.yx.basic.common.feature.Feature
import com.yx.basic.utils.UIUtil
import com.yx.quote.domainmodel.model.Stock

class WaringTypeActivity : BaseRecyclerActivity() {
    /**
     * Read from the intent on first access. If no stock extra is present, a fixed default stock
     * from Stock.newStock is used.
     */
    private val stock by lazy {
        intent.getParcelableExtra<Stock>(StockWarningActivity.stockIdKey) ?: Stock.newStock("hk00700")
    }
    /**
     * Defaults are 0 for the type, an empty array for the filter and -1 for the mode. The
     * launchers below never put the mode extra, so when started through them the mode is -1 and a
     * tap goes to WarningSetActivity.
     */
    private val conditionType by lazy { intent.getIntExtra("key_condition_type", 0) }
    private val conditionFilter by lazy { intent.getIntArrayExtra("key_condition_filter") ?: intArrayOf() }
    private val conditionMode by lazy { intent.getIntExtra("key_condition_mode", -1) }

    /**
     * Holds a mix of WaringTitle headers and WaringType rows in display order. The adapter and
     * TypeItemDecoration both index into this list by adapter position.
     */
    private val items = arrayListOf<Any>()
    private lateinit var adapter: SlimAdapter

    override fun getLayoutId(): Int = R.layout.activity_recycler_view
    override fun initBaseData() {
        super.initBaseData()
        // Each block adds its title and then its types only when its flag is on, and the order of
        // the adds is the order shown, so in the handicap block 55 appears before 53.
        if (FeatureGate.isEnabled(Feature.STOCK_REMINDER_PRICE)) {
            items.add(WaringTitle(ResourceUtils.getString(R.string.stock_price_remind)))
            items.add(WaringType(1))
            items.add(WaringType(2))
            items.add(WaringType(3))
            items.add(WaringType(4))
            items.add(WaringType(5))
            items.add(WaringType(6))
        }
        if (FeatureGate.isEnabled(Feature.STOCK_REMINDER_HANDICAP)) {
            items.add(WaringTitle(ResourceUtils.getString(R.string.stock_handicap_remind)))
            items.add(WaringType(50))
            items.add(WaringType(51))
            items.add(WaringType(52))
            items.add(WaringType(55))
            items.add(WaringType(53))
            items.add(WaringType(56))
            items.add(WaringType(54))
        }
        if (FeatureGate.isEnabled(Feature.STOCK_REMINDER_EVENT)) {
            items.add(WaringTitle(ResourceUtils.getString(R.string.stock_event_remind)))
            items.add(WaringType(15).apply { multiSelect = false })
            // Type 18 is offered only when the stock is a HK stock and its type1 equals 1.
            if (stock.isHKStock && stock.type1 == 1) {
                items.add(WaringType(18).apply { multiSelect = false })
            }
        }
        if (FeatureGate.isEnabled(Feature.STOCK_REMINDER_SIGNAL)) {
            items.add(WaringTitle(ResourceUtils.getString(R.string.stock_signal_remind)))
            items.add(WaringType(16).apply { multiSelect = false })
            items.add(WaringType(17).apply { multiSelect = false })
        }
        if (FeatureGate.isEnabled(Feature.STOCK_REMINDER_OTHER)) {
            items.add(WaringTitle(ResourceUtils.getString(R.string.stock_insight_remind)))
            items.add(WaringType(11).apply { multiSelect = false })
            items.add(WaringType(12).apply { multiSelect = false })
            items.add(WaringType(13).apply { multiSelect = false })
            items.add(WaringType(14).apply { multiSelect = false })
        }

        // Runs after all sections are built and skips the titles. A row is selected when
        // WarningConditions.isSameValue matches it to the incoming type, which is 0 by default.
        // Its enabled flag comes from isMissingFrom against the filter array.
        items.filterIsInstance<WaringType>()
                .forEach { item ->
                    item.isSelected = WarningConditions.isSameValue(conditionType, item.conditionType)
                    item.enabled = WarningConditions.isMissingFrom(item.conditionType, conditionFilter)
                }
    }

    override fun initBaseView() {
        super.initBaseView()
        setTitleRes(R.string.warning_type)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(TypeItemDecoration(items))
        adapter = SlimAdapter.create()
                .register(R.layout.item_warning_title, WaringTitle::class.java) { data, injector ->
                    injector.text(R.id.tv_name, data.title)
                }
                .register(R.layout.item_warning_type, WaringType::class.java) { data, injector ->
                    injector.text(R.id.tv_name, data.text)
                    // INVISIBLE keeps the icon's space, so unselected rows stay aligned with the
                    // selected one. A null isSelected counts as not selected.
                    injector.visibility(R.id.iv_select, if (data.isSelected == true) View.VISIBLE else View.INVISIBLE)
                    (injector.findViewById(R.id.iv_logo) as ImageView).setImageDrawable(data.icon)
                    // A null enabled value is treated as enabled.
                    injector.itemView().isEnabled = data.enabled ?: true
                    injector.itemView().setOnClickListener {
                        // With a positive mode, the chosen type is written into this activity's
                        // own intent and returned as the result. Otherwise the stock, the type and
                        // the filter are passed on to WarningSetActivity. Both branches then
                        // finish this screen.
                        if (conditionMode > 0) {
                            intent.putExtra("key_condition_type", data.conditionType)
                            setResult(RESULT_OK, intent)
                        } else {
                            WarningSetActivity.startForCondition(this, stock, data.conditionType, *conditionFilter)
                        }
                        finish()
                    }
                    // The name text takes its enabled state from the row, so disabled rows also
                    // render their label as disabled.
                    injector.enable(R.id.tv_name, injector.itemView().isEnabled)
                }
                .attachTo(recyclerView)
                .updateData(items)
    }

    /**
     * Gives a 1dp bottom gap only between two adjacent WaringType rows and paints that gap as a
     * divider. For example, type, type, title gets a gap after the first row only. The last row
     * and a row followed by a title get no gap.
     */
    class TypeItemDecoration(private val mList: List<Any>) : RecyclerView.ItemDecoration() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ResourceUtils.getColor(R.color.dividerColor) }
        /**
         * Used as the left and right inset of each painted divider, not as its height.
         */
        private val dividerHeight = UIUtil.dip2px(12f)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val index = parent.getChildAdapterPosition(view)
            // The index + 1 bound check keeps the final row from reading past the list.
            if (index < mList.size && mList[index] is WaringType && index + 1 < mList.size && mList[index + 1] is WaringType) {
                outRect.set(0, 0, 0, UIUtil.dip2px(1f))
            }
        }

        /**
         * For each visible child, any bottom decoration set by getItemOffsets is filled with the
         * divider color between the child's bottom and the bottom plus the gap, inset horizontally
         * on both sides.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            val layoutManager = parent.layoutManager ?: return
            layoutManager as LinearLayoutManager
            val childCount = parent.childCount
            for (index in 0 until childCount) {
                val child = parent.getChildAt(index)
                val bottomDecorationHeight = layoutManager.getBottomDecorationHeight(child)
                if (bottomDecorationHeight > 0) {
                    c.drawRect(Rect(child.left + dividerHeight, child.bottom, child.right - dividerHeight, child.bottom + bottomDecorationHeight), paint)
                }

            }
        }
    }

    companion object StockWarningLauncher {
        /**
         * Delegates to launchWithType with the default type 0 and spreads the filter through
         * unchanged.
         */
        @JvmStatic
        fun launch(context: Context, stock: Stock, vararg filter: Int) =
                launchWithType(context, stock, filter = *filter)

        /**
         * The filter is stored as an int array under key_condition_filter. The type defaults to 0,
         * which is also the default conditionType reads when the extra is missing.
         */
        fun launchWithType(context: Context, stock: Stock, type: Int = 0, vararg filter: Int) {
            Intent(context, WaringTypeActivity::class.java).run {
                putExtra(StockWarningActivity.stockIdKey, stock)
                putExtra("key_condition_type", type)
                putExtra("key_condition_filter", filter)
                context.startActivity(this)
            }
        }
    }
}
