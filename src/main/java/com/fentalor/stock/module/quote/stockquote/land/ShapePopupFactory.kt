/*
 * Builds, on each invocation, a new popup that lists drawing-shape types for a
 * `ShapeSelectorLayout` and keeps that layout's selection state in step with the user's choice.
 * Rows come from `layout.shapeList`. A row looks selected when its `isSelect` flag is set or it is
 * the layout's `secondSelectShape`. Tapping a row clears the drawing icons of the first four
 * `itemsList` entries, except `firstSelectShape`, and copies the tapped row's icons onto
 * `firstSelectShape`. It then reads the shape type from a tag on the popup's content view,
 * notifies the layout's listener, marks the layout as drawing and closes the popup. Every
 * dismissal clears `firstSelectShape`. It then resets the layout or re-syncs selection flags to
 * the drawing shape type.
 */
package com.fentalor.stock.module.quote.stockquote.land

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.utils.ColorUtils2
import com.fentalor.stock.views.itemdivider.HorizontalDividerItemDecoration
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.zaldavex.draw.DrawUtils
import com.yx.basic.utils.UIUtil

/**
 * 画线类型弹框
 */

class ShapePopupFactory(
    private val context: Context,
    private val layout: ShapeSelectorLayout
) : () -> PopupWindow {
    
    /**
     * Runs on every dismissal, including one caused by a tap; because the tap sets `drawing`
     * first, that path always reaches the re-sync branch.
     */
    private fun onPopupDismissed(layout: ShapeSelectorLayout) {
        layout.firstSelectShape = null
        if (!layout.drawing) {
            layout.resetStatus()
        } else {
            layout.itemsList.forEach {
                // Items of type 105 keep their flag and every other item is deselected. The item
                // whose type equals `drawingShapeType` then ends selected, even when it is of type
                // 105.
                if (it.type != 105) {
                    it.isSelect = false
                }
                if (it.type == layout.drawingShapeType) {
                    it.isSelect = true
                }
            }
            // The flags are changed on the items directly, so the whole list is redrawn.
            layout.adapter?.notifyDataSetChanged()
        }
    }

    private fun onShapeItemClicked(
        layout: ShapeSelectorLayout,
        item: ShapeSelectorLayout.ShapeItem,
        popup: PopupWindow,
        v: View
    ) {
        // Requires `itemsList` to hold at least four entries, otherwise the index throws.
        for (i in 0..3) {
            if (layout.itemsList[i] != layout.firstSelectShape) {
                layout.itemsList[i].drawingIcon = -1
                layout.itemsList[i].drawingIconSelect = -1
            }
        }
        layout.secondSelectShape = item
        
        // With no `firstSelectShape`, these safe calls copy nothing.
        layout.firstSelectShape?.drawingIcon = item.icon
        layout.firstSelectShape?.drawingIconSelect = item.selectIcon
        
        // The popup's content view carries the shape type under this tag key
        layout.drawingShapeType = popup.contentView.getTag(R.id.shape_list + 1) as Int
        
        layout.onSelectShapeListener?.onSelectShape(item)
        // Set before `dismiss`, so the dismiss listener re-syncs the flags instead of calling
        // `resetStatus`.
        layout.drawing = true
        popup.dismiss()
    }

    private fun bindShapeItem(
        context: Context,
        layout: ShapeSelectorLayout,
        popup: PopupWindow,
        item: ShapeSelectorLayout.ShapeItem,
        injector: IViewInjector
    ) {
        val textTv = injector.findViewById(R.id.text_tv) as TextView
        textTv.text = item.text
        textTv.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        
        // Checking `secondSelectShape` as well as `isSelect` highlights the last tapped row even
        // when its own flag is unset.
        val isSelected = item.isSelect || layout.secondSelectShape == item
        ColorUtils2.setLeftDrawableRes(
            context,
            textTv,
            if (isSelected) item.selectIcon else item.icon,
            DrawUtils.dpToPxFloat(15f).toInt(),
            DrawUtils.dpToPxFloat(15f).toInt()
        )
        
        textTv.setTextColor(
            ColorUtils2.getColor(
                if (isSelected) R.color.textColorPrimary else R.color.dark_second_text_color
            )
        )
        
        injector.itemView().setOnClickListener {
            onShapeItemClicked(layout, item, popup, it)
        }
    }

    override fun invoke(): PopupWindow {
        // The view is inflated without a parent, so the popup's own width and height settings
        // below decide its size.
        val popup = PopupWindow(LayoutInflater.from(context).inflate(R.layout.shape_list_pop_window, null))
        // A touch outside the popup dismisses it, which also runs `onPopupDismissed`.
        popup.isOutsideTouchable = true
        popup.isTouchable = true
        popup.width = ColorUtils2.getDimension2(R.dimen.shape_list_width).toInt()
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.animationStyle = R.style.popupWindowAnimation
        popup.setOnDismissListener { onPopupDismissed(layout) }
        
        val shapeListView = popup.contentView.findViewById<RecyclerView>(R.id.shape_list)
        shapeListView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context)
                .margin(UIUtil.dip2px(8f), 0)
                .colorResId(R.color.magnifier_stroke_color)
                .size(UIUtil.dip2px(0.5f))
                .build()
        )
        
        shapeListView.layoutManager = LinearLayoutManager(context)
        // Each row binding captures this popup, so a tap dismisses exactly the popup that showed
        // it.
        SlimAdapter.create()
            .register(
                R.layout.item_shape_pop,
                ShapeSelectorLayout.ShapeItem::class.java,
                { item, injector -> bindShapeItem(context, layout, popup, item, injector) }
            )
            .attachTo(shapeListView)
            .updateData(layout.shapeList)
        
        return popup
    }
}
