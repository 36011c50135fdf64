/*
 * Shows a full-width popup with a grid of filter choices split into groups by header rows, where
 * each group keeps at most one choice checked when the user picks by tapping. The Builder creates
 * the popup at once, then registers item types, sets the callback and styles the two buttons.
 * build() sets up the grid's layout, spacing and tap handling, and setItems loads data and
 * rebuilds the header and selection indexes that selectItem and getGroupIndex read. Confirm sends
 * the checked items to the callback and closes the popup, while cancel, the background and outside
 * touches only close it.
 */
package com.fentalor.stock.module.trade.hold.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.databinding.PopOrderFilterBinding
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.SlimInjector
import com.yx.basic.utils.UIUtil

class OrderFilterPop private constructor(context: Context) : PopupWindow(context) {

    /**
     * Inflated with no parent; its root becomes the popup's content view in init.
     */
    private val binding = PopOrderFilterBinding.inflate(LayoutInflater.from(context), null, false)

    /**
     * Spacing around each non-header cell, applied by the item decoration: 8dp on both sides, none
     * on top and 16dp below.
     */
    private val padding = Builder.Padding(
        UIUtil.dip2px(8f),
        0,
        UIUtil.dip2px(8f),
        UIUtil.dip2px(16f)
    )

    private var callback: ((List<FilterItem>) -> Unit)? = null
    private var items: List<FilterItem>? = null
    private val adapter = SlimAdapter.create()
    /**
     * Indexes of header items in ascending list order, rebuilt by setItems and read by
     * getGroupIndex.
     */
    private val headerPositions = mutableListOf<Int>()
    /**
     * Indexes of checked items; selectItem keeps one per group, but setItems takes every item the
     * data already marks checked.
     */
    private var selectedPositions = mutableSetOf<Int>()

    /**
     * Column count of the grid; a header row spans all of them.
     */
    private var spanCount: Int = 3

    private fun onDismissClick(view: View): Unit? {
        return dismiss()
    }

    init {
        binding.apply {
            // Stretches the background to the screen height, so taps below the content land on it
            // and close the popup.
            backgroundLayout.layoutParams.height =
                UIUtil.getWindowScreenHeight(context)
            contentView = root
            width = LinearLayout.LayoutParams.MATCH_PARENT
            height = LinearLayout.LayoutParams.WRAP_CONTENT
            // 设置空背景
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 设置外部点击可关闭
            isOutsideTouchable = true
            isFocusable = true
            // Touches outside the window close the popup and are consumed; all other touches are
            // left to normal handling.
            setTouchInterceptor { _, event ->
                if (event.action == android.view.MotionEvent.ACTION_OUTSIDE) {
                    dismiss()
                    true
                } else false
            }
            // 点击背景关闭弹窗
            backgroundLayout.setOnClickListener(::onDismissClick)
            // 点击内容区域不关闭
            contentLayout.setOnClickListener(::onBlankClick)
            // 取消按钮点击事件
            cancelTv.setOnClickListener(::onCancelClick)
            // 确定按钮点击事件
            confirmTv.setOnClickListener(::onConfirmClick)
        }
    }

    private fun onConfirmClick(view: View): Unit? {
        return confirmSelection()
    }

    private fun onCancelClick(view: View): Unit? {
        return dismiss()
    }

    private fun onBlankClick(view: View): Unit? {
        return Unit
    }

    /**
     * 设置RecyclerView
     */
    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            val manager = GridLayoutManager(context, spanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // A header spans the full row; any other item, or a position with no item,
                        // takes one column.
                        val model = items?.getOrNull(position) ?: return 1
                        return if (model.header) this@apply.spanCount else 1
                    }

                }
            }

            layoutManager = manager
            val decoration = object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    // A child with no adapter position or a header gets no offset, so headers sit
                    // flush and only choice cells get the padding.
                    val model = items?.getOrNull(position) ?: return
                    if (model.header) {
                        return
                    }
                    outRect.set(padding.start, padding.top, padding.end, padding.bottom)
                }
            }
            addItemDecoration(decoration)
            // Click handlers are set as each child attaches and cleared when it detaches, and the
            // position is read at click time, so a recycled view always acts on its current item;
            // a missing position makes selectItem return early.
            val listener = object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    view.setOnClickListener {
                        selectItem(position = getChildAdapterPosition(view))
                    }
                }

                override fun onChildViewDetachedFromWindow(view: View) {
                    view.setOnClickListener(null)
                }
            }
            addOnChildAttachStateChangeListener(listener)
        }
        adapter.attachTo(binding.recyclerView)
    }

    /**
     * 选择项目
     */
    private fun selectItem(position: Int) {
        val item = items?.getOrNull(position) ?: return
        // Headers, disabled items and an item already checked are ignored, so tapping a checked
        // choice never unchecks it.
        if (item.header || !item.enabled) return
        if (item.checked) return
        item.checked = true
        adapter.notifyItemChanged(position)
        // With headers at 0 and 4 and item 1 selected, tapping 2 gives both group 1, so 1 is
        // unchecked; a selection in another group is kept.
        val index = getGroupIndex(position)
        val destroyPositions = mutableListOf<Int>()
        selectedPositions.forEach { item ->
            val preIndex = getGroupIndex(item)
            if (index == preIndex) {
                items?.getOrNull(item)?.checked = false
                adapter.notifyItemChanged(item)
            } else {
                destroyPositions.add(item)
            }
        }
        // The set is rebuilt from the kept positions, then the new position is added.
        selectedPositions = destroyPositions.toMutableSet()
        selectedPositions.add(position)
    }

    // 返回位置所在分组的序号
    private fun getGroupIndex(position: Int): Int {
        // Returns the index of the first header after the position, or the header count when none
        // follows; with headers at 0 and 4, positions 1 to 3 give 1, position 6 gives 2.
        return headerPositions.indexOfFirst { position < it }.takeIf { it >= 0 }
            ?: headerPositions.size
    }

    /**
     * 确认选择
     */
    private fun confirmSelection() {
        // Positions that no longer match an item are dropped; the rest keep the set's insertion
        // order.
        val selectedData = selectedPositions.mapNotNull { index ->
            items?.getOrNull(index)
        }
        val tempCallback = callback
        tempCallback?.invoke(selectedData)
        // Closes the popup after the callback runs, even when no callback was set.
        dismiss()
    }

    /**
     * Replaces the data and rebuilds both indexes from it; null leaves both indexes empty.
     */
    fun setItems(items: List<FilterItem>?): OrderFilterPop {
        this.items = items
        headerPositions.clear()
        selectedPositions.clear()
        items?.forEachIndexed { index, item ->
            if (item.header) {
                headerPositions.add(index)
            }
            if (item.checked) {
                selectedPositions.add(index)
            }
        }
        adapter.updateData(items)
        adapter.notifyDataSetChanged()
        return this
    }

    /**
     * Base type for grid entries: header marks a full-row group title, checked is changed by
     * selectItem, and enabled set to false blocks selection.
     */
    abstract class FilterItem {
        var header = false
        var title: String? = null
        var checked: Boolean = false
        var value: Any? = null
        var enabled: Boolean = true
    }

    /**
     * 构建器
     */
    class Builder(context: Context) {

        /**
         * Created at once, so every Builder call changes this same popup.
         */
        private val pop = OrderFilterPop(context)

        /**
         * 设置回调
         */
        fun setCallback(callback: (List<FilterItem>) -> Unit): Builder {
            pop.callback = callback
            return this
        }

        /**
         * 添加项目类型
         */
        fun addItemType(
            itemType: Int, clazz: Class<*>, injector: SlimInjector<*>
        ): Builder {
            // Erases the class and injector types so the adapter accepts any registered type.
            @Suppress("UNCHECKED_CAST")
            pop.adapter.register(itemType, clazz as Class<Any>, injector as SlimInjector<Any>)
            return this
        }

        /**
         * 设置确定按钮样式
         */
        fun setConfirmText(text: String?, @ColorInt color: Int?, textSize: Float?): Builder {
            pop.binding.confirmTv.run {
                // Null text clears the label; a null color or size keeps the current one, and the
                // size is given in sp.
                setText(text)
                color?.let { setTextColor(it) }
                textSize?.let { setTextSize(it) }
            }
            return this
        }

        fun setConfirmBackground(background: Drawable?): Builder {
            pop.binding.confirmTv.background = background
            return this
        }

        /**
         * 设置取消按钮样式
         */
        fun setCancelText(text: String?, @ColorInt color: Int?, textSize: Float?): Builder {
            pop.binding.cancelTv.run {
                setText(text)
                color?.let { setTextColor(it) }
                textSize?.let { setTextSize(it) }
            }
            return this
        }

        fun setCancelBackground(background: Drawable?): Builder {
            pop.binding.cancelTv.background = background
            return this
        }

        /**
         * 构建弹窗
         */
        fun build(): OrderFilterPop {
            // The grid only gets its layout manager, spacing and tap handling here.
            pop.setupRecyclerView()
            return pop
        }

        /**
         * 配置数据类
         */
        data class Padding(
            val start: Int, val top: Int, val end: Int, val bottom: Int
        )
    }
}
